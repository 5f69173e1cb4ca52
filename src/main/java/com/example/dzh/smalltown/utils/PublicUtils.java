/*
 * Static helpers for screens: counting substrings, hiding the keyboard, building a loading dialog,
 * turning status and payment codes into TextView text, mapping room-amenity codes to names and
 * names to drawables, copying text, converting dp and reading the screen width. The code setters
 * write text only for codes they know and otherwise leave the TextView untouched. getMapConfigure
 * and getMapConfigure_image can be chained: a code such as "104" gives a name, and that name keys
 * drawable s104. No state is kept between calls, and each map getter builds a new HashMap.
 */
package com.example.dzh.smalltown.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.example.dzh.smalltown.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Stateless; each method depends only on its arguments and the Android services it looks up.
 */
public class PublicUtils {
    /**
     * 统计 split 在 str 中出现的次数
     *
     * @param str
     * @param split
     * @return
     */
    public static int count(String str, String split) {
        int count = 0;
        int index = 0;
        // Non-overlapping count: count("a,b,,c", ",") finds commas at 1, 3 and 4 and returns 3,
        // while count("aaa", "aa") returns 1.
        while ((index = str.indexOf(split, index)) >= 0) {
            // Skipping the whole match length is what keeps hits from overlapping and moves the
            // search forward.
            index += split.length();
            count++;
        }
        return count;
    }


    /**
     * 关闭软键盘
     *
     * @param activity
     */
    public static void keyboardHid(Activity activity) {
        // Needs a focused view, because the window token comes from getCurrentFocus();
        // HIDE_NOT_ALWAYS leaves a keyboard shown with SHOW_FORCED open.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
    }


    /**
     * dialog loading
     */
    public static ProgressDialog showDialog(Context context) {
        // Only builds the dialog; the caller must call show() and later dismiss(), since
        // setCancelable(false) stops Back from closing it.
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        return progressDialog;
    }

    /**
     * 首页合同状态
     *
     * @param status
     */
    public static void setContractStatus(int status, TextView tv, Context context) {
        // Codes 11 to 18 each have their own string, and lower codes reuse them: 0 to 3 show
        // status12, 5 status15, 6 and 8 status13, 7 status14, 4 and 10 status19, 9 status9. Any
        // other value sets nothing, so a recycled TextView keeps its old text.
        if (status == 11) {
            tv.setText(context.getString(R.string.status11_order));
        } else if (status == 12) {
            tv.setText(context.getString(R.string.status12_order));
        } else if (status == 13) {
            tv.setText(context.getString(R.string.status13_order));
        } else if (status == 14) {
            tv.setText(context.getString(R.string.status14_order));
        } else if (status == 15) {
            tv.setText(context.getString(R.string.status15_order));
        } else if (status == 16) {
            tv.setText(context.getString(R.string.status16_order));
        } else if (status == 17) {
            tv.setText(context.getString(R.string.status17_order));
        } else if (status == 18) {
            tv.setText(context.getString(R.string.status18_order));
        } else if (status == 0 || status == 1 || status == 2 || status == 3) {
            tv.setText(context.getString(R.string.status12_order));
        } else if (status == 4) {
            tv.setText(context.getString(R.string.status19_order));
        } else if (status == 7) {
            tv.setText(context.getString(R.string.status14_order));
        } else if (status == 5) {
            tv.setText(context.getString(R.string.status15_order));
        } else if (status == 6 || status == 8) {
            tv.setText(context.getString(R.string.status13_order));
        } else if (status == 9) {
            tv.setText(context.getString(R.string.status9_order));
        } else if (status == 10) {
            tv.setText(context.getString(R.string.status19_order));
        }
    }

    /**
     * 设置账单状态文字
     *
     * @param status
     * @param tv
     */
    public static void setTeadeStatus(Context context, int status, TextView tv) {
        // Codes 0 to 7 map one to one onto billstatus0 to billstatus7; any other code leaves tv
        // unchanged.
        if (status == 0) {
            tv.setText(context.getString(R.string.billstatus0));
        } else if (status == 1) {
            tv.setText(context.getString(R.string.billstatus1));
        } else if (status == 2) {
            tv.setText(context.getString(R.string.billstatus2));
        } else if (status == 3) {
            tv.setText(context.getString(R.string.billstatus3));
        } else if (status == 4) {
            tv.setText(context.getString(R.string.billstatus4));
        } else if (status == 5) {
            tv.setText(context.getString(R.string.billstatus5));
        } else if (status == 6) {
            tv.setText(context.getString(R.string.billstatus6));
        } else if (status == 7) {
            tv.setText(context.getString(R.string.billstatus7));
        }
    }

    /**
     * 直租品牌
     *
     * @param brand_type
     * @param textView
     */
    public static void setBrand(String brand_type, TextView textView) {
        // Null or empty brand_type sets nothing; "0" selects the first label and every other
        // non-empty value selects the second.
        if (!TextUtils.isEmpty(brand_type)) {
            if (brand_type.equals("0")) {
                textView.setText("小城直租");
            } else {
                textView.setText("业主直租");
            }
        }
    }


