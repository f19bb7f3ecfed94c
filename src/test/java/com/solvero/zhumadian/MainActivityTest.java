package com.solvero.zhumadian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;

import java.util.List;

/**
 * The start: MainActivity shows the four tabs and the Home screen. Run alone, it prints what the
 * screen shows.
 */
public class MainActivityTest extends AppTestBase {

    @Test
    public void startShowsFourTabsAndHome() {
        startApp();
        waitFor(() -> count(activity.findViewById(R.id.home_two_recy)) > 0);
        List<String> tabs = texts(activity.findViewById(R.id.tab_layout));
        assertEquals(java.util.Arrays.asList("首页", "生活", "办事", "分销"), tabs);
        assertEquals("数字驻马店", ((TextView) activity.findViewById(R.id.home_city)).getText().toString());
        List<String> shown = texts(activity.findViewById(R.id.view_pager));
        assertTrue(shown.toString(), shown.contains("数字驻马店"));
        System.out.println("Screen texts: " + texts(activity.getWindow().getDecorView()));
    }
}
