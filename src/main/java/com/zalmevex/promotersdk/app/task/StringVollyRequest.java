/*
 * Sends one gateway request through Volley and turns its reply or failure into an event for the
 * rest of the app. A caller builds an instance with a request id, usually with a ClientCommonVo,
 * and invokes call(), which wraps the VO in a param or body request and queues it. One listener
 * object receives both the reply and the error. After a token check it posts a generic OttoEvent
 * for ids that isRequestIdExists accepts; otherwise it switches on the id to a static dispatch
 * helper and a private parser. Parsers post typed events on the BusProvider bus, except the
 * attendance parsers, which call an AttendenceStatusListener instead.
 */
package com.zalmevex.promotersdk.app.task;

import android.content.Context;
import android.text.TextUtils;

import com.zalmevex.promotersdk.app.CustomerEngagementNew.models.BannerEvent;
import com.zalmevex.promotersdk.app.CustomerEngagementNew.models.BannerItem;
import com.zalmevex.promotersdk.app.CustomerEngagementNew.models.CommonEventCE;
import com.zalmevex.promotersdk.app.CustomerEngagementNew.models.CommonResponseCE;
import com.zalmevex.promotersdk.app.CustomerEngagementNew.models.CustomerPlanEvent;
import com.zalmevex.promotersdk.app.CustomerEngagementNew.models.CustomerPlanItem;
import com.zalmevex.promotersdk.app.CustomerEngagementNew.models.ECAFDetailEvent;
import com.zalmevex.promotersdk.app.CustomerEngagementNew.models.ECAFDetailInfo;
import com.zalmevex.promotersdk.app.commonutils.BusProvider;
import com.zalmevex.promotersdk.app.commonutils.CommonUtility;
import com.zalmevex.promotersdk.app.commonutils.LogUtils;
import com.zalmevex.promotersdk.app.network.BaseVolleyResponseListener;
import com.zalmevex.promotersdk.app.network.PromoterBodyRequest;
import com.zalmevex.promotersdk.app.network.PromoterParamRequest;
import com.zalmevex.promotersdk.app.network.Response;
import com.zalmevex.promotersdk.app.network.TypeTokenParam;
import com.zalmevex.promotersdk.app.network.VolleyErrorHelper;
import com.zalmevex.promotersdk.app.network.VolleySingleton;
import com.zalmevex.promotersdk.app.otp.GatewayRequestModel;
import com.zalmevex.promotersdk.app.otp.StatusModelData;
import com.zalmevex.promotersdk.app.vo.AESGetCPVo;
import com.zalmevex.promotersdk.app.vo.AESGetLocationVo;
import com.zalmevex.promotersdk.app.vo.BaseAttendanceVo;
import com.zalmevex.promotersdk.app.vo.ClientCommonVo;
import com.zalmevex.promotersdk.app.vo.CommonResponseVo;
import com.zalmevex.promotersdk.app.vo.DGRegisteredPromotersVO;
import com.zalmevex.promotersdk.app.vo.GraphicalViewRes;
import com.zalmevex.promotersdk.app.vo.ListVo;
import com.zalmevex.promotersdk.app.vo.LobVo;
import com.zalmevex.promotersdk.app.vo.OttoEvent;
import com.zalmevex.promotersdk.app.vo.PromoterProfileAvatarVO;
import com.zalmevex.promotersdk.app.vo.PromoterProfileDeleteVO;
import com.zalmevex.promotersdk.app.vo.PromoterResponseHandler;
import com.zalmevex.promotersdk.app.vo.RoleVO;
import com.zalmevex.promotersdk.app.vo.SalesClosureVo;
import com.zalmevex.promotersdk.app.vo.SendLinkVO;
import com.zalmevex.promotersdk.app.vo.StockInVo;
import com.zalmevex.promotersdk.app.vo.TabularViewRes;
import com.zalmevex.promotersdk.app.vo.UpdatePasswordVo;
import com.zalmevex.promotersdk.app.vo.UserProfileListVO;
import com.zalmevex.promotersdk.app.vo.UserProfileRegistrationVO;
import com.zalmevex.promotersdk.app.vo.WhitelistNumberVo;
import com.zalmevex.promotersdk.ottoevents.AESGetAccEvent;
import com.zalmevex.promotersdk.ottoevents.AESgetLocEvent;
import com.zalmevex.promotersdk.ottoevents.ChannelPartnerEvent;
import com.zalmevex.promotersdk.ottoevents.CommonEvent;
import com.zalmevex.promotersdk.ottoevents.GetUserProfileEvent;
import com.zalmevex.promotersdk.ottoevents.GraphicalViewEvent;
import com.zalmevex.promotersdk.ottoevents.LapuListForLapuChngEvent;
import com.zalmevex.promotersdk.ottoevents.LobEvent;
import com.zalmevex.promotersdk.ottoevents.ProfileAprvlImgEvent;
import com.zalmevex.promotersdk.ottoevents.PromoterAtndncProfileAvatarEvent;
import com.zalmevex.promotersdk.ottoevents.PromoterCountEvent;
import com.zalmevex.promotersdk.ottoevents.PromoterProfileImgEvent;
import com.zalmevex.promotersdk.ottoevents.RegPromoterProfileDeleteEvent;
import com.zalmevex.promotersdk.ottoevents.RegisteredPromoterList;
import com.zalmevex.promotersdk.ottoevents.RolesEvent;
import com.zalmevex.promotersdk.ottoevents.SalesClosureEvent;
import com.zalmevex.promotersdk.ottoevents.SendLinkEvent;
import com.zalmevex.promotersdk.ottoevents.SmrtUserProfileImgEvent;
import com.zalmevex.promotersdk.ottoevents.StoreListEvent;
import com.zalmevex.promotersdk.ottoevents.StoreListEvent4EdtWhtlstNo;
import com.zalmevex.promotersdk.ottoevents.StoreListForLapuChngEvent;
import com.zalmevex.promotersdk.ottoevents.TMProAbsntAttendncDtlStatusEvent;
import com.zalmevex.promotersdk.ottoevents.TMProAttendncDtlStatusEvent;
import com.zalmevex.promotersdk.ottoevents.TMProfileImgEvent;
import com.zalmevex.promotersdk.ottoevents.TabularViewEvent;
import com.zalmevex.promotersdk.ottoevents.TmChangeListEvent;
import com.zalmevex.promotersdk.ottoevents.TokenEvent;
import com.zalmevex.promotersdk.ottoevents.TokenEventRegUser;
import com.zalmevex.promotersdk.ottoevents.TokenEventUpdatePassword;
import com.zalmevex.promotersdk.ottoevents.TokenValidationEvent;
import com.zalmevex.promotersdk.ottoevents.UpdateLapuNumberEvent;
import com.zalmevex.promotersdk.ottoevents.UpdatePasswordEvent;
import com.zalmevex.promotersdk.ottoevents.UpdateTMEvent;
import com.zalmevex.promotersdk.ottoevents.UpdateWhiteListNumberEvent;
import com.zalmevex.promotersdk.ottoevents.WhiteListNumberEvent;
import com.zalmevex.promotersdk.ottoevents.WhiteListedProListEvent;
import com.zalmevex.promotersdk.ottoevents.WhtlstPromoterProfileDeleteEvent;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.Map;
import java.util.concurrent.Callable;

import org.json.JSONObject;

/**
 * Implements Callable<Void> so an instance can be run by an executor or called directly. call()
 * only builds and queues the Volley request. Every outcome arrives later on
 * mBaseVolleyResponseListener, which posts events rather than returning values, so callers learn
 * results by subscribing to the bus or by setting an AttendenceStatusListener.
 */
public class StringVollyRequest<T> implements Callable<Void> {

    /**
     * Request ids. The value given to a constructor decides which branch of onResponse and
     * onErrorResponse handles the outcome, and so which event type subscribers receive. Values are
     * declared out of order, so check for reuse before adding one. Java rejects duplicate case
     * labels only among the ids used in the switch statements, so an id used only in
     * isRequestIdExists would collide without any compile error.
     */
    public static final int UPDATE_WHTE_LIST_PRMTRS = 15;
    public static final int ID_SAVE_MITRA_ORDER = 98;
    public static final int ID_EDIT_PROFILE = 99;
    public static final int ID_PRIORITY_LIST = 100;
    public static final int ID_REQ_END_JOURNEY = 101;
    public static final int ID_HALL_OF_FAME = 102;
    public static final int ID_PERFORMANCE_DASH = 103;
    public static final int ID_HISTORY_DROP_DOWN = 104;
    public static final int ID_HISTORY_LOG_DETAILS = 105;
    public static final int ID_SALES_HISTORY_DETAILS = 106;
    public static final int ID_LOCATION_SEND = 107;
    public static final int ID_USER_TRACK = 108;
    public static final int ID_HISTORY_LOG_LIST = 109;
    public static final int ID_USER_TRACK_ITEM = 110;
    public static final int ID_HISTORY_LOG_DETAILS_VIEW_MORE = 111;
    public static final int ID_SALES_HISTORY_DETAILS_VIEW_MORE = 112;
    public static final int ID_GET_FES_ACCOUNT_DASHBOARD = 113;
    public static final int ID_GET_FES_WALKIN_DASHBOARD = 114;
    public static final int ID_GET_FES_SALES_DASHBOARD = 115;
    public static final int ID_GET_FES_RECO_DASHBOARD = 116;
    public static final int ID_GET_FES_ACCOUNT_DASHBOARD_HISTORY = 117;
    public static final int ID_GET_FES_WALKIN_DASHBOARD_HISTORY = 118;
    public static final int ID_GET_FES_SALES_DASHBOARD_HISTORY = 119;
    public static final int ID_GET_FES_RECO_DASHBOARD_HISTORY = 120;
    public static final int ID_GET_BANNER_CLICKS = 121;
    public static final int ID_METHOD_CAF_SERVER_INTEGRATION = 122;
    public static final int ID_METHOD_FETCH_CONNECTION_TYPES =123;
    public static final int ID_CAF_INTEGRATION = 97;
    public static final int ID_VALIDATE_USER_IDS = 124;
    public static final int ID_SAVE_EXISTING_PLANS_WITH_MSISDNID = 95;
    /**
     * Ids 66 through 73 are all accepted by isRequestIdExists. Their replies therefore leave as
     * OttoEvents, and TypeTokenParam picks the response type for each id.
     */
    public static final int ID_GET_CEO = 67;
    public static final int ID_ADD_CEO = 66;
    public static final int ID_DELETE_CEO = 68;
    public static final int ID_LOAD_HEIRARCHY = 70;
    public static final int ID_GET_CP = 71;
    public static final int ID_GET_ACCOUNTS = 72;
    public static final int ID_GET_LOCATION = 73;
    public static final int ID_GET_SHORT_CODE_LIST = 88;
    public static final int ID_GET_SHORT_CODE_LIST_NEW_PAGE = 89;

    public static final int ID_GET_PROMOTER_HEIRARCHY = 90;
    public static final int ID_COMMON_BANNERS_WITH_VIDEO = 91;
    public static final int ID_FETCH_CUSTOMER_PLANS = 93;
    public static final int ID_FETCH_ECAF_INTEGRATION_DETAILS = 94;
    public static final int ID_SAVE_ECAF_DETAILS = 96;
    public static final int ID_GET_ROLES_LIST = 69;

    /**
     * Ids 74 to 76 and 78 to 80 also take the generic path. Id 77 is neither in isRequestIdExists
     * nor a case in either switch, so its outcome only reaches the debug log.
     */
    public static final int ID_GET_ORDER_STATUS = 74;
    public static final int ID_GET_STORE_SALE = 75;

    public static final int ID_UPDATE_STORE_SALE = 76;
    public static final int ID_LEAD_CAPTURE = 77;
    public static final int ID_LEAD_PRO_CAPTURE = 80;

    public static final int ID_VALIDATE_IMEI = 78;
    public static final int ID_VALIDATE_MSISDN = 79;
    public static final int ID_GET_LOBS = 1;
    public static final int ID_GET_ROLE_TYPE = 2;
    public static final int ID_UPDATE_PASS = 3;
    public static final int ID_SEND_LINK = 4;
    public static final int ID_GET_VERIFICATION_TOKEN = 5;
    public static final int ID_GET_VERIFICATION_TOKEN_UPDATE_PASS = 6;
    public static final int ID_GET_VERIFICATION_TOKEN_REG_USER = 7;
    public static final int ID_GET_SALES_CLOSURE = 8;
    /**
     * Ids 9 to 37 mostly take the per-id path, each with its own parser and event type. Ids 29 and
     * 30 are the exceptions: isRequestIdExists claims them, so they become generic OttoEvents.
     */
    public static final int ID_GET_STORES_LIST_FOR_WHTLST_NO = 9;
    public static final int ID_GET_WHITE_LIST_NUMBER = 10;
    public static final int ID_GET_WHITE_LISTED_PROMOTERS_LIST = 11;
    public static final int ID_GET_REGISTERED_PRO_LIST = 12;
    public static final int ID_GET_TRNFR_PRO_PROFILE_IMG = 13;
    public static final int ID_DELETE_ACTIVE_PROMOTER = 14;

    public static final int ID_GET_TM_LIST = 16;
    public static final int ID_UPDATE_WHITE_LIST_NUMBER = 17;

    public static final int ID_GET_STORES_LIST_FOR_LAPU_CHNG = 18;
    public static final int ID_GET_LAPU_LIST_FOR_LAPU_CHNG = 19;
    public static final int ID_UPDATE_LAPU_NUMBER = 20;
    public static final int ID_UPDATE_TM = 21;
    public static final int ID_APPROVE_TM_CHNG_REQ = 22;
    public static final int ID_REJECT_TM_CHNG_REQ = 23;
    public static final int ID_FETCH_USER_PROFILE_BY_MOB_NO = 24;

    public static final int ID_GET_PROFILE_APRVL_IMG = 25;
    public static final int ID_GET_ATTNDNC_APRVL_IMG = 26;
    public static final int ID_GET_SMRT_USR_IMG = 27;
    public static final int ID_GET_TM_IMG = 28;
    public static final int ID_GET_ATTENDANCE_STATUS_LIST = 29;
    public static final int ID_GET_PRO_ATTENDANCE_DETAIL_FOR_MONTH = 30;
    public static final int ID_GET_ATTNDNC_IMG = 31;
    public static final int ID_GET_STORES_LIST_FOR_EDIT_WHTLST_NO = 32;

    public static final int ID_STOCK_IN = 33;
    public static final int ID_TABULAR_VIEW = 34;
    public static final int ID_GRAPHICAL_VIEW = 35;
    public static final int ID_PROMOTERS_LIST = 36;
    public static final int ID_PROMOTERS_COUNT = 37;
    //FSE DASHBOARD
    public static final int ID_GET_STORES = 38;
    /**
     * Shares the WhiteListNumberEvent path with ids 10 and 42, for both replies and errors.
     */
    public static final int ID_FSE_WHITELIST = 39;

    public static final int ID_AES_CP = 40;
    public static final int ID_AES_ACC = 41;
    public static final int ID_FSE_SUBMIT = 42;
    public static final int ID_ACC_VISIT = 43;
    public static final int ID_CP_NAME = 44;
    public static final int ID_AES_LIST_REG = 45;

    public static final int ID_AES_LIST_WHL = 46;

    //FSE UPDATE
    public static final int ID_UPDATE_FSE_SUBMIT = 47;
    //CP New
    public static final int ID_AES_CP_new = 48;
    //ACC New
    public static final int ID_AES_ACC_new = 49;

    /**
     * Ids 45 through 65 are all in isRequestIdExists. None of them has a case in either switch,
     * and each outcome is posted as an OttoEvent carrying that id.
     */
    public static final int ID_REG_AES_DELETE = 50;
    public static final int ID_WHL_AES_DELETE = 51;

