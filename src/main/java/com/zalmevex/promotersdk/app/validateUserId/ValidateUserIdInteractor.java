/*
 * Defines the contract for checking a user id against the server. Call setContext before validate,
 * because the implementation registers on the event bus there. The outcome comes back through the
 * listener's onSuccess or onFailure methods.
 */
package com.zalmevex.promotersdk.app.validateUserId;

import android.content.Context;

public interface ValidateUserIdInteractor {
    interface  OnUserIdValidationListener{
        void onFailure(String message);
        void onSuccess(Object result);
    }
    void setContext(Context context);
    void validate(String mLoginId,  OnUserIdValidationListener listener);
    void onDestroy();
}
