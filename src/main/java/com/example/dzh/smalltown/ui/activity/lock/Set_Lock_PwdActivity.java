/*
 * Reads a new door-lock password from the boxes of a VerificationCodeView and submits it in two
 * chained server calls. onClick joins the boxes' text into pwd. If the result has at least six
 * characters, getToken fetches an access token, and its success callback encrypts pwd with part of
 * that token and posts it for the homeId that came with the starting intent. The activity closes
 * only when that second call succeeds. Any error shows a toast and leaves the screen open for
 * another try. The user preferences and the intent, set in initData, are read by both requests.
 */
package com.example.dzh.smalltown.ui.activity.lock;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.dzh.smalltown.R;
import com.example.dzh.smalltown.base.BaseActivity;
import com.example.dzh.smalltown.config.Urls;
import com.example.dzh.smalltown.entity.PublicBean;
import com.example.dzh.smalltown.model.net.HttpFactory;
import com.example.dzh.smalltown.model.net.callback.NetWorkCallBack;
import com.example.dzh.smalltown.utils.MD5Util;
import com.example.dzh.smalltown.utils.SpUtils;
import com.example.dzh.smalltown.utils.ToastUtil;
import com.example.dzh.smalltown.view.VerificationCodeView;

import java.util.HashMap;
import java.util.Map;

public class Set_Lock_PwdActivity extends BaseActivity {

    @BindView(R.id.return_set_pwd)
    ImageView returnSetPwd;
    @BindView(R.id.comfirt_set_pwd)
    TextView comfirtSetPwd;
    @BindView(R.id.edit_set_pwd)
    VerificationCodeView editSetPwd;
    /**
     * The "user" preferences supply the id and token sent with both requests.
     */
    private SharedPreferences user;
    /**
     * Rebuilt on every confirm click, so text from an earlier attempt never carries over.
     */
    private StringBuffer stringBuffer;
    private Intent intent;
    /**
     * Holds the data of the token response. It is sent as-is, and its first 16 characters are
     * passed to the encryption call.
     */
    private String successToken;
    /**
     * Starts empty and is set by the confirm branch just before getToken, so the callbacks read
     * the digits of the latest attempt.
     */
    String pwd="";

    @Override
    protected void initData() {
        user= SpUtils.getSp(this,"user");
        intent = getIntent();

    }
    /**
     * Runs the first request. The second request is nested inside its success branch so it only
     * starts once a token is in hand.
     */
    public void getToken(){
        Map<String,String> map=new HashMap<>();
        map.put("userId",user.getString("id",""));
        map.put("auth",user.getString("token",""));
        HttpFactory.createOK().post(Urls.GET_ACCESSTOKEN, map, new NetWorkCallBack<PublicBean>() {
            public String successPwd;

            @Override
            public void onSuccess(PublicBean publicBean) {
                // Only this code makes the token usable. Any other code shows the server's message
                // and stops here.
                if (publicBean.getCode().equals("00000")){
                    successToken = (String) publicBean.getData();
                    // A token shorter than 16 characters makes substring throw inside this try.
                    // The exception is printed and successPwd keeps its earlier value, null on
                    // first use, while the request below still goes out.
                    try {
                            // Encrypts pwd with MD5Util.aes128Ecb, passing the first 16 characters
                            // of the token and a fixed 16-character string.
                            successPwd = MD5Util.aes128Ecb(Set_Lock_PwdActivity.this, pwd, successToken.substring(0, 16), "0123456789ABCDEF");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Map<String,String> params=new HashMap<>();
                        params.put("userId",user.getString("id",""));
                        params.put("auth",user.getString("token",""));
                        // getStringExtra returns null when the intent has no homeId, and HashMap
                        // accepts that null value.
                        params.put("homeId",intent.getStringExtra("homeId"));
                        params.put("password",successPwd);
                        params.put("accessToken",successToken);
                    HttpFactory.createOK().post(Urls.RESETDOOR_PWD, params, new NetWorkCallBack<PublicBean>() {
                        @Override
                        public void onSuccess(PublicBean bean) {
                            // Success is judged against the R.string.success_code resource. Only
                            // then does the screen close, and any other code shows the server's
                            // message.
                            if (bean.getCode().equals(getString(R.string.success_code))){
                                ToastUtil.showMessage(Set_Lock_PwdActivity.this,"提交成功");
                                finish();
                            }else{
                                ToastUtil.showMessage(Set_Lock_PwdActivity.this,bean.getMsg());
                            }
                        }

                        // An error on the submit call shows the generic error text and keeps the
                        // entered digits for another try.
                        @Override
                        public void onError(int errorCode, String errorMsg) {
                            ToastUtil.showMessage(Set_Lock_PwdActivity.this,getString(R.string.error));

                        }

                        @Override
                        public void onFail(String netOff) {
                            ToastUtil.showMessage(Set_Lock_PwdActivity.this,getString(R.string.error));

                        }
                    });
                }
                else{
                    ToastUtil.showMessage(Set_Lock_PwdActivity.this,publicBean.getMsg());
                }
            }

            // Failures of the token request also stop the chain before any password is sent.
            @Override
            public void onError(int errorCode, String errorMsg) {
                ToastUtil.showMessage(Set_Lock_PwdActivity.this,getString(R.string.error));

            }

            @Override
            public void onFail(String netOff) {
                ToastUtil.showMessage(Set_Lock_PwdActivity.this,getString(R.string.error));

            }
        });
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set__lock__pwd;
    }

    @OnClick({R.id.return_set_pwd, R.id.comfirt_set_pwd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.return_set_pwd:
                finish();
                break;
            case R.id.comfirt_set_pwd:
                // Casts every child of editSetPwd to EditText, so the view must contain only
                // EditText children.
                int childCount = editSetPwd.getChildCount();
                stringBuffer = new StringBuffer();
                // The boxes are joined in child order. For example, six boxes holding 1, 2, 3, 4,
                // 5, 6 give "123456".
                for (int i = 0; i < childCount; i++) {
                    EditText editText = (EditText) editSetPwd.getChildAt(i);
                    stringBuffer.append(editText.getText());
                }
                pwd = stringBuffer.toString();
                // Empty boxes add nothing, so four filled boxes out of six give length 4 and show
                // the prompt instead of calling getToken.
                if (stringBuffer.toString().length()>=6){
                    getToken();
                }else{
                    ToastUtil.showMessage(this,"请输入密码");
                }
                break;
        }
    }
}
