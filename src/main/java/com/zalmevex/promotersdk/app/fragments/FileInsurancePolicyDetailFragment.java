/*
 * One step of a wizard for filing an insurance claim, holding policy number and period
 * (read-only), claim-reported policy, incident date and loss location. On attach it takes its
 * callbacks and an InsuranceDetailVO from the parent FileInsuranceFragment, and onCreate uses
 * those callbacks and the "key" argument to find its wizard page. After the views are bound and
 * prefilled, a shared TextWatcher caches three of the fields and writes them into the page data.
 * Otto bus events carrying id 2 either copy every field into the event's VO (page select) or check
 * the mandatory fields and advance the pager (next button).
 */
package com.zalmevex.promotersdk.app.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.commonutils.BusProvider;
import com.zalmevex.promotersdk.app.commonutils.CommonUtility;
import com.zalmevex.promotersdk.app.commonutils.FontManager;
import com.zalmevex.promotersdk.app.commonutils.LogUtils;
import com.zalmevex.promotersdk.app.vo.InsuranceDetailVO;
import com.zalmevex.promotersdk.ottoevents.NextButtonClickEvent;
import com.zalmevex.promotersdk.ottoevents.OnPageSelectEvent;
import com.zalmevex.promotersdk.slidedatetimepicker.SlideDateTimeListener;
import com.zalmevex.promotersdk.slidedatetimepicker.SlideDateTimePicker;
import com.zalmevex.promotersdk.wizardpager.wizard.model.FileInsurancePolicyDetailPage;
import com.zalmevex.promotersdk.wizardpager.wizard.ui.PageFragmentCallbacks;
import com.squareup.otto.Subscribe;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class FileInsurancePolicyDetailFragment extends BaseFragment {

    /**
     * Policy number and period are disabled in findViewsById, so they only change through the
     * prefill paths.
     */
    public EditText policyNumberField, policyPeriodField, claimReportedPolicyField, lossLocationField;
    public TextView incidentDateView, calendarIconView;

    /**
     * Cached by textWatcher on every edit, whatever the length; validateMandatoryFields reads
     * incidentDateText and lossLocationText from here, not from the views.
     */
    public String claimedPolicyText;
    public String incidentDateText;
    public String lossLocationText;

    /**
     * Taken from the parent in onAttach and used once in bindViews to prefill the fields.
     */
    public InsuranceDetailVO insuranceDetail;
    private PageFragmentCallbacks mCallbacks;

    private String mKey;
    private FileInsurancePolicyDetailPage mPage;

    {
        Calendar.getInstance();
    }

    /**
     * Called by the picker opened in showDatePicker; setting the incident text triggers
     * textWatcher, which caches it and saves it to the page.
     */
    private SlideDateTimeListener listener = new SlideDateTimeListener() {

        @Override
        public void onDateTimeSet(Date date) {

            DateFormat formatter;
            String dateFormat = "MMMM dd yyyy hh:mm";
            String timeStamp;

            formatter = new SimpleDateFormat(dateFormat);
            // getTime() gives milliseconds since the epoch, despite the variable's name; the
            // formatted date then gets the suffix from CommonUtility.getAmPm appended.
            long unixSeconds = date.getTime();
            String dayTime = CommonUtility.getAmPm(unixSeconds);
            timeStamp = formatter.format(date) + dayTime;
            incidentDateView.setText(timeStamp);
            incidentDateView.setError(null);
            dayTime = formatter.format(new Date());

        }

        @Override
        public void onDateTimeCancel() {
        }
    };

    /**
     * The key stored under "key" is read back in onCreate to look up this fragment's page.
     */
    public static Fragment create(String key) {
        Bundle args = new Bundle();
        args.putString("key", key);
        FileInsurancePolicyDetailFragment fragment = new FileInsurancePolicyDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // The parent must be a FileInsuranceFragment, or the cast throws ClassCastException; it
        // serves as both the page callbacks and the VO source.
        FileInsuranceFragment parentFragment = (FileInsuranceFragment) getParentFragment();
        mCallbacks = parentFragment;
        insuranceDetail = parentFragment.getInsuranceDetailVO();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets onPageSelected1 and validateMandatoryFields receive bus events until
        // onDestroy unregisters.
        try {
            BusProvider.getInstance().register(this);
        } catch (Exception e) {
        }
        // The fragment lifecycle runs onAttach before onCreate, so mCallbacks is set here; if this
        // lookup throws, mPage stays null and putData only logs.
        try {
            Bundle args = getArguments();
            mKey = args.getString("key");
            mPage = (FileInsurancePolicyDetailPage) mCallbacks.onGetPage(mKey);
        } catch (Exception e) {
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        LogUtils.logD(TAG, "onCreateView");

        return inflater.inflate(
                R.layout.promoter_layout_insurance_policy_detail, container, false);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            BusProvider.getInstance().unregister(this);
        } catch (Exception e) {
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped so the detached parent is not kept; onCreate does not run again without a new
        // attach.
        mCallbacks = null;
    }

    @Subscribe
    public void onPageSelected1(OnPageSelectEvent event) {

        // Id 2 marks events meant for this page; others are ignored. The handler reads the views
        // directly, so it needs onViewCreated to have run.
        if (event.getId() == 2) {

            LogUtils.logD(TAG, " policy details --> onPageSelected1");

            InsuranceDetailVO insuranceDetailsVo = event.getInsuranceDetailsVo();

            insuranceDetailsVo.setPolicyNumber(policyNumberField.getText().toString());
            insuranceDetailsVo.setPolicyPeriod(policyPeriodField.getText().toString());
            insuranceDetailsVo.setClaimReportedPolicy(claimReportedPolicyField.getText().toString());
            insuranceDetailsVo.setIncidentDate(incidentDateView.getText().toString());
            insuranceDetailsVo.setLossLocation(lossLocationField.getText().toString());

            event.setInsuranceDetailsVo(insuranceDetailsVo);
        }
    }


    /**
     * Null input is ignored, and empty values never clear a field, so existing text stays when the
     * VO lacks that value.
     */
    public void onUserInfoReceived(InsuranceDetailVO userVO) {

        if(userVO==null){
            return;
        }

        String policyNumber = userVO.getPolicyNumber();
        String policyPeriod = userVO.getPolicyPeriod();
        String incodentDate = userVO.getIncidentDate();
        String claimedPolicy = userVO.getClaimReportedPolicy();
        String lossLocation = userVO.getLossLocation();

        if (!TextUtils.isEmpty(policyNumber)) {
            policyNumberField.setText(policyNumber);
        }

        if (!TextUtils.isEmpty(policyPeriod)) {
            policyPeriodField.setText(policyPeriod);
        }

        if (!TextUtils.isEmpty(claimedPolicy)) {
            claimReportedPolicyField.setText(claimedPolicy);
        }

        if (!TextUtils.isEmpty(incodentDate)) {
            incidentDateView.setText(incodentDate);
        }

        if (!TextUtils.isEmpty(lossLocation)) {
            lossLocationField.setText(lossLocation);
        }

    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Views must be found before bindViews attaches listeners and prefills them.
        findViewsById(view);

        bindViews();

    }

    private void findViewsById(View v) {

        policyNumberField = (EditText) v.findViewById(R.id.et_policy_number);
        policyNumberField.setEnabled(false);

        policyPeriodField = (EditText) v.findViewById(R.id.et_policy_period);
        policyPeriodField.setEnabled(false);


        claimReportedPolicyField = (EditText) v.findViewById(R.id.et_claime_reported_policy);
        incidentDateView = (TextView) v.findViewById(R.id.et_incident_date);
        lossLocationField = (EditText) v.findViewById(R.id.et_loss_location);

        calendarIconView = (TextView) v.findViewById(R.id.calender_icon);
        // The icon is text from a string resource, drawn as a glyph by the icon font set next.
        calendarIconView.setText(getString(R.string.promoter_icon_calender));

        calendarIconView.setTypeface(FontManager.getTypeface(getActivity().getApplicationContext(), "fonts/fontawesome-webfont.ttf"));


    }


    private void bindViews() {

        // Watchers are attached before the default timestamp is written, so that write already
        // caches incidentDateText and saves it to the page.
        policyNumberField.addTextChangedListener(textWatcher);
        policyPeriodField.addTextChangedListener(textWatcher);
        claimReportedPolicyField.addTextChangedListener(textWatcher);
        incidentDateView.addTextChangedListener(textWatcher);

        DateFormat formatter;
        String dateFormat = "MMMM dd yyyy hh:mm";
        String timeStamp;

        formatter = new SimpleDateFormat(dateFormat);
        long unixSeconds = new Date().getTime();
        String dayTime = CommonUtility.getAmPm(unixSeconds);
        timeStamp = formatter.format(new Date()) + dayTime;


        // Default incident date is now, formatted like the picker's result; the VO prefill below
        // replaces it when the VO has a date.
        incidentDateView.setText(timeStamp);


        // Clicks and focus on either the date text or the calendar icon all clear the error and
        // open the same picker.
        incidentDateView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                incidentDateView.setError(null);
                showDatePicker(v);

            }
        });


        calendarIconView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                incidentDateView.setError(null);
                showDatePicker(v);

            }
        });


        calendarIconView.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    incidentDateView.setError(null);
                    showDatePicker(v);
                }

            }
        });


        incidentDateView.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    incidentDateView.setError(null);
                    showDatePicker(v);
                }

            }
        });

        lossLocationField.addTextChangedListener(textWatcher);


        // populate the fields with the available vo
        InsuranceDetailVO pageVo = insuranceDetail;

        // Same non-empty-only rule as onUserInfoReceived.
        if (pageVo != null) {

            String policyNumber = pageVo.getPolicyNumber();
            String policyPeriod = pageVo.getPolicyPeriod();
            String incodentDate = pageVo.getIncidentDate();
            String claimedPolicy = pageVo.getClaimReportedPolicy();
            String lossLocation = pageVo.getLossLocation();


            if (!TextUtils.isEmpty(policyNumber)) {
                policyNumberField.setText(policyNumber);
            }

            if (!TextUtils.isEmpty(policyPeriod)) {
                policyPeriodField.setText(policyPeriod);
            }

            if (!TextUtils.isEmpty(claimedPolicy)) {
                claimReportedPolicyField.setText(claimedPolicy);
            }

            if (!TextUtils.isEmpty(incodentDate)) {
                incidentDateView.setText(incodentDate);
            }

            if (!TextUtils.isEmpty(lossLocation)) {
                lossLocationField.setText(lossLocation);
            }


        }


    }

    /**
     * One watcher serves every bound field and tells them apart by comparing hash codes of the
     * current text with s. Only claim policy, incident date and loss location are cached and
     * saved, tested in that order.
     */
    public final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start,
                                      int before, int count) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

            if (claimReportedPolicyField.getText().hashCode() == s.hashCode()) {
                claimedPolicyText = claimReportedPolicyField.getText().toString();
                // A value is saved to the page only at 4 or more characters: "abcd" is saved,
                // "abc" only cached.
                if ((claimedPolicyText.length()) >= 4) {
                    putFieldData(FileInsurancePolicyDetailFragment.this, "claimed_policy", claimedPolicyText);
                }
            } else if (incidentDateView.getText().hashCode() == s.hashCode()) {
                incidentDateText = incidentDateView.getText().toString();
                if ((incidentDateText.length()) >= 4) {
                    putFieldData(FileInsurancePolicyDetailFragment.this, "incodent_date", incidentDateText);
                }
            } else if (lossLocationField.getText().hashCode() == s.hashCode()) {
                lossLocationText = lossLocationField.getText().toString();
                if ((lossLocationText.length()) >= 4) {
                    putFieldData(FileInsurancePolicyDetailFragment.this, "loss_location", lossLocationText);
                }
            }

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Static entry point into the private putData for a given instance.
     */
    public static void putFieldData(FileInsurancePolicyDetailFragment object, String key, String value) {
        object.putData(key, value);
    }

    /**
     * Writes into the page's data bundle and notifies listeners; with no page it logs and drops
     * the value.
     */
    private void putData(String key, String value) {
        if (mPage != null) {
            mPage.getData().putString(key, value);
            mPage.notifyDataChanged();
        } else {
            LogUtils.logD(TAG, "mPage is null");
        }
    }


    /**
     * Opens the date picker of the given fragment.
     */
    public static void openDatePicker(FileInsurancePolicyDetailFragment object, View v) {
        object.showDatePicker(v);
    }

    /**
     * setMaxDate(new Date()) keeps the incident date from being in the future.
     */
    private void showDatePicker(View v) {
        new SlideDateTimePicker.Builder(getActivity().getSupportFragmentManager())
                .setListener(listener)
                .setMaxDate(new Date())
                .build()
                .show();
    }

    /**
     * Checks run in order and show only the first error: incident date empty, loss location empty,
     * then loss location under 5 characters. A cached "abcd" is saved to the page yet still blocks
     * Next; "abcde" moves the pager one page on.
     */
    @Subscribe
    public void validateMandatoryFields(NextButtonClickEvent event) {

        if (event.getId() == 2) {

            if (TextUtils.isEmpty(incidentDateText)) {

                incidentDateView.setError(getString(R.string.promoter_err_empty_incident_date));

            } else if (TextUtils.isEmpty(lossLocationText)) {

                lossLocationField.setError(getString(R.string.promoter_err_empty_loss_loc));

            } else if (lossLocationText.length() < 5) {

                lossLocationField.setError(getString(R.string.promoter_error_min_5_digits));

            } else {

                ViewPager pager = event.getPager();
                pager.setCurrentItem(pager.getCurrentItem() + 1);
            }

        }
    }


    /**
     * Left empty: responses and permission results from BaseFragment are ignored here.
     */
    @Override
    public final <T> void onResponse(T data, int id) {

    }

    @Override
    public void onPermissionsGranted(int id) {

    }
}
