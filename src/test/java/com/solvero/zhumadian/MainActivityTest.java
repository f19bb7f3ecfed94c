package com.solvero.zhumadian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Arrays;

/**
 * The start: MainActivity shows the four tabs and the Home screen, and prints what it shows.
 */
public class MainActivityTest extends AppTestBase {

    @Test
    public void startShowsFourTabsAndHome() {
        startApp();
        waitFor(() -> count(activity.findViewById(R.id.home_two_recy)) > 0);
        assertEquals(Arrays.asList("首页", "生活", "办事", "分销"), texts(activity.findViewById(R.id.tab_layout)));
        assertEquals("数字驻马店", text(activity.findViewById(R.id.home_city)));
        assertTrue(activity.getDatabasePath("zhumadian.db").length() > 0);
        System.out.println("Screen texts: " + texts(activity.getWindow().getDecorView()));
    }
}
