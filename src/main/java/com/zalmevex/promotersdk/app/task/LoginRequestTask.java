/*
 * Logs a user in by wrapping their credentials in a gateway envelope and POSTing it through the
 * shared Volley queue. getRequestParams serialises the user name, password and fcm id to JSON.
 * getPromoterRequestVo places that string in a GatewayRequestModel along with device, token and
 * app details, with mRequestUrl as the downstream endpoint. call() serialises the envelope and
 * sends it to a fixed gateway address. A reply is parsed into a LoginVO, and both replies and
 * errors go to the listener when one was given, or else to the bus as a PromoterLoginEvent.
 */
package com.zalmevex.promotersdk.app.task;

import android.content.Context;
import android.os.Build;

import com.zalmevex.promotersdk.app.commonutils.BusProvider;
import com.zalmevex.promotersdk.app.commonutils.DeviceUtils;
import com.zalmevex.promotersdk.app.commonutils.LogUtils;
import com.zalmevex.promotersdk.app.commonutils.PreferenceManager;
import com.zalmevex.promotersdk.app.gps.GPSTracker;
import com.zalmevex.promotersdk.app.network.BaseVolleyResponseListener;
import com.zalmevex.promotersdk.app.network.VolleyErrorHelper;
import com.zalmevex.promotersdk.app.network.VolleySingleton;
import com.zalmevex.promotersdk.app.network.VollyRequest;
import com.zalmevex.promotersdk.app.otp.GatewayRequestModel;
import com.zalmevex.promotersdk.app.vo.LoginRequestVo;
import com.zalmevex.promotersdk.app.vo.LoginVO;
import com.zalmevex.promotersdk.ottoevents.PromoterLoginEvent;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class LoginRequestTask implements Callable<Void> {
    private final static String TAG = LoginRequestTask.class.getSimpleName();
    private Context mContext;
    private String mRequestUrl;
    private String mUserName;
    private String mPwd;
    private String mFcmId;
    VollyRequest.OnResponseListener listener;
    private String mLobName;
    private String mRoleName;
    private String mLobId;
    private String mCaptionId;
    private String mCaptionName;
    /**
     * A single instance serves as both the success listener and the error listener of the request
     * built in call().
     */
    private BaseVolleyResponseListener<JSONObject> mBaseVolleyResponseListener = new BaseVolleyResponseListener<JSONObject>() {

        @Override
        public void onErrorResponse(VolleyError error) {


            LogUtils.logE(TAG, "error-->>  " + error.getMessage());

            // This LoginVO, holding code "-1" and the raw exception message, is used only on the
            // bus path. A listener gets the helper's formatted message instead.
            LoginVO loginVO = new LoginVO();
            loginVO.setCode("-1");
            loginVO.setDescription(error.getMessage());
            String errorMsg = VolleyErrorHelper.getMessage(error);
            if (listener != null) {
                listener.onErrorResponse(errorMsg);
            } else {

                BusProvider.getInstance().post(new PromoterLoginEvent(loginVO));
            }


        }

        @Override
        public void onResponse(JSONObject jsonObject) {
            LoginVO loginVO = new Gson().fromJson(jsonObject.toString(), new TypeToken<LoginVO>() {
            }.getType());


            LogUtils.logD(TAG, "response-->>  " + jsonObject);

            // A non-null listener takes over delivery completely, so no bus event is posted in
            // that case.
            if (listener != null) {
                listener.onResponse(loginVO);
            } else {

                BusProvider.getInstance().post(new PromoterLoginEvent(loginVO));
            }
        }
    };

    /**
     * listener may be null, and that choice decides whether results go to it or to the event bus.
     */
    public LoginRequestTask(Context context, String url, String userName, String pwd, String fcmId, String lobName, String roleName, String lobId, String captionId, String captionName, VollyRequest.OnResponseListener listener) {
        this.mContext = context;
        this.mRequestUrl = url;
        this.mUserName = userName;
        this.mPwd = pwd;
        this.mFcmId = fcmId;
        this.mLobName = lobName;
        this.mRoleName = roleName;
        this.mLobId = lobId;
        this.mCaptionId = captionId;
        this.mCaptionName = captionName;
        this.listener = listener;
    }

    public static String getLogTag() {
        return TAG;
    }

    private GatewayRequestModel getPromoterRequestVo(String requestParamString) {
        GatewayRequestModel promoterRequestVo = new GatewayRequestModel();
        promoterRequestVo.setAction("consumeAPI");
        promoterRequestVo.setIsOtpThirdParty("");
        promoterRequestVo.setApplication("Promoter");
        promoterRequestVo.setAppVersion("2.8");
        promoterRequestVo.setUserAgent("Android");
        promoterRequestVo.setNotificationToken("");
        // The same IMEI value is sent both as the device id and as the IMEI number.
        promoterRequestVo.setDeviceId(DeviceUtils.getImeiNumber(mContext));
        promoterRequestVo.setImeiNumber(DeviceUtils.getImeiNumber(mContext));
        // Model and manufacturer are joined with a comma and a space, so model "M1" from
        // manufacturer "Maker" gives "M1, Maker".
        promoterRequestVo.setDeviceName((Build.MODEL).concat(", ").concat(Build.MANUFACTURER));
        // The token and the user identifier are read from preferences each time the envelope is
        // built.
        promoterRequestVo.setTokenID(PreferenceManager.getVerificationToken(mContext));
        promoterRequestVo.setUserIdentifier(PreferenceManager.getUserIdentifier(mContext));
        promoterRequestVo.setAdditionalDeviceInfo(DeviceUtils.getDeviceInfo(mContext));
        // The endpoint URL, the method "post" and the params describe the call the gateway makes
        // downstream, not the HTTP request this task sends.
        promoterRequestVo.setEndPointUrl(mRequestUrl);
        promoterRequestVo.setMethod("post");
        promoterRequestVo.setParams(requestParamString);
        return promoterRequestVo;
    }


    public String getRequestParams() {

        new GPSTracker(mContext);
        LoginRequestVo loginRequest = new LoginRequestVo();
        loginRequest.setUserName(mUserName);
        loginRequest.setPwd(mPwd);
        loginRequest.setFcmId(mFcmId);

        return new Gson().toJson(loginRequest);
    }

    @Override
    public Void call() {
        // If building or queueing throws, the exception is caught here, and neither the listener
        // nor the bus is notified.
        try {
            GatewayRequestModel requestModel = getPromoterRequestVo(getRequestParams());
            Gson gson = new Gson();
            String jsonData = gson.toJson(requestModel);

            // The envelope always goes to the fixed gateway address, while mRequestUrl travels
            // inside it as the endpoint URL.
            Request<JSONObject> jsonObjectRequest = new PromoterOtpRequest(Request.Method.POST, "https://gateway.example:9443/Gateway/action/consumeAPI",
                    jsonData, mBaseVolleyResponseListener, mBaseVolleyResponseListener);

            jsonObjectRequest.setRetryPolicy(VolleySingleton.getLongRetryPolicy());
            VolleySingleton.getInstance().getRequestQueue().add(jsonObjectRequest);
        } catch (Exception e) {
        }
        return null;
    }

}
