/*
 * Shows the landlord's houses in a RecyclerView and lets each row call its steward, open the house
 * detail screen, or flip the house status between 1 and 2. initData loads the "user" preferences,
 * binds the adapter to listData, installs the row callbacks and then requests the list, so user
 * must be set before any request goes out. listData is shared with the adapter and refilled in
 * place. A status flip changes the row's bean only after the server accepts it; any failure resets
 * the checkbox from the unchanged bean.
 */
package com.example.dzh.smalltown.ui.activity.house_master;

import android.content.SharedPreferences;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.example.dzh.smalltown.R;
import com.example.dzh.smalltown.adapter.master.Master_MyHouseRecyclerAdapter;
import com.example.dzh.smalltown.base.BaseActivity;
import com.example.dzh.smalltown.config.Urls;
import com.example.dzh.smalltown.entity.Master_HouseListBean;
import com.example.dzh.smalltown.entity.PublicBean;
import com.example.dzh.smalltown.model.net.HttpFactory;
import com.example.dzh.smalltown.model.net.callback.NetWorkCallBack;
import com.example.dzh.smalltown.ui.activity.details.DetailsActivity;
import com.example.dzh.smalltown.utils.CallPhone;
import com.example.dzh.smalltown.utils.IntentUtil;
import com.example.dzh.smalltown.utils.SpUtils;
import com.example.dzh.smalltown.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的房源：房东的房源列表，可切换可租/暂不出租、联系管家、查看房源详情
 */
