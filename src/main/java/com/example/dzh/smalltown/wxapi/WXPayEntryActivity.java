/*
 * Handles the WeChat SDK's callback after a payment and asks the app's server for the order's real
 * status before showing a result. onCreate and onNewIntent hand the incoming intent to the SDK,
 * which calls back into onResp. For a payment response with code 0, -1 or -2, onResp calls
 * request(). request() reads the order values from the "wxpay" preferences file and the login from
 * "user", then posts them to the order-status query. The server's reply code chooses between
 * opening Pay_SuccessActivity and showing a toast and closing.
 */
package com.example.dzh.smalltown.wxapi;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import com.example.dzh.smalltown.R;
import com.example.dzh.smalltown.config.Urls;
import com.example.dzh.smalltown.entity.WXPay_Query;
import com.example.dzh.smalltown.model.net.HttpFactory;
import com.example.dzh.smalltown.model.net.callback.NetWorkCallBack;
import com.example.dzh.smalltown.ui.activity.pay.Pay_SuccessActivity;
import com.example.dzh.smalltown.utils.ToastUtil;
import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {
	
	/**
	 * Created in onCreate, which the lifecycle always runs before onNewIntent, so onNewIntent can
	 * use it without a null check.
	 */
	private IWXAPI api;
    private TextView wxpay_txt;

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wxpay_entry);

        initView();
		// handleIntent parses the launching intent and calls onReq or onResp on this handler.
		api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
    	api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
        Log.d("paytype","onNewIntent");
		super.onNewIntent(intent);
		// Replacing the stored intent makes later getIntent() calls return this newest callback
		// rather than the one that first started the activity.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		Log.d("paytype", "onPayFinish, errCode = " + resp.errCode);

		// Only payment responses are acted on; any other response type is logged and ignored.
		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {//支付的回调
            Log.d("paytype", "支付结果 = "+resp.errCode+", 原因="+resp.errStr);

            // Codes 0, -1 and -2 all ask the server, because the server decides the final state.
            // For -1 and -2, finish() runs right after the query is started. For 0 the activity
            // stays open until the query's callback decides. Any other code does nothing and
            // leaves the activity open.
            switch (resp.errCode){
                //常见错误码
                case 0://支付
                    Log.e("paytype", "支付");
                    request();
                    break;
                case -1://支付失败
                    Log.e("paytype", "支付失败");
                    request();
                    finish();
                    break;
                case -2://支付已取消
                    Log.e("paytype", "支付已取消");
                    request();
                    finish();
                    break;
                default:
                    break;
            }
		}
	}

    private void initView() {
        wxpay_txt = (TextView) findViewById(R.id.wxpay_txt);
    }

    /**
     * Preference lookups default to the empty string. The query is only sent when price,
     * tradeInfoId, user id and token are all non-empty. payNo is not checked, so it may go out
     * empty.
     */
    private void request() {
        SharedPreferences sp = getSharedPreferences("wxpay", MODE_PRIVATE);
        final String price = sp.getString("price", "");
        String tradeInfoId = sp.getString("tradeInfoId", "");
        String payNo = sp.getString("payNo", "");
        SharedPreferences sp1 = getSharedPreferences("user", MODE_PRIVATE);
        String user_id = sp1.getString("id", "");
        String user_token = sp1.getString("token", "");
        if (!TextUtils.isEmpty(price)&&!TextUtils.isEmpty(tradeInfoId)&&!TextUtils.isEmpty(user_id)&&!TextUtils.isEmpty(user_token)) {
            Map<String, String> map = new HashMap<>();
            map.put("userId", user_id);
            map.put("auth", user_token);
            map.put("tradeInfoId",tradeInfoId);
            map.put("payNo", payNo);
            // Builds a key=value& string only for the log, and leaves out auth. Its order follows
            // HashMap iteration, not insertion, e.g. "userId=7&tradeInfoId=3&payNo=&".
            StringBuffer buf = new StringBuffer();
            for (Map.Entry<String, String> entry : map.entrySet()) {
                if ("auth".equals(entry.getKey())) {
                    continue; // keep the token out of the log
                }
                buf.append(entry.getKey() +
                        "=" + entry.getValue()+"&");
            }
            Log.e("urlsss", buf.toString());
            // Posts the four-field map and parses the reply into WXPay_Query; exactly one of the
            // three callbacks handles the outcome.
            HttpFactory.createOK().post(Urls.WXPAY_QUERY, map, new NetWorkCallBack<WXPay_Query>() {

                @Override
                public void onSuccess(WXPay_Query wxPayBean) {
                    String code = wxPayBean.getCode();
                    // Only P1001 counts as paid. It opens the success screen and passes the stored
                    // price as the "money" extra.
                    if (code.equals("P1001")) {//支付成功
                        ToastUtil.showMessage(WXPayEntryActivity.this, wxPayBean.getMsg());
                        Intent intent = new Intent(WXPayEntryActivity.this, Pay_SuccessActivity.class);
                        intent.putExtra("money", price);
                        startActivity(intent);
                        finish();
                    } else if (code.equals("P1002")) {
                        ToastUtil.showMessage(WXPayEntryActivity.this, wxPayBean.getMsg());
                        finish();
                    } else if (code.equals("P1003")) {
                        ToastUtil.showMessage(WXPayEntryActivity.this, wxPayBean.getMsg());
                        finish();
                    } else if (code.equals("P1004")) {
                        ToastUtil.showMessage(WXPayEntryActivity.this, wxPayBean.getMsg());
                        finish();
                    } else if (code.equals("P1005")) {
                        ToastUtil.showMessage(WXPayEntryActivity.this, wxPayBean.getMsg());
                        finish();
                    } else if (code.equals("P1006")) {
                        ToastUtil.showMessage(WXPayEntryActivity.this, wxPayBean.getMsg());
                        finish();
                    } else if (code.equals("P1007")) {
                        ToastUtil.showMessage(WXPayEntryActivity.this, wxPayBean.getMsg());
                        finish();
                    } else if (code.equals("P1008")) {
                        ToastUtil.showMessage(WXPayEntryActivity.this, wxPayBean.getMsg());
                        finish();
                    } else if (code.equals("00003")) {//登录状态异常
                        ToastUtil.showMessage(WXPayEntryActivity.this, "登录状态异常");
                        finish();
                    } else {
                        ToastUtil.showMessage(WXPayEntryActivity.this, "请求失败");
                        finish();
                    }
                }

                @Override
                public void onError(int errorCode, String errorMsg) {
                    ToastUtil.showMessage(WXPayEntryActivity.this, "网络异常");
                    finish();
                }

                @Override
                public void onFail(String netOff) {
                    ToastUtil.showMessage(WXPayEntryActivity.this, "网络异常");
                    finish();
                }
            });
        }
    }

}
