/*
 * Shows a three-month history for one dashboard tab of one user: it sends a GET for that tab's
 * history through the gateway, takes the HistoryResponse handed to onResponse, and fills the month
 * headers, the month totals and a list of location rows. The request goes out once per created
 * view, from onCreateView if the fragment is already user-visible, or else from setUserVisibleHint
 * the first time it becomes visible. Tab type and user id sit in static fields that all instances
 * share, so each entry point first copies this instance's arguments back into them. On the sales
 * tab a radio group picks a sales filter and requests the history again. A "more" icon passes the
 * last response to a details activity through the application object.
 */
package com.zalmevex.promotersdk.app.FSEDashboard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.cprecovery.ExceptionLogger;
import com.zalmevex.promotersdk.app.FSEDashboard.adapter.DashboardHistoryAdapter;
import com.zalmevex.promotersdk.app.FSEDashboard.models.AccountsList;
import com.zalmevex.promotersdk.app.FSEDashboard.models.HistoryResponse;
import com.zalmevex.promotersdk.app.FSEDashboard.models.LocationList;
import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.ApiRequestHelper;
import com.zalmevex.promotersdk.app.commonutils.BusProvider;
import com.zalmevex.promotersdk.app.commonutils.LogUtils;
import com.zalmevex.promotersdk.app.commonutils.ThreadUtils;
import com.zalmevex.promotersdk.app.fragments.BaseFragment;
import com.zalmevex.promotersdk.app.network.ServerUtils;
import com.zalmevex.promotersdk.app.task.StringVollyRequest;
import com.zalmevex.promotersdk.app.vo.OttoEvent;
import com.zalmevex.promotersdk.v2.NewPromoterApplication;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;

public class  DashboardHistoryFragment extends BaseFragment {

    /**
     * Static, so the last instance to write it wins; code that reads it first calls restoreTabArgs
     * so that it holds this instance's tab.
     */
    private static String dashboardtype;
    private static String mUserId;
    /**
     * Reset in onCreateView and set once a request has been sent, so that setUserVisibleHint sends
     * at most one request per created view.
     */
    private boolean _hasLoadedOnce = false;
    private RecyclerView historyRecyclerView;
    private TextView tvMonth1total, tvMonth2total, tvMonth3total;
    private TextView tvHeadermonth1,tvHeadermonth2,tvHeadermonth3;
    private Object dashboardHistory;
    /**
     * Null until a response arrives for the current view; the "more" icon opens the details screen
     * only when this is non-null.
     */
    public HistoryResponse currentHistory;
    /**
     * Replaced by a new map on each response, so it holds only the latest response, keyed by the
     * sales filter on the sales tab and by the tab type otherwise.
     */
    public HashMap<String, HistoryResponse> responseMap;
    /**
     * Starts as the "all sales" string and is appended as the last path segment of the sales
     * history URL.
     */
    public String salesFilter;
    public  RadioGroup salesRadioGroup;

    public static String getDashboardType() {
        return dashboardtype;
    }


    public static String getUserId() {
        return mUserId;
    }

    public DashboardHistoryFragment() {
        // Required empty public constructor
    }


