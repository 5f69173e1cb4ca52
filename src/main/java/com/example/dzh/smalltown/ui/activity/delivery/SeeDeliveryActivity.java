/*
 * Shows one order's delivery record and lets the user confirm it or go on to reject it. initView
 * binds the views and calls setAdapter, which attaches five adapters to lists that start out
 * empty. initData then posts the order to Urls.CHECK_DELIVERY, sets the status text and panel
 * visibility, and appends the returned items to those shared lists before notifying each adapter.
 * Tapping a section header toggles its list through addItemNum. Status "2" starts the chain getUrl
 * then getPreviewURL, which opens WebActivityActivity and finishes this screen; confirm and reject
 * lead to CONFIRM_DELIVERY and RejectDeliveryActivity.
 */
package com.example.dzh.smalltown.ui.activity.delivery;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.dzh.smalltown.R;
import com.example.dzh.smalltown.adapter.delivery.DeliveryList_ThreeAdapter;
import com.example.dzh.smalltown.adapter.delivery.Key_DeliveryList_Adapter;
import com.example.dzh.smalltown.adapter.delivery.OtherListAdpater;
import com.example.dzh.smalltown.adapter.delivery.PropertyListAdapter;
import com.example.dzh.smalltown.adapter.delivery.SupportingList_Adapter;
import com.example.dzh.smalltown.base.BaseActivity;
import com.example.dzh.smalltown.config.Urls;
import com.example.dzh.smalltown.entity.DeliveryQuery_Bean;
import com.example.dzh.smalltown.entity.PrevBean;
import com.example.dzh.smalltown.entity.PublicBean;
import com.example.dzh.smalltown.model.net.HttpFactory;
import com.example.dzh.smalltown.model.net.callback.NetWorkCallBack;
import com.example.dzh.smalltown.ui.activity.web.WebActivityActivity;
import com.example.dzh.smalltown.utils.IntentUtil;
import com.example.dzh.smalltown.utils.PublicUtils;
import com.example.dzh.smalltown.utils.SpUtils;
import com.example.dzh.smalltown.utils.ToastUtil;
import com.example.dzh.smalltown.view.ExpandListView;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
*  查看交割详情文件
* */
public class SeeDeliveryActivity extends BaseActivity implements View.OnClickListener {
    private ImageView return_seedelivery;
    private Button reject_delivery;
    private Button determine_delivery;
    public TextView state_delivery;
    public TextView housenum_delivery;
    public TextView houseaddress_delivery;
    public TextView reason_delivery;
    public ImageView supporting_delivery_icon;
    private ImageView supporting_delivery_icon2;
    private ImageView supporting_delivery_icon3;
    private ImageView supporting_delivery4_icon;
    private ImageView supporting_delivery5_icon;
    public AutoLinearLayout supporting_delivery;
    private AutoLinearLayout delivery_bottom_layout;
    public ExpandListView list_supporting_delivery;
    private ExpandListView list_meter_delivery;
    private ExpandListView list_other_delivery;
    private ExpandListView list_property_delivery;
    public AutoLinearLayout keyvoucher_delivery;
    public ExpandListView list_keyvoucher_delivery;
    public AutoLinearLayout lifecost_delivery;
    private AutoLinearLayout property_delivery;
    private AutoLinearLayout other_delivery;
    /**
     * Assigned in initData, not initView; submit_Delivery later reads its "orderId" extra again.
     */
    private Intent intent;
    private ProgressDialog progressDialog;
    private SharedPreferences user;
    private SupportingList_Adapter supportingList_adapter;
    private Key_DeliveryList_Adapter key_deliveryList_adapter;
    private DeliveryList_ThreeAdapter deliveryList_threeAdapter;
    private PropertyListAdapter propertyListAdapter;
    private OtherListAdpater otherListAdpater;
    private AutoLinearLayout reason_delivery_layout;
    /**
     * Stays null until a successful CHECK_DELIVERY response. getUrl, getPreviewURL and the reject
     * click read the order and contract ids from it.
     */
    private DeliveryQuery_Bean.DataBean data;
    //房源清单
    private List<DeliveryQuery_Bean.DataBean.HouseInfosBean> listOne = new ArrayList<>();
    //钥匙
    private List<DeliveryQuery_Bean.DataBean.KeysInfosBean> listTwo = new ArrayList<>();
    //表
    List<DeliveryQuery_Bean.DataBean.LivingCostsBean.MeterBean> listMeter = new ArrayList<>();
    //其他
    List<DeliveryQuery_Bean.DataBean.LivingCostsBean.OtherBean> listOther = new ArrayList<>();
    //物业
    List<DeliveryQuery_Bean.DataBean.LivingCostsBean.PropertyBean> listProperty = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_see_delivery;
    }

    @Override
    protected void initView() {
        // The "user" preferences supply the id and token sent as userId and auth in all four
        // requests made here.
        user = SpUtils.getSp(this, "user");
        //加载对话框
        progressDialog = PublicUtils.showDialog(this);
        return_seedelivery = (ImageView) findViewById(R.id.return_seedelivery);
        reject_delivery = (Button) findViewById(R.id.reject_delivery);
        determine_delivery = (Button) findViewById(R.id.determine_delivery);
        state_delivery = (TextView) findViewById(R.id.state_delivery);
        housenum_delivery = (TextView) findViewById(R.id.housenum_delivery);
        houseaddress_delivery = (TextView) findViewById(R.id.houseaddress_delivery);
        reason_delivery = (TextView) findViewById(R.id.reason_delivery);
        supporting_delivery_icon = (ImageView) findViewById(R.id.supporting_delivery_icon);
        supporting_delivery_icon2 = (ImageView) findViewById(R.id.supporting_delivery_icon2);
        supporting_delivery_icon3 = (ImageView) findViewById(R.id.supporting_delivery_icon3);
        supporting_delivery4_icon = (ImageView) findViewById(R.id.supporting_delivery4_icon);
        supporting_delivery5_icon = (ImageView) findViewById(R.id.supporting_delivery5_icon);
        supporting_delivery = (AutoLinearLayout) findViewById(R.id.supporting_delivery);
        delivery_bottom_layout = (AutoLinearLayout) findViewById(R.id.delivery_bottom_layout);
        list_supporting_delivery = (ExpandListView) findViewById(R.id.list_supporting_delivery);
        list_meter_delivery = (ExpandListView) findViewById(R.id.list_meter_delivery);
        list_other_delivery = (ExpandListView) findViewById(R.id.list_other_delivery);
        keyvoucher_delivery = (AutoLinearLayout) findViewById(R.id.keyvoucher_delivery);
        property_delivery = (AutoLinearLayout) findViewById(R.id.property_delivery);
        list_keyvoucher_delivery = (ExpandListView) findViewById(R.id.list_keyvoucher_delivery);
        list_property_delivery = (ExpandListView) findViewById(R.id.list_property_delivery);
        lifecost_delivery = (AutoLinearLayout) findViewById(R.id.lifecost_delivery);
        reason_delivery_layout = (AutoLinearLayout) findViewById(R.id.reason_delivery_layout);
        other_delivery = (AutoLinearLayout) findViewById(R.id.other_delivery);
        return_seedelivery.setOnClickListener(this);
        reject_delivery.setOnClickListener(this);
        determine_delivery.setOnClickListener(this);
        supporting_delivery.setOnClickListener(this);
        keyvoucher_delivery.setOnClickListener(this);
        lifecost_delivery.setOnClickListener(this);
        property_delivery.setOnClickListener(this);
        other_delivery.setOnClickListener(this);
        //设置适配器
        setAdapter();
    }

    private void setAdapter() {
        //房源清单适配器
        supportingList_adapter = new SupportingList_Adapter(this, listOne, 1);
        // Each adapter is built over the field list itself, not a copy. initData fills these lists
        // in place and then notifies, so they must never be reassigned.
        list_supporting_delivery.setAdapter(supportingList_adapter);
        //钥匙适配器
        key_deliveryList_adapter = new Key_DeliveryList_Adapter(this, listTwo, 2);
        list_keyvoucher_delivery.setAdapter(key_deliveryList_adapter);
        //表适配器
        deliveryList_threeAdapter = new DeliveryList_ThreeAdapter(this, listMeter);
        list_meter_delivery.setAdapter(deliveryList_threeAdapter);
        //物业适配器
        propertyListAdapter = new PropertyListAdapter(this, listProperty);
        list_property_delivery.setAdapter(propertyListAdapter);
        //其他适配器
        otherListAdpater = new OtherListAdpater(this, listOther);
        list_other_delivery.setAdapter(otherListAdpater);
    }

    @Override
    protected void initData() {
        //显示进度框
        progressDialog.show();
        // The order id extra read here is sent to CHECK_DELIVERY and again to CONFIRM_DELIVERY.
        intent = getIntent();
        Map<String, String> map = new HashMap<>();
        map.put("userId", user.getString("id", ""));
        map.put("auth", user.getString("token", ""));
        map.put("orderId", intent.getStringExtra("orderId"));
        // The dialog shown above is dismissed first thing in every callback, before any result is
        // handled.
        HttpFactory.createOK().post(Urls.CHECK_DELIVERY, map, new NetWorkCallBack<DeliveryQuery_Bean>() {
            @Override
            public void onSuccess(DeliveryQuery_Bean Bean) {
                //取消进度框
                progressDialog.dismiss();
                String code = Bean.getCode();
                // A code other than success_code skips all view updates, so the lists stay empty
                // and only the server message appears.
                if (code.equals(getString(R.string.success_code))) {
                    //获取data
                    data = Bean.getData();
                    //获取状态
                    String status = data.getStatus();
                    // The status string picks the layout. "0" shows the bottom confirm/reject bar
                    // and hides the reason. "1" hides the bar and shows the reason panel. "2"
                    // hides both and starts the contract preview. Any other value matches no
                    // branch and leaves the text and visibility as the layout sets them.
                    if (status.equals("0")) {
                        //0 待确认
                        state_delivery.setText("待确认");
                        delivery_bottom_layout.setVisibility(View.VISIBLE);
                        reason_delivery_layout.setVisibility(View.GONE);
                    } else if (status.equals("1")) {
                        //1 已驳回
                        state_delivery.setText("已驳回");
                        delivery_bottom_layout.setVisibility(View.GONE);
                        reason_delivery_layout.setVisibility(View.VISIBLE);
                    } else if (status.equals("2")) {
                        //2 已确认
                        state_delivery.setText("已确认");
                        delivery_bottom_layout.setVisibility(View.GONE);
                        reason_delivery_layout.setVisibility(View.GONE);
                        //开始更换合同展示
                        getUrl();
                    }
                    // These fields are set whatever the status was.
                    housenum_delivery.setText(data.getHouseSourceNum());
                    houseaddress_delivery.setText(data.getAddress());
                    List<DeliveryQuery_Bean.DataBean.HouseInfosBean> houseInfos = data.getHouseInfos();
                    List<DeliveryQuery_Bean.DataBean.KeysInfosBean> keysInfos = data.getKeysInfos();
                    DeliveryQuery_Bean.DataBean.LivingCostsBean livingCosts = data.getLivingCosts();
                    // The meter, other and property lists all come from the single livingCosts
                    // object, and each feeds its own adapter below.
                    List<DeliveryQuery_Bean.DataBean.LivingCostsBean.MeterBean> meter = livingCosts.getMeter();
                    List<DeliveryQuery_Bean.DataBean.LivingCostsBean.OtherBean> other = livingCosts.getOther();
                    List<DeliveryQuery_Bean.DataBean.LivingCostsBean.PropertyBean> property = livingCosts.getProperty();
                    // The lists are not cleared first, so items are appended to whatever they
                    // already hold. Each notifyDataSetChanged lets its adapter pick up the new
                    // contents.
                    listOne.addAll(houseInfos);
                    supportingList_adapter.notifyDataSetChanged();
                    listTwo.addAll(keysInfos);
                    key_deliveryList_adapter.notifyDataSetChanged();
                    listMeter.addAll(meter);
                    deliveryList_threeAdapter.notifyDataSetChanged();
                    listProperty.addAll(property);
                    propertyListAdapter.notifyDataSetChanged();
                    listOther.addAll(other);
                    otherListAdpater.notifyDataSetChanged();
                    // The rejection note is written only for status "1", the only case in which
                    // its panel was made visible above.
                    if (status.equals("1")) {
                        reason_delivery.setText(data.getNote());
                    }
                } else {
                    // The server's own message is shown in place of a generic error.
                    ToastUtil.showMessage(SeeDeliveryActivity.this, Bean.getMsg());
                }
            }


            // Network errors leave the screen as it was after initView: empty lists and no status
            // text.
            @Override
            public void onError(int error_code, String error_msg) {
                //取消进度框
                progressDialog.dismiss();
                ToastUtil.showMessage(SeeDeliveryActivity.this, getString(R.string.error));
            }

            @Override
            public void onFail(String error) {
                //取消进度框
                progressDialog.dismiss();
                ToastUtil.showMessage(SeeDeliveryActivity.this, getString(R.string.error));
            }
        });
    }

    //获取url  拼接
    private void getUrl() {
        // First step of the contract preview, called only for status "2". It uses the order id
        // from the loaded record rather than from the intent. No callback here touches the
        // progress dialog.
        Map<String, String> map = new HashMap<>();
        map.put("userId", user.getString("id", ""));
        map.put("auth", user.getString("token", ""));
        map.put("orderId", data.getOrderId());
        // The url from this response is not opened directly; it is passed on to getPreviewURL and
        // forwarded from there.
        HttpFactory.createOK().post(Urls.GETPERVIEWURL, map, new NetWorkCallBack<PrevBean>() {
            @Override
            public void onSuccess(PrevBean Bean) {
                // On a non-success code the chain stops here and getPreviewURL is never called.
                if (Bean.getCode().equals(getString(R.string.success_code))) {
                    String url = Bean.getData().getUrl();
                    //拿到url，再次拿取预览URL
                    getPreviewURL(url);
                } else {
                    ToastUtil.showMessage(SeeDeliveryActivity.this, Bean.getMsg());
                }
            }

            // onError and onFail use different texts here: error for onError and error_service for
            // onFail.
            @Override
            public void onError(int error_code, String error_msg) {
                ToastUtil.showMessage(SeeDeliveryActivity.this, getString(R.string.error));
            }

            @Override
            public void onFail(String error) {
                ToastUtil.showMessage(SeeDeliveryActivity.this, getString(R.string.error_service));
            }
        });
    }

    //用url参数，再次去获取预览URL
    private void getPreviewURL(final String url) {
        // Second step of the preview chain. It asks for a value keyed by the record's contract id,
        // and the url from the first step is captured as final so the callback can forward it.
        Map<String, String> map = new HashMap<>();
        map.put("userId", user.getString("id", ""));
        map.put("auth", user.getString("token", ""));
        map.put("contractId", data.getContractId());
        //加载成功开始请求
        HttpFactory.createOK().post(Urls.DOWNLOAD_URL, map, new NetWorkCallBack<PublicBean>() {
            // Every branch of this callback dismisses the progress dialog.
            @Override
            public void onSuccess(PublicBean publicBean) {
                //服务器结束  取消进度的加载
                progressDialog.dismiss();
                if (publicBean.getCode().equals(getString(R.string.success_code))) {
                    // The response's data field is cast straight to String and taken as the
                    // download value.
                    String download = (String) publicBean.getData();
                    // Keys and values pair by index: "url" gets the first step's url and
                    // "download" gets this response's value.
                    String[] contract_key = {"url", "download"};
                    String[] contract_values = {url, download};
                    IntentUtil.showIntent(SeeDeliveryActivity.this, WebActivityActivity.class, contract_key, contract_values);
                    // Finishing means pressing back in the web screen skips this one.
                    finish();
                } else {
                    ToastUtil.showMessage(SeeDeliveryActivity.this, publicBean.getMsg());
                }
            }

            @Override
            public void onError(int error_code, String error_msg) {
                //服务器结束  取消进度的加载
                progressDialog.dismiss();
                ToastUtil.showMessage(SeeDeliveryActivity.this, getString(R.string.error));
            }

            @Override
            public void onFail(String error) {
                //服务器结束  取消进度的加载
                progressDialog.dismiss();
                ToastUtil.showMessage(SeeDeliveryActivity.this, getString(R.string.error_service));
            }
        });
    }

    //同意提交
    private void submit_Delivery() {
        //显示进度框
        progressDialog.show();
        // Confirms the delivery for the intent's order id. Success finishes this screen; a
        // non-success code leaves it open and shows the server message.
        Map<String, String> map = new HashMap<>();
        map.put("userId", user.getString("id", ""));
        map.put("auth", user.getString("token", ""));
        map.put("orderId", intent.getStringExtra("orderId"));
        HttpFactory.createOK().post(Urls.CONFIRM_DELIVERY, map, new NetWorkCallBack<PublicBean>() {
            @Override
            public void onSuccess(PublicBean Bean) {
                //取消进度框
                progressDialog.dismiss();
                // Only a success code finishes this screen; the other branches keep it open, so
                // the user can try again.
                if (Bean.getCode().equals(getString(R.string.success_code))) {
                    ToastUtil.showMessage(SeeDeliveryActivity.this, getString(R.string.submit_success));
                    finish();
                } else {
                    ToastUtil.showMessage(SeeDeliveryActivity.this, Bean.getMsg());
                }
            }

            @Override
            public void onError(int error_code, String error_msg) {
                //取消进度框
                progressDialog.dismiss();
                ToastUtil.showMessage(SeeDeliveryActivity.this, getString(R.string.error));
            }

            @Override
            public void onFail(String error) {
                //取消进度框
                progressDialog.dismiss();
                ToastUtil.showMessage(SeeDeliveryActivity.this, getString(R.string.error));
            }
        });

    }


    @Override
    public void onClick(View v) {
        // Each section header follows the same toggle. If the adapter reports zero rows,
        // addItemNum gets the full list size and the icon shows up. Otherwise addItemNum gets 0
        // and the icon shows down. For example, with three house items the first tap passes 3 and
        // the next passes 0.
        switch (v.getId()) {
            case R.id.return_seedelivery:
                finish();
                break;
            case R.id.supporting_delivery:
                // Lists start with zero rows, so the first tap on any header expands it.
                if (supportingList_adapter.getCount() == 0) {
                    supportingList_adapter.addItemNum(listOne.size());
                    supporting_delivery_icon.setImageDrawable(getResources().getDrawable(R.mipmap.icon_up));
                    supportingList_adapter.notifyDataSetChanged();
                } else {
                    supportingList_adapter.addItemNum(0);
                    supporting_delivery_icon.setImageDrawable(getResources().getDrawable(R.mipmap.icon_down));
                    supportingList_adapter.notifyDataSetChanged();
                }
                break;
            // Key list toggle, shown by the second icon.
            case R.id.keyvoucher_delivery:
                if (key_deliveryList_adapter.getCount() == 0) {
                    key_deliveryList_adapter.addItemNum(listTwo.size());
                    supporting_delivery_icon2.setImageDrawable(getResources().getDrawable(R.mipmap.icon_up));
                    key_deliveryList_adapter.notifyDataSetChanged();
                } else {
                    key_deliveryList_adapter.addItemNum(0);
                    supporting_delivery_icon2.setImageDrawable(getResources().getDrawable(R.mipmap.icon_down));
                    key_deliveryList_adapter.notifyDataSetChanged();
                }
                break;
            // The life-cost header toggles only the meter list; the property and other lists have
            // their own headers below.
            case R.id.lifecost_delivery:
                if (deliveryList_threeAdapter.getCount() == 0) {
                    deliveryList_threeAdapter.addItemNum(listMeter.size());
                    supporting_delivery_icon3.setImageDrawable(getResources().getDrawable(R.mipmap.icon_up));
                    deliveryList_threeAdapter.notifyDataSetChanged();
                } else {
                    deliveryList_threeAdapter.addItemNum(0);
                    supporting_delivery_icon3.setImageDrawable(getResources().getDrawable(R.mipmap.icon_down));
                    deliveryList_threeAdapter.notifyDataSetChanged();
                }
                break;
            // Property list toggle, shown by the fourth icon.
            case R.id.property_delivery:
                if (propertyListAdapter.getCount() == 0) {
                    propertyListAdapter.addItemNum(listProperty.size());
                    supporting_delivery4_icon.setImageDrawable(getResources().getDrawable(R.mipmap.icon_up));
                    propertyListAdapter.notifyDataSetChanged();
                } else {
                    propertyListAdapter.addItemNum(0);
                    supporting_delivery4_icon.setImageDrawable(getResources().getDrawable(R.mipmap.icon_down));
                    propertyListAdapter.notifyDataSetChanged();
                }
                break;
            // Other-costs list toggle, shown by the fifth icon.
            case R.id.other_delivery:
                if (otherListAdpater.getCount() == 0) {
                    otherListAdpater.addItemNum(listOther.size());
                    supporting_delivery5_icon.setImageDrawable(getResources().getDrawable(R.mipmap.icon_up));
                    otherListAdpater.notifyDataSetChanged();
                } else {
                    otherListAdpater.addItemNum(0);
                    supporting_delivery5_icon.setImageDrawable(getResources().getDrawable(R.mipmap.icon_down));
                    otherListAdpater.notifyDataSetChanged();
                }
                break;
            case R.id.reject_delivery:
                //驳回详情
                String[] key = {"orderId"};
                // The order id comes from the loaded record, not the intent, and goes to
                // RejectDeliveryActivity as the "orderId" extra it reads.
                String[] value = {"" + data.getOrderId()};
                IntentUtil.showIntent(this, RejectDeliveryActivity.class, key, value);
                break;
            // Confirm sends the request at once; no dialog asks the user to confirm first.
            case R.id.determine_delivery:
                submit_Delivery();
                break;
        }

    }
}
