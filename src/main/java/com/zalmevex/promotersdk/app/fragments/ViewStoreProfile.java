/*
 * Shows one store's profile, nearby operators and sales counters, fetched with a single GET once
 * the view exists. newInstance puts the login body and the store into the arguments. onViewCreated
 * reads both back, looks up the views and calls requestServerGet, whose success callback passes
 * the reply through applyStoreSale to setData. setData fills the text fields with fallbacks for
 * empty values and shows nearby operators as red notes in a two-column grid. It also picks between
 * a five-counter layout for user type DG and a two-counter competition layout for any other type.
 */
package com.zalmevex.promotersdk.app.fragments;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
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
import com.zalmevex.promotersdk.app.otp.GatewayConstants;
import com.zalmevex.promotersdk.app.vo.AttendanceStatus;
import com.zalmevex.promotersdk.app.vo.ClientCommonVo;
import com.zalmevex.promotersdk.app.vo.LoginVO;
import com.zalmevex.promotersdk.app.vo.StoreDetailVo;
import com.zalmevex.promotersdk.app.vo.StoreOperatorVo;
import com.zalmevex.promotersdk.app.vo.StoreSaleView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one store's profile and sales counters fetched from the getStoreProfile service. The store
 * passed to newInstance travels in the arguments and is read back into storeDetailVo in
 * onViewCreated.
 */
public class ViewStoreProfile extends BaseFragment {
    private static final String TAG = ViewStoreProfile.class.getSimpleName();
    /**
     * Static, so it is shared by every instance. Each instance sets it from its own arguments in
     * onViewCreated, just before loading the store.
     */
    public static StoreDetailVo storeDetailVo;
    /**
     * Set from the arguments in onViewCreated. getUserDetail reads through it, so it must be set
     * before userId is read.
     */
    public LoginVO.LoginBody loginBody;
    public TextView promoterTypeView;
    public TextView storeNameView;
    public TextView storeAddressView;
    /**
     * User id sent with the profile request, copied from the login body in onViewCreated.
     */
    public String userId;
    public TextView nonWorkingView;
    public TextView lastModifiedView;
    public TextView promoterNameView;
    public TextView labelOneView;
    public TextView labelTwoView;
    public TextView labelThreeView;
    public TextView labelFourView;
    public TextView labelFiveView;
    public TextView valueTwoView;
    public TextView valueThreeView;
    public TextView valueFourView;
    public TextView valueFiveView;
    /**
     * Both accept and reject layouts are hidden in findViewsById, and this class never shows them
     * again.
     */
    public RelativeLayout acceptLayout;
    public RelativeLayout rejectLayout;
    /**
     * Second and third counter rows, shown only for user type DG.
     */
    public LinearLayout linearLayoutTwo;
    public LinearLayout linearLayoutThree;
    /**
     * Set in onViewCreated before findViewsById; setData and setNotes also look views up through
     * it.
     */
    public View rootView;
    public TextView valueOneView;

