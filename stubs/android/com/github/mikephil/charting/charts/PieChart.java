// Stand-in for MPAndroidChart's PieChart (com.github.PhilJay:MPAndroidChart, not served by Maven): a
// ring of slices drawn as arcs on a Canvas, a hole with centre text, value labels inside or outside
// the slices, a legend row and a description. Only the members the learning SDK calls.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Differs from MPAndroidChart's PieChart in several ways: slices, a centre hole and value labels
 * are drawn straight from the data with no touch handling. Entry labels are never drawn inside the
 * slices, though the library draws them by default. No translucent ring is drawn around the hole,
 * though the library draws one by default.
 */
public class PieChart extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private PieData data;
    private boolean usePercentValues, rotationEnabled = true;
    private float holeRadius = 50f, phase = 1f;
    private float[] extraOffsets = new float[4];
    private int holeColor = 0xffffffff;
    private CharSequence centerText = "";

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setTextSize(12f * getResources().getDisplayMetrics().scaledDensity);
    }

    public PieData getData() { return data; }
    public void setData(PieData data) { this.data = data; invalidate(); }
    public Description getDescription() { return description; }
    public Legend getLegend() { return legend; }
    public boolean isUsePercentValues() { return usePercentValues; }
    public void setUsePercentValues(boolean enabled) { usePercentValues = enabled; }
    public boolean isRotationEnabled() { return rotationEnabled; }
    /**
     * The flag is only stored; this view never rotates on touch, unlike the library, where
     * rotation by dragging is on by default.
     */
    public void setRotationEnabled(boolean enabled) { rotationEnabled = enabled; }
    public float getHoleRadius() { return holeRadius; }
    public void setHoleRadius(float percent) { holeRadius = percent; }
    public void setHoleColor(int color) { holeColor = color; }
    public void setCenterTextColor(int color) { centerPaint.setColor(color); }
    public void setCenterTextTypeface(Typeface typeface) { centerPaint.setTypeface(typeface); }
    public void setCenterText(CharSequence text) { centerText = text == null ? "" : text; }
    public CharSequence getCenterText() { return centerText; }

    public void setCenterTextSize(float sp) {
        centerPaint.setTextSize(sp * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets = new float[]{left, top, right, bottom};
    }

    /** Sweeps the slices in from 0 to their full angle. */
    public void animateXY(int durationX, int durationY) {
        // One phase drives the sweep, for as long as the longer of the two durations; the library
        // animates its X and Y phases separately, each for its own duration.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(Math.max(durationX, durationY));
        animator.addUpdateListener(a -> { phase = (float) a.getAnimatedValue(); invalidate(); });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) return;
        float density = getResources().getDisplayMetrics().density;
        PieDataSet set = data.getDataSet();
        boolean outside = set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        float left = extraOffsets[0] * density, top = extraOffsets[1] * density;
        float width = getWidth() - left - extraOffsets[2] * density, height = getHeight() - top - extraOffsets[3] * density;
        viewPortHandler.getContentRect().set(left, top, left + width, top + height);
        float radius = Math.min(width, height) / 2f * (outside ? 0.8f : 1f);
        float cx = left + width / 2f, cy = top + height / 2f;
        RectF box = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        float sum = data.getYValueSum(), angle = 270f;
        paint.setTextSize(data.getValueTextSize() * getResources().getDisplayMetrics().scaledDensity);
        if (set.getValueTypeface() != null) paint.setTypeface(set.getValueTypeface());
        for (int i = 0; i < set.getEntries().size() && sum > 0; i++) {
            PieEntry entry = set.getEntries().get(i);
            float sweep = entry.getY() / sum * 360f * phase;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(data.colorOf(i, false));
            // The slice space is subtracted here as degrees of arc; the library takes it in dp.
            canvas.drawArc(box, angle + set.getSliceSpace() / 2f, Math.max(0f, sweep - set.getSliceSpace()), true, paint);
            // value label at the middle of the slice: on a short leader line outside, or inside
            double middle = Math.toRadians(angle + sweep / 2f);
            float r1 = outside ? radius * (1f + set.getValueLinePart1Length()) : radius * (1f + holeRadius / 100f) / 2f;
            float lx = cx + (float) Math.cos(middle) * r1, ly = cy + (float) Math.sin(middle) * r1;
            if (outside) {
                paint.setColor(set.getValueLineColor());
                paint.setStrokeWidth(density);
                canvas.drawLine(cx + (float) Math.cos(middle) * radius, cy + (float) Math.sin(middle) * radius, lx, ly, paint);
                float lx2 = lx + (Math.cos(middle) >= 0 ? 1 : -1) * radius * set.getValueLinePart2Length();
                canvas.drawLine(lx, ly, lx2, ly, paint);
                lx = lx2;
            }
            float shown = usePercentValues ? entry.getY() / sum * 100f : entry.getY();
            paint.setColor(data.colorOf(i, true));
            paint.setTextAlign(!outside ? Paint.Align.CENTER : Math.cos(middle) >= 0 ? Paint.Align.LEFT : Paint.Align.RIGHT);
            canvas.drawText(data.getValueFormatter().getFormattedValue(shown, entry, 0, viewPortHandler), lx, ly, paint);
            angle += sweep;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(holeColor);
        canvas.drawCircle(cx, cy, radius * holeRadius / 100f, paint);
        canvas.drawText(centerText.toString(), cx, cy - (centerPaint.descent() + centerPaint.ascent()) / 2f, centerPaint);
        if (description.isEnabled() && !description.getText().isEmpty()) {
            paint.setColor(0xff000000);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), getWidth() - 5 * density, getHeight() - 5 * density, paint);
        }
        if (legend.isEnabled()) {
            float x = left, y = getHeight() - 5 * density, size = paint.getTextSize();
            paint.setTextAlign(Paint.Align.LEFT);
            for (int i = 0; i < set.getEntries().size(); i++) {
                paint.setColor(data.colorOf(i, false));
                canvas.drawRect(x, y - size, x + size, y, paint);
                paint.setColor(0xff000000);
                String label = set.getEntries().get(i).getLabel() == null ? "" : set.getEntries().get(i).getLabel();
                canvas.drawText(label, x + size * 1.5f, y, paint);
                x += size * 2.5f + paint.measureText(label);
            }
        }
    }
}
