/*
 * Declares verification of an input string with a numeric id; a listener receives the input and id
 * strings on success or a message on error.
 */
package com.zalmevex.promotersdk.app.CustomerEngagement;

import android.content.Context;

public interface SalesEngagementInteractor {
    void verify(Context mContext, String input, int id, OnVerificationFinishedListener onVerificationFinishedListener);


    interface OnVerificationFinishedListener {

        void setOnSuccess(String input, String id);

        void setOnError(String s);
    }
}
