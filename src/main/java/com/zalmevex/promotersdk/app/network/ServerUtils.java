/*
 * Collects the server addresses, ports and path segments that callers join into request URLs, and
 * builds the gateway envelope for a call. Most values are compile-time constants. The two tracking
 * addresses, however, read a system property when the class loads, and SEND_OTP_GATEWAY_URL is a
 * non-final static that can be reassigned. getPromoterRequestVo fills a GatewayRequestModel with
 * fixed app fields, device details, stored tokens and identifiers, plus the caller's method,
 * endpoint and parameters. It adds a header map only when the endpoint is one of the dashboard
 * paths.
 */
package com.zalmevex.promotersdk.app.network;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.zalmevex.promotersdk.app.commonutils.DeviceUtils;
import com.zalmevex.promotersdk.app.commonutils.PreferenceManager;
import com.zalmevex.promotersdk.app.otp.GatewayRequestModel;

import java.util.HashMap;

public class ServerUtils {

    // The tracking host 203.0.113.10 can be pointed elsewhere with the system property
    // promoter.track.host (tests point it at this machine).

    // url for Gateway Ports
    public final static String PROTOCOL = "https://";

    /**
     * URL and URL_TEST_NEW hold the same text. The dashboard check in getPromoterRequestVo matches
     * against URL on port 9443, not against PROMOTER_SERVER_URL on port 8443.
     */
    public final static String URL = PROTOCOL + "api.example:9443/promoterapp/promoterAppRestServices/";
    public final static String URL_TEST_NEW = PROTOCOL + "api.example:9443/promoterapp/promoterAppRestServices/";
    public final static String PROMOTER_BASE_URL = PROTOCOL + "api.example:8443";
    /**
     * Unlike its neighbours, this address uses plain http and names no port.
     */
    public final static String PROMOTER_BASE_URL_SUT = "http://geo-dev.example";

