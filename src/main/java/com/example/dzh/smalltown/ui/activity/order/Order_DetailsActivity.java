/*
 * Shows one order fetched from the server and lets the user open related screens from it. onCreate
 * reads the extras orderid and master, shows a progress dialog, and calls getOrderDetails, which
 * posts the order id with the user id and token from the "user" preferences to
 * Urls.GET_ORDER_DETAILS. The success callback fills the views and keeps the returned DataBean in
 * the field data, which onClick later reads to build intents for the detail, contract and house
 * screens. The master flag, set once in onCreate, decides which plan and contract entries are
 * visible, and the brand field of the response adjusts them again after loading. Every network
 * callback and onDestroy dismiss the shared progress dialog.
 */
package com.example.dzh.smalltown.ui.activity.order;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.dzh.smalltown.R;
import com.example.dzh.smalltown.config.Urls;
import com.example.dzh.smalltown.entity.OrderDetatilsBean;
import com.example.dzh.smalltown.model.net.HttpFactory;
import com.example.dzh.smalltown.model.net.callback.NetWorkCallBack;
import com.example.dzh.smalltown.ui.activity.details.DetailsActivity;
import com.example.dzh.smalltown.ui.activity.house_master.plan.Master_ReceivablesPlanActivity;
import com.example.dzh.smalltown.ui.activity.pay.Pay_PlanActivity;
import com.example.dzh.smalltown.utils.ShowImageUtils;
import com.example.dzh.smalltown.utils.ToastUtil;
import com.tencent.stat.StatService;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * Acts as the click listener for its own views. initView registers it on the back button, the
 * plan, contract and house entries, and many plain text fields whose clicks match no case in
 * onClick and do nothing.
 */
public class Order_DetailsActivity extends AppCompatActivity implements View.OnClickListener {
    private AutoRelativeLayout corderdetails_receivable_plan,corderdetails_contract_preservation;
    private TextView orderdetails_paymoney;
    /**
     * Error view shown in place of the content layout after a failed request of any kind.
     */
    private LinearLayout order_details_netwrokerror;
    private TextView    orderdetails_paytime;
    private AutoLinearLayout ordinary_money_layout,ordinary_pay_layout,order_details_hosueinfor;
    private AutoRelativeLayout ordinary_completelayout,orderdetails_servicerent_layout;
    private TextView orderdetails_deposit,orderdetails_rent,orderdetails_servicerent;
    /**
     * Null until a response reaches the "00000" branch. onClick uses it as the guard that blocks
     * every entry needing order data.
     */
    OrderDetatilsBean.DataBean data;
    private TextView    order_details_orderstatus,order_details_ordercode,order_details_ordertime, order_details_orderpaytype,order_details_houseaddress, order_details_housemoney, order_details_orderallmoney, order_details_username, order_details_userid, order_details_userphonenum,order_details_paytype;
    private ImageView return_pay_orderdetails,corderdetails_lookicon;
    /**
     * order_details_layout holds the loaded content. After each response it and
     * order_details_netwrokerror are swapped, so one is visible and the other gone.
     */
    private AutoRelativeLayout order_details_layout,corderdetails_lookdetailed, corderdetails_payplan;
    private ImageView order_details_houseicon;
    /**
     * Order id from the launching intent. It is sent in the request and forwarded to the pay plan
     * and receivables plan screens.
     */
    private String orderid;
    /**
     * Value of getStewardStatus from the last successful response. 0, 1 and 2 choose the status
     * text; any other value leaves that text unset.
     */
    private int stewardStatus;
    private ProgressDialog progressDialog;
    /**
     * 1 when the caller passed master=1, otherwise 0 by default. Set once in onCreate and read
     * again by the success callback to choose masking and which entries show.
     */
    private int master;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because its findViewById calls would otherwise
        // find no views.
        setContentView(R.layout.activity_pay_orderdetails);
        // Must run before the visibility switch below, which uses the views it looks up.
        initView();
        // Shown before the request starts. Each of the three callbacks and onDestroy dismiss it.
        // Touching outside does not close it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        Intent intent = getIntent();
        //master = 1 说明自己是房东
        master = intent.getIntExtra("master", 0);
        // Any value other than 1, including the default 0 when the extra is absent, takes the
        // second branch: detail, pay plan and contract entries visible, receivables plan hidden.
        // The success callback may change these again based on the brand field.
        if (master==1){
            corderdetails_lookdetailed.setVisibility(View.GONE);
            corderdetails_payplan.setVisibility(View.GONE);
            corderdetails_contract_preservation.setVisibility(View.GONE);
            corderdetails_receivable_plan.setVisibility(View.VISIBLE);
        }else {
            corderdetails_lookdetailed.setVisibility(View.VISIBLE);
            corderdetails_payplan.setVisibility(View.VISIBLE);
            corderdetails_contract_preservation.setVisibility(View.VISIBLE);
            corderdetails_receivable_plan.setVisibility(View.GONE);
        }


