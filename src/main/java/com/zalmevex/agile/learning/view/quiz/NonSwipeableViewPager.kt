/*
 * Keeps a ViewPager from reacting to touch, so pages change only from code, such as a
 * setCurrentItem call.
 */
package com.zalmevex.agile.learning.view.quiz

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class NonSwipeableViewPager : ViewPager {

    constructor(context: Context): super(context)
    constructor(context: Context, attrs: AttributeSet?): super(context, attrs)
    /**
     * Returning false from both touch hooks means swipes are never intercepted or consumed here.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return false
    }
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return false
    }
}
