/*
 * Shows the SDK's dialogs, using its own AlertDialog class for typed messages and the platform
 * AlertDialog for two-button questions. Both show overloads end in the five-argument one, where
 * the listener decides whether the dialog can be dismissed. showTokenExp supplies a listener that
 * ends the session, and showAlert always builds a dialog that cannot be cancelled.
 */
package com.zalmevex.promotersdk.app.commonutils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.zalmevex.promotersdk.app.progressDialog.AlertDialog;

/**
 * The SDK's standard dialogs: a message of a given AlertDialog type, the token-expired message
 * that ends the session, and a two-button question.
 */
public class CustomAlertDialog {

    public static final String NEGITIVBUTTONTEXT = "Cancel";

    public static void show(Context context, String title, String message, int type) {
        // Passes no listener, so no confirm listener is set and the dialog stays cancellable.
        show(context, title, message, type, null);
    }

    public static void show(Context context, String title, String message, int type, AlertDialog.OnSweetClickListener listener) {
        // With no context, nothing is shown and no error is raised.
        if (context == null) {
            return;
        }
        AlertDialog dialog = new AlertDialog(context, type).setTitleText(title).setContentText(message);
        if (listener != null) {
            dialog.setConfirmClickListener(listener);
        }
        // A dialog with a listener cannot be dismissed by back or an outside touch, so the user
        // has to go through the listener. One without a listener stays cancellable.
        dialog.setCancelable(listener == null);
        dialog.show();
    }

    /** The session is over: the dialog cannot be dismissed and its OK opens the login screen. */
    public static void showTokenExp(final Context context, String title, String message, int type) {
        show(context, title, message, type, new AlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(AlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
                // Opening the login screen needs an Activity. From any other context, the session
                // is ended through navigateToLogout.
                if (context instanceof Activity) {
                    CommonUtility.navigateToLoginScreen((Activity) context);
                } else {
                    CommonUtility.navigateToLogout();
                }
            }
        });
    }

    public static void showAlert(Context context, String title, String message, String positiveText,
                                 DialogInterface.OnClickListener positive, DialogInterface.OnClickListener negative) {
        // Uses the platform dialog, not the SDK's AlertDialog. The negative button always reads
        // NEGITIVBUTTONTEXT, and a null listener leaves a button that just dismisses.
        new android.app.AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(positiveText, positive)
                .setNegativeButton(NEGITIVBUTTONTEXT, negative)
                .show();
    }
}
