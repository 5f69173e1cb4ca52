/*
 * Supplies payment record rows to a ListView-style widget, each showing which payment number it
 * was and the amount as a negative yuan figure. The row count is not the list size but a value set
 * through addItemNum. While that value is 0, nothing shows. Rows are recycled through a ViewHolder
 * kept as the view's tag.
 */
package com.example.dzh.smalltown.adapter.order;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.dzh.smalltown.R;
import com.example.dzh.smalltown.entity.MenyOrderBean;

import java.util.List;

public class PayRecordAdapter extends BaseAdapter {
   Context context;
    private LayoutInflater inflater;
    List<MenyOrderBean.DataBean> list;
    private int itemCount = 0;

    public PayRecordAdapter(List<MenyOrderBean.DataBean> menyOrderBeanListss, Activity context) {
        this.list = menyOrderBeanListss;
        this.context = context;
        inflater = LayoutInflater.from(this.context);
    }

    public int getCount() {
        // For example, a list of 5 with itemCount 3 shows 3 rows, and an empty list shows 0 rows
        // whatever itemCount is. getView reads list.get(position), so itemCount has to stay within
        // the list size.
        return (list.size() > 0) ? itemCount : list.size();
    }

    public Object getItem(int position) {
        return list.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // Item的View对象
        ViewHolder viewHolder;
        if (convertView == null) {
            // 获得ViewHodler对象
            viewHolder = new ViewHolder();
            // 导入layout
            convertView = inflater.inflate(R.layout.item_simple_listview, null);
            // 获得layout中的view对象
            viewHolder.record_time = (TextView) convertView
                    .findViewById(R.id.record_time);
            viewHolder.record_money = (TextView) convertView
                    .findViewById(R.id.record_money);
            // 注意，将ViewHolder对象与View一起封装
            convertView.setTag(viewHolder);
        } else {
            // A recycled row already carries its holder, so no lookups are repeated.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        MenyOrderBean.DataBean dataBean = list.get(position);
        // For example, payNum 2 and amount 300 produce "第2次支付" and "-¥300".
        viewHolder.record_time.setText("第"+dataBean.getPayNum()+"次支付");
        viewHolder.record_money.setText("-¥"+dataBean.getAmount());
        return convertView;
    }
    /**
     * 添加条目数量
     * @param itemCount
     */
    public void addItemNum(int itemCount) {
        // BaseAdapter is not notified by this setter, so notifyDataSetChanged has to follow for
        // the new count to show.
        this.itemCount = itemCount;
    }
    /**
     * ViewHolder，保存View
     */
    class ViewHolder {
        TextView record_time;
        TextView record_money;
    }
}
