/*
 * Checks a user id with the server and reports the result to a listener. setContext stores the
 * context and registers this object on the Otto bus. validate stores the listener and sends the
 * request. The matching OttoEvent is then passed to OttoEventBase, which calls onResponseReceived
 * when the code is "200" and onErrorMessage otherwise. Both of those forward to the stored
 * listener. onDestroy unregisters from the bus.
 */
package com.zalmevex.promotersdk.app.validateUserId;

import android.content.Context;
import android.widget.Toast;

import com.zalmevex.cprecovery.VisibilityClickListener;
import com.zalmevex.promotersdk.app.ApiRequestHelper;
import com.zalmevex.promotersdk.app.commonutils.BusProvider;
import com.zalmevex.promotersdk.app.commonutils.ThreadUtils;
import com.zalmevex.promotersdk.app.network.ServerUtils;
import com.zalmevex.promotersdk.app.task.StringVollyRequest;
import com.zalmevex.promotersdk.app.vo.OttoEvent;
import com.zalmevex.promotersdk.app.vo.ValidateUserIDVo;
import com.zalmevex.promotersdk.ottoevents.TokenValidationEvent;
import com.squareup.otto.Subscribe;

import java.util.HashMap;

public class ValidateUserIdInteractorImpl extends OttoEventBase implements ValidateUserIdInteractor {

    private static final String TAG = ValidateUserIdInteractorImpl.class.getSimpleName();
    public Context context;
    /**
     * Stays null until validate runs. A response or error that arrives before then would be
     * forwarded to a missing listener.
     */
    public ValidateUserIdInteractor.OnUserIdValidationListener listener;


    /**
     * Sends the validate user request for the given user id through the gateway.
     *
     * @param mFacebookId user id (phone number or OLM id) to be validated
     */
    private void validateUserId(String mFacebookId) {

        // The id is passed to createParams under the key userName.
        HashMap<String, String> params = VisibilityClickListener.createParams("userName",mFacebookId);

        // The call returns no result here. The request ID given here is the same one
        // onOttoEventReceived filters on to pick out this reply.
        ApiRequestHelper.sendRequest("https://gateway.example:9443/Gateway/action/consumeAPI",
                ServerUtils.getPromoterRequestVo(context, params,
                "post","https://gateway.example:9443/promoterapp/promoterAppRestServices/validateUser"),
                StringVollyRequest.ID_VALIDATE_USER_IDS,
                ThreadUtils.getDefaultExecutorService());


    }

    /**
     * Subscribe Otto event sending over bus by response from network
     *
     * @param event Event contains all the response details((required).
     */

    @Subscribe
    public void onOttoEventReceived(OttoEvent event) {
        try {
            // The bus delivers every OttoEvent to this subscriber, so events carrying any other
            // request ID are ignored.
            if (event.getId() == StringVollyRequest.ID_VALIDATE_USER_IDS) {
                // The context stored by setContext is passed on because the base class uses it to
                // show error dialogs for non-200 codes.
                super.onOttoEventReceived( context , event);
            }
        } catch (Exception e) {
        }
    }

    @Subscribe
    public void onTokenExpired(TokenValidationEvent errEvent) {
        // A toast is shown only when the event is valid and its status code equals
        // ERR_TOKEN_EXPIRED, ignoring case. All other events do nothing.
        if (errEvent.isValid()) {
            if (errEvent.getStatusCode().equalsIgnoreCase("ERR_TOKEN_EXPIRED"))
                Toast.makeText(context, errEvent.getStatusCode() + " Token expired", Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Parse Response and handle it
     * @param result resultant data from the network operation
     * @param eventId
     * @param <T>
     */

    @Override
    public final <T> void onResponseReceived(T result, int eventId) {
        if (eventId == StringVollyRequest.ID_VALIDATE_USER_IDS) {
            // A null body is reported as onFailure with an empty message, so the listener can
            // still end its waiting state.
            ValidateUserIDVo validateUserIDVo = (ValidateUserIDVo) result;
            if(validateUserIDVo!=null)
                listener.onSuccess(validateUserIDVo);
            else
                listener.onFailure("");

        }
    }

    @Override
    public void setContext(Context context){
        this.context=context;
        try {
            // Registration happens each time setContext is called, and any exception it throws is
            // swallowed.
            BusProvider.getInstance().register(this);
        } catch (Exception e){
        }
    }

    @Override
    public void validate(String mId,  OnUserIdValidationListener listener){
        // The listener is stored before the request goes out, so the reply always has a target.
        this.listener=listener;
        validateUserId(mId);
    }

    /**
     * On Destroy Activity unregister bus
     */

    @Override
    public void onDestroy() {
        try {
            BusProvider.getInstance().unregister(this);
        } catch (Exception e) {
        }
    }

    @Override
    public final void onErrorMessage(String errorMsg) {
        // Error paths in OttoEventBase (empty code, failed status, non-200 code, or no response at
        // all) end up here and are forwarded to the listener's onFailure.
        listener.onFailure(errorMsg);
    }
}
