/*
 * Shows house-search results as a RecyclerView list, one card per row with a picture, title, an
 * area/floor/orientation line, the monthly rent and up to three tags. The adapter reads straight
 * from the list handed to its constructor, so the caller must notify it after changing that list.
 * onCreateViewHolder inflates the row layout and caches its views in MyHolder. onBindViewHolder
 * fills those views for a position and makes a tap on the row open the details screen with the
 * house id.
 */
package com.example.dzh.smalltown.adapter.home.search;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.dzh.smalltown.R;
import com.example.dzh.smalltown.entity.SearchDataBean;
import com.example.dzh.smalltown.ui.activity.details.DetailsActivity;
import com.example.dzh.smalltown.ui.activity.home.SearchActivity;
import com.example.dzh.smalltown.utils.ShowImageUtils;

import java.util.List;

public class Search_XRecyclerAdapter extends
        RecyclerView.Adapter<Search_XRecyclerAdapter.MyHolder>  {
    /**
     * Held by reference and not copied; getItemCount and onBindViewHolder both read it, so it must
     * not be null.
     */
    List<SearchDataBean.DataBean.RowsBean> listData;
    Context context;


    /**
     * Caches the row's views once per inflated row, so binding does not repeat findViewById each
     * time a row scrolls into view.
     */
    public class MyHolder extends RecyclerView.ViewHolder{
        private View item;
        ImageView image; // 介绍图
        TextView text; // 介绍
        TextView title; // 名字
        TextView price; // 钱
        TextView labelone;
        TextView labeltwo;
        TextView labelthree;

        public MyHolder( View itemView ) {

            super(itemView);

            // Kept so that the whole row, not only one child view, receives the click listener set
            // during binding.
            item = itemView;
            image = (ImageView) itemView.findViewById(R.id.search_list_image);
            text = (TextView) itemView.findViewById(R.id.search_list_text);
            title = (TextView) itemView.findViewById(R.id.search_list_title);
            price = (TextView) itemView.findViewById(R.id.search_list_price);
            labelone = (TextView) itemView.findViewById(R.id.search_list_labelone);
            labeltwo = (TextView) itemView.findViewById(R.id.search_list_labeltwo);
            labelthree = (TextView) itemView.findViewById(R.id.search_list_labelthree);

        }
    }

    //处理传进来的数据
    public Search_XRecyclerAdapter( SearchActivity context, List<SearchDataBean.DataBean.RowsBean> listData) {
        this.listData = listData;
        // The activity serves as the Context for inflating, image loading and starting
        // DetailsActivity; because it is an Activity, it can start another one without a new-task
        // flag.
        this.context = context;

    }

    @Override
    public Search_XRecyclerAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row XML's layout params apply while
        // RecyclerView does the attaching.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_searchlistview, parent, false);
        MyHolder myHolder = new MyHolder(inflate);
        return myHolder;
    }



    @Override
    public void onBindViewHolder(MyHolder holder, int position) {

        final SearchDataBean.DataBean.RowsBean rowsBean = listData.get(position);
        holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP); //设置图片铺满网格
        ShowImageUtils.showImageView(context, R.drawable.default_icon, rowsBean.getHousePictureUrl(), holder.image);
        holder.title.setText(rowsBean.getTitle()); //户型
        //分情况楼层独栋单独显示
        if(rowsBean.getHouseFloor().equals("独栋")){
            holder.text.setText(rowsBean.getInsideArea() + "㎡" + "|" + rowsBean.getHouseFloor()+"|"+rowsBean.getHouseOrientation());
        }else{
            holder.text.setText(rowsBean.getInsideArea() + "㎡" + "|" + rowsBean.getHouseFloor() + "层"+"|"+rowsBean.getHouseOrientation());
        }

        //租金
        holder.price.setText("¥ "+rowsBean.getRentPrice()+"元/月");
        //标签
        String areaTag = rowsBean.getHouseTag();  //标签
        // Every branch sets the visibility of all three labels, because holders are reused and
        // would otherwise keep the tags of a previous row.
        if(areaTag!=null) {
            if (areaTag.length() > 0) {
                String[] split = areaTag.split(",");// 以逗号分割字符串为若干

                int length = split.length;
                // String.split drops trailing empty strings, so a tag string made only of commas,
                // such as ",", yields length 0 and hides all labels.
                if (length == 0) {
                    holder.labelone.setVisibility(View.INVISIBLE);
                    holder.labelthree.setVisibility(View.INVISIBLE);
                    holder.labeltwo.setVisibility(View.INVISIBLE);
                } else if (length == 1) {

                    holder.labelone.setVisibility(View.VISIBLE);
                    holder.labelone.setText(split[0]);
                    holder.labelthree.setVisibility(View.INVISIBLE);
                    holder.labeltwo.setVisibility(View.INVISIBLE);
                } else if (length == 2) {
                    holder.labelone.setVisibility(View.VISIBLE);
                    holder.labelone.setText(split[0]);
                    holder.labeltwo.setVisibility(View.VISIBLE);
                    holder.labeltwo.setText(split[1]);
                    holder.labelthree.setVisibility(View.INVISIBLE);
                } else if (length >= 3) {
                    holder.labelone.setVisibility(View.VISIBLE);
                    holder.labelone.setText(split[0]);
                    holder.labeltwo.setVisibility(View.VISIBLE);
                    holder.labeltwo.setText(split[1]);
                    holder.labelthree.setVisibility(View.VISIBLE);
                    holder.labelthree.setText(split[2]);
                }

            } else {
                holder.labelone.setVisibility(View.INVISIBLE);
                holder.labelthree.setVisibility(View.INVISIBLE);
                holder.labeltwo.setVisibility(View.INVISIBLE);
            }
        }else{
            holder.labelone.setVisibility(View.INVISIBLE);
            holder.labelthree.setVisibility(View.INVISIBLE);
            holder.labeltwo.setVisibility(View.INVISIBLE);
        }
        //给每一个房源Item设置详情点击事件
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View v) {
                //传递参数
                int houseid = rowsBean.getId();
                Intent intent = new Intent(context, DetailsActivity.class);
                // The id goes in as a String extra under "id", so the receiving screen reads it as
                // a String, not an int.
                intent.putExtra("id",houseid+"");
                context.startActivity(intent);

            }
        });
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

}
