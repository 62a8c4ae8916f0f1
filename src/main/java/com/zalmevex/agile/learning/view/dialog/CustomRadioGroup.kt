/*
 * Declares a RadioGroup subclass that adds nothing beyond taking a nullable context.
 */
package com.zalmevex.agile.learning.view.dialog

import android.content.Context
import android.widget.RadioGroup

class CustomRadioGroup(context: Context?) : RadioGroup(context)
