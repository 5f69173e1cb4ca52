/*
 * Lists the payments recorded for one trade record. The tradeInfoId arrives in the launching
 * Intent and is posted to the server with the stored user id and token. Each returned entry
 * becomes a ListView row showing its payment number and amount. initView finds the views and wires
 * the back button, and initData reads the extra, attaches the adapter, then requests data.
 * listData is the shared store: the network callback appends to it and MyBase reads from it, while
 * an empty result hides the list and shows a placeholder layout.
 */
package com.example.dzh.smalltown.ui.activity.order;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.dzh.smalltown.R;
import com.example.dzh.smalltown.app.App;
import com.example.dzh.smalltown.base.BaseActivity;
import com.example.dzh.smalltown.config.Urls;
import com.example.dzh.smalltown.entity.MenyOrderBean;
import com.example.dzh.smalltown.model.net.HttpFactory;
import com.example.dzh.smalltown.model.net.callback.NetWorkCallBack;
import com.example.dzh.smalltown.utils.ToastUtil;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Meny_OrderListActivity extends BaseActivity {

    public ImageView return_meny_order;
    public AutoRelativeLayout autoRelativeLayout;
    public ListView list_menyorder;
    private MyBase myBase;
    private AutoLinearLayout menyorder_notlist;

    private String tradeInfoId;
    /**
     * Backing list for MyBase. It is filled only by getData's success callback and is read by
     * index in every adapter method.
     */
    List<MenyOrderBean.DataBean> listData = new ArrayList<>();

    @Override
    protected void initData() {
        //获取tradeInfoId
        Intent intent = getIntent();
        // getStringExtra returns null when the caller passed no such extra, and the value goes
        // into the request map as it is.
        this.tradeInfoId = intent.getStringExtra("tradeInfoId");
        // The adapter is attached before the request so that notifyDataSetChanged in the callback
        // has an adapter to refresh.
        setAdapter();
        getData();
    }

    private void setAdapter() {
        myBase = new MyBase();
        list_menyorder.setAdapter(myBase);
    }

    @Override
    protected void initView() {
        return_meny_order = (ImageView) findViewById(R.id.return_meny_order);
        autoRelativeLayout = (AutoRelativeLayout) findViewById(R.id.autoRelativeLayout);
        list_menyorder = (ListView) findViewById(R.id.list_menyorder);
        menyorder_notlist = (AutoLinearLayout) findViewById(R.id.menyorder_notlist);
        return_meny_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_meny__order_list;
    }

    public void getData() {
        // Credentials come from the "user" preferences file, and missing keys fall back to empty
        // strings, so the request is sent either way.
        SharedPreferences sp = App.appContext.getSharedPreferences("user", Context.MODE_PRIVATE);
        String userId = sp.getString("id", "");
        String auth = sp.getString("token", "");
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("auth", auth);
        map.put("tradeInfoId", tradeInfoId);
        HttpFactory.createOK().post(Urls.GET_MENY_ORDERLIST, map, new NetWorkCallBack<MenyOrderBean>() {
            @Override
            public void onSuccess(MenyOrderBean bean) {
                // Only the literal code "00000" leads on to the list; any other code shows the
                // server's msg in a toast.
                if (bean.getCode().equals("00000")) {
                    List<MenyOrderBean.DataBean> data = bean.getData();
                    // Zero entries swap the ListView for the menyorder_notlist placeholder.
                    // Otherwise the entries are appended to listData and the adapter is told to
                    // redraw.
                    if (data.size() < 1) {
                        menyorder_notlist.setVisibility(View.VISIBLE);
                        list_menyorder.setVisibility(View.GONE);
                    } else {
                        listData.addAll(data);
                        myBase.notifyDataSetChanged();
                    }
                } else {
                    ToastUtil.showMessage(Meny_OrderListActivity.this, bean.getMsg());
                }
            }

            @Override
            public void onError(int code, String msg) {
                // Both failure paths show the same network-error toast and leave the list as it
                // was.
                ToastUtil.showMessage(Meny_OrderListActivity.this, "网络异常");
            }

            @Override
            public void onFail(String result) {
                ToastUtil.showMessage(Meny_OrderListActivity.this, "网络异常");
            }
        });
    }

    /**
     * Adapter over listData: the row count and each row's item follow listData, and each item id
     * is simply its position.
     */
    class MyBase extends BaseAdapter {

        @Override
        public int getCount() {
            return listData.size();
        }

        @Override
        public Object getItem(int i) {
            return listData.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            View inflate = LayoutInflater.from(Meny_OrderListActivity.this).inflate(R.layout.item_menyorder_list, null);
            TextView menyorder_payNum = (TextView) inflate.findViewById(R.id.menyorder_payNum);
            TextView menyorder_amount = (TextView) inflate.findViewById(R.id.menyorder_amount);
            MenyOrderBean.DataBean dataBean = listData.get(i);
            // For example, payNum 2 and amount 1500 display as "第2次支付" and "¥1500"; the values are
            // concatenated as returned, with no formatting.
            menyorder_payNum.setText("第" + dataBean.getPayNum() + "次支付");
            menyorder_amount.setText("¥" + dataBean.getAmount());
            return inflate;
        }
    }
}
