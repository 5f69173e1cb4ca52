// Stand-in for the Tencent MTA analytics StatService: counts page time locally and logs it, sends nothing.
package com.tencent.stat;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

/**
 * 页面统计: onResume 记下当前页面和开始时间, onPause 把停留时长写进日志.
 */
public class StatService {
    private static final String TAG = "StatService";

    private static String currentPage;
    private static long resumeTime;

    public static void onResume(Context context) {
        currentPage = context.getClass().getName();
        resumeTime = SystemClock.elapsedRealtime();
    }

    public static void onPause(Context context) {
        String page = context.getClass().getName();
        if (page.equals(currentPage)) {
            Log.d(TAG, page + " 停留 " + (SystemClock.elapsedRealtime() - resumeTime) + " ms");
            currentPage = null;
        }
    }
}
