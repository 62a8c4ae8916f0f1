package com.zalmevex.agile.learning.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

/**
 * The learning screens' action button (for example "get OTP"), declared in their layouts.
 */
class ButtonWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatButton(context, attrs)
