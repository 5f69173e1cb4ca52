/*
 * Shows one bill of a rental contract and lets the user start paying part or all of what remains.
 * initView binds the views and attaches PayRecordAdapter to listData. initData reads the "user"
 * preferences and the tradeInfoId extra, then calls setData. setData posts to ORDER_TYPE, fills
 * the screen and sets visibility and edit rules from brand, stage, status and paid-order count. It
 * then calls initListData, which loads the paid sub-orders into listData. The pay click checks the
 * entered amount against the remaining amount, the monthly rent and a 500 floor, then opens
 * PayActivity with tradeInfoId and money. It reads the field data, which only a successful detail
 * response sets.
 */
package com.example.dzh.smalltown.ui.activity.contract;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.dzh.smalltown.R;
import com.example.dzh.smalltown.adapter.order.PayRecordAdapter;
import com.example.dzh.smalltown.base.BaseActivity;
import com.example.dzh.smalltown.config.Urls;
import com.example.dzh.smalltown.entity.MenyOrderBean;
import com.example.dzh.smalltown.entity.TeadeInfoDetailsBean;
import com.example.dzh.smalltown.model.net.HttpFactory;
import com.example.dzh.smalltown.model.net.callback.NetWorkCallBack;
import com.example.dzh.smalltown.ui.activity.pay.PayActivity;
import com.example.dzh.smalltown.ui.activity.pay.Pay_DetailsActivity;
import com.example.dzh.smalltown.utils.IntentUtil;
import com.example.dzh.smalltown.utils.PublicUtils;
import com.example.dzh.smalltown.utils.ShowImageUtils;
import com.example.dzh.smalltown.utils.SpUtils;
import com.example.dzh.smalltown.utils.ToastUtil;
import com.example.dzh.smalltown.view.ExpandListView;
import com.example.dzh.smalltown.view.PriceEditText;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One onClick serves the back arrow, the paid-records toggle and the pay button, all registered in
 * initView.
 */
