/*
 * Cancels the view-accounts dialog it was built with; that dialog is not cancelable, so its close
 * button is the way to dismiss it.
 */
package com.zalmevex.promotersdk.app.fragments;

import android.app.AlertDialog;
import android.view.View;

class ViewAccountsCloseListener implements View.OnClickListener {
    private final AlertDialog dialog;

    public ViewAccountsCloseListener(AlertDialog dialog) {
        this.dialog = dialog;
    }


    @Override
    public void onClick(View v) {
        dialog.cancel();
    }
}
