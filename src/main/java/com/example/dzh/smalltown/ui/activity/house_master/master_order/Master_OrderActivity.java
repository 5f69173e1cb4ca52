/*
 * Shows the signed-in user's contract list, requested with userType "1", and lets the user switch
 * between two server filters, orderStatus "0" and "1". initData reads the "user" preferences,
 * creates the progress dialog, attaches the adapter, then the listeners, and makes the first
 * request; the listener step needs the adapter to exist already. The first load, pull-to-refresh
 * and each filter switch all go through getContractList, which refills the one listData list the
 * adapter holds. The invalid flag and orderStatus together record which filter is shown, and they
 * decide which switch layout the checkbox reveals.
 */
package com.example.dzh.smalltown.ui.activity.house_master.master_order;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.dzh.smalltown.R;
import com.example.dzh.smalltown.adapter.master.order.Master_OrderList_RecyclerAdapter;
import com.example.dzh.smalltown.base.BaseActivity;
import com.example.dzh.smalltown.config.Urls;
import com.example.dzh.smalltown.entity.ContractListBean;
import com.example.dzh.smalltown.model.net.HttpFactory;
import com.example.dzh.smalltown.model.net.callback.NetWorkCallBack;
import com.example.dzh.smalltown.utils.IntentUtil;
import com.example.dzh.smalltown.utils.SpUtils;
import com.example.dzh.smalltown.utils.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Master_OrderActivity extends BaseActivity {

    @BindView(R.id.return_masterorder)
    ImageView returnMasterorder;
    @BindView(R.id.see_invalid_contract)
    CheckBox seeInvalidContract;
    @BindView(R.id.invalid_contract_text)
    TextView invalidContractText;
    @BindView(R.id.invalid_contract_layout)
    AutoRelativeLayout invalidContractLayout;
    @BindView(R.id.all_contract_layout)
    AutoRelativeLayout allContractLayout;
    @BindView(R.id.order_havein_notorderlist)
    AutoLinearLayout orderHaveinNotorderlist;
    @BindView(R.id.recycler_contract_master)
    XRecyclerView recyclerContractMaster;
    /**
     * Becomes true after switching to orderStatus "1"; the checkbox listener reads it to choose
     * which of the two switch layouts to show.
     */
    private boolean invalid = false;
    /**
     * Current filter sent to the server; pull-to-refresh reuses it, so a refresh keeps the chosen
     * filter.
     */
    private String orderStatus = "0";


    /**
     * The adapter is given this same list instance, so the list must be changed in place and never
     * reassigned.
     */
    private List<ContractListBean.DataBean> listData = new ArrayList<>();
    private Master_OrderList_RecyclerAdapter master_orderList_recyclerAdapter;
    private ProgressDialog progressDialog;
    private SharedPreferences user;

    @Override
    protected void initData() {
        // 获取用户信息
        user = SpUtils.getSp(this, "user");

        progressDialog = new ProgressDialog(this);
        progressDialog.setCanceledOnTouchOutside(false);

        //设置适配器
        setAdapter();

        //   添加监听器
        setListener();

        //  获取订单列表
        getContractList(orderStatus);
    }

    /**
     * Builds the adapter over listData with a vertical linear layout; it must run before
     * setListener, which registers the item click on this adapter.
     */
    private void setAdapter() {
        master_orderList_recyclerAdapter = new Master_OrderList_RecyclerAdapter(this, listData);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerContractMaster.setLayoutManager(linearLayoutManager);
        recyclerContractMaster.setAdapter(master_orderList_recyclerAdapter);
    }

    private void setListener() {

        // With invalid false, checking reveals the layout that switches to status "1"; with
        // invalid true, it reveals the one that switches back to "0". Unchecking hides it again.
        // For example, after a tap on the invalid layout sets invalid to true, the next check
        // shows allContractLayout.
        seeInvalidContract.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (invalid) {
                    if (isChecked) {
                        allContractLayout.setVisibility(View.VISIBLE);
                    } else {
                        allContractLayout.setVisibility(View.GONE);
                    }
                } else {
                    if (isChecked) {
                        invalidContractLayout.setVisibility(View.VISIBLE);
                    } else {
                        invalidContractLayout.setVisibility(View.GONE);
                    }
                }
            }
        });
        master_orderList_recyclerAdapter.setOnItemClickLitener(new Master_OrderList_RecyclerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // position is used directly as an index into listData; the order id is sent as a
                // string extra named "orderId", which the details screen reads.
                ContractListBean.DataBean dataBean = listData.get(position);
                String[] key = {"orderId"};
                String[] value = {dataBean.getOrderId() + ""};
                IntentUtil.showIntent(Master_OrderActivity.this, OrderDetails_MasterActivity.class, key, value);
            }
        });
        recyclerContractMaster.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                getContractList(orderStatus);
            }

            @Override
            public void onLoadMore() {
                // There is no paging: load-more ends at once and leaves the list as it is.
                recyclerContractMaster.loadMoreComplete();
            }
        });
    }

    /**
     * The parameter shadows the field, and every caller passes the field. Shows the dialog and
     * posts the user id and token from preferences (empty strings when absent), the filter and the
     * user type.
     */
    private void getContractList(String orderStatus) {
        progressDialog.show();
        String userId = user.getString("id", "");
        String auth = user.getString("token", "");
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("auth", auth);
        map.put("orderStatus", orderStatus);
        map.put("userType", "1");

        HttpFactory.createOK().post(Urls.GET_CONTRACT_LIST, map, new NetWorkCallBack<ContractListBean>() {
            @Override
            public void onSuccess(ContractListBean contractListBean) {
                // Each outcome dismisses the dialog and ends the pull-to-refresh indicator, so
                // neither stays on screen after a failure.
                progressDialog.dismiss();
                recyclerContractMaster.refreshComplete();
                String code = contractListBean.getCode();
                if (code.equals(getString(R.string.success_code))) {
                    List<ContractListBean.DataBean> data = contractListBean.getData();
                    // Clearing and then calling addAll keeps the adapter's list instance; the
                    // server data fully replaces the previous contents.
                    listData.clear();
                    listData.addAll(data);
                    master_orderList_recyclerAdapter.notifyDataSetChanged();
                } else if (code.equals(getString(R.string.login_error))) {
                    // An expired login clears the stored user, shows the server message and closes
                    // the screen, as the details screen does.
                    SpUtils.clearUser();
                    ToastUtil.showMessage(Master_OrderActivity.this, contractListBean.getMsg());
                    finish();
                } else {
                    // Any other code leaves the current list unchanged and only shows the server
                    // message.
                    ToastUtil.showMessage(Master_OrderActivity.this, contractListBean.getMsg());
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                progressDialog.dismiss();
                recyclerContractMaster.refreshComplete();
                // onError and onFail are handled the same way, with a generic error string.
                ToastUtil.showMessage(Master_OrderActivity.this, getString(R.string.error));
            }

            @Override
            public void onFail(String netOff) {
                progressDialog.dismiss();
                recyclerContractMaster.refreshComplete();
                ToastUtil.showMessage(Master_OrderActivity.this, getString(R.string.error));
            }
        });
    }

    @Override
    protected void initView() {
        // Binding here fills the view fields that initData and the listeners use.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_master__order;
    }

    @OnClick({R.id.return_masterorder, R.id.invalid_contract_layout, R.id.all_contract_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.return_masterorder:
                finish();
                break;
            case R.id.invalid_contract_layout:
                // Switching filters hides the tapped layout, sets invalid and reloads; the
                // all_contract_layout branch reverses each step back to "0".
                orderStatus = "1";
                invalidContractLayout.setVisibility(View.GONE);
                invalid = true;
                getContractList(orderStatus);
                break;
            case R.id.all_contract_layout:
                orderStatus = "0";
                allContractLayout.setVisibility(View.GONE);
                invalid = false;
                getContractList(orderStatus);
                break;
        }
    }
}
