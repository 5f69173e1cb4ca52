/*
 * Lists the signed-in user's entrust records page by page in a pull-to-refresh XRecyclerView, and
 * opens a detail screen when a row is tapped. setData reloads page 1 and replaces listData, while
 * addSetData requests the page held in pageNo and appends it. Both post the user's id and token
 * from the "user" preferences to Urls.ENTRUSTLIST with a page size of 20. EntrustListAdapter
 * shares listData, so each response is written into that list and followed by
 * notifyDataSetChanged. initData must run setAdapter before setListener, because the select
 * listener is set on the adapter.
 */
package com.example.dzh.smalltown.ui.activity.house_master.entrust;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.dzh.smalltown.R;
import com.example.dzh.smalltown.adapter.master.entrust.EntrustListAdapter;
import com.example.dzh.smalltown.base.BaseActivity;
import com.example.dzh.smalltown.config.Urls;
import com.example.dzh.smalltown.entity.Entrust_ListMasterBean;
import com.example.dzh.smalltown.model.net.HttpFactory;
import com.example.dzh.smalltown.model.net.callback.NetWorkCallBack;
import com.example.dzh.smalltown.utils.IntentUtil;
import com.example.dzh.smalltown.utils.SpUtils;
import com.example.dzh.smalltown.utils.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyEntrust_ListActivity extends BaseActivity {


    @BindView(R.id.return_my_entrust)
    ImageView returnMyEntrust;
    @BindView(R.id.recycler_entrust)
    XRecyclerView recyclerEntrust;
    /**
     * This same list instance is handed to EntrustListAdapter, so it must be cleared and appended
     * in place, not replaced.
     */
    private List<Entrust_ListMasterBean.DataBean.RowsBean> listData = new ArrayList<>();
    private EntrustListAdapter entrustListAdapter;
    private SharedPreferences user;
    /**
     * The last page requested. It is set to 1 on each refresh, advanced before each load-more, and
     * stepped back when a load-more fails.
     */
    private int pageNo = 1;

    @Override
    protected void initData() {
        user = SpUtils.getSp(this, "user");
        setAdapter();
        setListener();
        setData();
    }

    private void setListener() {
        recyclerEntrust.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                setData();
            }

            @Override
            public void onLoadMore() {
                // Incremented before the request so that addSetData sends the next page; for
                // example, 1 becomes 2 on the first scroll to the end.
                pageNo++;
                addSetData();
            }
        });


        entrustListAdapter.setOnSelectListener(new EntrustListAdapter.OnSelectListener() {
            @Override
            public void check_Select(View view, int position) {
                Bundle bundle = new Bundle();
                // position indexes listData directly. The row goes to the detail screen as a
                // Serializable under "data", in a bundle also keyed "data", which
                // Enterust_DetailsActivity.initData reads back.
                Entrust_ListMasterBean.DataBean.RowsBean rowsBean = listData.get(position);
                bundle.putSerializable("data", rowsBean);
                IntentUtil.setBundle(MyEntrust_ListActivity.this, Enterust_DetailsActivity.class, bundle, "data");
            }
        });
    }

    private void setAdapter() {
        entrustListAdapter = new EntrustListAdapter(this, listData);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerEntrust.setLayoutManager(linearLayoutManager);
        recyclerEntrust.setAdapter(entrustListAdapter);
    }

    private void setData() {
        // Reset so that a load-more after a refresh asks for page 2 again, rather than continuing
        // from the old page count.
        pageNo = 1;
        Map<String, String> map = new HashMap<>();
        // Missing keys fall back to empty strings, so the request is still sent when no user is
        // stored.
        map.put("userId", user.getString("id", ""));
        map.put("auth", user.getString("token", ""));
        map.put("pageNo", "1");
        map.put("pageSize", "20");
        HttpFactory.createOK().post(Urls.ENTRUSTLIST, map, new NetWorkCallBack<Entrust_ListMasterBean>() {

            @Override
            public void onSuccess(Entrust_ListMasterBean response) {
                // Every callback stops the refresh header first, so it stops spinning on success,
                // on a server error and on failure alike.
                recyclerEntrust.refreshComplete();
                // The code is compared as a string against the app's success code. Any other code
                // shows the server's message and leaves the list as it is.
                if (response.getCode().equals(getString(R.string.success_code))) {
                    Entrust_ListMasterBean.DataBean data = response.getData();
                    List<Entrust_ListMasterBean.DataBean.RowsBean> rows = data.getRows();
                    // The list is cleared only on success, so a failed refresh keeps the rows
                    // already shown.
                    listData.clear();
                    listData.addAll(rows);
                    entrustListAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showMessage(MyEntrust_ListActivity.this, response.getMsg());
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                recyclerEntrust.refreshComplete();
                ToastUtil.showMessage(MyEntrust_ListActivity.this, getString(R.string.error));
            }

            @Override
            public void onFail(String message) {
                recyclerEntrust.refreshComplete();
                ToastUtil.showMessage(MyEntrust_ListActivity.this, getString(R.string.error));
            }
        });
    }

    private void addSetData() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", user.getString("id", ""));
        map.put("auth", user.getString("token", ""));
        map.put("pageNo", pageNo + "");
        map.put("pageSize", "20");
        HttpFactory.createOK().post(Urls.ENTRUSTLIST, map, new NetWorkCallBack<Entrust_ListMasterBean>() {

            @Override
            public void onSuccess(Entrust_ListMasterBean response) {
                // Load-more callbacks call loadMoreComplete, the counterpart of refreshComplete
                // for the footer.
                recyclerEntrust.loadMoreComplete();
                if (response.getCode().equals(getString(R.string.success_code))) {
                    Entrust_ListMasterBean.DataBean data = response.getData();
                    List<Entrust_ListMasterBean.DataBean.RowsBean> rows = data.getRows();
                    // Rows are appended after the existing ones. An empty page adds nothing, but
                    // pageNo stays advanced.
                    listData.addAll(rows);
                    entrustListAdapter.notifyDataSetChanged();
                } else {
                    // The page was not loaded, so the next load-more asks for it again.
                    pageNo--;
                    ToastUtil.showMessage(MyEntrust_ListActivity.this, response.getMsg());
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                recyclerEntrust.loadMoreComplete();
                // Same rollback as the non-success branch, here for transport errors and failures.
                pageNo--;
                ToastUtil.showMessage(MyEntrust_ListActivity.this, getString(R.string.error));
            }

            @Override
            public void onFail(String message) {
                recyclerEntrust.loadMoreComplete();
                pageNo--;
                ToastUtil.showMessage(MyEntrust_ListActivity.this, getString(R.string.error));
            }
        });
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_entrust__list;
    }


    @OnClick(R.id.return_my_entrust)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.return_my_entrust:
                finish();
                break;
        }
    }
}
