package com.solvero.zhumadian.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.solvero.zhumadian.AppTestBase;
import com.solvero.zhumadian.R;
import com.solvero.zhumadian.WebViewActivity;
import com.solvero.zhumadian.base.Constant;
import com.solvero.zhumadian.local_utils.StatusBarManager;
import com.solvero.zhumadian.login.LoginActivity;
import com.solvero.zhumadian.work.ui.BabyActivity;
import com.solvero.zhumadian.work.ui.BuyCarActivity;
import com.solvero.zhumadian.work.ui.BuyHouseActivity;
import com.solvero.zhumadian.work.ui.FindWorkActivity;
import com.solvero.zhumadian.work.ui.LawExamActivity;
import com.solvero.zhumadian.work.ui.MarryActivity;
import com.solvero.zhumadian.work.ui.OldActivity;
import com.solvero.zhumadian.work.ui.SchoolActivity;

import org.junit.Test;

import java.time.Duration;
import java.util.Arrays;

public class WorkFragmentTest extends AppTestBase {
    private View work;

    private void startWork() {
        startApp();
        work = page(2).getView();
        waitFor(() -> count(work.findViewById(R.id.work_one_recy)) > 0);
    }

    private void tap(int id) {
        work.findViewById(id).performClick();
        idle();
    }

    @Test
    public void iconsOfTheStoredCityAndTheNewsTab() {
        work = host(new WorkFragment()).getView();
        waitFor(() -> count(work.findViewById(R.id.work_one_recy)) == 3);
        startWork();
        assertEquals(4, count(work.findViewById(R.id.work_one_recy)));
        assertEquals(Arrays.asList("服务专项"), texts(work.findViewById(R.id.home_news_tab)).subList(0, 1));
        waitFor(() -> work.findViewById(R.id.news_recy) != null && count(work.findViewById(R.id.news_recy)) == 10);
        assertTrue(texts(work.findViewById(R.id.news_recy)).contains("要闻一：全市重点项目集中开工"));
    }

    @Test
    public void iconTapsNeedSignInThenOpenByType() {
        startWork();
        RecyclerView icons = work.findViewById(R.id.work_one_recy);
        clickItem(icons, 0);
        assertStarted(LoginActivity.class);
        signIn(3, "13800000003");
        clickItem(icons, 0);
        Intent web = assertStarted(WebViewActivity.class);
        assertEquals("户籍办理", web.getStringExtra("title"));
        clickItem(icons, 2);
        assertStarted(FindWorkActivity.class);
    }

    @Test
    public void entriesOpenTheirScreensAndPages() {
        startWork();
        int[] modules = {R.id.work_module_law, R.id.work_module_find_work, R.id.work_moudle_school, R.id.work_module_buy_car,
                R.id.work_module_old, R.id.work_module_marry, R.id.work_module_baby, R.id.work_module_buy_house};
        Class<?>[] screens = {LawExamActivity.class, FindWorkActivity.class, SchoolActivity.class, BuyCarActivity.class,
                OldActivity.class, MarryActivity.class, BabyActivity.class, BuyHouseActivity.class};
        for (int i = 0; i < modules.length; i++) {
            tap(modules[i]);
            assertStarted(screens[i]);
        }
        tap(R.id.shen_ban);
        assertEquals(Constant.string_shen_ban, assertStarted(WebViewActivity.class).getStringExtra("url"));
        tap(R.id.online_office);
        assertEquals("在线秒办", assertStarted(WebViewActivity.class).getStringExtra("title"));
        int[] pages = {R.id.work_theme_lin, R.id.good_bad_iv, R.id.solicitation_survey_iv, R.id.online_talk_iv, R.id.give_mayor_iv};
        String[] titles = {"好差评", "好差评", "征集调查", "在线访谈", "给市长写信"};
        String[] urls = {Constant.string_good_bad, Constant.string_good_bad, Constant.string_solicitation_survey,
                Constant.string_online_talk, Constant.string_give_mayor};
        for (int page : pages) {
            tap(page);
            assertStarted(LoginActivity.class);
            while (nextStarted() != null) {
                idle();
            }
        }
        signIn(3, "13800000003");
        for (int i = 0; i < pages.length; i++) {
            tap(pages[i]);
            Intent web = assertStarted(WebViewActivity.class);
            assertEquals(titles[i], web.getStringExtra("title"));
            assertEquals(urls[i], web.getStringExtra("url"));
        }
    }

    @Test
    public void headerHeightAndToolbarFade() {
        startWork();
        float density = activity.getResources().getDisplayMetrics().density;
        assertEquals(StatusBarManager.getStatusBarHeight(activity) + (int) (170 * density + 0.5f),
                work.findViewById(R.id.work_header_rl).getLayoutParams().height);
        assertTrue(work.findViewById(R.id.work_theme_lin).getLayoutParams().height > 0);
        ((AppBarLayout) work.findViewById(R.id.work_appbar)).setExpanded(false, false);
        activity.getWindow().getDecorView().requestLayout();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(255, ((ColorDrawable) work.findViewById(R.id.work_toolbar).getBackground()).getAlpha());
    }
}
