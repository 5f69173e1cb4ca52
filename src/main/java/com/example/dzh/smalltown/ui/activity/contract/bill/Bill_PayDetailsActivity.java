/*
 * Shows one bill of an order with its payment records. It posts the same bill-list request as
 * AllBillActivity for the orderId, takes the entry at the passed position, writes its stage,
 * amount, pay count and paid amount into the header views, and appends its payment records to
 * listData. The inner MyBase adapter reads listData for the record list. The pay button and its
 * prompt are hidden once the paid amount reaches the bill amount. Pressing pay opens
 * BillDetailsActivity with the tradeInfoId and closes this screen.
 */
package com.example.dzh.smalltown.ui.activity.contract.bill;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.dzh.smalltown.R;
import com.example.dzh.smalltown.base.BaseActivity;
import com.example.dzh.smalltown.config.Urls;
import com.example.dzh.smalltown.entity.AllBillList_Bean;
import com.example.dzh.smalltown.model.net.HttpFactory;
import com.example.dzh.smalltown.model.net.callback.NetWorkCallBack;
import com.example.dzh.smalltown.ui.activity.contract.BillDetailsActivity;
import com.example.dzh.smalltown.utils.IntentUtil;
import com.example.dzh.smalltown.utils.SpUtils;
import com.example.dzh.smalltown.utils.ToastUtil;
import com.example.dzh.smalltown.view.ExpandListView;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 提前支付详情  (账单详情)
 */