    /**
     * The tab type and user id are kept in static fields and in the fragment arguments. Each
     * instance copies its own values back into the static fields before it uses them.
     */
    public static DashboardHistoryFragment newInstance(String dashboardType, String userId) {
        DashboardHistoryFragment fragment = new DashboardHistoryFragment();
        dashboardtype = dashboardType;
        mUserId = userId;
        Bundle args = new Bundle();
        args.putString("dashboardType", dashboardType);
        args.putString("userId", userId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Copies the tab type and user id from this fragment's arguments into the shared static
     * fields; with no arguments the statics keep whatever they held.
     */
    private void restoreTabArgs() {
        Bundle args = getArguments();
        if (args != null) {
            dashboardtype = args.getString("dashboardType");
            mUserId = args.getString("userId");
        }
    }




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The bus registration and the argument restore must come before initcomponents and the
        // first request, because both read dashboardtype and mUserId.
        View v = inflater.inflate(R.layout.promoter_fragment_dashboard_history, container, false);
        BusProvider.getInstance().register(this);
        restoreTabArgs();
        initcomponents(v);
        _hasLoadedOnce = false;
        currentHistory = null;
        // Loads at once if the fragment is already the visible page; otherwise setUserVisibleHint
        // does the first load.
        if (getUserVisibleHint()) {
            getDashboardHistory();
            _hasLoadedOnce = true;
        }
        return v;
    }






    @Override
    public void onPermissionsGranted(int requestCode) {

    }

    @Subscribe
    @Override
    public void onOttoEventReceived(OttoEvent event) {
        // Only the four history request IDs reach the base handler; any exception it throws is
        // logged and not rethrown, so a bad event does not crash the fragment.
        if (event.getId() == StringVollyRequest.ID_GET_FES_ACCOUNT_DASHBOARD_HISTORY
                || event.getId() == StringVollyRequest.ID_GET_FES_WALKIN_DASHBOARD_HISTORY
                || event.getId() == StringVollyRequest.ID_GET_FES_SALES_DASHBOARD_HISTORY
                || event.getId() == StringVollyRequest.ID_GET_FES_RECO_DASHBOARD_HISTORY) {
            try {
                super.onOttoEventReceived(event);
            } catch (Exception e) {
                ExceptionLogger.logException("Exception --> ", e, TAG);
            }
            LogUtils.logD(TAG, "DashboardHistoryFragment");
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public final <T> void onResponse(T response, int requestId) {
        LogUtils.logD(TAG, "onResponse: " + response.toString());
        restoreTabArgs();
        responseMap = new HashMap<>();
        // Must be set before populateDashboardHistory runs, since that method reads the current
        // month from currentHistory and not from its argument.
        currentHistory = (HistoryResponse)response;
        switch (requestId) {
            case StringVollyRequest.ID_GET_FES_SALES_DASHBOARD_HISTORY:
                // Keyed by the filter that was active when the reply was handled, so a reply that
                // arrives after the user switches filters is stored under the new filter.
                responseMap.put(salesFilter, (HistoryResponse) response);
                populateDashboardHistory((HistoryResponse) response);
                break;
            case StringVollyRequest.ID_GET_FES_ACCOUNT_DASHBOARD_HISTORY:
                responseMap.put(dashboardtype, (HistoryResponse) response);
                populateDashboardHistory((HistoryResponse) response);
                break;
            case StringVollyRequest.ID_GET_FES_RECO_DASHBOARD_HISTORY:
                responseMap.put(dashboardtype, (HistoryResponse) response);
                populateDashboardHistory((HistoryResponse) response);
                break;
            case StringVollyRequest.ID_GET_FES_WALKIN_DASHBOARD_HISTORY:
                populateDashboardHistory((HistoryResponse) response);
                responseMap.put(dashboardtype, (HistoryResponse)response);
                break;

            default:
                break;
        }

    }

    /**
     * Binds the views and wires the "more" icon and the sales filter group; it needs dashboardtype
     * set, since comparing it below fails if it is null.
     */
    private void initcomponents(View v) {
        historyRecyclerView = (RecyclerView) v.findViewById(R.id.recycler_view_history);

        tvMonth1total = (TextView) v.findViewById(R.id.tvFirstMonthValue);
        tvMonth2total = (TextView) v.findViewById(R.id.tvSecondMonthValue);
        tvMonth3total = (TextView) v.findViewById(R.id.tvThirdMonthValue);
        tvHeadermonth1 = (TextView)v.findViewById(R.id.tvFirstMonthHeader);
        tvHeadermonth2 = (TextView)v.findViewById(R.id.tvSecondMonthHeader);
        tvHeadermonth3 = (TextView)v.findViewById(R.id.tvThirdMonthHeader);
        salesFilter =  getResources().getString(R.string.promoter_all_sales);

        salesRadioGroup = (RadioGroup)v.findViewById(R.id.myRadioGroup);

        ImageView ivMore = (ImageView)v.findViewById(R.id.ivViewMoreHistory);


        ivMore.setOnClickListener(new View.OnClickListener() {


            @Override
            public  void onClick(View view){
                // The details activity reads the response from the application object and not from
                // the intent extras, so it is stored there just before startActivity.
                if(currentHistory!=null){
                    restoreTabArgs();
                    Intent i = new Intent(getActivity(), DashboardDetailsHistoryActivity.class);
                    i.putExtra("type",getDashboardType());
                    NewPromoterApplication.getNewPromoterApplication().setHistoryResponse(currentHistory);
                    // Only the sales tab hands over the response map, so the details screen gets
                    // the map keyed by the sales filter.
                    if(getDashboardType().equals(getResources().getString(R.string.promoter_tab_sales)))
                    NewPromoterApplication.getNewPromoterApplication().setSalesHashmap(responseMap);
                    startActivity(i);
                }
                else
                 Toast.makeText(getActivity(),"No history data available",Toast.LENGTH_SHORT).show();
            }
        });
        // The filter choice applies only to sales history, so the group is hidden on every other
        // tab.
        if(dashboardtype.equals(getResources().getString(R.string.promoter_tab_sales))) {
            salesRadioGroup.setVisibility(View.VISIBLE);
        }
        else{
            salesRadioGroup.setVisibility(View.GONE);
        }
        salesRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group,  @IdRes int checkedId) {
                // Maps the checked button's label to the filter value the server expects; for
                // example the new-plan label becomes the new-sales string, and any label not
                // matched falls back to all sales.
                int id = group.getCheckedRadioButtonId();
                RadioButton radioButton = (RadioButton)v.findViewById(id);
                salesFilter = radioButton.getText().toString();
                if(salesFilter.equals(getResources().getString(R.string.promoter_new_plan))){
                    salesFilter = getResources().getString(R.string.promoter_new_sales);
                }
                else if(salesFilter.equals(getResources().getString(R.string.promoter_mnp))){
                    salesFilter = getResources().getString(R.string.promoter_mnp_sales);
                }
                else if(salesFilter.equals(getResources().getString(R.string.promoter_p2p))){
                    salesFilter = getResources().getString(R.string.promoter_p2p_sales);
                }
                else{
                    salesFilter = getResources().getString(R.string.promoter_all_sales);
                }
                // Sends the sales request again with the new filter in the URL path; the reply
                // comes back through onResponse with the sales request ID.
                showDotsProgress(getActivity());
                restoreTabArgs();
                String url = "https://gateway.example:9443/promoterapp/promoterAppRestServices/getSalesDashboardHistory/"+mUserId+"/"+salesFilter;
                ApiRequestHelper.sendRequest("https://gateway.example:9443/Gateway/action/consumeAPI",
                        ServerUtils.getPromoterRequestVo(getActivity(),null, "GET", url),
                        StringVollyRequest.ID_GET_FES_SALES_DASHBOARD_HISTORY, ThreadUtils.getDefaultExecutorService());

            }        });

        // Uses the application context so that the layout manager keeps no reference to the
        // activity.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        historyRecyclerView.setHasFixedSize(true);
        historyRecyclerView.setLayoutManager(mLayoutManager);

    }

