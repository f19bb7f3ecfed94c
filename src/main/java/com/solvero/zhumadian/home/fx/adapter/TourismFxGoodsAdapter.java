/*
 * Binds each distribution item into a grid card: the image through Glide, the name, the formatted
 * price, and one of two share layouts chosen by the status and type given at construction. Clicks
 * on both share views are reported as child clicks, which the owning fragment's listener handles.
 */
package com.solvero.zhumadian.home.fx.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solvero.zhumadian.R;
import com.solvero.zhumadian.local_utils.AppUtils;
import com.solvero.zhumadian.local_utils.bzz.LogUtils;
import com.solvero.zhumadian.tourism.bean.DistributionListBean;

public class TourismFxGoodsAdapter extends BaseQuickAdapter<DistributionListBean.DataBean, BaseViewHolder> {
    private Context context;
    private int reStatus;
    private int reType;

    public TourismFxGoodsAdapter(Context context, int reStatus, int reType) {
        super(R.layout.item_tourism_fx_goods);
        this.context = context;
        this.reStatus = reStatus;
        this.reType = reType;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DistributionListBean.DataBean bean) {
        // Only the item at layout position 0 shows the top image; every other item hides it.
        helper.getView(R.id.top_iv).setVisibility(helper.getLayoutPosition() == 0 ? View.VISIBLE : View.GONE);
        Glide.with(context).load(bean.getCommodityImageUrl()).into((ImageView) helper.getView(R.id.goods_iv));
        helper.setText(R.id.goods_name_tv, bean.getCardName());
        helper.setText(R.id.price_tv, AppUtils.getInstance().formatPriceHasCNY(bean.getActivePrice(), 12));
        // Status 1 shows the long share text with an earning amount, which is the branch price
        // when type is 1 and the dealer price otherwise. Any other status shows the short layout
        // with the dealer price.
        if (reStatus == 1) {
            helper.getView(R.id.long_share_tv).setVisibility(View.VISIBLE);
            if (reType == 1) {
                helper.setText(R.id.long_share_tv, "分享后赚￥"+AppUtils.keepTwoDecimalPlaces(bean.getBranchPrice()));
            } else {
                helper.setText(R.id.long_share_tv, "分享后赚￥"+AppUtils.keepTwoDecimalPlaces(bean.getDealerPrice()));
            }

        } else {
            LogUtils.getInstance().d("---" + reStatus + "---" + reType);
            helper.getView(R.id.short_rl).setVisibility(View.VISIBLE);
            helper.setText(R.id.get_money_tv, AppUtils.getInstance().formatPrice(bean.getDealerPrice(), 16));

        }
        // Both ids are registered on every item whichever layout is visible, and the listener
        // tells them apart by view id.
        helper.addOnClickListener(R.id.long_share_tv, R.id.short_share_rl);
    }

}
