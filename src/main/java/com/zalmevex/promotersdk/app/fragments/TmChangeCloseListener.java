/*
 * Cancels the TM change dialog it was built with, closing it without a transfer; it is set on that
 * dialog's close button.
 */
package com.zalmevex.promotersdk.app.fragments;

import android.app.AlertDialog;
import android.view.View;

class TmChangeCloseListener implements View.OnClickListener {
    private final AlertDialog dialog;

    public TmChangeCloseListener(AlertDialog dialog) {
        this.dialog = dialog;
    }


    @Override
    public void onClick(View v) {
        dialog.cancel();
    }
}
