package com.zalmevex.promotersdk.v2.util

import android.text.Editable
import android.text.TextWatcher

/**
 * TextChangeListener Class
 * This class implements TextWatcher to handle the text changed of EditText
 *
 */

abstract class TextChangeListener : TextWatcher {

    /**
     * This method is used to listen the state of changing text
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Runs on every edit, before afterTextChanged. The text and ranges are dropped, so
        // subclasses must read the field themselves.
        onTextChanged()
    }

    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    /**
     * this method must be implemented and it executes the logic on changing text
     * */
    abstract fun onTextChanged()
}
