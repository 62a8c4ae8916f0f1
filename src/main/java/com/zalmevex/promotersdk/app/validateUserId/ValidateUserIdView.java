package com.zalmevex.promotersdk.app.validateUserId;

import android.content.Context;

/*Communication between view and fragment for various actons*/
public interface ValidateUserIdView {

    /**
     * Context the interactor uses for the bus request and its dialogs.
     */
    Context getFragContext();

    void setUsernameError(String errMsg);
    void onError(String errMsg);
    void onSuccess(Object mObjects);
    void showProgress();
    void hideProgress();

}
