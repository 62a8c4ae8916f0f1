/*
 * Shows one pending profile-edit request so it can be approved or rejected. The fragment reads a
 * PendingTaskVO and a DGEditProfileApprovalVo from its arguments, fills the text fields and
 * avatar, and draws the requested and current store locations on a child map. Approve posts an
 * "updatePendingTask" request through FactoryMain; on success the task is marked completed in the
 * host activity's profile list and a RelaunchActionList is posted on the Otto bus. Reject opens
 * RejectRemarkFragment; a later DetailViewAttendanceEvent removes the task from the host's profile
 * and notification lists and posts the same relaunch event. The host must be a MainControler or an
 * AESTMNavigationActivity, and bus registration runs from onCreateView to onDestroyView.
 */
package com.zalmevex.promotersdk.app.fragments;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.promotersdk.app.AESTMNavigationActivity;
import com.zalmevex.promotersdk.app.R;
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
import com.zalmevex.promotersdk.app.vo.DGEditProfileApprovalBody;
import com.zalmevex.promotersdk.app.vo.DGEditProfileApprovalVo;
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
import com.google.android.gms.maps.model.PolylineOptions;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Both search callbacks return false, so query events are left to their default handling;
 * onMapReady draws on the map once SupportMapFragment delivers it.
 */
public class DetailviewEditProfileApproval extends BaseFragment implements SearchView.OnQueryTextListener, OnMapReadyCallback {


	/**
	 * Role id read from the host activity in onCreateView. It must not be null, because the switch
	 * below and the equals check at the role branch dereference it. "7" selects the layout without
	 * the map toggle.
	 */
	public String userRole;
	/**
	 * Assigned only in onMapReady when approvalBody is present; populateStoreLocation draws
	 * through it.
	 */
	public GoogleMap googleMap;

	private Context ctx;

	private View mRootView;
	private Bitmap mBitmap;
	private ImageView mImgAvtar;
	/**
	 * Task taken from the "PendingTaskVO" argument. Its pending task id is sent with the approval
	 * and is used to find matching entries in the host's locked lists.
	 */
	private PendingTaskVO entry;
	/**
	 * Stays null if the arguments are missing or either extraction below throws. While it is null,
	 * no fields are bound, no buttons are wired and nothing is drawn on the map.
	 */
	public DGEditProfileApprovalBody approvalBody;
	private ProgressBar mPb;
	public SupportMapFragment mapFragment;
	/**
	 * Sent with the approval request together with the stored verification token.
	 */
	public String userId;

	/**
	 * The bundle is expected to carry the keys "PendingTaskVO" and "dgEditProfileApprovalVo",
	 * which onCreateView reads.
	 */
	public static DetailviewEditProfileApproval newInstance(Bundle args) {
		DetailviewEditProfileApproval f = new DetailviewEditProfileApproval();
		f.setArguments(args);
		return f;
	}

