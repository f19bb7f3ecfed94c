/*
 * Shows the app's agreement prompts, which report the user's choice as 1 or 0 through a listener.
 * Also builds a plain-text share sheet from a map of loosely typed values.
 */
package com.solvero.zhumadian.local_utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import java.util.Map;

public class DialogUtil {

    /**
     * type 1: the user agreed; 0: the user refused.
     */
    public interface SetOnPrivacyAgreementListener {
        void getPrivacyAgreement(int type);
    }

    public static void showPrivacyAgreementDialog(Activity activity, SetOnPrivacyAgreementListener listener) {
        showAgreement(activity, "用户协议与隐私政策",
                "欢迎使用！使用前请阅读并同意《用户协议》和《隐私政策》，我们将按其约定处理您的个人信息。", listener);
    }

    public static void showPrivacyAgreementTwoDialog(Activity activity, SetOnPrivacyAgreementListener listener) {
        showAgreement(activity, "温馨提示",
                "为提供本地天气、资讯和附近服务，我们需要获取您的位置信息。不同意将无法使用本应用。", listener);
    }

    /**
     * Not cancelable, so back or an outside tap does not close it; the two buttons are the way
     * out, and each reports its own value to the listener.
     */
    private static void showAgreement(Activity activity, String title, String message, SetOnPrivacyAgreementListener listener) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("同意", (dialog, which) -> listener.getPrivacyAgreement(1))
                .setNegativeButton("不同意", (dialog, which) -> listener.getPrivacyAgreement(0))
                .show();
    }

    /**
     * Offers the system share sheet for map's "title", "des" and "addressUrl", started from
     * map's "activity".
     */
    public static void shareDialog(Map<String, Object> map) {
        // The map's values are cast, so a wrongly typed entry throws here, and a missing
        // "activity" throws at startActivity.
        Activity activity = (Activity) map.get("activity");
        String title = (String) map.get("title");
        String des = (String) map.get("des");
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, title);
        // The text is the description, a newline, then the address. A null description drops both
        // the description and the newline; for example, des "Park" and addressUrl "u" give
        // "Park\nu".
        send.putExtra(Intent.EXTRA_TEXT, (des == null ? "" : des + "\n") + map.get("addressUrl"));
        // The chooser is titled with the same title used as the subject.
        activity.startActivity(Intent.createChooser(send, title));
    }
}