    /**
     * Looks up every view that setData writes to, so it must run after rootView is set and before
     * any reply arrives.
     */
    private void findViewsById() {


        acceptLayout = (RelativeLayout) rootView.findViewById(R.id.layout_accept);
        rejectLayout = (RelativeLayout) rootView.findViewById(R.id.layout_reject);
        RelativeLayout outletDetail = (RelativeLayout)rootView.findViewById(R.id.salesLayout);
        // The background of each tinted box must be a GradientDrawable, or the cast throws
        // ClassCastException; setColor recolours that shape in place.
        GradientDrawable drawable01 = (GradientDrawable) (outletDetail).getBackground();
        drawable01.setColor(getResources().getColor(R.color.promoter_gray_txt_color));
        RelativeLayout layoutOne = (RelativeLayout)rootView.findViewById(R.id.layout_one);
        GradientDrawable drawable02 = (GradientDrawable) (layoutOne).getBackground();
        drawable02.setColor(getResources().getColor(R.color.promoter_dark_orange));
        RelativeLayout layoutTwo = (RelativeLayout)rootView.findViewById(R.id.layout_two);
        GradientDrawable drawable03 = (GradientDrawable) (layoutTwo).getBackground();
        drawable03.setColor(getResources().getColor(R.color.promoter_light_orange));
        linearLayoutTwo = (LinearLayout)rootView.findViewById(R.id.linear_two);
        linearLayoutThree = (LinearLayout)rootView.findViewById(R.id.linear_three);

        promoterTypeView = (TextView)rootView.findViewById(R.id.tv_promoter_type);
        TextView operLabel = (TextView)rootView.findViewById(R.id.txt_operator_type);
        storeNameView = (TextView)rootView.findViewById(R.id.tv_store_name);

        storeAddressView = (TextView)rootView.findViewById(R.id.tv_store_address);
        nonWorkingView = (TextView)rootView.findViewById(R.id.tv_non_working);
        lastModifiedView = (TextView)rootView.findViewById(R.id.tv_last_modified);
        promoterNameView = (TextView)rootView.findViewById(R.id.txt_promoter_name);
        labelOneView = (TextView)rootView.findViewById(R.id.tv_lable_one);
        labelTwoView = (TextView)rootView.findViewById(R.id.tv_lable_two);
        labelThreeView = (TextView)rootView.findViewById(R.id.tv_lable_three);
        labelFourView = (TextView)rootView.findViewById(R.id.tv_lable_four);
        labelFiveView = (TextView)rootView.findViewById(R.id.tv_lable_five);
        valueOneView = (TextView)rootView.findViewById(R.id.tv_value_one);
        valueTwoView = (TextView)rootView.findViewById(R.id.tv_value_two);
        valueThreeView = (TextView)rootView.findViewById(R.id.tv_value_three);
        valueFourView = (TextView)rootView.findViewById(R.id.tv_value_four);
        valueFiveView = (TextView)rootView.findViewById(R.id.tv_value_five);

        acceptLayout.setVisibility(View.GONE);
        rejectLayout.setVisibility(View.GONE);
    }


    /**
     * Turns each operator flagged as nearby into a red note whose message is the operator name.
     * The flag is a string compared without regard to case, so "TRUE" and "true" both count and
     * any other value is skipped. Each isNearby must be non-null, because equalsIgnoreCase is
     * called on it. Example: flags true, false and True give two notes.
     */
    private List<AttendanceStatus.AttendanceNote> getOperator(List<StoreOperatorVo> list)
    {
        List<AttendanceStatus.AttendanceNote> attendanceNotes = new ArrayList<>();
        for (StoreOperatorVo nearByOpObj : list) {
            if(nearByOpObj.getIsNearby().equalsIgnoreCase("true"))
            {
                AttendanceStatus.AttendanceNote attendanceNote = new AttendanceStatus.AttendanceNote();
                attendanceNote.setNoteMessage(nearByOpObj.getOperatorName());
                attendanceNote.setColorCode("#FF0000");
                attendanceNotes.add(attendanceNote);
            }
        }

        return attendanceNotes;
    }

    /**
     * Shows a no-internet snackbar on this fragment's view when the connection check fails, and
     * does nothing otherwise.
     */
    public void checkInternetConnectivity() {

        if (!ConnectionManager.getSingletonInstance().isConnectingToInternet(getActivity())) {

            LogUtils.logD(TAG, "checkInternetConnectivity  ::  No internet");

            CommonUtility.showStoreSnackBar(getView(), getString(R.string.promoter_no_internet), "error", " ",getActivity());
        }

    }

    /**
     * The first argument must be a StoreDetailVo, because it is cast without a check. It is
     * written to the static field and also put in the arguments, and onViewCreated later reads it
     * back from the arguments.
     */
    public static Fragment newInstance(Object activity,LoginVO.LoginBody body) {
        LogUtils.logD(TAG, "newInstance");
        storeDetailVo = (StoreDetailVo) activity;
        ViewStoreProfile viewStoreProfile = new ViewStoreProfile();
        Bundle args = new Bundle();
        args.putSerializable("bundle_login_vo",body);
        args.putParcelable("parcable",storeDetailVo);
        viewStoreProfile.setArguments(args);
        return viewStoreProfile;
    }

