/*
 * Shows one dashboard tab. The tab type in the fragment arguments sets the screen title, which
 * header labels change, whether the product radio group shows, and which of four dashboard
 * requests goes out through ApiRequestHelper. onCreate must run before onCreateView, because
 * initcomponents and getDashboardDetails both read dashboardtype. Each reply arrives in onResponse
 * with its request id, and getAccountDashboard flattens every account's locations into one list
 * for the RecyclerView and fills the three totals. The user id and KPI code are static, so all
 * instances and the static getters share them, and picking a radio button rewrites the KPI code
 * and re-requests the sales dashboard.
 */
package com.zalmevex.promotersdk.app.FSEDashboard;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.cprecovery.VisibilityClickListener;
import com.zalmevex.promotersdk.app.ApiRequestHelper;
import com.zalmevex.promotersdk.app.FSEDashboard.adapter.AccountDashboardAdapter;
import com.zalmevex.promotersdk.app.FSEDashboard.models.AccountsList;
import com.zalmevex.promotersdk.app.FSEDashboard.models.DashboardResponse;
import com.zalmevex.promotersdk.app.FSEDashboard.models.LocationList;
import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.commonutils.BusProvider;
import com.zalmevex.promotersdk.app.commonutils.LogUtils;
import com.zalmevex.promotersdk.app.commonutils.ThreadUtils;
import com.zalmevex.promotersdk.app.fragments.BaseFragment;
import com.zalmevex.promotersdk.app.network.ServerUtils;
import com.zalmevex.promotersdk.app.task.StringVollyRequest;
import com.zalmevex.promotersdk.app.vo.OttoEvent;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class DashboardAccountsFragment extends BaseFragment {

    //Tab Type
    private String dashboardtype;
    /**
     * Static, so every instance shares it, and DashboardDetailFragment reads it through getUserId.
     * Both newInstance and onCreate overwrite it, so the last value written wins.
     */
    private static String mUserId;
    /**
     * Static KPI segment appended to the sales dashboard path. onCreateView resets it to the
     * all-sales string, and the radio listener replaces it on each selection.
     */
    private static String mKPIcode;
    public RecyclerView recyclerViewAccounts;
    private TextView tvFtdTotal;
    private TextView tvMtdTotal;
    private TextView tvLMtdTotal;

    /**
     * Header labels. Only the FTD header is relabelled, to the yesterday string, and only for the
     * walk-in, sales and upsell tabs.
     */
    private TextView tvHeaderFTD;
    private TextView tvHeaderMTD;
    private TextView tvHeaderLMTD;

    /**
     * Product filter group, visible only on the sales tab, although its listener is attached for
     * every tab.
     */
    private RadioGroup mRadiogroup;
    public static String getKPICode() {
        return mKPIcode;
    }

    public static String getUserId() {
        return mUserId;
    }

    public static void setKPICode(String kPICode) {
        mKPIcode = kPICode;
    }

    /**
     * Flattens the nested response. For each account in order, every one of its locations is
     * appended, so two accounts with 3 and 2 locations give one list of 5 rows. A new
     * AccountDashboardAdapter replaces the old one on each reply. A null response only shows a
     * toast and leaves the previous rows and totals on screen.
     */
    private void getAccountDashboard(DashboardResponse dashboardResponse) {
        if (dashboardResponse != null) {
            AccountsList[] accountsList = dashboardResponse.getAccountsList();

            ArrayList<LocationList> locationArrayList = new ArrayList<>();
            for (int accountindex = 0; accountindex < accountsList.length; accountindex++) {
                AccountsList accounts = accountsList[accountindex];
                LocationList[] locationList = accounts.getLocationList();

                for (int locationIndex = 0; locationIndex < locationList.length; locationIndex++) {
                    LocationList location = locationList[locationIndex];
                    locationArrayList.add(location);
                }
            }
            AccountDashboardAdapter accountDashboardAdapter = new AccountDashboardAdapter(locationArrayList, getActivity());
            recyclerViewAccounts.setAdapter(accountDashboardAdapter);

            // The three totals come from the same response as the rows, so rows and totals always
            // describe one reply.
            tvFtdTotal.setText(dashboardResponse.getTotalFTD());
            tvMtdTotal.setText(dashboardResponse.getTotalMTD());
            tvLMtdTotal.setText(dashboardResponse.getTotalLMTD());
        }else{
            Toast.makeText(getActivity(),"DashboardResponse is null",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * For all four dashboard ids, the result is cast to DashboardResponse and rendered the same
     * way, and any other request id is ignored. result.toString() is logged first, so a null
     * result throws before the switch.
     */
    @Override
    public final <T> void onResponse(T result, int requestId) {
        LogUtils.logD(TAG, "onResponse:Account " + result.toString());
        switch (requestId) {
            case StringVollyRequest.ID_GET_FES_ACCOUNT_DASHBOARD:
                DashboardResponse dashboardResponse = (DashboardResponse) result;
                getAccountDashboard(dashboardResponse) ;
                break;
            case StringVollyRequest.ID_GET_FES_WALKIN_DASHBOARD:
                dashboardResponse = (DashboardResponse) result;
                getAccountDashboard(dashboardResponse) ;
                break;
            case StringVollyRequest.ID_GET_FES_SALES_DASHBOARD:
                dashboardResponse = (DashboardResponse) result;
                getAccountDashboard(dashboardResponse) ;
                break;
            case StringVollyRequest.ID_GET_FES_RECO_DASHBOARD:
                dashboardResponse = (DashboardResponse) result;
                getAccountDashboard(dashboardResponse) ;
                break;
        }
    }

    /**
     * Binds the views and configures them by tab type. dashboardtype must already be set by
     * onCreate. A tab type matching none of the four strings keeps the layout's default title and
     * headers.
     */
    private void initcomponents(View rootView) {

        recyclerViewAccounts = (RecyclerView) rootView.findViewById(R.id.recycler_view_accounts);
        tvFtdTotal = (TextView)rootView.findViewById(R.id.tvFtdTotal);
        tvMtdTotal = (TextView)rootView.findViewById(R.id.tvMtdTotal);
        tvLMtdTotal = (TextView)rootView.findViewById(R.id.tvLMtdTotal);

        tvHeaderFTD = (TextView)rootView.findViewById(R.id.tvHeaderFTD);
        tvHeaderMTD = (TextView)rootView.findViewById(R.id.tvHeaderMTD);
        tvHeaderLMTD = (TextView)rootView.findViewById(R.id.tvHeaderLMTD);

        mRadiogroup = (RadioGroup)rootView.findViewById(R.id.myRadioGroup);
        if (dashboardtype.equals(getResources().getString(R.string.promoter_tab_accounts))) {

            getActivity().setTitle(getString(R.string.promoter_account_visit_dashboard));
            mRadiogroup.setVisibility(View.GONE);

        }else if(dashboardtype.equals(getResources().getString(R.string.promoter_tab_interaction))) {
            getActivity().setTitle(getString(R.string.promoter_walk_in_dashboard));
            mRadiogroup.setVisibility(View.GONE);
            tvHeaderFTD.setText(getResources().getString(R.string.promoter_yesterday));

        }else if(dashboardtype.equals(getResources().getString(R.string.promoter_tab_sales))) {
            getActivity().setTitle(getString(R.string.promoter_sales_dashboard));
            mRadiogroup.setVisibility(View.VISIBLE);
            tvHeaderFTD.setText(getResources().getString(R.string.promoter_yesterday));

        }else if(dashboardtype.equals(getResources().getString(R.string.promoter_tab_upsell))) {
            getActivity().setTitle(getString(R.string.promoter_reco_dashboard));
            mRadiogroup.setVisibility(View.GONE);
            tvHeaderFTD.setText(getResources().getString(R.string.promoter_yesterday));

        }
        
        // Maps the checked button's label to a KPI code and re-requests the sales dashboard with
        // ID_GET_FES_SALES_DASHBOARD. The reply goes through onResponse just like the first load.
        mRadiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() { 
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) { 
                // Find the checked radio button and derive the KPI code from its label
                int selectedId = group.getCheckedRadioButtonId();
                RadioButton radioSexButton = (RadioButton) rootView.findViewById(selectedId);
                String type = radioSexButton.getText().toString();

                // The label is stored first so the later checks can read it back through
                // getKPICode. New plan maps to new sales, mnp to mnp sales, p2p to p2p sales, and
                // any other label to all sales. For example, a button labelled with the p2p string
                // sends promoter_p2p_sales as the code.
                setKPICode(type);
                if(type.equals(getResources().getString(R.string.promoter_new_plan))) {
                    setKPICode(getResources().getString(R.string.promoter_new_sales));
                }
                else if(getKPICode().equals(getResources().getString(R.string.promoter_mnp))) {
                    setKPICode(getResources().getString(R.string.promoter_mnp_sales));
                }
                else if(getKPICode().equals(getResources().getString(R.string.promoter_p2p))) {
                    setKPICode(getResources().getString(R.string.promoter_p2p_sales));
                } else {
                    setKPICode(getResources().getString(R.string.promoter_all_sales));
                }

                // A progress indicator is shown before each request.
                showDotsProgress(getActivity());

                // The path is built as getSalesDashboard/<user id>/<KPI code> from the static
                // values just set above.
                ApiRequestHelper.sendRequest("https://gateway.example:9443/Gateway/action/consumeAPI",
                        ServerUtils.getPromoterRequestVo(getActivity(), null,
                                "GET", "https://gateway.example:9443/promoterapp/promoterAppRestServices/" + "getSalesDashboard"
                                        + "/" + getUserId() + "/" + getKPICode()),
                        StringVollyRequest.ID_GET_FES_SALES_DASHBOARD, ThreadUtils.getDefaultExecutorService());
            } 
        });

        // Vertical list layout. setHasFixedSize tells RecyclerView that adapter changes do not
        // alter the view's own size.
        LinearLayoutManager layoutManager = new
                LinearLayoutManager(getActivity().getApplicationContext());
        recyclerViewAccounts.setHasFixedSize(true);
        recyclerViewAccounts.setLayoutManager(layoutManager);

    }
    /**
     * Stores the tab type and user id in the fragment arguments, which onCreate reads back for
     * this instance.
     */
    public static  DashboardAccountsFragment newInstance(String tabType, String userID) {
        DashboardAccountsFragment fragment = new DashboardAccountsFragment();
        Bundle args = new Bundle();
        args.putString("tabType", tabType);
        args.putString("userID", userID);
        fragment.setArguments(args);
        // Also written to the static field at once, so getUserId returns this id even before the
        // new fragment's onCreate runs.
        mUserId = userID;
        return fragment;
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null unless the fragment came from newInstance, so instances must be
        // created that way or this line throws.
        dashboardtype = getArguments().getString("tabType");
        // Re-reads the user id from this instance's own bundle, so a recreated fragment restores
        // the shared static.
        mUserId = getArguments().getString("userID");
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = layoutInflater.inflate(R.layout.promoter_fragment_dashboard_accounts, container, false);
        // Registers on the Otto bus so onOttoEventReceived gets events.
        BusProvider.getInstance().register(this);

        // The KPI code is reset before initcomponents and getDashboardDetails. This way the first
        // sales request uses all sales, whatever an earlier selection left behind.
        mKPIcode = getResources().getString(R.string.promoter_all_sales);
        initcomponents(view);
        getDashboardDetails();

       return view;
    }
    /**
     * Sends the one request that matches the tab. The account visit, walk-in and reco paths end
     * with the user id, and the sales path also adds the current KPI code. Each request uses its
     * own id so onResponse can route the reply. An unknown tab type sends nothing.
     */
    public void getDashboardDetails() {
        if (dashboardtype.equals(getResources().getString(R.string.promoter_tab_accounts))) {
            showDotsProgress(getActivity());

            ApiRequestHelper.sendRequest("https://gateway.example:9443/Gateway/action/consumeAPI",
                    ServerUtils.getPromoterRequestVo(getActivity(), null,
                            "GET", "https://gateway.example:9443/promoterapp/promoterAppRestServices/" + "getAccountVisitDashboard"
                                    + "/" + mUserId),
                    StringVollyRequest.ID_GET_FES_ACCOUNT_DASHBOARD, ThreadUtils.getDefaultExecutorService());
        }else if(dashboardtype.equals(getResources().getString(R.string.promoter_tab_interaction))) {
            showDotsProgress(getActivity());

            ApiRequestHelper.sendRequest("https://gateway.example:9443/Gateway/action/consumeAPI",
                    ServerUtils.getPromoterRequestVo(getActivity(), null,
                            "GET", "https://gateway.example:9443/promoterapp/promoterAppRestServices/" + "getWalkInDashboard"
                                    + "/" + mUserId),
                    StringVollyRequest.ID_GET_FES_WALKIN_DASHBOARD, ThreadUtils.getDefaultExecutorService());

        }else if(dashboardtype.equals(getResources().getString(R.string.promoter_tab_sales))) {
            showDotsProgress(getActivity());

            ApiRequestHelper.sendRequest("https://gateway.example:9443/Gateway/action/consumeAPI",
                    ServerUtils.getPromoterRequestVo(getActivity(), null,
                            "GET", "https://gateway.example:9443/promoterapp/promoterAppRestServices/" + "getSalesDashboard"
                                    + "/" + mUserId + "/" + mKPIcode),
                    StringVollyRequest.ID_GET_FES_SALES_DASHBOARD, ThreadUtils.getDefaultExecutorService());

        }else if(dashboardtype.equals(getResources().getString(R.string.promoter_tab_upsell))) {
            showDotsProgress(getActivity());

            ApiRequestHelper.sendRequest("https://gateway.example:9443/Gateway/action/consumeAPI",
                    ServerUtils.getPromoterRequestVo(getActivity(), null,
                            "GET", "https://gateway.example:9443/promoterapp/promoterAppRestServices/" + "getRecoDashboard"
                                    + "/" + mUserId),
                    StringVollyRequest.ID_GET_FES_RECO_DASHBOARD, ThreadUtils.getDefaultExecutorService());

        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Forwards to BaseFragment only events carrying one of the four dashboard ids and drops all
     * others. Any exception from the base handling is logged instead of being passed on.
     */
    @Subscribe
    @Override
    public void onOttoEventReceived(OttoEvent ottoEvent) {
        LogUtils.logD(TAG, "DashboardAccountsFragment");
        if (ottoEvent.getId() == StringVollyRequest.ID_GET_FES_ACCOUNT_DASHBOARD  ||
                ottoEvent.getId() == StringVollyRequest.ID_GET_FES_WALKIN_DASHBOARD ||
                ottoEvent.getId() == StringVollyRequest.ID_GET_FES_SALES_DASHBOARD ||
                ottoEvent.getId() == StringVollyRequest.ID_GET_FES_RECO_DASHBOARD)
            try {
                super.onOttoEventReceived(ottoEvent);
            } catch (Exception e) {
                VisibilityClickListener.logException("Exception --> ", e, TAG);

            }
    }

    @Override
    public void onPermissionsGranted(int requestCode) {

    }
}
