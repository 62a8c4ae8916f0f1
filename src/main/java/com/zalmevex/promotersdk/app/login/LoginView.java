package com.zalmevex.promotersdk.app.login;

/**
 * View to be implemented by the view layer
 *
 */
public interface LoginView<T> {
    void hideProgress();

    void onError(String errorMessage);

    /**
     * requestId is the request ID from LoginInteractorImpl, for example SEND_OTP.
     */
    void onSuccess(T response, int requestId);

    void registerUser(int i);

    void setUsernameError(String message);

    void showProgress();
}