    /**
     * Builds the GET path from the store's location id, user id and lapuNumber, with no body.
     * Example: ids 12 and 34 with lapuNumber 56 give getStoreProfile/12/34/56.
     */
    private void requestServerGet() {

        showDotsProgress(getActivity());

        String serviceName = "getStoreProfile/" + storeDetailVo.getLocationId() + "/" + storeDetailVo.getUserId() + "/" + storeDetailVo.getLapuNumber();

        // StoreSaleView is the type the success callback casts its result to. The user id passed
        // here comes from the login body, not from the store.
        ClientCommonVo client = GatewayConstants.getRequest(PayloadType.BODY, Request.Method.GET, "application/json", null, PreferenceManager.getVerificationToken(getActivity()), userId, StoreSaleView.class, serviceName, 0);
        try {
            FactoryMain.getInstance().request(new OnResponse() {
                @Override
                public void onError(Object object) {
                    cancelDotsProgress();
                    if (object instanceof String) {
                        String error = (String) object;

                        CommonUtility.showErrorMessage(error, getActivity());
                    }
                }

                @Override
                public void onSuccess(Object responseVo) {
                    cancelDotsProgress();
                   // Goes through the static helper because this inside the callback is the
                   // anonymous listener; setData expects a non-null reply.
                   applyStoreSale(ViewStoreProfile.this,(StoreSaleView) responseVo);

                }

                @Override
                public void onTokenInvalid(boolean tokenInvalid, String msg) {
                    // An expired or invalid token shows the token-expiry dialog instead of an
                    // error message.
                    cancelDotsProgress();
                    String title = "Oops";
                    CustomAlertDialog.showTokenExp(getActivity(), title, msg, 1);
                }
            }, client);
        } catch (Exception e) {

        }
    }
    public static void applyStoreSale(ViewStoreProfile profile,StoreSaleView responseVo)
    {
        profile.setData(responseVo);
    }

    /**
     * Text fields fall back to fixed strings when their value is empty or null. User type falls
     * back to blank, promoter name to No Promoter, and store name, non-working day, last update
     * and address to NA.
     */
    private void setData(StoreSaleView responseVo) {

        List<StoreOperatorVo> nearByOpObj = responseVo.getNearbyOperatorVOList();
        // Notes appear only when the reply has a valid operator list and at least one operator is
        // nearby; otherwise the grid keeps its inflated visibility.
        if (CommonUtility.isValidList(nearByOpObj)) {
            setNotes(getOperator(nearByOpObj));

        }
        if(TextUtils.isEmpty(responseVo.getUserType())) {
            promoterTypeView.setText("");
        }  else
            promoterTypeView.setText(responseVo.getUserType());

        if(TextUtils.isEmpty(responseVo.getPromoterName())) {
            promoterNameView.setText("No Promoter");
        }  else
            promoterNameView.setText(responseVo.getPromoterName());

        if(TextUtils.isEmpty(responseVo.getLocationName())) {
            storeNameView.setText("NA");
        }  else
            storeNameView.setText(responseVo.getLocationName());

        if(TextUtils.isEmpty(responseVo.getNonWorkingDayOfStore())) {
            nonWorkingView.setText("NA");
        }  else
            nonWorkingView.setText(responseVo.getNonWorkingDayOfStore());

        if(TextUtils.isEmpty(responseVo.getLastUpdatedDate())) {
            lastModifiedView.setText("NA");
        }  else
            lastModifiedView.setText(responseVo.getLastUpdatedDate());

        if(TextUtils.isEmpty(responseVo.getLocationAddress())) {
            storeAddressView.setText("NA");
        }  else
            storeAddressView.setText(responseVo.getLocationAddress());


        // DG is matched without regard to case, and a null user type falls to the else branch. For
        // DG, five counters fill slots one to five, and a missing value shows as 0. Example: type
        // "dg" with empty smartphone sales shows Smart Phone Sale with 0.
        if ("DG".equalsIgnoreCase(responseVo.getUserType())){
            linearLayoutTwo.setVisibility(View.VISIBLE);
            linearLayoutThree.setVisibility(View.VISIBLE);

            if(TextUtils.isEmpty(responseVo.getHandsetSales())) {
                labelOneView.setText("Total Handset Sale");
                valueOneView.setText("0");
            }  else {
                labelOneView.setText("Total Handset Sale");
                valueOneView.setText(responseVo.getHandsetSales());
            }

            if(TextUtils.isEmpty(responseVo.getSmartPhoneSales())) {
                valueTwoView.setText("0");
                labelTwoView.setText("Smart Phone Sale");
            }  else {
                labelTwoView.setText("Smart Phone Sale");
                valueTwoView.setText(responseVo.getSmartPhoneSales());
            }

            if(TextUtils.isEmpty(responseVo.getHandset4GSales())) {
                valueThreeView.setText("0");
                labelThreeView.setText("4G Handset Sale");
            }  else {
                labelThreeView.setText("4G Handset Sale");
                valueThreeView.setText(responseVo.getHandset4GSales());
            }

            if(TextUtils.isEmpty(responseVo.getJioGross())) {
                valueFourView.setText("0");
                labelFourView.setText("Competition Gross");
            }  else {
                labelFourView.setText("Competition Gross");
                valueFourView.setText(responseVo.getJioGross());
            }

            if(TextUtils.isEmpty(responseVo.getJioTertiary())) {
                valueFiveView.setText("0");
                labelFiveView.setText("Competition Tertiary");
            }  else {
                labelFiveView.setText("Competition Tertiary");
                valueFiveView.setText(responseVo.getJioTertiary());
            }

            // The three extra boxes are tinted only here, each time a DG reply is applied.
            RelativeLayout layoutThree = (RelativeLayout)rootView.findViewById(R.id.layout_three);
            GradientDrawable drawable01 = (GradientDrawable) (layoutThree).getBackground();
            drawable01.setColor(getResources().getColor(R.color.promoter_yellow));
            RelativeLayout layoutFour = (RelativeLayout)rootView.findViewById(R.id.layout_four);
            GradientDrawable drawable02 = (GradientDrawable) (layoutFour).getBackground();
            drawable02.setColor(getResources().getColor(R.color.promoter_parrot));
            RelativeLayout layoutFive = (RelativeLayout)rootView.findViewById(R.id.layout_five);
            GradientDrawable drawable03 = (GradientDrawable) (layoutFive).getBackground();
            drawable03.setColor(getResources().getColor(R.color.promoter_sea_blue));

        }else {
            // Rows two and three are hidden, and only slots one and two are filled, with the two
            // competition figures; slots three to five keep whatever text they already had.
            linearLayoutTwo.setVisibility(View.GONE);
            linearLayoutThree.setVisibility(View.GONE);

            if(TextUtils.isEmpty(responseVo.getJioGross())) {
                valueOneView.setText("0");
                labelOneView.setText("Competition Gross");
            }  else {
                labelOneView.setText("Competition Gross");
                valueOneView.setText(responseVo.getJioGross());
            }

            if(TextUtils.isEmpty(responseVo.getJioTertiary())) {
                valueTwoView.setText("0");
                labelTwoView.setText("Competition Tertiary");
            }  else {
                labelTwoView.setText("Competition Tertiary");
                valueTwoView.setText(responseVo.getJioTertiary());
            }
        }


    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Required so that onCreateOptionsMenu is called for this fragment.
        setHasOptionsMenu(true);

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clear all menu items
        menu.clear();
        // The menu is emptied before the base call, so items added earlier for the host are
        // removed while this fragment is shown.
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        LogUtils.logD(TAG, "onCreateView");

        // Only inflates here; all view lookup and loading wait for onViewCreated.
        View view = inflater.inflate(R.layout.promoter_fragment_store_profile_approval, null);


        return view;

    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtils.logD(TAG, "Un-registering BusProvider");

    }


