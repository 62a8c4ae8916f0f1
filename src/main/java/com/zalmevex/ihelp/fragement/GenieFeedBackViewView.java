/*
 * Collects a network-issue feedback form inside a host activity and sends it to a feedback
 * endpoint. Once the view exists, fields are bound, labels get a red asterisk, and two spinners
 * are filled from genie.json. On submit the form is validated. If the selected address type reads
 * "Yes", the activity's stored coordinates are sent at once. Otherwise the typed address is first
 * geocoded, using a bearer token cached in preferences while unexpired or a new one fetched by
 * client credentials, and each reply reaches onSuccess, which routes by request code from token to
 * geocode to submit. The request maps and lat/lng live on GenieFeeedbackActivity, so the fragment
 * must be hosted by that activity.
 */
package com.zalmevex.ihelp.fragement;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zalmevex.ihelp.IHelpSdk;
import com.zalmevex.ihelp.R;
import com.zalmevex.ihelp.activity.GenieFeeedbackActivity;
import com.zalmevex.ihelp.dao.GenieData;
import com.zalmevex.ihelp.dao.GenieResponse;
import com.zalmevex.ihelp.dao.SubType;
import com.zalmevex.ihelp.dao.location.LocationResult;
import com.zalmevex.ihelp.dao.location.LocationToken;
import com.zalmevex.ihelp.dao.submit.SubmitRequest;
import com.zalmevex.ihelp.delegates.OnFragmentInteraction;
import com.zalmevex.ihelp.delegates.RetroService;
import com.zalmevex.ihelp.delegates.SdkInitializeCallback;
import com.zalmevex.ihelp.retrofit.JsonDataParser;
import com.zalmevex.ihelp.retrofit.RequestListener;
import com.zalmevex.ihelp.retrofit.RetrofitManager;
import com.zalmevex.ihelp.util.Constants;
import com.zalmevex.ihelp.util.Dialogs;
import com.zalmevex.ihelp.util.PreferencesWrapper;
import com.zalmevex.ihelp.util.Type;
import com.zalmevex.ihelp.util.Util;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * Serves as its own submit-button listener and as the RequestListener for every API call it makes,
 * so the three calls are told apart only by the request code passed to apiCal.
 */
public class GenieFeedBackViewView extends Fragment implements View.OnClickListener, RequestListener {
    /**
     * Host activity cast in onAttach and cleared in onDetach, so the fragment keeps no reference
     * to a detached activity.
     */
    private OnFragmentInteraction mCallback;
    /**
     * Option groups parsed from genie.json in getAppsFromJson; null until initViews has run.
     */
    private List<GenieData> mGenieData;

    Button submitButton;
    EditText pincode, town, etIssueDetails, problemTime, address;
    TextView tvWordsCount;
    /**
     * Hold the TextView of the item each spinner last reported as selected; onClick and
     * submitFeedbackRequest read the chosen option's text from these, not from the adapters.
     */
    TextView ageIssue, addressInput;
    TextView addressHeader;
    TextView complainFor;
    TextView addressLabel;
    Spinner complainingFor, addressType, ageOfIssueSpinner;
    TextView issueSubtypeLable;
    TextView issueAgeLabel;
    TextView tvPincode;
    TextView placeOfIssue;
    TextView issuePlace;
    TextView tvTown;
    TextView tvSelectLCat, issueSubtype;
    LinearLayout issueDescription;

    Spinner spinnerCategory, spinnerSubType, spinnerIssue;
    ArrayAdapter<String> subTypeSpinnerArrayAdapter, addressTypeArrayAdapter, ageIssueArrayAdapter, placeIssueArrayAdapter;
    /**
     * Index last chosen in the address-type spinner; position 1 is the one that hides the address
     * field and asks the activity to check location.
     */
    private int addressTypeSelection = 0;
    Util utils;

    private List<String> issueListData = new ArrayList<>();

    public GenieFeedBackViewView() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.genie_feedback, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // All view setup waits until here because findViewById needs the inflated hierarchy.
        initViews(view);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * For n below 5 returns (n + 1) * 94, e.g. n = 2 gives 282 and n = 4 gives 470; any n of 5 or
     * more returns the fixed 850.
     */
    private int getHeight(int n) {
        if (n < 5) {
            return ((n + 1) * 94);
        }
        return 850;
    }

