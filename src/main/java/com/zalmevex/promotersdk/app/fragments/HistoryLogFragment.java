/*
 * Shows a promoter's sales history as an expandable list grouped by acquisition date. Each group
 * lists at most two MSISDNs followed by a "View More" row. A child click sends one of two requests
 * through ApiRequestHelper: a detail request for a real MSISDN, or a date-view request for the
 * "View More" row. The fragment is registered on the Otto bus while its view exists and forwards
 * matching events to the base class. onResponse asks the MainControler activity to add either a
 * detail screen or another history screen. mDate carries the clicked group's date from the click
 * to that response.
 */
package com.zalmevex.promotersdk.app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.zalmevex.promotersdk.app.ApiRequestHelper;
import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.adapter.ExpandableHistoryLogAdapter;
import com.zalmevex.promotersdk.app.commonutils.BusProvider;
import com.zalmevex.promotersdk.app.commonutils.CommonUtility;
import com.zalmevex.promotersdk.app.commonutils.LogUtils;
import com.zalmevex.promotersdk.app.commonutils.ThreadUtils;
import com.zalmevex.promotersdk.app.network.ServerUtils;
import com.zalmevex.promotersdk.app.task.StringVollyRequest;
import com.zalmevex.promotersdk.app.vo.HistoryLogRequest;
import com.zalmevex.promotersdk.app.vo.HistoryLogVO;
import com.zalmevex.promotersdk.app.vo.LoginVO;
import com.zalmevex.promotersdk.app.vo.OttoEvent;
import com.zalmevex.promotersdk.app.vo.SaleHistoryDetailsVO;
import com.zalmevex.promotersdk.app.vo.SalesHistoryDetailsRequest;
import com.zalmevex.promotersdk.app.vo.SalesHistoryResponseVO;
import com.zalmevex.promotersdk.customviews.AnimatedExpandableListView;
import com.zalmevex.promotersdk.v2.feature.mainControler.MainControler;
import com.google.gson.Gson;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class HistoryLogFragment extends BaseFragment {

    private static final String TAG = "HistoryLogFragment";

    /**
     * Marker row text: configureData appends it, and the child click handler compares against it
     * case-insensitively to tell it apart from an MSISDN.
     */
    private static final String VIEW_MORE = "View More";

    public static final String LIST_HISTORY_LOG_DATA = "histor_log";

    public static final String ACQUISITION_TYPE = "acq_type";

    public static final String ACQUISITION_IDS = "acq_ids";

    public static final String DURATION = "duration";

    public static final String DURATION_ID = "duration_id";

    public TextView acquisitionTypesView, durationView;

    /**
     * Static, so it is shared by every instance. Both newInstance and onCreate set it from the
     * bundle's "bundle_login_vo" entry, and both request paths read the user id from it.
     */
    public static LoginVO mLoginVo = null;

    public AnimatedExpandableListView expandableListView;

    public ExpandableHistoryLogAdapter expandableAdapter;

    private String mDuration, mAcquisitionType, mDate;

    /**
     * mDurationId and macqusitionID are not displayed. They are sent back in the date-view request
     * and forwarded to the next history screen.
     */
    private int mDurationId;

    private ArrayList<HistoryLogVO> mData;

    private ArrayList<Integer> macqusitionID;


    /**
     * Besides attaching the bundle, stores the login object in the static field right away.
     */
    public static HistoryLogFragment newInstance(Bundle bundle) {
        LogUtils.logD(TAG, "HistoryLogFragment");
        mLoginVo = (LoginVO) bundle.getSerializable("bundle_login_vo");
        HistoryLogFragment fragment = new HistoryLogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        mLoginVo = (LoginVO) bundle.getSerializable("bundle_login_vo");
        // The list must be non-null, since configureData iterates it directly.
        mData = bundle.getParcelableArrayList(LIST_HISTORY_LOG_DATA);
        mData = configureData(mData);
        mDuration = bundle.getString(DURATION);
        mDurationId = bundle.getInt(DURATION_ID);
        mAcquisitionType = bundle.getString(ACQUISITION_TYPE);
        macqusitionID = bundle.getIntegerArrayList(ACQUISITION_IDS);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.promoter_fragment_history_log, null);
        // Registering here and unregistering in onDestroyView limits event delivery to the time
        // the view exists.
        BusProvider.getInstance().register(this);
        return view;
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
            cancelDotsProgress();
        } catch (Exception ex) {
        }
    }

    @Override
    public final void onErrorResponse(String errorcode, String responsemessage) {
        super.onErrorResponse(errorcode, responsemessage);
    }

    public void onItemsSelected(boolean[] selectedItemIds) {
    }

    @Override
    public void onPermissionsGranted(int requestcode) {

    }

    /**
     * Trims each entry's MSISDN list in place and, whenever the list had more than one item,
     * appends VIEW_MORE. Lists of zero or one item are left unchanged. The same entry objects go
     * into a new list in their original order.
     */
    private ArrayList<HistoryLogVO> configureData(ArrayList<HistoryLogVO> data) {
        ArrayList<HistoryLogVO> newlist = new ArrayList<HistoryLogVO>();
        for (HistoryLogVO historyLogVO : data) {
            List<String> msisdnlist = historyLogVO.getMsisdnData();
            if (msisdnlist.size() > 1) {
                for (int i = 0; i < msisdnlist.size(); i++) {
                    // i > 1 keeps indexes 0 and 1, and decrementing after a removal re-checks the
                    // same index, which now holds the next item. For a..e, c then d then e are
                    // removed at index 2, giving [a, b, View More]. A list of exactly two also
                    // becomes [a, b, View More].
                    if (i > 1) {
                        msisdnlist.remove(i--);
                    }
                }
                msisdnlist.add(VIEW_MORE);
            }
            newlist.add(historyLogVO);
        }
        return newlist;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // To stop clicks below this view
            }
        });

        acquisitionTypesView = (TextView) view.findViewById(R.id.tv_acquisition_types);
        durationView = (TextView) view.findViewById(R.id.tv_duration);
        acquisitionTypesView.setText(mAcquisitionType);
        durationView.setText(mDuration);

        expandableListView = (AnimatedExpandableListView) view.findViewById(R.id.lvExp);
        // The adapter gets the trimmed list, so the group and child positions reported by the
        // click listener index mData directly.
        expandableAdapter = new ExpandableHistoryLogAdapter(getContext());
        expandableAdapter.setData(mData);
        expandableListView.setAdapter(expandableAdapter);

        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View view, int groupPosition, long id) {
                // Returning false keeps the default expand and collapse behaviour.
                return false;
            }
        });
        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition,
                                        long id) {

                // Stored before either request because onResponse later passes the date on to the
                // next screen.
                mDate = mData.get(groupPosition).getAcqDate();
                // A row matching VIEW_MORE fetches more entries for this date. Any other row is
                // taken as an MSISDN and opens its details.
                if (mData.get(groupPosition).getMsisdnData().get(childPosition).equalsIgnoreCase(VIEW_MORE)) {
                    try {
                        requestHistoryLogData(mDate);
                    } catch (Exception ex) {
                        LogUtils.logD(TAG, "View more request failed: " + ex);
                        Toast.makeText(getActivity(), "Unable to load more logs", Toast.LENGTH_LONG).show();
                    }
                } else {
                    SalesHistoryDetailsRequest request = new SalesHistoryDetailsRequest();
                    request.setMsisdn(mData.get(groupPosition).getMsisdnData().get(childPosition));
                    // The user id comes from the static login object, so that object must have
                    // been set from the arguments.
                    request.setUserId(mLoginVo.getBody().getUserDetail().getUserID());
                    request.setAcqDate(mDate);


                    try {
                        requestHistoryDetailsData(request);
                    } catch (Exception ex) {


                    }

                }
                // Returning false reports the click as not consumed.
                return false;
            }
        });
        expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

            // Remembers the last expanded group. -1 means none yet, so the first expansion
            // collapses nothing.
            public int previousGroup = -1;

            @Override
            public void onGroupExpand(int groupPosition) {
                // Keeps at most one group open: expanding group 2 while group 0 is open collapses
                // group 0.
                if ((previousGroup != -1) && (groupPosition != previousGroup)) {
                    expandableListView.collapseGroup(previousGroup);
                }
                previousGroup = groupPosition;
            }
        });

    }

    @Override
    public final <T> void onResponse(T response, int requestcode) {
        // Dispatches on the request id that was given to ApiRequestHelper.sendRequest and casts
        // the response to the type handled for that id.
        switch (requestcode) {
            case StringVollyRequest.ID_SALES_HISTORY_DETAILS:
                if (response != null) {
                    SaleHistoryDetailsVO responseobject = (SaleHistoryDetailsVO) response;
                    if (responseobject != null) {

                        ((MainControler) getActivity())
                                .addHistoryDetailFragment(responseobject, mDate, mAcquisitionType, mDuration);
                    }
                }
                break;
            case StringVollyRequest.ID_HISTORY_LOG_LIST:
                SalesHistoryResponseVO responseobject = (SalesHistoryResponseVO) response;
                // A null list does nothing. An empty list shows a toast. Otherwise the entries go
                // to a new history screen, together with the current header texts, the duration
                // id, the acquisition ids and the clicked date.
                ArrayList<HistoryLogVO> newList = responseobject.getResponseList();
                if (newList != null) {
                    if (newList.size() > 0) {
                        try {
                            ((MainControler) getActivity()).addViewMoreHistoryFragment(newList,
                                    durationView.getText().toString(), acquisitionTypesView.getText().toString(),
                                    mDurationId, macqusitionID, mDate);
                        } catch (Exception ex) {

                        }

                    } else
                        Toast.makeText(getActivity(), "No more logs found", Toast.LENGTH_LONG).show();
                }
                break;
        }

    }

    /**
     * Hides the keyboard and shows the progress dots, then serializes the request with Gson.
     * ServerUtils wraps it with the method and the detailed-view endpoint, and it is posted
     * through the gateway on the default executor under ID_SALES_HISTORY_DETAILS.
     */
    private void requestHistoryDetailsData(SalesHistoryDetailsRequest salesHistoryDetailsRequest) {
        CommonUtility.hideKeyboard(getActivity());
        showDotsProgress(getActivity());
        Gson gson = new Gson();
        String requestVO = gson.toJson(salesHistoryDetailsRequest);
        ApiRequestHelper.sendRequest("https://gateway.example:9443/Gateway/action/consumeAPI",
                ServerUtils.getPromoterRequestVo(getActivity(), requestVO, "post",
                        "https://gateway.example:9443/promoterapp/promoterAppRestServices/salesHistoryDetailedView"),
                StringVollyRequest.ID_SALES_HISTORY_DETAILS,
                ThreadUtils.getDefaultExecutorService());
    }

    /**
     * Builds the date-view query for one acquisition date from the filters this screen was opened
     * with: the acquisition type ids, the duration id as a string, and page 1. The user id fills
     * both the user id and the user identifier fields.
     */
    private void requestHistoryLogData(String acqDate) {
        HistoryLogRequest salesHistoryRequest = new HistoryLogRequest();
        salesHistoryRequest.setUserId(mLoginVo.getBody().getUserDetail().getUserID());
        salesHistoryRequest.setAcquisitionTypeId(macqusitionID);
        salesHistoryRequest.setDurationId(Integer.toString(mDurationId));
        salesHistoryRequest.setPageNumber(1);
        salesHistoryRequest.setAcqDate(acqDate);
        salesHistoryRequest.setUserIdentifier(mLoginVo.getBody().getUserDetail().getUserID());
        CommonUtility.hideKeyboard(getActivity());
        showDotsProgress(getActivity());
        Gson gson = new Gson();
        String requestVO = gson.toJson(salesHistoryRequest);

        // Same gateway path as the detail request, but tagged ID_HISTORY_LOG_LIST, the id that the
        // list branch of onResponse matches.
        ApiRequestHelper.sendRequest("https://gateway.example:9443/Gateway/action/consumeAPI",
                ServerUtils.getPromoterRequestVo(getActivity(), requestVO, "post",
                        "https://gateway.example:9443/promoterapp/promoterAppRestServices/salesHistoryDateView"),
                StringVollyRequest.ID_HISTORY_LOG_LIST, ThreadUtils.getDefaultExecutorService());


    }

    /**
     * Otto calls this for each posted OttoEvent while the fragment is registered. Only events
     * carrying the two request ids this screen issues reach the base class handler; all others are
     * ignored.
     */
    @Subscribe
    public void ottoEvent(OttoEvent event) {
        try {
            switch (event.getId()) {
                case StringVollyRequest.ID_SALES_HISTORY_DETAILS:
                case StringVollyRequest.ID_HISTORY_LOG_LIST:
                    super.onOttoEventReceived(event);
                    break;
                default:
                    break;
            }
        } catch (Exception ex) {

        }

    }

}
