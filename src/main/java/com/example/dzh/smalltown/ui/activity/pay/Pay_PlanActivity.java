/*
 * Shows the billing stages of an order. initData builds Plan_NotPay_RecyclerAdapter over listData,
 * then getPlanList posts the "orderid" extra with the stored id and token. A success response
 * replaces listData and notifies the adapter. Error codes and failures only show a toast, and
 * login_error also clears the stored user.
 */
package com.example.dzh.smalltown.ui.activity.pay;

import android.content.SharedPreferences;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.example.dzh.smalltown.R;
import com.example.dzh.smalltown.adapter.order.plan.Plan_NotPay_RecyclerAdapter;
import com.example.dzh.smalltown.base.BaseActivity;
import com.example.dzh.smalltown.config.Urls;
import com.example.dzh.smalltown.entity.Orderpay_PlanBean;
import com.example.dzh.smalltown.model.net.HttpFactory;
import com.example.dzh.smalltown.model.net.callback.NetWorkCallBack;
import com.example.dzh.smalltown.utils.SpUtils;
import com.example.dzh.smalltown.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 支付计划：订单的各期账单，行点击和去支付由适配器处理
 */
public class Pay_PlanActivity extends BaseActivity implements View.OnClickListener {
    private ImageView return_pay_plan;
    private RecyclerView recycler_pay_plan;
    private Plan_NotPay_RecyclerAdapter plan_notPay_recyclerAdapter;
    /**
     * The adapter holds this list, so it is refilled with clear and addAll and never reassigned.
     */
    private List<Orderpay_PlanBean.DataBean> listData = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_plan;
    }

    @Override
    protected void initView() {
        return_pay_plan = (ImageView) findViewById(R.id.return_pay_plan);
        recycler_pay_plan = (RecyclerView) findViewById(R.id.recycler_pay_plan);
        return_pay_plan.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The adapter must be attached before the request, because the success callback notifies
        // it.
        plan_notPay_recyclerAdapter = new Plan_NotPay_RecyclerAdapter(this, listData);
        recycler_pay_plan.setLayoutManager(new LinearLayoutManager(this));
        recycler_pay_plan.setAdapter(plan_notPay_recyclerAdapter);
        // The extra key is lowercase "orderid"; a caller using any other key yields null here.
        getPlanList(getIntent().getStringExtra("orderid"));
    }

    private void getPlanList(String orderId) {
        SharedPreferences user = SpUtils.getSp(this, "user");
        Map<String, String> params = new HashMap<>();
        // The order id is put into the map as given, null included.
        params.put("orderId", orderId);
        params.put("userId", user.getString("id", ""));
        params.put("auth", user.getString("token", ""));
        HttpFactory.createOK().post(Urls.ORDERPAY_PLAN, params, new NetWorkCallBack<Orderpay_PlanBean>() {
            @Override
            public void onSuccess(Orderpay_PlanBean bean) {
                // Success replaces all stages; login_error clears the stored user and shows the
                // message; other codes show the message only.
                if (bean.getCode().equals(getString(R.string.success_code))) {
                    listData.clear();
                    listData.addAll(bean.getData());
                    plan_notPay_recyclerAdapter.notifyDataSetChanged();
                } else if (bean.getCode().equals(getString(R.string.login_error))) {
                    SpUtils.clearUser();
                    ToastUtil.showMessage(Pay_PlanActivity.this, bean.getMsg());
                } else {
                    ToastUtil.showMessage(Pay_PlanActivity.this, bean.getMsg());
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // onError shows error_service and onFail shows error; listData is left as it was.
                ToastUtil.showMessage(Pay_PlanActivity.this, getString(R.string.error_service));
            }

            @Override
            public void onFail(String netOff) {
                ToastUtil.showMessage(Pay_PlanActivity.this, getString(R.string.error));
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.return_pay_plan:
                finish();
                break;
        }
    }
}
