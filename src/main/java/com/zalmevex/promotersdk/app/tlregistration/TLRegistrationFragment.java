/*
 * A screen that collects a password and its confirmation for the user name passed in its arguments
 * and submits them through TLRegistrationPresenterImpl. The register button first checks for at
 * least 8 characters and runs CommonUtility.isValidPassword, showing a toast on failure. It then
 * hands both fields to the presenter, which validates again, shows progress and calls back into
 * this view. Failures arrive in onError as an alert; success arrives in onSuccess, which casts the
 * response to Body and shows a dialog whose click logs the user out and finishes the activity.
 * onCreate reads the user name, so the fragment needs a bundle holding BUNDLE_USER_NAME, as
 * newInstance provides.
 */
package com.zalmevex.promotersdk.app.tlregistration;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.commonutils.CommonUtility;
import com.zalmevex.promotersdk.app.commonutils.CustomAlertDialog;
import com.zalmevex.promotersdk.app.commonutils.LogUtils;
import com.zalmevex.promotersdk.app.fragments.BaseFragment;
import com.zalmevex.promotersdk.app.otp.StatusModelData;
import com.zalmevex.promotersdk.app.progressDialog.AlertDialog;
import com.zalmevex.promotersdk.app.vo.Body;
import com.zalmevex.promotersdk.customviews.CustomButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class TLRegistrationFragment<T> extends BaseFragment implements TLRegistrationView<T>, View.OnClickListener {
    /**
     * The argument key that onCreate reads the user name from.
     */
    public static final String BUNDLE_USER_NAME = "user_name";
    public String userName;
    public TextInputEditText passwordField;
    public TextInputEditText confirmPasswordField;
    public TLRegistrationPresenterImpl presenter;

    public static TLRegistrationFragment newInstance(Bundle bundle) {
        TLRegistrationFragment fragment = new TLRegistrationFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * A null body shows nothing.
     */
    private void onRegistration(Body body) {
        if (body != null) {
            // Clicking the dialog logs the user out through CommonUtility and then finishes the
            // hosting activity.
            CustomAlertDialog.show(getContext(), "Congratulations", body.getMessage(), 2, new AlertDialog.OnSweetClickListener() {
                @Override
                public void onClick( AlertDialog sDialog) {
                    CommonUtility.navigateToLogout();
                    getActivity().finish();
                }
            });
           
        }
    }

    /**
     * Shows status and message joined by " :: ", so status E01 with message Bad shows "E01 ::
     * Bad". Null errors show nothing, and any exception is only logged.
     */
    private void proceedWithResponseFailure( StatusModelData errors,  String requestCode) {
        LogUtils.logD(TAG, "proceedWithResponseFailure");
        if (errors != null) {
            try {
                String errorCode = errors.getStatus();
                String errorMsg = errors.getMessage();
             
                CustomAlertDialog.show(getContext(), "Oops", errorCode + " :: " + errorMsg, 1);
            } catch (Exception e) {
                LogUtils.logE(TAG, e.getMessage());
            }
        } 
    }

    @Override
    public void onClick( View view) {
      
    }

    @Override
    public void hideProgress() {
        cancelDotsProgress();
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must not be null here, or this line throws; newInstance sets the
        // arguments.
        userName = getArguments().getString(BUNDLE_USER_NAME);
      
        // The presenter keeps this fragment as its view and calls it back with progress, error and
        // success.
        presenter = new TLRegistrationPresenterImpl(this);
    }

    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {
        
        // Inflated with no parent, so the layout params of the XML root are not resolved against
        // the container.
        return inflater.inflate(R.layout.promoter_frag_tl_registration, null);
    }

    @Override
    public void onError( String error) {
        CustomAlertDialog.show(getContext(), "Oops", error, 1);
    }

    @Override
    public void onPermissionsGranted( int requestCode) {
      
    }

    /**
     * Does nothing; results reach this fragment through onSuccess instead.
     */
    @Override
    public final <T> void onResponse(T response, int requestCode) {
        

    }

    @Override
    public void onSuccess(T response, int requestId) {
        try {
            // If the response is not a Body, the cast throws, the exception is swallowed and
            // nothing is shown.
            onRegistration((Body) response);
        } catch (Exception e) {
        }
       
    }

    @Override
    public void onViewCreated( View onView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(onView, savedInstanceState);
        TextInputLayout passwordWrapper =  onView.findViewById(R.id.til_pass__wrapper);
        TextInputLayout passwordWrapper2 =  onView.findViewById(R.id.til_pass__wrapper);
        TextInputLayout confirmPaswwordWrapper =  onView.findViewById(R.id.til_cnf_pass__wrapper);
        passwordField =  onView.findViewById(R.id.et_pass);
        confirmPasswordField =  onView.findViewById(R.id.et_cnf_password);
        CustomButton resgisterButton = (CustomButton) onView.findViewById(R.id.btn_register);
        resgisterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View v) {
                 // Text shorter than 8 characters, or text that isValidPassword rejects, shows the
                 // toast and stops here. "abc12345" passes the length test but still needs
                 // isValidPassword to accept it.
                 if ((passwordField.getText().toString().length() < 8) || !(CommonUtility.isValidPassword(passwordField.getText().toString()))) {
                    Toast.makeText(getActivity(), "Please enter password having total 8 character including character,number and special character", Toast.LENGTH_SHORT).show();
                  return;
               } else {
                        // The confirmation is not checked here; the presenter checks its length
                        // and compares it with the password.
                        presenter.validatePassword(getContext(), userName, passwordField.getText().toString(), confirmPasswordField.getText().toString());
                 }
            }
        });
    }

    @Override
    public void setInvalidPassword( String errorcode) {
        CustomAlertDialog.show(getContext(), "Oops", errorcode, 1);

    }

    @Override
    public void setPasswordNotMatched( String errorcode) {
        CustomAlertDialog.show(getContext(), "Oops", errorcode, 1);
    }

    @Override
    public void showProgress() {
        // Progress started here is cancelled in hideProgress, which the presenter calls on both
        // success and failure.
        showDotsProgress(getContext());
    }
}