	/**
	 * Left empty; the approval result arrives through the OnResponse callbacks in submitApproval
	 * instead.
	 */
	@Override
	public final <T> void onResponse(T t, int req) {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@SuppressLint({"InflateParams", "SetTextI18n"})
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		/*set context.*/
		ctx = getActivity();

		setHasOptionsMenu(false);

		// Any host that is not a MainControler is cast to AESTMNavigationActivity, so only these
		// two host types work here.
		if(getActivity() instanceof MainControler) {
			userId = ((MainControler) getActivity()).getUserId_2();
			userRole = ((MainControler) getActivity()).getRoleId();
		}else {
			userId = ((AESTMNavigationActivity) getActivity()).getId();
			userRole = ((AESTMNavigationActivity) getActivity()).getUserType();
		}

		// The switch below only logs a label for roles "4" and "7"; other roles fall through
		// without effect.
		LogUtils.logD(TAG, userRole);

		/*Log the user role*/
		switch (userRole){
			case "4":
				LogUtils.logD(TAG, "PROMOTER TM");
				break;
			case "7":
				LogUtils.logD(TAG, "AES TM");
				break;
		}

		/*Register with the event bus*/
		BusProvider.getInstance().register(this);

		/*
		 * Adding the promoter profile approval view
		 */
		mRootView = inflater.inflate(R.layout.promoter_profile_approval_detail_view, null);

		/*
		 * hide the keyboard
		 */
		CommonUtility.hideKeyboard(ctx);

		/*Inflate the progress bar*/
		mPb = (ProgressBar) mRootView.findViewById(R.id.pb);

		/*Inflate the image resource*/
		mImgAvtar = (ImageView) mRootView.findViewById(R.id.imgAvatar);

		// Both extractions share one try. If the PendingTaskVO read throws, approvalBody is never
		// assigned and the whole detail view stays unbound.
		Bundle args = getArguments();
		if (args != null) {
			try {
				/*Collect the information from approval list*/
				entry =(PendingTaskVO) args.get("PendingTaskVO");
				/*Extract the information from passed arguments*/
				approvalBody = ((DGEditProfileApprovalVo)args.get("dgEditProfileApprovalVo")).getBody();
			} catch (Exception e) {
			}
		}

		/*
		 * Binding the View with the Edit Profile View
		 */
		if (approvalBody != null) {
			// Each step runs inside this single try, so an exception stops the remaining bindings
			// silently. The reject and approve buttons below are wired outside it, so they still
			// work after such a failure.
			try {
				/*Populate, profile information*/
				String firstName = approvalBody.getfName();
				TextView firstNameText = (TextView) mRootView.findViewById(R.id.textfirstName);
				if(firstName != null ) firstNameText.setText(firstName);

				/*Set Profile Information*/
				String lastName = approvalBody.getlName();
				TextView lastNameText = (TextView) mRootView.findViewById(R.id.textLasttName);
				if(lastName != null ) lastNameText.setText(lastName);

				/*Set Profile Information*/
				String contactNumber = approvalBody.getMobileNumber();
				TextView contactNumberText = (TextView) mRootView.findViewById(R.id.textcontactNumber);
				if(contactNumber != null ) contactNumberText.setText(contactNumber);

				/*Set Profile Information*/
				String dob = approvalBody.getDob();
				TextView dobText = (TextView) mRootView.findViewById(R.id.textDOB);
				if(dob != null ){

					String reverseDateFormat[] = dob.split("-");

					// Reverses a dash-separated date, so "1990-05-21" is shown as "21-05-1990".
					// The value needs at least three parts. With fewer, the exception lands in the
					// outer catch and the gender, outlet, image and map controls below are never
					// set up.
					String finalDate = reverseDateFormat[2]+"-"+reverseDateFormat[1]+"-"+reverseDateFormat[0];

					dobText.setText(finalDate);
				}

				/*Set Profile Information*/
				String gender = approvalBody.getGender();
				TextView genderText = (TextView) mRootView.findViewById(R.id.txtGender);
				if(gender != null ) genderText.setText(gender);

				/*Set Profile Information*/
				String outlet = approvalBody.getAddress();
				TextView outletText = (TextView) mRootView.findViewById(R.id.txtOutlet);
				if(outlet != null ) outletText.setText(outlet);

				/*Show the progress bar while the image loads*/
				mPb.setVisibility(View.VISIBLE);

				/*Update the Image*/
				updateImage();

				/*View on Map*/
				TextView btnView = (TextView)mRootView.findViewById(R.id.tv_view_on_map);
				TextView btnCancel = (TextView)mRootView.findViewById(R.id.cancel);
				final FrameLayout mapLayout = (FrameLayout)mRootView.findViewById(R.id.map_page);

				// Role "7" hides the map toggle and its cancel control, hides the header, shows
				// the view-accounts button and gives the outlet text a black color. The recycler
				// view gets only a layout manager here.
				if(userRole.equals("7")){
					btnView.setVisibility(View.GONE);
					btnCancel.setVisibility(View.GONE);

					final RecyclerView mRecyclerView = (RecyclerView) mRootView.findViewById(R.id.recycler_view);
					mRecyclerView.setHasFixedSize(true);
					final RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
					mRecyclerView.setLayoutManager(mLayoutManager);
					LinearLayout mLlHeader = (LinearLayout)mRootView.findViewById(R.id.cp_header);
					mLlHeader.setVisibility(View.GONE);
					Button btnViewAcc = (Button)mRootView.findViewById(R.id.btn_view_accounts);
					btnViewAcc.setVisibility(View.VISIBLE);
					outletText.setTextColor(getResources().getColor(R.color.promoter_black));
				}else {
					btnView.setVisibility(View.VISIBLE);
					// The view and cancel controls share the same map layout and cancel view; the
					// trailing argument, 0 or 1, tells the two listeners apart.
					btnView.setOnClickListener(new MapToggleClickListener(mapLayout, btnCancel,0));
					btnCancel.setOnClickListener(new MapToggleClickListener(mapLayout, btnCancel,1));
				}

			}catch (Exception e){
			}

			Button btnReject = (Button) mRootView.findViewById(R.id.btn_reject);
			Button btnApprove = (Button) mRootView.findViewById(R.id.btn_approve);

			// The same listener class serves both buttons, told apart by 0 for reject and 1 for
			// approve. It reaches the private actions through the static bridges below.
			btnReject.setOnClickListener(new ApprovalClickListener(this,0));
			btnApprove.setOnClickListener(new ApprovalClickListener(this,1));
		}

		/*Show the title*/
		if(getActivity() instanceof  AESTMNavigationActivity)
			((AESTMNavigationActivity)getActivity()).mTitle.setVisibility(View.VISIBLE);

		/*Map Fragment to toggle view*/
		mapElements(savedInstanceState);
		return mRootView;
	}


