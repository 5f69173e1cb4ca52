/*
 * Shows one contract's details for the signed-in user. initData reads the "user" preferences and
 * the "orderId" extra, then getData posts them; on a success code it stores the response in data
 * and fills the views, masking tenant and owner names, ID numbers and phone numbers. Click
 * handling depends on data, so until it is set only the back arrow acts. The contract row calls
 * getPreviewURL, which fetches a download URL and opens the web screen with both that URL and the
 * contract URL; the bill row opens the bill list with values taken from data.
 */
package com.example.dzh.smalltown.ui.activity.house_master.master_order;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.dzh.smalltown.R;
import com.example.dzh.smalltown.base.BaseActivity;
import com.example.dzh.smalltown.config.Urls;
import com.example.dzh.smalltown.entity.ContractDetails_Bean;
import com.example.dzh.smalltown.entity.PublicBean;
import com.example.dzh.smalltown.model.net.HttpFactory;
import com.example.dzh.smalltown.model.net.callback.NetWorkCallBack;
import com.example.dzh.smalltown.ui.activity.contract.bill.AllBillActivity;
import com.example.dzh.smalltown.ui.activity.web.WebActivityActivity;
import com.example.dzh.smalltown.utils.CallPhone;
import com.example.dzh.smalltown.utils.IntentUtil;
import com.example.dzh.smalltown.utils.PublicUtils;
import com.example.dzh.smalltown.utils.ShowImageUtils;
import com.example.dzh.smalltown.utils.SpUtils;
import com.example.dzh.smalltown.utils.ToastUtil;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.HashMap;
import java.util.Map;

public class OrderDetails_MasterActivity extends BaseActivity {

    @BindView(R.id.return_contract_details)
    ImageView returnContractDetails;
    @BindView(R.id.call_contract_details)
    TextView callContractDetails;
    @BindView(R.id.house_image_contract_details)
    ImageView houseImageContractDetails;
    @BindView(R.id.house_title_contract_details)
    TextView houseTitleContractDetails;
    @BindView(R.id.house_brand_contract_details)
    TextView houseBrandContractDetails;
    @BindView(R.id.house_rent_contract_details)
    TextView houseRentContractDetails;
    @BindView(R.id.housenum_contract_details)
    TextView housenumContractDetails;
    @BindView(R.id.contract_num_contract_details)
    TextView contractNumContractDetails;
    @BindView(R.id.contract_state_contract_details)
    TextView contractStateContractDetails;
    @BindView(R.id.contract_leastterm_contract_details)
    TextView contractLeasttermContractDetails;
    @BindView(R.id.contract_paytype_contract_details)
    TextView contractPaytypeContractDetails;
    @BindView(R.id.contract_deposit_contract_details)
    TextView contractDepositContractDetails;
    @BindView(R.id.contract_service_contract_details)
    TextView contractServiceContractDetails;
    @BindView(R.id.contract_layout_contract_details)
    AutoLinearLayout contractLayoutContractDetails;
    @BindView(R.id.tenant_name_contract_details)
    TextView tenantNameContractDetails;
    @BindView(R.id.tenant_id_contract_details)
    TextView tenantIdContractDetails;
    @BindView(R.id.tenant_phone_contract_details)
    TextView tenantPhoneContractDetails;
    @BindView(R.id.master_name_contract_details)
    TextView masterNameContractDetails;
    @BindView(R.id.master_id_contract_details)
    TextView masterIdContractDetails;
    @BindView(R.id.master_phone_contract_details)
    TextView masterPhoneContractDetails;
    @BindView(R.id.master_layout_contractdetails)
    AutoLinearLayout masterLayoutContractdetails;
    @BindView(R.id.allbill_layout_contract_details)
    AutoLinearLayout allbillLayoutContractDetails;

    /**
     * Set only by a successful detail response; it stays null after any other outcome, which keeps
     * onClick inert except for the back arrow.
     */
    private ContractDetails_Bean.DataBean data;
    /**
     * Read from the launching intent; the list screen supplies it as a string extra.
     */
    private String orderId;

    private SharedPreferences user;
    private ProgressDialog progressDialog;

