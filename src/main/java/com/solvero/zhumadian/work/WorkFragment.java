/*
 * Builds the work tab screen: a header sized from the status bar and screen width, a four-column
 * icon grid filled from a network reply, a tab pager holding one news fragment, and fixed buttons
 * that open native activities or web pages. initView sizes the header, wires the grid and asks the
 * presenter for icons with request code 1552. onResponse takes that reply, fills the grid and
 * attaches the pager. initListener fades the toolbar colour in as the app bar collapses. Icon taps
 * and several buttons go through the login check in AppUtils first.
 */
package com.solvero.zhumadian.work;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solvero.zhumadian.EmptyViewActivity;
import com.solvero.zhumadian.R;
import com.solvero.zhumadian.WebViewActivity;
import com.solvero.zhumadian.base.Constant;
import com.solvero.zhumadian.base.MVPFragment;
import com.solvero.zhumadian.base.NetPresenter;
import com.solvero.zhumadian.base.db.UserDBManager;
import com.solvero.zhumadian.home.adapter.LifeTwoRecyAdapter;
import com.solvero.zhumadian.home.fragment.HomeInformationFragment;
import com.solvero.zhumadian.local_utils.AppUtils;
import com.solvero.zhumadian.local_utils.StatusBarManager;
import com.solvero.zhumadian.local_utils.bzz.Utils;
import com.solvero.zhumadian.login.LoginActivity;
import com.solvero.zhumadian.tourism.SpUtil;
import com.solvero.zhumadian.tourism.bean.IconMainBean;
import com.solvero.zhumadian.tourism.util.IconJumpUtils;
import com.solvero.zhumadian.tourism.util.SlidingTabLayout;
import com.solvero.zhumadian.work.model.WorkModel;
import com.solvero.zhumadian.work.ui.BabyActivity;
import com.solvero.zhumadian.work.ui.BuyCarActivity;
import com.solvero.zhumadian.work.ui.BuyHouseActivity;
import com.solvero.zhumadian.work.ui.FindWorkActivity;
import com.solvero.zhumadian.work.ui.LawExamActivity;
import com.solvero.zhumadian.work.ui.MarryActivity;
import com.solvero.zhumadian.work.ui.OldActivity;
import com.solvero.zhumadian.work.ui.SchoolActivity;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;

public class WorkFragment extends MVPFragment<NetPresenter, WorkModel> {


    private long userId;
    private LifeTwoRecyAdapter oneAdapter;
    /**
     * Fallback city code, used when nothing is stored under "picked_city_code".
     */
    private String cityCode = "650100";
    /**
     * Tab titles; onResponse uses only the first one, as the title of the single news fragment.
     */
    String[] tabs = {"服务专项","专题服务"};

    @BindView(R.id.work_theme_lin)
    LinearLayout workThemeLin;

    @BindView(R.id.work_one_recy)
    RecyclerView work_one_recy;

    @BindView(R.id.work_header_rl)
    RelativeLayout workHeaderRl;

    @BindView(R.id.work_appbar)
    AppBarLayout workAppbar;

    @BindView(R.id.home_news_tab)
    SlidingTabLayout homeNewsTab;

    @BindView(R.id.home_news_pager)
    ViewPager homeNewsPager;

    @BindView(R.id.work_toolbar)
    LinearLayout workToolbar;

