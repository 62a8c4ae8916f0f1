/*
 * Builds a support-request form. The issue categories are read from a bundled genie.json file and
 * shown in three linked spinners: issue, then sub-type, then place. The screen checks the customer
 * number and the chosen options, then passes what was collected to GenieFeeedbackActivity as
 * intent extras. The selection listeners store the chosen row TextViews and the flags
 * isProblemNumber and isSubSubType, and onClick reads these. Setup must bind the views, then load
 * the JSON, then build the issue spinner. The form is cleared when the feedback screen returns
 * result code 1001.
 */
package com.zalmevex.ihelp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.zalmevex.cprecovery.VisibilityClickListener;
import com.zalmevex.ihelp.R;
import com.zalmevex.ihelp.dao.GenieData;
import com.zalmevex.ihelp.dao.GenieResponse;
import com.zalmevex.ihelp.dao.SubType;
import com.zalmevex.ihelp.dao.Value;
import com.zalmevex.ihelp.util.Constants;
import com.zalmevex.ihelp.util.PreferencesWrapper;
import com.zalmevex.ihelp.util.Util;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Also serves as the submit button's click listener, so onClick below only ever handles btnSubmit.
 */
public class GenieActivity extends BaseActivity implements View.OnClickListener {

    Toolbar toolbar;
    Spinner spinnerIssue;
    ArrayAdapter<String> subTypeSpinnerArrayAdapter;
    ArrayAdapter<String> spinnerArrayAdapter;
    ArrayAdapter<String> issueSpinnerArrayAdpater;
    ArrayAdapter<String> placeIssueArrayAdapter;
    Spinner spinnerSubType, issuePlaceSpinner;
    LinearLayout issueDescription, subLayout;
    LinearLayout ioNum;
    LinearLayout roamingSubType;
    EditText etSupportReq;
    EditText etAlternateMobileNum;
    EditText etIssueDetail;
    InputFilter filter;
    TextView issuePlace, issueTypeHeader;
    TextView tvSupport, issueSubtypeLable;
    TextView tvWordsCount, tvAlternateNumLabel;
    Button btnSubmit;
    /**
     * Issue spinner positions index straight into this list, because setIssueAdapter adds names in
     * list order.
     */
    private List<GenieData> mGenieData;
    /**
     * isProblemNumber makes checkValidation require a valid alternate number. isSubSubType makes
     * onClick send the place selection as issueSubSubType.
     */
    private boolean isProblemNumber = false, isSubSubType = false;
    private ArrayList<String> lobList = new ArrayList<>();
    LinearLayout issueSpinnerView;
    ScrollView scrollView;
    /**
     * These hold the selected row views and are set only by the spinner listeners. onClick reads
     * their text after checkValidation has required non-zero positions.
     */
    TextView issueSubtype, issueName, placeOfIssue;
    Util utils;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_genie);
        initializeVariables();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    /**
     * Binds every view field. It must run before any method that touches those fields, so
     * initializeVariables calls it first.
     */
    private void initialize() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        etSupportReq = (EditText) findViewById(R.id.et_support);
        etAlternateMobileNum = (EditText) findViewById(R.id.et_alternate_num);
        etIssueDetail = (EditText) findViewById(R.id.et_issue_details);
        spinnerIssue = (Spinner) findViewById(R.id.spinner_issue);
        spinnerSubType = (Spinner) findViewById(R.id.spinner_sub_type);
        issuePlaceSpinner = (Spinner) findViewById(R.id.issue_place_spinner);
        issuePlace = (TextView) findViewById(R.id.issue_place);
        issueSubtypeLable = (TextView) findViewById(R.id.issue_subtype);
        tvSupport = (TextView) findViewById(R.id.tvSupport);
        tvWordsCount = (TextView) findViewById(R.id.tvWordsCount);
        tvAlternateNumLabel = (TextView) findViewById(R.id.tv_alternate_num);
        issueTypeHeader = (TextView) findViewById(R.id.issue_type_header);
        issueDescription = (LinearLayout) findViewById(R.id.issue_des);
        subLayout = (LinearLayout) findViewById(R.id.sub_layout);
        roamingSubType = (LinearLayout) findViewById(R.id.sub_sub_type);
        ioNum = (LinearLayout) findViewById(R.id.io_num);
        issueSpinnerView = (LinearLayout) findViewById(R.id.issue_spinner_view);
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        btnSubmit = (Button) findViewById(R.id.submit_button);
    }

    private void initializeVariables() {
        initialize();
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.genie_title));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setTitleTextColor(Color.parseColor("#ffffff"));
        // Must come before setIssueAdapter(mGenieData), which iterates the list loaded here.
        getAppsFromJson();
        // Each label gets a red asterisk after its trimmed text, so the mark sits right after the
        // last visible character.
        appendMandatoryFieldMark(tvSupport.getText().toString().trim(), tvSupport);
        appendMandatoryFieldMark(issuePlace.getText().toString().trim(), issuePlace);
        appendMandatoryFieldMark(issueSubtypeLable.getText().toString().trim(), issueSubtypeLable);
        appendMandatoryFieldMark(issueTypeHeader.getText().toString().trim(), issueTypeHeader);
        appendMandatoryFieldMark(tvAlternateNumLabel.getText().toString().trim(), tvAlternateNumLabel);

        btnSubmit.setOnClickListener(this);
        spinnerArrayAdapter = new ArrayAdapter<>(GenieActivity.this,
                android.R.layout.simple_spinner_item, lobList);
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.
                simple_spinner_dropdown_item);
        setIssueAdapter(mGenieData);
        // Sets the customer field up for mobile numbers: it clears the text, sets a numeric
        // keyboard and keeps digits only, up to 10 of them.
        onSpinnerItemSelectedData();


        etIssueDetail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence str, int i, int i1, int i2) {
                if (str != null && !TextUtils.isEmpty(str)) {
                    tvWordsCount.setText(str.length() + "/100");
                } else {
                    tvWordsCount.setText("0/100");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * The hint also becomes the field name in checkValidation's "<hint> is mandatory!" message.
     * The filter array replaces any filters set earlier.
     */
    private void setSupportReqFieldPlaceHolder(String hint, InputFilter[] inputFilter) {
        etSupportReq.setHint(hint);
        etSupportReq.setFilters(inputFilter);
    }

    private void onSpinnerItemSelectedData() {
        clearData();
        issueSpinnerView.setVisibility(View.VISIBLE);
        etAlternateMobileNum.setHint(getString(R.string.pref_landline));
        etSupportReq.setInputType(InputType.TYPE_CLASS_NUMBER);
        // LengthFilter(10) caps the length at 10 characters, and filterMobile rejects any
        // insertion that contains a non-digit.
        setSupportReqFieldPlaceHolder(getString(R.string.mobile_number), new InputFilter[]{new InputFilter.LengthFilter(10), filterMobile});
    }

    /**
     * Util reads genie.json as text and parses it into a GenieResponse. Only its GenieData list is
     * kept.
     */
    private void getAppsFromJson() {
        utils = new Util(this);
        String json = utils.readDataFromFile("genie.json");
        GenieResponse genieApps = utils.toObjFromJsonString(json, GenieResponse.class);
        mGenieData = genieApps.getGenieData();
    }

    /**
     * For all three filters, returning "" drops the whole inserted chunk and returning null
     * accepts it unchanged. Pasting "12a" here inserts nothing, not "12". This one allows digits
     * and '-'.
     */
    InputFilter filterDth = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            for (int i = start; i < end; i++) {
                if (!Character.isDigit(source.charAt(i)) && !Character.toString(source.charAt(i)).equals("-")) {
                    return "";
                }
            }
            return null;
        }
    };

    /**
     * Allows digits, letters, '_' and '@'. Character.isLetter also accepts letters outside ASCII.
     */
    InputFilter filterBroadband = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            for (int i = start; i < end; i++) {
                if (!Character.isDigit(source.charAt(i)) && !Character.toString(source.charAt(i)).equals("_") && !Character.isLetter(source.charAt(i)) && !Character.toString(source.charAt(i)).equals("@")) {
                    return "";
                }
            }
            return null;
        }
    };

    /**
     * Field initializers run at construction, before onCreate, so this filter exists when
     * onSpinnerItemSelectedData installs it.
     */
    InputFilter filterMobile = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            for (int i = start; i < end; i++) {
                if (!Character.isDigit(source.charAt(i))) {
                    return "";
                }
            }
            return null;
        }
    };

    /**
     * Only the last character, the added '*', is coloured red. For "Issue Type" (10 chars) the
     * span covers 10 to 11. EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge uncoloured.
     */
    private void appendMandatoryFieldMark(String fieldName, TextView tv) {
        String fullName = fieldName + "*";
        SpannableString span = new SpannableString(fullName);
        span.setSpan(new ForegroundColorSpan(Color.RED),
                fullName.length() - 1, fullName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(span, TextView.BufferType.SPANNABLE);
    }

    /**
     * The flags are reset directly because normally only the selection listeners change them.
     * Issue position 0 is the entry that checkValidation rejects.
     */
    public void clearAllFields() {
        etAlternateMobileNum.setText("");
        etIssueDetail.setText("");
        etSupportReq.setText("");
        spinnerIssue.setSelection(0);
        isProblemNumber = false;
        isSubSubType = false;
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden first so any validation toast is not covered.
        Util.hideKeyboard(this);
        if (checkValidation()) {
            // The request map starts from createParams with "lob" and "Mobile". The customer
            // number and the stored employee name are then added.
            HashMap<String, String> mData = VisibilityClickListener.createParams("lob", "Mobile");
            mData.put("customerMobile", etSupportReq.getText().toString().trim());
            mData.put("empName", PreferencesWrapper.getInstance(this).getString(Constants.USER_NAME));
            HashMap<String, String> feedbackMap = new HashMap<>();
            // The category, sub-type and optional place values are the visible texts of the rows
            // captured by the selection listeners.
            feedbackMap.put("issueCategory", issueName.getText().toString());
            feedbackMap.put("issueSubType", issueSubtype.getText().toString());
            if (isSubSubType) {
                feedbackMap.put("issueSubSubType", placeOfIssue.getText().toString());
            }
            // problematicNumber is sent whenever the alternate field is not blank, whether or not
            // isProblemNumber is set.
            if (checkValue(etAlternateMobileNum)) {
                feedbackMap.put("problematicNumber", etAlternateMobileNum.getText().toString());
            }
            feedbackMap.put("complainingFor", checkComplainingForSelf(etSupportReq.getText().toString().trim()));
            Intent intent = new Intent(GenieActivity.this, GenieFeeedbackActivity.class);
            intent.putExtra("paramData", mData);
            intent.putExtra("networkParamData", feedbackMap);
            // Both maps are HashMaps, which are Serializable, so they can go in the intent as
            // extras.
            startActivityForResult(intent, 1001);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1001 clears the form; any other result keeps what was entered.
        if (resultCode == 1001) {
            clearAllFields();
        }
    }

    /**
     * Returns the text between the first and second '-', so "A-B-C" gives "B". Input with no '-'
     * throws ArrayIndexOutOfBounds and null input throws NullPointerException; both are caught and
     * return null.
     */
    private String splitString(String issue) {
        String result = "";
        try {
            String[] splt = issue.split("-");
            result = splt[1];
        } catch (Exception e) {
            result = null;
        }
        return result;
    }

    /**
     * Gives "Self" when the stored user mobile contains the entered number as a substring: stored
     * "919876543210" contains "9876543210". It gives "Others" otherwise, including when nothing is
     * stored.
     */
    private String checkComplainingForSelf(String number) {
        String complaingForNumber = "Others";
        String mobileNumber = PreferencesWrapper.getInstance(this).getString(Constants.USER_MOBILE);
        if (mobileNumber != null && mobileNumber.contains(number)) {
            complaingForNumber = "Self";
        }
        return complaingForNumber;

    }

    /**
     * Checks run in a fixed order, and the first failure shows its toast and returns false.
     * Position 0 is rejected on every spinner, so the first entry of each list can never be
     * submitted.
     */
    private boolean checkValidation() {
        if (TextUtils.isEmpty(etSupportReq.getText().toString().trim())) {
            Util.toast(etSupportReq.getHint().toString() + " is mandatory!", this);
            return false;
        } else if (!Util.isValidMobile(etSupportReq.getText().toString().trim())) {
            Util.toast(getString(R.string.invalid_mob_num), this);
            return false;
        } else if (spinnerIssue.getSelectedItemPosition() == 0) {
            Util.toast(getString(R.string.issue_type), this);
            return false;
        } else if (spinnerSubType.getSelectedItemPosition() == 0) {
            Util.toast(getString(R.string.issue_sub_type), this);
            return false;
        } else if (roamingSubType.getVisibility() == View.VISIBLE && issuePlaceSpinner.getSelectedItemPosition() == 0) {
            Util.toast(getString(R.string.issue_place), this);
            return false;
        } else if (isProblemNumber && !Util.isValidMobile(etAlternateMobileNum.getText().toString().trim())) {
            Util.toast("Please enter " + getString(R.string.pref_landline), this);
            return false;
        }

        return true;
    }

    // only the first 7 issue types are offered
    private void setIssueAdapter(List<GenieData> details) {
        // Names keep the order of mGenieData, so spinner position i matches data index i, which
        // hideShowMobileView relies on.
        List<String> issueList = new ArrayList<>();
        for (GenieData data : details) {
            issueList.add(data.getName());
            if (issueList.size() == 7) {
                break;
            }
        }
        issueSpinnerArrayAdpater = new ArrayAdapter<String>(GenieActivity.this,
                android.R.layout.simple_spinner_item, issueList);
        issueSpinnerArrayAdpater.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerIssue.setAdapter(issueSpinnerArrayAdpater);
        spinnerIssue.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // For a null row view nothing runs: no restyle, no sub-type rebuild, no flag
                // change.
                if (view != null) {
                    view.setPadding(0, view.getPaddingTop(), 0, view.getPaddingBottom());
                    // The cast holds because android.R.layout.simple_spinner_item is a single
                    // TextView. Zero side padding and 13sp text restyle the selected row.
                    TextView textView = (TextView) view;
                    issueName = textView;
                    textView.setTextSize(13);
                    hideShowMobileView(position);
                    // With at most 7 entries, only position 6 passes this test. That branch leaves
                    // ioNum and isProblemNumber as they were, while the other branch clears both
                    // flags.
                    if (position >= 6) {
                        isSubSubType = true;
                    } else {
                        ioNum.setVisibility(View.GONE);
                        isProblemNumber = false;
                        isSubSubType = false;
                    }
                    Util.hideKeyboard(GenieActivity.this);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Rebuilds the sub-type spinner for the chosen issue, shows its layout, hides the
     * issue-description block and relabels the button.
     */
    private void hideShowMobileView(int position) {
        btnSubmit.setText(R.string.proceed_text);
        subLayout.setVisibility(View.VISIBLE);
        setSubTypeAdapter(mGenieData.get(position).getData(), position);
        issueDescription.setVisibility(View.GONE);
    }

    /**
     * A new adapter is built each time an issue is chosen, from the Value names of that issue.
     */
    private void setSubTypeAdapter(List<Value> subType, final int position) {
        List<String> mainType = new ArrayList<>();
        for (Value data : subType) {
            mainType.add(data.getName());
        }
        subTypeSpinnerArrayAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, mainType);
        subTypeSpinnerArrayAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerSubType.setAdapter(subTypeSpinnerArrayAdapter);
        spinnerSubType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int subPosition, long l) {
                if (view != null) {
                    view.setPadding(0, view.getPaddingTop(), 0, view.getPaddingBottom());
                    TextView textView = (TextView) view;
                    issueSubtype = textView;
                    textView.setTextSize(13);
                    // position is the issue index captured when this adapter was built. Choosing
                    // another issue rebuilds the adapter, so the captured index stays current.
                    // Sub-type index 1 fills the place spinner from getSubType() and index 2 from
                    // getData1(). Every other index hides that spinner and the alternate number
                    // row and clears isProblemNumber; isSubSubType is not touched here.
                    if (subPosition == 1) {
                        setIssueTypeAdapter(mGenieData.get(position).getSubType());
                    } else if (subPosition == 2) {
                        setIssueTypeAdapter(mGenieData.get(position).getData1());
                    } else {
                        roamingSubType.setVisibility(View.GONE);
                        ioNum.setVisibility(View.GONE);
                        isProblemNumber = false;
                    }
                    Util.hideKeyboard(GenieActivity.this);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * A null list does nothing, so the place row keeps whatever visibility it had. Otherwise the
     * row is shown and filled with the SubType names.
     */
    private void setIssueTypeAdapter(List<SubType> issueName) {
        if (issueName != null) {
            roamingSubType.setVisibility(View.VISIBLE);
            List<String> roamingList = new ArrayList<>();
            for (SubType data : issueName) {
                roamingList.add(data.getName());
            }
            placeIssueArrayAdapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item, roamingList);
            placeIssueArrayAdapter
                    .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            issuePlaceSpinner.setAdapter(placeIssueArrayAdapter);

            try {
                // Reads Spinner's private mPopup field by reflection to set the dropdown height to
                // getHeight(count). If the field is missing, inaccessible or not a
                // ListPopupWindow, the catch leaves the default height.
                Field popup = Spinner.class.getDeclaredField("mPopup");
                popup.setAccessible(true);

                // Get private mPopup member variable and try cast to ListPopupWindow
                android.widget.ListPopupWindow popupWindow = (android.widget.ListPopupWindow) popup.get(issuePlaceSpinner);

                // An empty list skips the height change.
                if (roamingList.size() > 0) {
                    popupWindow.setHeight(getHeight(roamingList.size()));
                }
            } catch (NoClassDefFoundError | ClassCastException | NoSuchFieldException | IllegalAccessException e) {
                // silently fail...
            }
            issuePlaceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                    if (view == null) {
                        return;
                    }
                    view.setPadding(0, view.getPaddingTop(), 0, view.getPaddingBottom());
                    TextView textView = (TextView) view;
                    placeOfIssue = textView;
                    textView.setTextSize(13);
                    // Places 2 and 3 show the alternate-number row and make it mandatory; every
                    // other place hides the row and clears the requirement.
                    if (position == 2 || position == 3) {
                        ioNum.setVisibility(View.VISIBLE);
                        isProblemNumber = true;
                    } else {
                        ioNum.setVisibility(View.GONE);
                        isProblemNumber = false;
                    }
                    Util.hideKeyboard(GenieActivity.this);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        }

    }

    /**
     * Gives the popup height in pixels, allowing one extra row for short lists. Three items give
     * 4*94=376 and four give 470. Five or more give a fixed 850.
     */
    private int getHeight(int size) {
        return size < 5 ? (size + 1) * 94 : 850;
    }

    /**
     * Clears only the three text fields; spinner selections and flags are left as they are.
     */
    private void clearData() {
        etSupportReq.setText("");
        etAlternateMobileNum.setText("");
        etIssueDetail.setText("");
    }

    /**
     * True only for a non-null field whose text is not blank; text made only of whitespace counts
     * as empty.
     */
    private boolean checkValue(EditText editText) {
        if (editText == null || editText.getText() == null || editText.getText().toString().trim().isEmpty()) {
            return false;
        }
        return true;
    }
}
