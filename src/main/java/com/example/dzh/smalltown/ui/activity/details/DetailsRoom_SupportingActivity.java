/*
 * Shows every room configuration code that the details screen passes as a comma-separated string,
 * one grid cell per code with an icon and a name. Each code is resolved through the two
 * PublicUtils maps, first to a name and then from that name to a drawable id. initView must find
 * the grid before initData sets its adapter.
 */
package com.example.dzh.smalltown.ui.activity.details;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SimpleAdapter;

import com.example.dzh.smalltown.R;
import com.example.dzh.smalltown.base.BaseActivity;
import com.example.dzh.smalltown.utils.PublicUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 房间配置：详情页传来的全部配置代码，每项一个图标和名称
 */
public class DetailsRoom_SupportingActivity extends BaseActivity implements View.OnClickListener {

    private ImageView return_room_supporting;
    private GridView grid_room_supporting;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_details_room__supporting;
    }

    @Override
    protected void initView() {
        return_room_supporting = (ImageView) findViewById(R.id.return_room_supporting);
        return_room_supporting.setOnClickListener(this);
        grid_room_supporting = (GridView) findViewById(R.id.grid_room_supporting);
    }

    @Override
    protected void initData() {
        // 代码先查名称再由名称查图片，如 "100" → "衣柜" → s100，与详情页的配置栏相同
        Map<String, String> mapConfigure = PublicUtils.getMapConfigure();
        Map<String, Integer> mapConfigure_image = PublicUtils.getMapConfigure_image();
        // 没有配置时详情页传 ","，split 得到空数组，网格为空
        String[] split = getIntent().getStringExtra("data").split(",");
        List<Map<String, Object>> items = new ArrayList<>();
        for (String code : split) {
            // A code missing from mapConfigure gives a null name, and the cell is still added. A
            // leading comma, as in ",100", gives an empty first code that is looked up like any
            // other.
            String configureName = mapConfigure.get(code);
            Map<String, Object> item = new HashMap<>();
            // The image value is a drawable resource id, which SimpleAdapter sets on the
            // ImageView. The name is bound as text.
            item.put("image", mapConfigure_image.get(configureName));
            item.put("name", configureName);
            items.add(item);
        }
        grid_room_supporting.setAdapter(new SimpleAdapter(this, items, R.layout.item_room_supporting,
                new String[]{"image", "name"}, new int[]{R.id.image_room_supporting, R.id.name_room_supporting}));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.return_room_supporting:
                finish();
                break;
        }
    }
}
