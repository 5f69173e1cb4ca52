/*
 * Fills rows of the contract list with the data of each ContractListBean.DataBean and reports row
 * clicks back to the screen. onCreateViewHolder inflates item_orderlist_complete, and MyHolder
 * binds its views through ButterKnife. onBindViewHolder then writes address, status, house
 * picture, order number, date range, brand and rent into those views and hides the view-details
 * button. A click on a row passes its view and position to the listener given to
 * setOnItemClickLitener. That listener has to be set before the user can tap a row, since onClick
 * calls it without a check.
 */
package com.example.dzh.smalltown.adapter.master.order;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.dzh.smalltown.R;
import com.example.dzh.smalltown.entity.ContractListBean;
import com.example.dzh.smalltown.ui.activity.house_master.master_order.Master_OrderActivity;
import com.example.dzh.smalltown.utils.PublicUtils;
import com.example.dzh.smalltown.utils.ShowImageUtils;

import java.util.List;

public class Master_OrderList_RecyclerAdapter extends RecyclerView.Adapter<Master_OrderList_RecyclerAdapter.MyHolder> {
    private Context context;
    /**
     * Kept as passed, not copied, so the row count and the bound data follow the caller's list.
     */
    List<ContractListBean.DataBean> listData;

    public Master_OrderList_RecyclerAdapter(Master_OrderActivity orderActivity, List<ContractListBean.DataBean> listData) {
        this.context = orderActivity;
        this.listData = listData;
    }

    @Override
    public Master_OrderList_RecyclerAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the root's layout params are resolved.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_orderlist_complete, parent, false);
        MyHolder myHolder = new MyHolder(inflate);
        return myHolder;
    }

    @Override
    public void onBindViewHolder(Master_OrderList_RecyclerAdapter.MyHolder holder, final int position) {
        ContractListBean.DataBean dataBean = listData.get(position);
        //隐藏查看订单
        holder.orderLookOrderdetailsBtn.setVisibility(View.GONE);
        //租住地址
        String detailAddress = dataBean.getDetailAddress();
        holder.orderlistCompleteHouseaddress.setText(detailAddress);
        //状态
        int statusInt = dataBean.getStatus();
        PublicUtils.setContractStatus(statusInt, holder.orderlistCompleteOrderstate, context);
        //房屋图片
        String housePicture = dataBean.getHousePicture();
        ShowImageUtils.showImageView(context, R.drawable.default_icon, housePicture, holder.orderlistCompleteHouseicon);
        //合同号
        String orderNum = dataBean.getOrderNum();
        holder.orderlistCompleteOrdercode.setText(orderNum);
        //时间
        String startTime = dataBean.getStartTime();
        String endTime = dataBean.getEndTime();
        // Plain concatenation: with startTime "a" and endTime "b" the row shows "a-b", and a null
        // part appears as the text null.
        String liveTime = startTime + "-" + endTime;
        holder.orderlistCompleteOrdertime.setText(liveTime);
        //品牌
        String brand = dataBean.getBrand();
        PublicUtils.setBrand(brand, holder.house_brand_contract_list);
        //租金
        String rentPrice = dataBean.getRentPrice();
        // A rentPrice of "1500" shows as "1500元/月".
        holder.house_rent_contract_list.setText(rentPrice + "元/月");
        // The position is the final value captured at bind time, so the click reports the index
        // the row had when it was last bound.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //回调传入itemView和position
                mOnItemClickLitener.onItemClick(view, position);
            }

        });

    }

    @Override
    public int getItemCount() {
        return listData.size();
    }



    //item的点击监听回调
    private OnItemClickLitener mOnItemClickLitener;
    //获取点击item的position
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);

    }
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.orderlist_complete_houseaddress)
        TextView orderlistCompleteHouseaddress;
        @BindView(R.id.orderlist_complete_orderstate)
        TextView orderlistCompleteOrderstate;
        @BindView(R.id.orderlist_complete_houseicon)
        ImageView orderlistCompleteHouseicon;
        @BindView(R.id.orderlist_complete_ordercode)
        TextView orderlistCompleteOrdercode;
        @BindView(R.id.orderlist_complete_ordertime)
        TextView orderlistCompleteOrdertime;
        @BindView(R.id.house_brand_contract_list)
        TextView house_brand_contract_list;
        @BindView(R.id.house_rent_contract_list)
        TextView house_rent_contract_list;
        @BindView(R.id.order_look_orderdetails_btn)
        Button orderLookOrderdetailsBtn;
        View layout;
        public MyHolder(View itemView) {
            super(itemView);
            layout = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
