/*
 * Shows the signed-in user's rental contracts in an XRecyclerView and switches between the valid
 * list (orderStatus "0") and the invalid list ("1"). initView binds the views and builds the
 * adapter over the shared listData, and initData wires the listeners; setListener needs the
 * adapter that initView creates. Every fetch goes through getContractList, which clears listData,
 * posts the stored user id, token and current orderStatus, and refills that same list on success.
 * onResume, pull-to-refresh and the two switch layouts all call it, so the list shown always
 * follows the last chosen orderStatus.
 */
package com.example.dzh.smalltown.ui.fragment.contract;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.example.dzh.smalltown.R;
import com.example.dzh.smalltown.adapter.contract.Contract_ListAdapter;
import com.example.dzh.smalltown.base.BaseFragment;
import com.example.dzh.smalltown.config.Urls;
import com.example.dzh.smalltown.entity.ContractListBean;
import com.example.dzh.smalltown.model.net.HttpFactory;
import com.example.dzh.smalltown.model.net.callback.NetWorkCallBack;
import com.example.dzh.smalltown.ui.activity.contract.BillDetailsActivity;
import com.example.dzh.smalltown.ui.activity.contract.ContractDetailsActivity;
import com.example.dzh.smalltown.utils.IntentUtil;
import com.example.dzh.smalltown.utils.PublicUtils;
import com.example.dzh.smalltown.utils.SpUtils;
import com.example.dzh.smalltown.utils.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//租房合同Fragment
public class ContractFragment extends BaseFragment implements View.OnClickListener{

