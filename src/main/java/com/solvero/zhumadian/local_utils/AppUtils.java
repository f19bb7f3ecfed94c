package com.solvero.zhumadian.local_utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;

import com.solvero.zhumadian.WebViewActivity;
import com.solvero.zhumadian.base.BaseApplication;
import com.solvero.zhumadian.base.db.UserDBManager;
import com.solvero.zhumadian.login.LoginActivity;
import com.solvero.zhumadian.tourism.bean.BannersBean;

import java.util.Locale;

public class AppUtils {
    private static final AppUtils INSTANCE = new AppUtils();

    public static AppUtils getInstance() {
        return INSTANCE;
    }

    /**
     * A stored user id of 0 means nobody is signed in.
     */
    public static boolean checkIsLogin() {
        return UserDBManager.getInstance(BaseApplication.getAppContext()).getUser().getUserId() != 0;
    }

    /**
     * Opens the login screen when nobody is signed in; returns whether someone is.
     */
    public boolean checkIsLoginAndJump() {
        boolean login = checkIsLogin();
        if (!login) {
            ActivityUtils.jumpToActivity(BaseApplication.getAppContext(), LoginActivity.class, null);
        }
        return login;
    }

    /**
     * "驻马店市" gives "驻马店".
     */
    public String formatCityNameToWeather(String city) {
        return city != null && city.endsWith("市") ? city.substring(0, city.length() - 1) : city;
    }

    /**
     * "￥" and the price with two decimals, the ￥ at textSizeSp.
     */
    public CharSequence formatPriceHasCNY(double price, int textSizeSp) {
        return sized("￥" + keepTwoDecimalPlaces(price), 1, textSizeSp);
    }

    /**
     * The price with two decimals, all at textSizeSp.
     */
    public CharSequence formatPrice(double price, int textSizeSp) {
        String text = keepTwoDecimalPlaces(price);
        return sized(text, text.length(), textSizeSp);
    }

    private CharSequence sized(String text, int end, int textSizeSp) {
        SpannableString span = new SpannableString(text);
        span.setSpan(new AbsoluteSizeSpan(textSizeSp, true), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    public static String keepTwoDecimalPlaces(double value) {
        return String.format(Locale.US, "%.2f", value);
    }

    public String getUserId(Context context) {
        return String.valueOf(UserDBManager.getInstance(context).getUser().getUserId());
    }

    public String getAccount(Context context) {
        String account = UserDBManager.getInstance(context).getUser().getAccount();
        return account == null ? "" : account;
    }

    /**
     * Opens the banner's link in the web view; a banner without a link does nothing.
     */
    public void adBannerJumpWhere(Activity activity, BannersBean.DataBean bean) {
        if (!TextUtils.isEmpty(bean.getLinkUrl())) {
            Intent intent = new Intent(activity, WebViewActivity.class);
            intent.putExtra("url", bean.getLinkUrl());
            intent.putExtra("title", bean.getTitle());
            activity.startActivity(intent);
        }
    }
}
