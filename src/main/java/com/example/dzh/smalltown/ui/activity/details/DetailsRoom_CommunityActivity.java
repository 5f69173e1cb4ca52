/*
 * Shows the community facts that the details screen packs into one comma-separated string, pairing
 * each piece in order with a fixed label and listing them as label and value rows. initData needs
 * the list that initView looks up, so initView must run first. The back arrow only closes the
 * screen.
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
 * 小区信息：详情页拼好的小区各项信息，一项一行
 */
public class DetailsRoom_CommunityActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 与 DetailsActivity 拼 sb_communityData 的顺序一致：建筑年代、建筑类型、绿化率、容积率、车位配置、是否封闭(是/否)、物业公司。
     */
    private static final String[] LABELS = {"建筑年代", "建筑类型", "绿化率", "容积率", "车位配置", "封闭小区", "物业公司"};

    private ImageView return_room_community;
    private ListView list_room_community;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_details_room__community;
    }

    @Override
    protected void initView() {
        return_room_community = (ImageView) findViewById(R.id.return_room_community);
        return_room_community.setOnClickListener(this);
        list_room_community = (ListView) findViewById(R.id.list_room_community);
    }

    @Override
    protected void initData() {
        String data = getIntent().getStringExtra("data");
        List<Map<String, String>> rows = new ArrayList<>();
        // 房源没有小区时详情页传 ""，列表为空
        if (!TextUtils.isEmpty(data)) {
            // split drops trailing empty strings, so "1998,板楼,30%," gives three pieces and three
            // rows. The loop stops at the shorter of the pieces and LABELS, so extra pieces are
            // ignored and a short string simply leaves the later labels out.
            String[] split = data.split(",");
            for (int i = 0; i < split.length && i < LABELS.length; i++) {
                Map<String, String> row = new HashMap<>();
                row.put("label", LABELS[i]);
                row.put("value", split[i]);
                rows.add(row);
            }
        }
        // Each row's "label" and "value" keys are bound, in that order, to the two TextViews in
        // item_room_fact.
        list_room_community.setAdapter(new SimpleAdapter(this, rows, R.layout.item_room_fact,
                new String[]{"label", "value"}, new int[]{R.id.label_room_fact, R.id.value_room_fact}));
    }

    @Override
    public void onClick(View view) {
        // The back arrow is the only view registered with this listener, so no other id reaches
        // this switch.
        switch (view.getId()) {
            case R.id.return_room_community:
                finish();
                break;
        }
    }
}
