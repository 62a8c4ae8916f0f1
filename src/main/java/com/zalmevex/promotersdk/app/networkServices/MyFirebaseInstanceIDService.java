/*
 * Receives each new Firebase Cloud Messaging token and, when it is not null, stores it through
 * PreferenceManager, where the login request builder later reads it.
 */
package com.zalmevex.promotersdk.app.networkServices;

import com.zalmevex.promotersdk.app.commonutils.PreferenceManager;
import com.google.firebase.messaging.FirebaseMessagingService;

public class MyFirebaseInstanceIDService extends FirebaseMessagingService {

    @Override
    public void onNewToken(String newToken) {
        super.onNewToken(newToken);
        if (newToken!=null){
            PreferenceManager.putFcmId(getApplicationContext(),newToken);
        }
    }
}
