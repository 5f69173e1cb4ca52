/*
 * Lists the room facts that the details screen packs into one comma-separated string, one labelled
 * row per piece. It adds the same unit suffixes to area and floor that the details screen shows.
 * initData uses the list that initView finds, and the back arrow just finishes the activity.
 */
package com.example.dzh.smalltown.ui.activity.details;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.example.dzh.smalltown.R;
import com.example.dzh.smalltown.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 房屋信息：详情页拼好的房屋各项信息，一项一行
 */
public class DetailsRoom_MessagerActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 与 DetailsActivity 拼 sb_roomDetails 的顺序一致：户型、面积、朝向、楼层、装修、供暖、电梯(有/无)、车位(有/无)、编号。
     */
    private static final String[] LABELS = {"户型", "面积", "朝向", "楼层", "装修情况", "供暖", "电梯", "车位", "房源编号"};

    private ImageView return_room_messager;
    private ListView list_room_messager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_details_room__messager;
    }

    @Override
    protected void initView() {
        return_room_messager = (ImageView) findViewById(R.id.return_room_messager);
        return_room_messager.setOnClickListener(this);
        list_room_messager = (ListView) findViewById(R.id.list_room_messager);
    }

    @Override
    protected void initData() {
        String data = getIntent().getStringExtra("data");
        List<Map<String, String>> rows = new ArrayList<>();
        if (!TextUtils.isEmpty(data)) {
            // 每项以逗号结尾，split 去掉末尾的空串，"2室1厅,80,南,5,精装,集中供暖,有,无,A101," 得到九项
            String[] split = data.split(",");
            // Bounding by LABELS drops anything past the ninth piece, and a shorter string yields
            // fewer rows instead of failing.
            for (int i = 0; i < split.length && i < LABELS.length; i++) {
                String value = split[i];
                // 面积加 ㎡，楼层除 "独栋" 外加 层，与详情页的显示相同
                if (i == 1) {
                    value = value + "㎡";
                } else if (i == 3 && !value.equals("独栋")) {
                    value = value + "层";
                }
                Map<String, String> row = new HashMap<>();
                row.put("label", LABELS[i]);
                row.put("value", value);
                rows.add(row);
            }
        }
        // Uses the same item_room_fact layout and key-to-view binding as the community screen.
        list_room_messager.setAdapter(new SimpleAdapter(this, rows, R.layout.item_room_fact,
                new String[]{"label", "value"}, new int[]{R.id.label_room_fact, R.id.value_room_fact}));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.return_room_messager:
                finish();
                break;
        }
    }
}
