// Stand-in for the Banner library's Banner: a FrameLayout showing its images one at a time, turning every delay.
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图: 每张图片一个 ImageView, 由 ImageLoader 加载, 每隔 delayTime 毫秒切到下一张, 最后一张之后回到第一张.
 * 圆点指示器样式时在底部画一排圆点, 当前页为白色.
 */
public class Banner extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<ImageView> imageViews = new ArrayList<>();
    private final List<View> dots = new ArrayList<>();
    private ImageLoader imageLoader;
    private List<?> images = new ArrayList<>();
    private int bannerStyle;
    private int indicatorGravity;
    private int delayTime = 2000;
    private int current;

    private final Runnable turnTask = new Runnable() {
        @Override
        public void run() {
            show((current + 1) % imageViews.size());
            handler.postDelayed(this, delayTime);
        }
    };

    public Banner(Context context) {
        super(context);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setImages(List<?> images) {
        this.images = images;
        return this;
    }

    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    public Banner setIndicatorGravity(int indicatorGravity) {
        this.indicatorGravity = indicatorGravity;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    /**
     * 按当前设置重新建立图片和指示器, 显示第一张; 多于一张时开始轮播.
     */
    public Banner start() {
        handler.removeCallbacks(turnTask);
        removeAllViews();
        imageViews.clear();
        dots.clear();
        for (Object path : images) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            imageLoader.displayImage(getContext(), path, imageView);
            imageViews.add(imageView);
        }
        // Only the circle style draws an indicator here. The Banner library also draws number and
        // title indicators.
        if (bannerStyle == BannerConfig.CIRCLE_INDICATOR && imageViews.size() > 1) {
            addIndicator();
        }
        if (!imageViews.isEmpty()) {
            show(0);
        }
        if (imageViews.size() > 1) {
            handler.postDelayed(turnTask, delayTime);
        }
        return this;
    }

    private void addIndicator() {
        float density = getResources().getDisplayMetrics().density;
        int size = (int) (6 * density);
        int margin = (int) (4 * density);
        LinearLayout indicator = new LinearLayout(getContext());
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < imageViews.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(size, size);
            dotParams.setMargins(margin, margin, margin, margin);
            indicator.addView(dot, dotParams);
            dots.add(dot);
        }
        // Any gravity other than RIGHT centres the dots, so the library's LEFT constant has no
        // effect here.
        int horizontal = indicatorGravity == BannerConfig.RIGHT ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL;
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | horizontal);
        params.setMargins(margin * 2, margin * 2, margin * 2, margin * 2);
        addView(indicator, params);
    }

    /**
     * Pages change by showing one ImageView and hiding the rest, not by paging a ViewPager as the
     * Banner library does. There is no slide animation, and the user cannot swipe.
     */
    private void show(int position) {
        current = position;
        for (int i = 0; i < imageViews.size(); i++) {
            imageViews.get(i).setVisibility(i == position ? VISIBLE : INVISIBLE);
        }
        for (int i = 0; i < dots.size(); i++) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(i == position ? Color.WHITE : 0x88FFFFFF);
            dots.get(i).setBackground(circle);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(turnTask);
    }
}
