/*
 * Loads one rental contract's details by order id and routes taps on the screen to related
 * screens. initView binds the views and click listeners, then initData reads the "orderId" intent
 * extra and the "user" preferences and calls setContractDetails. That method posts the user id,
 * token and order id; on success it stores the response in `data`, fills the views with masked
 * identity fields, and shows or hides sections by brand, status, payStatus, payWays and smartLock.
 * onClick reads `data`, and the contract row starts getPreviewURL, a second request whose result
 * opens a web page.
 */
package com.example.dzh.smalltown.ui.activity.contract;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.dzh.smalltown.R;
import com.example.dzh.smalltown.base.BaseActivity;
import com.example.dzh.smalltown.config.Urls;
import com.example.dzh.smalltown.entity.ContractDetails_Bean;
import com.example.dzh.smalltown.entity.PublicBean;
import com.example.dzh.smalltown.model.net.HttpFactory;
import com.example.dzh.smalltown.model.net.callback.NetWorkCallBack;
import com.example.dzh.smalltown.ui.activity.contract.bill.AllBillActivity;
import com.example.dzh.smalltown.ui.activity.delivery.SeeDeliveryActivity;
import com.example.dzh.smalltown.ui.activity.lock.Verification_PwdActivity;
import com.example.dzh.smalltown.ui.activity.web.WebActivityActivity;
import com.example.dzh.smalltown.utils.CallPhone;
import com.example.dzh.smalltown.utils.IntentUtil;
import com.example.dzh.smalltown.utils.PublicUtils;
import com.example.dzh.smalltown.utils.ShowImageUtils;
import com.example.dzh.smalltown.utils.SpUtils;
import com.example.dzh.smalltown.utils.StatusUtils;
import com.example.dzh.smalltown.utils.ToastUtil;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * setContractDetails shows the progressDialog that initView creates, so initView must run before
 * initData.
 */
