/*
 * Sends an OTP verification POST to the gateway's verifyOTP endpoint and passes the parsed reply
 * either to a supplied listener or to the event bus. call() runs createRequest(), which turns the
 * request model into JSON with Gson, wraps it in a PromoterOtpRequest and adds it to the shared
 * Volley queue. The reply arrives later through mBaseVolleyResponseListener. The constructor
 * chosen decides where results go: the four-argument one leaves listener null, so both success and
 * error are posted as VerifyOTPEvent.
 */
package com.zalmevex.promotersdk.app.task;

import android.content.Context;

import com.zalmevex.promotersdk.app.commonutils.BusProvider;
import com.zalmevex.promotersdk.app.commonutils.DeviceUtils;
import com.zalmevex.promotersdk.app.network.BaseVolleyResponseListener;
import com.zalmevex.promotersdk.app.network.VolleyErrorHelper;
import com.zalmevex.promotersdk.app.network.VolleySingleton;
import com.zalmevex.promotersdk.app.network.VollyRequest;
import com.zalmevex.promotersdk.app.otp.GatewayConstants;
import com.zalmevex.promotersdk.app.otp.RegisterResponse;
import com.zalmevex.promotersdk.ottoevents.VerifyOTPEvent;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import org.json.JSONObject;

public class VerifyOTPTask implements Callable<Void> {


    Context mContext;
    String mOtpMsg;
    String mOtpToken;
    String mMobileNumer;
    /**
     * When null, results and error messages are posted on the bus instead of being delivered here.
     */
    VollyRequest.OnResponseListener listener;

    public <T> VerifyOTPTask(Context mContext, String mOtpMsg, String mOtpToken, String mMobileNumer, VollyRequest.OnResponseListener listener) {
        this.mContext = mContext;
        this.mOtpMsg = mOtpMsg;
        this.mOtpToken = mOtpToken;
        this.mMobileNumer = mMobileNumer;
        this.listener = listener;
    }

    /**
     * Leaves listener null, so every outcome of this task is posted as a VerifyOTPEvent.
     */
    public VerifyOTPTask(String mOtpMsg, String mOtpToken, String mMobileNumer, Context context) {
        this.mOtpMsg = mOtpMsg;
        this.mOtpToken = mOtpToken;
        this.mMobileNumer = mMobileNumer;
        this.mContext = context;
    }
    
    /**
     * Serves as both the success and the error callback; both branches prefer the listener and
     * fall back to the bus.
     */
    private BaseVolleyResponseListener<JSONObject> mBaseVolleyResponseListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(VolleyError error) {
            boolean errorBoolean = (error instanceof NoConnectionError);
            String errorMessage = VolleyErrorHelper.getMessage(error);
            if (listener != null) {
                listener.onErrorResponse(errorMessage);
            } else {
                BusProvider.getInstance().post(new VerifyOTPEvent(VolleyErrorHelper.getMessage(error)));
            }
        }

        @Override
        public void onResponse(JSONObject response) {
            // The JSON body is turned back into a string and mapped onto RegisterResponse by Gson;
            // fields absent from the reply keep their default values.
            RegisterResponse registerResponse = new Gson().fromJson(response.toString(), new TypeToken<RegisterResponse>() {
            }.getType());
            if (listener != null) {
                listener.onResponse(registerResponse);
            } else
                BusProvider.getInstance().post(new VerifyOTPEvent(registerResponse));

        }
    };

    private Map<String, String> getMapParams() {
        Map<String, String> param = new HashMap<String, String>();
        return param;
    }

    public void createRequest() {
        // Any exception thrown inside this block, for example while building the payload, is
        // swallowed, and then no callback or event is produced.
        try {
            // The action name verifyCustomer, the task's fields and the IMEI from DeviceUtils go
            // into the request model, which becomes the JSON string sent as the POST body.
            String RequestPayload = new Gson().toJson(GatewayConstants.getRequestModel("verifyCustomer", mMobileNumer, "", mOtpToken, mOtpMsg, "", DeviceUtils.getImeiNumber(mContext), "", "", null));

            BaseVolleyResponseListener<JSONObject> responseListener = mBaseVolleyResponseListener;
            
            PromoterOtpRequest<JSONObject> promoterOtpRequest = new PromoterOtpRequest<JSONObject>(Request.Method.POST, "https://sdk-gateway.example:9443/Gateway/action/verifyOTP", RequestPayload, responseListener, responseListener);
            // Volley's DefaultRetryPolicy(50000, 1, 1f) allows one retry. The first attempt times
            // out after 50000 ms, and the retry gets 50000 + 50000 × 1 = 100000 ms.
            promoterOtpRequest.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1f));
            VolleySingleton.getInstance().getRequestQueue().add(promoterOtpRequest);
        } catch (Exception ignored) {
        }
    }

    @Override
    public Void call() {
        // Only queues the request and returns null before any reply, so the caller learns the
        // outcome only through the callbacks.
        createRequest();
        return null;
    }
}