    /**
     * Turns a month number from 1 to 12 into a short English name, with September as "Sept"; any
     * other number gives null.
     */
    private String getMonthName(int month)
    {
        String monthName = null;
        switch (month){
            case 1:
                monthName = "Jan";
                break;
            case 2:
                monthName = "Feb";
                break;
            case 3:
                monthName = "Mar";
                break;
            case 4:
                monthName = "Apr";
                break;
            case 5:
                monthName = "May";
                break;
            case 6:
                monthName = "Jun";
                break;
            case 7:
                monthName = "Jul";
                break;
            case 8:
                monthName = "Aug";
                break;
            case 9:
                monthName = "Sept";
                break;
            case 10:
                monthName = "Oct";
                break;
            case 11:
                monthName = "Nov";
                break;
            case 12:
                monthName = "Dec";
                break;

        }
        return monthName;
    }



    /**
     * Flattens the location lists of all accounts into one list for the adapter; for example two
     * accounts with 3 and 2 locations give 5 rows in account order. A null reply shows a toast and
     * leaves the old views unchanged.
     */
    private void populateDashboardHistory(HistoryResponse historyResponse) {
        if (historyResponse == null) {
            Toast.makeText(getActivity(), "DashboardResponse is null" , Toast.LENGTH_SHORT).show();
            return;
        }

        AccountsList[] accountsListArray = historyResponse.getAccountsList();
        ArrayList<LocationList> locationListList = new ArrayList<LocationList>();

        for(int i = 0; i < accountsListArray.length; i++)
        {
          LocationList []locationListArray = accountsListArray[i].getLocationList();
            for (int j =0;j<locationListArray.length;j++){
                locationListList.add(locationListArray[j]);
            }
        }

        // Headers show the current month and the two months before it
        ArrayList<String> headerDates = new ArrayList<>();
        // The month arrives as a string and is parsed here. From March onward it counts down three
        // months, so 5 gives May, Apr, Mar. February and January wrap into the previous year,
        // giving Feb, Jan, Dec and Jan, Dec, Nov.
        int currenMonth = Integer.parseInt(currentHistory.getCurrentMonth());
        if(currenMonth>=3){
            for(int i = currenMonth;i>currenMonth-3;i--){
                String monthName = getMonthName(i);
                headerDates.add(monthName);
            }
        }
        else if(currenMonth==2){
            headerDates.add("Feb");
            headerDates.add("Jan");
            headerDates.add("Dec");

        }
        else if(currenMonth==1){
            headerDates.add("Jan");
            headerDates.add("Dec");
            headerDates.add("Nov");
        }
        // Index 0 is the current month, and it goes in the first column, the same order as the
        // totals set below.
        tvHeadermonth1.setText(headerDates.get(0));
        tvHeadermonth2.setText(headerDates.get(1));
        tvHeadermonth3.setText(headerDates.get(2));
        // A new adapter is built on each reply, so the list always shows only the latest reply's
        // locations.
        DashboardHistoryAdapter dashboardHistoryAdapter = new DashboardHistoryAdapter(locationListList,getActivity());
        historyRecyclerView.setAdapter(dashboardHistoryAdapter);
        tvMonth1total.setText(historyResponse.getTotalMonth1());
        tvMonth2total.setText(historyResponse.getTotalMonth2());
        tvMonth3total.setText(historyResponse.getTotalMonth3());

    }

