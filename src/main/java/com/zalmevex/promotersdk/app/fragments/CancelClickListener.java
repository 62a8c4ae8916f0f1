/*
 * Cancels the dialog whose button was pressed; the transfer confirmation uses it as its negative
 * button.
 */
package com.zalmevex.promotersdk.app.fragments;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
