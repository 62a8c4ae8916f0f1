/*
 * Runs one SDK network call through Volley and turns the JSON reply into calls on an
 * OnResponseListener. call() builds and queues the request, passing mBaseVolleyResponseListener
 * for both replies and errors. A reply is checked for a token error, parsed with Gson into a
 * Response and routed by its code in onRespReceived. If parsing throws, the same JSON is reread as
 * a CommonFailureResponse and then as a gateway status.
 */
package com.zalmevex.promotersdk.app.network;

import android.text.TextUtils;
import android.util.Log;

import com.zalmevex.promotersdk.app.commonutils.CommonUtility;
import com.zalmevex.promotersdk.app.commonutils.LogUtils;
import com.zalmevex.promotersdk.app.location_tracking.SyncCallBack;
import com.zalmevex.promotersdk.app.location_tracking.TrackUtils;
import com.zalmevex.promotersdk.app.network.factory.TypeParams;
import com.zalmevex.promotersdk.app.otp.StatusModelData;
import com.zalmevex.promotersdk.app.task.StringVollyRequest;
import com.zalmevex.promotersdk.app.vo.ClientCommonVo;
import com.zalmevex.promotersdk.app.vo.CommonFailureResponse;
import com.zalmevex.promotersdk.sdk.PromoterSdk;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.Callable;

import org.json.JSONObject;

public class VollyRequest<T> implements Callable<Void> {
    private static final String TAG = VollyRequest.class.getSimpleName();
    private final ClientCommonVo commonRequestModel;
    public final OnResponseListener responseListener;
    /**
     * Set by isTokenValid whenever a reply has a status object, then passed as the message to
     * tokenInvalid.
     */
    public String tokenStatus;

    public VollyRequest(ClientCommonVo requestModel, OnResponseListener listener) {
        commonRequestModel = requestModel;
        responseListener = listener;
    }


    public interface OnResponseListener<T> {
        void onResponse(T response);

        void onErrorResponse(String errorMessage);

        public void tokenInvalid(boolean isTokenInvalid, String errorMessage);
    }


