/*
 * Lists the keys handed over with a house, showing each key's name and count in an
 * item_see_property row. The code given to the constructor picks the mode: 1 hides the check area
 * and the note, and any other value shows a read-only checkbox ticked from the key's delivered
 * flag. As in the other delivery adapters, rows appear only after addItemNum sets how many.
 */
package com.example.dzh.smalltown.adapter.delivery;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.example.dzh.smalltown.R;
import com.example.dzh.smalltown.entity.DeliveryQuery_Bean;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

/**
 * 钥匙
 */

public class Key_DeliveryList_Adapter extends BaseAdapter {
    /**
     * Display mode fixed at construction; only the value 1 is treated specially.
     */
    private int code;
    private Context context;
    private List<DeliveryQuery_Bean.DataBean.KeysInfosBean> listTwo;

    public Key_DeliveryList_Adapter(Activity seeDeliveryActivity, List<DeliveryQuery_Bean.DataBean.KeysInfosBean> listKeysInfo, int code) {
        this.code = code;
        listTwo = listKeysInfo;
        context = seeDeliveryActivity;
    }

    @Override
    public int getCount() {
        // Zero for an empty list, otherwise the number last passed to addItemNum, which starts at
        // 0.
        return listTwo.size() > 0 ? itemCount : listTwo.size();
    }

    private int itemCount = 0;

    public void addItemNum(int num) {
        itemCount = num;
    }

    @Override
    public Object getItem(int position) {
        return listTwo.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_see_property,
                null);
        TextView propertyName = (TextView) inflate.findViewById(R.id.property_name);
        TextView propertyNumber = (TextView) inflate.findViewById(R.id.property_number);
        CheckBox propertyCheck = (CheckBox) inflate.findViewById(R.id.property_check);
        TextView noteProperty = (TextView) inflate.findViewById(R.id.note_property);
        AutoLinearLayout propertyCheckLayout = (AutoLinearLayout) inflate.findViewById(R.id.property_check_layout);
        DeliveryQuery_Bean.DataBean.KeysInfosBean keysInfo = listTwo.get(position);
        propertyName.setText(keysInfo.getName());
        propertyNumber.setText(keysInfo.getNum());
        if (code == 1) {
            propertyCheckLayout.setVisibility(View.GONE);
            noteProperty.setVisibility(View.GONE);
        }else {
            // Disabled so the user can see the delivered state but not change it.
            propertyCheck.setEnabled(false);
            if (keysInfo.getDelivered().equals("0")){
                // Unchecked only for the exact string "0"; any other value, empty included, ticks
                // the box.
                propertyCheck.setChecked(false);
            }else{
                propertyCheck.setChecked(true);
            }
            propertyCheckLayout.setVisibility(View.VISIBLE);
        }
        return inflate;
    }
}
