package com.zalmevex.ihelp.util;

/**
 * Static configuration shared across the app: the server URL and timeouts read by RetrofitManager,
 * status codes compared in responseValid, and the preference file name and keys used with
 * PreferencesWrapper.
 */
public class Constants {


    public static String BASE_URL = "";
    public static String LIVE_URL = "https://app.example/promoter/ihelp/";
    public static String STAGE_URL = "http://203.0.113.10:30222/promoter/ihelp/";
    /**
     * This is concatenated once when the class initializes, so assigning BASE_URL afterwards does
     * not change it.
     */
    public static String FEEDBACK_URL = BASE_URL+"raise/ftr";
    public static String GET_TOKEN_URL = "https://outpost.mapmyindia.com/api/security/oauth/token";
    public static String GET_LOCATION_URL = "https://atlas.mapmyindia.com/api/places/geocode?";
    /**
     * Milliseconds; RetrofitManager passes them to OkHttp with TimeUnit.MILLISECONDS.
     */
    public static long READ_TIME_OUT = 30000l;
    public static long CONNECT_TIME_OUT = 30000l;
    /**
     * SESSION_EXPIRED, APP_VER_EXPIRED and ERROR are compared as strings, ignoring case, with the
     * response's statusCode.
     */
    public static String SESSION_EXPIRED = "707";
    public static String APP_VER_EXPIRED = "502";
    public static String ERR_UNAUTHORIZED = "500";
    public static String ERR_UNAUTHORIZED1 = "501";
    public static String ERROR = "ERROR";

    /*Preference*/
    public static String PREFERENCES = "iHelp";
    public static String APP_VERSION = "app_ver";
    public static String APPLICATION = "app";
    public static String USER_AGENT = "user_agent";
    public static String APP_ID = "app_id";
    public static String DEVICE_ID = "device_id";
    public static String TOKEN = "token";
    public static String USER_IDENTIFIER = "user_id";
    public static String USER_NAME = "user_name";
    public static String USER_MOBILE = "user_mobile";
    public static String CLIENT_ID = "client_id";
    public static String CLIENT_SECRET = "client_secret";
    public static String TOKEN_VALIDITY = "token_validity";
    public static String TOKEN_LOCATION = "token_location";




    public static boolean isDebug = false;

}
