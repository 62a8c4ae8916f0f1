/*
 * Shows one page of a view-pager wizard that collects a communication address, pin code, state,
 * and TM name, mobile and email, keeping them in sync with the wizard's page data. create stores
 * the page key in the arguments. onAttach then takes the callbacks and the saved insurance details
 * from the parent fragment, and onCreate uses those callbacks to look up the page, so onAttach
 * must run first. onViewCreated finds the inputs, attaches one shared text watcher and pre-fills
 * saved values. Otto bus events with id 1 either copy the inputs into an event's value object or
 * validate them before advancing the pager.
 */
package com.zalmevex.promotersdk.app.fragments;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.commonutils.BusProvider;
import com.zalmevex.promotersdk.app.commonutils.CommonUtility;
import com.zalmevex.promotersdk.app.commonutils.LogUtils;
import com.zalmevex.promotersdk.app.vo.InsuranceDetailVO;
import com.zalmevex.promotersdk.ottoevents.NextButtonClickEvent;
import com.zalmevex.promotersdk.ottoevents.OnPageSelectEvent;
import com.zalmevex.promotersdk.v2.feature.mainControler.MainControler;
import com.zalmevex.promotersdk.wizardpager.wizard.model.FileInsuranceTMnAddDetailPage;
import com.zalmevex.promotersdk.wizardpager.wizard.ui.PageFragmentCallbacks;
import com.squareup.otto.Subscribe;

public class FileInsuranceTMnAddDetailFragment extends BaseFragment {
    /**
     * Bundle key under which create stores the page key; onCreate reads it back to find the page.
     */
    private static final String ARG_KEY = "key";
    private String mKey;
    private FileInsuranceTMnAddDetailPage mPage;
    private PageFragmentCallbacks mCallbacks;
    /**
     * Taken from the parent in onAttach and used only by bindViews to pre-fill the inputs.
     */
    public InsuranceDetailVO insuranceDetail;
    public EditText commAddressInput, pinCodeInput, stateInput, tmNameInput, tmMobileInput, tmEmailInput;
    /**
     * Set only by the text watcher. Validation reads these fields rather than the inputs, so a
     * value reaches validation only after a text change on its input.
     */
    public String communicationAddress, pinCode, state, tmEmailId;


    /**
     * Factory that puts the page key into the arguments, because onCreate resolves the page from
     * that argument.
     */
    public static Fragment create(String key) {
        Bundle args = new Bundle();
        args.putString(ARG_KEY, key);
        Fragment fragment = new FileInsuranceTMnAddDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Name and mobile are disabled first. They become editable, focusable in touch mode and black
     * only when the host activity is a MainControler. In any other host they stay disabled and
     * unfocusable, so they only show pre-filled values.
     */
    private void findViewsById(View view) {
        commAddressInput = (EditText) view.findViewById(R.id.et_comm_address);
        pinCodeInput = (EditText) view.findViewById(R.id.et_pin_code);
        stateInput = (EditText) view.findViewById(R.id.et_state);
        tmNameInput = (EditText) view.findViewById(R.id.et_tm_name);
        tmNameInput.setEnabled(false);
        tmMobileInput = (EditText) view.findViewById(R.id.et_tm_mob_num);
        tmMobileInput.setEnabled(false);
        tmEmailInput = (EditText) view.findViewById(R.id.et_tm_email_id);

        if (getActivity() instanceof MainControler) {
            tmNameInput.setEnabled(true);
            tmMobileInput.setEnabled(true);
            tmMobileInput.setFocusableInTouchMode(true);
            tmNameInput.setFocusableInTouchMode(true);
            tmMobileInput.setTextColor(Color.BLACK);
            tmNameInput.setTextColor(Color.BLACK);
        } else {
            tmNameInput.setEnabled(false);
            tmMobileInput.setEnabled(false);
            tmNameInput.setFocusableInTouchMode(false);
            tmMobileInput.setFocusableInTouchMode(false);
        }
    }

    //keeps the field values and the page data in sync with the inputs
    public final TextWatcher textWatcher = new TextWatcher() {
        // Only onTextChanged does any work; the other two callbacks are empty.
        public void afterTextChanged(Editable s) {
        }

        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start,
                                  int before, int count) {
            // The source field is found by checking which field's own Editable is s. Name and
            // mobile have no branch, so typing there never reaches the page data.
            if (commAddressInput.getText() == s) {
                communicationAddress = commAddressInput.getText().toString();
                pushFieldData(FileInsuranceTMnAddDetailFragment.this, "communication_address", communicationAddress);
            } else if (pinCodeInput.getText() == s) {
                pinCode = pinCodeInput.getText().toString();
                pushFieldData(FileInsuranceTMnAddDetailFragment.this, "pin_code", pinCode);
            } else if (stateInput.getText() == s) {
                state = stateInput.getText().toString();
                pushFieldData(FileInsuranceTMnAddDetailFragment.this, "state", state);
            } else if (tmEmailInput.getText() == s) {
                tmEmailId = tmEmailInput.getText().toString();
                pushFieldData(FileInsuranceTMnAddDetailFragment.this, "tm_email_id", tmEmailId);
            }
        }
    };

