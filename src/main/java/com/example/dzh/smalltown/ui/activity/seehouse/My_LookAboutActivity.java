/*
 * Lists the user's viewing appointments under two tabs, fetched with status "1" or "2", and lets
 * the user call, cancel, delete or evaluate an entry, or open its house. Rows live in listData,
 * which the adapter shares by reference; getAbout_SeeList refills it in place and notifies the
 * adapter, and every row action reads listData by position. operationList posts a cancel (status
 * "3") or a delete (deleteFlag "1") and, on success, reloads whichever tab select_Status names.
 * setListener uses the adapter that initView creates, so initView must run before initData.
 */
package com.example.dzh.smalltown.ui.activity.seehouse;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.dzh.smalltown.R;
import com.example.dzh.smalltown.adapter.my.about.AboutList_Adapter;
import com.example.dzh.smalltown.base.BaseActivity;
import com.example.dzh.smalltown.config.Urls;
import com.example.dzh.smalltown.entity.About_SeeList_Bean;
import com.example.dzh.smalltown.entity.PublicBean;
import com.example.dzh.smalltown.model.net.HttpFactory;
import com.example.dzh.smalltown.model.net.callback.NetWorkCallBack;
import com.example.dzh.smalltown.ui.activity.details.DetailsActivity;
import com.example.dzh.smalltown.utils.CallPhone;
import com.example.dzh.smalltown.utils.IntentUtil;
import com.example.dzh.smalltown.utils.SpUtils;
import com.example.dzh.smalltown.utils.ToastUtil;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的约看
 */
public class My_LookAboutActivity extends BaseActivity implements View.OnClickListener {
    private ImageView return_my_lookabout;
    private RecyclerView recycler_about_see;
    private AutoLinearLayout not_complete_about;
    private AutoLinearLayout complete_about;
    private TextView not_complete_about_title;
    private TextView complete_about_title;
    private View not_complete_about_line;
    private View complete_about_line;
    /**
     * Rebuilt on every showPopup call; kept as a field so the button listeners and the dismiss
     * path reach the popup that is currently shown.
     */
    private PopupWindow popWindow;
    private SharedPreferences user;
    private AboutList_Adapter aboutList_adapter;
    /**
     * Given to AboutList_Adapter as the same instance, so it must be changed in place with clear
     * and addAll; assigning a new list would leave the adapter showing the old rows.
     */
    private List<About_SeeList_Bean.DataBean.RowsBean> listData = new ArrayList<>();
    private ProgressDialog progressDialog;
    //标记
    private String select_Status="1";
    @Override
    protected int getLayoutId() {
        return R.layout.activity_my__look_about;
    }

    @Override
    protected void initView() {
        // The dialog cannot be closed by touching outside it; it covers each list fetch from
        // request until callback.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCanceledOnTouchOutside(false);
        user = SpUtils.getSp(this, "user");
        return_my_lookabout = (ImageView) findViewById(R.id.return_my_lookabout);
        recycler_about_see = (RecyclerView) findViewById(R.id.recycler_about_see);

        not_complete_about = (AutoLinearLayout) findViewById(R.id.not_complete_about);
        complete_about = (AutoLinearLayout) findViewById(R.id.complete_about);
        not_complete_about_title = (TextView) findViewById(R.id.not_complete_about_title);
        complete_about_title = (TextView) findViewById(R.id.complete_about_title);
        not_complete_about_line = findViewById(R.id.not_complete_about_line);
        complete_about_line = findViewById(R.id.complete_about_line);

        return_my_lookabout.setOnClickListener(this);
        not_complete_about.setOnClickListener(this);
        complete_about.setOnClickListener(this);

        // The adapter is created here so that it already exists when initData calls setListener.
        setAdapter();
    }

