// Stand-in for the Umeng share library's UMImage: a share thumbnail given by its address.
package com.umeng.socialize.media;

import android.content.Context;

/**
 * 分享用的缩略图, 只保存图片地址.
 */
public class UMImage {
    private final String url;

    public UMImage(Context context, String url) {
        this.url = url;
    }

    public String toUrl() {
        return url;
    }
}
