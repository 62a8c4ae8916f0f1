/*
 * Drives a multi-page sign-up form held in a ViewFlipper. The first page verifies a mobile number
 * by OTP and takes a password; later pages collect a photo, personal details, a LAPU number,
 * insurance contacts and a nominee; the last step registers the user and uploads the photo. The
 * role id from the launching intent picks the flow: "8" sets roleType to PROMOTER and adds a map,
 * while "9" sets AES, whose flow moves to an account-list page after the store lookup. Pages share
 * state through fields: otpVerified gates the first page, userVo holds the store lookup that
 * registration fills in and submits, mCroppedPicUri holds the photo, and mLatitude/mLongitude hold
 * the GPS fix. Registration is two chained calls: requestRegistration posts the user as JSON, and
 * its success hands the returned user id to postProfileImage, which uploads the photo bytes
 * prepared in sendForApproval.
 */
package com.zalmevex.promotersdk.app;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.cprecovery.VisibilityClickListener;
import com.zalmevex.promotersdk.app.adapter.NothingSelectedSpinnerAdapter;
import com.zalmevex.promotersdk.app.adapter.RecyclerViewAdapter;
import com.zalmevex.promotersdk.app.commonutils.BusProvider;
import com.zalmevex.promotersdk.app.commonutils.CameraUtilities;
import com.zalmevex.promotersdk.app.commonutils.CommonUtility;
import com.zalmevex.promotersdk.app.commonutils.ConnectionManager;
import com.zalmevex.promotersdk.app.commonutils.CustomAlertDialog;
import com.zalmevex.promotersdk.app.commonutils.DeviceUtils;
import com.zalmevex.promotersdk.app.commonutils.LogUtils;
import com.zalmevex.promotersdk.app.commonutils.PreferenceManager;
import com.zalmevex.promotersdk.app.gps.GPSTracker;
import com.zalmevex.promotersdk.app.network.PromoterMultipartRequest;
import com.zalmevex.promotersdk.app.network.VolleyErrorHelper;
import com.zalmevex.promotersdk.app.network.VolleySingleton;
import com.zalmevex.promotersdk.app.network.factory.FactoryMain;
import com.zalmevex.promotersdk.app.network.factory.OnResponse;
import com.zalmevex.promotersdk.app.network.factory.PayloadType;
import com.zalmevex.promotersdk.app.otp.AuthResponse;
import com.zalmevex.promotersdk.app.otp.GatewayConstants;
import com.zalmevex.promotersdk.app.otp.RegisterResponse;
import com.zalmevex.promotersdk.app.otp.StatusModelData;
import com.zalmevex.promotersdk.app.vo.Body;
import com.zalmevex.promotersdk.app.vo.ClientCommonVo;
import com.zalmevex.promotersdk.app.vo.CommonResponseVo;
import com.zalmevex.promotersdk.app.vo.DataPart;
import com.zalmevex.promotersdk.app.vo.InsuranceDetailVO;
import com.zalmevex.promotersdk.app.vo.LocationVO;
import com.zalmevex.promotersdk.app.vo.ResponseView;
import com.zalmevex.promotersdk.app.vo.UserDetailVO;
import com.zalmevex.promotersdk.app.vo.UserVO;
import com.zalmevex.promotersdk.customviews.DividerItemDecoration;
import com.zalmevex.promotersdk.ottoevents.CreateProfileEvent;
import com.zalmevex.promotersdk.ottoevents.SendOTPEvent;
import com.zalmevex.promotersdk.ottoevents.TokenValidationEvent;
import com.zalmevex.promotersdk.ottoevents.ValidateStoreEvent;
import com.zalmevex.promotersdk.ottoevents.VerifyOTPEvent;
import com.zalmevex.promotersdk.v2.feature.attendance.ImageCaptureHandler;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.gson.Gson;
import com.soundcloud.android.crop.Crop;
import com.squareup.otto.Subscribe;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

/**
 * This {@code CreateProfileActivity} Class is responsible for creating a profile of a new smartPromoter by smartPromoter own or by FSE/Dost.
 */
public class CreateProfileActivity extends BaseActivity implements AdapterView.OnItemSelectedListener, View.OnClickListener, OnMapReadyCallback {
    private static final String TAG = CreateProfileActivity.class.getSimpleName();
    /**
     * Launch values copied from the intent's "bundle" extra in onCreate; all stay null when that
     * extra is absent. roleId decides roleType in findLob, prefilledMobileNumber seeds the first
     * page, bundleLapuNumber locks the LAPU field on the promoter path, and promoterType and
     * organizationType are copied into the registration payload.
     */
    public String roleId, promoterType, organizationType, prefilledMobileNumber, bundleLapuNumber;
    public ImageView profileImageView;
    public ViewFlipper pageFlipper;
    /**
     * Set true by a successful verifyOTP call, by a "0" status in verifyOtpResponse, or on
     * returning from the camera in onRestoreInstanceState; set false only by a failed
     * verifyOtpResponse. The Next handling in onClick and validatePage0 both refuse to move on
     * while it is false.
     */
    public boolean otpVerified = false;
    public RadioGroup genderGroup;
    /**
     * Assigned only from a successful send-OTP event in onOTPSentResponse.
     */
    private String mOtpToken;
    public EditText mobileNumberField, otpField, newPasswordField, confirmPasswordField, firstNameField, lastNameField, dayField, monthField, yearField, contactNumberField,
            lapuNumberField, outletAddressField, alternateContactField, emailField, communicationAddressField, pinCodeField, stateField, nomineeNameField, nomineeContactField, otherRelationField;
    public TextView otpSentView, enterOtpLabel, lapuNumberLabel, outletAddressLabel, tmNameView, tmContactView, circleSpocNameView, circleSpocContactView, otherRelationLabel;
    /**
     * Holds the text "true" when the LAPU number came from the launch bundle and the field was
     * locked, otherwise "false"; set on the promoter path when leaving page 1.
     */
    private String isLapuAutoField;
    public Spinner nomineeRelationSpinner;
    private RelativeLayout mRlContainer, mRlTwo;
    public RelativeLayout aesTmLayout;
    public LinearLayout verifyOtpLayout, bottomBarLayout;
    public Button sendOtpButton, nextButton;
    private FrameLayout frameMap;
    public SupportMapFragment mapFragment;
    private GoogleMap mGoogleMap;
    /**
     * Both start at 0 and are filled by getLocation after permissions are granted. sendForApproval
     * treats exactly 0 in either as no fix and stops, so a failed or missing GPS read blocks
     * registration.
     */
    private double mLatitude = 0, mLongitude = 0;
    public GPSTracker locationTracker;
    private GPSTracker gps;
    private View.OnTouchListener mGestureListener;

    public View separatorView;
    public String otherRelation, nomineeName, emailId, alternateContactNumber, communicationAddress, pinCode, state, nomineePhoneNumber;

