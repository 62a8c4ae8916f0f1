package com.zalmevex.promotersdk.app.location_tracking;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.google.gson.Gson;
import com.zalmevex.promotersdk.app.commonutils.CommonUtility;
import com.zalmevex.promotersdk.app.commonutils.LogUtils;
import com.zalmevex.promotersdk.app.commonutils.PreferenceManager;
import com.zalmevex.promotersdk.app.promoterTracking.FusedLocationService;

import java.io.InputStream;
import java.util.Locale;

/**
 * Location-tracking entry points: who is tracked, stopping the capture service, syncing the
 * offline log, and the troubleshooting sheet for devices that kill background work.
 */
public class TrackUtils {

    private static final String TAG = "TrackUtils";

    /** A signed-in user whose tracking the server has not switched off. */
    public static boolean isAuthrisedUser(Context context) {
        return PreferenceManager.isUserLoggedIn(context) && !PreferenceManager.isTrackingTimeOverBlock(context);
    }

    public static void stopLocationCaptureService(Context context) {
        try {
            context.stopService(new Intent(context, FusedLocationService.class));
        } catch (RuntimeException e) {
            LogUtils.logE(TAG, e.getMessage());
        }
    }

    /** Uploads the offline location log of the signed-in user. */
    public static void syncTrackData(Context context) {
        DBDumpWrapper.getInstance(context).callFromLogin();
    }

    /** As syncTrackData, then tells the callback whether the device was online. */
    public static void syncTrackData(Context context, SyncCallBack callBack) {
        syncTrackData(context);
        callBack.onDataSynced(NetworkUtilWrapper.getConnectivityStatusBoolean(context));
    }

    /** The text of the raw resource of that name, or null when there is none. */
    public static String readDataFromFile(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "raw", context.getPackageName());
        if (id == 0) {
            return null;
        }
        try (InputStream in = context.getResources().openRawResource(id)) {
            return CommonUtility.readTextFile(in);
        } catch (Exception e) {
            LogUtils.logE(TAG, e.getMessage());
            return null;
        }
    }

    /**
     * Shows the troubleshooting sheet once, on devices whose maker the troubleshooting data lists.
     */
    public static void showTroubleshootingStepsBasedOnDevice(Context context) {
        if (PreferenceManager.isTroubleshootingStepsShown(context)) {
            return;
        }
        String json = readDataFromFile(context, "troubleshooting");
        TroubleshootingPojo pojo = json == null ? null : new Gson().fromJson(json, TroubleshootingPojo.class);
        String manufacturer = Build.MANUFACTURER.toLowerCase(Locale.ROOT);
        if (pojo != null && pojo.getDeviceSetting() != null && pojo.getDeviceSetting().containsKey(manufacturer)) {
            DialogSheetHandler.troubleshootingDialog(context, manufacturer);
        }
    }
}
