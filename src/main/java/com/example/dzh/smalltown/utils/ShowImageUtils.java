/*
 * Loads an image URL into an ImageView through Glide, showing the same placeholder resource while
 * loading and when the load fails.
 */
package com.example.dzh.smalltown.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 用 Glide 加载网络图片
 */
public class ShowImageUtils {
    public static void showImageView(Context context, int placeholder, String url, ImageView imageView) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }
}
