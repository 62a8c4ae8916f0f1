/*
 * A TextView that sets its typeface from the asset file named by fontAssetName when inflated from
 * XML. It leaves the default typeface when the attribute is absent or the font fails to load. Only
 * the constructors taking an AttributeSet apply the attribute.
 */
package com.zalmevex.agile.learning.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.zalmevex.agile.learning.R

class CustomTextView : AppCompatTextView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        applyAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        applyAttributes(context, attrs)
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomTextView)

        // Iterates only over attributes actually set in XML, so an unset fontAssetName never
        // reaches createFromAsset.
        for (i in 0 until typedArray.indexCount) {
            val attr = typedArray.getIndex(i)
            if (attr == R.styleable.CustomTextView_fontAssetName) try {
                val font = Typeface.createFromAsset(resources.assets, typedArray.getString(attr))
                if (font != null) {
                    typeface = font
                }

            } catch (e: RuntimeException) {

            }

        }
        typedArray.recycle()
    }
}
