package com.zalmevex.ihelp;

import android.app.Activity;
import android.content.Intent;

import com.zalmevex.ihelp.activity.GenieActivity;
import com.zalmevex.ihelp.dao.UserData;
import com.zalmevex.ihelp.delegates.SdkInitializeCallback;
import com.zalmevex.ihelp.retrofit.RetrofitManager;
import com.zalmevex.ihelp.util.Constants;
import com.zalmevex.ihelp.util.IHelpBaseApplication;
import com.zalmevex.ihelp.util.PreferencesWrapper;

/**
 * Entry point of the contact-us SDK: stores the caller's user data, picks the server and opens the
 * complaint form. The raised complaint's reply (or a transport error) goes back to callbackSdk.
 */
public class IHelpSdk {

    public static SdkInitializeCallback callbackSdk;

    public static void initialize(Activity activity, UserData userData, SdkInitializeCallback callback) {
        callbackSdk = callback;
        IHelpBaseApplication.setAppContext(activity.getApplicationContext());
        Constants.isDebug = userData.isDebug();
        Constants.BASE_URL = userData.isDebug() ? Constants.STAGE_URL : Constants.LIVE_URL;

        PreferencesWrapper preferences = PreferencesWrapper.getInstance(activity);
        preferences.putString(Constants.TOKEN, userData.getToken());
        preferences.putString(Constants.APP_ID, userData.getAppId());
        preferences.putString(Constants.APP_VERSION, userData.getAppVersion());
        preferences.putString(Constants.APPLICATION, userData.getApplication());
        preferences.putString(Constants.USER_AGENT, userData.getUserAgent());
        preferences.putString(Constants.USER_IDENTIFIER, userData.getUserIdentifier());
        preferences.putString(Constants.DEVICE_ID, userData.getDeviceId());
        preferences.putString(Constants.USER_NAME, userData.getUserName());
        preferences.putString(Constants.USER_MOBILE, userData.getUserMobile());
        preferences.putString(Constants.CLIENT_ID, userData.getClientId());
        preferences.putString(Constants.CLIENT_SECRET, userData.getClientSecret());

        activity.startActivity(new Intent(activity, GenieActivity.class));
    }

    /*forgets the last user's data, callback and client, so the next initialize starts afresh*/
    public static void resetSdk() {
        callbackSdk = null;
        RetrofitManager.retrofitManager = null;
        if (IHelpBaseApplication.getContext() != null) {
            PreferencesWrapper.getInstance(IHelpBaseApplication.getContext()).clearAllPreferences();
        }
    }
}
