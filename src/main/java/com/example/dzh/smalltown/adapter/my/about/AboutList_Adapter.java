/*
 * Fills rows of the user's viewing-appointment list and forwards button and row taps to one
 * listener. Each bind writes the steward's portrait and name, a status label, the viewing time and
 * place, and the house picture, title, rent and area. The status code decides which of the call,
 * cancel, delete and evaluate buttons appear. MyHolder looks up its views once with findViewById,
 * and every bind installs five click listeners that call the matching onClickenListener method
 * with the row position. The listener comes from setOnItemClickenListener and must be set before
 * any tap, because the callbacks call it without a check.
 */
package com.example.dzh.smalltown.adapter.my.about;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.dzh.smalltown.R;
import com.example.dzh.smalltown.entity.About_SeeList_Bean;
import com.example.dzh.smalltown.ui.activity.seehouse.My_LookAboutActivity;
import com.example.dzh.smalltown.utils.ShowImageUtils;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

/**
 * 预约-适配器
 */
public class AboutList_Adapter extends RecyclerView.Adapter<AboutList_Adapter.MyHolder> {
    private Context context;
    /**
     * Held by reference; getItemCount and each bind read it directly, so the caller must notify
     * the adapter after changing it.
     */
    private List<About_SeeList_Bean.DataBean.RowsBean> listData;
    private AboutList_Adapter.onClickenListener onClickenListener;
    public AboutList_Adapter(My_LookAboutActivity my_lookAboutActivity, List<About_SeeList_Bean.DataBean.RowsBean> listData) {
        this.context= my_lookAboutActivity;
        this.listData= listData;
    }
    @Override
    public AboutList_Adapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated without attaching, which leaves that step to RecyclerView.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_aboutlook_list, parent, false);
        AboutList_Adapter .MyHolder myHolder = new AboutList_Adapter.MyHolder(inflate);
        return myHolder;
    }

    @Override
    public void onBindViewHolder(AboutList_Adapter.MyHolder holder, int position) {
         // Copied into a final local so the anonymous click listeners below can capture it; they
         // report the index from the last bind.
         final int mposition= position;
        // RecyclerView supplies a position from 0 to getItemCount() - 1.
        About_SeeList_Bean.DataBean.RowsBean rowsBean = listData.get(position);
        //管家图片
        String stewardPortrait = rowsBean.getStewardPortrait();
        ShowImageUtils.showImageView(context, R.drawable.default_icon,stewardPortrait,holder.portrait_aboutsee_list);
        //管家姓名
        String stewardName = rowsBean.getStewardName();
        holder.name_aboutsee_list.setText(stewardName);
        //0待跟进，1待带看，2已带看，3已取消，4已超期，5已转移，6管家取消，7待跟进，预约状态
        int status = rowsBean.getStatus();
        // Every branch sets all four buttons, so a recycled holder keeps none from its previous
        // row, and call is visible in each branch. A status outside 0 to 7 matches no branch and
        // leaves the label and buttons as the holder last had them.
        if (status==0) {
            holder.status_aboutsee_list.setText("待跟进");
           holder.call_aboutsee_list.setVisibility(View.VISIBLE);
           holder.cancel_aboutsee_list.setVisibility(View.VISIBLE);
           holder.delete_aboutsee_list.setVisibility(View.GONE);
           holder.evaluate_aboutsee_list.setVisibility(View.GONE);
        }else if (status==1){
            holder.status_aboutsee_list.setText("待带看");
            holder.call_aboutsee_list.setVisibility(View.VISIBLE);
            holder.cancel_aboutsee_list.setVisibility(View.VISIBLE);
            holder.delete_aboutsee_list.setVisibility(View.GONE);
            holder.evaluate_aboutsee_list.setVisibility(View.GONE);
        }else if (status==2){
            holder.status_aboutsee_list.setText("已带看");
            holder.call_aboutsee_list.setVisibility(View.VISIBLE);
            holder.cancel_aboutsee_list.setVisibility(View.GONE);
            holder.delete_aboutsee_list.setVisibility(View.GONE);
            holder.evaluate_aboutsee_list.setVisibility(View.VISIBLE);
        }else if(status==3){
            holder.status_aboutsee_list.setText("已取消");
            holder.call_aboutsee_list.setVisibility(View.VISIBLE);
            holder.cancel_aboutsee_list.setVisibility(View.GONE);
            holder.delete_aboutsee_list.setVisibility(View.VISIBLE);
            holder.evaluate_aboutsee_list.setVisibility(View.GONE);
        }else if(status==4){
            holder.status_aboutsee_list.setText("已超期");
            holder.call_aboutsee_list.setVisibility(View.VISIBLE);
            holder.cancel_aboutsee_list.setVisibility(View.GONE);
            holder.delete_aboutsee_list.setVisibility(View.VISIBLE);
            holder.evaluate_aboutsee_list.setVisibility(View.GONE);
        }else if(status==5){
            holder.status_aboutsee_list.setText("已转移");
            holder.call_aboutsee_list.setVisibility(View.VISIBLE);
            holder.cancel_aboutsee_list.setVisibility(View.GONE);
            holder.delete_aboutsee_list.setVisibility(View.VISIBLE);
            holder.evaluate_aboutsee_list.setVisibility(View.GONE);
        }else if (status==6){
            holder.status_aboutsee_list.setText("管家取消");
            holder.call_aboutsee_list.setVisibility(View.VISIBLE);
            holder.cancel_aboutsee_list.setVisibility(View.GONE);
            holder.delete_aboutsee_list.setVisibility(View.VISIBLE);
            holder.evaluate_aboutsee_list.setVisibility(View.GONE);
        }else if (status==7){
            holder.status_aboutsee_list.setText("待跟进");
            holder.call_aboutsee_list.setVisibility(View.VISIBLE);
            holder.cancel_aboutsee_list.setVisibility(View.GONE);
            holder.delete_aboutsee_list.setVisibility(View.VISIBLE);
            holder.evaluate_aboutsee_list.setVisibility(View.GONE);
        }
        //带看时间
        String seeTime = rowsBean.getSeeTime();
        //带看地址
        String bespeakPlace = rowsBean.getBespeakPlace();
        // Time and place are shown only together. If either is empty, both are cleared, so a
        // recycled holder does not keep the old row's values.
        if (!TextUtils.isEmpty(seeTime)&&!TextUtils.isEmpty(bespeakPlace)){
            holder.time_aboutsee_list.setText(seeTime);
            holder.address_aboutsee_list.setText(bespeakPlace);
        }else {
            holder.time_aboutsee_list.setText("");
            holder.address_aboutsee_list.setText("");
        }

        //图片
        String housePicture = rowsBean.getHousePicture();
        // The house picture goes through the same helper as the portrait, with the same
        // default_icon resource.
        ShowImageUtils.showImageView(context, R.drawable.default_icon,housePicture,holder.image_aboutsee_list);
        //标题
        String title = rowsBean.getTitle();
        holder.title_aboutsee_list.setText(title);
        //租金
        String rentPrice = rowsBean.getRentPrice();
        // A rentPrice of "2000" shows as "2000元/月".
        holder.rent_aboutsee_list.setText(rentPrice+"元/月");
        //面积
        String insideArea = rowsBean.getInsideArea();
        // An insideArea of "45" shows as "45㎡"; a null area shows as "null㎡".
        holder.size_aboutsee_list.setText(insideArea+"㎡");

        //呼叫
        holder.call_aboutsee_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickenListener.contactCall(view,mposition);
            }
        });
        //取消
        holder.cancel_aboutsee_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickenListener.cancelAbout(view,mposition);
            }
        });
        //删除
        holder.delete_aboutsee_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickenListener.deleteAbout(view,mposition);
            }
        });

        //评价
        holder.evaluate_aboutsee_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickenListener.evaluateAbout(view,mposition);
            }
        });

        //Item
        holder.houseitem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickenListener.itemListener(view,mposition);
            }
        });
    }

    @Override
    public int getItemCount() {
        // One row per list entry; an empty list shows no rows.
        return listData.size();
    }
    public class MyHolder extends RecyclerView.ViewHolder {
        private ImageView portrait_aboutsee_list;
        private TextView name_aboutsee_list;
        private TextView status_aboutsee_list;
        private Button call_aboutsee_list;
        private Button cancel_aboutsee_list;
        private Button delete_aboutsee_list;
        private Button evaluate_aboutsee_list;
        private TextView time_aboutsee_list;
        private TextView address_aboutsee_list;
        private ImageView image_aboutsee_list;
        private TextView title_aboutsee_list;
        private TextView rent_aboutsee_list;
        private TextView size_aboutsee_list;
        /**
         * Cast from the layout's houseitem view, so that view has to be an AutoLinearLayout.
         */
        private AutoLinearLayout houseitem;
        public MyHolder(View itemView) {
            super(itemView);
            // Each lookup runs once per holder, not once per bind; a missing id leaves the field
            // null, and the first bind that uses it throws.
            portrait_aboutsee_list= (ImageView) itemView.findViewById(R.id.portrait_aboutsee_list);
            image_aboutsee_list= (ImageView) itemView.findViewById(R.id.image_aboutsee_list);
            name_aboutsee_list= (TextView) itemView.findViewById(R.id.name_aboutsee_list);
            status_aboutsee_list= (TextView) itemView.findViewById(R.id.status_aboutsee_list);
            time_aboutsee_list= (TextView) itemView.findViewById(R.id.time_aboutsee_list);
            address_aboutsee_list= (TextView) itemView.findViewById(R.id.address_aboutsee_list);
            title_aboutsee_list= (TextView) itemView.findViewById(R.id.title_aboutsee_list);
            rent_aboutsee_list= (TextView) itemView.findViewById(R.id.rent_aboutsee_list);
            size_aboutsee_list= (TextView) itemView.findViewById(R.id.size_aboutsee_list);
            call_aboutsee_list= (Button) itemView.findViewById(R.id.call_aboutsee_list);
            cancel_aboutsee_list= (Button) itemView.findViewById(R.id.cancel_aboutsee_list);
            delete_aboutsee_list= (Button) itemView.findViewById(R.id.delete_aboutsee_list);
            evaluate_aboutsee_list= (Button) itemView.findViewById(R.id.evaluate_aboutsee_list);
            houseitem= (AutoLinearLayout) itemView.findViewById(R.id.houseitem);
        }
    }

    //按钮的监听回调
    public interface onClickenListener {
        void contactCall(View view, int position);
        void cancelAbout(View view, int position);
        void deleteAbout(View view, int position);
        void evaluateAbout(View view, int position);
        void itemListener(View view, int position);
    }
    /**
     * Replaces any earlier listener; rows already bound call the new one too, since the click
     * handlers read this field when tapped.
     */
    public void setOnItemClickenListener(AboutList_Adapter.onClickenListener onClickenListener) {
        this.onClickenListener= onClickenListener;
    }

}
