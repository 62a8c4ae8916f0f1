package com.zalmevex.promotersdk.app.UPPerformance;

import com.zalmevex.promotersdk.app.otp.GatewayRequestModel;

/**
 * Takes a gateway request model and reports the outcome through OnRespListener.
 */
public interface PerformanceInteractor {
    void makeRequest(GatewayRequestModel requestModel);

    /**
     * Callbacks for one request. T is the parsed response type chosen by the implementer.
     */
    public interface OnRespListener<T> {

        /**
         * Invoked with a non-null response
         *
         * @param data response data
         * @param responseCode response code
         */
        void onSuccess(T data, int responseCode);

        /**
         * Invoked in case of an error response or an empty response body
         *
         * @param errMessage error message
         */
        void onFailure(String errMessage);

        /**
         * Invoked when the token is reported invalid
         *
         * @param status token status
         * @param message message
         */
        void onInvalidToken(boolean status, String message);
    }
}
