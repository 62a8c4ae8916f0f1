package com.zalmevex.promotersdk.app.commonutils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.provider.Settings;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * Identifies the device in login and gateway requests.
 */
public class DeviceUtils {

    /**
     * The device id sent as "IMEI". Apps cannot read the IMEI on current Android, so the secure
     * Android id stands for it.
     */
    @SuppressLint("HardwareIds")
    public static String getImeiNumber(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** The device details of a login by this user. */
    public static DeviceInfo getDeviceDetials(Context context, String userName) {
        DeviceInfo info = new DeviceInfo();
        info.userName = userName;
        info.deviceId = getImeiNumber(context);
        info.manufacturer = Build.MANUFACTURER;
        info.model = Build.MODEL;
        info.osVersion = Build.VERSION.RELEASE;
        info.sdkVersion = Build.VERSION.SDK_INT;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            info.appVersion = packageInfo.versionName;
        } catch (Exception e) {
            LogUtils.logE("DeviceUtils", e.getMessage());
        }
        return info;
    }

    /** The same details for the stored user, as the JSON the gateway request carries. */
    public static String getDeviceInfo(Context context) {
        return new Gson().toJson(getDeviceDetials(context, PreferenceManager.getUserId(context)));
    }

    public static class DeviceInfo implements Serializable {
        public String userName;
        public String deviceId;
        public String manufacturer;
        public String model;
        public String osVersion;
        public int sdkVersion;
        public String appVersion;
    }
}
