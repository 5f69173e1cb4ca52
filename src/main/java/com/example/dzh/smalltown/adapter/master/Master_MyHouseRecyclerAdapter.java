/*
 * Lists a landlord's houses in a RecyclerView, each row with a picture, title, status label,
 * contact button and a rent/pause switch. The adapter draws rows from the list passed in and maps
 * the numeric house status to the label text and to which controls are shown. It handles no
 * actions itself: the contact button, the switch and the row each forward to an
 * OnItemClickLitener. That listener must be set with setOnItemClickLitener before the user taps,
 * because the handlers call it without a null check.
 */
package com.example.dzh.smalltown.adapter.master;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.dzh.smalltown.R;
import com.example.dzh.smalltown.entity.Master_HouseListBean;
import com.example.dzh.smalltown.ui.activity.house_master.Master_MyHouseActivity;
import com.example.dzh.smalltown.utils.ShowImageUtils;

import java.util.List;

/**
 * 房东我的列表页面的adapter
 */
public class Master_MyHouseRecyclerAdapter extends RecyclerView.Adapter<Master_MyHouseRecyclerAdapter
        .MyHolder> {
    /**
     * Shared with the caller by reference; position indexes this list both when binding and in the
     * listener callbacks.
     */
    List<Master_HouseListBean.DataBean.RowsBean> listData;
    Context context;
    /**
     * Receives all three row actions and is read only at click time, so it may be set after the
     * adapter is attached, as long as that happens before any tap.
     */
    private OnItemClickLitener mOnItemClickLitener;

    public class MyHolder extends RecyclerView.ViewHolder {
        private ImageView master_house_houseicon;
        private TextView master_house_address, master_house_housetype;
        private Button master_house_contact;
        private CheckBox master_house_switch;
        private View layout;
        /**
         * Container for the row's action controls, shown or hidden according to the house status.
         */
        private LinearLayout orderlist_havein_btn_layout;

        public MyHolder( View itemView ) {
            super(itemView);
            layout = itemView;
            master_house_houseicon = (ImageView) itemView.findViewById(R.id.master_house_houseicon);
            master_house_address = (TextView) itemView.findViewById(R.id.master_house_address);
            master_house_housetype = (TextView) itemView.findViewById(R.id.master_house_housetype);
            master_house_contact = (Button) itemView.findViewById(R.id.master_house_contact);
            master_house_switch = (CheckBox) itemView.findViewById(R.id.master_house_switch);
            orderlist_havein_btn_layout = (LinearLayout) itemView.findViewById(R.id.orderlist_havein_btn_layout);
        }
    }

    /**
     * 处理传进来的数据
     * @param activity
     * @param housedisplay
     */
    public Master_MyHouseRecyclerAdapter( Master_MyHouseActivity activity, List<Master_HouseListBean.DataBean.RowsBean> housedisplay) {
        context = activity;
        listData = housedisplay;
    }

    @Override
    public MyHolder onCreateViewHolder( ViewGroup parent, int viewType ) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_master_house, parent, false);
        MyHolder myHolder = new MyHolder(inflate);
        return myHolder;
    }

    @Override
    public void onBindViewHolder( final MyHolder holder, final int position) {
        // Placeholder text, replaced by the house title further down in this method.
        holder.master_house_address.setText("房屋详细地址");
        //联系管家
        holder.master_house_contact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View v) {
                // position is captured at bind time, so the callback gets the index the row had
                // when it was last bound.
                mOnItemClickLitener.contactHouseKeeper(v,position);
            }
        });
        //切换房源的状态
        holder.master_house_switch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View v) {
                // Passes the switch itself and the status label, so the listener has both views to
                // update without looking them up.
                mOnItemClickLitener.switchHouseTpye(holder.master_house_switch,position,holder.master_house_housetype);
            }
        });
        //跳转到房屋的详情
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickLitener.onItemClick(v,position);
            }
        });

        Master_HouseListBean.DataBean.RowsBean rowsBean = listData.get(position);
        String housePictureUrl = rowsBean.getHousePictureUrl();
        ShowImageUtils.showImageView(context,R.drawable.default_icon,housePictureUrl,holder.master_house_houseicon);//显示图片
        holder.master_house_address.setText(rowsBean.getTitle());//显示地址
        // 4已下线
        // 3已出租
        // 2暂不出租
        // 1可出租
        // 0待审核
        // 5审核失败
        int houseStatus = rowsBean.getHouseStatus();
        if(houseStatus==0){
            //待审核
            holder.master_house_housetype.setText("待审核");//显示房屋状态
            holder.orderlist_havein_btn_layout.setVisibility(View.VISIBLE);
            holder.master_house_switch.setVisibility(View.GONE);//显示到底是可出租还是暂不出租
        }else if(houseStatus==1){
            //可出租
            holder.orderlist_havein_btn_layout.setVisibility(View.VISIBLE);
            holder.master_house_switch.setVisibility(View.VISIBLE);//显示到底是可出租还是暂不出租
            // A house that is currently rentable (1) shows checked, and its switch text offers the
            // move to not rentable; status 2 mirrors this unchecked.
            holder.master_house_switch.setText("切换为暂不可租");
            holder.master_house_housetype.setText("可租");//显示房屋状态
            holder.master_house_switch.setChecked(true);
        }else if(houseStatus==2){
            //暂不出租
            holder.orderlist_havein_btn_layout.setVisibility(View.VISIBLE);
            holder.master_house_switch.setVisibility(View.VISIBLE);//显示到底是可出租还是暂不出租
            holder.master_house_switch.setText("切换为可租");
            holder.master_house_housetype.setText("暂不出租");//显示房屋状态
            holder.master_house_switch.setChecked(false);
        }else if(houseStatus==3){
            //已出租
            holder.orderlist_havein_btn_layout.setVisibility(View.VISIBLE);
            holder.master_house_switch.setVisibility(View.GONE);//显示到底是可出租还是暂不出租
            holder.master_house_housetype.setText("已出租");//显示房屋状态
        }else if(houseStatus==4){
            //已下线
            holder.orderlist_havein_btn_layout.setVisibility(View.GONE);
            holder.master_house_housetype.setText("已下线");//显示房屋状态
        }else if(houseStatus==5){
            //审核失败
            holder.orderlist_havein_btn_layout.setVisibility(View.GONE);
            holder.master_house_housetype.setText("审核失败");//显示房屋状态
        }
        //检查是否是品牌公寓
        if(rowsBean.getBrand().equals("0")){
            holder.master_house_switch.setVisibility(View.GONE);//显示到底是可出租还是暂不出租
        }
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    //定义一个公共接口
    public interface OnItemClickLitener {

        //联系管家
        void contactHouseKeeper(View view, int position);

        //点击切换房源状态
        void switchHouseTpye(View view ,int position,View housetype );

        //跳转到房屋详情页面
        void onItemClick(View view, int position);
    }


    //对外方法
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener){
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

}
