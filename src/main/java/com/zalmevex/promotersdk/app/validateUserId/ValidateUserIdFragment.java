package com.zalmevex.promotersdk.app.validateUserId;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.commonutils.BusProvider;
import com.zalmevex.promotersdk.app.commonutils.CommonUtility;
import com.zalmevex.promotersdk.app.commonutils.ConnectionManager;
import com.zalmevex.promotersdk.app.fragments.BaseFragment;
import com.zalmevex.promotersdk.app.progressDialog.AlertDialog;
import com.zalmevex.promotersdk.app.vo.ValidateUserIDVo;
import com.zalmevex.promotersdk.v2.feature.login.LoginActivity;

/**
 * Login step that takes a phone number or OLM id and checks it through the presenter. It moves to
 * the login fragment only when the user is registered.
 */
public class ValidateUserIdFragment extends BaseFragment implements ValidateUserIdView {
    private ValidateUserIdPresenter mPresenter;
    public EditText userIdField;
    /**
     * Takes no arguments. The presenter is created later, in onCreate.
     */
    public static ValidateUserIdFragment newInstance() {
        return new ValidateUserIdFragment();
    }
    /**
     * Called to do initial creation of a fragment. Creates the presenter.
     * @param savedInstanceState If the fragment is being re-created from
     * a previous saved state, this is the state.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here, before onViewCreated wires the button, so the click handler finds a
        // presenter.
        mPresenter = new ValidateUserIdPresenterImpl(this);
    }

    /**
     * Called to have the fragment instantiate its user interface view.
     * Registers on the bus and requests the runtime permissions when
     * connected to the internet.
     *
     * @param inflater The LayoutInflater object that can be used to inflate
     *                 any views in the fragment,
     * @param container  If non-null, this is the parent view that the fragment's
     *                   UI should be attached to.
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     *                           from a previous saved state as given here.
     * @return Return the View for the fragment's UI.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.promoter_layout_validate_user,null);
        try{
            // Registered on the bus each time the view is created. onDestroyView unregisters it.
            BusProvider.getInstance().register(this);
            // Permissions are requested only when online. Otherwise the connectivity message is
            // shown.
            if(ConnectionManager.getSingletonInstance().isConnectingToInternet(getActivity())==true){
                requestPermissionsMethod();
            }else{
                CommonUtility.checkInternetConnectivity(getActivity());
            }
        }catch (Exception e){

        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            BusProvider.getInstance().unregister(this);
            // Also unregisters the interactor from the bus, so no validation reply is delivered to
            // it after the view is gone.
            mPresenter.onDestroy();
        } catch (Exception e) {}
    }

    /**
     * Called immediately after {@link #onCreateView(LayoutInflater, ViewGroup, Bundle)}
     * has returned. Binds the user id field and the go button.
     * @param view The View returned by {@link #onCreateView(LayoutInflater, ViewGroup, Bundle)}.
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     * from a previous saved state as given here.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        userIdField = (EditText) view.findViewById(R.id.et_user_id);
        Button btnGo = (Button) view.findViewById(R.id.btn_go);

        btnGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Input is trimmed before validation. The same field is read and trimmed again
                // later for user_id.
                String mEmailId = userIdField.getText().toString().trim();
                getPresenter(ValidateUserIdFragment.this).validateCredentials(mEmailId);
            }
        });
    }

    /**
     * Returns the fragment's context.
     */
    @Override
    public Context getFragContext() {
        return getContext();
    }

    /**
     * Request all the permissions that the app needs to run like Read Phone state, fine location etc... directly
     */
    private void requestPermissionsMethod() {

        // 200 is the request code for this permission prompt.
        requestAppPermissions(R.string.promoter_runtime_permissions_txt,
                200);
    }

    /**
     *  Method to show failure message while process is completed or failure
     * @param errMsg error message to show
     */
    @Override
    public void onError(String errMsg) {

    }

    /**
     * Static accessor used by the click listener. It returns null before onCreate has run.
     */
    public static ValidateUserIdPresenter getPresenter(ValidateUserIdFragment validateUserIdFragment) {

        return validateUserIdFragment.mPresenter;
    }

    @Override
    public final void onErrorResponse(String errorCode, String errorMessage) {
        super.onErrorResponse(errorCode, errorMessage);
    }

    @Override
    public void onPermissionsGranted(int requestCode) {}

    @Override
    public final <T> void onResponse(T result, int requestId) {}

    /**
     * Handles the validated user details and navigates based on whether
     * the user is already registered
     * @param mResult resultant data from the network operation
     */
    @Override
    public void onSuccess(Object mResult) {
        // The cast expects a ValidateUserIDVo. The presenter passes the interactor's result
        // through unchanged.
        ValidateUserIDVo  validateUserVo = (ValidateUserIDVo) mResult;
        navigateUI(validateUserVo);
    }

    private void navigateUI(ValidateUserIDVo vo) {
        if(vo!=null) {
            try{
                // Boolean.valueOf returns true only for "true", ignoring case. Null or any other
                // text counts as not registered.
                boolean isReg =Boolean.valueOf(vo.getIsRegistered());
                if(isReg) {
                    // Arguments for login_fragment. is_registered and role_id are left out when
                    // empty, but user_id is always put.
                    Bundle bundle = new Bundle();
                    String isRegStr = vo.getIsRegistered();
                    if (!TextUtils.isEmpty(isRegStr)) {
                        bundle.putString("is_registered", isRegStr);
                    }
                    String roleId = vo.getRoleId();
                    if (!TextUtils.isEmpty(roleId)) {
                        bundle.putString("role_id", roleId);
                    }
                        bundle.putString("user_id", userIdField.getText().toString().trim());
                    ((LoginActivity)getActivity()).addFragment("login_fragment",bundle,true);
                }else
                    new AlertDialog(getContext(), 1)
                            .setTitleText("Oops...")
                            .setContentText("User is not ")
                            .show();

            }catch (Exception e){}

        }
    }

    /**
     * Show the progress dialog while api call is in background
     */
    @Override
    public void showProgress() {
        showDotsProgress(getActivity());
    }

    /**
     * Hide progress dialog when api call has completed
     */
    @Override
    public void hideProgress() {
        cancelDotsProgress();
    }

    /**
     * Display error dialog when we found the error
     * @param username : error string
     */

    @Override
    public void setUsernameError(String username) {
        // Also shows the "User ID Missing" and "User ID Invalid" messages from the presenter.
        new AlertDialog(getContext(), 1)
                .setTitleText("Oops...")
                .setContentText(username)
                .show();
    }
}
