/*
 * Lists phone numbers from a paged sales-history query and opens a detail view for a tapped
 * number. The arguments bundle supplies the duration, acquisition type ids and date in onCreate,
 * and the login body in onCreateView. onViewCreated then finds the views and, if the host's GPS
 * check passes, requests the current page. Each successful page appends its numbers to msisdns,
 * advances pageNumber and rebuilds the list adapter, and a pull-to-refresh requests the next page.
 * Tapping a row posts a detail request and, on success, hands the result to the host activity with
 * this fragment's date, acquisition type and duration.
 */
package com.zalmevex.promotersdk.app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.commonutils.BusProvider;
import com.zalmevex.promotersdk.app.commonutils.CommonUtility;
import com.zalmevex.promotersdk.app.commonutils.CustomAlertDialog;
import com.zalmevex.promotersdk.app.commonutils.LogUtils;
import com.zalmevex.promotersdk.app.commonutils.PreferenceManager;
import com.zalmevex.promotersdk.app.network.factory.FactoryMain;
import com.zalmevex.promotersdk.app.network.factory.OnResponse;
import com.zalmevex.promotersdk.app.network.factory.PayloadType;
import com.zalmevex.promotersdk.app.otp.GatewayConstants;
import com.zalmevex.promotersdk.app.userTrack.adapter.UserTrackAdapter;
import com.zalmevex.promotersdk.app.vo.ClientCommonVo;
import com.zalmevex.promotersdk.app.vo.HistoryLogRequest;
import com.zalmevex.promotersdk.app.vo.HistoryLogVO;
import com.zalmevex.promotersdk.app.vo.LoginVO;
import com.zalmevex.promotersdk.app.vo.OttoEvent;
import com.zalmevex.promotersdk.app.vo.SaleHistoryDetailsVO;
import com.zalmevex.promotersdk.app.vo.SalesHistoryDetailsRequest;
import com.zalmevex.promotersdk.app.vo.SalesHistoryResponseVO;
import com.zalmevex.promotersdk.v2.feature.mainControler.MainControler;
import com.android.volley.Request;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * Listens to its own swipe layout for refreshes and to the list adapter for row taps; findViews
 * wires the first listener and bindData wires the second.
 */
public class ViewMoreHistoryLogsFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, UserTrackAdapter.OnItemClickListener {


    private static final String TAG = ViewMoreHistoryLogsFragment.class.getSimpleName();
    public RecyclerView recyclerView;
    /**
     * Rows shown by the list, grown one page at a time by requestData. onCreateView replaces it
     * with an empty list, so it is null until the view is first created.
     */
    public ArrayList<String> msisdns;
    public LoginVO.LoginBody loginBody;
    private String mDuration;
    private String mAcquisitionType;
    private String mDate;
    private int mDurationId;
    private ArrayList<Integer> macqusitionID;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Next page to request. It starts at 1 and rises by one only after a page returns a non-empty
     * list, so an empty or failed page is asked for again on the next refresh. Example: after page
     * 1 succeeds it becomes 2, and the next pull requests page 2.
     */
    public int pageNumber =1;

    private void bindData() {

        // With no rows yet, the list keeps its previous adapter and visibility.
        if (msisdns.size() == 0) {
            return;
        }

        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);

        recyclerView.setLayoutManager(layoutManager);
        // A new adapter is built on every call over the whole msisdns list, so each appended page
        // redraws all rows.
        UserTrackAdapter adapter = new UserTrackAdapter(getActivity(), msisdns,2);
        recyclerView.setAdapter(adapter);

