/*
 * Builds the Life tab as a fragment of icon grids, a horizontal card strip, a list of nearby
 * merchants and an image banner, and fills them from presenter replies. initView creates every
 * layout manager and adapter, and initData then starts the requests and attaches click listeners
 * to those adapters, so initView has to run first. Each getData call's first argument is the code
 * that onResponse switches on to route the reply to its view. Most clicks check login first: icon
 * and button clicks send logged-out users to the login flow, and a scroll listener fades the
 * header in as the app bar collapses.
 */
package com.solvero.zhumadian.life;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solvero.zhumadian.EmptyViewActivity;
import com.solvero.zhumadian.R;
import com.solvero.zhumadian.WebViewActivity;
import com.solvero.zhumadian.base.GridSpacingItemDecoration;
import com.solvero.zhumadian.base.MVPFragment;
import com.solvero.zhumadian.base.NetPresenter;
import com.solvero.zhumadian.base.db.UserDBManager;
import com.solvero.zhumadian.base.db.UserInfoBean;
import com.solvero.zhumadian.home.adapter.AnnualCardAvailableNearbyAdapter;
import com.solvero.zhumadian.home.adapter.LifeCenterRecyAdapter;
import com.solvero.zhumadian.home.adapter.LifeOneRecyAdapter;
import com.solvero.zhumadian.home.adapter.LifeTwoRecyAdapter;
import com.solvero.zhumadian.home.definition.SpaceItemHHDecoration;
import com.solvero.zhumadian.life.model.LifeModel;
import com.solvero.zhumadian.life.ui.ElectronicsHealthCodeActivity;
import com.solvero.zhumadian.life.ui.MyDriverCardActivity;
import com.solvero.zhumadian.life.ui.MyTravelCardActivity;
import com.solvero.zhumadian.local_utils.ActivityUtils;
import com.solvero.zhumadian.local_utils.AppUtils;
import com.solvero.zhumadian.local_utils.StatusBarManager;
import com.solvero.zhumadian.login.LoginActivity;
import com.solvero.zhumadian.tourism.Credit_ThroughActivity;
import com.solvero.zhumadian.tourism.SpUtil;
import com.solvero.zhumadian.tourism.adapter.HomeCardRecyAdapter;
import com.solvero.zhumadian.tourism.bean.AllCardBean;
import com.solvero.zhumadian.tourism.bean.CCSelectBannerBean;
import com.solvero.zhumadian.tourism.bean.IconMainBean;
import com.solvero.zhumadian.tourism.bean.UnboundedCardPackageBean;
import com.solvero.zhumadian.tourism.util.IconJumpUtils;
import com.solvero.zhumadian.tourism.util.TourismCommonutils;
import com.google.android.material.appbar.AppBarLayout;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 生活
 */
public class LifeFragment extends MVPFragment<NetPresenter, LifeModel> {

