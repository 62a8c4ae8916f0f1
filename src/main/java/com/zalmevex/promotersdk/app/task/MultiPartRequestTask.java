package com.zalmevex.promotersdk.app.task;

import android.content.Context;

import com.zalmevex.promotersdk.app.commonutils.BusProvider;
import com.zalmevex.promotersdk.app.commonutils.PreferenceManager;
import com.zalmevex.promotersdk.app.network.BaseVolleyResponseListener;
import com.zalmevex.promotersdk.app.network.PromoterBodyRequest;
import com.zalmevex.promotersdk.app.network.VolleyErrorHelper;
import com.zalmevex.promotersdk.app.network.VolleySingleton;
import com.zalmevex.promotersdk.app.network.factory.PayloadType;
import com.zalmevex.promotersdk.app.vo.ClientCommonVo;
import com.zalmevex.promotersdk.app.vo.CommonResponseVo;
import com.zalmevex.promotersdk.ottoevents.AccountVisitEvent;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import java.util.concurrent.Callable;

import org.json.JSONObject;

/**
 * Submits an account visit: the visit JSON (it already carries the Base64 photo, so encodedImage
 * is not sent again) is posted encrypted to
 * the given full URL and the reply comes back as an AccountVisitEvent. A failure posts a
 * CommonResponseVo with code "-1" and the error text.
 */
public class MultiPartRequestTask implements Callable<Void> {
    private final Context mContext;
    private final String mRequestUrl;
    private final String mRequestJson;
    private final int mRequestType;

    private final BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onResponse(JSONObject response) {
            BusProvider.getInstance().post(new AccountVisitEvent(new Gson().fromJson(response.toString(), CommonResponseVo.class)));
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            CommonResponseVo vo = new CommonResponseVo();
            vo.setCode("-1");
            vo.setDescription(VolleyErrorHelper.getMessage(error));
            BusProvider.getInstance().post(new AccountVisitEvent(vo));
        }
    };

    public MultiPartRequestTask(Context context, String url, String requestJson, String encodedImage, int requestType) {
        mContext = context;
        mRequestUrl = url;
        mRequestJson = requestJson;
        mRequestType = requestType;
    }

    @Override
    public Void call() {
        ClientCommonVo request = new ClientCommonVo<>();
        request.setPayloadType(PayloadType.BODY);
        request.setRequestMethodType(Request.Method.POST);
        request.setContentType("application/json");
        request.setRequestModel(JsonParser.parseString(mRequestJson));
        request.setEndPointUrl(mRequestUrl);
        request.setToken(PreferenceManager.getVerificationToken(mContext));
        request.setUserIdentifier(PreferenceManager.getUserId(mContext));
        request.setSignature(PreferenceManager.getAppHashCode(mContext));
        request.setRequestId(mRequestType);
        Request<JSONObject> volleyRequest = new PromoterBodyRequest<JSONObject>(request, mListener, mListener);
        volleyRequest.setRetryPolicy(VolleySingleton.getLongRetryPolicy());
        VolleySingleton.getInstance().getRequestQueue().add(volleyRequest);
        return null;
    }
}
