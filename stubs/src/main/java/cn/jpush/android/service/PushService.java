// Stand-in for the JPush SDK's PushService: a plain service with nothing to bind, since no push connection is kept.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 推送服务占位: 可以被启动, 不提供绑定.
 */
public class PushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
