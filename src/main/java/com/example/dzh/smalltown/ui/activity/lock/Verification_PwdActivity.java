/*
 * Checks the user's account password with the server before a lock password can be changed. The
 * trimmed input is hashed with MD5Util.md5Code and posted with the stored user id and token. On
 * the expected success code it opens Set_Lock_PwdActivity, passing on the homeId extra it
 * received, and finishes itself so Back skips this step. Any other code shows the server's
 * message. Network errors show a toast and keep the screen open.
 */
package com.example.dzh.smalltown.ui.activity.lock;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.dzh.smalltown.R;
import com.example.dzh.smalltown.base.BaseActivity;
import com.example.dzh.smalltown.config.Urls;
import com.example.dzh.smalltown.entity.PublicBean;
import com.example.dzh.smalltown.model.net.HttpFactory;
import com.example.dzh.smalltown.model.net.callback.NetWorkCallBack;
import com.example.dzh.smalltown.utils.IntentUtil;
import com.example.dzh.smalltown.utils.MD5Util;
import com.example.dzh.smalltown.utils.SpUtils;
import com.example.dzh.smalltown.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class Verification_PwdActivity extends BaseActivity {

    @BindView(R.id.return_verification_pwd)
    ImageView returnVerificationPwd;
    @BindView(R.id.edit_verification_pwd)
    EditText editVerificationPwd;
    @BindView(R.id.login_verification_pwd)
    Button loginVerificationPwd;
    /**
     * Set in initData and read in checkPwd for the id and token.
     */
    private SharedPreferences user;
    private Intent intent;

    @Override
    protected void initData() {
        user=SpUtils.getSp(this,"user");
        intent = getIntent();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_verification__pwd;
    }


    @OnClick({R.id.return_verification_pwd, R.id.login_verification_pwd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.return_verification_pwd:
                finish();
                break;
            case R.id.login_verification_pwd:
                checkPwd();
                break;
        }
    }

    private void checkPwd() {
        // Only surrounding whitespace is removed, and an empty field is still hashed and sent.
        String pwd =editVerificationPwd.getText().toString().trim();
        String md5Pwd = MD5Util.md5Code(pwd);
        Map<String,String> map=new HashMap<>();
        map.put("userId",user.getString("id",""));
        map.put("authToken",user.getString("token",""));
        map.put("userPwd",md5Pwd);
        HttpFactory.createOK().post(Urls.CHECKPWD, map, new NetWorkCallBack<PublicBean>() {
            @Override
            public void onSuccess(PublicBean publicBean) {
                // Only this code counts as verified, and every other code is reported through
                // getMsg.
                if (publicBean.getCode().equals("C1000")){
                    // The key and value arrays pair up by index, so homeId goes with the extra
                    // received from the starting intent.
                    String[] key = new String[]{"homeId"};
                    String[] value = new String[]{intent.getStringExtra("homeId")};
                    ToastUtil.showMessage(Verification_PwdActivity.this,"验证成功");
                    IntentUtil.showIntent(Verification_PwdActivity.this, Set_Lock_PwdActivity.class,key,value);
                    // Finishing after the new screen is started removes this screen from the back
                    // stack.
                    finish();
                }
                else{
                    ToastUtil.showMessage(Verification_PwdActivity.this,publicBean.getMsg());
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                ToastUtil.showMessage(Verification_PwdActivity.this,getString(R.string.error));

            }

            @Override
            public void onFail(String netOff) {
                // onFail shows error_service, while onError shows the general error text.
                ToastUtil.showMessage(Verification_PwdActivity.this,getString(R.string.error_service));

            }
        });
    }
}
