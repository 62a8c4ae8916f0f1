/*
 * Runs a screen for whitelisting a mobile number against a chosen channel partner and a set of
 * saved account and location pairs. When the view is created, the fragment registers on the Otto
 * bus, binds its widgets and requests the channel partners and location names. Choosing a location
 * fetches that location's accounts into the account spinner. The add button stores each chosen
 * pair as JSON in a private SharedPreferences file, and submit sends the number with the saved
 * pairs to the whitelist endpoint. A successful submit, reported either by the request callback or
 * by a bus event, clears the input and the saved pairs and reloads the lists; the submitPending
 * flag ties those two paths together.
 */
package com.zalmevex.promotersdk.app.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.promotersdk.app.AESTMNavigationActivity;
import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.adapter.RecyclerViewAdapter;
import com.zalmevex.promotersdk.app.commonutils.BusProvider;
import com.zalmevex.promotersdk.app.commonutils.CommonUtility;
import com.zalmevex.promotersdk.app.commonutils.ConnectionManager;
import com.zalmevex.promotersdk.app.commonutils.CustomAlertDialog;
import com.zalmevex.promotersdk.app.commonutils.LogUtils;
import com.zalmevex.promotersdk.app.commonutils.PreferenceManager;
import com.zalmevex.promotersdk.app.network.factory.FactoryMain;
import com.zalmevex.promotersdk.app.network.factory.OnResponse;
import com.zalmevex.promotersdk.app.network.factory.PayloadType;
import com.zalmevex.promotersdk.app.network.factory.RequestIds;
import com.zalmevex.promotersdk.app.otp.GatewayConstants;
import com.zalmevex.promotersdk.app.otp.StatusModelData;
import com.zalmevex.promotersdk.app.task.StringVollyRequest;
import com.zalmevex.promotersdk.app.vo.AESAccDetailVo;
import com.zalmevex.promotersdk.app.vo.AESChannelPartnerVO;
import com.zalmevex.promotersdk.app.vo.AESsubmitVo;
import com.zalmevex.promotersdk.app.vo.ChannePartnerVo;
import com.zalmevex.promotersdk.app.vo.ClientCommonVo;
import com.zalmevex.promotersdk.app.vo.CommonResponseVo;
import com.zalmevex.promotersdk.app.vo.LocationVO;
import com.zalmevex.promotersdk.app.vo.WhitelistNumberVo;
import com.zalmevex.promotersdk.customviews.CustomEditText;
import com.zalmevex.promotersdk.customviews.CustomTextView;
import com.zalmevex.promotersdk.ottoevents.CommonEvent;
import com.zalmevex.promotersdk.ottoevents.WhiteListNumberEvent;
import com.android.volley.Request;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.otto.Subscribe;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Listens for clicks on its own buttons through onClick; the spinner, text and network callbacks
 * are anonymous inner classes that read and write the fragment's fields.
 */
