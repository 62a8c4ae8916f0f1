/*
 * Checks the password pair. If it passes, it shows progress and sends the registration through
 * TLRegistrationInteractorImpl, passing the outcome on to the view. Both outcomes hide progress
 * before telling the view.
 */
package com.zalmevex.promotersdk.app.tlregistration;

import android.content.Context;
import android.text.TextUtils;

public class TLRegistrationPresenterImpl implements TLRegistrationPresenter, TLRegistrationInteractor.OnRespListener {
    private final TLRegistrationView view;
    private final TLRegistrationInteractor interactor;

    public TLRegistrationPresenterImpl(TLRegistrationView view) {
        this.view = view;
        interactor = new TLRegistrationInteractorImpl();
    }

    @Override
    public void onFailure(String errorCode) {
        view.hideProgress();
        view.onError(errorCode);
    }

    @Override
    public void onSuccess(Object response, int requestCode) {
        view.hideProgress();
        view.onSuccess(response, requestCode);
    }

    @Override
    public void validatePassword( Context context,  String userName,String password,String confirmPassword) {
        // The checks run in order: password length, then confirmation length, then equality.
        // "abcdefgh" with "abcdefgx" passes both length checks and fails on equality.
        if (TextUtils.isEmpty(password)||password.length()<8) {
            // A validation failure also calls hideProgress, even though showProgress has not been
            // called yet.
            onFailure("Please enter password having total 8 character including character,number and special character");
        } else if (TextUtils.isEmpty(confirmPassword)||confirmPassword.length()<8) {
            onFailure("Please enter password having total 8 character including character,number and special character");    
        } else {
            if (password.equals(confirmPassword)) {
                view.showProgress();
                interactor.validate(context, userName,password, this);
            } else {
                onFailure("Password doesnt match");
            }
        }
    }
}
