/*
 * Shows KPI dashboard data for one user in a hierarchy path and lets the viewer move back along
 * that path. The static userList holds the path: newInstance replaces its contents, and setText
 * adds the activity's own user if it is empty, then loads KPI data for the last entry. Each load
 * builds a POST request keyed by user id and role and sends it through FactoryMain. A successful
 * response fills a vertical list and the column headers. Tapping a breadcrumb trims the path and
 * reloads, and the level-view button passes the path to the hosting activity for further
 * navigation.
 */
package com.zalmevex.promotersdk.app.tmAbove;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.adapter.RecyclerViewAdapter;
import com.zalmevex.promotersdk.app.commonutils.CommonUtility;
import com.zalmevex.promotersdk.app.commonutils.ConnectionManager;
import com.zalmevex.promotersdk.app.commonutils.CustomAlertDialog;
import com.zalmevex.promotersdk.app.commonutils.LogUtils;
import com.zalmevex.promotersdk.app.commonutils.PreferenceManager;
import com.zalmevex.promotersdk.app.fragments.BaseFragment;
import com.zalmevex.promotersdk.app.navigationDrawer.NavigationMainActivity;
import com.zalmevex.promotersdk.app.network.factory.FactoryMain;
import com.zalmevex.promotersdk.app.network.factory.OnResponse;
import com.zalmevex.promotersdk.app.network.factory.PayloadType;
import com.zalmevex.promotersdk.app.otp.GatewayConstants;
import com.zalmevex.promotersdk.app.tmAbove.Utility.AdapterUtility;
import com.zalmevex.promotersdk.app.tmAbove.Utility.HeirarchyUtility;
import com.zalmevex.promotersdk.app.tmAbove.vo.Headers;
import com.zalmevex.promotersdk.app.tmAbove.vo.HeirarchyUserVo;
import com.zalmevex.promotersdk.app.vo.AESBaseTMDashboardVO;
import com.zalmevex.promotersdk.app.vo.AESTMDashboardVO;
import com.zalmevex.promotersdk.app.vo.ClientCommonVo;
import com.zalmevex.promotersdk.customviews.CustomTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * This Fragment is for TM layer
 */
public class AccountVisit extends BaseFragment implements View.OnClickListener {

    private static final String TAG = AccountVisit.class.getSimpleName();
    /**
     * Static, so the id from the most recent newInstance call wins across all instances; onClick
     * passes it to navigateFragmentToNext.
     */
    public static int mfragmentId;
    public View rootView;
    public RecyclerViewAdapter breadCrumAdapter;
    public RecyclerView breadCrumRecyclerView,recyclerView;
    public LinearLayout tabularLayout;
    //list of users in the current hierarchy path
    public static List<HeirarchyUserVo> userList = new ArrayList<HeirarchyUserVo>();
    public RelativeLayout viewDataLayout;
    public CustomTextView txtMonth, txtYear, txtCurrentUser;
    public CustomTextView tvIndex, tvToday, tvLmtd, tvMtd;

    @Override
    public void onPermissionsGranted(int frgamgentId) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtils.logD(TAG, "onCreateView");
        return inflater.inflate(R.layout.promoter_fragment_salesdashbord_ceo, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LogUtils.logD(TAG, "onViewCreated");
        // rootView must be set before findViewByIds runs, since every lookup there reads from it.
        rootView = view ;
        // The views must be bound first because setText writes to txtCurrentUser and then binds
        // the breadcrumb list.
        findViewByIds();
        setText();

    }

