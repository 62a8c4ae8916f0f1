/*
 * Checks what the user typed on a login screen, builds request objects through GatewayConstants
 * and hands them to a LoginInteractorImpl, passing itself as the listener. Each path that sends a
 * request shows the view's progress indicator first. onSuccess and onFailure hide it and forward
 * the result, so each reply ends the wait it started. Input errors go to setUsernameError and send
 * no request.
 */
package com.zalmevex.promotersdk.app.login;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.zalmevex.cprecovery.VisibilityClickListener;
import com.zalmevex.promotersdk.app.commonutils.CommonUtility;
import com.zalmevex.promotersdk.app.commonutils.ConnectionManager;
import com.zalmevex.promotersdk.app.commonutils.LogUtils;
import com.zalmevex.promotersdk.app.gps.GPSTracker;
import com.zalmevex.promotersdk.app.network.factory.PayloadType;
import com.zalmevex.promotersdk.app.otp.GatewayConstants;
import com.zalmevex.promotersdk.app.vo.ClientCommonVo;
import com.zalmevex.promotersdk.app.vo.LoginVO;
import com.zalmevex.promotersdk.app.vo.ValidateUserIDVo;

import java.util.HashMap;

/**
 * Presenter is the connection layer between view and interactor
 * It is just like an controller of all the views
 *
 */
public class LoginPresenterImpl<T> implements LoginPresenter, LoginInteractor.OnRespListener<T> {
    private static final String TAG = "LoginPresenterImpl";
    private LoginView view;
    private LoginInteractor interactor;
    public Context context;

    /**
     * One interactor per presenter; every request from this presenter shares it and its stored
     * listener and request ID.
     */
    public LoginPresenterImpl(LoginView view) {
        this.view = view;
        interactor = new LoginInteractorImpl();
    }

    /**
     * Method to start login process using valid user Id and password
     *
     * @param userId  userId
     * @param passwrd password
     */
    private void authenticateUser(Context context, String userId, String passwrd, String idType) {

        // Hidden again in onSuccess or onFailure once the interactor replies.
        view.showProgress();

        // The request is tagged with the action name authenticateUser and LoginVO.LoginBody.class
        // as its type.
        ClientCommonVo login = GatewayConstants.getLoginRequestParams(context, "authenticateUser", userId, passwrd, LoginVO.LoginBody.class);

        interactor.authenticateUser(context, login, this);
    }

    /**
     * Method to build the user ID validation request and send it
     *
     * @param userId userId
     */
    private void makeRequest(String userId) {

        // The body holds a single form field, userName, set to the ID being checked.
        HashMap<String, String> loginParams = VisibilityClickListener.createMap("userName", userId);

        // Sent as a form-encoded POST named validateUser, with ValidateUserIDVo.class as its type.
        ClientCommonVo userIdRequest = GatewayConstants.getRequest(PayloadType.PARAMS,
                Request.Method.POST,
                "application/x-www-form-urlencoded; charset=utf-8",
                loginParams,
                "",
                userId, ValidateUserIDVo.class, "validateUser", 0);

        interactor.validate(userIdRequest, this);

    }

    @Override
    public void onDestroy() {
        interactor.onDestroy();
    }

    @Override
    public void onFailure(String errorMessage) {
        // Progress is hidden before the error is shown, so the view does not keep spinning behind
        // the message.
        view.hideProgress();
        view.onError(errorMessage);
    }

    @Override
    public void onSuccess(T response, int requestId) {
        view.hideProgress();
        view.onSuccess(response, requestId);
    }

    @Override
    public void requestLocation() {
        try {
            // This uses the context from setContext(), not one passed in. Any exception in this
            // block is logged and reported to the view as an error.
            GPSTracker gpsTracker = new GPSTracker(context);
            // Without a location the user sees a settings alert, and no error reaches the view.
            if (gpsTracker.canGetLocation()) {
                double latitude = gpsTracker.getLatitude();
                double longitude = gpsTracker.getLongitude();
                LogUtils.logD(TAG, "mLat " + ((float) latitude) + " mLong " + (float) longitude);
                if (ConnectionManager.getSingletonInstance().isConnectingToInternet(context)) {
                    // Reached only when a location was found and a network connection is present;
                    // the coordinates are only logged.
                    view.registerUser(2);
                } else {
                    view.onError("Check internet connectivity");
                }
            } else {
                LogUtils.logD(TAG, "No Location co-ordinates - lat and lon not found");
                gpsTracker.showSettingsAlert();
            }
        } catch (Exception e) {
            LogUtils.logD(TAG, e.getMessage());
            view.onError("Unable to get location");
        }
    }

    @Override
    public void requestOtp(String userName) {
        view.showProgress();
        interactor.sendOTP(userName, this);
    }

    @Override
    public void requestVerifyOtp(Context context, String userId, String otpEntered,
            String otpRefEntered) {
        view.showProgress();
        interactor.verifyOTP(context, userId, otpEntered, otpRefEntered, this);
    }

    @Override
    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Method to validate credentials user entered
     *
     * @param login    LoginDetails
     * @param password LoginDetails
     */
    @Override
    public void validateCredentials(Context context, String login, String password, String userType) {

        // TextUtils.isEmpty treats both null and "" as empty, and the first failed check returns
        // without sending anything.
        if (TextUtils.isEmpty(login)) {
            view.setUsernameError("User ID Missing");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            view.setUsernameError("Invalid password");
            return;
        }

        // These user types log in with a phone number, all others with an OLM ID
        if (userType.equalsIgnoreCase("8") || userType.equalsIgnoreCase("9") ||
                userType.equalsIgnoreCase("16")) {
            // userType must be non-null here; the match is on the whole string, so "16" matches
            // but "016" does not.
            if (CommonUtility.isValidPhoneNumber(login)) {
                this.authenticateUser(context, login, password, userType);
            } else {
                view.setUsernameError("User ID Invalid");
                return;
            }
        } else {
            if (CommonUtility.isValidOLMId(login)) {
                this.authenticateUser(context, login, password, userType);
            } else {
                view.setUsernameError("OLM ID Invalid");
                return;
            }
        }

    }

    @Override
    public void validateUserId(String userId) {

        // A phone number is checked before an OLM ID, and both lead to the same validateUser
        // request.
        if (TextUtils.isEmpty(userId)) {

            view.setUsernameError("User ID Missing");

        } else if (CommonUtility.isValidPhoneNumber(userId)) {

            view.showProgress();

            makeRequest(userId);

        } else if (CommonUtility.isValidOLMId(userId)) {

            view.showProgress();

            makeRequest(userId);

        } else {

            // Reached when the ID passes neither the phone number check nor the OLM ID check.
            view.setUsernameError("User ID Invalid");

        }

    }
}
