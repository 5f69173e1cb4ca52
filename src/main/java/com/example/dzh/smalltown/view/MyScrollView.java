/*
 * ScrollView that reports each change of its vertical scroll offset to one OnScrollListener.
 * Setting a listener replaces the previous one, and null stops the reports.
 */
package com.example.dzh.smalltown.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 可监听滚动位置的 ScrollView
 */
public class MyScrollView extends ScrollView {
    private OnScrollListener onScrollListener;

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // 没有设置监听（如首页业主页）时只滚动
        if (onScrollListener != null) {
            // Only t, the new vertical offset, is passed on; the horizontal and old values are
            // dropped.
            onScrollListener.onScroll(t);
        }
    }

    /**
     * 滚动回调，scrollY 为当前纵向滚动距离
     */
    public interface OnScrollListener {
        void onScroll(int scrollY);
    }
}
