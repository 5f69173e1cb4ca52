/*
 * Lists property-fee entries for the delivery screen. Each row shows the unit price and area and,
 * when both are present, their product as the amount. The row count comes from addItemNum, and
 * each row is a new item_property_show view bound through the ButterKnife ViewHolder.
 */
package com.example.dzh.smalltown.adapter.delivery;

import android.content.Context;
import android.text.TextUtils;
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
 * 物业费
 */

public class PropertyListAdapter extends BaseAdapter {
    List<DeliveryQuery_Bean.DataBean.LivingCostsBean.PropertyBean> listData;
    Context context;
    /**
     * Row limit; it is read only when the list has entries.
     */
    private int itemCount = 0;

    public PropertyListAdapter(SeeDeliveryActivity seeDeliveryActivity, List<DeliveryQuery_Bean.DataBean.LivingCostsBean.PropertyBean> listProperty) {
        context = seeDeliveryActivity;
        listData = listProperty;
    }

    public void addItemNum(int num) {
        itemCount = num;
    }

    @Override
    public int getCount() {
        // Zero for an empty list, otherwise the value last given to addItemNum, which starts at 0.
        return listData.size() > 0 ? itemCount : listData.size();
    }

    @Override
    public Object getItem(int position) {
        return listData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_property_show, null);
        ViewHolder viewHolder = new ViewHolder(view);
        DeliveryQuery_Bean.DataBean.LivingCostsBean.PropertyBean propertyBean = listData.get(position);
        viewHolder.propertyUnitprice.setText(propertyBean.getUnitPrice());
        viewHolder.propertySize.setText(propertyBean.getArea());
//房屋面积*单价
        String unitPrice = propertyBean.getUnitPrice();
        String area = propertyBean.getArea();
        // The amount is computed only when both strings are non-empty; otherwise the amount view
        // keeps its layout text. Both strings are parsed with Double.valueOf, so non-numeric text
        // throws NumberFormatException. For example, unit price "2.5" and area "80" give 200.0,
        // which is shown as "200.0".
        if (!TextUtils.isEmpty(unitPrice) && !TextUtils.isEmpty(area)){
            double amount = Double.valueOf(unitPrice) * Double.valueOf(area);
            viewHolder.propertyAmount.setText(""+amount);
        }
        return view;
    }


    static class ViewHolder {
        @BindView(R.id.property_unitprice)
        TextView propertyUnitprice;
        @BindView(R.id.property_size)
        TextView propertySize;
        @BindView(R.id.property_amount)
        TextView propertyAmount;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
