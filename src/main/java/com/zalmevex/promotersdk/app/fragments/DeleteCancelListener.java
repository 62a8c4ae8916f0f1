/*
 * Close-button listener for the delete confirmation dialog: cancels the dialog it was built with,
 * without sending any delete request.
 */
package com.zalmevex.promotersdk.app.fragments;

import android.app.AlertDialog;
import android.view.View;

class DeleteCancelListener implements View.OnClickListener {
    private final AlertDialog dialog;

    public DeleteCancelListener(AlertDialog dialog) {
        this.dialog = dialog;
    }


    @Override
    public void onClick(View v) {
        dialog.cancel();
    }
}
