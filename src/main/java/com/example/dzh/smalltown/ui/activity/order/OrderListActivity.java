/*
 * Shows the current user's orders in a RecyclerView. A tapped order opens Order_DetailsActivity
 * with that order's id. initData runs three steps in order: setAdapter builds the adapter over
 * listData, setListener registers on that adapter, and getOrderList posts the stored id and token
 * and refills listData. Non-success codes and failures only show a toast; a login_error code also
 * clears the stored user.
 */
package com.example.dzh.smalltown.ui.activity.order;

import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.example.dzh.smalltown.R;
import com.example.dzh.smalltown.adapter.order.Order_CompleteRecyclerAdapter;
import com.example.dzh.smalltown.base.BaseActivity;
import com.example.dzh.smalltown.config.Urls;
import com.example.dzh.smalltown.entity.GetOrderListBean;
import com.example.dzh.smalltown.model.net.HttpFactory;
import com.example.dzh.smalltown.model.net.callback.NetWorkCallBack;
import com.example.dzh.smalltown.utils.SpUtils;
import com.example.dzh.smalltown.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的订单：用户的订单列表，点击订单或“查看订单”进入订单详情
 */
public class OrderListActivity extends BaseActivity implements View.OnClickListener {
    private ImageView return_order_list;
    private RecyclerView recycler_order_list;
    private Order_CompleteRecyclerAdapter order_completeRecyclerAdapter;
    /**
     * Shared by reference with the adapter, so it is refilled in place and adapter positions index
     * into it.
     */
    private List<GetOrderListBean.DataBean> listData = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_list;
    }

    @Override
    protected void initView() {
        return_order_list = (ImageView) findViewById(R.id.return_order_list);
        recycler_order_list = (RecyclerView) findViewById(R.id.recycler_order_list);
        return_order_list.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // setAdapter must come first: setListener calls the adapter it creates, and the response
        // handler notifies it.
        setAdapter();
        setListener();
        getOrderList();
    }

    private void setAdapter() {
        order_completeRecyclerAdapter = new Order_CompleteRecyclerAdapter(this, listData);
        recycler_order_list.setLayoutManager(new LinearLayoutManager(this));
        recycler_order_list.setAdapter(order_completeRecyclerAdapter);
    }

    private void setListener() {
        //查看订单按钮：进入订单详情
        order_completeRecyclerAdapter.setOnItemClickLitener(new Order_CompleteRecyclerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(OrderListActivity.this, Order_DetailsActivity.class);
                // The order id is turned into a string under the lowercase key "orderid".
                intent.putExtra("orderid", "" + listData.get(position).getOrderId());
                startActivity(intent);
            }
        });
    }

    private void getOrderList() {
        SharedPreferences user = SpUtils.getSp(this, "user");
        Map<String, String> params = new HashMap<>();
        // Missing values fall back to empty strings, and the request is sent anyway.
        params.put("userId", user.getString("id", ""));
        params.put("auth", user.getString("token", ""));
        HttpFactory.createOK().post(Urls.GETORDER_LIST, params, new NetWorkCallBack<GetOrderListBean>() {
            @Override
            public void onSuccess(GetOrderListBean bean) {
                // Success replaces every order; login_error clears the stored user and shows the
                // message; any other code shows the message and keeps the old list.
                if (bean.getCode().equals(getString(R.string.success_code))) {
                    listData.clear();
                    listData.addAll(bean.getData());
                    order_completeRecyclerAdapter.notifyDataSetChanged();
                } else if (bean.getCode().equals(getString(R.string.login_error))) {
                    SpUtils.clearUser();
                    ToastUtil.showMessage(OrderListActivity.this, bean.getMsg());
                } else {
                    ToastUtil.showMessage(OrderListActivity.this, bean.getMsg());
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // onError shows error_service and onFail shows error; the list is left untouched.
                ToastUtil.showMessage(OrderListActivity.this, getString(R.string.error_service));
            }

            @Override
            public void onFail(String netOff) {
                ToastUtil.showMessage(OrderListActivity.this, getString(R.string.error));
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.return_order_list:
                finish();
                break;
        }
    }
}