    /**
     * Chooses the history endpoint by comparing dashboardtype with the tab string resources and
     * sends it wrapped as a GET in a request to the gateway's consumeAPI; a tab type that matches
     * none of the four sends nothing.
     */
    public void getDashboardHistory() {
        LogUtils.logD(TAG,"getDashboardHistory="+dashboardtype);
         // Each branch shows the progress dots before sending, and the request ID it passes
         // decides which case in onResponse handles the reply.
         if(dashboardtype.equals(getResources().getString(R.string.promoter_tab_accounts))){
            showDotsProgress(getActivity());
            String url = "https://gateway.example:9443/promoterapp/promoterAppRestServices/getAccountDashboardHistory/"+mUserId;
            ApiRequestHelper.sendRequest("https://gateway.example:9443/Gateway/action/consumeAPI",
                    ServerUtils.getPromoterRequestVo(getActivity(),null, "GET", url),
                    StringVollyRequest.ID_GET_FES_ACCOUNT_DASHBOARD_HISTORY, ThreadUtils.getDefaultExecutorService());

        }
        else if(dashboardtype.equals(getResources().getString(R.string.promoter_tab_interaction))){
            showDotsProgress(getActivity());
            String url = "https://gateway.example:9443/promoterapp/promoterAppRestServices/getWalkInDashboardHistory/"+mUserId;
            ApiRequestHelper.sendRequest("https://gateway.example:9443/Gateway/action/consumeAPI",
                    ServerUtils.getPromoterRequestVo(getActivity(),null, "GET", url),
                    StringVollyRequest.ID_GET_FES_WALKIN_DASHBOARD_HISTORY, ThreadUtils.getDefaultExecutorService());

        }
        else if(dashboardtype.equals(getResources().getString(R.string.promoter_tab_sales))){
            showDotsProgress(getActivity());
            // Uses the current salesFilter, which is "all sales" until the user picks another
            // radio button.
            String url = "https://gateway.example:9443/promoterapp/promoterAppRestServices/getSalesDashboardHistory/"+mUserId+"/"+salesFilter;
            ApiRequestHelper.sendRequest("https://gateway.example:9443/Gateway/action/consumeAPI",
                    ServerUtils.getPromoterRequestVo(getActivity(),null, "GET", url),
                    StringVollyRequest.ID_GET_FES_SALES_DASHBOARD_HISTORY, ThreadUtils.getDefaultExecutorService());

        }
        else if(dashboardtype.equals(getResources().getString(R.string.promoter_tab_upsell))){
            showDotsProgress(getActivity());
            String url = "https://gateway.example:9443/promoterapp/promoterAppRestServices/getRecoDashboardHistory/"+mUserId;
            ApiRequestHelper.sendRequest("https://gateway.example:9443/Gateway/action/consumeAPI",
                    ServerUtils.getPromoterRequestVo(getActivity(),null, "GET", url),
                    StringVollyRequest.ID_GET_FES_RECO_DASHBOARD_HISTORY, ThreadUtils.getDefaultExecutorService());

        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Load the history once, the first time the fragment becomes visible
        if(isVisible() && isVisibleToUser && !_hasLoadedOnce) {
            restoreTabArgs();
            getDashboardHistory(); // load data
            _hasLoadedOnce = true;
        }
    }
}
