/*
 * Shows a promoter's store sale profile and lets them edit and resubmit it. onViewCreated reads
 * the login data from the arguments, binds the views and day-off spinner, then fetches the
 * profile; the response is kept in storeSaleView and copied into the fields by setData. The submit
 * button runs checkValue, which validates the fields, writes them back into that same
 * storeSaleView and posts it. checkValue therefore relies on the fetch having already succeeded.
 * The promoter type "DG" shows the extra device-sale section and adds its validations.
 */
package com.zalmevex.promotersdk.app.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.adapter.RecyclerViewAdapter;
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
import com.zalmevex.promotersdk.app.vo.ClientCommonVo;
import com.zalmevex.promotersdk.app.vo.LoginVO;
import com.zalmevex.promotersdk.app.vo.StoreOperatorVo;
import com.zalmevex.promotersdk.app.vo.StoreSaleView;
import com.zalmevex.promotersdk.app.vo.SuccessCommonBody;
import com.zalmevex.promotersdk.customviews.CustomEditText;
import com.zalmevex.promotersdk.customviews.CustomTextView;
import com.zalmevex.promotersdk.v2.feature.mainControler.MainControler;
import com.android.volley.Request;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class AddStoreSaleData extends BaseFragment {

    /**
     * The profile object from the last successful fetch; checkValue overwrites its sale,
     * competition, day-off and operator fields in place and posts this same object.
     */
    public StoreSaleView storeSaleView;
    /**
     * Static, so every instance shares it; newInstance sets it from the bundle and onViewCreated
     * sets it again from the arguments.
     */
    public static LoginVO.LoginBody mLoginVo;
    private static final String TAG = AddStoreSaleData.class.getSimpleName();
    public View rootView;
    public CustomEditText handsetSale;
    public TextView statusLabel;
    public CustomEditText smartphoneSale;
    public CustomEditText fourGSale;
    public CustomTextView promoterName;
    public CustomTextView lapuNumber;
    public CustomEditText competitionTertiary;
    public CustomEditText competitionGross;
    public CustomTextView storeLocation;
    public TextView lastUpdatedText;
    public Spinner nonWorkingDaySpinner;
    /**
     * Login user id; it is a path segment of the fetch URL and is passed to
     * GatewayConstants.getRequest for both the fetch and the update.
     */
    public String promoterId;
    /**
     * Replaced in findViewsById by CommonUtility.getDayOffList(); setData looks up the server's
     * day in this same list to find the spinner position.
     */
    public List<String> dayOffList = new ArrayList<>();
    public RelativeLayout submitButton;
    /**
     * Compared case-insensitively with "DG"; it must be set before findViewsById runs, because
     * that method dereferences it.
     */
    public String promoterType;
    public LinearLayout dgLayout;

    /**
     * Fills the spinner with the given day names using the platform dropdown row layout; the
     * selection listener is empty because the chosen value is read directly from the spinner on
     * submit.
     */
    private void bindDayOff(List<String> dayOffList) {

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_dropdown_item, dayOffList);
        nonWorkingDaySpinner.setAdapter(dataAdapter);
        nonWorkingDaySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int position, long id) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });
    }



    /**
     * Shown in place of the submit button when the fetched profile reports isEditable or after a
     * successful update, with the server message in statusLabel.
     */
    public RelativeLayout submitRequestLayout;

    /**
     * Runs the checks in order and stops at the first failure with an error snackbar, sending
     * nothing; only when all of them pass is the server update requested.
     */
    private void checkValue() {

        final String hndsetVal = handsetSale.getText().toString();
        String smartVal = smartphoneSale.getText().toString();
        String fourGVal = fourGSale.getText().toString();
        String locationValue = storeLocation.getText().toString();
        String comGross = competitionGross.getText().toString();
        String comTer = competitionTertiary.getText().toString();

        // checkForNull is used here as a has-value test, so a false result means the field is
        // missing; the three device-count checks apply only to DG promoters.
        if (!CommonUtility.checkForNull(hndsetVal) && promoterType.equalsIgnoreCase("DG")) {
            CommonUtility.showStoreSnackBar(getView(), "Please Enter Handset Value", "error", " ", getActivity());
            return;
        }
        if(!CommonUtility.checkForNull(smartVal) && promoterType.equalsIgnoreCase("DG")){
            CommonUtility.showStoreSnackBar(getView(), "Please Enter Smartphone Value", "error", " ", getActivity());
            return;
        }

        if(!CommonUtility.checkForNull(fourGVal) && promoterType.equalsIgnoreCase("DG")){
            CommonUtility.showStoreSnackBar(getView(), "Please Enter 4G set Value", "error", " ", getActivity());
            return;
        }

        if (!CommonUtility.checkForNull(locationValue)) {
            CommonUtility.showStoreSnackBar(getView(), "Please Enter Store Location", "error", " ", getActivity());
            return;
        }

        // Values are parsed as doubles so they compare numerically, and DG input must satisfy
        // handset >= smartphone >= 4G, with equal values allowed. For example, 10, 10, 4 passes,
        // while 10, 8, 9 stops at the 4G check.
        if (Double.parseDouble(hndsetVal) < Double.parseDouble(smartVal) && promoterType.equalsIgnoreCase("DG")) {
            CommonUtility.showStoreSnackBar(getView(), "Smartphone sale must be less than handset sale", "error", " ", getActivity());
            return;
        }
        if (Double.parseDouble(smartVal) < Double.parseDouble(fourGVal) && promoterType.equalsIgnoreCase("DG")) {
            CommonUtility.showStoreSnackBar(getView(), "4G set sale must be lest than smartphone sale", "error", " ", getActivity());
            return;
        }

        // Empty or the exact text "0" is rejected; the check is a string comparison, so "00" or
        // "0.0" passes.
        if (!CommonUtility.checkForNull(comGross) || comGross.equalsIgnoreCase("0")) {
            CommonUtility.showStoreSnackBar(getView(), "Please Enter Competition Gross", "error", " ", getActivity());
            return;
        }

        if (!CommonUtility.checkForNull(comTer) || comTer.equalsIgnoreCase("0")) {
            CommonUtility.showStoreSnackBar(getView(), "Please Enter Competition Tertiary", "error", " ", getActivity());
            return;
        }

        // Operator list kept by RecyclerViewAdapter; it reflects the isNearby toggles made through
        // the click listener set up in setData.
        List<StoreOperatorVo> operatorList = RecyclerViewAdapter.getOperatoreList();
        storeSaleView.setHandsetSales(hndsetVal);
        storeSaleView.setSmartPhoneSales(smartVal);
        storeSaleView.setHandset4GSales(fourGVal);
        storeSaleView.setJioGross(comGross);
        storeSaleView.setJioTertiary(comTer);
        // Sends the text of the spinner's current item, which setData positions from the fetched
        // profile.
        storeSaleView.setNonWorkingDayOfStore(nonWorkingDaySpinner.getSelectedItem().toString());
        storeSaleView.setNearbyOperatorVOList(operatorList);
        Gson gson = new Gson();
        gson.toJson(storeSaleView);

        requestServerUpdate(storeSaleView);

    }

    /**
     * Requires rootView and promoterType to be set, which onViewCreated does first.
     */
    private void findViewsById() {
        lastUpdatedText = (TextView) rootView.findViewById(R.id.tv_last);
        handsetSale = (CustomEditText) rootView.findViewById(R.id.handset_sale);
        fourGSale = (CustomEditText) rootView.findViewById(R.id.g_sale);
        smartphoneSale = (CustomEditText) rootView.findViewById(R.id.smartphone_sale);
        storeLocation=(CustomTextView)rootView.findViewById(R.id.store_location);
        promoterName = (CustomTextView) rootView.findViewById(R.id.promoter_name);
        lapuNumber = (CustomTextView) rootView.findViewById(R.id.lapu_number);
        competitionTertiary = (CustomEditText) rootView.findViewById(R.id.com_tertiary);
        competitionGross = (CustomEditText) rootView.findViewById(R.id.comp_gross);
        nonWorkingDaySpinner = (Spinner) rootView.findViewById(R.id.spinner_non_working);
        submitButton = (RelativeLayout) rootView.findViewById(R.id.btn_submit);
        submitRequestLayout = (RelativeLayout) rootView.findViewById(R.id.layout_submit_request);
        statusLabel = (TextView) rootView.findViewById(R.id.lbl_status);
        dgLayout = (LinearLayout) rootView.findViewById(R.id.dg_layout);
        // The DG-only sale fields live in dgLayout; GONE removes them from the layout entirely for
        // other promoter types.
        if(promoterType.equalsIgnoreCase("DG")){
            dgLayout.setVisibility(View.VISIBLE);
        }else{
            dgLayout.setVisibility(View.GONE);
        }

        dayOffList = CommonUtility.getDayOffList();
        bindDayOff(dayOffList);

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkValue();
            }
        });

    }

    /**
     * Also stores the bundle's "bundle_login_vo" entry in the static mLoginVo, so the bundle must
     * contain that key.
     */
    public static Fragment newInstance(Bundle bundle) {
        LogUtils.logD(TAG, "newInstance");
        AddStoreSaleData fragment = new AddStoreSaleData();
        mLoginVo = (LoginVO.LoginBody) bundle.getSerializable("bundle_login_vo");
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Shows the progress dots, then GETs getStoreProfile/locationId/promoterId/lapuNumber with the
     * stored verification token. The response is parsed as StoreSaleView, and each callback
     * cancels the progress.
     */
    private void requestServerGet() {
        showDotsProgress(getActivity());
        String url = "getStoreProfile/" + mLoginVo.getUserDetail().getLocationId() + "/" + promoterId
                +"/"+mLoginVo.getUserDetail().getLapuNumber();

        ClientCommonVo clientCommonVo = GatewayConstants.getRequest(PayloadType.BODY, Request.Method.GET,
                "application/json", null, PreferenceManager.getVerificationToken(getActivity()), promoterId, StoreSaleView.class, url, 0);

        try {
            FactoryMain.getInstance().request(new OnResponse() {
                @Override
                public void onSuccess(Object response) {
                    cancelDotsProgress();
                    // The cast matches the StoreSaleView class passed to getRequest; keeping the
                    // response in the field is what checkValue later edits and posts.
                    StoreSaleView responseProfile = (StoreSaleView) response;
                    storeSaleView = responseProfile;

                    setData(responseProfile);

                }

                @Override
                public void onError(Object message) {
                    cancelDotsProgress();
                    // Only String error payloads produce a message; any other payload type is just
                    // dismissed with the progress.
                    if (message instanceof String) {
                        CommonUtility.showErrorMessage((String) message, getActivity());
                    }
                }

                @Override
                public void onTokenInvalid(boolean status, String msg) {
                    cancelDotsProgress();
                    // An invalid token shows the expiry dialog with the server's message instead
                    // of a plain error.
                    CustomAlertDialog.showTokenExp(getActivity(), "Oops", msg, 1);


                }

            }, clientCommonVo);


        } catch (Exception e) {

        }


    }

    /**
     * POSTs the edited profile as JSON to storeProfileUpdate with the verification token, using
     * RequestIds.ID_BODY_SUCCESS, and shows progress until a callback runs.
     */
    private void requestServerUpdate(StoreSaleView storeSaleView) {
        showDotsProgress(getActivity());

        ClientCommonVo clientCommonVo = GatewayConstants.getRequest(PayloadType.BODY, Request.Method.POST,
                "application/json", storeSaleView, PreferenceManager.getVerificationToken(getActivity()),
                promoterId, null, "storeProfileUpdate", RequestIds.ID_BODY_SUCCESS);


        try {
            FactoryMain.getInstance().request(new OnResponse() {
                @Override
                public void onSuccess(Object response) {
                    cancelDotsProgress();
                    SuccessCommonBody responseProfile = (SuccessCommonBody) response;
                    // After success the submit button is hidden and the server's message is shown,
                    // the same state setData shows for an isEditable profile.
                    submitButton.setVisibility(View.GONE);
                    submitRequestLayout.setVisibility(View.VISIBLE);
                    statusLabel.setText(responseProfile.getMessage());
                }

                @Override
                public void onError(Object message) {
                    cancelDotsProgress();
                    if (message instanceof String) {
                        CommonUtility.showErrorMessage((String) message, getActivity());
                    }
                }

                @Override
                public void onTokenInvalid(boolean status, String msg) {
                    cancelDotsProgress();
                    CustomAlertDialog.showTokenExp(getActivity(), "Oops", msg, 1);

                }

            }, clientCommonVo);

        } catch (Exception e) {

        }

    }

    /**
     * Copies a fetched profile into the views. Empty numeric fields become "0", and empty text
     * fields become "" or "NA", so later validation sees "0" rather than an empty field.
     */
    private void setData(StoreSaleView storeSaleView) {

        List<StoreOperatorVo> operatoreList = storeSaleView.getNearbyOperatorVOList();

        // isEditable true hides submit and shows the server message; false shows the submit
        // button.
        if(storeSaleView.isEditable()){
            submitButton.setVisibility(View.GONE);
            submitRequestLayout.setVisibility(View.VISIBLE);
            statusLabel.setText(storeSaleView.getMessage());
        }else{
            submitButton.setVisibility(View.VISIBLE);
            submitRequestLayout.setVisibility(View.GONE);
        }


        // The operator grid is built only when isValidList accepts the list; it uses 2 columns and
        // the adapter's OPERATOR_SELECTION mode.
        if (CommonUtility.isValidList(operatoreList)) {
            RecyclerView mRecyclerview = (RecyclerView) rootView.findViewById(R.id.mRecyclerview);
            mRecyclerview.setVisibility(View.VISIBLE);
            mRecyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 2));
            final RecyclerViewAdapter adapter = new RecyclerViewAdapter(operatoreList, RecyclerViewAdapter.OPERATOR_SELECTION, getActivity());
            mRecyclerview.setAdapter(adapter);
            adapter.setOnItemClickListener(new RecyclerViewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View item, Object obj, int position) {

                    StoreOperatorVo operatorVo = (StoreOperatorVo) obj;
                    // Toggles the string flag: "false" (any case) becomes "true", and any other
                    // value becomes "false".
                    if (operatorVo.getIsNearby().equalsIgnoreCase("false")) {
                        operatorVo.setIsNearby("true");
                    } else {
                        operatorVo.setIsNearby("false");
                    }
                    // Redraws the whole grid so the changed item shows its new state.
                    adapter.notifyDataSetChanged();
                }
            });
        }

        if (TextUtils.isEmpty(storeSaleView.getHandsetSales())) {
            handsetSale.setText("0");
        } else {
            handsetSale.setText(storeSaleView.getHandsetSales());
        }

        if (TextUtils.isEmpty(storeSaleView.getHandset4GSales())) {
            fourGSale.setText("0");
        } else {
            fourGSale.setText(storeSaleView.getHandset4GSales());
        }

        if (TextUtils.isEmpty(storeSaleView.getLocationName())) {
            storeLocation.setText("");
        } else {
            storeLocation.setText(storeSaleView.getLocationName());
        }

        if (TextUtils.isEmpty(storeSaleView.getSmartPhoneSales())) {
            smartphoneSale.setText("0");
        } else {
            smartphoneSale.setText(storeSaleView.getSmartPhoneSales());
        }
        if (TextUtils.isEmpty(storeSaleView.getPromoterName())) {
            promoterName.setText("NA");
        } else {
            promoterName.setText(storeSaleView.getPromoterName());
        }

        if (TextUtils.isEmpty(storeSaleView.getLapuNumber())) {
            lapuNumber.setText("");
        } else {
            lapuNumber.setText(storeSaleView.getLapuNumber());
        }
        if (TextUtils.isEmpty(storeSaleView.getJioTertiary())) {
            competitionTertiary.setText("0");
        } else {
            competitionTertiary.setText(storeSaleView.getJioTertiary());
        }

        if (TextUtils.isEmpty(storeSaleView.getJioGross())) {
            competitionGross.setText("0");
        } else {
            competitionGross.setText(storeSaleView.getJioGross());
        }
        // An empty day off selects the first item; otherwise CommonUtility.getPosition supplies
        // the index of that day in dayOffList.
        String dayOff = storeSaleView.getNonWorkingDayOfStore();
        if (TextUtils.isEmpty(dayOff)) {
            nonWorkingDaySpinner.setSelection(0);
        } else {
            int nonWorkingPosition = CommonUtility.getPosition(dayOffList, dayOff);
            nonWorkingDaySpinner.setSelection(nonWorkingPosition);
        }

        // The date string is shown exactly as the server returns it, after a fixed label.
        if (TextUtils.isEmpty(storeSaleView.getLastUpdatedDate())) {
            lastUpdatedText.setText("");
        } else {
            lastUpdatedText.setText("Last Updated on : " + storeSaleView.getLastUpdatedDate());
        }

    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.promoter_menu_home, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * The home item asks MainControler to open parent fragment index 0 with its title. Any
     * exception from the cast or the navigation is ignored, and the item is still reported as
     * handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.home) {

            try {
                ((MainControler) getActivity()).navigateParentFragment(0, " Customer Engagement");
            } catch (Exception e) {

            }

            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtils.logD(TAG, "onCreateView");
        // Inflated with a null parent, so the layout's root layout parameters are not applied from
        // a container.
        return inflater.inflate(R.layout.promoter_fragment_add_store_data, null);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Only reports the offline state with a snackbar; it does not block or retry requests.
     */
    public void checkInternetConnectivity() {
        ConnectionManager connnectionManager = ConnectionManager.getSingletonInstance();
        if (!connnectionManager.isConnectingToInternet(getActivity())) {
            LogUtils.logD(TAG, "checkInternetConnectivity  ::  No internet");
            CommonUtility.showStoreSnackBar(getView(), getString(R.string.promoter_no_internet), "error", " ", getActivity());
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Order matters: rootView, login data, promoterId and promoterType must be set before
     * findViewsById, and the views must exist before requestServerGet's callback calls setData.
     */
    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LogUtils.logD(TAG, "onViewCreated");
        rootView = view;
        LogUtils.logD(TAG, "Registering BusProvider");
        mLoginVo = (LoginVO.LoginBody) getArguments().getSerializable("bundle_login_vo");
        promoterId = getUserDetail().getUserID();
        getUserDetail().getLob();

        promoterType = mLoginVo.getUserDetail().getPromoterType();

        findViewsById();

        // call for server request for get data
        requestServerGet();
    }

    /**
     * Reads the static mLoginVo, so it depends on that field having been set by newInstance or
     * onViewCreated.
     */
    public LoginVO.LoginBody.UserDetails getUserDetail() {
        return mLoginVo.getUserDetail();
    }

    @Override
    public void onPermissionsGranted(int requestCode) {

    }

    /**
     * This fragment's requests deliver their results through the anonymous OnResponse callbacks,
     * so this override has no body.
     */
    @Override
    public final <T> void onResponse(T object, int responseCode) {
    }
}
