/*
 * Paints a fixed-size pill with a white page label over a translucent black fill; the banner
 * library supplies the page count and current page through config on each draw, and onDraw turns
 * them into the numbers shown.
 */
package com.brirelia.fangwa.utils.banner.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;

import com.youth.banner.indicator.BaseIndicator;

/**
 * A "2/5" page counter for the detail banners. With VR the first page is the VR entry and not a
 * photo: it is left out of the count, and nothing is drawn while it shows.
 */
public class NumIndicator extends BaseIndicator {
    private final boolean vr;
    private final int width;
    private final int height;
    private final RectF rect = new RectF();

    public NumIndicator(Context context, boolean vr) {
        super(context);
        this.vr = vr;
        width = dp(context, 40);
        height = dp(context, 20);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11,
                context.getResources().getDisplayMetrics()));
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    private static int dp(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The fixed 40×20 dp size replaces whatever the parent's measure specs asked for.
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = config.getIndicatorSize();
        int position = config.getCurrentPosition();
        if (vr) {
            // With VR the raw zero-based position already equals the photo number: of 5 pages,
            // position 3 shows "3/4". Without VR, position 0 of 5 shows "1/5".
            count--;
            if (position == 0) {
                return;
            }
        } else {
            position++;
        }
        // An empty banner, or a VR banner with no photos, draws nothing.
        if (count <= 0) {
            return;
        }
        mPaint.setColor(0x66000000);
        rect.set(0, 0, width, height);
        canvas.drawRoundRect(rect, height / 2f, height / 2f, mPaint);
        mPaint.setColor(Color.WHITE);
        // ascent is negative, so this puts the baseline where the glyphs sit centered vertically
        // in the pill.
        float baseline = height / 2f - (mPaint.descent() + mPaint.ascent()) / 2f;
        canvas.drawText(position + "/" + count, width / 2f, baseline, mPaint);
    }
}
