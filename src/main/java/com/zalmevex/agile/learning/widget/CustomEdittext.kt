/*
 * An AppCompatEditText that, when inflated from XML, sets its typeface from a font file in the app
 * assets named by the fontAssetName attribute of the CustomTextView styleable. Only the two
 * constructors that take an AttributeSet call applyAttributes, so instances built from code with
 * just a context keep the default typeface.
 */
package com.zalmevex.agile.learning.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatEditText

import com.zalmevex.agile.learning.R

class CustomEdittext : AppCompatEditText {

    constructor(context: Context) : super(context) {}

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
        // Reads the same styleable as CustomTextView, so both widgets accept one shared
        // fontAssetName attribute.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomTextView)
        for (i in 0 until typedArray.indexCount) {
            val attr = typedArray.getIndex(i)
            if (attr == R.styleable.CustomTextView_fontAssetName) {
                // If the asset is missing or unreadable, createFromAsset throws a
                // RuntimeException, which is caught, and the view keeps its current typeface.
                try {
                    val font = Typeface.createFromAsset(
                        getResources().getAssets(),
                        typedArray.getString(attr)
                    )
                    if (font != null) {
                        typeface = font
                    }
                } catch (e: RuntimeException) {

                }

            }
        }
        // Recycled after the loop because a TypedArray can't be used again once recycled.
        typedArray.recycle()
    }
}
