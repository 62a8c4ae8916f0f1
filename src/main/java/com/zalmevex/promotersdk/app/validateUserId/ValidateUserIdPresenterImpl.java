package com.zalmevex.promotersdk.app.validateUserId;

import android.text.TextUtils;

import com.zalmevex.promotersdk.app.commonutils.CommonUtility;

/**
 * Checks the id locally and sends it only if it is a valid phone number or OLM id. Progress is
 * hidden on either reply.
 */
public class ValidateUserIdPresenterImpl implements ValidateUserIdPresenter,
        ValidateUserIdInteractor.OnUserIdValidationListener {
    private static final String TAG = ValidateUserIdPresenterImpl.class.getSimpleName();

    private ValidateUserIdView view;
    private ValidateUserIdInteractor interactor;

    public  ValidateUserIdPresenterImpl(ValidateUserIdView view){
        this.view = view;
        this.interactor = new ValidateUserIdInteractorImpl();
    }

    /**
     * Validates the details entered by the user. If details are invalid, shows
     * the reason why those are invalid. Otherwise make network request.
     */
    @Override
    public void validateCredentials(String mUserId) {

        // Null or empty input is rejected without a network call.
        if(TextUtils.isEmpty(mUserId)){
            view.setUsernameError("User ID Missing");
        }else if(CommonUtility.isValidPhoneNumber(mUserId)) {
            // The context is set first so the interactor is on the bus before the request goes
            // out.
            interactor.setContext(view.getFragContext());
            interactor.validate(mUserId, this);
            view.showProgress();
        }else if(CommonUtility.isValidOLMId(mUserId)){
            interactor.setContext(view.getFragContext());
            interactor.validate(mUserId, this);
            view.showProgress();
        }else {
            view.setUsernameError("User ID Invalid");
        }
    }

    /**
     * Calls onDestroy function of the Interactor Interface
     */
    @Override
    public void onDestroy() {
        interactor.onDestroy();
    }

    /**
     * If Received Failure from network request for Implementation of the OnUserIdValidationListener Interface
     */
    @Override
    public void onFailure(String errMsg) {

        // The message is not passed to the view. A failure only hides the progress indicator.
        view.hideProgress();
    }

    /**
     * If validation succeeds after network request for Implementation of the OnUserIdValidationListener Interface
     */
    @Override
    public void onSuccess(Object mResult) {

        view.hideProgress();
        view.onSuccess(mResult);
    }
}
