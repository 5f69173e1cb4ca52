/*
 * Shows a list of keepers in a ListView whose adapter always reports three rows with no data
 * behind them. Each row's phone icon calls CallPhone with a fixed number written in the code, and
 * the back button closes the screen.
 */
package com.example.dzh.smalltown.ui.activity.seehouse;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import com.example.dzh.smalltown.R;
import com.example.dzh.smalltown.base.BaseActivity;
import com.example.dzh.smalltown.utils.CallPhone;

/**
 * 选择管家
 */
public class SelectKeeperActivity extends BaseActivity implements View.OnClickListener {
    private ImageView return_select_keeper;
    private ListView list_select_keeper;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_keeper;
    }

    @Override
    protected void initView() {
        list_select_keeper=(ListView)findViewById(R.id.list_select_keeper);
        return_select_keeper=(ImageView)findViewById(R.id.return_select_keeper);
        return_select_keeper.setOnClickListener(this);
        setAdapter();
    }

    private void setAdapter() {
        MyBase myBase=new MyBase();
        list_select_keeper.setAdapter(myBase);
    }

    @Override
    protected void initData() {


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.return_select_keeper:
                finish();
                break;
        }
    }

    /**
     * Reports a count of 3 and returns the position as both the item and the id, so the three rows
     * are identical and differ only by index.
     */
    class MyBase extends BaseAdapter{

        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public Object getItem(int i) {
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A new row is inflated on every call and the recycled view argument is ignored; with
            // a null parent, the item root's layout_ attributes are not applied.
            View inflate = LayoutInflater.from(SelectKeeperActivity.this).inflate(R.layout.item_select_keeper, null);
            ImageView phone_select=inflate.findViewById(R.id.phone_select);
            phone_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This uses the three-argument CallPhone.call with a fixed number and an empty
                    // string, unlike the four-argument call in My_LookAboutActivity.
                    CallPhone.call(SelectKeeperActivity.this,"13000000000","");
                }
            });
            return inflate;
        }
    }
}