public class BillDetailsActivity extends BaseActivity implements View.OnClickListener {
    public TextView contract_num_bill_details, house_title_bill_details,
            house_rent_bill_details, bill_stage_bill_details, bill_allstage_bill_details,
            bill_amount_bill_details, bill_deposit_bill_details,
            bill_totalamout_bill_details, bill_alreadypaid_bill_details,
            bill_surplusamount_bill_details, house_brand_bill_details, top_state_bill_details,
            contract_state_bill_details;
    public ImageView house_image_bill_details, return_bill_details;
    private TextView bill_service_bill_details,paytext_billdetails;
    public ExpandListView listview_paid;
    private Button gopay_bill_details;
    private AutoLinearLayout bill_thisamount_layout_bill_details, see_paid, trusteeship_layout;
    private AutoRelativeLayout bill_surplusamount_layout_bill_details, service_layout_bill_details,contract_layout;
    public PriceEditText bill_thisamount_bill_details;
    /**
     * The "user" preferences, loaded in initData. Their id and token are sent as userId and auth
     * in both requests, so they must be loaded before setData runs.
     */
    private SharedPreferences user;
    private PayRecordAdapter payRecordAdapter;
    /**
     * The list given to PayRecordAdapter at construction. initListData clears and refills this
     * same object rather than replacing it, then notifies the adapter.
     */
    private List<MenyOrderBean.DataBean> listData = new ArrayList<>();
    /**
     * The bill from the last successful ORDER_TYPE response. It stays null until then and is read
     * by the pay click.
     */
    private TeadeInfoDetailsBean.DataBean data;
    /**
     * Arrow icon: down while the paid-record list is collapsed, up while it is expanded.
     */
    private ImageView ivDown;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bill_details;
    }

    @Override
    protected void initView() {
        return_bill_details = (ImageView) findViewById(R.id.return_bill_details);
        top_state_bill_details = (TextView) findViewById(R.id.top_state_bill_details);
        paytext_billdetails = (TextView) findViewById(R.id.paytext_billdetails);
        contract_num_bill_details = (TextView) findViewById(R.id.contract_num_bill_details);
        contract_state_bill_details = (TextView) findViewById(R.id.contract_state_bill_details);
        house_image_bill_details = (ImageView) findViewById(R.id.house_image_bill_details);
        house_title_bill_details = (TextView) findViewById(R.id.house_title_bill_details);
        house_brand_bill_details = (TextView) findViewById(R.id.house_brand_bill_details);
        house_rent_bill_details = (TextView) findViewById(R.id.house_rent_bill_details);
        bill_stage_bill_details = (TextView) findViewById(R.id.bill_stage_bill_details);
        bill_allstage_bill_details = (TextView) findViewById(R.id.bill_allstage_bill_details);
        bill_amount_bill_details = (TextView) findViewById(R.id.bill_amount_bill_details);
        bill_deposit_bill_details = (TextView) findViewById(R.id.bill_deposit_bill_details);
        bill_totalamout_bill_details = (TextView) findViewById(R.id.bill_totalamout_bill_details);
        bill_alreadypaid_bill_details = (TextView) findViewById(R.id.bill_alreadypaid_bill_details);
        listview_paid = (ExpandListView) findViewById(R.id.listview_paid);
        bill_surplusamount_bill_details = (TextView) findViewById(R.id.bill_surplusamount_bill_details);
        bill_service_bill_details = (TextView) findViewById(R.id.bill_service_bill_details);
        bill_thisamount_bill_details = (PriceEditText) findViewById(R.id.bill_thisamount_bill_details);
        gopay_bill_details = (Button) findViewById(R.id.gopay_bill_details);
        trusteeship_layout = (AutoLinearLayout) findViewById(R.id.trusteeship_layout);
        bill_thisamount_layout_bill_details = (AutoLinearLayout) findViewById(R.id.bill_thisamount_layout_bill_details);
        service_layout_bill_details = (AutoRelativeLayout) findViewById(R.id.service_layout_bill_details);
        bill_surplusamount_layout_bill_details = (AutoRelativeLayout) findViewById(R.id.bill_surplusamount_layout_bill_details);
        contract_layout = (AutoRelativeLayout) findViewById(R.id.contract_layout);
        see_paid = (AutoLinearLayout) findViewById(R.id.see_paid);
        see_paid.setOnClickListener(this);
        ivDown = findViewById(R.id.ivDown);
        // Built over the still-empty listData. initListData uses this adapter, so initView must
        // run before a detail response arrives.
        payRecordAdapter = new PayRecordAdapter(listData, this);
        listview_paid.setAdapter(payRecordAdapter);
        initEvent();
        gopay_bill_details.setOnClickListener(this);
        return_bill_details.setOnClickListener(this);

    }

    @Override
    protected void initData() {
        user = SpUtils.getSp(this, "user");
        // Passed unchanged to both requests and, through the bill data, on to PayActivity.
        final String tradeInfoId = getIntent().getStringExtra("tradeInfoId");
        //设置数据
        setData(tradeInfoId);
        setListener();
    }

    /**
     * 支付按钮文字随输入金额变化
     */
    private void setListener() {
        bill_thisamount_bill_details.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires for typed input and for setText from code alike. Input 800 makes the
                // button read 去支付800元.
                String money = bill_thisamount_bill_details.getText().toString().trim();
                gopay_bill_details.setText("去支付" + money + "元");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        listview_paid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //账单子项订单号
                String id1 = listData.get(position).getId();
                Intent intent = new Intent(BillDetailsActivity.this, Pay_DetailsActivity.class);
                // When the sub-order id is null, Pay_DetailsActivity is still opened, just without
                // the tradeInfoId extra.
                if (id1 != null) {
                    intent.putExtra("tradeInfoId", id1);
                }
                startActivity(intent);
            }
        });
    }

    private void setData(final String tradeInfoId) {
        String userId = user.getString("id", "");
        String auth = user.getString("token", "");
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("auth", auth);
        map.put("tradeInfoId", tradeInfoId);
        // onError and onFail both show the same generic error toast and leave the screen unfilled,
        // so data stays null.
        HttpFactory.createOK().post(Urls.ORDER_TYPE, map, new NetWorkCallBack<TeadeInfoDetailsBean>() {
            @Override
            public void onSuccess(TeadeInfoDetailsBean teadeInfoDetailsBean) {
                String code = teadeInfoDetailsBean.getCode();
                // Only a code equal to the success_code string resource counts as success. Any
                // other code shows the server's msg.
                if (code.equals(getString(R.string.success_code))) {
                    data = teadeInfoDetailsBean.getData();
                    String endPayTime = data.getEndPayTime();
                    top_state_bill_details.setText("请在" + endPayTime + "之前完成支付,否则合同失效");//限制支付时间
                    contract_num_bill_details.setText(data.getContractNum());//合同编号
                    PublicUtils.setTeadeStatus(BillDetailsActivity.this, data.getStatus(), contract_state_bill_details);//合同状态
                    house_title_bill_details.setText(data.getHouseAddress());//房屋地址
                    PublicUtils.setBrand(data.getBrand(), house_brand_bill_details);//设置是否是品牌
                    house_rent_bill_details.setText(data.getRealRentAmount() + "元/月");//月租金
                    ShowImageUtils.showImageView(BillDetailsActivity.this, R.drawable.default_icon, data.getHouseCoverUrl(), house_image_bill_details);//房屋图片
                    bill_stage_bill_details.setText("第" + data.getStage() + "期");//期数
                    bill_service_bill_details.setText(data.getServiceCharge() + "元");//服务费
                    bill_allstage_bill_details.setText("×" + data.getPayInterval());//支付间隔
                    bill_amount_bill_details.setText(data.getRentAmount() + "元");//租金
                    bill_deposit_bill_details.setText(data.getPledgeAmount() + "元");//押金
                    bill_totalamout_bill_details.setText(data.getAmount() + "元");//总额
                    if (!TextUtils.isEmpty(data.getPaidAmount())) {
                        bill_alreadypaid_bill_details.setText(data.getPaidAmount() + "元");//已支付数目，需要初始化显示判断
                    }
                    bill_surplusamount_bill_details.setText(data.getRemainingAmount() + "元");//剩余支付金额
                    // Pre-fills the amount box with the whole remaining amount, so paying without
                    // editing pays in full.
                    bill_thisamount_bill_details.setText(data.getRemainingAmount());
                    gopay_bill_details.setText("去支付" + data.getRemainingAmount() + "元");
                    String remainingAmount = data.getRemainingAmount();
                    // The remaining amount is parsed as a number. Zero or below, for example
                    // "0.00", hides the row for entering this payment.
                    Double remainingValue = Double.valueOf(remainingAmount);
                    if (remainingValue <= 0) {
                        bill_thisamount_layout_bill_details.setVisibility(View.GONE);//没有剩余金额gone支付布局
                    } else {
                        bill_thisamount_layout_bill_details.setVisibility(View.VISIBLE);
                    }
                    // The service-fee and contract rows appear only on stage 1. Every later stage
                    // hides both.
                    if (data.getStage() == 1) {
                        service_layout_bill_details.setVisibility(View.VISIBLE);
                        contract_layout.setVisibility(View.VISIBLE);
                    } else {
                        service_layout_bill_details.setVisibility(View.GONE);
                        contract_layout.setVisibility(View.GONE);
                    }

                    String brand = data.getBrand();//是否支持托管  0 不支持  1 支持
                    // Only the exact string "0" takes the first branch. Every other brand value
                    // runs the trusteeship branch.
                    if (brand.equals("0")) {
                        //不支持托管
                        Double remainingAmount1 = Double.valueOf(data.getRemainingAmount());//剩余支付金额
                        String orderPayNum = data.getOrderPayNum();//该合同已支付子订单个数
                        // The hint names the same floor that the pay click enforces: one month's
                        // rent for an unpaid first stage, otherwise 500.
                        if(orderPayNum.equals("0") && data.getStage()==1){
                            //首期且尚未支付
                            paytext_billdetails.setText("(最低限额一个月租金)");
                        }else{
                            paytext_billdetails.setText("(最低限额500元)");
                        }
                        // Example: remaining 300 with orderPayNum "2" locks the box. The user can
                        // then only pay the pre-filled 300, which the pay click accepts without
                        // further checks.
                        if (remainingAmount1 <= 500 && !orderPayNum.equals("0")) {
                            //不支持托管&&剩余支付金额小于500&&已支付子订单个数！=0  剩余金额禁止编辑
                            bill_thisamount_bill_details.setEnabled(false);
                        }
                    } else {//支持托管
                        // With trusteeship the trusteeship row is hidden and the amount is locked
                        // to the pre-filled remaining amount.
                        trusteeship_layout.setVisibility(View.GONE);
                        bill_thisamount_bill_details.setEnabled(false);
                    }

                    int status1 = data.getStatus();
                    // There is no else branch, so any other status keeps whatever visibility the
                    // layout gives these two views.
                    if (status1 == 1 || status1 == 7 || status1 == 5) {
                        top_state_bill_details.setVisibility(View.VISIBLE);
                        gopay_bill_details.setVisibility(View.VISIBLE);//这些状态显示支付期限和支付按钮
                    }

                    //已支付个数 如果大于0设置点击事件和布局显示
                    if (!data.getOrderPayNum().equals("0")) {
                        see_paid.setVisibility(View.VISIBLE);
                        bill_surplusamount_layout_bill_details.setVisibility(View.VISIBLE);
                    } else {
                        see_paid.setVisibility(View.GONE);
                        bill_surplusamount_layout_bill_details.setVisibility(View.GONE);
                    }
                    // Paid records load only after a successful detail response, with the same
                    // tradeInfoId.
                    initListData(tradeInfoId);
                } else {
                    ToastUtil.showMessage(BillDetailsActivity.this, teadeInfoDetailsBean.getMsg());
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                ToastUtil.showMessage(BillDetailsActivity.this, getString(R.string.error));
            }

            @Override
            public void onFail(String netOff) {
                ToastUtil.showMessage(BillDetailsActivity.this, getString(R.string.error));
            }
        });

    }

    /**
     * 设置已支付记录的订单列表
     *
     * @param tradeInfoId
     */
    private void initListData(String tradeInfoId) {
        // Empties the list and redraws before the request, so rows from an earlier load are gone
        // while the new ones are fetched.
        listData.clear();
        payRecordAdapter.notifyDataSetChanged();
        String id = user.getString("id", "");
        String token = user.getString("token", "");
        Map<String, String> map = new HashMap<>();
        map.put("userId", id);
        map.put("auth", token);
        map.put("tradeInfoId", tradeInfoId);
        HttpFactory.createOK().post(Urls.GET_MENY_ORDERLIST, map, new NetWorkCallBack<MenyOrderBean>() {
            @Override
            public void onSuccess(MenyOrderBean menyOrderBean) {
                // Here success is the literal code "00000".
                if (menyOrderBean.getCode().equals("00000")) {
                    List<MenyOrderBean.DataBean> data = menyOrderBean.getData();
                    listData.addAll(data);
                    // A reload resets the arrow to the down icon.
                    ivDown.setImageDrawable(getResources().getDrawable(R.mipmap.icon_down));
                    payRecordAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showMessage(BillDetailsActivity.this, menyOrderBean.getMsg());
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                ToastUtil.showMessage(BillDetailsActivity.this, "网络异常");
            }

            @Override
            public void onFail(String netOff) {
                ToastUtil.showMessage(BillDetailsActivity.this, "网络异常");
            }
        });
    }

    private void initEvent() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.return_bill_details:
                finish();
                break;
            case R.id.see_paid:
                //展开子布局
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
            case R.id.gopay_bill_details:
                //去支付
                String orderPayNum = data.getOrderPayNum();//该合同已支付订单个数
                Double realRentAmount = Double.valueOf(data.getRealRentAmount());//月租金
                Double remainingAmount = Double.valueOf(data.getRemainingAmount());//剩余支付金额
                String brand = data.getBrand();//是否支持托管 1支持 0不支持
                int stage = data.getStage();//第几期
                String amountText = bill_thisamount_bill_details.getText().toString().trim();//本次支付金额
                // Empty input is rejected before getDoublePrice is read.
                if (TextUtils.isEmpty(amountText)) {
                    ToastUtil.showMessage(BillDetailsActivity.this, "请输入正确的金额");
                    return;
                }
                double doublePrice = bill_thisamount_bill_details.getDoublePrice();//double类型
                // Every accepted path opens PayActivity with tradeInfoId and money as strings.
                // Money comes from concatenating a double, so 600 is sent as "600.0". Brand "1"
                // skips every amount check.
                if (brand.equals("1")) {
                    //支持托管
                    IntentUtil.showIntent(BillDetailsActivity.this, PayActivity.class,
                            new String[]{"tradeInfoId", "money"},
                            new String[]{data.getTradeInfoId() + "", doublePrice + ""});
                } else {
                    // Exactly 500 falls in this branch. With paid orders, setData has already
                    // locked the box at 500, and 500 passes both the upper and the 500 limit here.
                    if (remainingAmount >= 500) {
                        //剩余金额大于500 可以输入
                        if (doublePrice <= remainingAmount) {
                            // Example: remaining 2000 on stage 2 rejects 400 (under 500), accepts
                            // 600 and rejects 2500 (over remaining).
                            if (!(stage == 1 && orderPayNum.equals("0"))) {
                                //输入小于剩余支付金额的可以
                                if (doublePrice >= 500) {
                                    IntentUtil.showIntent(BillDetailsActivity.this, PayActivity.class,
                                            new String[]{"tradeInfoId", "money"},
                                            new String[]{data.getTradeInfoId() + "", doublePrice + ""});
                                } else {
                                    ToastUtil.showMessage(BillDetailsActivity.this, "本次支付不能少于500元");
                                }
                            } else {
                                // Unpaid first stage: example with rent 1500 and remaining 2000
                                // rejects 1000 and accepts 1500.
                                if (doublePrice >= realRentAmount) {
                                    IntentUtil.showIntent(BillDetailsActivity.this, PayActivity.class,
                                            new String[]{"tradeInfoId", "money"},
                                            new String[]{data.getTradeInfoId() + "", doublePrice + ""});
                                } else {
                                    ToastUtil.showMessage(BillDetailsActivity.this, "本次支付不能少于一个月租金");
                                }
                            }
                        } else {
                            ToastUtil.showMessage(BillDetailsActivity.this, "请输入正确的金额");
                        }
                    } else {
                        //剩余金额小于500 && orderPayNum 为0即是第一笔支付
                        if (orderPayNum.equals("0")) {
                            if (doublePrice <= remainingAmount) {
                                //支付金额大于一个月租金 即可以输入
                                if (doublePrice >= realRentAmount) {
                                    //输入正确即到支付界面
                                    IntentUtil.showIntent(BillDetailsActivity.this, PayActivity.class,
                                            new String[]{"tradeInfoId", "money"},
                                            new String[]{data.getTradeInfoId() + "", doublePrice + ""});
                                } else {
                                    ToastUtil.showMessage(BillDetailsActivity.this, "本次支付不能少于一个月租金");
                                }
                            } else {
                                ToastUtil.showMessage(BillDetailsActivity.this, "请输入正确的金额");
                            }
                        } else {
                            //输入正确即到支付界面
                            IntentUtil.showIntent(BillDetailsActivity.this, PayActivity.class,
                                    new String[]{"tradeInfoId", "money"},
                                    new String[]{data.getTradeInfoId() + "", doublePrice + ""});
                        }
                    }


                }
                break;
        }
    }
}
