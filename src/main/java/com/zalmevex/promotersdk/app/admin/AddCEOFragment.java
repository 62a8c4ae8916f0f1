/*
 * Collects a new CEO's OLM ID, first name, last name and mobile number. It validates them and
 * posts them as a JSON body to the users/ceo endpoint, then clears the form on success. findIds
 * binds the fields once the view exists, and a submit tap goes to detailValid, which builds a
 * CEORequestVO and hands it to requestServer. The response callbacks hide the progress dots and
 * report the result through snackbars or a dialog. The fragment registers with the Otto bus in
 * onViewCreated and unregisters in onDestroyView, and it needs its host to be AddNewCEOActivity
 * for the header and for switching to the registered-CEO list.
 */
package com.zalmevex.promotersdk.app.admin;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.android.volley.Request;
import com.zalmevex.cprecovery.AppLogs;
import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.commonutils.BusProvider;
import com.zalmevex.promotersdk.app.commonutils.CommonUtility;
import com.zalmevex.promotersdk.app.commonutils.CustomAlertDialog;
import com.zalmevex.promotersdk.app.commonutils.LogUtils;
import com.zalmevex.promotersdk.app.commonutils.PreferenceManager;
import com.zalmevex.promotersdk.app.fragments.BaseFragment;
import com.zalmevex.promotersdk.app.network.factory.FactoryMain;
import com.zalmevex.promotersdk.app.network.factory.OnResponse;
import com.zalmevex.promotersdk.app.network.factory.PayloadType;
import com.zalmevex.promotersdk.app.network.factory.RequestIds;
import com.zalmevex.promotersdk.app.otp.GatewayConstants;
import com.zalmevex.promotersdk.app.task.StringVollyRequest;
import com.zalmevex.promotersdk.app.vo.ClientCommonVo;
import com.zalmevex.promotersdk.app.vo.OttoEvent;
import com.zalmevex.promotersdk.customviews.CustomEditText;
import com.zalmevex.promotersdk.customviews.CustomTextView;
import com.google.gson.Gson;
import com.squareup.otto.Subscribe;

public class AddCEOFragment extends BaseFragment implements View.OnClickListener {
    private static final String TAG = AddCEOFragment.class.getSimpleName();
    /**
     * Bound in findIds during onViewCreated and null before that, so refreshView and detailValid
     * only work once the view exists.
     */
    CustomEditText mEtNumber,mEtOlmId,mEtFirstName,mEtLastName;
    /**
     * Root view saved in onViewCreated; every snackbar in this class is anchored on it.
     */
    View mView;


    /**
     * Lets outside code clear the form; it needs the fields to be bound already, which happens
     * only after onViewCreated.
     */
    public static void refreshFragment(AddCEOFragment fragment) {
        fragment.refreshView();
    }

    public static String getLogTag() {
        return TAG;
    }

    /**
     * Checks fields in a fixed order and stops at the first failure, so one tap shows at most one
     * snackbar. The order is OLM ID present, OLM ID format, first name, mobile present, mobile
     * length, then mobile format. Mobile and OLM ID are trimmed, but both names are read as typed.
     */
    private void detailValid() {
        String vMobile, vOLmId,vFname,vLname;
        vMobile = mEtNumber.getText().toString().trim();
        vOLmId = mEtOlmId.getText().toString().trim();
        vFname = mEtFirstName.getText().toString();
        vLname = mEtLastName.getText().toString();

        if (!CommonUtility.checkForNull(vOLmId)) {
            CommonUtility.showStoreSnackBar(mView, "Please enter OLM ID", "error", " ", getActivity());

        } else if (!CommonUtility.isValidOLMId(vOLmId)) {
            CommonUtility.showStoreSnackBar(mView, "Please enter valid OLM ID", "error", " ", getActivity());

        } else if (!CommonUtility.checkForNull(vFname)) {
            CommonUtility.showStoreSnackBar(mView, "Please enter name", "error", " ", getActivity());

        } else if (!CommonUtility.checkForNull(vMobile)) {
            CommonUtility.showStoreSnackBar(mView, "Please enter number", "error", " ", getActivity());

        } else if (vMobile.length() < 10) {
            CommonUtility.showStoreSnackBar(mView, "Please enter valid number", "error", " ", getActivity());
        } else if (!CommonUtility.isValidPhoneNumber(vMobile)) {
            CommonUtility.showStoreSnackBar(mView, "Please enter valid number", "error", " ", getActivity());

        } else {
            // The last name is optional; when the helper rejects it, the request carries an empty
            // string instead of the raw text.
            if (!CommonUtility.checkForNull(vLname)){
                vLname = "";
            }

            CEORequestVO mCeoRequestVO = new CEORequestVO();
            mCeoRequestVO.setFname(vFname);
            mCeoRequestVO.setMobileNumber(vMobile);
            mCeoRequestVO.setOlmId(vOLmId);
            mCeoRequestVO.setLname(vLname);

            Gson gson = new Gson();
            String json = gson.toJson(mCeoRequestVO);
            // The second argument is the trimmed OLM ID, which requestServer hands to the gateway
            // builder.
            requestServer(mCeoRequestVO,vOLmId);
        }
    }

    private void findIds(View view) {
        LogUtils.logD(TAG, "findIds");
        mEtFirstName = (CustomEditText) view.findViewById(R.id.et_f_name);
        mEtLastName = (CustomEditText) view.findViewById(R.id.et_l_name);
        mEtOlmId = (CustomEditText) view.findViewById(R.id.et_olm_id);
        mEtNumber = (CustomEditText) view.findViewById(R.id.et_mobile_no);


        // Only the OLM ID field gets the no-whitespace rule and the 10-character limit; the other
        // fields get no filter here.
        setFilter(mEtOlmId,10);

        CustomTextView mTxtViewCeo = (CustomTextView) view.findViewById(R.id.txt_view_ceo);
        Button mBtnSubmit = (Button) view.findViewById(R.id.btn_submit);

        mTxtViewCeo.setOnClickListener(this);
        mBtnSubmit.setOnClickListener(this);
    }