    /**
     * Not final, so any code can point it at another address at run time, unlike VERIFY_OTP_URL
     * beside it.
     */
    public static String SEND_OTP_GATEWAY_URL = PROTOCOL + "api.example:9443/Gateway/action/sendOTP";
    public final static String VERIFY_OTP_URL = PROTOCOL + "api.example:9443/Gateway/action/verifyOTP";
    public final static String AIRTELWORKS_BASEURL = "https://staff-service.example/";
    public final static String METHOD_USERS = "users/";
    public final static String METHOD_MAP_VIEW_NOTIFICATION = "getAllMapViewNotification";
    /**
     * For segments ending in a slash, a value concatenated after them becomes the next path
     * segment. For example, METHOD_FETCH_LAPU followed by x gives fetchLapu/user/x.
     */
    public final static String METHOD_FETCH_LAPU = "fetchLapu/user/";
    public final static String METHOD_NOTIFICATION_COUNT = "fetchNotificationCount/";
    /**
     * Evaluated once, when ServerUtils is first loaded. Setting promoter.track.host after that
     * changes neither this value nor AW_TRACKING_URL.
     */
    public final static String AW_TRACK_API_URL = "http://" + System.getProperty("promoter.track.host", "203.0.113.10") + ":8080/capture-lat-lng";
    public final static String PROMOTER_SERVER_URL = PROTOCOL + "api.example:8443/promoterapp/promoterAppRestServices/";
    /**
     * Same host and port as AW_TRACK_API_URL, but with the ws scheme and a path ending in long
     * rather than lng.
     */
    public final static String AW_TRACKING_URL = "ws://" + System.getProperty("promoter.track.host", "203.0.113.10") + ":8080/capture-lat-long";
    public final static String METHOD_VALIDATE_USER = "validateUser";
    public final static String METHOD_AUTHENTICATE_USER = "authenticateUser";
    public final static String METHOD_REGISTER_USER = "registerUser";
    public final static String METHOD_GET_ROLES_LIST_ANDROID = "loginCaption/2";
    public final static String METHOD_GET_TOKEN = "empty";
    public final static String METHOD_DELETE = "delete";
    /**
     * Begins with a question mark, so appending it and then a keyword to a path makes the keyword
     * the searchKeyword query value.
     */
    public final static String METHOD_SEARCH = "?searchKeyword=";
    public final static String METHOD_FETCHOFFER = "fetchCustomerOffers";
    public final static String METHOD_SAVECAFOFFER = "saveCAFOrder";
    public final static String METHOD_SAVERECOFFER = "saveRecoOffers";
    public final static String METHOD_FETCH_DG_TRACK = "fetchUserTrack/";
    public final static String METHOD_GET_STOREPROFILE = "getStoreProfile/";
    public final static String METHOD_FETCH_CONNECTION_TYPES = "fetchConnectionTypes";
    public final static String METHOD_HALL_OF_FAME = "getHallOfFameDetails/";
    public final static String METHOD_FSE_STATUS = "userStatus/";
    public final static String METHOD_FSE_WHITELIST = "whitelist/";
    /**
     * Same text as METHOD_VALIDATE_USER, so both names reach the same path.
     */
    public final static String METHOD_VALIDATE_USER_ID = "validateUser";
    public final static String METHOD_EDITPROFILE = "editProfile";
    public final static String METHOD_VALIDATE_STORE = "validateStore";
    public final static String METHOD_GET_OPERATORS = "getOperators";
    public final static String METHOD_UPDATE_FSE_PENDINGTASK = "updatePendingTask";
    //ZSM-ABOVE_DASHBOARD
    public final static String METHOD_Sales_ZSMABOVE = "users/dashboard/tabularViewForTMAndAbove";
    public final static String METHOD_LOCATION_ZSMABOVE = "getLocationByAccount/";
    public final static String METHOD_ACCOUNT_ZSMABOVE = "getAccountByUserId/";
    public final static String METHOD_CP_ZSMABOVE = "getCPDetails/";
    public final static String METHOD_CP_ACCC_DASH_ZSMABOVE = "tmAndAboveKPIView/userId/";
    public static final String METHOD_GET_ACTIVATIONDETAIL = "getCustomerProfileDetails/";
    /**
     * Begins with a slash, so joining it after a value that has no trailing slash still yields a
     * separate segment.
     */
    public final static String METHOD_GET_USER_TRACK = "/USER_TRACK";
    public static final String METHOD_PROMOTER_LEAD_CAPTURE = "captureCustomerLead";
    public static final String METHOD_AES_CP = "cp/location/approvers/";
    public static final String METHOD_AES_CP_NAME = "cpname/tm/";
    public static final String METHOD_AES_USERS = "aes/users/";
    public static final String METHOD_AES_ACC = "location/";
    public static final String METHOD_USER = "user/";
    public static final String METHOD_SHORT_CODE = "shortCode/user/";
    public static final String METHOD_ADD_NEW_CEO = "users/ceo";
    public static final String METHOD_COMMON_BANNERS_WITH_VIDEO = "aes/banner/circle/";
    /**
     * Same text as METHOD_COMMON_BANNERS_WITH_VIDEO, so either name builds the same address.
     */
    public static final String METHOD_AES_BANNER_CIRCLE = "aes/banner/circle/";
    public static final String METHOD_DG_PERFORMANCE = "performanceDashboard/user";
    public static final String METHOD_ATTNDNC_IMG = "users/attendanceImage";
    public static final String METHOD_GET_LOCATION = "getLocation";
    public static final String METHOD_GET_USAGE = "getUsage";
    public static final String METHOD_GET_AES = "users/tm/";

    public static final String METHOD_TM_AES_GET_KPI_DETAIL= "users/tmdashboard";
    public static final String METHOD_ACCOUNT_BANNER_PARENTID = "/accountBanner/";
    /**
     * Same text as METHOD_USER.
     */
    public static final String METHOD_ACCOUNT_BANNER_USER = "user/";
    public static final String METHOD_SEND_LINK = "sendLink";
    public final static String METHOD_GET_PROMOTER_HEIRARCHY = "loadUpperHierarchy/";
    public final static String METHOD_GET_TL_LIST= "loadBelowHierarchy/";


    public final static String METHOD_SEND_OTP = "sendOTP";
    public static final String METHOD_VERIFY_OTP = "verifyOTP";
    public final static String METHOD_CAF_SERVER_INTEGRATION= "cafServerIntegration/";

    public final static String FSE_ATTENDANCE = "markFSEAttandance";

    public static final String METHOD_HISTORY_VIEW = "salesHistoryDateView";

    public final static String METHOD_UPDATE_STOREPROFILE = "storeProfileUpdate";
    /**
     * Host and port without a scheme, unlike the full URLs above. DNS below holds the 9443
     * counterpart in the same form.
     */
    public static final String DNS_API = "api.example:8443";

