/*
 * Wraps a call to the URL given in the constructor in a gateway consumeAPI envelope, POSTs it to
 * the gateway and reports the outcome to the supplied listener as a TLUserRegEvent. call() builds
 * the envelope through getPromoterRequestVo with an empty parameter map, serializes it with Gson
 * and adds it to the shared Volley queue. mBaseVolleyResponseListener then sorts the reply. A body
 * with an empty code is parsed again as a gateway exception; any other body is kept as a
 * TLUserRegistrationVO, and network errors become a message. The listener is used without a null
 * check, so it must be supplied.
 */
package com.zalmevex.promotersdk.app.tlregistration;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.zalmevex.promotersdk.app.commonutils.DeviceUtils;
import com.zalmevex.promotersdk.app.commonutils.PreferenceManager;
import com.zalmevex.promotersdk.app.network.BaseVolleyResponseListener;
import com.zalmevex.promotersdk.app.network.VolleyErrorHelper;
import com.zalmevex.promotersdk.app.network.VolleySingleton;
import com.zalmevex.promotersdk.app.network.VollyRequest;
import com.zalmevex.promotersdk.app.otp.GatewayRequestModel;
import com.zalmevex.promotersdk.app.task.PromoterOtpRequest;
import com.zalmevex.promotersdk.app.vo.TLUserRegistrationVO;
import com.zalmevex.promotersdk.ottoevents.TLUserRegEvent;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import org.json.JSONObject;

public class RegisterTLUserTask implements Callable<Void> {

    public final Context context;
    public final VollyRequest.OnResponseListener responseListener;
    private String mMobileNumber;
    private String mPassword;
    /**
     * The endpoint the gateway is asked to call; it is set only by the constructor.
     */
    private String mRequestUrl;


    public RegisterTLUserTask(Context context, String url, VollyRequest.OnResponseListener responseListener) {
        this.context = context;
        this.mRequestUrl = url;
        this.responseListener = responseListener;
    }


    private BaseVolleyResponseListener<JSONObject> mBaseVolleyResponseListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(VolleyError error) {
            // Errors are also delivered through onResponse, as a TLUserRegEvent carrying the error
            // message.
            TLUserRegEvent tlUserRegEvent = new TLUserRegEvent(VolleyErrorHelper.getMessage(error));
            responseListener.onResponse(tlUserRegEvent);
        }

        @Override
        public void onResponse(JSONObject response) {
            Gson gson = new Gson();
            TLUserRegistrationVO tlUserRegistrationVO = gson.fromJson(response.toString(), new TypeToken<TLUserRegistrationVO>() {
            }.getType());
            // An empty or null code marks a reply that is not a registration result, so the same
            // JSON is parsed again as GatewayExceptionResponse.
            if (TextUtils.isEmpty(tlUserRegistrationVO.getCode())) {
                VollyRequest.GatewayExceptionResponse exceptionResponse = gson.fromJson(response.toString(), new TypeToken<VollyRequest.GatewayExceptionResponse>() {
                }.getType());
                TLUserRegEvent tlUserRegEvent = new TLUserRegEvent(exceptionResponse);
                responseListener.onResponse(tlUserRegEvent);
            } else {
                TLUserRegEvent tlUserRegEvent = new TLUserRegEvent(tlUserRegistrationVO);
                responseListener.onResponse(tlUserRegEvent);
            }
        }
    };

    /**
     * Fills the envelope with a fixed application name, app version, user agent and HTTP method,
     * the wrapped URL and params, device details from DeviceUtils and the stored verification
     * token.
     */
    private GatewayRequestModel getPromoterRequestVo(Map<String, String> param) {
        GatewayRequestModel requestModel = new GatewayRequestModel();
        requestModel.setAction("consumeAPI");
        requestModel.setIsOtpThirdParty("");
       
        requestModel.setApplication("Promoter");
        requestModel.setAppVersion("2.8");
        requestModel.setUserAgent("Android");
        requestModel.setNotificationToken("");
        requestModel.setEndPointUrl(mRequestUrl);
        requestModel.setMethod("post");
        requestModel.setParams(param);
        // Device id and IMEI both receive the same IMEI value.
        requestModel.setDeviceId(DeviceUtils.getImeiNumber(context));
        requestModel.setImeiNumber(DeviceUtils.getImeiNumber(context));
        // For a model X made by manufacturer Y, the device name becomes "X, Y".
        requestModel.setDeviceName(Build.MODEL.concat(", ").concat(Build.MANUFACTURER));
        requestModel.setTokenID(PreferenceManager.getVerificationToken(context));

        // The stored user id wins; the user identifier is used only when that id is empty or null.
        if (TextUtils.isEmpty(PreferenceManager.getUserId(context))) {
            requestModel.setUserIdentifier(PreferenceManager.getUserIdentifier(context));
        } else {
            requestModel.setUserIdentifier(PreferenceManager.getUserId(context));
        }



        requestModel.setAdditionalDeviceInfo(DeviceUtils.getDeviceInfo(context));
        return requestModel;
    }

    @Override
    public Void call() {
        // The wrapped call carries no parameters, so this map stays empty.
        Map<String, String> param = new HashMap<String, String>();

        GatewayRequestModel requestModel = getPromoterRequestVo(param);
      
        String RequestPayload = new Gson().toJson(requestModel);

        BaseVolleyResponseListener<JSONObject> responseListener = mBaseVolleyResponseListener;
        PromoterOtpRequest<JSONObject> promoterOtpRequest = new PromoterOtpRequest<JSONObject>(Request.Method.POST, "https://sdk-gateway.example:9443/Gateway/action/consumeAPI", RequestPayload, responseListener, responseListener);
        promoterOtpRequest.setRetryPolicy(VolleySingleton.getLongRetryPolicy());
      
        promoterOtpRequest.setRetryPolicy(VolleySingleton.getLongRetryPolicy());
      
        // Adding to the queue returns at once, and call() returns null before the reply arrives
        // through mBaseVolleyResponseListener.
        VolleySingleton.getInstance().getRequestQueue().add(promoterOtpRequest);
        return null;
    }
}