    /**
     * Holds the chosen date of birth. The date listener writes into it, updateLabel formats it,
     * and showDatePicker opens at its current value, so a reopened picker starts at the last pick,
     * or at today before any pick.
     */
    public final Calendar calendar = Calendar.getInstance();
    /**
     * Writes the picked day into calendar before the age test, so even a rejected date becomes the
     * picker's starting date next time. Age is a difference of years only: any date in the year
     * eighteen years back passes, whatever its month and day, while a date in the following year
     * gives 17 and only shows the toast, leaving the day, month and year fields unchanged.
     */
    public final DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, monthOfYear);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            Calendar cal = new GregorianCalendar();
            int userAge = cal.get(Calendar.YEAR) - year;
            if (userAge >= 18) {
                updateLabel();
            } else {
                CommonUtility.displayToast(CreateProfileActivity.this, "Customer must be 18 years of age");
            }
        }
    };
    /**
     * Null until validateStore succeeds. The user, details and location list it returns are the
     * object sendForApproval fills in and submits, so page 2 refuses to advance while it is null.
     */
    public UserVO userVo;
    /**
     * mCurrentPicUri is the raw camera file and mCroppedPicUri the cropped copy; after a crop both
     * point to the cropped file. validatePage1 and sendForApproval read the cropped one, and
     * onDestroy deletes the files behind both.
     */
    private Uri mCurrentPicUri, mCroppedPicUri;
    private ImageCaptureHandler attendenceImageCapture;
    public Bitmap profileBitmap;
    public String roleType;
    /**
     * Built in sendForApproval with the PNG bytes under the key "file" and returned by the
     * multipart request's getDataParts in postProfileImage, so it must be set before
     * requestRegistration runs.
     */
    public HashMap multipartFiles;

    @Override
    public final void onSuccess2(int newIntent) {
        // No action needed.
    }

    @Override
    public void onPermissionsGranted(int requestCode) {
        // Reached after the request made in requestPermissionsMethod is granted. The request code
        // is not checked, so any granted request refreshes the GPS coordinates.
        getLocation();
    }

    /**
     * <p>Call the {@code onActivityResult} method.</p>
     *
     * @param requestCode Request Code.
     * @param resultCode  Result Code.
     * @param data        Intent.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        try {
            // Each branch runs only for RESULT_OK; any other result marks this activity as
            // cancelled for its caller. Every exception, including one from decoding the cropped
            // bitmap, ends in the empty catch at the bottom.
            if (resultCode == RESULT_OK) {
                if (requestCode == ImageCaptureHandler.REQUEST_CAPTURE_PHOTO) {
                    // After the camera returns, the named capture file and a crop target file are
                    // looked up from the handler and a crop of one into the other is started; the
                    // crop's result comes back through this same method.
                    mCurrentPicUri = attendenceImageCapture.getCapturedImage("create_Profile");
                    if (mCurrentPicUri != null) {
                        try {
                            mCroppedPicUri = attendenceImageCapture.getCropedCapturedImage("crop_Profile");
                            attendenceImageCapture.performCrop(mCurrentPicUri, mCroppedPicUri);
                        } catch (Exception e) {
                            CommonUtility.displayToast(this, getString(R.string.promoter_msg_couldnt_tk_pic_try_again));
                        }
                    }
                }
                // A crop result, under the crop library's code or 2, shows the cropped file and
                // makes it the current picture. profileBitmap is decoded here and decoded again
                // from the same URI in sendForApproval.
                if (requestCode == 2 || requestCode == Crop.REQUEST_CROP) {
                    profileImageView.setImageURI(mCroppedPicUri);
                    mCurrentPicUri = mCroppedPicUri;
                    HashMap fileMap = new HashMap();
                    profileBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), mCroppedPicUri);
                    String imageBase64 = CommonUtility.encodeTobase64(profileBitmap);
                    fileMap.put("file", imageBase64);
                }
            } else {
                // A cancelled camera or crop leaves the previous picture and URIs untouched.
                setResult(RESULT_CANCELED);
            }
        } catch (Exception e) {
            //Do nothing
        }
    }

    /**
     * <p>Called to do initial creation of an activity.</p>
     *
     * @param savedInstanceState If the activity is being re-initialized after previously being shut down then this
     *                           Bundle contains the data it most recently supplied in onSaveInstanceState(Bundle).
     *                           Note: Otherwise it is null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.logD(TAG, "Activity created ");
        try {
            setContentView(R.layout.promoter_activity_create_profile);
            try {
                // Registering on the bus lets the @Subscribe methods below receive events until
                // onDestroy unregisters. The capture handler is created once and reused by retake,
                // onActivityResult and onDestroy.
                BusProvider.getInstance().register(this);
                if (attendenceImageCapture == null) {
                    attendenceImageCapture = new ImageCaptureHandler(this);
                }
            } catch (Exception e) {
                //Do nothing
            }
            // The bundle must be read before findLob and findViewByIdPage0, which read roleId and
            // prefilledMobileNumber. Without the extra, roleType stays null and Next only runs
            // validatePage0.
            Bundle bundle = getIntent().getBundleExtra("bundle");
            int bundleType;
            if (bundle != null) {
                bundleType = bundle.getInt("bundle_type");
                prefilledMobileNumber = bundle.getString("mobile_number");
                bundleLapuNumber = bundle.getString("lapuNumber");
                roleId = bundle.getString("role_id");
                promoterType = bundle.getString("promoter_type");
                organizationType = bundle.getString("org_type");
            }

            TextView title = findViewById(R.id.tv_title);
            title.setText(R.string.promoter_ttl_create_profile);
            //Finding lob defining roles
            findLob(savedInstanceState);
            // All lookups must finish before the user can type, because the shared text watcher
            // attached in findViewByIdPage2 reads lapuNumberField, otpField, verifyOtpLayout and
            // sendOtpButton when text changes.
            findViewByIdPage1();
            findViewByIdPage2();
            findViewByIdPage0();
            findViewsByIdForInsurance();
            findViewsByIdForNominee();
        } catch (Exception e) {
            //Do nothing
        }
    }

    /**
     * Hides the map frame, its cancel label and the view-map button, then maps roleId to roleType,
     * ignoring case: "8" gives PROMOTER, shows the button and creates the map fragment; "9" gives
     * AES with no map; any other id, or null, leaves roleType null. The click listeners are
     * attached in every case, though the button stays hidden outside the promoter flow.
     */
    private void findLob(Bundle savedInstanceState) {
        Button viewMap = findViewById(R.id.btn_view_map);
        frameMap = findViewById(R.id.map_page_create_Profile);
        TextView cancel = findViewById(R.id.cancel);
        frameMap.setVisibility(View.GONE);
        cancel.setVisibility(View.GONE);
        frameMap.setVisibility(View.GONE);
        viewMap.setVisibility(View.GONE);
        if (roleId != null && roleId.equalsIgnoreCase("8")) {
            roleType = "PROMOTER";
            viewMap.setVisibility(View.VISIBLE);
            mapElements(savedInstanceState);
        } else if (roleId != null && roleId.equalsIgnoreCase("9")) {
            roleType = "AES";
        }
        viewMap.setOnClickListener(v -> showMapView(cancel, v));
        cancel.setOnClickListener(v -> hideMapView(cancel, v));
    }

    /**
     * <p>Method called on initialize and finding page 1 views.</p>
     */
    private void findViewByIdPage1() {
        LogUtils.logD(TAG, "findViewById --- Initialize member vars so we can manipulate it later");
        // Tapping the date-of-birth row or any of its three fields opens the same date picker
        // through onClick.
        LinearLayout dob = findViewById(R.id.ll_dob_parent);
        dob.setOnClickListener(this);
        mRlContainer = findViewById(R.id.parent_container);
        RelativeLayout mRlOne = findViewById(R.id.page_1);
        RelativeLayout mRlThree = findViewById(R.id.page_3);
        pageFlipper = findViewById(R.id.view_flipper);
        profileImageView = findViewById(R.id.img_v_profile_pic);
        verifyOtpLayout = findViewById(R.id.verify_layout);
        sendOtpButton = findViewById(R.id.btn_send_otp);
        sendOtpButton.setOnClickListener(this);
        Button mBtnResendOtp = findViewById(R.id.btn_resend_otp);
        mBtnResendOtp.setOnClickListener(this);
        Button mBtnVerifyOtp = findViewById(R.id.btn_verify_otp);
        mBtnVerifyOtp.setOnClickListener(this);
        nextButton = findViewById(R.id.btn_next);
        nextButton.setOnClickListener(this);
        firstNameField = findViewById(R.id.et_first_name);
        lastNameField = findViewById(R.id.et_last_name);
        contactNumberField = findViewById(R.id.et_contactno);
        dayField = findViewById(R.id.et_dd);
        dayField.setOnClickListener(this);
        monthField = findViewById(R.id.et_mm);
        monthField.setOnClickListener(this);
        yearField = findViewById(R.id.et_yyyy);
        yearField.setOnClickListener(this);
        genderGroup = findViewById(R.id.radioGender);
        bottomBarLayout = findViewById(R.id.ll_bottom_bar);
        separatorView = findViewById(R.id.view_saperator);
        aesTmLayout = findViewById(R.id.rl_aes_tm);
        // Tapping the photo starts the camera through retake, so the photo can be taken or
        // replaced any number of times before page 1 is validated.
        profileImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retake();
            }
        });
    }

    /**
     * <p>Method called on initialize and finding page 2 views.</p>
     */
    private void findViewByIdPage2() {
        lapuNumberLabel = findViewById(R.id.tv_lapu_number);
        lapuNumberField = findViewById(R.id.et_lapu_number);
        // The preset text is written before the watcher is attached, so filling it does not start
        // a store lookup.
        CommonUtility.setHardCodedText(lapuNumberField, getResources().getString(R.string.promoter_lapu_number_contact));
        // The same watcher is attached to otpField in findViewByIdPage0; afterTextChanged tells
        // the two fields apart.
        lapuNumberField.addTextChangedListener(mTextWatcher);
        outletAddressLabel = findViewById(R.id.tv_outlet_address);
        outletAddressField = findViewById(R.id.et_outlet_address);
        TextView tmName = findViewById(R.id.tv_label_tm);
        tmNameView = findViewById(R.id.tv_tm_name);
        tmContactView = findViewById(R.id.tv_tm_contact);
        TextView cabName = findViewById(R.id.tv_label_circle_spoc);
        circleSpocNameView = findViewById(R.id.tv_circle_spoc_name);
        circleSpocContactView = findViewById(R.id.tv_circle_spoc_contact);
    }

    /**
     * <p>Method called on initialize and finding page 0 views.</p>
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void findViewByIdPage0() {
        mobileNumberField = findViewById(R.id.et_mobile_number);
        // A number passed in by the launcher is shown with the selected checkbox icon; otherwise
        // the field gets the unselected icon.
        if (CommonUtility.checkForNull(prefilledMobileNumber)) {
            mobileNumberField.setText(prefilledMobileNumber);
            Drawable drawabler = getResources().getDrawable(R.drawable.promoter_checkbox_selected);
            mobileNumberField.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawabler, null);
        } else {
            Drawable drawabler = getResources().getDrawable(R.drawable.promoter_checkbox_unselected);
            mobileNumberField.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawabler, null);
        }
        otpSentView = findViewById(R.id.tv_otp_sent);
        enterOtpLabel = findViewById(R.id.tv_enter_otp);
        otpField = findViewById(R.id.et_otp);
        // The OTP field starts with the unselected icon; successful verification swaps in the
        // selected one and disables the field.
        Drawable otpTick = getResources().getDrawable(R.drawable.promoter_checkbox_unselected);
        otpField.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, otpTick, null);
        otpField.addTextChangedListener(mTextWatcher);
        newPasswordField = findViewById(R.id.et_new_pass);
        confirmPasswordField = findViewById(R.id.et_cnf_pass);

        // Applying actionCallback to the OTP field and both password fields stops the text
        // selection menu from opening on them.
        confirmPasswordField.setCustomSelectionActionModeCallback(actionCallback);
        newPasswordField.setCustomSelectionActionModeCallback(actionCallback);
        otpField.setCustomSelectionActionModeCallback(actionCallback);
    }

    /**
     * <p>Suppresses the text selection action mode on the OTP and password fields.</p>
     */
    private ActionMode.Callback actionCallback = new ActionMode.Callback() {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            // Returning false here aborts the action mode, so no copy or paste menu appears.
            return false;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {

        }
    };

    /**
     * <p>Method called on initialize and finding insurance page views.</p>
     */
    private void findViewsByIdForInsurance() {
        alternateContactField = findViewById(R.id.et_alternt_contact);
        emailField = findViewById(R.id.et_email_id);
        communicationAddressField = findViewById(R.id.et_comm_address);
        pinCodeField = findViewById(R.id.et_pin_code);
        stateField = findViewById(R.id.et_state);
    }

    /**
     * <p>Method called on initialize and finding nominee page views.</p>
     */
    private void findViewsByIdForNominee() {
        nomineeNameField = findViewById(R.id.et_nominee_name);
        nomineeRelationSpinner = findViewById(R.id.spinner_nominee_relation);
        // The spinner must be assigned before binding; its selection listener shows or hides
        // otherRelationLabel and otherRelationField, looked up on the next lines.
        bindSpinnerNomineeRelation();
        otherRelationLabel = findViewById(R.id.tv_other_relation);
        otherRelationField = findViewById(R.id.et_other_relation);
        nomineeContactField = findViewById(R.id.et_nominee_contact);
    }

    /**
     * <p>Method called on initialize and finding location.</p>
     */
    private void getLocation() {
        // A fresh tracker is made on every call. When it reports no location the settings prompt
        // is shown and the coordinates keep their earlier values, which start at 0 and then block
        // sendForApproval.
        locationTracker = new GPSTracker(this);
        if (locationTracker.canGetLocation()) {
            mLatitude = locationTracker.getLatitude();
            mLongitude = locationTracker.getLongitude();
        } else {
            locationTracker.showSettingsAlert();
        }
    }

    /**
     * <p>Dispatch onMapReady() to its installed GoogleMap object.</p>
     *
     * @param googleMap GoogleMap object.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Stores the map, enables the toolbar and indoor maps and stops zooming out past level 5.
        // The my-location layer is turned on only when fine location is already granted on Android
        // 6.0 and later; below that version permissions are granted at install, so it is turned on
        // unconditionally.
        mGoogleMap = googleMap;
        mGoogleMap.getUiSettings().setMapToolbarEnabled(true);
        mGoogleMap.setIndoorEnabled(true);
        mGoogleMap.setMinZoomPreference(5f);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                mGoogleMap.setMyLocationEnabled(true);
                mGoogleMap.setIndoorEnabled(true);
            }
        } else {
            mGoogleMap.setMyLocationEnabled(true);
            mGoogleMap.setIndoorEnabled(true);
        }
    }

    /**
     * <p>Shows the map frame and its cancel button.</p>
     *
     * @param cancel Cancel View.
     * @param view   Clicked view.
     */
    private void showMapView(TextView cancel, View view) {
        // Shows the map container together with the cancel label that hides it again; the map
        // itself was attached in mapElements.
        if (frameMap != null)
            frameMap.setVisibility(View.VISIBLE);
        cancel.setVisibility(View.VISIBLE);
    }

    /**
     * <p>Hides the map frame and its cancel button.</p>
     *
     * @param cancel Cancel View.
     * @param view   Clicked view.
     */
    private void hideMapView(TextView cancel, View view) {
        // Reverses showMapView; the map fragment stays attached and only its container is hidden.
        if (frameMap != null)
            frameMap.setVisibility(View.GONE);
        cancel.setVisibility(View.GONE);
    }

    /**
     * <p>Manipulate the create profile Map once available. This callback method triggered when the map is ready
     * to be used. This is where ready map to show location captured in Map or to get current location</p>
     *
     * @param savedInstanceState Bundle Object.
     */
    private void mapElements(Bundle savedInstanceState) {
        // Places a new map fragment in the map container and asks for the map asynchronously,
        // which onMapReady receives. Runs only for the PROMOTER role.
        FragmentManager fm = getSupportFragmentManager();
        mapFragment = SupportMapFragment.newInstance();
        fm.beginTransaction()
                .replace(R.id.map_page_create_Profile, mapFragment, "detail_custom_google_map").commit();
        mapFragment.getMapAsync(this);
    }

    /**
     * Called when the smartPromoter captures a profile image.
     */
    public void retake() {
        // The flag is set before the camera opens so that onSaveInstanceState records it if the
        // activity is destroyed while the camera is in front; onRestoreInstanceState then returns
        // to the profile page.
        captureimage = true;
        attendenceImageCapture.dispatchTakePictureIntent("create_Profile");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from the bus, then deletes the temporary capture and crop files. When no
        // picture was taken in this instance the file names are looked up from the handler. Any
        // exception, such as a null URI, is swallowed so teardown does not fail.
        try {
            BusProvider.getInstance().unregister(this);
            if (mCurrentPicUri == null) {
                mCurrentPicUri = attendenceImageCapture.getCapturedImage("create_Profile");
            }
            if (mCroppedPicUri == null) {
                mCroppedPicUri = attendenceImageCapture.getCropedCapturedImage("crop_Profile");
            }
            String imagePath = mCurrentPicUri.getPath();
            if (CommonUtility.checkForNull(imagePath)) {
                CameraUtilities.deleteImage(imagePath);
            }
            imagePath = mCroppedPicUri.getPath();
            if (CommonUtility.checkForNull(imagePath)) {
                CameraUtilities.deleteImage(imagePath);
            }
        } catch (Exception e) {
            //Do nothing
        }
    }

    /**
     * <p>Initialize the TextWatcher interfaces.</p>
     */
    private final TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            //nothingToDo
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            //nothingToDO
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (ConnectionManager.getSingletonInstance().isConnectingToInternet(CreateProfileActivity.this)) {
                // A LAPU number starts a store lookup only once it is exactly 10 characters and
                // passes isValidPhoneNumber; 9 or 11 characters do nothing.
                if (s.length() == 10 && lapuNumberField.getText().hashCode() == s.hashCode() && CommonUtility.isValidPhoneNumber(s.toString())) {
                    afterTextChangedForLapuNumber(s.toString());
                }
                // Any edit of the OTP field, even deleting characters, shows the verify buttons
                // and hides the send button.
                if (otpField.getText().hashCode() == s.hashCode()) {
                    verifyOtpLayout.setVisibility(View.VISIBLE);
                    sendOtpButton.setVisibility(View.GONE);
                }
            }
        }
    };

    /**
     * <p>Called by a AdapterView when a smartPromoter has selected and item from drop-down.</p>
     *
     * @param parent   Parent.
     * @param view     View.
     * @param position Position.
     * @param id       Id.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        //no work to do
    }

    /**
     * <p>Called when the selection is cleared.</p>
     *
     * @param arg0 AdapterView.
     */
    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
        LogUtils.logD(TAG, "onNothingSelected()");
    }

    /**
     * <p>Called when a view has been clicked.</p>
     *
     * @param v View.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Send OTP first enables the OTP field and clears the mobile field's error; Resend calls
        // the same send without that.
        if (id == R.id.btn_send_otp) {
            otpField.setEnabled(true);
            mobileNumberField.setError(null);
            sendOTp();
        } else if (id == R.id.btn_resend_otp) {
            sendOTp();
        } else if (id == R.id.btn_verify_otp) {
            // Verification is only sent for exactly 6 characters; any other length does nothing
            // and shows no message.
            if (otpField.getText().length() == 6) {
                afterTextChangedForVerifyOtp(otpField.getText().toString());
            }
        } else if (id == R.id.btn_next) {
            // Next does nothing offline. Without a roleType it only runs validatePage0 for its
            // error marks and never changes page. With a role it first insists on otpVerified,
            // then hands off to that role's page logic.
            if (ConnectionManager.getSingletonInstance().isConnectingToInternet(this)) {
                if (!TextUtils.isEmpty(roleType)) {
                    if (!otpVerified) {
                        CustomAlertDialog.show(this, "Oops", "Please do OTP verification", 1);
                        return;
                    }
                    if (roleType.equalsIgnoreCase("PROMOTER")) {
                        showNextToSmartPromoter();
                    } else if (roleType.equalsIgnoreCase("AES")) {
                        showNextToFSE();
                    }
                    // The permission request follows every handled Next press, even when the page
                    // logic returned early on a validation error; when granted,
                    // onPermissionsGranted re-reads the GPS position that sendForApproval needs.
                    requestPermissionsMethod();
                } else {
                    validatePage0();
                }
            }
        } else if (id == R.id.et_yyyy) {
            showDatePicker(v);  // year
        } else if (id == R.id.et_dd) {
            showDatePicker(v);  // day
        } else if (id == R.id.et_mm) {
            showDatePicker(v);  // month
        } else if (id == R.id.ll_dob_parent) {
            showDatePicker(v);
        }

    }

    /**
     * Asks the base class for the listed permissions, with the rationale string and request code
     * 200.
     */
    private void requestPermissionsMethod() {

        String[] permissions = {Manifest.permission.READ_CONTACTS, Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.RECEIVE_BOOT_COMPLETED};
        super.requestAppPermissions(permissions, R.string.promoter_runtime_permissions_txt, 200);
    }

    /**
     * Sends only when online and the mobile field holds exactly 10 characters that pass
     * isValidPhoneNumber; otherwise the press is silently ignored.
     */
    private void sendOTp() {
        if (ConnectionManager.getSingletonInstance().isConnectingToInternet(this)) {
            if (mobileNumberField.getText().length() == 10 && CommonUtility.isValidPhoneNumber(mobileNumberField.getText().toString())) {
                afterTextChangedForOTP(mobileNumberField.getText().toString());
            }
        }
    }

    /**
     * <p>sendNextToFSE for FSE to validate store</p>
     */
    private void showNextToFSE() {
        // currentIndex is read once, so every check below compares against the page shown when
        // Next was pressed. The validatePage methods return true on error, while
        // validateInsurancePage and validateNomineePage return true when valid.
        int totalViews = pageFlipper.getChildCount();
        int currentIndex = pageFlipper.getDisplayedChild();
        if (currentIndex == 0) {
            // On page 0 this path does not flip pages itself: it copies the mobile number into the
            // locked contact field and starts a store lookup with an empty LAPU number, and
            // fillViewsOnPage2 advances the flipper when that lookup succeeds.
            if (validatePage0()) {
                return;
            } else {
                CommonUtility.setText(contactNumberField, mobileNumberField.getText().toString());
                contactNumberField.setEnabled(false);
                afterTextChangedForLapuNumber("");
            }
        }
        if (currentIndex == 1) {
            if (validatePage1()) {
                return;
            }
            // From page 1 the flipper jumps straight to the account page, the bottom bar is pinned
            // to the bottom and the button is relabelled; the submit branch for that page runs on
            // a later press, as currentIndex still holds the old index.
            pageFlipper.setDisplayedChild(pageFlipper.indexOfChild(findViewById(R.id.child_aes_view_account)));
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.setMargins(10, 0, 10, 0);
            bottomBarLayout.setLayoutParams(params);
            updateButtonStatus();
        }
        // On the account page Next submits at once; the insurance page validates and slides on;
        // the nominee page validates and submits.
        if (currentIndex == pageFlipper.indexOfChild(findViewById(R.id.child_aes_view_account))) {
            sendForApproval();
        } else if (currentIndex == pageFlipper.indexOfChild(findViewById(R.id.child_insurance))) {
            if (!validateInsurancePage()) {
                return;
            }
            pageFlipper.showNext();
            updateButtonStatus();
        }
        if (currentIndex == pageFlipper.indexOfChild(findViewById(R.id.child_nominee))) {
            if (!validateNomineePage()) {
                return;
            }
            sendForApproval();
        }
    }

    /**
     * Each check re-reads getDisplayedChild, but nothing inside them changes the page, so one
     * page's checks run per press. After a page passes, the final block slides to the next child,
     * except that child 2 jumps to child 4 and child 5 submits instead. Trace: on page 0 a valid
     * form copies the mobile number to the locked contact field, the later checks do not match,
     * and the flipper slides to page 1.
     */
    private void showNextToSmartPromoter() {
        int totalViews = pageFlipper.getChildCount();
        int currentIndex = pageFlipper.getDisplayedChild();
        if (pageFlipper.getDisplayedChild() == 0) {
            if (validatePage0()) {
                return;
            } else {
                CommonUtility.setText(contactNumberField, mobileNumberField.getText().toString());
                contactNumberField.setEnabled(false);
            }
        }
        if (pageFlipper.getDisplayedChild() == 1) {
            if (validatePage1()) {
                return;
            }
            // pin the bottom bar to the bottom of its parent
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.setMargins(10, 0, 10, 0);
            bottomBarLayout.setLayoutParams(params);
            try {
                if (!TextUtils.isEmpty(roleType)) {
                    if (roleType.equalsIgnoreCase("PROMOTER")) {
                        // The AES branch hides the LAPU and outlet inputs, so validatePage2 skips
                        // them, and starts a store lookup with an empty LAPU number instead.
                        lapuNumberField.setVisibility(View.VISIBLE);
                        lapuNumberLabel.setVisibility(View.VISIBLE);
                        outletAddressField.setVisibility(View.VISIBLE);
                        outletAddressLabel.setVisibility(View.VISIBLE);
                    } else if (roleType.equalsIgnoreCase("AES")) {
                        lapuNumberField.setVisibility(View.GONE);
                        lapuNumberLabel.setVisibility(View.GONE);
                        outletAddressField.setVisibility(View.GONE);
                        outletAddressLabel.setVisibility(View.GONE);
                        afterTextChangedForLapuNumber("");
                    }
                }
                nextButton.setText(getResources().getString(R.string.promoter_proceed_to_insurance));
                // A LAPU number from the launch bundle is filled in and locked; setText fires the
                // shared watcher, so a valid 10-digit number starts the store lookup that userVo
                // depends on. Otherwise the field stays editable and the lookup runs as the user
                // types.
                if (CommonUtility.checkForNull(bundleLapuNumber)) {
                    isLapuAutoField = "true";
                    lapuNumberField.setEnabled(false);
                    lapuNumberField.setText(bundleLapuNumber);
                } else {
                    isLapuAutoField = "false";
                    lapuNumberField.setEnabled(true);
                }
            } catch (Exception e) {
                // Any failure while preparing the LAPU page shows a generic error and keeps the
                // user on page 1.
                CommonUtility.createAlert(this, getResources().getString(R.string.promoter_error), getResources().getString(R.string.promoter_error_something_went_wrong), false, " ");
                return;
            }
        }
        if (pageFlipper.getDisplayedChild() == 2) {
            if (validatePage2()) {
                return;
            }
            nextButton.setText(getResources().getString(R.string.promoter_proceed_to_nominee));

            // Page 2 cannot be left until a store lookup has filled userVo; a LAPU number that
            // passed the format check but whose lookup has not succeeded stops here.
            if (userVo == null) {
                CommonUtility.createAlert(this, getString(R.string.promoter_error), getString(R.string.promoter_error_invalid_lapu_number), false, " ");
                return;
            }
        }
        // On the insurance page, child 4, the form must be valid; the button then gets its final
        // label and the flipper slides to child 5.
        if (pageFlipper.getDisplayedChild() == 4) {
            if (!validateInsurancePage()) {
                return;
            }
            updateButtonStatus();
        }
        // Child 5, the nominee page, submits instead of sliding; on any other page the slide is
        // skipped only on the last child.
        if (pageFlipper.getDisplayedChild() == 5) {
            if (!validateNomineePage()) {
                return;
            }
            sendForApproval();
        } else {
            if (currentIndex == totalViews - 1) {
                //nothingToDo
            } else {
                pageFlipper.setInAnimation(this, R.anim.promoter_push_left_in);
                pageFlipper.setOutAnimation(this, R.anim.promoter_push_left_out);
                // Child 3 is skipped on this path: from child 2 the flipper goes directly to child
                // 4.
                if (pageFlipper.getDisplayedChild() == 2) {
                    pageFlipper.setDisplayedChild(4);
                } else {
                    pageFlipper.showNext();
                }
            }
        }
    }

    /**
     * Reads the promoter type stored in preferences, not the promoterType field from the launch
     * bundle. "DOST", in any case, gives the submit label; anything else, including null, gives
     * the send-for-approval label.
     */
    private void updateButtonStatus() {
        if (PreferenceManager.getPromoterType(this) != null && PreferenceManager.getPromoterType(this).equalsIgnoreCase("DOST")) {
            nextButton.setText(getResources().getString(R.string.promoter_btn_label_submit));
        } else {
            nextButton.setText(getResources().getString(R.string.promoter_send_for_approval));
        }
    }

    /**
     * Returns true when valid. Every field is read into its member field even after an error,
     * because sendForApproval later copies those members into the insurance details; only the
     * first failing field gets an error mark. Example: pin code "12345" has 5 characters and is
     * rejected, while a 2-letter state such as "AB" passes.
     */
    private boolean validateInsurancePage() {
        boolean isValid = true;
        alternateContactNumber = alternateContactField.getText().toString();
        if (!CommonUtility.isValidPhoneNumber(alternateContactNumber)) {
            alternateContactField.setError(getString(R.string.promoter_error_invalid_phone_number));
            isValid = false;
        }

        emailId = emailField.getText().toString();
        if (!CommonUtility.isEmailValid(emailId) && isValid) {
            emailField.setError(getString(R.string.promoter_error_invalid_email));
            isValid = false;
        }

        communicationAddress = communicationAddressField.getText().toString();
        if (TextUtils.isEmpty(communicationAddress) && isValid) {
            communicationAddressField.setError(getString(R.string.promoter_error_address));
            isValid = false;
        }

        pinCode = pinCodeField.getText().toString();
        if ((TextUtils.isEmpty(pinCode) || pinCode.length() < 6) && isValid) {
            pinCodeField.setError(getString(R.string.promoter_error_invalid_pin_code));
            isValid = false;
        }

        state = stateField.getText().toString();
        if ((TextUtils.isEmpty(state) || state.length() < 2) && isValid) {
            stateField.setError(getString(R.string.promoter_error_invalid_state));
            isValid = false;
        }
        return isValid;
    }

    /**
     * Returns true when valid, storing each value into the member field sendForApproval reads. The
     * free-text relation is checked only while its field is visible, that is when the spinner
     * shows the other option, and needs at least 5 characters: "Aunt", with 4, is rejected.
     */
    private boolean validateNomineePage() {
        boolean isValid = true;
        nomineeName = nomineeNameField.getText().toString();
        if (TextUtils.isEmpty(nomineeName)) {
            nomineeNameField.setError("Please enter name");
            isValid = false;
        }
        if (otherRelationField.getVisibility() == View.VISIBLE && isValid) {
            otherRelation = otherRelationField.getText().toString();
            if (TextUtils.isEmpty(otherRelation) || otherRelation.length() < 5) {
                otherRelationField.setError(getString(R.string.promoter_error_min_5_char));
                isValid = false;
            }
        }
        nomineePhoneNumber = nomineeContactField.getText().toString();
        if (!CommonUtility.isValidPhoneNumber(nomineePhoneNumber) && isValid) {
            nomineeContactField.setError(getString(R.string.promoter_error_invalid_phone_number));
            isValid = false;
        }
        return isValid;
    }

    /**
     * Returns true on error. Building the File dereferences mCroppedPicUri, so with no crop yet
     * the NullPointerException lands in the catch and shows the picture alert. Name, date and
     * gender checks run only while no earlier error was found, and an empty date part opens the
     * picker instead of marking the field. The contact check always runs, so it can add its mark
     * after an earlier error.
     */
    private boolean validatePage1() {
        boolean isError = false;
        try {
            File file = new File(mCroppedPicUri.getPath());
            if (profileImageView.getDrawable() == null) {
                CommonUtility.createAlert(this, "Error", "Please click a picture", false, " ");
                isError = true;
            }
        } catch (NullPointerException ne) {
            CommonUtility.createAlert(this, "Error", "Please click a picture", false, " ");
            isError = true;
        }
        String firstName = firstNameField.getText().toString();
        if (!isError && TextUtils.isEmpty(firstName)) {
            firstNameField.setError(getString(R.string.promoter_error_mandatory_first_name));
            isError = true;
        }
        String lastName = lastNameField.getText().toString();
        if (!isError && TextUtils.isEmpty(lastName)) {
            lastNameField.setError(getString(R.string.promoter_error_mandatory_last_name));
            isError = true;
        }
        String date = dayField.getText().toString();
        if (!isError && TextUtils.isEmpty(date)) {
            showDatePicker(dayField);
            isError = true;
        }
        String month = monthField.getText().toString();
        if (!isError && TextUtils.isEmpty(month)) {
            showDatePicker(monthField);
            isError = true;
        }
        String year = yearField.getText().toString();
        if (!isError && TextUtils.isEmpty(year)) {
            showDatePicker(yearField);
            isError = true;
        }
        // With no gender chosen the group returns -1, findViewById gives null, and the gender
        // alert is shown.
        RadioButton mSelectedGender = findViewById(genderGroup.getCheckedRadioButtonId());
        if (!isError && (mSelectedGender == null || TextUtils.isEmpty(mSelectedGender.getText().toString()))) {
            CommonUtility.createAlert(this, getString(R.string.promoter_error), getString(R.string.promoter_error_select_gender), false, " ");
            isError = true;
        }
        String strContact = contactNumberField.getText().toString();
        // Example: a 9-digit contact such as "987654321" fails the length rule. In the normal flow
        // this field was already filled and locked from the verified mobile number.
        if (TextUtils.isEmpty(strContact)) {
            contactNumberField.setError(getString(R.string.promoter_error_invalid_phone_number));
            isError = true;
        } else if (strContact.length() < 10) {
            contactNumberField.setError("Minimum length required is " + 10);
            isError = true;
        }
        return isError;
    }

    /**
     * Returns true on error. When the LAPU field is hidden, as on the AES path, nothing is checked
     * and false is returned.
     */
    private boolean validatePage2() {
        boolean isCorrect = false;
        if (lapuNumberField.getVisibility() == View.VISIBLE) {
            String lapuNumber = lapuNumberField.getText().toString();
            if (TextUtils.isEmpty(lapuNumber) || !CommonUtility.isValidPhoneNumber(lapuNumber)) {
                isCorrect = true;
            }

            if (isCorrect) {
                lapuNumberField.setError(getString(R.string.promoter_error_invalid_lapu_number));
            }
        }
        return isCorrect;
    }

    /**
     * Returns true on error and marks only the first failing field, in this order: empty mobile
     * number, OTP not yet verified, OTP text, missing passwords, password rule, and mismatch
     * between the two passwords. Because an unverified OTP already fails, a passing result implies
     * otpVerified is true.
     */
    private boolean validatePage0() {
        boolean isCorrect = false;
        String mobileNumber = mobileNumberField.getText().toString();
        if (TextUtils.isEmpty(mobileNumber)) {
            mobileNumberField.setError(getResources().getString(R.string.promoter_error_mandatory_field));
            isCorrect = true;
        }
        if (!isCorrect && !otpVerified) {
            otpField.setError(getResources().getString(R.string.promoter_invalid_otp));
            isCorrect = true;
        }
        String otpNumber = otpField.getText().toString();
        if (!isCorrect && (!CommonUtility.checkForNull(otpNumber) && otpField.getText().toString().length() != 6)) {
            otpField.setError(getResources().getString(R.string.promoter_error_mandatory_field));
            isCorrect = true;
        }
        String password = newPasswordField.getText().toString();
        if (!isCorrect && (!CommonUtility.checkForNull(password))) {
            newPasswordField.setError(getResources().getString(R.string.promoter_error_mandatory_field));
            isCorrect = true;
        }
        String cfmPassword = confirmPasswordField.getText().toString();
        if (!isCorrect && (!CommonUtility.checkForNull(cfmPassword))) {
            confirmPasswordField.setError(getResources().getString(R.string.promoter_error_mandatory_field));
            isCorrect = true;
        }
        if (!isCorrect && !CommonUtility.isValidPassword(newPasswordField.getText().toString())) {
            newPasswordField.setError("Please enter password having total 8 character including character,number and special character");
            isCorrect = true;
        }
        if (!isCorrect && !newPasswordField.getText().toString().equals(confirmPasswordField.getText().toString())) {
            CommonUtility.createAlert(this, "Error", "Password do not match", false, " ");
            isCorrect = true;
        }
        return isCorrect;
    }

    /**
     * Single entry to the store lookup, used by the text watcher with a 10-digit number and by the
     * AES steps with an empty string.
     */
    private void afterTextChangedForLapuNumber(String data) {
        validateStore(data);
    }

    /**
     * <p>Called when the smartPromoter is cross checking its profile.</p>
     */
    private void sendForApproval() {
        // Needs a nonzero GPS fix, a userVo from validateStore carrying user details and at least
        // one location, and the form values from every earlier page. Gender, names and password
        // are checked again because they stay editable after their page passed; each failure marks
        // the field, hides the progress dots and returns. Any other exception, such as userVo
        // still being null or no gender chosen, reaches the outer catch, which only hides the
        // dots.
        try {
            if (mLatitude == 0 || mLongitude == 0) {
                // The toast includes the raw coordinates, so a missing fix shows up as 0.0.
                Toast.makeText(this, getString(R.string.promoter_cant_fetch_location) + " " + mLatitude + " & " + mLongitude, Toast.LENGTH_LONG).show();
                return;
            }
            // The progress dots stay up through both network calls; postProfileImage or an error
            // callback hides them.
            showDotsProgress(this);
            UserVO user = userVo;
            UserDetailVO userDetailVO = user.getUserDetail();
            userDetailVO.setPromoterType(promoterType);
            userDetailVO.setOrganizationType(organizationType);
            userDetailVO.setFcmId(PreferenceManager.getFcmId(getApplicationContext()));
            RadioButton mSelectedGender = findViewById(genderGroup.getCheckedRadioButtonId());
            String strSelectedGender = mSelectedGender.getText().toString();
            if (TextUtils.isEmpty(strSelectedGender)) {
                CommonUtility.createAlert(this, getString(R.string.promoter_error), getString(R.string.promoter_error_select_gender), false, " ");
                cancelDotsProgress();
                return;
            }
            userDetailVO.setGender(strSelectedGender);
            String strFirstName = firstNameField.getText().toString();
            if (TextUtils.isEmpty(strFirstName)) {
                firstNameField.setError(getString(R.string.promoter_error_invalid_first_name));
                cancelDotsProgress();
                return;
            }
            userDetailVO.setfName(strFirstName);
            String strLastName = lastNameField.getText().toString();
            if (TextUtils.isEmpty(strLastName)) {
                lastNameField.setError(getString(R.string.promoter_error_invalid_last_name));
                cancelDotsProgress();
                return;
            }
            userDetailVO.setlName(strLastName);
            // Coordinates are narrowed to float for the payload.
            userDetailVO.setLatitude((float) mLatitude);
            userDetailVO.setLongitude((float) mLongitude);
            LogUtils.logD(TAG, "mLat " + (float) mLatitude + " mLong " + (float) mLongitude);
            String strPassword = newPasswordField.getText().toString();
            if (TextUtils.isEmpty(strPassword)) {
                newPasswordField.setError(getString(R.string.promoter_error_invalid_password));
                cancelDotsProgress();
                return;
            } else if (!CommonUtility.isValidPassword(strPassword)) {
                newPasswordField.setError("Please enter password having total 8 character including character,number and special character");
                cancelDotsProgress();
                return;
            } else {
                userDetailVO.setPwd(strPassword);
            }



            userDetailVO.setMobileNum(contactNumberField.getText().toString());
            // Joins the three date fields with hyphens, giving the two-digit day, the English
            // month abbreviation and the four-digit year written by updateLabel.
            String strDOB = dayField.getText().toString() + "-" + monthField.getText().toString() + "-" + yearField.getText().toString();
            userDetailVO.setDob(strDOB);
            List<LocationVO> locationVO = user.getLocationVO();
            // Only the first location gets the LAPU number typed on page 2; the same list is then
            // set back on the user.
            LocationVO locVO = locationVO.get(0);
            locVO.setLapuNumber(lapuNumberField.getText().toString());
            user.setLocationVO(locationVO);
            InsuranceDetailVO insuranceDetailVO = new InsuranceDetailVO();
            insuranceDetailVO.setAlternateContactNumber(alternateContactNumber);
            insuranceDetailVO.setEmailId(emailId);
            insuranceDetailVO.setCommunicationAddress(communicationAddress);
            insuranceDetailVO.setPinCode(pinCode);
            insuranceDetailVO.setState(state);
            insuranceDetailVO.setNomineeName(nomineeName);
            // The relation comes from the spinner, plus the free-text value when the other option
            // is chosen. If reading the selection throws, AES users continue without a relation
            // while other users are stopped with an alert.
            try {
                if (nomineeRelationSpinner.getSelectedItem().toString().equalsIgnoreCase(getResources().getString(R.string.promoter_other))) {
                    insuranceDetailVO.setOtherRelation(otherRelation);
                }
                insuranceDetailVO.setNomineeRelation(nomineeRelationSpinner.getSelectedItem().toString());
            } catch (Exception e) {
                if (!roleType.equalsIgnoreCase("AES")) {
                    CommonUtility.createAlert(this, "Error", "Please Select Nominee Relation", false, " ");
                    cancelDotsProgress();
                    return;
                }
            }
            insuranceDetailVO.setNomineePhoneNumber(nomineePhoneNumber);
            user.setInsuranceDetailVO(insuranceDetailVO);
            user.setUserDetail(userDetailVO);
            // These lines only build strings for the debug log; the request itself is addressed by
            // the method name passed to GatewayConstants in requestRegistration.
            String methodName = URLEncoder.encode("registerUser", "UTF-8");
            String BASE_URL = "https://gateway.example:9443/promoterapp/promoterAppRestServices/";
            String strSize = "https://gateway.example:9443/promoterapp/promoterAppRestServices/".concat(methodName).trim();
            LogUtils.logD(TAG, BASE_URL + "  size is " + BASE_URL.length() + " And size with method name for " + strSize + " is " + strSize.length());
            profileBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), mCroppedPicUri);
            // The bitmap is re-read from the cropped URI and compressed as PNG.
            // Those bytes become the "file" part that postProfileImage uploads.
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            profileBitmap.compress(Bitmap.CompressFormat.PNG, 80, stream);
            String responseBase64 = (CommonUtility.encodeTobase64(profileBitmap));
            Gson mGson = new Gson();
            String mJsonData = mGson.toJson(user);
            multipartFiles = new HashMap();
            // The part is keyed "file", named file_avatar.png and typed image/png;
            // postProfileImage sends it once registration returns a user id.
            multipartFiles.put("file", new DataPart("file_avatar.png", stream.toByteArray(), "image/png"));
            // Registration is the first of two chained calls; only its success starts the image
            // upload.
            requestRegistration(user);
        } catch (Exception e) {
            cancelDotsProgress();
        }

    }

    /**
     * <p>updateLabel for date</p>
     */
    private void updateLabel() {
        // Locale.US keeps the month abbreviation in English whatever the device locale, so
        // splitting the "dd MMM yyyy" text on spaces yields day, month and year in that order.
        String myFormat = "dd MMM yyyy";
        Locale locale = Locale.US;
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, locale);
        String[] formattedDate = sdf.format(calendar.getTime()).split(" ");
        dayField.setText(formattedDate[0]);
        monthField.setText(formattedDate[1]);
        yearField.setText(formattedDate[2]);
    }

    /**
     * <p>showDatePicker for date to set</p>
     *
     * @param v View.
     */
    public final void showDatePicker(View v) {
        // Opens at the date held in calendar. The latest selectable day is today minus 18 years,
        // so the picker itself blocks an underage date before the listener's year test runs.
        DatePickerDialog mDialog = new DatePickerDialog(v.getContext(), dateSetListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
        Calendar newCalendar = Calendar.getInstance();
        newCalendar.set(Calendar.YEAR, newCalendar.get(Calendar.YEAR) - 18);
        mDialog.getDatePicker().setMaxDate(newCalendar.getTime().getTime());
        mDialog.show();
    }

    /**
     * <p>Returns to the profile page after the camera was opened.</p>
     *
     * @param bundle Bundle Object.
     */
    @Override
    public final void onRestoreInstanceState(@NonNull Bundle bundle) {
        // Only a save made while the camera was open carries the flag. The flipper returns to the
        // profile page, the flag is cleared and otpVerified is restored, because otpVerified is a
        // plain field that a recreated activity loses and the profile page is reached only after
        // verification.
        super.onRestoreInstanceState(bundle);
        boolean captureBoolean = bundle.getBoolean("captureimage");
        if (pageFlipper != null && captureBoolean) {
            pageFlipper.setDisplayedChild(pageFlipper.indexOfChild(findViewById(R.id.layout_create_profile_page)));
            captureimage = false;
            otpVerified = true;
        }
    }

    /**
     * Set by retake just before the camera opens and cleared in onRestoreInstanceState;
     * onSaveInstanceState saves it only while true.
     */
    private Boolean captureimage = false;

    /**
     * <p>Remembers whether the camera was opened for the profile image.</p>
     *
     * @param outState Bundle Object.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key is written only when true; a missing key reads back as false in
        // onRestoreInstanceState, which then leaves the page alone.
        if (captureimage) {
            outState.putBoolean("captureimage", captureimage);
        }
    }

    /**
     * <p>Call bind spinner nominee relation</p>
     */
    private void bindSpinnerNomineeRelation() {
        // Wraps the relation list in an adapter that shows a placeholder label until the user
        // picks an entry.
        List<String> stateItemsList = Arrays.asList(getResources().getStringArray(R.array.promoter_arr_nominee_relation));
        //Creating the ArrayAdapter instance having the main List lists item array
        ArrayAdapter ArrayAdapterInstance = new ArrayAdapter(CreateProfileActivity.this, android.R.layout.simple_dropdown_item_1line, stateItemsList);
        //Set ArrayAdapter to the spinner
        NothingSelectedSpinnerAdapter nothingSelectedSpinnerAdapter = new NothingSelectedSpinnerAdapter(ArrayAdapterInstance, R.layout.promoter_spinner_row_nothing_selected, getApplicationContext());
        nothingSelectedSpinnerAdapter.setLabel(getResources().getString(R.string.promoter_label_pls_select_nominee));
        nomineeRelationSpinner.setAdapter(nothingSelectedSpinnerAdapter);
        nomineeRelationSpinner.setSelection(Integer.MIN_VALUE, true);
        nomineeRelationSpinner.setSelected(false);
        //Create the ItemSelectedListener
        AdapterView.OnItemSelectedListener itemListenerObject;
        // Shows the free-text relation inputs only when the chosen entry matches the other option,
        // ignoring case, and hides them for any other entry. A null selection, such as the
        // placeholder, leaves them as they are. Hiding them also makes validateNomineePage skip
        // the free-text check.
        itemListenerObject = new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int pos, long id) {
                if (nomineeRelationSpinner.getSelectedItem() != null) {
                    if (nomineeRelationSpinner.getSelectedItem().toString().equalsIgnoreCase(getString(R.string.promoter_other))) {
                        otherRelationLabel.setVisibility(View.VISIBLE);
                        otherRelationField.setVisibility(View.VISIBLE);
                    } else {
                        otherRelationLabel.setVisibility(View.GONE);
                        otherRelationField.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        };
        //Associating and adding the itemSelectedListener with spinner
        nomineeRelationSpinner.setOnItemSelectedListener(itemListenerObject);
    }

    /**
     * <p>afterTextChangedForVerifyOtp after text changed triggered</p>
     *
     * @param data String.
     */
    private void afterTextChangedForVerifyOtp(String data) {
        // Posts the mobile number, the typed OTP and the value from DeviceUtils.getImeiNumber as
        // form parameters to verifyOTP. On success the field is locked with the tick icon, the
        // verify buttons are hidden, otpVerified is set and the mobile number is stored as the
        // user identifier. A string error containing "392" goes to temperedRequest; other errors
        // are shown in a dialog.
        showDotsProgress(this);
        HashMap<String, String> utilityMap = new HashMap<>();
        utilityMap.put("mobileNumber", mobileNumberField.getText().toString());
        utilityMap.put("otp", data);
        utilityMap.put("imeiNumber", DeviceUtils.getImeiNumber(this));
        PreferenceManager.putAppHashCode(this);
        ClientCommonVo mVo = GatewayConstants.getRequest(PayloadType.PARAMS, Request.Method.POST, "application/x-www-form-urlencoded; charset=utf-8", utilityMap, "", PreferenceManager.getAppHashCode(this), Body.class, "verifyOTP", 0);
        try {
            FactoryMain.getInstance().request(new OnResponse() {
                @Override
                public void onSuccess(Object responseClass) {
                    cancelDotsProgress();
                    Body body = (Body) responseClass;

                    otpVerified = true;
                    CommonUtility.displayToast(CreateProfileActivity.this, "OTP Validated");
                    otpVerified = true;
                    verifyOtpLayout.setVisibility(View.GONE);
                    otpField.setEnabled(false);
                    Drawable otpTick = CreateProfileActivity.this.getResources().getDrawable(R.drawable.promoter_checkbox_selected);
                    otpField.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, otpTick, null);
                    // The identifier is stored only when checkForNull accepts the mobile field's
                    // text.
                    if (CommonUtility.checkForNull(mobileNumberField.getText().toString())) {
                        PreferenceManager.storeUserIdenfier(CreateProfileActivity.this, mobileNumberField.getText().toString());
                    }
                }

                @Override
                public void onError(Object error) {
                    cancelDotsProgress();
                    if (error instanceof String) {
                        String errorStr = (String) error;
                        if (errorStr.contains("392")) {
                            CommonUtility.temperedRequest(CreateProfileActivity.this, errorStr);
                            return;
                        }
                    }
                    CustomAlertDialog.show(CreateProfileActivity.this, "Oops", (String) error, 1);
                }

                @Override
                public void onTokenInvalid(boolean isExpired, String code) {
                    try {
                        cancelDotsProgress();
                        CommonUtility.displayToast(CreateProfileActivity.this, getString(R.string.promoter_token_expired));
                        // Expired and invalid tokens each get their own message with the code; any
                        // other code goes to showTokenExp.
                        if (code.equalsIgnoreCase("ERR_TOKEN_EXPIRED")) {
                            CommonUtility.displayToast(CreateProfileActivity.this, getString(R.string.promoter_token_expired));
                            CustomAlertDialog.show(CreateProfileActivity.this, "Oops", code + " :: " + getString(R.string.promoter_token_expired), 1);
                        } else if (code.equalsIgnoreCase("ERR_TOKEN_INVALID")) {
                            CustomAlertDialog.show(CreateProfileActivity.this, "Oops", code + " :: " + getString(R.string.promoter_token_invalid), 1);
                        } else {
                            CustomAlertDialog.showTokenExp(CreateProfileActivity.this, "Oops", code, 1);
                        }
                    } catch (Exception e) {

                    }

                }
            }, mVo);
        } catch (Exception e) {

        }

    }

    /**
     * <p>After text changed for Otp</p>
     *
     * @param data String.
     */
    private void afterTextChangedForOTP(String data) {
        // Posts the mobile number and device value to sendOTP. Success reveals the sent-to label
        // with the number, the OTP field and its label; typing the code then triggers the shared
        // watcher, which shows the verify button. String errors all go to temperedRequest with no
        // check for a particular code; token errors are handled as in
        // afterTextChangedForVerifyOtp.
        showDotsProgress(this);
        HashMap<String, String> utilityMap = new HashMap<>();
        utilityMap.put("mobileNumber", data);
        utilityMap.put("imeiNumber", DeviceUtils.getImeiNumber(this));
        PreferenceManager.putAppHashCode(this);
        ClientCommonVo mVo = GatewayConstants.getRequest(PayloadType.PARAMS, Request.Method.POST, "application/x-www-form-urlencoded; charset=utf-8", utilityMap, "", PreferenceManager.getAppHashCode(this), Body.class, "sendOTP", 0);
        try {
            FactoryMain.getInstance().request(new OnResponse() {
                @Override
                public void onSuccess(Object responseClass) {
                    cancelDotsProgress();
                    Body body = (Body) responseClass;
                    otpSentView.setVisibility(View.VISIBLE);
                    otpSentView.setText(getResources().getString(R.string.promoter_label_otp_sent).concat(" " + mobileNumberField.getText().toString()));
                    otpField.setVisibility(View.VISIBLE);
                    enterOtpLabel.setVisibility(View.VISIBLE);
                }

                @Override
                public void onError(Object error) {
                    cancelDotsProgress();
                    if (error instanceof String) {
                        CommonUtility.temperedRequest(CreateProfileActivity.this, (String) error);
                    }
                }

                @Override
                public void onTokenInvalid(boolean isExpired, String code) {
                    try {
                        cancelDotsProgress();
                        CommonUtility.displayToast(CreateProfileActivity.this, getString(R.string.promoter_token_expired));
                        if (code.equalsIgnoreCase("ERR_TOKEN_EXPIRED")) {
                            CommonUtility.displayToast(CreateProfileActivity.this, getString(R.string.promoter_token_expired));
                            CustomAlertDialog.show(CreateProfileActivity.this, "Oops", code + " :: " + getString(R.string.promoter_token_expired), 1);
                        } else if (code.equalsIgnoreCase("ERR_TOKEN_INVALID")) {
                            CustomAlertDialog.show(CreateProfileActivity.this, "Oops", code + " :: " + getString(R.string.promoter_token_invalid), 1);
                        } else {
                            CustomAlertDialog.showTokenExp(CreateProfileActivity.this, "Oops", code, 1);
                        }
                    } catch (Exception e) {

                    }
                }
            }, mVo);
        } catch (Exception e) {

        }

    }

    /**
     * <p>Method called on register user.</p>
     * <p>Passes all the parameters to the ClientCommonVo request as a POST with PayloadType.BODY.</p>
     *
     * @param userVo UserVo.
     */
    private void requestRegistration(UserVO userVo) {
        // Sends the whole user object as a JSON body to registerUser, with the trimmed mobile
        // number as the identifier argument. Errors and token failures hide the progress dots,
        // with "392" errors going to temperedRequest.
        ClientCommonVo mVo = GatewayConstants.getRequest(PayloadType.BODY, Request.Method.POST, "application/json", userVo, "", mobileNumberField.getText().toString().trim(), UserVO.class, "registerUser", 0);

        try {
            FactoryMain.getInstance().request(new OnResponse() {
                @Override
                public void onSuccess(Object responseClass) {
                    try {
                        UserVO user = (UserVO) responseClass;
                        // Success reads the new user id and starts the image upload, leaving the
                        // progress dots up until the upload answers.
                        long userId = user.getUserDetail().getUserID();
                        postProfileImage(userId);

                    } catch (Exception e) {

                    }
                }

                @Override
                public void onError(Object error) {
                    cancelDotsProgress();
                    if (error instanceof String) {
                        String errorStr = (String) error;
                        if (errorStr.contains("392")) {//HTTP_ERROR_CODE_392 : Data Tempered.
                            CommonUtility.temperedRequest(CreateProfileActivity.this, errorStr);
                            return;
                        }
                    }
                    CustomAlertDialog.show(CreateProfileActivity.this, "Oops", (String) error, 1);
                }

                @Override
                public void onTokenInvalid(boolean isExpired, String code) {
                    cancelDotsProgress();
                    CustomAlertDialog.showTokenExp(CreateProfileActivity.this, "Oops", code, 1);
                }
            }, mVo);
        } catch (Exception e) {

        }

    }

    /**
     * Uploads multipartFiles to uploadUserDPImage through Volley's queue, passing the new user id
     * as the identifier argument and no response class. It uses Volley directly rather than
     * FactoryMain so the data parts can be supplied through getDataParts.
     */
    private void postProfileImage(long userId) {
        ClientCommonVo spRequestInfo = GatewayConstants.getRequest(PayloadType.MULTIPART,
                Request.Method.POST, "multipart/form-data",
                multipartFiles, "", Long.toString(userId), null,
                "uploadUserDPImage", 0);

        //This is the part in which response is being handled.
        Response.Listener<JSONObject> responseListener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Any JSON reply hides the progress dots and shows the success alert with code
                // 200; the parsed CommonResponseVo does not change which alert is shown.
                cancelDotsProgress();
                try {
                    Gson gson = new Gson();
                    CommonResponseVo mResponseView = gson.fromJson(response.toString(), CommonResponseVo.class);
                    CommonUtility.createAlert(CreateProfileActivity.this, CreateProfileActivity.this.getResources().getString(R.string.promoter_succesful), "Profile has been successfully created.", true, "200");
                } catch (Exception e) {

                }

            }
        };

        //If there are errors this section will be executed.
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A Volley error only hides the dots; no alert is shown.
                VolleyErrorHelper.getMessage(error);
                cancelDotsProgress();

            }
        };

        //Multipart request carrying the profile image parts.
        PromoterMultipartRequest multipartRequest = new PromoterMultipartRequest(Request.Method.POST, spRequestInfo, responseListener, errorListener) {

            @Override
            public final Map<String, DataPart> getDataParts() {
                // Supplies the map built in sendForApproval as the request's data parts.
                return multipartFiles;
            }
        };

        VolleySingleton.getInstance().getRequestQueue().add(multipartRequest);

    }

    /**
     * <p>Validates the store for the given LAPU number.</p>
     *
     * @param lapuNumber Lapu Number.
     */
    private void validateStore(String lapuNumber) {
        // Runs only when online. Sends the LAPU number and the contact number, which the page-0
        // step filled from the verified mobile number, to validateStore. Success stores the reply
        // in userVo and fills page 2 from it, so a later lookup replaces the earlier userVo. This
        // method shows no progress dots of its own.
        if (ConnectionManager.getSingletonInstance().isConnectingToInternet(CreateProfileActivity.this)) {
            HashMap rawQueryParam = VisibilityClickListener.hashMapOf("lapuNumber", lapuNumber);
            rawQueryParam.put("mobileNum", contactNumberField.getText().toString());
            ClientCommonVo mVo = GatewayConstants.getRequest(PayloadType.PARAMS, Request.Method.POST, "application/x-www-form-urlencoded; charset=utf-8", rawQueryParam, "", PreferenceManager.getAppHashCode(CreateProfileActivity.this), UserVO.class, "validateStore", 0);
            try {
                FactoryMain.getInstance().request(new OnResponse() {
                    @Override
                    public void onSuccess(Object responseClass) {
                        try {
                            userVo = (UserVO) responseClass;
                            fillViewsOnPage2(userVo);
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onError(Object error) {
                        if (error instanceof String) {
                            String errorStr = (String) error;
                            if (errorStr.contains("392")) {//HTTP_ERROR_CODE_392 : Data Tempered.
                                CommonUtility.temperedRequest(CreateProfileActivity.this, errorStr);
                                return;
                            }
                        }
                        CustomAlertDialog.show(CreateProfileActivity.this, "Oops", (String) error, 1);
                    }

                    @Override
                    public void onTokenInvalid(boolean isExpired, String code) {
                        cancelDotsProgress();
                        CustomAlertDialog.showTokenExp(CreateProfileActivity.this, "Oops", code, 1);
                    }
                }, mVo);
            } catch (Exception e) {

            }
        }
    }

    /**
     * Skips a null reply. Location names are appended with no separator, so "North" and "Hub" show
     * as "NorthHub". Missing manager or senior manager names and numbers show as "NA". AES users
     * see the manager block with an add-contact icon, move to the next page and get the account
     * list; other users get the locked outlet address and both contact pairs. Any exception leaves
     * the views partly filled.
     */
    private void fillViewsOnPage2(UserVO vo) {
        if (vo == null) {
            return;
        }
        try {
            UserDetailVO userDetailVO = vo.getUserDetail();

            List<LocationVO> locationVO = vo.getLocationVO();
            StringBuilder builder = new StringBuilder();

            for (LocationVO locVo : locationVO) {
                builder.append(locVo.getLocationName());
            }

            String strTmName = userDetailVO.getManagerName();
            if (TextUtils.isEmpty(strTmName)) {
                strTmName = "NA";
            }

            String strTmContact = userDetailVO.getManagerMobile();
            if (TextUtils.isEmpty(strTmContact)) {
                strTmContact = "NA";
            }

            String strCabName = userDetailVO.getSeniorManagerName();
            if (TextUtils.isEmpty(strCabName)) {
                strCabName = "NA";
            }

            String strCabContact = userDetailVO.getSeniorManagerMobile();
            if (TextUtils.isEmpty(strCabContact)) {
                strCabContact = "NA";
            }
            // Copies that are never reassigned, so the anonymous click listener below may capture
            // them; strTmName and strTmContact themselves are reassigned above.
            String strTmNames = strTmName;
            String strTmContacts = strTmContact;
            if (roleType.equalsIgnoreCase("AES")) {
                aesTmLayout.setVisibility(View.VISIBLE);
                separatorView.setVisibility(View.VISIBLE);
                TextView tvName = findViewById(R.id.tv_aes_tm_name);
                TextView tvContact = findViewById(R.id.tv_aes_tm_contact);
                View contactIcon = findViewById(R.id.icon_add_contact);
                contactIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (strTmContacts != null) {
                            CommonUtility.insertContactIntent(CreateProfileActivity.this, strTmNames, strTmContacts);
                        }
                    }
                });
                tvName.setText("Name : " + strTmName);
                tvContact.setText("Contact :" + strTmContact);
                // On the AES path a successful store lookup is what moves the flipper forward from
                // page 0.
                pageFlipper.showNext();
                findAndBindAesViewAccounts();
            } else {
                outletAddressField.setText(builder.toString());
                outletAddressField.setEnabled(false);
                tmNameView.setText("Name : " + strTmName);
                tmContactView.setText("Contact :" + strTmContact);
                circleSpocNameView.setText("Name : " + strCabName);
                circleSpocContactView.setText("Contact :" + strCabContact);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Reads the first location's channel partner for the header, so userVo must hold at least one
     * location here. The list shows one row per location with dividers, using
     * RecyclerViewAdapter's create-profile mode.
     */
    private void findAndBindAesViewAccounts() {
        List<LocationVO> locationVOList = userVo.getLocationVO();
        TextView channelpartnertext=(TextView)findViewById(R.id.channel_partner);
        LinearLayout cp_header = (LinearLayout)findViewById(R.id.cp_header);
        cp_header.setVisibility(View.VISIBLE);
        LinearLayout footer = (LinearLayout)findViewById(R.id.footers);
        LinearLayout header = (LinearLayout)findViewById(R.id.headers);
        header.setVisibility(View.VISIBLE);
        footer.setVisibility(View.GONE);
        channelpartnertext.setVisibility(View.VISIBLE);
        channelpartnertext.setText("Channel Partner : "+locationVOList.get(0).getChannelPartnerVO().getCpName());
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        if (locationVOList.size() > 0) {
            RecyclerViewAdapter mAdapter = new RecyclerViewAdapter(userVo.getLocationVO(), RecyclerViewAdapter.CREATE_PROFILE_ACC_LOC_COMBINATION, this);
            recyclerView.setAdapter(mAdapter);

        }


    }

    /**
     * <p>Called when the create profile response arrives.</p>
     *
     * @param response response data
     */
    @Subscribe
    public void onProfileCreateResponse(CreateProfileEvent response) {
        // Ignores the event while offline. An error message wins; otherwise code "200" shows the
        // server description as success, "-1" a generic issue, and any other code the description
        // as an error, each passing the code to createAlert.
        try {
            cancelDotsProgress();
            if (!ConnectionManager.getSingletonInstance().isConnectingToInternet(CreateProfileActivity.this)) {
                return;
            }
            if (CommonUtility.checkForNull(response.getErrorMsg())) {
                CommonUtility.createAlert(this, getString(R.string.promoter_error), response.getErrorMsg(), false, " ");
                return;
            }
            ResponseView profileVo = response.getVo();
            String mStatusCode = profileVo.getCode();
            if (mStatusCode.equalsIgnoreCase("200")) {
                CommonUtility.createAlert(this, getResources().getString(R.string.promoter_succesful), profileVo.getDescription(), true, mStatusCode);
            } else if (mStatusCode.equalsIgnoreCase("-1")) {
                CommonUtility.createAlert(this, getResources().getString(R.string.promoter_error), getResources().getString(R.string.promoter_some_issue), false, mStatusCode);
            } else {
                CommonUtility.createAlert(this, getResources().getString(R.string.promoter_error), profileVo.getDescription(), false, mStatusCode);
            }
        } catch (Exception e) {

        }
    }

    /**
     * <p>Called when a otpResponse succeeds.</p>
     *
     * @param response VerifyOTPEvent.
     */
    @Subscribe
    public void verifyOtpResponse(VerifyOTPEvent response) {
        // Status "0" marks the OTP verified the same way the direct verifyOTP success does and
        // stores a verification token: tokenId when checkForNull accepts it, otherwise deviceId,
        // and nothing when neither passes. Any other status clears otpVerified and shows the
        // server message. An event with no verify response shows its own message or a generic one.
        try {
            cancelDotsProgress();
            if (!ConnectionManager.getSingletonInstance().isConnectingToInternet(CreateProfileActivity.this)) {
                cancelDotsProgress();
                return;
            }
            if (response == null) {
                cancelDotsProgress();
                return;
            }
            RegisterResponse verifyResponse = response.getVerifyOtpResponse();
            if (verifyResponse != null) {
                AuthResponse authResponse = (AuthResponse) verifyResponse.getResult();
                StatusModelData statusModelData = verifyResponse.getStatus();
                if (statusModelData == null || TextUtils.isEmpty(statusModelData.getStatus())) {
                    cancelDotsProgress();
                    CommonUtility.createAlert(CreateProfileActivity.this, getResources().getString(R.string.promoter_error), getString(R.string.promoter_some_issue), false, " ");
                    return;
                }
                String status = statusModelData.getStatus();
                if (status.equals("0")) {
                    otpVerified = true;
                    verifyOtpLayout.setVisibility(View.GONE);
                    otpField.setEnabled(false);
                    Drawable otpTick = CreateProfileActivity.this.getResources().getDrawable(R.drawable.promoter_checkbox_selected);
                    otpField.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, otpTick, null);
                    if (CommonUtility.checkForNull(mobileNumberField.getText().toString())) {
                        PreferenceManager.storeUserIdenfier(CreateProfileActivity.this, mobileNumberField.getText().toString());
                    }
                    String verficationToken = authResponse.getTokenId();
                    if (!CommonUtility.checkForNull(verficationToken)) {
                        verficationToken = authResponse.getDeviceId();
                    }
                    if (CommonUtility.checkForNull(verficationToken)) {
                        PreferenceManager.setVerificationToken(this, verficationToken);
                    }
                } else {
                    otpVerified = false;
                    cancelDotsProgress();
                    CommonUtility.createAlert(CreateProfileActivity.this, getResources().getString(R.string.promoter_error), verifyResponse.getStatus().getMessage(), false, statusModelData.getStatus());
                }
            } else {
                cancelDotsProgress();
                String msg = response.getMsg();
                if (TextUtils.isEmpty(msg)) {
                    msg = getString(R.string.promoter_some_issue);
                }
                CommonUtility.createAlert(CreateProfileActivity.this, getResources().getString(R.string.promoter_error), msg, false, " ");
            }
        } catch (Exception e) {
            cancelDotsProgress();
        }

    }

    /**
     * <p>Called when a OTPResponse succeeds.</p>
     *
     * @param response Response.
     */
    @Subscribe
    public void onOTPSentResponse(SendOTPEvent response) {
        // Status "0" keeps the OTP token from the reply and reveals the OTP input. A reply without
        // a result shows the server's status message in the sent-to label instead. Any exception
        // shows a generic error alert.
        try {
            cancelDotsProgress();
            if (!ConnectionManager.getSingletonInstance().isConnectingToInternet(CreateProfileActivity.this)) {
                return;
            }
            RegisterResponse otpResponse = response.getOtpResponse();
            if (otpResponse != null) {
                if (otpResponse.getResult() != null) {
                    AuthResponse authResponse = (AuthResponse) otpResponse.getResult();
                    String status = otpResponse.getStatus().getStatus();
                    if (status.equals("0")) {
                        mOtpToken = authResponse.getOtpToken();
                        otpSentView.setVisibility(View.VISIBLE);
                        otpSentView.setText(getResources().getString(R.string.promoter_label_otp_sent).concat(" " + mobileNumberField.getText().toString()));
                        otpField.setVisibility(View.VISIBLE);
                        enterOtpLabel.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (otpResponse.getStatus() != null) {
                        otpSentView.setVisibility(View.VISIBLE);
                        otpSentView.setText(otpResponse.getStatus().getMessage());
                    }
                }
            } else {
                CommonUtility.createAlert(CreateProfileActivity.this, getResources().getString(R.string.promoter_error), otpResponse.getStatus().getMessage(), false, " ");
            }
        } catch (Exception e) {
            CommonUtility.createAlert(CreateProfileActivity.this, getResources().getString(R.string.promoter_error), getResources().getString(R.string.promoter_some_issue), false, " ");
        }
    }

    /**
     * <p>Called when a validate store response arrives.</p>
     *
     * @param response Response.
     */
    @Subscribe
    public void onValidateStoreResponse(ValidateStoreEvent response) {
        // Only hides the progress dots; replies to validateStore's direct call are handled in its
        // own callback.
        try {
            cancelDotsProgress();
            if (!ConnectionManager.getSingletonInstance().isConnectingToInternet(CreateProfileActivity.this)) {
                return;
            }
        } catch (Exception e) {

        }
    }

    /**
     * <p>Relogin user during session expiry.</p>
     *
     * @param tokenValidationEvent TokenValidationEvent.
     */
    @Subscribe
    public void onTokenExpired(TokenValidationEvent tokenValidationEvent) {
        // Always hides the dots and shows the expiry toast. Only a valid event goes on to a
        // code-specific dialog, for ERR_TOKEN_EXPIRED or ERR_TOKEN_INVALID; other codes get no
        // dialog.
        cancelDotsProgress();
        CommonUtility.displayToast(this, getString(R.string.promoter_token_expired));
        if (tokenValidationEvent.isValid()) {
            String tokenExpiryType = tokenValidationEvent.getStatusCode();
            if (tokenExpiryType.equalsIgnoreCase("ERR_TOKEN_EXPIRED")) {
                CommonUtility.displayToast(this, getString(R.string.promoter_token_expired));
                CustomAlertDialog.show(CreateProfileActivity.this, "Oops", tokenExpiryType + " :: " + getString(R.string.promoter_token_expired), 1);
                return;
            } else if (tokenExpiryType.equalsIgnoreCase("ERR_TOKEN_INVALID")) {
                CustomAlertDialog.show(CreateProfileActivity.this, "Oops", tokenExpiryType + " :: " + getString(R.string.promoter_token_invalid), 1);
                return;
            }

        }
    }
}