    @BindView(R.id.home_one_recy)
    RecyclerView homeOneRecy;
    @BindView(R.id.iv_title_right)
    ImageView iv_title_right;
    private UserInfoBean userInfoBean;
    @BindView(R.id.ll_head)
    LinearLayout ll_head;
    @BindView(R.id.life_appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.home_center_recy)
    RecyclerView homeCenterRecy;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.home_three_recy)
    RecyclerView homeThreeRecy;
    @BindView(R.id.home_four_recy)
    RecyclerView homeFourRecy;
    @BindView(R.id.home_five_recy)
    RecyclerView homeFiveRecy;
    @BindView(R.id.home_six_recy)
    RecyclerView homeSixRecy;
    @BindView(R.id.home_seven_recy)
    RecyclerView homeSevenRecy;

    /**
     * One adapter per icon grid; onResponse picks one of these by the tag that comes with a 1552
     * reply.
     */
    private LifeOneRecyAdapter oneAdapter;
    private LifeCenterRecyAdapter centerRecyAdapter;
    private LifeTwoRecyAdapter threeAdapter;
    private LifeTwoRecyAdapter fourAdapter;
    private LifeTwoRecyAdapter fiveAdapter;
    private LifeTwoRecyAdapter sixAdapter;
    private LifeTwoRecyAdapter sevenAdapter;
    private HomeCardRecyAdapter cardAdapter;

    @BindView(R.id.home_live_recy)
    RecyclerView homeLiveRecy;
    @BindView(R.id.life_banner)
    Banner lifeBanner;
    @BindView(R.id.tv_swim_across_country)
    TextView tv_swim_across_country;

    @BindView(R.id.rlv_available_nearby)
    RecyclerView rlvAvailableNearby;

    /**
     * Holds the nearby-merchant items from a code 9 reply; its click listener reads them back by
     * position.
     */
    private AnnualCardAvailableNearbyAdapter mAvailableNearbyAdapter;
    /**
     * Fallback city code, used only when no "picked_city_code" value is stored.
     */
    private String cityCode = "460100";
    private boolean isBottom;
    private int mAlpha;
    private int SIZE = 2;
    /**
     * User id sent with the code 9 request when the stored user id is 0.
     */
    long defaultUserId = 11010000012819L;

    /**
     * Presenter that runs the getData requests and reports back through onResponse and onError.
     */
    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected LifeModel initModel() {
        return new LifeModel();
    }

    /**
     * Creates the layout managers, decorations and adapters that initData and onResponse rely on,
     * then attaches the scroll listener and caches the stored user.
     */
    @Override
    protected void initView() {
        super.initView();

        //通用服务
        homeOneRecy.addItemDecoration(new GridSpacingItemDecoration(3, 1, false));
        // Starts at four columns; resetSpanCount later replaces this manager once the item count
        // is known.
        homeOneRecy.setLayoutManager(new GridLayoutManager(getContext(), 4));
        oneAdapter = new LifeOneRecyAdapter(getContext());
        homeOneRecy.setAdapter(oneAdapter);

        //中部服务的Recy
        homeCenterRecy.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // Left and top are converted from dp with dp2px, while the right value 5 and bottom 0 are
        // passed to the Rect as raw numbers.
        int left = SpaceItemHHDecoration.dp2px(0);
        int top = SpaceItemHHDecoration.dp2px(2);
        // Both rects hold the same values.
        final Rect decorationRectLeftC = new Rect(left, top, 5, 0);
        final Rect decorationRectRightC = new Rect(left, top, 5, 0);
        SpaceItemHHDecoration centerDecoration = new SpaceItemHHDecoration(decorationRectRightC, decorationRectLeftC);
        homeCenterRecy.addItemDecoration(centerDecoration);
        centerRecyAdapter = new LifeCenterRecyAdapter(getContext());
        homeCenterRecy.setAdapter(centerRecyAdapter);

        // The four grids below all start with four columns and a LifeTwoRecyAdapter, and
        // resetSpanCount can narrow each one after data arrives.
        homeThreeRecy.setLayoutManager(new GridLayoutManager(getContext(), 4));
        threeAdapter = new LifeTwoRecyAdapter(getContext());
        homeThreeRecy.setAdapter(threeAdapter);

        homeFourRecy.setLayoutManager(new GridLayoutManager(getContext(), 4));
        fourAdapter = new LifeTwoRecyAdapter(getContext());
        homeFourRecy.setAdapter(fourAdapter);

        homeFiveRecy.setLayoutManager(new GridLayoutManager(getContext(), 4));
        fiveAdapter = new LifeTwoRecyAdapter(getContext());
        homeFiveRecy.setAdapter(fiveAdapter);

        homeSixRecy.setLayoutManager(new GridLayoutManager(getContext(), 4));
        sixAdapter = new LifeTwoRecyAdapter(getContext());
        homeSixRecy.setAdapter(sixAdapter);

        homeSevenRecy.setLayoutManager(new GridLayoutManager(getContext(), 4));
        sevenAdapter = new LifeTwoRecyAdapter(getContext());
        homeSevenRecy.setAdapter(sevenAdapter);

        // Horizontal strip for the card packages from the 1544 reply.
        homeLiveRecy.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        cardAdapter = new HomeCardRecyAdapter(getContext());
        homeLiveRecy.setAdapter(cardAdapter);


        // 可使用的年卡附近商户
        rlvAvailableNearby.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAvailableNearbyAdapter = new AnnualCardAvailableNearbyAdapter(getActivity());
        rlvAvailableNearby.setAdapter(mAvailableNearbyAdapter);


        // 沉浸式状态栏
        StatusBarManager.setPaddingSmart(getContext(), ll_head);
        // Must follow the binding of appBarLayout and ll_head, because the listener it adds reads
        // both.
        initScrollView();
        // Reads the current user from the local database once, when the view is built.
        userInfoBean = UserDBManager.getInstance(getContext()).getUser();
    }

    /**
     * Starts the three requests and attaches the click listeners, using adapters that initView
     * created.
     */
    @Override
    protected void initData() {

        super.initData();

        // The local cityCode shadows the field, which serves only as the default when nothing is
        // stored under "picked_city_code".
        String cityCode = (String) SpUtil.getParam("picked_city_code", this.cityCode);
        // Code 1552 returns icon lists; its reply carries a tag in o[1] that picks which grid is
        // filled.
        mPresenter.getData(1552, 3, 44, 1, cityCode, 1);

        // Code 1544 fills the card strip in onResponse.
        mPresenter.getData(1544, 1, "411700");
        // Read again here instead of taken from userInfoBean, so the id is the one stored when
        // initData runs.
        long userId = UserDBManager.getInstance(getActivity()).getUser().getUserId();
        // fall back to a default user when nobody is logged in
        mPresenter.getData(9, "411700", userId == 0 ? defaultUserId : userId, 0);
        // All icon grids share one listener, which expects each item to be an
        // IconMainBean.DataBean.
        oneAdapter.setOnItemClickListener(listener);
        centerRecyAdapter.setOnItemClickListener(listener);
        threeAdapter.setOnItemClickListener(listener);
        fourAdapter.setOnItemClickListener(listener);
        fiveAdapter.setOnItemClickListener(listener);
        sixAdapter.setOnItemClickListener(listener);
        sevenAdapter.setOnItemClickListener(listener);

        // Items here come from the 1544 reply, so each cast matches what onResponse put into
        // cardAdapter.
        cardAdapter.setOnItemClickListener((adapter, view, position) -> {
            UnboundedCardPackageBean.DataBean dataBean = (UnboundedCardPackageBean.DataBean) adapter.getData().get(position);
            IconJumpUtils.getInstance().jumpCCWujiePage(getContext(), dataBean.getId());

        });

        // Gathers fields from the tapped merchant and hands them to initStatus, which delegates to
        // TourismCommonutils.
        mAvailableNearbyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AllCardBean.DataBean.NkCardSettingNearbyListBean item = (AllCardBean.DataBean.NkCardSettingNearbyListBean) adapter.getData().get(position);
                int status = item.getStatus();
                //设置按钮显示的状态
                int settingId = item.getSettingId();
                String settingName = item.getSettingName();
                item.getApplySceneNumber();
                int id = item.getId();
                int delayEffect = item.getDelayEffect();
                String useRights = item.getUseRights();
                String areaName = item.getAreaName();
                String cardNo = item.getCardNo();
                String nkbCardNo = item.getNkbCardNo();
                // Arguments go by position: settingId becomes a String by concatenation with "",
                // and delayEffect takes the place of the applySceneNumber parameter.
                initStatus(status, settingId + "", settingName, delayEffect, id, areaName, cardNo, nkbCardNo, useRights);
            }
        });

    }

    /**
     * Handles taps on every icon grid, but only after checkIsLoginAndJump returns true.
     */
    BaseQuickAdapter.OnItemClickListener listener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            IconMainBean.DataBean dataBean = (IconMainBean.DataBean) adapter.getData().get(position);
            if (AppUtils.getInstance().checkIsLoginAndJump()) {

                // Type 0 opens the item's URL in WebViewActivity, with its icon name as title, and
                // does nothing if the URL is empty. Type 1 routes by sign only when the id is
                // nonzero; other types are ignored.
                if (dataBean.getType() == 0) {
                    if (!TextUtils.isEmpty(dataBean.getUrl())) {
                        Intent intent = new Intent(getContext(), WebViewActivity.class);
                        intent.putExtra("url", dataBean.getUrl());
                        intent.putExtra("title", dataBean.getIconName());
                        startActivity(intent);
                    }
                } else if (dataBean.getType() == 1 && dataBean.getId() != 0) {
                    jumpRoute(dataBean.getSign());
                }

            }

        }
    };

    /**
     * Passes the icon's sign to IconJumpUtils, which chooses the destination screen.
     */
    public void jumpRoute(int sign) {

        IconJumpUtils.getInstance().iconJump(getContext(), sign);

    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_life;
    }

    /**
     * Receives presenter replies; code is the first argument of the matching getData call, o[0]
     * holds the parsed bean, and for 1552 o[1] holds the section tag.
     */
    @Override
    public void onResponse(int code, Object[] o) {
        switch (code) {

            // A null bean returns at once. A code other than 200, null data or an empty list
            // leaves the old items in place instead of clearing them.
            case 9:
                AllCardBean allCardBean = (AllCardBean) o[0];
                if (allCardBean == null) {
                    return;
                }
                if (allCardBean.getCode() == 200 && allCardBean.getData() != null) {
                    List<AllCardBean.DataBean.NkCardSettingNearbyListBean> nkCardSettingNearbyList = allCardBean.getData().getNkCardSettingNearbyList();
                    if (nkCardSettingNearbyList != null && nkCardSettingNearbyList.size() > 0) {
                        mAvailableNearbyAdapter.setNewData(nkCardSettingNearbyList);
                    }
                }
                break;

            // Replaces the card strip's items only on code 200 with non-null data.
            case 1544:
                UnboundedCardPackageBean bean = (UnboundedCardPackageBean) o[0];
                if (bean.getCode() == 200 && bean.getData() != null) {
                    cardAdapter.setNewData(bean.getData());
                }
                break;

            // Tags 1 to 7 select the grid; any other tag drops the reply, and an empty list leaves
            // that grid's items and columns as they were.
            case 1552:
                int tag = (int) o[1];
                IconMainBean iconMainBean = (IconMainBean) o[0];
                if (iconMainBean.getCode() == 200 && iconMainBean.getData() != null) {
                    if (tag == 1) {
                        if (iconMainBean.getData().size() > 0) {
                            // Column count is reset before the data is swapped, so the new items
                            // lay out in the new grid. For example, 3 icons give 3 columns.
                            resetSpanCount(homeOneRecy, iconMainBean.getData().size());
                            oneAdapter.replaceData(iconMainBean.getData());
                        }

                    } else if (tag == 2) {
                        if (iconMainBean.getData().size() > 0) {
                            resetSpanCount(homeThreeRecy, iconMainBean.getData().size());
                            threeAdapter.replaceData(iconMainBean.getData());
                        }
                    } else if (tag == 3) {
                        if (iconMainBean.getData().size() > 0) {
                            resetSpanCount(homeFourRecy, iconMainBean.getData().size());
                            fourAdapter.replaceData(iconMainBean.getData());
                        }
                    } else if (tag == 4) {
                        if (iconMainBean.getData().size() > 0) {
                            resetSpanCount(homeFourRecy, iconMainBean.getData().size());
                            fourAdapter.replaceData(iconMainBean.getData());
                        }
                    } else if (tag == 5) {
                        if (iconMainBean.getData().size() > 0) {
                            resetSpanCount(homeFiveRecy, iconMainBean.getData().size());
                            fiveAdapter.replaceData(iconMainBean.getData());
                        }
                    } else if (tag == 6) {
                        if (iconMainBean.getData().size() > 0) {
                            resetSpanCount(homeSixRecy, iconMainBean.getData().size());
                            sixAdapter.replaceData(iconMainBean.getData());
                        }
                    } else if (tag == 7) {
                        if (iconMainBean.getData().size() > 0) {
                            resetSpanCount(homeSevenRecy, iconMainBean.getData().size());
                            sevenAdapter.replaceData(iconMainBean.getData());
                        }
                    }
                }
                break;

            // Starts from a one-item list holding a local drawable, so the banner shows something
            // unless the reply is code 200 with at least one entry.
            case 1545:
                CCSelectBannerBean ccSelectBannerBean = (CCSelectBannerBean) o[0];
                // default banner when the server returns none
                List<CCSelectBannerBean.DataBean> datas = new ArrayList<>();
                datas.add(new CCSelectBannerBean.DataBean(R.drawable.home_banner_bg));
                if (ccSelectBannerBean.getCode() == 200 && ccSelectBannerBean.getData() != null && ccSelectBannerBean.getData().size() > 0) {
                    datas = ccSelectBannerBean.getData();
                }
                //生活--轮播图
                lifeBanner.setDatas(datas);
                lifeBanner.setAdapter(new BannerImageAdapter<CCSelectBannerBean.DataBean>(datas) {
                    @Override
                    public void onBindView(BannerImageHolder holder, CCSelectBannerBean.DataBean data, int position, int size) {

                        // Of the two scale type calls below, the later FIT_XY one is the one that
                        // takes effect.
                        ImageView imageView = holder.imageView;

                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        // Loads imgUrl when it is non-empty, and otherwise getImgResult.
                        Glide.with(getContext())
                                .load(TextUtils.isEmpty(data.getImgUrl()) ? data.getImgResult() : data.getImgUrl())
                                .into(holder.imageView);

                    }
                });
                lifeBanner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {

                    }
                });
                break;
        }
    }

    /**
     * Forwards the merchant fields and the tv_swim_across_country view to TourismCommonutils,
     * whose initStatesIntent decides what to show or open for the given status.
     */
    private void initStatus(int status, String settingId, String settingName, int applySceneNumber, int id, String areaName, String cardNo, String nkbCardNo, String useRights) {
        TourismCommonutils.getInstance(getActivity()).initStatesIntent(getActivity(), status, settingId, settingName, applySceneNumber, id, areaName, cardNo, nkbCardNo, tv_swim_across_country, useRights);
    }


    /***
     * 重新设置每行显示的数量
     * @param recyclerView
     * @param spanCount
     */
    public void resetSpanCount(RecyclerView recyclerView, int spanCount) {
        // Caps columns at four: 2 items give 2 columns and 7 items give 4. Callers pass only
        // positive sizes, since GridLayoutManager rejects span counts below 1.
        if (recyclerView != null) {
            if (spanCount >= 4) {
                recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
            } else {
                recyclerView.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
            }
        }
    }

    /**
     * 点击事件，未登录时跳转登录页
     */
    @OnClick({R.id.recharge_money, R.id.rl_left, R.id.electronics_rl, R.id.driving_rl, R.id.iv_title_right, R.id.driver_card_rl, R.id.credit_business, R.id.electronics_health_code})
    public void getOnClick(View v) {
        // Each handled view checks AppUtils.checkIsLogin and opens its own target when logged in,
        // or LoginActivity when not.
        switch (v.getId()) {

            // rl_left and credit_business open the same Credit_ThroughActivity.
            case R.id.rl_left:
                if (AppUtils.checkIsLogin()) {
                    ActivityUtils.jumpToActivity(getContext(), Credit_ThroughActivity.class, null);
                } else {
                    ActivityUtils.jumpToActivity(getContext(), LoginActivity.class, null);
                }

                break;
            // Opens a fixed web page in WebViewActivity with isSee set to false.
            case R.id.recharge_money: //充值中心
                if (AppUtils.checkIsLogin()) {
                    getOnIntent("https://chongzhi.jd.com", "充值中心", false);
                } else {
                    ActivityUtils.jumpToActivity(getContext(), LoginActivity.class, null);
                }

                break;
            case R.id.electronics_rl:
                if (AppUtils.checkIsLogin()) {
                    getOnIntent("http://ny.bendibao.com/live/202097/2688.shtm", "电子社保卡", false);
                } else {
                    ActivityUtils.jumpToActivity(getContext(), LoginActivity.class, null);
                }

                break;
            case R.id.driving_rl:
                if (AppUtils.checkIsLogin()) {
                    ActivityUtils.jumpToActivity(getContext(), MyTravelCardActivity.class, null);

                } else {
                    ActivityUtils.jumpToActivity(getContext(), LoginActivity.class, null);
                }

                break;
            case R.id.credit_business:
                if (AppUtils.checkIsLogin()) {

                    ActivityUtils.jumpToActivity(getContext(), Credit_ThroughActivity.class, null);
                } else {
                    ActivityUtils.jumpToActivity(getContext(), LoginActivity.class, null);
                }
                break;
            case R.id.credit_money:
                if (AppUtils.checkIsLogin()) {

                    ActivityUtils.jumpToActivity(getContext(), Credit_ThroughActivity.class, null);
                } else {
                    ActivityUtils.jumpToActivity(getContext(), LoginActivity.class, null);
                }
                break;
            case R.id.driver_card_rl: //我的驾照
                if (AppUtils.checkIsLogin()) {

                    ActivityUtils.jumpToActivity(getContext(), MyDriverCardActivity.class, null);
                } else {
                    ActivityUtils.jumpToActivity(getContext(), LoginActivity.class, null);
                }

                break;
            case R.id.electronics_health_code: //我的电子健康码
                if (AppUtils.checkIsLogin()) {
                    ActivityUtils.jumpToActivity(getContext(), ElectronicsHealthCodeActivity.class, null);
                } else {
                    ActivityUtils.jumpToActivity(getContext(), LoginActivity.class, null);
                }

                break;
            case R.id.iv_title_right:
                if (AppUtils.checkIsLogin()) {

                    EmptyViewActivity.startEmpty(getContext(), R.mipmap.empty_default_cion, "暂无数据", "搜索");

                } else {
                    ActivityUtils.jumpToActivity(getContext(), LoginActivity.class, null);
                }
                break;
        }
    }

    /**
     * Starts WebViewActivity with url, title and the isSee flag as extras.
     */
    public void getOnIntent(String url, String title, boolean isSee) {
        Intent intent = new Intent(getContext(), WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("isSee", isSee);
        startActivity(intent);

    }

    @Override
    public void onError(String msg) {

    }


    /**
     * Makes the header background more opaque as the app bar collapses, using a fixed RGB of 128,
     * 137, 255.
     */
    private void initScrollView() {
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                //滑动比例
                int totalScrollRange = appBarLayout.getTotalScrollRange();
                int abs = Math.abs(verticalOffset);

                // abs is the collapsed distance in pixels, so percentage runs from 0 when expanded
                // to 1 when fully collapsed.
                float percentage = (float) abs / (float) totalScrollRange;

                // Scales the fraction to an alpha from 0 to 255. For example, a 300 px range with
                // an offset of -150 gives 0.5, so alpha is 127.5 and becomes 127 after the int
                // cast.
                float alpha = 255 * percentage;
                if (abs > totalScrollRange) {
                    ll_head.setBackgroundColor(Color.argb((int) alpha, 128, 137, 255));
                } else {
                    ll_head.setBackgroundColor(Color.argb((int) alpha, 128, 137, 255));
                }
            }
        });
    }

}