    /**
     * Static helper that forwards to putData; despite their names, its last two parameters are the
     * page-data key and its value.
     */
    public static void pushFieldData(FileInsuranceTMnAddDetailFragment fileInsuranceTMnAddDetailFragment, String communication_address, String communicationAddress) {
        fileInsuranceTMnAddDetailFragment.putData(communication_address, communicationAddress);
    }

    /**
     * The watcher is attached before setText runs, so each pre-filled value passes through
     * onTextChanged into the fields and the page data. If the order were swapped, validation would
     * see null fields even though the inputs show saved text.
     */
    private void bindViews() {
        commAddressInput.addTextChangedListener(textWatcher);
        pinCodeInput.addTextChangedListener(textWatcher);
        stateInput.addTextChangedListener(textWatcher);
        tmNameInput.addTextChangedListener(textWatcher);
        tmMobileInput.addTextChangedListener(textWatcher);
        tmEmailInput.addTextChangedListener(textWatcher);

        // With no saved details, all inputs keep their layout defaults.
        if (null != insuranceDetail) {

            // These locals shadow the fields and views of the same names, which is why the
            // assignments below go through this.
            String communicationAddress = insuranceDetail.getCommunicationAddress();
            String pinCode = insuranceDetail.getPinCode();
            String state = insuranceDetail.getState();
            String tmNameInput = insuranceDetail.getTmName();
            String tmMobileInput = insuranceDetail.getTmMobileNumber();
            String tmEmailId = insuranceDetail.getTmEmailId();

            // Empty or null saved values are skipped, so setText is never called with them and the
            // watcher does not fire for them.
            if (!TextUtils.isEmpty(communicationAddress)) {
                this.commAddressInput.setText(communicationAddress);
            }
            if (!TextUtils.isEmpty(pinCode)) {
                this.pinCodeInput.setText(pinCode);
            }
            if (!TextUtils.isEmpty(state)) {
                this.stateInput.setText(state);
            }
            if (!TextUtils.isEmpty(tmNameInput)) {
                this.tmNameInput.setText(tmNameInput);
            }
            if (!TextUtils.isEmpty(tmMobileInput)) {
                this.tmMobileInput.setText(tmMobileInput);
            }
            if (!TextUtils.isEmpty(tmEmailId)) {
                this.tmEmailInput.setText(tmEmailId);
            }

        }
    }

