/*
 * Lists meters for the delivery screen in a ListView. Each row shows a meter's name, code, unit
 * price, unit, reading, balance and picture, plus a yes or no prepayment label. The host decides
 * how many rows appear through addItemNum, and getView inflates a fresh item_costlivingshow row
 * and binds it through the ButterKnife ViewHolder.
 */
package com.example.dzh.smalltown.adapter.delivery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.dzh.smalltown.R;
import com.example.dzh.smalltown.entity.DeliveryQuery_Bean;
import com.example.dzh.smalltown.ui.activity.delivery.SeeDeliveryActivity;
import com.example.dzh.smalltown.utils.ShowImageUtils;

import java.util.List;

/**
 * 水电费
 */

public class DeliveryList_ThreeAdapter extends BaseAdapter {
    private Context context;
    private List<DeliveryQuery_Bean.DataBean.LivingCostsBean.MeterBean> listThree;

    public DeliveryList_ThreeAdapter(SeeDeliveryActivity seeDeliveryActivity, List<DeliveryQuery_Bean.DataBean.LivingCostsBean.MeterBean> meterList) {
        context = seeDeliveryActivity;
        listThree = meterList;
    }

    @Override
    public int getCount() {
        // An empty list always gives zero rows. Otherwise the count is whatever addItemNum last
        // set, starting at 0, so nothing shows until it is called. For example, with three meters,
        // addItemNum(2) shows the first two.
        return listThree.size() > 0 ? itemCount : listThree.size();
    }

    @Override
    public Object getItem(int position) {
        return listThree.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Row limit set by the host; it is read only when the list is non-empty.
     */
    private int itemCount = 0;

    public void addItemNum(int num) {
        itemCount = num;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_costlivingshow, null);
        ViewHolder viewHolder = new ViewHolder(view);
        DeliveryQuery_Bean.DataBean.LivingCostsBean.MeterBean meterBean = listThree.get(position);
        viewHolder.costlivingName.setText(meterBean.getName());
        viewHolder.costlivingNum.setText(meterBean.getCode());
        viewHolder.costlivingMoney.setText(meterBean.getUnitPrice());
        viewHolder.deliveryCompany.setText(meterBean.getUnit());
        viewHolder.lasttimeNumber.setText(meterBean.getDisplay());
        viewHolder.balance.setText(meterBean.getBalance());
//图片
        ShowImageUtils.showImageView(context, R.drawable.default_icon, meterBean.getImg(),viewHolder.costlivingImage);
//是否预缴 0不预缴
        if (meterBean.getPrepaid().equals("0")){
            // Only the exact string "0" maps to 否 (no); any other value, an empty one included,
            // shows 是 (yes).
            viewHolder.spinnerPrepayment.setText("否");
        }else{
            viewHolder.spinnerPrepayment.setText("是");
        }
        return view;
    }


    /**
     * Fields are filled by ButterKnife.bind through the matching _ViewBinding class, which fails
     * if any of these ids is missing from the row.
     */
    static class ViewHolder {
        @BindView(R.id.costliving_name)
        TextView costlivingName;
        @BindView(R.id.costliving_num)
        TextView costlivingNum;
        @BindView(R.id.costliving_money)
        TextView costlivingMoney;
        @BindView(R.id.delivery_company)
        TextView deliveryCompany;
        @BindView(R.id.costliving_image)
        ImageView costlivingImage;
        @BindView(R.id.spinner_prepayment)
        TextView spinnerPrepayment;
        @BindView(R.id.lasttime_number)
        TextView lasttimeNumber;
        @BindView(R.id.balance)
        TextView balance;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
