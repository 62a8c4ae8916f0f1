/*
 * Shows the detail screen for a pending profile-approval task and lets the user approve or reject
 * it. onCreateView reads the user body, pending task and approval model from the arguments, fills
 * the profile fields, loads the avatar and embeds a map that onMapReady pins at the profile
 * coordinates. Approve posts an "updatePendingTask" request and, on success, marks the task
 * completed in the host's cached list. Reject opens RejectRemarkFragment, and a
 * DetailViewAttendanceEvent received on the Otto bus removes the task from the host's lists. Both
 * outcomes post RelaunchActionList, and the bus registration made in onCreateView is undone in
 * onDestroyView.
 */
package com.zalmevex.promotersdk.app.fragments;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.promotersdk.app.AESTMNavigationActivity;
import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.adapter.RecyclerViewAdapter;
import com.zalmevex.promotersdk.app.commonutils.BusProvider;
import com.zalmevex.promotersdk.app.commonutils.CommonUtility;
import com.zalmevex.promotersdk.app.commonutils.CustomAlertDialog;
import com.zalmevex.promotersdk.app.commonutils.LogUtils;
import com.zalmevex.promotersdk.app.commonutils.PreferenceManager;
import com.zalmevex.promotersdk.app.network.factory.FactoryMain;
import com.zalmevex.promotersdk.app.network.factory.OnResponse;
import com.zalmevex.promotersdk.app.network.factory.PayloadType;
import com.zalmevex.promotersdk.app.network.factory.RequestIds;
import com.zalmevex.promotersdk.app.otp.GatewayConstants;
import com.zalmevex.promotersdk.app.vo.ClientCommonVo;
import com.zalmevex.promotersdk.app.vo.DGProfileApprovalUserBody;
import com.zalmevex.promotersdk.app.vo.DGProfileApprovalVo;
import com.zalmevex.promotersdk.app.vo.DGUserDetails;
import com.zalmevex.promotersdk.app.vo.LocationVO;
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
import com.google.android.gms.maps.model.MarkerOptions;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class DetailviewProfileApproval extends BaseFragment implements OnMapReadyCallback {

    private Context ctx;
    private View mRootView;
    private DGProfileApprovalUserBody mModel;
    private ProgressBar mPb;
    private ImageView mImgAvtar;
    private Bitmap mBitmap;
    /**
     * Stays null until onMapReady runs with a model present, so the map helpers check it before
     * drawing.
     */
    public GoogleMap googleMap;
    public DGUserDetails userDetails;
    public DGProfileApprovalVo approvalVo;
    public String userId, userType;
    /**
     * The task being decided; approve, the reject dialog and the bus handler all match on its
     * pending task id, so it must be set from the arguments before any of them run.
     */
    private PendingTaskVO entry;
    public SupportMapFragment mapFragment;

    // Counts distinct primary addresses among the locations
    private int getLocCount(List<LocationVO> locationVOS) {
        // A null or empty list gives 0. Locations whose first address lines are "A", "A" and "B"
        // give 2, and all null addresses together count as one entry.
        HashSet set = new HashSet();
        if (locationVOS == null || locationVOS.size() == 0) {
            return set.size();
        } else {
            for (LocationVO locationVO : locationVOS) {
                set.add(locationVO.getLocationAddr1());
            }
            return set.size();
        }
    }

    /**
     * Click handler for the view-accounts button, which reveals the save_account panel that holds
     * the account list; hideLayout is its close-button counterpart.
     */
    private static void showLayout(RelativeLayout parent, View anchor) {
        parent.setVisibility(View.VISIBLE);
    }

    private static void hideLayout(RelativeLayout parent, View anchor) {
        parent.setVisibility(View.GONE);
    }

    /**
     * Shows the map_page container together with the cancel label, so the label that hides the map
     * only appears while the map is visible. The null check keeps the label working if the
     * container was not found.
     */
    private static void showLayoutAndText(FrameLayout parent, TextView text, View anchor) {
        if (parent != null) {
            parent.setVisibility(View.VISIBLE);
        }
        text.setVisibility(View.VISIBLE);
    }

    private static void hideLayoutAndText(FrameLayout parent, TextView text, View anchor) {
        if (parent != null) {
            parent.setVisibility(View.GONE);
        }
        text.setVisibility(View.GONE);
    }

    private void onRejectClicked(View view) {
        // The dialog receives the same PendingTaskVO under the key "PendingTaskVO", so it can
        // identify the task to reject.
        Bundle bundle = new Bundle();
        bundle.putSerializable("PendingTaskVO", this.entry);
        RejectRemarkFragment.newInstance(bundle).show(this.getActivity().getSupportFragmentManager(), "rejectFragment");
    }

    private void onApproveClicked(View view) {
        // The request always approves, with the fixed remark "comment", and identifies the task
        // only by its pending task id.
        StoreProfileApprovalVO model = new StoreProfileApprovalVO();
        model.setRemarks("comment");
        model.setApprove(true);
        model.setPendingTaskId(this.entry.getPendingTaskId());
        // The progress dots shown here are cancelled in each of the three callbacks below, so
        // every server outcome clears them.
        this.showDotsProgress(this.getActivity());
        // Sends the model as a JSON POST body for the "updatePendingTask" action, using the stored
        // verification token and the userId taken from the host in onCreateView.
        ClientCommonVo vo = GatewayConstants.getRequest(PayloadType.BODY, Request.Method.POST, "application/json", model, PreferenceManager.getVerificationToken(this.getActivity()), this.userId, null, "updatePendingTask", RequestIds.ID_SUBMIT_SUCCESS);
        try {
            FactoryMain.getInstance().request(new OnResponse() {
                @Override
                public void onSuccess(Object response) {
                    DetailviewProfileApproval.this.cancelDotsProgress();

                    try {
                        // Any exception while updating the host's list or posting the relaunch
                        // event is swallowed, so the approval still counts as sent but the action
                        // list may not reload.
                        DetailviewProfileApproval.this.navigateOnSuccess();
                    } catch (Exception e) {
                    }

                }

                @Override
                public void onError(Object errorData) {
                    DetailviewProfileApproval.this.cancelDotsProgress();
                    // Only String error payloads reach the user; other error objects only close
                    // the progress dots.
                    if (errorData instanceof String) {
                        CommonUtility.showErrorMessage((String) errorData, DetailviewProfileApproval.this.getActivity());
                    }

                }

                @Override
                public void onTokenInvalid(boolean isRedirectLogin, String message) {
                    DetailviewProfileApproval.this.cancelDotsProgress();
                    // A rejected token only shows the expiry dialog, with the message supplied by
                    // the network layer.
                    CustomAlertDialog.showTokenExp(DetailviewProfileApproval.this.getActivity(), "Oops", message, 1);
                }
            }, vo);
        } catch (Exception e) {
        }

    }

    private void mapElements(Bundle bundle) {
        FragmentManager fragmentManager = this.getChildFragmentManager();
        this.mapFragment = SupportMapFragment.newInstance();
        // The map replaces the map_page container through this fragment's child fragment manager,
        // under the tag "detail_custom_google_map". onMapReady runs once the
        // map is available.
        fragmentManager.beginTransaction().replace(R.id.map_page, this.mapFragment, "detail_custom_google_map").commit();
        this.mapFragment.getMapAsync(this);
    }

    // Marks the approved task as completed and asks the action list to reload
    private void navigateOnSuccess() {
        // Rebuilt as a list because the host setters take a list, while the getter returns a set.
        ArrayList<PendingTaskVO> allData = new ArrayList<>();
        // The host is MainControler or, for an AES TM, AESTMNavigationActivity, as in onCreateView.
        HashSet<PendingTaskVO> tempList = this.getActivity() instanceof MainControler ? ((MainControler) this.getActivity()).getmProfileListUptoLastSync()
                : ((AESTMNavigationActivity) this.getActivity()).getmProfileListUptoLastSync();

        // The approved task is kept and flagged completed rather than removed, unlike
        // detailViewAttendanceResponse, which drops it.
        if (tempList != null && tempList.size() > 0) {
            for (PendingTaskVO pendingVo : tempList) {
                if (pendingVo.getPendingTaskId() == this.entry.getPendingTaskId()) {
                    pendingVo.setIsCompleted(true);
                    tempList.add(pendingVo);
                }
            }
        }

        if (tempList != null) {
            for (PendingTaskVO data : tempList) {
                allData.add(data);
            }
        }

        if (this.getActivity() instanceof MainControler) {
            ((MainControler) this.getActivity()).setmProfileListUptoLastSync(allData);
        } else {
            ((AESTMNavigationActivity) this.getActivity()).setmProfileListUptoLastSync(allData, false);
        }

        // LEVEL is a static field shared across the app, so it is set to PROFILE before it is
        // handed to the relaunch event.
        CommonUtility.LEVEL = CommonUtility.ActionLevel.PROFILE;
        RelaunchActionList actionsRelaunch = new RelaunchActionList(CommonUtility.LEVEL);
        BusProvider.getInstance().post(actionsRelaunch);
    }

    /**
     * Callers pass a bundle with "UserDetailVO", "PendingTaskVO" and "detailApprovalmodel", which
     * onCreateView reads.
     */
    public static DetailviewProfileApproval newInstance(Bundle bundle) {
        DetailviewProfileApproval fragment = new DetailviewProfileApproval();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Drops a green pin titled "Profile Location" at (lat, lng), opens its info window and
     * animates the camera there at zoom 15. Only the first pair of coordinates is read. Both map
     * calls are skipped while googleMap is null.
     */
    private void populateStoreLocation(double lat, double lng, double lat1, double lng1) {
        LatLng latLng = new LatLng(lat, lng);
        MarkerOptions marker = new MarkerOptions();
        marker.position(latLng).title("Profile Location").icon(BitmapDescriptorFactory.fromResource(R.drawable.promoter_icons_map_green_pin));
        if (this.googleMap != null) {
            this.googleMap.addMarker(marker).showInfoWindow();
        }

        ArrayList points = new ArrayList();
        points.add(latLng);

        CameraUpdate update = CameraUpdateFactory.newLatLngZoom(latLng, 15.0F);
        if (this.googleMap != null) {
            this.googleMap.animateCamera(update);
        }

    }

    /**
     * Otto delivers this only while the fragment is registered, between onCreateView and
     * onDestroyView. A null response shows the event's error text in an alert. Otherwise the task
     * is removed from both cached host sets before the action list is relaunched.
     */
    @Subscribe
    public void detailViewAttendanceResponse(DetailViewAttendanceEvent response) {
        try {
            this.cancelDotsProgress();
            if (response.getResponse() == null) {
                CommonUtility.createAlert(this.getActivity(), this.getString(R.string.promoter_error), response.getError(), false, " ");
            } else {
                HashSet tempListCurrent;
                HashSet tempList;
                if (this.getActivity() instanceof MainControler) {
                    tempList = ((MainControler) this.getActivity()).getmProfileListUptoLastSync();
                    tempListCurrent = ((MainControler) this.getActivity()).getmNotificationListUptoLastSync();
                } else {
                    tempList = ((AESTMNavigationActivity) this.getActivity()).getmProfileListUptoLastSync();
                    tempListCurrent = ((AESTMNavigationActivity) this.getActivity()).getmNotificationListUptoLastSync();
                }

                Iterator iterator;
                PendingTaskVO profileVO;
                if (tempList != null && tempList.size() > 0) {
                    iterator = tempList.iterator();

                    while (iterator.hasNext()) {
                        profileVO = (PendingTaskVO) iterator.next();
                        if (profileVO.getPendingTaskId() == this.entry.getPendingTaskId()) {
                            // Removing through the iterator is what allows deletion while walking
                            // the HashSet; calling remove on the set inside the loop would throw
                            // ConcurrentModificationException.
                            iterator.remove();
                        }
                    }
                }

                if (tempListCurrent != null && tempListCurrent.size() > 0) {
                    iterator = tempListCurrent.iterator();

                    while (iterator.hasNext()) {
                        profileVO = (PendingTaskVO) iterator.next();
                        if (profileVO.getPendingTaskId() == this.entry.getPendingTaskId()) {
                            iterator.remove();
                        }
                    }
                }

                CommonUtility.LEVEL = CommonUtility.ActionLevel.PROFILE;
                RelaunchActionList actionsRelaunch = new RelaunchActionList(CommonUtility.LEVEL);
                BusProvider.getInstance().post(actionsRelaunch);
            }
        } catch (Exception e) {
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host decides where the ids come from. Any host that is not MainControler is cast to
        // AESTMNavigationActivity.
        this.ctx = this.getActivity();
        if (this.getActivity() instanceof MainControler) {
            this.userId = ((MainControler) this.getActivity()).getUserId_2();
            this.userType = ((MainControler) this.getActivity()).getRoleId();
        } else {
            this.userId = ((AESTMNavigationActivity) this.getActivity()).getId();
            this.userType = ((AESTMNavigationActivity) this.getActivity()).getUserType();
        }

        LogUtils.logD(TAG, this.userType);
        // A null userType would make this String switch throw NullPointerException. The cases only
        // write log lines.
        switch (this.userType) {
            case "4":
                LogUtils.logD(TAG, "PROMOTER TM");
                break;
            case "7":
                LogUtils.logD(TAG, "AES TM");
                break;
        }

        // Registered before the views are built so that the approval outcome events reach
        // detailViewAttendanceResponse; onDestroyView unregisters it.
        BusProvider.getInstance().register(this);
        this.mRootView = inflater.inflate(R.layout.promoter_profile_approval_detail_view, null);
        CommonUtility.hideKeyboard(this.ctx);
        this.mPb = (ProgressBar) this.mRootView.findViewById(R.id.pb);
        this.mImgAvtar = (ImageView) this.mRootView.findViewById(R.id.imgAvatar);
        Bundle extras = this.getArguments();
        if (extras != null) {
            try {
                // Any failed cast here aborts the remaining reads in this try, leaving entry or
                // approvalVo null.
                this.mModel = (DGProfileApprovalUserBody) extras.get("UserDetailVO");
                this.entry = (PendingTaskVO) extras.get("PendingTaskVO");
                this.approvalVo = (DGProfileApprovalVo) extras.get("detailApprovalmodel");
                if (this.mModel != null) {
                    this.userDetails = this.mModel.getUserDetails();
                }
            } catch (Exception e) {
            }
        }

        // All field filling below shares one try, so an exception such as a bad DOB skips the
        // avatar load and the layout setup. The reject and approve listeners after the try are
        // still attached.
        if (this.mModel != null) {
            try {
                String data = this.userDetails.getfName();
                TextView tempTv = (TextView) this.mRootView.findViewById(R.id.textfirstName);
                if (data != null) {
                    tempTv.setText(data);
                }

                data = this.userDetails.getlName();
                tempTv = (TextView) this.mRootView.findViewById(R.id.textLasttName);
                if (data != null) {
                    tempTv.setText(data);
                }

                data = this.userDetails.getMobileNumber();
                tempTv = (TextView) this.mRootView.findViewById(R.id.textcontactNumber);
                if (data != null) {
                    tempTv.setText(data);
                }

                data = this.userDetails.getDob();
                tempTv = (TextView) this.mRootView.findViewById(R.id.textDOB);
                if (data != null) {
                    // Shows the dash-separated date parts in reverse order
                    String[] date = data.split("-");
                    // The value must have at least three dash-separated parts, e.g. "1990-05-21"
                    // is shown as "21-05-1990". With fewer parts this line throws, and the outer
                    // catch then skips every later step inside the try.
                    tempTv.setText(date[2] + "-" + date[1] + "-" + date[0]);
                }

                data = this.userDetails.getGender();
                tempTv = (TextView) this.mRootView.findViewById(R.id.txtGender);
                if (data != null) {
                    tempTv.setText(data);
                }

                data = this.userDetails.getAddress();
                tempTv = (TextView) this.mRootView.findViewById(R.id.txtOutlet);
                if (data != null) {
                    tempTv.setText(data);
                }

                // The progress bar is made visible before updateImage hands it to the image loader
                // along with the avatar view.
                this.mPb.setVisibility(View.VISIBLE);
                this.updateImage();
                TextView viewOnMap = (TextView) this.mRootView.findViewById(R.id.tv_view_on_map);
                TextView cancelTxt = (TextView) this.mRootView.findViewById(R.id.cancel);
                FrameLayout mLayout = (FrameLayout) this.mRootView.findViewById(R.id.map_page);
                // Type "7" is the AES TM role logged above. It replaces the map toggle with an
                // account and location list. tempTv still points at txtOutlet here, so the address
                // written above is overwritten with the account count.
                if (this.userType.equals("7")) {
                    viewOnMap.setVisibility(View.GONE);
                    cancelTxt.setVisibility(View.GONE);
                    RecyclerView listItems = (RecyclerView) this.mRootView.findViewById(R.id.recycler_view);
                    listItems.setHasFixedSize(true);
                    LinearLayoutManager llm = new LinearLayoutManager(this.getActivity());
                    listItems.setLayoutManager(llm);
                    ((LinearLayout) this.mRootView.findViewById(R.id.cp_header)).setVisibility(View.GONE);
                    TextView mLocCount = (TextView) this.mRootView.findViewById(R.id.lbl_outlet);
                    Button mViewBtn = (Button) this.mRootView.findViewById(R.id.btn_view_accounts);
                    Button mCancelBtn = (Button) this.mRootView.findViewById(R.id.btn_close);
                    mViewBtn.setVisibility(View.VISIBLE);
                    // If approvalVo or its body is null, this throws and the outer catch skips the
                    // remaining list setup.
                    List locationList = this.approvalVo.getBody().getLocationVO();
                    if (locationList != null && locationList.size() > 0) {
                        listItems.setVisibility(View.VISIBLE);
                        RecyclerViewAdapter mAdapter = new RecyclerViewAdapter(locationList, RecyclerViewAdapter.CREATE_PROFILE_ACC_LOC_COMBINATION, this.getActivity());
                        listItems.setAdapter(mAdapter);
                        RelativeLayout saveAccount = (RelativeLayout) this.mRootView.findViewById(R.id.save_account);
                        mViewBtn.setOnClickListener(v -> showLayout(saveAccount, v));
                        mCancelBtn.setOnClickListener(v -> hideLayout(saveAccount, v));
                        // With three locations where two share a first address line, this shows
                        // "Location: 2" and "Accounts: 3".
                        mLocCount.setText("Location: " + this.getLocCount(locationList));
                        tempTv.setText("Accounts: " + locationList.size());
                    } else {
                        mLocCount.setText("Location: 0");
                        tempTv.setText("Accounts: 0");
                    }

                    tempTv.setTextColor(this.getResources().getColor(R.color.promoter_black));
                } else {
                    // Other user types get a toggle: "view on map" reveals the map container and
                    // the cancel label, and cancel hides both again.
                    viewOnMap.setVisibility(View.VISIBLE);
                    viewOnMap.setOnClickListener(v -> showLayoutAndText(mLayout, cancelTxt, v));
                    cancelTxt.setVisibility(View.GONE);
                    cancelTxt.setOnClickListener(v -> hideLayoutAndText(mLayout, cancelTxt, v));
                }

            } catch (Exception e) {
            }

            // The decision buttons are wired only when a model was supplied; without one, tapping
            // them does nothing.
            Button mReject = (Button) this.mRootView.findViewById(R.id.btn_reject);
            Button mApprove = (Button) this.mRootView.findViewById(R.id.btn_approve);
            mReject.setOnClickListener(v -> onRejectClicked(v));
            mApprove.setOnClickListener(v -> onApproveClicked(v));
        }

        // Only the AES TM host exposes a title view, and it is made visible for this screen.
        if (this.getActivity() instanceof AESTMNavigationActivity) {
            ((AESTMNavigationActivity) this.getActivity()).mTitle.setVisibility(View.VISIBLE);
        }

        // The map fragment is always attached, but onMapReady draws nothing unless the model and
        // user details were loaded.
        this.mapElements(savedInstanceState);
        return this.mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        try {
            // Mirrors the register call in onCreateView, so events stop arriving once the view is
            // gone.
            BusProvider.getInstance().unregister(this);
            if (this.mBitmap != null && !this.mBitmap.isRecycled()) {
                this.mBitmap = null;
            }
        } catch (Exception e) {
        }

    }

    @Override
    public void onPermissionsGranted(int requestCode) {
    }

    @Override
    public final <T> void onResponse(T response, int requestCode) {
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // The map is kept and used only when profile data exists; otherwise it stays empty and
        // googleMap stays null.
        if (this.mModel != null && this.userDetails != null) {
            this.googleMap = googleMap;
            this.googleMap.getUiSettings().setMapToolbarEnabled(true);
            // The trailing zero coordinates are ignored by populateStoreLocation.
            this.populateStoreLocation(this.mModel.getUserDetails().getProfileLatitude(), this.mModel.getUserDetails().getProfileLongitude(), 0.0D, 0.0D);
            // Below API 23 location permission is granted at install time, so the my-location
            // layer is enabled directly. From API 23 on, the runtime check must return
            // PERMISSION_GRANTED (0), or the layer stays off.
            if (Build.VERSION.SDK_INT < 23) {
                this.googleMap.setMyLocationEnabled(true);
            } else if (ContextCompat.checkSelfPermission(this.getActivity(), "android.permission.ACCESS_FINE_LOCATION") == 0) {
                this.googleMap.setMyLocationEnabled(true);
            }

        }
    }

    private void updateImage() {
        // With a picture URL, the loader receives it with the verification token. Without one, a
        // profile-approval placeholder is used instead. Nothing loads when the fragment is
        // detached from its activity.
        if (this.userDetails != null && this.userDetails.getUserDpUrl() != null && this.getActivity() != null) {
            LoadImage.INSTANCE.loadingImageForProfileApprovals(this.getActivity(), this.userDetails.getUserDpUrl(), PreferenceManager.getVerificationToken(this.getActivity()), this.mImgAvtar, this.mPb);
        } else if (this.getActivity() != null) {
            LoadImage.INSTANCE.loadingPlaceHolder(this.getActivity(), ImagePlaceHolders.PROFILE_APPROVAL.getImage(), this.mImgAvtar, this.mPb);
        }

    }
}
