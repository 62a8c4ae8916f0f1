/*
 * Shows a promoter's profile from the LoginVO.LoginBody passed in the fragment arguments: a name,
 * age and gender line, the store name, the registration date and the profile picture. It also lets
 * the user send their current GPS coordinates to the "editProfile" endpoint as a POST. newInstance
 * stores the body under "bundle_login_vo", and onViewCreated reads it back into loginBody before
 * findViewsById runs. Every later call through getUserDetail depends on that order. The update
 * button builds an EditProfileDetails with getLocation, and only when that succeeds and the host's
 * GPS check passes does requestServerGet show a progress indicator and send the request through
 * FactoryMain. Each of its three callbacks clears the indicator again.
 */
package com.zalmevex.promotersdk.app.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.commonutils.CommonUtility;
import com.zalmevex.promotersdk.app.commonutils.ConnectionManager;
import com.zalmevex.promotersdk.app.commonutils.CustomAlertDialog;
import com.zalmevex.promotersdk.app.commonutils.FontManager;
import com.zalmevex.promotersdk.app.commonutils.LogUtils;
import com.zalmevex.promotersdk.app.commonutils.PreferenceManager;
import com.zalmevex.promotersdk.app.gps.GPSTracker;
import com.zalmevex.promotersdk.app.network.factory.FactoryMain;
import com.zalmevex.promotersdk.app.network.factory.OnResponse;
import com.zalmevex.promotersdk.app.network.factory.PayloadType;
import com.zalmevex.promotersdk.app.otp.GatewayConstants;
import com.zalmevex.promotersdk.app.vo.ClientCommonVo;
import com.zalmevex.promotersdk.app.vo.CommonResponseVo;
import com.zalmevex.promotersdk.app.vo.EditProfileDetails;
import com.zalmevex.promotersdk.app.vo.LoginVO;
import com.zalmevex.promotersdk.imageloadinglib.ImagePlaceHolders;
import com.zalmevex.promotersdk.imageloadinglib.LoadImage;
import com.zalmevex.promotersdk.v2.feature.mainControler.MainControler;

public class PromoterEditProfile extends BaseFragment {

    private static final String TAG = PromoterEditProfile.class.getSimpleName();
    /**
     * Null until onViewCreated copies it from the arguments, so getUserDetail and findViewsById
     * must not run before that.
     */
    public LoginVO.LoginBody loginBody;
    private View mView;
    public ImageView profileImage;
    /**
     * Passed to the image loader together with profileImage in updateImage.
     */
    public ProgressBar progressBar;


    /**
     * Static entry point used by the update button's listener; it only forwards to the instance's
     * private requestServerGet.
     */
    public static void sendProfileUpdate(final PromoterEditProfile ob,EditProfileDetails editProfileDetails) {
       ob.requestServerGet(editProfileDetails);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LogUtils.logD(TAG, "onViewCreated");
        this.mView = view;
        // The cast relies on the fragment having been built through newInstance; without
        // arguments, getArguments() returns null and this line throws.
        this.loginBody = (LoginVO.LoginBody)getArguments().getSerializable("bundle_login_vo");
        String userId = getUserDetail().getUserID();
        String lob = getUserDetail().getLob();
        // Must come after loginBody is assigned, because findViewsById reads the user details from
        // it.
        findViewsById();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtils.logD(TAG, "onCreateView");
        // Inflated with a null parent, so layout parameters from the container are not applied to
        // the root view.
        return inflater.inflate(R.layout.promoter_dg_edit_profile, null);
    }

