/*
 * Registers a user name and password by building a form-encoded POST to register/role/TL through
 * GatewayConstants and sending it with FactoryMain. The outcome goes to the OnRespListener given
 * to validate. validate stores that listener and sets requestId to REGISTER_TL before sending, so
 * success callbacks carry that id. The VollyRequest.OnResponseListener methods forward to the same
 * listener, but registerTL reports through its own OnResponse instead.
 */
package com.zalmevex.promotersdk.app.tlregistration;

import android.content.Context;

import com.android.volley.Request;
import com.zalmevex.promotersdk.app.commonutils.PreferenceManager;
import com.zalmevex.promotersdk.app.network.VollyRequest;
import com.zalmevex.promotersdk.app.network.factory.FactoryMain;
import com.zalmevex.promotersdk.app.network.factory.OnResponse;
import com.zalmevex.promotersdk.app.network.factory.PayloadType;
import com.zalmevex.promotersdk.app.otp.GatewayConstants;
import com.zalmevex.promotersdk.app.vo.Body;
import com.zalmevex.promotersdk.app.vo.ClientCommonVo;

import java.util.HashMap;

public class TLRegistrationInteractorImpl<T> implements TLRegistrationInteractor, VollyRequest.OnResponseListener<T> {
    /**
     * The request code passed with every success reported for this registration.
     */
    public static final int REGISTER_TL = 4;
    public OnRespListener listener;
    public int requestId;


    private void registerTL( Context context, String userName,String password) {
        HashMap params = new HashMap<>();
        params.put("username",userName);
        params.put("password",password);
        // The app hash code is stored first and then read back into the request.
        PreferenceManager.putAppHashCode(context);
        ClientCommonVo requestVo = GatewayConstants.getRequest(PayloadType.PARAMS, Request.Method.POST, "application/x-www-form-urlencoded; charset=utf-8", params, "", PreferenceManager.getAppHashCode(context), Body.class, "register/role/TL", 0);

        // An exception while sending is swallowed, and then the listener is never called.
        try {
      
           
            FactoryMain.getInstance().request(new OnResponse() {
                @Override
                public void onError( Object error) {
                    // The error object is cast to String, so any other type throws a
                    // ClassCastException here.
                    listener.onFailure((String) error);
                }

                @Override
                public void onSuccess( Object response) {
                    listener.onSuccess(response,requestId);
                }

                @Override
                public void onTokenInvalid( boolean response,  String requestCode) {
                    
                }
            },requestVo);
        } catch (Exception e) {
           
        }
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onErrorResponse(String error) {
        listener.onFailure(error);
    }

    @Override
    public void onResponse(T response) {
        listener.onSuccess(response, requestId);
    }

    @Override
    public void tokenInvalid( boolean response,  String requestCode) {
       
     
    }

    @Override
    public void validate( Context context,  String userName, String password,  OnRespListener listener) {
        // The listener must be set before registerTL runs, because the callbacks use it without a
        // null check.
        this.listener = listener;
        requestId = REGISTER_TL;
        registerTL(context,userName,password);
    }
}
