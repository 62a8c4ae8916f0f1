/*
 * Wizard progress strip. The host pushes the step count and the current step through setPageCount
 * and setCurrentPage, and each setter only stores its value and redraws. onDraw splits the padded
 * width into that many equal bars along the bottom edge.
 */
package com.zalmevex.promotersdk.wizardpager.wizard.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A strip of equal tabs, one per wizard step: steps before the current one are drawn in the
 * previous-step colour, the current one in the selected colour, later ones in the next-step colour.
 */
public class StepPagerStrip extends View {
    private final Paint mPrevTabPaint = new Paint();
    private final Paint mSelectedTabPaint = new Paint();
    private final Paint mNextTabPaint = new Paint();
    private final float mTabHeight;
    private final float mTabSpacing;
    private int mPageCount;
    private int mCurrentPage;

    public StepPagerStrip(Context context) {
        this(context, null);
    }

    public StepPagerStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Bars are 4dp tall with 2dp gaps, converted to pixels once at construction.
        mTabHeight = 4 * density;
        mTabSpacing = 2 * density;
        mPrevTabPaint.setColor(0xFF8A0000);
        mSelectedTabPaint.setColor(0xFFE40000);
        mNextTabPaint.setColor(0x22000000);
    }

    public void setPageCount(int count) {
        mPageCount = count;
        invalidate();
    }

    public void setCurrentPage(int currentPage) {
        mCurrentPage = currentPage;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mPageCount == 0) {
            return;
        }
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        // The gaps are taken out of the width before it is shared. 300px of content, 2px gaps and
        // 4 steps give (300 - 6) / 4 = 73.5px per bar.
        float tabWidth = (width - mTabSpacing * (mPageCount - 1)) / mPageCount;
        float top = getHeight() - getPaddingBottom() - mTabHeight;
        float left = getPaddingLeft();
        for (int i = 0; i < mPageCount; i++) {
            // The paint is chosen by comparing indexes. A current page below 0 paints every bar as
            // next, and one at or past the count paints every bar as previous.
            Paint paint = i < mCurrentPage ? mPrevTabPaint : (i == mCurrentPage ? mSelectedTabPaint : mNextTabPaint);
            canvas.drawRect(left, top, left + tabWidth, top + mTabHeight, paint);
            left += tabWidth + mTabSpacing;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (mTabHeight + getPaddingTop() + getPaddingBottom());
        // The width takes whatever the parent offers. Only the height is requested: the bar height
        // plus vertical padding.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }
}
