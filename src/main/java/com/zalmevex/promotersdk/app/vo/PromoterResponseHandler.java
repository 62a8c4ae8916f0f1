/*
 * Wraps a network outcome built from an error message, an exception, or a JSON response with a
 * request ID. Only the JSON constructor parses: for either verification-token request ID, Gson
 * maps the whole JSON into a TokenResponseVO; otherwise getTokenResponseVO returns null.
 */
package com.zalmevex.promotersdk.app.vo;

import com.zalmevex.promotersdk.app.commonutils.LogUtils;
import com.zalmevex.promotersdk.app.network.NetworkExceptionHandler;
import com.zalmevex.promotersdk.app.task.StringVollyRequest;
import com.google.gson.Gson;

import org.json.JSONObject;

public class PromoterResponseHandler extends NetworkExceptionHandler {

    private static final String TAG = "PromoterResponseHandler";
    int mRequestId;
    TokenResponseVO tokenResponseVO;

    public PromoterResponseHandler(String strExceptionMsg) {
        super(strExceptionMsg);


    }

    public PromoterResponseHandler(Exception e){
        super(e);
    }

    public PromoterResponseHandler(JSONObject jsonResponse, int requestID) {
        super(jsonResponse);
        // The ID must be stored before parseJsonResponse runs, because the parse branches on it.
        mRequestId = requestID;
        parseJsonResponse(jsonResponse);
    }
    private void parseJsonResponse(JSONObject jsonResponse) {
        // An exception while parsing is caught with no handling, so tokenResponseVO stays null and
        // the constructor still completes normally.
        try {
            Gson gson = new Gson();
             if((mRequestId == StringVollyRequest.ID_GET_VERIFICATION_TOKEN) || (mRequestId == StringVollyRequest.ID_GET_VERIFICATION_TOKEN_UPDATE_PASS)){
                LogUtils.logD(TAG, "verification token");
                tokenResponseVO = gson.fromJson(jsonResponse.toString(), TokenResponseVO.class);
            }

        } catch (Exception e) {
        }
    }

    public TokenResponseVO getTokenResponseVO() {
        return tokenResponseVO;
    }
}
