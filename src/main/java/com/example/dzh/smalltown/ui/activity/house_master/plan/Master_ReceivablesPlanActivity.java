/*
 * Lists the transfer stages of one order for the landlord. initView installs the inner MyBase
 * adapter, which reads listData, so the list starts empty. initData then posts the orderId extra
 * with the stored id and token, and a success response refills listData and notifies the adapter.
 * Error codes, server errors and network failures only show a toast and leave the list unchanged.
 */
package com.example.dzh.smalltown.ui.activity.house_master.plan;

import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.dzh.smalltown.R;
import com.example.dzh.smalltown.base.BaseActivity;
import com.example.dzh.smalltown.config.Urls;
import com.example.dzh.smalltown.entity.TransferListBean;
import com.example.dzh.smalltown.model.net.HttpFactory;
import com.example.dzh.smalltown.model.net.callback.NetWorkCallBack;
import com.example.dzh.smalltown.utils.SpUtils;
import com.example.dzh.smalltown.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 收款计划：房东查看订单各期的转账情况
 */
public class Master_ReceivablesPlanActivity extends BaseActivity implements View.OnClickListener {
    private ImageView return_receivables_plan;
    private ListView list_receivables_plan;
    private MyBase myBase;
    /**
     * Read directly by MyBase; it is only mutated by the success branch of the request.
     */
    private List<TransferListBean.DataBean> listData = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_master_receivables_plan;
    }

    @Override
    protected void initView() {
        return_receivables_plan = (ImageView) findViewById(R.id.return_receivables_plan);
        list_receivables_plan = (ListView) findViewById(R.id.list_receivables_plan);
        return_receivables_plan.setOnClickListener(this);
        myBase = new MyBase();
        list_receivables_plan.setAdapter(myBase);
    }

    @Override
    protected void initData() {
        SharedPreferences user = SpUtils.getSp(this, "user");
        Map<String, String> params = new HashMap<>();
        // If the "orderId" extra is missing, getStringExtra yields null and that null is placed in
        // the map.
        params.put("orderId", getIntent().getStringExtra("orderId"));
        params.put("userId", user.getString("id", ""));
        params.put("auth", user.getString("token", ""));
        HttpFactory.createOK().post(Urls.GET_TRANSFERLIST, params, new NetWorkCallBack<TransferListBean>() {
            @Override
            public void onSuccess(TransferListBean bean) {
                // Success replaces all rows; login_error clears the stored user and shows the
                // message; other codes show the message only.
                if (bean.getCode().equals(getString(R.string.success_code))) {
                    listData.clear();
                    listData.addAll(bean.getData());
                    myBase.notifyDataSetChanged();
                } else if (bean.getCode().equals(getString(R.string.login_error))) {
                    SpUtils.clearUser();
                    ToastUtil.showMessage(Master_ReceivablesPlanActivity.this, bean.getMsg());
                } else {
                    ToastUtil.showMessage(Master_ReceivablesPlanActivity.this, bean.getMsg());
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // onError shows error_service and onFail shows error; neither touches listData.
                ToastUtil.showMessage(Master_ReceivablesPlanActivity.this, getString(R.string.error_service));
            }

            @Override
            public void onFail(String netOff) {
                ToastUtil.showMessage(Master_ReceivablesPlanActivity.this, getString(R.string.error));
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.return_receivables_plan:
                finish();
                break;
        }
    }

    //收款列表适配器
    class MyBase extends BaseAdapter {

        @Override
        public int getCount() {
            return listData.size();
        }

        @Override
        public Object getItem(int position) {
            return listData.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as its id, since the beans carry none that the adapter
            // uses.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Every call inflates a fresh row and ignores convertView, so nothing from a
            // previously shown row carries over.
            View inflate = LayoutInflater.from(Master_ReceivablesPlanActivity.this).inflate(R.layout.item_transfer_list, parent, false);
            TextView transfer_stage = (TextView) inflate.findViewById(R.id.transfer_stage);
            TextView transfer_status = (TextView) inflate.findViewById(R.id.transfer_status);
            TextView transfer_amount = (TextView) inflate.findViewById(R.id.transfer_amount);
            TextView transfer_time = (TextView) inflate.findViewById(R.id.transfer_time);

            TransferListBean.DataBean dataBean = listData.get(position);
            // For example, stage 3 is shown as "第3期".
            transfer_stage.setText("第" + dataBean.getStage() + "期");
            // The money_icon string is prefixed to the raw amount; for example, an amount of 1500
            // shows as that icon followed by 1500.
            transfer_amount.setText(getString(R.string.money_icon) + dataBean.getAmount());
            transfer_time.setText(dataBean.getTransferTime());
            //1 已转账，其余待转账
            if (dataBean.getStatus() == 1) {
                transfer_status.setText("已转账");
            } else {
                transfer_status.setText("待转账");
            }
            return inflate;
        }
    }
}
