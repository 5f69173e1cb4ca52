// Stand-in for the Umeng share library's ShareAction: hands the content to Android's own share sheet.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * 分享构建器. share() 用 Intent.ACTION_SEND (text/plain) 发出: 网页时 EXTRA_SUBJECT 为标题,
 * EXTRA_TEXT 为描述加换行加链接; 纯文本时 EXTRA_TEXT 为该文本. 外面包一层 Intent.createChooser,
 * 由 activity 以 REQUEST_CODE 启动, 结果经 UMShareAPI.onActivityResult 回来.
 */
public class ShareAction {
    static final int REQUEST_CODE = 10103;

    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMWeb web;
    private String text;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public void share() {
        // The platform only reaches the log and UMShareAPI. Umeng opens that platform's own
        // client, but here the user picks any app in the chooser, and the thumbnail is never sent.
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        if (web != null) {
            send.putExtra(Intent.EXTRA_SUBJECT, web.getTitle());
            send.putExtra(Intent.EXTRA_TEXT, web.getDescription() + "\n" + web.toUrl());
        } else {
            send.putExtra(Intent.EXTRA_TEXT, text);
        }
        if (Config.DEBUG) {
            Log.d("ShareAction", platform + ": " + send.getStringExtra(Intent.EXTRA_SUBJECT) + " / "
                    + send.getStringExtra(Intent.EXTRA_TEXT)
                    + (web != null && web.getThumbImage() != null ? " / " + web.getThumbImage().toUrl() : ""));
        }
        UMShareAPI.get(activity).startShare(platform);
        activity.startActivityForResult(Intent.createChooser(send, "分享"), REQUEST_CODE);
    }
}
