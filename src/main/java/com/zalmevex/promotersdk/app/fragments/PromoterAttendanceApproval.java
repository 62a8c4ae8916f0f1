/*
 * Shows one pending attendance entry for approval. It reads the attendance detail and pending task
 * from the fragment arguments, then shows the photo, time and distance, and plots the attendance
 * point on a child map. For role "16" it also plots the store point and a line joining the two.
 * Accept sends an "updatePendingTask" request through FactoryMain, and reject opens
 * RejectRemarkFragment with the same task. While the view exists the fragment is on the Otto bus,
 * and the attendance-detail event removes the task from the host's cached sets and posts
 * RelaunchActionList. Every host call casts getActivity() to MainControler, so the fragment only
 * works inside that activity.
 */
package com.zalmevex.promotersdk.app.fragments;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.commonutils.BusProvider;
import com.zalmevex.promotersdk.app.commonutils.CommonUtility;
import com.zalmevex.promotersdk.app.commonutils.CustomAlertDialog;
import com.zalmevex.promotersdk.app.commonutils.PreferenceManager;
import com.zalmevex.promotersdk.app.gps.GPSTracker;
import com.zalmevex.promotersdk.app.network.factory.FactoryMain;
import com.zalmevex.promotersdk.app.network.factory.OnResponse;
import com.zalmevex.promotersdk.app.network.factory.PayloadType;
import com.zalmevex.promotersdk.app.network.factory.RequestIds;
import com.zalmevex.promotersdk.app.otp.GatewayConstants;
import com.zalmevex.promotersdk.app.vo.ClientCommonVo;
import com.zalmevex.promotersdk.app.vo.DetailViewAttendanceBody;
import com.zalmevex.promotersdk.app.vo.DetailViewAttendanceVO;
import com.zalmevex.promotersdk.app.vo.PendingTaskVO;
import com.zalmevex.promotersdk.app.vo.StoreProfileApprovalVO;
import com.zalmevex.promotersdk.imageloadinglib.ImagePlaceHolders;
import com.zalmevex.promotersdk.imageloadinglib.LoadImage;
import com.zalmevex.promotersdk.ottoevents.DetailViewAttendanceEvent;
import com.zalmevex.promotersdk.ottoevents.RelaunchActionList;
import com.zalmevex.promotersdk.v2.feature.mainControler.MainControler;
import com.android.volley.Request;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class PromoterAttendanceApproval extends BaseFragment implements SearchView.OnQueryTextListener, OnMapReadyCallback, BackPressFragmentHandlerInterface {
    /**
     * Both constants are compared case-insensitively with entry.getActivity() in onCreateView to
     * pick the header text; any other activity value leaves the header unchanged.
     */
    private final String ATTENDANCE_OUT = "ATTENDANCE_LOGOUT";
    private final String ATTENDANCE_IN = "ATTENDANCE_LOGIN";
    /**
     * Read from the host in onCreate, which runs before onCreateView requests the map.
     * populateStoreLocation is therefore called with it already set, and it compares the value
     * with "16" to decide whether store details are drawn.
     */
    public String roleId;
    public TextView attendanceTimeView, variationView;

    public SupportMapFragment mapFragment;
    private Context ctx;
    private ImageView imgProfile;
    private DetailViewAttendanceVO mModel;
    /**
     * Filled from the "isactionable" argument, which defaults to true when absent. It stays false
     * only if no arguments bundle exists at all, and only then are the accept and reject buttons
     * shown.
     */
    private boolean isCompleted;
    private View mRootView;
    private GoogleMap mGoogleMap;
    private ProgressBar mPb;
    private GPSTracker gps;
    private PendingTaskVO entry;

    /**
     * The bundle is expected to carry "DetailViewAttendanceVO", "PendingTaskVO" and
     * "isactionable"; onCreateView reads exactly these keys.
     */
    public static PromoterAttendanceApproval newInstance(Bundle bundle) {
        PromoterAttendanceApproval fragment = new PromoterAttendanceApproval();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Left empty because the accept request reports through its own anonymous OnResponse in
     * acceptAttendance.
     */
    @Override
    public final <T> void onResponse(final T response, final int pageNo) {

    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        return false;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // A host that is not a MainControler throws a ClassCastException here. The same host is
        // also made to route back presses to this fragment.
        roleId = ((MainControler) getActivity()).getRoleId();
        ((MainControler) getActivity()).setBackPressHandler(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.promoter_menu_llist_search, menu);
        menu.findItem(R.id.search_menu);
        // Clearing right after inflating removes every item just added, so this fragment
        // contributes no visible menu entries.
        menu.clear();

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ctx = getActivity();
        mRootView = inflater.inflate(R.layout.promoter_fragment_attendance_view, null);
        CommonUtility.hideKeyboard(ctx);
        imgProfile = (ImageView) mRootView.findViewById(R.id.imgAvatar);
        variationView = (TextView) mRootView.findViewById(R.id.tv_variation);
        attendanceTimeView = (TextView) mRootView.findViewById(R.id.tv_attendance_time);
        mPb = (ProgressBar) mRootView.findViewById(R.id.pb);
        mapElements();
        RelativeLayout relative = (RelativeLayout) mRootView.findViewById(R.id.relative);
        WindowManager wm = getActivity().getWindowManager();
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int height = size.y;
        ViewGroup.LayoutParams params = relative.getLayoutParams();
        // The map container takes half the screen height minus 50 pixels and the full width. For
        // example, a 1080×1920 display gives a height of 910 and a width of 1080.
        params.height = (height / 2) - (50);
        params.width = width;
        relative.setLayoutParams(params);
        Bundle mBundle = getArguments();
        if (mBundle != null) {
            // A wrong type under either key throws inside this try and is swallowed. Whatever was
            // already assigned is kept, and the rest stays null or false.
            try {
                mModel = (DetailViewAttendanceVO) mBundle.get("DetailViewAttendanceVO");
                entry = (PendingTaskVO) mBundle.get("PendingTaskVO");
                isCompleted = mBundle.getBoolean("isactionable", true);
            } catch (Exception e) {
            }
        }
        if (mModel != null) {
            // Any exception in this block, such as a null entry or null activity text, silently
            // skips the remaining header, image and text setup; the view is still returned.
            try {
                final String activity = entry.getActivity();
                if (activity.equalsIgnoreCase(ATTENDANCE_IN)) {
                    if (getActivity() instanceof MainControler) {
                        ((MainControler) getActivity()).setHeaderText("Attendance Marked");
                    }
                } else if (activity.equalsIgnoreCase(ATTENDANCE_OUT)) {
                    if (getActivity() instanceof MainControler)
                        ((MainControler) getActivity()).setHeaderText("Attendance Out");
                }
                // With an image path the photo is fetched using the stored verification token.
                // Otherwise the profile-approval placeholder is loaded instead, and the progress
                // bar is handed to the loader in both cases.
                if (mModel != null && mModel.getBody() != null && mModel.getBody().getImagePath() != null) {
                    if (getActivity() != null) {
                        LoadImage.INSTANCE.loadingImageForProfileApprovals(getActivity(),
                                mModel.getBody().getImagePath(),
                                PreferenceManager.getVerificationToken(getActivity()), imgProfile, mPb);
                    }
                } else {
                    if (getActivity() != null) {
                        LoadImage.INSTANCE.loadingPlaceHolder(getActivity(),
                                ImagePlaceHolders.PROFILE_APPROVAL.getImage(), imgProfile, mPb);
                    }
                }
                if (mModel.getBody() != null) {
                    String distance = mModel.getBody().getDistance();
                    if (!TextUtils.isEmpty(distance)) {
                        variationView.setText(getString(R.string.promoter_label_distance_from_assigned_place, distance));
                    }
                    String time = mModel.getBody().getLoginTime();
                    // Login time is preferred, then logout time. For example, an empty login time
                    // with a logout time of "18:05" shows "18:05", and with both empty it shows
                    // "Not available".
                    if (TextUtils.isEmpty(time)) {
                        time = mModel.getBody().getLogoutTime();
                        if (TextUtils.isEmpty(time)) {
                            time = "Not available";
                        }
                    }
                    attendanceTimeView.setText(time);
                }
            } catch (Exception e) {
            }
        }
        // The distance text is hidden here whatever was set above. populateStoreLocation makes it
        // visible again only for role "16", once the map is ready.
        variationView.setVisibility(View.GONE);
        LinearLayout ll_accpt_reject_container = (LinearLayout) mRootView.findViewById(
                R.id.ll_accpt_reject_container);
        // Completed or non-actionable entries hide the button row, so accept and reject can only
        // be reached while isCompleted is false.
        ll_accpt_reject_container.setVisibility(isCompleted ? View.GONE : View.VISIBLE);
        Button btn_accept = (Button) mRootView.findViewById(R.id.btn_accept);
        Button btn_reject = (Button) mRootView.findViewById(R.id.btn_reject);
        btn_accept.setOnClickListener(acceptClickListener);
        btn_reject.setOnClickListener(rejectClickListener);
        return mRootView;
    }

    private View.OnClickListener rejectClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            rejectAttendance(v);
        }
    };
    private View.OnClickListener acceptClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            acceptAttendance(view);
        }
    };


    /**
     * Sends an approval with the fixed remark "comment". Every callback dismisses the dots
     * progress shown before the request. On success the local body is marked completed and the
     * host is told to refresh attendance, with any failure there swallowed.
     */
    private void acceptAttendance(View event) {
        StoreProfileApprovalVO storeProfileApprovalVO = new StoreProfileApprovalVO();
        storeProfileApprovalVO.setRemarks("comment");
        storeProfileApprovalVO.setApprove(true);
        storeProfileApprovalVO.setPendingTaskId(entry.getPendingTaskId());

        showDotsProgress(getActivity());

        // The call is built as a JSON POST body carrying the verification token and the host's
        // user id, with action "updatePendingTask" and request id ID_SUBMIT_SUCCESS.
        ClientCommonVo requestData = GatewayConstants.getRequest(PayloadType.BODY,
                Request.Method.POST, "application/json", storeProfileApprovalVO,
                PreferenceManager.getVerificationToken(getActivity()),
                ((MainControler) getActivity()).getUserId_2(), null, "updatePendingTask", RequestIds.ID_SUBMIT_SUCCESS);
        try {
            FactoryMain.getInstance().request(new OnResponse() {
                @Override
                public void onError(Object error) {
                    cancelDotsProgress();
                    // Only String errors are shown to the user; any other error type just
                    // dismisses the progress.
                    if (error instanceof String)
                        CommonUtility.showErrorMessage((String) error, getActivity());

                }

                @Override
                public void onSuccess(Object result) {
                    cancelDotsProgress();
                    try {
                        mModel.getBody().setCompleted(true);
                        ((MainControler) getActivity()).updateTMAttendance();
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onTokenInvalid(boolean logout, String errorMessage) {
                    cancelDotsProgress();
                    // An invalid token shows the token-expiry dialog with the server message; the
                    // session itself is not touched here.
                    CustomAlertDialog.showTokenExp(getActivity(), "Oops", errorMessage, 1);

                }
            }, requestData);
        } catch (Exception e) {
        }
    }

    /**
     * Rejection needs a remark, so the task is handed under the same "PendingTaskVO" key to a
     * dialog fragment. That dialog is shown on the activity's fragment manager with the tag
     * "rejectFragment".
     */
    private void rejectAttendance(View event) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("PendingTaskVO", entry);
        RejectRemarkFragment rejectRemarkFragment = RejectRemarkFragment.newInstance(bundle);
        rejectRemarkFragment.show(getActivity().getSupportFragmentManager(), "rejectFragment");
    }

    /**
     * Called from onCreateView before the arguments are read. This is why onMapReady checks mModel
     * itself rather than assuming it is set.
     */
    private void mapElements() {
        FragmentManager fm = getChildFragmentManager();
        mapFragment = SupportMapFragment.newInstance();
        // The map is placed through this fragment's child fragment manager under a fixed tag. getMapAsync
        // later calls back into onMapReady.
        fm.beginTransaction().replace(R.id.map_page,
                mapFragment, "detail_custom_google_map").commit();
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Nothing is drawn and mGoogleMap stays unset unless both the model and its body exist.
        // The field is assigned before populateStoreLocation, which draws through it.
        if (mModel != null) {
            DetailViewAttendanceBody body = mModel.getBody();
            if (body != null) {
                mGoogleMap = googleMap;
                mGoogleMap.getUiSettings().setMapToolbarEnabled(true);
                String latitude = body.getLatitude();
                String longitude = body.getLongitude();
                // The attendance coordinates arrive as text and are parsed here, with empty text
                // taken as 0.0; the profile coordinates are passed straight through.
                populateStoreLocation(TextUtils.isEmpty(latitude) ? 0.0 : Double.parseDouble(latitude),
                        TextUtils.isEmpty(longitude) ? 0.0 : Double.parseDouble(longitude), body.getProfileLatitude(),
                        body.getProfileLongitude());
                // The my-location layer is turned on only when fine or coarse location is granted;
                // otherwise the method returns after the markers are drawn.
                if (ContextCompat.checkSelfPermission(getActivity(),
                        Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(getActivity(),
                        Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                mGoogleMap.setMyLocationEnabled(true);
            }
        }
    }

    /**
     * A coordinate of exactly 0.0 in either half of a point means that point is missing, and its
     * marker (and the line) are skipped. For example, an empty latitude becomes 0.0, so no green
     * pin is drawn.
     */
    private void populateStoreLocation(double startlatitude,
                                       double startLongitude, double endlatitude, double endLongitude) {
        LatLng startPoint = new LatLng(startlatitude, startLongitude);
        LatLng endPoint = new LatLng(endlatitude, endLongitude);

        MarkerOptions startMarker = new MarkerOptions();
        if (startlatitude != 0.0 && startLongitude != 0.0) {
            startMarker.position(startPoint).title("Attendance Location")
                    .icon(
                            BitmapDescriptorFactory
                                    .fromResource(R.drawable.promoter_icons_map_green_pin));
            Marker startM = mGoogleMap.addMarker(startMarker);
            startM.showInfoWindow();
        }


        // Only role "16" sees the distance text and the red store pin. That role also gets a blue
        // line of width 5 from the attendance point to the store, drawn only when both points are
        // valid.
        if (roleId.equalsIgnoreCase("16")) {
            variationView.setVisibility(View.VISIBLE);
            //populate store marker and polyline
            MarkerOptions endMarker = new MarkerOptions();
            if (endlatitude != 0.0 && endLongitude != 0.0) {
                endMarker.position(endPoint).title("Store Location")
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.promoter_icons_map_red_pin));
                Marker endM = mGoogleMap.addMarker(endMarker);
                endM.showInfoWindow();
            }
            if (endlatitude != 0.0 && endLongitude != 0.0) {
                if (startlatitude != 0.0 && startLongitude != 0.0) {
                    List<LatLng> polyz = new ArrayList<LatLng>();
                    PolylineOptions rectOptions = new PolylineOptions();
                    polyz.add(startPoint);
                    polyz.add(endPoint);
                    rectOptions.addAll(polyz);
                    rectOptions.width(5);
                    rectOptions.color(Color.BLUE);
                    mGoogleMap.addPolyline(rectOptions);
                }
            }
        }


        // The camera always goes to the attendance point at street-level zoom 18, even when that
        // point was skipped as 0.0, 0.0.
        CameraUpdate cameraUpdate = CameraUpdateFactory
                .newLatLngZoom(startPoint, 18);
        mGoogleMap.animateCamera(cameraUpdate);


    }

    /**
     * Called by Otto with an attendance-detail result. A null response shows the event's error in
     * an alert. Otherwise every entry with this task's id is removed from the host's cached
     * notification and attendance sets, and an ATTENDANCE-level relaunch is posted.
     */
    @Subscribe
    public void detailViewAttendanceResponse(DetailViewAttendanceEvent event) {
        try {
            cancelDotsProgress();
            if (event.getResponse() == null) {
                CommonUtility.createAlert(getActivity(), getString(R.string.promoter_error), event.getError(), false, " ");
            } else {
                HashSet<PendingTaskVO> lastNotificationList = ((MainControler) getActivity()).getmNotificationListUptoLastSync();
                if (lastNotificationList != null && lastNotificationList.size() > 0) {
                    // An explicit iterator is used so entries can be removed while iterating;
                    // removing through the set inside a for-each would fail.
                    for (Iterator<PendingTaskVO> iterator = lastNotificationList.iterator(); iterator.hasNext(); ) {
                        PendingTaskVO next = iterator.next();
                        if (next.getPendingTaskId() == entry.getPendingTaskId()) {
                            iterator.remove();
                        }
                    }
                }
                HashSet<PendingTaskVO> lastAttendanceList = ((MainControler) getActivity()).getmAttendanceInListUptoLastSync();
                if (lastAttendanceList != null && lastAttendanceList.size() > 0) {
                    for (Iterator<PendingTaskVO> iterator = lastAttendanceList.iterator(); iterator.hasNext(); ) {
                        PendingTaskVO next = iterator.next();
                        if (next.getPendingTaskId() == entry.getPendingTaskId()) {
                            iterator.remove();
                        }
                    }
                }
                // The shared static level is set before posting, so listeners reading
                // CommonUtility.LEVEL see ATTENDANCE.
                CommonUtility.LEVEL = CommonUtility.ActionLevel.ATTENDANCE;
                RelaunchActionList obj = new RelaunchActionList(CommonUtility.LEVEL);
                BusProvider.getInstance().post(obj);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registration here pairs with unregistration in onDestroyView, so bus events reach the
        // fragment only while its view exists.
        BusProvider.getInstance().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            // Otto throws if the object was never registered; that exception is swallowed so view
            // teardown always completes.
            BusProvider.getInstance().unregister(this);
        } catch (Exception e) {
        }
    }

    /**
     * Marks every cached attendance entry with this task's id as already read. It then copies the
     * whole set into a list, hands it back to the host and posts an ATTENDANCE relaunch. Any
     * exception stops the update silently.
     */
    public void setFragmentAlreadyRead() {
        try {
            ArrayList<PendingTaskVO> taskVOArrayList = new ArrayList<>();
            HashSet<PendingTaskVO> lastAttendanceList = ((MainControler) getActivity()).getmAttendanceInListUptoLastSync();
            if (lastAttendanceList != null && lastAttendanceList.size() > 0) {
                for (PendingTaskVO next : lastAttendanceList) {
                    if (next.getPendingTaskId() == entry.getPendingTaskId()) {
                        next.setAlreadyRead(true);
                        lastAttendanceList.add(next);
                    }
                }
            }
            for (PendingTaskVO task : lastAttendanceList) {
                taskVOArrayList.add(task);
            }
            ((MainControler) getActivity()).setmAttendanceInListUptoLastSync(taskVOArrayList);
            CommonUtility.LEVEL = CommonUtility.ActionLevel.ATTENDANCE;
            RelaunchActionList obj = new RelaunchActionList(CommonUtility.LEVEL);
            BusProvider.getInstance().post(obj);

        } catch (Exception e) {
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode) {

    }

    /**
     * Works like setFragmentAlreadyRead but sets the completed flag on matching entries instead of
     * the read flag. The list given back to the host and the ATTENDANCE relaunch post are the
     * same.
     */
    @Override
    public void setSelectedFragment() {
        try {
            ArrayList<PendingTaskVO> taskVOArrayList = new ArrayList<>();
            HashSet<PendingTaskVO> lastAttendanceList = ((MainControler) getActivity()).getmAttendanceInListUptoLastSync();
            if (lastAttendanceList != null && lastAttendanceList.size() > 0) {
                for (PendingTaskVO next : lastAttendanceList) {
                    if (next.getPendingTaskId() == entry.getPendingTaskId()) {
                        next.setIsCompleted(true);
                        lastAttendanceList.add(next);
                    }
                }
            }
            for (PendingTaskVO task : lastAttendanceList) {
                taskVOArrayList.add(task);
            }
            ((MainControler) getActivity()).setmAttendanceInListUptoLastSync(taskVOArrayList);
            CommonUtility.LEVEL = CommonUtility.ActionLevel.ATTENDANCE;
            RelaunchActionList obj = new RelaunchActionList(CommonUtility.LEVEL);
            BusProvider.getInstance().post(obj);
        } catch (Exception e) {
        }
    }

}
