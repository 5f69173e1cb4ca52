/*
 * Gives a property owner two actions on the home screen: open the online entrust screen once
 * logged in, or look up a hotline number for the city shown in the host activity's city label. The
 * hotline flow posts that city to the region phone service, keeps the returned entries in
 * listPhoneData, and compares each entry's county name with the county stored under "location". A
 * match opens prompt, which asks the user to confirm that county and offers its number. With no
 * match, selectCounty opens a list of every returned county and number, which MyBase builds from
 * the same listPhoneData. Both popups dim the host window while shown and pass the chosen number
 * to CallUtils.requestPermission.
 */
package com.example.dzh.smalltown.ui.fragment.home.radio;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.dzh.smalltown.R;
import com.example.dzh.smalltown.app.App;
import com.example.dzh.smalltown.config.Urls;
import com.example.dzh.smalltown.entity.Get_HomePhoneBean;
import com.example.dzh.smalltown.model.net.HttpFactory;
import com.example.dzh.smalltown.model.net.callback.NetWorkCallBack;
import com.example.dzh.smalltown.ui.activity.On_LineEntrustActivity;
import com.example.dzh.smalltown.ui.activity.login.LoginActivity;
import com.example.dzh.smalltown.utils.CallUtils;
import com.example.dzh.smalltown.utils.ToastUtil;
import com.example.dzh.smalltown.view.MyScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeOwnerFragment extends Fragment implements View.OnClickListener {

    /**
     * Host activity, taken in onCreateView; the popups, the dimming and the toasts all go through
     * it, so every method below expects onCreateView to have run first.
     */
    private FragmentActivity activity;
    private MyScrollView home_scroll;
    private TextView homephone_cancel;
    /**
     * Buttons of the most recent prompt popup; each call to prompt reassigns both.
     */
    private TextView homephone_call;
    /**
     * Starts at 1 on every resume and every hotline answer. It becomes 2 once the stored county
     * matches a returned entry, and that stops the county list from opening.
     */
    private int popupType=1;
    /**
     * Entries from the last successful hotline answer, filled before either popup opens; MyBase
     * and the list's item clicks both index into it, so a row's position picks the entry whose
     * number is dialled.
     */
    private List<Get_HomePhoneBean.DataBean> listPhoneData=new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View inflate = inflater.inflate(R.layout.fragment_home_owner, container, false);
        //获取此Fragment的activity
        activity = getActivity();
//第一个跳转按钮
        Button home_online_entrust = inflate.findViewById(R.id.home_online_entrust);
//第二个呼叫客服按钮
        Button home_phone = inflate.findViewById(R.id.home_phone);
//第一个按钮点击事件
        home_online_entrust.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //获取用户信息判断是否已经登录，已经登录就有id和token码
                SharedPreferences user = App.appContext.getSharedPreferences("user", Context.MODE_PRIVATE);
                String id = user.getString("id", "");
                String token = user.getString("token", "");
                if (id.equals("")||token.equals("")){
                    ToastUtil.showMessage(activity,"您还没有登录");
                    Intent intent = new Intent(activity, LoginActivity.class);
                    startActivity(intent);
                }else {
                    // Reached only when both stored login values are present; request opens the
                    // entrust screen.
                    request(id,token);
                }
            }
        });
        //第二个按钮点击事件
        home_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The city comes from a label in the host activity's layout, not this fragment's,
                // so the hotline is looked up for whatever city that screen displays at the moment
                // of the click.
                TextView city_homeFragment = activity.findViewById(R.id.city_homeFragment);
                SharedPreferences sharedPreferences = activity.getSharedPreferences("location", Context.MODE_PRIVATE);
                // The county is read once per click and captured by the callback below; it is
                // empty when none was stored.
                String county = sharedPreferences.getString("county", "");
                Map<String,String> map=new HashMap<>();
                map.put("cityName",city_homeFragment.getText().toString().trim());
                HttpFactory.createOK().post(Urls.GET_REGIONPHONE, map, new NetWorkCallBack<Get_HomePhoneBean>() {
                    @Override
                    public void onSuccess(Get_HomePhoneBean get_homePhoneBean) {
                        // The user has left this page: no popup opens over another one.
                        if (!isAdded()) {
                            return;
                        }
                        // Clearing comes before the code check, so a failed answer leaves the list
                        // empty rather than holding an earlier city's entries.
                        listPhoneData.clear();
                        popupType=1;
                        if(get_homePhoneBean.getCode().equals("00000")){
                         List<Get_HomePhoneBean.DataBean> data = get_homePhoneBean.getData();
                         listPhoneData.addAll(data);
                            //popupType判断默认一开始弹窗是1，2就是要拨打热线电话，否者就是选择县区页面
                         for (int i=0;i<data.size();i++){
                             String countyName = data.get(i).getCountyName();
                             if (countyName.equals(county)){
                                 popupType=2;
                                 prompt(county, data.get(i).getMobile());
                             }
                         }
                         if(popupType==1){
                             selectCounty();
                         }
                        }else{
                            // Any code other than "00000" shows the server's message and opens no
                            // popup.
                            ToastUtil.showMessage(activity,get_homePhoneBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        ToastUtil.showMessage(activity,"网络异常");
                    }

                    @Override
                    public void onFail(String netOff) {
                        ToastUtil.showMessage(activity,"网络异常");
                    }
                });
            }
        });
        return inflate;
    }

    /**
     * Opens the online entrust activity; the click handler calls it only after the login check
     * passes.
     */
    private void request(String id,String token) {
        Intent intent=new Intent(activity,On_LineEntrustActivity.class);
        startActivity(intent);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Resetting here makes each return to the fragment run the county match again. Without it,
        // an earlier match would keep popupType at 2 and the list would never open on a later miss.
        popupType=1;
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()){
            case R.id.homephone_cancel:

                break;
        }

    }
    /**
     * Shows a full-screen popup asking whether the property is in the given county. Cancel closes
     * it and falls through to selectCounty so the user can pick another county; call closes it and
     * passes phone to CallUtils.requestPermission with the host activity.
     */
    public void prompt(String county,String phone) {
        // The first child of the activity's content view only serves as the anchor that
        // showAtLocation needs; with CENTER and zero offsets the popup sits in the middle of the
        // screen.
        View viewTop = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        View view = View.inflate(activity, R.layout.popup_homephone, null);
        // Sizing the popup to the display's pixel width and height makes its tinted background
        // cover the whole screen.
        int wdith = this.getResources().getDisplayMetrics().widthPixels;
        int height = this.getResources().getDisplayMetrics().heightPixels;
        final PopupWindow popWindow = new PopupWindow(view, wdith, height);

        // Focusable and outside-touchable with a background drawable lets the back key or an
        // outside touch dismiss the popup, and that dismissal also runs the listener below.
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(true);
        final ColorDrawable dw = new ColorDrawable(0x30000000);//背景黑色
        popWindow.setBackgroundDrawable(dw);
        popWindow.showAtLocation(viewTop, Gravity.CENTER, 0, 0);
        // Lowering the window alpha to 0.7 dims the activity behind the popup; the dismiss
        // listener sets it back to 1.0, so each way of closing the popup undoes the dimming.
        final WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.7f;
        activity.getWindow().setAttributes(lp);
        //添加pop窗口关闭事件
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.alpha = 1.0f;
                activity.getWindow().setAttributes(lp);
            }
        });

        TextView homephone_text = view.findViewById(R.id.homephone_text);
        homephone_text.setText("您要委托的房源所在地是"+county+"么?");
        homephone_cancel = view.findViewById(R.id.homephone_cancel);
        homephone_call = view.findViewById(R.id.homephone_call);


        //点击事件
        homephone_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindow.dismiss();
                selectCounty();
            }
        });
        homephone_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindow.dismiss();
                CallUtils.requestPermission(phone,activity);
            }
        });
    }
    /**
     * Shows a full-screen list of every entry in listPhoneData, dimmed the same way as prompt.
     * Tapping a row closes the popup and requests a call to that row's mobile, while the close
     * label only dismisses.
     */
    public void selectCounty() {
        View viewTop = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        View view = View.inflate(activity, R.layout.popup_homephone_list, null);
        int wdith = this.getResources().getDisplayMetrics().widthPixels;
        int height = this.getResources().getDisplayMetrics().heightPixels;
        final PopupWindow popWindow = new PopupWindow(view, wdith, height);

        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(true);
        final ColorDrawable dw = new ColorDrawable(0x30000000);//背景黑色
        popWindow.setBackgroundDrawable(dw);
        popWindow.showAtLocation(viewTop, Gravity.CENTER, 0, 0);
        final WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.7f;
        activity.getWindow().setAttributes(lp);
        //添加pop窗口关闭事件
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.alpha = 1.0f;
                activity.getWindow().setAttributes(lp);
            }
        });
        ListView list_homephone = view.findViewById(R.id.list_homephone);
        TextView list_homephone_close = view.findViewById(R.id.list_homephone_close);
        MyBase myBase = new MyBase();
        list_homephone.setAdapter(myBase);
        list_homephone.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes listPhoneData directly, in the same order in which MyBase
                // shows the rows.
                Get_HomePhoneBean.DataBean dataBean= listPhoneData.get(i);
                popWindow.dismiss();
                String mobile = dataBean.getMobile();
                CallUtils.requestPermission(mobile,activity);
            }
        });
        list_homephone_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindow.dismiss();
            }
        });
    }
    /**
     * Adapter over listPhoneData for the county list; each item is the entry itself and its id is
     * simply the position.
     */
    class MyBase extends BaseAdapter{

        @Override
        public int getCount() {
            return listPhoneData.size();
        }

        @Override
        public Object getItem(int i) {
            return listPhoneData.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Each row inflates item_homephone and fills in the county name and the mobile of
            // entry i.
            View inflate = LayoutInflater.from(activity).inflate(R.layout.item_homephone, null);
            TextView home_countytext = inflate.findViewById(R.id.home_countytext);
            TextView home_phonetext = inflate.findViewById(R.id.home_phonetext);
            Get_HomePhoneBean.DataBean dataBean = listPhoneData.get(i);
            String mobile = dataBean.getMobile();
            String countyName = dataBean.getCountyName();
            home_phonetext.setText(mobile);
            home_countytext.setText(countyName);
            return inflate;
        }
    }
}
