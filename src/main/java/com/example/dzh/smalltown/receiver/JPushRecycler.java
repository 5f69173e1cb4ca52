/*
 * Handles broadcasts from the JPush SDK by matching each action string in one if/else chain. Most
 * actions are only logged; custom messages are also passed to processCustomMessage. Only the
 * notification-opened action changes the UI: it parses the EXTRA JSON into a JPushBean with Gson
 * and opens MainActivity. When the type is 0 it also opens My_LookAboutActivity. Every branch
 * reads its values from the same extras bundle that was logged on entry.
 */
package com.example.dzh.smalltown.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.service.PushService;

import com.example.dzh.smalltown.entity.push.JPushBean;
import com.example.dzh.smalltown.main.MainActivity;
import com.example.dzh.smalltown.ui.activity.seehouse.My_LookAboutActivity;
import com.google.gson.Gson;

/**
 * 极光推送
 **/

public class JPushRecycler extends BroadcastReceiver {
    private static final String TAG = "JPush";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Runs on every broadcast, whatever its action, so PushService is started before any
        // extras are read or dispatched.
        Intent pushintent = new Intent(context, PushService.class);
        context.startService(pushintent);
        Bundle bundle = intent.getExtras();
        // printBundle returns bundle.toString(), so the whole extras map is written to the debug
        // log.
        Log.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

        // Actions are compared as literal strings with the constant on the left, so a null action
        // matches no branch and ends in the unhandled log.
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
            processCustomMessage(context, bundle);

        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");
            // getInt returns 0 when the notification id extra is absent.
            int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
            Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
            String msg = bundle.getString("cn.jpush.android.ALERT");
            Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的内容: " + msg);
            String extra = bundle.getString("cn.jpush.android.EXTRA");
            Log.d(TAG, "[MyReceiver] 接收到推送下来的附加的内容: " + extra);
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 用户点击打开了通知");
            String extra = bundle.getString("cn.jpush.android.EXTRA");
            Gson gson = new Gson();
            JPushBean jPushBean = gson.fromJson(extra, JPushBean.class);
            // A notification sent without extra data has no type and opens MainActivity alone.
            int type = jPushBean == null ? -1 : jPushBean.getType();
            // MainActivity is opened for every opened notification, whatever its type. NEW_TASK is
            // required because a receiver's Context is not an Activity.
            Intent i=new Intent(context, MainActivity.class);
            // 从广播中启动界面需要新任务栈
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
            // Only type 0 adds My_LookAboutActivity. It is started after MainActivity so that it
            // opens on top of it. The -1 set for a missing bean never matches.
            if(0==type){
                Intent intent1 = new Intent(context, My_LookAboutActivity.class);
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent1);
            }

        } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

        } else if("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
            // Defaults to false when the connection extra is absent.
            boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
            Log.w(TAG, "[MyReceiver]" + intent.getAction() +" connected state change to "+connected);
        } else {
            Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        String bundleString = bundle.toString();
        return bundleString;
    }

    private void processCustomMessage(Context context, Bundle bundle) {
    }
}
