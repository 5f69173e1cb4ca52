/*
 * Turns each stage of a contract's bill list into a row showing the stage number, the amount due,
 * the amount paid and a paid or unpaid label, with the label coming from comparing the two
 * numbers. A tap on the paid amount opens the order list activity directly with that stage's
 * tradeInfoId. A tap on the details button goes to the listener the host registers through
 * setOnItemClickenListener. The adapter keeps the caller's list reference, so later changes to
 * that list appear only after the host calls a notify method.
 */
package com.example.dzh.smalltown.adapter.bill;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.example.dzh.smalltown.R;
import com.example.dzh.smalltown.entity.AllBillList_Bean;
import com.example.dzh.smalltown.ui.activity.order.Meny_OrderListActivity;

import java.util.List;

/**
 * 全部账单列表：每期的应付金额、已付金额和支付状态，“详情”进入账单详情，点已付金额进入该期的支付记录。
 * 房东查看（code 为 "1"）或线下付款（payWays 为 "1"）时不显示支付状态
 */
public class AllBill_ListAdapter extends RecyclerView.Adapter<AllBill_ListAdapter.MyHolder> {
    private Context context;
    private List<AllBillList_Bean.DataBean> listData;
    /**
     * payWays and code are compared only with "1" as text; any other value, null included, leaves
     * the status label shown.
     */
    private String payWays;
    private String code;
    /**
     * Every details tap calls this, so it must be set before the list can be tapped.
     */
    private onClickenListener onClickenListener;

    public AllBill_ListAdapter(Context context, List<AllBillList_Bean.DataBean> listData, String payWays, String code) {
        this.context = context;
        this.listData = listData;
        this.payWays = payWays;
        this.code = code;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_allbill_list, parent, false);
        return new MyHolder(inflate);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        final AllBillList_Bean.DataBean dataBean = listData.get(position);
        holder.stage_allbill.setText("第" + dataBean.getStage() + "期");
        holder.amount_allbill.setText(dataBean.getAmount() + "元");
        holder.paidamount_allbill.setText(dataBean.getPaidAmount() + "元");
        // The check uses >=, so overpaying still counts as paid: amount 1500.0 with paidAmount
        // 1500.0 or 1600.0 shows 已支付, while paidAmount 1000.0 shows 待支付.
        if (dataBean.getPaidAmount() >= dataBean.getAmount()) {
            holder.status_allbill.setText("已支付");
        } else {
            holder.status_allbill.setText("待支付");
        }
        // Both branches set visibility because holders are reused; without the else branch, a row
        // hidden once would stay hidden when rebound.
        if ("1".equals(code) || "1".equals(payWays)) {
            holder.status_allbill.setVisibility(View.GONE);
        } else {
            holder.status_allbill.setVisibility(View.VISIBLE);
        }
        holder.paidamount_allbill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored Context starts the activity, so it should be the hosting Activity;
                // the stage's tradeInfoId travels under the key "tradeInfoId".
                Intent intent = new Intent(context, Meny_OrderListActivity.class);
                intent.putExtra("tradeInfoId", dataBean.getTradeInfoId());
                context.startActivity(intent);
            }
        });
        holder.details_allbill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position was captured when the row was bound, so it names the row as it was
                // then, not after later inserts or removals.
                onClickenListener.payInfor(v, position, dataBean.getTradeInfoId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        private TextView stage_allbill;
        private TextView status_allbill;
        private TextView amount_allbill;
        private TextView paidamount_allbill;
        private Button details_allbill;

        public MyHolder(View itemView) {
            super(itemView);
            stage_allbill = (TextView) itemView.findViewById(R.id.stage_allbill);
            status_allbill = (TextView) itemView.findViewById(R.id.status_allbill);
            amount_allbill = (TextView) itemView.findViewById(R.id.amount_allbill);
            paidamount_allbill = (TextView) itemView.findViewById(R.id.paidamount_allbill);
            details_allbill = (Button) itemView.findViewById(R.id.details_allbill);
        }
    }

    public void setOnItemClickenListener(onClickenListener onClickenListener) {
        this.onClickenListener = onClickenListener;
    }

    //详情按钮的点击事件
    public interface onClickenListener {
        void payInfor(View view, int position, String tradeInfoId);
    }
}