public class AESWhitelistNumberFragment extends BaseFragment
        implements OnClickListener {
    private static final String TAG = AESWhitelistNumberFragment.class
            .getSimpleName();

    private View mView;

    private RecyclerViewAdapter mAdapter;

    public CustomTextView cpNameView, cpLabelView;

    public RecyclerView recyclerView;

    /**
     * Static, so every instance shares it; it is reassigned in findViewsById each time a view is
     * built, and the close and view-accounts buttons toggle its visibility.
     */
    public static RelativeLayout mSavedAccView;

    /**
     * Static handle to the "prefrence" file, set in findViewsById; getPrefs, savePrefs, clearPrefs
     * and setCount all read it, so they cannot run before the view is bound.
     */
    public static SharedPreferences mPrefs;

    /**
     * Working copy of the saved account and location pairs, reloaded from preferences before each
     * add and view, then written back by savePrefs.
     */
    public ArrayList<AESAccDetailVo> accountList = new ArrayList<AESAccDetailVo>();

    /**
     * Backs the channel partner spinner; its positions match channelPartners, or it holds the
     * single "No Channel Partner" placeholder when there are none.
     */
    public final ArrayList<String> channelPartnerCodes = new ArrayList<String>();

    /**
     * Replaced on each channel partner response; getValues and the partner spinner listener index
     * it by spinner position, so it must stay in step with channelPartnerCodes.
     */
    public ArrayList<AESChannelPartnerVO> channelPartners;

    /**
     * Result of the per-location account request, indexed by account spinner position; the add
     * button reads the account name and location id from it.
     */
    public ArrayList<LocationVO> locations;

    /**
     * Replaced by the server's list in spinnerset rather than filled in place, so the location
     * adapter is built on whichever list is current at that point.
     */
    public ArrayList<String> locationNames = new ArrayList<String>();

    public CustomEditText mobileNumberInput;

    /**
     * Backs the account spinner, built from locations in spinnersetloc in the same order, which is
     * why a spinner position can be used as an index into locations.
     */
    public final ArrayList<String> accountNames = new ArrayList<String>();

    public TextView accountCountView, locationCountView;

    /**
     * Holds the text of the latest whitelist lookup or bus response; getValues shows it next to
     * responseCode when the code blocks a submit.
     */
    public String responseMessage;

    /**
     * Set only by onWhiteListNumber; getValues checks it before allowing a submit.
     */
    public String responseCode;

    /**
     * True between sending a submit and its first success report; whichever of the submit callback
     * and onWhiteListNumber sees it true performs the reset and clears it, so the reset runs once.
     */
    public boolean submitPending = false;

    public Spinner accountSpinner, locationSpinner, channelPartnerSpinner;

    private final TextWatcher mTextWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(final Editable s) {
            // Acts only when exactly ten characters are present; any other length falls through to
            // clearing the field's drawables.
            if (s.length() == 10) {
                // call here to check contact number
                if (mobileNumberInput.getText().hashCode() == s.hashCode()) {
                    // Only a number that passes the shared phone check triggers the server lookup.
                    if (CommonUtility.isValidPhoneNumber(s.toString())) {
                        afterTextChangedForContactNo(s.toString());
                    }
                }
            } else {
                getResources().getDrawable(
                        R.drawable.promoter_checkbox_unselected);
                // Removes any drawables at the field's edges whenever the length is not ten.
                mobileNumberInput.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        null, null, null, null);

            }

        }
    };

    /**
     * New Instance
     *
     * @return AESWhitelistNumberFragment
     */
    public static AESWhitelistNumberFragment newInstance() {
        LogUtils.logD(TAG, "newInstance");
        return new AESWhitelistNumberFragment();
    }

    /**
     * Builds an error snackbar from the gateway status when one exists, shown as "code  ::
     * message"; otherwise the exception text is shown. Any failure while building the message is
     * logged rather than thrown.
     */
    private void proceedWithResponseFailure(
            final StringVollyRequest.GatewayExceptionResponse gatewayResponse,
            final String excpetion) {
        LogUtils.logD(TAG, "proceedWithResponseFailure");
        try {
            if (gatewayResponse != null) {
                StatusModelData status = gatewayResponse.getStatus();

                if (status != null) {
                    String statusCode = status.getStatus();
                    String msg = status.getMessage();
                    CommonUtility.showStoreSnackBar(
                            mView,
                            statusCode.concat("  ::  ").concat(msg),
                            "error",
                            statusCode, getActivity());
                } else {
                    CommonUtility.showStoreSnackBar(mView, excpetion, "error",
                            null, getActivity());
                }
            } else {
                CommonUtility.showStoreSnackBar(mView, excpetion, "error",
                        null, getActivity());
            }

        } catch (Exception e) {
            LogUtils.logE(TAG, e.getMessage());
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Lets the fragment take part in options menu creation; onCreateOptionsMenu adds nothing
        // of its own.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container, final Bundle savedInstanceState) {
        LogUtils.logD(TAG, "onCreateView");

        // Inflated without a parent; the fragment framework attaches the returned view to the
        // container.
        @SuppressLint("InflateParams")
        final View v = inflater.inflate(
                R.layout.promoter_activity_aes_whitelisting, null);

        return v;
    }

    /**
     * Reports whether any saved pair already uses the given location id; account and location
     * names are not compared. For saved ids 5 and 7, locId 7 returns true and 9 returns false. An
     * empty list gives false.
     */
    private boolean combination(ArrayList<AESAccDetailVo> accountDetails,
                                long locId) {
        boolean isPresent = false;
        for (int j = 0; j < accountDetails.size(); j++) {
            long saveLocId = accountDetails.get(j).getLocationId();
            if (saveLocId == locId) {
                return true;
            }
        }
        return isPresent;
    }

    /**
     * Refreshes both counters from the saved pairs: a null list counts as zero accounts, and
     * locations are counted by distinct name through getLocCount.
     */
    public void setCount() {
        ArrayList<AESAccDetailVo> accounts = getPrefs();
        int accountCount = 0;
        if (accounts != null) {
            accountCount = accounts.size();
        }
        locationCountView.setText("Location Added : "
                + getLocCount(accounts));
        accountCountView.setText("Account/s Added : "
                + accountCount);
    }

    /**
     * Registers on the bus before the first request and binds the views before requestServer,
     * since the response handlers write to the spinners and text views found here. The matching
     * unregister is in onDestroyView.
     */
    @SuppressLint("InflateParams")
    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LogUtils.logD(TAG, "onViewCreated");
        this.mView = view;
        LogUtils.logD(TAG, "Registering BusProvider");
        BusProvider.getInstance().register(this);
        findViewsById(view);
        requestServer();


    }

    /**
     * Shows a snackbar when the connection manager reports no internet; nothing else is blocked.
     */
    public void checkInternetConnectivity() {
        if (!ConnectionManager.getSingletonInstance().isConnectingToInternet(
                getActivity())) {
            LogUtils.logD(TAG,
                    "checkInternetConnectivity  ::  No internet");
            CommonUtility.showStoreSnackBar(getView(),
                    getString(R.string.promoter_no_internet), "error", " ",getActivity());
        }
    }

    public void findViewsById(View view) {
        LogUtils.logD(TAG, "findViewsById");

        // Must be assigned before setCount, which is called at the end of this method and reads
        // the preferences.
        mPrefs = getActivity().getSharedPreferences("prefrence",
                Context.MODE_PRIVATE);
        recyclerView = (RecyclerView) view
                .findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(
                getActivity());
        recyclerView.setLayoutManager(layoutManager);

        LinearLayout channelPartnerLinearLayout = (LinearLayout) view
                .findViewById(R.id.cp_header);
        // The channel partner header is hidden from the start; the partner name and label views
        // are made visible in spinnerset instead.
        channelPartnerLinearLayout.setVisibility(View.GONE);
        mSavedAccView = (RelativeLayout) view
                .findViewById(R.id.save_account);
        mobileNumberInput = (CustomEditText) view
                .findViewById(R.id.et_mobile_no_to_be_whitelisted);
        mobileNumberInput.addTextChangedListener(mTextWatcher);
        accountCountView = (TextView) view
                .findViewById(R.id.tv_account_count);
        locationCountView = (TextView) view
                .findViewById(R.id.tv_location_count);
        cpNameView = (CustomTextView) view.findViewById(R.id.txt_cpName);
        cpLabelView = (CustomTextView) view.findViewById(R.id.cpname);
        accountSpinner = (Spinner) view.findViewById(R.id.spinner_account);
        locationSpinner = (Spinner) view
                .findViewById(R.id.spinner_location);
        channelPartnerSpinner = (Spinner) view
                .findViewById(R.id.spinner_channel_partner);
        Button closeButton = (Button) view.findViewById(R.id.btn_close);
        Button getAccounts = (Button) view.findViewById(R.id.btn_view_accounts);
        Button add = (Button) view.findViewById(R.id.btn_add_account);
        Button submit = (Button) view.findViewById(R.id.btn_submit);
        closeButton.setOnClickListener(this);
        getAccounts.setOnClickListener(this);
        add.setOnClickListener(this);
        submit.setOnClickListener(this);
        // Shows the counts for any pairs saved earlier, before any server data arrives.
        setCount();
    }

    /**
     * Looks up the typed number with a GET to "whitelist/<number>" when online; the progress
     * indicator is cancelled in every callback. A success stores the returned text in
     * responseMessage. Errors that are strings are shown, and an invalid token opens the
     * token-expiry dialog.
     */
    private void afterTextChangedForContactNo(String mobileNumber) {

        // Cleared before the lookup starts. The success branch below only records the message;
        // the submit outcome is handled by the submit request itself.
        submitPending = false;

        if (ConnectionManager.getSingletonInstance().isConnectingToInternet(
                getActivity())) {

            // Paired with cancelDotsProgress in each of the three callbacks below.
            showDotsProgress(getActivity());

            String url = "whitelist/" + mobileNumber;

            ClientCommonVo cvo = GatewayConstants
                    .getRequest(PayloadType.BODY, Request.Method.GET,
                            "application/json", null,
                            PreferenceManager.getVerificationToken(getActivity()),
                            ((AESTMNavigationActivity) getActivity()).getId(), String.class,
                            url, 0);

            try {
                FactoryMain.getInstance().request(new OnResponse() {

                    @Override
                    public void onError(final Object error) {
                        cancelDotsProgress();
                        if (error instanceof String) {
                            CommonUtility.showErrorMessage((String) error,getActivity());
                        }
                    }

                    @Override
                    public void onTokenInvalid(boolean isTokenInvalid, String e) {
                        cancelDotsProgress();
                        CustomAlertDialog.showTokenExp(getActivity(),"Oops",e,1);

                    }

                    @Override
                    public void onSuccess(final Object response) {
                        cancelDotsProgress();
                        String statusMessage= (String) response;

                        responseMessage = statusMessage;

                    }


                }, cvo);
            } catch (Exception e) {
            }
        }
    }


    /**
     * Drops the whole saved list and resets the counters, so the next getPrefs finds no stored
     * pairs.
     */
    private void clearPrefs() {
        // commit writes synchronously, so the setCount that follows reads the cleared state.
        mPrefs.edit().remove("list").commit();
        setCount();
    }

    /**
     * Validates the form and builds the submit payload, returning null when any check fails so
     * onClick sends nothing. The checks run in order and stop at the first failure: number
     * present, at least ten characters, a partner shown and not the placeholder, a saved list that
     * exists and is not empty, then the phone check. For example, "12345" stops at the length
     * check with "Enter Valid Number!".
     */
    private AESsubmitVo getValues(View v) {
        AESsubmitVo sVo = null;

        // Getting the user details from the edittext
        String userNumber = mobileNumberInput.getText().toString();
        ArrayList<AESAccDetailVo> ad = getPrefs();
        String selectedCpCode = String.valueOf(channelPartnerSpinner
                .getSelectedItem());

        // The form checks run when checkForNull reports false for responseCode or the code equals
        // "200" ignoring case; otherwise the stored code and message are shown and nothing is
        // built.
        if (!CommonUtility.checkForNull(responseCode) || responseCode.equalsIgnoreCase("200")) {
            if (!CommonUtility.checkForNull(userNumber)) {
                CommonUtility.showStoreSnackBar(v, "Enter Valid Number!",
                        "error", " ",getActivity());
            } else if (userNumber.length() < 10) {
                CommonUtility.showStoreSnackBar(v, "Enter Valid Number!",
                        "error", " ",getActivity());
            } else if (channelPartnerSpinner.getChildCount() == 0) {
                CommonUtility.showStoreSnackBar(v, "Refresh your page!",
                        "error", " ",getActivity());
            } else if (selectedCpCode.equals("No Channel Partner")) {
                CommonUtility.showStoreSnackBar(v, "Refresh your page!",
                        "error", " ",getActivity());
            } else if (ad == null) {
                CommonUtility.showStoreSnackBar(v, "You have zero account added!",
                        "error", " ",getActivity());

            } else if (ad.size() == 0) {
                CommonUtility.showStoreSnackBar(v, "You have zero account added!",
                        "error", " ",getActivity());
            } else {
                if (CommonUtility.isValidPhoneNumber(mobileNumberInput.getText().toString())) {
                    // The selected position indexes channelPartners, which spinnerset keeps in the
                    // same order as the spinner's codes.
                    int cp = channelPartnerSpinner
                            .getSelectedItemPosition();

                    sVo = new AESsubmitVo();
                    // The payload leaves the TM mobile number and name blank, sets user type "4"
                    // and takes the user id from the hosting activity.
                    sVo.setTmMobileNumber("");
                    sVo.setTmName("");
                    sVo.setUserType("4");
                    sVo.setTmUserId(
                            ((AESTMNavigationActivity) getActivity())
                                    .getId());
                    sVo.setFseMobileNumber(mobileNumberInput
                            .getText().toString());
                    // The partner name comes from the text view that the spinner listener or
                    // getCpName last filled, not from the list entry.
                    sVo.channelPartnerVO.setCpName(cpNameView.getText()
                            .toString());
                    sVo.channelPartnerVO
                            .setTmCpId(channelPartners.get(cp)
                                    .getTmCpId());
                    sVo.channelPartnerVO.setCpCode(channelPartners.get(cp)
                            .getCpCode());
                    // Re-reads the saved pairs so the payload carries exactly what is stored at
                    // submit time.
                    sVo.setAccountDetails(getPrefs());
                } else {
                    // Marks the field itself instead of showing a snackbar when only the phone
                    // format fails.
                    mobileNumberInput
                            .setError(getString(R.string.promoter_error_invalid_phone_number));
                }
            }
        } else {
            CommonUtility.showStoreSnackBar(v, responseCode + " :: " + responseMessage,
                    "error", " ",getActivity());
        }


        return sVo;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_close) {
            // Refreshes the counters before hiding the saved-accounts panel, because removals made
            // in the list may have changed the stored pairs.
            setCount();
            mSavedAccView.setVisibility(View.GONE);
        } else if (id == R.id.btn_add_account) {
            // Reloaded so the duplicate check runs against what is stored rather than an older
            // copy.
            accountList = getPrefs();

            // Rejects the add when either spinner shows nothing or is on its placeholder entry.
            if (accountSpinner.getChildCount() == 0
                    || locationSpinner.getChildCount() == 0
                    || accountSpinner.getSelectedItem().toString()
                    .equals("No Free Account")
                    || locationSpinner.getSelectedItem().toString()
                    .equals("No Free Location")) {
                CommonUtility.showStoreSnackBar(v,
                        "You have no free Accounts and Locations!",
                        "error", " ",getActivity());
            } else {
                // The account spinner was built from locations in the same order, so its position
                // indexes locations directly. With locations A (id 5) and B (id 7), position 1
                // gives the name "B" and id 7.
                int accountPosition = accountSpinner
                        .getSelectedItemPosition();
                String accountName = locations.get(accountPosition)
                        .getLocationName();
                long locId = locations.get(accountPosition)
                        .getLocationId();
                String locationName = locationSpinner.getSelectedItem()
                        .toString();
                // A second placeholder check on the resolved names before building the pair.
                if (accountName.equals("No Free Account")
                        || locationName.equals("No Free Location")) {
                    CommonUtility
                            .showStoreSnackBar(v,
                                    "You have no free Accounts and Locations!",
                                    "error", " ",getActivity());
                } else {
                    AESAccDetailVo accountDetailVo = new AESAccDetailVo();
                    accountDetailVo.setAccountName(accountName);
                    accountDetailVo.setLocationName(locationName);
                    accountDetailVo.setLocationId(locId);
                    // A null list means nothing has been stored yet, so a new list is created; an
                    // empty list skips the duplicate check.
                    if (accountList != null) {
                        if (accountList.size() != 0) {
                            boolean com = combination(accountList, locId);
                            if (com) {
                                CommonUtility.showStoreSnackBar(v,
                                        "Combination Already Exist!",
                                        "error", " ",getActivity());
                            } else {
                                accountList.add(accountDetailVo);
                                CommonUtility.showStoreSnackBar(v,
                                        "Account Added!", "success", " ",getActivity());
                            }
                        } else {
                            accountList.add(accountDetailVo);
                            CommonUtility.showStoreSnackBar(v,
                                    "Account Added!", "success", " ",getActivity());
                        }

                    } else {
                        accountList = new ArrayList<AESAccDetailVo>();
                        accountList.add(accountDetailVo);
                        CommonUtility.showStoreSnackBar(v,
                                "Account Added!", "success", " ",getActivity());
                    }
                    // Every branch that builds a pair ends here, so a duplicate still writes the
                    // unchanged list back before the counters are refreshed.
                    savePrefs(accountList);
                    setCount();
                }
            }

        } else if (id == R.id.btn_view_accounts) {
            // The panel opens only when stored pairs exist; an empty or missing list shows "empty
            // list" instead.
            accountList = getPrefs();
            if (accountList != null) {
                if (accountList.size() != 0) {
                    mSavedAccView.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.VISIBLE);
                    // A fresh adapter is built on each open, so the panel reflects the latest
                    // stored pairs.
                    mAdapter = new RecyclerViewAdapter(accountList,
                            RecyclerViewAdapter.ACC_LOC_COMBINATION,getActivity());
                    recyclerView.setAdapter(mAdapter);
                } else {
                    CommonUtility.showStoreSnackBar(v, "empty list", "error", " ",getActivity());
                }
            } else {
                CommonUtility.showStoreSnackBar(v, "empty list", "error", " ",getActivity());
            }
        } else if (id == R.id.btn_submit) {
            // A null payload means a validation message has already been shown, and no request is
            // sent.
            AESsubmitVo submitVo = getValues(v);
            if (submitVo != null) {
                LogUtils.logD(TAG, "go=");
                requestServerSubmit(submitVo);
            }
            LogUtils.logD(TAG, "submit=" + submitVo);
        }
    }

    /**
     * Counts distinct location names among the saved pairs; pairs at "North", "North" and "South"
     * give 2. A null or empty list gives 0.
     */
    private int getLocCount(ArrayList<AESAccDetailVo> account) {
        Set<String> set = new HashSet<String>();
        if (account != null) {
            if (account.size() != 0) {
                for (AESAccDetailVo ad : account) {
                    set.add(ad.getLocationName().toString());
                }
            }
        }
        return set.size();
    }

    /**
     * Parses the JSON stored under "list" into a list of pairs, using a TypeToken so Gson keeps
     * the element type. Callers treat a null result as having no saved pairs.
     */
    private ArrayList<AESAccDetailVo> getPrefs() {
        Type type = new TypeToken<ArrayList<AESAccDetailVo>>() {
        }.getType();
        Gson gson = new Gson();
        String prefsString = mPrefs.getString("list", "");
        ArrayList<AESAccDetailVo> prefs = gson.fromJson(prefsString, type);
        return prefs;
    }

    /**
     * Serialises the whole list and replaces the stored JSON in one synchronous commit.
     */
    private void savePrefs(ArrayList<AESAccDetailVo> accountList2) {
        Gson gson = new Gson();
        String json = gson.toJson(accountList2);
        SharedPreferences.Editor prefsEditor = mPrefs.edit();
        try {
            prefsEditor.putString("list", json);
        } catch (Exception e) {
        }
        prefsEditor.commit();
    }

    /**
     * Handles a whitelist result posted on the bus. It records the code and message, falling back
     * to "NA" when there is no description, and uses the body as the message on "200". When a
     * submit is pending, it shows the success snackbar and performs the same reset as the submit
     * callback. A missing value object is passed to proceedWithResponseFailure. Nothing is shown
     * when offline, and exceptions are only logged.
     */
    @Subscribe
    public void onWhiteListNumber(final WhiteListNumberEvent event) {
        try {
            LogUtils.logD(TAG, "onWhiteListNumber");
            cancelDotsProgress();

            if (ConnectionManager.getSingletonInstance()
                    .isConnectingToInternet(getActivity())) {

                if (event != null) {
                    final WhitelistNumberVo vo = event.getVo();

                    if (vo != null) {
                        responseCode = vo.getCode();
                        if (!TextUtils.isEmpty(responseCode)) {
                            responseMessage = vo.getDescription();
                            if (TextUtils.isEmpty(responseMessage)) {
                                responseMessage = "NA";
                            }
                            // Only an exact "200" counts as success here, while getValues compares
                            // ignoring case.
                            if (responseCode.equals("200")) {
                                responseMessage = vo.getBody();
                                // The flag makes sure only one of this handler and the submit
                                // callback performs the reset.
                                if (submitPending) {
                                    CommonUtility.showStoreSnackBar(mView,
                                            responseMessage,
                                            getString(R.string.promoter_msg_scfly_whtlsted),
                                            responseCode,getActivity());

                                    submitPending = false;
                                    mobileNumberInput.setText("");
                                    clearPrefs();
                                    requestServer();
                                }
                            } else {
                                CommonUtility.showStoreSnackBar(mView,
                                        responseCode + " :: " + responseMessage,
                                        "error", responseCode,getActivity());
                            }
                        } else {
                            CommonUtility.showStoreSnackBar(mView,
                                    "Status code not found", "error",
                                    responseCode,getActivity());
                        }
                    } else {
                        proceedWithResponseFailure(event.getGatewayResponse(),
                                event.getException());
                    }

                } else {
                    CommonUtility.showStoreSnackBar(mView, "event not found",
                            "error", " ",getActivity());
                }
            } else {
                LogUtils.logD(TAG, " :: No internet");

            }
        } catch (Exception e) {
            LogUtils.logD(TAG, e.getMessage());
        }

    }

    /**
     * Fills the partner name from a bus response with code "200", ignoring case; other codes show
     * the response's description. Exceptions here are swallowed.
     */
    @Subscribe
    public void getCpName(final CommonEvent event) {
        try {
            if (event != null) {
                CommonResponseVo commonResponseVo = event.getVo();

                if (commonResponseVo != null) {
                    String code = commonResponseVo.getCode();

                    if (code.equalsIgnoreCase("200")) {
                        if (commonResponseVo.getBody() != null) {
                            cpNameView.setText(commonResponseVo.getBody()
                                    .getMessage());
                        }
                    } else {
                        String msg = commonResponseVo.getDescription();
                        CommonUtility.showStoreSnackBar(mView, msg, "error",
                                code,getActivity());

                    }

                } else {
                    CommonUtility.showStoreSnackBar(mView, "vo is null",
                            "error", " ",getActivity());
                }
            } else {
                CommonUtility.showStoreSnackBar(mView, "event is null",
                        "error", " ",getActivity());
            }
        } catch (Exception e) {
        }

    }

    /**
     * Loads the channel partners and location names for the current user from
     * "cp/location/approvers/<id>" and passes the result to spinnerset. The submit reset calls
     * this again to reload both spinners.
     */
    private void requestServer() {
        showDotsProgress(getActivity());

        String url = "cp/location/approvers/"
                + ((AESTMNavigationActivity) getActivity()).getId();

        ClientCommonVo cvo = GatewayConstants
                .getRequest(PayloadType.BODY, Request.Method.GET,
                        "application/json", null,
                        PreferenceManager.getVerificationToken(getActivity()),
                        ((AESTMNavigationActivity) getActivity()).getId(), ChannePartnerVo.class,
                        url, 0);

        try {
            FactoryMain.getInstance().request(new OnResponse() {

                @Override
                public void onError(final Object error) {
                    cancelDotsProgress();
                    if (error instanceof String) {
                        CommonUtility.showErrorMessage((String) error,getActivity());
                    }
                }

                @Override
                public void onTokenInvalid(boolean isTokenInvalid, String e) {
                    cancelDotsProgress();
                    CustomAlertDialog.showTokenExp(getActivity(),"Oops",e,1);

                }

                @Override
                public void onSuccess(final Object response) {
                    cancelDotsProgress();
                    ChannePartnerVo cVo = (ChannePartnerVo) response;
                    spinnerset(cVo);
                }

            }, cvo);
        } catch (Exception e) {
        }
    }

    /**
     * Posts the payload to "whitelist/fse". The pending flag is set before sending so that a
     * success, whether from this callback or from onWhiteListNumber, clears the input and the
     * saved pairs and reloads the lists.
     */
    private void requestServerSubmit(AESsubmitVo submitVo) {
        submitPending = true;
        showDotsProgress(getActivity());

        ClientCommonVo cvo = GatewayConstants
                .getRequest(PayloadType.BODY, Request.Method.POST,
                        "application/json", submitVo,
                        PreferenceManager.getVerificationToken(getActivity()),
                        ((AESTMNavigationActivity) getActivity()).getId(), String.class,
                        "whitelist/fse", RequestIds.ID_SUBMIT_SUCCESS);

        try {
            FactoryMain.getInstance().request(new OnResponse() {

                @Override
                public void onError(final Object error) {
                    cancelDotsProgress();
                    if (error instanceof String) {
                        CommonUtility.showErrorMessage((String) error,getActivity());
                    }
                }

                @Override
                public void onTokenInvalid(boolean isTokenInvalid, String e) {
                    cancelDotsProgress();
                    CustomAlertDialog.showTokenExp(getActivity(),"Oops",e,1);

                }

                @Override
                public void onSuccess(final Object response) {
                    cancelDotsProgress();
                    String message = (String) response;
                    // When onWhiteListNumber has already handled the success, the flag is false
                    // and this reset is skipped.
                    if (submitPending) {
                        CommonUtility.showErrorMessage(message,getActivity());

                        submitPending = false;
                        mobileNumberInput.setText("");
                        clearPrefs();
                        requestServer();
                    }
                }

            }, cvo);
        } catch (Exception e) {
        }
    }

    /**
     * Asks for the accounts at one location, sending the name as the "locname" form parameter. On
     * error the list of locations is cleared and the account spinner is rebuilt, so it falls back
     * to "No Free Account" rather than showing another location's accounts.
     */
    private void requestServerforAcc(String location) {

        HashMap<String, String> param = new HashMap<String, String>();
        param.put("locname", location);
        showDotsProgress(getActivity());

        String url = "location/user/"
                + ((AESTMNavigationActivity) getActivity()).getId();

        ClientCommonVo cvo = GatewayConstants
                .getRequest(PayloadType.PARAMS, Request.Method.POST,
                        "application/json", param,
                        PreferenceManager.getVerificationToken(getActivity()),
                        ((AESTMNavigationActivity) getActivity()).getId(), null,
                        url, RequestIds.ID_GET_ACCOUNTS);

        try {
            FactoryMain.getInstance().request(new OnResponse() {

                @Override
                public void onError(final Object error) {
                    cancelDotsProgress();
                    if (locations != null) {
                        locations.clear();
                    }
                    spinnersetloc();
                }

                @Override
                public void onTokenInvalid(boolean isTokenInvalid, String e) {
                    cancelDotsProgress();
                    CustomAlertDialog.showTokenExp(getActivity(),"Oops",e,1);

                }

                @Override
                public void onSuccess(final Object response) {
                    cancelDotsProgress();

                    // The response is taken as the location list that backs the account spinner
                    // and the add button.
                    locations = (ArrayList<LocationVO>) response;
                    spinnersetloc();
                }

            }, cvo);
        } catch (Exception e) {
        }

    }

    /**
     * Fills the partner and location spinners from the server response, adding placeholders when
     * either list comes back empty. With no location names, the account spinner is rebuilt at
     * once, because no location selection will trigger an account request.
     */
    private void spinnerset(ChannePartnerVo cpVo) {
        cpNameView.setVisibility(View.VISIBLE);
        cpLabelView.setVisibility(View.VISIBLE);
        channelPartners = cpVo.getChannelPartners();

        // Cleared before refilling so a reload does not repeat earlier codes.
        channelPartnerCodes.clear();
        locationNames.clear();
        if (channelPartners != null) {
            if (channelPartners.size() != 0) {
                for (int i = 0; i < channelPartners.size(); i++) {
                    channelPartnerCodes.add(channelPartners.get(i)
                            .getCpCode());
                }
                locationNames = cpVo.getLocationName();
            }
        }

        if (channelPartnerCodes.size() == 0) {
            channelPartnerCodes.add("No Channel Partner");
        }
        if (locationNames.size() == 0) {
            locationNames.add("No Free Location");
            spinnersetloc();
        }

        ArrayAdapter<String> dataAdapterForChannelPartner = new ArrayAdapter<String>(
                getActivity(), android.R.layout.simple_spinner_dropdown_item,
                channelPartnerCodes);
        channelPartnerSpinner.setAdapter(dataAdapterForChannelPartner);
        channelPartnerSpinner
                .setOnItemSelectedListener(new OnItemSelectedListener() {

                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view,
                                               int position, long id) {
                        String cp = channelPartnerSpinner.getSelectedItem()
                                .toString();
                        if (!cp.equals("No Channel Partner")) {
                            // ArrayAdapter uses the position as the item id, so the id indexes
                            // channelPartners the same way the spinner's codes do.
                            int cpId = (int) id;
                            cpNameView.setText(channelPartners.get(cpId)
                                    .getCpName());
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

        ArrayAdapter<String> dataAdapterForLocation = new ArrayAdapter<String>(
                getActivity(), android.R.layout.simple_spinner_dropdown_item,
                locationNames);
        locationSpinner.setAdapter(dataAdapterForLocation);
        // Selecting a real location fetches its accounts; setting the adapter can also produce a
        // first selection, which loads the accounts for the first location.
        locationSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {

                String location = locationSpinner.getSelectedItem().toString();
                if (!location.equals("No Free Location")) {
                    requestServerforAcc(locationSpinner.getSelectedItem()
                            .toString());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Rebuilds the account spinner from the current locations, using each entry's location name as
     * the shown account name and "No Free Account" when there are none. Its order must match
     * locations for the add button's index lookup.
     */
    public void spinnersetloc() {
        accountNames.clear();
        if (locations != null) {
            if (locations.size() != 0) {
                for (int i = 0; i < locations.size(); i++) {
                    accountNames.add(locations.get(i).getLocationName());
                }
            }
        }

        if (accountNames.size() == 0) {
            accountNames.add("No Free Account");
        }

        ArrayAdapter<String> dataAdapterForAccount = new ArrayAdapter<String>(
                getActivity(), android.R.layout.simple_spinner_dropdown_item,
                accountNames);
        accountSpinner.setAdapter(dataAdapterForAccount);
        accountSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Sets the hosting activity's header text and shows the header each time the fragment resumes;
     * the cast requires the AES navigation activity as host.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((AESTMNavigationActivity) getActivity()).getHeader().setVisibility(View.VISIBLE);
        ((AESTMNavigationActivity) getActivity())
                .getHeader()
                .setText("Whitelist Number");
    }

    /**
     * On destroy view.
     */
    @Override
    public void onDestroyView() {
        // Unregistering here matches the register in onViewCreated, so bus events stop once the
        // view is gone.
        super.onDestroyView();

        LogUtils.logD(TAG, "Un-registering BusProvider");
        BusProvider.getInstance().unregister(this);

    }

    @Override
    public void onPermissionsGranted(int requestCode) {

    }

    @Override
    public final <T> void onResponse(T response, int requestCode) {

    }
}
