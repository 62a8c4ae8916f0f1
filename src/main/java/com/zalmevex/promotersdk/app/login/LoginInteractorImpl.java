/*
 * Runs each login step as a background task on the shared default executor and routes the answer
 * back to the caller's listener. Each public request method first stores a request ID and the
 * listener in fields. It then submits a VollyRequest, SendOTPTask or VerifyOTPTask that gets this
 * object as its response listener. onResponse, onErrorResponse and onErrorMessage read those
 * fields when a reply arrives, so a reply goes to the listener, tagged with the ID, of the most
 * recent request. It also receives Otto bus events and shows a toast for a token-expiry event.
 */
package com.zalmevex.promotersdk.app.login;

import android.content.Context;
import android.widget.Toast;

import com.zalmevex.promotersdk.app.commonutils.ThreadUtils;
import com.zalmevex.promotersdk.app.network.VollyRequest;
import com.zalmevex.promotersdk.app.task.SendOTPTask;
import com.zalmevex.promotersdk.app.task.VerifyOTPTask;
import com.zalmevex.promotersdk.app.validateUserId.OttoEventBase;
import com.zalmevex.promotersdk.app.vo.ClientCommonVo;
import com.zalmevex.promotersdk.app.vo.OttoEvent;
import com.zalmevex.promotersdk.ottoevents.TokenValidationEvent;
import com.squareup.otto.Subscribe;

import java.util.concurrent.Callable;

/**
 * Implementation of {@link LoginInteractor} that runs the login web requests.
 */
public class LoginInteractorImpl<T> extends OttoEventBase implements LoginInteractor, VollyRequest.OnResponseListener<T> {
    private static final String TAG = "LoginInteractorImpl";
    /**
     * Request IDs 0 to 3, one per operation, are handed back through onSuccess so the caller can
     * tell which call succeeded.
     */
    public static final int VALIDATE_USER_ID = 0;
    public static final int AUTHENTICATE_USER = 1;
    public static final int SEND_OTP = 2;
    public static final int VERIFY_OTP = 3;
    /**
     * Overwritten by every request method and read only when a callback arrives, not when the task
     * was submitted.
     */
    public LoginInteractor.OnRespListener responseListener;
    public int requestId;
    /**
     * Used only for the token-expiry toast; it stays null until setContext is called.
     */
    public Context context;

    public LoginInteractorImpl() {
    }

    /**
     * Submits the user ID validation request.
     *
     * @param userId -
     */
    private void validateUserId(ClientCommonVo userId) {

        // The validate method has already stored the request ID and listener before this task is
        // submitted.
        Callable<Void> worker = new VollyRequest(userId, this);
        ThreadUtils.getDefaultExecutorService().submit(worker);
    }


    @Override
    public void authenticateUser(Context context, ClientCommonVo login, OnRespListener onRespListener) {

        // Fields are set before submitting so that a fast reply cannot read the previous request's
        // listener or ID.
        this.requestId = AUTHENTICATE_USER;
        this.responseListener = onRespListener;
        Callable<Void> worker = new VollyRequest(login, this);
        ThreadUtils.getDefaultExecutorService().submit(worker);
    }


    @Override
    public void onErrorResponse(String errorMessage) {
        try {
            // If the listener itself throws while handling the message, it is called once more
            // with a generic text.
            responseListener.onFailure(errorMessage);
        } catch (Exception e) {
            responseListener.onFailure("Invalid response");
        }
    }

    @Override
    public final <T> void onResponseReceived(T response, int requestId) {

    }

    @Override
    public void onResponse(T response) {

        // A null body is turned into a failure, so onSuccess is never given null.
        if (null != response) {
            responseListener.onSuccess(response, requestId);
        } else {
            responseListener.onFailure("Invalid response body");
        }
    }

    @Subscribe
    public void onOttoEventReceived(OttoEvent ottoEvent) {

    }

    @Subscribe
    public void onTokenExpired(TokenValidationEvent expiredEvent) {

        // Reacts only to valid events whose status code equals ERR_TOKEN_EXPIRED, ignoring case,
        // and needs the context set through setContext.
        if (expiredEvent.isValid() && expiredEvent.getStatusCode().equalsIgnoreCase("ERR_TOKEN_EXPIRED")) {

            Toast.makeText(context, expiredEvent.getStatusCode()+" Token expired", Toast.LENGTH_SHORT).show();

        }

    }

    @Override
    public void sendOTP(String mobileNumber, OnRespListener onRespListener) {
        this.requestId = SEND_OTP;
        this.responseListener = onRespListener;
        Callable<Void> worker = new SendOTPTask(mobileNumber, this);
        ThreadUtils.getDefaultExecutorService().submit(worker);
    }

    @Override
    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void validate(ClientCommonVo userId, OnRespListener onRespListener) {

        this.requestId = VALIDATE_USER_ID;
        this.responseListener = onRespListener;

        validateUserId(userId);

    }

    @Override
    public void verifyOTP(Context context, String mobileNumber, String otpEntered,
            String otpRefEntered,
            OnRespListener onRespListener) {
        this.requestId = VERIFY_OTP;
        this.responseListener = onRespListener;
        // Unlike sendOTP, this task also receives the caller's Context.
        Callable<Void> worker = new VerifyOTPTask(context, mobileNumber, otpEntered, otpRefEntered,
                this);
        ThreadUtils.getDefaultExecutorService().submit(worker);
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public final void onErrorMessage(String error) {
        // Passes the error text to the current listener unchanged.
        responseListener.onFailure(error);
    }

    @Override
    public void tokenInvalid(boolean isInvalid, String message) {

    }
}
