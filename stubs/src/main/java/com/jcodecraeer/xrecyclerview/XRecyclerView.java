// Stand-in for the XRecyclerView library's XRecyclerView: a RecyclerView that reports pull-to-refresh and load-more.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 在顶部向下拖动超过 60dp 后松手时调用 onRefresh, 直到 refreshComplete;
 * 滚动停在最后一行时调用 onLoadMore, 直到 loadMoreComplete. 没有刷新头和加载尾视图.
 */
public class XRecyclerView extends RecyclerView {
    private LoadingListener loadingListener;
    private boolean refreshing;
    private boolean loadingMore;
    private float downY;
    private boolean downAtTop;

    public XRecyclerView(Context context) {
        super(context);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoadingListener(LoadingListener loadingListener) {
        this.loadingListener = loadingListener;
    }

    public void refreshComplete() {
        refreshing = false;
    }

    public void loadMoreComplete() {
        loadingMore = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                downAtTop = !canScrollVertically(-1);
                break;
            case MotionEvent.ACTION_UP:
                // Only the down and up points count here; the library's refresh header follows the
                // finger while dragging.
                float pull = ev.getY() - downY;
                if (downAtTop && !canScrollVertically(-1)
                        && pull > 60 * getResources().getDisplayMetrics().density
                        && loadingListener != null && !refreshing) {
                    refreshing = true;
                    loadingListener.onRefresh();
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || loadingListener == null || loadingMore || refreshing) {
            return;
        }
        LayoutManager layoutManager = getLayoutManager();
        // Load-more fires only for LinearLayoutManager and its subclasses; the library also
        // handles StaggeredGridLayoutManager.
        if (layoutManager instanceof LinearLayoutManager && layoutManager.getItemCount() > 0
                && ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition()
                == layoutManager.getItemCount() - 1) {
            loadingMore = true;
            loadingListener.onLoadMore();
        }
    }

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }
}