    /**
     * Grid taps cast each item to IconMainBean.DataBean, so the adapter must hold only that type.
     * Nothing happens unless the login check passes. Type 0 opens the item's url in
     * WebViewActivity, but only when the url is non-empty. Type 1 routes by sign, but only when
     * the id is non-zero. Any other type is ignored.
     */
    BaseQuickAdapter.OnItemClickListener listener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            IconMainBean.DataBean dataBean = (IconMainBean.DataBean) adapter.getData().get(position);
            if(AppUtils.getInstance().checkIsLoginAndJump()) {
                if (dataBean.getType() == 0) {//外链h5
                    if (!TextUtils.isEmpty(dataBean.getUrl())) {
                        Intent intent = new Intent(getContext(), WebViewActivity.class);
                        intent.putExtra("url", dataBean.getUrl());
                        intent.putExtra("title", dataBean.getIconName());
                        startActivity(intent);
                    }
                } else if (dataBean.getType() == 1) {//本地模块
                    if (dataBean.getId() != 0) {
                        int sign = dataBean.getSign();
                        jumpRoute(sign);
                    }
                }
            }
        }
    };

    @Override
    protected void initView() {
        super.initView();
        // Pads the toolbar so its content sits below the status bar.
        StatusBarManager.setPaddingSmart(getContext(), workToolbar);
        // Sizes the header and theme panel before the grid is filled, so the layout does not jump
        // when data arrives.
        initParams();
        userId = UserDBManager.getInstance(getContext()).getUser().getUserId();
        work_one_recy.setLayoutManager(new GridLayoutManager(getContext(),4));
        oneAdapter = new LifeTwoRecyAdapter(getContext());
        work_one_recy.setAdapter(oneAdapter);
        oneAdapter.setOnItemClickListener(listener);
        // The cast assumes the stored value is a String; the field default applies when nothing
        // has been stored yet.
        String pickedCityCode = (String) SpUtil.getParam("picked_city_code", cityCode);
        // Request code 1552 must match the check in onResponse, and the picked city code is passed
        // fifth. onResponse fills the grid only when obj[1] equals 1.
        mPresenter.getData(1552,3,45,1,pickedCityCode,1);
    }

    /**
     * Delegates local-module routing to IconJumpUtils, keyed by the icon's sign.
     */
    public void jumpRoute(int sign) {
        IconJumpUtils.getInstance().iconJump(getContext(), sign);
    }

    /**
     * Opens WebViewActivity with url, title and isSee extras; every caller in this class passes
     * false for isSee.
     */
    public void getOnIntent(String url,String title,boolean isSee) {
        Intent intent = new Intent(getContext(), WebViewActivity.class);
        intent.putExtra("url",url);
        intent.putExtra("title",title);
        intent.putExtra("isSee",isSee);
        startActivity(intent);
    }

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_work;
    }

    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    protected void initListener() {
        super.initListener();
        // verticalOffset runs from 0 when fully expanded down to minus the total scroll range when
        // fully collapsed, so its absolute value is the distance collapsed.
        workAppbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                int totalScrollRange = appBarLayout.getTotalScrollRange();
                int collapsedDistance = Math.abs(verticalOffset);

                // Alpha grows linearly with collapse. For example, a range of 400 and an offset of
                // -100 give 100/400*255 = 63, and full collapse gives 255. With a range of 0, 0/0f
                // is NaN and the int cast yields 0, so the toolbar stays transparent.
                int drawAlpha = (int) ((collapsedDistance / (float) totalScrollRange) * 255);

                if (collapsedDistance > totalScrollRange) {//滑动到了顶部
                    workToolbar.setBackgroundColor(Color.argb(drawAlpha, 128, 137, 255));
                } else {
                    workToolbar.setBackgroundColor(Color.argb(drawAlpha, 128, 137, 255));
                }
            }
        });
    }

    /**
     * ButterKnife routes clicks on every id listed here to getOnClick.
     */
    @OnClick({R.id.shen_ban, R.id.online_office, R.id.work_module_buy_car, R.id.work_theme_lin, R.id.work_module_old,
            R.id.work_module_marry, R.id.work_module_baby, R.id.work_moudle_school, R.id.work_module_buy_house, R.id.good_bad_iv, R.id.solicitation_survey_iv,
            R.id.online_talk_iv, R.id.give_mayor_iv, R.id.work_module_law, R.id.work_module_find_work})
    public void getOnClick(View view) {
        // Native modules open their activity directly. Web entries go through getOnIntent with a
        // page address from Constant. Entries that need an account run the login check first and
        // open LoginActivity when it fails.
        switch (view.getId()) {
            case R.id.work_module_law://法律专栏页面
                startActivity(new Intent(getContext(),LawExamActivity.class));
                break;
            case R.id.work_module_find_work://求职招聘
                startActivity(new Intent(getContext(),FindWorkActivity.class));
                break;
            case R.id.shen_ban:
                getOnIntent(Constant.string_shen_ban,"无感申办",false);
                break;
            case R.id.work_moudle_school:
                startActivity(new Intent(getContext(),SchoolActivity.class));
                break;
            case R.id.online_office:
                getOnIntent(Constant.string_online_office,"在线秒办",false);
                break;
            // The theme panel and good_bad_iv open the same page with the same title.
            case R.id.work_theme_lin:
                if (AppUtils.getInstance().checkIsLoginAndJump()){
                    getOnIntent(Constant.string_good_bad,"好差评",false);
                }else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.work_module_buy_car:
                startActivity(new Intent(getContext(),BuyCarActivity.class));
                break;
            case R.id.work_module_old:
                startActivity(new Intent(getContext(),OldActivity.class));
                break;
            case R.id.work_module_marry:
                startActivity(new Intent(getContext(),MarryActivity.class));
                break;
            case R.id.work_module_baby:
                startActivity(new Intent(getContext(),BabyActivity.class));
                break;
            case R.id.work_module_buy_house:
                startActivity(new Intent(getContext(),BuyHouseActivity.class));
                break;
            case R.id.good_bad_iv:
                if (AppUtils.getInstance().checkIsLoginAndJump()){
                    getOnIntent(Constant.string_good_bad,"好差评",false);
                }else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.solicitation_survey_iv:
                if (AppUtils.getInstance().checkIsLoginAndJump()){
                    getOnIntent(Constant.string_solicitation_survey,"征集调查",false);
                }else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.online_talk_iv:
                if (AppUtils.getInstance().checkIsLoginAndJump()){
                    getOnIntent(Constant.string_online_talk,"在线访谈",false);
                }else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.give_mayor_iv:
                if (AppUtils.getInstance().checkIsLoginAndJump()){
                    getOnIntent(Constant.string_give_mayor,"给市长写信",false);
                }else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            default:
                if (AppUtils.getInstance().checkIsLoginAndJump()){
                    EmptyViewActivity.startEmpty(getContext(), R.mipmap.empty_default_cion,"暂无数据","");
                }else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
        }
    }


    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating. For example, 170dp at density 3
     * gives 510.5, which becomes 510, and 30dp at density 2.75 gives 83.
     */
    protected int dp2px(float dpValue) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Header height is the status bar height plus 170dp; for example, 72px plus 510px gives 582px
     * at density 3. The theme panel is the screen width minus 30dp, with half that as its height;
     * for example, 1080 - 90 = 990 wide and 495 high. The casts require both views to sit inside
     * LinearLayouts.
     */
    public void initParams() {
        //给头部轮播和header布局的跟布局高度进行赋值
        LinearLayout.LayoutParams headerParams = (LinearLayout.LayoutParams) workHeaderRl.getLayoutParams();
        int statusBarHeight = StatusBarManager.getStatusBarHeight(getContext());
        headerParams.height = (statusBarHeight + dp2px(170f));
        workHeaderRl.setLayoutParams(headerParams);

        LinearLayout.LayoutParams themeParams = (LinearLayout.LayoutParams) workThemeLin.getLayoutParams();
        themeParams.width = Utils.getScreenWidth(getContext()) - dp2px(30);
        themeParams.height = themeParams.width / 2;
        workThemeLin.setLayoutParams(themeParams);
    }

    @Override
    protected WorkModel initModel() {
        return new WorkModel();
    }


    @Override
    public void onResponse(int what, Object[] obj) {
        // Only replies for request code 1552 are handled; any other code is ignored.
        if (what == 1552) {
            // obj[0] must be an IconMainBean and obj[1] a boxed int, or these casts throw.
            int type = (int) obj[1];
            IconMainBean iconMainBean = (IconMainBean) obj[0];
            // The grid is replaced only when the code is 200, the data is non-null, the type is 1
            // and the list is non-empty. In every other case the previous grid content stays.
            if (iconMainBean.getCode() == 200 && iconMainBean.getData() != null) {
                if (type == 1) {
                    //设置数据
                    if (iconMainBean.getData().size() > 0) {
                        oneAdapter.replaceData(iconMainBean.getData());
                    }
                }
            }
            // The pager is rebuilt on every 1552 reply, whether or not the icon data was valid, so
            // a fresh news fragment is created each time.
            ArrayList<Fragment> fragments = new ArrayList<>();
            fragments.add(HomeInformationFragment.newInstance(tabs[0],"0",1));               //新闻资讯页面
            homeNewsTab.setViewPager(homeNewsPager,tabs,getChildFragmentManager(), fragments);
        }
    }

    /**
     * Errors are swallowed, so a failed request leaves the grid and pager as they were.
     */
    @Override
    public void onError(String error) {

    }


}
