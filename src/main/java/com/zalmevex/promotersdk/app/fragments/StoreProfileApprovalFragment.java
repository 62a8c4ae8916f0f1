/*
 * Shows one store profile that is waiting for approval and lets the user accept or reject it.
 * onViewCreated reads the pending task and the approval payload from the arguments, binds the
 * views, then fills them from the payload's StoreSaleView body. Accept sends an
 * "updatePendingTask" POST with approve set to true through FactoryMain. On success,
 * navigateOnSuccess marks the matching task completed in the host activity's cached set and posts
 * a RelaunchActionList event at PROFILE level. Reject opens RejectRemarkFragment with the same
 * task, and the host activity must be a MainControler because several methods cast to it.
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.adapter.RecyclerViewAdapter;
import com.zalmevex.promotersdk.app.commonutils.BusProvider;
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
import com.zalmevex.promotersdk.app.vo.AttendanceStatus;
import com.zalmevex.promotersdk.app.vo.ClientCommonVo;
import com.zalmevex.promotersdk.app.vo.DGStoreProfileApprovalVo;
import com.zalmevex.promotersdk.app.vo.PendingTaskVO;
import com.zalmevex.promotersdk.app.vo.StoreOperatorVo;
import com.zalmevex.promotersdk.app.vo.StoreProfileApprovalVO;
import com.zalmevex.promotersdk.app.vo.StoreSaleView;
import com.zalmevex.promotersdk.ottoevents.DetailViewAttendanceEvent;
import com.zalmevex.promotersdk.ottoevents.RelaunchActionList;
import com.zalmevex.promotersdk.v2.feature.mainControler.MainControler;
import com.android.volley.Request;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Screen for approving one pending store profile task; its view fields are public and filled once
 * in findViewsById.
 */
public class StoreProfileApprovalFragment extends BaseFragment {

	private static final String TAG = StoreProfileApprovalFragment.class
			.getSimpleName();

	public View rootView;

	/**
	 * Task under review, read from the arguments; its id goes into the accept request and selects
	 * the entry to mark completed after success.
	 */
	private PendingTaskVO entry;

	/**
	 * Approval payload whose body drives setData; when it is absent, the views keep whatever the
	 * layout defines.
	 */
	public DGStoreProfileApprovalVo dgStoreProfileApprovalVo;

	public TextView promoterNameText, storeNameText, nonWorkingText,
			lastModifiedText, storeAddressText, promoterTypeText;

	public TextView labelOneText, labelTwoText, labelThreeText, labelFourText,
			labelFiveText;

	public TextView valueOneText, valueTwoText, valueThreeText,
			valueFourText, valueFiveText;

	public RelativeLayout acceptLayout;

    public LinearLayout linearTwo,linearThree;

	/**
	 * User id taken from the host activity and sent with the accept request.
	 */
	public String userId;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Needed so onCreateOptionsMenu is called, which then clears the menu for this screen.
		setHasOptionsMenu(true);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		LogUtils.logD(TAG, "onCreateView");
		// Inflated without a parent, so the fragment manager attaches the returned view itself.
		return inflater.inflate(R.layout.promoter_fragment_store_profile_approval,
				null);

	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		LogUtils.logD(TAG, "onViewCreated");
		rootView = view;
		// Casting the host to MainControler fails with ClassCastException under any other
		// activity.
		userId = ((MainControler) getActivity()).getUserId_2();
		((MainControler) getActivity()).getRoleId();


		// Keys are "PendingTaskVO" and "dgStoreProfileApprovalVo"; a missing key or a failed cast
		// leaves the field null, because the exception is swallowed.
		Bundle bundle = getArguments();
		if (bundle != null) {
			try {
				entry = (PendingTaskVO) bundle.get("PendingTaskVO");
				dgStoreProfileApprovalVo = (DGStoreProfileApprovalVo) (bundle
						.get("dgStoreProfileApprovalVo"));
			} catch (Exception e) {
			}
		}
		// Must run before setData, which writes to the view fields assigned here.
		findViewsById();