    public static final int ID_INSURANCE_UPDATE = 52;
    public static final int ID_GET_USER_DETAIL = 53;
    public static final int ID_GET_USER_LIST = 54;
    public static final int ID_GET_AES_PROFILE_IMG = 55;
    public static final int ID_AES_TM_DASH = 56;
    public static final int ID_AES_TM_DASH_KPI = 57;
    public static final int ID_GRAPHICAL_VIEW_AES = 58;
    public static final int ID_ACC_LIST = 59;
    public static final int ID_GET_TM_LIST_2_TRANSFER = 60;

    public static final int ID_AES_TM_DASH_KPI_DETAIL = 61;
    public static final int ID_DASH_KPI = 86;

    // FSE New message Type
    public static final int ID_ONLY_FSE_TRANSFER = 62;
    public static final int ID_FSE_STATUS = 63;
    public static final int ID_REJECT_FSE_TM_CHNG_REQ = 64;
    public static final int ID_ACCEPT_FSE_TM_CHNG_REQ = 65;

    //banner List
    public static final int ID_BANNER_LIST = 83;
    /**
     * Ids 81 through 89 all take the generic path, so subscribers receive their replies as
     * OttoEvents tagged with the id.
     */
    public static final int ID_TM_TABULAR_VIEW_ALL = 84;
    public static final int ID_TM_TABULAR_VIEW_PRO_WISE = 85;
    public static final int ID_POST_SHORT_CODE = 87;
    //Logout
    public static final int ID_LOGOUT_USER = 82;
    //Sales Acquisiton
    public static final int ID_REQ_SALES_ACQUI = 81;
    /*
    <---------------------Banner With Account Id------------------------->
     */
    public static final int ID_ACCOUNT_BANNER_WITH_PARENTID = 92;
    /**
     * Marker that onErrorResponse passes in place of a reply for ids 3 and 4, with gson set to
     * null. sendLink and updatePassword compare against it first and then build the VO by hand, so
     * gson is never dereferenced on that path.
     */
    private static final String NA = "NA";
    /**
     * Log tag used by every LogUtils call in this class and returned by getTag().
     */
    private static final String TAG = "StringVollyRequest";
    /**
     * Static, so every instance shares one value. Each constructor overwrites it. The listener
     * callbacks read mOwnRequestId, which keeps the id this request was built with.
     */
    public static int mRequestId;
    /**
     * Written only in the constructors. The value the callbacks see when Volley delivers a reply
     * is therefore the one this instance was built with, even if other instances were created in
     * the meantime.
     */
    private int mOwnRequestId;
    /**
     * Receiver for the attendance parsers, set through setAttendnceStatusListener. Those parsers
     * test it for null at each hand-off and only log "need to setListener" when it is missing.
     * Results produced before it is set are dropped, not queued.
     */
    AttendenceStatusListener listener;
    Object obj;
    /**
     * Final, so each constructor assigns it exactly once. The two constructors that take a params
     * map store the caller's requestType; the other four store -1.
     */
    private final int mRequestType;
    /**
     * Set only by the constructor that takes a Context; every other constructor leaves it null.
     */
    private Context _context;
    /**
     * Logged by the constructors that take a params map and again at the start of call().
     */
    private String mRequestUrl;
    private GatewayRequestModel mGatewayRequestModel;
    /**
     * One object serves as both the success and the error listener for the request queued in
     * call(). As an anonymous inner class it reads mOwnRequestId and calls the enclosing
     * instance's private parsers. The static dispatch helpers it uses are handed
     * StringVollyRequest.this to name that instance explicitly.
     */
    private BaseVolleyResponseListener<JSONObject> mBaseVolleyResponseListener =
            new BaseVolleyResponseListener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    // The raw reply is logged before any check. Replies that the token check or a
                    // missing case later drops therefore still appear in the debug log.
                    LogUtils.logD(TAG, response.toString());
                    Gson gson = new Gson();

                    // When CommonUtility.isTokenValid returns true, the reply is not parsed at
                    // all. Only a TokenValidationEvent with that flag and
                    // CommonUtility.mGatewayStatusCode is posted, and the callback returns. The
                    // per-id event that a subscriber may be waiting for is never posted for this
                    // reply.
                    boolean isTokenValid = CommonUtility.isTokenValid(gson, response);

                    if (isTokenValid) {
                        BusProvider.getInstance().post(new TokenValidationEvent(isTokenValid, CommonUtility.mGatewayStatusCode));
                        return;
                    }

                    try {
                        // Ids accepted by isRequestIdExists are handled generically. The reply is
                        // decoded into the Response type that TypeTokenParam gives for the id and
                        // posted in an OttoEvent tagged with that id. A subscriber to OttoEvent
                        // therefore sees replies from many requests and can tell them apart by
                        // that id.
                        if (isRequestIdExists(mOwnRequestId)) {
                            OttoEvent otto = new OttoEvent();
                            otto.setId(mOwnRequestId);
                            // A GsonBuilder instance with default settings replaces the local gson
                            // only on this generic path. Ids handled by the switch below keep the
                            // plain new Gson() created above.
                            GsonBuilder gsonBuilder = new GsonBuilder();
                            gson = gsonBuilder.create();
                            // Example: for id 113 the target type is
                            // TypeTokenParam.getTypeToken(113). Text that does not fit that type
                            // makes Gson throw JsonSyntaxException, a subclass of
                            // JsonParseException, which the first catch handles.
                            Response resObj = gson.fromJson(response.toString(), TypeTokenParam.getTypeToken(mOwnRequestId));
                            otto.setResponse(resObj);
                            BusProvider.getInstance().post(otto);
                            return;
                        }
                    } catch (JsonParseException e) {
                        // A decoding failure on the generic path still posts one OttoEvent for the
                        // id. It carries the exception text "error", and setResponse is never
                        // called on it, so the subscriber hears of the failure instead of waiting.
                        OttoEvent errorOtto = new OttoEvent();
                        errorOtto.setId(mOwnRequestId);
                        errorOtto.setException("error");
                        BusProvider.getInstance().post(errorOtto);
                        return;
                    } catch (Exception e) {
                        // Any other exception ends the callback here. No event is posted and the
                        // per-id switch is not reached.
                        return;
                    }

