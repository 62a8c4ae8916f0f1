package com.zalmevex.agile.learning.util

import android.content.DialogInterface
import com.zalmevex.promotersdk.v2.feature.mainControler.MainControler

/**
 * OK of the end-camping dialog: closes it and asks the server to stop the camping session with
 * the given key. action is the dialog's number (4: end camping); screen is the MainControler that
 * showed it.
 */
class DialogClickListener(private val action: Int, private val screen: Any, private val key: String) :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.cancel()
        if (action == 4) (screen as MainControler).requestCampingEnd(key)
    }
}
