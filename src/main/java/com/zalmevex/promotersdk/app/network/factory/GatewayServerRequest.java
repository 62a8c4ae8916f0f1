/*
 * Server returned for GATEWAY targets: request() gets a new Network for the library type,
 * registers this object as its listener and starts the call, and each error, success or token
 * callback then passes unchanged to the listener from setListener. That listener must be set
 * before a reply arrives, since every relay reads it.
 */
package com.zalmevex.promotersdk.app.network.factory;

import android.util.Log;

import com.zalmevex.promotersdk.app.vo.ClientCommonVo;

public class GatewayServerRequest<T> implements Server<T>, OnResponse {
    private static final String TAG = GatewayServerRequest.class.getSimpleName();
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
        Log.d(TAG, "error GatewayServerRequest class make request");
        listener.onError(t);
    }

    @Override
    public void onSuccess(Object t) {
        listener.onSuccess(t);
    }

    @Override
    public void onTokenInvalid(boolean isTokenInvalid, String status) {
        listener.onTokenInvalid(isTokenInvalid, status);
    }
}
