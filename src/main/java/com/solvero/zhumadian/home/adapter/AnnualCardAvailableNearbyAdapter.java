/*
 * List adapter that fills each item_nearby_card row with the setting name and the area name of one
 * nearby card entry.
 */
package com.solvero.zhumadian.home.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solvero.zhumadian.R;
import com.solvero.zhumadian.tourism.bean.AllCardBean;

/**
 * Nearby annual cards: the card's setting name above its area name.
 */
public class AnnualCardAvailableNearbyAdapter extends BaseQuickAdapter<AllCardBean.DataBean.NkCardSettingNearbyListBean, BaseViewHolder> {

    public AnnualCardAvailableNearbyAdapter(Context context) {
        super(R.layout.item_nearby_card);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllCardBean.DataBean.NkCardSettingNearbyListBean item) {
        // convert runs for each row as it is bound. A null name leaves that text view empty.
        helper.setText(R.id.setting_name_tv, item.getSettingName());
        helper.setText(R.id.area_name_tv, item.getAreaName());
    }
}
