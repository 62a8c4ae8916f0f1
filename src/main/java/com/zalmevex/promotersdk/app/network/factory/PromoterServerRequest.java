/*
 * Server returned for PROMOTER targets, the kind FactoryMain asks for: request() gets a new
 * Network for the library type, registers this object as its listener and starts the call. The
 * three callbacks then pass unchanged to the listener from setListener, which must be set before a
 * reply arrives; error and success also write a debug log line.
 */
package com.zalmevex.promotersdk.app.network.factory;

import android.util.Log;

import com.zalmevex.promotersdk.app.vo.ClientCommonVo;

public class PromoterServerRequest<T> implements Server<T>, OnResponse {
    private static final String TAG = PromoterServerRequest.class.getSimpleName();
    public OnResponse listener;

    @Override
    public void request(NetworkLibType type, ClientCommonVo commonVo) {
        Network network = NetworkFactory.getInstance(type);
        network.setListener(this);
        network.makeRequest(commonVo);
    }

    @Override
    public void setListener(OnResponse listener) {
        this.listener = listener;
    }

    @Override
    public void onError(Object t) {
        Log.d(TAG, "error PromoterServerRequest class make request");
        listener.onError(t);
    }

    @Override
    public void onSuccess(Object t) {
        Log.d(TAG, "SCS PromoterServerRequest class make request");
        listener.onSuccess(t);
    }

    @Override
    public void onTokenInvalid(boolean isTokenInvalid, String status) {
        listener.onTokenInvalid(isTokenInvalid, status);
    }
}
