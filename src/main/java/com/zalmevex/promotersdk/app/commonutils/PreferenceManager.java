/*
 * Reads and writes the SDK's settings as key/value pairs in one private SharedPreferences file
 * named by PREFERENCE_NAME. Every write goes through an editor finished with apply, so readers in
 * this process see the value at once while the disk write runs in the background. Each getter
 * picks its own default for an absent key: false for flags, 0 for ping numbers, and for strings
 * the empty string, null or INVALID depending on the key. saveSDKData and putString let callers
 * write their own keys into the same file, and clearPreference wipes everything.
 */
package com.zalmevex.promotersdk.app.commonutils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.zalmevex.promotersdk.app.security.AesUtil;

import java.util.Map;

/**
 * The SDK's stored settings: the login state, tokens, user id and selection, flags, the ping
 * configuration and the data the host hands over in SDK mode. Everything lives in one private
 * SharedPreferences file. Strings that were never stored read as "invalid" where callers test
 * for that word (user selection, SDK token, named strings) and as null elsewhere.
 */
public class PreferenceManager {

    private static final String PREFERENCE_NAME = "promoter_preferences";
    /**
     * The default of getUserSelection, getSdkToken and getString. It lets an absent value be told
     * apart from one stored as the empty string.
     */
    public static final String INVALID = "invalid";

    /**
     * These key names are the strings written to the file. Renaming one leaves values already
     * stored under the old name behind, and the getter then reads its default.
     */
    private static final String KEY_LOGIN = "is_user_logged_in";
    private static final String KEY_VERIFICATION_TOKEN = "verification_token";
    private static final String KEY_VERIFICATION_ID = "verification_id";
    private static final String KEY_USER_SELECTION = "user_selection";
    private static final String KEY_CP_STATUS = "cp_status";
    private static final String KEY_ATTENDANCE = "today_attendance_exist";
    private static final String KEY_DAY_OUT = "day_out_attendance";
    private static final String KEY_PROMOTER_TYPE = "user_type";
    private static final String KEY_PROMOTER_ROLE = "user_role";
    private static final String KEY_APP_HASH_CODE = "app_hash_code";
    private static final String KEY_USER_IDENTIFIER = "user_identifier";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_USER_NAME = "user_name";
    private static final String KEY_PHONE = "phone_number";
    private static final String KEY_FCM_ID = "fcm_id";
    private static final String KEY_SDK_TOKEN = "sdk_token";
    private static final String KEY_SDK_LOGIN = "sdk_login";
    private static final String KEY_SDK_FIREBASE_ID = "sdk_firebase_id";
    private static final String KEY_SDK_MOBILE = "sdk_mobile_number";
    private static final String KEY_SDK_APP_TYPE = "sdk_app_type";
    private static final String KEY_SDK_APP_VERSION = "sdk_app_version";
    private static final String KEY_SDK_ATTENDANCE_IMAGE = "sdk_attendance_image";
    private static final String KEY_SDK_LATITUDE = "sdk_latitude";
    private static final String KEY_SDK_LONGITUDE = "sdk_longitude";
    private static final String KEY_SDK_ALTITUDE = "sdk_altitude";
    private static final String KEY_TRACKING_TIME_OVER = "tracking_time_over";
    private static final String KEY_TRACKING_TIME_OVER_BLOCK = "tracking_time_over_block";
    private static final String KEY_PING_UPLOAD_LIMIT = "ping_upload_limit";
    private static final String KEY_PING_UPLOAD_INTERVAL = "ping_upload_interval";
    private static final String KEY_PING_CAPTURE_INTERVAL = "ping_capture_interval";
    private static final String KEY_WEB_SOCKET_STATUS = "web_socket_status";
    private static final String KEY_TROUBLESHOOTING_SHOWN = "troubleshooting_steps_shown";
    private static final String KEY_CLAIM_DATA_FILLED = "is_claim_data_filled";
    private static final String KEY_TL_CP_STATE = "tl_cp_state";

