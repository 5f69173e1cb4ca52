/*
 * Binds order records into RecyclerView rows, filling address, order number, rental period,
 * monthly rent, house picture, pay method and a state label. The state label comes from
 * stewardStatus first, and only when that is 2 does it come from the order's own status. The
 * details button can only become visible when stewardStatus is 2 and status is 4. Tapping the row
 * opens the order details screen with the order id. Tapping the button passes the bound position
 * to the listener set through setOnItemClickLitener. The constructor keeps the caller's list
 * reference, so the caller owns that list.
 */
package com.example.dzh.smalltown.adapter.order;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.dzh.smalltown.R;
import com.example.dzh.smalltown.entity.GetOrderListBean;
import com.example.dzh.smalltown.ui.activity.order.Order_DetailsActivity;
import com.example.dzh.smalltown.utils.ShowImageUtils;

import java.util.List;

public class Order_CompleteRecyclerAdapter extends RecyclerView.Adapter<Order_CompleteRecyclerAdapter.MyHolder> {
    Context context;
    List<GetOrderListBean.DataBean> listData;

    /**
     * The activity serves as the Context for inflating rows, loading the house picture and
     * starting the details activity. Changes to the stored list only appear after the caller
     * notifies this adapter.
     */
    public Order_CompleteRecyclerAdapter(FragmentActivity context, List<GetOrderListBean.DataBean> listData) {
        this.context = context;
        this.listData = listData;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // return a Holder instance
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_orderlist_complete, parent, false);
        MyHolder myHolder = new MyHolder(inflate);
        return myHolder;
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        // bind the data
        //取出数据
        final GetOrderListBean.DataBean dataBean = listData.get(position);
        String address = dataBean.getAddress();
        //房屋地址
        holder.orderlist_complete_houseaddress.setText(address);
        // This default label stays only when stewardStatus is not 0, 1 or 2, or when status under
        // stewardStatus 2 is outside 0 to 10.
        holder.orderlist_complete_orderstate.setText("已完成/租期结束");
        //订单号
        String orderNum = dataBean.getOrderNum();
        holder.orderlist_complete_ordercode.setText(orderNum);
        //开始时间
        String startTime = dataBean.getStartTime();
        //结束时间
        String endTime = dataBean.getEndTime();
        // Start and end are joined by "至"; string concatenation prints a null time as "null".
        holder.orderlist_complete_ordertime.setText(startTime + "至" + endTime);
        //房租
        String rentPrice = dataBean.getRentPrice();
        // The rent string gets a per-month suffix, e.g. "1500" becomes "1500元/月".
        holder.orderlist_complete_housemoney.setText(rentPrice + "元/月");
        String housePicture = dataBean.getHousePicture();
        //房源图标
        ShowImageUtils.showImageView(context, R.drawable.default_icon, housePicture, holder.orderlist_complete_houseicon);
        //支付方式
        int payType = dataBean.getPayType();
        // The codes do not map to resources in numeric order: 2 uses pay_type4, 3 uses pay_type2
        // and 4 uses pay_type3. Any other code sets nothing, so a recycled row keeps the previous
        // row's pay text.
        if (payType == 1) {
            holder.orderlist_complete_paytype.setText(R.string.pay_type1);
        } else if (payType == 2) {
            holder.orderlist_complete_paytype.setText(R.string.pay_type4);
        } else if (payType == 3) {
            holder.orderlist_complete_paytype.setText(R.string.pay_type2);
        } else if (payType == 4) {
            holder.orderlist_complete_paytype.setText(R.string.pay_type3);
        } else if (payType == 5) {
            holder.orderlist_complete_paytype.setText(R.string.pay_type5);
        }
        int stewardStatus = dataBean.getStewardStatus();
        // The details button stays hidden, as the layout declares it, unless status 4 shows it.
        holder.order_look_orderdetails_btn.setVisibility(View.GONE);
        // Statuses 0 and 1 decide the label alone; the order's own status is read only for 2.
        if (stewardStatus == 0) {
            holder.orderlist_complete_orderstate.setText("待审核");
        } else if (stewardStatus == 1) {
            holder.orderlist_complete_orderstate.setText("审核失败");
        } else if (stewardStatus == 2) {
            //状态
            int status = dataBean.getStatus();

            if (status == 0) {
                holder.orderlist_complete_orderstate.setText("全款待付");
            } else if (status == 1) {
                holder.orderlist_complete_orderstate.setText("全款待付定金");
            } else if (status == 2) {
                holder.orderlist_complete_orderstate.setText("分期待付");
            } else if (status == 3) {
                holder.orderlist_complete_orderstate.setText("分期待付定金");
            } else if (status == 4) {
                holder.orderlist_complete_orderstate.setText("支付完成");
                // Only this branch shows the button. For example, stewardStatus 2 with status 4
                // shows "支付完成" and the button, while status 10 shows "租期结束" with the button
                // hidden.
                holder.order_look_orderdetails_btn.setVisibility(View.VISIBLE);
            } else if (status == 5) {
                holder.orderlist_complete_orderstate.setText("违约");
            } else if (status == 6) {
                holder.orderlist_complete_orderstate.setText("全款待付尾款");
            } else if (status == 7) {
                holder.orderlist_complete_orderstate.setText("分期中");
            } else if (status == 8) {
                holder.orderlist_complete_orderstate.setText("分期待付尾款");
            } else if (status == 9) {
                holder.orderlist_complete_orderstate.setText("取消");
            } else if (status == 10) {
                holder.orderlist_complete_orderstate.setText("租期结束");
                holder.order_look_orderdetails_btn.setVisibility(View.GONE);
            }
        }

