/*
 * Sends a rejection for a store profile approval to the gateway and reports the outcome on the
 * event bus. call() builds a POST body request from the approval object, the stored verification
 * token and the user id, then queues it on the shared Volley queue and returns at once. The reply
 * arrives later on mBaseVolleyResponseListener, which turns it into a TokenValidationEvent or a
 * RejectDetailViewAttendanceEvent.
 */
package com.zalmevex.promotersdk.app.task;

import android.content.Context;

import com.zalmevex.promotersdk.app.commonutils.BusProvider;
import com.zalmevex.promotersdk.app.commonutils.CommonUtility;
import com.zalmevex.promotersdk.app.commonutils.PreferenceManager;
import com.zalmevex.promotersdk.app.network.BaseVolleyResponseListener;
import com.zalmevex.promotersdk.app.network.PromoterBodyRequest;
import com.zalmevex.promotersdk.app.network.VolleyErrorHelper;
import com.zalmevex.promotersdk.app.network.VolleySingleton;
import com.zalmevex.promotersdk.app.network.factory.PayloadType;
import com.zalmevex.promotersdk.app.otp.GatewayConstants;
import com.zalmevex.promotersdk.app.vo.ClientCommonVo;
import com.zalmevex.promotersdk.app.vo.StoreProfileApprovalVO;
import com.zalmevex.promotersdk.ottoevents.RejectDetailViewAttendanceEvent;
import com.zalmevex.promotersdk.ottoevents.TokenValidationEvent;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

/**
 * The reject counterpart of DetailViewApprovalTask: POSTs the rejection (with its remark) to the
 * given method and posts a RejectDetailViewAttendanceEvent, holding the reply or, on failure, null
 * and the error text.
 */
public class RejectDetailViewApprovalTask implements Callable<Void> {
    /**
     * Used only to read the stored verification token when the request is built.
     */
    private final Context mContext;
    private final String mRequestUrl;
    private final StoreProfileApprovalVO mApproval;
    private final String mUserId;

    /**
     * One listener instance serves as both the success and the error listener of the request built
     * in call().
     */
    private final BaseVolleyResponseListener<JSONObject> mBaseVolleyResponseListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(VolleyError error) {
            // Subscribers must handle a null reply here; the message comes from VolleyErrorHelper.
            BusProvider.getInstance().post(new RejectDetailViewAttendanceEvent(null, VolleyErrorHelper.getMessage(error)));
        }

        @Override
        public void onResponse(JSONObject response) {
            // When this check returns true, the reply is handled as a token failure, and the
            // reject event is not posted for it.
            boolean isTokenInvalid = CommonUtility.isTokenValid(new Gson(), response);
            if (isTokenInvalid) {
                // The status code is read from CommonUtility's static field right after the check
                // above.
                BusProvider.getInstance().post(new TokenValidationEvent(isTokenInvalid, CommonUtility.mGatewayStatusCode));
            } else {
                BusProvider.getInstance().post(new RejectDetailViewAttendanceEvent(response));
            }
        }
    };

    public RejectDetailViewApprovalTask(Context context, String url, StoreProfileApprovalVO approval, String userId) {
        mContext = context;
        mRequestUrl = url;
        mApproval = approval;
        mUserId = userId;
    }

    @Override
    public Void call() {
        // The approval object is the request body and mRequestUrl is the method path; no response
        // class is given, so the raw JSONObject reaches the listener.
        ClientCommonVo request = GatewayConstants.getRequest(PayloadType.BODY, Request.Method.POST, "application/json", mApproval,
                PreferenceManager.getVerificationToken(mContext), mUserId, null, mRequestUrl, 0);
        Request<JSONObject> jsonObjectRequest = new PromoterBodyRequest<JSONObject>(request, mBaseVolleyResponseListener, mBaseVolleyResponseListener);
        // Replaces Volley's default retry policy with the long one that VolleySingleton provides.
        jsonObjectRequest.setRetryPolicy(VolleySingleton.getLongRetryPolicy());
        VolleySingleton.getInstance().getRequestQueue().add(jsonObjectRequest);
        // The Callable only starts the request, so it returns before any reply comes back.
        return null;
    }
}
