/*
 * Tests for the life page (page 1 of the main screen). They check the icon grid's size and column
 * count, the cards and nearby cards and the screens they open, and that each entry sends a
 * signed-out user to login but opens its own screen once someone is signed in. They also check
 * that collapsing the app bar makes the header background fully opaque.
 */
package com.solvero.zhumadian.life;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.solvero.zhumadian.AppTestBase;
import com.solvero.zhumadian.EmptyViewActivity;
import com.solvero.zhumadian.R;
import com.solvero.zhumadian.WebViewActivity;
import com.solvero.zhumadian.config.HostConfig;
import com.solvero.zhumadian.life.ui.ElectronicsHealthCodeActivity;
import com.solvero.zhumadian.life.ui.MyDriverCardActivity;
import com.solvero.zhumadian.life.ui.MyTravelCardActivity;
import com.solvero.zhumadian.login.LoginActivity;
import com.solvero.zhumadian.tourism.Credit_ThroughActivity;
import com.solvero.zhumadian.tourism.TravelWebActivity;
import com.solvero.zhumadian.tourism.cardbag.CardBagActivity;
import com.solvero.zhumadian.work.ui.FindWorkActivity;

import org.junit.Test;

import java.time.Duration;

public class LifeFragmentTest extends AppTestBase {
    private View life;

    /**
     * Waits until all three lists have items, because the tests that follow click into each of
     * them.
     */
    private void startLife() {
        startApp();
        life = page(1).getView();
        waitFor(() -> count(recycler(R.id.home_one_recy)) > 0 && count(recycler(R.id.home_live_recy)) > 0
                && count(recycler(R.id.rlv_available_nearby)) > 0);
    }

    private RecyclerView recycler(int id) {
        return life.findViewById(id);
    }

    /**
     * The column count of a list's GridLayoutManager.
     */
    private static int columns(RecyclerView recycler) {
        return ((GridLayoutManager) recycler.getLayoutManager()).getSpanCount();
    }

    @Test
    public void iconsOfTheStoredCityOrTheDefaultOneColumnEachUpToFour() {
        // Hosted alone, the page shows 2 icons in 2 columns; after a full app start it shows 5
        // icons in 4 columns. The columns follow the icon count but stop at four.
        life = host(new LifeFragment()).getView();
        waitFor(() -> count(recycler(R.id.home_one_recy)) > 0);
        assertEquals(2, count(recycler(R.id.home_one_recy)));
        assertEquals(2, columns(recycler(R.id.home_one_recy)));
        startLife();
        assertEquals(5, count(recycler(R.id.home_one_recy)));
        assertEquals(4, columns(recycler(R.id.home_one_recy)));
    }

    @Test
    public void cardsFillTheRowAndOpenTheirPage() {
        startLife();
        assertEquals(3, count(recycler(R.id.home_live_recy)));
        clickItem(recycler(R.id.home_live_recy), 1);
        // Card 1 opens the web view at the CARD_PAGE host followed by 82.
        assertEquals(HostConfig.getInstance().getHost("CARD_PAGE") + 82, assertStarted(WebViewActivity.class).getStringExtra("url"));
    }

    @Test
    public void nearbyCardsForTheDefaultOrSignedInUserOpenByStatus() {
        startLife();
        assertEquals(3, count(recycler(R.id.rlv_available_nearby)));
        // Nearby card 0 has status 1, so initStatesIntent opens the card bag. Card 1 has status 2,
        // so it opens TravelWebActivity at the CARD_DETAIL host plus settingId 102, with the
        // status passed along. Signed in as user 5, the list holds two cards instead of three.
        clickItem(recycler(R.id.rlv_available_nearby), 0);
        assertStarted(CardBagActivity.class);
        clickItem(recycler(R.id.rlv_available_nearby), 1);
        Intent detail = assertStarted(TravelWebActivity.class);
        assertEquals(HostConfig.getInstance().getHost("CARD_DETAIL") + 102, detail.getStringExtra("webUrl"));
        assertEquals(2, detail.getIntExtra("status", 0));
        signIn(5, "13800000005");
        startLife();
        assertEquals(2, count(recycler(R.id.rlv_available_nearby)));
    }

    @Test
    public void iconTapsNeedSignInThenOpenByType() {
        startLife();
        // When nobody is signed in, the tap goes to login. Signed in, icon 0 opens the web view
        // titled "生活缴费", and icon 1 opens FindWorkActivity.
        clickItem(recycler(R.id.home_one_recy), 0);
        assertStarted(LoginActivity.class);
        signIn(5, "13800000005");
        clickItem(recycler(R.id.home_one_recy), 0);
        Intent web = assertStarted(WebViewActivity.class);
        assertEquals("生活缴费", web.getStringExtra("title"));
        assertTrue(web.getStringExtra("url").endsWith("h5/icon/?id=61"));
        clickItem(recycler(R.id.home_one_recy), 1);
        assertStarted(FindWorkActivity.class);
    }

    @Test
    public void entriesNeedSignInThenOpenTheirScreens() {
        startLife();
        // ids and screens are parallel arrays: the entry at each index must open the screen at the
        // same index, so any change to one array needs the same change to the other.
        int[] ids = {R.id.rl_left, R.id.credit_business, R.id.recharge_money, R.id.electronics_rl, R.id.driving_rl,
                R.id.driver_card_rl, R.id.electronics_health_code, R.id.iv_title_right};
        for (int id : ids) {
            life.findViewById(id).performClick();
            // Running the looper after each click lets the activity start be recorded before it is
            // checked.
            idle();
            assertStarted(LoginActivity.class);
        }
        signIn(5, "13800000005");
        Class<?>[] screens = {Credit_ThroughActivity.class, Credit_ThroughActivity.class, WebViewActivity.class, WebViewActivity.class,
                MyTravelCardActivity.class, MyDriverCardActivity.class, ElectronicsHealthCodeActivity.class, EmptyViewActivity.class};
        for (int i = 0; i < ids.length; i++) {
            life.findViewById(ids[i]).performClick();
            idle();
            Intent intent = assertStarted(screens[i]);
            if (ids[i] == R.id.recharge_money) {
                assertEquals("充值中心", intent.getStringExtra("title"));
            } else if (ids[i] == R.id.electronics_rl) {
                assertEquals("电子社保卡", intent.getStringExtra("title"));
            } else if (ids[i] == R.id.iv_title_right) {
                assertEquals("暂无数据", intent.getStringExtra("text"));
                assertEquals("搜索", intent.getStringExtra("title"));
                assertEquals(R.mipmap.empty_default_cion, intent.getIntExtra("image", 0));
            }
        }
    }

    @Test
    public void collapsingTheBarFadesTheHeadIn() {
        startLife();
        ((AppBarLayout) life.findViewById(R.id.life_appBarLayout)).setExpanded(false, false);
        activity.getWindow().getDecorView().requestLayout();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(255, ((ColorDrawable) life.findViewById(R.id.ll_head).getBackground()).getAlpha());
    }
}