		if(dgStoreProfileApprovalVo !=null){
			StoreSaleView storeSaleView = dgStoreProfileApprovalVo.getBody();
			if(storeSaleView !=null){
				setData(storeSaleView);
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

    /**
     * The bundle is expected to carry the two serializable entries read in onViewCreated.
     */
    public static StoreProfileApprovalFragment newInstance(Bundle bundle){
        StoreProfileApprovalFragment fragment = new StoreProfileApprovalFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

	/**
	 * Looks up every view, recolors the fixed tiles and wires the accept and reject buttons;
	 * rootView must already be set.
	 */
	private void findViewsById() {
		RelativeLayout reject = (RelativeLayout) rootView
				.findViewById(R.id.layout_reject);

		RelativeLayout salesLayout = (RelativeLayout) rootView
								.findViewById(R.id.salesLayout);

		// The background must be a GradientDrawable or this cast throws; setColor changes the fill
		// while keeping the shape from the layout.
		GradientDrawable bg = (GradientDrawable) salesLayout.getBackground();
		bg.setColor(getResources().getColor(R.color.promoter_gray_txt_color));

		RelativeLayout layout_one = (RelativeLayout) rootView
				.findViewById(R.id.layout_one);

		bg = (GradientDrawable) layout_one.getBackground();
		bg.setColor(getResources().getColor(R.color.promoter_dark_orange));

		RelativeLayout layout_two = (RelativeLayout) rootView
				.findViewById(R.id.layout_two);

		bg = (GradientDrawable) layout_two.getBackground();
		bg.setColor(getResources().getColor(R.color.promoter_light_orange));

		linearTwo  = (LinearLayout) rootView.findViewById(R.id.linear_two);

		linearThree  = (LinearLayout) rootView.findViewById(R.id.linear_three);

		promoterTypeText = (TextView) rootView.findViewById(R.id.tv_promoter_type);

		TextView operatorTypeText = (TextView) rootView.findViewById(R.id.txt_operator_type);

		storeNameText = (TextView) rootView.findViewById(R.id.tv_store_name);
		storeAddressText = (TextView) rootView.findViewById(R.id.tv_store_address);
		nonWorkingText = (TextView) rootView.findViewById(R.id.tv_non_working);
		lastModifiedText = (TextView) rootView.findViewById(R.id.tv_last_modified);
		promoterNameText = (TextView) rootView.findViewById(R.id.txt_promoter_name);

		labelOneText = (TextView) rootView.findViewById(R.id.tv_lable_one);
		labelTwoText = (TextView) rootView.findViewById(R.id.tv_lable_two);
		labelThreeText = (TextView) rootView.findViewById(R.id.tv_lable_three);
		labelFourText = (TextView) rootView.findViewById(R.id.tv_lable_four);
		labelFiveText = (TextView) rootView.findViewById(R.id.tv_lable_five);

		valueOneText = (TextView) rootView.findViewById(R.id.tv_value_one);
		valueTwoText = (TextView) rootView.findViewById(R.id.tv_value_two);
		valueThreeText = (TextView) rootView.findViewById(R.id.tv_value_three);
		valueFourText = (TextView) rootView.findViewById(R.id.tv_value_four);
		valueFiveText = (TextView) rootView.findViewById(R.id.tv_value_five);

		acceptLayout = (RelativeLayout) rootView
				.findViewById(R.id.layout_accept);

		// Reject only opens the remark dialog, passing the task under the same key used in the
		// arguments, so it can send the rejection itself.
		reject.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Bundle bundle = new Bundle();
				bundle.putSerializable("PendingTaskVO", entry);

				// show rejection alert pop up
				RejectRemarkFragment.newInstance(bundle).show(
						getActivity().getSupportFragmentManager(),
						"rejectFragment");

			}
		});

		acceptLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Accept always sends the fixed remark "comment" and approve set to true for the
				// current task id.
				StoreProfileApprovalVO req = new StoreProfileApprovalVO();
				req.setRemarks("comment");
				req.setApprove(true);
				req.setPendingTaskId(entry.getPendingTaskId());
				// Dots stay visible until one of the three callbacks below cancels them.
				showDotsProgress(getActivity());

				// Builds a JSON POST with the approval object as body, the stored verification
				// token, the user id, the "updatePendingTask" operation and the submit-success
				// request id.
				ClientCommonVo request = GatewayConstants
						.getRequest(PayloadType.BODY,
								Request.Method.POST,
								"application/json",
								req,
								PreferenceManager
										.getVerificationToken(getActivity()),
								userId, null,
								"updatePendingTask", RequestIds.ID_SUBMIT_SUCCESS);
				try {
					FactoryMain.getInstance().request(
							new OnResponse() {
								@Override
								public void onError(Object err) {
									cancelDotsProgress();
									// Only string errors reach the user; any other error type just
									// closes the progress dots.
									if(err instanceof String){
										CommonUtility.showErrorMessage( (String) err,getActivity());
									}

								}

								@Override
								public void onSuccess(Object result) {
									cancelDotsProgress();
									navigateOnSuccess();
								}

								@Override
								public void onTokenInvalid(boolean isMandatory,
														   String msg) {
									cancelDotsProgress();
									// An invalid token shows the session-expired dialog instead of
									// an error message.
									CustomAlertDialog.showTokenExp(
											getActivity(), "Oops", msg,
											1);
								}
							}, request);
				} catch (Exception e) {

				}
			}
		});

	}

    /**
     * Keeps only operators whose isNearby text equals "true", ignoring case, and turns each into a
     * note with the operator name and a fixed color. For example, flags "true", "false" and "TRUE"
     * give two notes, in input order.
     */
    private List<AttendanceStatus.AttendanceNote> getOperator(List<StoreOperatorVo> attendanceNotes){
        List<AttendanceStatus.AttendanceNote> list = new ArrayList<>();

        for (StoreOperatorVo vo: attendanceNotes) {
            if(vo.getIsNearby().equalsIgnoreCase("true")){
                AttendanceStatus.AttendanceNote note = new AttendanceStatus.AttendanceNote();
                note.setNoteMessage(vo.getOperatorName());
                note.setColorCode("#FF0000");
                list.add(note);
            }
        }

        return list;
    }
	/**
	 * Records the approval in the activity's cached task list and asks subscribers to reload the
	 * profile action list.
	 */
	private void navigateOnSuccess() {

		ArrayList<PendingTaskVO> notifyList = new ArrayList<PendingTaskVO>();
		HashSet<PendingTaskVO> list = ((MainControler) getActivity())
				.getmProfileListUptoLastSync();

		if (list != null && list.size() > 0) {
			for (PendingTaskVO entry : list) {
				// Matches the cached entry by pending task id and flags it completed, so the
				// refreshed list shows it as done.
				if (entry.getPendingTaskId() == this.entry.getPendingTaskId()) {
					entry.setIsCompleted(true);
					list.add(entry);
				}
			}
		}
		// Copies the set into a list because the activity setter takes a list; the order follows
		// HashSet iteration, so it is not specified.
		for (PendingTaskVO entry : list) {
			notifyList.add(entry);
		}
		((MainControler) getActivity())
				.setmProfileListUptoLastSync(notifyList);


		// The shared level is set before posting, so handlers that read CommonUtility.LEVEL see
		// PROFILE.
		CommonUtility.ActionLevel level = CommonUtility.ActionLevel.PROFILE;
		CommonUtility.LEVEL = level;

		// Posting this event on the Otto bus is what triggers the reload on the subscriber side.
		RelaunchActionList response = new RelaunchActionList(level);
		BusProvider.getInstance().post(response);
	}

	/**
	 * Otto handler for an attendance detail result: a null response shows an alert with the
	 * event's error text, and anything else follows the same success path as accept.
	 */
	@Subscribe
	public void detailViewAttendanceResponse(DetailViewAttendanceEvent event) {
		try {
			cancelDotsProgress();
			if (event.getResponse() == null) {
				CommonUtility.createAlert(getActivity(),
						getString(R.string.promoter_error), event.getError(), false,
						" ");
			} else {
				navigateOnSuccess();

			}
		} catch (Exception e) {
		}
	}

	/**
	 * Shows an error snackbar only when there is no connection and does nothing when online.
	 */
	public void checkInternetConnectivity() {
		if (!ConnectionManager.getSingletonInstance().isConnectingToInternet(
				getActivity())) {
			LogUtils.logD(TAG, "checkInternetConnectivity  ::  No internet");
			CommonUtility.showStoreSnackBar(getView(),
					getString(R.string.promoter_no_internet),
					"error", " ", getActivity());
		}

	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

		// Clears every item already in the menu, so this screen shows none of the host's menu
		// entries.
		menu.clear();

		super.onCreateOptionsMenu(menu, inflater);
	}

	/**
	 * Fills the header texts and sale tiles from the payload; the user type decides between five
	 * tiles and two.
	 */
	private void setData(StoreSaleView storeSaleView){

		List<StoreOperatorVo> operatorVoList = storeSaleView.getNearbyOperatorVOList();
		// Nearby operator notes are built only when the list passes CommonUtility.isValidList.
		if(CommonUtility.isValidList(operatorVoList)){
			List<AttendanceStatus.AttendanceNote> attendanceNotes = getOperator(operatorVoList);
			setNotes(attendanceNotes);
		}

		// Empty or null fields fall back to "No Promoter", "NA" or an empty type label, so no text
		// view keeps stale layout text.
		if(TextUtils.isEmpty(storeSaleView.getPromoterName())){
			promoterNameText.setText("No Promoter");
		}else {
			promoterNameText.setText(storeSaleView.getPromoterName());
		}

		if(TextUtils.isEmpty(storeSaleView.getLocationName())){
			storeNameText.setText("NA");
		}else {
			storeNameText.setText(storeSaleView.getLocationName());
		}

		if(TextUtils.isEmpty(storeSaleView.getNonWorkingDayOfStore())){
			nonWorkingText.setText("NA");
		}else {
			nonWorkingText.setText(storeSaleView.getNonWorkingDayOfStore());
		}

		if(TextUtils.isEmpty(storeSaleView.getLastUpdatedDate())){
			lastModifiedText.setText("NA");
		}else {
			lastModifiedText.setText(storeSaleView.getLastUpdatedDate());
		}

		if(TextUtils.isEmpty(storeSaleView.getLocationAddress())){
			storeAddressText.setText("NA");
		}else {
			storeAddressText.setText(storeSaleView.getLocationAddress());
		}

		if(TextUtils.isEmpty(storeSaleView.getUserType())){
			promoterTypeText.setText("");
		}else {
			promoterTypeText.setText(storeSaleView.getUserType());
		}
		
		// A "DG" user type, compared ignoring case, shows all five tiles: handset, smart phone and
		// 4G handset sales plus the two competition figures. An empty value shows "0", so an empty
		// smart phone figure reads "Smart Phone Sale" with "0".
		if("DG".equalsIgnoreCase(storeSaleView.getUserType())){

			linearTwo.setVisibility(View.VISIBLE);
			linearThree.setVisibility(View.VISIBLE);

			if(TextUtils.isEmpty(storeSaleView.getHandsetSales())){
				labelOneText.setText("Total Handset Sale");
				valueOneText.setText("0");
			}else {
				labelOneText.setText("Total Handset Sale");
				valueOneText.setText(storeSaleView.getHandsetSales());
			}

			if(TextUtils.isEmpty(storeSaleView.getSmartPhoneSales())){
				valueTwoText.setText("0");
				labelTwoText.setText("Smart Phone Sale");
			}else {
				labelTwoText.setText("Smart Phone Sale");
				valueTwoText.setText(storeSaleView.getSmartPhoneSales());
			}

			if(TextUtils.isEmpty(storeSaleView.getHandset4GSales())){
				valueThreeText.setText("0");
				labelThreeText.setText("4G Handset Sale");
			}else {
				labelThreeText.setText("4G Handset Sale");
				valueThreeText.setText(storeSaleView.getHandset4GSales());
			}

			if(TextUtils.isEmpty(storeSaleView.getJioGross())){
				valueFourText.setText("0");
				labelFourText.setText("Competition Gross");
			}else {
				labelFourText.setText("Competition Gross");
				valueFourText.setText(storeSaleView.getJioGross());
			}

			if(TextUtils.isEmpty(storeSaleView.getJioTertiary())){
				valueFiveText.setText("0");
				labelFiveText.setText("Competition Tertiary");
			}else {
				labelFiveText.setText("Competition Tertiary");
				valueFiveText.setText(storeSaleView.getJioTertiary());
			}

			// Tiles three to five are recolored only in this branch; the first two got their
			// colors in findViewsById.
			GradientDrawable bg;
			RelativeLayout layout_three = (RelativeLayout) rootView
					.findViewById(R.id.layout_three);

			bg = (GradientDrawable) layout_three.getBackground();
			bg.setColor(getResources().getColor(R.color.promoter_yellow));

			RelativeLayout layout_four = (RelativeLayout) rootView
					.findViewById(R.id.layout_four);

			bg = (GradientDrawable) layout_four.getBackground();
			bg.setColor(getResources().getColor(R.color.promoter_parrot));

			RelativeLayout layout_five = (RelativeLayout) rootView
					.findViewById(R.id.layout_five);

			bg = (GradientDrawable) layout_five.getBackground();
			bg.setColor(getResources().getColor(R.color.promoter_sea_blue));
		}else {
			// Any other user type hides the extra rows and moves the two competition figures into
			// tiles one and two.
			linearTwo.setVisibility(View.GONE);
			linearThree.setVisibility(View.GONE);

			if(TextUtils.isEmpty(storeSaleView.getJioGross())){
				valueOneText.setText("0");
				labelOneText.setText("Competition Gross");
			}else {
				labelOneText.setText("Competition Gross");
				valueOneText.setText(storeSaleView.getJioGross());
			}

			if(TextUtils.isEmpty(storeSaleView.getJioTertiary())){
				valueTwoText.setText("0");
				labelTwoText.setText("Competition Tertiary");
			}else {
				labelTwoText.setText("Competition Tertiary");
				valueTwoText.setText(storeSaleView.getJioTertiary());
			}
		}
	}

	/**
	 * Shows the notes in a two-column grid; with an empty or invalid list the RecyclerView keeps
	 * its layout visibility and gets no adapter.
	 */
	private void setNotes(List<AttendanceStatus.AttendanceNote> attendanceNotes) {
		if (CommonUtility.isValidList(attendanceNotes)) {
			RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.mRecyclerview);
			recyclerView.setVisibility(View.VISIBLE);
			recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));

			RecyclerViewAdapter mAdapter = new RecyclerViewAdapter(attendanceNotes, RecyclerViewAdapter.ATTENDANCE_NOTES, getActivity());
			recyclerView.setAdapter(mAdapter);
		}
	}

	/**
	 * Left empty, so this screen ignores permission results.
	 */
	@Override
	public void onPermissionsGranted(int permissionCode) {

	}

	/**
	 * Left empty and final, so responses routed through this callback are ignored here and
	 * subclasses cannot change that.
	 */
	@Override
	public final <T> void onResponse(T response, int requestCode) {

	}

}
