/* Stand-in for MPAndroidChart (a chart renderer that is not served here): only what the pages call. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

/**
 * Keeps the LineData that it is given and draws its line across the view's width, between the
 * left y axis minimum (bottom) and maximum (top).
 */
public class LineChart extends View {
    private final Description description = new Description();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public Description getDescription() {
        return description;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public LineData getData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
    }

    /**
     * Only redraws at once, unlike MPAndroidChart, which animates the line in over durationMillis.
     */
    public void animateY(int durationMillis, Easing easing) {
        invalidate();
    }

    /**
     * Ignores its argument here, as do the next five setters, unlike MPAndroidChart.
     */
    public void setTouchEnabled(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setNoDataTextColor(int color) {
    }

    /**
     * Draws only the data line, without the axes, labels, fill or no-data text that MPAndroidChart
     * draws.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null || data.getDataSet().getEntries().isEmpty()) {
            return;
        }
        LineDataSet set = data.getDataSet();
        List<Entry> entries = set.getEntries();
        float lastX = Math.max(1, entries.get(entries.size() - 1).getX());
        float min = axisLeft.getAxisMinimum();
        float range = Math.max(1, axisLeft.getAxisMaximum() - min);
        Path path = new Path();
        for (int i = 0; i < entries.size(); i++) {
            float x = entries.get(i).getX() / lastX * getWidth();
            float y = getHeight() * (1 - (entries.get(i).getY() - min) / range);
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        paint.setColor(set.color);
        paint.setStrokeWidth(set.lineWidth * getResources().getDisplayMetrics().density);
        canvas.drawPath(path, paint);
    }
}
