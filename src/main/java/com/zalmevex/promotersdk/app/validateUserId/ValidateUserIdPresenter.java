package com.zalmevex.promotersdk.app.validateUserId;

/**
 * Connects the view and the interactor for checking a user id.
 */
public interface ValidateUserIdPresenter {

    /*Functionality for use Id validation and check the Action request  */
    void validateCredentials(String mUserId);

    /*Called when the view is destroyed */
    void onDestroy();
}