        // Taps come back to onItemClick with the tapped row's number.
        adapter.setOnItemClickListener(this);


    }


    private void findViews(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);

        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        // A pull calls onRefresh, which loads the next page rather than reloading the first.
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(0, 0, 0, 0);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.transparent);
        swipeRefreshLayout.setProgressBackgroundColor(android.R.color.transparent);
    }


    public static ViewMoreHistoryLogsFragment newInstance(Bundle bundle) {
        LogUtils.logD(TAG, "ViewMoreHistoryLogsFragment");

        ViewMoreHistoryLogsFragment fragment = new ViewMoreHistoryLogsFragment();
        fragment.setArguments(bundle);


        return fragment;
    }

    /**
     * Posts one page of the history query to the salesHistoryDateView service and, on a non-empty
     * reply, appends and redraws. The page argument is sent as given; the pageNumber field itself
     * is advanced only in the success callback.
     */
    private void requestData(int pageNumber) {

        HistoryLogRequest requestVo = new HistoryLogRequest();

        // The user id comes from the host activity's login, while the identifier below and the
        // request's user id come from the login body in the arguments.
        requestVo.setUserId(((MainControler)getActivity()).getmLoginVo().getUserDetail().getUserID());
        requestVo.setAcquisitionTypeId(macqusitionID);
        // The duration id is sent as text, so duration id 3 becomes "3".
        requestVo.setDurationId(Integer.toString(mDurationId));
        requestVo.setPageNumber(pageNumber);
        requestVo.setAcqDate(mDate);
        requestVo.setUserIdentifier(loginBody.getUserDetail().getUserID());

        CommonUtility.hideKeyboard(getActivity());
        // Every callback below cancels these progress dots first.
        showDotsProgress(getActivity());

        // SalesHistoryResponseVO.class is the type the success callback casts its result to; the
        // verification token is read from preferences on each call.
        ClientCommonVo client = GatewayConstants.getRequest(PayloadType.BODY, Request.Method.POST, "application/json", requestVo, PreferenceManager.getVerificationToken(getActivity()), loginBody.getUserDetail().getUserID(), SalesHistoryResponseVO.class, "salesHistoryDateView", 0);

        try {
            FactoryMain.getInstance().request(new OnResponse() {
                @Override
                public void onError(Object object) {
                    cancelDotsProgress();
                    if (object instanceof String) {
                        String error = (String) object;
                        CommonUtility.showErrorMessage(error, getActivity());
                    }
                }

                @Override
                public void onSuccess(Object object) {
                    cancelDotsProgress();
                    SalesHistoryResponseVO response = (SalesHistoryResponseVO) object;
                    if (response != null) {
                        // An empty page shows the no-list message and leaves msisdns and
                        // pageNumber unchanged.
                        if(response.getResponseList()==null || response.getResponseList().size()==0) {
                            CommonUtility.showErrorMessage(getString(R.string.promoter_error_null_list), getActivity());
                            return;
                        }

                        // the last entry of the page carries the msisdns to append
                        List<String> moreDataFetch = response.getResponseList().get(response.getResponseList().size()-1).getMsisdnData();
                        msisdns.addAll(moreDataFetch);
                        ViewMoreHistoryLogsFragment.this.pageNumber=ViewMoreHistoryLogsFragment.this.pageNumber+1;

                        // Rebinds through the static helper, because this inside the callback is
                        // the anonymous OnResponse.
                        rebindData(ViewMoreHistoryLogsFragment.this);

                    } else {
                        CommonUtility.showErrorMessage(getString(R.string.promoter_error_null_list), getActivity());
                    }
                }

                @Override
                public void onTokenInvalid(boolean tokenInvalid, String msg) {
                    // An expired or invalid token shows the token-expiry dialog instead of an
                    // error message.
                    cancelDotsProgress();
                    String title = "Oops";
                    CustomAlertDialog.showTokenExp(getActivity(), title, msg, 1);
                }
            }, client);
        } catch (Exception e) {

        }
    }

    /**
     * Posts one number's detail query to salesHistoryDetailedView; onItemClick calls it only after
     * the GPS check passes.
     */
    private void requestHistoryDetailsData(SalesHistoryDetailsRequest requestVo) {

        CommonUtility.hideKeyboard(getActivity());
        showDotsProgress(getActivity());

        ClientCommonVo client = GatewayConstants.getRequest(PayloadType.BODY, Request.Method.POST, "application/json", requestVo, PreferenceManager.getVerificationToken(getActivity()), loginBody.getUserDetail().getUserID(), SaleHistoryDetailsVO.class, "salesHistoryDetailedView", 0);

        try {
            FactoryMain.getInstance().request(new OnResponse() {
                @Override
                public void onError(Object object) {
                    cancelDotsProgress();
                    if (object instanceof String) {
                        String error = (String) object;
                        CommonUtility.showErrorMessage(error, getActivity());
                    }
                }

                @Override
                public void onSuccess(Object object) {
                    cancelDotsProgress();
                    SaleHistoryDetailsVO response = (SaleHistoryDetailsVO) object;
                    // The host must be a MainControler. It receives the details together with the
                    // date, acquisition type and duration this fragment was opened with.
                    if (response != null ) {


                      ((MainControler) getActivity()).addHistoryDetailFragment(response,getDate(ViewMoreHistoryLogsFragment.this),getAcquisitionType(ViewMoreHistoryLogsFragment.this),getDuration(ViewMoreHistoryLogsFragment.this));

                    }

                }

                @Override
                public void onTokenInvalid(boolean tokenInvalid, String msg) {
                    cancelDotsProgress();
                    String title = "Oops";
                    CustomAlertDialog.showTokenExp(getActivity(), title, msg, 1);
                }
            }, client);
        } catch (Exception e) {

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments must be set, as newInstance does. A missing key leaves its field null, or 0
        // for duration_id.
        Bundle bundle = getArguments();
        mDuration = bundle.getString("duration");
        mDurationId = bundle.getInt("duration_id");
        mAcquisitionType = bundle.getString("acq_type");
        macqusitionID=bundle.getIntegerArrayList("acq_ids");
        mDate = bundle.getString("date");
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.promoter_fragment_user_track, null);


        // Registers with the bus so that events reach ottoEvent.
        BusProvider.getInstance().register(this);

        // A fresh list each time the view is created, so a recreated view starts with no rows and
        // asks for page 1 again.
        msisdns = new ArrayList<String>();
        pageNumber = 1;

        // The login body must be in the arguments under bundle_login_vo, because both network
        // requests read a user id from it.
        loginBody = (LoginVO.LoginBody) getArguments().getSerializable("bundle_login_vo");

        return rootView;
    }


    @Override
    public final <T> void onResponse(T responseVo, int requestCode) {

    }

    /**
     * Receives OttoEvent posts once registered and takes no action on them.
     */
    @Subscribe
    public void ottoEvent(OttoEvent bean) {

    }

    @Override
    public void onPermissionsGranted(int requestCode) {

    }

    @Override
    public void onItemClick(View v, Object object, int position) {
        // Rows carry their number as a String, so the click object is cast directly.
        String msisdn = (String) object;
        SalesHistoryDetailsRequest requestVo = new SalesHistoryDetailsRequest();

        requestVo.setMsisdn(msisdn);
        requestVo.setUserId(((MainControler)getActivity()).getmLoginVo().getUserDetail().getUserID());
        requestVo.setAcqDate(mDate);

        try {
            // The detail request goes out only when the host's GPS check returns true; exceptions
            // from the check or the request are swallowed.
            if (((MainControler) getActivity()).gpsEnablingCheck()) {
                requestHistoryDetailsData(requestVo);
            }
        } catch (Exception e) {
        }

    }

    /**
     * These static accessors are used by the response callbacks, where this is the anonymous
     * listener.
     */
    public static String getDuration(ViewMoreHistoryLogsFragment fragment){
        return fragment.mDuration;
    }

    public static String getAcquisitionType(ViewMoreHistoryLogsFragment fragment){
        return fragment.mAcquisitionType;
    }

    public static String getDate(ViewMoreHistoryLogsFragment fragment){
        return fragment.mDate;
    }

    public static void rebindData(ViewMoreHistoryLogsFragment fragment){
        fragment.bindData();
    }

    @Override
    public void onRefresh() {

        // Requests pageNumber, the next unseen page, and stops the swipe spinner at once, leaving
        // the progress dots shown by requestData to mark the load.
        requestData(pageNumber);
        swipeRefreshLayout.setRefreshing(false);


    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);



        findViews(view);

        // The first page is requested only if the GPS check passes; otherwise the list stays empty
        // until a pull-to-refresh.
        if (((MainControler) getActivity()).gpsEnablingCheck()) {
            requestData(pageNumber);

        }



    }


}
