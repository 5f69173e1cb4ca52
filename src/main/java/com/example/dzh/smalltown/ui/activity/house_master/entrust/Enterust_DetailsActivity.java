/*
 * Shows one entrust record that was picked on the list screen. The owner's name, phone, community
 * and remarks fill the header, and the record's schedule entries fill a ListView below it.
 * initData reads the record from the intent, fills the header and attaches the MyBase adapter. It
 * then copies the schedule into listData, which the adapter reads directly, and notifies the
 * adapter.
 */
package com.example.dzh.smalltown.ui.activity.house_master.entrust;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.dzh.smalltown.R;
import com.example.dzh.smalltown.base.BaseActivity;
import com.example.dzh.smalltown.entity.Entrust_ListMasterBean;

import java.util.ArrayList;
import java.util.List;

public class Enterust_DetailsActivity extends BaseActivity {

    @BindView(R.id.return_entrust_details)
    ImageView returnEntrustDetails;
    @BindView(R.id.name_enterust_details)
    TextView nameEnterustDetails;
    @BindView(R.id.phone_enterust_details)
    TextView phoneEnterustDetails;
    @BindView(R.id.address_enterust_details)
    TextView addressEnterustDetails;
    @BindView(R.id.remarks_enterust_details)
    TextView remarksEnterustDetails;
    @BindView(R.id.list_enterust_details)
    ListView listEnterustDetails;
    private MyBase myBase;
    /**
     * The activity and MyBase share this list, and the adapter keeps no copy, so a change here
     * shows on screen only after notifyDataSetChanged.
     */
    private List<Entrust_ListMasterBean.DataBean.RowsBean.EntrustScheduleBean> listData = new ArrayList<>();

    @Override
    protected void initData() {
        // The record arrives as a Serializable under key "data", inside a Bundle that is also
        // stored under "data". This matches what MyEntrust_ListActivity sends.
        Bundle bundle = getIntent().getBundleExtra("data");
        Entrust_ListMasterBean.DataBean.RowsBean rowsBean = (Entrust_ListMasterBean.DataBean.RowsBean) bundle.get("data");
        nameEnterustDetails.setText(rowsBean.getUserName());
        phoneEnterustDetails.setText(rowsBean.getUserPhoneNum());
        addressEnterustDetails.setText(rowsBean.getCommunityName());
        remarksEnterustDetails.setText(rowsBean.getRemarks());
        // The adapter must exist before the myBase.notifyDataSetChanged call below, or that call
        // would hit a null field.
        setAdapter();
        List<Entrust_ListMasterBean.DataBean.RowsBean.EntrustScheduleBean> entrustSchedule = rowsBean.getEntrustSchedule();
        listData.addAll(entrustSchedule);
        myBase.notifyDataSetChanged();
    }

    private void setAdapter() {
        myBase = new MyBase();
        listEnterustDetails.setAdapter(myBase);
    }

    @Override
    protected void initView() {
        // Fills the @BindView fields; initData relies on them being set before it writes to the
        // header views.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_enterust__details;
    }


    @OnClick(R.id.return_entrust_details)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.return_entrust_details:
                finish();
                break;
        }
    }

    class MyBase extends BaseAdapter {


        @Override
        public int getCount() {
            return listData.size();
        }

        @Override
        public Object getItem(int i) {
            return listData.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {

            view = LayoutInflater.from(Enterust_DetailsActivity.this).inflate(R.layout.item_entrust_details_record, null);
            ViewHolder viewHolder = new ViewHolder(view);
            Entrust_ListMasterBean.DataBean.RowsBean.EntrustScheduleBean scheduleBean = listData.get(i);
            viewHolder.timeEntrustRecord.setText(scheduleBean.getOperationTime());
            viewHolder.remarksEntrustRecord.setText(scheduleBean.getOperation());
            // Only the last entry hides its connecting line; with three entries that is position
            // 2. INVISIBLE keeps the row's height unchanged.
            if (i == listData.size() - 1) {
                viewHolder.entrustListLine.setVisibility(View.INVISIBLE);
            }
            return view;
        }

        class ViewHolder {
            @BindView(R.id.time_entrust_record)
            TextView timeEntrustRecord;
            @BindView(R.id.remarks_entrust_record)
            TextView remarksEntrustRecord;
            @BindView(R.id.entrust_list_line)
            View entrustListLine;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
