/*
 * Starts activities with data attached. showIntent pairs string keys and values as extras,
 * setBundle attaches one Bundle under a single key, and backHome returns to MainActivity and
 * closes the caller.
 */
package com.example.dzh.smalltown.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.example.dzh.smalltown.main.MainActivity;

/**
 * 页面跳转
 */
public class IntentUtil {
    /**
     * 跳转页面，keys 与 values 一一对应作为 String 参数传递
     */
    public static void showIntent(Context context, Class<?> c, String[] keys, String[] values) {
        Intent intent = new Intent(context, c);
        if (keys != null && values != null) {
            // Loops over keys.length, so values needs at least as many entries; when either array
            // is null, no extras are added.
            for (int i = 0; i < keys.length; i++) {
                intent.putExtra(keys[i], values[i]);
            }
        }
        context.startActivity(intent);
    }

    public static void setBundle(Context context, Class<?> c, Bundle bundle, String key) {
        Intent intent = new Intent(context, c);
        intent.putExtra(key, bundle);
        context.startActivity(intent);
    }

    /**
     * 回到首页，关闭其上的页面
     */
    public static void backHome(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        // CLEAR_TOP finishes the activities above an existing MainActivity, and SINGLE_TOP reuses
        // that instance instead of creating a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
        activity.finish();
    }
}
