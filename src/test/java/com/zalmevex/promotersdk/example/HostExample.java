package com.zalmevex.promotersdk.example;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.squareup.picasso.PicassoProvider;
import com.zalmevex.promotersdk.sdk.PromoterInitCallback;
import com.zalmevex.promotersdk.sdk.PromoterSdk;
import com.zalmevex.promotersdk.v2.feature.splash.SplashActivity;

import java.util.HashMap;

/**
 * The host's part, and no more: its Application starts the manifest's Picasso provider as Android
 * would and initialises the SDK through the facade, it opens the SDK (the splash), and it starts the
 * SDK sign-in of its user (LoginActivity with the sdk_* extras) with the token it holds.
 */
public class HostExample extends Application {
    /** The host's callback of the SDK's start: a failure stops the host. */
    public static final PromoterInitCallback CALLBACK = new PromoterInitCallback() {
        @Override
        public void onInitialiseSuccess() {
        }

        @Override
        public void onInitialiseFailure(Exception errorResponse) {
            throw new IllegalStateException("the SDK did not initialise", errorResponse);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // Android starts the content providers of the manifest before the Application's onCreate, among them Picasso's,
        // which keeps the context Picasso.get() builds on; Robolectric starts none, so the host does it here
        try {
            new PicassoProvider().attachInfo(this, getPackageManager().getProviderInfo(new ComponentName(this, PicassoProvider.class), 0));
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException("the manifest declares no PicassoProvider", e);
        }
        HashMap<String, String> initData = new HashMap<>();
        initData.put("SDK_MSISDN_KEY", "9990001001");
        initData.put("SDK_AW_VERSION", "1.0");
        PromoterSdk.initialise(this, initData, CALLBACK);
    }

    /** What the host starts to open the SDK. */
    public static Intent openSdk(Context context) {
        return new Intent(context, SplashActivity.class);
    }

    /** The host's sign-in of its user: the SDK opens its login with the sdk_* extras. */
    public static void signIn(Context context, String mobileNumber) {
        PromoterSdk.startPromoterApp(context, mobileNumber, "host-firebase-token", "AW", "1.0",
                () -> "host-sdk-token-" + mobileNumber, CALLBACK);
    }
}