	/**
	 * Only mapLayout is null-checked; btnCancel must be non-null. The view argument is not read.
	 */
	public static void showViews(FrameLayout mapLayout, TextView btnCancel,View view){
		if(mapLayout!=null){
			mapLayout.setVisibility(View.VISIBLE);
		}
		btnCancel.setVisibility(View.VISIBLE);
	}

	/**
	 * Mirror of showViews: hides the map container and the cancel control.
	 */
	public static void hideViews(FrameLayout mapLayout, TextView btnCancel,View view){
		if(mapLayout!=null){
			mapLayout.setVisibility(View.GONE);
		}
		btnCancel.setVisibility(View.GONE);
	}

	/**
	 * This and the next two static methods give outside click handlers access to the private
	 * showRejectDialog, submitApproval and navigateOnSuccess.
	 */
	public static void openRejectDialog(DetailviewEditProfileApproval activity, View view){
		activity.showRejectDialog(view);
	}

	public static void approveProfile(DetailviewEditProfileApproval activity, View view){
		activity.submitApproval(view);
	}

	public static void proceedAfterSuccess(DetailviewEditProfileApproval activity){
		activity.navigateOnSuccess();
	}


	/**
	 * Shows the reject remark dialog.
	 * @param view the clicked view
	 */
	private void showRejectDialog(View view) {

		Bundle bundle = new Bundle();
		// Uses the same "PendingTaskVO" key this fragment reads, so the remark dialog gets the
		// same task.
		bundle.putSerializable("PendingTaskVO",	entry);

		RejectRemarkFragment remarkFragment = RejectRemarkFragment.newInstance(bundle);
		remarkFragment.show(getActivity().getSupportFragmentManager(), "rejectFragment");

	}

	/**
	 * Sends the approval for the pending task.
	 * @param view the clicked view
	 */
	private void submitApproval(View view) {

		// Builds the approval payload with approve=true, a fixed remark and the task id from
		// entry. entry must be set, or this throws before any progress is shown.
		StoreProfileApprovalVO vo = new StoreProfileApprovalVO();
		vo.setRemarks("comment");
		vo.setApprove(true);
		vo.setPendingTaskId(entry.getPendingTaskId());

		// The progress indicator shown here is cancelled in each of the three callbacks.
		showDotsProgress(getActivity());
		// Builds a JSON POST for the "updatePendingTask" method with request id ID_SUBMIT_SUCCESS,
		// authenticated by the stored verification token and userId.
		ClientCommonVo object = GatewayConstants.getRequest(PayloadType.BODY, Request.Method.POST, "application/json", vo,
				PreferenceManager.getVerificationToken(getActivity()), userId, null, "updatePendingTask", RequestIds.ID_SUBMIT_SUCCESS);

		try {
			FactoryMain.getInstance().request(new OnResponse() {

				@Override
				public void onSuccess(Object object) {
					cancelDotsProgress();
					proceedAfterSuccess(DetailviewEditProfileApproval.this);
				}

				@Override
				public void onError(Object object) {
					cancelDotsProgress();
					// Only String error payloads are shown to the user; other error objects just
					// close the progress indicator.
					if(object instanceof String){
						CommonUtility.showErrorMessage((String)object,getActivity());
					}
				}

				@Override
				public void onTokenInvalid(boolean normal, String message) {
					cancelDotsProgress();
					// An expired token gets a dedicated alert that carries the server's message.
					CustomAlertDialog.showTokenExp(getActivity(), "Oops", message, 1);
				}

			}, object);
		} catch (Exception e) {
		}
	}

	/**
	 * Adds a new map fragment and loads the map asynchronously
	 */

	private void mapElements(Bundle savedInstanceState) {

		// Uses the child fragment manager so the map lives inside this fragment's R.id.map_page
		// container. getMapAsync later calls back onMapReady on this fragment.
		FragmentManager fm = getChildFragmentManager();
		mapFragment = SupportMapFragment.newInstance();
		fm.beginTransaction().replace(R.id.map_page, mapFragment, "detail_custom_google_map").commit();
		mapFragment.getMapAsync(this);

	}


