package com.zalmevex.promotersdk.app.login;

/**
 * View to be implemented by the view layer
 *
 */
public interface LoginView<T> {
    void hideProgress();

    void onError(String str);

    /**
     * i is the request ID from LoginInteractorImpl, for example SEND_OTP.
     */
    void onSuccess(T t, int i);

    void registerUser(int i);

    void setUsernameError(String str);

    void showProgress();
}
