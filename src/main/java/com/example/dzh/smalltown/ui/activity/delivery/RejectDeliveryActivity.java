/*
 * Collects a typed reason for rejecting a delivery and posts it to the server. initView reads the
 * launching intent and the "user" preferences and wires the back and submit buttons. onClick
 * checks the trimmed text and only then calls submit_reject. That method sends userId, auth,
 * orderId and note to Urls.REFUSE_DETAILS, and every callback branch dismisses the progress dialog
 * before showing a toast. A success code also calls IntentUtil.backHome.
 */
package com.example.dzh.smalltown.ui.activity.delivery;

import android.app.ProgressDialog;
import android.content.Intent;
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
import com.example.dzh.smalltown.utils.IntentUtil;
import com.example.dzh.smalltown.utils.PublicUtils;
import com.example.dzh.smalltown.utils.SpUtils;
import com.example.dzh.smalltown.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class RejectDeliveryActivity extends BaseActivity implements View.OnClickListener {
    private ImageView return_reject_delivery;
    private EditText editText_delivery;
    private Button reject_delivery_submit;
    /**
     * Kept from initView so that submit_reject can read the "orderId" extra when the user submits,
     * after initView has returned.
     */
    private Intent intent;
    private SharedPreferences user;
    private ProgressDialog progressDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reject_delivery;
    }

    @Override
    protected void initView() {
        intent = getIntent();
        user = SpUtils.getSp(this, "user");
        //加载对话框
        progressDialog = PublicUtils.showDialog(this);
        return_reject_delivery = (ImageView) findViewById(R.id.return_reject_delivery);
        editText_delivery = (EditText) findViewById(R.id.editText_delivery);
        reject_delivery_submit = (Button) findViewById(R.id.reject_delivery_submit);
        return_reject_delivery.setOnClickListener(this);
        reject_delivery_submit.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }


    //提交驳回原因
    private void submit_reject(String rejectInfor) {
        //显示进度框
        progressDialog.show();
        // The request body is built fresh on each submit; the user id and token default to an
        // empty string when the "user" preferences lack them.
        Map<String, String> map = new HashMap<>();
        map.put("userId", user.getString("id", ""));
        map.put("auth", user.getString("token", ""));
        // The order id comes from the extra set by the screen that opened this one, such as the
        // "orderId" key SeeDeliveryActivity passes.
        map.put("orderId", intent.getStringExtra("orderId"));
        map.put("note", rejectInfor);
        // The callback runs after the request completes, so the dialog shown above stays up until
        // one of the three branches dismisses it.
        HttpFactory.createOK().post(Urls.REFUSE_DETAILS, map, new NetWorkCallBack<PublicBean>() {
            @Override
            public void onSuccess(PublicBean Bean) {
                //取消进度框
                progressDialog.dismiss();
                // The code is matched against the success_code string resource; any other code
                // falls to the else branch and shows the server's own message.
                if (Bean.getCode().equals(getString(R.string.success_code))) {
                    ToastUtil.showMessage(RejectDeliveryActivity.this, getString(R.string.submit_success));
                    //点击提交后，返回主页
                    IntentUtil.backHome(RejectDeliveryActivity.this);
                } else {
                    ToastUtil.showMessage(RejectDeliveryActivity.this, Bean.getMsg());
                }
            }

            // onError and onFail show the same generic error text, so the user cannot tell them
            // apart.
            @Override
            public void onError(int error_code, String error_msg) {
                //取消进度框
                progressDialog.dismiss();
                ToastUtil.showMessage(RejectDeliveryActivity.this, getString(R.string.error));
            }

            @Override
            public void onFail(String error) {
                //取消进度框
                progressDialog.dismiss();
                ToastUtil.showMessage(RejectDeliveryActivity.this, getString(R.string.error));
            }
        });

    }

    @Override
    public void onClick(View v) {
        // Only the back image and the submit button are registered with this listener, so these
        // two cases are the only ids that reach it.
        switch (v.getId()) {
            case R.id.return_reject_delivery:
                finish();
                break;
            case R.id.reject_delivery_submit:
                //提交
                String rejectInfor = editText_delivery.getText().toString().trim();
                // Trimming first makes whitespace-only input count as empty: "   " becomes "", so
                // the reject_null toast is shown and no request is sent.
                if (!TextUtils.isEmpty(rejectInfor)) {
                    submit_reject(rejectInfor);
                } else {
                    ToastUtil.showMessage(this, getString(R.string.reject_null));
                }
                break;
        }

    }
}
