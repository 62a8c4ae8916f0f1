/*
 * Drives a visit screen where the user picks a location and an account from two spinners, takes
 * and crops a photo, and submits it with GPS coordinates. After the view is created, the fragment
 * registers on the event bus and asks the server for location names. Choosing a location sends a
 * request for that location's accounts. Bus subscribers fill the spinners and handle the submit
 * reply. The locations list and the account spinner share indexes, so position i in the spinner is
 * entry i in locations, and the "Other/New Account" entry comes after them. Each request shows a
 * progress indicator that the matching subscriber cancels.
 */
package com.zalmevex.promotersdk.app.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.zalmevex.promotersdk.app.AESNavigationActivity;
import com.zalmevex.promotersdk.app.AccountsVisitActivity;
import com.zalmevex.promotersdk.app.ApiRequestHelper;
import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.commonutils.BusProvider;
import com.zalmevex.promotersdk.app.commonutils.CommonUtility;
import com.zalmevex.promotersdk.app.commonutils.ConnectionManager;
import com.zalmevex.promotersdk.app.commonutils.LocalPersistence;
import com.zalmevex.promotersdk.app.commonutils.PreferenceManager;
import com.zalmevex.promotersdk.app.commonutils.ThreadUtils;
import com.zalmevex.promotersdk.app.gps.GPSTracker;
import com.zalmevex.promotersdk.app.network.ServerUtils;
import com.zalmevex.promotersdk.app.otp.StatusModelData;
import com.zalmevex.promotersdk.app.task.MultiPartRequestTask;
import com.zalmevex.promotersdk.app.task.StringVollyRequest;
import com.zalmevex.promotersdk.app.tmAbove.Utility.AdapterUtility;
import com.zalmevex.promotersdk.app.vo.AESGetLocationVo;
import com.zalmevex.promotersdk.app.vo.CommonResponseVo;
import com.zalmevex.promotersdk.app.vo.FSEAttendanceVO;
import com.zalmevex.promotersdk.app.vo.ListVo;
import com.zalmevex.promotersdk.app.vo.LocationVO;
import com.zalmevex.promotersdk.app.vo.LoginVO;
import com.zalmevex.promotersdk.customviews.CustomEditText;
import com.zalmevex.promotersdk.ottoevents.AESGetAccEvent;
import com.zalmevex.promotersdk.ottoevents.AESgetLocEvent;
import com.zalmevex.promotersdk.ottoevents.AccountVisitEvent;
import com.zalmevex.promotersdk.v2.feature.attendance.ImageCaptureHandler;
import com.google.gson.Gson;
import com.squareup.otto.Subscribe;
import com.soundcloud.android.crop.Crop;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;

/**
 * Needs arguments built by newInstance. onCreate must have resolved userId before onViewCreated
 * sends the first request, which uses it.
 */
public class AESAccountVisitFragment extends BaseFragment implements View.OnClickListener {


	private final static String TAG = AESAccountVisitFragment.class
			.getSimpleName();

	private View mView;
	public Activity activity;
	private Bundle mBundle;
	public LoginVO loginVo;
	/**
	 * mCurrentPicUri first holds the camera capture and later the cropped image. mCroppedPicUri is
	 * the crop target that submitAccountVisit reads back.
	 */
	private Uri mRequestPicUri, mCurrentPicUri, mCroppedPicUri;
	private ImageCaptureHandler attendenceImageCapture;
	private Bitmap mBitmap;
	/**
	 * Account entries for the selected location, replaced by each accounts reply. Entry i matches
	 * account spinner position i.
	 */
	public ArrayList<LocationVO> locations;
	/**
	 * Replaced by the server list in onLocationFetch. bindLocationSpinner appends the "Other/New
	 * Location" entry, so that entry is last once bound.
	 */
	public List<String> locationNames;
	public final ArrayList<String> accountNames = new ArrayList<String>();
	public Spinner accountSpinner;
	public Spinner locationSpinner;
	public ViewFlipper viewFlipper;
	public ImageView profilePicView;
	public TextView submitProfilePicLabel;
	/**
	 * Here 0.0 means no fix yet. The continue button refuses to submit while either coordinate is
	 * 0.0.
	 */
	private double mLatitude = 0.0;
	private double mLongitude = 0.0;
	public String userId;
	private GPSTracker mGpsTracker;
	public CustomEditText otherAccountName, otherLocationName;
	public LinearLayout otherAccountLayout, otherLocationLayout;
	/**
	 * Location id of the selected existing account. It is reset to 0 when "Other/New Account" is
	 * chosen.
	 */
	public long locationId =0;


