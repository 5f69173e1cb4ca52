// Stand-in for the Banner library's ImageLoader: the app subclass loads one banner picture into an ImageView.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Banner 用它把每张图片(地址或资源)显示到对应的 ImageView 上.
 */
public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
