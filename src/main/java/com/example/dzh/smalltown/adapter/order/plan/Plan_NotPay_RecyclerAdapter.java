/*
 * Lists the payment plan entries of an order, one row per entry, showing its kind, status, amount
 * still due and last pay time. The pay button is shown only for status 1. Tapping it opens
 * PayActivity with the entry id and remaining amount. Tapping elsewhere on the row opens the
 * pending order details screen with the same id. Every status branch sets the button's visibility,
 * so a recycled row never keeps a stale button.
 */
package com.example.dzh.smalltown.adapter.order.plan;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.example.dzh.smalltown.R;
import com.example.dzh.smalltown.entity.Orderpay_PlanBean;
import com.example.dzh.smalltown.ui.activity.order.Stay_PayOrder_DetailsActivity;
import com.example.dzh.smalltown.ui.activity.pay.PayActivity;

import java.util.List;

public class Plan_NotPay_RecyclerAdapter extends RecyclerView.Adapter<Plan_NotPay_RecyclerAdapter.MyHolder> {
    private Context context;
    List<Orderpay_PlanBean.DataBean> listData;

    public Plan_NotPay_RecyclerAdapter(FragmentActivity context, List<Orderpay_PlanBean.DataBean> listData) {
        this.context = context;
        this.listData = listData;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // return a Holder instance
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_payplan_notpay, parent, false);
        MyHolder myHolder = new MyHolder(inflate);
        return myHolder;
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // bind the data
        //取出数据
        final Orderpay_PlanBean.DataBean dataBean = listData.get(position);
        int type = dataBean.getType();
        int stage = dataBean.getStage();
        //类型：1:全款；2.全款最低项；3.全款剩余款项; 4:分期，5.首期款项，6.首期剩余款项
        if (type == 1) {
            holder.payplan_notpay_title.setText("全款");
        } else if (type == 2) {
            holder.payplan_notpay_title.setText("全款最低项");
        } else if (type == 3) {
            holder.payplan_notpay_title.setText("全款剩余款项");
        } else if (type == 4) {
            holder.payplan_notpay_title.setText(stage+"期");
        } else if (type == 5) {
            holder.payplan_notpay_title.setText("首期款项");
        } else if (type == 6) {
            holder.payplan_notpay_title.setText("首期剩余款项");
        }
        //状态  0:未开启,1:待支付, 2:支付成功, 3:支付失败, 4:逾期, 5支付中
        int status = dataBean.getStatus();
        if (status == 0) {
            holder.payplan_notpay_btn.setVisibility(View.GONE);
            holder.payplan_notpay_status.setText("未开启");
        } else if (status == 1) {
            holder.payplan_notpay_btn.setVisibility(View.VISIBLE);
            holder.payplan_notpay_status.setText("待支付");
        } else if (status == 2) {
            holder.payplan_notpay_btn.setVisibility(View.GONE);
            holder.payplan_notpay_status.setText("支付成功");
        } else if (status == 3) {
            holder.payplan_notpay_btn.setVisibility(View.GONE);
            holder.payplan_notpay_status.setText("支付失败");
        } else if (status == 4) {
            holder.payplan_notpay_btn.setVisibility(View.GONE);
            holder.payplan_notpay_status.setText("逾期");
        } else if (status == 5) {
            holder.payplan_notpay_btn.setVisibility(View.GONE);
            holder.payplan_notpay_status.setText("支付中");
        }else {
            holder.payplan_notpay_btn.setVisibility(View.GONE);
        }

        //待付金额与最后支付时间
        holder.payplan_notpay_waitof_money.setText(""+dataBean.getRemainingAmount());
        // The null check keeps the label from ending in the text "null".
        if (dataBean.getEndPayTime() != null) {
            holder.payplan_notpay_surplustime.setText("最后支付时间:" + dataBean.getEndPayTime());
        } else {
            holder.payplan_notpay_surplustime.setText("最后支付时间:");
        }

        // The listener is set on every bind whatever the status, but a GONE button cannot be
        // tapped, so in practice it only fires for status 1.
        holder.payplan_notpay_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //进入待支付页面
                Intent intent = new Intent(context, PayActivity.class);
                int id = dataBean.getId();
                // The id goes as a String, e.g. 42 becomes "42". The amount goes with its own
                // type, so PayActivity has to read it with the matching getter.
                intent.putExtra("tradeInfoId", ""+id);
                intent.putExtra("money", dataBean.getRemainingAmount());//应付金额
                context.startActivity(intent);
            }
        });
        //将点击事件放在view里面
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 将每个Item的点击事件在这里统一注册
                Intent intent = new Intent(context, Stay_PayOrder_DetailsActivity.class);//详情页
                int id = dataBean.getId();
                intent.putExtra("tradeInfoId", ""+id);

                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {

        private TextView payplan_notpay_title;
        Button payplan_notpay_btn;
        private TextView payplan_notpay_status;
        private TextView payplan_notpay_surplustime;
        private TextView payplan_notpay_waitof_money;
        private View layout;

        /**
         * The whole item view is kept as layout so the row click covers everything outside the pay
         * button.
         */
        public MyHolder(View itemView) {
            super(itemView);
            layout = itemView;

            payplan_notpay_btn = (Button) itemView.findViewById(R.id.payplan_notpay_btn);
            payplan_notpay_title = (TextView) itemView.findViewById(R.id.payplan_notpay_title);
            payplan_notpay_status = (TextView) itemView.findViewById(R.id.payplan_notpay_status);

            payplan_notpay_surplustime = (TextView) itemView.findViewById(R.id.payplan_notpay_surplustime);
            payplan_notpay_waitof_money = (TextView) itemView.findViewById(R.id.payplan_notpay_waitof_money);
        }
    }

}
