/*
 * Shows a promoter's sales history and lets them drill into it. Dropdown options are fetched first
 * and fill a duration spinner and a multi-select acquisition spinner. The show button then posts
 * the chosen filters and binds the returned day groups into an expandable list. Tapping a number
 * in a group requests its details, and tapping the "View More" child requests the full list for
 * that date; both results go to the hosting MainControler. Fields carry state between steps:
 * durationID follows the spinner, and a successful log response snapshots the filters that later
 * child taps reuse.
 */
package com.zalmevex.promotersdk.app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.adapter.ExpandableHistoryLogAdapter;
import com.zalmevex.promotersdk.app.commonutils.BusProvider;
import com.zalmevex.promotersdk.app.commonutils.CommonUtility;
import com.zalmevex.promotersdk.app.commonutils.CustomAlertDialog;
import com.zalmevex.promotersdk.app.commonutils.LogUtils;
import com.zalmevex.promotersdk.app.commonutils.PreferenceManager;
import com.zalmevex.promotersdk.app.network.factory.FactoryMain;
import com.zalmevex.promotersdk.app.network.factory.OnResponse;
import com.zalmevex.promotersdk.app.network.factory.PayloadType;
import com.zalmevex.promotersdk.app.otp.GatewayConstants;
import com.zalmevex.promotersdk.app.vo.AcquisitionTypeDetailVO;
import com.zalmevex.promotersdk.app.vo.ClientCommonVo;
import com.zalmevex.promotersdk.app.vo.DurationDetailsVO;
import com.zalmevex.promotersdk.app.vo.HistoryLogRequest;
import com.zalmevex.promotersdk.app.vo.HistoryLogVO;
import com.zalmevex.promotersdk.app.vo.LoginVO;
import com.zalmevex.promotersdk.app.vo.OttoEvent;
import com.zalmevex.promotersdk.app.vo.SaleHistoryDetailsVO;
import com.zalmevex.promotersdk.app.vo.SalesHistoryDetailsRequest;
import com.zalmevex.promotersdk.app.vo.SalesHistoryResponseVO;
import com.zalmevex.promotersdk.customviews.AnimatedExpandableListView;
import com.zalmevex.promotersdk.customviews.MultiSelectionSpinner;
import com.zalmevex.promotersdk.v2.feature.mainControler.MainControler;
import com.android.volley.Request;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class HistoryFragment extends BaseFragment {

    private static final String TAG = HistoryFragment.class.getSimpleName();
    /**
     * Marker child appended by configureData. The child click listener compares each tapped entry
     * against it, ignoring case, to choose between the date-view request and the details request.
     */
    private static final String VIEW_MORE = "View More";
    /**
     * Static, so it is shared by every instance. newInstance and onCreate both fill it from the
     * "bundle_login_vo" argument, and each request reads the user id through getUserDetail().
     */
    public static LoginVO.LoginBody mLoginVo;
    public MultiSelectionSpinner acquisitionSpinner;
    public SalesHistoryDropDownVO dropDownData;
    public ArrayList<AcquisitionTypeDetailVO> acquisitionTypes;
    public ExpandableHistoryLogAdapter historyAdapter;
    /**
     * Rebuilt on every log request from the selected acquisition names, and also handed to the
     * activity.
     */
    public ArrayList<Integer> acqIdList;
    public AnimatedExpandableListView expandableListView;
    public Spinner durationSpinner;
    /**
     * mAcquisitionType, mDuration and macqusitionID are set only after a non-empty log response.
     * They describe the list on screen, not the current spinner state.
     */
    private String mAcquisitionType;
    /**
     * Date of the group whose child was last tapped, sent with the details and date-view requests.
     */
    private String mDate;
    private String mDuration;
    /**
     * Groups already trimmed by configureData; the adapter and the child listener both index into
     * it by group position.
     */
    private ArrayList<HistoryLogVO> mData;
    /**
     * Tracks the duration spinner live. It keeps the int default 0 until the spinner reports a
     * selection while dropdownData is loaded.
     */
    private int durationID;
    /**
     * Copy of durationID taken when a log response is bound, so "View More" keeps the filter of
     * the displayed list even if the spinner has changed since.
     */
    private int mDurationId;
    private ArrayList<Integer> macqusitionID;

    /**
     * Cuts each group's msisdn list, as returned by getMsisdnData, down to its first two entries
     * plus VIEW_MORE; lists of two or fewer entries are left as they are. Example: [a, b, c, d]
     * becomes [a, b, View More]. The returned list holds the same group objects in the same order.
     */
    private ArrayList<HistoryLogVO> configureData(ArrayList<HistoryLogVO> data) {
        ArrayList<HistoryLogVO> result = new ArrayList<>();
        for (HistoryLogVO vo : data) {
            List<String> msisdnList = vo.getMsisdnData();
            if (msisdnList.size() > 2) {
                for (int i = 0; i < msisdnList.size(); i++) {
                    // Removing at i shifts the later entries down, so i is stepped back to check
                    // the new occupant. For [a, b, c, d]: c goes at i=2, then d lands at index 2
                    // and goes too.
                    if (i > 1) {
                        msisdnList.remove(i);
                        i--;
                    }
                }
                msisdnList.add(VIEW_MORE);
            }
            result.add(vo);
        }
        return result;
    }

    /**
     * Builds a fresh adapter over mData on each call; it runs after every non-empty log response
     * and shows the list again after the show button hid it.
     */
    private void findAndBindViews() {
        historyAdapter = new ExpandableHistoryLogAdapter(getContext());
        historyAdapter.setData(mData);
        expandableListView.setVisibility(View.VISIBLE);
        expandableListView.setAdapter(historyAdapter);
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning false leaves the list's own expand and collapse handling in place.
                return false;
            }
        });



        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v,
                                        int groupPosition, int childPosition, long id) {
                // Kept in a field because the details and date-view requests, and the screens they
                // open, all need the group's date.
                mDate = mData.get(groupPosition).getAcqDate();

                if (mData.get(groupPosition).getMsisdnData().get(childPosition).equalsIgnoreCase(VIEW_MORE)) {
                    try {
                    // Network requests only start when the activity's GPS check passes. Any
                    // exception from the cast or the request is caught, so the tap then does
                    // nothing.
                    if(((MainControler) getActivity()).gpsEnablingCheck()){
                        requestMoreHistoryLogData(mDate);
                    }
                    }catch (Exception e){}
                } else {
                    SalesHistoryDetailsRequest detailsRequest = new SalesHistoryDetailsRequest();
                    // The tapped child text is used directly as the msisdn; only non-marker
                    // children reach this branch.
                    detailsRequest.setMsisdn(mData.get(groupPosition).getMsisdnData().get(childPosition));
                    detailsRequest.setUserId(mLoginVo.getUserDetail().getUserID());
                    detailsRequest.setAcqDate(mDate);
                    try {
                        if(((MainControler) getActivity()).gpsEnablingCheck()){
                        requestHistoryDetailsData(detailsRequest);
                        }
                    }catch (Exception e){}
                }
                return false;
            }

        });

        expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            // -1 means no group has been expanded yet. Expanding group 3 while group 0 is open
            // collapses 0 and records 3, so at most one group stays open.
            private int lastExpandedGroup = -1;
            @Override
            public void onGroupExpand(int groupPosition) {
                if (lastExpandedGroup != -1 && groupPosition != lastExpandedGroup) {
                    expandableListView.collapseGroup(lastExpandedGroup);
                }
                lastExpandedGroup = groupPosition;
            }
        });

    }

    /**
     * Stores the login body in the static field before the fragment exists, and attaches the same
     * bundle as arguments so onCreate can read it again.
     */
    public static HistoryFragment newInstance(Bundle b) {
        LogUtils.logD(TAG, "PerformanceFragment");
        mLoginVo = (LoginVO.LoginBody) b.getSerializable("bundle_login_vo");
        HistoryFragment histroyFragment = new HistoryFragment();
        histroyFragment.setArguments(b);
        return histroyFragment;
    }

    private void requestDropDownData() {
        CommonUtility.hideKeyboard(getActivity());
        showDotsProgress(getActivity());

        // GET "salesHistory/dropdown" with no body, using the stored verification token and user
        // id; the response is parsed into SalesHistoryDropDownVO.
        ClientCommonVo request = GatewayConstants.getRequest(PayloadType.BODY, Request.Method.GET, "application/json", null
                , PreferenceManager.getVerificationToken(getActivity()), mLoginVo.getUserDetail().getUserID(), SalesHistoryDropDownVO.class,
                "salesHistory/dropdown", 0);
        try {
            FactoryMain.getInstance().request(new OnResponse() {

                @Override
                public void onSuccess(Object object) {
                    cancelDotsProgress();
                    dropDownData = (SalesHistoryDropDownVO) object;
                    if (dropDownData != null) {
                        // The spinner rows follow the order of getDuration(), which lets
                        // onItemSelected map a spinner position straight back to a duration id.
                        ArrayAdapter adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, dropDownData.getDuration());
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        durationSpinner.setAdapter(adapter);

                        acquisitionTypes = dropDownData.getAcquisitionType();
                        // Only the names go to the multi-select spinner. requestHistoryLogData
                        // later matches the selected names against acquisitionTypes to recover
                        // their ids.
                        String[] acqTypes = new String[acquisitionTypes.size()];
                        for (int i = 0; i < acquisitionTypes.size(); i++) {
                            acqTypes[i] = acquisitionTypes.get(i).getAcquisitionType();
                        }
                        acquisitionSpinner.setItems(acqTypes);
                        // Preselects the first acquisition type so a press of the show button has
                        // at least one name to send.
                        acquisitionSpinner.setSelection(0);
                    }
                }

                @Override
                public void onError(Object object) {
                    cancelDotsProgress();
                    // Only String errors are shown; other error objects just end the progress
                    // indicator.
                    if (object instanceof String) {
                        CommonUtility.showErrorMessage((String) object, getActivity());
                    }
                }

                @Override
                public void onTokenInvalid(boolean isHardBounce, String errorMessage) {
                    cancelDotsProgress();
                    // An invalid token always ends in the token-expiry dialog, whether or not the
                    // bounce is hard.
                    CustomAlertDialog.showTokenExp(getActivity(), "Oops", errorMessage, 1);
                }

            }, request);
        }catch (Exception e){}
    }

    /**
     * POST "salesHistoryDetailedView" with the msisdn, user id and date. A non-null result is
     * passed to the activity along with the date and the snapshotted filter labels.
     */
    private void requestHistoryDetailsData(SalesHistoryDetailsRequest request) {
        CommonUtility.hideKeyboard(getActivity());
        showDotsProgress(getActivity());

        ClientCommonVo request1 = GatewayConstants.getRequest(PayloadType.BODY, Request.Method.POST, "application/json", request,
                PreferenceManager.getVerificationToken(getActivity()), mLoginVo.getUserDetail().getUserID(), SaleHistoryDetailsVO.class, "salesHistoryDetailedView", 0);
        try {
            FactoryMain.getInstance().request(new OnResponse() {

                @Override
                public void onSuccess(Object object) {
                    cancelDotsProgress();
                    SaleHistoryDetailsVO detailedViewVo = (SaleHistoryDetailsVO) object;
                    if (detailedViewVo != null) {
                        ((MainControler) getActivity()).addHistoryDetailFragment(detailedViewVo,mDate,mAcquisitionType,mDuration);
                    }
                }

                @Override
                public void onError(Object object) {
                    cancelDotsProgress();
                    if (object instanceof String) {
                        CommonUtility.showErrorMessage((String) object, getActivity());
                    }
                }

                @Override
                public void onTokenInvalid(boolean isHardBounce, String errorMessage) {
                    cancelDotsProgress();
                    CustomAlertDialog.showTokenExp(getActivity(), "Oops", errorMessage, 1);
                }

            }, request1);
        }catch (Exception e){}
    }

    private void requestHistoryLogData() {

        acqIdList = new ArrayList<>();

        String selectedNames = acquisitionSpinner.getSelectedItemsAsString();
        // The spinner returns the names joined by commas, so each piece is trimmed before
        // matching. Example: "A, B" splits into "A" and " B", and " B" still matches type "B".
        String[] array = selectedNames.split(",");

        for (int i = 0; i < array.length; i++) {
            String tempName = array[i];
            // One name can yield several ids: if A maps to [3, 4] and B to [7], the request
            // carries [3, 4, 7]. Names with no match, or with null or empty id lists, add nothing.
            for (int j = 0; j < acquisitionTypes.size(); j++) {
                if (tempName.trim().equalsIgnoreCase(acquisitionTypes.get(j).getAcquisitionType())) {
                    ArrayList<Integer> actualAcqIds = acquisitionTypes.get(j).getActualAcqIds();
                    if (actualAcqIds != null && actualAcqIds.size() > 0) {
                        for (Integer id : actualAcqIds) {
                            acqIdList.add(id);
                        }
                    }
                }
            }
        }

        ((MainControler) getActivity()).setAcqIdList(acqIdList);

        HistoryLogRequest request = new HistoryLogRequest();
        request.setUserId(mLoginVo.getUserDetail().getUserID());
        request.setAcquisitionTypeId(acqIdList);
        // Sent as text. This is the live spinner value, unlike requestMoreHistoryLogData, which
        // sends the snapshot.
        request.setDurationId(Integer.toString(durationID));
        // Always the first page.
        request.setPageNumber(1);
        request.setUserIdentifier(mLoginVo.getUserDetail().getUserID());
        CommonUtility.hideKeyboard(getActivity());
        showDotsProgress(getActivity());

        ClientCommonVo request1 = GatewayConstants.getRequest(PayloadType.BODY, Request.Method.POST, "application/json", request,
                PreferenceManager.getVerificationToken(getActivity()), mLoginVo.getUserDetail().getUserID(), SalesHistoryResponseVO.class, "salesHistory", 0);
        try {
            FactoryMain.getInstance().request(new OnResponse() {

                @Override
                public void onSuccess(Object object) {
                    cancelDotsProgress();
                    SalesHistoryResponseVO logVo = (SalesHistoryResponseVO) object;
                    ArrayList<HistoryLogVO> historyLogVOArrayList = logVo.getResponseList();
                    // A null or empty list leaves mData and the snapshots unchanged. The list
                    // stays hidden because the show button set it to GONE.
                    if (historyLogVOArrayList != null && historyLogVOArrayList.size() > 0) {
                        mData = historyLogVOArrayList;
                        mData = configureData(historyLogVOArrayList);
                        // These snapshots are only taken once results exist, so later taps on the
                        // list use the filters that produced it.
                        mDuration = durationSpinner.getSelectedItem().toString();
                        mDurationId = durationID;
                        mAcquisitionType = acquisitionSpinner.getSelectedItemsAsString();
                        macqusitionID = acqIdList;
                        findAndBindViews();
                    }
                }

                @Override
                public void onError(Object object) {
                    cancelDotsProgress();
                    if (object instanceof String) {
                        CommonUtility.showErrorMessage((String) object, getActivity());
                    }
                }

                @Override
                public void onTokenInvalid(boolean isHardBounce, String errorMessage) {
                    cancelDotsProgress();
                    CustomAlertDialog.showTokenExp(getActivity(), "Oops", errorMessage, 1);
                }
            }, request1);
        }catch (Exception e){}
    }

    /**
     * POST "salesHistoryDateView" for one date, built from the snapshotted ids and duration rather
     * than the current spinners. An empty result shows a toast and a null list shows nothing.
     */
    private void requestMoreHistoryLogData(String date) {

        HistoryLogRequest request = new HistoryLogRequest();
        request.setUserId(mLoginVo.getUserDetail().getUserID());
        request.setAcquisitionTypeId(macqusitionID);
        request.setDurationId(Integer.toString(mDurationId));
        request.setPageNumber(1);
        request.setAcqDate(date);
        request.setUserIdentifier(mLoginVo.getUserDetail().getUserID());
        CommonUtility.hideKeyboard(getActivity());
        showDotsProgress(getActivity());

        ClientCommonVo request1 = GatewayConstants.getRequest(PayloadType.BODY, Request.Method.POST, "application/json", request,
                PreferenceManager.getVerificationToken(getActivity()), mLoginVo.getUserDetail().getUserID(),
                SalesHistoryResponseVO.class, "salesHistoryDateView", 0);
        try {
            FactoryMain.getInstance().request(new OnResponse() {


                @Override
                public void onSuccess(Object object) {
                    cancelDotsProgress();
                    SalesHistoryResponseVO logVo = (SalesHistoryResponseVO) object;
                    ArrayList<HistoryLogVO> callLogVOS = logVo.getResponseList();
                    if (callLogVOS != null) {
                        if (callLogVOS.size() > 0) {
                            try {
                                ((MainControler) getActivity()).addViewMoreHistoryFragment(callLogVOS,mDuration,mAcquisitionType,mDurationId,macqusitionID,mDate);
                            } catch (Exception e) {
                            }
                        } else {
                            Toast.makeText(getActivity(), "No more logs found", Toast.LENGTH_LONG).show();
                        }
                    }
                }

                @Override
                public void onError(Object object) {
                    cancelDotsProgress();
                    if (object instanceof String) {
                        CommonUtility.showErrorMessage((String) object, getActivity());
                    }
                }

                @Override
                public void onTokenInvalid(boolean isHardBounce, String errorMessage) {
                    cancelDotsProgress();
                    CustomAlertDialog.showTokenExp(getActivity(), "Oops", errorMessage, 1);
                }
            }, request1);
        }catch (Exception e){}
    }

    /**
     * Results on this screen arrive through the OnResponse callbacks passed to FactoryMain, so
     * this hook is left empty.
     */
    @Override
    public final <T> void onResponse(T responseObject, int operationId) {

    }

    @Override
    public final void onErrorResponse(String errorMessage, String responseCode) {
        super.onErrorResponse(errorMessage, responseCode);
    }

    @Override
    public void onPermissionsGranted(int requestCode) {
    }

    /**
     * This method is called when activity is created and onCreate method of fragment is called
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read again from the arguments, because the static field may have been replaced by
        // another instance since newInstance ran.
        mLoginVo = (LoginVO.LoginBody) getArguments().getSerializable("bundle_login_vo");
        if (mLoginVo != null && mLoginVo.getUserDetail() != null && mLoginVo.getUserDetail().getRole() != null) {
            // The options menu is enabled only when the role string equals "8", ignoring case. Any
            // other role, or a missing user detail, gets no menu.
            if (mLoginVo.getUserDetail().getRole().equalsIgnoreCase("8")) {
                setHasOptionsMenu(true);
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.promoter_menu_home, menu);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    /**
     * This method is called when activity is created and onCreate method of fragment is called
     */

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.promoter_fragment_history, null);
        // The bus registration made here is paired with the unregister in onDestroyView.
        BusProvider.getInstance().register(this);
        return root;
    }

    /**
     * This method is called when activity is created and onCreate method of fragment is called and
     * onCreateView is completed,we can do the data binding after the views are initialized
     */

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        durationSpinner = (Spinner) view.findViewById(R.id.spinner);
        durationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {

                // The spinner can report a selection before the dropdown arrives; the guard skips
                // those calls and leaves durationID unchanged.
                if(dropDownData!=null) {
                    int duration = dropDownData.getDuration().get(position).getId();
                    durationID = duration;
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        acquisitionSpinner = (MultiSelectionSpinner) view.findViewById(R.id.spinner_acquisition);

        Button requestBtn = (Button) view.findViewById(R.id.btn_show);
        requestBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Hidden before each attempt; only findAndBindViews makes the list visible
                    // again.
                    expandableListView.setVisibility(View.GONE);
                    if(((MainControler) getActivity()).gpsEnablingCheck()){
                        // A null acquisitionTypes means the dropdown never loaded, so the press
                        // retries it instead of sending a log request without ids.
                        if (acquisitionTypes == null) {
                            requestDropDownData();
                        } else {
                            requestHistoryLogData();
                        }
                    }
                }catch (Exception e){}
            }
        });

        // Assigned before any click or response can use it, since the listeners above only run
        // later.
        expandableListView = (AnimatedExpandableListView) view.findViewById(R.id.lvExp);

        try {
            // Dropdown data loads at view creation when the GPS check passes, or later from the
            // show button while it is still missing; without it the duration spinner has no items
            // and acquisitionTypes stays null.
            if(((MainControler) getActivity()).gpsEnablingCheck()){
            requestDropDownData();}
        } catch (Exception e) {
        }
    }


    @Subscribe
    public void ottoEvent(OttoEvent event) {
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            BusProvider.getInstance().unregister(this);
            // Dismisses any progress indicator still showing once the view is gone, alongside the
            // bus unregistration.
            cancelDotsProgress();
        } catch (Exception e) {
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.home) {
            ((MainControler) getActivity()).navigateParentFragment(0, " Customer Engagement");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
