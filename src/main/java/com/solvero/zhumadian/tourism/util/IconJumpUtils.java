/*
 * Turns a numeric icon sign into a module screen, and a card package id into a web page. Signs
 * index a fixed table of screens, and anything outside it falls back to the empty page with a
 * default image and message. The card link is the configured CARD_PAGE host with the id appended,
 * handed to the web view screen with a title.
 */
package com.solvero.zhumadian.tourism.util;

import android.content.Context;
import android.os.Bundle;

import com.solvero.zhumadian.EmptyViewActivity;
import com.solvero.zhumadian.R;
import com.solvero.zhumadian.WebViewActivity;
import com.solvero.zhumadian.config.HostConfig;
import com.solvero.zhumadian.life.ui.ElectronicsHealthCodeActivity;
import com.solvero.zhumadian.local_utils.ActivityUtils;
import com.solvero.zhumadian.tourism.cardbag.CardBagActivity;
import com.solvero.zhumadian.work.ui.BabyActivity;
import com.solvero.zhumadian.work.ui.BuyCarActivity;
import com.solvero.zhumadian.work.ui.BuyHouseActivity;
import com.solvero.zhumadian.work.ui.FindWorkActivity;
import com.solvero.zhumadian.work.ui.LawExamActivity;
import com.solvero.zhumadian.work.ui.MarryActivity;
import com.solvero.zhumadian.work.ui.OldActivity;
import com.solvero.zhumadian.work.ui.SchoolActivity;

public class IconJumpUtils {
    /**
     * Single shared instance; the class holds no mutable state.
     */
    private static final IconJumpUtils INSTANCE = new IconJumpUtils();
    /**
     * The screen of icon sign n is at index n - 1.
     */
    private static final Class<?>[] SCREENS = {LawExamActivity.class, FindWorkActivity.class, SchoolActivity.class,
            BuyCarActivity.class, OldActivity.class, MarryActivity.class, BabyActivity.class, BuyHouseActivity.class,
            ElectronicsHealthCodeActivity.class, CardBagActivity.class};

    public static IconJumpUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Opens the module screen of a local icon's sign (1..10); any other sign shows the empty page.
     */
    public void iconJump(Context context, int sign) {
        // For example, sign 3 gives SCREENS[2], the school screen, while 0, 11 or a negative sign
        // goes to the empty page. The bound follows the table length, so adding a screen extends
        // the valid range.
        if (sign >= 1 && sign <= SCREENS.length) {
            ActivityUtils.jumpToActivity(context, SCREENS[sign - 1], null);
        } else {
            EmptyViewActivity.startEmpty(context, R.mipmap.empty_default_cion, "暂无数据", "");
        }
    }

    /**
     * Opens the page of card package id in the web view.
     */
    public void jumpCCWujiePage(Context context, int id) {
        Bundle extras = new Bundle();
        // The id is appended as text with no separator, so id 81 becomes the configured host
        // followed directly by 81.
        extras.putString("url", HostConfig.getInstance().getHost("CARD_PAGE") + id);
        extras.putString("title", "卡包");
        ActivityUtils.jumpToActivity(context, WebViewActivity.class, extras);
    }
}
