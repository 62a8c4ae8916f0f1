/*
 * Lists today's camping locations fetched from the server, shows a tapped one on a Google map with
 * its distance from the device, and starts a camping session when its button is tapped. A row tap
 * sets lat/lon from that location, redraws markers, and frames the device and location together
 * with a line between them. A button tap sends the device position to a validate endpoint. If
 * attendance is already marked, it calls the start endpoint directly; otherwise it opens the
 * attendance screen and calls start from onActivityResult. The row list, the selected location and
 * the static selection index on CampingLocationAdapter are shared across these callbacks.
 */
package com.zalmevex.promotersdk.v2.feature.cp_activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.adapter.CampingLocationAdapter;
import com.zalmevex.promotersdk.app.commonutils.CommonUtility;
import com.zalmevex.promotersdk.app.commonutils.CustomAlertDialog;
import com.zalmevex.promotersdk.app.commonutils.LocalPersistence;
import com.zalmevex.promotersdk.app.commonutils.PreferenceManager;
import com.zalmevex.promotersdk.app.fragments.BaseFragment;
import com.zalmevex.promotersdk.app.gps.GPSTracker;
import com.zalmevex.promotersdk.app.location_tracking.PermissionUtil;
import com.zalmevex.promotersdk.app.network.factory.FactoryMain;
import com.zalmevex.promotersdk.app.network.factory.OnResponse;
import com.zalmevex.promotersdk.app.network.factory.PayloadType;
import com.zalmevex.promotersdk.app.otp.GatewayConstants;
import com.zalmevex.promotersdk.app.vo.ClientCommonVo;
import com.zalmevex.promotersdk.app.vo.LoginVO;
import com.zalmevex.promotersdk.app.vo.MenuDetailsDisplay;
import com.zalmevex.promotersdk.app.vo.UserActiveCampingLocationDataVO;
import com.zalmevex.promotersdk.app.vo.UserCampingLocationStatus;
import com.zalmevex.promotersdk.roomdb.AppDatabase;
import com.zalmevex.promotersdk.roomdb.User;
import com.zalmevex.promotersdk.v2.feature.attendance.AttendanceMapActivity;
import com.zalmevex.promotersdk.v2.feature.mainControler.MainControler;
import com.zalmevex.promotersdk.v2.model.CampingLocationBody;
import com.android.volley.Request;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements OnMapReadyCallback so that getMapAsync in mapElements hands the map back through
 * onMapReady.
 */
public class CampingLocationFragment extends BaseFragment implements OnMapReadyCallback {
    private View mRootView;
    private SupportMapFragment supportMapFragment;
    private GoogleMap mGoogleMap;
    private GPSTracker mGpsTracker;
    /**
     * Read from the "bundle_login_vo" argument; every request uses its user ID, and
     * requestCampingStart updates and persists it.
     */
    private LoginVO.LoginBody mLoginVo;
    /**
     * Set on a button tap and kept so that onActivityResult can start camping for the same
     * location after attendance is marked.
     */
    public CampingLocationBody selectedLocation;
    private TextView tv_Distance;


    /**
     * Coordinates of the last tapped location, parsed from strings; both stay 0 until a row is
     * tapped, and updateMap draws nothing while either is 0.
     */
    private double lat;
    private double lon;
    /**
     * Accuracy of the position used in the last validation, taken either from the stored user row
     * or from a fresh GPS reading.
     */
    private float accuracy;
    /**
     * Copied from the tapped location's camping radius.
     */
    private int radius;
    private Button startfromcurrentlocation;

    /**
     * Rebuilt on each fetch that returns a non-empty list and null before that, which is why
     * onActivityResult and onDestroy check it.
     */
    private CampingLocationAdapter hierarchyAdapter = null;

    /**
     * Replaced by every fetch and null until the first success; both click handlers index into it.
     */
    public ArrayList<CampingLocationBody> campingLocations = null;
    public RecyclerView recyclerView;
    public TextView errorMessage;

    public CampingLocationFragment() {
        radius = 0;
        accuracy = 0.0f;
    }

