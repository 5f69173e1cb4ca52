/*
 * Signs a user in with phone and password. login checks both fields, posts them to Urls.LOGIN and,
 * on the success code, writes id, token and phone into the "user" preferences that other screens
 * send as userId and auth. It then sets a JPush alias and closes the screen. Any other code,
 * server error or network failure only shows a message and keeps the screen open.
 */
package com.example.dzh.smalltown.ui.activity.login;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.example.dzh.smalltown.R;
import com.example.dzh.smalltown.base.BaseActivity;
import com.example.dzh.smalltown.config.Urls;
import com.example.dzh.smalltown.entity.LoginBean;
import com.example.dzh.smalltown.model.net.HttpFactory;
import com.example.dzh.smalltown.model.net.callback.NetWorkCallBack;
import com.example.dzh.smalltown.utils.JPushUtils;
import com.example.dzh.smalltown.utils.SpUtils;
import com.example.dzh.smalltown.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录：手机号和密码，成功后把 id、token、phone 存入 "user"
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    private EditText phone_login;
    private EditText password_login;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        // The back icon and button are kept as locals because they are needed only to attach this
        // listener.
        ImageView return_login = findViewById(R.id.return_login);
        phone_login = findViewById(R.id.phone_login);
        password_login = findViewById(R.id.password_login);
        Button button_login = findViewById(R.id.button_login);
        return_login.setOnClickListener(this);
        button_login.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.return_login:
                finish();
                break;
            case R.id.button_login:
                login();
                break;
        }
    }

    private void login() {
        String phone = phone_login.getText().toString().trim();
        String password = password_login.getText().toString().trim();
        // Both values are trimmed first, so input made only of spaces counts as empty and no
        // request is sent.
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(password)) {
            ToastUtil.showMessage(this, "请输入手机号和密码");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("password", password);
        HttpFactory.createOK().post(Urls.LOGIN, map, new NetWorkCallBack<LoginBean>() {
            @Override
            public void onSuccess(LoginBean loginBean) {
                // There is no login_error branch because this request carries no stored
                // credentials; every non-success code just shows the server message.
                if (loginBean.getCode().equals(getString(R.string.success_code))) {
                    LoginBean.DataBean data = loginBean.getData();
                    SharedPreferences.Editor edit = SpUtils.getSp(LoginActivity.this, "user").edit();
                    edit.putString("id", data.getId());
                    edit.putString("token", data.getToken());
                    edit.putString("phone", data.getPhone());
                    // apply updates the in-memory preferences at once and writes to disk in the
                    // background, so screens read after finish see the new id and token.
                    edit.apply();
                    // The push alias is the user id just stored.
                    JPushUtils.setAlias(LoginActivity.this, data.getId());
                    ToastUtil.showMessage(LoginActivity.this, "登录成功");
                    finish();
                } else {
                    ToastUtil.showMessage(LoginActivity.this, loginBean.getMsg());
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                ToastUtil.showMessage(LoginActivity.this, getString(R.string.error_service));
            }

            @Override
            public void onFail(String netOff) {
                ToastUtil.showMessage(LoginActivity.this, getString(R.string.error));
            }
        });
    }
}
