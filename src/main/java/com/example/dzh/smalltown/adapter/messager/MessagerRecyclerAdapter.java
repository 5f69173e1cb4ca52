/*
 * Fills rows from a fixed array of three message texts and reports both row taps and delete-button
 * taps, with the bound position, to one listener registered through setOnSlidListener. The row
 * count is the array length, so a delete tap removes nothing here; what happens next is up to the
 * listener.
 */
package com.example.dzh.smalltown.adapter.messager;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.example.dzh.smalltown.R;

/**
 * 消息列表：几条固定的系统消息，每行带删除按钮
 */
public class MessagerRecyclerAdapter extends RecyclerView.Adapter<MessagerRecyclerAdapter.MyHolder> {
    /**
     * Positions index this array directly, and getItemCount returns its length, so every bound
     * position is in range.
     */
    private static final String[] MESSAGES = {
            "系统消息：欢迎使用，租房中遇到问题可随时联系管家",
            "账单提醒：请在最后支付时间前完成本期账单的支付",
            "合同提醒：合同签署完成后可在合同详情中查看"
    };
    private Context context;
    /**
     * Must be set before any row is tapped, since both click handlers call it.
     */
    private IonSlidingViewClickListener ionSlidingViewClickListener;

    public MessagerRecyclerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_messager, parent, false);
        return new MyHolder(inflate);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        holder.content_messager.setText(MESSAGES[position]);
        // Handlers are reattached on every bind, so each one carries the position of the row it is
        // now showing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ionSlidingViewClickListener.onItemClick(v, position);
            }
        });
        holder.delete_messager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ionSlidingViewClickListener.onDeleteBtnCilck(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return MESSAGES.length;
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        private TextView content_messager;
        private Button delete_messager;

        public MyHolder(View itemView) {
            super(itemView);
            content_messager = (TextView) itemView.findViewById(R.id.content_messager);
            delete_messager = (Button) itemView.findViewById(R.id.delete_messager);
        }
    }

    public void setOnSlidListener(IonSlidingViewClickListener ionSlidingViewClickListener) {
        this.ionSlidingViewClickListener = ionSlidingViewClickListener;
    }

    //行点击和删除按钮的回调
    public interface IonSlidingViewClickListener {
        void onItemClick(View view, int position);

        /**
         * Receives the row position only; the fixed array behind the rows stays unchanged.
         */
        void onDeleteBtnCilck(View view, int position);
    }
}