public class Bill_PayDetailsActivity extends BaseActivity implements View.OnClickListener {
    private ImageView return_billdetails;
    private TextView ordernum_billDetails;   //订单编号
    private TextView paynum_billDetails;     //支付阶段
    private TextView dealmoney_billDetails;  //成交金额
    private TextView alreadypaynum_billDetails;  //已支付次数
    private TextView already_pay_money_billDetails; //已支付金额
    private TextView homeaddress_billDetails;//租房地址
    private MyBase myBase;
    private ExpandListView recoder_billdetails;     //账单详情列表
    private String tradeInfoId;  //账单ID
    /**
     * Payment records of the selected bill, read by MyBase for row count and content; filled only
     * in the success callback.
     */
    private List<AllBillList_Bean.DataBean.PayListInfoBean> listData = new ArrayList<>();
    private Button pay_billdetails;  //支付
    private AutoLinearLayout prompt_layout_billdetails;
    private String orderId;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_bill_details2;
    }

    @Override
    protected void initView() {
        return_billdetails = (ImageView) findViewById(R.id.return_billdetails);
        ordernum_billDetails = (TextView)findViewById(R.id.ordernum_billDetails);
        paynum_billDetails = (TextView)findViewById(R.id.paynum_billDetails);
        dealmoney_billDetails = (TextView)findViewById(R.id.dealmoney_billDetails);
        alreadypaynum_billDetails = (TextView)findViewById(R.id.alreadypaynum_billDetails);
        already_pay_money_billDetails = (TextView)findViewById(R.id.already_pay_money_billDetails);
        homeaddress_billDetails = (TextView)findViewById(R.id.homeaddress_billDetails);
        recoder_billdetails = (ExpandListView) findViewById(R.id.recoder_billdetails);
        prompt_layout_billdetails = (AutoLinearLayout) findViewById(R.id.prompt_layout_billdetails);
        pay_billdetails = (Button) findViewById(R.id.pay_billdetails);
        return_billdetails.setOnClickListener(this);
        pay_billdetails.setOnClickListener(this);
        // Attaches MyBase while listData is still empty; the success callback fills it later and
        // calls notifyDataSetChanged.
        setAdapter();
    }


    private void setAdapter() {
        myBase = new MyBase();
        recoder_billdetails.setAdapter(myBase);
    }

    @Override
    protected void initData() {
        SharedPreferences user = SpUtils.getSp(Bill_PayDetailsActivity.this,"user");
        String userId = user.getString("id", "");
        String auth = user.getString("token", "");
        Intent intent = getIntent();
        orderId = intent.getStringExtra("orderId");
        tradeInfoId = intent.getStringExtra("tradeInfoId");
        // Defaults to 0 when the extra is absent, which selects the first bill in the response.
        final int position = intent.getIntExtra("position",0);  //账单的位置
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("auth", auth);
        params.put("orderId", orderId);
        // tradeInfoId is not sent; the bill is chosen from the full list by position alone.
        HttpFactory.createOK().post(Urls.BILL_LIST, params, new NetWorkCallBack<AllBillList_Bean>() {
            @Override
            public void onSuccess(AllBillList_Bean tradeInfo_bean) {
                String code = tradeInfo_bean.getCode();
                if (code.equals(getString(R.string.success_code))) {
                    List<AllBillList_Bean.DataBean> data = tradeInfo_bean.getData();
                    // Example: tapping the third row in AllBillActivity passes position 2, so the
                    // third DataBean is shown here.
                    AllBillList_Bean.DataBean dataBean = data.get(position);
                    int stage = dataBean.getStage();
                    // Example: stage 3 displays "第3期".
                    paynum_billDetails.setText("第"+stage+"期");
                    double amount = dataBean.getAmount();
                    // amount+"" uses Java's double-to-string conversion, so 1500 displays as
                    // "1500.0".
                    dealmoney_billDetails.setText(amount+"");
                    int payCount = dataBean.getPayCount();
                    alreadypaynum_billDetails.setText(payCount+"次");
                    double paidAmount = dataBean.getPaidAmount();
                    already_pay_money_billDetails.setText(paidAmount+"元");
                    List<AllBillList_Bean.DataBean.PayListInfoBean> payListInfo = dataBean.getPayListInfo();
                    // Records are appended without clearing listData first, so each successful
                    // response adds to the rows already present.
                    listData.addAll(payListInfo);
                    myBase.notifyDataSetChanged(); //列表刷新
                    // Example: amount 1500.0 with paidAmount 1500.0 hides the prompt and button;
                    // paidAmount 1000.0 shows them. Each branch sets both views explicitly,
                    // whatever the layout's initial visibility.
                    if (paidAmount>=amount){
                        prompt_layout_billdetails.setVisibility(View.GONE);
                        pay_billdetails.setVisibility(View.GONE);
                    }
                    else {
                        prompt_layout_billdetails.setVisibility(View.VISIBLE);
                        pay_billdetails.setVisibility(View.VISIBLE);
                    }

                } else {
                    // For a non-success code, the header views and list keep their previous
                    // contents and only the server's msg is shown.
                    ToastUtil.showMessage(Bill_PayDetailsActivity.this,tradeInfo_bean.getMsg());
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // A server error and a network failure (onFail) both show the same generic error
                // toast.
                ToastUtil.showMessage(Bill_PayDetailsActivity.this,getString(R.string.error));
            }

            @Override
            public void onFail(String netOff) {
                ToastUtil.showMessage(Bill_PayDetailsActivity.this,getString(R.string.error));
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.return_billdetails:  //返回
                finish();
                break;
            case R.id.pay_billdetails:  //支付
                // key and value are paired by index, giving BillDetailsActivity a single extra,
                // tradeInfoId.
                String[] key = {"tradeInfoId"};
                String[] value = {tradeInfoId};
                IntentUtil.showIntent(Bill_PayDetailsActivity.this, BillDetailsActivity.class,key,value);
                // Finishing after the launch removes this screen from the back stack, so leaving
                // BillDetailsActivity does not return here.
                finish();
                break;
        }
    }

    //列表适配器
    class MyBase extends BaseAdapter {

        @Override
        public int getCount() {
            // Row count tracks listData, so the list stays empty until a successful response
            // arrives.
            return listData.size();
        }

        @Override
        public Object getItem(int position) {
            return listData.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row id is simply the position; records carry no separate id here.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a fresh row on every call and never reuses convertView.
            View inflate = LayoutInflater.from(Bill_PayDetailsActivity.this).inflate(R.layout.item_pay_record, null);
            TextView record_stage =  (TextView) inflate.findViewById(R.id.record_stage); //支付的次数
            TextView record_money =  (TextView) inflate.findViewById(R.id.record_money);//支付金额
            TextView record_time =  (TextView) inflate.findViewById(R.id.record_time);   //支付创建的时间

            AllBillList_Bean.DataBean.PayListInfoBean payListInfoBean = listData.get(position);
            String amount = payListInfoBean.getAmount();
            int payNum = payListInfoBean.getPayNum();
            String payTime = payListInfoBean.getPayTime();
            // Example: payNum 2 displays "第2次支付"; the amount string gets a "元" suffix, and the pay
            // time string is shown exactly as received.
            record_stage.setText("第"+payNum+"次支付");
            record_money.setText(amount+"元");
            record_time.setText(payTime);
            return inflate;
        }
    }
}
