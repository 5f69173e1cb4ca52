/*
 * Lists a landlord's entrust records in a RecyclerView, showing each record's community name and
 * creation time. MyHolder gets its views through ButterKnife annotations. A tap on a row is
 * forwarded, with its position, to an OnSelectListener. That listener must be set before rows are
 * tapped, because the click handler calls it without a null check.
 */
package com.example.dzh.smalltown.adapter.master.entrust;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.dzh.smalltown.R;
import com.example.dzh.smalltown.entity.Entrust_ListMasterBean;
import com.example.dzh.smalltown.ui.activity.house_master.entrust.MyEntrust_ListActivity;

import java.util.List;

public class EntrustListAdapter extends RecyclerView.Adapter<EntrustListAdapter.MyHolder> {

    private List<Entrust_ListMasterBean.DataBean.RowsBean> listData;
    private Context context;

    public class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image_entrust_list)
        ImageView imageEntrustList;
        @BindView(R.id.address_entrust_list)
        TextView addressEntrustList;
        @BindView(R.id.time_entrust_list)
        TextView timeEntrustList;
        /**
         * Holds the whole row, so a tap anywhere on it counts as a selection.
         */
        View layout;

        public MyHolder( View itemView) {
            super(itemView);
            layout  = itemView;
            // Fills the @BindView fields from itemView; the returned Unbinder is not kept, so the
            // bindings last as long as the holder.
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Stores the activity as the Context for inflating and keeps the caller's list by reference,
     * so later changes to that list need a notify call.
     */
    public EntrustListAdapter( MyEntrust_ListActivity myEntrust_listActivity, List<Entrust_ListMasterBean.DataBean.RowsBean> rows) {
        this.context =  myEntrust_listActivity;
        listData = rows;
    }

    @Override
    public MyHolder onCreateViewHolder( ViewGroup parent, int viewType ) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_entrust_list, parent, false);
        MyHolder myHolder = new MyHolder(inflate);
        return myHolder;
    }

    @Override
    public void onBindViewHolder( final MyHolder holder,final int position) {
        Entrust_ListMasterBean.DataBean.RowsBean rowsBean = listData.get(position);
        holder.addressEntrustList.setText(rowsBean.getCommunityName());
        holder.timeEntrustList.setText(rowsBean.getCreateTime());
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is fixed at bind time, so the listener receives the index the row held
                // when it was last bound.
                mOnSelectListener.check_Select(v,position );
            }
        });
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * Set through setOnSelectListener; only one listener is held at a time, and a new one replaces
     * the old.
     */
    private OnSelectListener mOnSelectListener;

    public interface OnSelectListener{
        void check_Select(View v, int position );
    }

    public void setOnSelectListener( OnSelectListener onSelectListener){
        mOnSelectListener = onSelectListener;
    }
}
