/*
 * Shows one rental payment order, identified by the "tradeInfoId" extra, and lets the user type an
 * amount to pay before moving to the payment screen. onCreate binds every view through initView,
 * then queryOrderStatus posts the stored user id, token and trade id; its success callback keeps
 * the response in data and remainingAmount and switches panels by order status, lease type,
 * payment method and brand. On the first load that callback also calls initListData, which refills
 * listData, the list shared with PayRecordAdapter; pull-to-refresh repeats the order query but
 * leaves the records alone. onClick checks the typed amount against the remaining balance and the
 * monthly rent before starting PayActivity, and two full-screen popups handle leaving the screen
 * and overdue orders.
 */
package com.example.dzh.smalltown.ui.activity.order;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.dzh.smalltown.R;
import com.example.dzh.smalltown.adapter.order.PayRecordAdapter;
import com.example.dzh.smalltown.app.App;
import com.example.dzh.smalltown.config.Urls;
import com.example.dzh.smalltown.entity.MenyOrderBean;
import com.example.dzh.smalltown.entity.TeadeInfoDetailsBean;
import com.example.dzh.smalltown.entity.event.DataSynEvent;
import com.example.dzh.smalltown.main.MainActivity;
import com.example.dzh.smalltown.model.net.HttpFactory;
import com.example.dzh.smalltown.model.net.callback.NetWorkCallBack;
import com.example.dzh.smalltown.ui.activity.details.DetailsActivity;
import com.example.dzh.smalltown.ui.activity.pay.PayActivity;
import com.example.dzh.smalltown.ui.activity.pay.Pay_DetailsActivity;
import com.example.dzh.smalltown.utils.PublicUtils;
import com.example.dzh.smalltown.utils.ShowImageUtils;
import com.example.dzh.smalltown.utils.ToastUtil;
import com.example.dzh.smalltown.view.ExpandListView;
import com.tencent.stat.StatService;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * 待支付订单详情
 * */
