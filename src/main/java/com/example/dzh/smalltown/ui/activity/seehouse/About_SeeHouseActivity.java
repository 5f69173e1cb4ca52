/*
 * Books a house viewing. getLayoutId, initView and initData override BaseActivity: initView binds
 * the form, and initData fills house details from intent extras and the phone from the "user"
 * preferences. Tapping the time row runs selectTime, which opens a bottom popup with a day list
 * and a slot list built by setListData and wired by setLintener. Those listeners write the shared
 * fields appointedTime and dayTime, which both the popup's confirm button and the submit request
 * read. Submitting checks name and phone and posts the form with the stored account id and token.
 */
package com.example.dzh.smalltown.ui.activity.seehouse;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.dzh.smalltown.R;
import com.example.dzh.smalltown.base.BaseActivity;
import com.example.dzh.smalltown.config.Urls;
import com.example.dzh.smalltown.entity.PublicBean;
import com.example.dzh.smalltown.model.net.HttpFactory;
import com.example.dzh.smalltown.model.net.callback.NetWorkCallBack;
import com.example.dzh.smalltown.utils.DateUtils;
import com.example.dzh.smalltown.utils.IntentUtil;
import com.example.dzh.smalltown.utils.PublicUtils;
import com.example.dzh.smalltown.utils.ShowImageUtils;
import com.example.dzh.smalltown.utils.SpUtils;
import com.example.dzh.smalltown.utils.ToastUtil;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 预约看房的界面
 */
public class About_SeeHouseActivity extends BaseActivity implements View.OnClickListener {

    private ImageView housepic_about, return_about_seehouse;

    private TextView housetitle_about, houserent_about, housesize_about, remarks_num_about, seehousetime_about, phone_about;

    private EditText username_about, remarks_about;

    private CheckBox gender_about;

    private AutoLinearLayout select_time_about;

    private PopupWindow popWindow;

    private ListView list_select_time1, list_select_time2;

    /**
     * Day rows for the left popup list; row i pairs with listData2.get(i), so both lists must stay
     * index-aligned.
     */
    private List<String> listData = new ArrayList<>();
    /**
     * Slot lists, one per day row; several rows share one list object (see setListData).
     */
    private List<List<String>> listData2 = new ArrayList<>();

    private FrontBase frontBase;
    private BackBase backBase;

    private Button submit_about_seehouse;
    //是否选择时间  默认是随时可看  和全天
    private String appointedTime = "随时可看";

    /**
     * After a specific day is tapped, dayTime is "" until a slot is chosen; the anytime row sets
     * it to " ". The confirm button accepts only non-empty values.
     */
    private String dayTime = "全天";
    private Intent intent;
    private SharedPreferences user;

    private ProgressDialog progressDialog;
    /**
     * The slot list shown on the right; the slot click reads dayTime from it by position, so it
     * must be the same list backBase shows.
     */
    private List<String> list_time = new ArrayList<>();

