/*
 * Shows rental contracts in a RecyclerView, one row per ContractListBean.DataBean from a list the
 * caller owns. onCreateViewHolder inflates item_contractlist, and MyHolder looks up its views
 * once. onBindViewHolder fills in the address, status, order number, picture, term, brand and
 * rent, then decides whether the payment deadline and pay button are shown. Taps on a row or on
 * its pay button go, with the bound position, to the onClickenListener registered through
 * setOnItemClickenListener, which has to be set before any row is tapped.
 */
package com.example.dzh.smalltown.adapter.contract;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.dzh.smalltown.R;
import com.example.dzh.smalltown.entity.ContractListBean;
import com.example.dzh.smalltown.utils.PublicUtils;
import com.example.dzh.smalltown.utils.ShowImageUtils;

import java.util.List;

public class Contract_ListAdapter extends RecyclerView.Adapter<Contract_ListAdapter.MyHolder> {

    private Context context;
    /**
     * Held by reference and not copied, so the rows follow the caller's list once the caller
     * refreshes the adapter.
     */
    List<ContractListBean.DataBean> listData;
    public Contract_ListAdapter(FragmentActivity activity, List<ContractListBean.DataBean> data) {
        context = activity;
        listData = data;
    }
    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false, the parent only supplies layout params; RecyclerView adds the
        // row itself.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_contractlist, parent,false);
        MyHolder myHolder = new MyHolder(inflate);
        return myHolder;
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        // Rows are recycled, so every per-contract view is set on each bind, and both pay views
        // get an explicit visibility on every path below.
        ContractListBean.DataBean data = listData.get(position);
        //地址
        String detailAddress = data.getDetailAddress();
        holder.house_address_contract_list.setText(detailAddress);
        //合同状态
        int status = data.getStatus();
        // The same status value also drives the pay-view rules further down.
        PublicUtils.setContractStatus(status,holder.contract_state_contract_list,context);

        //订单号
        String orderNum = data.getOrderNum();
        holder.house_title_contract_list.setText(orderNum);
        //房屋图片
        String housePicture = data.getHousePicture();
        ShowImageUtils.showImageView(context,R.drawable.default_icon,housePicture,holder.house_image_contract_list);
        //合同时间
        String startTime = data.getStartTime();
        String endTime = data.getEndTime();
        holder.contract_time_contract_list.setText(startTime+"-"+endTime);
        //房屋品牌
        String brand = data.getBrand();
        // setBrand leaves an empty brand's text as it was, so a reused row is cleared first.
        holder.house_brand_contract_list.setText("");
        PublicUtils.setBrand(brand,holder.house_brand_contract_list);
        //月租金
        String rentPrice = data.getRentPrice();
        // An empty price shows only the per-month suffix.
        holder.house_rent_contract_list.setText(rentPrice+"元/月");
        //支付截止时间
        String payDeadlineTime = data.getShouldPayTime();
        holder.contract_layout_contract_list.setText("请在"+payDeadlineTime+"之前支付");
        //支付按钮
        if (status == 11 || status == 15 || status == 16 || status == 17 || status == 18 || status == 4 || status == 5 || status == 9 || status == 10){
            // Statuses 4, 5, 9, 10, 11 and 15 to 18 hide the deadline text and pay button whatever
            // the brand. Any other status with an empty brand hides them too, as the layout does.
            holder.contract_layout_contract_list.setVisibility(View.GONE);
            holder.gopay_contract_list.setVisibility(View.GONE);
        }else if (!TextUtils.isEmpty(brand)){
            // For statuses outside the listed ones, brand "0" shows both views whatever the
            // status, while any other non-empty brand shows them only for statuses 0, 1, 2, 3 and
            // 12. For example, status 2 with brand "7" shows them, and status 6 with brand "7"
            // hides them.
            if (brand.equals("0")){
                holder.contract_layout_contract_list.setVisibility(View.VISIBLE);
                holder.gopay_contract_list.setVisibility(View.VISIBLE);
            }else if (status == 0 || status == 1 || status == 2 || status == 3 || status == 12 ){
                holder.contract_layout_contract_list.setVisibility(View.VISIBLE);
                holder.gopay_contract_list.setVisibility(View.VISIBLE);
            }else {
                holder.contract_layout_contract_list.setVisibility(View.GONE);
                holder.gopay_contract_list.setVisibility(View.GONE);
            }
        }else {
            holder.contract_layout_contract_list.setVisibility(View.GONE);
            holder.gopay_contract_list.setVisibility(View.GONE);
        }
        //付款方式
        int payWays = data.getPayWays();
        // This check and the payStatus one run after the status and brand rules, so they can only
        // hide: payWays 1 or payStatus 2 always ends with both views gone. For example, status 0
        // with brand "0" and payStatus 2 first shows both views, then hides them here.
        if (payWays == 1){
            holder.contract_layout_contract_list.setVisibility(View.GONE);
            holder.gopay_contract_list.setVisibility(View.GONE);
        }
        //付款状态
        int payStatus = data.getPayStatus();
        if (payStatus ==2 ){
            holder.contract_layout_contract_list.setVisibility(View.GONE);
            holder.gopay_contract_list.setVisibility(View.GONE);
        }
        // The whole row is the click target; the listener gets the row view and the position from
        // this bind.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickenListener.layoutOnClicken(holder.layout,position);
            }
        });
        // A tap on the pay button goes to goPay and not to the row handler, because the button
        // takes the click itself.
        holder.gopay_contract_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickenListener.goPay(holder.gopay_contract_list,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * Keeps the row's views from a single lookup at creation, so binding never searches the layout
     * again.
     */
    public class MyHolder extends RecyclerView.ViewHolder{

        private TextView contract_state_contract_list;
        private TextView house_title_contract_list;
        private TextView contract_time_contract_list;
        private TextView house_brand_contract_list;
        private TextView house_rent_contract_list;
        private TextView contract_layout_contract_list;
        private TextView house_address_contract_list;
        private ImageView house_image_contract_list;
        private Button gopay_contract_list;
        private View layout;

        public MyHolder(View inflate) {
            super(inflate);
            layout = inflate;
            house_address_contract_list = (TextView) inflate.findViewById(R.id.house_address_contract_list);
            contract_state_contract_list = (TextView) inflate.findViewById(R.id.contract_state_contract_list);
            house_image_contract_list = (ImageView) inflate.findViewById(R.id.house_image_contract_list);
            house_title_contract_list = (TextView) inflate.findViewById(R.id.house_title_contract_list);
            contract_time_contract_list = (TextView) inflate.findViewById(R.id.contract_time_contract_list);
            house_brand_contract_list = (TextView) inflate.findViewById(R.id.house_brand_contract_list);
            house_rent_contract_list = (TextView) inflate.findViewById(R.id.house_rent_contract_list);
            contract_layout_contract_list = (TextView) inflate.findViewById(R.id.contract_layout_contract_list);
            gopay_contract_list = (Button) inflate.findViewById(R.id.gopay_contract_list);
        }
    }

    public void setOnItemClickenListener(onClickenListener onClickenListener){
        this.onClickenListener = onClickenListener;
    }
    private Contract_ListAdapter.onClickenListener onClickenListener;
    /**
     * Both callbacks receive the tapped view and the adapter position of its row.
     */
    public interface onClickenListener{
        public void layoutOnClicken(View layout,int position);
        public void goPay(View layout,int position);
    }
}
