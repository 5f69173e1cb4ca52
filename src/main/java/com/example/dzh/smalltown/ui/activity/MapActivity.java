/*
 * Shows a property's latitude and longitude, read as strings from the launching intent, as one
 * line of text, and closes when the back icon is tapped. initData writes into coordinate_map, so
 * it relies on initView having found that view first.
 */
package com.example.dzh.smalltown.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.dzh.smalltown.R;
import com.example.dzh.smalltown.base.BaseActivity;

/**
 * 房源位置：显示详情页传来的经纬度。地图渲染不在此重建，面板是它的替身（stand-in）
 */
public class MapActivity extends BaseActivity implements View.OnClickListener {

    private ImageView return_map;
    private TextView coordinate_map;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_map;
    }

    @Override
    protected void initView() {
        return_map = (ImageView) findViewById(R.id.return_map);
        return_map.setOnClickListener(this);
        coordinate_map = (TextView) findViewById(R.id.coordinate_map);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // 详情页把纬度放在 "accuracy"，经度放在 "dimension"
        String latitude = intent.getStringExtra("accuracy");
        String longitude = intent.getStringExtra("dimension");
        // If either extra is missing, getStringExtra returns null and string concatenation prints
        // it as the text null.
        coordinate_map.setText("纬度 " + latitude + " 经度 " + longitude);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.return_map:
                // Closing is the only action on this screen, so no result is returned to the
                // caller.
                finish();
                break;
        }
    }
}
