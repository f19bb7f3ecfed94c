/*
 * Drives the home page of MainActivity against the stub backend, with the map location client
 * replaced by a shadow that counts starts and exposes its listener. Most tests use home(), which
 * starts the app past the privacy dialogs and waits until both icon lists are filled before
 * returning page 0. Other tests call the fragment's onResponse or onActivityResult directly with
 * hand-built data to reach specific branches. They then check what shows on screen, what is stored
 * in SpUtil and which screen starts next.
 */
package com.solvero.zhumadian.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.amap.api.location.AMapLocation;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.solvero.zhumadian.AppTestBase;
import com.solvero.zhumadian.MainActivity;
import com.solvero.zhumadian.R;
import com.solvero.zhumadian.WebViewActivity;
import com.solvero.zhumadian.EmptyViewActivity;
import com.solvero.zhumadian.config.HostConfig;
import com.solvero.zhumadian.home.activity.IntelligentServiceActivity;
import com.solvero.zhumadian.local_utils.CheckPermissionsUtils;
import com.solvero.zhumadian.login.LoginActivity;
import com.solvero.zhumadian.my.SettingsReportActivity;
import com.solvero.zhumadian.tourism.CompanyListActivity;
import com.solvero.zhumadian.tourism.Coupon_CodeActivity;
import com.solvero.zhumadian.tourism.SceneDetailActivity;
import com.solvero.zhumadian.tourism.SpUtil;
import com.solvero.zhumadian.tourism.TravelWebActivity;
import com.solvero.zhumadian.tourism.bean.UnboundedCardPackageBean;
import com.solvero.zhumadian.tourism.bean.WeatherBean;
import com.solvero.zhumadian.tourism.cardbag.CardBagActivity;
import com.solvero.zhumadian.work.ui.SchoolActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;

/**
 * instrumentedPackages makes Robolectric instrument the map library's classes so the shadow can
 * replace its client.
 */
@Config(shadows = ShadowAMapLocationClient.class, instrumentedPackages = "com.amap.api.location")
public class HomeFragmentTest extends AppTestBase {

    /**
     * Waits until both the theme list and the icon list hold items, so each test starts from a
     * loaded page.
     */
    private HomeFragment home() {
        startApp();
        waitFor(() -> count(activity.findViewById(R.id.home_theme_recy)) > 0
                && count(activity.findViewById(R.id.home_two_recy)) > 0);
        return page(0);
    }

    private RecyclerView recycler(int id) {
        return activity.findViewById(id);
    }