public class Stay_PayOrder_DetailsActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Back arrow; its click goes through onClick, where the sign extra decides between finishing
     * and showing the leave prompt.
     */
    private ImageView return_waitforpay_orderdetails;

    private AutoRelativeLayout stay_payorderdetails_amount_of_payment;//待支付
    private AutoRelativeLayout pay_order_stay_layout;//先支付上一期
    private AutoLinearLayout pay_order_toexamine_layout;//待审核
    private AutoRelativeLayout order_payoff_layout;//已支付
    private AutoRelativeLayout order_be_overdue;//支付逾期
    private ImageView stay_payorder_houseicon;//房屋头像
    private TextView stay_payorder_houseaddress;//房屋地址
    private TextView stay_payorderdetails_housemonthly;//房屋月租
    private TextView stay_payorderdetails_housemonthly2;//付款方式
    /**
     * Created and shown in initView, so it is visible before any request starts; every exit path
     * of the order query dismisses it, and onCreate dismisses it when there is no trade id.
     */
    private ProgressDialog progressDialog;
    private Button stay_payorder_btn;//支付
    private TextView return_waitforpay_title;//标题
    private ImageView payoff_icon;
    private ImageView clock_icon;
    private ImageView payoff_icon1;
    private ImageView clock_icon1;
    private TextView stay_payorderdetails_bystages_currentnum;//当前期数
    private TextView stay_payorderdetails_down_payment;//首付金额
    private TextView stay_payorderdetails_bystages_monthly_money_title;//分期租金款项标题
    private TextView stay_payorderdetails_bystages_month;//月数
    private TextView stay_payorderdetails_bystages_monthly_money;//每月金额
    private AutoRelativeLayout stay_payorderdetails_deposit_layout;//押金
    private AutoLinearLayout stay_payorderdetails_bystages_layout;//分期付款
    private EditText stay_payorderdetails_thispayment_text;//本次支付的金额
    private AutoRelativeLayout stay_payorderdetails_thispayment_layout;//本次支付
    private TextView stay_payorderdetails_amount_of_payment_text;//到期应支付的金额
    private TextView pay_order_stay_endtime;//截至时间
    private AutoRelativeLayout stay_payorderdetails_downpayment_layout;//首付
    private TextView stay_payorderdetails_deposit_text;//押金
    private AutoLinearLayout stay_pay_houseinfor;//房屋信息
    private AutoRelativeLayout autoRelativeLayout;//已支付明细
    private SwipeRefreshLayout swipe_stayorder;//刷新
    private TextView stay_payorderdetails_servicecharge;//服务费
    private AutoRelativeLayout servicecharge_layout;//服务费布局
    private AutoRelativeLayout stay_payorderdetails_alreadypay_layout;//已抵扣
    private TextView stay_payorderdetails_alreadypay_text;//已抵扣金额
    private TextView pay_order_stay_title;//先支付上期
    private TextView deposit_text;//(定金)
    private AutoLinearLayout see_paid_layout;
    private AutoLinearLayout staypay_layout;

    private TextView order_paidAmount;//已支付
    private TextView order_remainingAmount;//待支付
    private ExpandListView listview_paid;
    private View footView;
    private AutoRelativeLayout see_paid;
    private ImageView iv_down;
    private PayRecordAdapter payRecordAdapter;
    /**
     * The same list instance is handed to PayRecordAdapter, so initListData clears and fills it in
     * place and then notifies the adapter rather than replacing the reference.
     */
    private List<MenyOrderBean.DataBean> listData=new ArrayList<MenyOrderBean.DataBean>();
    /**
     * Read from the "tradeInfoId" extra and may be null; the pull-to-refresh listener passes it to
     * queryOrderStatus as it stands.
     */
    private String tradeid;
    /**
     * Optional extra; only the value "1" makes the back arrow show the leave prompt instead of
     * closing.
     */
    private String sign;
    private ImageView ivDown;
    private String amount;
    /**
     * Remaining balance text from the latest successful response; the pay button parses it as the
     * upper limit of one payment.
     */
    private String remainingAmount;
    /**
     * Null until the first response with code "00000"; the house-info click checks for null before
     * reading it.
     */
    TeadeInfoDetailsBean.DataBean data;//获取待支付信息

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run before setListener and queryOrderStatus, because those use
        // listview_paid, progressDialog and swipe_stayorder, which only initView assigns.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stay__pay_order__details);
        Intent intent = getIntent();
        tradeid = intent.getStringExtra("tradeInfoId");
        Log.e("tradeInfoId", String.valueOf(tradeid));
        sign = intent.getStringExtra("sign");
        initView();
        setListener();
        // Identification 0 marks the first load, which also fetches the payment records; without a
        // trade id no request is made, so the dialog shown by initView is closed here.
        if (tradeid != null) {
            queryOrderStatus(tradeid, 0);
        } else {
            progressDialog.dismiss();
        }
        //刷新
        swipe_stayorder.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Identification 1 marks a refresh: the order panels are rebuilt but the record
                // list is not fetched again.
                queryOrderStatus(tradeid, 1);
            }
        });
    }

    private void setListener() {
        listview_paid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
                // Uses the tapped row's position in listData, the list the adapter draws from, to
                // open that payment's own detail screen.
                String id1 = listData.get(position).getId();
                Intent intent = new Intent(Stay_PayOrder_DetailsActivity.this, Pay_DetailsActivity.class);
                // A record without an id still opens the detail screen, only without the
                // "tradeInfoId" extra.
                if (id1 != null){
                    intent.putExtra("tradeInfoId",id1);
                }
                startActivity(intent);
            }
        });
    }

    //查询订单状态
    private void queryOrderStatus(String tradeid, final int identification) {
        // The trade id goes into the request twice, under "tradeInfoStatus" and under
        // "tradeInfoId".
        Map<String, String> map = new HashMap<String, String>();
        map.put("tradeInfoStatus", tradeid);
        // User id and token come from the private "user" preferences; an empty string is the
        // default when a key is absent.
        SharedPreferences user = getSharedPreferences("user", MODE_PRIVATE);
        String userid = user.getString("id", "");
        String token = user.getString("token", "");
        // Without both credentials no request is sent; both loading indicators are stopped here
        // because no callback will stop them, and data keeps its previous value.
        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(userid)) {
            swipe_stayorder.setRefreshing(false);
            progressDialog.dismiss();
            return;
        }
        map.put("userId", userid);
        map.put("auth", token);
        map.put("tradeInfoId", tradeid);
        // The callbacks below touch views directly, so they rely on HttpFactory delivering results
        // on the main thread.
        HttpFactory.createOK().post(Urls.ORDER_TYPE, map, new NetWorkCallBack<TeadeInfoDetailsBean>() {
            @Override
            public void onSuccess(TeadeInfoDetailsBean teadeInfoDetailsBean) {
                // Both indicators stop before the code is checked, so a failing response code does
                // not leave the spinner running.
                swipe_stayorder.setRefreshing(false);
                progressDialog.dismiss();
                String code = teadeInfoDetailsBean.getCode();

                    // "00000" is the only code that fills the screen; "00003" closes it and any
                    // other code only shows a toast.
                    if (code.equals("00000")) {
                        data = teadeInfoDetailsBean.getData();
                        //一：申请状态判断(status)
                        int status = data.getStatus();
                        // Status 0 hides the pay button and the paid-records panel; the steward
                        // status then picks the under-review panel ("0") or the
                        // pay-previous-period panel with an empty deadline ("2"). Other steward
                        // values leave the panels as they were.
                        if (status == 0) {//待审核
                            String stewardStatus = data.getStewardStatus();
                            see_paid_layout.setVisibility(View.GONE);
                            if (stewardStatus.equals("0")) {
                                pay_order_toexamine_layout.setVisibility(View.VISIBLE);
                                pay_order_stay_layout.setVisibility(View.GONE);
                                order_payoff_layout.setVisibility(View.GONE);
                                order_be_overdue.setVisibility(View.GONE);
                                stay_payorder_btn.setVisibility(View.GONE);
                                return_waitforpay_title.setText("待支付详情");
                                stay_payorderdetails_amount_of_payment.setVisibility(View.GONE);
                            } else if (stewardStatus.equals("2")) {
                                pay_order_toexamine_layout.setVisibility(View.GONE);
                                pay_order_stay_layout.setVisibility(View.VISIBLE);
                                pay_order_stay_endtime.setText("");
                                pay_order_stay_title.setText("请先支付上一期");
                                order_payoff_layout.setVisibility(View.GONE);
                                order_be_overdue.setVisibility(View.GONE);
                                stay_payorder_btn.setVisibility(View.GONE);
                                return_waitforpay_title.setText("待支付详情");
                                stay_payorderdetails_amount_of_payment.setVisibility(View.GONE);
                            }
                        } else if (status == 1) {
                            // Status 1 is the only branch that makes the paid-records panel
                            // visible, unlocks the amount field and shows an enabled pink "去支付"
                            // button with the deadline text.
                            see_paid_layout.setVisibility(View.VISIBLE);
                            stay_payorderdetails_thispayment_text.setEnabled(true);
                            pay_order_toexamine_layout.setVisibility(View.GONE);
                            pay_order_stay_layout.setVisibility(View.VISIBLE);
                            String endPayTime = data.getEndPayTime();
                            pay_order_stay_endtime.setText("请在" + endPayTime + "之前支付");
                            order_payoff_layout.setVisibility(View.GONE);
                            order_be_overdue.setVisibility(View.GONE);
                            stay_payorder_btn.setVisibility(View.VISIBLE);
                            stay_payorder_btn.setEnabled(true);
                            stay_payorder_btn.setText("去支付");
                            stay_payorder_btn.setTextColor(Color.WHITE);
                            stay_payorder_btn.setBackground(getResources().getDrawable(R.drawable.big_pinkbtn));
                            stay_payorderdetails_amount_of_payment.setVisibility(View.GONE);
                            return_waitforpay_title.setText("支付");
                        } else if (status == 2) {
                            //已支付
                            pay_order_toexamine_layout.setVisibility(View.GONE);
                            // Status 2 shows the paid panel and the due-amount row and hides the
                            // editable amount row, since nothing is left to enter.
                            pay_order_stay_layout.setVisibility(View.GONE);
                            order_payoff_layout.setVisibility(View.VISIBLE);
                            order_be_overdue.setVisibility(View.GONE);
                            stay_payorder_btn.setVisibility(View.GONE);
                            return_waitforpay_title.setText("支付详情");
                            stay_payorderdetails_amount_of_payment.setVisibility(View.VISIBLE);
                            stay_payorderdetails_thispayment_layout.setVisibility(View.GONE);
                        } else if (status == 3) {
                            //支付失败！
                            pay_order_toexamine_layout.setVisibility(View.GONE);
                            // Status 3 hides every state panel and the pay button; only the title
                            // tells the user the payment failed.
                            pay_order_stay_layout.setVisibility(View.GONE);
                            order_payoff_layout.setVisibility(View.GONE);
                            order_be_overdue.setVisibility(View.GONE);
                            stay_payorder_btn.setVisibility(View.GONE);
                            stay_payorderdetails_amount_of_payment.setVisibility(View.GONE);
                            return_waitforpay_title.setText("支付失败");
                        } else if (status == 4) {
                            //逾期支付
                            pay_order_toexamine_layout.setVisibility(View.GONE);
                            pay_order_stay_layout.setVisibility(View.GONE);
                            order_payoff_layout.setVisibility(View.GONE);
                            // Status 4 keeps the button visible but disabled and grey, so the
                            // overdue state is visible without allowing a payment.
                            order_be_overdue.setVisibility(View.VISIBLE);
                            stay_payorder_btn.setVisibility(View.VISIBLE);
                            stay_payorder_btn.setEnabled(false);
                            stay_payorder_btn.setText("支付逾期");
                            stay_payorder_btn.setTextColor(Color.BLACK);
                            stay_payorder_btn.setBackgroundColor(Color.GRAY);
                            return_waitforpay_title.setText("逾期支付");
                            // The overdue popup opens on every successful response with status 4,
                            // which includes each pull-to-refresh.
                            stay_payorderdetails_amount_of_payment.setVisibility(View.GONE);
                            //逾期弹窗
                            ejectPopup2();
                        } else if (status == 5) {
                            //支付中
                            pay_order_toexamine_layout.setVisibility(View.GONE);
                            // Status 5, payment in progress, hides every state panel and the
                            // button, so nothing can be paid twice while the payment runs.
                            pay_order_stay_layout.setVisibility(View.GONE);
                            order_payoff_layout.setVisibility(View.GONE);
                            order_be_overdue.setVisibility(View.GONE);
                            stay_payorder_btn.setVisibility(View.GONE);
                            stay_payorderdetails_amount_of_payment.setVisibility(View.GONE);
                            return_waitforpay_title.setText("支付中");
                        }


                        //二：租赁类型判断
                        int type = data.getType();
                        // Lease type only decides the down-payment row and its label: types 2 and
                        // 5 show the down payment, 4 shows the current stage amount, 6 shows the
                        // remaining first-period amount, and 1 and 3 hide the row.
                        if (type == 1) {
                            stay_payorderdetails_downpayment_layout.setVisibility(View.GONE);
                        } else if (type == 2) {
                            stay_payorderdetails_downpayment_layout.setVisibility(View.VISIBLE);

                            String downPayment = data.getDownPayment();//首付
                            // A null down payment leaves the row visible with whatever text it
                            // already had.
                            if (downPayment != null) {
                                stay_payorderdetails_down_payment.setText("¥" + downPayment);
                            }
                        } else if (type == 3) {
                            stay_payorderdetails_downpayment_layout.setVisibility(View.GONE);

                        } else if (type == 4) {
                            stay_payorderdetails_downpayment_layout.setVisibility(View.VISIBLE);

                            // The local amount here is limited to this block; the field amount is
                            // only assigned further down.
                            int stage = data.getStage();//期数
                            String amount = data.getAmount();//每期金额
                            stay_payorderdetails_bystages_currentnum.setText(stage + "期款项");
                            stay_payorderdetails_down_payment.setText("¥" + amount);
                            // The deposit row is tied to the first stage: with stage 1 it is
                            // shown, with any later stage it is hidden.
                            if (stage == 1) {
                                stay_payorderdetails_deposit_layout.setVisibility(View.VISIBLE);
                            } else {
                                stay_payorderdetails_deposit_layout.setVisibility(View.GONE);
                            }
                        } else if (type == 5) {
                            stay_payorderdetails_downpayment_layout.setVisibility(View.VISIBLE);

                            String downPayment = data.getDownPayment();//首付
                            if (downPayment != null) {
                                stay_payorderdetails_down_payment.setText("¥" + downPayment);
                            }
                        } else if (type == 6) {
                            stay_payorderdetails_downpayment_layout.setVisibility(View.VISIBLE);

                            String amount = data.getAmount();//每期金额
                            stay_payorderdetails_bystages_currentnum.setText("首期剩余款项");
                            stay_payorderdetails_down_payment.setText("¥" + amount);
                            stay_payorderdetails_deposit_layout.setVisibility(View.GONE);
                            stay_payorderdetails_alreadypay_layout.setVisibility(View.VISIBLE);
                            // The rent already deducted is shown with a leading minus, for example
                            // a real rent of "1500" is displayed as "-1500".
                            String realRentAmount = data.getRealRentAmount();
                            stay_payorderdetails_alreadypay_text.setText("-" + realRentAmount);
                        }

                        //房屋图片
                        String houseCoverUrl = data.getHouseCoverUrl();
                        ShowImageUtils.showImageView(Stay_PayOrder_DetailsActivity.this, R.drawable.default_icon, houseCoverUrl, stay_payorder_houseicon);

                        //房屋地址
                        String houseAddress = data.getHouseAddress();
                        stay_payorder_houseaddress.setText(houseAddress);

                        //月租
                        String realRentAmount = data.getRealRentAmount();
                        // Payment method codes 1 to 5 map to deposit-and-pay labels; any other
                        // code leaves payType empty, so the rent title shows no label.
                        int paymentMethod = data.getPaymentMethod();
                        String payType = "";
                        if (paymentMethod == 1) {
                            payType = "押一付一";
                        } else if (paymentMethod == 2) {
                            payType = "押一付清";
                        } else if (paymentMethod == 3) {
                            payType = "押一付六";
                        } else if (paymentMethod == 4) {
                            payType = "押一付十二";
                        } else if (paymentMethod == 5) {
                            payType = "押一付三";
                        }
                        // The monthly rent text is shown as returned with "元/月" appended; it is
                        // not parsed here.
                        stay_payorderdetails_housemonthly.setText(realRentAmount + "元/月");
                        stay_payorderdetails_housemonthly2.setText(payType);
                        //分期付款---金额，月数，每月金额
                        amount = data.getAmount();//本次应付
                        String pledgeAmount = data.getPledgeAmount();//押金
                        String rentAmount = data.getRentAmount();
                        int payInterval = data.getPayInterval();//月数
                        // Example: payment method 5 with real rent "1500" gives the title
                        // 租金(押一付三1500元/月), and a payInterval of 3 makes the month text "×3".
                        stay_payorderdetails_bystages_monthly_money_title.setText("租金(" + payType + realRentAmount + "元/月)");
                        stay_payorderdetails_bystages_month.setText("×" + payInterval);
                        stay_payorderdetails_bystages_monthly_money.setText("¥" + rentAmount);
                        //押金
                        stay_payorderdetails_deposit_text.setText("¥" + pledgeAmount);
                        //本次/到期支付金额
                        if (type == 5 || type == 2) {
                            // Types 5 and 2 mark the due amount as a deposit (定金); the editable
                            // field gets the same amount in both branches.
                            stay_payorderdetails_thispayment_text.setText("" + amount);
                            deposit_text.setText("¥(定金)");
                            stay_payorderdetails_amount_of_payment_text.setText("¥" + amount + "(定金)");
                        } else {
                            // This value is replaced further down, where the field is set to the
                            // remaining balance.
                            stay_payorderdetails_thispayment_text.setText("" + amount);
                            stay_payorderdetails_amount_of_payment_text.setText("¥" + amount);
                        }
                        //服务费---服务费
                        String serviceCharge = data.getServiceCharge();
                        // Brand "0" shows the staged-payment block and charges the service fee
                        // only up to stage 1; brand "1" hides that block, always shows the fee and
                        // locks the amount field.
                        String brand = data.getBrand();
                        if (brand.equals("0")) {
                            staypay_layout.setVisibility(View.VISIBLE);
                            int stage = data.getStage();
                            // Example: stage 2 hides the service-charge row, while stage 1 shows
                            // it with the returned fee.
                            if (stage > 1) {
                                servicecharge_layout.setVisibility(View.GONE);
                            } else {
                                servicecharge_layout.setVisibility(View.VISIBLE);
                                stay_payorderdetails_servicecharge.setText("¥" + serviceCharge);
                            }
                        }else if (brand.equals("1")) {
                            staypay_layout.setVisibility(View.GONE);
                            servicecharge_layout.setVisibility(View.VISIBLE);
                            stay_payorderdetails_servicecharge.setText("¥" + serviceCharge);
                            stay_payorderdetails_thispayment_text.setEnabled(false);
                        }
                        //已支付
                        String paidAmount = data.getPaidAmount();
                        // A null or empty paid amount is shown as "¥0" rather than a bare currency
                        // sign.
                        if (paidAmount != null && !paidAmount.equals("")) {
                            order_paidAmount.setText("¥" + paidAmount);
                        } else {
                            order_paidAmount.setText("¥0");
                        }
                        //待支付
                        remainingAmount = data.getRemainingAmount();
                        // The remaining balance must be numeric text, because it is parsed here to
                        // decide whether the amount field stays editable.
                        Double amountd = Double.valueOf(remainingAmount);
                        if (amountd <= 500) {
                            // With a balance of 500 or less and a current-period pay count other
                            // than "0" the field is locked, so the user pays the full balance
                            // written into it below.
                            if (data.getOrderPayNum().equals("0")) {

                            } else {
                                stay_payorderdetails_thispayment_text.setEnabled(false);
                            }
                        }
                        order_remainingAmount.setText("¥" + remainingAmount);

                        // This last assignment wins over the amount written above: the editable
                        // field always opens holding the remaining balance.
                        stay_payorderdetails_thispayment_text.setText("" + remainingAmount);

                    } else if (code.equals("00003")) {
                        // Code "00003" means the login state is not accepted, so the screen closes
                        // instead of showing stale data.
                        ToastUtil.showMessage(Stay_PayOrder_DetailsActivity.this, "登录状态异常");
                        finish();
                    } else {
                        ToastUtil.showMessage(Stay_PayOrder_DetailsActivity.this, "请求失败");
                    }
                // Runs after every response on the first load, whatever its code, so the record
                // list is requested once per screen opening.
                if (identification==0){
                    //代表直接查询
                    initListData();
                }
                    // Moves the cursor to the end of whatever text the field now holds, so typing
                    // continues after the prefilled amount.
                    stay_payorderdetails_thispayment_text.setSelection(stay_payorderdetails_thispayment_text.getText().toString().length());

            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // Network and server errors stop both indicators as the success path does, leaving
                // the last shown data in place.
                ToastUtil.showMessage(Stay_PayOrder_DetailsActivity.this, "网络异常");
                progressDialog.dismiss();
                swipe_stayorder.setRefreshing(false);
            }

            @Override
            public void onFail(String netOff) {
                // Same handling as onError, for the case where the network is unavailable.
                ToastUtil.showMessage(Stay_PayOrder_DetailsActivity.this, "网络异常");
                progressDialog.dismiss();
                swipe_stayorder.setRefreshing(false);
            }
        });
    }

    private void initListData() {
        // The list is emptied and the adapter notified before the request, so old rows vanish even
        // if the request fails.
        listData.clear();
        payRecordAdapter.notifyDataSetChanged();
        // Reads the same "user" preferences through the application context; unlike
        // queryOrderStatus it sends the request even with empty credentials.
        SharedPreferences user = App.appContext.getSharedPreferences("user", MODE_PRIVATE);
        String id = user.getString("id", "");
        String token = user.getString("token", "");
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", id);
        map.put("auth", token);
        map.put("tradeInfoId", tradeid);

        // Results are appended to listData, which was emptied just above, so one call gives one
        // fresh copy of the records.
        HttpFactory.createOK().post(Urls.GET_MENY_ORDERLIST, map, new NetWorkCallBack<MenyOrderBean>() {
            @Override
            public void onSuccess(MenyOrderBean menyOrderBean) {
                if (menyOrderBean.getCode().equals("00000")) {
                    List<MenyOrderBean.DataBean> data = menyOrderBean.getData();
                    listData.addAll(data);
                    // The arrow is reset to the down icon when new records arrive, matching the
                    // collapsed look of the list.
                    ivDown.setImageDrawable(getResources().getDrawable(R.mipmap.icon_down));
                    payRecordAdapter.notifyDataSetChanged();
                } else {
                    // Any code other than "00000" shows the server's own message and leaves the
                    // list empty.
                    ToastUtil.showMessage(Stay_PayOrder_DetailsActivity.this, menyOrderBean.getMsg());
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                ToastUtil.showMessage(Stay_PayOrder_DetailsActivity.this, "网络异常");
            }

            @Override
            public void onFail(String netOff) {
                ToastUtil.showMessage(Stay_PayOrder_DetailsActivity.this, "网络异常");
            }
        });

    }

    private void initEvent() {
        ivDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter's count serves as the expand flag: zero means collapsed, so the list
                // size is passed to addItemNum and the arrow turns up; otherwise 0 is passed and
                // the arrow turns down.
                if (payRecordAdapter.getCount() == 0) {
                    payRecordAdapter.addItemNum(listData.size());
                    ivDown.setImageDrawable(getResources().getDrawable(R.mipmap.icon_up));
                    payRecordAdapter.notifyDataSetChanged();
                } else {
                    payRecordAdapter.addItemNum(0);
                    ivDown.setImageDrawable(getResources().getDrawable(R.mipmap.icon_down));
                    payRecordAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void initView() {

        // The dialog cannot be dismissed by touching outside, so it stays until a request callback
        // or onCreate closes it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        return_waitforpay_orderdetails = (ImageView) findViewById(R.id.return_waitforpay_orderdetails);
        // Most views bound below are given this activity as their click listener, but onClick acts
        // only on see_paid, stay_pay_houseinfor, the back arrow and the pay button; other ids
        // match no case.
        return_waitforpay_orderdetails.setOnClickListener(this);
        stay_payorder_btn = (Button) findViewById(R.id.stay_payorder_btn);
        stay_payorder_btn.setOnClickListener(this);
        stay_payorderdetails_amount_of_payment = (AutoRelativeLayout) findViewById(R.id.stay_payorderdetails_amount_of_payment);
        stay_payorderdetails_amount_of_payment.setOnClickListener(this);
        pay_order_stay_layout = (AutoRelativeLayout) findViewById(R.id.pay_order_stay_layout);
        pay_order_stay_layout.setOnClickListener(this);
        pay_order_toexamine_layout = (AutoLinearLayout) findViewById(R.id.pay_order_toexamine_layout);
        pay_order_toexamine_layout.setOnClickListener(this);
        payoff_icon = (ImageView) findViewById(R.id.payoff_icon);
        payoff_icon.setOnClickListener(this);
        clock_icon = (ImageView) findViewById(R.id.clock_icon);
        clock_icon.setOnClickListener(this);
        payoff_icon1 = (ImageView) findViewById(R.id.payoff_icon1);
        payoff_icon1.setOnClickListener(this);
        order_payoff_layout = (AutoRelativeLayout) findViewById(R.id.order_payoff_layout);
        order_payoff_layout.setOnClickListener(this);
        clock_icon1 = (ImageView) findViewById(R.id.clock_icon1);
        clock_icon1.setOnClickListener(this);
        order_be_overdue = (AutoRelativeLayout) findViewById(R.id.order_be_overdue);
        order_be_overdue.setOnClickListener(this);
        stay_payorder_houseicon = (ImageView) findViewById(R.id.stay_payorder_houseicon);
        stay_payorder_houseicon.setOnClickListener(this);
        stay_payorder_houseaddress = (TextView) findViewById(R.id.stay_payorder_houseaddress);
        stay_payorder_houseaddress.setOnClickListener(this);
        stay_payorderdetails_housemonthly = (TextView) findViewById(R.id.stay_payorderdetails_housemonthly);
        stay_payorderdetails_housemonthly.setOnClickListener(this);
        stay_payorderdetails_bystages_currentnum = (TextView) findViewById(R.id.stay_payorderdetails_bystages_currentnum);
        stay_payorderdetails_bystages_currentnum.setOnClickListener(this);
        stay_payorderdetails_down_payment = (TextView) findViewById(R.id.stay_payorderdetails_down_payment);
        stay_payorderdetails_down_payment.setOnClickListener(this);
        stay_payorderdetails_bystages_monthly_money_title = (TextView) findViewById(R.id.stay_payorderdetails_bystages_monthly_money_title);
        stay_payorderdetails_bystages_monthly_money_title.setOnClickListener(this);
        stay_payorderdetails_bystages_month = (TextView) findViewById(R.id.stay_payorderdetails_bystages_month);
        stay_payorderdetails_bystages_month.setOnClickListener(this);
        stay_payorderdetails_bystages_monthly_money = (TextView) findViewById(R.id.stay_payorderdetails_bystages_monthly_money);
        stay_payorderdetails_bystages_monthly_money.setOnClickListener(this);
        stay_payorderdetails_deposit_layout = (AutoRelativeLayout) findViewById(R.id.stay_payorderdetails_deposit_layout);
        stay_payorderdetails_deposit_layout.setOnClickListener(this);
        stay_payorderdetails_bystages_layout = (AutoLinearLayout) findViewById(R.id.stay_payorderdetails_bystages_layout);
        stay_payorderdetails_bystages_layout.setOnClickListener(this);
        stay_payorderdetails_thispayment_text = (EditText) findViewById(R.id.stay_payorderdetails_thispayment_text);
        stay_payorderdetails_thispayment_text.setOnClickListener(this);
        stay_payorderdetails_thispayment_layout = (AutoRelativeLayout) findViewById(R.id.stay_payorderdetails_thispayment_layout);
        stay_payorderdetails_thispayment_layout.setOnClickListener(this);
        stay_payorderdetails_amount_of_payment_text = (TextView) findViewById(R.id.stay_payorderdetails_amount_of_payment_text);
        stay_payorderdetails_amount_of_payment_text.setOnClickListener(this);
        return_waitforpay_title = (TextView) findViewById(R.id.return_waitforpay_title);
        return_waitforpay_title.setOnClickListener(this);
        pay_order_stay_endtime = (TextView) findViewById(R.id.pay_order_stay_endtime);
        pay_order_stay_endtime.setOnClickListener(this);
        stay_payorderdetails_downpayment_layout = (AutoRelativeLayout) findViewById(R.id.stay_payorderdetails_downpayment_layout);
        stay_payorderdetails_downpayment_layout.setOnClickListener(this);
        stay_payorderdetails_deposit_text = (TextView) findViewById(R.id.stay_payorderdetails_deposit_text);
        stay_payorderdetails_deposit_text.setOnClickListener(this);
        stay_pay_houseinfor = (AutoLinearLayout) findViewById(R.id.stay_pay_houseinfor);
        stay_pay_houseinfor.setOnClickListener(this);
        stay_payorderdetails_housemonthly2 = (TextView) findViewById(R.id.stay_payorderdetails_housemonthly2);
        stay_payorderdetails_housemonthly2.setOnClickListener(this);
        autoRelativeLayout = (AutoRelativeLayout) findViewById(R.id.autoRelativeLayout);
        autoRelativeLayout.setOnClickListener(this);
        swipe_stayorder = (SwipeRefreshLayout) findViewById(R.id.swipe_stayorder);
        stay_payorderdetails_servicecharge = (TextView) findViewById(R.id.stay_payorderdetails_servicecharge);
        stay_payorderdetails_servicecharge.setOnClickListener(this);
        servicecharge_layout = (AutoRelativeLayout) findViewById(R.id.servicecharge_layout);
        servicecharge_layout.setOnClickListener(this);
        stay_payorderdetails_alreadypay_text = (TextView) findViewById(R.id.stay_payorderdetails_alreadypay_text);
        stay_payorderdetails_alreadypay_text.setOnClickListener(this);
        stay_payorderdetails_alreadypay_layout = (AutoRelativeLayout) findViewById(R.id.stay_payorderdetails_alreadypay_layout);
        stay_payorderdetails_alreadypay_layout.setOnClickListener(this);
        pay_order_stay_title = (TextView) findViewById(R.id.pay_order_stay_title);
        pay_order_stay_title.setOnClickListener(this);
        deposit_text = (TextView) findViewById(R.id.deposit_text);
        deposit_text.setOnClickListener(this);
        see_paid = (AutoRelativeLayout) findViewById(R.id.see_paid);
        see_paid.setOnClickListener(this);
        staypay_layout = (AutoLinearLayout) findViewById(R.id.staypay_layout);
        staypay_layout.setOnClickListener(this);

        order_paidAmount = (TextView) findViewById(R.id.order_paidAmount);
        order_paidAmount.setOnClickListener(this);
        order_remainingAmount = (TextView) findViewById(R.id.order_remainingAmount);
        order_remainingAmount.setOnClickListener(this);
        listview_paid = (ExpandListView) findViewById(R.id.listview_paid);
        footView = getLayoutInflater().inflate(R.layout.view_foot, null);
        ivDown = (ImageView) findViewById(R.id.iv_down);
        // The adapter receives listData itself, which is why the lists filled by initListData
        // appear after notifyDataSetChanged.
        payRecordAdapter = new PayRecordAdapter(listData, this);
        listview_paid.setAdapter(payRecordAdapter);
        initEvent();

        iv_down = (ImageView) findViewById(R.id.iv_down);
        iv_down.setOnClickListener(this);
        see_paid_layout = (AutoLinearLayout) findViewById(R.id.see_paid_layout);
        see_paid_layout.setOnClickListener(this);

        //金额最多保留两位小数
        stay_payorderdetails_thispayment_text.setFilters(new InputFilter[]{
                new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                        // Typing "." into an empty field inserts "0." instead, so the amount
                        // always starts with a digit.
                        if (source.equals(".") && dest.toString().length() == 0) {
                            return "0.";
                        }
                        // Once the existing text holds a dot followed by two digits, further input
                        // after the dot is dropped. For "12.34" the part from the dot is ".34",
                        // three characters long, so no third decimal is accepted; the integer part
                        // and a selection can still be typed over.
                        if (dest.toString().contains(".")) {
                            int index = dest.toString().indexOf(".");

                            if (dest.toString().substring(index).length() == 3 && dstart > index && dstart == dend) {
                                return "";
                            }
                        }

                        // Returning null accepts the typed characters unchanged.
                        return null;
                    }
                }
        });
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {

            case R.id.see_paid:
                // Same expand and collapse toggle as the arrow listener in initEvent, driven by
                // the adapter's current count.
                if (payRecordAdapter.getCount() == 0) {
                    payRecordAdapter.addItemNum(listData.size());
                    ivDown.setImageDrawable(getResources().getDrawable(R.mipmap.icon_up));
                    payRecordAdapter.notifyDataSetChanged();
                } else {
                    payRecordAdapter.addItemNum(0);
                    ivDown.setImageDrawable(getResources().getDrawable(R.mipmap.icon_down));
                    payRecordAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.stay_pay_houseinfor:

                // Before the first successful response there is no house id, so the tap is
                // ignored.
                if (data == null) {
                    break;
                }
                intent = new Intent(this, DetailsActivity.class);
                int houseId = data.getHouseId();
                intent.putExtra("id", houseId + "");
                startActivity(intent);
                break;
            case R.id.return_waitforpay_orderdetails:
                // With sign "1" the leave prompt decides where to go; with no sign the screen just
                // closes.
                if (sign != null) {
                    if (sign.equals("1")) {
                        ejectpopup();
                    }
                } else {
                    finish();
                }
                break;
            case R.id.stay_payorder_btn:
                // The text is trimmed before checking, so spaces alone count as an empty amount.
                String moneyText = stay_payorderdetails_thispayment_text.getText().toString().trim();
                intent = new Intent(this, PayActivity.class);
                String orderPayNum = data.getOrderPayNum();//当期是否支付过
                String realRentAmount = data.getRealRentAmount();//当期月租
                String brand = data.getBrand();
                int stage = data.getStage();
                // The rent and the balance are parsed before the input check, so both must be
                // numeric text from the last response.
                Double realRentAmountd = Double.valueOf(realRentAmount);//当期月租
                Double amountd = Double.valueOf(remainingAmount);//总待支付
                // More than one dot is rejected before Double.valueOf is reached; an empty field
                // is rejected the same way.
                int count = PublicUtils.count(moneyText, ".");//小数点个数
                if (moneyText.equals("") || count > 1) {
                    ToastUtil.showMessage(this, "请输入正确的金额");
                } else {
                    Double money = Double.valueOf(moneyText);//输入的支付金额
                    // First payment of a brand "0" order at stage 1: the amount must be at least
                    // the monthly rent and at most the balance. With rent 1500 and balance 3000,
                    // 1000 is refused, 2000 is accepted and 3500 is refused.
                    if (brand.equals("0") && orderPayNum.equals("0") && stage == 1) {
                        if (money > amountd) {
                            ToastUtil.showMessage(this, "单笔支付不能大于总金额");
                        } else {
                            if (money >= realRentAmountd) {
                                int tradeInfoId = data.getTradeInfoId();//交易id
                                intent.putExtra("tradeInfoId", tradeInfoId + "");
                                // The trimmed text is passed, not the parsed Double, so the
                                // payment screen receives exactly the digits entered.
                                intent.putExtra("money", moneyText);
                                startActivity(intent);
                            } else {
                                ToastUtil.showMessage(this, "首笔支付金额不能小于月租金");
                            }
                        }
                    } else if (brand.equals("1")) {
                        // Brand "1" orders skip the amount checks; the field is locked to the
                        // balance in that case by queryOrderStatus.
                        int tradeInfoId = data.getTradeInfoId();//交易id
                        intent.putExtra("tradeInfoId", tradeInfoId + "");
                        intent.putExtra("money", moneyText);
                        startActivity(intent);
                    } else {
                            Double remainingValue = Double.valueOf(remainingAmount);
                            // Other payments must be at least 500 unless the whole balance is 500
                            // or less. With balance 2000, 300 is refused and 800 accepted; with
                            // balance 400, 300 is accepted.
                            if (money >= 500 || remainingValue <= 500) {
                                // After the minimum check the amount may not exceed the balance,
                                // for example 2500 against a balance of 2000 is refused.
                                if (remainingValue >= money) {
                                    int tradeInfoId = data.getTradeInfoId();//交易id
                                    intent.putExtra("tradeInfoId", tradeInfoId + "");
                                    intent.putExtra("money", moneyText);
                                    startActivity(intent);
                                } else {
                                    ToastUtil.showMessage(this, "单笔支付不能大于总金额");
                                }
                            } else {
                                ToastUtil.showMessage(this, "单笔支付不能小于500");
                            }
                        }
                    }
        }
    }

    //待支付弹窗
    private void ejectpopup() {
        // The popup is anchored to the first child of the content view, that is the root of this
        // screen's layout.
        View parent = ((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0);
        View popView = View.inflate(this, R.layout.popup_waitforpay_prompt, null);
        //获得手机的宽高
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;
        // Sized to the full display in pixels, so the popup covers the whole screen.
        final PopupWindow popWindow = new PopupWindow(popView, width, height);
        popWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the activity window to 70 percent opacity while the popup is open; the dismiss
        // listener sets it back to full.
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);

        //添加pop窗口关闭事件
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // Runs on any dismissal, so the window never stays dimmed after the popup closes.
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });


        TextView popup_waitforpay_prompt_cancel = (TextView) popView.findViewById(R.id.popup_waitforpay_prompt_cancel);
        TextView popup_waitforpay_prompt_determine = (TextView) popView.findViewById(R.id.popup_waitforpay_prompt_determine);
        popup_waitforpay_prompt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the popup and this screen, returning to whatever screen lies
                // beneath it.
                popWindow.dismiss();
                finish();
            }
        });
        popup_waitforpay_prompt_determine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
                // Confirm opens MainActivity and posts a DataSynEvent with code 21 for EventBus
                // subscribers; this screen is not finished here.
                Intent intent = new Intent(Stay_PayOrder_DetailsActivity.this, MainActivity.class);
                startActivity(intent);
                EventBus.getDefault().post(new DataSynEvent(21));
            }
        });

    }

    //逾期弹窗
    private void ejectPopup2() {
        View parent = ((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0);
        View popView = View.inflate(this, R.layout.popup_be_overdue, null);
        //获得手机的宽高
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;
        final PopupWindow popWindow = new PopupWindow(popView, width, height);
        // Not focusable and not outside-touchable, so tapping around the popup does not close it;
        // its button is the way out.
        popWindow.setFocusable(false);
        popWindow.setOutsideTouchable(false);
        // Shown full screen over this layout with the same dimming and restore pattern as
        // ejectpopup.
        popWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);

        //添加pop窗口关闭事件
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });


        TextView popup_beoverdue_btn = (TextView) popView.findViewById(R.id.popup_beoverdue_btn);
        popup_beoverdue_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes both the popup and this screen, opens MainActivity and posts a
                // DataSynEvent with code 23.
                popWindow.dismiss();
                finish();
                Intent intent = new Intent(Stay_PayOrder_DetailsActivity.this, MainActivity.class);
                startActivity(intent);
                EventBus.getDefault().post(new DataSynEvent(23));
            }
        });
    }

    @Override
    protected void onResume() {
        // StatService calls are paired here and in onPause so the statistics library can time how
        // long this screen is visible.
        super.onResume();
        //统计
        StatService.onResume(this);
    }
    @Override
    protected void onPause() {
        super.onPause();
        //统计
        StatService.onPause(this);
    }
}
