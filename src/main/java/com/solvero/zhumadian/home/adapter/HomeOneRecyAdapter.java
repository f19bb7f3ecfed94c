/*
 * Binds each icon grid row by loading the item's icon with Glide and setting its name text.
 */
package com.solvero.zhumadian.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solvero.zhumadian.R;
import com.solvero.zhumadian.tourism.bean.IconMainBean;

/**
 * Icon grid cell: the icon image and its name. The other icon grid adapters extend this one.
 */
public class HomeOneRecyAdapter extends BaseQuickAdapter<IconMainBean.DataBean, BaseViewHolder> {
    /**
     * Passed to Glide.with, so image loads follow this context's lifecycle.
     */
    private Context context;

    public HomeOneRecyAdapter(Context context) {
        super(R.layout.item_home_icon);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, IconMainBean.DataBean item) {
        // Glide loads the icon asynchronously into the recycled row's image view.
        Glide.with(context).load(item.getIcon()).into((ImageView) helper.getView(R.id.icon_iv));
        helper.setText(R.id.icon_name_tv, item.getIconName());
    }
}