                    // Only ids that isRequestIdExists rejects reach this switch. Each case hands
                    // the reply to a static helper, which forwards to the parser that posts the
                    // event for that id. An id with no case here, such as 26, ends with nothing
                    // posted after the log line at the top.
                    switch (mOwnRequestId) {
                        // The first cases pass response.toString(), so their parsers work on JSON
                        // text. Most later cases pass the JSONObject and serialize it inside the
                        // parser.
                        case ID_GET_LOBS:
                            dispatchLobList(StringVollyRequest.this, gson, response.toString());
                            break;
                        case ID_GET_ROLE_TYPE:
                            dispatchRoleType(StringVollyRequest.this, gson, response.toString());
                            break;
                        case ID_UPDATE_PASS:
                            dispatchUpdatePassword(StringVollyRequest.this, gson, response.toString());
                            break;
                        case ID_SEND_LINK:
                            dispatchSendLink(StringVollyRequest.this, gson, response.toString());
                            break;
                        case ID_GET_VERIFICATION_TOKEN:
                            // The three token cases pass the JSONObject itself and no Gson,
                            // because their parsers wrap it in a PromoterResponseHandler instead
                            // of mapping it with Gson.
                            dispatchVerificationToken(StringVollyRequest.this, response);
                            break;
                        case ID_GET_VERIFICATION_TOKEN_UPDATE_PASS:
                            dispatchVerificationTokenForUpdatePassword(StringVollyRequest.this, response);
                            break;
                        case ID_GET_VERIFICATION_TOKEN_REG_USER:
                            dispatchVerificationTokenForRegUser(StringVollyRequest.this, response);
                            break;
                        case ID_GET_SALES_CLOSURE:
                            dispatchSalesClosure(StringVollyRequest.this, gson, response);
                            break;
                        case ID_GET_STORES_LIST_FOR_WHTLST_NO:
                            dispatchStoreList(StringVollyRequest.this, gson, response);
                            break;
                        // Ids 10, 39 and 42 share one parser and one event type. The parser builds
                        // the event from the reply alone, so nothing in it records which of the
                        // three ids was sent.
                        case ID_GET_WHITE_LIST_NUMBER:
                        case ID_FSE_WHITELIST:
                        case ID_FSE_SUBMIT:
                            dispatchWhiteListNumberResponse(StringVollyRequest.this, gson, response);
                            break;
                        // Both promoter list ids, 11 and 12, produce a WhiteListedProListEvent
                        // from a DGRegisteredPromotersVO. Id 36 maps to the same VO but posts a
                        // RegisteredPromoterList instead.
                        case ID_GET_REGISTERED_PRO_LIST:
                        case ID_GET_WHITE_LISTED_PROMOTERS_LIST:
                            dispatchWhiteListedProList(StringVollyRequest.this, gson, response);
                            break;
                        case ID_GET_TRNFR_PRO_PROFILE_IMG:
                            dispatchTmPromoterProfileImage(StringVollyRequest.this, gson, response);
                            break;
                        case ID_DELETE_ACTIVE_PROMOTER:
                            dispatchDeletePromoterResponse(StringVollyRequest.this, gson, response);
                            break;
                        // Id 15 is parsed as a PromoterProfileDeleteVO and posts
                        // WhtlstPromoterProfileDeleteEvent, the same event type its error case
                        // posts. Id 14 parses the same VO into RegPromoterProfileDeleteEvent.
                        case UPDATE_WHTE_LIST_PRMTRS:
                            dispatchDeleteRegPromotersRes(StringVollyRequest.this, gson, response);
                            break;

                        case ID_GET_TM_LIST:
                            dispatchTmListResponse(StringVollyRequest.this, gson, response);
                            break;
                        case ID_UPDATE_WHITE_LIST_NUMBER:
                            dispatchUpdateWhiteListNumber(StringVollyRequest.this, gson, response);
                            break;
                        case ID_GET_STORES_LIST_FOR_LAPU_CHNG:
                            dispatchStoreListForLapuChng(StringVollyRequest.this, gson, response);
                            break;

                        case ID_GET_LAPU_LIST_FOR_LAPU_CHNG:
                            dispatchLapuListForLapuChange(StringVollyRequest.this, gson, response);
                            break;
                        case ID_UPDATE_LAPU_NUMBER:
                            dispatchUpdateLapuNumber(StringVollyRequest.this, gson, response);
                            break;
                        case ID_UPDATE_TM:
                            dispatchUpdateTm(StringVollyRequest.this, gson, response);
                            break;
                        // Approve and reject share one parser. The event built from the
                        // WhitelistNumberVo does not record whether id 22 or id 23 was sent.
                        case ID_APPROVE_TM_CHNG_REQ:
                        case ID_REJECT_TM_CHNG_REQ:
                            dispatchUpdateTmChngReq(StringVollyRequest.this, gson, response);
                            break;
                        case ID_FETCH_USER_PROFILE_BY_MOB_NO:
                            dispatchUserProfile(StringVollyRequest.this, gson, response);
                            break;
                        case ID_GET_PROFILE_APRVL_IMG:
                            dispatchProfileAprvlImage(StringVollyRequest.this, gson, response);
                            break;
                        case ID_GET_SMRT_USR_IMG:
                            dispatchSmrtUserProfileImg(StringVollyRequest.this, gson, response);
                            break;
                        case ID_GET_TM_IMG:
                            dispatchTmProfileImg(StringVollyRequest.this, gson, response);
                            break;
                        case ID_GET_ATTNDNC_IMG:
                            dispatchAttndncProfileImg(StringVollyRequest.this, gson, response);
                            break;
                        case ID_GET_STORES_LIST_FOR_EDIT_WHTLST_NO:
                            dispatchStoreListForEdtWhtlsNo(StringVollyRequest.this, gson, response);
                            break;

                        case ID_STOCK_IN:
                            dispatchStockIn(StringVollyRequest.this, gson, response);
                            break;
                        case ID_TABULAR_VIEW:
                            dispatchTabularViewResponse(StringVollyRequest.this, gson, response);
                            break;
                        case ID_GRAPHICAL_VIEW:
                            dispatchGraphicalViewResponse(StringVollyRequest.this, gson, response);
                            break;
                        // Ids 36 and 37 call the public parsers directly on the enclosing instance
                        // instead of going through a static helper; the effect is the same.
                        case ID_PROMOTERS_LIST:
                            getProList(gson, response);
                            break;
                        case ID_PROMOTERS_COUNT:
                            getProCount(gson, response);
                            break;
                        //FSE Dashboard
                        case ID_CP_NAME:
                            // Id 44 goes through parseCommonResponse, which maps to
                            // CommonResponseVo and posts CommonEvent. Its failures also post
                            // CommonEvent, through errorOnCommon.
                            dispatchCommonResponse(StringVollyRequest.this, gson, response);
                            break;
                        case ID_AES_CP:
                            dispatchChannelPartner(StringVollyRequest.this, gson, response);
                            break;
                        case ID_AES_ACC:
                            dispatchAesAccounts(StringVollyRequest.this, gson, response);
                            break;
                        case ID_ACC_VISIT:
                            dispatchLocation(StringVollyRequest.this, gson, response);
                            break;
                        case ID_COMMON_BANNERS_WITH_VIDEO:
                        case ID_ACCOUNT_BANNER_WITH_PARENTID:
                            getBannerWithVideo(gson, response.toString());
                            break;
                        case ID_FETCH_CUSTOMER_PLANS:
                            getFetchCustomerPlans(gson, response.toString());
                            break;
                        case ID_FETCH_ECAF_INTEGRATION_DETAILS:
                            getFetchECAFDetail(gson, response.toString());
                            break;
                        case ID_SAVE_ECAF_DETAILS:
                            getSavingECAFDetails(gson, response);
                            break;
                        case ID_SAVE_EXISTING_PLANS_WITH_MSISDNID:
                            getSavingExistingOffers(gson, response);
                            break;
                        case ID_GET_FES_ACCOUNT_DASHBOARD:
                        case ID_GET_FES_WALKIN_DASHBOARD:
                        case ID_GET_FES_SALES_DASHBOARD:
                        case ID_GET_FES_RECO_DASHBOARD:
                            getAccountDashboard(gson, response.toString());
                            break;
                        case ID_GET_FES_ACCOUNT_DASHBOARD_HISTORY:
                        case ID_GET_FES_WALKIN_DASHBOARD_HISTORY:
                        case ID_GET_FES_SALES_DASHBOARD_HISTORY:
                        case ID_GET_FES_RECO_DASHBOARD_HISTORY:
                            dispatchHistoryDetails(StringVollyRequest.this, gson, response.toString());
                            break;
                    }
                }

                // Volley calls this instead of onResponse when the request fails, for example on a
                // timeout after the retries set in call(). There is no token check on this path;
                // the id alone picks the event.
                @Override
                public void onErrorResponse(VolleyError error) {
                    LogUtils.logD(TAG, error.getMessage());
                    // Generic ids mirror the reply path. The text from
                    // VolleyErrorHelper.getMessage goes into an OttoEvent for the id, and
                    // setResponse is never called. On this path the event holds only the id and
                    // the error text.
                    if (isRequestIdExists(mOwnRequestId)) {
                        // OTTO NEW STRUCTURE
                        String errorType = VolleyErrorHelper.getMessage(error);
                        OttoEvent otto = new OttoEvent();
                        otto.setId(mOwnRequestId);
                        otto.setException(errorType);
                        BusProvider.getInstance().post(otto);
                        return;
                    }
                    // Only ids that isRequestIdExists rejects get here. Most cases post the error
                    // text in the same event type the reply parser posts, so one subscriber method
                    // sees both outcomes. An id without a case here, for example 32, gets no event
                    // on failure.
                    switch (mOwnRequestId) {
                        case ID_GET_LOBS:
                            dispatchLobErrorResponse(StringVollyRequest.this, error);
                            break;
                        case ID_GET_ROLE_TYPE:
                            dispatchRoleTypeError(StringVollyRequest.this, error);
                            break;

                        case ID_GET_FES_ACCOUNT_DASHBOARD:
                        case ID_GET_FES_WALKIN_DASHBOARD:
                        case ID_GET_FES_SALES_DASHBOARD:
                        case ID_GET_FES_RECO_DASHBOARD:
                        case ID_GET_FES_ACCOUNT_DASHBOARD_HISTORY:
                        case ID_GET_FES_WALKIN_DASHBOARD_HISTORY:
                        case ID_GET_FES_SALES_DASHBOARD_HISTORY:
                        case ID_GET_FES_RECO_DASHBOARD_HISTORY:
                            dispatchCommonError(StringVollyRequest.this, error);
                            break;
                        // These two ids never pass the VolleyError on. The parser receives a null
                        // Gson and the NA marker, then builds a VO with code "-1" and description
                        // "NA" itself. Subscribers therefore get the same event type as on
                        // success.
                        case ID_UPDATE_PASS:
                            dispatchUpdatePassword(StringVollyRequest.this, null, NA);
                            break;
                        case ID_SEND_LINK:
                            dispatchSendLink(StringVollyRequest.this, null, NA);
                            break;
                        case ID_GET_VERIFICATION_TOKEN:
                            dispatchVerificationTokenError(StringVollyRequest.this, error);
                            break;
                        case ID_GET_VERIFICATION_TOKEN_UPDATE_PASS:
                            dispatchVerificationTokenForUpdatePasswordError(StringVollyRequest.this, error);
                            break;
                        case ID_GET_VERIFICATION_TOKEN_REG_USER:
                            dispatchVerificationTokenForRegUserError(StringVollyRequest.this, error);
                            break;
                        case ID_GET_SALES_CLOSURE:
                            dispatchSalesClosureError(StringVollyRequest.this, error);
                            break;
                        case ID_GET_STORES_LIST_FOR_WHTLST_NO:
                            dispatchStoreListError(StringVollyRequest.this, error);
                            break;
                        case ID_GET_WHITE_LIST_NUMBER:
                        case ID_FSE_WHITELIST:
                        case ID_FSE_SUBMIT:
                            dispatchWhiteListNumberError(StringVollyRequest.this, error);
                            break;
                        case ID_GET_WHITE_LISTED_PROMOTERS_LIST:
                        case ID_GET_REGISTERED_PRO_LIST:
                            dispatchWhiteListedProListError(StringVollyRequest.this, error);
                            break;
                        case ID_GET_TRNFR_PRO_PROFILE_IMG:
                            dispatchTmPromoterProfileImageError(StringVollyRequest.this, error);
                            break;
                        case ID_DELETE_ACTIVE_PROMOTER:
                            dispatchDeleteRegPromoterError(StringVollyRequest.this, error);
                            break;
                        case UPDATE_WHTE_LIST_PRMTRS:
                            dispatchDelWhtlstdProError(StringVollyRequest.this, error);
                            break;

                        case ID_GET_TM_LIST:
                            dispatchTmListError(StringVollyRequest.this, error);
                            break;
                        case ID_UPDATE_WHITE_LIST_NUMBER:
                            dispatchUpdateWhiteListNumberError(StringVollyRequest.this, error);
                            break;
                        case ID_GET_STORES_LIST_FOR_LAPU_CHNG:
                            dispatchStoreListForLapuChngError(StringVollyRequest.this, error);
                            break;
                        case ID_GET_LAPU_LIST_FOR_LAPU_CHNG:
                            dispatchLapuListForLapuChangeError(StringVollyRequest.this, error);
                            break;
                        case ID_UPDATE_LAPU_NUMBER:
                            dispatchLapuUpdateError(StringVollyRequest.this, error);
                            break;
                        case ID_UPDATE_TM:
                            dispatchTmUpdateError(StringVollyRequest.this, error);
                            break;
                        case ID_APPROVE_TM_CHNG_REQ:
                        case ID_REJECT_TM_CHNG_REQ:
                            dispatchTmChngReqError(StringVollyRequest.this, error);
                            break;
                        case ID_FETCH_USER_PROFILE_BY_MOB_NO:
                            dispatchGetUserProfileError(StringVollyRequest.this, error);
                            break;
                        case ID_GET_SMRT_USR_IMG:
                            dispatchSmrtUserProfileImgError(StringVollyRequest.this, error);
                            break;
                        case ID_GET_ATTNDNC_IMG:
                            dispatchAtndncProfileImgError(StringVollyRequest.this, error);
                            break;
                        case ID_GET_TM_IMG:
                            dispatchTMProfileImgError(StringVollyRequest.this, error);
                            break;
                        // StockInEvent is not imported, so under Java's name rules it resolves to
                        // a type in this package. The error text is posted directly, without a
                        // helper method.
                        case ID_STOCK_IN:
                            String errorType = VolleyErrorHelper.getMessage(error);
                            BusProvider.getInstance().post(new StockInEvent(errorType));
                            break;
                        case ID_TABULAR_VIEW:
                            dispatchTabularViewError(StringVollyRequest.this, error);
                            break;
                        case ID_GRAPHICAL_VIEW:
                            dispatchGraphicalViewError(StringVollyRequest.this, error);
                            break;
                        case ID_PROMOTERS_LIST:
                            dispatchProListError(StringVollyRequest.this, error);
                            break;
                        // Ids 37 and 25 also build their error events inline, each carrying
                        // VolleyErrorHelper's message text in the same event type their reply
                        // parser posts.
                        case ID_PROMOTERS_COUNT:
                            BusProvider.getInstance().post(new PromoterCountEvent(VolleyErrorHelper.getMessage(error)));
                            break;
                        case ID_GET_PROFILE_APRVL_IMG:
                            BusProvider.getInstance().post(new ProfileAprvlImgEvent(VolleyErrorHelper.getMessage(error)));
                            break;
                        //FSE Dashboard
                        case ID_CP_NAME:
                            dispatchCommonError(StringVollyRequest.this, error);
                            break;
                        case ID_AES_CP:
                            dispatchChannelPartnerError(StringVollyRequest.this, error);
                            break;
                        case ID_AES_ACC:
                            dispatchAesAccountsError(StringVollyRequest.this, error);
                            break;


                        case ID_ACC_VISIT:
                            dispatchLocationError(StringVollyRequest.this, error);
                            break;

                        case ID_ACCOUNT_BANNER_WITH_PARENTID:
                        case ID_COMMON_BANNERS_WITH_VIDEO:
                            errorBannerWithVideo(error);
                            break;
                        case ID_FETCH_CUSTOMER_PLANS:
                            errorFetchCustomerPlans(error);
                            break;
                        case ID_FETCH_ECAF_INTEGRATION_DETAILS:
                            errorFetchECAFDetail(error);
                            break;
                        case ID_SAVE_EXISTING_PLANS_WITH_MSISDNID:
                            errorSaveExistingPlans(error);
                            break;
                        case ID_SAVE_ECAF_DETAILS:
                            errorSaveECAFDetails(error);
                            break;
                    }
                }

                // Inside this listener, calls to errorBannerWithVideo resolve to this inner
                // method, which posts a BannerEvent with the error text. The outer method of the
                // same name only logs.
                private void errorBannerWithVideo(VolleyError error) {
                    LogUtils.logD(TAG, "errorBannerWithVideo");
                    String errorType = VolleyErrorHelper.getMessage(error);
                    LogUtils.logD(TAG, "errorType " + errorType);
                    BannerEvent otto = new BannerEvent(errorType);
                    BusProvider.getInstance().post(otto);
                }

                // Logs the reply and the Gson object's toString text only. It maps nothing and
                // posts no event.
                private void getAccountDashboard(Gson gson, String res) {
                    LogUtils.logD(TAG, "response-->>  " + res);
                    LogUtils.logD(TAG, "gson-->>  " + gson.toString());
                }

                // Maps the reply text to BannerItem through an anonymous TypeToken subclass and
                // posts the result in a BannerEvent. There is no try block, so a Gson exception
                // propagates to the caller.
                private void getBannerWithVideo(Gson gson, String res) {
                    LogUtils.logD(TAG, "response-->>  " + res);
                    BannerItem bannerItem = gson.fromJson(res, new TypeToken<BannerItem>() {

                    }.getType());
                    BusProvider.getInstance().post(new BannerEvent(bannerItem));
                }

                // Same shape as getBannerWithVideo for customer plans. After logging both the
                // reply and the Gson object, the text is mapped to CustomerPlanItem and posted in
                // a CustomerPlanEvent.
                private void getFetchCustomerPlans(Gson gson, String res) {
                    LogUtils.logD(TAG, "response-->>  " + res);
                    LogUtils.logD(TAG, "gson-->>  " + gson.toString());
                    CustomerPlanItem customerPlanItem = gson.fromJson(res, new TypeToken<CustomerPlanItem>() {

                    }.getType());
                    BusProvider.getInstance().post(new CustomerPlanEvent(customerPlanItem));
                }

                // Maps the reply text to ECAFDetailInfo and posts an ECAFDetailEvent. No code,
                // description or body test is made, so every mapped reply is posted in the same
                // way.
                private void getFetchECAFDetail(Gson gson, String res) {
                    LogUtils.logD(TAG, "response-->>  " + res);
                    LogUtils.logD(TAG, "gson-->>  " + gson.toString());
                    ECAFDetailInfo ecafDetailInfo = gson.fromJson(res, new TypeToken<ECAFDetailInfo>() {

                    }.getType());
                    BusProvider.getInstance().post(new ECAFDetailEvent(ecafDetailInfo));
                }

                // Maps the reply to CommonResponseCE and posts one CommonEventCE. A mapping
                // failure posts the event with "error" and returns. If getCode() and
                // getDescription() are both null or empty and getBody() is null, the same text is
                // mapped again to GatewayExceptionResponse and that object is posted instead.
                // Example: code null, description "" and body null takes the gateway branch, while
                // code "" with any non-null body keeps the CommonResponseCE.
                private void getSavingECAFDetails(Gson gson, JSONObject response) {
                    LogUtils.logD(TAG, "parseAddStoreRes " + response);
                    CommonResponseCE receivedObj;
                    CommonEventCE otto;
                    try {
                        receivedObj = gson.fromJson(response.toString(), CommonResponseCE.class);
                    } catch (Exception e) {
                        otto = new CommonEventCE("error");
                        BusProvider.getInstance().post(otto);
                        return;
                    }
                    if (receivedObj != null) {
                        String code = receivedObj.getCode();
                        String description = receivedObj.getDescription();
                        if (TextUtils.isEmpty(code) && TextUtils.isEmpty(description)
                                && receivedObj.getBody() == null) {
                            GatewayExceptionResponse exResponseHandler = gson.fromJson(response.toString(),
                                    GatewayExceptionResponse.class);
                            otto = new CommonEventCE(exResponseHandler);
                        } else {
                            otto = new CommonEventCE(receivedObj);
                        }
                        BusProvider.getInstance().post(otto);
                    }
                }

                // Same steps as getSavingECAFDetails, including the "parseAddStoreRes" log label
                // and the CommonEventCE event type. Subscribers therefore cannot tell the two
                // saves apart by event type.
                private void getSavingExistingOffers(Gson gson, JSONObject response) {
                    LogUtils.logD(TAG, "parseAddStoreRes " + response);
                    CommonResponseCE receivedObj;
                    CommonEventCE otto;
                    try {
                        receivedObj = gson.fromJson(response.toString(), CommonResponseCE.class);
                    } catch (Exception e) {
                        otto = new CommonEventCE("error");
                        BusProvider.getInstance().post(otto);
                        return;
                    }
                    if (receivedObj != null) {
                        String code = receivedObj.getCode();
                        String description = receivedObj.getDescription();
                        if (TextUtils.isEmpty(code) && TextUtils.isEmpty(description)
                                && receivedObj.getBody() == null) {
                            GatewayExceptionResponse exResponseHandler = gson.fromJson(response.toString(),
                                    GatewayExceptionResponse.class);
                            otto = new CommonEventCE(exResponseHandler);
                        } else {
                            otto = new CommonEventCE(receivedObj);
                        }
                        BusProvider.getInstance().post(otto);
                    }
                }
            };
    /**
     * Describes the request for call(). Its getPayloadType() selects PARAMS or BODY handling, and
     * the whole VO goes to the constructor of the chosen Volley request.
     */
    ClientCommonVo mRequestVo;
    Map<String, String> mParams;

    /**
     * The chained assignment gives the shared static mRequestId and this instance's mOwnRequestId
     * the same value. Only the static one is overwritten when another instance is constructed.
     */
    public StringVollyRequest(String requestUrl, GatewayRequestModel gatewayRequestModel, int RequestId) {
        this.mRequestUrl = requestUrl;
        this.mGatewayRequestModel = gatewayRequestModel;
        mRequestId = mOwnRequestId = RequestId;
        mRequestType = -1;
    }

    /**
     * Same as the constructor above, and also keeps the Context in _context.
     */
    public StringVollyRequest(Context context, String requestUrl, GatewayRequestModel gatewayRequestModel, int RequestId) {
        this.mRequestUrl = requestUrl;
        this.mGatewayRequestModel = gatewayRequestModel;
        mRequestId = mOwnRequestId = RequestId;
        mRequestType = -1;
        this._context = context;
    }

    /**
     * The only constructor that sets mRequestVo, the object call() reads to choose between a param
     * request and a body request. No URL is stored here.
     */
    public StringVollyRequest(ClientCommonVo requestVo, int RequestId) {
        this.mRequestVo = requestVo;
        mRequestId = mOwnRequestId = RequestId;
        mRequestType = -1;
    }

    /**
     * Keeps the params map in mParams and the caller-chosen request type in mRequestType, then
     * logs the URL. Unlike the gateway-model constructors, it stores no GatewayRequestModel.
     */
    public StringVollyRequest(String requestUrl, int RequestId, Map<String, String> params, int requestType) {
        this.mRequestUrl = requestUrl;
        mRequestId = mOwnRequestId = RequestId;
        this.mParams = params;
        this.mRequestType = requestType;
        LogUtils.logD(TAG, requestUrl);
    }

    public StringVollyRequest(String requestUrl, GatewayRequestModel gatewayRequestModel, int RequestId, Object o) {
        this.mRequestUrl = requestUrl;
        this.mGatewayRequestModel = gatewayRequestModel;
        mRequestId = mOwnRequestId = RequestId;
        mRequestType = -1;
    }

    public StringVollyRequest(String requestUrl, int RequestId, Map<String, String> params, int requestType, Object o) {
        this.mRequestUrl = requestUrl;
        mRequestId = mOwnRequestId = RequestId;
        this.mParams = params;
        this.mRequestType = requestType;
        LogUtils.logD(TAG, requestUrl);
    }

    /**
     * Static dispatch helpers: each forwards to one private method of the given instance, which
     * the listener supplies as StringVollyRequest.this. Because they are public static, other code
     * can drive an instance's parsers with a reply it already holds. The executor argument must
     * not be null, since each helper calls a method on it.
     */
    public static void dispatchLobErrorResponse(StringVollyRequest executor, VolleyError error) {
        executor.lobErrorResponse(error);
    }

    public static void dispatchRoleType(StringVollyRequest executor, Gson gson, String response) {
        executor.getRoleType(gson, response);
    }

    public static void dispatchLobList(StringVollyRequest executor, Gson gson, String response) {
        executor.getLobList(gson, response);
    }

    public static void dispatchRoleTypeError(StringVollyRequest executor, VolleyError error) {
        executor.roleTypeError(error);
    }

    /**
     * res is either reply text or NA. On the NA path gson is null, which updatePassword tolerates
     * because it tests res first.
     */
    public static void dispatchUpdatePassword(StringVollyRequest executor, Gson gson, String res) {
        executor.updatePassword(gson, res);
    }

    public static void dispatchSendLink(StringVollyRequest executor, Gson gson, String res) {
        executor.sendLink(gson, res);
    }

    /**
     * The token helpers take the JSONObject rather than text, because PromoterResponseHandler is
     * built from the object.
     */
    public static void dispatchVerificationToken(StringVollyRequest executor, JSONObject res) {
        executor.getVerificationToken(res);
    }

    public static void dispatchVerificationTokenError(StringVollyRequest executor, VolleyError error) {
        executor.errorVerificationToken(error);
    }

    public static void dispatchVerificationTokenForUpdatePassword(StringVollyRequest executor, JSONObject res) {
        executor.getVerificationTokenForUpdatePassword(res);
    }

    public static void dispatchVerificationTokenForUpdatePasswordError(StringVollyRequest executor, VolleyError error) {
        executor.errorVerificationTokenForUpdatePassword(error);
    }

    public static void dispatchVerificationTokenForRegUser(StringVollyRequest executor, JSONObject res) {
        executor.getVerificationTokenForRegUser(res);
    }

    public static void dispatchVerificationTokenForRegUserError(StringVollyRequest executor, VolleyError error) {
        executor.errorVerificationTokenForRegUser(error);
    }

    public static void dispatchSalesClosure(StringVollyRequest executor, Gson gson, JSONObject res) {
        executor.getSalesClosure(gson, res);
    }

    public static void dispatchSalesClosureError(StringVollyRequest executor, VolleyError error) {
        executor.errorSalesClosure(error);
    }

    public static void dispatchStoreList(StringVollyRequest executor, Gson gson, JSONObject res) {
        executor.getStoreList(gson, res);
    }

    public static void dispatchStoreListError(StringVollyRequest executor, VolleyError error) {
        executor.errorStoreList(error);
    }

    public static void dispatchWhiteListNumberResponse(StringVollyRequest executor, Gson gson, JSONObject res) {
        executor.resWhiteListNumber(gson, res);
    }

    public static void dispatchWhiteListNumberError(StringVollyRequest executor, VolleyError error) {
        executor.errorWhiteListNumber(error);
    }

    public static void dispatchWhiteListedProList(StringVollyRequest executor, Gson gson, JSONObject res) {
        executor.getWhiteListedProList(gson, res);
    }

    public static void dispatchWhiteListedProListError(StringVollyRequest executor, VolleyError error) {
        executor.errorOnWhiteListedProList(error);
    }

    public static void dispatchTmPromoterProfileImage(StringVollyRequest executor, Gson gson, JSONObject res) {
        executor.getTmPromoterProfileImage(gson, res);
    }

    public static void dispatchTmPromoterProfileImageError(StringVollyRequest executor, VolleyError error) {
        executor.errorOnTmPromoterProfileImage(error);
    }

    public static void dispatchDeletePromoterResponse(StringVollyRequest executor, Gson gson, JSONObject res) {
        executor.deletePromoterResponse(gson, res);
    }

    public static void dispatchDeleteRegPromoterError(StringVollyRequest executor, VolleyError error) {
        executor.errorOnDeleteRegPromoter(error);
    }

    public static void dispatchDeleteRegPromotersRes(StringVollyRequest executor, Gson gson, JSONObject res) {
        executor.deleteRegPromotersRes(gson, res);
    }

    public static void dispatchDelWhtlstdProError(StringVollyRequest executor, VolleyError error) {
        executor.errorOnDelWhtlstdPro(error);
    }

    public static void dispatchTmListResponse(StringVollyRequest executor, Gson gson, JSONObject res) {
        executor.tmListres(gson, res);
    }

    public static void dispatchTmListError(StringVollyRequest executor, VolleyError error) {
        executor.errorOnTmlist(error);
    }

    public static void dispatchUpdateWhiteListNumber(StringVollyRequest executor, Gson gson, JSONObject res) {
        executor.updateWhiteListNumber(gson, res);
    }

    public static void dispatchUpdateWhiteListNumberError(StringVollyRequest executor, VolleyError error) {
        executor.errorOnUpdateWhiteListNumber(error);
    }

    public static void dispatchStoreListForLapuChng(StringVollyRequest executor, Gson gson, JSONObject res) {
        executor.getStoreListForLapuChng(gson, res);
    }

    public static void dispatchStoreListForLapuChngError(StringVollyRequest executor, VolleyError error) {
        executor.errorStoreListForLapuChng(error);
    }

    public static void dispatchLapuListForLapuChange(StringVollyRequest executor, Gson gson, JSONObject res) {
        executor.getLapuListForLapuChange(gson, res);
    }

    public static void dispatchLapuListForLapuChangeError(StringVollyRequest executor, VolleyError error) {
        executor.errorLapuListForLapuChange(error);
    }

    public static void dispatchUpdateLapuNumber(StringVollyRequest executor, Gson gson, JSONObject res) {
        executor.updateLapuNumber(gson, res);
    }

    public static void dispatchLapuUpdateError(StringVollyRequest executor, VolleyError error) {
        executor.errorOnLapuUpdate(error);
    }

    public static void dispatchUpdateTm(StringVollyRequest executor, Gson gson, JSONObject res) {
        executor.updateTm(gson, res);
    }

    public static void dispatchTmUpdateError(StringVollyRequest executor, VolleyError error) {
        executor.errorOnTmUpdate(error);
    }

    public static void dispatchUpdateTmChngReq(StringVollyRequest executor, Gson gson, JSONObject res) {
        executor.updateTmChngReq(gson, res);
    }

    public static void dispatchTmChngReqError(StringVollyRequest executor, VolleyError error) {
        executor.errorOnTmChngReq(error);
    }

    public static void dispatchUserProfile(StringVollyRequest executor, Gson gson, JSONObject res) {
        executor.getUserProfile(gson, res);
    }

    public static void dispatchGetUserProfileError(StringVollyRequest executor, VolleyError error) {
        executor.errorOnGetUserProfile(error);
    }

    public static void dispatchProfileAprvlImage(StringVollyRequest executor, Gson gson, JSONObject res) {
        executor.getProfileAprvlImage(gson, res);
    }

    public static void dispatchSmrtUserProfileImg(StringVollyRequest executor, Gson gson, JSONObject res) {
        executor.getSmrtUserProfileImg(gson, res);
    }

    public static void dispatchSmrtUserProfileImgError(StringVollyRequest executor, VolleyError error) {
        executor.errorOnSmrtUserProfileImg(error);
    }

    public static void dispatchTmProfileImg(StringVollyRequest executor, Gson gson, JSONObject res) {
        executor.getTmProfileImg(gson, res);
    }

    public static void dispatchAttndncProfileImg(StringVollyRequest executor, Gson gson, JSONObject res) {
        executor.getAttndncProfileImg(gson, res);
    }

    public static void dispatchAtndncProfileImgError(StringVollyRequest executor, VolleyError error) {
        executor.errorOnAtndncProfileImg(error);
    }

    public static void dispatchTMProfileImgError(StringVollyRequest executor, VolleyError error) {
        executor.errorOnTMProfileImg(error);
    }

    public static void dispatchStoreListForEdtWhtlsNo(StringVollyRequest executor, Gson gson, JSONObject res) {
        executor.getStoreListForEdtWhtlsNo(gson, res);
    }

    public static void dispatchStockIn(StringVollyRequest executor, Gson gson, JSONObject res) {
        executor.stockIn(gson, res);
    }

    public static void dispatchTabularViewResponse(StringVollyRequest executor, Gson gson, JSONObject res) {
        executor.tabularViewResponse(gson, res);
    }

    public static void dispatchTabularViewError(StringVollyRequest executor, VolleyError error) {
        executor.errorTabularView(error);
    }

    public static void dispatchGraphicalViewResponse(StringVollyRequest executor, Gson gson, JSONObject res) {
        executor.graphicalViewResponse(gson, res);
    }

    public static void dispatchGraphicalViewError(StringVollyRequest executor, VolleyError error) {
        executor.errorGraphicalView(error);
    }

    public static void dispatchProListError(StringVollyRequest executor, VolleyError error) {
        executor.errorOnProList(error);
    }

    public static void dispatchCommonError(StringVollyRequest executor, VolleyError error) {
        executor.errorOnCommon(error);
    }

    public static void dispatchAesAccounts(StringVollyRequest executor, Gson gson, JSONObject res) {
        executor.getAesAccounts(gson, res);
    }

    public static void dispatchChannelPartner(StringVollyRequest executor, Gson gson, JSONObject res) {
        executor.getChannelPartner(gson, res);
    }

    public static void dispatchAesAccountsError(StringVollyRequest executor, VolleyError error) {
        executor.errorAesAccounts(error);
    }

    public static void dispatchChannelPartnerError(StringVollyRequest executor, VolleyError error) {
        executor.erroronChannelPartner(error);
    }

    public static void dispatchLocationError(StringVollyRequest executor, VolleyError error) {
        executor.errorgetLocation(error);
    }


    public static void dispatchLocation(StringVollyRequest executor, Gson gson, JSONObject res) {
        executor.getLocation(gson, res);
    }

    public static void dispatchCommonResponse(StringVollyRequest executor, Gson gson, JSONObject res) {
        executor.parseCommonResponse(gson, res);
    }

    public static void dispatchHistoryDetails(StringVollyRequest executor, Gson gson, String res) {
        executor.getHistoryDetails(gson, res);
    }

    /**
     * Fixed membership test over the ids handled by the generic OttoEvent path; an accepted id
     * skips the per-id switch in both onResponse and onErrorResponse. Example: 113 returns true,
     * so its reply becomes an OttoEvent with id 113, while 10 returns false and goes to the
     * WhiteListNumberEvent parser. A new generic id must be added here, and
     * TypeTokenParam.getTypeToken must supply a type for it.
     */
    private boolean isRequestIdExists(int requestId) {
        return requestId == ID_VALIDATE_USER_IDS
                || requestId == ID_GET_FES_ACCOUNT_DASHBOARD
                || requestId == ID_GET_FES_WALKIN_DASHBOARD
                || requestId == ID_GET_FES_SALES_DASHBOARD
                || requestId == ID_GET_FES_RECO_DASHBOARD
                || requestId == ID_GET_FES_ACCOUNT_DASHBOARD_HISTORY
                || requestId == ID_GET_FES_WALKIN_DASHBOARD_HISTORY
                || requestId == ID_GET_FES_SALES_DASHBOARD_HISTORY
                || requestId == ID_GET_FES_RECO_DASHBOARD_HISTORY
                || requestId == ID_CAF_INTEGRATION
                || requestId == ID_SAVE_ECAF_DETAILS
                || requestId == ID_SAVE_EXISTING_PLANS_WITH_MSISDNID
                || requestId == ID_FETCH_ECAF_INTEGRATION_DETAILS
                || requestId == ID_FETCH_CUSTOMER_PLANS
                || requestId == ID_ACCOUNT_BANNER_WITH_PARENTID
                || requestId == ID_COMMON_BANNERS_WITH_VIDEO
                || requestId == ID_GET_PROMOTER_HEIRARCHY
                || requestId == ID_POST_SHORT_CODE
                || requestId == ID_GET_SHORT_CODE_LIST
                || requestId == ID_GET_SHORT_CODE_LIST_NEW_PAGE
                || requestId == ID_DASH_KPI
                || requestId == ID_TM_TABULAR_VIEW_PRO_WISE
                || requestId == ID_TM_TABULAR_VIEW_ALL
                || requestId == ID_BANNER_LIST
                || requestId == ID_LOGOUT_USER
                || requestId == ID_REQ_SALES_ACQUI
                || requestId == ID_VALIDATE_IMEI
                || requestId == ID_VALIDATE_MSISDN
                || requestId == ID_LEAD_PRO_CAPTURE
                || requestId == ID_GET_STORE_SALE
                || requestId == ID_UPDATE_STORE_SALE
                || requestId == ID_GET_ORDER_STATUS
                || requestId == ID_GET_LOCATION
                || requestId == ID_GET_ACCOUNTS
                || requestId == ID_GET_CP
                || requestId == ID_LOAD_HEIRARCHY
                || requestId == ID_GET_ROLES_LIST
                || requestId == ID_DELETE_CEO
                || requestId == ID_GET_CEO
                || requestId == ID_ADD_CEO
                || requestId == ID_ACCEPT_FSE_TM_CHNG_REQ
                || requestId == ID_REJECT_FSE_TM_CHNG_REQ
                || requestId == ID_ONLY_FSE_TRANSFER
                || requestId == ID_AES_TM_DASH_KPI_DETAIL
                || requestId == ID_GET_TM_LIST_2_TRANSFER
                || requestId == ID_AES_TM_DASH
                || requestId == ID_WHL_AES_DELETE
                || requestId == ID_REG_AES_DELETE
                || requestId == ID_GET_AES_PROFILE_IMG
                || requestId == ID_GRAPHICAL_VIEW_AES
                || requestId == ID_AES_TM_DASH_KPI
                || requestId == ID_GET_LOBS
                || requestId == ID_GET_ROLE_TYPE
                || requestId == ID_AES_CP_new
                || requestId == ID_AES_ACC_new
                || requestId == ID_AES_LIST_WHL
                || requestId == ID_AES_LIST_REG
                || requestId == ID_UPDATE_FSE_SUBMIT
                || requestId == ID_INSURANCE_UPDATE
                || requestId == ID_GET_USER_DETAIL
                || requestId == ID_GET_USER_LIST
                || requestId == ID_ACC_LIST
                || requestId == ID_METHOD_CAF_SERVER_INTEGRATION
                || requestId == ID_METHOD_FETCH_CONNECTION_TYPES
                || requestId == ID_SALES_HISTORY_DETAILS_VIEW_MORE
                || requestId == ID_HISTORY_LOG_DETAILS_VIEW_MORE
                || requestId == ID_USER_TRACK_ITEM
                || requestId == ID_USER_TRACK
                || requestId == ID_SALES_HISTORY_DETAILS
                || requestId == ID_HISTORY_LOG_LIST
                || requestId == ID_HISTORY_LOG_DETAILS
                || requestId == ID_HISTORY_DROP_DOWN
                || requestId == ID_PERFORMANCE_DASH
                || requestId == ID_HALL_OF_FAME
                || requestId == ID_REQ_END_JOURNEY
                || requestId == ID_EDIT_PROFILE
                || requestId == ID_PRIORITY_LIST
                || requestId == ID_SAVE_MITRA_ORDER
                || requestId == ID_GET_PRO_ATTENDANCE_DETAIL_FOR_MONTH
                || requestId == ID_FSE_STATUS
                || requestId == ID_GET_ATTENDANCE_STATUS_LIST
                || requestId == ID_GET_STORES;
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * Stores the receiver for the attendance parsers. It must be in place before the reply is
     * delivered, because those parsers read the field at delivery time and only log when it is
     * null.
     */
    public void setAttendnceStatusListener(AttendenceStatusListener statusListener) {
        this.listener = statusListener;
    }

    /**
     * Posts the error text in a CustomerPlanEvent, so subscribers to that event see failures
     * through the same type as plans.
     */
    private void errorFetchCustomerPlans(VolleyError error) {
        LogUtils.logD(TAG, "errorFetchCustomerPlans");
        String errorType = VolleyErrorHelper.getMessage(error);
        LogUtils.logD(TAG, "errorType " + errorType);
        CustomerPlanEvent otto = new CustomerPlanEvent(errorType);
        BusProvider.getInstance().post(otto);
    }

    /**
     * Posts the error text as an ECAFDetailEvent, the type getFetchECAFDetail posts on success.
     */
    private void errorFetchECAFDetail(VolleyError error) {
        LogUtils.logD(TAG, "errorFetchCustomerPlans");
        String errorType = VolleyErrorHelper.getMessage(error);
        LogUtils.logD(TAG, "errorType " + errorType);
        ECAFDetailEvent otto = new ECAFDetailEvent(errorType);
        BusProvider.getInstance().post(otto);
    }

    /**
     * Logs the error text only; no event is posted for this failure.
     */
    private void errorSaveECAFDetails(VolleyError error) {
        LogUtils.logD(TAG, "errorSavingRecoOffers");
        String errorType = VolleyErrorHelper.getMessage(error);
        LogUtils.logD(TAG, "errorType " + errorType);
    }

    /**
     * Same as errorSaveECAFDetails: the failure is logged and nothing is posted.
     */
    private void errorSaveExistingPlans(VolleyError error) {
        LogUtils.logD(TAG, "errorSavingRecoOffers");
        String errorType = VolleyErrorHelper.getMessage(error);
        LogUtils.logD(TAG, "errorType " + errorType);
    }

    /**
     * Outer counterpart of the listener's errorBannerWithVideo; it logs the error text and posts
     * nothing.
     */
    private void errorBannerWithVideo(VolleyError error) {
        LogUtils.logD(TAG, "errorBannerWithVideo");
        String errorType = VolleyErrorHelper.getMessage(error);
        LogUtils.logD(TAG, "errorType " + errorType);
    }

    /**
     * Posts a TmChangeListEvent with the error text, the same event type tmListres posts on
     * success.
     */
    private void errorOnTmlist(VolleyError error) {
        LogUtils.logD(TAG, "errorOnTmlist");
        String errorType = VolleyErrorHelper.getMessage(error);
        LogUtils.logD(TAG, "errorType " + errorType);
        TmChangeListEvent otto = new TmChangeListEvent(errorType);
        BusProvider.getInstance().post(otto);
    }

    /**
     * Maps the TM list reply to UserProfileListVO. On a mapping failure it posts a fixed message
     * and returns. On success it posts either the VO or, when code and description are empty and
     * the body is null, a GatewayExceptionResponse mapped from the same text. Nothing is posted if
     * Gson returns null.
     */
    private void tmListres(Gson gson, JSONObject response) {
        LogUtils.logD(TAG, "tmListres " + response);
        UserProfileListVO userProfileRegistrationVo;
        TmChangeListEvent otto;
        try {
            userProfileRegistrationVo = gson.fromJson(response.toString(), UserProfileListVO.class);
        } catch (Exception e) {
            otto = new TmChangeListEvent("Error while fetching TM List");
            BusProvider.getInstance().post(otto);
            return;
        }

        if (userProfileRegistrationVo != null) {
            String code = userProfileRegistrationVo.getCode();
            String description = userProfileRegistrationVo.getDescription();
            // All three conditions must hold for the gateway branch. A non-empty code with an
            // empty description and a null body still posts the VO, and so does an empty code with
            // a non-null body.
            if (TextUtils.isEmpty(code) && TextUtils.isEmpty(description)
                    && userProfileRegistrationVo.getBody() == null) {
                GatewayExceptionResponse exResponseHandler = gson.fromJson(response.toString(),
                        GatewayExceptionResponse.class);
                otto = new TmChangeListEvent(exResponseHandler);
            } else {
                otto = new TmChangeListEvent(userProfileRegistrationVo);
            }


            BusProvider.getInstance().post(otto);
        }
    }

    /**
     * Parser for id 44: maps to CommonResponseVo and posts a CommonEvent. The event holds the VO;
     * or a GatewayExceptionResponse when code, description and body are all missing; or "error"
     * when mapping throws.
     */
    private void parseCommonResponse(Gson gson, JSONObject response) {
        LogUtils.logD(TAG, "parseAddStoreRes " + response);
        CommonResponseVo receivedObj;
        CommonEvent otto;
        try {
            receivedObj = gson.fromJson(response.toString(), CommonResponseVo.class);
        } catch (Exception e) {
            otto = new CommonEvent("error");
            BusProvider.getInstance().post(otto);
            return;
        }
        if (receivedObj != null) {
            String code = receivedObj.getCode();
            String description = receivedObj.getDescription();
            if (TextUtils.isEmpty(code) && TextUtils.isEmpty(description)
                    && receivedObj.getBody() == null) {
                GatewayExceptionResponse exResponseHandler = gson.fromJson(response.toString(),
                        GatewayExceptionResponse.class);
                otto = new CommonEvent(exResponseHandler);
            } else {
                otto = new CommonEvent(receivedObj);
            }
            BusProvider.getInstance().post(otto);
        }
    }

    /**
     * TmChangeActionEvent is not imported, so it is a type of this package. The error text goes
     * into the same event type updateTmChngReq posts.
     */
    private void errorOnTmChngReq(VolleyError error) {
        LogUtils.logD(TAG, "errorOnTmChngReq");
        String errorType = VolleyErrorHelper.getMessage(error);
        LogUtils.logD(TAG, "errorType " + errorType);
        TmChangeActionEvent otto = new TmChangeActionEvent(errorType);
        BusProvider.getInstance().post(otto);
    }

    /**
     * Maps approve or reject replies to WhitelistNumberVo, the same VO the whitelist and LAPU
     * update parsers use, and wraps the result in TmChangeActionEvent. A mapping failure posts the
     * fixed text "Error while updating TM".
     */
    private void updateTmChngReq(Gson gson, JSONObject response) {
        LogUtils.logD(TAG, "updateTmChngReq " + response);
        WhitelistNumberVo whitelistNumberVo;
        TmChangeActionEvent otto;
        try {
            whitelistNumberVo = gson.fromJson(response.toString(), WhitelistNumberVo.class);
        } catch (Exception e) {
            otto = new TmChangeActionEvent("Error while updating TM");
            BusProvider.getInstance().post(otto);
            return;
        }

        if (whitelistNumberVo != null) {
            String code = whitelistNumberVo.getCode();
            String description = whitelistNumberVo.getDescription();
            if (TextUtils.isEmpty(code) && TextUtils.isEmpty(description)
                    && whitelistNumberVo.getBody() == null) {
                GatewayExceptionResponse exResponseHandler = gson.fromJson(response.toString(),
                        GatewayExceptionResponse.class);
                otto = new TmChangeActionEvent(exResponseHandler);
            } else {
                otto = new TmChangeActionEvent(whitelistNumberVo);
            }

            BusProvider.getInstance().post(otto);
        }
    }

    /**
     * Posts UpdateWhiteListNumberEvent with the error text, so failures and replies for id 17
     * reach one subscriber.
     */
    private void errorOnUpdateWhiteListNumber(VolleyError error) {
        LogUtils.logD(TAG, "errorOnUpdateWhiteListNumber");
        String errorType = VolleyErrorHelper.getMessage(error);
        LogUtils.logD(TAG, "errorType " + errorType);
        UpdateWhiteListNumberEvent otto = new UpdateWhiteListNumberEvent(errorType);
        BusProvider.getInstance().post(otto);
    }

    /**
     * Declares its event inside the null check and names the failure event separately, but follows
     * the same pattern. It posts fixed text on a mapping failure, a GatewayExceptionResponse when
     * code, description and body are missing, and the VO otherwise.
     */
    private void updateWhiteListNumber(Gson gson, JSONObject response) {
        LogUtils.logD(TAG, "updateWhiteListNumber " + response);
        WhitelistNumberVo whitelistNumberVo;
        try {
            whitelistNumberVo = gson.fromJson(response.toString(), WhitelistNumberVo.class);
        } catch (Exception e) {
            UpdateWhiteListNumberEvent errorEvent = new UpdateWhiteListNumberEvent("Error while Whitelisting promoter");
            BusProvider.getInstance().post(errorEvent);
            return;
        }

        if (whitelistNumberVo != null) {
            String code = whitelistNumberVo.getCode();
            String description = whitelistNumberVo.getDescription();
            UpdateWhiteListNumberEvent otto;
            if (TextUtils.isEmpty(code) && TextUtils.isEmpty(description)
                    && whitelistNumberVo.getBody() == null) {
                GatewayExceptionResponse exResponseHandler = gson.fromJson(response.toString(),
                        GatewayExceptionResponse.class);
                otto = new UpdateWhiteListNumberEvent(exResponseHandler);
            } else {
                otto = new UpdateWhiteListNumberEvent(whitelistNumberVo);
            }

            BusProvider.getInstance().post(otto);
        }
    }

    /**
     * LAPU number update for id 20. The reply maps to WhitelistNumberVo and becomes an
     * UpdateLapuNumberEvent, and errorOnLapuUpdate posts the same event type for failures.
     */
    private void updateLapuNumber(Gson gson, JSONObject response) {
        LogUtils.logD(TAG, "updateLapuNumber " + response);
        WhitelistNumberVo whitelistNumberVo;
        UpdateLapuNumberEvent otto;
        try {
            whitelistNumberVo = gson.fromJson(response.toString(), WhitelistNumberVo.class);
        } catch (Exception e) {
            otto = new UpdateLapuNumberEvent("Error while updating lapu number");
            BusProvider.getInstance().post(otto);
            return;
        }

        if (whitelistNumberVo != null) {
            String code = whitelistNumberVo.getCode();
            String description = whitelistNumberVo.getDescription();
            if (TextUtils.isEmpty(code) && TextUtils.isEmpty(description)
                    && whitelistNumberVo.getBody() == null) {
                GatewayExceptionResponse exResponseHandler = gson.fromJson(response.toString(),
                        GatewayExceptionResponse.class);
                otto = new UpdateLapuNumberEvent(exResponseHandler);
            } else {
                otto = new UpdateLapuNumberEvent(whitelistNumberVo);
            }

            BusProvider.getInstance().post(otto);
        }
    }

    /**
     * Failures for id 28, posted as TMProfileImgEvent with the error text.
     */
    private void errorOnTMProfileImg(VolleyError error) {
        LogUtils.logD(TAG, "errorOnTMProfileImg");
        String errorType = VolleyErrorHelper.getMessage(error);
        LogUtils.logD(TAG, "errorType " + errorType);
        TMProfileImgEvent otto = new TMProfileImgEvent(errorType);
        BusProvider.getInstance().post(otto);
    }

    /**
     * Image replies for ids 13, 25, 27, 28 and 31 all map to PromoterProfileAvatarVO, and only the
     * event type differs. This one posts TMProfileImgEvent and uses the shared failure text about
     * promoter profile images.
     */
    private void getTmProfileImg(Gson gson, JSONObject response) {
        LogUtils.logD(TAG, "getTmProfileImg " + response);
        PromoterProfileAvatarVO promoterDetailItem;
        TMProfileImgEvent otto;
        try {
            promoterDetailItem = gson.fromJson(response.toString(), PromoterProfileAvatarVO.class);
        } catch (Exception e) {
            otto = new TMProfileImgEvent("Error while fetching Promoter profile image");
            BusProvider.getInstance().post(otto);
            return;
        }

        if (promoterDetailItem != null) {
            String code = promoterDetailItem.getCode();
            String description = promoterDetailItem.getDescription();
            if (TextUtils.isEmpty(code) && TextUtils.isEmpty(description) && promoterDetailItem.getBody() == null) {
                GatewayExceptionResponse exResponseHandler = gson.fromJson(response.toString(), GatewayExceptionResponse.class);
                otto = new TMProfileImgEvent(exResponseHandler);
            } else {
                otto = new TMProfileImgEvent(promoterDetailItem);
            }
            BusProvider.getInstance().post(otto);
        }
    }


    /**
     * Failures for id 31, posted as PromoterAtndncProfileAvatarEvent.
     */
    private void errorOnAtndncProfileImg(VolleyError error) {
        LogUtils.logD(TAG, "errorOnAtndncProfileImg");
        String errorType = VolleyErrorHelper.getMessage(error);
        LogUtils.logD(TAG, "errorType " + errorType);
        PromoterAtndncProfileAvatarEvent otto = new PromoterAtndncProfileAvatarEvent(errorType);
        BusProvider.getInstance().post(otto);
    }

    /**
     * Id 31's parser uses the same avatar mapping and posts PromoterAtndncProfileAvatarEvent, with
     * the shared profile-image failure text.
     */
    private void getAttndncProfileImg(Gson gson, JSONObject response) {
        LogUtils.logD(TAG, "getTmProfileImg " + response);
        PromoterProfileAvatarVO promoterDetailItem;
        PromoterAtndncProfileAvatarEvent otto;
        try {
            promoterDetailItem = gson.fromJson(response.toString(), PromoterProfileAvatarVO.class);
        } catch (Exception e) {
            otto = new PromoterAtndncProfileAvatarEvent("Error while fetching Promoter profile image");
            BusProvider.getInstance().post(otto);
            return;
        }

        if (promoterDetailItem != null) {
            String code = promoterDetailItem.getCode();
            String description = promoterDetailItem.getDescription();
            if (TextUtils.isEmpty(code) && TextUtils.isEmpty(description)
                    && promoterDetailItem.getBody() == null) {
                GatewayExceptionResponse exResponseHandler = gson.fromJson(response.toString(),
                        GatewayExceptionResponse.class);
                otto = new PromoterAtndncProfileAvatarEvent(exResponseHandler);
            } else {
                otto = new PromoterAtndncProfileAvatarEvent(promoterDetailItem);
            }

            BusProvider.getInstance().post(otto);
        }
    }

    /**
     * Attendance results bypass the bus. The error text is wrapped in TMProAttendncDtlStatusEvent
     * and handed to the listener's present-side method. Without a listener, the event is built and
     * then discarded.
     */
    private void errorOnAtndnceDtlClndr4L2Mnth(VolleyError error) {
        LogUtils.logD(TAG, "errorOnAtndnceDtlClndr4L2Mnth");
        String errorType = VolleyErrorHelper.getMessage(error);
        LogUtils.logD(TAG, "errorType " + errorType);
        if (listener != null) {
            listener.onPresentPromotersEvent(new TMProAttendncDtlStatusEvent(errorType));
        } else {
            LogUtils.logD(TAG, "need to setListener");
        }
    }

    /**
     * Maps to BaseAttendanceVo and hands the resulting TMProAttendncDtlStatusEvent to
     * listener.onPresentPromotersEvent rather than to the bus. The listener is checked at each of
     * the two hand-off points, so whichever branch runs, a missing listener produces only a log
     * line.
     */
    private void getAtndnceDetlClndrForL2Mnths(Gson gson, JSONObject response) {
        LogUtils.logD(TAG, "getAtndnceDetlClndrForL2Mnths " + response);
        BaseAttendanceVo baseAttendanceVo;
        TMProAttendncDtlStatusEvent otto;
        try {
            baseAttendanceVo = gson.fromJson(response.toString(), BaseAttendanceVo.class);
        } catch (Exception e) {
            otto = new TMProAttendncDtlStatusEvent("Error while request Attendence status");
            if (listener != null) {
                listener.onPresentPromotersEvent(otto);
            } else {
                LogUtils.logD(TAG, "need to setListener");
            }
            return;
        }

        if (baseAttendanceVo != null) {
            String code = baseAttendanceVo.getCode();
            String description = baseAttendanceVo.getDescription();
            if (TextUtils.isEmpty(code) && TextUtils.isEmpty(description)
                    && baseAttendanceVo.getBody() == null) {
                GatewayExceptionResponse exResponseHandler = gson.fromJson(response.toString(),
                        GatewayExceptionResponse.class);
                otto = new TMProAttendncDtlStatusEvent(exResponseHandler);
            } else {
                otto = new TMProAttendncDtlStatusEvent(baseAttendanceVo);
            }

            if (listener != null) {
                listener.onPresentPromotersEvent(otto);
            } else {
                LogUtils.logD(TAG, "need to setListener");
            }
        }
    }

    /**
     * Absent-side twin of errorOnAtndnceDtlClndr4L2Mnth, delivering
     * TMProAbsntAttendncDtlStatusEvent to onAbsentPromotersEvent.
     */
    private void errorOnAbsntAtndnceDtlClndr4L2Mnth(VolleyError error) {
        LogUtils.logD(TAG, "errorOnAbsntAtndnceDtlClndr4L2Mnth");
        String errorType = VolleyErrorHelper.getMessage(error);
        LogUtils.logD(TAG, "errorType " + errorType);
        if (listener != null) {
            listener.onAbsentPromotersEvent(new TMProAbsntAttendncDtlStatusEvent(errorType));
        } else {
            LogUtils.logD(TAG, "need to setListener");
        }
    }

    /**
     * Uses the same mapping as the present-side parser, BaseAttendanceVo. The two differ only in
     * event type and in the listener method they call, here onAbsentPromotersEvent.
     */
    private void getAbsntAtndnceDetlClndrForL2Mnths(Gson gson, JSONObject response) {
        LogUtils.logD(TAG, "getAbsntAtndnceDetlClndrForL2Mnths " + response);
        BaseAttendanceVo baseAttendanceVo;
        TMProAbsntAttendncDtlStatusEvent otto;
        try {
            baseAttendanceVo = gson.fromJson(response.toString(), BaseAttendanceVo.class);
        } catch (Exception e) {
            otto = new TMProAbsntAttendncDtlStatusEvent("Error while request Attendence status");
            if (listener != null) {
                listener.onAbsentPromotersEvent(otto);
            } else {
                LogUtils.logD(TAG, "need to setListener");
            }
            return;
        }

        if (baseAttendanceVo != null) {
            String code = baseAttendanceVo.getCode();
            String description = baseAttendanceVo.getDescription();
            if (TextUtils.isEmpty(code) && TextUtils.isEmpty(description)
                    && baseAttendanceVo.getBody() == null) {
                GatewayExceptionResponse exResponseHandler = gson.fromJson(response.toString(),
                        GatewayExceptionResponse.class);
                otto = new TMProAbsntAttendncDtlStatusEvent(exResponseHandler);
            } else {
                otto = new TMProAbsntAttendncDtlStatusEvent(baseAttendanceVo);
            }

            if (listener != null) {
                listener.onAbsentPromotersEvent(otto);
            } else {
                LogUtils.logD(TAG, "need to setListener");
            }
        }
    }

    /**
     * Id 27 uses the avatar mapping and posts SmrtUserProfileImgEvent; errorOnSmrtUserProfileImg
     * posts the same type for failures.
     */
    private void getSmrtUserProfileImg(Gson gson, JSONObject response) {
        LogUtils.logD(TAG, "getSmrtUserProfileImg " + response);
        PromoterProfileAvatarVO promoterDetailItem;
        SmrtUserProfileImgEvent otto;
        try {
            promoterDetailItem = gson.fromJson(response.toString(), PromoterProfileAvatarVO.class);
        } catch (Exception e) {
            otto = new SmrtUserProfileImgEvent("Error while fetching Promoter profile image");
            BusProvider.getInstance().post(otto);
            return;
        }

        if (promoterDetailItem != null) {
            String code = promoterDetailItem.getCode();
            String description = promoterDetailItem.getDescription();
            if (TextUtils.isEmpty(code) && TextUtils.isEmpty(description)
                    && promoterDetailItem.getBody() == null) {
                GatewayExceptionResponse exResponseHandler = gson.fromJson(response.toString(),
                        GatewayExceptionResponse.class);
                otto = new SmrtUserProfileImgEvent(exResponseHandler);
            } else {
                otto = new SmrtUserProfileImgEvent(promoterDetailItem);
            }
            BusProvider.getInstance().post(otto);
        }
    }

    /**
     * Id 25 uses the avatar mapping and posts ProfileAprvlImgEvent. Its failure event is built
     * inline in onErrorResponse instead of by a helper.
     */
    private void getProfileAprvlImage(Gson gson, JSONObject response) {
        LogUtils.logD(TAG, "getProfileAprvlImage " + response);
        PromoterProfileAvatarVO promoterDetailItem;
        ProfileAprvlImgEvent otto;
        try {
            promoterDetailItem = gson.fromJson(response.toString(), PromoterProfileAvatarVO.class);
        } catch (Exception e) {
            otto = new ProfileAprvlImgEvent("Error while fetching Promoter profile image");
            BusProvider.getInstance().post(otto);
            return;
        }

        if (promoterDetailItem != null) {
            String code = promoterDetailItem.getCode();
            String description = promoterDetailItem.getDescription();
            if (TextUtils.isEmpty(code) && TextUtils.isEmpty(description)
                    && promoterDetailItem.getBody() == null) {
                GatewayExceptionResponse exResponseHandler = gson.fromJson(response.toString(),
                        GatewayExceptionResponse.class);
                otto = new ProfileAprvlImgEvent(exResponseHandler);
            } else {
                otto = new ProfileAprvlImgEvent(promoterDetailItem);
            }
            BusProvider.getInstance().post(otto);
        }
    }

    /**
     * Id 24 maps the profile lookup to UserProfileRegistrationVO and posts GetUserProfileEvent. If
     * mapping throws, it posts the fixed text "Error while fetching user profile".
     */
    private void getUserProfile(Gson gson, JSONObject response) {
        LogUtils.logD(TAG, "getUserProfile " + response);
        UserProfileRegistrationVO userProfileRegistrationVo;
        GetUserProfileEvent otto;
        try {
            userProfileRegistrationVo = gson.fromJson(response.toString(), UserProfileRegistrationVO.class);
        } catch (Exception e) {
            otto = new GetUserProfileEvent("Error while fetching user profile");
            BusProvider.getInstance().post(otto);
            return;
        }

        if (userProfileRegistrationVo != null) {
            String code = userProfileRegistrationVo.getCode();
            String description = userProfileRegistrationVo.getDescription();
            if (TextUtils.isEmpty(code) && TextUtils.isEmpty(description)
                    && userProfileRegistrationVo.getBody() == null) {
                GatewayExceptionResponse exResponseHandler = gson.fromJson(response.toString(),
                        GatewayExceptionResponse.class);
                otto = new GetUserProfileEvent(exResponseHandler);
            } else {
                otto = new GetUserProfileEvent(userProfileRegistrationVo);
            }
            BusProvider.getInstance().post(otto);
        }
    }

    /**
     * Failure counterpart for id 24, posting the same GetUserProfileEvent type with the error
     * text.
     */
    private void errorOnGetUserProfile(VolleyError error) {
        LogUtils.logD(TAG, "errorOnGetUserProfile");
        String errorType = VolleyErrorHelper.getMessage(error);
        LogUtils.logD(TAG, "errorType " + errorType);
        GetUserProfileEvent otto = new GetUserProfileEvent(errorType);
        BusProvider.getInstance().post(otto);
    }

    private void errorOnTmUpdate(VolleyError error) {
        LogUtils.logD(TAG, "errorOnTmUpdate");
        String errorType = VolleyErrorHelper.getMessage(error);
        LogUtils.logD(TAG, "errorType " + errorType);
        UpdateTMEvent otto = new UpdateTMEvent(errorType);
        BusProvider.getInstance().post(otto);
    }

    /**
     * Id 21 maps to WhitelistNumberVo, wrapped in UpdateTMEvent. The failure text matches
     * updateTmChngReq's, so only the event type separates the two.
     */
    private void updateTm(Gson gson, JSONObject response) {
        LogUtils.logD(TAG, "updateTm " + response);
        WhitelistNumberVo whitelistNumberVo;
        UpdateTMEvent otto;
        try {
            whitelistNumberVo = gson.fromJson(response.toString(), WhitelistNumberVo.class);
        } catch (Exception e) {
            otto = new UpdateTMEvent("Error while updating TM");
            BusProvider.getInstance().post(otto);
            return;
        }

        if (whitelistNumberVo != null) {
            String code = whitelistNumberVo.getCode();
            String description = whitelistNumberVo.getDescription();
            if (TextUtils.isEmpty(code) && TextUtils.isEmpty(description)
                    && whitelistNumberVo.getBody() == null) {
                GatewayExceptionResponse exResponseHandler = gson.fromJson(response.toString(),
                        GatewayExceptionResponse.class);
                otto = new UpdateTMEvent(exResponseHandler);
            } else {
                otto = new UpdateTMEvent(whitelistNumberVo);
            }

            BusProvider.getInstance().post(otto);
        }
    }

    /**
     * Failures for id 20, posted as UpdateLapuNumberEvent like the successful reply.
     */
    private void errorOnLapuUpdate(VolleyError error) {
        LogUtils.logD(TAG, "errorOnUpdateWhiteListNumber");
        String errorType = VolleyErrorHelper.getMessage(error);
        LogUtils.logD(TAG, "errorType " + errorType);
        UpdateLapuNumberEvent otto = new UpdateLapuNumberEvent(errorType);
        BusProvider.getInstance().post(otto);
    }

    /**
     * Failures for id 19, posted as LapuListForLapuChngEvent.
     */
    private void errorLapuListForLapuChange(VolleyError error) {
        LogUtils.logD(TAG, "errorLapuListForLapuChange");
        String errorType = VolleyErrorHelper.getMessage(error);
        LogUtils.logD(TAG, "errorType " + errorType);
        LapuListForLapuChngEvent otto = new LapuListForLapuChngEvent(errorType);
        BusProvider.getInstance().post(otto);
    }

    /**
     * Id 19 maps to ListVo. On a mapping failure the event carries Gson's exception message, which
     * Java allows to be null, instead of the fixed text most parsers here use.
     */
    private void getLapuListForLapuChange(Gson gson, JSONObject response) {
        LogUtils.logD(TAG, "getLapuListForLapuChange" + response);
        ListVo listVo;
        LapuListForLapuChngEvent otto;
        try {
            listVo = gson.fromJson(response.toString(), ListVo.class);
        } catch (Exception e) {
            otto = new LapuListForLapuChngEvent(e.getMessage());
            BusProvider.getInstance().post(otto);
            return;
        }

        if (listVo != null) {
            String code = listVo.getCode();
            String description = listVo.getDescription();
            if (TextUtils.isEmpty(code) && TextUtils.isEmpty(description)
                    && listVo.getBody() == null) {
                GatewayExceptionResponse exResponseHandler = gson.fromJson(response.toString(),
                        GatewayExceptionResponse.class);
                otto = new LapuListForLapuChngEvent(exResponseHandler);
            } else {
                otto = new LapuListForLapuChngEvent(listVo);
            }

            BusProvider.getInstance().post(otto);
        }
    }

    /**
     * Failures for id 18, posted as StoreListForLapuChngEvent.
     */
    private void errorStoreListForLapuChng(VolleyError error) {
        LogUtils.logD(TAG, "errorStoreList");
        String errorType = VolleyErrorHelper.getMessage(error);
        LogUtils.logD(TAG, "errorType " + errorType);
        StoreListForLapuChngEvent otto = new StoreListForLapuChngEvent(errorType);
        BusProvider.getInstance().post(otto);
    }

    /**
     * Id 18 maps to ListVo and posts StoreListForLapuChngEvent. Ids 9, 19, 32 and 41 map to the
     * same ListVo and differ only in event type.
     */
    private void getStoreListForLapuChng(Gson gson, JSONObject response) {
        LogUtils.logD(TAG, "getStoreListForLapuChng" + response);
        ListVo listVo;
        StoreListForLapuChngEvent otto;
        try {
            listVo = gson.fromJson(response.toString(), ListVo.class);
        } catch (Exception e) {
            otto = new StoreListForLapuChngEvent("error");
            BusProvider.getInstance().post(otto);
            return;
        }

        if (listVo != null) {
            String code = listVo.getCode();
            String description = listVo.getDescription();
            if (TextUtils.isEmpty(code) && TextUtils.isEmpty(description)
                    && listVo.getBody() == null) {
                GatewayExceptionResponse exResponseHandler = gson.fromJson(response.toString(),
                        GatewayExceptionResponse.class);
                otto = new StoreListForLapuChngEvent(exResponseHandler);
            } else {
                otto = new StoreListForLapuChngEvent(listVo);
            }

            BusProvider.getInstance().post(otto);
        }
    }

    /**
     * Failures for ids 11 and 12, posted as WhiteListedProListEvent.
     */
    private void errorOnWhiteListedProList(VolleyError error) {
        LogUtils.logD(TAG, "errorOnWhiteListedProList");
        String errorType = VolleyErrorHelper.getMessage(error);
        LogUtils.logD(TAG, "errorType " + errorType);
        WhiteListedProListEvent otto = new WhiteListedProListEvent(errorType);
        BusProvider.getInstance().post(otto);
    }

    /**
     * Failures for id 36, posted as RegisteredPromoterList to match getProList.
     */
    private void errorOnProList(VolleyError error) {
        LogUtils.logD(TAG, "errorOnWhiteListedProList");
        String errorType = VolleyErrorHelper.getMessage(error);
        LogUtils.logD(TAG, "errorType " + errorType);
        RegisteredPromoterList otto = new RegisteredPromoterList(errorType);
        BusProvider.getInstance().post(otto);
    }

    /**
     * Ids 11 and 12 map to DGRegisteredPromotersVO and post WhiteListedProListEvent; a mapping
     * failure posts "error".
     */
    private void getWhiteListedProList(Gson gson, JSONObject response) {
        LogUtils.logD(TAG, "getWhiteListedProList " + response);
        DGRegisteredPromotersVO dgRegisteredPromotersVO;
        WhiteListedProListEvent otto;
        try {
            dgRegisteredPromotersVO = gson.fromJson(response.toString(), DGRegisteredPromotersVO.class);
        } catch (Exception e) {
            otto = new WhiteListedProListEvent("error");
            BusProvider.getInstance().post(otto);
            return;
        }

        if (dgRegisteredPromotersVO != null) {
            String code = dgRegisteredPromotersVO.getCode();
            String description = dgRegisteredPromotersVO.getDescription();
            if (TextUtils.isEmpty(code) && TextUtils.isEmpty(description) && dgRegisteredPromotersVO.getBody() == null) {
                GatewayExceptionResponse exResponseHandler = gson.fromJson(response.toString(), GatewayExceptionResponse.class);
                otto = new WhiteListedProListEvent(exResponseHandler);
            } else {
                otto = new WhiteListedProListEvent(dgRegisteredPromotersVO);
            }
            BusProvider.getInstance().post(otto);
        }
    }

    /**
     * Public parser for id 37. It maps the count reply to UserProfileListVO, the VO the TM list
     * also uses, and posts PromoterCountEvent. Because it is public, code outside the class can
     * also call it with any JSONObject of that shape.
     */
    public void getProCount(Gson gson, JSONObject response) {
        LogUtils.logD(TAG, "getProCount " + response);
        UserProfileListVO userProfileRegistrationVo;
        PromoterCountEvent otto;
        try {
            userProfileRegistrationVo = gson.fromJson(response.toString(),
                    UserProfileListVO.class);
        } catch (Exception e) {
            otto = new PromoterCountEvent("error");
            BusProvider.getInstance().post(otto);
            return;
        }

        if (userProfileRegistrationVo != null) {
            String code = userProfileRegistrationVo.getCode();
            String description = userProfileRegistrationVo.getDescription();
            if (TextUtils.isEmpty(code) && TextUtils.isEmpty(description)
                    && userProfileRegistrationVo.getBody() == null) {
                GatewayExceptionResponse exResponseHandler = gson.fromJson(response.toString(),
                        GatewayExceptionResponse.class);
                otto = new PromoterCountEvent(exResponseHandler);
            } else {
                otto = new PromoterCountEvent(userProfileRegistrationVo);
            }

            BusProvider.getInstance().post(otto);
        }
    }

    /**
     * Public parser for id 36, posting RegisteredPromoterList. It shares DGRegisteredPromotersVO
     * with getWhiteListedProList.
     */
    public void getProList(Gson gson, JSONObject response) {
        LogUtils.logD(TAG, "getWhiteListedProList " + response);
        DGRegisteredPromotersVO dgRegisteredPromotersVO;
        RegisteredPromoterList otto;
        try {
            dgRegisteredPromotersVO = gson.fromJson(response.toString(),
                    DGRegisteredPromotersVO.class);
        } catch (Exception e) {
            otto = new RegisteredPromoterList("error");
            BusProvider.getInstance().post(otto);
            return;
        }

        if (dgRegisteredPromotersVO != null) {
            String code = dgRegisteredPromotersVO.getCode();
            String description = dgRegisteredPromotersVO.getDescription();
            if (TextUtils.isEmpty(code) && TextUtils.isEmpty(description)
                    && dgRegisteredPromotersVO.getBody() == null) {
                GatewayExceptionResponse exResponseHandler = gson.fromJson(response.toString(),
                        GatewayExceptionResponse.class);
                otto = new RegisteredPromoterList(exResponseHandler);
            } else {
                otto = new RegisteredPromoterList(dgRegisteredPromotersVO);
            }

            BusProvider.getInstance().post(otto);
        }
    }

    /**
     * Failures for id 14, posted as RegPromoterProfileDeleteEvent.
     */
    private void errorOnDeleteRegPromoter(VolleyError error) {
        LogUtils.logD(TAG, "errorOnDeleteRegPromoter");
        String errorType = VolleyErrorHelper.getMessage(error);
        LogUtils.logD(TAG, "errorType " + errorType);
        RegPromoterProfileDeleteEvent otto = new RegPromoterProfileDeleteEvent(errorType);
        BusProvider.getInstance().post(otto);
    }

    /**
     * Id 14 maps to PromoterProfileDeleteVO and posts RegPromoterProfileDeleteEvent, with "error"
     * on a mapping failure.
     */
    private void deletePromoterResponse(Gson gson, JSONObject response) {
        LogUtils.logD(TAG, "deletePromoterResponse " + response);
        PromoterProfileDeleteVO promoterProfileDeleteVO;
        RegPromoterProfileDeleteEvent otto;
        try {
            promoterProfileDeleteVO = gson.fromJson(response.toString(),
                    PromoterProfileDeleteVO.class);
        } catch (Exception e) {
            otto = new RegPromoterProfileDeleteEvent("error");
            BusProvider.getInstance().post(otto);
            return;
        }

        if (promoterProfileDeleteVO != null) {
            String code = promoterProfileDeleteVO.getCode();
            String description = promoterProfileDeleteVO.getDescription();
            if (TextUtils.isEmpty(code) && TextUtils.isEmpty(description)
                    && promoterProfileDeleteVO.getBody() == null) {
                GatewayExceptionResponse exResponseHandler = gson.fromJson(response.toString(),
                        GatewayExceptionResponse.class);
                otto = new RegPromoterProfileDeleteEvent(exResponseHandler);
            } else {
                otto = new RegPromoterProfileDeleteEvent(promoterProfileDeleteVO);
            }

            BusProvider.getInstance().post(otto);
        }
    }

    /**
     * Id 15 maps to the same PromoterProfileDeleteVO and posts WhtlstPromoterProfileDeleteEvent.
     * Its failure text is descriptive rather than "error".
     */
    private void deleteRegPromotersRes(Gson gson, JSONObject response) {
        LogUtils.logD(TAG, "deleteRegPromotersRes " + response);
        PromoterProfileDeleteVO promoterProfileDeleteVO;
        WhtlstPromoterProfileDeleteEvent otto;
        try {
            promoterProfileDeleteVO = gson.fromJson(response.toString(),
                    PromoterProfileDeleteVO.class);
        } catch (Exception e) {
            otto = new WhtlstPromoterProfileDeleteEvent("Error while deleting promoter");
            BusProvider.getInstance().post(otto);
            return;
        }

        if (promoterProfileDeleteVO != null) {
            String code = promoterProfileDeleteVO.getCode();
            String description = promoterProfileDeleteVO.getDescription();
            if (TextUtils.isEmpty(code) && TextUtils.isEmpty(description)
                    && promoterProfileDeleteVO.getBody() == null) {
                GatewayExceptionResponse exResponseHandler = gson.fromJson(response.toString(),
                        GatewayExceptionResponse.class);
                otto = new WhtlstPromoterProfileDeleteEvent(exResponseHandler);
            } else {
                otto = new WhtlstPromoterProfileDeleteEvent(promoterProfileDeleteVO);
            }

            BusProvider.getInstance().post(otto);
        }
    }

    private void errorOnDelWhtlstdPro(VolleyError error) {
        LogUtils.logD(TAG, "errorOnDelWhtlstdPro");
        String errorType = VolleyErrorHelper.getMessage(error);
        LogUtils.logD(TAG, "errorType " + errorType);
        WhtlstPromoterProfileDeleteEvent otto = new WhtlstPromoterProfileDeleteEvent(errorType);
        BusProvider.getInstance().post(otto);
    }

    /**
     * Id 13 uses the avatar mapping and posts PromoterProfileImgEvent.
     */
    private void getTmPromoterProfileImage(Gson gson, JSONObject response) {
        LogUtils.logD(TAG, "getTmPromoterProfileImage " + response);
        PromoterProfileAvatarVO promoterDetailItem;
        PromoterProfileImgEvent otto;
        try {
            promoterDetailItem = gson.fromJson(response.toString(), PromoterProfileAvatarVO.class);
        } catch (Exception e) {
            otto = new PromoterProfileImgEvent("Error while fetching Promoter profile image");
            BusProvider.getInstance().post(otto);
            return;
        }

        if (promoterDetailItem != null) {
            String code = promoterDetailItem.getCode();
            String description = promoterDetailItem.getDescription();
            if (TextUtils.isEmpty(code) && TextUtils.isEmpty(description)
                    && promoterDetailItem.getBody() == null) {
                GatewayExceptionResponse exResponseHandler = gson.fromJson(response.toString(),
                        GatewayExceptionResponse.class);
                otto = new PromoterProfileImgEvent(exResponseHandler);
            } else {
                otto = new PromoterProfileImgEvent(promoterDetailItem);
            }

            BusProvider.getInstance().post(otto);
        }
    }

    private void errorOnTmPromoterProfileImage(VolleyError error) {
        LogUtils.logD(TAG, "errorOnTmPromoterProfileImage");
        String errorType = VolleyErrorHelper.getMessage(error);
        LogUtils.logD(TAG, "errorType " + errorType);
        PromoterProfileImgEvent otto = new PromoterProfileImgEvent(errorType);
        BusProvider.getInstance().post(otto);
    }

    /**
     * Failures for ids 10, 39 and 42 share this single WhiteListNumberEvent.
     */
    private void errorWhiteListNumber(VolleyError error) {
        LogUtils.logD(TAG, "errorWhiteListNumber");
        String errorType = VolleyErrorHelper.getMessage(error);
        LogUtils.logD(TAG, "errorType " + errorType);
        WhiteListNumberEvent otto = new WhiteListNumberEvent(errorType);
        BusProvider.getInstance().post(otto);
    }

    private void errorOnSmrtUserProfileImg(VolleyError error) {
        LogUtils.logD(TAG, "errorOnSmrtUserProfileImg");
        String errorType = VolleyErrorHelper.getMessage(error);
        LogUtils.logD(TAG, "errorType " + errorType);
        SmrtUserProfileImgEvent otto = new SmrtUserProfileImgEvent(errorType);
        BusProvider.getInstance().post(otto);
    }

    /**
     * Posts CommonEvent with the error text; failures for id 44 arrive here.
     */
    private void errorOnCommon(VolleyError error) {
        LogUtils.logD(TAG, "errorOnCommon");
        String errorType = VolleyErrorHelper.getMessage(error);
        LogUtils.logD(TAG, "errorType " + errorType);
        CommonEvent otto = new CommonEvent(errorType);
        BusProvider.getInstance().post(otto);
    }

    /**
     * Id 41 maps to ListVo and posts AESGetAccEvent.
     */
    private void getAesAccounts(Gson gson, JSONObject response) {
        LogUtils.logD(TAG, "storeListViewResponse " + response);
        ListVo accList;
        AESGetAccEvent otto;
        try {
            accList = gson.fromJson(response.toString(), ListVo.class);
        } catch (Exception e) {
            // Here a failure posts the error event and sets accList to null instead of returning.
            // The null check below then skips the rest, so a mapping failure yields only the error
            // event.
            otto = new AESGetAccEvent("Error while request Store List status");
            accList = null;
            BusProvider.getInstance().post(otto);
        }

        if (accList != null) {
            String code = accList.getCode();
            String description = accList.getDescription();

            if (TextUtils.isEmpty(code) && TextUtils.isEmpty(description)
                    && accList.getBody() == null) {
                GatewayExceptionResponse exResponseHandler = gson.fromJson(response.toString(),
                        GatewayExceptionResponse.class);
                otto = new AESGetAccEvent(exResponseHandler);
            } else {
                otto = new AESGetAccEvent(accList);
            }

            BusProvider.getInstance().post(otto);
        }
    }

    /**
     * Id 40 maps to AESGetCPVo and posts ChannelPartnerEvent, handling a failure the same
     * null-and-continue way as getAesAccounts.
     */
    private void getChannelPartner(Gson gson, JSONObject response) {
        LogUtils.logD(TAG, "storeListViewResponse " + response);
        AESGetCPVo accList;
        ChannelPartnerEvent otto;
        try {
            accList = gson.fromJson(response.toString(), AESGetCPVo.class);
        } catch (Exception e) {
            otto = new ChannelPartnerEvent("Error while request Store List status");
            accList = null;
            BusProvider.getInstance().post(otto);
        }

        if (accList != null) {
            String code = accList.getCode();
            String description = accList.getDescription();

            if (TextUtils.isEmpty(code) && TextUtils.isEmpty(description)
                    && accList.getBody() == null) {
                GatewayExceptionResponse exResponseHandler = gson.fromJson(response.toString(),
                        GatewayExceptionResponse.class);
                otto = new ChannelPartnerEvent(exResponseHandler);
            } else {
                otto = new ChannelPartnerEvent(accList);
            }

            BusProvider.getInstance().post(otto);
        }
    }

    /**
     * Id 43 maps to AESGetLocationVo and posts AESgetLocEvent; after posting "error" on a mapping
     * failure it returns early.
     */
    private void getLocation(Gson gson, JSONObject response) {
        LogUtils.logD(TAG, "resWhiteListNumber " + response);
        AESGetLocationVo locationVo;
        AESgetLocEvent otto;
        try {
            locationVo = gson.fromJson(response.toString(), AESGetLocationVo.class);
        } catch (Exception e) {
            otto = new AESgetLocEvent("error");
            BusProvider.getInstance().post(otto);
            return;
        }

        if (locationVo != null) {
            String code = locationVo.getCode();
            String description = locationVo.getDescription();
            if (TextUtils.isEmpty(code) && TextUtils.isEmpty(description)
                    && locationVo.getBody() == null) {
                GatewayExceptionResponse exResponseHandler = gson.fromJson(response.toString(),
                        GatewayExceptionResponse.class);
                otto = new AESgetLocEvent(exResponseHandler);
            } else {
                otto = new AESgetLocEvent(locationVo);
            }

            BusProvider.getInstance().post(otto);
        }
    }

    /**
     * Failures for id 41, posted as AESGetAccEvent.
     */
    private void errorAesAccounts(VolleyError error) {
        LogUtils.logD(TAG, "errorOnGetStoreList");
        String errorType = VolleyErrorHelper.getMessage(error);
        LogUtils.logD(TAG, "errorType " + errorType);
        AESGetAccEvent otto = new AESGetAccEvent(errorType);
        BusProvider.getInstance().post(otto);
    }

    /**
     * Failures for id 40, posted as ChannelPartnerEvent.
     */
    private void erroronChannelPartner(VolleyError error) {
        LogUtils.logD(TAG, "errorOnGetStoreList");
        String errorType = VolleyErrorHelper.getMessage(error);
        LogUtils.logD(TAG, "errorType " + errorType);
        ChannelPartnerEvent otto = new ChannelPartnerEvent(errorType);
        BusProvider.getInstance().post(otto);
    }

    /**
     * Failures for id 43, posted as AESgetLocEvent.
     */
    private void errorgetLocation(VolleyError error) {
        LogUtils.logD(TAG, "errorWhiteListNumber");
        String errorType = VolleyErrorHelper.getMessage(error);
        LogUtils.logD(TAG, "errorType " + errorType);
        AESgetLocEvent otto = new AESgetLocEvent(errorType);
        BusProvider.getInstance().post(otto);
    }

    /**
     * Ids 10, 39 and 42 map to WhitelistNumberVo and post WhiteListNumberEvent, with "error" on a
     * mapping failure.
     */
    private void resWhiteListNumber(Gson gson, JSONObject response) {
        LogUtils.logD(TAG, "resWhiteListNumber " + response);
        WhitelistNumberVo whiteListNumberRes;
        WhiteListNumberEvent otto;
        try {
            whiteListNumberRes = gson.fromJson(response.toString(),
                    WhitelistNumberVo.class);

        } catch (Exception e) {
            otto = new WhiteListNumberEvent("error");
            BusProvider.getInstance().post(otto);
            return;
        }

        if (whiteListNumberRes != null) {
            String code = whiteListNumberRes.getCode();
            String description = whiteListNumberRes.getDescription();
            if (TextUtils.isEmpty(code) && TextUtils.isEmpty(description)
                    && whiteListNumberRes.getBody() == null) {
                GatewayExceptionResponse exResponseHandler = gson.fromJson(response.toString(),
                        GatewayExceptionResponse.class);
                otto = new WhiteListNumberEvent(exResponseHandler);
            } else {
                otto = new WhiteListNumberEvent(whiteListNumberRes);
            }

            BusProvider.getInstance().post(otto);
        }
    }

    /**
     * Builds the SendLinkEvent for id 4 from either branch. A real reply arrives as JSONObject
     * text, which starts with "{" and so never equals NA. Only onErrorResponse passes NA, which
     * gives a VO with code "-1" and description "NA".
     */
    private void sendLink(Gson gson, String res) {
        SendLinkVO sendLinkVo;
        if (res.equals(NA)) {
            sendLinkVo = new SendLinkVO();
            sendLinkVo.setCode("-1");
            sendLinkVo.setDescription(NA);
        } else {
            // The reply text is mapped through an anonymous TypeToken with no code or body test,
            // and the result is posted as it is.
            sendLinkVo = gson.fromJson(res, new TypeToken<SendLinkVO>() {

            }.getType());
        }

        BusProvider.getInstance().post(new SendLinkEvent(sendLinkVo));
    }

    /**
     * Same two-branch construction for id 3. NA from onErrorResponse gives an UpdatePasswordVo
     * with code "-1"; otherwise the reply text is mapped. Either way exactly one
     * UpdatePasswordEvent is posted.
     */
    private void updatePassword(Gson gson, String res) {
        LogUtils.logD(TAG, "response-->>  " + res);

        UpdatePasswordVo updatePasswordVo;
        if (res.equals(NA)) {
            updatePasswordVo = new UpdatePasswordVo();
            updatePasswordVo.setCode("-1");
            updatePasswordVo.setDescription(NA);
        } else {
            updatePasswordVo = gson.fromJson(res, new TypeToken<UpdatePasswordVo>() {

            }.getType());
        }

        BusProvider.getInstance().post(new UpdatePasswordEvent(updatePasswordVo));
    }

    /**
     * Maps to LobVo and takes the gateway branch when code and description are empty and
     * getLobList() is null. The LOB list stands in for the body test other parsers make. Calling
     * res.toString() on a String returns the same text.
     */
    private void getLobList(Gson gson, String res) {

        LogUtils.logD(TAG, "response-->>  " + res);

        LobVo lovVo = gson.fromJson(res, new TypeToken<LobVo>() {

        }.getType());

        if (lovVo != null) {
            String code = lovVo.getCode();
            String description = lovVo.getDescription();
            if (TextUtils.isEmpty(code) && TextUtils.isEmpty(description) && lovVo.getLobList() == null) {
                GatewayExceptionResponse exResponseHandler = gson.fromJson(res.toString(), GatewayExceptionResponse.class);
                BusProvider.getInstance().post(new LobEvent(exResponseHandler));
            } else {
                BusProvider.getInstance().post(new LobEvent(lovVo));
            }

        }
    }

    /**
     * Maps to RoleVO and posts RolesEvent with the result as it is; roles have no
     * gateway-exception branch.
     */
    private void getRoleType(Gson gson, String response) {

        LogUtils.logD(TAG, "response-->>  " + response);

        RoleVO roleVO = gson.fromJson(response, new TypeToken<RoleVO>() {

        }.getType());

        BusProvider.getInstance().post(new RolesEvent(roleVO));
    }

    /**
     * Posts RolesEvent with the error text, so the same subscriber handles both outcomes.
     */
    private void roleTypeError(VolleyError error) {
        LogUtils.logD(TAG, "roleTypeError-->>  " + error.getMessage());
        String errorType = VolleyErrorHelper.getMessage(error);
        RolesEvent otto = new RolesEvent(errorType);
        BusProvider.getInstance().post(otto);
    }

    /**
     * Logs error.getMessage(), which may be null, then posts LobEvent with VolleyErrorHelper's
     * text.
     */
    private void lobErrorResponse(VolleyError error) {
        LogUtils.logD(TAG, "lobErrorResponse-->>  " + error.getMessage());
        String errorType = VolleyErrorHelper.getMessage(error);
        LobEvent otto = new LobEvent(errorType);
        BusProvider.getInstance().post(otto);
    }

    /**
     * Wraps the reply together with the request id in a PromoterResponseHandler and posts a
     * TokenEvent. Any exception while building or posting is caught and discarded, so the
     * subscriber then receives nothing.
     */
    private void getVerificationToken(JSONObject response) {
        try {
            TokenEvent tokenValidationEvent = new TokenEvent(new PromoterResponseHandler(response, ID_GET_VERIFICATION_TOKEN));
            BusProvider.getInstance().post(tokenValidationEvent);
        } catch (Exception e) {
            // TODO: handle exception
        }
    }

    /**
     * Same wrapping for the password update flow, posted as TokenEventUpdatePassword.
     */
    private void getVerificationTokenForUpdatePassword(JSONObject response) {
        try {
            TokenEventUpdatePassword tokenValidationEvent = new TokenEventUpdatePassword(
                    new PromoterResponseHandler(response, ID_GET_VERIFICATION_TOKEN_UPDATE_PASS));
            BusProvider.getInstance().post(tokenValidationEvent);
        } catch (Exception e) {
            // TODO: handle exception
        }
    }

    /**
     * Posts TokenEventRegUser around a PromoterResponseHandler built from the reply. Exceptions
     * are swallowed, as in the other token handlers.
     */
    private void getVerificationTokenForRegUser(JSONObject response) {
        try {
            TokenEventRegUser tokenValidationEvent = new TokenEventRegUser(
                    new PromoterResponseHandler(response,
                            ID_GET_VERIFICATION_TOKEN_UPDATE_PASS));
            BusProvider.getInstance().post(tokenValidationEvent);
        } catch (Exception e) {
            // TODO: handle exception
        }
    }

    /**
     * Error side of the token flow: the PromoterResponseHandler is built from the VolleyError
     * alone, without a request id, and posted as TokenEvent.
     */
    private void errorVerificationToken(VolleyError error) {
        try {
            TokenEvent tokenValidationEvent = new TokenEvent(new PromoterResponseHandler(error));
            BusProvider.getInstance().post(tokenValidationEvent);
        } catch (Exception e) {
            // TODO: handle exception
        }
    }

    /**
     * Error side for the password update flow, posted as TokenEventUpdatePassword. Exceptions are
     * swallowed here as well.
     */
    private void errorVerificationTokenForUpdatePassword(VolleyError error) {
        try {
            TokenEventUpdatePassword tokenValidationEvent = new TokenEventUpdatePassword(
                    new PromoterResponseHandler(error));
            BusProvider.getInstance().post(tokenValidationEvent);
        } catch (Exception e) {
            // TODO: handle exception
        }
    }

    /**
     * Error side for the registered-user flow, posted as TokenEventRegUser. Exceptions are
     * swallowed here as well.
     */
    private void errorVerificationTokenForRegUser(VolleyError error) {
        try {
            TokenEventRegUser tokenValidationEvent = new TokenEventRegUser(new PromoterResponseHandler(error));
            BusProvider.getInstance().post(tokenValidationEvent);
        } catch (Exception e) {
            // TODO: handle exception
        }
    }

    /**
     * Id 8 takes the gateway branch only when code and description are both empty; there is no
     * body test. The mapping has no try block, so a Gson exception propagates to onResponse's
     * caller.
     */
    private void getSalesClosure(Gson gson, JSONObject response) {
        SalesClosureVo salesClosureVo = gson.fromJson(response.toString(), SalesClosureVo.class);

        if (salesClosureVo != null) {
            String code = salesClosureVo.getCode();
            String description = salesClosureVo.getDescription();
            SalesClosureEvent salesClosureEvent;
            if (TextUtils.isEmpty(code) && TextUtils.isEmpty(description)) {
                GatewayExceptionResponse exResponseHandler = gson.fromJson(response.toString(), GatewayExceptionResponse.class);
                salesClosureEvent = new SalesClosureEvent(exResponseHandler);
            } else {
                salesClosureEvent = new SalesClosureEvent(salesClosureVo);
            }
            BusProvider.getInstance().post(salesClosureEvent);
        }
    }

    /**
     * Posts the error text in a SalesClosureEvent, without writing a log line.
     */
    private void errorSalesClosure(VolleyError error) {
        String errorType = VolleyErrorHelper.getMessage(error);
        SalesClosureEvent salesClosureEvent = new SalesClosureEvent(errorType);
        BusProvider.getInstance().post(salesClosureEvent);
    }

    /**
     * Id 9 maps to ListVo and posts StoreListEvent, with "error" on a mapping failure.
     */
    private void getStoreList(Gson gson, JSONObject response) {
        LogUtils.logD(TAG, "getStoreList" + response);
        ListVo listVo;
        StoreListEvent otto;
        try {
            listVo = gson.fromJson(response.toString(), ListVo.class);
        } catch (Exception e) {
            otto = new StoreListEvent("error");
            BusProvider.getInstance().post(otto);
            return;
        }

        if (listVo != null) {
            String code = listVo.getCode();
            String description = listVo.getDescription();
            if (TextUtils.isEmpty(code) && TextUtils.isEmpty(description)
                    && listVo.getBody() == null) {
                GatewayExceptionResponse exResponseHandler = gson.fromJson(response.toString(),
                        GatewayExceptionResponse.class);
                otto = new StoreListEvent(exResponseHandler);
            } else {
                otto = new StoreListEvent(listVo);
            }

            BusProvider.getInstance().post(otto);
        }
    }

    /**
     * Failures for id 9, posted as StoreListEvent.
     */
    private void errorStoreList(VolleyError error) {
        LogUtils.logD(TAG, "errorStoreList");
        String errorType = VolleyErrorHelper.getMessage(error);
        LogUtils.logD(TAG, "errorType " + errorType);
        StoreListEvent otto = new StoreListEvent(errorType);
        BusProvider.getInstance().post(otto);
    }

    /**
     * Id 32 maps to ListVo and posts StoreListEvent4EdtWhtlstNo, an event type separate from id
     * 9's StoreListEvent even though the VO is the same.
     */
    private void getStoreListForEdtWhtlsNo(Gson gson, JSONObject response) {
        LogUtils.logD(TAG, "getStoreList" + response);
        ListVo listVo;
        StoreListEvent4EdtWhtlstNo otto;
        try {
            listVo = gson.fromJson(response.toString(), ListVo.class);
        } catch (Exception e) {
            otto = new StoreListEvent4EdtWhtlstNo("error");
            BusProvider.getInstance().post(otto);
            return;
        }

        if (listVo != null) {
            String code = listVo.getCode();
            String description = listVo.getDescription();
            if (TextUtils.isEmpty(code) && TextUtils.isEmpty(description)
                    && listVo.getBody() == null) {
                GatewayExceptionResponse exResponseHandler = gson.fromJson(response.toString(),
                        GatewayExceptionResponse.class);
                otto = new StoreListEvent4EdtWhtlstNo(exResponseHandler);
            } else {
                otto = new StoreListEvent4EdtWhtlstNo(listVo);
            }

            BusProvider.getInstance().post(otto);
        }
    }

    /**
     * Id 33 maps to StockInVo and posts a StockInEvent directly, with no try block and no code or
     * body test.
     */
    private void stockIn(Gson gson, JSONObject response) {
        LogUtils.logD(TAG, "stockIn");
        StockInVo stockIn = gson.fromJson(response.toString(), StockInVo.class);
        BusProvider.getInstance().post(new StockInEvent(stockIn));
    }

    /**
     * Id 34 maps to TabularViewRes and posts TabularViewEvent. On a mapping failure the error
     * event is posted and the VO set to null, so the null check skips the rest.
     */
    private void tabularViewResponse(Gson gson, JSONObject response) {
        LogUtils.logD(TAG, "tabularViewResponse " + response);
        TabularViewRes tabularViewRes;
        TabularViewEvent otto;
        try {
            tabularViewRes = gson.fromJson(response.toString(), TabularViewRes.class);
        } catch (Exception e) {
            otto = new TabularViewEvent("Error while request Attendence status");
            tabularViewRes = null;
            BusProvider.getInstance().post(otto);
        }
        if (tabularViewRes != null) {
            String code = tabularViewRes.getCode();
            String description = tabularViewRes.getDescription();

            if (TextUtils.isEmpty(code) && TextUtils.isEmpty(description)
                    && tabularViewRes.getBody() == null) {
                GatewayExceptionResponse exResponseHandler = gson.fromJson(response.toString(),
                        GatewayExceptionResponse.class);
                otto = new TabularViewEvent(exResponseHandler);
            } else {
                otto = new TabularViewEvent(tabularViewRes);
            }
            BusProvider.getInstance().post(otto);
        }
    }

    /**
     * Failures for id 34, posted as TabularViewEvent.
     */
    private void errorTabularView(VolleyError error) {
        LogUtils.logD(TAG, "errorTabularView");
        String errorType = VolleyErrorHelper.getMessage(error);
        LogUtils.logD(TAG, "errorType " + errorType);
        TabularViewEvent otto = new TabularViewEvent(errorType);
        BusProvider.getInstance().post(otto);
    }

    /**
     * Id 35 follows the same steps as tabularViewResponse, using GraphicalViewRes and
     * GraphicalViewEvent, and shares its failure text.
     */
    private void graphicalViewResponse(Gson gson, JSONObject response) {
        LogUtils.logD(TAG, "graphicalViewResponse " + response);
        GraphicalViewRes graphicalViewRes;
        GraphicalViewEvent otto;
        try {
            graphicalViewRes = gson.fromJson(response.toString(), GraphicalViewRes.class);
        } catch (Exception e) {
            otto = new GraphicalViewEvent("Error while request Attendence status");
            graphicalViewRes = null;
            BusProvider.getInstance().post(otto);
        }
        if (graphicalViewRes != null) {
            String code = graphicalViewRes.getCode();
            String description = graphicalViewRes.getDescription();

            if (TextUtils.isEmpty(code) && TextUtils.isEmpty(description)
                    && graphicalViewRes.getBody() == null) {
                GatewayExceptionResponse exResponseHandler = gson.fromJson(response.toString(),
                        GatewayExceptionResponse.class);
                otto = new GraphicalViewEvent(exResponseHandler);
            } else {
                otto = new GraphicalViewEvent(graphicalViewRes);
            }
            BusProvider.getInstance().post(otto);
        }
    }

    /**
     * Failures for id 35, posted as GraphicalViewEvent.
     */
    private void errorGraphicalView(VolleyError error) {
        LogUtils.logD(TAG, "errorGraphicalView");
        String errorType = VolleyErrorHelper.getMessage(error);
        LogUtils.logD(TAG, "errorType " + errorType);
        GraphicalViewEvent otto = new GraphicalViewEvent(errorType);
        BusProvider.getInstance().post(otto);
    }

    private void getHistoryDetails(Gson gson, String res) {
        // history responses are not processed here
    }

    /**
     * Builds and queues the request described by mRequestVo. The payload type chooses
     * PromoterParamRequest or PromoterBodyRequest, and both receive the same listener object as
     * success and error callback. The method returns as soon as the request is queued.
     */
    @Override
    public Void call() {
        LogUtils.logD(TAG, "call");
        LogUtils.logD(TAG, mRequestUrl);
        Request<JSONObject> request = null;

        // PARAMS and BODY are constants of the enum that getPayloadType() returns; Java lets enum
        // case labels omit the type name.
        switch (mRequestVo.getPayloadType()) {

            case PARAMS:
                request = new PromoterParamRequest<>(mRequestVo, mBaseVolleyResponseListener,
                        mBaseVolleyResponseListener);
                break;
            case BODY:
                request = new PromoterBodyRequest<>(mRequestVo, mBaseVolleyResponseListener,
                        mBaseVolleyResponseListener);
                break;
        }
        // Sets a 50000 ms timeout, with Volley's default retry count and backoff multiplier. With
        // the multiplier of 1, a retry waits 50000 + 50000 × 1 = 100000 ms before onErrorResponse
        // runs.
        request.setRetryPolicy(new DefaultRetryPolicy(50000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Adding the request to the shared queue hands it to Volley's worker threads and returns
        // at once. Because one listener is passed for both callbacks, either onResponse or
        // onErrorResponse runs for it unless the request is cancelled.
        VolleySingleton.getInstance().getRequestQueue().add(request);

        LogUtils.logD(TAG, "call end");

        // Callable<Void> can only return null; the value only signals that queuing has finished.
        return null;
    }

    /**
     * Callback pair the attendance parsers use instead of the bus. Present-side results go to
     * onPresentPromotersEvent and absent-side results to onAbsentPromotersEvent. Each event
     * carries a mapped VO, a GatewayExceptionResponse or an error string.
     */
    public interface AttendenceStatusListener {
        void onPresentPromotersEvent(TMProAttendncDtlStatusEvent tmProAttendncDashBoardList);

        void onAbsentPromotersEvent(TMProAbsntAttendncDtlStatusEvent absentPromotersList);
    }

    /**
     * Fallback shape for replies that lack code, description and body. Gson fills only status and,
     * by default, ignores every other key. There is no setter, so status is set only through
     * Gson's reflection.
     */
    public class GatewayExceptionResponse {
        StatusModelData status;

        public StatusModelData getStatus() {
            return status;
        }
    }
}
