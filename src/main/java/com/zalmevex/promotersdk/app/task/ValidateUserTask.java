/*
 * Checks a user name with the gateway's consumeAPI action and routes the reply to a different bus
 * event for each request id. The constructor's third argument picks the flow.
 * VALIDATE_USER_FORGOT_PASS posts a ForgotPassUserValidationHandler wrapping the raw reply or
 * error. VALIDATE_USER_CREATE_PROFILE posts a UserTaskEvent with a parsed ValidateUserVo, and
 * VALIDATE_USER_TL posts a ValidateTLEvent. call() builds the gateway model around the
 * constructor's URL, turns it into JSON with Gson and queues a POST to a fixed gateway address,
 * and replies come back through the single listener object.
 */
package com.zalmevex.promotersdk.app.task;

import com.zalmevex.promotersdk.app.commonutils.BusProvider;
import com.zalmevex.promotersdk.app.commonutils.LogUtils;
import com.zalmevex.promotersdk.app.network.BaseVolleyResponseListener;
import com.zalmevex.promotersdk.app.network.VolleyErrorHelper;
import com.zalmevex.promotersdk.app.network.VolleySingleton;
import com.zalmevex.promotersdk.app.otp.GatewayRequestModel;
import com.zalmevex.promotersdk.app.vo.ForgotPassUserValidationHandler;
import com.zalmevex.promotersdk.app.vo.ValidateTLUserVO;
import com.zalmevex.promotersdk.app.vo.ValidateUserVo;
import com.zalmevex.promotersdk.ottoevents.UserTaskEvent;
import com.zalmevex.promotersdk.ottoevents.ValidateTLEvent;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import org.json.JSONObject;

public class ValidateUserTask implements Callable<Void> {


    /**
     * Request ids for the third constructor argument. Both callbacks switch only on 1, 2 and 4, so
     * with VALIDATE_USER (3) or any other id neither callback posts an event.
     */
    public static final int VALIDATE_USER_FORGOT_PASS = 1;
    public static final int VALIDATE_USER_CREATE_PROFILE = 2;
    public static final int VALIDATE_USER = 3;
    public static final int VALIDATE_USER_TL = 4;
    private static final String TAG = ValidateUserTask.class.getSimpleName();
    private String mRequestUrl;
    private String mMobileNumber;
    private int mRequestId;

    /**
     * validateUserCreateProfile is the request id and may be any of the constants above, not only
     * VALIDATE_USER_CREATE_PROFILE.
     */
    public ValidateUserTask(String requestUrl, String mobileNumber, int validateUserCreateProfile) {
        mRequestUrl = requestUrl;
        this.mMobileNumber = mobileNumber;
        this.mRequestId = validateUserCreateProfile;
    }

    public static String getTag() {
        return TAG;
    }

    private BaseVolleyResponseListener<JSONObject> mBaseVolleyResponseListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.logE(TAG, "error-->>  " + error.getMessage());
            // mRequestId is set only in the constructor, so one task instance serves a single flow
            // for every reply it gets.
            int requestId = mRequestId;
            switch (requestId) {
                case VALIDATE_USER_FORGOT_PASS:
                    BusProvider.getInstance().post(new ForgotPassUserValidationHandler(error));
                    break;

                // Create-profile failures take the shape of a server reply, code -1 plus the
                // readable message, so the subscriber handles both cases through UserTaskEvent.
                case VALIDATE_USER_CREATE_PROFILE:
                    ValidateUserVo vo = new ValidateUserVo();
                    vo.setCode("-1");
                    vo.setDescription(VolleyErrorHelper.getMessage(error));
                    BusProvider.getInstance().post(new UserTaskEvent(vo));
                    break;

                // For this flow the subscriber gets the failure only as the message string inside
                // ValidateTLEvent.
                case VALIDATE_USER_TL:
                    vo = new ValidateUserVo();
                    vo.setCode("-1");
                    vo.setDescription(VolleyErrorHelper.getMessage(error));
                    BusProvider.getInstance().post(new ValidateTLEvent(VolleyErrorHelper.getMessage(error)));
                    break;
            }

        }

        @Override
        public void onResponse(JSONObject response) {
            Gson gson = new Gson();
            int requestId = mRequestId;
            switch (requestId) {
                case VALIDATE_USER_FORGOT_PASS:
                    // The raw JSONObject is passed on unparsed, just as the error case passes on
                    // the raw VolleyError.
                    BusProvider.getInstance().post(new ForgotPassUserValidationHandler(response));
                    break;

                case VALIDATE_USER_CREATE_PROFILE:
                    // The JSON is parsed straight into ValidateUserVo, with no token check
                    // beforehand.
                    ValidateUserVo vo = gson.fromJson(response.toString(), new TypeToken<ValidateUserVo>() {
                    }.getType());
                    LogUtils.logD(TAG, "response-->>  " + response);
                    BusProvider.getInstance().post(new UserTaskEvent(vo));
                    break;

                case VALIDATE_USER_TL:
                    ValidateTLUserVO tlvo = gson.fromJson(response.toString(), new TypeToken<ValidateTLUserVO>() {
                    }.getType());
                    LogUtils.logD(TAG, "response-->>  " + response);
                    BusProvider.getInstance().post(new ValidateTLEvent(tlvo));
                    break;

            }
        }
    };

    /**
     * Same gateway wrapping as in ValidateStoreTask, but with no device id or user identifier, so
     * this task needs no Context.
     */
    private GatewayRequestModel getPromoterRequestVo(Map<String, String> params) {
        GatewayRequestModel gatewayModel = new GatewayRequestModel();
        gatewayModel.setAction("consumeAPI");
        gatewayModel.setIsOtpThirdParty("");
        gatewayModel.setApplication("Promoter");
        gatewayModel.setAppVersion("2.8");
        gatewayModel.setUserAgent("Android");
        gatewayModel.setNotificationToken("");
        gatewayModel.setEndPointUrl(mRequestUrl);
        gatewayModel.setMethod("post");
        gatewayModel.setParams(params);
        return gatewayModel;
    }


    /**
     * The mobile number is sent under the key userName.
     */
    public Map<String, String> getRequestParams() {
        HashMap<String, String> param = new HashMap<>();
        param.put("userName", mMobileNumber);
        return param;
    }

    @Override
    public Void call() {
        Gson gson = new Gson();
        String requestBody = gson.toJson(getPromoterRequestVo(getRequestParams()));
        // The POST always goes to this fixed gateway address. mRequestUrl travels inside the body
        // as endPointUrl.
        String url = "https://gateway.example:9443/Gateway/action/consumeAPI";
        PromoterOtpRequest jsonRequest = new PromoterOtpRequest<JSONObject>(Request.Method.POST, url,
                requestBody, mBaseVolleyResponseListener, mBaseVolleyResponseListener);
        jsonRequest.setRetryPolicy(VolleySingleton.getLongRetryPolicy());
        jsonRequest.setRetryPolicy(VolleySingleton.getLongRetryPolicy());
        VolleySingleton.getInstance().getRequestQueue().add(jsonRequest);
        return null;
    }


}