    @Override
    protected void initData() {
        //    获取用户信息
        user = SpUtils.getSp(this, "user");

        //   获取订单ID
        orderId = getIntent().getStringExtra("orderId");
        progressDialog = new ProgressDialog(this);
        progressDialog.setCanceledOnTouchOutside(false);

//       获取数据
        getData();

    }

    /**
     * Posts the user id, token and order id; unlike the list screen, there is no refresh indicator
     * to end, only the dialog.
     */
    private void getData() {
        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("userId", user.getString("id", ""));
        map.put("auth", user.getString("token", ""));
        map.put("orderId", orderId);
        HttpFactory.createOK().post(Urls.CONTRACT_DETAILS, map, new NetWorkCallBack<ContractDetails_Bean>() {
            @Override
            public void onSuccess(ContractDetails_Bean contractDetails_bean) {
                progressDialog.dismiss();
                String code = contractDetails_bean.getCode();
                if (code.equals(getString(R.string.success_code))) {
                    data = contractDetails_bean.getData();

                    contractNumContractDetails.setText(data.getContractNum());
                    // PublicUtils turns the status and pay type into text; the house image falls
                    // back to the default icon resource.
                    PublicUtils.setContractStatus(data.getStatus(), contractStateContractDetails, OrderDetails_MasterActivity.this);
                    ShowImageUtils.showImageView(OrderDetails_MasterActivity.this, R.drawable.default_icon, data.getHousePictureUrl(), houseImageContractDetails);
                    houseTitleContractDetails.setText(data.getDetailAddress());
                    // Brand "0" selects brand0, and any other value selects brand1.
                    if (data.getBrand().equals("0")) {
                        houseBrandContractDetails.setText(getString(R.string.brand0));
                    } else {
                        houseBrandContractDetails.setText(getString(R.string.brand1));
                    }
                    // Amounts are shown as returned with a currency suffix appended, and the rent
                    // line also adds a per-month unit.
                    houseRentContractDetails.setText(data.getRealRentAmount() + "元/月");
                    housenumContractDetails.setText(data.getHouseNum());
                    String startTime = data.getStartTime();
                    String endTime = data.getEndTime();
                    // The lease term is the start and end strings joined by a fixed separator.
                    contractLeasttermContractDetails.setText(startTime + "至" + endTime);
                    PublicUtils.setPayType(data.getPayType(), contractPaytypeContractDetails, OrderDetails_MasterActivity.this);
                    contractDepositContractDetails.setText(data.getPledgeAmount() + "元");
                    contractServiceContractDetails.setText(data.getServiceCharge() + "元");

                    // Tenant details are filled only when the name, ID number and phone are all
                    // non-empty; otherwise all three keep their layout text. Each value keeps its
                    // first characters and is padded with asterisks: a name keeps one character
                    // plus "**", an ID number keeps three plus sixteen asterisks, and a phone
                    // "13800001111" becomes "138" followed by eight asterisks.
                    if (!TextUtils.isEmpty(data.getUserName()) && !TextUtils.isEmpty(data.getUserCardNum()) && !TextUtils.isEmpty(data.getUserPhoneNum())) {
                        tenantNameContractDetails.setText(data.getUserName().substring(0, 1) + "**");
                        tenantIdContractDetails.setText(data.getUserCardNum().substring(0, 3) + "****************");
                        tenantPhoneContractDetails.setText(data.getUserPhoneNum().substring(0, 3) + "********");
                    }

                    // Owner fields are masked one at a time, so a missing owner phone still leaves
                    // the owner's name and ID shown.
                    if (!TextUtils.isEmpty(data.getOwnerName())) {
                        masterNameContractDetails.setText(data.getOwnerName().substring(0, 1) + "**");
                    }

                    if (!TextUtils.isEmpty(data.getOwnerCardNum())) {
                        masterIdContractDetails.setText(data.getOwnerCardNum().substring(0, 3) + "****************");
                    }

                    if (!TextUtils.isEmpty(data.getOwnerPhoneNum())) {
                        masterPhoneContractDetails.setText(data.getOwnerPhoneNum().substring(0, 3) + "********");
                    }

                } else if (code.equals(getString(R.string.login_error))) {
                    SpUtils.clearUser();
                    ToastUtil.showMessage(OrderDetails_MasterActivity.this, contractDetails_bean.getMsg());
                    finish();
                } else {
                    ToastUtil.showMessage(OrderDetails_MasterActivity.this, contractDetails_bean.getMsg());
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                progressDialog.dismiss();
                ToastUtil.showMessage(OrderDetails_MasterActivity.this, getString(R.string.error));
            }

            @Override
            public void onFail(String netOff) {
                progressDialog.dismiss();
                ToastUtil.showMessage(OrderDetails_MasterActivity.this, getString(R.string.error));
            }
        });

    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_details__master;
    }

    @OnClick({R.id.return_contract_details, R.id.call_contract_details, R.id.contract_layout_contract_details, R.id.allbill_layout_contract_details})
    public void onClick(View view) {
        // Until the detail request has filled data, only the back arrow works.
        if (data == null && view.getId() != R.id.return_contract_details) {
            return;
        }
        switch (view.getId()) {
            case R.id.return_contract_details:
                finish();
                break;
            case R.id.call_contract_details:
                // Passes the steward's portrait, phone, name and shop name from the loaded
                // contract to CallPhone.callDetails.
                CallPhone.callDetails(OrderDetails_MasterActivity.this, data.getPortrait(), data.getStewardPhoneNum(), data.getStewardName(), data.getShopName());
                break;
            case R.id.contract_layout_contract_details:
                String contractUrl = data.getContractUrl();
                int status = data.getStatus();
                // An empty contract URL shows contract_invalid. With a URL, status 11 only shows a
                // toast, and any other status fetches the preview link.
                if (!TextUtils.isEmpty(contractUrl)) {
                    if (status == 11) {
                        ToastUtil.showMessage(this, "当前合同未签名");
                    } else {
                        getPreviewURL();
                    }
                } else {
                    ToastUtil.showMessage(OrderDetails_MasterActivity.this, getString(R.string.contract_invalid));
                }
                break;
            case R.id.allbill_layout_contract_details:
                // The bill screen gets data's id as "orderId" rather than the orderId field, plus
                // the pay ways and a fixed code of "1".
                String[] keys = {"orderId", "payWays", "code"};
                String[] values = {data.getId() + "", data.getPayWays() + "", "1"};
                IntentUtil.showIntent(this, AllBillActivity.class, keys, values);
                break;
        }
    }

    /**
     * Called only from onClick after the data check, so data is set here. Posts the contract id
     * and, on success, treats the response data as a String URL.
     */
    private void getPreviewURL() {
        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("userId", user.getString("id", ""));
        map.put("auth", user.getString("token", ""));
        map.put("contractId", data.getContractId());
        HttpFactory.createOK().post(Urls.DOWNLOAD_URL, map, new NetWorkCallBack<PublicBean>() {
            @Override
            public void onSuccess(PublicBean publicBean) {
                progressDialog.dismiss();
                if (publicBean.getCode().equals(getString(R.string.success_code))) {
                    String url = (String) publicBean.getData();
                    // The web screen receives the contract URL under "url" and the fetched link
                    // under "download".
                    String[] contract_key = {"url","download"};
                    String[] contract_values = {data.getContractUrl(),url};
                    IntentUtil.showIntent(OrderDetails_MasterActivity.this, WebActivityActivity.class, contract_key, contract_values);
                } else {
                    // Unlike getData, any non-success code here, login error included, only shows
                    // the message and keeps the screen open.
                    ToastUtil.showMessage(OrderDetails_MasterActivity.this, publicBean.getMsg());
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                progressDialog.dismiss();
                ToastUtil.showMessage(OrderDetails_MasterActivity.this, getString(R.string.error));
            }

            @Override
            public void onFail(String netOff) {
                progressDialog.dismiss();
                // A network failure here shows error_service, while onError shows the generic
                // error string.
                ToastUtil.showMessage(OrderDetails_MasterActivity.this, getString(R.string.error_service));
            }
        });
    }
}
