package com.zalmevex.ihelp.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Singleton over the app's shared preference file, named by Constants.PREFERENCES, for reading and
 * writing strings. Writes use apply, so they are saved asynchronously.
 */
public class PreferencesWrapper {


    private String TAG = getClass().getSimpleName();
    private SharedPreferences mPreferences;
    private static PreferencesWrapper mPreferencesWrapper;

    private PreferencesWrapper(Context context) {
        mPreferences = context.getSharedPreferences(Constants.PREFERENCES, 0);
    }


    /*getting the instance of object*/
    public static PreferencesWrapper getInstance(Context context) {
        // The context from the first call is used for the rest of the process; contexts passed
        // later are ignored.
        if (mPreferencesWrapper == null)
            mPreferencesWrapper = new PreferencesWrapper(context);

        return mPreferencesWrapper;
    }

    public void clearAllPreferences(){
        mPreferences.edit().clear().apply();
    }

    public String getString(String key){
        // A missing key returns null.
        return  mPreferences.getString(key,null);
    }

    public void putString(String key, String value){
        mPreferences.edit().putString(key, value).apply();
    }
}
