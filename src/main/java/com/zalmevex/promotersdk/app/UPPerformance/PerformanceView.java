/*
 * Callbacks the presenter drives: progress toggling, success data, error text and token status.
 */
package com.zalmevex.promotersdk.app.UPPerformance;

public interface PerformanceView<T> {

    void showProgress();
    void hideProgress();
    void onSuccess(T data, int statusCode);
    void onError(String error);
    void onInvalidToken(boolean status, String error);

}
