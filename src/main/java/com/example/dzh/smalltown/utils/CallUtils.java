/*
 * Starts a phone call to the given number. If CALL_PHONE is already granted, it fires ACTION_CALL
 * on a tel: URI at once; otherwise it only asks for the permission, and the answer reaches the
 * activity's onRequestPermissionsResult with request code 1.
 */
package com.example.dzh.smalltown.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * 拨打电话：已有 CALL_PHONE 权限时直接拨号，没有时先申请权限
 */
public class CallUtils {
    /**
     * 权限申请的请求码
     */
    private static final int REQUEST_CALL_PHONE = 1;

    public static void requestPermission(String phone, Activity activity) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
            activity.startActivity(intent);
        } else {
            // 用户允许后再点一次拨打即可拨号
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL_PHONE);
        }
    }
}
