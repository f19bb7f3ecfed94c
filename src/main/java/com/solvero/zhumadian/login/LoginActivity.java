/*
 * Rejects a blank account or password with a toast. Otherwise it posts them as a JSON body to the
 * user service's login call, with the activity as its own ResultCallBack. A code-200 answer with
 * data is saved through UserDBManager, whose stored user id AppUtils.checkIsLogin reads, and the
 * screen closes. Any other answer, or a network error, shows its message in a toast.
 */
package com.solvero.zhumadian.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.solvero.zhumadian.R;
import com.solvero.zhumadian.base.ResultCallBack;
import com.solvero.zhumadian.base.db.UserDBManager;
import com.solvero.zhumadian.local_utils.NetManagerUtil;
import com.solvero.zhumadian.tourism.bean.LoginBean;
import com.solvero.zhumadian.tourism.util.RequestParams;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Signs a user in with account and password; on success the user's row is stored and the screen closes.
 */
public class LoginActivity extends AppCompatActivity implements ResultCallBack {
    /**
     * Passed to executeNetWork and echoed back; the callbacks here don't check it, since login is
     * the only request this screen makes.
     */
    private static final int FLAG_LOGIN = 1;
    private EditText accountEt;
    private EditText passwordEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        accountEt = findViewById(R.id.login_account);
        passwordEt = findViewById(R.id.login_password);
        findViewById(R.id.login_btn).setOnClickListener(v -> login());
    }

    private void login() {
        // The account is trimmed, but the password is sent exactly as typed, so leading or
        // trailing spaces in it count.
        String account = accountEt.getText().toString().trim();
        String password = passwordEt.getText().toString();
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
            Toast.makeText(this, "请输入账号和密码", Toast.LENGTH_SHORT).show();
            return;
        }
        // The body is Gson's JSON of the RequestParams map after account and password are appended
        // to it.
        String json = new Gson().toJson(RequestParams.buildParams(false).append("account", account).append("password", password).getParams());
        NetManagerUtil net = NetManagerUtil.getNetManager();
        // The type -1000 is not read back here. The answer comes back through onSuccess or onError
        // below.
        net.executeNetWork(net.getUserService("登录").login(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json)), this, FLAG_LOGIN, -1000);
    }

    @Override
    public void onSuccess(Object bean, int flag, int type) {
        // A failed sign-in still arrives here as a parsed bean with a non-200 code, which is why
        // the check below is needed.
        LoginBean login = (LoginBean) bean;
        runOnUiThread(() -> {
            if (login.getCode() == 200 && login.getData() != null) {
                // A non-zero stored user id is what AppUtils.checkIsLogin treats as signed in, and
                // CloudDataProxy.getToken reads the stored token.
                UserDBManager.getInstance(this).saveUser(login.getData().getUserId(), login.getData().getAccount(), login.getData().getToken());
                finish();
            } else {
                Toast.makeText(this, login.getMsg(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onError(String message, int flag) {
        runOnUiThread(() -> Toast.makeText(this, message, Toast.LENGTH_SHORT).show());
    }
}