    /**
     * Presses the positive button of the newest dialog, then drains the looper so the next dialog
     * or load can begin.
     */
    private static void agree() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void firstStartAsksPrivacyTwiceThenLoadsAndAsksPermissions() {
        // Built without startApp, so first_in is unset and the first-start path runs.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first start shows the agreement dialog, and agreeing brings up a second notice.
        assertEquals("用户协议与隐私政策", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        agree();
        assertEquals("温馨提示", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        agree();
        // Agreeing to both dialogs stores first_in as true, which later starts check.
        assertTrue((boolean) SpUtil.getParam("first_in", false));
        assertEquals(Arrays.asList(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions));
        // Waiting for the four icons ensures the data load has finished before the permission
        // answer arrives.
        waitFor(() -> count(recycler(R.id.home_two_recy)) == 4);
        // One denial among the two permissions is enough for the disabled-permission toast, and
        // location is not started.
        activity.onRequestPermissionsResult(shadowOf(activity).getNextStartedActivityForResult().requestCode,
                CheckPermissionsUtils.getInstance().neededPermissions, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        assertTrue(ShadowToast.showedToast("权限被禁用，请到设置里打开"));
        assertEquals(0, ShadowAMapLocationClient.starts);
    }

    @Test
    public void failedRequestStopsTheSpinner() throws Exception {
        HomeFragment home = home();
        SwipeRefreshLayout refresh = activity.findViewById(R.id.home_refresh);
        refresh.setRefreshing(true);
        // Pointing WEATHER_HOST at port 9 on the local host makes the weather request fail to
        // connect, and the failure path must still stop the spinner.
        System.setProperty("WEATHER_HOST", "http://127.0.0.1:9/");
        try {
            presenter(home).getData(1543, "驻马店");
            waitFor(() -> !refresh.isRefreshing());
        } finally {
            // Cleared even when the test fails, so the override cannot reach later tests.
            System.clearProperty("WEATHER_HOST");
        }
    }

    @Test
    public void laterStartShowsNoDialogAndLoadsHomeData() {
        home();
        // With first_in already set, no dialog was ever created.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // The default icon answer has four entries and gives four columns.
        assertEquals(4, ((GridLayoutManager) recycler(R.id.home_two_recy).getLayoutManager()).getSpanCount());
        // Both the text and the icon come from the stub's weather answer.
        assertEquals("晴 26°C", text(activity.findViewById(R.id.home_weather_tv)));
        assertEquals(R.mipmap.weather_qing_icon, shadowOf(((ImageView) activity.findViewById(R.id.home_weather_iv)).getDrawable()).getCreatedFromResId());
        // The notice switcher fills only after its own answer, so it is waited for separately.
        waitFor(() -> ((android.view.ViewGroup) activity.findViewById(R.id.home_notice_switcher)).getChildCount() > 0);
        assertEquals(3, count(recycler(R.id.home_theme_recy)));
        assertEquals("数字驻马店", text(activity.findViewById(R.id.yx_tv)));
    }

    @Test
    public void weatherIconFollowsEveryName() {
        HomeFragment home = home();
        // Each of the nine names is paired by index with the icon it must produce, and a failure
        // message names the culprit.
        String[] names = {"bingbao", "lei", "shachen", "wu", "xue", "yun", "yu", "yin", "qing"};
        int[] icons = {R.mipmap.weather_bingbao_icon, R.mipmap.weather_lei_icon, R.mipmap.weather_shachen_icon, R.mipmap.weather_wu_icon,
                R.mipmap.weather_xue_icon, R.mipmap.weather_yun_icon, R.mipmap.weather_yu_icon, R.mipmap.weather_yin_icon, R.mipmap.weather_qing_icon};
        ImageView icon = activity.findViewById(R.id.home_weather_iv);
        for (int i = 0; i < names.length; i++) {
            // Calling onResponse directly with a parsed bean sends no request and changes the icon
            // at once.
            home.onResponse(1543, new Object[]{new Gson().fromJson("{code:200,data:{wea:'x',tem:'1',wea_img:'" + names[i] + "'}}", WeatherBean.class), -1000});
            assertEquals(names[i], icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void fewIconsGiveThreeColumnsAndAnAreaWithoutCardsSaysSo() throws Exception {
        HomeFragment home = home();
        // This 1552 request leads to a three-icon answer, which must drop the grid to three
        // columns.
        presenter(home).getData(1552, 3, 1, 1, "411700", 2);
        waitFor(() -> count(recycler(R.id.home_two_recy)) == 3);
        assertEquals(3, ((GridLayoutManager) recycler(R.id.home_two_recy).getLayoutManager()).getSpanCount());
        // An area with no cards must raise the toast.
        presenter(home).getData(39, "460100", "", 2);
        waitFor(() -> ShadowToast.showedToast("该区域暂时没有年卡"));
    }

    @Test
    public void pullToRefreshSendsTheRequestsAgain() throws Exception {
        home();
        android.widget.TextView weather = activity.findViewById(R.id.home_weather_tv);
        // Clearing the text first makes the wait below prove that the refresh rewrote it.
        weather.setText("");
        SwipeRefreshLayout refresh = activity.findViewById(R.id.home_refresh);
        // The refresh listener is private in SwipeRefreshLayout, so reflection calls it as a pull
        // gesture would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        waitFor(() -> "晴 26°C".equals(weather.getText().toString()));
        // The spinner must be off again once the answers arrive.
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void iconTapsNeedSignInThenOpenByType() {
        home();
        RecyclerView icons = recycler(R.id.home_two_recy);
        // With no user row, an icon tap opens the sign-in screen instead of its target.
        clickItem(icons, 0);
        assertStarted(LoginActivity.class);
        signIn(7, "13800000007");
        clickItem(icons, 0);
        // After signIn, the same icon opens the web screen with its title and an id-based link.
        Intent web = assertStarted(WebViewActivity.class);
        assertEquals("社保查询", web.getStringExtra("title"));
        assertTrue(web.getStringExtra("url").endsWith("h5/icon/?id=54"));
        clickItem(icons, 1);
        // The second icon opens nothing, so nextStarted returns null.
        assertNull(nextStarted());
        clickItem(icons, 2);
        assertStarted(SchoolActivity.class);
        clickItem(icons, 3);
        // The fourth icon ends on the empty page.
        assertStarted(EmptyViewActivity.class);
        clickItem(recycler(R.id.home_theme_recy), 1);
        // A theme tap passes the scene link under the URL key.
        assertTrue(assertStarted(SceneDetailActivity.class).getStringExtra("URL").endsWith("h5/scene/?id=1004"));
    }

    @Test
    public void cardTapOpensItsPage() {
        HomeFragment home = home();
        // A one-card answer with id 81 is fed in directly. The tap must open CARD_PAGE followed by
        // 81, the link jumpCCWujiePage builds.
        home.onResponse(1544, new Object[]{new Gson().fromJson("{code:200,data:[{id:81,cardName:'年卡'}]}", UnboundedCardPackageBean.class), -1000});
        clickItem(recycler(R.id.home_live_recy), 0);
        assertEquals(HostConfig.getInstance().getHost("CARD_PAGE") + 81, assertStarted(WebViewActivity.class).getStringExtra("url"));
    }

    @Test
    public void headerEntries() {
        home();
        click(R.id.home_robot_btn);
        assertStarted(IntelligentServiceActivity.class);
        // Before sign-in, the add button and the search bar both lead to sign-in, while the robot
        // and more entries open directly.
        click(R.id.home_add_btn);
        assertStarted(LoginActivity.class);
        click(R.id.ly_serch);
        assertStarted(LoginActivity.class);
        click(R.id.more_tv);
        assertStarted(CardBagActivity.class);
        signIn(7, "13800000007");
        // After sign-in, the same two entries reach their real screens.
        click(R.id.home_add_btn);
        assertStarted(SettingsReportActivity.class);
        click(R.id.ly_serch);
        assertStarted(CompanyListActivity.class);
        click(R.id.healthy_top);
        assertStarted(Coupon_CodeActivity.class);
        // Each entry opens the travel web screen with its host key followed by 411700, the area
        // code used when none was picked, and status 2.
        int[] ids = {R.id.h5_720, R.id.h5_photo, R.id.h5_video};
        String[] keys = {"CITY_CARD_ICON_720", "CITY_CARD_ICON_PHOTO", "CITY_CARD_ICON_VIDEO"};
        for (int i = 0; i < ids.length; i++) {
            click(ids[i]);
            Intent intent = assertStarted(TravelWebActivity.class);
            assertEquals(HostConfig.getInstance().getHost(keys[i]) + "411700", intent.getStringExtra("webUrl"));
            assertEquals(2, intent.getIntExtra("status", 0));
        }
        // The back arrow finishes the whole activity.
        click(R.id.home_back_iv);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void grantedPermissionsStartLocationAndAFixReloads() {
        // Granting both location permissions up front lets the page start location right after the
        // two dialogs.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        agree();
        agree();
        assertEquals(1, ShadowAMapLocationClient.starts);
        // A location inside the area shows the district and stores its ad code.
        ShadowAMapLocationClient.listener.onLocationChanged(fix(0, "0396", "411702", "驻马店市", "驿城区"));
        assertEquals("驿城区", text(activity.findViewById(R.id.home_city)));
        assertEquals("411702", SpUtil.getParam("picked_city_code", ""));
        // A location in another city resets the stored city and code to the default area.
        ShadowAMapLocationClient.listener.onLocationChanged(fix(0, "0898", "460106", "海口市", "龙华区"));
        assertEquals("驻马店", SpUtil.getParam("picked_city", ""));
        assertEquals("411700", SpUtil.getParam("picked_city_code", ""));
        // A non-zero error code puts the failure text on the city label.
        ShadowAMapLocationClient.listener.onLocationChanged(fix(12, "", "", "", ""));
        assertEquals("定位失败", text(activity.findViewById(R.id.home_city)));
        // The page still loads its icons despite the failed location.
        waitFor(() -> count(recycler(R.id.home_two_recy)) == 4);
    }

    /**
     * Builds a location with the given error code, codes, city and district for the shadow's
     * listener.
     */
    private static AMapLocation fix(int error, String cityCode, String adCode, String city, String district) {
        AMapLocation location = new AMapLocation("gps");
        location.setErrorCode(error);
        location.setCityCode(cityCode);
        location.setAdCode(adCode);
        location.setCity(city);
        location.setDistrict(district);
        return location;
    }

    @Test
    public void pickedCityIsShownStoredAndReloaded() {
        HomeFragment home = home();
        // A picked county inside the area is shown and its code stored.
        home.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("picked_city", "西平县").putExtra("picked_city_code", "411721"));
        assertEquals("西平县", text(activity.findViewById(R.id.home_city)));
        assertEquals("411721", SpUtil.getParam("picked_city_code", ""));
        // A pick outside the area is still shown, but the stored code falls back to 411700.
        home.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("picked_city", "郑州").putExtra("picked_city_code", "0371"));
        assertEquals("411700", SpUtil.getParam("picked_city_code", ""));
        // A cancelled pick changes nothing, so the previous label remains.
        home.onActivityResult(1, Activity.RESULT_CANCELED, null);
        assertEquals("郑州", text(activity.findViewById(R.id.home_city)));
    }

    @Test
    public void collapsingTheBarFadesTheToolbarInAndStopsRefresh() {
        home();
        AppBarLayout bar = activity.findViewById(R.id.home_appbar);
        // Collapsed without animation; the measure, the layout request and 100 ms of looper time
        // let the offset listener run.
        bar.setExpanded(false, false);
        activity.getWindow().getDecorView().measure(0, 0);
        idle();
        activity.getWindow().getDecorView().requestLayout();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        // Fully collapsed gives an opaque toolbar and disables refresh, and expanding again gives
        // a transparent toolbar with refresh enabled.
        assertEquals(255, ((ColorDrawable) activity.findViewById(R.id.home_tool_lin).getBackground()).getAlpha());
        assertFalse(activity.findViewById(R.id.home_refresh).isEnabled());
        bar.setExpanded(true, false);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        assertEquals(0, ((ColorDrawable) activity.findViewById(R.id.home_tool_lin).getBackground()).getAlpha());
        assertTrue(activity.findViewById(R.id.home_refresh).isEnabled());
    }
}
