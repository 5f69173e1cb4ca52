/*
 * Shows every bill of one order in a RecyclerView. It takes orderId, payWays and code from the
 * launching intent, posts the stored user id and token with that orderId to the bill-list
 * endpoint, and copies the returned entries into listData. The adapter is given listData, payWays
 * and code. Tapping an entry opens Bill_PayDetailsActivity with the orderId, the tapped position
 * and the bill's tradeInfoId; that screen requests the same list again and picks the entry at that
 * position.
 */
package com.example.dzh.smalltown.ui.activity.contract.bill;

import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.example.dzh.smalltown.R;
import com.example.dzh.smalltown.adapter.bill.AllBill_ListAdapter;
import com.example.dzh.smalltown.base.BaseActivity;
import com.example.dzh.smalltown.config.Urls;
import com.example.dzh.smalltown.entity.AllBillList_Bean;
import com.example.dzh.smalltown.model.net.HttpFactory;
import com.example.dzh.smalltown.model.net.callback.NetWorkCallBack;
import com.example.dzh.smalltown.utils.SpUtils;
import com.example.dzh.smalltown.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 全部账单
 */
public class AllBillActivity extends BaseActivity implements View.OnClickListener {
    private ImageView return_allbill;
    private SharedPreferences user;
    private String orderId;
    private String payWays;
    private String code;
    private RecyclerView recycler_allbill;
    private AllBill_ListAdapter allBill_listAdapter;
    /**
     * Never reassigned; each successful response clears and refills this same list, then notifies
     * the adapter it was given in setAdapter.
     */
    private List<AllBillList_Bean.DataBean> listData = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_bill;
    }

    @Override
    protected void initView() {
        return_allbill = (ImageView) findViewById(R.id.return_allbill);
        recycler_allbill = (RecyclerView) findViewById(R.id.recycler_allbill);
        return_allbill.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The "user" preferences supply the id and token that getListData sends.
        user = SpUtils.getSp(AllBillActivity.this,"user");
        Intent intent = getIntent();
        orderId = intent.getStringExtra("orderId");
        payWays = intent.getStringExtra("payWays");
        code = intent.getStringExtra("code");
        // Order matters: setAdapter creates allBill_listAdapter, which both setListener and the
        // success path of getListData dereference.
        setAdapter();  //适配器
        getListData(orderId);
        setListener();  //列表点击事件
    }

    private void setListener() {
        allBill_listAdapter.setOnItemClickenListener(new AllBill_ListAdapter.onClickenListener() {
            @Override
            public void payInfor(View view, int position, String tradeInfoId) {  //返回position
            // Position is passed because the details screen fetches the whole list again and takes
            // the entry at this index, so both requests must return the bills in the same order.
            Intent intent = new Intent(AllBillActivity.this,Bill_PayDetailsActivity.class);
                intent.putExtra("orderId", orderId);
                intent.putExtra("position", position);  //position
                intent.putExtra("tradeInfoId", tradeInfoId);  //账单的ID
                startActivity(intent);
            }
        });
    }

    private void setAdapter() {
        allBill_listAdapter = new AllBill_ListAdapter(this, listData,payWays,code);
        LinearLayoutManager layoutManager = new LinearLayoutManager(AllBillActivity.this);
        recycler_allbill.setLayoutManager(layoutManager);
        recycler_allbill.setAdapter(allBill_listAdapter);
    }

    private void getListData(String orderId) {
        // Missing preferences fall back to empty strings, which are still sent as userId and auth.
        String userId = user.getString("id", "");
        String auth = user.getString("token", "");
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("auth", auth);
        params.put("orderId", orderId);
        HttpFactory.createOK().post(Urls.BILL_LIST, params, new NetWorkCallBack<AllBillList_Bean>() {
            @Override
            public void onSuccess(AllBillList_Bean allBillList_bean) {
                String code = allBillList_bean.getCode();
                // Success means the response code equals the success_code string resource; any
                // other code shows the server's msg and leaves the list as it was.
                if (code.equals(getString(R.string.success_code))) {
                    List<AllBillList_Bean.DataBean> data = allBillList_bean.getData();
                    // Clearing before addAll makes a repeated response replace the rows rather
                    // than append to them.
                    listData.clear();
                    listData.addAll(data);
                    allBill_listAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showMessage(AllBillActivity.this,allBillList_bean.getMsg());
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // A server error and a network failure (onFail) both show the same generic error
                // toast.
                ToastUtil.showMessage(AllBillActivity.this,getString(R.string.error));
            }

            @Override
            public void onFail(String netOff) {
                ToastUtil.showMessage(AllBillActivity.this,getString(R.string.error));
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow registers this listener, so it is the only case handled.
        switch (v.getId()) {
            case R.id.return_allbill:  //返回
                finish();
                break;
        }
    }
}