    /**
     * Starts at "女", matching an unchecked gender box; the checkbox listener flips it.
     */
    private String sex = "女";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about__see_house;
    }

    @Override
    protected void initView() {

        // Created once here and shown around each submit request.
        progressDialog = PublicUtils.showDialog(this);
        //房屋图片
        housepic_about = (ImageView) findViewById(R.id.housepic_about);
        //房屋标题
        housetitle_about = (TextView) findViewById(R.id.housetitle_about);
        //房屋租金
        houserent_about = (TextView) findViewById(R.id.houserent_about);
        //房屋大小
        housesize_about = (TextView) findViewById(R.id.housesize_about);
        //备注字数
        remarks_num_about = (TextView) findViewById(R.id.remarks_num_about);
        //可看房时间
        seehousetime_about = (TextView) findViewById(R.id.seehousetime_about);
        //真实姓名
        username_about = (EditText) findViewById(R.id.username_about);
        //电话号码
        phone_about = (TextView) findViewById(R.id.phone_about);
        //备注信息
        remarks_about = (EditText) findViewById(R.id.remarks_about);
        //性别
        gender_about = (CheckBox) findViewById(R.id.gender_about);
        //返回按钮
        return_about_seehouse = (ImageView) findViewById(R.id.return_about_seehouse);
        //选择时间
        select_time_about = (AutoLinearLayout) findViewById(R.id.select_time_about);
        //提交按钮
        submit_about_seehouse = (Button) findViewById(R.id.submit_about_seehouse);

        // select_time_about opens the popup; the other two are back and submit, all dispatched in
        // onClick.
        return_about_seehouse.setOnClickListener(this);
        select_time_about.setOnClickListener(this);
        submit_about_seehouse.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        intent = getIntent();
        // intent and user are kept as fields because the submit handler later reads houseId, id
        // and token from them.
        user = SpUtils.getSp(this, "user");

        //账号
        phone_about.setText(user.getString("phone", ""));
        //图片
        ShowImageUtils.showImageView(this, R.drawable.default_icon, intent.getStringExtra("image"), housepic_about);

        housetitle_about.setText(intent.getStringExtra("title"));

        // Rent gets the per-month suffix, e.g. extra "1500" becomes "1500元/月".
        houserent_about.setText(intent.getStringExtra("rent") + "元/月");

        housesize_about.setText(intent.getStringExtra("size"));

        gender_about.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Checked means male; the value goes out as the "sex" parameter on submit.
                if (b) {
                    sex = "男";
                } else {
                    sex = "女";
                }
            }
        });
        //备注长度
        remarks_about.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Counts the trimmed text, so surrounding spaces don't count: "  ab " shows
                // "2/100". The counter only displays; nothing here caps input at 100.
                String string = remarks_about.getText().toString().trim();
                int length = string.length();
                remarks_num_about.setText(length + "/100");

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }


    public void selectTime() {

        // The popup is anchored to the first child of the window's content frame.
        View parent = ((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0);
        //1.用于显示内容区域的View
        View popView = View.inflate(this, R.layout.popup_about_select_time, null);
        //需要popWindow的width
        int width = getResources().getDisplayMetrics().widthPixels;
        //需要popWindow的height
        int height = getResources().getDisplayMetrics().heightPixels;
        // One third of the screen height, e.g. 1920 px gives a 640 px tall popup spanning the full
        // width.
        int popHeight = height / 3;
        //2.popWindow
        popWindow = new PopupWindow(popView, width, popHeight);
        //3.动画效果
        popWindow.setAnimationStyle(R.style.Search_PopupWindowAnimation);
        //4.popWindow的焦点
        popWindow.setFocusable(true);
        //5.设置外部是否可触摸
        popWindow.setOutsideTouchable(false);
        //6.设置popWindow的背景
        ColorDrawable dw = new ColorDrawable(0x30000000);
        popWindow.setBackgroundDrawable(dw);
        //设置背景颜色变暗
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the whole activity to 70% opacity while the popup is up; the dismiss listener
        // restores 1, so every way of closing the popup undims.
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);
        // 设置popWindow关闭监听，当PopWindow关闭，改变整个背景的透明度
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        popWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        // The lists are looked up after showing; they receive adapters in setListData at the end
        // of this method.
        list_select_time1 = (ListView) popView.findViewById(R.id.list_select_time1);
        list_select_time2 = (ListView) popView.findViewById(R.id.list_select_time2);

        TextView selece_time_determine = (TextView) popView.findViewById(R.id.selece_time_determine);
        TextView selece_time_cancel = (TextView) popView.findViewById(R.id.selece_time_cancel);


        selece_time_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindow.dismiss();

            }
        });
        selece_time_determine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // After tapping "明天", dayTime is "" and this toasts until a slot such as "上午" is
                // chosen, giving "明天上午". The anytime row sets dayTime to " ", so it passes at once
                // and shows "随时可看 ". The initial defaults also pass, giving "随时可看全天".
                if (!TextUtils.isEmpty(appointedTime) && !TextUtils.isEmpty(dayTime)) {
                    seehousetime_about.setText(appointedTime + dayTime);
                    popWindow.dismiss();
                } else {
                    ToastUtil.showMessage(About_SeeHouseActivity.this, "请选择时间");
                }
            }
        });

        // Rebuilds both data lists each time the popup opens, so a slot removed in an earlier
        // opening is back.
        setListData();
    }

    private void setListData() {
        // Cleared first because these list fields are reused across popup openings.
        listData.clear();
        listData2.clear();
        List<String> week = DateUtils.get7week();
        List<String> date = DateUtils.getSevendate();
        // Row 0 is the anytime option and rows 1 and 2 are today and tomorrow; the date loop skips
        // its first two entries because these labels cover them.
        listData.add("随时可看");
        listData.add("今天");
        listData.add("明天");
        for (int i = 0; i < date.size(); i++) {
            if (i >= 2) {
                // Each later row is date plus weekday; with n date entries (n at least 2),
                // listData ends with n + 1 rows, and week must be at least as long as date.
                listData.add(date.get(i) + " " + week.get(i));
            }
        }

        // Slots for the anytime row: just "全天", which the day click removes, leaving that row with
        // an empty right list.
        List<String> listsmal = new ArrayList<>();
        listsmal.add("全天");
        listData2.add(listsmal);

        List<String> listsmall = new ArrayList<>();
        listsmall.add("全天");
        listsmall.add("上午");
        listsmall.add("下午");
        listsmall.add("晚上");
        listData2.add(listsmall);
        List<String> listsmal2 = new ArrayList<>();
        listsmal2.add("全天");
        listsmal2.add("上午");
        listsmal2.add("下午");
        listsmal2.add("晚上");

        // The same listsmal2 object is added eight times, so listData2 ends with ten entries:
        // index 0 the anytime list, index 1 today's own list, and indexes 2 to 9 one shared list.
        listData2.add(listsmal2);
        listData2.add(listsmal2);
        listData2.add(listsmal2);
        listData2.add(listsmal2);
        listData2.add(listsmal2);
        listData2.add(listsmal2);
        listData2.add(listsmal2);
        listData2.add(listsmal2);

        // Only the left list gets an adapter here; the right one stays empty until a day is
        // tapped.
        frontBase = new FrontBase();
        list_select_time1.setAdapter(frontBase);
        setLintener();
    }

    private void setLintener() {
        list_select_time1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // Highlights the tapped day; the adapter recolors rows on notifyDataSetChanged.
                frontBase.setCurrentItem(i);
                frontBase.notifyDataSetChanged();
                // Picks the slot list by row position, e.g. tapping row 2 ("明天") yields the shared
                // four-slot list.
                list_time = listData2.get(i);

                if (i != 0) {
                    backBase = new BackBase(list_time);
                    list_select_time2.setAdapter(backBase);
                    // A new day clears dayTime to "", so confirm needs a slot tap first.
                    appointedTime = listData.get(i);
                    dayTime = "";

                } else {

                    // Removes the anytime row's single "全天" entry so its right list is empty; the
                    // size check keeps a repeat tap on that row from removing from an already
                    // empty list.
                    if (list_time.size() > 0) {
                        list_time.remove(0);
                    }
                    backBase = new BackBase(list_time);
                    list_select_time2.setAdapter(backBase);
                    appointedTime = listData.get(i);
                    // A single space rather than empty, so confirm accepts the anytime row without
                    // a slot; the space is also what submit sends as dayTime.
                    dayTime = " ";
                }

            }
        });
        list_select_time2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                backBase.setCurrentItem(i);
                backBase.notifyDataSetChanged();
                // Reads from list_time, the list behind the current backBase, so position i
                // matches the tapped row.
                dayTime = list_time.get(i);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            //返回按钮
            case R.id.return_about_seehouse:
                finish();
                break;
            case R.id.select_time_about:
                //选择时间
                selectTime();
                //隐藏输入法
                PublicUtils.keyboardHid(About_SeeHouseActivity.this);
                break;
            case R.id.submit_about_seehouse://提交
                String name = username_about.getText().toString().trim();
                String phone = phone_about.getText().toString().trim();
                String message = remarks_about.getText().toString().trim();

                // Only name and phone are required. Phone comes from the stored account, so it is
                // empty when the preferences hold no "phone". The remark is optional.
                if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(phone)) {
                    // Dismissed in each of the three callbacks below.
                    progressDialog.show();

                    Map<String, String> map = new HashMap<>();
                    map.put("userId", user.getString("id", ""));
                    map.put("auth", user.getString("token", ""));
                    map.put("houseId", intent.getStringExtra("houseId"));

                    map.put("userName", name);
                    map.put("userPhone", phone);

                    // The "今天" and "明天" labels are replaced by getOldDate(0) and getOldDate(1);
                    // any other row (anytime or dated) is sent as its displayed text.
                    String today = DateUtils.getOldDate(0);
                    String tomorrow = DateUtils.getOldDate(1);
                    if (appointedTime.equals("今天")) {
                        map.put("appointedTime", today);
                    } else if (appointedTime.equals("明天")) {
                        map.put("appointedTime", tomorrow);
                    } else {
                        map.put("appointedTime", appointedTime);
                    }

                    // appointedTime and dayTime change as soon as list rows are tapped, so this
                    // sends the last tapped values whether or not the popup was confirmed, or "全天"
                    // if it was never opened.
                    map.put("dayTime", dayTime);

                    //备注不为空时才提交
                    if (!TextUtils.isEmpty(message)) {
                        map.put("message", message);
                    }
                    // sex is sent on every submit.
                    map.put("sex", sex);

                    HttpFactory.createOK().post(Urls.ABOUT_HOUSE_SUBMIT, map, new NetWorkCallBack<PublicBean>() {
                        @Override
                        public void onSuccess(PublicBean publicBean) {
                            progressDialog.dismiss();
                            // Success is judged against the R.string.success_code resource; any
                            // other code shows the server's message.
                            if (publicBean.getCode().equals(getString(R.string.success_code))) {
                                ToastUtil.showMessage(About_SeeHouseActivity.this, getString(R.string.submit_success));
                                //界面提交成功后显示的界面
                                IntentUtil.showIntent(About_SeeHouseActivity.this, SeeHouse_SubmitSuccessActivity.class, null, null);
                                // Finishing after opening the success screen keeps back from
                                // returning to the filled form.
                                finish();
                            } else {
                                ToastUtil.showMessage(About_SeeHouseActivity.this, publicBean.getMsg());
                            }
                        }

                        @Override
                        public void onError(int errorCode, String errorMsg) {
                            // On error or failure the dialog closes and a generic message shows;
                            // the form keeps its input for another try.
                            progressDialog.dismiss();
                            ToastUtil.showMessage(About_SeeHouseActivity.this, getString(R.string.error));
                        }

                        @Override
                        public void onFail(String netOff) {
                            progressDialog.dismiss();
                            ToastUtil.showMessage(About_SeeHouseActivity.this, getString(R.string.error));
                        }
                    });
                } else {
                    ToastUtil.showMessage(this, "请将信息填写完善");
                }

                break;
        }
    }

    /**
     * Slot-list adapter. It keeps the reference passed in, so it shows the same list object the
     * slot click reads.
     */
    class BackBase extends BaseAdapter {

        /**
         * -1 means no slot highlighted; a new adapter is built on every day tap, so the slot
         * highlight resets then.
         */
        private int mCurrentItem = -1;
        private List<String> strings;

        public BackBase(List<String> strings) {
            this.strings = strings;
        }

        public void setCurrentItem(int index) {
            mCurrentItem = index;
        }

        @Override
        public int getCount() {
            return strings.size();
        }

        @Override
        public Object getItem(int i) {
            return strings.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            // Inflates a new row view on every call and ignores convertView, so row views are not
            // recycled.
            View inflate = LayoutInflater.from(About_SeeHouseActivity.this).inflate(R.layout.item_select_about_time, null);
            TextView select_time_text = (TextView) inflate.findViewById(R.id.select_time_text);
            String s = strings.get(i);
            select_time_text.setText(s);
            //选中项高亮
            if (mCurrentItem == i) {
                select_time_text.setTextColor(Color.parseColor("#ec386a"));
            } else {
                select_time_text.setTextColor(Color.parseColor("#2d2d2d"));
            }
            return inflate;
        }
    }

    /**
     * Day-list adapter reading listData directly; one instance is built per popup opening and
     * keeps its highlight across day taps.
     */
    class FrontBase extends BaseAdapter {
        /**
         * -1 leaves no day highlighted when the popup opens, even though appointedTime keeps its
         * earlier value.
         */
        private int mCurrentItem = -1;

        public void setCurrentItem(int index) {
            mCurrentItem = index;
        }

        @Override
        public int getCount() {
            return listData.size();
        }

        @Override
        public Object getItem(int i) {
            return listData.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            // Same per-call inflation and highlighting as BackBase.getView.
            View inflate = LayoutInflater.from(About_SeeHouseActivity.this).inflate(R.layout.item_select_about_time, null);
            TextView select_time_text = (TextView) inflate.findViewById(R.id.select_time_text);
            String s = listData.get(i);
            select_time_text.setText(s);
            //选中项高亮
            if (mCurrentItem == i) {
                select_time_text.setTextColor(Color.parseColor("#ec386a"));
            } else {
                select_time_text.setTextColor(Color.parseColor("#2d2d2d"));
            }
            return inflate;
        }
    }
}
