/*
 * Callbacks the presenter uses to drive the registration screen: progress, error messages, and the
 * success result with its request code.
 */
package com.zalmevex.promotersdk.app.tlregistration;

public interface TLRegistrationView<T> {
    void showProgress();

    void hideProgress();

    void setInvalidPassword(String errorcode);
    void setPasswordNotMatched(String errorcode);
    void onError(String errorcode);
    void onSuccess(T response, int requestCode);


}