    @Override
    public final <T> void onResponse(T response, int requestId) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this flag the fragment's options menu callbacks are not invoked.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    private void findViewByIds() {
        breadCrumRecyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view_bread_crum);
        txtCurrentUser = (CustomTextView) rootView.findViewById(R.id.txt_current_user);
        LinearLayout salesdate = (LinearLayout) rootView.findViewById(R.id.salesheader);
        // The sales date header is hidden for this screen.
        salesdate.setVisibility(View.GONE);
        tabularLayout = (LinearLayout) rootView.findViewById(R.id.layout_tabular);
        txtMonth = (CustomTextView) rootView.findViewById(R.id.txt_month);
        txtYear = (CustomTextView) rootView.findViewById(R.id.txt_year);
        viewDataLayout=(RelativeLayout)rootView.findViewById(R.id.view_data);
        RelativeLayout view_layout=(RelativeLayout)rootView.findViewById(R.id.btn_levelView);
        // This is the only view given this fragment as its click listener, so onClick needs to
        // handle just btn_levelView.
        view_layout.setOnClickListener(this);
        tvIndex = (CustomTextView) rootView.findViewById(R.id.tv_index);
        tvLmtd = (CustomTextView) rootView.findViewById(R.id.tv_lmtd);
        tvMtd= (CustomTextView) rootView.findViewById(R.id.tv_mtd);
        tvToday = (CustomTextView) rootView.findViewById(R.id.tv_today);

    }