	/**
	 *  After success to be done
	 */

	private void navigateOnSuccess(){

		// Flags every entry in the host's profile list whose id matches the approved task as
		// completed, so it is not offered again. It then copies the set into a list and stores
		// that list back, for MainControler hosts only.
		HashSet<PendingTaskVO> mProfileLockedList = null;
		ArrayList<PendingTaskVO>   locked = new ArrayList<PendingTaskVO>();

			/*mark the approved task as completed*/

		if (getActivity() instanceof MainControler) {
			mProfileLockedList =  ((MainControler) getActivity()).getmProfileListUptoLastSync();
		} else {
			mProfileLockedList =  ((AESTMNavigationActivity) getActivity()).getmProfileListUptoLastSync();
		}

			if(mProfileLockedList != null && mProfileLockedList.size() > 0) {

				for (PendingTaskVO vo: mProfileLockedList
				) {
					if(vo.getPendingTaskId() ==entry.getPendingTaskId())
					{
						/*do not show it again */
						vo.setIsCompleted(true);
						mProfileLockedList.add(vo);

					}

				}

			}
            // A null set leaves the list empty. A MainControler host then receives an empty list.
            if (mProfileLockedList != null)
            for (PendingTaskVO vo: mProfileLockedList
            ) {
                locked.add(vo);

            }

          /*save the updated list*/
        if (getActivity() instanceof MainControler)
        ((MainControler) getActivity()).setmProfileListUptoLastSync(locked);
		// LEVEL is set before the post, so bus subscribers that read it see PROFILE.
		CommonUtility.LEVEL = CommonUtility.ActionLevel.PROFILE;
		RelaunchActionList mInstance = new RelaunchActionList(CommonUtility.ActionLevel.PROFILE);
		BusProvider.getInstance().post(mInstance);
	}

	@Override
	public boolean onQueryTextChange(String newText) {
		return false;
	}

	@Override
	public boolean onQueryTextSubmit(String query) {

		return false;
	}

	/**
	 * Bus handler for the reject path. A null response only shows an error alert and leaves both
	 * lists unchanged. Any exception, for example when entry is null, is swallowed.
	 */
	@Subscribe
	public void detailViewAttendanceResponse(DetailViewAttendanceEvent mevent) {
		try {
			cancelDotsProgress();
			if (mevent.getResponse() == null) {
				CommonUtility.createAlert(getActivity(), getString(R.string.promoter_error),
						mevent.getError(), false, " ");
				return;
			}
			HashSet<PendingTaskVO> mProfileLockedList = null;
			HashSet<PendingTaskVO> mNotificationLockedList = null;
			if (getActivity() instanceof MainControler) {
                mProfileLockedList =  ((MainControler) getActivity()).getmProfileListUptoLastSync();
				mNotificationLockedList = ((MainControler) getActivity()).getmNotificationListUptoLastSync();
			}else{
				mProfileLockedList =  ((AESTMNavigationActivity) getActivity()).getmProfileListUptoLastSync();
				mNotificationLockedList = ((AESTMNavigationActivity) getActivity()).getmNotificationListUptoLastSync();
			}
			final Iterator<PendingTaskVO> iter1;
			final Iterator<PendingTaskVO> iter3;
			if(mProfileLockedList != null && mProfileLockedList.size() > 0){

				// Removes entries through the iterator itself, which avoids a
				// ConcurrentModificationException that a remove on the set during iteration would
				// raise.
				for (iter1 = mProfileLockedList.iterator();
					 iter1.hasNext();) {
					PendingTaskVO foo = iter1.next();
					if (foo.getPendingTaskId() == entry.getPendingTaskId()) {
						iter1.remove();
					}
				}
			}

			if(mNotificationLockedList != null && mNotificationLockedList.size() > 0){

				// Same removal, applied to the notification list, so the task disappears from both
				// views.
				for (iter3 = mNotificationLockedList.iterator();
					 iter3.hasNext();) {
					PendingTaskVO foo = iter3.next();
					if (foo.getPendingTaskId() == entry.getPendingTaskId()) {
						iter3.remove();
					}
				}
			}

			CommonUtility.LEVEL = CommonUtility.ActionLevel.PROFILE;
			RelaunchActionList mInstance = new RelaunchActionList(CommonUtility.ActionLevel.PROFILE);
			BusProvider.getInstance().post(mInstance);
		} catch (Exception e) {
		}
	}

