/*
 * Runs a request descriptor built by the caller through the shared Volley queue and delivers the
 * result to a caller-supplied OnResponseListener rather than the event bus. A successful JSON
 * reply is first checked by isTokenValid, which also stores the gateway status string in
 * mGatewayStatusCode. A token problem is reported through tokenInvalid. Otherwise the body is
 * parsed into a Response holding a string-to-integer map and passed to onResponse. Network errors
 * and parse exceptions both reach onErrorResponse as text. The listener must be non-null, because
 * every callback path calls it directly.
 */
package com.zalmevex.promotersdk.app.task;

import android.content.Context;

import com.zalmevex.promotersdk.app.commonutils.LogUtils;
import com.zalmevex.promotersdk.app.network.BaseVolleyResponseListener;
import com.zalmevex.promotersdk.app.network.PromoterBodyRequest;
import com.zalmevex.promotersdk.app.network.Response;
import com.zalmevex.promotersdk.app.network.VolleyErrorHelper;
import com.zalmevex.promotersdk.app.network.VolleySingleton;
import com.zalmevex.promotersdk.app.network.VollyRequest;
import com.zalmevex.promotersdk.app.otp.StatusModelData;
import com.zalmevex.promotersdk.app.vo.ClientCommonVo;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.concurrent.Callable;

import org.json.JSONObject;

public class FetchNotificationCountTask implements Callable<Void> {
    private final static String TAG = FetchNotificationCountTask.class.getSimpleName();
    int requestType;
    String mUserId;
    JSONObject jsonObj;
    OnResponseListener listener;
    ClientCommonVo requestVo;
    /**
     * Written by isTokenValid and read right after it in onResponse; it keeps the last status
     * seen, even when that status was not a token error.
     */
    String mGatewayStatusCode;
    Context mContext;
    private String mRequestUrl;
    private String mJson;

    public FetchNotificationCountTask(Context context, ClientCommonVo vo, OnResponseListener listener) {

        this.mContext = context;
        this.requestVo = vo;
        this.listener = listener;
    }

    public static String getLogTag() {
        return TAG;
    }

    private BaseVolleyResponseListener<JSONObject> mBaseVolleyResponseListener = new BaseVolleyResponseListener<JSONObject>() {

        @Override
        public void onErrorResponse(VolleyError error) {

            listener.onErrorResponse(VolleyErrorHelper.getMessage(error));

        }

        /**
         * Method override to provide callback as response
         */
        @Override
        public void onResponse(JSONObject respnseObject) {

            Gson gson = new Gson();
            boolean isTokenInvalid = isTokenValid(gson, respnseObject);
            if (isTokenInvalid) {
                listener.tokenInvalid(isTokenInvalid, mGatewayStatusCode);
            } else {
                try {
                    Response loginVO = null;
                    // Parsing happens only when the descriptor has no response class; otherwise
                    // loginVO stays null and onResponse receives null.
                    if (requestVo.getResponseClass() == null) {
                        // The TypeToken keeps the generic type, so Gson builds a HashMap<String,
                        // Integer>. A non-numeric map value makes Gson throw, and the catch below
                        // sends that to onErrorResponse.
                        Type loginVOType = new TypeToken<Response<HashMap<String, Integer>>>() {
                        }.getType();
                        loginVO = gson.fromJson(respnseObject.toString(), loginVOType);
                    }

                    listener.onResponse(loginVO);


                } catch (Exception e) {
                    listener.onErrorResponse(e.getMessage());
                }

                // Logging runs after the listener returns, including after an exception was
                // reported.
                LogUtils.logD(TAG, "response-->>  " + respnseObject);
            }
        }
    };

    /**
     * This method will check the invalid token
     */

    public boolean isTokenValid(Gson gson, JSONObject jsonObject) {
        // The result is true only when the body parses with a status whose text is
        // ERR_TOKEN_INVALID or ERR_TOKEN_EXPIRED, ignoring case. For example "err_token_expired"
        // gives true and "SUCCESS" gives false. A parse failure, a missing status object or a null
        // status string ends in the catch or skips the check, and the result stays false.
        boolean isTokenValid = false;

        try {
            VollyRequest.GatewayExceptionResponse gatewayResponse = gson.fromJson(jsonObject.toString(), VollyRequest.GatewayExceptionResponse.class);
            LogUtils.logD(TAG, "gatewayResponse ");
            StatusModelData statusModelData = gatewayResponse.getStatus();
            if (statusModelData != null) {
                LogUtils.logD(TAG, "statusModelData ");
                mGatewayStatusCode = statusModelData.getStatus();
                if (mGatewayStatusCode.equalsIgnoreCase("ERR_TOKEN_INVALID") ||
                        mGatewayStatusCode.equalsIgnoreCase("ERR_TOKEN_EXPIRED")) {
                    isTokenValid = true;
                }
            }
        } catch (Exception e) {
        }

        return isTokenValid;
    }


    @Override
    public Void call() {
        // The descriptor is used exactly as supplied, so its URL, method and headers all come from
        // the caller.
        Request<JSONObject> jsonObjectRequest = new PromoterBodyRequest<JSONObject>(requestVo,
                mBaseVolleyResponseListener, mBaseVolleyResponseListener);
        jsonObjectRequest.setRetryPolicy(VolleySingleton.getLongRetryPolicy());
        // Adding request to the queue
        VolleySingleton.getInstance().getRequestQueue().add(jsonObjectRequest);
        return null;
    }

    public interface OnResponseListener {
        /**
         * This callback will receive response.
         *
         * @param response updated {@link Response} object to populate
         *                 in UI.
         */
        public void onResponse(Response response);

        /**
         * Receives either the Volley helper's message or the message of an exception thrown while
         * parsing.
         */
        public void onErrorResponse(String errorMessage);

        /**
         * From this class isTokenInvalid is always true, and deviceStatus carries the gateway
         * status string stored in mGatewayStatusCode.
         */
        public void tokenInvalid(boolean isTokenInvalid, String deviceStatus);


    }

}
