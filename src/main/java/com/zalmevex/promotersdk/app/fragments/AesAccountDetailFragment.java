/*
 * Shows a read-only detail card for one account, taken as a DetailViewAccountVO from the "vo"
 * argument. onViewCreated registers with BusProvider and fills names, number, date of birth,
 * gender, location, account, distance and an avatar decoded from Base64. Location and account
 * names fall back from the current values to the other values. onDestroyView unregisters from
 * BusProvider, pairing with the registration.
 */
package com.zalmevex.promotersdk.app.fragments;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.commonutils.BusProvider;
import com.zalmevex.promotersdk.app.commonutils.CommonUtility;
import com.zalmevex.promotersdk.app.commonutils.ConnectionManager;
import com.zalmevex.promotersdk.app.commonutils.LogUtils;
import com.zalmevex.promotersdk.app.vo.BodyDetail;
import com.zalmevex.promotersdk.app.vo.DetailViewAccountVO;

public class AesAccountDetailFragment extends BaseFragment {

    private static final String TAG = AesAccountDetailFragment.class.getName();

    /**
     * Set from the arguments in onViewCreated; if it or its body is null, the views keep their
     * inflated content.
     */
    public DetailViewAccountVO accountDetail;


    public static AesAccountDetailFragment newInstance(Bundle bundle) {
        LogUtils.logD(TAG, "newInstance");
        AesAccountDetailFragment fragment = new AesAccountDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtils.logD(TAG, "onCreateView");
        return inflater.inflate(R.layout.promoter_fragment_account_detail, null);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void checkInternetConnectivity() {
        ConnectionManager connnectionManager = ConnectionManager.getSingletonInstance();
        if (!connnectionManager.isConnectingToInternet(getActivity())) {
            LogUtils.logD(TAG, "checkInternetConnectivity  ::  No internet");
            CommonUtility.showStoreSnackBar(getView(), getString(R.string.promoter_no_internet), "error", " ", getActivity());
        }
    }


    /**
     * Unregistering here pairs with the registration in onViewCreated, so the bus stops holding
     * this fragment once its view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtils.logD(TAG, "Un-registering BusProvider");
        BusProvider.getInstance().unregister(this);

    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        LogUtils.logD(TAG, "onViewCreate");
        super.onViewCreated(view, savedInstanceState);
        accountDetail = (DetailViewAccountVO) getArguments().getSerializable("vo");

        BusProvider.getInstance().register(this);

        findViewById(view);



    }


    @Override
    public void onPermissionsGranted(int requestCode) {

    }

    /**
     * Fills the views from accountDetail; it must run after that field is read from the arguments.
     */
    private void findViewById(View view) {

        TextView tvLFname=(TextView)view.findViewById(R.id.tv_fname);
        TextView tvLname=(TextView)view.findViewById(R.id.tv_lname);
        TextView tvLnumber=(TextView)view.findViewById(R.id.tv_number);
        TextView tvLdob=(TextView)view.findViewById(R.id.tv_dob);
        TextView tvLgender=(TextView)view.findViewById(R.id.tv_gender);
        TextView currentLoc=(TextView)view.findViewById(R.id.tv_location_count);
        TextView currentAcc=(TextView)view.findViewById(R.id.tv_account_count);
        ImageView avatarImg=(ImageView)view.findViewById(R.id.imgAvatar);
        TextView distance=(TextView)view.findViewById(R.id.tv_variation);

        DetailViewAccountVO vo=accountDetail;
        if(vo!=null) {
            BodyDetail detail = vo.getBody();
            if (detail != null) {

                tvLFname.setText(detail.getfName());
                tvLname.setText(detail.getlName());
                tvLnumber.setText(detail.getMobileNum());
                tvLdob.setText(detail.getDob());
                tvLgender.setText(detail.getGender());
                //check for current location
                String currentLocationName = detail.getCurrentLocationName();
                // Uses the current location name if present, otherwise the other location name. If
                // both are missing, the label is made INVISIBLE (its space is kept), though its
                // text is still set.
                if (!CommonUtility.checkForNull(currentLocationName)) {

                    currentLocationName=detail.getOtherLocationName();
                    if(!CommonUtility.checkForNull(currentLocationName)) {

                        currentLoc.setVisibility(View.INVISIBLE);
                    }

                }

                currentLoc.setText("Location name : " + currentLocationName);

                //check for current account
                String currentAccountName = detail.getCurrentAccountName();
                // Uses the current account name if present; otherwise it shows the other account
                // name without checking it.
                if (CommonUtility.checkForNull(currentAccountName)) {
                    currentAcc.setText("Account name : " + currentAccountName);
                } else {
                    currentAcc.setText("Account name : " + detail.getOtherAccountName());

                }


                String loginAccountImage = detail.getLoginAccountAttendanceInImage();
                try {
                    // The attendance image is Base64 text; if decoding or setting the bitmap
                    // throws, the avatar keeps its layout default.
                    Bitmap bmImg = CommonUtility.decodeBase64(loginAccountImage);
                    avatarImg.setImageBitmap(bmImg);
                } catch (Exception e) {

                }

                String distance_from_site = detail.getDistance();

                // Shows the distance text as given, or "NA" when it is missing.
                if (CommonUtility.checkForNull(distance_from_site)) {
                    distance.setText("" + distance_from_site);
                } else {
                    distance.setText("NA");
                }
            }


        }

    }

    @Override
    public final <T> void onResponse(T object, int responseCode) {

    }



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    /**
     * No menu resource is inflated here, so despite setHasOptionsMenu(true) this fragment adds no
     * items of its own.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {


        super.onCreateOptionsMenu(menu, inflater);
    }
}
