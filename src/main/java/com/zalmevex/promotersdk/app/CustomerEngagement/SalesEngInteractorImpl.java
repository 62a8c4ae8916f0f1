/*
 * Implements verify as an empty method, so the listener passed in is never called and number and
 * delay are ignored.
 */
package com.zalmevex.promotersdk.app.CustomerEngagement;

import android.content.Context;

public class SalesEngInteractorImpl implements SalesEngagementInteractor {

    @Override
    public void verify(final Context context, final String number, int delayMillis, final OnVerificationFinishedListener listener) {
        // No verification is performed here.
    }
}