    /**
     * Stores the value in the page's bundle and notifies listeners. When the page lookup in
     * onCreate failed, mPage is null, so the value is only logged and the page data is not
     * updated.
     */
    private void putData(String key, String value) {
        if (mPage != null) {
            mPage.getData().putString(key, value);
            mPage.notifyDataChanged();
        } else {
            LogUtils.logD(TAG, "mPage is null");
        }
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The parent must be both a PageFragmentCallbacks and a FileInsuranceFragment; otherwise
        // these casts throw ClassCastException.
        mCallbacks = (PageFragmentCallbacks) getParentFragment();
        insuranceDetail = ((FileInsuranceFragment) getParentFragment()).getInsuranceDetailVO();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A failure to register is swallowed, and the fragment then receives no bus events.
        try {
            BusProvider.getInstance().register(this);
        } catch (Exception e) {
        }
        // Needs mCallbacks from onAttach. Any failure, such as missing arguments, null callbacks
        // or a page of another type, is swallowed and leaves mPage null.
        try {
            Bundle args = getArguments();
            mKey = args.getString(ARG_KEY);
            mPage = (FileInsuranceTMnAddDetailPage) mCallbacks.onGetPage(mKey);
        } catch (Exception e) {

        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtils.logD(TAG, "onCreateView");
        return inflater.inflate(R.layout.promoter_layout_insurance_tm_address_details, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Unregisters in onDestroy to match the registration in onCreate, and swallows
            // failures the same way.
            BusProvider.getInstance().unregister(this);
        } catch (Exception e) {
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach; a later onCreate would then fail its page lookup and leave mPage
        // null.
        mCallbacks = null;
    }

    /**
     * Responds only to page id 1. It reads the inputs directly, so name and mobile are copied too,
     * then writes the updated value object back into the event.
     */
    @Subscribe
    public void onPageSelected1(OnPageSelectEvent onPageSelectEvent) {
        if (onPageSelectEvent.getId() == 1) {

            LogUtils.logD(TAG, " TM and Add details --> onPageSelected1  "
                    + onPageSelectEvent.getId());

            InsuranceDetailVO insuranceVo = onPageSelectEvent.getInsuranceDetailsVo();

            insuranceVo.setCommunicationAddress(commAddressInput.getText().toString());
            insuranceVo.setPinCode(pinCodeInput.getText().toString());
            insuranceVo.setState(stateInput.getText().toString());
            insuranceVo.setTmName(tmNameInput.getText().toString());
            insuranceVo.setTmMobileNumber(tmMobileInput.getText().toString());
            insuranceVo.setTmEmailId(tmEmailInput.getText().toString());
            onPageSelectEvent.setInsuranceDetailsVo(insuranceVo);
        }

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        findViewsById(view);
        bindViews();
    }

    /**
     * Responds only to id 1. Checks run in order, and the first failure sets an error on its input
     * and focuses it. The pager advances only if every check passes. For example, an address of
     * "12 Main St" (10 chars) passes, but a pin of "56001" (5 digits) stops at the pin check. Name
     * and mobile are never checked here.
     */
    @Subscribe
    public void validateMandatoryFields(NextButtonClickEvent event) {

        if (event.getId() == 1) {
            if (null != tmEmailId) {
                tmEmailId.contains("_");
            }
            if (TextUtils.isEmpty(communicationAddress)) {

                commAddressInput.setError(getString(R.string.promoter_err_empty_comm_address));
                commAddressInput.requestFocus();
            } else if (communicationAddress.length() < 10) {
                commAddressInput.setError(getString(R.string.promoter_error_min_10_digits));
                commAddressInput.requestFocus();
            } else if (TextUtils.isEmpty(pinCode)) {
                pinCodeInput.setError(getString(R.string.promoter_err_empty_pincode));
                pinCodeInput.requestFocus();
            } else if (pinCode.length() < 6) {
                pinCodeInput.setError(getString(R.string.promoter_err_min_6_digits));
                pinCodeInput.requestFocus();
            } else if (TextUtils.isEmpty(state)) {
                stateInput.setError(getString(R.string.promoter_error_invalid_state));
                stateInput.requestFocus();
            } else if (state.length() < 3) {
                stateInput.setError(getString(R.string.promoter_err_min_4_digits));
                stateInput.requestFocus();
            } else if(TextUtils.isEmpty(tmEmailId)) {
                tmEmailInput.setError(getString(R.string.promoter_err_empty_emailid));
                tmEmailInput.requestFocus();
            } else if (!CommonUtility.isEmailValid(tmEmailId)) {
                tmEmailInput.setError(getString(R.string.promoter_error_invalid_email));
                tmEmailInput.requestFocus();
            }  else {
                // Moves forward exactly one page from the current item.
                ViewPager pager = event.getPager();
                pager.setCurrentItem(pager.getCurrentItem() + 1);
            }
        }

    }


    /**
     * No-op override of a BaseFragment hook; this page does nothing with responses.
     */
    @Override
    public final <T> void onResponse(T data, int apiNumber) {

    }

    /**
     * No-op override of a BaseFragment hook; granted permissions are ignored here.
     */
    @Override
    public void onPermissionsGranted(int requestCode) {

    }


}
