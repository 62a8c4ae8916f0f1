/*
 * Asks the gateway to send an OTP to a mobile number and hands back the parsed RegisterResponse.
 * call() runs createRequest, which builds a verifyCustomer request model, turns it into JSON with
 * Gson and queues a POST to ServerUtils.SEND_OTP_GATEWAY_URL on the shared Volley queue. The reply
 * goes to the OnResponseListener given to the constructor. When no listener was given, the reply
 * is posted on the bus as a SendOTPEvent instead.
 */
package com.zalmevex.promotersdk.app.task;

import com.zalmevex.promotersdk.app.commonutils.BusProvider;
import com.zalmevex.promotersdk.app.network.BaseVolleyResponseListener;
import com.zalmevex.promotersdk.app.network.ServerUtils;
import com.zalmevex.promotersdk.app.network.VolleyErrorHelper;
import com.zalmevex.promotersdk.app.network.VolleySingleton;
import com.zalmevex.promotersdk.app.network.VollyRequest;
import com.zalmevex.promotersdk.app.otp.GatewayConstants;
import com.zalmevex.promotersdk.app.otp.RegisterResponse;
import com.zalmevex.promotersdk.ottoevents.SendOTPEvent;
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

public class SendOTPTask implements Callable<Void> {
    private String mMobileNumber;

    /**
     * Null when the one-argument constructor is used, and both callbacks then fall back to the
     * event bus.
     */
    VollyRequest.OnResponseListener listener;

    public SendOTPTask(String mobileNumber) {
        this.mMobileNumber = mobileNumber;
    }

    public SendOTPTask(String mobileNumber, VollyRequest.OnResponseListener listener) {
        this.mMobileNumber = mobileNumber;
        this.listener = listener;
    }

    private BaseVolleyResponseListener<JSONObject> mBaseVolleyResponseListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(VolleyError error) {
            boolean isIntetAvalible =  error instanceof NoConnectionError;
            String message = VolleyErrorHelper.getMessage(error);
            // A listener receives the readable message from VolleyErrorHelper. Bus subscribers get
            // a SendOTPEvent holding null, so they must treat a null response as the failure case.
            if(listener != null){
                listener.onErrorResponse(message);
            }else BusProvider.getInstance().post(new SendOTPEvent(null));

        }

        @Override
        public void onResponse(JSONObject response) {

            Gson gson = new Gson();
            // Gson fills a RegisterResponse from the JSON text, and the TypeToken subclass
            // supplies the target type to fromJson.
            RegisterResponse registerResponse = gson.fromJson(response.toString(), new TypeToken<RegisterResponse>() {
            }.getType());
            if(listener != null){
                listener.onResponse(registerResponse);
            }else BusProvider.getInstance().post(new SendOTPEvent(registerResponse));

        }
    };

    private Map<String, String> getMapParams() {
        return new HashMap<>();
    }

    public void createRequest() {
       // If building or queuing the request throws, the method ends: no request is sent, and
       // neither the listener nor the bus hears of it.
       try{
        Gson gson = new Gson();
        String requestBody = gson.toJson(GatewayConstants.getRequestModel("verifyCustomer", mMobileNumber, "", "","", "", "", "", "", "TRUE"));
        String url = ServerUtils.SEND_OTP_GATEWAY_URL;
        PromoterOtpRequest jsonRequest = new PromoterOtpRequest<JSONObject>(Request.Method.POST, url, requestBody,
                mBaseVolleyResponseListener, mBaseVolleyResponseListener);
        // The first attempt waits up to 50000 ms, and the single retry waits up to 100000 ms under
        // the default backoff multiplier of 1.
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(50000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        VolleySingleton.getInstance().getRequestQueue().add(jsonRequest);}catch (Exception ex){return;}
    }

    @Override
    public Void call() {
        createRequest();
        return null;
    }


}