    private void initViews(View v) {
        // Views must be bound before the labels are read below, or every field used here would
        // still be null.
        initialize(v);
        // Each label's current text is trimmed and gets an asterisk, so running this a second time
        // would add a second mark.
        appendMandatoryFieldMark(tvSelectLCat.getText().toString().trim(), tvSelectLCat);
        appendMandatoryFieldMark(tvTown.getText().toString().trim(), tvTown);
        appendMandatoryFieldMark(issueAgeLabel.getText().toString().trim(), issueAgeLabel);
        appendMandatoryFieldMark(issuePlace.getText().toString().trim(), issuePlace);
        appendMandatoryFieldMark(issueSubtypeLable.getText().toString().trim(), issueSubtypeLable);
        appendMandatoryFieldMark(addressLabel.getText().toString().trim(), addressLabel);
        appendMandatoryFieldMark(addressHeader.getText().toString().trim(), addressHeader);
        appendMandatoryFieldMark(complainFor.getText().toString().trim(), complainFor);
        submitButton.setOnClickListener(this);

        // Must run before the two adapter calls that index into mGenieData; a file with fewer than
        // nine entries throws IndexOutOfBoundsException there.
        getAppsFromJson();
        // Entries 7 and 8 of genie.json hold the address type and issue age options
        setAddressTypeAdapter(mGenieData.get(7).getSubType());
        setAgeIssueAdapter(mGenieData.get(8).getSubType());

        etIssueDetails.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts characters, not words: 42 typed characters show as 42/100, and clearing
                // the field shows 0/100.
                if (null != s && !TextUtils.isEmpty(s))
                    tvWordsCount.setText(s.length() + "/100");
                else
                    tvWordsCount.setText("0/100");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    private void getAppsFromJson() {
        // Util is built with the current activity and kept in the utils field.
        utils = new Util(getActivity());
        String jsonFileString = utils.readDataFromFile("genie.json");
        // The whole file is parsed into one GenieResponse, and only its list of option groups is
        // kept.
        GenieResponse genieResponse = utils.toObjFromJsonString(jsonFileString, GenieResponse.class);
        mGenieData = genieResponse.getGenieData();
    }

    private void initialize(View v) {
        // Each lookup relies on the id existing in genie_feedback; a cast throws
        // ClassCastException if the view has another type.
        submitButton = (Button) v.findViewById(R.id.submit_button);
        pincode = (EditText) v.findViewById(R.id.pincode);
        town = (EditText) v.findViewById(R.id.town);
        etIssueDetails = (EditText) v.findViewById(R.id.et_issue_details);
        problemTime = (EditText) v.findViewById(R.id.problem_time);
        address = (EditText) v.findViewById(R.id.address);

        tvWordsCount = (TextView) v.findViewById(R.id.tvWordsCount);
        addressHeader = (TextView) v.findViewById(R.id.address_);
        complainFor = (TextView) v.findViewById(R.id.complain_for);
        addressLabel = (TextView) v.findViewById(R.id.address_label);
        issueSubtypeLable = (TextView) v.findViewById(R.id.issue_subtype);
        issueAgeLabel = (TextView) v.findViewById(R.id.issue_age_label);
        tvPincode = (TextView) v.findViewById(R.id.tv_pincode);
        issuePlace = (TextView) v.findViewById(R.id.issue_place);
        tvTown = (TextView) v.findViewById(R.id.tv_town);
        tvSelectLCat = (TextView) v.findViewById(R.id.tv_select_cat);
        issueDescription = (LinearLayout) v.findViewById(R.id.issue_des);

        complainingFor = (Spinner) v.findViewById(R.id.complaining_for);
        addressType = (Spinner) v.findViewById(R.id.address_type);
        ageOfIssueSpinner = (Spinner) v.findViewById(R.id.issue_age);

        spinnerIssue = (Spinner) v.findViewById(R.id.spinner_issue);
        spinnerSubType = (Spinner) v.findViewById(R.id.spinner_sub_type);
        spinnerCategory = (Spinner) v.findViewById(R.id.spinner_cat);


    }

    private void appendMandatoryFieldMark(String source, TextView view) {
        // Example: "Town" becomes "Town*" and the span covers index 4 to 5, so only the asterisk
        // turns red.
        String textString = source + "*";
        Spannable wordtoSpan = new SpannableString(textString);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the colour from spreading to text inserted at either edge
        // of the asterisk.
        wordtoSpan.setSpan(new ForegroundColorSpan(Color.RED), textString.length() - 1, textString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(wordtoSpan, TextView.BufferType.SPANNABLE);

    }

    private void setAgeIssueAdapter(List<SubType> data) {
        // Only names are shown, in JSON order, so spinner position i matches SubType i of the
        // group.
        List<String> listComplaining = new ArrayList<>();
        for (SubType subType : data) {
            listComplaining.add(subType.getName());
        }
        ageIssueArrayAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, listComplaining);
        ageIssueArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ageOfIssueSpinner.setAdapter(ageIssueArrayAdapter);
        ageOfIssueSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Calls that arrive without an item view are skipped, and ageIssue then keeps its
                // previous value.
                if (view != null) {
                    // Zeroes the shown item's horizontal padding while keeping its vertical
                    // padding; its text is then set to 13sp.
                    view.setPadding(0, view.getPaddingTop(), 0, view.getPaddingBottom());
                    ageIssue = (TextView) view;
                    ((TextView) view).setTextSize(13);
                    // Choosing an option closes the soft keyboard an EditText may have left open.
                    Util.hideKeyboard(getActivity());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }


    private void setAddressTypeAdapter(List<SubType> data) {
        List<String> listComplaining = new ArrayList<>();
        for (SubType subType : data) {
            listComplaining.add(subType.getName());
        }
        addressTypeArrayAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, listComplaining);
        addressTypeArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        addressType.setAdapter(addressTypeArrayAdapter);
        addressType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (view != null) {
                    view.setPadding(0, view.getPaddingTop(), 0, view.getPaddingBottom());
                    addressTypeSelection = i;
                    // Position 1 asks the host to check location, which needs the host to be
                    // GenieFeeedbackActivity; hideShowAddress hides the address field for the same
                    // position.
                    if (i == 1) {
                        ((GenieFeeedbackActivity) getActivity()).checkLocation();
                    }
                    addressInput = (TextView) view;
                    addressInput.setTextSize(13);
                    // Runs on every selection, so moving away from position 1 shows the address
                    // field again.
                    hideShowAddress(i);
                    Util.hideKeyboard(getActivity());

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    private void hideShowAddress(int i) {
        if (i == 1) {
            address.setVisibility(View.GONE);
            addressLabel.setVisibility(View.GONE);
        } else {
            address.setVisibility(View.VISIBLE);
            addressLabel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        // Validation runs first, so a missing field is reported even without a connection; both
        // checks must pass to continue.
        if (checkValidation() && Util.isInternetAvailable(getActivity())) {
            try {
                Util.hideKeyboard(getActivity());
                // Compares the displayed text of the selected address type, not its position;
                // "Yes" skips geocoding and submits with the lat and lng already on the activity.
                if (addressInput.getText().toString().equalsIgnoreCase("Yes")) {
                    submitFeedbackRequest();
                } else {
                    if (PreferencesWrapper.getInstance(getActivity()).getString(Constants.TOKEN_VALIDITY) != null) {
                        // The stored value is an absolute expiry in epoch milliseconds written by
                        // onSuccess; the saved token is reused only while the current time is
                        // before it.
                        long validity = Long.parseLong(PreferencesWrapper.getInstance(getActivity()).getString(Constants.TOKEN_VALIDITY));
                        if (validity > 0 && System.currentTimeMillis() < validity) {
                            // The saved string already combines token type and access token with a
                            // space, ready for the Authorization header.
                            getLocationFromAddress(PreferencesWrapper.getInstance(getActivity()).getString(Constants.TOKEN_LOCATION));
                        } else {
                            // A zero or past validity fetches a new token; its reply in onSuccess
                            // carries on to geocoding.
                            getTokenForGeoLocation();
                        }
                    } else {
                        getTokenForGeoLocation();
                    }
                }
            } catch (Exception e) {

            }
        }
    }


    private boolean checkValidation() {
        // Position 0 counts as no choice in both spinners; checks run in order and stop at the
        // first failure, which shows its own toast.
        if (ageOfIssueSpinner.getSelectedItemPosition() == 0) {
            Util.toast(getString((R.string.issue_age)), getActivity());
            return false;
        } else if (addressType.getSelectedItemPosition() == 0) {
            Util.toast((getString(R.string.address_type)), getActivity());
            return false;
        } else if ((addressType.getSelectedItemPosition() != 1) && TextUtils.isEmpty(address.getText().toString().trim())) {
            Util.toast((getString(R.string.address_mandat)), getActivity());
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onSuccess(String response, int reqCode) {
        // Three request codes share this callback, and each success starts the next request:
        // LOCATION_TOKEN leads to LOCATION_DATA, which leads to the submit.
        if (reqCode == RetroService.LOCATION_TOKEN) {
            LocationToken dataObj = (LocationToken) JsonDataParser.getInternalParser(response, new TypeToken<LocationToken>() {
            }.getType());
            if (dataObj.getAccessToken() != null) {
                // getExpiresIn is scaled by 1000, so 3600 gives 3,600,000 ms and validity becomes
                // now plus one hour.
                long expiry = dataObj.getExpiresIn() * 1000L;
                long validity = System.currentTimeMillis() + expiry;
                PreferencesWrapper.getInstance(getActivity()).putString(Constants.TOKEN_VALIDITY, validity + "");
                // Saved as token type, a space, then the access token, the exact form
                // getLocationFromAddress sends as the header.
                PreferencesWrapper.getInstance(getActivity()).putString(Constants.TOKEN_LOCATION, dataObj.getTokenType() + " " + dataObj.getAccessToken());
                getLocationFromAddress((dataObj.getTokenType() + " " + dataObj.getAccessToken()));
            } else {
                // A reply without an access token ends the chain here, so the progress dialog is
                // hidden as no further request follows.
                Util.toast(getResources().getString(R.string.invalid_response), getActivity());
                Dialogs.hideProgressDialog(getActivity());
            }

        } else if (reqCode == RetroService.LOCATION_DATA) {
            LocationResult dataObj = (LocationResult) JsonDataParser.getInternalParser(response, new TypeToken<LocationResult>() {
            }.getType());
            if (dataObj.getError() == null) {
                // Both coordinates must be present; they are written to the activity, where
                // submitFeedbackRequest reads them into problematicAdress.
                if (dataObj.getCopResults() != null && dataObj.getCopResults().getLatitude() != null && dataObj.getCopResults().getLongitude() != null) {
                    ((GenieFeeedbackActivity) getActivity()).lat = dataObj.getCopResults().getLatitude();
                    ((GenieFeeedbackActivity) getActivity()).lng = dataObj.getCopResults().getLongitude();
                    submitFeedbackRequest();
                } else {
                    Util.toast(getResources().getString(R.string.invalid_response), getActivity());
                    Dialogs.hideProgressDialog(getActivity());
                }
            } else {
                // The service's own error text is shown unchanged, and the chain stops.
                Util.toast(dataObj.getError(), getActivity());
                Dialogs.hideProgressDialog(getActivity());
            }
        } else {
            // Any other code is treated as the submit reply; the dialog is hidden first since this
            // is the last request of the chain.
            Dialogs.hideProgressDialog(getActivity());
            SubmitRequest dataObj = (SubmitRequest) JsonDataParser.getInternalParser(response, new TypeToken<SubmitRequest>() {
            }.getType());
            // The SDK client callback receives the parsed reply before any status check, so it
            // also sees failed submissions.
            SdkInitializeCallback callback = IHelpSdk.callbackSdk;
            if (callback != null) {
                callback.OnSuccess(dataObj);
            }
            try {
                // Status is compared as text with "200", ignoring case; a tag id opens the result
                // dialog, otherwise the reply's message or a generic failure text is shown.
                if (dataObj.getStatus() != null && dataObj.getStatus().equalsIgnoreCase("200")) {
                    if (dataObj.getResult() != null && dataObj.getResult().getError() == null) {
                        if (dataObj.getResult() != null && dataObj.getResult().getResult() != null) {
                            String tagId = dataObj.getResult().getResult().getTagId();
                            if (tagId != null) {
                                Util.openDialog(getActivity(), tagId, "");
                            } else {
                                if (dataObj.getResult().getResult().getMessage() != null) {
                                    Util.toast(dataObj.getResult().getResult().getMessage(), getActivity());
                                } else {
                                    Util.toast(getString(R.string.genie_req_failure), getActivity());
                                }
                            }
                        } else {
                            Util.toast(getString(R.string.genie_req_failure), getActivity());
                        }
                    } else if (dataObj.getResult() != null) {
                        Util.toast(dataObj.getResult().getError(), getActivity());
                    } else {
                        Util.toast(getString(R.string.genie_req_failure), getActivity());
                    }
                } else {
                    if (dataObj.getMessage() != null) {
                        Util.toast(dataObj.getMessage(), getActivity());
                    } else {
                        Util.toast(getString(R.string.genie_req_failure), getActivity());
                    }
                }

            } catch (Exception e) {

            }
        }
    }

    @Override
    public void onFailure(Response<ResponseBody> response, int reqCode) {
        // Every HTTP failure, whatever the request code, ends the chain with the same generic
        // message.
        Dialogs.hideProgressDialog(getActivity());
        Util.toast(getResources().getString(R.string.invalid_response), getActivity());
    }

    @Override
    public void onApiException(Throwable t, String errorMessage) {
        Dialogs.hideProgressDialog(getActivity());
        // Unlike onFailure, an exception is also passed to the SDK client callback before its
        // message is shown.
        SdkInitializeCallback callback = IHelpSdk.callbackSdk;
        if (callback != null) {
            callback.onFailure(errorMessage);
        }
        Util.toast(errorMessage, getActivity());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement OnFragmentInteraction, or this cast throws ClassCastException at
        // attach time.
        mCallback = (OnFragmentInteraction) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mCallback = null;
    }



    private void submitFeedbackRequest() {
        try {
            HashMap<String, Object> data = new HashMap<>();
            // Writes into the activity's own map, so the entries set below stay on the activity
            // after this call.
            HashMap<String, Object> networkParamData = ((GenieFeeedbackActivity) getActivity()).networkParamData;

            // Only the trimmed text "<30 Days", ignoring case, maps to less_one; every other
            // option maps to more_one.
            if (ageIssue.getText().toString().trim().equalsIgnoreCase("<30 Days")) {
                networkParamData.put("ageOfIssue", getString(R.string.less_one));
            } else {
                networkParamData.put("ageOfIssue", getString(R.string.more_one));
            }
            if (addressInput.getText().toString().equalsIgnoreCase("Yes")) {
                networkParamData.put("addressType", "Current");
            } else {
                networkParamData.put("addressType", "Other");
            }
            // Built from the activity's current lat and lng, e.g. 12.5 and 77.25 give
            // "lat=12.5,long=77.25"; on the "Yes" path these are whatever the activity already
            // held.
            networkParamData.put("problematicAdress", "lat=" + ((GenieFeeedbackActivity) getActivity()).lat + "," + "long=" + ((GenieFeeedbackActivity) getActivity()).lng);

            HashMap<String, Object> params = ((GenieFeeedbackActivity) getActivity()).param;
            params.put("networkIssueDetails", networkParamData);
            params.put("mobileIssueType", "Network");
            params.put("freeText", etIssueDetails.getText().toString().trim());
            // SUBMIT_FTR matches neither location code, so its reply takes the last branch of
            // onSuccess.
            RetrofitManager.getInstance().apiCal(Type.POST, null, params, Constants.FEEDBACK_URL, this, getActivity(), RetroService.SUBMIT_FTR, true);

        } catch (Exception e) {

        }
    }

    private void getLocationFromAddress(String token) {
        HashMap<String, Object> params = new HashMap<>();
        // Sends the address text as typed, without trimming, as the address parameter.
        params.put("address", address.getText().toString());
        HashMap<String, Object> paramHeader = new HashMap<>();
        // The token already carries its type prefix, so it is used as the header value unchanged.
        paramHeader.put("Authorization", token);
        RetrofitManager.getInstance().apiCal(Type.GET, paramHeader, params, Constants.GET_LOCATION_URL, this, getActivity(), RetroService.LOCATION_DATA, true);
    }

    private void getTokenForGeoLocation() {
        HashMap<String, Object> params = new HashMap<>();
        // Client-credentials grant sent form-encoded; the client id and secret are read from
        // preferences, so they must be stored there before a submit needs geocoding.
        params.put("grant_type", "client_credentials");
        params.put("client_id", PreferencesWrapper.getInstance(getActivity()).getString(Constants.CLIENT_ID));
        params.put("client_secret", PreferencesWrapper.getInstance(getActivity()).getString(Constants.CLIENT_SECRET));
        RetrofitManager.getInstance().apiCal(Type.POSTFORMURLENCODED, null, params, Constants.GET_TOKEN_URL, this, getActivity(), RetroService.LOCATION_TOKEN, true);
    }

}