//To set the text in the current view

    private void setText() {
        // An already filled path from newInstance is kept as is; only an empty path is seeded with
        // the activity's own user, and only if the activity's VO exists. The cast fails with
        // ClassCastException if the host is not NavigationMainActivity.
        if (AdapterUtility.checkListForNotNull(userList)) {

        } else {
            if (((NavigationMainActivity)getActivity()).getVo() != null) {
                HeirarchyUserVo vo = ((NavigationMainActivity)getActivity()).getVo().getUserData();
                userList.add(vo);
            }
        }
        //Load the KPI data for the last user in the hierarchy
        if (AdapterUtility.checkListForNotNull(userList)) {
            // The last entry is the user being viewed: for a path [A, B, C] the label shows C and
            // KPI data is requested for C, with C's role name sent as the flag header.
            HeirarchyUserVo predecessor = userList.get(userList.size() - 1);
            txtCurrentUser.setText(predecessor.getUserName() + " - " + predecessor.getRoleName());
            String roleName = predecessor.getRoleName();
            findRecylerViewForUserData();
            requestServerforKPI(predecessor.getUserId(),roleName);
        }
    }


    private void findRecylerViewForUserData() {
        LogUtils.logD(TAG,"findAndBindRecyclerViewsById");
        breadCrumRecyclerView.setVisibility(View.VISIBLE);
        // Requires a non-empty userList, or get(size - 1) throws. Both callers meet this: setText
        // checks the list first, and removeUser always keeps entries 0 through the selected index.
        HeirarchyUserVo predecessor = userList.get(userList.size() - 1);
        txtCurrentUser.setText(predecessor.getUserName() + " - " + predecessor.getRoleName());
        breadCrumRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManagerData = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        breadCrumRecyclerView.setLayoutManager(layoutManagerData);


        // A new adapter is built on each call over the same static list, so the breadcrumb always
        // mirrors the current path.
        breadCrumAdapter = new RecyclerViewAdapter(userList, RecyclerViewAdapter.BREAD_CRUM, getActivity());
        breadCrumRecyclerView.setAdapter(breadCrumAdapter);

        breadCrumAdapter.setOnItemClickListener(new RecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object object, int listPosition) {
                HeirarchyUserVo vo = (HeirarchyUserVo) object;
                if (view.getId() == R.id.cv) {
                        // Clicking the last entry does nothing unless its role is TM, compared
                        // ignoring case. Any other entry trims the path back to that entry,
                        // rebinds and loads that user's KPI.
                        if(listPosition==userList.size()-1 && !vo.getRoleName().equalsIgnoreCase("TM")){

                        }else {
                            HeirarchyUtility.getRequestId(vo.getUserId(), "userId");
                        // The path is trimmed and the breadcrumb rebound before the request, so
                        // the label already names the selected user while the data loads.
                        removeUser(listPosition);
                        requestServerforKPI(vo.getUserId(), vo.getRoleName());
                        }
                }
            }
        });

    }

    /**
     * This method is used to remove the selected child hierarchy from current hierarchy
     *
     * @param selectedPosition
     */
    private void removeUser(int selectedPosition) {
        List<HeirarchyUserVo> removeList = new ArrayList<HeirarchyUserVo>();
        // Collects everything after the selected entry. For example, with four entries and
        // selectedPosition 1, indices 2 and 3 are collected, leaving entries 0 and 1.
        for (int index = selectedPosition + 1; index < userList.size(); index++) {
            HeirarchyUserVo userVo = (HeirarchyUserVo) userList.get(index);
            removeList.add(userVo);
        }
        userList.removeAll(removeList);
        //To update the data of the selcted layer hierarchy
        findRecylerViewForUserData();
    }


    private void requestServerforKPI(final String userId,String flagString){
        LogUtils.logD(TAG,"requestServerforKPI");
            // Each exit from this request cancels the progress indicator: success, error, token
            // expiry and the catch block below.
            showDotsProgress(getActivity());
            final HashMap<String, String> headers = new HashMap<>();
            // sid is always "0"; flag carries the role name passed in by the caller.
            headers.put("sid", "0");
            headers.put("flag", flagString);

            // For userId "42" this yields "tmAndAboveKPIView/userId/42".
            final String baseUrl = "tmAndAboveKPIView" + "/" + "userId" + "/" + userId;

            // The response type is given as AESBaseTMDashboardVO, which is why onSuccess casts to
            // that class.
            final ClientCommonVo request = GatewayConstants.getRequest(PayloadType.PARAMS, Request.Method.POST,
                    "application/json", headers, PreferenceManager.getVerificationToken(getActivity()), userId, AESBaseTMDashboardVO.class, baseUrl, 0);

            try {

                FactoryMain.getInstance().request(new OnResponse() {
                    @Override
                    public void onSuccess(Object rsp) {
                        cancelDotsProgress();
                        bindValue((AESBaseTMDashboardVO) rsp);
                    }

                    @Override
                    public void onError(Object object) {
                        cancelDotsProgress();
                        // Errors that are not Strings only dismiss the progress indicator, with no
                        // message shown.
                        if (object instanceof String) {
                            CommonUtility.showErrorMessage((String) object, getActivity());
                        }
                    }

                    @Override
                    public void onTokenInvalid(boolean isShouldRetry, String message) {
                        cancelDotsProgress();
                        // An invalid token opens the token-expiry dialog; the retry flag is not
                        // used here.
                        CustomAlertDialog.showTokenExp(getActivity(), "Oops", message, 1);

                    }

                }, request);
            } catch (Exception e) {
                // This catch handles exceptions thrown while the request is being issued.
                cancelDotsProgress();
                CommonUtility.showErrorMessage("Unable to load dashboard", getActivity());
            }
            }


    //To show the error msg
    private void displayMsg(String err) {

        // Unlike the snackbar paths in onClick, this shows an alert dialog attached to this
        // fragment.
        CommonUtility.createAlertFromFragment(this, "Error", err, false, "");
    }

    //Binds the KPI response to the list and the header views
    private void bindValue(final AESBaseTMDashboardVO vo) {
        LogUtils.logD(TAG,"bindValue");


        try {
            // A null or empty result list leaves the previous rows and header labels unchanged.
            if (AdapterUtility.checkListForNotNull(vo.getList())) {
                findAndBindRecyclerViewsById(vo.getList(),vo);
                setHeaderValue(vo);
            }
        } catch (Exception e) {
            // Any exception during binding ends up here, such as a null headers object in
            // setHeaderValue.
            displayMsg("Unable to load dashboard");
        }
    }
    private void findAndBindRecyclerViewsById(List<AESTMDashboardVO> list,final AESBaseTMDashboardVO vo) {
        LogUtils.logD(TAG,"findAndBindRecyclerViewsById");
       // The list view is looked up again on each bind rather than in findViewByIds.
       recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        //make it as visible
        recyclerView.setVisibility(View.VISIBLE);
        //add view data layout in visible
        viewDataLayout.setVisibility(View.VISIBLE);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManagerData = new LinearLayoutManager(getActivity());
        layoutManagerData.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManagerData);


        // The adapter receives both the row list and the whole response, so rows can use the
        // response data as well as their own entry.
        RecyclerViewAdapter dashsAdapter_order = new RecyclerViewAdapter(list,RecyclerViewAdapter.CEO_DASHBOARD,vo, getActivity());

        recyclerView.setAdapter(dashsAdapter_order);
        // Row taps are accepted but do nothing.
        dashsAdapter_order.setOnItemClickListener(new RecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object object, int position) {
            }
        });

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The title is set here because the activity is available by this point; the cast assumes
        // NavigationMainActivity is the host.
        super.onActivityCreated(savedInstanceState);
        ((NavigationMainActivity)getActivity()).getHeader().setText("Account Visit");
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * This method is used to set the header value*/
    private void setHeaderValue(AESBaseTMDashboardVO vo){
        tabularLayout.setVisibility(View.VISIBLE);
        LogUtils.logD(TAG,"setHeaderValue");
        // If the response has no headers object, the calls below throw, and bindValue reports it
        // as an error.
        Headers headers = vo.getHeaders();

        tvIndex.setText(headers.getLocationOrRoleheader());
        tvToday.setText(headers.getNavTodayHeader());
        tvLmtd.setText(headers.getNavLMTDHeader());
        tvMtd.setText(headers.getNavMTDHeader());
        // currentDate is parsed with the pattern "yyyy-MM-dd"; the year and the month go into
        // separate labels.
        txtYear.setText(CommonUtility.formatYear(vo.getCurrentDate(), "yyyy-MM-dd"));
        txtMonth.setText(CommonUtility.formatMonth(vo.getCurrentDate(), "yyyy-MM-dd"));
    }

    /**
     * @return true if the device is connected to the internet
     */
    public boolean checkInternetConnectivity() {
        // Logs only in the offline case; the result is the connection manager's answer.
        if (ConnectionManager.getSingletonInstance().isConnectingToInternet(getActivity()) == false) {
            LogUtils.logD(TAG,"checkInternetConnectivity  ::  No internet")  ;
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Creates the fragment and stores the given hierarchy users
     *
     * @param fragmentId
     * @param extra
     * @return the new fragment
     */
    public static AccountVisit newInstance(int fragmentId, String extra,List<HeirarchyUserVo> list) {
        LogUtils.logD(TAG, "newInstance");
        // Clearing the static list first means a path left by an earlier instance never mixes with
        // the new one. addAll copies the element references, so later add or remove calls on the
        // caller's list do not change userList.
        userList.clear();
        if (AdapterUtility.checkListForNotNull(list)) {
            // A null or empty list leaves userList empty, so setText will seed it from the
            // activity.
            userList.addAll(list);
        }
        // Set before the fragment is built, because it is static and read later by onClick.
        mfragmentId = fragmentId;
        return new AccountVisit();
    }

    //Onclick listener
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_levelView) {
                // The checks run in order: connectivity, then that the activity has its VO, then
                // that isLevelFetching returns true. Each failed check shows its own error
                // snackbar.
                if (checkInternetConnectivity()) {
                    if(((NavigationMainActivity)getActivity()).getVo()==null){

                        CommonUtility.showStoreSnackBar(rootView, getString(R.string.promoter_heirarchy_error), "error", null, getActivity());
                    }else{
                        // Navigation passes the fixed target value 26, this fragment's stored id,
                        // the activity's VO and the current path.
                        if(((NavigationMainActivity)getActivity()).isLevelFetching()){
                            ((NavigationMainActivity)getActivity()).navigateFragmentToNext(26, mfragmentId,  ((NavigationMainActivity)getActivity()).getVo(),userList);

                        }else{
                            CommonUtility.showStoreSnackBar(rootView, getString(R.string.promoter_heirarchy_load), "error", null, getActivity());

                        }
                    }
                } else {
                    // getView() is used here while the other snackbars use rootView; both refer to
                    // the view created in onCreateView once onViewCreated has run.
                    CommonUtility.showStoreSnackBar(getView(), getString(R.string.promoter_no_internet),"error"," ", getActivity());
                }
        }

    }
}