    /**
     * 合同付款类型
     *
     * @param payType
     * @param textView
     * @param context
     */
    public static void setPayType(int payType, TextView textView, Context context) {
        // Codes are not in term order: 3 maps to one_pay_six, 4 to one_pay_twelve and 5 to
        // one_pay_three; other codes leave the text unchanged.
        if (payType == 1) {
            textView.setText(context.getString(R.string.one_pay_one));
        } else if (payType == 2) {
            textView.setText(context.getString(R.string.one_pay_clear));
        } else if (payType == 3) {
            textView.setText(context.getString(R.string.one_pay_six));
        } else if (payType == 4) {
            textView.setText(context.getString(R.string.one_pay_twelve));
        } else if (payType == 5) {
            textView.setText(context.getString(R.string.one_pay_three));
        }
    }

    /**
     * 房间配置默认图片
     */

    public static Map<String, Integer> getMapConfigure_image() {
        // Keyed by the same 29 names that getMapConfigure returns, so keys must match exactly,
        // such as "Wi-Fi"; an unknown name gives null from get().
        Map<String, Integer> images = new HashMap<>();
        images.put("衣柜", R.drawable.s100);
        images.put("电视", R.drawable.s101);
        images.put("冰箱", R.drawable.s102);
        images.put("洗衣机", R.drawable.s103);
        images.put("空调", R.drawable.s104);
        images.put("热水器", R.drawable.s105);
        images.put("暖气", R.drawable.s106);
        images.put("天然气", R.drawable.s107);
        images.put("宽带", R.drawable.s108);
        images.put("Wi-Fi", R.drawable.s109);
        images.put("微波炉", R.drawable.s110);
        images.put("电烤箱", R.drawable.s111);
        images.put("沙发", R.drawable.s112);
        images.put("阳台", R.drawable.s113);
        images.put("飘窗", R.drawable.s114);
        images.put("燃气灶", R.drawable.s115);
        images.put("油烟机", R.drawable.s116);
        images.put("电磁炉", R.drawable.s117);
        images.put("单人床", R.drawable.s118);
        images.put("双人床", R.drawable.s119);
        images.put("鞋柜", R.drawable.s120);
        images.put("梳妆台", R.drawable.s121);
        images.put("床头柜", R.drawable.s122);
        images.put("椅子", R.drawable.s123);
        images.put("床垫", R.drawable.s124);
        images.put("路由器", R.drawable.s125);
        images.put("茶几", R.drawable.s126);
        images.put("桌子", R.drawable.s127);
        images.put("智能门锁", R.drawable.s128);
        return images;
    }


    /**
     * 房间配置名称
     */

    public static Map<String, String> getMapConfigure() {
        // Codes "100" to "128" map to names in order, and code N pairs with drawable sN through
        // getMapConfigure_image.
        Map<String, String> map1 = new HashMap<>();
        map1.put("100", "衣柜");
        map1.put("101", "电视");
        map1.put("102", "冰箱");
        map1.put("103", "洗衣机");
        map1.put("104", "空调");
        map1.put("105", "热水器");
        map1.put("106", "暖气");
        map1.put("107", "天然气");
        map1.put("108", "宽带");
        map1.put("109", "Wi-Fi");
        map1.put("110", "微波炉");
        map1.put("111", "电烤箱");
        map1.put("112", "沙发");
        map1.put("113", "阳台");
        map1.put("114", "飘窗");
        map1.put("115", "燃气灶");
        map1.put("116", "油烟机");
        map1.put("117", "电磁炉");
        map1.put("118", "单人床");
        map1.put("119", "双人床");
        map1.put("120", "鞋柜");
        map1.put("121", "梳妆台");
        map1.put("122", "床头柜");
        map1.put("123", "椅子");
        map1.put("124", "床垫");
        map1.put("125", "路由器");
        map1.put("126", "茶几");
        map1.put("127", "桌子");
        map1.put("128", "智能门锁");
        return map1;
    }

    /**
     * 复制
     * @param text
     * @param activity
     */
    public static void copyText(String text, Activity activity) {
        // Text is copied and the success toast shown only when text is non-empty, so an empty copy
        // gives no feedback.
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        if (!TextUtils.isEmpty(text)) {
            cm.setText(text);
            ToastUtil.showMessage(activity, activity.getString(R.string.copy_success));
        }
    }

    /**
     * dp转换成px
     * @param context
     * @param dpVal
     * @return
     */
    public static int dp2px(Context context, float dpVal) {
        // applyDimension multiplies dpVal by the display density and the cast truncates: at
        // density 3.0, 10 dp gives 30 px; at 1.5, 3 dp gives 4.5 and returns 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpVal,
                context.getResources().getDisplayMetrics());
    }

    /**
     * 获取手机屏幕宽度
     * @param context
     * @return
     */
    public static int getScreenWidth(Context context) {
        // Fills a new DisplayMetrics from the default display and returns its width in pixels.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }
}
