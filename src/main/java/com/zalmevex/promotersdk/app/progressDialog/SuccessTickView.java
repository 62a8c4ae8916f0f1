package com.zalmevex.promotersdk.app.progressDialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The green tick drawn in the success frame of {@link AlertDialog}. startTickAnim draws the short
 * stroke first and then the long one.
 */
public class SuccessTickView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float progress = 1f;

    public SuccessTickView(Context context) {
        this(context, null);
    }

    public SuccessTickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFA5DC86);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        paint.setStrokeWidth(Math.max(4f, w / 12f));
        // Short stroke: from the left middle down to the bottom point; long stroke: up to the right.
        float x0 = w * 0.22f, y0 = h * 0.52f;
        float x1 = w * 0.42f, y1 = h * 0.72f;
        float x2 = w * 0.80f, y2 = h * 0.30f;
        float shortPart = Math.min(progress / 0.4f, 1f);
        canvas.drawLine(x0, y0, x0 + (x1 - x0) * shortPart, y0 + (y1 - y0) * shortPart, paint);
        if (progress > 0.4f) {
            float longPart = (progress - 0.4f) / 0.6f;
            canvas.drawLine(x1, y1, x1 + (x2 - x1) * longPart, y1 + (y2 - y1) * longPart, paint);
        }
    }

    public void startTickAnim() {
        progress = 0f;
        final long start = System.currentTimeMillis();
        post(new Runnable() {
            @Override
            public void run() {
                progress = Math.min((System.currentTimeMillis() - start) / 600f, 1f);
                invalidate();
                if (progress < 1f) {
                    postDelayed(this, 16);
                }
            }
        });
    }
}
