package com.zalmevex.promotersdk.app.login;

import android.content.Context;

/**
 * Presenter is the connection layer between view and interactor/backend
 * It is just like an controller of all the views
 *
 */
public interface LoginPresenter {
    void onDestroy();

    void requestLocation();

    void requestOtp(String userName);

    void requestVerifyOtp(Context context, String userId, String otpEntered, String otpRefEntered);

    void setContext(Context context);

    /**
     * The arguments are context, login ID, password and user type. The user type decides whether
     * the ID is checked as a phone number or as an OLM ID.
     */
    void validateCredentials(Context context, String login, String password, String userType);

    void validateUserId(String userId);
}
