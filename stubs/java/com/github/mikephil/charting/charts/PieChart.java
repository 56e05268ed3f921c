// Stand-in for MPAndroidChart 3.x PieChart (the library is on JitPack only).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

/**
 * Draws the entries of its PieData as slices clockwise from the top, each in its data set's
 * colour, with a white hole of half the radius in the middle; optionally the values and labels on
 * the slices, the legend under the chart and the description in the lower right corner.
 */
public class PieChart extends View {

    /**
     * The hole is fixed at half the radius and drawn opaque white with nothing around it, whereas
     * MPAndroidChart's PieChart lets the hole radius be set and by default also draws a
     * translucent ring just outside the hole.
     */
    private static final float HOLE_RADIUS_PERCENT = 0.5f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Legend legend = new Legend();
    private final RectF oval = new RectF();
    private Description description = new Description();
    private PieData data;
    private boolean drawEntryLabels = true;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** The hole here is opaque, so slices under it never show either way. */
    public void setDrawSlicesUnderHole(boolean enable) {
    }

    public Legend getLegend() {
        return legend;
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    public PieData getData() {
        return data;
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        paint.setTextAlign(Paint.Align.CENTER);
        if (data == null || data.getYValueSum() <= 0) {
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextSize(dp(12));
            canvas.drawText("No chart data available", width / 2, height / 2, paint);
            return;
        }
        PieDataSet set = data.getDataSet();
        List<PieEntry> entries = set.getEntries();
        float legendHeight = legend.isEnabled() ? dp(20) : 0;
        float radius = Math.min(width, height - legendHeight) / 2 - dp(4);
        float cx = width / 2;
        float cy = (height - legendHeight) / 2;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        float sum = data.getYValueSum();

        float angle = 270;
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < entries.size(); i++) {
            float sweep = entries.get(i).getValue() / sum * 360f;
            paint.setColor(set.getColor(i));
            canvas.drawArc(oval, angle, sweep, true, paint);
            angle += sweep;
        }
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, cy, radius * HOLE_RADIUS_PERCENT, paint);

        boolean drawValues = data.isDrawValuesEnabled() && data.getValueTextSize() > 0;
        if (drawValues || drawEntryLabels) {
            float textRadius = radius * (1 + HOLE_RADIUS_PERCENT) / 2;
            paint.setColor(Color.WHITE);
            paint.setTextSize(dp(drawValues ? data.getValueTextSize() : 10));
            angle = 270;
            for (int i = 0; i < entries.size(); i++) {
                PieEntry entry = entries.get(i);
                float sweep = entry.getValue() / sum * 360f;
                double mid = Math.toRadians(angle + sweep / 2);
                float x = cx + (float) (textRadius * Math.cos(mid));
                float y = cy + (float) (textRadius * Math.sin(mid));
                if (drawValues) {
                    // Values are written with String.valueOf, so 25 shows as "25.0";
                    // MPAndroidChart passes each value through the data's value formatter instead.
                    canvas.drawText(String.valueOf(entry.getValue()), x, y, paint);
                    y += paint.getTextSize();
                }
                if (drawEntryLabels && entry.getLabel() != null) {
                    canvas.drawText(entry.getLabel(), x, y, paint);
                }
                angle += sweep;
            }
        }

        paint.setTextSize(dp(9));
        if (legend.isEnabled()) {
            paint.setTextAlign(Paint.Align.LEFT);
            float x = dp(4);
            float y = height - legendHeight / 2;
            for (int i = 0; i < entries.size(); i++) {
                paint.setColor(set.getColor(i));
                canvas.drawCircle(x + dp(4), y, dp(4), paint);
                paint.setColor(Color.BLACK);
                String label = entries.get(i).getLabel() == null ? "" : entries.get(i).getLabel();
                canvas.drawText(label, x + dp(12), y + paint.getTextSize() / 3, paint);
                x += dp(20) + paint.measureText(label);
            }
        }
        if (description != null && description.getText() != null && !description.getText().isEmpty()) {
            paint.setTextAlign(Paint.Align.RIGHT);
            paint.setColor(Color.BLACK);
            canvas.drawText(description.getText(), width - dp(5), height - dp(5), paint);
        }
    }
}