    private final BaseVolleyResponseListener<JSONObject> mBaseVolleyResponseListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.logD(TAG, error.getMessage());
            String errorMessage = VolleyErrorHelper.getMessage(error);
            responseListener.onErrorResponse(errorMessage);
        }


        @Override
        public void onResponse(JSONObject jsonObject) {
            LogUtils.logD(TAG, jsonObject.toString());
            Response responseModel = null;
            final Gson gson = new Gson();
            // Checked on the raw JSON first, so a token-error reply ends here and never reaches
            // parsing or the failure fallbacks; true means the token is unusable.
            boolean isTokenInvalid = isTokenValid(gson, jsonObject);
            if (isTokenInvalid) {
                responseListener.tokenInvalid(isTokenInvalid, tokenStatus);
                return;
            }
            try {
                // With no response class set, the Gson type comes from TypeParams by request id;
                // for example id 7 gives Response<String>, so getBody() returns a String.
                if (commonRequestModel.getResponseClass() == null)
                    responseModel = gson.fromJson(jsonObject.toString(), TypeParams.getTypeToken(commonRequestModel.getRequestId()));
                else {
                    // Gson needs the full generic type: a response class Foo yields Response<Foo>,
                    // so the body is built as Foo rather than as a generic map.
                    final Class typeArgument = commonRequestModel.getResponseClass();
                    final Class rawType = Response.class;
                    // Gson type for Response<responseClass>
                    ParameterizedType parameterized = new ParameterizedType() {

                        @Override
                        public Type[] getActualTypeArguments() {
                            return new Type[]{ typeArgument };
                        }

                        @Override
                        public Type getRawType() {
                            return rawType;
                        }

                        @Override
                        public Type getOwnerType() {
                            return null;
                        }
                    };
                    responseModel = gson.fromJson(jsonObject.toString(), parameterized);
                }

                onRespReceived(responseModel);
            } catch (Exception e) {
                // Any exception while parsing lands here, and the same JSON is then read as a
                // plain failure object.
                CommonFailure(gson, jsonObject);
            }

        }
    };

    /**
     * Picks the first non-empty of status, error and message, else a fixed server-failure text; a
     * non-empty status gets the error appended. For example, status "FAILED" with error "timeout"
     * gives "FAILED :: timeout", and empty status and error with message "Busy" gives "Busy".
     */
    private void CommonFailure(Gson gson, JSONObject jsonObject) {
        try {
            CommonFailureResponse commonFailure = gson.fromJson(jsonObject.toString(), CommonFailureResponse.class);
            String messgExcep = "Server failure, Please try again later.";
            if (null != commonFailure) {
                String status = commonFailure.getStatus();
                if (TextUtils.isEmpty(status)) {
                    status = commonFailure.getError();
                    if (TextUtils.isEmpty(status)) {
                        status = commonFailure.getMessage();
                        if (TextUtils.isEmpty(status))
                            status = messgExcep;
                    }
                } else
                    status = status.concat(" :: " + commonFailure.getError());
                String msg = status;
                responseListener.onErrorResponse(msg);
            } else
                responseListener.onErrorResponse(messgExcep);
        } catch (Exception e) {
            handleGatewayResponse(gson, jsonObject);

        }
    }

    /**
     * Reports "status message" from a top-level status object. An empty status becomes "Try
     * again"; otherwise an empty message becomes "Try again", so status "ERR" with no message
     * gives "ERR Try again". Any exception here, including a missing status object, ends in the
     * fixed gateway-failure text.
     */
    private void handleGatewayResponse(Gson gson, JSONObject jsonObject) {
        try {
            StringVollyRequest.GatewayExceptionResponse gatewayResponse = gson.fromJson(jsonObject.toString(), StringVollyRequest.GatewayExceptionResponse.class);
            if (null != gatewayResponse) {
                StatusModelData statusModelData = gatewayResponse.getStatus();
                String status = statusModelData.getStatus();
                String message = statusModelData.getMessage();
                if (TextUtils.isEmpty(status))
                    status = "Try again";
                else if (TextUtils.isEmpty(message)) {
                    message = "Try again";
                }
                responseListener.onErrorResponse(status + " " + message);
            } else
                responseListener.onErrorResponse("Gateway failure, Please try again later.");
        } catch (Exception ee) {
            responseListener.onErrorResponse("Gateway failure, Please try again later.");
        }
    }

    /**
     * Returns true only when the reply's top-level status object has status ERR_TOKEN_INVALID or
     * ERR_TOKEN_EXPIRED, compared ignoring case, and stores that status in tokenStatus. A null
     * status string throws inside the try, and that or any parse error gives false.
     */
    public boolean isTokenValid(Gson gson, JSONObject jsonObject) {
        try {
            GatewayExceptionResponse gatewayResponse = gson.fromJson(jsonObject.toString(), GatewayExceptionResponse.class);
            LogUtils.logD(TAG, "gatewayResponse ");
            StatusModelData statusModelData = gatewayResponse.getStatus();
            if (null != statusModelData) {
                LogUtils.logD(TAG, "statusModelData ");
                tokenStatus = statusModelData.getStatus();
                if (tokenStatus.equalsIgnoreCase("ERR_TOKEN_INVALID") || tokenStatus.equalsIgnoreCase("ERR_TOKEN_EXPIRED"))
                    return true;
                else
                    return false;
            } else return false;

        } catch (Exception e) {
            return false;
        }
    }


    /**
     * Routes a parsed Response by its code, compared ignoring case. "200" passes the body to
     * onResponse, or reports "No data found!!" when the body is null. "401" and the two token
     * error codes take the token path below. Any other non-empty code is reported with its
     * description, so "500" with "Down" gives "500 :: Down". An empty code falls back to the
     * nested status object, and a null response gives the server-failure text.
     */
    public void onRespReceived(Response response) {
        try {
            if (null != response) {
                final String response_code = response.getCode();
                if (!TextUtils.isEmpty(response_code)) {
                    if (response_code.equalsIgnoreCase("200")) {
                        if (null != response.getBody())
                            responseListener.onResponse(response.getBody());
                        else responseListener.onErrorResponse("No data found!!");
                    } else if (response_code.equalsIgnoreCase("401") || response_code.equalsIgnoreCase("ERR_TOKEN_INVALID") || response_code.equalsIgnoreCase("ERR_TOKEN_EXPIRED")) {

                        // Location capture is stopped and tracked data synced before the caller
                        // hears of the token error; tokenInvalid fires from the sync callback
                        // whatever isNetworkAvailable says.
                        TrackUtils.stopLocationCaptureService(PromoterSdk.getPromoterApplicationInstance());
                        Log.e("checklog", "syncTrackData ERROR_CODE_401");
                        TrackUtils.syncTrackData(PromoterSdk.getPromoterApplicationInstance(), new SyncCallBack() {
                            @Override
                            public void onDataSynced(boolean isNetworkAvailable) {
                                responseListener.tokenInvalid(true, response_code + " :: " + response.getDescription());
                            }
                        });

                    } else responseListener.onErrorResponse(response_code + " :: " + response.getDescription());
                } else {
                    StatusModelData statusModelData = response.getStatus();
                    proceedWithResponseFailure(statusModelData);
                }

            } else {
                responseListener.onErrorResponse("Server failure, Please try again later.");
            }
        } catch (Exception e) {

        }
    }

    /**
     * Formats the nested status as "status :: message" after passing both through
     * CommonUtility.getText; an exception while doing so is logged and reported as "Error :: "
     * with its message.
     */
    public void proceedWithResponseFailure(StatusModelData statusModelData) {
        LogUtils.logD(TAG, "proceedWithResponseFailure");
        if (null != statusModelData) {
            try {
                LogUtils.logD(TAG, "statusModelData ");
                String status = CommonUtility.getText(statusModelData.getStatus());
                String message = CommonUtility.getText(statusModelData.getMessage());
                responseListener.onErrorResponse(status + " :: " + message);
            } catch (Exception e) {
                LogUtils.logE(TAG, e.getMessage());
                responseListener.onErrorResponse("Error :: " + e.getMessage());
            }
        }
    }

    /**
     * Minimal shape for isTokenValid: Gson fills only the top-level "status" key and ignores the
     * rest, while handleGatewayResponse uses the StringVollyRequest type of the same name.
     */
    public class GatewayExceptionResponse {
        private com.zalmevex.promotersdk.app.otp.StatusModelData status;

        public com.zalmevex.promotersdk.app.otp.StatusModelData getStatus() {
            return status;
        }
    }

    @Override
    public Void call() {
        LogUtils.logD(TAG, "call");
        LogUtils.logD(TAG, commonRequestModel.getEndPointUrl());

        Request<JSONObject> request = null;
        // The request class follows the payload type, and the same listener object fills both the
        // reply and the error role.
        switch (commonRequestModel.getPayloadType()) {
            case PARAMS:
                request = new PromoterParamRequest<>(commonRequestModel, mBaseVolleyResponseListener, mBaseVolleyResponseListener);
                break;
            case BODY:
                request = new PromoterBodyRequest<>(commonRequestModel, mBaseVolleyResponseListener, mBaseVolleyResponseListener);
                break;
        }

        int socketTimeout = 50000;
        // Volley's DefaultRetryPolicy with a 50000 ms initial timeout, one retry and backoff
        // multiplier 1.0; a retry adds timeout times multiplier, so the first attempt waits 50 s
        // and the single retry 100 s.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
        request.setRetryPolicy(policy);
        VolleySingleton.getInstance().getRequestQueue().add(request);
        LogUtils.logD(TAG, "call end");
        return null;
    }
}
