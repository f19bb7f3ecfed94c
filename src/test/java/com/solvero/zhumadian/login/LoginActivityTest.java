package com.solvero.zhumadian.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.solvero.zhumadian.AppTestBase;
import com.solvero.zhumadian.R;
import com.solvero.zhumadian.WebViewActivity;
import com.solvero.zhumadian.base.db.UserDBManager;
import com.solvero.zhumadian.base.db.UserInfoBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * A signed-out icon tap opens the sign-in; a known account and password store the user, and the tap then opens its page.
 */
public class LoginActivityTest extends AppTestBase {

    private static void submit(LoginActivity login, String account, String password) {
        ((EditText) login.findViewById(R.id.login_account)).setText(account);
        ((EditText) login.findViewById(R.id.login_password)).setText(password);
        login.findViewById(R.id.login_btn).performClick();
        idle();
    }

    @Test
    public void signInStoresTheUserAndOpensTheIcon() {
        startApp();
        waitFor(() -> count(activity.findViewById(R.id.home_two_recy)) > 0);
        clickItem(activity.findViewById(R.id.home_two_recy), 0);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, assertStarted(LoginActivity.class)).setup().get();

        submit(login, "", "zmd123456");
        assertTrue(ShadowToast.showedToast("请输入账号和密码"));
        assertFalse(login.isFinishing());

        submit(login, "13838383838", "wrong");
        waitFor(() -> ShadowToast.showedToast("账号或密码错误"));
        assertEquals(0, UserDBManager.getInstance(login).getUser().getUserId());
        assertFalse(login.isFinishing());

        submit(login, "13838383838", "zmd123456");
        waitFor(login::isFinishing);
        UserInfoBean user = UserDBManager.getInstance(login).getUser();
        assertEquals(11010000012819L, user.getUserId());
        assertEquals("tk-11010000012819", user.getToken());

        clickItem(activity.findViewById(R.id.home_two_recy), 0);
        assertEquals("社保查询", assertStarted(WebViewActivity.class).getStringExtra("title"));
    }
}
