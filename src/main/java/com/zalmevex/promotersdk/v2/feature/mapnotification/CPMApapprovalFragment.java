/*
 * Shows one tracked activity on a map with its distance, duration and start and end addresses, and
 * lets the viewer approve or reject it while it is pending. Arguments supply the route model, the
 * pending task and the pending flag, which drive both the text views and the button visibility.
 * The map loads asynchronously and draws the route in onMapReady. Accepting posts an update
 * request, and on success the matching task in MainControler's cached list is marked completed and
 * a RelaunchActionList event goes out on the shared bus. Bus events reach this fragment only
 * between onViewCreated and onDestroyView.
 */
package com.zalmevex.promotersdk.v2.feature.mapnotification;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentManager;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.commonutils.BusProvider;
import com.zalmevex.promotersdk.app.commonutils.CommonUtility;
import com.zalmevex.promotersdk.app.commonutils.CustomAlertDialog;
import com.zalmevex.promotersdk.app.commonutils.PreferenceManager;
import com.zalmevex.promotersdk.app.fragments.BackPressFragmentHandlerInterface;
import com.zalmevex.promotersdk.app.fragments.BaseFragment;
import com.zalmevex.promotersdk.app.fragments.RejectRemarkFragment;
import com.zalmevex.promotersdk.app.network.factory.FactoryMain;
import com.zalmevex.promotersdk.app.network.factory.OnResponse;
import com.zalmevex.promotersdk.app.network.factory.PayloadType;
import com.zalmevex.promotersdk.app.otp.GatewayConstants;
import com.zalmevex.promotersdk.app.vo.ClientCommonVo;
import com.zalmevex.promotersdk.app.vo.PendingTaskVO;
import com.zalmevex.promotersdk.app.vo.StoreProfileApprovalVO;
import com.zalmevex.promotersdk.ottoevents.DetailViewAttendanceEvent;
import com.zalmevex.promotersdk.ottoevents.RelaunchActionList;
import com.zalmevex.promotersdk.v2.feature.mainControler.MainControler;
import com.zalmevex.promotersdk.v2.model.MapAttendanceBody;
import com.android.volley.Request;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.maps.android.PolyUtil;
import com.squareup.otto.Subscribe;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class CPMApapprovalFragment extends BaseFragment
        implements SearchView.OnQueryTextListener, OnMapReadyCallback, BackPressFragmentHandlerInterface {

    private Context ctx;
    private View mRootView;
    private ProgressBar mPb;
    public String userId;
    /**
     * Stays false unless the arguments set it, and false hides both action buttons.
     */
    private boolean isPendingForApproval;
    private ImageView imgProfile;
    private PendingTaskVO entry;
    private GoogleMap mGoogleMap;
    /**
     * Route data from the arguments; when null, no text is filled and no route is drawn.
     */
    private MapAttendanceBody mModel;
    public TextView distanceView, durationView, startAddressView, endAddressView;
    public Button acceptButton, rejectButton;
    public SupportMapFragment mapFragment;

    /**
     * Final and empty, so this fragment takes no results through the base fragment's response
     * callback.
     */
    @Override
    public final <T> void onResponse(T response, int resultFor) {
    }

    /**
     * Returning false leaves search handling to the default SearchView behaviour.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        return false;
    }

    /**
     * Callers must put "MapAttendanceBody", "PendingTaskVO" and "isPendingForApproval" in args,
     * because onCreateView reads those keys.
     */
    public static CPMApapprovalFragment newInstance(Bundle args) {
        CPMApapprovalFragment fragment = new CPMApapprovalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The options menu is requested only so that onCreateOptionsMenu can empty it.
        setHasOptionsMenu(true);
        ((MainControler) getActivity()).getRoleId();
        ((MainControler) getActivity()).setBackPressHandler(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The search menu is inflated and then cleared below, so the toolbar ends with no items
        // from this fragment.
        inflater.inflate(R.menu.promoter_menu_llist_search, menu);
        menu.findItem(R.id.search_menu);
        menu.clear();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ctx = getActivity();
        mRootView = inflater.inflate(com.zalmevex.promotersdk.app.R.layout.promoter_fragment_cp_map_view, null);
        CommonUtility.hideKeyboard(ctx);

        Bundle bundle = getArguments();

        // A missing "isPendingForApproval" key makes the unboxing cast throw; the catch then skips
        // the header text and userId, and the buttons stay hidden.
        try {
            if (bundle != null) {
                mModel = (MapAttendanceBody) bundle.get("MapAttendanceBody");
                entry = (PendingTaskVO) bundle.get("PendingTaskVO");
                isPendingForApproval = (boolean) bundle.get("isPendingForApproval");
            }
            ((MainControler) getActivity()).setHeaderText(isPendingForApproval ? "Activity Approval" : "Activity Approved");
            userId = (((MainControler) getActivity()).getUserId_2());
        } catch (Exception exp) {

        }

        // The map is attached before the text fields are filled, but it draws only once onMapReady
        // runs later.
        mapElements(savedInstanceState);
        if (mModel != null) {
            distanceView = mRootView.findViewById(R.id.txt_distance_covered);
            if (!TextUtils.isEmpty(mModel.getDistanceCovered())) {
                // The distance arrives in metres as text: "1234" becomes 1.234, rounds to 1.23 and
                // shows as "1.23 KM".
                double distanceInKm = Double.parseDouble(mModel.getDistanceCovered()) / 1000; //converting m to KM
                BigDecimal dist2DecimalPlacesBD = new BigDecimal(distanceInKm)
                        .setScale(2, RoundingMode.HALF_UP);
                double distanceTwoDecimalPlaceInKm = dist2DecimalPlacesBD.doubleValue();
                distanceView.setText(distanceTwoDecimalPlaceInKm + " KM");
            }
            startAddressView = mRootView.findViewById(R.id.txt_strt_address);
            if (!TextUtils.isEmpty(mModel.getStartAddress())) {
                startAddressView.setText("Start address - " + mModel.getStartAddress());
            }
            endAddressView = mRootView.findViewById(R.id.txt_end_address);
            if (!TextUtils.isEmpty(mModel.getEndAddress())) {
                endAddressView.setText("End address - " + mModel.getEndAddress());
            }
            durationView = mRootView.findViewById(R.id.txt_camping_duration);
            if (!TextUtils.isEmpty(mModel.getDuration())) {
                // The duration arrives in seconds and is scaled to milliseconds because
                // getDuration expects milliseconds.
                long dur = TextUtils.isEmpty(mModel.getDuration()) ? 0 : Long.parseLong(mModel.getDuration()) * 1000;
                durationView.setText(getDuration(dur));
            }
        }

        acceptButton = mRootView.findViewById(R.id.btn_accept);
        // INVISIBLE rather than GONE keeps the buttons' space in the layout when the task is not
        // pending.
        acceptButton.setVisibility(isPendingForApproval ? View.VISIBLE : View.INVISIBLE);
        acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Approval always sends the fixed remark "comment" and the id of the task passed
                // in the arguments.
                StoreProfileApprovalVO model = new StoreProfileApprovalVO();
                model.setRemarks("comment");
                model.setApprove(true);
                model.setPendingTaskId(entry.getPendingTaskId());

                showDotsProgress(getActivity());

                // The request targets the "updatePendingTask" operation as a JSON POST,
                // authenticated with the stored verification token and the user id read in
                // onCreateView.
                ClientCommonVo requestObject = GatewayConstants.getRequest(PayloadType.BODY, Request.Method.POST,
                        "application/json", model,
                        PreferenceManager.getVerificationToken(getActivity()), userId, null, "updatePendingTask", 7);

                try {
                    FactoryMain fm = FactoryMain.getInstance();
                    // Each of the three callbacks first dismisses the progress dots shown just
                    // above.
                    fm.request(new OnResponse() {
                        @Override
                        public void onSuccess(Object respnse) {
                            cancelDotsProgress();
                            try {
                                callNavigateOnSuccess(CPMApapprovalFragment.this);
                            } catch (Exception ex) {

                            }
                        }

                        @Override
                        public void onError(Object o) {
                            cancelDotsProgress();
                            // Only String errors are shown; any other error object just ends the
                            // progress display.
                            if (o instanceof String) {
                                CommonUtility.showErrorMessage((String) o, getActivity());
                            }
                        }

                        @Override
                        public void onTokenInvalid(boolean isApi, String errorMessage) {
                            cancelDotsProgress();
                            CustomAlertDialog.showTokenExp(getActivity(), "Oops", errorMessage, 1);

                        }
                    }, requestObject);
                } catch (Exception ex) {

                }
            }
        });

        rejectButton = mRootView.findViewById(R.id.btn_reject);
        rejectButton.setVisibility(isPendingForApproval ? View.VISIBLE : View.INVISIBLE);
        rejectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Rejection is handed to a dialog fragment that receives the same pending task.
                Bundle bundle = new Bundle();
                bundle.putSerializable("PendingTaskVO", entry);

                RejectRemarkFragment alert = RejectRemarkFragment.newInstance(bundle);
                alert.show(getActivity().getSupportFragmentManager(), "rejectFragment");
            }
        });
        return mRootView;
    }

    /**
     * Static accessors give outside code the task entry and a way to trigger the success
     * navigation.
     */
    public static PendingTaskVO getEntry(CPMApapprovalFragment pfa) {
        return pfa.entry;
    }

    public static void callNavigateOnSuccess(CPMApapprovalFragment pfa) {
        pfa.navigateOnSuccess();
    }

    /**
     * Marks the approved task completed in MainControler's profile list and posts a PROFILE-level
     * relaunch event so listeners rebuild that list.
     */
    private void navigateOnSuccess() {
        ArrayList<PendingTaskVO> arrTmp = new ArrayList<>();
        final MainControler dashboard = (MainControler) getActivity();

        HashSet<PendingTaskVO> mAttendanceInList = dashboard.getmProfileListUptoLastSync();

        if (mAttendanceInList != null && mAttendanceInList.size() > 0) {
            for (PendingTaskVO p : mAttendanceInList) {
                // Re-adding the same object to the HashSet leaves the set's contents unchanged;
                // the flag is set on the shared instance itself.
                if (p.getPendingTaskId() == entry.getPendingTaskId()) {
                    p.setIsCompleted(true);
                    mAttendanceInList.add(p);
                }
            }
        }

        // The set is copied into a list because the setter takes an ArrayList.
        for (PendingTaskVO p : mAttendanceInList) {
            arrTmp.add(p);
        }
        ((MainControler) getActivity()).setmProfileListUptoLastSync(arrTmp);
        CommonUtility.LEVEL = CommonUtility.ActionLevel.PROFILE;
        RelaunchActionList relaunchEvent = new RelaunchActionList(CommonUtility.LEVEL);
        BusProvider.getInstance().post(relaunchEvent);
    }

    /**
     * A fresh SupportMapFragment replaces whatever occupies R.id.map_page, so a recreated view
     * never stacks two maps.
     */
    private void mapElements(Bundle savedInstanceState) {
        FragmentManager fm = getChildFragmentManager();
        mapFragment = SupportMapFragment.newInstance();
        fm.beginTransaction().replace(R.id.map_page, mapFragment, "detail_custom_google_map").commit();
        // Registers this fragment for onMapReady, which is called once the map is usable.
        mapFragment.getMapAsync(this);
    }

    /**
     * Converts milliseconds into hour and minute text, dropping seconds. For 5,460,000 ms: 5460 s,
     * 91.0 minutes, hour 1, remaining 31, giving "1 hr, 31 mins".
     */
    private String getDuration(long milliSeconds) {
        long seconds = milliSeconds / 1000;
        double minutes = seconds / 60.0;

        int hour = (int) (minutes / 60);
        int remainingMinutes = (int) (minutes % 60);
        String s = "";
        if (hour > 0) {
            s += hour + (hour > 1 ? " hrs, " : " hr, ");
        }

        if (remainingMinutes > 0) {
            s += remainingMinutes + (remainingMinutes > 1 ? " mins" : " min");
        }

        // Durations under one minute produce no parts, so "-" is shown instead of an empty label.
        if (TextUtils.isEmpty(s)) {
            s = "-";
        }

        return s;
    }

    @Override
    public void onPermissionsGranted(int requestCode) {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered here and unregistered in onDestroyView, so bus events arrive only while the
        // view exists.
        BusProvider.getInstance().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        {
            // The catch covers the case where the bus rejects unregistering an object that is not
            // registered.
            try {
                BusProvider.getInstance().unregister(this);
            } catch (Exception e) {
            }

        }
    }

    /**
     * Works like navigateOnSuccess but on the attendance list: the matching task is also marked as
     * read, and the event is posted at ATTENDANCE level.
     */
    @Override
    public void setSelectedFragment() {
        try {
            ArrayList<PendingTaskVO> arrTmp = new ArrayList<>();
            final MainControler dashboard = (MainControler) getActivity();
            HashSet<PendingTaskVO> mAttendanceInList = dashboard.getmAttendanceInListUptoLastSync();

            if (mAttendanceInList != null && mAttendanceInList.size() > 0) {
                for (PendingTaskVO p : mAttendanceInList) {
                    if (p.getPendingTaskId() == entry.getPendingTaskId()) {
                        p.setIsCompleted(true);
                        p.setAlreadyRead(true);
                        mAttendanceInList.add(p);
                    }
                }
            }
            for (PendingTaskVO p : mAttendanceInList) {
                arrTmp.add(p);
            }
            ((MainControler) getActivity()).setmAttendanceInListUptoLastSync(arrTmp);
            // The global level is set before the event is built, because the event carries the
            // current value.
            CommonUtility.LEVEL = CommonUtility.ActionLevel.ATTENDANCE;
            RelaunchActionList relaunchEvent = new RelaunchActionList(CommonUtility.LEVEL);
            BusProvider.getInstance().post(relaunchEvent);
        } catch (Exception e) {
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        if (mModel != null) {
            mGoogleMap = googleMap;
            mGoogleMap.getUiSettings().setMapToolbarEnabled(true);
            // The model's polyline text holds one or more encoded segments separated by commas;
            // each is decoded into coordinates by PolyUtil.
            String[] routePolyline = mModel.getPolyline().split(",");
            for (String polyline : routePolyline) {
                List<LatLng> road = PolyUtil.decode(polyline);
                if (road.size() > 0) {
                    // Markers go on the first point and, when there are at least two points, on
                    // the last, so a one-point segment gets a single marker.
                    mGoogleMap.addMarker(new MarkerOptions().position(road.get(0)));
                    if (road.size() > 1) {
                        mGoogleMap.addMarker(new MarkerOptions().position(road.get(road.size() - 1)));
                    }
                    // The camera moves to the first point of each segment at zoom 12, so the last
                    // non-empty segment decides where it ends.
                    mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(road.get(0), 12));
                }
                // Each decoded segment is drawn as a red line, even when it decoded to no points.
                mGoogleMap.addPolyline(new PolylineOptions().color(Color.RED).addAll(road));
            }
        }
    }

    /**
     * Bus subscriber: a result carrying a response triggers an ATTENDANCE-level relaunch, and a
     * missing response shows the event's error in an alert.
     */
    @Subscribe
    public void detailViewAttendanceResponse(DetailViewAttendanceEvent event){
        try{
            cancelDotsProgress();
            if (event.getResponse() != null) {
                CommonUtility.LEVEL = CommonUtility.ActionLevel.ATTENDANCE;
                RelaunchActionList relaunchEvent = new RelaunchActionList(CommonUtility.LEVEL);
                BusProvider.getInstance().post(relaunchEvent);
            }else{
                CommonUtility.createAlert(getActivity(), getString(R.string.promoter_error),
                        event.getError(), false, " ");
            }
        }catch (Exception e){ }
    }
}