    public final static String METHOD_FETCH_APP_VERSION = "fetchAppVersion";
    public static final String METHOD_END_JOURNEY = "endCustomerJourney/";
    public static final String METHOD_GET_PRIORITY_DETAILS = "getPriorityDetails/";



    /**
     * Written out in full rather than built from PROTOCOL. Its last segment matches the consumeAPI
     * action that getPromoterRequestVo sets.
     */
    public final static String GATEWAY= "https://api.example:9443/Gateway/action/consumeAPI";


    public final static String AW_DOWNLOAD_SERVICE= "https://media-service.example/media/v3/upload?syncSource=attendance";
    public static final String DNS = "api.example:9443";
    public static final String METHOD_GET_ORDERDETAIL = "getCustomerOrderDetails/";
    public static final String METHOD_GET_PENDING_TASK = "getAllPendingTaskTillNow/";

    /**
     * Both begin with a slash, so each adds a segment after whatever value comes before it.
     */
    public final static String METHOD_GET_SHORT_CODE_LIST_CIRCLE = "/type/circle";
    public final static String METHOD_GET_SHORT_CODE_LIST_USER = "/type/user";
    public final static String METHOD_WALKIN_DASHBOARD = "getWalkInDashboard";
    public final static String METHOD_WALKIN_DASHBOARD_HISTORY = "getWalkInDashboardHistory";
    public final static String METHOD_SALES_DASHBOARD = "getSalesDashboard";
    public final static String METHOD_SALES_DASHBOARD_HISTORY = "getSalesDashboardHistory";
    public final static String METHOD_CALENDER_KPI= "getSalesDashboardCalenderViewForPromoter";
    public final static String METHOD_RECO_DASHBOARD = "getRecoDashboard";
    public final static String METHOD_RECO_DASHBOARD_HISTORY = "getRecoDashboardHistory";
    public final static String METHOD_ACCOUNT_DASHBOARD = "getAccountVisitDashboard";
    public final static String METHOD_ACCOUNT_DASHBOARD_HISTORY = "getAccountDashboardHistory";
    /**
     * Same text as METHOD_FETCHOFFER.
     */
    public static final String METHOD_FETCH_CUSTOMER_PLANS = "fetchCustomerOffers";

    public static final String MITRA_PCKG = "com.zalmevex.agilelabs.retailerapp";
    public static final String METHOD_FETCH_ECAF_INTEGRATION_DETAILS = "cafIntegrationDetails/";
    public static final String METHOD_SAVE_CUST_ENGAGEMENT = "saveCustEngage";
    public static final String METHOD_SAVE_MITRA_ORDER = "saveMitraOrder";
    public static final String METHOD_USERTRACK_DROPDOWN = "fetchDropDownListUserTrack/";

    public static final String ATTENDENCE_LIST = "/attendancelist";
    public static final String ATTENDENCE_VIEW = "/attendanceview";
    public static final String DASHBOARD = "dashboard/";
    /**
     * The login and logout values differ only in the last segment after markUserAttandance.
     */
    public static final String LOGIN_ATTENDANCE = "markUserAttandance/LOGIN";
    public static final String LOGOUT_ATTENDANCE = "markUserAttandance/LOGOUT";
    /**
     * Same text as METHOD_ACCOUNT_BANNER_PARENTID. Likewise, METHOD_CAFINTEGRATION below equals
     * METHOD_FETCH_ECAF_INTEGRATION_DETAILS.
     */
    public static final String METHOD_ACC_BANNER = "/accountBanner/";
    public static final String METHOD_ACC_VISIT = "accountLogin/";
    public static final String METHOD_CAFINTEGRATION = "cafIntegrationDetails/";
    public static final String METHOD_DELETE_CEO = "deleteCeo/";
    public static final String METHOD_GET = "get";
    public static final String METHOD_GET_CEO = "getAllCeos";
    public static final String METHOD_GRAPHICAL_VIEW = "graphicalView";
    public static final String METHOD_HISTORY_DETAIL = "salesHistoryDetailedView";
    public static final String METHOD_KPI_ACC_LIST = "accounts/locations/user/";
    public static final String METHOD_KPI_AES_TM = "users/dashboard/fseKPIView/";
    public static final String METHOD_LOAD_HEIRARCHY = "loadHierarchy/";
    public static final String METHOD_LOGOUT = "userLogout/";
    public static final String METHOD_MSISDN_STATUS = "getIMEIOrMsisdnStatus";
    public static final String METHOD_ONLY_FSE_TRANSFER = "transfer/fse";
    public static final String METHOD_POST = "post";
    public static final String METHOD_PROMOTER_SALES_DASHBOARD = "getPromoterSalesData/";
    public static final String METHOD_SALES_ACQ = "salesAcquisation";
    public static final String METHOD_SALES_HOSTORY = "salesHistory";
    public static final String METHOD_SALES_HOSTORY_DROPDOWN = "salesHistory/dropdown";
    public static final String METHOD_SAVE_USER_TRACK = "saveUserTrack";
    public static final String METHOD_SUBMIT_JIODATA = "jioData";
    public static final String METHOD_SUBMIT_WHITELIST = "whitelist/fse";
    public static final String METHOD_TABULAR_VIEW = "tabularView";
    public static final String METHOD_UPDATE_AES_ACC = "fse/users/";