    /**
     * True while the invalid list is selected; the checkbox listener reads it to decide which
     * switch layout to reveal.
     */
    private boolean invalid=false;
    private Contract_ListAdapter contract_listAdapter;
    private CheckBox see_invalid_contract;
    private TextView invalid_contract_text;
    private AutoRelativeLayout invalid_contract_layout;
    private AutoRelativeLayout all_contract_layout;
    private FragmentActivity activity;
    /**
     * Sent as the request's orderStatus; onClick sets it to "1" for invalid contracts and back to
     * "0" for valid ones.
     */
    private String orderStatus="0";
    private XRecyclerView recycler_contract;
    private SharedPreferences user;
    /**
     * This list instance is handed to the adapter and is only cleared and refilled, never
     * reassigned, so notifyDataSetChanged always reflects it.
     */
    private List<ContractListBean.DataBean> listData=new ArrayList<>();
    private ProgressDialog progressDialog;
    private AutoLinearLayout order_havein_notorderlist;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_contract;
    }
    @Override
    protected void initView(View view) {

        activity= getActivity();
        user = SpUtils.getSp(activity, "user");
        recycler_contract = (XRecyclerView) view.findViewById(R.id.
                recycler_contract);
        invalid_contract_text = (TextView) view.findViewById(R.id.invalid_contract_text);
        all_contract_layout = (AutoRelativeLayout) view.findViewById(R.id.all_contract_layout);
        see_invalid_contract = (CheckBox) view.findViewById(R.id.see_invalid_contract);
        invalid_contract_layout = (AutoRelativeLayout)
                view.findViewById(R.id.invalid_contract_layout);
        order_havein_notorderlist = (AutoLinearLayout) view.findViewById(R.id.order_havein_notorderlist);

        // Created once and reused: every fetch shows it, and every callback dismisses it.
        progressDialog = PublicUtils.showDialog(activity);

        invalid_contract_layout.setOnClickListener(this);
        all_contract_layout.setOnClickListener(this);

        setAdapter();
    }

    private void setAdapter() {
        //租房合同适配器;
        contract_listAdapter = new Contract_ListAdapter(activity, listData);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        recycler_contract.setLayoutManager(linearLayoutManager);
        recycler_contract.setAdapter(contract_listAdapter);
    }

    @Override
    public void setBundle(Bundle bundle) {

    }
    @Override
    protected void initData() {
        setListener();

    }
    @Override
    public void onResume() {
        super.onResume();

        //获取租房列表
        getContractList(orderStatus);
    }

    private void setListener() {

        //订单是否有效的复选框监听器
        see_invalid_contract.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Trace: with invalid false, checking the box reveals invalid_contract_layout;
                // tapping that layout sets invalid true and hides it, so the next check reveals
                // all_contract_layout instead.
                if(invalid){
                    if (isChecked) {
                        all_contract_layout.setVisibility(View.VISIBLE);
                    } else {
                        all_contract_layout.setVisibility(View.GONE);
                    }
                }else{
                    if (isChecked) {
                        invalid_contract_layout.setVisibility(View.VISIBLE);
                    } else {
                        invalid_contract_layout.setVisibility(View.GONE);
                    }
                }

            }
        });

        //适配器的监听器
        contract_listAdapter.setOnItemClickenListener(new Contract_ListAdapter.onClickenListener() {
            @Override
            public void layoutOnClicken(View v, int position) {
                //进入订单详细合同
                String keys[] = {"orderId"};
                // position indexes listData directly, and appending "" turns the orderId into the
                // String value that IntentUtil expects.
                String values[] = {listData.get(position).getOrderId()+""};
                IntentUtil.showIntent(activity, ContractDetailsActivity.class, keys, values);
            }

            @Override
            public void goPay(View v, int position) {
                //进入支付详情
                String billId = listData.get(position).getTradeInfoId();
                String keys[] = {"tradeInfoId"};
                String valuse[] = {billId};
                IntentUtil.showIntent(activity, BillDetailsActivity.class, keys, valuse);
            }
        });

        recycler_contract.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

                getContractList(orderStatus);
            }

            @Override
            public void onLoadMore() {
                // Load-more only ends the loading state and requests nothing, because one response
                // carries the whole list.
                recycler_contract.loadMoreComplete();

            }
        });
    }


    //获取租房列表
    private void getContractList(String orderStatus) {
        progressDialog.show();
        // Clearing and notifying before the request empties the screen at once, so rows from the
        // previous orderStatus are not left showing while the new list loads.
        listData.clear();
        contract_listAdapter.notifyDataSetChanged();
        // With no stored user, both values default to "" and are still sent.
        String userId = user.getString("id", "");
        String auth = user.getString("token", "");
        Map<String, String> map = new HashMap<>();
        map.put("userId",userId);
        map.put("auth", auth);
        map.put("orderStatus", orderStatus);
        // userType is fixed at "0" for every request from this fragment.
        map.put("userType","0");
        HttpFactory.createOK().post(Urls.GET_CONTRACT_LIST, map, new NetWorkCallBack<ContractListBean>() {
            @Override
            public void onSuccess(ContractListBean bean) {
                progressDialog.dismiss();
                recycler_contract.refreshComplete();
                String code = bean.getCode();
                // The response code is compared with string resources, so the success and
                // login-error codes are kept in resources rather than in this class.
                if(code.equals(activity.getString(R.string.success_code))){
                    List<ContractListBean.DataBean> data = bean.getData();
                    // An empty result shows the no-orders placeholder, and the addAll below then
                    // adds nothing. A non-empty result hides the placeholder and makes the list
                    // visible.
                    if(data.size()<=0){
                        order_havein_notorderlist.setVisibility(View.VISIBLE);
                    }else{
                        order_havein_notorderlist.setVisibility(View.GONE);
                        recycler_contract.setVisibility(View.VISIBLE);
                    }
                    listData.addAll(data);
                    contract_listAdapter.notifyDataSetChanged();
                }else if(code.equals(activity.getString(R.string.login_error))){
                    // A login error clears the stored user. The list stays empty because it was
                    // cleared before the request.
                    SpUtils.clearUser();
                }else{
                    ToastUtil.showMessage(activity,bean.getMsg());
                }
            }
            @Override
            public void onError(int errorCode, String errorMsg) {
                // Both failure paths dismiss the dialog and end the refresh animation, so the
                // pull-to-refresh header is not left spinning and the list stays empty.
                progressDialog.dismiss();
                recycler_contract.refreshComplete();
                ToastUtil.showMessage(activity,activity.getString(R.string.error));
            }
            @Override
            public void onFail(String netOff) {
                progressDialog.dismiss();
                recycler_contract.refreshComplete();
                ToastUtil.showMessage(activity,activity.getString(R.string.error));
            }
        });
    }

    //点击失效的合同或者有效的合同：进行切换
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //失效的合同：
            case R.id.invalid_contract_layout:
                // Each branch hides the layout that was just tapped, sets invalid to match, and
                // reloads with the new orderStatus. The checkbox can later reveal the opposite
                // layout.
                orderStatus="1";
                invalid_contract_layout.setVisibility(View.GONE);
                invalid=true;
                getContractList(orderStatus);
                break;
            //有效的合同
            case R.id.all_contract_layout:
                orderStatus="0";
                all_contract_layout.setVisibility(View.GONE);
                invalid=false;
                getContractList(orderStatus);
                break;
        }
    }
}