    @Override
    public void onPermissionsGranted(int requestCode) {

    }



    @Override
    public final <T> void onResponse(T responseVo, int requestCode) {
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        LogUtils.logD(TAG, "onViewCreated");

        // Stored first, because findViewsById, setData and setNotes look views up through it.
        rootView = view;


        loginBody = (LoginVO.LoginBody) getArguments().getSerializable("bundle_login_vo");
        // Overwrites the static storeDetailVo with this instance's store, so the path built by
        // requestServerGet uses the store this fragment was created for.
        storeDetailVo = getArguments().getParcelable("parcable");
        // Depends on loginBody having been read from the arguments just above.
        userId = getUserDetail().getUserID();
        getUserDetail().getLob();
        findViewsById();

        // Runs last, after every view field is set, so the reply can be written straight into
        // those fields.
        requestServerGet();

    }

    /**
     * Valid only after onViewCreated has read loginBody from the arguments.
     */
    public LoginVO.LoginBody.UserDetails getUserDetail() {
        return loginBody.getUserDetail();
    }

    /**
     * Shows the notes in a two-column grid through a new RecyclerViewAdapter in ATTENDANCE_NOTES
     * mode. With an empty list the grid is left untouched and keeps its inflated visibility.
     */
    private void setNotes(List<AttendanceStatus.AttendanceNote> attendanceNotes) {
        if (CommonUtility.isValidList(attendanceNotes)) {
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.mRecyclerview);

            recyclerView.setVisibility(View.VISIBLE);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
            RecyclerViewAdapter recyclerViewAdapter = new RecyclerViewAdapter(attendanceNotes, RecyclerViewAdapter.ATTENDANCE_NOTES, getActivity());
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.setAdapter(recyclerViewAdapter);
        }

    }
}
