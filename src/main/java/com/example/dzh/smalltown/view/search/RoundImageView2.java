/*
 * ImageView that clips its drawing to its bounds, with the corners rounded by a fixed radius.
 */
package com.example.dzh.smalltown.view.search;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆角图片：四个角裁成圆角（房源横向列表）
 */
public class RoundImageView2 extends ImageView {
    /**
     * 圆角半径，单位 dp
     */
    private static final float RADIUS_DP = 5;
    private final Path path = new Path();
    private final RectF rect = new RectF();

    public RoundImageView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Converts dp to pixels on each draw, so the radius is 15 pixels at density 3.
        float radius = RADIUS_DP * getResources().getDisplayMetrics().density;
        rect.set(0, 0, getWidth(), getHeight());
        path.reset();
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // save and restore limit the clip to this draw; the reused path and rect keep onDraw from
        // allocating.
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
