/*
 * Collects a customer name and contact number, checks them, and posts them as a lead under the
 * "captureCustomerLead" request, clearing the form on success. newInstance and onCreate load the
 * login body into a static field shared by all instances; onViewCreated then looks up the input
 * fields and wires the submit button. A tap on submit runs checkValue, which validates, builds a
 * LeadCapture and, if the GPS check passes, calls requestServer. The result comes back through an
 * anonymous OnResponse that hides the progress indicator and reports the outcome in a snackbar, an
 * error message or a token alert.
 */
package com.zalmevex.promotersdk.app.CustomerEngagement;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.android.volley.Request;
import com.zalmevex.cprecovery.VisibilityClickListener;
import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.commonutils.CommonUtility;
import com.zalmevex.promotersdk.app.commonutils.CustomAlertDialog;
import com.zalmevex.promotersdk.app.commonutils.LogUtils;
import com.zalmevex.promotersdk.app.commonutils.PreferenceManager;
import com.zalmevex.promotersdk.app.fragments.BaseFragment;
import com.zalmevex.promotersdk.app.network.factory.FactoryMain;
import com.zalmevex.promotersdk.app.network.factory.OnResponse;
import com.zalmevex.promotersdk.app.network.factory.PayloadType;
import com.zalmevex.promotersdk.app.otp.GatewayConstants;
import com.zalmevex.promotersdk.app.vo.ClientCommonVo;
import com.zalmevex.promotersdk.app.vo.CommonResponseVo;
import com.zalmevex.promotersdk.app.vo.LeadCapture;
import com.zalmevex.promotersdk.app.vo.LoginVO;
import com.zalmevex.promotersdk.app.vo.OttoEvent;
import com.zalmevex.promotersdk.v2.feature.mainControler.MainControler;
import com.google.gson.Gson;
import com.squareup.otto.Subscribe;

public class LeadCaptureFragment extends BaseFragment implements View.OnClickListener {

    public EditText customerNameField;
    public EditText customerContactField;
    public RelativeLayout submitButton;

    /**
     * Static, so every instance shares whichever login body was loaded last; checkValue and
     * requestServer read the user id from it, so it must hold user detail by the time submit is
     * tapped.
     */
    public static LoginVO.LoginBody mLoginVo;

    private static final String TAG = "LeadCaptureFragment";

