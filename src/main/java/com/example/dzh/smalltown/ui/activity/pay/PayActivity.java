/*
 * Checkout screen for one trade. initData keeps the "tradeInfoId" and "money" extras and shows the
 * amount. The pay button posts those two values with the stored id and token to Urls.WX_PAY. On
 * the success code, price, tradeInfoId and payNo go into the "wxpay" preferences, and a PayReq
 * built entirely from server fields is sent to WeChat. login_error clears the stored user; other
 * codes and failures just show a toast.
 */
package com.example.dzh.smalltown.ui.activity.pay;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.dzh.smalltown.R;
import com.example.dzh.smalltown.base.BaseActivity;
import com.example.dzh.smalltown.config.Urls;
import com.example.dzh.smalltown.entity.WXPayBean;
import com.example.dzh.smalltown.model.net.HttpFactory;
import com.example.dzh.smalltown.model.net.callback.NetWorkCallBack;
import com.example.dzh.smalltown.utils.SpUtils;
import com.example.dzh.smalltown.utils.ToastUtil;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * 收银台：显示本次支付金额，微信支付。下单参数来自服务器，
 * 支付信息存入 "wxpay"，由 WXPayEntryActivity 查询支付结果
 */
public class PayActivity extends BaseActivity implements View.OnClickListener {
    private ImageView return_pay;
    private TextView money_pay;
    private Button wxpay_pay;
    /**
     * Set once in initData and sent unchanged on every press of the pay button.
     */
    private String tradeInfoId;
    private String money;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    protected void initView() {
        return_pay = (ImageView) findViewById(R.id.return_pay);
        money_pay = (TextView) findViewById(R.id.money_pay);
        wxpay_pay = (Button) findViewById(R.id.wxpay_pay);
        return_pay.setOnClickListener(this);
        wxpay_pay.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        tradeInfoId = intent.getStringExtra("tradeInfoId");
        money = intent.getStringExtra("money");
        // The amount is prefixed with money_icon; a missing extra is null, and string
        // concatenation renders it as "null".
        money_pay.setText(getString(R.string.money_icon) + money);
    }

    private void wxPay() {
        SharedPreferences user = SpUtils.getSp(this, "user");
        Map<String, String> params = new HashMap<>();
        params.put("tradeInfoId", tradeInfoId);
        // The amount string is sent as received from the intent, with no parsing or formatting.
        params.put("money", money);
        params.put("userId", user.getString("id", ""));
        params.put("auth", user.getString("token", ""));
        HttpFactory.createOK().post(Urls.WX_PAY, params, new NetWorkCallBack<WXPayBean>() {
            @Override
            public void onSuccess(WXPayBean bean) {
                if (bean.getCode().equals(getString(R.string.success_code))) {
                    WXPayBean.DataBean data = bean.getData();
                    //支付结果页查询时读取
                    SharedPreferences.Editor edit = getSharedPreferences("wxpay", MODE_PRIVATE).edit();
                    edit.putString("price", money);
                    edit.putString("tradeInfoId", tradeInfoId);
                    edit.putString("payNo", data.getPayNo());
                    edit.apply();

                    // The preferences are written before the request is sent, so the stored
                    // payment data is in place before WeChat is launched.
                    IWXAPI api = WXAPIFactory.createWXAPI(PayActivity.this, data.getAppid());
                    // The app is registered under the appid returned by the server, the same one
                    // used to create the API.
                    api.registerApp(data.getAppid());
                    PayReq req = new PayReq();
                    // Every PayReq field is copied one-to-one from the server response; nothing is
                    // computed on the device, so the sign covers the values exactly as received.
                    req.appId = data.getAppid();
                    req.partnerId = data.getPartnerid();
                    req.prepayId = data.getPrepayid();
                    req.packageValue = data.getPackageValue();
                    req.nonceStr = data.getNoncestr();
                    req.timeStamp = data.getTimestamp();
                    req.sign = data.getSign();
                    // The return value of sendReq is not checked, and this screen stays open.
                    api.sendReq(req);
                } else if (bean.getCode().equals(getString(R.string.login_error))) {
                    SpUtils.clearUser();
                    ToastUtil.showMessage(PayActivity.this, bean.getMsg());
                } else {
                    ToastUtil.showMessage(PayActivity.this, bean.getMsg());
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // onError shows error_service and onFail shows error; no preferences are written.
                ToastUtil.showMessage(PayActivity.this, getString(R.string.error_service));
            }

            @Override
            public void onFail(String netOff) {
                ToastUtil.showMessage(PayActivity.this, getString(R.string.error));
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.return_pay:
                finish();
                break;
            case R.id.wxpay_pay:
                wxPay();
                break;
        }
    }
}
