/*
 * Sends a lapu number and a user contact number to the gateway's consumeAPI action and posts the
 * outcome as a ValidateStoreEvent. call() builds a GatewayRequestModel whose endpoint is the
 * constructor's URL and whose params hold the two numbers. It turns the model into JSON with Gson
 * and queues a POST to a fixed gateway address on the shared Volley queue. Each reply is first
 * passed to CommonUtility.isTokenValid; when that returns true, a TokenValidationEvent is posted
 * instead of the store result. Network errors become a ResponseView with code -1, so server
 * replies and local failures arrive through the same event type.
 */
package com.zalmevex.promotersdk.app.task;

import android.content.Context;

import com.zalmevex.promotersdk.app.commonutils.BusProvider;
import com.zalmevex.promotersdk.app.commonutils.CommonUtility;
import com.zalmevex.promotersdk.app.commonutils.LogUtils;
import com.zalmevex.promotersdk.app.commonutils.PreferenceManager;
import com.zalmevex.promotersdk.app.network.BaseVolleyResponseListener;
import com.zalmevex.promotersdk.app.network.VolleyErrorHelper;
import com.zalmevex.promotersdk.app.network.VolleySingleton;
import com.zalmevex.promotersdk.app.otp.GatewayRequestModel;
import com.zalmevex.promotersdk.app.vo.ResponseView;
import com.zalmevex.promotersdk.ottoevents.TokenValidationEvent;
import com.zalmevex.promotersdk.ottoevents.ValidateStoreEvent;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import org.json.JSONObject;

public class ValidateStoreTask implements Callable<Void> {
    private static final String TAG = ValidateStoreTask.class.getSimpleName();
    private String mLapuNumber;
    private String mUserContactNumber;
    Context mContext;
    String mIsLapuAutoField;
    private String mRequestUrl;
    private String mLob;

    public ValidateStoreTask(Context context, String requestUrl, String lapuNumber, String userContactNumber, String LOB, String isLatuAutoField) {
        mContext = context;
        this.mRequestUrl = requestUrl;
        mLapuNumber = lapuNumber;
        mUserContactNumber = userContactNumber;
        mLob = LOB;
        mIsLapuAutoField = isLatuAutoField;
    }

    private BaseVolleyResponseListener<JSONObject> mBaseVolleyResponseListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.logE(TAG, "error-->>  " + error.getMessage());
            ResponseView response = new ResponseView();
            // Code -1 tags a failure that produced no parsed reply. The description carries
            // VolleyErrorHelper's readable message.
            response.setCode("-1");
            response.setDescription(VolleyErrorHelper.getMessage(error));
            BusProvider.getInstance().post(new ValidateStoreEvent(response));

        }

        @Override
        public void onResponse(JSONObject jsonObject) {
            Gson gson = new Gson();
            boolean isTokenValid = CommonUtility.isTokenValid(gson, jsonObject);
            // When the check returns true, the body is not parsed and no ValidateStoreEvent is
            // posted for this reply. mGatewayStatusCode is the shared static field, read right
            // after the check.
            if (isTokenValid) {
                BusProvider.getInstance().post(new TokenValidationEvent(isTokenValid, CommonUtility.mGatewayStatusCode));
            } else {
                ResponseView response = gson.fromJson(jsonObject.toString(), new TypeToken<ResponseView>() {
                }.getType());
                LogUtils.logD(TAG, "response-->>  " + jsonObject);

                BusProvider.getInstance().post(new ValidateStoreEvent(response));
            }
        }
    };

    /**
     * Wraps the params for the gateway's generic consumeAPI action, with the target service passed
     * as endPointUrl. The device id and user identifier are read from PreferenceManager, so
     * mContext must be a usable Context when call() runs.
     */
    private GatewayRequestModel getPromoterRequestVo(Map<String, String> params) {
        GatewayRequestModel gatewayModel = new GatewayRequestModel();
        gatewayModel.setAction("consumeAPI");
        gatewayModel.setIsOtpThirdParty("");
        gatewayModel.setApplication("Promoter");
        gatewayModel.setAppVersion("2.8");
        gatewayModel.setUserAgent("Android");
        gatewayModel.setNotificationToken("");
        gatewayModel.setDeviceId(PreferenceManager.getVerificationToken(mContext));
        gatewayModel.setUserIdentifier(PreferenceManager.getUserIdentifier(mContext));
        gatewayModel.setEndPointUrl(mRequestUrl);
        gatewayModel.setMethod("post");
        gatewayModel.setParams(params);
        return gatewayModel;
    }

    public static String getTag() {
        return TAG;
    }


    /**
     * A new map is built on each call, so the caller may change the returned map without affecting
     * later requests.
     */
    public Map<String, String> getRequestParams() {
        HashMap<String, String> param = new HashMap<>();
        param.put("lapuNumber", mLapuNumber);
        param.put("mobileNum", mUserContactNumber);


        return param;
    }

    @Override
    public Void call() {
        Gson gson = new Gson();
        String requestBody = gson.toJson(getPromoterRequestVo(getRequestParams()));
        // The POST always goes to this fixed gateway address. mRequestUrl reaches the server only
        // inside the body, as endPointUrl.
        String url = "https://gateway.example:9443/Gateway/action/consumeAPI";
        PromoterOtpRequest jsonRequest = new PromoterOtpRequest<JSONObject>(Request.Method.POST, url, requestBody,
                mBaseVolleyResponseListener, mBaseVolleyResponseListener);
        // Retry timing comes from VolleySingleton's shared long policy rather than a per-task
        // DefaultRetryPolicy.
        jsonRequest.setRetryPolicy(VolleySingleton.getLongRetryPolicy());

        VolleySingleton.getInstance().getRequestQueue().add(jsonRequest);
        return null;
    }


}
