package com.solvero.zhumadian.tourism.util;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.solvero.zhumadian.config.HostConfig;
import com.solvero.zhumadian.tourism.TravelWebActivity;
import com.solvero.zhumadian.tourism.cardbag.CardBagActivity;

public class TourismCommonutils {
    private static final TourismCommonutils INSTANCE = new TourismCommonutils();

    /**
     * The activity is not kept; each call of initStatesIntent gets its own.
     */
    public static TourismCommonutils getInstance(Activity activity) {
        return INSTANCE;
    }

    /**
     * Opens a nearby card: status 1 (the user holds it) opens the card bag, any other status the
     * card's detail page for settingId. Only activity, status and settingId are used.
     */
    public void initStatesIntent(Activity activity, int status, String settingId, String settingName, int applySceneNumber,
                                 int id, String areaName, String cardNo, String nkbCardNo, TextView tv, String useRights) {
        if (status == 1) {
            activity.startActivity(new Intent(activity, CardBagActivity.class));
            return;
        }
        Intent intent = new Intent(activity, TravelWebActivity.class);
        intent.putExtra("webUrl", HostConfig.getInstance().getHost("CARD_DETAIL") + settingId);
        intent.putExtra("status", status);
        activity.startActivity(intent);
    }
}
