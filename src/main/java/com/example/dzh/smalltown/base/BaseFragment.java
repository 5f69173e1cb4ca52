/*
 * onCreateView inflates getLayoutRes without attaching it to the container, runs initView on that
 * view and then initData, and only then returns the view.
 */
package com.example.dzh.smalltown.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fragment 基类：加载布局，然后初始化控件和数据
 */
public abstract class BaseFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutRes(), container, false);
        initView(view);
        initData();
        return view;
    }

    protected abstract int getLayoutRes();

    protected abstract void initView(View view);

    protected abstract void initData();

    /**
     * Every subclass must implement this; the base class itself never calls it.
     */
    public abstract void setBundle(Bundle bundle);
}
