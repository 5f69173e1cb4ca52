/*
 * Confirms that a viewing request was submitted and offers three exits: back, open the appointment
 * list, or go to the home screen. ButterKnife binds the views in initView, and the @OnClick
 * annotation sends all three buttons to a single handler.
 */
package com.example.dzh.smalltown.ui.activity.seehouse;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.dzh.smalltown.R;
import com.example.dzh.smalltown.base.BaseActivity;
import com.example.dzh.smalltown.utils.IntentUtil;

/**
 * 提交约看
 */
public class SeeHouse_SubmitSuccessActivity extends BaseActivity {


    @BindView(R.id.return_online_seehouse_success)
    ImageView returnOnlineSeehouseSuccess;
    @BindView(R.id.cancel_seehouse_success)
    Button cancelSeehouseSuccess;
    @BindView(R.id.comfirt_seehouse_success)
    Button comfirtSeehouseSuccess;

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Binding fills the @BindView fields and attaches the @OnClick handler; until then the
        // fields are null and the clicks are not wired.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_see_house__submit_success;
    }

    @OnClick({R.id.return_online_seehouse_success, R.id.cancel_seehouse_success, R.id.comfirt_seehouse_success})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.return_online_seehouse_success:
                finish();
                break;

            case R.id.cancel_seehouse_success://查看约看
                // Null keys and values open the appointment list with no extras, and finish
                // removes this screen so Back from the list skips it.
                IntentUtil.showIntent(SeeHouse_SubmitSuccessActivity.this, My_LookAboutActivity.class, null, null);
                finish();
                break;

            case R.id.comfirt_seehouse_success://返回首页
                // The home case calls backHome and does not call finish itself, unlike the two
                // cases above.
                IntentUtil.backHome(SeeHouse_SubmitSuccessActivity.this);
                break;
        }
    }
}