    /**
     * getSharedPreferences returns the same object for the same name within a process, so fetching
     * it on every call costs only a lookup.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Each write opens its own editor, so a series of puts is applied one at a time, not together.
     * saveSDKData and saveSDKLatlong batch their writes into a single editor.
     */
    private static void put(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    private static void put(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    // Login state and tokens

    public static void setLogin(Context context, boolean loggedIn) {
        put(context, KEY_LOGIN, loggedIn);
    }

    public static boolean isUserLoggedIn(Context context) {
        // Reads false until setLogin(true) is called, and again after clearPreference.
        return prefs(context).getBoolean(KEY_LOGIN, false);
    }

    public static void setVerificationToken(Context context, String token) {
        put(context, KEY_VERIFICATION_TOKEN, token);
    }

    public static String getVerificationToken(Context context) {
        return prefs(context).getString(KEY_VERIFICATION_TOKEN, "");
    }

    /**
     * Reads as the empty string until a value is stored under verification_id.
     */
    public static String getVerificationId(Context context) {
        return prefs(context).getString(KEY_VERIFICATION_ID, "");
    }

    /** Hash of the app's first signing certificate, sent as the request signature. */
    public static void putAppHashCode(Context context) {
        // Stores the first signing certificate's hashCode as a decimal string. If the package
        // reports no signatures, nothing is stored. A lookup failure is only logged, so any
        // earlier value stays in place.
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures;
            if (signatures != null && signatures.length > 0) {
                put(context, KEY_APP_HASH_CODE, String.valueOf(signatures[0].hashCode()));
            }
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.logE("PreferenceManager", e.getMessage());
        }
    }

    public static String getAppHashCode(Context context) {
        // Reads as the empty string until putAppHashCode has stored a value.
        return prefs(context).getString(KEY_APP_HASH_CODE, "");
    }

    public static void storeUserIdenfier(Context context, String identifier) {
        put(context, KEY_USER_IDENTIFIER, identifier);
    }

    public static String getUserIdentifier(Context context) {
        return prefs(context).getString(KEY_USER_IDENTIFIER, "");
    }

    public static void setUserId(Context context, String userId) {
        put(context, KEY_USER_ID, userId);
    }

    public static String getUserId(Context context) {
        return prefs(context).getString(KEY_USER_ID, "");
    }

    public static void clearUserId(Context context) {
        // Removing the key makes getUserId fall back to the empty string. Every other stored value
        // stays.
        prefs(context).edit().remove(KEY_USER_ID).apply();
    }

    public static void setUserName(Context context, String userName) {
        put(context, KEY_USER_NAME, userName);
    }

    public static void setPhoneNum(Context context, String phone) {
        put(context, KEY_PHONE, phone);
    }

    public static String getPhoneNum(Context context) {
        // Unlike most string getters here, an absent phone number reads as null, not the empty
        // string.
        return prefs(context).getString(KEY_PHONE, null);
    }

    public static void putFcmId(Context context, String fcmId) {
        put(context, KEY_FCM_ID, fcmId);
    }

    public static String getFcmId(Context context) {
        return prefs(context).getString(KEY_FCM_ID, "");
    }

    // User type, role and selection

    public static void putUserSelection(Context context, String selection) {
        put(context, KEY_USER_SELECTION, selection);
    }

    public static String getUserSelection(Context context) {
        return prefs(context).getString(KEY_USER_SELECTION, INVALID);
    }

    public static void setPromoterType(Context context, String type) {
        put(context, KEY_PROMOTER_TYPE, type);
    }

    public static String getPromoterType(Context context) {
        // Reads as null when never set. FirebaseAnalytic.getBasicDetails passes this value
        // straight to setUserProperty.
        return prefs(context).getString(KEY_PROMOTER_TYPE, null);
    }

    public static void setPromoterRoleID(Context context, String roleId) {
        put(context, KEY_PROMOTER_ROLE, roleId);
    }

    public static String getPromoterRoleID(Context context) {
        return prefs(context).getString(KEY_PROMOTER_ROLE, "");
    }

    /** The build flavour the SDK runs as; this build is the SDK one. */
    public static String getFLavour(Context context) {
        // Ignores the context. The result comes from Constants.FLAVOUR, not from the preferences.
        return Constants.FLAVOUR;
    }

    // Flags

    public static void setCPStatus(Context context, String status) {
        put(context, KEY_CP_STATUS, status);
    }

    public static boolean getTL_CP_State(Context context) {
        // Reads tl_cp_state, which is a different key from the cp_status string that setCPStatus
        // writes. It reads false unless a boolean is stored there.
        return prefs(context).getBoolean(KEY_TL_CP_STATE, false);
    }

    public static void setAttendaceAvailability(Context context, boolean available) {
        // A plain boolean flag. getTodayAttendanceExist reads false until it is set, and again
        // after clearPreference.
        put(context, KEY_ATTENDANCE, available);
    }

    public static boolean getTodayAttendanceExist(Context context) {
        return prefs(context).getBoolean(KEY_ATTENDANCE, false);
    }

    public static void setDayOutAttendance(Context context, boolean dayOut) {
        put(context, KEY_DAY_OUT, dayOut);
    }

    public static void setIsClaimDataFilled(Context context, boolean filled) {
        put(context, KEY_CLAIM_DATA_FILLED, filled);
    }

    public static void setTroubleshootingStepsShown(Context context, boolean shown) {
        put(context, KEY_TROUBLESHOOTING_SHOWN, shown);
    }

    public static boolean isTroubleshootingStepsShown(Context context) {
        return prefs(context).getBoolean(KEY_TROUBLESHOOTING_SHOWN, false);
    }

    public static void setWebSocketStatus(Context context, String status) {
        // Stored as given. Reads as the empty string until first set.
        put(context, KEY_WEB_SOCKET_STATUS, status);
    }

    public static String getWebSocketStatus(Context context) {
        return prefs(context).getString(KEY_WEB_SOCKET_STATUS, "");
    }

    // Ping (location tracking) configuration

    public static void setTrackingTimeOver(Context context, boolean over) {
        put(context, KEY_TRACKING_TIME_OVER, over);
    }

    public static boolean isTrackingTimeOver(Context context) {
        // Both tracking flags read false after install or after clearPreference.
        return prefs(context).getBoolean(KEY_TRACKING_TIME_OVER, false);
    }

    public static void setTrackingTimeOverBlock(Context context, boolean block) {
        put(context, KEY_TRACKING_TIME_OVER_BLOCK, block);
    }

    public static boolean isTrackingTimeOverBlock(Context context) {
        return prefs(context).getBoolean(KEY_TRACKING_TIME_OVER_BLOCK, false);
    }

    public static void setPingUploadLimit(Context context, int limit) {
        // Stored as an int. getPingUploadLimit returns 0 until a limit is set.
        prefs(context).edit().putInt(KEY_PING_UPLOAD_LIMIT, limit).apply();
    }

    public static int getPingUploadLimit(Context context) {
        return prefs(context).getInt(KEY_PING_UPLOAD_LIMIT, 0);
    }

    public static void setPingUploadInterval(Context context, long intervalMillis) {
        // Milliseconds stored as a long. Reads as 0 until set, and again after clearPreference.
        prefs(context).edit().putLong(KEY_PING_UPLOAD_INTERVAL, intervalMillis).apply();
    }

    public static long getPingUploadInterval(Context context) {
        return prefs(context).getLong(KEY_PING_UPLOAD_INTERVAL, 0L);
    }

    public static void setPingCaptureInterval(Context context, long intervalMillis) {
        prefs(context).edit().putLong(KEY_PING_CAPTURE_INTERVAL, intervalMillis).apply();
    }

    public static long getPingCaptureInterval(Context context) {
        return prefs(context).getLong(KEY_PING_CAPTURE_INTERVAL, 0L);
    }

    // SDK mode: data handed over by the host app

    public static void setSdkLogin(Context context, boolean sdkLogin) {
        put(context, KEY_SDK_LOGIN, sdkLogin);
    }

    public static boolean getSdkLogin(Context context) {
        return prefs(context).getBoolean(KEY_SDK_LOGIN, false);
    }

    public static void setSdkToken(Context context, String token) {
        put(context, KEY_SDK_TOKEN, token);
    }

    public static String getSdkToken(Context context) {
        // An absent token reads as INVALID, so an empty string stored by the host can still be
        // told apart from having no token at all.
        return prefs(context).getString(KEY_SDK_TOKEN, INVALID);
    }

    public static void setSdkFirebaseId(Context context, String firebaseId) {
        put(context, KEY_SDK_FIREBASE_ID, firebaseId);
    }

    public static void setSdkMobileNumber(Context context, String mobileNumber) {
        put(context, KEY_SDK_MOBILE, mobileNumber);
    }

    public static void setSdkAppType(Context context, String appType) {
        put(context, KEY_SDK_APP_TYPE, appType);
    }

    public static void setSdkAppVersion(Context context, String appVersion) {
        put(context, KEY_SDK_APP_VERSION, appVersion);
    }

    /**
     * Stores each entry of the host's init data under its own key (SDK_MSISDN_KEY,
     * SDK_AW_VERSION, SDK_PROCESS_NAME_KEY, ...), where getString reads it back.
     */
    public static void saveSDKData(Context context, Map<String, ?> data) {
        // All entries go through one editor and one apply, so they land together. Each value is
        // stored as its String.valueOf text: an Integer 5 becomes "5". A null value makes
        // putString remove the key, so getString then returns INVALID. These keys share the file
        // with the fixed keys above, so an entry with the same name replaces that setting.
        SharedPreferences.Editor editor = prefs(context).edit();
        for (Map.Entry<String, ?> entry : data.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue() == null ? null : String.valueOf(entry.getValue()));
        }
        editor.apply();
    }