public class ContractDetailsActivity extends BaseActivity implements View.OnClickListener {
    public ImageView return_contract_details;
    public TextView top_state_contract_details,
            contract_num_contract_details,
            contract_state_contract_details;
    public ImageView house_image_contract_details;
    public TextView house_title_contract_details;
    private TextView housenum_contract_details;
    public TextView house_brand_contract_details;
    public TextView house_rent_contract_details;
    private TextView paymoney_contract_details,
            paytime_contract_details;
    public TextView contract_rent_contract_details;
    public TextView contract_paytype_contract_details;
    public TextView contract_starttime_contract_details;
    public TextView contract_leastterm_contract_details;
    public TextView contract_deposit_contract_details;
    public TextView tenant_name_contract_details;
    public TextView tenant_id_contract_details;
    private TextView contract_service_contract_details;
    public TextView tenant_phone_contract_details;
    public TextView master_name_contract_details;
    public TextView master_id_contract_details;
    public TextView master_phone_contract_details;
    private TextView call_contract_details;
    public AutoLinearLayout contract_layout_contract_details;
    private TextView delivery_status_contract_details;
    public TextView bottom_stage;
    public TextView bottom_amount;
    public Button gopay_contract_details;
    private AutoLinearLayout bottom_layout_contractdetails,
            master_layout_contractdetails,
            payinfor_layout;
    public AutoLinearLayout lock_layout_contract_details,
            allbill_layout_contract_details,
            delivery_layout_contract_details;
    /**
     * The "user" SharedPreferences, read afresh for "id" and "token" on every request.
     */
    private SharedPreferences user;
    /**
     * Shown when a request starts and dismissed first thing in every callback, on success, error
     * or failure alike.
     */
    private ProgressDialog progressDialog;
    /**
     * Null until a detail response comes back with the success code. onClick guards on it, while
     * getPreviewURL and goSeeContract read it directly, relying on that guard having passed.
     */
    private ContractDetails_Bean.DataBean data;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contract_details;
    }

    @Override
    protected void initView() {
        // Created before anything else because setContractDetails calls show() on it as soon as
        // initData runs.
        progressDialog = PublicUtils.showDialog(this);
        return_contract_details = (ImageView) findViewById(R.id.return_contract_details);
        top_state_contract_details = (TextView) findViewById(R.id.top_state_contract_details);
        contract_num_contract_details = (TextView) findViewById(R.id.contract_num_contract_details);
        contract_state_contract_details = (TextView) findViewById(R.id.contract_state_contract_details);
        house_image_contract_details = (ImageView) findViewById(R.id.house_image_contract_details);
        house_title_contract_details = (TextView) findViewById(R.id.house_title_contract_details);
        housenum_contract_details = (TextView) findViewById(R.id.housenum_contract_details);
        house_brand_contract_details = (TextView) findViewById(R.id.house_brand_contract_details);
        house_rent_contract_details = (TextView) findViewById(R.id.house_rent_contract_details);
        contract_rent_contract_details = (TextView) findViewById(R.id.contract_rent_contract_details);
        contract_paytype_contract_details = (TextView) findViewById(R.id.contract_paytype_contract_details);
        contract_starttime_contract_details = (TextView) findViewById(R.id.contract_starttime_contract_details);
        contract_leastterm_contract_details = (TextView) findViewById(R.id.contract_leastterm_contract_details);
        contract_deposit_contract_details = (TextView) findViewById(R.id.contract_deposit_contract_details);
        delivery_layout_contract_details = (AutoLinearLayout) findViewById(R.id.delivery_layout_contract_details);
        lock_layout_contract_details = (AutoLinearLayout) findViewById(R.id.lock_layout_contract_details);
        contract_layout_contract_details = (AutoLinearLayout) findViewById(R.id.contract_layout_contract_details);
        allbill_layout_contract_details = (AutoLinearLayout) findViewById(R.id.allbill_layout_contract_details);
        master_layout_contractdetails = (AutoLinearLayout) findViewById(R.id.master_layout_contractdetails);
        bottom_layout_contractdetails = (AutoLinearLayout) findViewById(R.id.bottom_layout_contractdetails);
        payinfor_layout = (AutoLinearLayout) findViewById(R.id.payinfor_layout);
        tenant_name_contract_details = (TextView) findViewById(R.id.tenant_name_contract_details);
        paymoney_contract_details = (TextView) findViewById(R.id.paymoney_contract_details);
        paytime_contract_details = (TextView) findViewById(R.id.paytime_contract_details);
        tenant_id_contract_details = (TextView) findViewById(R.id.tenant_id_contract_details);
        contract_service_contract_details = (TextView) findViewById(R.id.contract_service_contract_details);
        tenant_phone_contract_details = (TextView) findViewById(R.id.tenant_phone_contract_details);
        master_name_contract_details = (TextView) findViewById(R.id.master_name_contract_details);
        master_id_contract_details = (TextView) findViewById(R.id.master_id_contract_details);
        call_contract_details = (TextView) findViewById(R.id.call_contract_details);
        master_phone_contract_details = (TextView) findViewById(R.id.master_phone_contract_details);
        delivery_status_contract_details = (TextView) findViewById(R.id.delivery_status_contract_details);
        bottom_stage = (TextView) findViewById(R.id.bottom_stage);
        bottom_amount = (TextView) findViewById(R.id.bottom_amount);
        gopay_contract_details = (Button) findViewById(R.id.gopay_contract_details);

        // All seven listeners point to this activity, so every tap is dispatched by view id in
        // onClick.
        return_contract_details.setOnClickListener(this);
        allbill_layout_contract_details.setOnClickListener(this);
        delivery_layout_contract_details.setOnClickListener(this);
        gopay_contract_details.setOnClickListener(this);
        contract_layout_contract_details.setOnClickListener(this);
        lock_layout_contract_details.setOnClickListener(this);
        call_contract_details.setOnClickListener(this);

    }


    @Override
    protected void initData() {
        // Passed through as it is into the request map, even when the extra is absent.
        String orderId = getIntent().getStringExtra("orderId");
        user = SpUtils.getSp(this, "user");
        setContractDetails(orderId);
    }

    /**
     * 合同详情
     */
    private void setContractDetails(String orderId) {
        progressDialog.show();
        // Missing values fall back to empty strings, and the request is still sent. The server's
        // reply code decides what happens next.
        String userId = user.getString("id", "");
        String auth = user.getString("token", "");
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", userId);
        map.put("auth", auth);
        map.put("orderId", orderId);
        // The callback has three paths: onSuccess gets the parsed bean, onError gets an error code
        // and message, and onFail gets a network-off message.
        HttpFactory.createOK().post(Urls.CONTRACT_DETAILS, map, new NetWorkCallBack<ContractDetails_Bean>() {
            @Override
            public void onSuccess(ContractDetails_Bean contractDetails_bean) {
                progressDialog.dismiss();
                String code = contractDetails_bean.getCode();
                // Only the success_code reply fills the screen. login_error and every other code
                // are handled in the branches below.
                if (code.equals(getString(R.string.success_code))) {
                    data = contractDetails_bean.getData();
                    contract_num_contract_details.setText(data.getContractNum());
                    int status = data.getStatus();
                    PublicUtils.setContractStatus(status, contract_state_contract_details, ContractDetailsActivity.this);
                    ShowImageUtils.showImageView(ContractDetailsActivity.this, R.drawable.default_icon, data.getHousePictureUrl(), house_image_contract_details);
                    house_title_contract_details.setText(data.getDetailAddress());
                    PublicUtils.setBrand(data.getBrand(), house_brand_contract_details);
                    // The same real rent amount is shown twice: here with a per-month suffix, and
                    // on the next line with a plain yuan suffix.
                    house_rent_contract_details.setText(data.getRealRentAmount() + "元/月");
                    contract_rent_contract_details.setText(data.getRealRentAmount() + "元");
                    PublicUtils.setPayType(data.getPayType(), contract_paytype_contract_details, ContractDetailsActivity.this);
                    contract_starttime_contract_details.setText(data.getStartTime());
                    contract_leastterm_contract_details.setText(data.getPeriod() + "个月");
                    contract_deposit_contract_details.setText(data.getPledgeAmount() + "元");
                    contract_service_contract_details.setText(data.getServiceCharge() + "元");

                    // The tenant fields are masked only when all three values are non-empty;
                    // otherwise all three keep their layout text. For example, a phone
                    // "13812345678" becomes "138********", a card number keeps its first 3
                    // characters plus 16 asterisks, and a name keeps its first character plus
                    // "**".
                    if (!TextUtils.isEmpty(data.getUserName()) && !TextUtils.isEmpty(data.getUserCardNum()) && !TextUtils.isEmpty(data.getUserPhoneNum())) {
                        tenant_name_contract_details.setText(data.getUserName().substring(0, 1) + "**");
                        tenant_id_contract_details.setText(data.getUserCardNum().substring(0, 3) + "****************");
                        tenant_phone_contract_details.setText(data.getUserPhoneNum().substring(0, 3) + "********");
                    }
                    // The pay-before deadline banner is always filled here, but the visibility
                    // rules further down may hide it.
                    top_state_contract_details.setText("请在" + data.getShouldPayTime() + "之前完成支付,否则合同失效");
                    // The label for the amount due depends on the stage. At stage 1, brand "0"
                    // shows the first-installment payment when tradeInfoStatus is 1, or the
                    // first-installment remainder otherwise. Any other brand shows the service
                    // fee. For a later stage, say stage 3, the label is "3期" when tradeInfoStatus
                    // is 1 and "3期剩余款项" otherwise.
                    if (data.getStage() == 1) {
                        if (data.getBrand().equals("0")) {
                            if (data.getTradeInfoStatus() == 1) {
                                bottom_stage.setText("首期款项");
                            } else {
                                bottom_stage.setText("首期剩余款项");
                            }

                        } else {
                            bottom_stage.setText("服务费");
                        }
                    } else {
                        if (data.getTradeInfoStatus() == 1) {
                            bottom_stage.setText(data.getStage() + "期");
                        } else {
                            bottom_stage.setText(data.getStage() + "期剩余款项");
                        }

                    }
                    housenum_contract_details.setText(data.getHouseNum());
                    // The bottom amount is always the remaining amount, whatever stage label was
                    // chosen above.
                    bottom_amount.setText(data.getRemainingAmount() + "元");


                    // Brand "0" hides the owner block. Any other brand hides the delivery and
                    // all-bill rows and fills the owner fields, each masked and checked for
                    // emptiness on its own, using the same patterns as the tenant fields.
                    if (data.getBrand().equals("0")) {
                        master_layout_contractdetails.setVisibility(View.GONE);
                    } else {
                        delivery_layout_contract_details.setVisibility(View.GONE);
                        allbill_layout_contract_details.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(data.getOwnerName())) {
                            master_name_contract_details.setText(data.getOwnerName().substring(0, 1) + "**");
                        }
                        if (!TextUtils.isEmpty(data.getOwnerCardNum())) {
                            master_id_contract_details.setText(data.getOwnerCardNum().substring(0, 3) + "****************");
                        }
                        if (!TextUtils.isEmpty(data.getOwnerPhoneNum())) {
                            master_phone_contract_details.setText(data.getOwnerPhoneNum().substring(0, 3) + "********");
                        }

                    }

                    String propertyDeliveryStatus = data.getPropertyDeliveryStatus();

                    // The raw delivery status string is handed to StatusUtils, which sets the
                    // label text.
                    StatusUtils.setPropertyDeliveryStatus(propertyDeliveryStatus, delivery_status_contract_details);
                    String brand = data.getBrand();
                    int sta = data.getStatus();
                    // The bottom bar and top banner are decided in several passes. This pass can
                    // show or hide them, but the payStatus and payWays checks after it only hide,
                    // so any hide there wins. For brand "0", only the listed statuses hide them
                    // and any other status leaves their current visibility. For other brands they
                    // show only for 0, 1, 2, 3 or 12. Example: brand "1", status 2, payStatus 2 is
                    // shown here and then hidden below.
                    if (brand.equals("0")) {
                        if (sta == 11 || sta == 15 || sta == 16 || sta == 17 || sta == 4 || sta == 5 || sta == 9 || sta == 10 || sta == 18) {
                            bottom_layout_contractdetails.setVisibility(View.GONE);
                            top_state_contract_details.setVisibility(View.GONE);
                        }
                    } else {
                        if (sta == 0 || sta == 1 || sta == 2 || sta == 3 || sta == 12) {
                            bottom_layout_contractdetails.setVisibility(View.VISIBLE);
                            top_state_contract_details.setVisibility(View.VISIBLE);
                        } else {
                            bottom_layout_contractdetails.setVisibility(View.GONE);
                            top_state_contract_details.setVisibility(View.GONE);
                        }
                    }
                    int payStatus = data.getPayStatus();
                    // Whatever the brand or status, a payStatus of 2 hides both.
                    if (payStatus == 2) {
                        bottom_layout_contractdetails.setVisibility(View.GONE);
                        top_state_contract_details.setVisibility(View.GONE);
                    }

                    // A payWays of 1 hides both as well.
                    if (data.getPayWays()==1){
                        bottom_layout_contractdetails.setVisibility(View.GONE);
                        top_state_contract_details.setVisibility(View.GONE);
                    }

                    // The payment record shows only for brand "1" together with payStatus 2. Brand
                    // "0" and any other brand value never reach it. The amount is prefixed with
                    // the money_icon string.
                    if (brand.equals("1") && payStatus == 2) {
                        payinfor_layout.setVisibility(View.VISIBLE);
                        paymoney_contract_details.setText(getString(R.string.money_icon) + data.getAmount() + "元");
                        paytime_contract_details.setText(data.getPayTime());
                    }
                    int smartLock = data.getSmartLock();

                    // A smartLock of 0 hides the lock row, and any other value shows it.
                    if (smartLock==0){
                        lock_layout_contract_details.setVisibility(View.GONE);
                    }else {
                        lock_layout_contract_details.setVisibility(View.VISIBLE);
                    }



                } else if (code.equals(getString(R.string.login_error))) {
                    // On the login_error code, the stored user is cleared, the server message is
                    // toasted and the screen closes.
                    SpUtils.clearUser();
                    ToastUtil.showMessage(ContractDetailsActivity.this, contractDetails_bean.getMsg());
                    finish();
                } else {
                    // For any other code, the message is toasted and the screen stays open, still
                    // holding its layout defaults.
                    ToastUtil.showMessage(ContractDetailsActivity.this, contractDetails_bean.getMsg());
                }

            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                progressDialog.dismiss();
                // onError and onFail both show the same generic error text here.
                ToastUtil.showMessage(ContractDetailsActivity.this, getString(R.string.error));
            }

            @Override
            public void onFail(String netOff) {
                progressDialog.dismiss();
                ToastUtil.showMessage(ContractDetailsActivity.this, getString(R.string.error));
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Until the detail request has filled `data`, only the back arrow works.
        if (data == null && v.getId() != R.id.return_contract_details) {
            return;
        }
        switch (v.getId()) {
            case R.id.return_contract_details:
                finish();
                break;
            case R.id.call_contract_details:
                // The steward's portrait, phone number and name, plus the shop name, are passed to
                // CallPhone.
                CallPhone.callDetails(this, data.getPortrait(), data.getStewardPhoneNum(), data.getStewardName(), data.getShopName());
                break;


            case R.id.delivery_layout_contract_details:

                String propertyDeliveryStatus = data.getPropertyDeliveryStatus();
                int status = data.getStatus();
                // Order of checks: status 11 gets the "contract not signed" toast, and statuses
                // 12, 0, 1, 2 and 3 get the "first payment not completed" toast. Only after that
                // do goSeeContract and the "00" check apply. Example: status 13 with "00" fails
                // goSeeContract and gets the outer toast, while status 9 with "00" passes it and
                // gets the inner toast. Both messages say the steward has not submitted the
                // delivery info.
                if (status == 11) {
                    ToastUtil.showMessage(ContractDetailsActivity.this, "当前合同未签名");
                } else if (status == 12 || status == 0 || status == 1 || status == 2 || status==3) {
                    ToastUtil.showMessage(ContractDetailsActivity.this, "当前合同未完成首期首笔付款");
                } else {
                    if (goSeeContract()) {
                        if (!propertyDeliveryStatus.equals("00")) {
                            String[] key_delivery = {"orderId"};
                            // The id is turned into a string because IntentUtil takes parallel key
                            // and value string arrays.
                            String[] value_delivery = {data.getId() + ""};
                            IntentUtil.showIntent(ContractDetailsActivity.this, SeeDeliveryActivity.class, key_delivery, value_delivery);
                        } else {
                            ToastUtil.showMessage(ContractDetailsActivity.this, "管家还没有提交物业交割信息");
                        }
                    } else {
                        ToastUtil.showMessage(ContractDetailsActivity.this, "管家未提交物业交割信息");
                    }
                }

                break;
            case R.id.contract_layout_contract_details:

                String contractUrl = data.getContractUrl();
                int statu = data.getStatus();
                // An empty contract URL gives the contract_invalid toast, and status 11 gives the
                // "not signed" toast. Only otherwise is the preview request made, and that request
                // sends contractId rather than the URL.
                if (!TextUtils.isEmpty(contractUrl)) {
                    if (statu == 11) {
                        ToastUtil.showMessage(ContractDetailsActivity.this, "当前合同未签名");
                    } else {
                        getPreviewURL();
                    }

                } else {
                    ToastUtil.showMessage(ContractDetailsActivity.this, getString(R.string.contract_invalid));
                }

                break;

            case R.id.allbill_layout_contract_details:
                String[] keys = {"orderId", "payWays", "code"};
                // The order id and payWays are passed along with a fixed "code" of "0".
                String[] values = {data.getId() + "", data.getPayWays() + "", "0"};
                IntentUtil.showIntent(ContractDetailsActivity.this, AllBillActivity.class, keys, values);

                break;

            case R.id.lock_layout_contract_details:
                String[] key_ver = {"homeId"};
                // The house id is sent under the key "homeId" to the password verification screen.
                String[] value_ver = {data.getHouseId() + ""};
                IntentUtil.showIntent(ContractDetailsActivity.this, Verification_PwdActivity.class, key_ver, value_ver);
                break;

            case R.id.gopay_contract_details:
                String id = data.getTradeInfoId();
                String[] keyes = {"tradeInfoId"};
                String[] valuse = {id + ""};
                // BillDetailsActivity is not imported, so it resolves from this same package. It
                // receives only the trade info id.
                IntentUtil.showIntent(ContractDetailsActivity.this, BillDetailsActivity.class, keyes, valuse);
                break;
        }

    }

    /**
     * 获取在线预览URL
     */
    private void getPreviewURL() {
        // Reached only from onClick after the data guard, so data.getContractId() has a loaded
        // contract to read from.
        progressDialog.show();
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", user.getString("id", ""));
        map.put("auth", user.getString("token", ""));
        map.put("contractId", data.getContractId());
        HttpFactory.createOK().post(Urls.DOWNLOAD_URL, map, new NetWorkCallBack<PublicBean>() {
            @Override
            public void onSuccess(PublicBean publicBean) {
                progressDialog.dismiss();
                String code = publicBean.getCode();
                if (code.equals(getString(R.string.success_code))) {
                    // The response data is cast to a String. The web screen then gets the stored
                    // contract URL as "url" and this result as "download".
                    String url = (String) publicBean.getData();
                    String[] contract_key = {"url", "download"};
                    String[] contract_values = {data.getContractUrl(), url};
                    IntentUtil.showIntent(ContractDetailsActivity.this, WebActivityActivity.class, contract_key, contract_values);
                } else {
                    ToastUtil.showMessage(ContractDetailsActivity.this, publicBean.getMsg());
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                progressDialog.dismiss();
                ToastUtil.showMessage(ContractDetailsActivity.this, getString(R.string.error));
            }

            @Override
            public void onFail(String netOff) {
                progressDialog.dismiss();
                // Unlike onError, a network failure here shows the error_service text.
                ToastUtil.showMessage(ContractDetailsActivity.this, getString(R.string.error_service));
            }
        });


    }

    /**
     * Returns false when the contract status is 13, 14, 4, 7, 6 or 8 and the
     * property delivery status is still "00"; otherwise the delivery info can be viewed.
     */
    public boolean goSeeContract() {
        // The result starts as true and turns false only when the delivery status is "00" and the
        // status is one of the six listed. Example: status 7 with "01" returns true, and status 7
        // with "00" returns false.
        boolean goContract = true;
        int contractState = data.getStatus();
        String propertyDeliveryStatus = data.getPropertyDeliveryStatus();
        if ((contractState == 13 && propertyDeliveryStatus.equals("00"))
                || (contractState == 14 && propertyDeliveryStatus.equals("00"))
                || (contractState == 4 && propertyDeliveryStatus.equals("00"))
                || (contractState == 7 && propertyDeliveryStatus.equals("00"))
                || (contractState == 6 && propertyDeliveryStatus.equals("00"))
                || (contractState == 8 && propertyDeliveryStatus.equals("00"))
        ) {
            goContract = false;
        }
        return goContract;
    }


}