public class Master_MyHouseActivity extends BaseActivity implements View.OnClickListener {
    private ImageView return_master_my_house;
    private RecyclerView recycler_master_my_house;
    private Master_MyHouseRecyclerAdapter master_myHouseRecyclerAdapter;
    /**
     * The adapter holds this same list object, so it is refilled with clear and addAll rather than
     * replaced, and positions passed to the row callbacks index straight into it.
     */
    private List<Master_HouseListBean.DataBean.RowsBean> listData = new ArrayList<>();
    /**
     * Assigned in initData; both network calls read id and token from it, so it must be set before
     * either runs.
     */
    private SharedPreferences user;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_master_my_house;
    }

    @Override
    protected void initView() {
        return_master_my_house = (ImageView) findViewById(R.id.return_master_my_house);
        recycler_master_my_house = (RecyclerView) findViewById(R.id.recycler_master_my_house);
        return_master_my_house.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        user = SpUtils.getSp(this, "user");
        // The adapter is created before setListener, which registers on it, and getHouseList runs
        // last because it needs user.
        master_myHouseRecyclerAdapter = new Master_MyHouseRecyclerAdapter(this, listData);
        recycler_master_my_house.setLayoutManager(new LinearLayoutManager(this));
        recycler_master_my_house.setAdapter(master_myHouseRecyclerAdapter);
        setListener();
        getHouseList();
    }

    private void setListener() {
        master_myHouseRecyclerAdapter.setOnItemClickLitener(new Master_MyHouseRecyclerAdapter.OnItemClickLitener() {
            @Override
            public void contactHouseKeeper(View view, int position) {
                // Dials the phone number stored on the tapped row; the third argument is passed as
                // an empty string.
                CallPhone.call(Master_MyHouseActivity.this, listData.get(position).getStewardPhone(), "");
            }

            @Override
            public void switchHouseTpye(View view, int position, View housetype) {
                // The tapped view is cast to CheckBox; the housetype view is not used here.
                updateHouseStatus((CheckBox) view, position);
            }

            @Override
            public void onItemClick(View view, int position) {
                // The house id is turned into a string and passed under the extra key "id".
                IntentUtil.showIntent(Master_MyHouseActivity.this, DetailsActivity.class,
                        new String[]{"id"}, new String[]{listData.get(position).getHouseId() + ""});
            }
        });
    }

    private void getHouseList() {
        Map<String, String> params = new HashMap<>();
        // A missing id or token becomes an empty string, so the request is still sent and the
        // server's code decides the outcome.
        params.put("userId", user.getString("id", ""));
        params.put("auth", user.getString("token", ""));
        HttpFactory.createOK().post(Urls.GET_MASTER_HOSUELIST, params, new NetWorkCallBack<Master_HouseListBean>() {
            @Override
            public void onSuccess(Master_HouseListBean bean) {
                // On success the whole list is replaced; on login_error the stored user is
                // cleared; on any other code the server message is shown and the old list stays on
                // screen.
                if (bean.getCode().equals(getString(R.string.success_code))) {
                    listData.clear();
                    listData.addAll(bean.getData().getRows());
                    master_myHouseRecyclerAdapter.notifyDataSetChanged();
                } else if (bean.getCode().equals(getString(R.string.login_error))) {
                    SpUtils.clearUser();
                    ToastUtil.showMessage(Master_MyHouseActivity.this, bean.getMsg());
                } else {
                    ToastUtil.showMessage(Master_MyHouseActivity.this, bean.getMsg());
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // onError shows error_service and onFail shows error; in both cases the list is
                // left as it was.
                ToastUtil.showMessage(Master_MyHouseActivity.this, getString(R.string.error_service));
            }

            @Override
            public void onFail(String netOff) {
                ToastUtil.showMessage(Master_MyHouseActivity.this, getString(R.string.error));
            }
        });
    }

    /**
     * 可租(1)切换为暂不出租(2)，或切换回可租；失败时开关恢复原状
     */
    private void updateHouseStatus(final CheckBox houseSwitch, final int position) {
        // The bean is captured so the callbacks read and update this exact object, not whatever
        // sits at the position later.
        final Master_HouseListBean.DataBean.RowsBean rowsBean = listData.get(position);
        // Status 1 becomes 2, and any other value becomes 1: for example 2 → 1 and 0 → 1.
        final int houseStatus = rowsBean.getHouseStatus() == 1 ? 2 : 1;
        Map<String, String> params = new HashMap<>();
        params.put("houseId", rowsBean.getHouseId() + "");
        params.put("houseStatus", houseStatus + "");
        params.put("userId", user.getString("id", ""));
        params.put("auth", user.getString("token", ""));
        HttpFactory.createOK().post(Urls.UPDATA_HOUSESTATUS, params, new NetWorkCallBack<PublicBean>() {
            @Override
            public void onSuccess(PublicBean bean) {
                if (bean.getCode().equals(getString(R.string.success_code))) {
                    //重新绑定该行：开关和状态文字随新状态变化
                    rowsBean.setHouseStatus(houseStatus);
                    // Rebinds only this row so its switch and status text follow the new value.
                    master_myHouseRecyclerAdapter.notifyItemChanged(position);
                } else {
                    if (bean.getCode().equals(getString(R.string.login_error))) {
                        SpUtils.clearUser();
                    }
                    ToastUtil.showMessage(Master_MyHouseActivity.this, bean.getMsg());
                    // setHouseStatus was not called, so the bean still holds the old status. For
                    // example, if the old status was 1 and the user unchecked the switch, the
                    // switch is checked again.
                    houseSwitch.setChecked(rowsBean.getHouseStatus() == 1);
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                ToastUtil.showMessage(Master_MyHouseActivity.this, getString(R.string.error_service));
                // Same rollback as for a rejected code: the checkbox is set from the unchanged
                // status.
                houseSwitch.setChecked(rowsBean.getHouseStatus() == 1);
            }

            @Override
            public void onFail(String netOff) {
                ToastUtil.showMessage(Master_MyHouseActivity.this, getString(R.string.error));
                // A network failure rolls back the same way, so the switch never shows a state the
                // server did not accept.
                houseSwitch.setChecked(rowsBean.getHouseStatus() == 1);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.return_master_my_house:
                finish();
                break;
        }
    }
}
