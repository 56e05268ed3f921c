/*
 * Clips the whole view to a rounded rectangle of the current size, with a corner radius that can
 * be changed at runtime.
 */
package com.brirelia.fangwa.ui.commom.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView drawn with rounded corners; background and image are both clipped.
 */
public class RoundImageView extends AppCompatImageView {

    private float radius;
    private final Path path = new Path();
    private final RectF rect = new RectF();

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The default radius is 4 dp converted to pixels. For example, at density 2.0 it is 8 px.
        radius = 4 * getResources().getDisplayMetrics().density;
    }

    /**
     * 设置矩形（不为正方形）的弧度: the corner radius in pixels.
     */
    public void setRectAdius(float radius) {
        this.radius = radius;
        invalidate();
    }

    /**
     * Overriding draw rather than onDraw puts the background inside the clip as well.
     */
    @Override
    public void draw(Canvas canvas) {
        // The rectangle and path are rebuilt each frame, so a change in size is followed without
        // extra code.
        rect.set(0, 0, getWidth(), getHeight());
        path.reset();
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // restoreToCount removes the clip after drawing, so it does not affect later drawing on
        // the same canvas.
        int save = canvas.save();
        canvas.clipPath(path);
        super.draw(canvas);
        canvas.restoreToCount(save);
    }
}
