package com.zalmevex.ihelp.util;

import android.app.Application;
import android.content.Context;

/**
 * Keeps the application context in a static field, set in onCreate or setAppContext, for code that
 * has no Context, such as RetrofitManager's constructor.
 */
public class IHelpBaseApplication extends Application {

    private static Context mInstance;

    public static Context getContext() {
        return mInstance;
    }

    public static void setAppContext(Context context) {
        mInstance = context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }


}
