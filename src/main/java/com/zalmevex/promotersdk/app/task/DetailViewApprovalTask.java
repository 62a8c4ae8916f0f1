/*
 * Sends a GET through the shared Volley queue and posts the JSON reply on the event bus as one of
 * two event types, chosen by requestType. On both the success path and the error path, requestType
 * 1 gives OpenDetailviewEvent and any other value gives DetailViewAttendanceEvent. A successful
 * reply is first checked by CommonUtility.isTokenValid. When that check returns true, a
 * TokenValidationEvent is posted instead and no detail event is sent. The verification token is
 * read from preferences when call() runs, not at construction.
 */
package com.zalmevex.promotersdk.app.task;

import android.content.Context;

import com.zalmevex.promotersdk.app.commonutils.BusProvider;
import com.zalmevex.promotersdk.app.commonutils.CommonUtility;
import com.zalmevex.promotersdk.app.commonutils.LogUtils;
import com.zalmevex.promotersdk.app.commonutils.PreferenceManager;
import com.zalmevex.promotersdk.app.network.BaseVolleyResponseListener;
import com.zalmevex.promotersdk.app.network.PromoterBodyRequest;
import com.zalmevex.promotersdk.app.network.VolleyErrorHelper;
import com.zalmevex.promotersdk.app.network.VolleySingleton;
import com.zalmevex.promotersdk.app.network.factory.PayloadType;
import com.zalmevex.promotersdk.app.otp.GatewayConstants;
import com.zalmevex.promotersdk.app.vo.ClientCommonVo;
import com.zalmevex.promotersdk.ottoevents.DetailViewAttendanceEvent;
import com.zalmevex.promotersdk.ottoevents.OpenDetailviewEvent;
import com.zalmevex.promotersdk.ottoevents.TokenValidationEvent;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class DetailViewApprovalTask implements Callable<Void> {
    private final static String TAG = DetailViewApprovalTask.class.getSimpleName();
    String mUserId;
    JSONObject jsonObj;
    private String mRequestUrl;
    private String mJson;
    Context mContext;
    int requestType;

    /**
     * requestType selects the event for this request: 1 means OpenDetailviewEvent, and any other
     * value means DetailViewAttendanceEvent.
     */
    public DetailViewApprovalTask(Context context, String userid, String url, long date, int requestType) {

        this.mRequestUrl = url;
        this.mUserId = userid;
        this.requestType = requestType;
        this.mContext = context;
    }

    public static String getLogTag() {
        return TAG;
    }

    private BaseVolleyResponseListener<JSONObject> mBaseVolleyResponseListener = new BaseVolleyResponseListener<JSONObject>() {

        @Override
        public void onErrorResponse(VolleyError error) {
            String errorMsg = VolleyErrorHelper.getMessage(error);

            // On error, both event types carry a null payload and the helper's message, so
            // subscribers must check for null before reading the response.
            if (requestType == 1) {
                BusProvider.getInstance().post(new OpenDetailviewEvent(null, errorMsg));
            } else {

                BusProvider.getInstance().post(new DetailViewAttendanceEvent(null, errorMsg));
            }
        }

        /**
         * Method override to provide callback as response
         */
        @Override
        public void onResponse(JSONObject respnseObject) {

            Gson gson = new Gson();
            // A true result sends a TokenValidationEvent carrying whatever
            // CommonUtility.mGatewayStatusCode holds after this check, and skips the detail events
            // entirely.
            boolean isTokenInvalid = CommonUtility.isTokenValid(gson, respnseObject);
            if (isTokenInvalid) {

                BusProvider.getInstance().post(new TokenValidationEvent(isTokenInvalid, CommonUtility.mGatewayStatusCode));
            } else {
                LogUtils.logD(TAG, "response-->>  " + respnseObject);
                try {

                    // Same branching as the error path, but here the raw JSONObject is passed on
                    // without any parsing.
                    if (requestType == 1) {
                        BusProvider.getInstance().post(new OpenDetailviewEvent(respnseObject));
                    } else {

                        BusProvider.getInstance().post(new DetailViewAttendanceEvent(respnseObject));
                    }


                } catch (Exception e) {

                }
            }
        }
    };

    @Override
    public Void call() {

        // Builds a GET descriptor with a BODY payload type, the stored verification token, the
        // user id and mRequestUrl as the endpoint.
        ClientCommonVo serviceRequestVo = GatewayConstants.getRequest(PayloadType.BODY, Request.Method.GET, "application/json", null, PreferenceManager.getVerificationToken(mContext), mUserId, null, mRequestUrl, 0);
        Request<JSONObject> jsonObjectRequest = new PromoterBodyRequest<JSONObject>(serviceRequestVo,
                mBaseVolleyResponseListener, mBaseVolleyResponseListener);
        // Uses the shared long retry policy and then queues the request, so call() returns before
        // any reply arrives.
        jsonObjectRequest.setRetryPolicy(VolleySingleton.getLongRetryPolicy());
        VolleySingleton.getInstance().getRequestQueue().add(jsonObjectRequest);

        return null;
    }

}
