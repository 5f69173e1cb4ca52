/*
 * Lists the fittings of a house in item_see_property rows, showing each one's name and number. The
 * code passed in selects the mode: 1 hides the check area and shows the item's note, and any other
 * value shows the check area and hides the note. Rows appear only after addItemNum sets their
 * count.
 */
package com.example.dzh.smalltown.adapter.delivery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.dzh.smalltown.R;
import com.example.dzh.smalltown.entity.DeliveryQuery_Bean;
import com.example.dzh.smalltown.ui.activity.delivery.SeeDeliveryActivity;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

/**
 * 配套
 */

public class SupportingList_Adapter extends BaseAdapter {
    /**
     * Mode fixed at construction; only 1 is treated specially.
     */
    private int code;
    private Context context;
    private List<DeliveryQuery_Bean.DataBean.HouseInfosBean> list;

    public SupportingList_Adapter(SeeDeliveryActivity seeDeliveryActivity, List<DeliveryQuery_Bean.DataBean.HouseInfosBean> list, int code) {
        context = seeDeliveryActivity;
        this.list = list;
        this.code = code;
    }

    @Override
    public int getCount() {
        // Zero for an empty list, otherwise the count from addItemNum, which starts at 0. With
        // five items, addItemNum(5) shows all five.
        return list.size() > 0 ? itemCount : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private int itemCount = 0;

    public void addItemNum(int num) {
        itemCount = num;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_see_property,
                null);
        TextView propertyName = (TextView) inflate.findViewById(R.id.property_name);
        TextView noteProperty = (TextView) inflate.findViewById(R.id.note_property);
        TextView propertyNumber = (TextView) inflate.findViewById(R.id.property_number);
        AutoLinearLayout propertyCheckLayout = (AutoLinearLayout) inflate.findViewById(R.id.property_check_layout);
        // Only the name, the number and, in mode 1, the note are read from the item.
        DeliveryQuery_Bean.DataBean.HouseInfosBean houseInfo = list.get(position);
        propertyName.setText(houseInfo.getName());
        propertyNumber.setText(houseInfo.getNum());
        if (code == 1) {
            propertyCheckLayout.setVisibility(View.GONE);
            noteProperty.setVisibility(View.VISIBLE);
            // The note is shown after the fixed 备注 (note) label and a colon.
            noteProperty.setText("备注:" + houseInfo.getNote());
        }else {
            propertyCheckLayout.setVisibility(View.VISIBLE);
            noteProperty.setVisibility(View.GONE);
        }
        return inflate;
    }
}
