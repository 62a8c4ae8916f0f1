// Stand-in for ExoPlayer 2.x's DefaultTimeBar (not served by Maven): a bar drawn on a Canvas, the
// played part filled, a scrubber at the position; dragging it reports scrub start/move/stop.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Draws only the played part and a scrubber, with fixed colours. The library's bar also shows the
 * buffered position and ad markers, takes its colours from layout attributes and can be scrubbed
 * with keys.
 */
public class DefaultTimeBar extends View implements TimeBar {
    private final List<OnScrubListener> listeners = new CopyOnWriteArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private long position, duration;
    private boolean scrubbing;

    /**
     * Layout attributes reach only the View superclass; none of the library's styling attributes
     * are read.
     */
    public DefaultTimeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinimumHeight((int) (26 * getResources().getDisplayMetrics().density));
    }

    @Override
    public void addListener(OnScrubListener listener) {
        listeners.add(listener);
    }

    @Override
    public void setPosition(long position) {
        this.position = position;
        invalidate();
    }

    @Override
    public void setDuration(long duration) {
        this.duration = duration;
        invalidate();
    }

    private long positionAt(float x) {
        float width = Math.max(1, getWidth() - getPaddingLeft() - getPaddingRight());
        return (long) (Math.max(0f, Math.min(1f, (x - getPaddingLeft()) / width)) * duration);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || duration <= 0) return false;
        long at = positionAt(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scrubbing = true;
                setPosition(at);
                for (OnScrubListener l : listeners) l.onScrubStart(this, at);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!scrubbing) return false;
                setPosition(at);
                for (OnScrubListener l : listeners) l.onScrubMove(this, at);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!scrubbing) return false;
                scrubbing = false;
                boolean canceled = event.getActionMasked() == MotionEvent.ACTION_CANCEL;
                for (OnScrubListener l : listeners) l.onScrubStop(this, position, canceled);
                return true;
        }
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        float left = getPaddingLeft(), right = getWidth() - getPaddingRight(), y = getHeight() / 2f;
        float played = duration <= 0 ? left : left + (right - left) * Math.min(1f, position / (float) duration);
        paint.setColor(0x33ffffff);
        canvas.drawRect(left, y - 2 * density, right, y + 2 * density, paint);
        paint.setColor(isEnabled() ? 0xffffffff : 0x80ffffff);
        canvas.drawRect(left, y - 2 * density, played, y + 2 * density, paint);
        canvas.drawCircle(played, y, 6 * density, paint);
    }
}
