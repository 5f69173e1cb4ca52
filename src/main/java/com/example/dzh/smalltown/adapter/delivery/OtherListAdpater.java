/*
 * Lists other charges for the delivery screen. Each row shows a name, unit price and unit in a
 * freshly inflated item_costliving_other view, bound through the ButterKnife ViewHolder. The host
 * sets the visible row count with addItemNum.
 */
package com.example.dzh.smalltown.adapter.delivery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.dzh.smalltown.R;
import com.example.dzh.smalltown.entity.DeliveryQuery_Bean;
import com.example.dzh.smalltown.ui.activity.delivery.SeeDeliveryActivity;

import java.util.List;

/**
 * 其他费用
 */

public class OtherListAdpater extends BaseAdapter {
    Context context;
    List<DeliveryQuery_Bean.DataBean.LivingCostsBean.OtherBean> listOther;
    /**
     * Row count chosen by the host; it stays 0, and so hides every row, until addItemNum is
     * called.
     */
    int itemCount = 0;

    public OtherListAdpater(SeeDeliveryActivity seeDeliveryActivity, List<DeliveryQuery_Bean.DataBean.LivingCostsBean.OtherBean> other) {
        context = seeDeliveryActivity;
        listOther = other;
    }

    @Override
    public int getCount() {
        // An empty list gives zero rows whatever itemCount holds, and a non-empty one gives
        // itemCount. For example, a list of four with addItemNum(1) shows one row.
        return listOther.size() > 0 ? itemCount : listOther.size();
    }

    @Override
    public Object getItem(int position) {
        return listOther.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void addItemNum(int num) {
        itemCount = num;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_costliving_other, null);
        DeliveryQuery_Bean.DataBean.LivingCostsBean.OtherBean otherBean = listOther.get(position);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.otherName.setText(otherBean.getName());
        // Price and unit are shown as the bean gives them, with no formatting or unit suffix
        // added.
        viewHolder.otherPrice.setText(otherBean.getUnitPrice());
        viewHolder.companyItem.setText(otherBean.getUnit());
        return view;
    }


    static class ViewHolder {
        @BindView(R.id.other_name)
        TextView otherName;
        @BindView(R.id.other_price)
        TextView otherPrice;
        @BindView(R.id.company_item)
        TextView companyItem;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
