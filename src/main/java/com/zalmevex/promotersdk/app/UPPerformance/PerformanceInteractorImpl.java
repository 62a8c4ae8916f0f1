/*
 * Adapts the network layer's response callbacks to the presenter-facing OnRespListener, which is
 * supplied at construction and held for the object's lifetime. Each network callback maps to
 * exactly one listener call.
 */
package com.zalmevex.promotersdk.app.UPPerformance;

import com.zalmevex.promotersdk.app.network.VollyRequest;
import com.zalmevex.promotersdk.app.otp.GatewayRequestModel;

public class PerformanceInteractorImpl<T> implements PerformanceInteractor, VollyRequest.OnResponseListener<T> {

    public final OnRespListener listener;

    public PerformanceInteractorImpl(OnRespListener listener) {
        this.listener = listener;
    }

    @Override
    public void makeRequest(GatewayRequestModel requestModel) {

    }

    @Override
    public void onResponse(T response) {
        // A null body becomes a failure, and a non-null body is reported with response code 1
        // whatever it holds.
        if (response != null) {
            listener.onSuccess(response, 1);
        } else {
            listener.onFailure("Invalid response body");
        }
    }

    @Override
    public void onErrorResponse(String error) {
        // If the listener throws while handling the error text, it is called once more with a
        // fixed message, and that second call is not guarded.
        try {
            listener.onFailure(error);
        } catch (Exception e) {
            listener.onFailure("Invalid response");
        }
    }

    @Override
    public void tokenInvalid(boolean status, String error) {
        listener.onInvalidToken(status, error);

    }
}
