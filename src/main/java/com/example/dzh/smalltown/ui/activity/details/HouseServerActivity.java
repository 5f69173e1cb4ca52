/*
 * Static description page for the house services. Its only behaviour is the back arrow, which
 * finishes the activity.
 */
package com.example.dzh.smalltown.ui.activity.details;

import android.view.View;
import android.widget.ImageView;

import com.example.dzh.smalltown.R;
import com.example.dzh.smalltown.base.BaseActivity;

/**
 * 房屋服务：介绍保洁、维修和管家服务的说明页
 */
public class HouseServerActivity extends BaseActivity implements View.OnClickListener {

    private ImageView return_house_server;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_house_server;
    }

    @Override
    protected void initView() {
        return_house_server = (ImageView) findViewById(R.id.return_house_server);
        return_house_server.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // 说明文字都写在布局里，这里没有数据要取
    }

    @Override
    public void onClick(View view) {
        // The back arrow is the only view given this listener.
        switch (view.getId()) {
            case R.id.return_house_server:
                finish();
                break;
        }
    }
}