        orderid = intent.getStringExtra("orderid");
        Log.e("orderid",String.valueOf(orderid));
        // Without an order id no request is sent and data stays null. onClick then ignores every
        // entry except the back button, pay plan and receivables plan.
        if (orderid != null) {
            getOrderDetails(orderid);
        }

    }

    /**
     * Sends the details request with orderId, userId and auth. If either stored credential is
     * missing, it shows a message and closes the screen without sending anything.
     */
    private void getOrderDetails(String orderid) {
        final Map<String, String> map = new HashMap<>();
        map.put("orderId", orderid);

        SharedPreferences user = getSharedPreferences("user", MODE_PRIVATE);
        // Both values default to the empty string, which TextUtils.isEmpty treats the same as a
        // missing key.
        String   userid = user.getString("id", "");
        String token = user.getString("token", "");

        //令牌或用户id为空
        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(userid)) {
            ToastUtil.showMessage(this, "用户登录状态异常,请重新登录");
            // finish only ends the activity. The progress dialog shown in onCreate stays up until
            // onDestroy dismisses it.
            finish();

        } else {
            map.put("userId", userid);
            map.put("auth", token);

            // The response arrives as an OrderDetatilsBean in onSuccess, or as onError or onFail.
            // All three callbacks update this activity's views and fields directly.
            HttpFactory.createOK().post(Urls.GET_ORDER_DETAILS, map, new NetWorkCallBack<OrderDetatilsBean>() {
                @Override
                public void onSuccess(OrderDetatilsBean orderDetatilsBean) {
                    // Dismissed first, so every outcome below, including the one that finishes the
                    // activity, leaves no spinner behind.
                    progressDialog.dismiss();
                    String code = orderDetatilsBean.getCode();

                    // The response code has three outcomes. "00000" shows the filled layout,
                    // "00003" shows a message and closes the screen, and any other code swaps the
                    // layout for the error view.
                    if (code.equals("00000")) {
                        order_details_layout.setVisibility(View.VISIBLE);
                        order_details_netwrokerror.setVisibility(View.GONE);

                        // Kept in the field so onClick can read it. Once set, the guard in onClick
                        // lets every entry through.
                        data = orderDetatilsBean.getData();
                        //初始化
                        String houseCoverUrl = data.getHouseCoverUrl();
                        ShowImageUtils.showImageView(Order_DetailsActivity.this, R.drawable.default_icon, houseCoverUrl, order_details_houseicon);

                        String houseAddress = data.getHouseAddress();
                        order_details_houseaddress.setText(houseAddress);
                        String houseRent = data.getHouseRent();
                        // The rent gets a per-month unit suffix, e.g. "1500" becomes "1500元/月".
                        order_details_housemoney.setText(houseRent + "元/月");
                        stewardStatus = data.getStewardStatus();
                        // A stewardStatus of 0 also hides the pay plan entry. The brand check
                        // further down can show it again when brand is "0" and master is not 1.
                        if (stewardStatus == 0) {
                            order_details_orderstatus.setText("待审核");
                            corderdetails_payplan.setVisibility(View.GONE);
                        } else if (stewardStatus == 1) {
                            order_details_orderstatus.setText("审核失败");
                        } else if (stewardStatus == 2) {
                            // Only reached when stewardStatus is 2. Status values 0 to 9 map to
                            // fixed texts, and any other value leaves the status view unchanged.
                            int status = data.getStatus();
                            if (status==0){
                                order_details_orderstatus.setText("全款待付");
                            }else if (status==1){
                                order_details_orderstatus.setText("全款待付定金");
                            }else if (status==2){
                                order_details_orderstatus.setText("分期待付");
                            }else if (status==3){
                                order_details_orderstatus.setText("分期待付定金");
                            }else if (status==4){
                                order_details_orderstatus.setText("支付完成");
                            }else if (status==5){
                                order_details_orderstatus.setText("违约");
                            }else if (status==6){
                                order_details_orderstatus.setText("全款待付尾款");
                            }else if (status==7){
                                order_details_orderstatus.setText("分期中");
                            }else if (status==8){
                                order_details_orderstatus.setText("分期待付尾款");
                            }else if (status==9){
                                order_details_orderstatus.setText("取消");
                            }
                        }

                        String orderNum = data.getOrderNum();
                        order_details_ordercode.setText(orderNum);
                        String startTime = data.getStartTime();
                        String endTime = data.getEndTime();

                        // Both times go into one view, joined by a separator character. A null
                        // time appears as the text "null" through string concatenation.
                        order_details_ordertime.setText(startTime + "至" + endTime);

                        // Codes "1" to "5" map to string resources out of numeric order: "2" uses
                        // pay_type4, "3" uses pay_type2 and "4" uses pay_type3. The same text goes
                        // to both views, and any other code leaves both unset.
                        String paymentMethod = data.getPaymentMethod();
                        if (paymentMethod.equals("1")) {
                            order_details_orderpaytype.setText(R.string.pay_type1);
                            order_details_paytype.setText(R.string.pay_type1);
                        } else if (paymentMethod.equals("2")) {
                            order_details_orderpaytype.setText(R.string.pay_type4);
                            order_details_paytype.setText(R.string.pay_type4);
                        } else if (paymentMethod.equals("3")) {
                            order_details_orderpaytype.setText(R.string.pay_type2);
                            order_details_paytype.setText(R.string.pay_type2);
                        } else if (paymentMethod.equals("4")) {
                            order_details_orderpaytype.setText(R.string.pay_type3);
                            order_details_paytype.setText(R.string.pay_type3);
                        }else if (paymentMethod.equals("5")) {
                            order_details_orderpaytype.setText(R.string.pay_type5);
                            order_details_paytype.setText(R.string.pay_type5);
                        }


                        String amount = data.getAmount();
                        order_details_orderallmoney.setText(amount);
                        String name = data.getName();
                        String cardNum = data.getCardNum();
                        String phoneNum = data.getPhoneNum();

                        //用户身份为 房东
                        if (master == 1) {
                            // For master 1 the name, card number and phone are masked before
                            // display. A null field is skipped, and its view keeps whatever text
                            // the layout gave it.
                            if (name != null) {
                                // Keeps only the first character, e.g. "Alice" becomes "A**".
                                name = name.substring(0, 1) + "**";
                                order_details_username.setText(name);
                            }

                            if (cardNum != null) {
                                // Keeps the first two characters and appends sixteen asterisks
                                // whatever the length, e.g. "AB1234" becomes "AB" followed by
                                // sixteen "*".
                                cardNum = cardNum.substring(0, 2) + "****************";
                                order_details_userid.setText(cardNum);
                            }
                            if (phoneNum != null) {
                                // Keeps two characters and appends nine asterisks, e.g.
                                // "9876543210" becomes "98*********".
                                phoneNum = phoneNum.substring(0, 2) + "*********";
                                order_details_userphonenum.setText(phoneNum);
                            }

                        } else {
                            // Otherwise all three values are shown as received. A null value
                            // leaves the view empty.
                            order_details_username.setText(name);
                            order_details_userid.setText(cardNum);
                            order_details_userphonenum.setText(phoneNum);
                        }


                        String realRentAmount = data.getRealRentAmount();
                        // Each of the four amounts gets the same currency prefix, e.g. "3000"
                        // becomes "¥3000".
                        orderdetails_rent.setText("¥"+realRentAmount);
                        String serviceCharge = data.getServiceCharge();
                        orderdetails_servicerent.setText("¥"+serviceCharge);
                        String pledgeAmount = data.getPledgeAmount();
                        orderdetails_deposit.setText("¥"+pledgeAmount);
                        String payAmount = data.getPayAmount();
                        orderdetails_paymoney.setText("¥"+payAmount);
                        String payTime = data.getPayTime();
                        orderdetails_paytime.setText(payTime);


                        // Brand refines the entries after the fixed master switch in onCreate. For
                        // master 1, brand "0" shows the receivables plan and hides the service
                        // charge row, while "1" hides the plan and shows the plain money layout.
                        // For other users, "0" shows the pay plan, while "1" hides the pay plan
                        // and detail entries, shows the money layout, and adds the payment row
                        // only when status is 4. Any other brand changes nothing.
                        String brand = data.getBrand();
                       if (brand.equals("0")&&master==1){
                            corderdetails_receivable_plan.setVisibility(View.VISIBLE);
                            orderdetails_servicerent_layout.setVisibility(View.GONE);
                        }else if (brand.equals("1")&&master==1){
                           corderdetails_receivable_plan.setVisibility(View.GONE);
                           ordinary_money_layout.setVisibility(View.VISIBLE);
                           orderdetails_servicerent_layout.setVisibility(View.GONE);
                      }else if (brand.equals("0")&&master!=1){
                           corderdetails_payplan.setVisibility(View.VISIBLE);
                       }else if (brand.equals("1")&&master!=1){
                           corderdetails_payplan.setVisibility(View.GONE);
                           corderdetails_lookdetailed.setVisibility(View.GONE);
                           ordinary_money_layout.setVisibility(View.VISIBLE);
                           int status1 = data.getStatus();
                           if (status1==4){
                               ordinary_pay_layout.setVisibility(View.VISIBLE);
                           }
                        }


                    } else if (code.equals("00003")) {
                        // Closes the screen right after the message, so the layout is left as it
                        // is.
                        ToastUtil.showMessage(Order_DetailsActivity.this, "用户登录状态异常");
                        finish();
                    } else {
                        ToastUtil.showMessage(Order_DetailsActivity.this, "请求失败");
                        // The same view swap as the two network callbacks below. data keeps
                        // whatever value it had before this response.
                        order_details_layout.setVisibility(View.GONE);
                        order_details_netwrokerror.setVisibility(View.VISIBLE);
                    }

                }

                // Both failure callbacks behave alike: they dismiss the spinner, show a message
                // and display the error view. No retry is started here.
                @Override
                public void onError(int errorCode, String errorMsg) {
                    progressDialog.dismiss();
                    ToastUtil.showMessage(Order_DetailsActivity.this, "网络异常");
                    order_details_layout.setVisibility(View.GONE);
                    order_details_netwrokerror.setVisibility(View.VISIBLE);
                }

                @Override
                public void onFail(String netOff) {
                    progressDialog.dismiss();
                    ToastUtil.showMessage(Order_DetailsActivity.this, "网络异常");
                    order_details_layout.setVisibility(View.GONE);
                    order_details_netwrokerror.setVisibility(View.VISIBLE);
                }
            });
        }
    }


    /**
     * Looks up every view and registers this activity as its click listener. It must run after
     * setContentView, and most of the listeners it sets lead to no action in onClick.
     */
    private void initView() {
        order_details_netwrokerror = (LinearLayout) findViewById(R.id.order_details_netwrokerror);
        return_pay_orderdetails = (ImageView) findViewById(R.id.return_pay_orderdetails);
        return_pay_orderdetails.setOnClickListener(this);
        corderdetails_lookdetailed = (AutoRelativeLayout) findViewById(R.id.corderdetails_lookdetailed);
        corderdetails_lookdetailed.setOnClickListener(this);
        corderdetails_payplan = (AutoRelativeLayout) findViewById(R.id.corderdetails_payplan);
        corderdetails_payplan.setOnClickListener(this);
        corderdetails_contract_preservation = (AutoRelativeLayout) findViewById(R.id.corderdetails_contract_preservation);
        corderdetails_contract_preservation.setOnClickListener(this);
        order_details_houseicon = (ImageView) findViewById(R.id.order_details_houseicon);
        order_details_houseicon.setOnClickListener(this);
        order_details_houseaddress = (TextView) findViewById(R.id.order_details_houseaddress);
        order_details_houseaddress.setOnClickListener(this);
        order_details_housemoney = (TextView) findViewById(R.id.order_details_housemoney);
        order_details_housemoney.setOnClickListener(this);
        order_details_orderstatus = (TextView) findViewById(R.id.order_details_orderstatus);
        order_details_orderstatus.setOnClickListener(this);
        order_details_ordercode = (TextView) findViewById(R.id.order_details_ordercode);
        order_details_ordercode.setOnClickListener(this);
        order_details_ordertime = (TextView) findViewById(R.id.order_details_ordertime);
        order_details_ordertime.setOnClickListener(this);
        order_details_orderpaytype = (TextView) findViewById(R.id.order_details_orderpaytype);
        order_details_orderpaytype.setOnClickListener(this);
        corderdetails_lookicon = (ImageView) findViewById(R.id.corderdetails_lookicon);
        corderdetails_lookicon.setOnClickListener(this);
        order_details_orderallmoney = (TextView) findViewById(R.id.order_details_orderallmoney);
        order_details_orderallmoney.setOnClickListener(this);
        order_details_username = (TextView) findViewById(R.id.order_details_username);
        order_details_username.setOnClickListener(this);
        order_details_userid = (TextView) findViewById(R.id.order_details_userid);
        order_details_userid.setOnClickListener(this);
        order_details_userphonenum = (TextView) findViewById(R.id.order_details_userphonenum);
        order_details_userphonenum.setOnClickListener(this);
        order_details_layout = (AutoRelativeLayout) findViewById(R.id.order_details_layout);
        order_details_layout.setOnClickListener(this);
        order_details_paytype = (TextView) findViewById(R.id.order_details_paytype);
        order_details_orderallmoney.setOnClickListener(this);
        corderdetails_receivable_plan = (AutoRelativeLayout) findViewById(R.id.corderdetails_receivable_plan);
        corderdetails_receivable_plan.setOnClickListener(this);
        order_details_hosueinfor = (AutoLinearLayout) findViewById(R.id.order_details_hosueinfor);
        order_details_hosueinfor.setOnClickListener(this);
        orderdetails_rent = (TextView) findViewById(R.id.orderdetails_rent);
        orderdetails_rent.setOnClickListener(this);
        orderdetails_servicerent = (TextView) findViewById(R.id.orderdetails_servicerent);
        orderdetails_servicerent.setOnClickListener(this);
        orderdetails_deposit = (TextView) findViewById(R.id.orderdetails_deposit);
        orderdetails_deposit.setOnClickListener(this);
        ordinary_money_layout = (AutoLinearLayout) findViewById(R.id.ordinary_money_layout);
        ordinary_money_layout.setOnClickListener(this);
        orderdetails_paymoney = (TextView) findViewById(R.id.orderdetails_paymoney);
        orderdetails_paymoney.setOnClickListener(this);
        ordinary_completelayout = (AutoRelativeLayout) findViewById(R.id.ordinary_completelayout);
        ordinary_completelayout.setOnClickListener(this);
        orderdetails_paytime = (TextView) findViewById(R.id.orderdetails_paytime);
        orderdetails_paytime.setOnClickListener(this);
        ordinary_pay_layout = (AutoLinearLayout) findViewById(R.id.ordinary_pay_layout);
        ordinary_pay_layout.setOnClickListener(this);
        orderdetails_servicerent_layout = (AutoRelativeLayout) findViewById(R.id.orderdetails_servicerent_layout);
        orderdetails_servicerent_layout.setOnClickListener(this);
    }

    /**
     * Dispatches clicks by view id. Ids without a case, such as the plain text fields and the
     * house icon, do nothing.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        // Until the details have loaded, only the entries that need no order data work.
        if (data == null && v.getId() != R.id.return_pay_orderdetails
                && v.getId() != R.id.corderdetails_payplan && v.getId() != R.id.corderdetails_receivable_plan) {
            return;
        }
        switch (v.getId()) {
            case R.id.return_pay_orderdetails:
                finish();
                break;
            // Passes the order's amounts to the detail screen as string extras. period is an int
            // and is converted with +"", so 12 becomes "12".
            case R.id.corderdetails_lookdetailed:
                intent = new Intent(Order_DetailsActivity.this, Order_DetailedActivity.class);

                String amount = data.getAmount();
                intent.putExtra("amount", amount);
                String houseRent = data.getHouseRent();
                intent.putExtra("houseRent", houseRent);
                int period = data.getPeriod();
                intent.putExtra("period", period+"");
                String rentTotalAmount = data.getRentTotalAmount();
                intent.putExtra("rentTotalAmount", rentTotalAmount);
                String pledgeAmount1 = data.getPledgeAmount();
                intent.putExtra("pledgeAmount", pledgeAmount1+"");
                String serviceCharge = data.getServiceCharge();
                intent.putExtra("serviceCharge", serviceCharge);

                startActivity(intent);
                break;
            // Tapping the total amount opens the same detail screen with the same extras as the
            // entry above.
            case R.id.order_details_orderallmoney:
                intent = new Intent(Order_DetailsActivity.this, Order_DetailedActivity.class);
                String amount2 = data.getAmount();
                intent.putExtra("amount", amount2);
                String houseRent2 = data.getHouseRent();
                intent.putExtra("houseRent", houseRent2);
                int period2 = data.getPeriod();
                intent.putExtra("period", period2+"");
                String rentTotalAmount2 = data.getRentTotalAmount();
                intent.putExtra("rentTotalAmount", rentTotalAmount2);
                String pledgeAmount2 = data.getPledgeAmount();
                intent.putExtra("pledgeAmount", pledgeAmount2+"");
                String serviceCharge2 = data.getServiceCharge();
                intent.putExtra("serviceCharge", serviceCharge2);
                startActivity(intent);
                break;
            case R.id.corderdetails_payplan:
                intent = new Intent(Order_DetailsActivity.this, Pay_PlanActivity.class);
                // This entry is exempt from the guard because it needs only orderid. With no order
                // id, the intent is built but never started.
                if (orderid != null) {
                    intent.putExtra("orderid", orderid);
                    startActivity(intent);
                }
                break;
            // Forwards the contract URL string from the response unchanged to the contract screen.
            case R.id.corderdetails_contract_preservation:
                String contractUrls = data.getContractUrls();

                intent=new Intent(this,SeeContractActivity.class);
                intent.putExtra("contractUrls",contractUrls);
                startActivity(intent);
                break;
            // Also exempt from the guard. The id goes under the key "orderId", while the pay plan
            // screen receives it as "orderid", and it is forwarded even when null.
            case R.id.corderdetails_receivable_plan:
                intent=new Intent(this,Master_ReceivablesPlanActivity.class);
                intent.putExtra("orderId",orderid);
                startActivity(intent);
                break;
            // The int house id is sent as a string extra under the key "id", e.g. 42 becomes "42".
            case R.id.order_details_hosueinfor://房源详情
                int houseId = data.getHouseId();

                intent=new Intent(this,DetailsActivity.class);
                intent.putExtra("id",houseId+"");
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // StatService.onResume here and StatService.onPause below are paired, so the statistics
        // library sees each period this page is in the foreground.
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Closed with the screen, so an answer that arrives later finds it already dismissed.
        progressDialog.dismiss();
        super.onDestroy();
    }
}
