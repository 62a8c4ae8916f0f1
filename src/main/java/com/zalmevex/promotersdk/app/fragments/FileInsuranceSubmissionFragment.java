/*
 * Shows one page of an insurance claim wizard, where the user enters the nature of the loss and
 * injury, a brief narration and the nominee's name, relation and phone. onAttach takes the parent
 * FileInsuranceFragment as both the page callbacks and the source of the saved InsuranceDetailVO.
 * onCreate then uses the key argument to fetch this page's model and registers on the event bus,
 * so onAttach must run first. Edits are pushed into the page model through saveFieldData and
 * putData as the user types. Bus events with id 3 either validate the fields and move the pager
 * on, or copy every field into the event's detail object.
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.zalmevex.cprecovery.ExceptionLogger;
import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.adapter.NothingSelectedSpinnerAdapter;
import com.zalmevex.promotersdk.app.commonutils.BusProvider;
import com.zalmevex.promotersdk.app.commonutils.CommonUtility;
import com.zalmevex.promotersdk.app.commonutils.LogUtils;
import com.zalmevex.promotersdk.app.vo.InsuranceDetailVO;
import com.zalmevex.promotersdk.app.vo.OttoEvent;
import com.zalmevex.promotersdk.ottoevents.NextButtonClickEvent;
import com.zalmevex.promotersdk.ottoevents.OnPageSelectEvent;
import com.zalmevex.promotersdk.v2.feature.mainControler.MainControler;
import com.zalmevex.promotersdk.wizardpager.wizard.model.FileInsuranceSubmissionPage;
import com.zalmevex.promotersdk.wizardpager.wizard.model.Page;
import com.zalmevex.promotersdk.wizardpager.wizard.ui.PageFragmentCallbacks;
import com.squareup.otto.Subscribe;

import java.util.Arrays;
import java.util.List;

public class FileInsuranceSubmissionFragment extends BaseFragment {

    /**
     * View references are filled in findViewsById and stay null until onViewCreated has run, so
     * the bus handlers that read them depend on the view existing.
     */
    public EditText lossNatureInput;
    public EditText injuryNatureInput;
    public EditText briefNarrationInput;
    public EditText nomineeNameInput;
    public Spinner relationSpinner;
    public EditText nomineePhoneInput;
    public EditText otherRelationInput;
    public TextView otherRelationLabel;

    public InsuranceDetailVO insuranceDetailVO;

    /**
     * Cached copies of three inputs, set only by fieldTextWatcher; validateMandatoryFields checks
     * these rather than the views, so they stay null until the matching field's text first
     * changes.
     */
    public String briefNarration, nomineeName, nomineePhone;

    private String mKey;

    private FileInsuranceSubmissionPage mPage;

    private PageFragmentCallbacks mCallbacks;


    @Override
    public void onPermissionsGranted(int requestCode) {
    }

    /**
     * Stores the wizard key under "key", which onCreate reads back to ask the parent for the
     * matching FileInsuranceSubmissionPage.
     */
    public static Fragment create(String key) {
        Bundle args = new Bundle();
        args.putString("key", key);
        Fragment fragment = new FileInsuranceSubmissionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Both casts assume the parent fragment is a FileInsuranceFragment; any other parent
        // throws ClassCastException here.
        mCallbacks = (FileInsuranceFragment) getParentFragment();
        insuranceDetailVO = ((FileInsuranceFragment) getParentFragment()).getInsuranceDetailVO();
    }

    @Override
    public final <T> void onResponse(T response, int requestId) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Any failure here, such as missing arguments or null callbacks, is swallowed, leaving
            // mPage null and the fragment off the bus; putData then only logs instead of storing
            // data.
            mKey = getArguments().getString("key");
            mPage = (FileInsuranceSubmissionPage) mCallbacks.onGetPage(mKey);
            BusProvider.getInstance().register(this);
        } catch (Exception e) {
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtils.logD(TAG, "onCreateView");
        View rootView = inflater.inflate(
                R.layout.promoter_layout_insurance_submission, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The views must be looked up before bindViews, which attaches listeners to them and fills
        // them.
        findViewsById(view);
        bindViews();
    }

    private void findViewsById(View v) {
        lossNatureInput = (EditText) v.findViewById(R.id.et_loss_nature);
        injuryNatureInput = (EditText) v.findViewById(R.id.et_injury_nature);
        briefNarrationInput = (EditText) v.findViewById(R.id.et_brief_narration);
        nomineeNameInput = (EditText) v.findViewById(R.id.et_nominee_name);
        relationSpinner = (Spinner) v.findViewById(R.id.spinner_nominee_relation);
        nomineePhoneInput = (EditText) v.findViewById(R.id.et_nominee_ph_no);
        otherRelationInput = (EditText) v.findViewById(R.id.et_nominee_other);
        otherRelationLabel = (TextView) v.findViewById(R.id.tv_nominee_other);
    }

    /**
     * Watchers are attached before the saved values are written back further down, so each setText
     * fires fieldTextWatcher and refills the cached strings and page data. Reversing the order
     * would leave prefilled fields null for validation.
     */
    private void bindViews() {
        lossNatureInput.addTextChangedListener(fieldTextWatcher);
        injuryNatureInput.addTextChangedListener(fieldTextWatcher);
        briefNarrationInput.addTextChangedListener(fieldTextWatcher);
        nomineeNameInput.addTextChangedListener(fieldTextWatcher);
        nomineePhoneInput.addTextChangedListener(fieldTextWatcher);
        otherRelationInput.addTextChangedListener(fieldTextWatcher);

        List<String> list = Arrays.asList(getResources().getStringArray(R.array.promoter_arr_nominee_relation));
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_dropdown_item_1line, list);
        // The relation names are wrapped with a "please select" label, and the positions used with
        // this spinner below are offset by one from the string array indexes.
        NothingSelectedSpinnerAdapter nothingSelectedSpinnerAdapter = new NothingSelectedSpinnerAdapter(
                adapter,
                R.layout.promoter_spinner_row_nothing_selected,
                getActivity().getApplicationContext());
        nothingSelectedSpinnerAdapter.setLabel(getResources().getString(R.string.promoter_label_pls_select_nominee));
        relationSpinner.setAdapter(nothingSelectedSpinnerAdapter);
        relationSpinner.setSelection(Integer.MIN_VALUE, true);
        relationSpinner.setSelected(false);
        relationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String relation = "";
                // Case-insensitive match on the "other" label shows the free-text relation field
                // and refills it from the detail object; any other choice hides that field.
                if (relationSpinner != null && relationSpinner.getSelectedItem().toString().
                        equalsIgnoreCase(getString(R.string.promoter_other))) {
                    otherRelationLabel.setVisibility(View.VISIBLE);
                    otherRelationInput.setVisibility(View.VISIBLE);
                    // Without a detail object there is no custom text to refill.
                    relation = getString(R.string.promoter_other);
                    if (insuranceDetailVO != null) {
                        if (!TextUtils.isEmpty(insuranceDetailVO.getOtherRelation())) {
                            otherRelationInput.setText(insuranceDetailVO.getOtherRelation());
                        }
                    }
                } else {
                    otherRelationLabel.setVisibility(View.GONE);
                    otherRelationInput.setVisibility(View.GONE);
                    relation = relationSpinner.getSelectedItem().toString();
                }
                // The text saved is the "other" label itself when that is chosen; the custom text
                // is saved separately by the watcher under "other_relation".
                saveFieldData(FileInsuranceSubmissionFragment.this, "nominee_relation", relation);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Restores earlier answers from the detail object; empty or null values are skipped so the
        // fields keep their hints.
        if (insuranceDetailVO != null) {
            String lossNatureString = insuranceDetailVO.getNatureAndExtentOfloss();
            String injuryNatureString = insuranceDetailVO.getNatureOfInjury();
            String briefNaration = insuranceDetailVO.getBriefNarrationOfIncident();
            String nomineeName = insuranceDetailVO.getNomineeName();
            String phoneNo = insuranceDetailVO.getNomineePhoneNumber();
            String otherRelation = insuranceDetailVO.getOtherRelation();
            List<String> list1 = Arrays.asList(getResources().getStringArray(R.array.promoter_arr_nominee_relation));
            if (!TextUtils.isEmpty(lossNatureString))
                lossNatureInput.setText(lossNatureString);

            if (!TextUtils.isEmpty(injuryNatureString))
                injuryNatureInput.setText(injuryNatureString);

            if (!TextUtils.isEmpty(briefNaration))
                briefNarrationInput.setText(briefNaration);

            if (!TextUtils.isEmpty(nomineeName))
                nomineeNameInput.setText(nomineeName);
            if (!TextUtils.isEmpty(phoneNo))
                nomineePhoneInput.setText(phoneNo);
            if (!TextUtils.isEmpty(otherRelation)) {
                // a custom relation means the last entry ("other") is selected
                otherRelationInput.setText(otherRelation);
                relationSpinner.setSelection(list1.size());
            } else {
                // Looks up the stored relation by exact, case-sensitive match; if it is not in the
                // list the spinner is left as it is. Example: a match at array index 2 selects
                // spinner position 3.
                String nomineeR = insuranceDetailVO.getNomineeRelation();
                int index = -1;
                for (int i = 0; i < list1.size(); i++) {

                    if (list1.get(i).equals(nomineeR)) {
                        index = i;
                        break;
                    }
                }
                if (index != -1) {
                    relationSpinner.setSelection(index + 1);
                }
            }
        }

    }


    /**
     * One shared watcher for all six inputs; it reacts in onTextChanged, and the other two
     * callbacks do nothing.
     */
    public final TextWatcher fieldTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // One watcher serves all six fields, so it finds the field that changed by checking
            // which field's own text object was changed.
            if (lossNatureInput.getText() == s) {
                String input = lossNatureInput.getText().toString();
            } else if (injuryNatureInput.getText() == s) {
                String input = injuryNatureInput.getText().toString();
            } else if (briefNarrationInput.getText() == s) {
                // The cached string is always updated, even to empty, so validation sees a cleared
                // field, but the page data is written only for non-empty text and keeps the last
                // non-empty value.
                briefNarration = briefNarrationInput.getText().toString();
                if (briefNarration.length() > 0) {
                    saveFieldData(FileInsuranceSubmissionFragment.this, "brief_narration", briefNarration);
                }
            } else if (nomineeNameInput.getText() == s) {
                nomineeName = nomineeNameInput.getText().toString();
                if (nomineeName.length() > 0) {
                    saveFieldData(FileInsuranceSubmissionFragment.this, "nominee_name", nomineeName);
                }
            } else if (nomineePhoneInput.getText() == s) {
                nomineePhone = nomineePhoneInput.getText().toString();
                if (nomineePhone.length() > 0) {
                    saveFieldData(FileInsuranceSubmissionFragment.this, "nominee_ph_no", nomineePhone);
                }
            } else if (otherRelationInput.getText() == s) {
                String input = otherRelationInput.getText().toString();
                if (input.length() > 0) {
                    // The custom relation is also written into the parent's detail object, which
                    // lets onItemSelected restore it when "other" is picked again.
                    saveFieldData(FileInsuranceSubmissionFragment.this, "other_relation", otherRelationInput.getText().toString());
                    if (insuranceDetailVO != null) {
                        insuranceDetailVO.setOtherRelation(otherRelationInput.getText().toString());
                    }
                }

            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Writes one key/value pair into the page's data bundle and tells the page it changed; with no
     * page the value is dropped and only a debug log is written.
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
     * Static entry point used by the anonymous listeners, delegating to putData on the given
     * fragment.
     */
    public static void saveFieldData(FileInsuranceSubmissionFragment insuranceSubmissionFragment, String key, String value) {
        insuranceSubmissionFragment.putData(key, value);
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the parent reference here means a later onCreate depends on onAttach supplying
        // a fresh one.
        mCallbacks = null;
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure, putting an error on that
     * field alone. The pager moves one page forward only when every check passes. Example: a
     * narration of "abc" is 3 characters, fails the 5-character minimum and returns before the
     * nominee checks run.
     */
    @Subscribe
    public void validateMandatoryFields(NextButtonClickEvent nextButtonClickEvent) {
        if (nextButtonClickEvent.getId() == 3) {
            if (TextUtils.isEmpty(briefNarration)) {
                briefNarrationInput.setError(getString(R.string.promoter_err_empty_brief_narratn));
                return;
            }

            if (briefNarration.length() < 5) {
                briefNarrationInput.setError(getString(R.string.promoter_error_min_5_digits));
                return;
            }

            if (TextUtils.isEmpty(nomineeName)) {
                nomineeNameInput.setError(getString(R.string.promoter_err_empty_nominee_name));
                return;
            }

            // nomineePhone is still null if the phone field never changed.
            if (!CommonUtility.isValidPhoneNumber(nomineePhone)) {
                nomineePhoneInput.setError(getString(R.string.promoter_error_invalid_phone_number));
                return;
            }

            // The relation text must be at least 4 characters only while its field is visible,
            // which happens only when "other" is the chosen relation. This check reads the view
            // directly, not a cached string.
            if (otherRelationInput.getVisibility() == View.VISIBLE) {
                if (otherRelationInput.getText().toString().length() < 4) {
                    otherRelationInput.setError(getString(R.string.promoter_err_min_4_digits));
                    return;
                }
            }
            ViewPager v = nextButtonClickEvent.getPager();
            v.setCurrentItem(v.getCurrentItem() + 1);
        }
    }

    /**
     * Copies the current field values into the detail object carried by the event, then stores
     * that object on the shared OnPageSelectEvent instance. The local variable shadows the field
     * of the same name.
     */
    @Subscribe
    public void onPageSelected1(OnPageSelectEvent onPageSelectEvent) {
        if (onPageSelectEvent.getId() == 3) {
            LogUtils.logD(TAG, " policy details --> onPageSelected1");
            InsuranceDetailVO insuranceDetailVO = onPageSelectEvent.getInsuranceDetailsVo();
            insuranceDetailVO.setNatureAndExtentOfloss(lossNatureInput.getText().toString());
            insuranceDetailVO.setNatureOfInjury(injuryNatureInput.getText().toString());
            insuranceDetailVO.setBriefNarrationOfIncident(briefNarrationInput.getText().toString());
            insuranceDetailVO.setNomineeName(nomineeNameInput.getText().toString());
            insuranceDetailVO.setNomineePhoneNumber(nomineePhoneInput.getText().toString());

            Object selectedRelation = relationSpinner.getSelectedItem();
            // An empty string stands in when no spinner item is selected, which keeps the
            // equalsIgnoreCase call below from failing on null.
            String relation = selectedRelation != null ? selectedRelation.toString() : "";
            insuranceDetailVO.setNomineeRelation(relation);
            // The custom relation is kept only while "other" is selected; any other relation
            // clears it to an empty string.
            if (relation.equalsIgnoreCase(getString(R.string.promoter_other))) {
                insuranceDetailVO.setOtherRelation(otherRelationInput.getText().toString());
            } else insuranceDetailVO.setOtherRelation("");
            String claimId = "";
            String userId = "";
            // User id and claim id both come from the logged-in user's details when the host is a
            // MainControler. Otherwise they come from the wizard's user and login body.
            if (getActivity() instanceof MainControler) {
                userId = ((MainControler) getActivity()).getmLoginVo().getUserDetail().getUserID();
                claimId = ((MainControler) getActivity()).getmLoginVo().getUserDetail().getUserID();
            } else {
                userId = ((FileInsuranceFragment) getParentFragment()).getUserId();
                claimId = ((FileInsuranceFragment) getParentFragment()).getmLoginVo().getUserDetail().getUserID();
            }
            // The promoter name already on the detail object is reused as the user name.
            insuranceDetailVO.setUserName(insuranceDetailVO.getPromoterName());
            insuranceDetailVO.setUserId(userId);
            insuranceDetailVO.setInsuranceClaimUserId(claimId);
            OnPageSelectEvent.getInstance().setInsuranceDetailsVo(insuranceDetailVO);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Pairs with the register call in onCreate; an exception, for example when
            // registration never happened, is ignored.
            BusProvider.getInstance().unregister(this);
        } catch (Exception e) {
        }
    }
    @Subscribe
    @Override
    public void onOttoEventReceived(OttoEvent event) {
        // Failures in the base handler are logged here and not rethrown, so the debug log below
        // still runs.
        try {
            super.onOttoEventReceived(event);
        } catch (Exception e) {
            ExceptionLogger.logException("Exception --> ", e, TAG);
        }
        LogUtils.logD(TAG, "FileInsuranceSubmissionFragment");
    }
}
