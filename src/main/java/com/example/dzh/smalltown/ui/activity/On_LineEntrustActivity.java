/*
 * Collects an owner's name, phone, community and remarks, and posts them as a form map with the
 * logged-in user's id and token to the save-entrust endpoint. initData opens the "user"
 * preferences once and prefills the phone field from them. submit later reads id and token from
 * that same object, so initData must have run before the button is pressed. The network callback
 * reports a server code, a service error or a network failure with a toast, and only a success
 * code closes the screen.
 */
package com.example.dzh.smalltown.ui.activity;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.example.dzh.smalltown.R;
import com.example.dzh.smalltown.base.BaseActivity;
import com.example.dzh.smalltown.config.Urls;
import com.example.dzh.smalltown.entity.PublicBean;
import com.example.dzh.smalltown.model.net.HttpFactory;
import com.example.dzh.smalltown.model.net.callback.NetWorkCallBack;
import com.example.dzh.smalltown.utils.SpUtils;
import com.example.dzh.smalltown.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 在线委托：业主填写姓名、电话、小区和备注提交委托
 */
public class On_LineEntrustActivity extends BaseActivity implements View.OnClickListener {

    private ImageView return_online_entrust;
    private EditText name_online_entrust;
    private EditText phone_online_entrust;
    private EditText community_online_entrust;
    private EditText remarks_online_entrust;
    private Button submit_online_entrust;
    /**
     * Set in initData and read again in submit for the id and token, so it must be assigned before
     * the submit button can be handled.
     */
    private SharedPreferences user;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_on__line_entrust;
    }

    @Override
    protected void initView() {
        return_online_entrust = (ImageView) findViewById(R.id.return_online_entrust);
        return_online_entrust.setOnClickListener(this);
        name_online_entrust = (EditText) findViewById(R.id.name_online_entrust);
        phone_online_entrust = (EditText) findViewById(R.id.phone_online_entrust);
        community_online_entrust = (EditText) findViewById(R.id.community_online_entrust);
        remarks_online_entrust = (EditText) findViewById(R.id.remarks_online_entrust);
        submit_online_entrust = (Button) findViewById(R.id.submit_online_entrust);
        submit_online_entrust.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        user = SpUtils.getSp(this, "user");
        // 电话默认填登录手机号，可以改
        phone_online_entrust.setText(user.getString("phone", ""));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.return_online_entrust:
                finish();
                break;
            case R.id.submit_online_entrust:
                submit();
                break;
        }
    }

    /**
     * 姓名、电话、小区必填，备注可空；参数名与委托列表返回的字段名相同
     */
    private void submit() {
        // Each value is trimmed, so a field holding only spaces counts as empty in the check
        // below.
        String userName = name_online_entrust.getText().toString().trim();
        String userPhoneNum = phone_online_entrust.getText().toString().trim();
        String communityName = community_online_entrust.getText().toString().trim();
        String remarks = remarks_online_entrust.getText().toString().trim();
        // Remarks is not checked and is sent as an empty string when blank.
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(userPhoneNum) || TextUtils.isEmpty(communityName)) {
            ToastUtil.showMessage(this, "请填写完整信息");
            return;
        }
        // The map is rebuilt on every tap, so each submit sends the current field values.
        Map<String, String> map = new HashMap<>();
        // Missing preference values fall back to empty strings, so the request is still sent with
        // an empty userId or auth.
        map.put("userId", user.getString("id", ""));
        map.put("auth", user.getString("token", ""));
        map.put("userName", userName);
        map.put("userPhoneNum", userPhoneNum);
        map.put("communityName", communityName);
        map.put("remarks", remarks);
        // The callback runs after the request completes; the activity stays open until a success
        // code arrives.
        HttpFactory.createOK().post(Urls.SUBMIT_SAVE_ENTRUST, map, new NetWorkCallBack<PublicBean>() {

            @Override
            public void onSuccess(PublicBean publicBean) {
                // Success is an exact match against the success_code string resource; any other
                // code shows the server's msg and leaves the form filled so the user can submit
                // again.
                if (publicBean.getCode().equals(getString(R.string.success_code))) {
                    ToastUtil.showMessage(On_LineEntrustActivity.this, getString(R.string.submit_success));
                    finish();
                } else {
                    ToastUtil.showMessage(On_LineEntrustActivity.this, publicBean.getMsg());
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // onError and onFail show different fixed messages; errorCode, errorMsg and netOff
                // are not shown to the user.
                ToastUtil.showMessage(On_LineEntrustActivity.this, getString(R.string.error_service));
            }

            @Override
            public void onFail(String netOff) {
                ToastUtil.showMessage(On_LineEntrustActivity.this, getString(R.string.error));
            }
        });
    }
}
