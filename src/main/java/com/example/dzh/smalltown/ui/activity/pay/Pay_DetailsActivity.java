/*
 * Shows the details of one completed payment. onCreate reads a trade id from the launching intent
 * and the user's id and token from the "user" preferences, and requestData posts all three. When
 * the reply's code is "00000", the amount, channel label, time and both trade numbers go into the
 * five text views bound by initView. Any other code, an error or a failed request only raises a
 * toast and leaves the views as laid out. The back image finishes the screen.
 */
package com.example.dzh.smalltown.ui.activity.pay;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.dzh.smalltown.R;
import com.example.dzh.smalltown.app.App;
import com.example.dzh.smalltown.config.Urls;
import com.example.dzh.smalltown.entity.OrderSuccess_DetailsBean;
import com.example.dzh.smalltown.model.net.HttpFactory;
import com.example.dzh.smalltown.model.net.callback.NetWorkCallBack;
import com.example.dzh.smalltown.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class Pay_DetailsActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView return_paysuccess_details;
    /**
     * These views are written only inside the success callback, so they keep their layout text
     * until a reply with the success code arrives.
     */
    private TextView  paysuccess_details_money, paysuccess_details_paytype, paysuccess_details_paytime, paysuccess_details_ordercode, paysuccess_details_merchantcordercode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay__details);
        // initView must run after setContentView, since its findViewById lookups search the layout
        // set on the line above.
        initView();
        Intent intent = getIntent();
        SharedPreferences user = App.appContext.getSharedPreferences("user", MODE_PRIVATE);
        String tradeInfoId = intent.getStringExtra("tradeInfoId");
        String id = user.getString("id", "");
        String token = user.getString("token", "");

        // id and token fall back to an empty string, so they are never null here; only a missing
        // "tradeInfoId" extra skips the request.
        if (tradeInfoId != null && id != null && token != null) {
            requestData(tradeInfoId, id, token);
        }
    }

    private void requestData(String tradeInfoId, String id, String token) {
        // Keys expected by the query endpoint: the trade id goes out as "payInfoId", the user id
        // as "userId" and the token as "auth".
        Map<String, String> map = new HashMap<>();
        map.put("userId", id);
        map.put("auth", token);
        map.put("payInfoId", tradeInfoId);

        HttpFactory.createOK().post(Urls.QUERT_PAYINFORDETAUL, map, new NetWorkCallBack<OrderSuccess_DetailsBean>() {
            @Override
            public void onSuccess(OrderSuccess_DetailsBean orderSuccess_detailsBean) {

                if (orderSuccess_detailsBean.getCode().equals("00000")) {
                    OrderSuccess_DetailsBean.DataBean data = orderSuccess_detailsBean.getData();

                    String realAmount = data.getRealAmount();
                    // The amount is shown as returned with the yuan sign prepended, e.g. "12.50"
                    // becomes "¥12.50".
                    paysuccess_details_money.setText("¥" + realAmount);
                    // Only channel "1" gets the first label; every other channel value, including
                    // unknown ones, shows the second label.
                    if(data.getPayChannel().equals("1")){
                        paysuccess_details_paytype.setText("支付宝支付");
                    }else{
                        paysuccess_details_paytype.setText("微信支付");
                    }


                    String formtCreateTime = data.getFormtCreateTime();//支付时间

                    paysuccess_details_paytime.setText(formtCreateTime);

                    String outTradeNo = data.getOutTradeNo();//小镇交易号
                    paysuccess_details_ordercode.setText(outTradeNo);

                    String tradeNo = data.getTradeNo();//商家交易号
                    paysuccess_details_merchantcordercode.setText(tradeNo);
                } else {
                    ToastUtil.showMessage(Pay_DetailsActivity.this, "请求失败");
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // onError and onFail show the same message, so the screen does not tell a server
                // error from a lost connection.
                ToastUtil.showMessage(Pay_DetailsActivity.this, "网络异常");
            }

            @Override
            public void onFail(String netOff) {
                ToastUtil.showMessage(Pay_DetailsActivity.this, "网络异常");
            }
        });
    }

    private void initView() {
        return_paysuccess_details = (ImageView) findViewById(R.id.return_paysuccess_details);
        // The activity itself is the click listener; onClick dispatches on the view id.
        return_paysuccess_details.setOnClickListener(this);

        paysuccess_details_money = (TextView) findViewById(R.id.paysuccess_details_money);
        //支付类型
        paysuccess_details_paytype = (TextView) findViewById(R.id.paysuccess_details_paytype);
        //支付时间
        paysuccess_details_paytime = (TextView) findViewById(R.id.paysuccess_details_paytime);
        //小镇订单号
        paysuccess_details_ordercode = (TextView) findViewById(R.id.paysuccess_details_ordercode);
        //商家订单号
        paysuccess_details_merchantcordercode = (TextView) findViewById(R.id.paysuccess_details_merchantcordercode);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.return_paysuccess_details:
                // Finishing returns to whatever activity launched this screen.
                finish();
                break;
        }
    }
}