    public static LeadCaptureFragment newInstance(Bundle args) {
        LogUtils.logD(TAG, "LeadCaptureFragment");
        // Set here as well as in onCreate, so the static field holds the new login body even
        // before the fragment is created.
        mLoginVo = (LoginVO.LoginBody) args.getSerializable("bundle_login_vo");
        LeadCaptureFragment fragment = new LeadCaptureFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read again from the arguments because the framework restores them when it recreates the
        // fragment, while newInstance is not called again.
        mLoginVo = (LoginVO.LoginBody) getArguments().getSerializable("bundle_login_vo");
        // the home menu is only shown for role "8"
        if (mLoginVo!=null && mLoginVo.getUserDetail()!=null && mLoginVo.getUserDetail().getRole()!=null && mLoginVo.getUserDetail().getRole().equalsIgnoreCase("8")) {
           setHasOptionsMenu(true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.promoter_fragment_lead_capture, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Hides any progress indicator a pending lead request left showing once the view is gone.
        cancelDotsProgress();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Only reached after onCreate has called setHasOptionsMenu(true) for a matching role.
        inflater.inflate(R.menu.promoter_menu_home, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Home navigates back to the parent screen through MainControler; any exception from the
        // cast or the navigation is swallowed, and the item still counts as handled.
        if ( id==R.id.home) {
            try {
                ((MainControler)getActivity()).navigateParentFragment(0," Customer Engagement");
            }catch (Exception e){

            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        findViews(view);
        bindView();
    }

    /**
     * Keeps the two input fields and the submit button in fields for bindView and checkValue, so
     * it must run before either.
     */
    private void findViews(View v) {
        CoordinatorLayout coordinatorainlayout = (CoordinatorLayout) v.findViewById(R.id.cordinator);
        RelativeLayout mainLayout = (RelativeLayout) v.findViewById(R.id.main_layout);
        TextView customerNameText = (TextView) v.findViewById(R.id.tv_cust_name);
        customerNameField = (EditText) v.findViewById(R.id.et_cust_name);
        TextView customerContactText = (TextView) v.findViewById(R.id.tv_cust_contact);
        customerContactField = (EditText) v.findViewById(R.id.et_cust_contact);
        submitButton = (RelativeLayout) v.findViewById(R.id.btn_submit);

    }

    /**
     * Submit is the only view this fragment gives a click listener, so onClick sees only
     * btn_submit.
     */
    private void bindView() {

        submitButton.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.btn_submit) {
               checkValue();
        }
    }

    /**
     * The name is checked before the phone number, and only the first failure is shown; for
     * example, an empty name with a bad number shows just the name message. A LeadCapture is built
     * only when both checks pass.
     */
    private void checkValue() {

        String customerName = customerNameField.getText().toString();
        String customerContact = customerContactField.getText().toString();

        if (!CommonUtility.checkForNull(customerName)) {
            CommonUtility.showStoreSnackBar(getView(), "Please Enter Customer Name", "error", " ", getActivity());
        } else if (!CommonUtility.isValidPhoneNumber(customerContact)) {
            CommonUtility.showStoreSnackBar(getView(), "Please Enter Customer Number", "error", " ", getActivity());
        } else {
            LeadCapture leadCapture = new LeadCapture();
            leadCapture.setContactNumber(customerContact);
            leadCapture.setCustomerName(customerName);
            leadCapture.setUserId(mLoginVo.getUserDetail().getUserID());
            new Gson().toJson(leadCapture);
            // If the GPS check returns false, no request is sent and the form keeps its values.
            if(((MainControler)getActivity()).gpsEnablingCheck())// GPS must be enabled before submitting
            {
                requestServer(leadCapture);

            }
        }

    }

    /**
     * Left empty; the lead request reports back through the OnResponse callback created in
     * requestServer.
     */
    @Override
    public final <T> void onResponse(T baseResponse, int request_code) {

    }

    // -- Lead capture API call
    private void requestServer(LeadCapture leadCapture) {
        // Each callback and the catch block cancel this progress indicator, so it never stays up
        // after the request ends.
        showDotsProgress(getActivity());
        // Builds a POST with a JSON body carrying the lead, the verification token from
        // preferences and the user id, and expects a CommonResponseVo.Body in reply.
        ClientCommonVo clientReqVo = GatewayConstants.getRequest(PayloadType.BODY, Request.Method.POST, "application/json", leadCapture,  PreferenceManager.getVerificationToken(getActivity()), mLoginVo.getUserDetail().getUserID(), CommonResponseVo.Body.class, "captureCustomerLead",0);
        try {
            FactoryMain.getInstance().request(new OnResponse() {
                @Override
                public void onSuccess(Object objects) {
                    cancelDotsProgress();
                    CommonResponseVo.Body body = (CommonResponseVo.Body) objects;
                    CommonUtility.showStoreSnackBar(getView(), "Data Submitted Successfully", "success", " ", getActivity());
                    // Both fields are cleared only on success, so after an error the user can
                    // resubmit without retyping.
                    customerContactField.getText().clear();
                    customerNameField.getText().clear();
                }

                @Override
                public void onError(Object objects) {
                    cancelDotsProgress();
                    // Only String error payloads reach the user; any other error object just
                    // closes the progress indicator.
                    if (objects instanceof String)
                        CommonUtility.showErrorMessage((String) objects, getActivity());
                }


                @Override
                public void onTokenInvalid(boolean reRequest, String msg) {
                    cancelDotsProgress();
                    // An invalid token shows an alert with the server's message instead of a
                    // snackbar.
                    CustomAlertDialog.showTokenExp(getActivity(),"Oops",msg,1);
                }
            }, clientReqVo);
        } catch (Exception e) {
            // Reached if sending throws before any callback runs; the exception is logged and a
            // generic retry message is shown.
            cancelDotsProgress();
            VisibilityClickListener.logException("Exception --> ", e, TAG);
            CommonUtility.showErrorMessage("Unable to submit. Please try again.", getActivity());
        }
    }

    @Subscribe
    @Override
    public void onOttoEventReceived(OttoEvent ottoEvent) {
        // Exceptions from the base handler are logged here so they do not escape back into the
        // event bus.
        try {
            super.onOttoEventReceived (ottoEvent);
        }catch (Exception e){
            VisibilityClickListener.logException("Exception --> ", e, TAG);
        }
        LogUtils.logD(TAG,"LoginFragment");

    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPermissionsGranted(int requestCode) {

    }
}
