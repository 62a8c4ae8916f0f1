/*
 * Sends a gateway request built from a prepared GatewayRequestModel and reacts only to the token
 * check on the reply. call() turns the model into JSON with Gson, wraps it in a POST
 * PromoterOtpRequest to the given URL and adds it to the shared Volley queue. It then returns at
 * once. The reply is handled later by one listener object, which logs errors. When
 * CommonUtility.isTokenValid returns true, that listener posts a TokenValidationEvent on the bus.
 */
package com.zalmevex.promotersdk.app.task;

import android.content.Context;

import com.zalmevex.promotersdk.app.commonutils.BusProvider;
import com.zalmevex.promotersdk.app.commonutils.CommonUtility;
import com.zalmevex.promotersdk.app.commonutils.LogUtils;
import com.zalmevex.promotersdk.app.network.BaseVolleyResponseListener;
import com.zalmevex.promotersdk.app.network.VolleySingleton;
import com.zalmevex.promotersdk.app.otp.GatewayRequestModel;
import com.zalmevex.promotersdk.ottoevents.TokenValidationEvent;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.Map;
import java.util.concurrent.Callable;

import org.json.JSONObject;

public class RequestRegisteredNumberTask implements Callable<Void> {
    private String mRequestUrl;
    private GatewayRequestModel mGatewayRequestModel;
    private Context _context;
    Map<String, String> mParams;
    private static final String TAG = RequestRegisteredNumberTask.class.getSimpleName();

    public RequestRegisteredNumberTask(String requestUrl, GatewayRequestModel param, int requestId) {
        mRequestUrl = requestUrl;
        mGatewayRequestModel = param;

    }

    public static String getTag() {
        return TAG;
    }


    /**
     * One object is passed as both listener arguments of the request. An error is only logged, and
     * a success whose token check returns false posts nothing.
     */
    private BaseVolleyResponseListener<JSONObject> mBaseVolleyResponseListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.logD(RequestRegisteredNumberTask.getTag(), error.getMessage());
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.logD(RequestRegisteredNumberTask.getTag(), response.toString());
            Gson gson = new Gson();
            boolean isTokenValid =  CommonUtility.isTokenValid(gson, response);
            if(isTokenValid){
                // CommonUtility.mGatewayStatusCode is a shared static field read right after
                // isTokenValid in the same call, so the event carries whatever value that field
                // holds at this moment.
                BusProvider.getInstance().post(new TokenValidationEvent(isTokenValid, CommonUtility.mGatewayStatusCode));
            }
        }
    };



    @Override
    public Void call() {
        LogUtils.logD(TAG, "call");

        LogUtils.logD(TAG, mRequestUrl);
        Gson gson = new Gson();
        String url = mRequestUrl;
        String requestBody = gson.toJson(mGatewayRequestModel);
        PromoterOtpRequest<JSONObject> jsonRequest = new PromoterOtpRequest<JSONObject>(Request.Method.POST, url, requestBody,
                mBaseVolleyResponseListener,mBaseVolleyResponseListener);

        // The first attempt waits up to 50000 ms and the request is retried once. The default
        // backoff multiplier of 1 adds 50000 * 1 to the timeout, so the retry waits up to 100000
        // ms.
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(50000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        VolleySingleton.getInstance().getRequestQueue().add(jsonRequest);

      LogUtils.logD(TAG, "call end");
        return null;
    }



}