    @Override
    public final <T> void onResponse(T response, int requestId) {

    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Binds the views, fills them from loginBody and wires the update button; it needs mView and
     * loginBody to be set already.
     */
    private void findViewsById() {
        TextView selectUserTypetvIcon = (TextView) mView.findViewById(R.id.tv_user_icon);
        TextView textPromoterInfo               = (TextView) mView.findViewById(R.id.tv_user_info);
        TextView textStoreIcon               = (TextView) mView.findViewById(R.id.tv_store_icon);
        TextView textStoreInfo               = (TextView) mView.findViewById(R.id.tv_store_info);
        TextView tvProfileTime               = (TextView) mView.findViewById(R.id.tv_profile_time);
        RelativeLayout btnUpdate                     = (RelativeLayout) mView.findViewById(R.id.btn_update);
        progressBar = mView.findViewById(R.id.progressBar);

        // Both icon views use the font file at this asset path, so their text is drawn with that
        // font's glyphs.
        textStoreIcon.setTypeface(FontManager.getTypeface(getActivity().getApplicationContext(),
                "fonts/fontawesome-webfont.ttf"));
        selectUserTypetvIcon.setTypeface(FontManager.getTypeface(getActivity().getApplicationContext(),
                "fonts/fontawesome-webfont.ttf"));

        profileImage =  mView.findViewById(R.id.img_profile_pic);
        // The parts are joined with " | ", so user name "promoter1", age 24 and gender "F" give
        // "promoter1 | 24 | F".
        String promoterInfo = loginBody.getUserDetail().getUserName() + " | "+loginBody.getUserDetail().getAge() +" | " + loginBody.getUserDetail().getGender();
        String dpName = loginBody.getUserDetail().getDpName();
        String storeInfo = loginBody.getUserDetail().getCurrentAccountName();
        String profileTime = loginBody.getUserDetail().getDateOfRegistration();

        textPromoterInfo.setText(promoterInfo);
        textStoreInfo.setText(storeInfo);
        // The registration date is shown exactly as stored in the login details, with no
        // formatting applied.
        tvProfileTime.setText("Profile Picture taken on " +profileTime);
        // Runs after profileImage and progressBar are assigned, because updateImage passes both to
        // the loader.
        updateImage();
        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditProfileDetails profileDetails = getLocation();
                // The cast assumes the host activity is MainControler; because of &&, the GPS
                // check runs only when getLocation returned coordinates.
                if (profileDetails != null && ((MainControler)getActivity()).gpsEnablingCheck()) {
                    sendProfileUpdate(PromoterEditProfile.this,profileDetails);
                }
            }
        });






    }

    /**
     * Loads the picture named by dpName using the stored verification token, or a banner
     * placeholder otherwise; any exception is caught and dropped without logging.
     */
    private void updateImage() {
        try {
            // A null dpName sends the flow to the placeholder branch.
            if (null!=this.loginBody && null!=this.loginBody.getUserDetail().getDpName()){
                LoadImage.INSTANCE.loadingImageForProfileApprovals(getActivity(),this.loginBody.getUserDetail().getDpName(),
                PreferenceManager.getVerificationToken(getActivity()),profileImage,progressBar);
            }else {
                LoadImage.INSTANCE.loadingPlaceHolder(getActivity(), ImagePlaceHolders.BANNER_IMAGE.getImage(),profileImage,progressBar);
            }
        } catch (Exception e) { }
    }


    /*  checks internet connectivity and shows snack bar */
    public void checkInternetConnectivity(){
        // Does nothing when a connection is available; otherwise it logs and shows an error
        // snackbar on the fragment's view.
        if(!ConnectionManager.getSingletonInstance().isConnectingToInternet(getActivity())){
            LogUtils.logD(TAG, "checkInternetConnectivity  ::  No internet");
            CommonUtility.showStoreSnackBar(getView(), getString(R.string.promoter_no_internet), "error", " ", getActivity());
        }
    }

    private void requestServerGet(EditProfileDetails editProfileDetails) {
        showDotsProgress(getActivity());
        // Builds a POST with editProfileDetails as the JSON body, the token and the user id, and
        // request id 0; the reply is parsed into CommonResponseVo.Body.
        ClientCommonVo clientCommonVo    = GatewayConstants.getRequest(PayloadType.BODY, Request.Method.POST,
                "application/json", editProfileDetails, PreferenceManager.getVerificationToken(getActivity()),
                getUserDetail().getUserID(), CommonResponseVo.Body.class,
                "editProfile",
                0);

        try {
            // Every callback below first cancels the progress indicator that was shown above, so
            // it cannot stay on screen after any outcome.
            FactoryMain.getInstance().request(new OnResponse() {
                @Override
                public void onError(Object response) {
                    cancelDotsProgress();
                // Error payloads that are not strings only dismiss the indicator, with no message
                // shown.
                if (response instanceof String) {
                    CommonUtility.showErrorMessage((String) response,getActivity());
                }

                }

                @Override
                public void onSuccess(Object response) {
                    cancelDotsProgress();
                    // The cast matches the response class given to getRequest above.
                    CommonResponseVo.Body body = (CommonResponseVo.Body)response;
                    Toast.makeText(getContext(), body.getMessage(), Toast.LENGTH_LONG).show();

                }

                @Override
                public void onTokenInvalid(boolean isInvalid, String response) {
                    cancelDotsProgress();
                    // An expired or invalid token is reported in an alert dialog instead of the
                    // usual error message.
                    CustomAlertDialog.showTokenExp(getActivity(), "Oops", response, 1);

                }
            }, clientCommonVo);

        } catch (Exception e) {
        }
    }

    /**
     * Returns the user id plus the latitude and longitude as decimal strings (for example 12.97
     * becomes "12.97"), or null when no location is available or the tracker throws.
     */
    public EditProfileDetails getLocation(){
        EditProfileDetails editProfileDetails = new EditProfileDetails();
        editProfileDetails.setUserId(getUserDetail().getUserID());
        GPSTracker gps;
        try {
            gps = new GPSTracker(getActivity());
            if (gps.canGetLocation()) {
                editProfileDetails.setLatitude(String.valueOf(gps.getLatitude()));
                editProfileDetails.setLongitude(String.valueOf(gps.getLongitude()));
                return editProfileDetails;
            } else {
                LogUtils.logD(TAG, "No Location co-ordinates - lat and lon not found");
                // When location is off, the tracker's settings prompt is shown and the method
                // falls through to return null.
                gps.showSettingsAlert();
            }
        }catch (Exception e){
            // Exceptions are only logged, and the caller sees the null result.
            LogUtils.logD(TAG, e.getMessage());
        }
        return null;
    }

    /**
     * The login body goes into the arguments bundle, so onViewCreated can restore it under the
     * same key.
     */
    public static Fragment newInstance(LoginVO.LoginBody loginBody) {
        LogUtils.logD(TAG, "newInstance");
        Fragment fragment = new PromoterEditProfile();
        Bundle argument = new Bundle();
        argument.putSerializable("bundle_login_vo", loginBody);
        fragment.setArguments(argument);
        return fragment;
    }

    /**
     * Throws if called while loginBody is still null.
     */
    public LoginVO.LoginBody.UserDetails getUserDetail() {
        return loginBody.getUserDetail();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Needed so the framework calls onCreateOptionsMenu and onOptionsItemSelected for this
        // fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.promoter_menu_home,menu);
        super.onCreateOptionsMenu(menu, inflater);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        // The home item sends the host to parent fragment 0 with the given title; any other item
        // falls through to the default handling.
        if (item.getItemId() == R.id.home){
            ((MainControler) getActivity()).navigateParentFragment(0, " Customer Engagement");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onPermissionsGranted(int requestCode) {

    }
}