        //将点击事件放在view里面
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 将每个Item的点击事件在这里统一注册
                //点击进入订单详情
                Intent intent = new Intent(context, Order_DetailsActivity.class);
                // The id is sent as a String by concatenating with "", e.g. id 57 becomes "57".
                intent.putExtra("orderid", "" + dataBean.getOrderId());
                context.startActivity(intent);
            }
        });
        holder.order_look_orderdetails_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured at bind time. The listener is read at click
                // time and has to be set through setOnItemClickLitener before any button is
                // tapped, or this call throws a NullPointerException.
                mOnItemClickLitener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * Looks each row view up once per inflated row, so binding does not repeat findViewById.
     */
    public class MyHolder extends RecyclerView.ViewHolder {

        private TextView orderlist_complete_houseaddress;
        private TextView orderlist_complete_orderstate;
        private TextView orderlist_complete_ordercode;
        private ImageView orderlist_complete_houseicon;
        private TextView orderlist_complete_ordertime;
        private TextView orderlist_complete_paytype;
        private TextView orderlist_complete_housemoney;
        private View layout;
        Button order_look_orderdetails_btn;

        public MyHolder(View itemView) {
            super(itemView);
            // The root view is kept so the whole row can take the click that opens order details.
            layout = itemView;
            order_look_orderdetails_btn = (Button) itemView.findViewById(R.id.order_look_orderdetails_btn);
            //房屋地址
            orderlist_complete_houseaddress = (TextView) itemView.findViewById(R.id.orderlist_complete_houseaddress);

            orderlist_complete_orderstate = (TextView) itemView.findViewById(R.id.orderlist_complete_orderstate);

            orderlist_complete_houseicon = (ImageView) itemView.findViewById(R.id.orderlist_complete_houseicon);
            //订单号
            orderlist_complete_ordercode = (TextView) itemView.findViewById(R.id.orderlist_complete_ordercode);
            //订单时间
            orderlist_complete_ordertime = (TextView) itemView.findViewById(R.id.orderlist_complete_ordertime);
            orderlist_complete_paytype = (TextView) itemView.findViewById(R.id.orderlist_complete_paytype);
            orderlist_complete_housemoney = (TextView) itemView.findViewById(R.id.orderlist_complete_housemoney);
        }
    }

    /**
     * The field is read on each click, so replacing the listener changes what later taps do in
     * every row, including rows already bound.
     */
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    private OnItemClickLitener mOnItemClickLitener;

    //    点击的监听的事件
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

}
