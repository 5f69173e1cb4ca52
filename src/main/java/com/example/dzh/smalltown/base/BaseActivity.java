/*
 * Subclasses only supply the pieces: onCreate sets the layout from getLayoutId, then calls
 * initView, then initData, so views exist before either init step runs.
 */
package com.example.dzh.smalltown.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * 所有页面的基类：设置布局，然后初始化控件和数据
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initView();
        initData();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();
}