    /**
     * The bundle must carry "bundle_login_vo", since onViewCreated reads it from getArguments
     * without a check.
     */
    public static CampingLocationFragment newInstance(Bundle bundle) {
        CampingLocationFragment attendance = new CampingLocationFragment();
        attendance.setArguments(bundle);
        return attendance;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.promoter_fragment_camping_location, null);
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        startfromcurrentlocation = view.findViewById(R.id.startfromcurrentlocation);
        tv_Distance=view.findViewById(R.id.txt_distance);
        recyclerView = view.findViewById(R.id.rv_locations);
        errorMessage = view.findViewById(R.id.tv_err_msg);
        // Needs non-null arguments; a fragment built without newInstance fails here.
        mLoginVo = (LoginVO.LoginBody) getArguments().getSerializable("bundle_login_vo");
        // This tracker supplies the device position for the distance text and the camera bounds.
        mGpsTracker = new GPSTracker(getActivity());
        mapElements();

    }

    private void mapElements(){
        // The map fragment goes into this fragment's child fragment manager, so it is removed with
        // this fragment and R.id.map_page is resolved in this fragment's view.
        FragmentManager fm = getChildFragmentManager();
        supportMapFragment = SupportMapFragment.newInstance();
        fm.beginTransaction().replace(R.id.map_page, supportMapFragment, "detail_custom_google_map").commit();
        // The map arrives asynchronously; until onMapReady runs, mGoogleMap is null and updateMap
        // and moveCameraPositionToBound do nothing.
        supportMapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mGoogleMap = googleMap;
        // Redraws here so that a location tapped before the map was ready still gets its markers.
        updateMap();
        // The my-location layer is enabled only if either location permission is already granted;
        // no permission is requested at this point.
        if (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            mGoogleMap.setMyLocationEnabled(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches on every resume, so the list and its adapter are rebuilt after returning from
        // the attendance screen or any other screen.
        requestcampingLocation();
    }

    private void requestcampingLocation() {
        showDotsProgress(getActivity());
        // GET "users/campingLocations/today" with the stored verification token and the user's ID;
        // onSuccess casts the result to a list of CampingLocationBody.
        ClientCommonVo vo = GatewayConstants.getRequest(PayloadType.PARAMS, Request.Method.GET, "application/json",
                HashMap.class,
                PreferenceManager.getVerificationToken(getContext()),
                mLoginVo.getUserDetail().getUserID(),
                null,
                "users/campingLocations/today",
                19);
        try {
            FactoryMain.newInstance().request(new OnResponse() {
                @Override
                public void onTokenInvalid(boolean redirectToLogin, String message) {
                    cancelDotsProgress();
                    CustomAlertDialog.showTokenExp(getActivity(), "Oops", message, 1);
                }

                @Override
                public void onSuccess(Object object) {
                    cancelDotsProgress();
                    // A null result and an empty list both end with the list hidden and the "no
                    // campaign assigned today" text shown.
                    campingLocations = (ArrayList<CampingLocationBody>) object;
                    if (campingLocations != null) {

                        if (campingLocations.size() > 0) {
                            setUpRecyclerView();
                            recyclerView.setVisibility(View.VISIBLE);
                            errorMessage.setVisibility(View.GONE);
                            // Only the first location's flag decides whether the
                            // start-from-current-location button is shown, for all rows.
                            if(campingLocations.get(0).isShowAEButton())
                                startfromcurrentlocation.setVisibility(View.VISIBLE);
                            else
                                startfromcurrentlocation.setVisibility(View.GONE);
                        } else {
                            recyclerView.setVisibility(View.INVISIBLE);
                            errorMessage.setVisibility(View.VISIBLE);
                            errorMessage.setText(R.string.nocampaignassigntoday);
                        }
                    } else {
                        recyclerView.setVisibility(View.INVISIBLE);
                        errorMessage.setVisibility(View.VISIBLE);
                        errorMessage.setText(R.string.nocampaignassigntoday);
                    }
                }

                @Override
                public void onError(Object object) {
                    cancelDotsProgress();
                    if (object instanceof String)
                        CommonUtility.showErrorMessage((String) object, getActivity());
                }
            }, vo);
        } catch (Exception e) {
        }

    }

    /**
     * The adapter reports row taps through onItemClicked and taps on a row's button through
     * onbuttonClicked; it gets itemClickListener in setUpRecyclerView.
     */
    public interface OnItemClickListener {
        void onItemClicked(View view, int position);
        void onbuttonClicked(View view, int position);
    }

    public final OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClicked(View view, int position) {
            // Rejects positions outside the list; for example, with 3 rows, positions -1 and 3 are
            // ignored.
            if(position >= 0 && position < campingLocations.size()) {
                // The selected index is static on the adapter class, so it is shared across
                // instances; onActivityResult and onDestroy reset it to -1.
                CampingLocationAdapter.position = position;
                hierarchyAdapter.notifyDataSetChanged();
                CampingLocationBody data = campingLocations.get(position);
                try {
                    // Coordinates arrive as strings; if either fails to parse, the map update, the
                    // distance text and the camera move are all skipped.
                    lat = Double.parseDouble(data.getLatitude());
                    lon = Double.parseDouble(data.getLongitude());
                    radius = data.getCampingRadius();
                    // Runs before moveCameraPositionToBound because updateMap clears the map,
                    // which would otherwise erase the new line.
                    updateMap();
                    // Distance in meters between the tapped location and the device position held
                    // by mGpsTracker; for example, a result of 250 shows "250 Meters away from
                    // location".
                    long distance = CommonUtility.checkAttendanceinRange(getActivity(), lat, lon, mGpsTracker.getLatitude(), mGpsTracker.getLongitude());
                    tv_Distance.setVisibility(View.VISIBLE);
                    tv_Distance.setText(distance + " Meters away from location");
                    moveCameraPositionToBound();
                }catch (NumberFormatException e){

                }
            }
        }

        @Override
        public void onbuttonClicked(View view, int position) {
            // Rejects -1 and any position at or past the end of the list.
            if(position != -1 && campingLocations.size() > position){
                selectedLocation = campingLocations.get(position);
                requestValidateCamping(selectedLocation);
            }
        }

    };

    private void setUpRecyclerView() {
        // Creates a new adapter on each call, which resets its view state to the latest list.
        hierarchyAdapter = new CampingLocationAdapter(campingLocations, itemClickListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(hierarchyAdapter);
    }
    private void moveCameraPositionToBound() {
        try {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            builder.include(new LatLng(this.mGpsTracker.getLatitude(), this.mGpsTracker.getLongitude()));
            builder.include(new LatLng(this.lat, this.lon));
            LatLngBounds bounds = builder.build();
            if (this.mGoogleMap != null && bounds != null) {
                CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, 155);
                this.mGoogleMap.animateCamera(cu);
                Polyline polyLine = this.mGoogleMap.addPolyline((new PolylineOptions()).add(new LatLng(this.mGpsTracker.getLatitude(), this.mGpsTracker.getLongitude()), new LatLng(this.lat, this.lon)).color(ContextCompat.getColor(getContext(), R.color.promoter_airtel_red_color)));
                polyLine.setWidth(6.0F);
                polyLine.setColor(ContextCompat.getColor(getContext(), R.color.promoter_airtel_red_color));
            }
        } catch (Exception e) {
        }
    }
    /**
     * Needs a non-empty camping key. The position sent is taken from the first stored Room user
     * row if there is one, otherwise from a new GPS reading.
     */
    private void requestValidateCamping(final CampingLocationBody value){
        if (TextUtils.isEmpty(value.getCampingLocationKey())) {
            CommonUtility.showErrorMessage("Camping key is empty", getContext());
            return;
        }
        List<User> users = AppDatabase.getAppDatabase(getContext()).userDao().getAll();
        Double latitude;
        Double longitude;
        // For example, with an empty user table the live GPS fix and its accuracy are used instead
        // of the stored values.
        if(users.size() == 0) {
            GPSTracker gpsTracker = new GPSTracker(this.getContext());
            latitude = gpsTracker.getLatitude();
            longitude = gpsTracker.getLongitude();
            this.accuracy = gpsTracker.getAccuracy();
        } else {
            latitude = users.get(0).getLatitude();
            longitude = users.get(0).getLongitude();
            accuracy = (float) users.get(0).getAccuracy();
        }
        showDotsProgress(getActivity());
        // The position travels as the "lat" and "longi" query parameters, and the response is
        // parsed as UserCampingLocationStatus.
        ClientCommonVo vo = GatewayConstants.getRequest(PayloadType.PARAMS, Request.Method.GET, "application/json",
                HashMap.class,
                PreferenceManager.getVerificationToken(getContext()),
                mLoginVo.getUserDetail().getUserID(),
                UserCampingLocationStatus.class,
                "userCamping/" + value.getCampingLocationKey() + "/validate?lat=" + latitude + "&longi=" + longitude,
                19);
        try {
            FactoryMain.newInstance().request(new OnResponse() {
                @Override
                public void onTokenInvalid(boolean redirectToLogin, String message) {
                    cancelDotsProgress();
                    CustomAlertDialog.showTokenExp(getActivity(), "Oops", message, 1);
                }

                @Override
                public void onSuccess(Object object) {
                    cancelDotsProgress();
                    UserCampingLocationStatus status = (UserCampingLocationStatus) object;
                    // Checks run in order: time, then location, then attendance. A failed time
                    // check shows the youareoutofradius string, and a failed location check shows
                    // youareawayfromlocation.
                    if(status.isAtValidTime()){
                        if(status.isLocationValid()){
                            if(status.isAttendanceMarked()){
                                requestCampingStart(value.getCampingLocationKey());
                            }else{
                                // Attendance must be marked first; the result comes back in onActivityResult
                                Bundle bundle = new Bundle();
                                // Casts the host to MainControler and takes the login object from
                                // the activity, not from mLoginVo.
                                bundle.putSerializable("bundle_login_vo", ((MainControler)getActivity()).getmLoginVo());
                                bundle.putInt("attendance", 2);
                                Intent intent = new Intent(getActivity(), AttendanceMapActivity.class);
                                intent.putExtra("bundle", bundle);
                                // Request code 101 is matched with result code 1011 in
                                // onActivityResult before camping is started.
                                startActivityForResult(intent, 101);
                            }
                        }else {
                            CommonUtility.showErrorMessage(getString(R.string.youareawayfromlocation), getActivity());
                        }
                    }else{
                        CommonUtility.showErrorMessage(getString(R.string.youareoutofradius), getActivity());
                    }
                }

                @Override
                public void onError(Object object) {
                    cancelDotsProgress();
                    if (object instanceof String)
                        CommonUtility.showErrorMessage((String) object, getActivity());
                }
            }, vo);
        } catch (Exception e) {
        }
    }
    /**
     * On success it marks camping active in the login object, writes that object to the "loginVo"
     * file, passes the key to the activity, enables the cached menu, navigates to the next screen
     * and locks navigation.
     */
    private void requestCampingStart(final String campingKey) {
        showDotsProgress(getActivity());
        ClientCommonVo vo = GatewayConstants.getRequest(PayloadType.PARAMS, Request.Method.GET, "application/json",
                HashMap.class,
                PreferenceManager.getVerificationToken(getContext()),
                mLoginVo.getUserDetail().getUserID(),
                Object.class,
                "campingLocation/" + campingKey + "/start",
                19);
        try {
            FactoryMain.newInstance().request(new OnResponse() {
                @Override
                public void onTokenInvalid(boolean redirectToLogin, String message) {
                    cancelDotsProgress();
                    CustomAlertDialog.showTokenExp(getActivity(), "Oops", message, 1);
                }

                @Override
                public void onSuccess(Object object) {
                    cancelDotsProgress();
                    try {
                        // If any step of updating or writing the login object throws, for example
                        // when there is no camping data object, persistence is skipped but the
                        // key, menu and navigation steps still run.
                        UserActiveCampingLocationDataVO userActiveCampingLocationDataVO =
                                mLoginVo.getCampingLocationDataVO();
                        userActiveCampingLocationDataVO.setCampingLocationActive(true);
                        userActiveCampingLocationDataVO.setUserCampingKey(campingKey);
                        mLoginVo.setCampingLocationDataVO(userActiveCampingLocationDataVO);
                        LocalPersistence.witeObjectToFile(getContext(), mLoginVo, "loginVo");
                    }catch (Exception e){

                    }

                    Log.e(TAG,"Camping started succesfully 1");
                    ((MainControler)getActivity()).setCampingKey(campingKey);
                    Log.e(TAG,"Camping started succesfully 2");
                    // Reads the cached "UserMenuDetails" list, and only its first entry is passed
                    // on, and only when the list is valid.
                    List<MenuDetailsDisplay> menuDetailsDisplayList = (List<MenuDetailsDisplay>)LocalPersistence.readObjectFromFile(getActivity(), "UserMenuDetails");
                    Log.e(TAG,"Camping started succesfully 3");
                    if(CommonUtility.isValidList(menuDetailsDisplayList)) {
                        ((MainControler) getActivity()).enableNewExpandableList(menuDetailsDisplayList.get(0));
                    }
                    Log.e(TAG,"Camping started succesfully 4");
                    String promoterType = PreferenceManager.getPromoterType(getActivity());
                    Log.e(TAG,"Camping started succesfully 5");
                    // A promoter type equal to "DOST", ignoring case, navigates to screen 10
                    // titled "Attendance Dashboard"; any other type, including null, goes to
                    // screen 60 with an empty title.
                    if ((promoterType != null) && promoterType.equalsIgnoreCase("DOST")) {
                        Log.e(TAG,"Camping started succesfully 6");
                        ((MainControler) getActivity()).navigateParentFragment(10, "Attendance Dashboard");
                        Log.e(TAG,"Camping started succesfully 7");
                    } else {
                        Log.e(TAG,"Camping started succesfully 8");
                        ((MainControler) getActivity()).navigateParentFragment(60, "");
                        Log.e(TAG,"Camping started succesfully 9");
                    }
                    Log.e(TAG,"Camping started succesfully 10");
                    ((MainControler)getActivity()).lockNavigation(true);
                    Log.e(TAG,"Camping started succesfully 11");
                }

                @Override
                public void onError(Object object) {
                    cancelDotsProgress();
                    if (object instanceof String)
                        CommonUtility.showErrorMessage((String) object, getActivity());
                }

            }, vo);
        } catch (Exception e) {
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match. The selection is then cleared and camping starts for the location
        // saved when its button was tapped.
        if (resultCode == 1011 && requestCode == 101){
            CampingLocationAdapter.position = -1;
            if(hierarchyAdapter != null){
                hierarchyAdapter.notifyDataSetChanged();
            }
            if(selectedLocation != null){
                requestCampingStart(selectedLocation.getCampingLocationKey());
            }
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the static selection so that a later instance starts with no row highlighted.
        CampingLocationAdapter.position = -1;
        if(hierarchyAdapter != null){
            hierarchyAdapter.notifyDataSetChanged();
        }
    }
    /**
     * On API 23 and later, if neither location permission is granted, it requests permission and
     * returns; below 23 the check is skipped. With a location available, it adds a "Current
     * Location" marker and zooms to level 12; otherwise it calls checkGPS.
     */
    public void showCurrentLocation() {
        double lat;
        double log;
        if (Build.VERSION.SDK_INT >= 23 &&
                ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            PermissionUtil.getLocationPermission(getActivity());
            return;
        }
        if (mGpsTracker == null) {
            mGpsTracker = new GPSTracker(getActivity());
        }
        if (mGpsTracker.canGetLocation()) {
            lat = mGpsTracker.getLatitude();
           log = mGpsTracker.getLongitude();
            if (mGoogleMap != null) {
                mGoogleMap.addMarker(new MarkerOptions().position(new LatLng(lat, log)).title("Current Location"));
                mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, log), 12));
            }
        } else {
            CommonUtility.checkGPS(getActivity());
        }
    }

    /**
     * Clears every marker and line, then redraws the current-location marker and the
     * camping-location marker and zooms to the camping location.
     */
    private void updateMap(){
        if(mGoogleMap != null) {
            mGoogleMap.clear();
            // A coordinate of exactly 0 counts as unset; for example, a location at longitude 0 is
            // not drawn.
            if(lat != 0 &&  lon != 0) {
                LatLng latLng = new LatLng(lat, lon);
                showCurrentLocation();
                mGoogleMap.addMarker(new MarkerOptions()
                        .position(latLng)
                        .title("Camping Location"));
                mGoogleMap.animateCamera(CameraUpdateFactory
                        .newLatLngZoom(latLng, 12));
            }
        }
    }

    @Override
    public final <T> void onResponse(T responseObject, int tag) {
    }

    @Override
    public void onPermissionsGranted(int requestCode) {

    }


   }