    /**
     * Builds the envelope for one call. Context is used to read the IMEI, the device info and the
     * stored preferences, while mParams goes to setParams and method and endPointURL go to their
     * setters. Stored values are read afresh on each call, so a token saved after one call is used
     * by the next.
     */
    public static GatewayRequestModel getPromoterRequestVo(Context context, Object mParams, String method, String endPointURL) {
        GatewayRequestModel requestModel = new GatewayRequestModel();
        requestModel.setAction("consumeAPI");
        requestModel.setIsOtpThirdParty("");
        requestModel.setApplication("Promoter");
        requestModel.setAppVersion("2.8");
        requestModel.setUserAgent("Android");
        requestModel.setNotificationToken("");
        // The IMEI lookup runs twice, and its result fills both the device id and the IMEI field.
        requestModel.setDeviceId(DeviceUtils.getImeiNumber(context));
        requestModel.setImeiNumber(DeviceUtils.getImeiNumber(context));
        // Example: model M1 and manufacturer X give the device name "M1, X".
        requestModel.setDeviceName(Build.MODEL.concat(", ").concat(Build.MANUFACTURER));
        requestModel.setTokenID(PreferenceManager.getVerificationToken(context));
        // TextUtils.isEmpty treats null and the empty string alike, so any stored user id with
        // text wins. The separate user identifier is used only as a fallback.
        if (TextUtils.isEmpty(PreferenceManager.getUserId(context))) {
            requestModel.setUserIdentifier(PreferenceManager.getUserIdentifier(context));
        } else {
            requestModel.setUserIdentifier(PreferenceManager.getUserId(context));
        }
        requestModel.setAdditionalDeviceInfo(DeviceUtils.getDeviceInfo(context));
        requestModel.setEndPointUrl(endPointURL);
        requestModel.setMethod(method);
        requestModel.setParams(mParams);
        // Dashboard endpoints also carry the verification token as a header
        if (endPointURL.contains(ServerUtils.URL + ServerUtils.METHOD_ACCOUNT_DASHBOARD)
                || endPointURL.contains(ServerUtils.URL + ServerUtils.METHOD_WALKIN_DASHBOARD)
                || endPointURL.contains(ServerUtils.URL + ServerUtils.METHOD_SALES_DASHBOARD)
                || endPointURL.contains(ServerUtils.URL + ServerUtils.METHOD_RECO_DASHBOARD)
                || endPointURL.contains(ServerUtils.URL + ServerUtils.METHOD_ACCOUNT_DASHBOARD_HISTORY)
                || endPointURL.contains(ServerUtils.URL + ServerUtils.METHOD_WALKIN_DASHBOARD_HISTORY)
                || endPointURL.contains(ServerUtils.URL + ServerUtils.METHOD_SALES_DASHBOARD_HISTORY)
                || endPointURL.contains(ServerUtils.URL + ServerUtils.METHOD_RECO_DASHBOARD_HISTORY)) {
            // contains matches substrings, so an endpoint for getWalkInDashboardHistory already
            // passes the getWalkInDashboard test, and the same holds for the sales and reco pairs.
            // The account history segment differs from getAccountVisitDashboard and needs its own
            // test. Only endpoints that contain URL on port 9443 followed by one of these segments
            // get the map.
            HashMap<String, String> headerParams = new HashMap<>();
            // AUTH_TOKEN carries the same verification token that was already set as tokenID
            // above.
            headerParams.put("AUTH_TOKEN", PreferenceManager.getVerificationToken(context));
            requestModel.setHeadersParam(headerParams);
        }
        // For any other endpoint setHeadersParam is not called here, so the model keeps whatever
        // header value it started with.
        return requestModel;
    }

}