	@Override
	public void onPermissionsGranted(int requestCode) {

	}

	/*Marks the requested and current store locations on the map*/
	private void populateStoreLocation(double profileLatitude,double profileLongitude,
											 double updatedLatitude,double updatedLongitude) {

		/*Requested and current store positions*/
		LatLng sourceLatlng = new LatLng(updatedLatitude, updatedLongitude);

		LatLng currentLatLng = new LatLng(profileLatitude, profileLongitude);

		/*Binds the first pin*/
		MarkerOptions startMarkerOptions = new MarkerOptions();
		startMarkerOptions.position(sourceLatlng);
		startMarkerOptions.title("Requested Store Location");
		startMarkerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.promoter_icons_map_green_pin));
		// Google Maps shows one info window at a time, so the second marker's showInfoWindow
		// leaves only the "Current" window open.
		googleMap.addMarker(startMarkerOptions).showInfoWindow();


		/*Binds the second/curret pin*/
		MarkerOptions endMarkerOptions = new MarkerOptions();
		endMarkerOptions.position(currentLatLng);
		endMarkerOptions.title("Current Store Location");
		endMarkerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.promoter_icons_map_red_pin));
		googleMap.addMarker(endMarkerOptions).showInfoWindow();


		ArrayList<LatLng> Point = new ArrayList<LatLng>();
		PolylineOptions lineOptions = new PolylineOptions();
		Point.add(sourceLatlng);
		Point.add(currentLatLng);

		/*Draw a line between the two locations*/
		lineOptions.addAll(Point);
		lineOptions.width(5);
		lineOptions.color(Color.BLUE);
		googleMap.addPolyline(lineOptions);

		/*get the final map view*/
		CameraUpdate cu = CameraUpdateFactory.newLatLngZoom(currentLatLng, 15);
		googleMap.animateCamera(cu);
	}

	/*Load the profile image, or a placeholder if there is no URL*/
	private void updateImage() {

		// With a picture URL, the image is fetched using the verification token; otherwise the
		// profile-approval placeholder is shown. The progress bar is passed along in both cases,
		// and nothing is loaded if the fragment is detached.
		if (approvalBody != null && approvalBody.getUserDpUrl() != null && getActivity() != null) {
			LoadImage.INSTANCE.loadingImageForProfileApprovals(getActivity(), approvalBody.getUserDpUrl(),
					PreferenceManager.getVerificationToken(getActivity()), mImgAvtar,mPb);
		}else if (getActivity() != null) {LoadImage.INSTANCE.loadingPlaceHolder(getActivity(),
				ImagePlaceHolders.PROFILE_APPROVAL.getImage(),mImgAvtar,mPb);
		}
	}


	/*Show both store locations once the map is ready*/
	@Override
	public void onMapReady(GoogleMap googleMap) {

		// Without approvalBody the map stays blank and the googleMap field stays null.
		if(approvalBody!=null) {
			this.googleMap = googleMap;
			googleMap.getUiSettings().setMapToolbarEnabled(true);

			populateStoreLocation(approvalBody.getProfileLatitude(),approvalBody.getProfileLongitude(),
					approvalBody.getUpdatedLatitude(),approvalBody.getUpdatedLongitude());

			// From Android M on, the my-location layer is turned on only if fine location is
			// already granted, and no request is made here. Earlier versions grant the permission
			// at install time.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				int hasPermission = ContextCompat.checkSelfPermission(getActivity(),
						Manifest.permission.ACCESS_FINE_LOCATION);
				if (hasPermission == PackageManager.PERMISSION_GRANTED)
					this.googleMap.setMyLocationEnabled(true);
			} else this.googleMap.setMyLocationEnabled(true);
		}
	}

	/*Hide the search item*/
	@Override
	public void onPrepareOptionsMenu(@NonNull Menu menu) {
		// If the menu has no search_menu item, findItem returns null and the exception is caught,
		// which also skips the super call.
		try{
			menu.findItem(R.id.search_menu).setVisible(false);
			super.onPrepareOptionsMenu(menu);
		}catch (Exception e){
		}
	}

	/*Unregister from the bus and release the bitmap*/
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		try {
			// Matches the register call in onCreateView, so bus events stop reaching this view
			// once it is gone.
			BusProvider.getInstance().unregister(this);
			// Only drops the reference; the bitmap itself is not recycled here.
			if (mBitmap != null	&& !mBitmap.isRecycled()) {
				mBitmap = null;
			}
		} catch (Exception e) {
		}
	}
}
