/*
 * Shows a two-column grid of distribution goods and lets the user share each one. initData reads
 * status and type from the arguments, caches the user id and account, and asks the presenter for
 * flag 657. onResponse handles that list reply by building the adapter and wiring its two share
 * buttons. The long share button requests flag 21 at once. The short one opens a prompt whose left
 * button sends the same flag 21 request. The flag 21 reply fills a map for DialogUtil.shareDialog.
 * The dialog field is shared with onPause, which closes the prompt if it is showing.
 */
package com.solvero.zhumadian.home.fx;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import baidu.ocr.ui.util.DimensionUtil;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solvero.zhumadian.R;
import com.solvero.zhumadian.base.MVPFragment;
import com.solvero.zhumadian.base.NetPresenter;
import com.solvero.zhumadian.home.fx.adapter.TourismFxGoodsAdapter;
import com.solvero.zhumadian.local_utils.AppUtils;
import com.solvero.zhumadian.local_utils.DialogUtil;
import com.solvero.zhumadian.tourism.TourismModel;
import com.solvero.zhumadian.tourism.bean.DistributionListBean;
import com.solvero.zhumadian.tourism.bean.ShareUrlBean;

import java.util.HashMap;
import java.util.Map;

public class TourismFXTabFragment extends MVPFragment<NetPresenter, TourismModel> {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Bundle keys written by newInstance and read back in initData; both sides must use the same
     * keys.
     */
    private static final String ARG_PARAM1 = "status";
    private static final String ARG_PARAM2 = "type";
    /**
     * Passed to the goods adapter to choose its price and share layout; both stay 0 when no
     * arguments were set.
     */
    private int reStatus;
    private int reType;
    /**
     * Holds the prompt most recently built by showDialog so onPause can close it; each showDialog
     * call replaces it.
     */
    private Dialog dialog;
    private TourismFxGoodsAdapter adapter;
    /**
     * Filled in initData and sent with every share request and the H5 link; empty until then.
     */
    private String userId = "";
    private String account = "";

    /**
     * Puts status and type into the arguments bundle rather than fields, so the framework restores
     * them when it recreates the fragment.
     */
    public static TourismFXTabFragment newInstance(int status, int type) {

        TourismFXTabFragment fragment = new TourismFXTabFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, status);
        args.putInt(ARG_PARAM2, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        // Two columns; the decoration below relies on this count to tell the left column from the
        // right.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Every item gets a 10 dp left gap except those at even adapter positions, which
                // fill the left column. For example, position 3 gets 10 dp and position 4 gets 0,
                // so space is added only between the columns.
                outRect.left = DimensionUtil.dpToPx(10);
                if (parent.getChildAdapterPosition(view) % 2 == 0) {
                    outRect.left = 0;
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Without arguments, status and type keep their default 0.
        if (getArguments() != null) {
            reStatus = getArguments().getInt(ARG_PARAM1, 0);
            reType = getArguments().getInt(ARG_PARAM2, 0);
        }
        userId = AppUtils.getInstance().getUserId(getContext());
        account = AppUtils.getInstance().getAccount(getContext());
        // The user id and account are read before this request because the share clicks wired up
        // from its reply send them.
        mPresenter.getData(657);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tourism_f_x_tab;
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected TourismModel initModel() {
        return new TourismModel();
    }

    /**
     * Errors are ignored, so a failed list request leaves the grid empty.
     */
    @Override
    public void onError(String error) {

    }

    @Override
    public void onResponse(int flag, Object[] data) {
        // The flag is the same value that was passed to mPresenter.getData, and it tells which
        // request this reply answers.
        switch (flag) {
            case 21:
                ShareUrlBean shareUrlBean = (ShareUrlBean) data[0];
                // A code other than 200 drops the share reply with no message.
                if (shareUrlBean.getCode() != 200) {
                    return;
                }
                ShareUrlBean.DataBean shareUrl = shareUrlBean.getData();
                if (shareUrlBean.getData() != null) {
                    // The map is built only when share data is present; the activity is always
                    // included so the helper has something to show the dialog on.
                    Map<String, Object> map = new HashMap<>();
                    map.put("activity", getActivity());
                    if (shareUrl != null) {
                        map.put("title", shareUrl.getShareTitle());
                        map.put("photoUrl", shareUrl.getShareImgUrl());
                        map.put("addressUrl", shareUrl.getShareContentUrl());
                        map.put("des", shareUrl.getShareContent());
                    }
                    // Hands the activity and the share title, image URL, content URL and
                    // description to the shared share-dialog helper.
                    DialogUtil.shareDialog(map);
                }
                break;
            case 657:
                DistributionListBean distributionListBean = (DistributionListBean) data[0];
                // An adapter is created only for a 200 code with at least one item; an empty or
                // failed list leaves the recycler without an adapter.
                if (distributionListBean.getCode() == 200) {
                    if (distributionListBean.getData() != null && distributionListBean.getData().size() > 0) {
                        // A new adapter is built for each list reply, with status and type fixed
                        // from the arguments.
                        adapter = new TourismFxGoodsAdapter(getContext(), reStatus, reType);
                        recyclerView.setAdapter(adapter);
                        adapter.setNewData(distributionListBean.getData());
                        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(@NonNull BaseQuickAdapter baseAdapter, @NonNull View view, int position) {
                                switch (view.getId()) {
                                    case R.id.long_share_tv:
                                        // Requests flag 21 with the item's settingId converted to
                                        // a string, plus the cached user id and account; the reply
                                        // is handled by case 21 above.
                                        mPresenter.getData(21, 0, distributionListBean.getData().get(position).getSettingId() + "",
                                                userId, account);
                                        break;
                                    case R.id.short_share_rl:
                                        // The short share button shows the prompt first instead of
                                        // requesting the share data directly.
                                        showDialog(distributionListBean.getData().get(position).getSettingId() + "");
                                        break;
                                    default:
                                        break;
                                }
                            }
                        });
                    }
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the prompt when the fragment pauses, so it is not left on screen.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Builds and shows a cancelable two-button prompt for one settingId. Its texts and listeners
     * are set on the inflated view after show is called.
     */
    private void showDialog(String settingId) {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.dialog_title_msg_twobtn_normal, null);
        dialog = new AlertDialog.Builder(getContext(), R.style.ShareDialogStyle)
                .setView(v)
                .setCancelable(true)
                .create();
        dialog.show();
        TextView titleTv = v.findViewById(R.id.title_tv);
        TextView msgTv = v.findViewById(R.id.tv_msg_tv);
        TextView leftBtnTv = v.findViewById(R.id.left_btn_tv);
        TextView rightBtnTv = v.findViewById(R.id.right_btn_tv);
        titleTv.setText("提示");
        msgTv.setText("加入我们，成为【示例平台】旅游产品分销商，赚取收益吧");
        leftBtnTv.setText("继续分享");
        rightBtnTv.setText("成为分销商");
        rightBtnTv.setTextColor(Color.parseColor("#0DCB7A"));
        // The left button continues sharing with the same flag 21 request as the long share
        // button, then closes the prompt.
        leftBtnTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.getData(21, 0, settingId, userId, account);
                dialog.dismiss();
            }
        });
        // The right button opens an H5 page with the cached user id as a query parameter, then
        // closes the prompt.
        rightBtnTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommunalH5Activity.actionStart(getContext(), "http://app.example:8888/distribution/#/?userId=" + userId);
                dialog.dismiss();
            }
        });
    }

}
