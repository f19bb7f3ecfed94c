/*
 * RecyclerView adapter that fills each item_home_card row with a card package's image, loaded by
 * Glide, and its name.
 */
package com.solvero.zhumadian.tourism.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solvero.zhumadian.R;
import com.solvero.zhumadian.tourism.bean.UnboundedCardPackageBean;

public class HomeCardRecyAdapter extends BaseQuickAdapter<UnboundedCardPackageBean.DataBean, BaseViewHolder> {
    /**
     * Used only as Glide's context, which ties image loads to its lifecycle.
     */
    private Context context;

    public HomeCardRecyAdapter(Context context) {
        super(R.layout.item_home_card);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, UnboundedCardPackageBean.DataBean item) {
        // convert runs for every bound or recycled row, so both the image and the name are set
        // each time, and a reused row never keeps the previous card.
        Glide.with(context).load(item.getCardImgUrl()).into((ImageView) helper.getView(R.id.card_iv));
        helper.setText(R.id.card_name_tv, item.getCardName());
    }
}
