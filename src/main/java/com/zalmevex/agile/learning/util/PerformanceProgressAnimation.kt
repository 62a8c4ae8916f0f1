/*
 * Animates a PerformanceProgressView's progressPercentage from zero toward 360 minus the value it
 * held when the animation was built, and requests a layout on every frame.
 */
package com.zalmevex.agile.learning.util

import android.view.animation.Animation
import android.view.animation.Transformation

import com.zalmevex.agile.learning.view.performance.PerformanceProgressView

class PerformanceProgressAnimation (private val performanceProgressView: PerformanceProgressView) : Animation() {

    private var currentProgressPercentage: Float = performanceProgressView.progressPercentage

    public override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        super.applyTransformation(interpolatedTime, t)
        // With a starting value of 90, each frame sets 270 × interpolatedTime, so the progress
        // runs from 0 to 270.
        val progressPercentage = 360 - currentProgressPercentage
        performanceProgressView.progressPercentage = progressPercentage * interpolatedTime
        performanceProgressView.requestLayout()
    }
}
