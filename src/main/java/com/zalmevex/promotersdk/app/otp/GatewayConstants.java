/*
 * Builds what the app sends to its gateway: ClientCommonVo request descriptors carrying URL,
 * method, content type, token, user identifier, request id and signature, and GatewayRequestModel
 * bodies for the OTP and verification flow. The login path fills a LoginRequestVo and hands it to
 * the argument-driven getRequest, while the context-based getRequest pulls token and user id from
 * PreferenceManager instead. Every builder prefixes the caller's endpoint with a fixed host, and
 * every request model shares the static params map, so whatever that map holds at serialization
 * time goes out with the request.
 */
package com.zalmevex.promotersdk.app.otp;

import android.content.Context;
import android.os.Build;

import com.android.volley.Request;
import com.zalmevex.promotersdk.app.commonutils.DeviceUtils;
import com.zalmevex.promotersdk.app.commonutils.PreferenceManager;
import com.zalmevex.promotersdk.app.network.factory.PayloadType;
import com.zalmevex.promotersdk.app.vo.ClientCommonVo;
import com.zalmevex.promotersdk.app.vo.LoginRequestVo;
import com.zalmevex.promotersdk.sdk.PromoterSdk;

import java.util.Map;

public class GatewayConstants {

    public static final String END_POINT_URL = "";
    public static final String METHOD = "";
    public static final String LOGIN_OTP = "";
    public static final String METHOD_GET = "get";
    public static final String METHOD_POST = "post";
    public static final String NOTIFICATION = "";
    public static final String WHITE_SPACE = "";
    public static final String LOGIN_USER_IDENTIFIER = "5550100000_demo";
    public static final String LOGIN_OTP_TOKEN = "";

    public static final String ACTION = "verifyCustomer";
    public static final String SEND_OTP_PASS = "";

    public static final String LOGIN_PASS = "<login-password>";
    public static final String VERIFY_OTP = "";
    public static final String VERIFY_OTP_PASS = "";
    public static final String SEND_OTP = "";
    public static final String SEND_OTP_TOKEN = "";
    public static final String SEND_OTP_USER_IDENTIFIER = "";
    public static final String VERIFY_OTP_USER_IDENTIFIER = "";
    public static final String VERIFY_OTP_TOKEN = "";


    public static final String APPLICATION = "Promoter";
    public static final String APP_VERSION = "2.8";
    public static final String USER_AGENT = "Android";
    public static final String LOCATION_TOKEN = "<location-token>";
    public static final String DEVICE_ID = "";
    public static final String OTP_3RD_PARTY_FALSE = "";
    public static final String OTP_3RD_PARTY_TRUE = "TRUE";

    public static final String SEND_OTP_PASS_GOAL = "GOAL";

    /**
     * Shared by every GatewayRequestModel built below: getRequestModel stores this same map
     * reference in each model, not a copy of its entries. Whatever the map holds when a model is
     * serialized is what gets sent, and it stays null until some code assigns it.
     */
    public static Map<String, String> params;

    public static String URL_VERIFY_CUSTOMER_LDAP = "verifyCustomerLDAP";
    public static String URL_VERIFY_OTP = "verifyOTP";
    public static String URL_CONSUME_API = "consumeAPI";
    public static String URL_SEND_OTP = "sendOTP";


    public static <E, T> ClientCommonVo getRequest(Context context, int requestMethodType,
                                                   E requestModel, Class<T> responseClass, String endPointUrl) {
        ClientCommonVo sclientCommonVo = new ClientCommonVo<>();
        sclientCommonVo.setRequestModel(requestModel);
        sclientCommonVo.setContentType("application/json");
        sclientCommonVo.setResponseClass(responseClass);
        sclientCommonVo.setToken(PreferenceManager.getVerificationToken(context));
        sclientCommonVo.setEndPointUrl("https://gateway.example:8443/promoterapp/promoterAppRestServices/"+endPointUrl);
        sclientCommonVo.setUserIdentifier(PreferenceManager.getUserId(context));
        sclientCommonVo.setRequestMethodType(requestMethodType);
        sclientCommonVo.setRequestId(0);
        sclientCommonVo.setSignature(PreferenceManager.getAppHashCode(context));
        return sclientCommonVo;
    }

