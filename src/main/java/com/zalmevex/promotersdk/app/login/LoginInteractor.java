/*
 * Declares the login steps a presenter can start, each taking a listener that later receives
 * either an error message or the response together with an integer request ID.
 */
package com.zalmevex.promotersdk.app.login;

import android.content.Context;

import com.zalmevex.promotersdk.app.vo.ClientCommonVo;

/**
 * Interactor is the connection layer between the login presenter and the web requests.
 */
public interface LoginInteractor {

    void authenticateUser(Context context, ClientCommonVo login, OnRespListener onRespListener);

    void onDestroy();

    void sendOTP(String userName, OnRespListener loginInteractor);

    void setContext(Context context);

    void validate(ClientCommonVo request, OnRespListener onRespListener);

    void verifyOTP(Context context, String userId, String otpEntered, String ref,
            OnRespListener loginInteractor);

    interface OnRespListener<T> {
        void onFailure(String errorMessage);

        /**
         * The request ID tells the caller which of the started calls produced this response.
         */
        void onSuccess(T response, int requestId);
    }
}
