// Stand-in for com.venusic.handwrite HandWriteView (on JitPack only).
package com.venusic.handwrite.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * A signature pad: each touch stroke is drawn in black into a bitmap the size of the view, with a
 * pen width between the minimum and maximum set, thinner the faster the finger moves.
 */
public class HandWriteView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap bitmap;
    private Canvas bitmapCanvas;
    private float minWidth = 2;
    private float maxWidth = 6;
    private float lastX, lastY, lastWidth;
    private long lastTime;
    private boolean signed;

    public HandWriteView(Context context) {
        this(context, null);
    }

    public HandWriteView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HandWriteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    /** Pen width range in pixels. */
    public void setPaintWidth(int minWidth, int maxWidth) {
        this.minWidth = minWidth;
        this.maxWidth = maxWidth;
    }

    /** Whether anything has been drawn. */
    public boolean isSign() {
        return signed;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w <= 0 || h <= 0) {
            return;
        }
        Bitmap old = bitmap;
        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmapCanvas = new Canvas(bitmap);
        if (old != null) {
            bitmapCanvas.drawBitmap(old, 0, 0, null);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmapCanvas == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                lastWidth = maxWidth;
                lastTime = event.getEventTime();
                paint.setStyle(Paint.Style.FILL);
                bitmapCanvas.drawCircle(x, y, lastWidth / 2, paint);
                paint.setStyle(Paint.Style.STROKE);
                signed = true;
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float distance = (float) Math.hypot(x - lastX, y - lastY);
                long time = Math.max(1, event.getEventTime() - lastTime);
                float speed = distance / time; // px per ms
                float width = Math.max(minWidth, maxWidth - (maxWidth - minWidth) * Math.min(1f, speed / 3f));
                // Ease toward the new width so a stroke does not jump in thickness.
                lastWidth = lastWidth * 0.6f + width * 0.4f;
                paint.setStrokeWidth(lastWidth);
                bitmapCanvas.drawLine(lastX, lastY, x, y, paint);
                lastTime = event.getEventTime();
                break;
            default:
                return true;
        }
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, 0, 0, null);
        }
    }

    /**
     * Writes the signature as a PNG. clearBlank crops it to the strokes plus blank pixels on each
     * side; transparent keeps the background clear instead of white.
     */
    public void save(String path, boolean clearBlank, int blank, boolean transparent) throws IOException {
        if (bitmap == null) {
            throw new IOException("nothing to save: the view has no size");
        }
        Bitmap out = clearBlank ? cropToStrokes(bitmap, blank) : bitmap;
        if (!transparent) {
            Bitmap white = Bitmap.createBitmap(out.getWidth(), out.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(white);
            canvas.drawColor(Color.WHITE);
            canvas.drawBitmap(out, 0, 0, null);
            out = white;
        }
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        try (OutputStream stream = new FileOutputStream(file)) {
            if (!out.compress(Bitmap.CompressFormat.PNG, 100, stream)) {
                throw new IOException("PNG encoding failed");
            }
        }
    }

    private static Bitmap cropToStrokes(Bitmap source, int blank) {
        int w = source.getWidth();
        int h = source.getHeight();
        int[] pixels = new int[w * h];
        source.getPixels(pixels, 0, w, 0, 0, w, h);
        int left = w, top = h, right = -1, bottom = -1;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                if (Color.alpha(pixels[y * w + x]) != 0) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        if (right < 0) {
            return source;
        }
        left = Math.max(0, left - blank);
        top = Math.max(0, top - blank);
        right = Math.min(w - 1, right + blank);
        bottom = Math.min(h - 1, bottom + blank);
        return Bitmap.createBitmap(source, left, top, right - left + 1, bottom - top + 1);
    }
}
