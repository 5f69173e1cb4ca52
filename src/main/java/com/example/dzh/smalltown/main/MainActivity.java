package com.example.dzh.smalltown.main;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.example.dzh.smalltown.R;
import com.example.dzh.smalltown.base.BaseActivity;
import com.example.dzh.smalltown.ui.activity.login.LoginActivity;

/**
 * 主页：首页、合同、我的三个标签
 */
public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    /** 我的：入口名称和对应页面 */
    private final String[] myNames = {"登录"};
    private final Class<?>[] myPages = {LoginActivity.class};

    private View home_header;
    private View main_content;
    private ListView my_list;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        home_header = findViewById(R.id.home_header);
        main_content = findViewById(R.id.main_content);
        my_list = findViewById(R.id.my_list);
        RadioGroup main_tab = findViewById(R.id.main_tab);
        main_tab.setOnCheckedChangeListener(this);
        my_list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, myNames));
        my_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                startActivity(new Intent(MainActivity.this, myPages[position]));
            }
        });
    }

    @Override
    protected void initData() {
        onCheckedChanged(null, R.id.tab_home);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        home_header.setVisibility(checkedId == R.id.tab_home ? View.VISIBLE : View.GONE);
        main_content.setVisibility(checkedId == R.id.tab_my ? View.GONE : View.VISIBLE);
        my_list.setVisibility(checkedId == R.id.tab_my ? View.VISIBLE : View.GONE);
    }
}
