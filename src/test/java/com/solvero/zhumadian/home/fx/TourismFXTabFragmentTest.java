/*
 * Tests for the distribution goods tab, reached as page 3 of the main screen or hosted on its own
 * through newInstance. They check that the grid's four goods show their offsets, names, prices and
 * share earnings for each status. They also check that the share link and the prompt dialog open a
 * share chooser or the distribution page, and that the dialog closes when the tab changes.
 */
package com.solvero.zhumadian.home.fx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solvero.zhumadian.AppTestBase;
import com.solvero.zhumadian.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import baidu.ocr.ui.util.DimensionUtil;

public class TourismFXTabFragmentTest extends AppTestBase {
    private RecyclerView goods;

    /**
     * Waits until the grid shows exactly four goods; the item and child lookups in every test rely
     * on that count.
     */
    private void load(TourismFXTabFragment fragment) {
        goods = fragment.getView().findViewById(R.id.recyclerView);
        waitFor(() -> count(goods) == 4);
    }

    private View child(int position, int id) {
        return item(goods, position).findViewById(id);
    }

    /**
     * Polls for up to 15 seconds, running the looper with waitFor on each round, until some intent
     * has been started; the first one must be a chooser.
     */
    private Intent sharedText() {
        Intent chooser = null;
        long end = System.currentTimeMillis() + 15000;
        while (chooser == null && System.currentTimeMillis() < end) {
            waitFor(() -> true);
            chooser = nextStarted();
        }
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser;
    }

    @Test
    public void goodsGridShowsPricesAndTheShareViewOfTheStatus() {
        startApp();
        load(page(3));
        // The item at position 0 gets no left offset and the item at position 1 gets 10 dp, so the
        // two columns get different spacing.
        assertEquals(0, goods.getLayoutManager().getLeftDecorationWidth(item(goods, 0)));
        assertEquals(DimensionUtil.dpToPx(10), goods.getLayoutManager().getLeftDecorationWidth(item(goods, 1)));
        assertEquals(View.VISIBLE, child(0, R.id.top_iv).getVisibility());
        assertEquals(View.GONE, child(1, R.id.top_iv).getVisibility());
        assertEquals("驻马店文旅年卡", text(child(0, R.id.goods_name_tv)));
        assertEquals("￥99.00", text(child(0, R.id.price_tv)));
        assertEquals(View.VISIBLE, child(0, R.id.short_rl).getVisibility());
        assertEquals("8.00", text(child(0, R.id.get_money_tv)));
        // The same first item reads "分享后赚￥12.50" when the second argument is 1 and "分享后赚￥8.00"
        // when it is 0.
        load(host(TourismFXTabFragment.newInstance(1, 1)));
        assertEquals("分享后赚￥12.50", text(child(0, R.id.long_share_tv)));
        load(host(TourismFXTabFragment.newInstance(1, 0)));
        assertEquals("分享后赚￥8.00", text(child(0, R.id.long_share_tv)));
    }

    @Test
    public void shareLinkOpensTheShareSheetWithTitleTextAndUrl() throws Exception {
        // Signing in as user 9 puts "userId=9" into the shared link.
        signIn(9, "13800000009");
        TourismFXTabFragment fragment = host(TourismFXTabFragment.newInstance(1, 1));
        load(fragment);
        child(1, R.id.long_share_tv).performClick();
        Intent chooser = sharedText();
        assertEquals("嵖岈山畅游卡", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("嵖岈山畅游卡 活动价￥59.9") && text.contains("settingId=102&userId=9"));
        // A request 21 answer that arrives without a tap must not open anything; the sleep gives
        // it time to arrive before the queue is checked.
        presenter(fragment).getData(21, 0, "999", "9", "13800000009");
        Thread.sleep(500);
        waitFor(() -> true);
        assertNull(nextStarted());
    }

    @Test
    public void promptSharesOrOpensTheDistributionPageAndClosesWithTheTab() {
        startApp();
        load(page(3));
        // The prompt's left button shares, and its right button opens CommunalH5Activity; nobody
        // is signed in here, so the page's URL ends in "userId=0".
        child(0, R.id.short_share_rl).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("继续分享", text(dialog.findViewById(R.id.left_btn_tv)));
        dialog.findViewById(R.id.left_btn_tv).performClick();
        assertFalse(dialog.isShowing());
        sharedText();
        child(0, R.id.short_share_rl).performClick();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.findViewById(R.id.right_btn_tv).performClick();
        assertFalse(dialog.isShowing());
        Intent page = assertStarted(CommunalH5Activity.class);
        assertTrue(page.getStringExtra("url").endsWith("userId=0"));
        child(0, R.id.short_share_rl).performClick();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Moving to page 2 while the prompt is open must dismiss it.
        page(2);
        assertFalse(dialog.isShowing());
    }
}