    private void setAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        aboutList_adapter = new AboutList_Adapter(My_LookAboutActivity.this, listData);
        recycler_about_see.setLayoutManager(linearLayoutManager);
        recycler_about_see.setAdapter(aboutList_adapter);
    }

    @Override
    protected void initData() {
        // The first load asks for status "1", matching the default value of select_Status and the
        // first tab.
        getAbout_SeeList("1");
        setListener();
    }

    private void setListener() {
        aboutList_adapter.setOnItemClickenListener(new AboutList_Adapter.onClickenListener() {
            @Override
            public void contactCall(View view, int position) {
                // Row positions index listData directly, so a position is only meaningful against
                // the rows the adapter is currently showing.
                About_SeeList_Bean.DataBean.RowsBean rowsBean = listData.get(position);
                String stewardPhone=rowsBean.getStewardPhone();
                String stewardPortrait=rowsBean.getStewardPortrait();
                String stewardName=rowsBean.getStewardName();
                CallPhone.call(My_LookAboutActivity.this,stewardPhone,stewardPortrait,stewardName);
            }

            @Override
            public void cancelAbout(View view, int position) {
                // Cancelling goes through a confirmation popup, whereas deleting below posts at
                // once.
                showPopup(position);
            }

            @Override
            public void deleteAbout(View view, int position) {
                // Delete sends an empty status with deleteFlag "1"; cancel sends status "3" with
                // an empty deleteFlag.
                operationList(listData.get(position).getId() + "", "", "1");
            }

            @Override
            public void evaluateAbout(View view, int position) {
                About_SeeList_Bean.DataBean.RowsBean rowsBean=listData.get(position);
                // The keys and values pair up by index, giving id, stewardPortrait and
                // stewardName, which are exactly the extras that Evaluate_SeeHouseActivity reads.
                String[] key= {"id" ,"stewardPortrait","stewardName"};
                String[] value = {listData.get(position).getId()+"",
                        rowsBean.getStewardPortrait(), rowsBean.getStewardName()};
                IntentUtil.showIntent(My_LookAboutActivity.this,Evaluate_SeeHouseActivity.class,key,value);
            }

            @Override
            public void itemListener(View view, int position) {
                About_SeeList_Bean.DataBean.RowsBean rowsBean = listData.get(position);
                String[] key = {"id"};
                // The house id, not the appointment id, is passed as "id" to DetailsActivity.
                String[] value = {rowsBean.getHouseId() + ""};
                IntentUtil.showIntent(My_LookAboutActivity.this, DetailsActivity.class, key, value);
            }
        });
    }

    private void showPopup(final int position) {
        // The first child of the content view serves as the anchor view that showAtLocation needs.
        View parent = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        View popView = View.inflate(this, R.layout.popup_collection_deleteitem, null);
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;
        // Sizing the popup to the full screen lets its translucent background cover the whole
        // window.
        popWindow = new PopupWindow(popView, width, height);
        popWindow.setFocusable(true);
        //设置点击外面可关闭
        popWindow.setOutsideTouchable(true);
        //设置背景颜色
        ColorDrawable dw = new ColorDrawable(0x30000000);
        popWindow.setBackgroundDrawable(dw);
        popWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        // The popup layout is reused here, and its message text is replaced with the
        // cancel-appointment prompt.
        TextView textView = popView.findViewById(R.id.textView5);
        textView.setText("好房不等人哦,是否要取消约看?");
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The activity window is dimmed to alpha 0.7 here; onDismiss restores 1, and that covers
        // an outside touch, the cancel button and the confirm button, since each of them dismisses
        // the popup.
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        TextView popup_collection_cancel = popView.findViewById(R.id.popup_collection_cancel);
        TextView popup_collection_determine = popView.findViewById(R.id.popup_collection_determine);
        popup_collection_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindow.dismiss();
            }
        });

        //确定按钮
        popup_collection_determine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position was captured when the popup opened, so confirm cancels the row that was
                // tapped at that time.
                operationList(listData.get(position).getId() + "", "3", "");
                popWindow.dismiss();
            }
        });
    }

    /**
     * 获取约看列表
     */
    public void getAbout_SeeList(String status) {
        // Each of the three callbacks dismisses the dialog, so it never stays up after a response
        // or a failure.
        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("userId", user.getString("id",""));
        map.put("auth", user.getString("token",""));
        map.put("status", status);
        HttpFactory.createOK().post(Urls.ABOUT_HOUSE_LIST, map, new NetWorkCallBack<About_SeeList_Bean>() {
            @Override
            public void onSuccess(About_SeeList_Bean about_seeList_bean) {
                progressDialog.dismiss();
                if (about_seeList_bean.getCode().equals(getString(R.string.success_code))) {
                    About_SeeList_Bean.DataBean data = about_seeList_bean.getData();
                    List<About_SeeList_Bean.DataBean.RowsBean> rows = data.getRows();
                    // The rows are replaced in place and the adapter is notified; the earlier rows
                    // are dropped even when the new list is empty.
                    listData.clear();
                    listData.addAll(rows);
                    aboutList_adapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showMessage(My_LookAboutActivity.this, about_seeList_bean.getMsg());
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                progressDialog.dismiss();
                ToastUtil.showMessage(My_LookAboutActivity.this, getString(R.string.error));
            }

            @Override
            public void onFail(String netOff) {
                progressDialog.dismiss();
                ToastUtil.showMessage(My_LookAboutActivity.this, getString(R.string.error));
            }
        });
    }

    /**
     * 操作约看
     *
     * @param id
     * @param status     1-未完成 2-已完成 3-已取消
     * @param deleteFlag 删除标记
     */
    public void operationList(String id, String status, String deleteFlag) {
        // Both status and deleteFlag are always sent, with the one not in use as an empty string.
        Map<String, String> map = new HashMap<>();
        map.put("userId", user.getString("id",""));
        map.put("auth", user.getString("token",""));
        map.put("status", status);
        map.put("deleteFlag", deleteFlag);
        map.put("id", id);
        HttpFactory.createOK().post(Urls.ABOUT_UPDATA, map, new NetWorkCallBack<PublicBean>() {
            @Override
            public void onSuccess(PublicBean publicBean) {
                if (publicBean.getCode().equals(getString(R.string.success_code))) {
                   // The list is reloaded with the current tab's status so that a cancelled or
                   // deleted row disappears; the toast is shown straight away, without waiting for
                   // the reload.
                   getAbout_SeeList( select_Status);
                    ToastUtil.showMessage(My_LookAboutActivity.this, "操作成功");
                } else {
                    ToastUtil.showMessage(My_LookAboutActivity.this, publicBean.getMsg());
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // After a failed operation the list is not reloaded, so the rows stay as they
                // were.
                ToastUtil.showMessage(My_LookAboutActivity.this, getString(R.string.error));
            }

            @Override
            public void onFail(String netOff) {
                ToastUtil.showMessage(My_LookAboutActivity.this, getString(R.string.error));
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.return_my_lookabout:
                finish();
                break;
            case R.id.not_complete_about:
                // Switching tabs swaps the highlight colour and underline visibility; INVISIBLE
                // keeps the underline's space, so the tab layout does not shift.
                not_complete_about_title.setTextColor(Color.parseColor("#ec386a"));
                not_complete_about_line.setVisibility(View.VISIBLE);
                complete_about_title.setTextColor(Color.parseColor("#999999"));
                complete_about_line.setVisibility(View.INVISIBLE);
                getAbout_SeeList("1");
                select_Status="1";
                break;
            case R.id.complete_about:
                complete_about_title.setTextColor(Color.parseColor("#ec386a"));
                complete_about_line.setVisibility(View.VISIBLE);
                not_complete_about_title.setTextColor(Color.parseColor("#999999"));
                not_complete_about_line.setVisibility(View.INVISIBLE);
                getAbout_SeeList("2");
                select_Status="2";
                break;
        }
    }
}
