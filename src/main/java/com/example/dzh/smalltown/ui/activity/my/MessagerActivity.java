/*
 * Shows a message list in an XRecyclerView backed by MessagerRecyclerAdapter, with a back button
 * that closes the screen. initView binds the views through ButterKnife, and initData then builds
 * the adapter before attaching the listeners, because the slide listener is set on that adapter.
 * Row taps and delete-button taps each only show a toast.
 */
package com.example.dzh.smalltown.ui.activity.my;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.dzh.smalltown.R;
import com.example.dzh.smalltown.adapter.messager.MessagerRecyclerAdapter;
import com.example.dzh.smalltown.base.BaseActivity;
import com.example.dzh.smalltown.utils.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MessagerActivity extends BaseActivity {

    @BindView(R.id.return_messager)
    ImageView returnMessager;
    @BindView(R.id.recycler_messager)
    XRecyclerView recyclerMessager;
    private MessagerRecyclerAdapter messagerRecyclerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_messager;
    }

    @Override
    protected void initData() {
        setAdapter();
        setListener();
    }

    private void setListener() {
        returnMessager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Both callbacks ignore the view and position they receive, so every row gives the same
        // toast.
        messagerRecyclerAdapter.setOnSlidListener(new MessagerRecyclerAdapter.IonSlidingViewClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ToastUtil.showMessage(MessagerActivity.this, "点击");
            }

            @Override
            public void onDeleteBtnCilck(View view, int position) {
                ToastUtil.showMessage(MessagerActivity.this, "删除");

            }
        });
    }

    private void setAdapter() {
        messagerRecyclerAdapter = new MessagerRecyclerAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerMessager.setLayoutManager(linearLayoutManager);
        recyclerMessager.setAdapter(messagerRecyclerAdapter);

    }

    @Override
    protected void initView() {
        // Fills the @BindView fields through MessagerActivity_ViewBinding; they stay null until
        // this call runs.
        ButterKnife.bind(this);
    }

}
