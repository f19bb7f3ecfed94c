/*
 * Runs the home screen: it binds the header, icon grids, card strip, theme list, banner, notice
 * switcher and news tabs, then fills them from network results. initView stores the default city
 * and builds the adapters. initData shows the two-step consent dialogs on the first run and then
 * calls httpPost, or calls httpPost at once on later runs. Every reply arrives in onResponse keyed
 * by request code, and some replies fire follow-up requests (39 leads to 41 and 17, 516 to 21, 357
 * to 359). A located or picked city rewrites the picked_city preferences and calls httpPost again.
 */
package com.solvero.zhumadian.home;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solvero.zhumadian.R;
import com.solvero.zhumadian.WebViewActivity;
import com.solvero.zhumadian.base.BaseApplication;
import com.solvero.zhumadian.base.MVPFragment;
import com.solvero.zhumadian.base.NetPresenter;
import com.solvero.zhumadian.base.db.DBManager;
import com.solvero.zhumadian.base.db.UserDBManager;
import com.solvero.zhumadian.base.db.UserInfoBean;
import com.solvero.zhumadian.config.HostConfig;
import com.solvero.zhumadian.config.LabelType;
import com.solvero.zhumadian.home.activity.IntelligentServiceActivity;
import com.solvero.zhumadian.home.adapter.HomeOneRecyAdapter;
import com.solvero.zhumadian.home.adapter.HomeTwoRecyAdapter;
import com.solvero.zhumadian.home.definition.LuckyNoticeView;
import com.solvero.zhumadian.home.definition.SpaceItemDecoration;
import com.solvero.zhumadian.home.definition.SpaceItemHHDecoration;
import com.solvero.zhumadian.home.fragment.HomeNewsFragment;
import com.solvero.zhumadian.home.model.CCHomeModel;
import com.solvero.zhumadian.live.TCUserMgr;
import com.solvero.zhumadian.live.liteav.MLVBLiveRoomImpl;
import com.solvero.zhumadian.local_utils.ActivityUtils;
import com.solvero.zhumadian.local_utils.AppUtils;
import com.solvero.zhumadian.local_utils.CheckPermissionsListener;
import com.solvero.zhumadian.local_utils.CheckPermissionsUtils;
import com.solvero.zhumadian.local_utils.DialogUtil;
import com.solvero.zhumadian.local_utils.LogUtil;
import com.solvero.zhumadian.local_utils.StatusBarManager;
import com.solvero.zhumadian.local_utils.StringUtils;
import com.solvero.zhumadian.local_utils.bzz.LogUtils;
import com.solvero.zhumadian.local_utils.bzz.NetStateUtils;
import com.solvero.zhumadian.login.LoginActivity;
import com.solvero.zhumadian.my.SettingsReportActivity;
import com.solvero.zhumadian.tourism.CompanyListActivity;
import com.solvero.zhumadian.tourism.Coupon_CodeActivity;
import com.solvero.zhumadian.tourism.SceneDetailActivity;
import com.solvero.zhumadian.tourism.SpAllUtil;
import com.solvero.zhumadian.tourism.SpUtil;
import com.solvero.zhumadian.tourism.TravelWebActivity;
import com.solvero.zhumadian.tourism.adapter.HomeCardRecyAdapter;
import com.solvero.zhumadian.tourism.bean.Area_recommedeBean;
import com.solvero.zhumadian.tourism.bean.BannersBean;
import com.solvero.zhumadian.tourism.bean.CCSelectBannerBean;
import com.solvero.zhumadian.tourism.bean.ConsultBean;
import com.solvero.zhumadian.tourism.bean.HomeLiveBean;
import com.solvero.zhumadian.tourism.bean.HomeNoticeBean;
import com.solvero.zhumadian.tourism.bean.IconMainBean;
import com.solvero.zhumadian.tourism.bean.MoreScenicBean;
import com.solvero.zhumadian.tourism.bean.NewsBean;
import com.solvero.zhumadian.tourism.bean.NewsSvBean;
import com.solvero.zhumadian.tourism.bean.UnboundedCardPackageBean;
import com.solvero.zhumadian.tourism.bean.WeatherBean;
import com.solvero.zhumadian.tourism.cardbag.CardBagActivity;
import com.solvero.zhumadian.tourism.prepaid_card.views.PrepaidDetailVerticalAdapter;
import com.solvero.zhumadian.tourism.smart_medicine.weight.BaseNetWorkApi;
import com.solvero.zhumadian.tourism.util.INetworkRequiredInfo;
import com.solvero.zhumadian.tourism.util.IconJumpUtils;
import com.solvero.zhumadian.tourism.util.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.rtmp.TXLiveBase;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends MVPFragment<NetPresenter, CCHomeModel> implements CheckPermissionsListener {

    @BindView(R.id.home_refresh)
    SwipeRefreshLayout homeRefresh;
    @BindView(R.id.home_appbar)
    AppBarLayout homeAppbar;
    @BindView(R.id.home_robot_btn)
    LottieAnimationView homeRobotBtn;
    @BindView(R.id.home_weather_iv)
    ImageView homeWeatherIv;
    @BindView(R.id.home_weather_tv)
    TextView homeWeatherTv;
    @BindView(R.id.home_city)
    TextView homeCity;
    @BindView(R.id.home_add_btn)
    ImageView homeAddBtn;
    /**
     * Cycles headlines; it is filled by the replies to requests 21 and 518 and started only when
     * they hold entries.
     */
    @BindView(R.id.home_notice_switcher)
    LuckyNoticeView homeNoticeSwitcher;
    @BindView(R.id.home_one_recy)
    RecyclerView homeOneRecy;
    @BindView(R.id.home_two_recy)
    RecyclerView homeTwoRecy;
    @BindView(R.id.home_theme_recy)
    RecyclerView homeThemeRecy;
    @BindView(R.id.home_news_tab)
    SlidingTabLayout homeNewsTab;
    /**
     * Paired with homeNewsTab in the 516 reply, which builds one HomeNewsFragment page per
     * channel.
     */
    @BindView(R.id.home_news_pager)
    ViewPager homeNewsPager;
    @BindView(R.id.home_live_recy)
    RecyclerView homeLiveRecy;
    @BindView(R.id.home_banner)
    Banner homeBanner;
    @BindView(R.id.home_tool_lin)
    LinearLayout homeToolLin;
    @BindView(R.id.healthy_top)
    ImageView healthy_top;
    @BindView(R.id.ly_serch)
    LinearLayout ly_serch;
    @BindView(R.id.h5_720)
    TextView h5720;
    @BindView(R.id.h5_photo)
    TextView h5Photo;
    @BindView(R.id.h5_video)
    TextView h5Video;
    @BindView(R.id.yx_tv)
    TextView yx_tv;
    @BindView(R.id.rl)
    RelativeLayout rl;

    /**
     * Created in initData, which calls copyDBFile on it on every run of initData.
     */
    private DBManager dbManager;

    /**
     * Read from the picked_city preference in initData; it decides the city label shown after a
     * connectivity check.
     */
    private String mCity;

    /**
     * Built lazily by initLocation, so it stays null until permissions are granted and onGranted
     * runs.
     */
    private AMapLocationClient mLocationClient;
    /**
     * Compared in onActivityResult to tell the city-picker result apart from other results.
     */
    private static final int REQUEST_CITY = 1;
    /**
     * Set to this fragment in initView so the nested consent callback can pass it to the
     * permission request.
     */
    Fragment mFragment;

    private HomeOneRecyAdapter oneAdapter;
    private HomeTwoRecyAdapter twoAdapter;
    private HomeCardRecyAdapter cardAdapter;

    /**
     * Starts with two empty placeholder entries added in initData.
     */
    private List<NewsSvBean.Data> newsList = new ArrayList<>();
    private List<HomeLiveBean.DataBean.ListBean> liveList = new ArrayList<>();
    private String bannerUrl = "";

    /**
     * Read from the stored user in initView and sent with request 359.
     */
    private long userId;

    /**
     * Recreated on every 39 reply, so it holds only the latest response's areas.
     */
    private ArrayList<Area_recommedeBean.DataBean> mAreaBeans;
    /**
     * Recreated on every 41 reply and read by the theme list's click handler by position.
     */
    private ArrayList<MoreScenicBean.DataBean> mScenicBeans;
    private Area_recommedeBean.DataBean mDataBean;
    /**
     * After a 39 reply it holds the settingId of the last non-null area, which request 41 then
     * uses.
     */
    private int mSettingId;
    private final static String TAG = "HomeFragment";

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected CCHomeModel initModel() {
        return new CCHomeModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_c_c_home;
    }

    /**
     * Runs before initData, so the city preferences written here are the ones initData reads back.
     */
    @Override
    protected void initView() {
        super.initView();
        mFragment = HomeFragment.this;
        StatusBarManager.setPaddingSmart(getContext(), homeToolLin);
        // Needs a stored user; its id is kept for request 359.
        userId = UserDBManager.getInstance(getContext()).getUser().getUserId();
        bannerUrl = (String) SpAllUtil.getParam("BannerUrl", "");
        // Resets the picked city and code to the defaults on every view creation, overwriting any
        // city stored earlier.
        SpAllUtil.setParam("picked_city", "驻马店");
        SpAllUtil.setParam("picked_city_code", "411700");
        // The yx_tv label is a fixed prefix joined to the default city name as formatted by
        // formatCityNameToWeather.
        yx_tv.setText("数字" + AppUtils.getInstance().formatCityNameToWeather("驻马店"));
        initRecy();
    }

    /**
     * Sends the four first-page requests, whose replies come back through onResponse under codes
     * 1552, 1543, 21 and 39.
     */
    public void httpPost() {
        mPresenter.getData(1552, 3, 1, 2, "411700", 2);
        mPresenter.getData(1543, "驻马店");
        mPresenter.getData(21, "0", 10, 1);
        // The 39 request carries the region code and the stored account, so a user record must
        // exist.
        String account = UserDBManager.getInstance(getActivity()).getUser().getAccount();
        mPresenter.getData(39, "411700", account, 2);
        // Stops the spinner once the requests are queued, without waiting for their replies.
        if (homeRefresh.isRefreshing()) {
            homeRefresh.setRefreshing(false);
        }
    }

    /**
     * Sets up the layouts and adapters once; the 1552/359 reply may swap in new grid layouts, and
     * the 41 reply swaps the theme list's adapter.
     */
    public void initRecy() {
        // Starts with four columns; the icon reply changes this to three when fewer than four
        // icons arrive.
        homeOneRecy.setLayoutManager(new GridLayoutManager(getContext(), 4));
        homeOneRecy.addItemDecoration(new SpaceItemDecoration(SpaceItemDecoration.dp2px(8)));
        oneAdapter = new HomeOneRecyAdapter(getContext());
        homeOneRecy.setAdapter(oneAdapter);

        homeTwoRecy.setLayoutManager(new GridLayoutManager(getContext(), 4));
        twoAdapter = new HomeTwoRecyAdapter(getContext());
        homeTwoRecy.setAdapter(twoAdapter);
        // The horizontal card strip shows the 1544 reply's card packages through cardAdapter.
        homeLiveRecy.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        cardAdapter = new HomeCardRecyAdapter(getContext());
        homeLiveRecy.setAdapter(cardAdapter);
        // No adapter is set here; the 41 reply sets a PrepaidDetailVerticalAdapter when it
        // arrives.
        homeThemeRecy.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        healthy_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the coupon screen only when checkIsLoginAndJump returns true.
                if (AppUtils.getInstance().checkIsLoginAndJump()) {
                    ActivityUtils.jumpToActivity(getContext(), Coupon_CodeActivity.class,
                            null);
                }
            }
        });
    }

    /**
     * Network requests start from here only when the device is online; offline, nothing is fetched
     * and the city label is left untouched.
     */
    @Override
    protected void initData() {
        super.initData();
        // Marks the location privacy terms as shown and agreed before any location client is
        // created.
        AMapLocationClient.updatePrivacyShow(getActivity(), true, true);
        AMapLocationClient.updatePrivacyAgree(getActivity(), true);
        dbManager = new DBManager(getContext());
        dbManager.copyDBFile();

        mCity = (String) SpAllUtil.getParam("picked_city", "");

        if (NetStateUtils.isNetworkConnected(getContext())) {
            LogUtil.d(TAG, "initData mCity: " + mCity);
            // Below API 23 this branch is skipped, so initData fetches nothing there and the
            // first-run dialogs never show.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The first_in flag is false until the user accepts both dialogs, so the dialogs
                // repeat on every start until then.
                if (!(boolean) SpUtil.getParam("first_in", false)) {
                    DialogUtil.showPrivacyAgreementDialog(getActivity(),
                            new DialogUtil.SetOnPrivacyAgreementListener() {
                                @Override
                                public void getPrivacyAgreement(int type) {
                                    // Type 0 in either dialog finishes the activity and ends the
                                    // process; any other value goes on to the second dialog.
                                    if (type == 0) {
                                        getActivity().finish();
                                        System.exit(0);
                                    } else {
                                        DialogUtil.showPrivacyAgreementTwoDialog(getActivity(), new DialogUtil.SetOnPrivacyAgreementListener() {
                                            @Override
                                            public void getPrivacyAgreement(int type) {
                                                if (type == 0) {
                                                    getActivity().finish();
                                                    System.exit(0);
                                                } else {
                                                    // The SDKs are started only on this accept path, so
                                                    // later launches, which skip the dialogs, do not
                                                    // call initUM or initLive from this fragment.
                                                    initUM();  //友盟初始化
                                                    initLive(); //腾讯初始化
                                                    BaseNetWorkApi.init(new INetworkRequiredInfo() {
                                                        @Override
                                                        public Application getApplicationContext() {
                                                            return HomeFragment.this.getActivity().getApplication();
                                                        }

                                                        @Override
                                                        public boolean isDebug() {
                                                            return false;
                                                        }

                                                        @Override
                                                        public String getAppVersionName() {
                                                            return "数字海南";
                                                        }

                                                        @Override
                                                        public String getAppVersionCode() {
                                                            return "1.0.0";
                                                        }
                                                    });
                                                    // Saved before the fetch so the next launch takes
                                                    // the else branch and calls httpPost directly.
                                                    SpUtil.setParam("first_in", true);
                                                    httpPost();
                                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                                        // Asks for the needed permissions; onGranted then
                                                        // starts location and onDenied shows a toast.
                                                        CheckPermissionsUtils.getInstance()
                                                                .requestPermissionsFragment(getActivity(), mFragment,
                                                                        CheckPermissionsUtils.getInstance().neededPermissions, HomeFragment.this);
                                                    }
                                                }
                                            }
                                        });

                                    }
                                }
                            });
                }else {
                    httpPost();
                }

            }
            // An empty stored city leaves the label with its layout text.
            if (!TextUtils.isEmpty(mCity)) {
                homeCity.setText("数字"+mCity);
            }
        }

        // Two blank news entries are put into newsList before any news reply arrives.
        List<NewsSvBean.Data> tlist = new ArrayList<>();
        tlist.add(new NewsSvBean.Data());
        tlist.add(new NewsSvBean.Data());
        newsList.addAll(tlist);
        // Both sides get 10dp of spacing; at a density of 3.0 that is 30px, applied through
        // SpaceItemHHDecoration to the theme list.
        int space = dp2px(10);
        Rect sharedLeft = new Rect(0, 0, space, 0);
        Rect sharedRight = new Rect(0, 0, space, 0);
        SpaceItemHHDecoration sih = new SpaceItemHHDecoration(sharedLeft, sharedRight);
        homeThemeRecy.addItemDecoration(sih);

    }

    /**
     * Turns on the analytics SDK's logging and registers the share platforms with keys taken from
     * LabelType.
     */
    public void initUM() {
        UMConfigure.setLogEnabled(true);
        UMConfigure.init(getContext(), "YOUR_UMENG_APPKEY", "umeng",
                UMConfigure.DEVICE_TYPE_PHONE, "");
        PlatformConfig.setWeixin(LabelType.WX_APPKEY, LabelType.WX_SECRET);
        PlatformConfig.setSinaWeibo(LabelType.WEIBO_APPKEY, LabelType.WEIBO_SECRET, "http://sns.whalecloud.com");
        PlatformConfig.setQQZone(LabelType.QQ_APPKEY, LabelType.QQ_SECRET);
    }

    /**
     * Sets the live SDK licence, then prepares the live room and the user manager on the
     * application context before starting IM.
     */
    public void initLive() {
        TXLiveBase.getInstance().setLicence(BaseApplication.getAppContext(),
                "YOUR_TXLIVE_LICENCE_URL",
                "YOUR_TXLIVE_LICENCE_KEY");
        MLVBLiveRoomImpl.sharedInstance(BaseApplication.getAppContext());
        TCUserMgr.getInstance().initContext(BaseApplication.getAppContext());
        initIm();
    }

    /**
     * Log level 4 is passed straight to the IM config; the connection callbacks only write log
     * lines.
     */
    public void initIm() {
        V2TIMSDKConfig config = new V2TIMSDKConfig();
        config.setLogLevel(4);
        // IM SDK app id
        V2TIMManager.getInstance().initSDK(BaseApplication.getAppContext(), 0, config, new V2TIMSDKListener() {
            @Override
            public void onConnecting() {
                Log.d("im", "onConnecting");
            }

            @Override
            public void onConnectSuccess() {
                Log.d("im", "onConnectSuccess");
            }

            @Override
            public void onConnectFailed(int error, String message) {
                Log.d("im", "onConnectFailed");
            }
        });
    }

    /**
     * Uses the system display density, not the fragment's context, and rounds to nearest: 10dp at
     * density 2.75 gives 27.5 plus 0.5, cast to 28.
     */
    public static int dp2px(float dpValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Fills a banner with ad slides loaded by Glide from each item's source; the banner follows
     * this fragment's lifecycle through addBannerLifecycleObserver.
     */
    private void setBanner2(Banner banner, List<BannersBean.DataBean> bannerData) {
        banner.setDatas(bannerData);
        banner.setAdapter(new BannerImageAdapter<BannersBean.DataBean>(bannerData) {
            @Override
            public void onBindView(BannerImageHolder holder, BannersBean.DataBean data, int position, int size) {
                Glide.with(getContext()).load(data.getSource()).into(holder.imageView);
            }
        }).addBannerLifecycleObserver(this).setIndicator(new CircleIndicator(getActivity())).setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // The clicked item is taken from bannerData by position, then the jump is done and
                // the click is reported with request 115 using the item's id, system-ad flag and
                // position id.
                BannersBean.DataBean bean = bannerData.get(position);
                AppUtils.getInstance().adBannerJumpWhere(getActivity(), bean);
                mPresenter.getData(115, bean.getId(), bean.getIsSysAd(), bean.getPositionId());
            }
        }).start();
    }

    @Override
    protected void initListener() {
        super.initListener();

        // Pull-to-refresh hides the spinner at once and then runs the same first-page fetch as
        // startup.
        homeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (homeRefresh.isRefreshing()) {
                    homeRefresh.setRefreshing(false);
                }
                httpPost();
            }
        });


        homeAppbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // The offset i is 0 when fully expanded and negative as the bar collapses; for
                // example a range of 200 and i = -100 gives alpha 127.5, cast to 127.
                int totalScrollRange = appBarLayout.getTotalScrollRange();
                int dy = Math.abs(i);
                float alpha = dy / (float) totalScrollRange * 255;
                if (dy > totalScrollRange) {
                    homeToolLin.setBackgroundColor(Color.argb((int) alpha, 0x80, 0x89, 0xff));
                } else {
                    homeToolLin.setBackgroundColor(Color.argb((int) alpha, 0x80, 0x89, 0xff));
                }

                // Refresh is allowed only at offset 0, so a pull inside a collapsed bar scrolls it
                // instead of triggering a reload.
                if (i >= 0) {
                    homeRefresh.setEnabled(true);
                } else {
                    homeRefresh.setEnabled(false);
                }

            }
        });

        homeRobotBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.jumpToActivity(getContext(), IntelligentServiceActivity.class, null);
            }
        });

        // Shared by both icon grids, so both adapters must hold IconMainBean.DataBean items.
        BaseQuickAdapter.OnItemClickListener clickListener = new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                IconMainBean.DataBean bean = (IconMainBean.DataBean) adapter.getData().get(position);
                if (AppUtils.getInstance().checkIsLoginAndJump()) {
                    // Type 0 opens the icon's URL in WebViewActivity when the URL is not empty;
                    // type 1 routes by the sign value when the id is non-zero; other types do
                    // nothing.
                    if (bean.getType() == 0) {
                        if (!TextUtils.isEmpty(bean.getUrl())) {
                            Intent intent = new Intent(getContext(), WebViewActivity.class);
                            intent.putExtra("url", bean.getUrl());
                            intent.putExtra("title", bean.getIconName());
                            startActivity(intent);
                        }
                    } else {
                        if (bean.getType() == 1) {
                            int id = bean.getId();
                            if (id != 0) {
                                jumpRoute(bean.getSign());
                            }
                        }
                    }
                }
            }
        };


        oneAdapter.setOnItemClickListener(clickListener);
        twoAdapter.setOnItemClickListener(clickListener);

        // Opens the card package page with the clicked bean's id and no login check.
        cardAdapter.setOnItemClickListener((adapter, view, position) -> {
            UnboundedCardPackageBean.DataBean bean = (UnboundedCardPackageBean.DataBean) adapter.getData().get(position);
            IconJumpUtils.getInstance().jumpCCWujiePage(getContext(), bean.getId());
        });

    }


    /**
     * Hands the sign value to IconJumpUtils, which picks the target screen.
     */
    public void jumpRoute(int type) {
        IconJumpUtils.getInstance().iconJump(getContext(), type);
    }

    /**
     * Dispatches each reply by request code; o[0] is always cast to the bean type that code
     * expects, and only the 1552/359 case also reads o[1].
     */
    @Override
    public void onResponse(int code, Object[] o) {
        switch (code) {
            case 1544:
                UnboundedCardPackageBean cardBean = (UnboundedCardPackageBean) o[0];
                // A non-200 code or null data leaves the card strip as it was.
                if (cardBean.getCode() == 200 && cardBean.getData() != null) {
                    cardAdapter.setNewData(cardBean.getData());
                }
                break;
            case 1552:
            case 359:
                // o[1] selects the grid: 1 fills homeOneRecy, 2 fills homeTwoRecy, and any other
                // value is ignored.
                int type = (int) o[1];
                IconMainBean bean = (IconMainBean) o[0];
                if (bean.getCode() == 200 && bean.getData() != null) {
                    if (type == 1) {
                        if (bean.getData().size() > 0) {
                            if (homeOneRecy != null) {
                                // Grid width follows the count: seven icons give four columns,
                                // three icons give three; an empty list keeps the old data.
                                if (bean.getData().size() >= 4) {
                                    homeOneRecy.setLayoutManager(new GridLayoutManager(getContext(), 4));
                                } else {
                                    homeOneRecy.setLayoutManager(new GridLayoutManager(getContext(), 3));
                                }
                            }
                            oneAdapter.replaceData(bean.getData());
                        }
                    } else {
                        if (type == 2) {
                            if (bean.getData().size() > 0) {
                                if (homeTwoRecy != null) {
                                    if (bean.getData().size() >= 4) {
                                        homeTwoRecy.setLayoutManager(new GridLayoutManager(getContext(), 4));
                                    } else {
                                        homeTwoRecy.setLayoutManager(new GridLayoutManager(getContext(), 3));
                                    }
                                }
                                twoAdapter.replaceData(bean.getData());
                            }
                        }
                    }
                }
                break;
            case 1543:
                WeatherBean weatherBean = (WeatherBean) o[0];
                // On a 200 reply the text reads condition, a space, then temperature with °C; a
                // null condition clears the text.
                if (weatherBean.getCode() == 200 && weatherBean.getData() != null) {
                    homeWeatherIv.setVisibility(View.VISIBLE);
                    WeatherBean.DataBean dataBean = weatherBean.getData();
                    String name;
                    if (dataBean.getWea() != null) {
                        name = dataBean.getWea();
                        homeWeatherTv.setText(name + " " + dataBean.getTem() + "°C");
                    } else {
                        homeWeatherTv.setText("");
                    }

                    String weaImg = dataBean.getWea_img();
                    if (weaImg != null) {
                        homeWeatherIv.setVisibility(View.VISIBLE);
                        int res = -1;
                        // Each known wea_img string picks the icon resource with the matching
                        // name; an unknown string leaves res at -1, so the previous icon stays
                        // shown.
                        switch (weaImg) {
                            case "bingbao":
                                res = 0;
                                break;
                            case "lei":
                                res = 1;
                                break;
                            case "shachen":
                                res = 2;
                                break;
                            case "wu":
                                res = 3;
                                break;
                            case "xue":
                                res = 4;
                                break;
                            case "yun":
                                res = 5;
                                break;
                            case "yu":
                                res = 6;
                                break;
                            case "yin":
                                res = 7;
                                break;
                            case "qing":
                                res = 8;
                                break;
                        }
                        switch (res) {
                            case 0:
                                homeWeatherIv.setImageResource(R.mipmap.weather_bingbao_icon);
                                break;
                            case 1:
                                homeWeatherIv.setImageResource(R.mipmap.weather_lei_icon);
                                break;
                            case 2:
                                homeWeatherIv.setImageResource(R.mipmap.weather_shachen_icon);
                                break;
                            case 3:
                                homeWeatherIv.setImageResource(R.mipmap.weather_wu_icon);
                                break;
                            case 4:
                                homeWeatherIv.setImageResource(R.mipmap.weather_xue_icon);
                                break;
                            case 5:
                                homeWeatherIv.setImageResource(R.mipmap.weather_yun_icon);
                                break;
                            case 6:
                                homeWeatherIv.setImageResource(R.mipmap.weather_yu_icon);
                                break;
                            case 7:
                                homeWeatherIv.setImageResource(R.mipmap.weather_yin_icon);
                                break;
                            case 8:
                                homeWeatherIv.setImageResource(R.mipmap.weather_qing_icon);
                                break;
                        }
                    } else {
                        homeWeatherIv.setVisibility(View.GONE);
                    }
                }

                break;
            case 1545:
                // The bundled default slide is shown unless the reply is 200 with a non-empty
                // list, which then replaces it.
                List<CCSelectBannerBean.DataBean> banners = new ArrayList<>();
                CCSelectBannerBean.DataBean defaultSlide = new CCSelectBannerBean.DataBean(R.drawable.home_banner_bg);
                banners.add(defaultSlide);

                CCSelectBannerBean cCSelectBannerBean = (CCSelectBannerBean) o[0];
                if (cCSelectBannerBean.getCode() == 200 && cCSelectBannerBean.getData() != null && cCSelectBannerBean.getData().size() > 0) {
                    banners = cCSelectBannerBean.getData();
                }
                homeBanner.setDatas(banners);
                homeBanner.setAdapter(new BannerImageAdapter<CCSelectBannerBean.DataBean>(banners) {
                    @Override
                    public void onBindView(BannerImageHolder holder, CCSelectBannerBean.DataBean data, int position, int size) {
                        ImageView imageView = holder.imageView;
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        // The second call sets the final scale type, so the slides are stretched
                        // to fill the view.
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        // A non-empty imgUrl is loaded; otherwise imgResult is used, which covers
                        // the default slide built from a drawable.
                        Glide.with(getContext()).load(TextUtils.isEmpty(data.getImgUrl()) ? data.getImgResult() : data.getImgUrl()).into(holder.imageView);
                    }
                });
                homeBanner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {
                    }
                });

                break;
            case 21:
                NewsBean newsBean = (NewsBean) o[0];
                // Only a 200 reply whose page data is non-empty adds headlines and starts the
                // switcher.
                if (newsBean.getRespCode() == 200 && newsBean.getData() != null) {
                    if (newsBean.getData().getPageData() != null) {
                        List<NewsBean.DataBean.PageDataBean> dataBeans = newsBean.getData().getPageData();
                        LogUtils.getInstance().d("GET_MAIN_NEWS_LIST---" + dataBeans.size());
                        if (dataBeans.size() > 0) {
                            homeNoticeSwitcher.addNoticeFromNewOneLine(dataBeans);
                            homeNoticeSwitcher.startFlipping();
                        }
                    }
                }
                break;
            case 516:
                //首页新闻tab
                ConsultBean consultBean = (ConsultBean) o[0];
                // The reply must hold at least three channels, because the third one is removed
                // before the tabs are built.
                if (consultBean.getRespCode() == 200 && consultBean.getData().size() > 0) {
                    List<ConsultBean.DataBean> dataBeans = consultBean.getData();
                    ArrayList<Fragment> fragments = new ArrayList<>();

                    dataBeans.remove(2);

                    // Replaces the two default tab titles with one title per remaining channel.
                    tabs = new String[dataBeans.size()];

                    for (int i = 0; i < dataBeans.size(); i++) {
                        tabs[i] = dataBeans.get(i).getChannelName();
                        // Each page gets the channel name, the channel id as a string and its
                        // 1-based position.
                        fragments.add(HomeNewsFragment.newInstance(dataBeans.get(i).getChannelName(), dataBeans.get(i).getChannelId() + "", i + 1));
                    }
                    LogUtils.getInstance().d("HOME_NEWS_TAB--" + dataBeans.get(0).getChannelId());
                    // Fetches news for the first remaining channel; its reply lands in the 21 case
                    // and feeds the notice switcher.
                    mPresenter.getData(21, dataBeans.get(0).getChannelId() + "", 10, 1);

                    homeNewsTab.setViewPager(homeNewsPager, tabs, getChildFragmentManager(), fragments);
                }
                break;
            case 41:
                MoreScenicBean scenicBean = (MoreScenicBean) o[0];
                int scenicCode = scenicBean.getCode();
                Log.d(TAG, "MORESCENIC==========: " + scenicBean.getCode());
                mScenicBeans = new ArrayList<>();
                // A 200 reply replaces the theme list's adapter with one built on the fresh
                // mScenicBeans list.
                if (scenicBean != null && scenicCode == 200) {
                    List<MoreScenicBean.DataBean> dataBeans = scenicBean.getData();
                    mScenicBeans.addAll(dataBeans);
                    PrepaidDetailVerticalAdapter verticalAdapter = new PrepaidDetailVerticalAdapter(getContext(), mScenicBeans);
                    homeThemeRecy.setAdapter(verticalAdapter);
                    verticalAdapter.notifyDataSetChanged();

                    // One Intent is shared by all clicks; each click overwrites its URL extra with
                    // the clicked scene's detail URL before starting it.
                    Intent intent = new Intent(getContext(), SceneDetailActivity.class);
                    verticalAdapter.setOnItemClickListener(new PrepaidDetailVerticalAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position, String text) {
                            String sceneDetailUrl = mScenicBeans.get(position).getSceneDetailUrl();
                            Log.d(TAG, "onItemClick: " + sceneDetailUrl);
                            intent.putExtra("URL", sceneDetailUrl);
                            startActivity(intent);
                        }
                    });
                }
                break;
            case 518:
                //轮播
                HomeNoticeBean noticeBean = (HomeNoticeBean) o[0];
                // A 200 reply with entries adds notices to the switcher and starts it flipping.
                if (noticeBean.getCode() == 200 && noticeBean.getData().size() > 0) {
                    List<HomeNoticeBean.DataBean> dataBeans = noticeBean.getData();
                    homeNoticeSwitcher.addNotice(dataBeans);
                    homeNoticeSwitcher.startFlipping();
                }
                break;
            case 39:
                mAreaBeans = new ArrayList<Area_recommedeBean.DataBean>();
                Area_recommedeBean areaBean = (Area_recommedeBean) o[0];
                int respCode = areaBean.getCode();
                Log.d(TAG, "onResponse: " + respCode);
                if (areaBean != null && respCode == 200) {
                    List<Area_recommedeBean.DataBean> dataBeans = areaBean.getData();

                    // mAreaBeans was just recreated, so it holds only this response's entries.
                    mAreaBeans.addAll(dataBeans);

                    // Each non-null entry overwrites mSettingId, so entries with settingIds 5 then
                    // 8 leave 8, and request 41 uses 8.
                    for (int i = 0; i < dataBeans.size(); i++) {
                        mDataBean = dataBeans.get(i);
                        if (mDataBean != null) {
                            mSettingId = mDataBean.getSettingId();
                        }
                    }
                    Log.d(TAG, "onResponse: " + mSettingId);
                    mPresenter.getData(41, mSettingId);

                    // Needs a stored user, whose id and account go with request 17.
                    UserInfoBean user = UserDBManager.getInstance(getActivity()).getUser();

                    // Request 17 takes a value built from the first area's type and settingId.
                    if (areaBean.getData().get(0) != null) {
                        mPresenter.getData(17, areaBean.getData().get(0).getType() + areaBean.getData().get(0).getSettingId(), user.getUserId(), user.getAccount());
                    }
                } else if (respCode == 201) {
                    showShortToast("该区域暂时没有年卡");
                }
                break;
            // Keeps at most the first live item, marked as type 1, and always asks for request 359
            // afterwards, whatever the reply held.
            case 357:
                liveList.clear();
                HomeLiveBean liveBean = (HomeLiveBean) o[0];
                if (liveBean.getCode() == 200 && liveBean.getData() != null && liveBean.getData().getList().size() > 0) {
                    homeLiveRecy.setVisibility(View.VISIBLE);
                    List<HomeLiveBean.DataBean.ListBean> dataBeans = liveBean.getData().getList();
                    dataBeans.get(0).setType(1);
                    liveList.add(dataBeans.get(0));
                }
                // The 359 reply is handled with 1552 and fills a grid according to o[1].
                mPresenter.getData(359, userId, "411700");
                break;
        }
    }

    /**
     * Any failed request only stops the refresh spinner; views keep their last data.
     */
    @Override
    public void onError(String error) {
        if (homeRefresh.isRefreshing()) {
            homeRefresh.setRefreshing(false);
        }
    }

    /**
     * Two login checks are used: checkIsLogin returns a flag and the code opens LoginActivity
     * itself, while checkIsLoginAndJump handles the not-logged-in case on its own.
     */
    @OnClick({R.id.h5_720, R.id.home_back_iv, R.id.more_tv, R.id.h5_photo, R.id.h5_video, R.id.home_add_btn, R.id.home_robot_btn, R.id.ly_serch, R.id.rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.home_back_iv:
                getActivity().finish();
                break;
            case R.id.more_tv:
                ActivityUtils.jumpToActivity(getContext(), CardBagActivity.class, null);
                break;
            case R.id.home_robot_btn:
                if (AppUtils.checkIsLogin()) {
                    ActivityUtils.jumpToActivity(getContext(), SettingsReportActivity.class, null);
                } else {
                    ActivityUtils.jumpToActivity(getContext(), LoginActivity.class, null);
                }
                break;
            case R.id.home_add_btn:
                if (AppUtils.checkIsLogin()) {
                    ActivityUtils.jumpToActivity(getContext(), SettingsReportActivity.class, null);
                } else {
                    ActivityUtils.jumpToActivity(getContext(), LoginActivity.class, null);
                }
                break;
            case R.id.ly_serch:
                if (AppUtils.checkIsLogin()) {
                    ActivityUtils.jumpToActivity(getContext(), CompanyListActivity.class,
                            null);
                } else {
                    ActivityUtils.jumpToActivity(getContext(), LoginActivity.class, null);
                }
                break;
            case R.id.h5_720:
                if (AppUtils.getInstance().checkIsLoginAndJump()) {
                    Intent intent = new Intent(getContext(), TravelWebActivity.class);
                    // Each web entry joins a host from HostConfig with the region code 411700 and
                    // opens it in TravelWebActivity with status 2.
                    intent.putExtra("webUrl", HostConfig.getInstance().getHost("CITY_CARD_ICON_720") + "411700");
                    intent.putExtra("status", 2);
                    startActivity(intent);
                }
                break;
            case R.id.h5_photo:
                if (AppUtils.getInstance().checkIsLoginAndJump()) {
                    Intent intent = new Intent(getContext(), TravelWebActivity.class);
                    intent.putExtra("webUrl", HostConfig.getInstance().getHost("CITY_CARD_ICON_PHOTO") + "411700");
                    intent.putExtra("status", 2);
                    startActivity(intent);
                }
                break;
            case R.id.h5_video:
                if (AppUtils.getInstance().checkIsLoginAndJump()) {
                    Intent intent = new Intent(getContext(), TravelWebActivity.class);
                    intent.putExtra("webUrl", HostConfig.getInstance().getHost("CITY_CARD_ICON_VIDEO") + "411700");
                    intent.putExtra("status", 2);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds the location client once; later calls do nothing, and startLocation is called by
     * onGranted, not here.
     */
    private void initLocation() {
        if (mLocationClient == null) {
            AMapLocationClient.updatePrivacyShow(getActivity(), true, true);
            AMapLocationClient.updatePrivacyAgree(getActivity(), true);
            try {
                mLocationClient = new AMapLocationClient(getActivity());
            } catch (Exception e) {
                e.printStackTrace();
            }
            AMapLocationClientOption option = new AMapLocationClientOption();
            // 设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // One-shot mode delivers a single result per startLocation call.
            option.setOnceLocation(true);
            mLocationClient.setLocationOption(option);
            mLocationClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation aMapLocation) {
                    if (aMapLocation != null) {
                        // Error code 0 means a usable fix; any other code shows the failure text
                        // in the city label.
                        if (aMapLocation.getErrorCode() == 0) {
                            String AdCode = aMapLocation.getAdCode();
                            String location = StringUtils.extractLocation(aMapLocation.getCity(), aMapLocation.getDistrict());
                            // An administrative code containing "41" keeps the located city; any
                            // other code stores the default city and code 411700 instead.
                            if (AdCode.contains("41")) {
                                // The check looks for "41" anywhere in the code, so 411702 keeps
                                // its city while 110105 stores the default; the label still shows
                                // the located place either way.
                                SpAllUtil.setParam("picked_city", location);
                                SpAllUtil.setParam("picked_city_code", AdCode);
                            } else {
                                SpAllUtil.setParam("picked_city", "驻马店");
                                SpAllUtil.setParam("picked_city_code", "411700");
                            }

                            homeCity.setText(location);
                            // Refetches with the new preferences after every successful fix.
                            httpPost();
                        } else {
                            homeCity.setText("定位失败");
                        }

                    }
                }
            });
        }
    }

    /**
     * Handles only REQUEST_CITY with RESULT_OK; other codes and cancelled picks change nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        LogUtil.d(TAG, "onActivityResult: " + requestCode + "---" + resultCode);
        if (requestCode == REQUEST_CITY) {
            if (resultCode == Activity.RESULT_OK) {
                String mCity = intent.getStringExtra("picked_city");
                String adCode = intent.getStringExtra("picked_city_code");
                // The weather request always uses the fixed default city name, not the picked one.
                mPresenter.getData(1543, "驻马店");
                homeCity.setText(mCity);
                // Uses the same "41" check as the location path: a matching code keeps the picked
                // city, anything else stores the default pair.
                if (adCode.contains("41")) {
                    SpAllUtil.setParam("picked_city", mCity);
                    SpAllUtil.setParam("picked_city_code", adCode);
                } else {
                    SpAllUtil.setParam("picked_city", "驻马店");
                    SpAllUtil.setParam("picked_city_code", "411700");
                }
                LogUtil.d(TAG, "--choice-city: " + mCity);
                LogUtil.d(TAG, "--choice-adcode : " + adCode);
                httpPost();
            }
        }
    }

    @Override
    public void onGranted() {
        // Once the permissions are granted the client is created (first time only) and asked for a
        // fix.
        initLocation();
        mLocationClient.startLocation();
    }

    @Override
    public void onDenied(List<String> deniedList) {
        Toast.makeText(getActivity(), "权限被禁用，请到设置里打开", Toast.LENGTH_SHORT).show();
    }

    /**
     * Opens a live item's pull URL in WebViewActivity after the login check, titled with a fixed
     * fallback when the title is null; an empty URL shows a retry toast.
     */
    BaseQuickAdapter.OnItemClickListener listenerLive = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            HomeLiveBean.DataBean.ListBean bean = (HomeLiveBean.DataBean.ListBean) adapter.getData().get(position);
            if (AppUtils.getInstance().checkIsLoginAndJump()) {
                if (!TextUtils.isEmpty(bean.getPullRtmpUrl())) {
                    Intent intent = new Intent(getContext(), WebViewActivity.class);
                    intent.putExtra("url", bean.getPullRtmpUrl());
                    intent.putExtra("title", bean.getTitle() == null ? "视频直播" : bean.getTitle());
                    startActivity(intent);
                } else {
                    showShortToast("无法获取详细视频数据，请稍后重试");
                }
            }
        }
    };

    /**
     * Default tab titles, replaced when a 516 reply builds the news tabs.
     */
    String[] tabs = {"热门服务", "专题服务"};
}
