/*
 * Scales and fades each ViewPager page by its position, where 0 is the centred page and -1 and 1
 * are one page width to either side.
 */
package com.zalmevex.agile.learning.util

import android.view.View
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs
import kotlin.math.max

/**
 * Carousel page animation: pages shrink and fade as they move away from the centre.
 */
class ZoomOutPageTransformer : ViewPager.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        val pageWidth = page.width
        val pageHeight = page.height
        when {
            // Pages more than one width away are invisible.
            position < -1 || position > 1 -> page.alpha = 0f
            else -> {
                // For example, at position 0.1 the scale is 0.9 and the alpha is 0.5 + (0.05 /
                // 0.15) × 0.5 ≈ 0.67; from about 0.15 outward the scale stays at 0.85 and the
                // alpha at 0.5.
                val scaleFactor = max(MIN_SCALE, 1 - abs(position))
                val vertMargin = pageHeight * (1 - scaleFactor) / 2
                val horzMargin = pageWidth * (1 - scaleFactor) / 2
                // Pulls the shrunk page back toward the centre, closing part of the gap that
                // scaling leaves.
                page.translationX = if (position < 0) horzMargin - vertMargin / 2 else -horzMargin + vertMargin / 2
                page.scaleX = scaleFactor
                page.scaleY = scaleFactor
                page.alpha = MIN_ALPHA + (scaleFactor - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA)
            }
        }
    }

    companion object {
        private const val MIN_SCALE = 0.85f
        private const val MIN_ALPHA = 0.5f
    }
}