	public AESAccountVisitFragment() {
	}

	/**
	 * Must run after locationNames is assigned, because the adapter is backed by that same list.
	 * The sentinel entry is added to it here.
	 */
	private void bindLocationSpinner(){
		locationNames.add("Other/New Location");
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
				android.R.layout.simple_spinner_dropdown_item, locationNames);
		locationSpinner.setAdapter(adapter);
		locationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

				// Picking the sentinel shows the free-text field and empties locations. Rebinding
				// the accounts then leaves only "Other/New Account" in the account spinner.
				if(locationSpinner.getSelectedItem().toString().equals("Other/New Location")){
					otherLocationLayout.setVisibility(View.VISIBLE);
					otherLocationName.setText("");
					if(AdapterUtility.checkListForNotNull(locations))
						locations.clear();
					bindAccountsSpinner();
				}
				else{
					otherLocationLayout.setVisibility(View.GONE);
					// A Spinner also reports its initial selection once the adapter is set, so
					// binding usually fetches accounts for the first location at once.
					requestAccountsFromFragment(AESAccountVisitFragment.this,locationSpinner.getSelectedItem().toString());
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {

			}
		});
	}

	/**
	 * Rebuilds the account names from locations in list order and appends "Other/New Account"
	 * last. For example, three accounts put the sentinel at position 3.
	 */
	public void bindAccountsSpinner() {
		accountNames.clear();
		if (locations != null && locations.size() != 0) {
			for (int i = 0; i < locations.size(); i++)
				accountNames.add(locations.get(i).getLocationName());
		}
		accountNames.add("Other/New Account");
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
				android.R.layout.simple_spinner_dropdown_item, accountNames);
		accountSpinner.setAdapter(adapter);
		accountSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
				if(accountSpinner.getSelectedItem().toString().equals("Other/New Account")) {
					otherAccountLayout.setVisibility(View.VISIBLE);
					otherAccountName.setText("");
					// A new account is forced onto the last location entry, which is the sentinel.
					// That selection's listener then clears locations and rebinds this spinner.
					locationSpinner.setSelection(locationNames.size()-1);
					locationId = 0;
				}
				else{
					try {
						// The lookup runs inside try, so an exception from it (for example with
						// locations null) is swallowed and locationId keeps its previous value.
						locationId = locations.get(i).getLocationId();
					}catch(Exception e){

					}
					otherAccountLayout.setVisibility(View.GONE);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {

			}
		});

	}

	public static AESAccountVisitFragment newInstance(Bundle bundle) {
		AESAccountVisitFragment fragment = new AESAccountVisitFragment();
		// onCreate reads the login body from this bundle under "bundle_login_vo".
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Kept for the instanceof checks that decide which header to update and where to navigate
		// after a submit.
		this.activity = activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.promoter_activity_aes_account_visit, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		mView = view;
		// Registration happens before the first request, so the location reply can reach the
		// @Subscribe methods. onDestroy unregisters.
		BusProvider.getInstance().register(this);
		findViewsById0(view);
		findViewsById1(view);
		// Shows progress, which onLocationFetch cancels.
		requestServerforLoc();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
			getActivity();
			mBundle = getArguments();
			if(mBundle!=null){
				loginVo = new LoginVO();
				loginVo.setBody((LoginVO.LoginBody) mBundle.get("bundle_login_vo"));
			}
			// onAttach runs before onCreate, so activity is already set here. Inside the
			// navigation activity the id comes from that activity's map; otherwise it comes from
			// the login details in the arguments.
			if(activity instanceof AESNavigationActivity) {
				userId =((AESNavigationActivity)getActivity()).getMap().get("user_id");
			}else{
				userId =loginVo.getBody().getUserDetail().getUserID();
			}
		// One capture handler serves both the camera step and the crop step, so both use the same
		// temporary image names.
		if (attendenceImageCapture == null)
			attendenceImageCapture = new ImageCaptureHandler(getActivity());
	}

	@Override
	public void onResume() {
		super.onResume();
		// The coordinates are read again on every resume, so a submit uses the fix from the last
		// resume.
		getLocation();
		if(activity instanceof AESNavigationActivity){
			((AESNavigationActivity)getActivity()).getHeader().setVisibility(View.VISIBLE);
		((AESNavigationActivity)getActivity()).getHeader().setText("Account Visit");
		}
	}

	public void getLocation() {
		try {
			mGpsTracker = new GPSTracker(getActivity());
			// When no location is available, the fields keep their old values (0.0 at first) and
			// the user is sent to the settings prompt. Any exception is ignored.
			if (mGpsTracker.canGetLocation()) {
				mLatitude = mGpsTracker.getLatitude();
				mLongitude = mGpsTracker.getLongitude();
			} else {
				mGpsTracker.showSettingsAlert();
			}
		} catch (Exception e) {
		}

	}


	public void findViewsById0(View view) {

		RelativeLayout parentLayout = (RelativeLayout) view
				.findViewById(R.id.parent_container);
		viewFlipper = (ViewFlipper) view.findViewById(R.id.view_flipper);
		accountSpinner = (Spinner) view.findViewById(R.id.spinner_account);
		locationSpinner = (Spinner) view.findViewById(R.id.spinner_location);
		otherAccountName = (CustomEditText) view.findViewById(R.id.et_other_acc_name);
		otherLocationName = (CustomEditText) view.findViewById(R.id.et_other_loc_name);
		Button takePicBtn = (Button) view.findViewById(R.id.btn_take_pic);
		otherAccountLayout = (LinearLayout)view.findViewById(R.id.other_acc_layout);
		// Both free-text rows stay hidden until the matching sentinel entry is selected.
		otherAccountLayout.setVisibility(View.GONE);
		otherLocationLayout = (LinearLayout)view.findViewById(R.id.other_loc_layout);
		otherLocationLayout.setVisibility(View.GONE);
		takePicBtn.setOnClickListener(this);
	}

	private void findViewsById1(View view) {
		profilePicView = (ImageView) view.findViewById(R.id.img_v_profile_pic);
		Button retakeBtn = (Button) view.findViewById(R.id.btn_retake);
		submitProfilePicLabel = (TextView) view.findViewById(R.id.tv_submit_profile_pic);
		String presentDate = CommonUtility.getCurrentDate();
		// The label ends with today's date from CommonUtility.getCurrentDate.
		submitProfilePicLabel.setText(getString(R.string.promoter_label_take_selfie_profile_pic).concat(" "
				+ presentDate));
		retakeBtn.setOnClickListener(this);
		Button continueBtn = (Button) view.findViewById(R.id.btn_continue);
		continueBtn.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		int viewId = v.getId();
		if (viewId == R.id.btn_take_pic) {
				// The checks run in order: spinners with nothing selected, missing new-location name,
				// then missing new-account name, then spinners with no items. Only the first failing
				// check is reported.
				if(locationSpinner.getSelectedItem() == null || accountSpinner.getSelectedItem() == null)
					CommonUtility.showStoreSnackBar(v, "Refresh your page!",
						"error", " ", getActivity());
				else if(locationSpinner.getSelectedItem().toString().equals("Other/New Location") && otherLocationName.length()==0){
					CommonUtility.showStoreSnackBar(v, "Please enter other Location Name!",
							"error", " ", getActivity());
				}
				else if(accountSpinner.getSelectedItem().toString().equals("Other/New Account") && otherAccountName.length()==0){
					CommonUtility.showStoreSnackBar(v, "Please enter other Account Name!",
							"error", " ", getActivity());
				}
				else if(accountSpinner.getChildCount() == 0 || locationSpinner.getChildCount() == 0)
					CommonUtility.showStoreSnackBar(v, "Refresh your page!",
						"error", " ", getActivity());
				else {
					// A new account opens the camera at once. An existing account is first checked
					// through the locations entry at the same index. Only when isVirtualLapu is
					// false does it go through the permission request, whose grant callback opens
					// the camera.
					if(accountSpinner.getSelectedItem().toString().equalsIgnoreCase("Other/New Account")){
						takepic();
					}else {
						int locationPos = accountSpinner.getSelectedItemPosition();
						if (locations.get(locationPos).isVirtualLapu())
							CommonUtility.showStoreSnackBar(v, "Alredy given",
									"error", " ", getActivity());
						else
							requestPermissionsMethod();
					}
				}
		} else if (viewId == R.id.btn_retake) {
				// Retake reopens the camera without running the validation checks again.
				takepic();
		} else if (viewId == R.id.btn_continue) {
				// Both coordinates must be non-zero. Exceptions thrown while submitting, such as a
				// failed image read, are swallowed here.
				if(mLatitude!= 0.0 && mLongitude!=0.0){
					try {
						submitAccountVisit();
					} catch (Exception e) {
					}
				}else{
					CommonUtility.showStoreSnackBar(v, "Unable to capture lat long!",
							"error", " ", getActivity());
				}
		}
	}

	/**
	 * Builds the visit record, serializes it to JSON with Gson, and posts it on the shared
	 * executor. The progress shown here is cancelled in onAccountVisitResponse.
	 */
	private void submitAccountVisit() throws IOException {
		FSEAttendanceVO vo = new FSEAttendanceVO();
		// Uses the user id from the login details, not the userId field. Long.parseLong throws on
		// a non-numeric id, and the exception propagates to onClick.
		vo.setUserId(Long.parseLong(loginVo.getBody().getUserDetail().getUserID()));
		vo.setLatitude(mLatitude);
		vo.setLongitude(mLongitude);
		String acc=accountSpinner.getSelectedItem().toString();
		String loc= locationSpinner.getSelectedItem().toString();
		// Each side sends either the typed new name or the selected existing name, never both.
		if(acc.equalsIgnoreCase("Other/New Account"))
			vo.setOtherAccountName(otherAccountName.getText().toString());
		else
		vo.setCurrentAccountName(accountSpinner.getSelectedItem().toString());
		if(loc.equalsIgnoreCase("Other/New Location"))
			vo.setOtherLocationName(otherLocationName.getText().toString());
		else
		vo.setCurrentLocationName(locationSpinner.getSelectedItem().toString());
		try {
			// For the sentinel position the index equals locations.size(). For example, with 3
			// accounts, get(3) throws, the exception is swallowed, and no location id is set.
			vo.setLocationId(locations.get(accountSpinner.getSelectedItemPosition()).getLocationId());
		}catch(Exception e){

		}
		// Requires a finished crop. mCroppedPicUri is assigned only in onActivityResult.
		mBitmap = MediaStore.Images.Media.getBitmap(getActivity()
				.getContentResolver(), mCroppedPicUri);
		// The base64 image goes both into the JSON body and as a separate argument of the
		// multipart task.
		String encodedToString = CommonUtility.encodeTobase64(mBitmap);
		vo.setImageBytes(encodedToString);
		try {
			String userType = loginVo.getBody().getUserDetail().getPromoterType();
			vo.setUserType(userType);
		}catch(Exception e){

		}
		final String requestString = new Gson().toJson(vo);
		final String finalUrl = "https://gateway.example:9443/promoterapp/promoterAppRestServices/markFSEAttandance";
		showDotsProgress(getActivity());
		ExecutorService executor = ThreadUtils.getDefaultExecutorService();
		executor.submit(new MultiPartRequestTask(getActivity(), finalUrl,
				requestString, encodedToString, 3));
	}

	@Subscribe
	public void onAccountVisitResponse(AccountVisitEvent event) {
		try {
			cancelDotsProgress();
			CommonResponseVo vo;
			if (event != null) {
				vo = event.getVo();
				if (vo != null) {
					String code = vo.getCode();
					// Only code "200" counts as success. The message comes from the body when
					// CommonUtility.checkForNull accepts it, and otherwise from the description.
					if (code.equalsIgnoreCase("200")) {
						String reason;
						if (vo.getBody() != null) {
							if (CommonUtility.checkForNull(vo.getBody()
									.getMessage())) {
								reason = vo.getBody().getMessage();
							} else {
								reason = vo.getDescription();
							}
						} else {
							reason = vo.getDescription();
						}
						CommonUtility.showStoreSnackBar(mView, reason,
								"success", code, getActivity());
						Toast.makeText(getActivity(),reason,Toast.LENGTH_LONG).show();
						try{
							// Updates the cached user details and writes them to the file
							// "loginVo". Typed names replace the sentinel text before they are
							// stored.
							LoginVO.LoginBody.UserDetails userDetails = loginVo.getBody().getUserDetail(); // update current account name
							if(activity instanceof AccountsVisitActivity){
								userDetails.setTodayAttendanceExist(true);
							}
							String acc=accountSpinner.getSelectedItem().toString();
							String loc= locationSpinner.getSelectedItem().toString();
							if(acc.equalsIgnoreCase("Other/New Account"))
								acc=otherAccountName.getText().toString();
							if(loc.equalsIgnoreCase("Other/New Location"))
								loc=otherLocationName.getText().toString();
							userDetails.setCurrentAccountName(acc);
							userDetails.setCurrentLocationName(loc);
							// The location id is stored only for existing accounts. A new account
							// leaves the cached id unchanged.
							if(!accountSpinner.getSelectedItem().toString().equals("Other/New Account"))
							userDetails.setLocationId(locationId);
							loginVo.getBody().setUserDetail(userDetails);
							LocalPersistence.witeObjectToFile(getActivity(), loginVo.getBody(), "loginVo");
						}catch(Exception e){
						}
						// Success and error both leave the screen. Under AccountsVisitActivity the
						// app opens the navigation activity and finishes; under
						// AESNavigationActivity the fragment is swapped.
						if(activity instanceof AccountsVisitActivity){
							navigateToAesNavigationActivity();
						}else if(activity instanceof AESNavigationActivity){
							((AESNavigationActivity)getActivity()).replaceEnagementFragment();
						}
					} else {
						CommonUtility.showStoreSnackBar(mView, vo.getDescription(),
								"error", code, getActivity());
						Toast.makeText(getActivity(),vo.getDescription(),Toast.LENGTH_LONG).show();
						if(activity instanceof AccountsVisitActivity){
							navigateToAesNavigationActivity();
						}else if(activity instanceof AESNavigationActivity){
							((AESNavigationActivity)getActivity()).replaceEnagementFragment();
						}
					}

				} else {
					// A null payload means the request failed, so the gateway response is passed
					// on for error display.
					CommonUtility.proceedWithResponseFailure(getActivity(),
							event.getGatewayRes());
				}

			} else {
				CommonUtility.showStoreSnackBar(mView, "event is null",
						"error", " ", getActivity());
			}
		} catch (Exception e) {
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled camera or crop results fall through with no change.
		if (resultCode == Activity.RESULT_OK) {
			try {
				// camera capture result
				if (requestCode == ImageCaptureHandler.REQUEST_CAPTURE_PHOTO) {
					mCurrentPicUri = attendenceImageCapture
							.getCapturedImage("create_Random");

					if (mCurrentPicUri != null) {
						try {
							mCroppedPicUri = attendenceImageCapture
									.getCropedCapturedImage("crop_Random");
							attendenceImageCapture.performCrop(mCurrentPicUri,
									mCroppedPicUri);
						} catch (Exception anfe) {
							CommonUtility
									.displayToast(
											getActivity(),
											getString(R.string.promoter_msg_couldnt_tk_pic_try_again));
						}
					}
				}
				// crop result
				if (requestCode == Crop.REQUEST_CROP) {
					// Crop result: the flipper moves to the preview page and shows the cropped
					// image. From then on the current picture points to the cropped file.
					shownext();
					profilePicView.setImageURI(mCroppedPicUri);
					mCurrentPicUri = mCroppedPicUri;
					submitProfilePicLabel.setVisibility(View.VISIBLE);
				}
			} catch (Exception e) {
			}
		}
	}

	private void shownext() {
		// Advances only from the first child, so a retake that ends in a crop leaves the preview
		// page in place.
		if (viewFlipper.getDisplayedChild() == 0) {
			viewFlipper.showNext();
		}
	}

	public void takepic() {
		attendenceImageCapture
				.dispatchTakePictureIntent("create_Random");
	}

	private void navigateToAesNavigationActivity() {
		// Sets the attendance flag before launching. The original arguments are passed on under
		// "bundle".
		PreferenceManager.setAttendaceAvailability(getActivity(), true);
		Intent intent = new Intent(getActivity(), AESNavigationActivity.class);
		intent.putExtra("bundle",mBundle);
		startActivity(intent);
		getActivity().finish();
	}

	public void setmTvErrorLabel(String reason) {
		CommonUtility.showSnackBar(getView(), reason, " ", getActivity());
	}

	/**
	 * Only warns when offline and does not block anything.
	 */
	public void checkInternetConnectivity() {
		boolean isConnectingInternet = ConnectionManager
				.getSingletonInstance().isConnectingToInternet(getActivity());
		if (!isConnectingInternet) {
			CommonUtility.showSnackBar(getView(), getString(R.string.promoter_no_internet),
					" ", getActivity());
		}
	}

	private void requestPermissionsMethod() {
		// Uses request code 200. onPermissionsGranted below opens the camera.
		requestAppPermissions(R.string.promoter_runtime_permissions_txt, 200);
	}

	/**
	 * Declared final and empty. This fragment takes its replies through the bus subscribers
	 * instead.
	 */
	@Override
	public final <T> void onResponse(T volleyResponse, int requestId) {

	}


	@Override
	public void onPermissionsGranted(int requestCode) {
		takepic();
	}

	@Subscribe public void getAccounts(AESGetAccEvent event){
		try{
			cancelDotsProgress();
			// Progress is cancelled first, so an offline return does not leave the indicator
			// showing.
			if (!ConnectionManager.getSingletonInstance().isConnectingToInternet(getActivity())) {
				CommonUtility.showStoreSnackBar(mView,
						getString(R.string.promoter_no_internet), "error", " ", getActivity());
				return;
			}
			if (event != null) {
				final ListVo vo = event.getVo();
				if (vo != null) {
					final String statusCode = vo.getCode();
					final String statusMessage = vo.getDescription();

					if (statusCode.equals("200")) {
						// Any "200" reply replaces locations. An empty list still rebinds the
						// spinner, which then holds only "Other/New Account", and a message is
						// shown.
						locations = vo.getBody();
						if(locations!= null && locations.size() >0){
							bindAccountsSpinner();
					}else{
							bindAccountsSpinner();
							CommonUtility.showStoreSnackBar(mView,
									"location list is not valid ", "empty", statusCode, getActivity());
						}
					} else {
						// A blank description becomes "statusMsg is null", so the message is never
						// empty.
						final String message = TextUtils.isEmpty(statusMessage) ? "statusMsg is null"
								: statusMessage;
						CommonUtility.showStoreSnackBar(
								mView,
								statusCode.concat("  ::  ").concat(
										message),
								"error", statusCode, getActivity());
						locations.clear();
					}
				} else {
					proceedWithResponseFailure(event.getGatewayRes(),event.getException());
					locations.clear();
				}
			}else {
				CommonUtility.showStoreSnackBar(mView, "Event is null",
						"error", " ", getActivity());
				locations.clear();
			}
		}catch(Exception e){
		}
	}

	/**
	 * With a gateway status the message reads "code  ::  message". Otherwise the exception text e
	 * is shown as it is.
	 */
	private void proceedWithResponseFailure(StringVollyRequest.GatewayExceptionResponse gatewayRes, String e){
		try {
			if (gatewayRes != null) {
				final StatusModelData statusObj = gatewayRes.getStatus();
				if (statusObj != null) {
					final String statusCode = statusObj.getStatus();
					final String reason = statusObj.getMessage();
					final String errorMsg = statusCode.concat("  ::  ")
							.concat(reason);
					CommonUtility.showStoreSnackBar(mView, errorMsg,
							"error", statusCode, getActivity());
				} else {
					CommonUtility.showStoreSnackBar(
							mView,
							e, "error", null, getActivity());
				}
			} else {
				CommonUtility.showStoreSnackBar(mView, e,
						"error", " ", getActivity());
			}
		}catch(Exception e1){
		}

	}

	private void requestServerforLoc(){
		// The user id from onCreate is appended to the path. The actual call goes to the gateway
		// endpoint, with the target URL and method wrapped by ServerUtils.
		final String finalUrl = "https://gateway.example:9443/promoterapp/promoterAppRestServices/accountLogin/" + userId;
		showDotsProgress(getActivity());
		ApiRequestHelper.sendRequest("https://gateway.example:9443/Gateway/action/consumeAPI",
				ServerUtils.getPromoterRequestVo(getActivity(), null, "get", finalUrl), StringVollyRequest.ID_ACC_VISIT,
				ThreadUtils.getDefaultExecutorService());
	}

	private void requestServerforAcc(String locNae){
		// The location name travels as "locname" in the POST inputs, and the user id is in the
		// path.
		final String finalUrl = "https://gateway.example:9443/promoterapp/promoterAppRestServices/location/user/" + userId;
		HashMap<String,Object> inputs = new HashMap<>();
		inputs.put("locname",locNae);
		showDotsProgress(getActivity());
		ApiRequestHelper.sendRequest("https://gateway.example:9443/Gateway/action/consumeAPI",
				ServerUtils.getPromoterRequestVo(getActivity(), inputs, "post", finalUrl), StringVollyRequest.ID_AES_ACC,
				ThreadUtils.getDefaultExecutorService());
	}

	@Subscribe
	public void onLocationFetch(AESgetLocEvent event){
		try{
			// Reset at the start of each reply, so the list is non-null and empty unless a "200"
			// body replaces it.
			locationNames = new ArrayList<String>();
			cancelDotsProgress();
			if (!ConnectionManager.getSingletonInstance().isConnectingToInternet(getActivity())) {
				return;
			}
			if (event != null) {
				final AESGetLocationVo vo = event.getVo();
				if (vo != null) {
					final String statusCode = vo.getCode();
					if (!TextUtils.isEmpty(statusCode)) {
						String statusMessage = vo.getDescription();
						statusMessage = TextUtils.isEmpty(statusMessage) ? "NA"
								: statusMessage;

						if (statusCode.equals("200")) {
							locationNames = vo.getBody();
							// An empty "200" body leaves the location spinner unbound and only
							// shows a message.
							if(locationNames != null && locationNames.size()>0){
							bindLocationSpinner();
							}else{
								CommonUtility.showStoreSnackBar(mView,
										"location list has no item or empty"," error", statusCode, getActivity());
							}
						}else if (statusCode.equals("607")){
							// Code "607" keeps the empty list, so each spinner holds only its
							// sentinel entry. This leads the user straight to entering a new
							// location and account.
							bindLocationSpinner();
							bindAccountsSpinner();
						}
						else {
							CommonUtility.showStoreSnackBar(mView, statusCode + " :: "
									+ statusMessage, "error", statusCode,
									getActivity());
						}
					} else {
						CommonUtility
								.showStoreSnackBar(mView, "Status code not found",
										"error", statusCode, getActivity());
					}

				} else {
					proceedWithResponseFailure(event.getGatewayResponse(),event.getException());
				}
			}else {
				CommonUtility.showStoreSnackBar(mView, "event not found",
						"error", " ", getActivity());
			}
		}catch(Exception e){
		}
	}

	/**
	 * A static entry point used by the location spinner listener to start the account request for
	 * the chosen name.
	 */
	public static void requestAccountsFromFragment(
			AESAccountVisitFragment fragment, String locName) {
		fragment.requestServerforAcc(locName);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		try {
			mBitmap = null;
			// Matches the register call in onViewCreated, so no more events reach this fragment
			// once it is destroyed.
			BusProvider.getInstance().unregister(this);
		} catch (Exception e) {
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}
}
