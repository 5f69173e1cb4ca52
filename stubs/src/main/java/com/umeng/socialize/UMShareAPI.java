// Stand-in for the Umeng share library's UMShareAPI: remembers the share in progress until its result or release.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 记住正在进行的分享平台; 分享界面返回 (onActivityResult) 或页面销毁 (release) 时清掉.
 */
public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    private SHARE_MEDIA sharing;

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    void startShare(SHARE_MEDIA platform) {
        sharing = platform;
    }

    /**
     * Unlike Umeng, no share listener is told the result; it is only logged when DEBUG is set.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == ShareAction.REQUEST_CODE && sharing != null) {
            if (Config.DEBUG) {
                Log.d("UMShareAPI", sharing + " 分享返回, resultCode = " + resultCode);
            }
            sharing = null;
        }
    }

    public void release() {
        sharing = null;
    }
}
