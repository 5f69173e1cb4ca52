/*
 * Lists listings for one brand and city from the search endpoint, ten per page, in a
 * pull-to-refresh XRecyclerView. initData reads brand and city, sets the title, wires the adapter
 * to listData, then loads page 1. Pull-down calls setData, which replaces the list, and pull-up
 * calls addSetData, which appends the next page. Both share listData and pageNo, and pageNo moves
 * only when a request succeeds. Every callback first ends the view's refreshing or loading state,
 * whatever the outcome.
 */
package com.example.dzh.smalltown.ui.activity.home;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.dzh.smalltown.R;
import com.example.dzh.smalltown.adapter.home.search.Search_XRecyclerAdapter;
import com.example.dzh.smalltown.base.BaseActivity;
import com.example.dzh.smalltown.config.Urls;
import com.example.dzh.smalltown.entity.SearchDataBean;
import com.example.dzh.smalltown.model.net.HttpFactory;
import com.example.dzh.smalltown.model.net.callback.NetWorkCallBack;
import com.example.dzh.smalltown.utils.PublicUtils;
import com.example.dzh.smalltown.utils.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 房源列表：首页 "查看" 进入，按品牌和城市分页列出房源，点击进入详情
 */
public class SearchActivity extends BaseActivity implements View.OnClickListener {

    private ImageView return_search;
    private TextView title_search;
    private XRecyclerView recycler_search;
    /**
     * This list is shared by reference with the adapter. It is only changed in place with clear
     * and addAll and is never reassigned, so the adapter always sees the current rows.
     */
    private List<SearchDataBean.DataBean.RowsBean> listData = new ArrayList<>();
    private Search_XRecyclerAdapter search_xRecyclerAdapter;
    /**
     * "0" 小城直租，其余为业主直租
     */
    private String brand;
    /**
     * Sent as cityName on every request. It is read once from the intent and not changed
     * afterwards.
     */
    private String city;
    /**
     * 已加载到的页码，从 1 开始；刷新重置为 1，加载更多成功后加一
     */
    private int pageNo = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {
        return_search = (ImageView) findViewById(R.id.return_search);
        return_search.setOnClickListener(this);
        title_search = (TextView) findViewById(R.id.title_search);
        recycler_search = (XRecyclerView) findViewById(R.id.recycler_search);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        brand = intent.getStringExtra("brand");
        city = intent.getStringExtra("city");
        // brand is read first because both the title here and getParams depend on it.
        PublicUtils.setBrand(brand, title_search);
        // 适配器持有 listData 本身，改动后 notifyDataSetChanged 即可显示；点击行由适配器打开详情
        search_xRecyclerAdapter = new Search_XRecyclerAdapter(this, listData);
        recycler_search.setLayoutManager(new LinearLayoutManager(this));
        recycler_search.setAdapter(search_xRecyclerAdapter);
        recycler_search.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                setData();
            }

            @Override
            public void onLoadMore() {
                addSetData();
            }
        });
        // Starts the first load directly, without a pull-down gesture, so the list fills on entry.
        setData();
    }

    /**
     * Builds the form body for one request. page is 1-based, and pageSize is fixed at 10 for both
     * first-page and next-page loads.
     */
    private Map<String, String> getParams(int page) {
        Map<String, String> map = new HashMap<>();
        map.put("brand", brand);
        map.put("cityName", city);
        map.put("pageNo", page + "");
        map.put("pageSize", "10");
        return map;
    }

    /**
     * 第一页：替换整个列表，没有房源时列表为空
     */
    private void setData() {
        // Always asks for page 1, whatever pageNo currently holds.
        HttpFactory.createOK().post(Urls.SEARCH_DATA, getParams(1), new NetWorkCallBack<SearchDataBean>() {

            @Override
            public void onSuccess(SearchDataBean searchDataBean) {
                // Placed before the code check so the pull-down header is released even when the
                // server rejects the request.
                recycler_search.refreshComplete();
                if (searchDataBean.getCode().equals(getString(R.string.success_code))) {
                    // pageNo is reset only on success. A failed refresh keeps the old rows and
                    // page, so a later load more continues from where they left off.
                    pageNo = 1;
                    listData.clear();
                    // The success branch expects both data and rows to be present in the response.
                    listData.addAll(searchDataBean.getData().getRows());
                    search_xRecyclerAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showMessage(SearchActivity.this, searchDataBean.getMsg());
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                recycler_search.refreshComplete();
                ToastUtil.showMessage(SearchActivity.this, getString(R.string.error_service));
            }

            @Override
            public void onFail(String netOff) {
                recycler_search.refreshComplete();
                ToastUtil.showMessage(SearchActivity.this, getString(R.string.error));
            }
        });
    }

    /**
     * 下一页：接在已有房源后面；失败时页码不变，再次上拉重取同一页
     */
    private void addSetData() {
        // The next page is computed and captured before the request. With pageNo 2, the request is
        // for page 3, and pageNo becomes 3 only in onSuccess.
        final int nextPage = pageNo + 1;
        HttpFactory.createOK().post(Urls.SEARCH_DATA, getParams(nextPage), new NetWorkCallBack<SearchDataBean>() {

            @Override
            public void onSuccess(SearchDataBean searchDataBean) {
                recycler_search.loadMoreComplete();
                if (searchDataBean.getCode().equals(getString(R.string.success_code))) {
                    // An empty page still counts as success and advances pageNo, so the next
                    // pull-up asks for the page after it.
                    pageNo = nextPage;
                    listData.addAll(searchDataBean.getData().getRows());
                    search_xRecyclerAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showMessage(SearchActivity.this, searchDataBean.getMsg());
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // A server error and a network failure show different messages, and neither one
                // touches listData or pageNo.
                recycler_search.loadMoreComplete();
                ToastUtil.showMessage(SearchActivity.this, getString(R.string.error_service));
            }

            @Override
            public void onFail(String netOff) {
                recycler_search.loadMoreComplete();
                ToastUtil.showMessage(SearchActivity.this, getString(R.string.error));
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.return_search:
                finish();
                break;
        }
    }
}
