/*
 * Collects an insurance claim over two pages of a view flipper, contact details and then nominee
 * details, and posts it for the user carried in the launching intent's bundle. Each press of the
 * shared next button validates the page on show. The validators copy field text into the String
 * fields, and sendForApproval packs those into an InsuranceDetailVO, so validation must run before
 * sending. The claim-filled preference is cleared on creation and set only when the insurance
 * update request succeeds. After that the user is forwarded to a screen chosen from line of
 * business, role and today's attendance.
 */
package com.zalmevex.promotersdk.app;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.zalmevex.cprecovery.ExceptionLogger;
import com.zalmevex.promotersdk.app.commonutils.CommonUtility;
import com.zalmevex.promotersdk.app.commonutils.LogUtils;
import com.zalmevex.promotersdk.app.commonutils.PreferenceManager;
import com.zalmevex.promotersdk.app.commonutils.ThreadUtils;
import com.zalmevex.promotersdk.app.network.ServerUtils;
import com.zalmevex.promotersdk.app.task.StringVollyRequest;
import com.zalmevex.promotersdk.app.vo.InsuranceDetailVO;
import com.zalmevex.promotersdk.app.vo.LoginVO;
import com.zalmevex.promotersdk.app.vo.OttoEvent;
import com.zalmevex.promotersdk.v2.feature.bannersplash.BannerSplashActivity;
import com.zalmevex.promotersdk.v2.feature.mainControler.MainControler;
import com.google.gson.Gson;
import com.squareup.otto.Subscribe;