    /**
     * Builds the login request without any stored session. The password travels in the body, and
     * the FCM id is read from preferences, where the messaging service stores each new token, so
     * it reflects the last token received. Device details are derived from the context and the
     * user name.
     */
    public static  <T> ClientCommonVo getLoginRequestParams(Context context, String endPointUrl, String userName, String pass, Class<T> responseClass) {

        LoginRequestVo loginRequestVo = new LoginRequestVo();
        loginRequestVo.setUserName(userName);
        loginRequestVo.setPwd(pass);
        loginRequestVo.setFcmId(PreferenceManager.getFcmId(context));

        loginRequestVo.setAccessToken(""); //empty
        loginRequestVo.setDeviceDetails(DeviceUtils.getDeviceDetials(context,userName));
        // Uses the POST method and request id 0. The token is empty and the identifier is the login
        // name, not the stored user id.
        return getRequest(
                PayloadType.BODY,
                Request.Method.POST,
                "application/json",
                loginRequestVo,
                "",
                userName,
                responseClass,
                endPointUrl,
                0
        );
    }


    /**
     * Assembles every field from its arguments except the signature. With no Context parameter, it
     * reads the app hash through the application instance that PromoterSdk returns. The endpoint
     * gets the same base path as the context-based overload, and the payload type and request id
     * pass through unchanged.
     */
    public static <E, T> ClientCommonVo getRequest(PayloadType payloadType,
                                                   int requsetMethodType,
                                                   String contentType,
                                                   E requestModel, String token,
                                                   String userIdentifier, Class<T> responseClass,
                                                   String endPointUrlMethod,
                                                   int requestId) {
        ClientCommonVo sclientCommonVo = new ClientCommonVo<>();
        sclientCommonVo.setRequestModel(requestModel);
        sclientCommonVo.setContentType(contentType);
        sclientCommonVo.setResponseClass(responseClass);
        sclientCommonVo.setToken(token);
        sclientCommonVo.setEndPointUrl("https://gateway.example:8443/promoterapp/promoterAppRestServices/"+endPointUrlMethod);
        sclientCommonVo.setUserIdentifier(userIdentifier);
        sclientCommonVo.setRequestMethodType(requsetMethodType);
        sclientCommonVo.setPayloadType(payloadType);
        sclientCommonVo.setRequestId(requestId);
        sclientCommonVo.setSignature(PreferenceManager.getAppHashCode(PromoterSdk.getPromoterApplicationInstance()));

        return sclientCommonVo;
    }



    public static <E, T> ClientCommonVo getLocationRequest(Context context, PayloadType payloadType,
                                                           int requsetMethodType,
                                                           String contentType,
                                                           E requestModel,
                                                           String token,
                                                           String userIdentifier,
                                                           Class<T> responseClass,
                                                           String endPointUrlMethod,
                                                           int requestId) {
        ClientCommonVo sclientCommonVo = new ClientCommonVo<>();
        sclientCommonVo.setRequestModel(requestModel);
        sclientCommonVo.setContentType(contentType);
        sclientCommonVo.setResponseClass(responseClass);
        sclientCommonVo.setToken(token);
        sclientCommonVo.setEndPointUrl("https://gateway.example:8443"+endPointUrlMethod);
        sclientCommonVo.setUserIdentifier(userIdentifier);
        sclientCommonVo.setRequestMethodType(requsetMethodType);
        sclientCommonVo.setPayloadType(payloadType);
        sclientCommonVo.setRequestId(requestId);
        sclientCommonVo.setSignature(PreferenceManager.getAppHashCode(context));

        return sclientCommonVo;
    }

    /**
     * Fills the gateway body from the arguments, the fixed app constants (application name,
     * version and user agent) and the shared params map. This method never touches isOTPRequired
     * or isAuthorizationReq, so they stay false, and every other field it does not set stays null.
     */
    public static GatewayRequestModel getRequestModel(String action,
                                                      String userIdentifier,
                                                      String pass,
                                                      String otpToken,
                                                      String otp,
                                                      String notificationToken,
                                                      String deviceId,
                                                      String endPointUrl,
                                                      String method,
                                                      String isOtpThirdParty) {
        GatewayRequestModel model = new GatewayRequestModel();
        model.setAction(action);
        model.setUserIdentifier(userIdentifier);
        model.setPass(pass);
        model.setOtpToken(otpToken);
        model.setOtp(otp);
        model.setApplication(APPLICATION);
        model.setAppVersion(APP_VERSION);
        model.setUserAgent(USER_AGENT);
        model.setNotificationToken(notificationToken);
        model.setDeviceId(deviceId);
        model.setEndPointUrl(endPointUrl);
        model.setMethod(method);
        model.setParams(params);
        model.setIsOtpThirdParty(isOtpThirdParty);
        // The device name joins model and manufacturer with a comma and a space, so MODEL M1 from
        // manufacturer Maker gives "M1, Maker".
        model.setDeviceName(Build.MODEL.concat(", ").concat(Build.MANUFACTURER));
        // the device id doubles as the token id
        model.setTokenID(deviceId);
        return model;
    }

}