    public static AddCEOFragment newInstance() {
        LogUtils.logD(TAG, "newInstance");
        return new AddCEOFragment();
    }

    private void refreshView() {
        mEtLastName.setText("");
        mEtFirstName.setText("");
        mEtOlmId.setText("");
        mEtNumber.setText("");

    }


    /**
     * Shows the progress dots, then builds a POST with the VO as JSON body, the stored
     * verification token, the users/ceo path and request id ID_SUBMIT_SUCCESS. Each of the three
     * callbacks below cancels the dots first.
     */
    private void requestServer(CEORequestVO ceoRequestVO, String mobile) {
        showDotsProgress(getActivity());
        ClientCommonVo clientCommonVo = GatewayConstants.getRequest(PayloadType.BODY, Request.Method.POST, "application/json", ceoRequestVO,
                PreferenceManager.getVerificationToken(getActivity()),
                mobile, null, "users/ceo", RequestIds.ID_SUBMIT_SUCCESS);
        try {
            FactoryMain.getInstance().request(new OnResponse() {
                @Override
                public void onError(Object object) {
                    cancelDotsProgress();
                    // Only String error payloads are shown; any other type closes the progress
                    // with no message.
                    if (object instanceof String) {
                        CommonUtility.showErrorMessage(((String) object), getActivity());
                    }
                }

                @Override
                public void onSuccess(Object object) {
                    cancelDotsProgress();
                    LogUtils.logD(TAG, (String) object);
                    // The form is cleared before the confirmation snackbar, so it is empty for the
                    // next entry.
                    refreshView();
                    CommonUtility.showStoreSnackBar(mView, "CEO Successfully added", "success", " ", getActivity());

                }

                @Override
                public void onTokenInvalid(boolean isTokenInvalid, String message) {
                    cancelDotsProgress();
                    // An invalid token is reported through the token-expiry dialog with the
                    // server's message, not a snackbar.
                    CustomAlertDialog.showTokenExp(getActivity(), "Oops", message, 1);

                }
            }, clientCommonVo);
        } catch (Exception e) {
        }
    }

    /**
     * Filter order matters: whitespace is screened first, then the LengthFilter caps the text at
     * len characters.
     */
    private void setFilter(EditText num,int len) {
        // Rejects any input containing whitespace
        InputFilter filter = new InputFilter() {
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                for (int i = start; i < end; i++) {
                    // Returning an empty string drops the whole inserted chunk, so pasting "AB 12"
                    // adds nothing at all rather than "AB12"; returning null keeps the input
                    // unchanged.
                    if (Character.isWhitespace(source.charAt(i))) {
                        return "";
                    }
                }
                return null;
            }
        };
        num.setFilters(new InputFilter[]{
                filter,
                new InputFilter.LengthFilter(len)
        });
    }
    @Override
    public void onClick(View v) {

        int id = v.getId();
        // Submit runs validation, and the network request is sent only if every check passes.
        if (id == R.id.btn_submit) {
            detailValid();

        } else if (id == R.id.txt_view_ceo) {
            // The form is cleared before switching, and the cast needs the host to be
            // AddNewCEOActivity. Position 1 opens the registered CEO list with that title on the
            // back stack.
            refreshView();
            ((AddNewCEOActivity) getActivity()).fargmentNavigation(1, "Registered CEO");
        }


    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.logD(TAG, "onCreate");
        // Without this flag, onCreateOptionsMenu below is not called for this fragment.
        setHasOptionsMenu(true);

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.promoter_menu_llist_search, menu);
        MenuItem logout = menu.findItem(R.id.logout);
        MenuItem mSearch = menu.findItem(R.id.search_menu);
        // This screen shows logout and hides the search entry from the shared menu resource.
        logout.setVisible(true);
        mSearch.setVisible(false);
        logout.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                CommonUtility.logout(getActivity(),"","","",0);
                // Returning false leaves the click unconsumed after logout has started.
                return false;
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        LogUtils.logD(TAG, "onCreateView");
        return inflater.inflate(R.layout.promoter_admin_add_ceo, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        /*
         * Unregistering Network comm listener
         */
        LogUtils.logD(TAG, "Un-registering BusProvider");
        // Matches the register call in onViewCreated, so bus events stop once the view is gone.
        BusProvider.getInstance().unregister(this);
    }

    @Override
    @Subscribe
    public void onOttoEventReceived(OttoEvent event) {
        try {
            // Bus events go to the base class; any exception it throws is logged here instead of
            // leaving this method.
            super.onOttoEventReceived(event);
        } catch (Exception e) {
            AppLogs.printErrorLogs("Exception --> ",e, TAG);
        }
        LogUtils.logD(TAG, "LoginFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        ((AddNewCEOActivity)getActivity()).getHeader().setVisibility(View.VISIBLE);
        ((AddNewCEOActivity)getActivity()).getHeader().setText("Welcome");

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LogUtils.logD(TAG, "onViewCreated");
        mView = view;
        /*
         * Registering Network comm listener
         */
        BusProvider.getInstance().register(this);
        findIds(view);
    }

    @Override
    public <T> void onResponse(T response, int requestCode) {
        // The logout reply (request 82) ends the session and opens the login screen.
        if (requestCode == StringVollyRequest.ID_LOGOUT_USER) {
            CommonUtility.finishActivity = Boolean.TRUE;
            CommonUtility.clearSession(getActivity());
        }
    }


    @Override
    public void onPermissionsGranted(int requestCode) {

    }
}