public class InsuranceActivity extends BaseActivity
        implements
        View.OnClickListener {
    private static final String TAG = "InsuranceActivity";

    /**
     * Body of the LoginVO from the intent bundle; it stays null when the entry is missing or
     * reading it throws.
     */
    private LoginVO.LoginBody mLoginBody;
    private LoginVO.LoginBody.UserDetails mUserDetails;


    private ViewFlipper mViewFlipper;

    //Insurance
    private EditText mEtAlternetContact;
    private EditText mEtEmailId;
    private EditText mEtCommunicationAddress;
    private EditText mEtPinCode;
    private EditText mEtState;

    //Nominee
    private EditText mEtNomineeName;
    private TextView mTvOtherRelation;
    private EditText mEtOtherRelation;
    private Spinner mSpinnerNomineeRelation;
    private EditText mEtNomineePhone;

    //Buttons
    private Button mBtnNext;

    //Values
    private String insrncAlternetContact;
    private String insrncEmailId;
    private String insrncCommunicationAddress;
    private String insrncPinCode;
    private String insrncState;
    //nominee
    private String nomineeName;
    private String nomineeOtherRelation;
    private String nomineePhone;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.promoter_activity_insurance);
        // claim data counts as not filled until the claim request succeeds
        PreferenceManager.setIsClaimDataFilled(this, false);


        // Without the bundle or user details the method returns before any view is looked up or
        // any click listener is set.
        if (getIntent().getBundleExtra("bundle") == null) return;

        mLoginBody = getLoginBody(getIntent().getBundleExtra("bundle"));
        mUserDetails = getUserDetails();

        if (mUserDetails == null) return;

        initView();
        findViewsByIdForInsurance();
        findViewsByIdForNominee();
    }

    private void initView() {
        mViewFlipper = (ViewFlipper) findViewById(R.id.view_flipper);

        mBtnNext = (Button) findViewById(R.id.btn_next);
        mBtnNext.setOnClickListener(this);

        Button btnPrev = (Button) findViewById(R.id.btn_prev);
        btnPrev.setOnClickListener(this);
        // The previous button gets the listener but stays hidden, so the user can only move
        // forward.
        btnPrev.setVisibility(View.INVISIBLE);

        TextView titleText = (TextView) findViewById(R.id.tv_title);
        titleText.setText("Insurance Claim");
    }

    @Override
    public void onClick(View v) {
        int childs = mViewFlipper.getChildCount();
        int currentChildPose = mViewFlipper.getDisplayedChild();
        // On page 0 a failed check leaves the user on the page. On success the label changes to
        // the send text before the flip, so it is already right when page 1 appears.
        if (currentChildPose == 0) {
            if (!validateInsurancePage()) return;
            mBtnNext.setText(getResources().getString(R.string.promoter_send_for_approval));
        }
        // Page 1 is handled as the last page: a valid nominee page sends the claim instead of
        // flipping. Any other page, such as page 0 once it passes, flips forward with a push-left
        // animation unless it is already the last child.
        if (currentChildPose == 1) {
            if (!validateNomineePage()) return;
            sendForApproval();
        } else {
            if (currentChildPose == childs - 1) {
                return;
            }
            mViewFlipper.setInAnimation(this, R.anim.promoter_push_left_in);
            mViewFlipper.setOutAnimation(this, R.anim.promoter_push_left_out);
            mViewFlipper.showNext();
        }
    }

    private LoginVO.LoginBody getLoginBody(Bundle bundle) {
        LoginVO loginVO;
        try {
            // A missing entry gives null, and so does any exception while reading or casting the
            // serializable.
            loginVO = (LoginVO) bundle.getSerializable("bundle_login_vo");
            if (loginVO != null) {
                return loginVO.getBody();
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    private LoginVO.LoginBody.UserDetails getUserDetails() {
        if (mLoginBody == null) {
            LogUtils.logD(TAG, "login body is null");
            return null;
        }
        return mLoginBody.getUserDetail();
    }

    private void sendForApproval() {
        InsuranceDetailVO insuranceDetailVO = new InsuranceDetailVO();
        insuranceDetailVO.setAlternateContactNumber(insrncAlternetContact);
        insuranceDetailVO.setEmailId(insrncEmailId);
        insuranceDetailVO.setCommunicationAddress(insrncCommunicationAddress);
        insuranceDetailVO.setPinCode(insrncPinCode);
        insuranceDetailVO.setState(insrncState);
        insuranceDetailVO.setNomineeName(nomineeName);
        // Only one relation field is set. When the spinner shows the other entry (case ignored),
        // the typed text is used, which validateNomineePage checked while that field was visible.
        // Otherwise the spinner's own text is used.
        if (mSpinnerNomineeRelation.getSelectedItem().toString().equalsIgnoreCase(getString(R.string.promoter_other))) {
            insuranceDetailVO.setOtherRelation(nomineeOtherRelation);
        }else {
            insuranceDetailVO.setNomineeRelation(mSpinnerNomineeRelation.getSelectedItem().toString());
        }
        insuranceDetailVO.setNomineePhoneNumber(nomineePhone);
        // The same user ID fills both the user ID and the claim user ID.
        insuranceDetailVO.setUserId(getUserDetails().getUserID());
        insuranceDetailVO.setUserName(getUserDetails().getUserName());
        insuranceDetailVO.setInsuranceClaimUserId(getUserDetails().getUserID());
        postCliaimData(insuranceDetailVO);
    }


    private boolean validateInsurancePage() {
        // Most checks also need isPageAllOK to still be true, so usually only the first failing
        // field shows an error. Example: a bad phone and a bad email mark only the phone field.
        boolean isPageAllOK = true;

        insrncAlternetContact = mEtAlternetContact.getText().toString();
        boolean isAlterContactValid = CommonUtility.isValidPhoneNumber(insrncAlternetContact);
        if (!isAlterContactValid) {
            mEtAlternetContact.setError(getString(R.string.promoter_error_invalid_phone_number));
            isPageAllOK = false;
        }

        insrncEmailId = mEtEmailId.getText().toString();
        boolean isEmailValid = CommonUtility.isEmailValid(insrncEmailId);
        if (!isEmailValid && isPageAllOK) {
            mEtEmailId.setError(getString(R.string.promoter_error_invalid_email));
            isPageAllOK = false;
        }

        insrncCommunicationAddress = mEtCommunicationAddress.getText().toString();
        if (TextUtils.isEmpty(insrncCommunicationAddress) && isPageAllOK) {
            mEtCommunicationAddress.setError(getString(R.string.promoter_error_address));
            isPageAllOK = false;
        }

        insrncPinCode = mEtPinCode.getText().toString();
        // Because && binds tighter than ||, an empty pin code is always flagged. A non-empty one
        // shorter than 6 characters is flagged only when every earlier field passed; "12345" after
        // a bad email gets no error here.
        if (TextUtils.isEmpty(insrncPinCode) || insrncPinCode.length() < 6 && isPageAllOK) {
            mEtPinCode.setError(getString(R.string.promoter_error_invalid_pin_code));
            isPageAllOK = false;
        }

        insrncState = mEtState.getText().toString();
        // Same grouping as the pin code: an empty state is always flagged, and a 1-character state
        // only when earlier fields passed.
        if (TextUtils.isEmpty(insrncState) || insrncState.length() < 2 && isPageAllOK) {
            mEtState.setError(getString(R.string.promoter_error_invalid_state));
            isPageAllOK = false;
        }


        return isPageAllOK;
    }

    private boolean validateNomineePage() {
        boolean isPageAllOK = true;

        //Nominee Name
        nomineeName = mEtNomineeName.getText().toString();
        // The name is checked on every pass; an empty or 1-character name fails.
        if ((TextUtils.isEmpty(nomineeName) || nomineeName.length() < 2)) {
            mEtNomineeName.setError(getString(R.string.promoter_error_min_2_digits));
            isPageAllOK = false;
        }

        //Nominee Relation
        if (mEtOtherRelation.getVisibility() == View.VISIBLE) {
            if (isPageAllOK) {
                nomineeOtherRelation = mEtOtherRelation.getText().toString();
                if ((TextUtils.isEmpty(nomineeOtherRelation) || nomineeOtherRelation.length() < 5)) {
                    mEtOtherRelation.setError(getString(R.string.promoter_error_min_5_char));
                    isPageAllOK = false;
                }
            }
        }

        //Nominee Phone
        nomineePhone = mEtNomineePhone.getText().toString();
        boolean isPhoneValid = CommonUtility.isValidPhoneNumber(nomineePhone);
        if (!isPhoneValid && isPageAllOK) {
            mEtNomineePhone.setError(getString(R.string.promoter_error_invalid_phone_number));
            isPageAllOK = false;
        }

        return isPageAllOK;
    }

    private void findViewsByIdForInsurance() {
        mEtAlternetContact = (EditText) findViewById(R.id.et_alternt_contact);
        mEtEmailId = (EditText) findViewById(R.id.et_email_id);
        mEtCommunicationAddress = (EditText) findViewById(R.id.et_comm_address);
        mEtPinCode = (EditText) findViewById(R.id.et_pin_code);
        mEtState = (EditText) findViewById(R.id.et_state);
    }


    private void findViewsByIdForNominee() {
        //Nominee Name
        mEtNomineeName = (EditText) findViewById(R.id.et_nominee_name);
        //Nominee Relation
        mSpinnerNomineeRelation = (Spinner) findViewById(R.id.spinner_nominee_relation);
        bindSpinnerNomineeRelation();
        mTvOtherRelation = (TextView) findViewById(R.id.tv_other_relation);
        mEtOtherRelation = (EditText) findViewById(R.id.et_other_relation);
        //Nominee Phone
        mEtNomineePhone = (EditText) findViewById(R.id.et_nominee_contact);
    }

    private void bindSpinnerNomineeRelation() {
        mSpinnerNomineeRelation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int position, long id) {
                // Choosing the other entry shows the label and field for a typed relation; any
                // other choice hides both with GONE, which also takes them out of validation.
                if (mSpinnerNomineeRelation.getSelectedItem().toString().equalsIgnoreCase(getString(R.string.promoter_other))) {
                    mTvOtherRelation.setVisibility(View.VISIBLE);
                    mEtOtherRelation.setVisibility(View.VISIBLE);
                } else {
                    mTvOtherRelation.setVisibility(View.GONE);
                    mEtOtherRelation.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });
    }

    @Override
    public void onPermissionsGranted(int requestCode) {

    }

    @Override
    @Subscribe
    public void onOttoEventReceived(OttoEvent ottoEvent) {
        // Exceptions from the base handler are logged and swallowed, so an event never ends in a
        // crash here.
        try {
            super.onOttoEventReceived(ottoEvent);
        } catch (Exception e) {
            ExceptionLogger.logException("Exception --> ", e, TAG);
        }
        LogUtils.logD(TAG, "LoginFragment");
    }

    private void postCliaimData(InsuranceDetailVO insuranceDetailVO) {
        // The progress indicator is shown, then the claim JSON, the method "post" and a per-user
        // insurance path built from the user ID are wrapped by ServerUtils. That wrapper is sent
        // to a single gateway endpoint on the default executor, tagged with ID_INSURANCE_UPDATE so
        // onSuccess2 can recognise the reply.
        showDotsProgress(this);
        String url = "https://api-gateway.example:9443/promoterapp/promoterAppRestServices/" + "users/" + mUserDetails.getUserID() + "/insurance";
        ApiRequestHelper.sendRequest("https://api-gateway.example:9443/Gateway/action/consumeAPI",
                ServerUtils.getPromoterRequestVo(this, new Gson().toJson(insuranceDetailVO), "post", url),
                StringVollyRequest.ID_INSURANCE_UPDATE,
                ThreadUtils.getDefaultExecutorService());
    }

    @Override
    public final void onSuccess2(int requestCode) {
        // Only the insurance update code is handled, and any other code is ignored. The
        // claim-filled flag is set before leaving the screen.
        if (requestCode == StringVollyRequest.ID_INSURANCE_UPDATE) {
            PreferenceManager.setIsClaimDataFilled(this, true);
            navigateToAttendanceScreen(getUserDetails().getLob(), getUserDetails().getRole(), getIntent().getBundleExtra("bundle"));
        }
    }

    private void navigateToAttendanceScreen(final String lob, String role, Bundle bundle) {
        // When today's attendance already exists, the availability preference is set and the
        // screen depends on the lob and role pair.
        if (getUserDetails().getTodayAttendanceExist()) {
            PreferenceManager.setAttendaceAvailability(this, true);
            LogUtils.logD(TAG, "lobId :: " + lob + " roleId :: " + role);
            // Only the pairs lob "1" with role "8" and lob "2" with role "9" start a screen. Any
            // other pair starts nothing, but finish below still closes this activity.
            if (lob.equals("1") && role.equals("8")) {
                Intent intent = new Intent(this, MainControler.class);
                intent.putExtra("bundle", bundle);
                startActivity(intent);
            } else if (lob.equals("2") && role.equals("9")) {
                Intent intent = new Intent(this, AESNavigationActivity.class);
                intent.putExtra("bundle", bundle);
                startActivity(intent);
            }
        } else {
            // The attendance value goes into the same bundle taken from the intent: 3 for lob "2"
            // and 2 for any other lob. The banner screen is then started for a result with request
            // code 2.
            if (lob.equals("2")) {
                bundle.putInt("attendance", 3);
            } else {
                bundle.putInt("attendance", 2);
            }
            Intent intent = new Intent(this, BannerSplashActivity.class);
            intent.putExtra("bundle", bundle);
            startActivityForResult(intent, 2);
        }
        // Reached on every path, so this activity always closes once the claim is accepted.
        finish();
    }
}