    public static void setSDKAttendanceImage(Context context, String image) {
        put(context, KEY_SDK_ATTENDANCE_IMAGE, image);
    }

    public static String getSDKAttendanceImage(Context context) {
        return prefs(context).getString(KEY_SDK_ATTENDANCE_IMAGE, null);
    }

    public static void saveSDKLatlong(Context context, Double latitude, Double longitude, Double altitude) {
        // Each coordinate is written as String.valueOf of the boxed Double: 12.5 becomes "12.5",
        // and a null one becomes the text "null". The three writes share one apply.
        prefs(context).edit()
                .putString(KEY_SDK_LATITUDE, String.valueOf(latitude))
                .putString(KEY_SDK_LONGITUDE, String.valueOf(longitude))
                .putString(KEY_SDK_ALTITUDE, String.valueOf(altitude))
                .apply();
    }

    // Named strings

    public static void putString(Context context, String key, String value) {
        put(context, key, value);
    }

    public static String getString(Context context, String key) {
        // Any key not in the file, including one removed by clearStringValue, reads as INVALID.
        return prefs(context).getString(key, INVALID);
    }

    public static void putActualDate(Context context, String key, String date) {
        // Same write as putString. The date text is stored exactly as given.
        put(context, key, date);
    }

    public static void clearStringValue(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }

    /** Removes every stored value (logout). */
    public static void clearPreference(Context context) {
        // Also removes the SDK data, the app hash code, the ping settings and any caller-named
        // keys, so every getter returns its default afterwards.
        prefs(context).edit().clear().apply();
    }

    /** Decrypts text written with the app's AES helper (the offline location log). */
    public static String decrypt(String text, Context context) throws Exception {
        // Creates a new AesUtil on each call and lets any exception it throws reach the caller.
        return new AesUtil().decrypt(text);
    }
}
