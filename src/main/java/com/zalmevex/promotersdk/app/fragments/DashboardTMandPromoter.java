/*
 * Shows a sales dashboard for the logged-in user, or for users picked on a filter screen. onCreate
 * restores the login body and user type from the arguments into static fields and decides whether
 * an options menu shows. onViewCreated binds the views, takes userId and role from the login body
 * and calls requestDashBoardData. That method POSTs to "getPromoterSalesData/", and
 * fillDashboardData renders the SalesDashBoardVO it returns as coloured walk-in, walk-out and
 * store circles plus a KPI list. The selection label opens a picker whose result, read in
 * onActivityResult, changes userId and UserType and triggers a new request.
 */
package com.zalmevex.promotersdk.app.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.promotersdk.app.PromotersFilterListActivity;
import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.TLPromoterTABActivity;
import com.zalmevex.promotersdk.app.UPPerformance.PerformanceDashRequestVO;
import com.zalmevex.promotersdk.app.adapter.RecyclerViewAdapter;
import com.zalmevex.promotersdk.app.commonutils.CommonUtility;
import com.zalmevex.promotersdk.app.commonutils.ConnectionManager;
import com.zalmevex.promotersdk.app.commonutils.Constants;
import com.zalmevex.promotersdk.app.commonutils.CustomAlertDialog;
import com.zalmevex.promotersdk.app.commonutils.LogUtils;
import com.zalmevex.promotersdk.app.commonutils.PreferenceManager;
import com.zalmevex.promotersdk.app.network.factory.FactoryMain;
import com.zalmevex.promotersdk.app.network.factory.OnResponse;
import com.zalmevex.promotersdk.app.network.factory.PayloadType;
import com.zalmevex.promotersdk.app.otp.GatewayConstants;
import com.zalmevex.promotersdk.app.vo.ClientCommonVo;
import com.zalmevex.promotersdk.app.vo.LoginVO;
import com.zalmevex.promotersdk.app.vo.OttoEvent;
import com.zalmevex.promotersdk.app.vo.SalesDashBoardVO;
import com.zalmevex.promotersdk.app.vo.TabularDashBoardView;
import com.zalmevex.promotersdk.app.vo.WalkOut;
import com.zalmevex.promotersdk.app.vo.WalkOutWalkInSales;
import com.zalmevex.promotersdk.v2.feature.mainControler.MainControler;
import com.android.volley.Request;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives clicks for the selection label and the cross view through onClick, because findViewById
 * registers this fragment as their listener.
 */
public class DashboardTMandPromoter extends BaseFragment implements View.OnClickListener  {


    private static final String TAG = DashboardTMandPromoter.class.getSimpleName();
    /**
     * Held in a static field, so every instance reads the login body last set by newInstance or
     * restored from the arguments in onCreate. It is kept in the arguments under "bundle_login_vo",
     * which is the copy passingToFilterList forwards.
     */
    public static LoginVO.LoginBody mLoginVo;
    /**
     * Id of the user whose dashboard is requested. It starts as the logged-in user's id and is
     * replaced by the first picked id, or by the host's getUserId_2 for role "16".
     */
    public RecyclerView recyclerView;
    public String userId;
    /**
     * Role string from the login user detail, set in onViewCreated. The values "8", "16" and "4"
     * decide the menu, the visible layouts and which picker opens.
     */
    public String role;
    /**
     * Also static and shared by all instances. It is set by newInstance, restored from the
     * arguments in onCreate, replaced by the first
     * selected user type after a filter result, and reset from preferences by the cross button.
     * Every request sends whatever value it holds last.
     */
    public static String UserType;
    /**
     * Underlined label that opens the picker. It reads "Promoter(s) : ..." or, for a team leader,
     * "TL : " followed by the first selected user.
     */
    public TextView selectionCount;
    /**
     * Hidden for role "8" only.
     */
    public LinearLayout usersLayout;
    public LinearLayout circleLayout;
    public TextView walkOutLmtd;
    public TextView walkInLmtd;
    public TextView walkOutMtd;
    public TextView walkInMtd;
    public TextView storeSale;
    /**
     * Passed unchanged as the second argument of each RecyclerViewAdapter this fragment creates.
     */
    private static final int TWENTY_FIVE_SPINNER_ITEM = 25;
    private TextView mTvYesterday;
    private TextView mTvToday;
    private TextView mTvLmtd;
    private TextView mTvMtd;
    private TextView mTvKpiLabel;
    private TextView mTvErrorLabel;
    private TextView mTvCross;
    /**
     * Each of these five layouts gets a starting background in findViewById. fillDashboardData
     * recolours the first four only for status codes 1 to 3, and storeMtdLayout from the store
     * profile's status.
     */
    public RelativeLayout walkInLmtdLayout;
    public RelativeLayout walkInMtdLayout;
    public RelativeLayout walkOutLmtdLayout;
    public RelativeLayout walkOutMtdLayout;
    public RelativeLayout storeMtdLayout;

    /**
     * Set true for role "16" in onViewCreated, or from the picker's "isTL" extra. It chooses which
     * picker opens, how the label reads, and whether onSuccess keeps the response in dashboardVo.
     */
    public boolean isTeamLeader;
    /**
     * Written only through setPosition when a KPI row is tapped.
     */
    private int mPos;


    /**
     * Set Position
     */
    public static void setPosition(DashboardTMandPromoter obj, int pos) {
        // The value comes from recyclerView.indexOfChild, which is the index among the currently
        // attached child views, not the adapter position. It is -1 if the view is not a direct
        // child.
        obj.mPos = pos;
    }


    public View rootView;
    public SalesDashBoardVO dashboardVo;
    /**
     * The three selection lists are replaced by the lists carried in the picker's result intent.
     * passingToFilterList clears selectedIds and selectedUsers before opening a picker.
     */
    public ArrayList<String> selectedIds = new ArrayList<String>();
    public ArrayList<String> selectedUsers = new ArrayList<String>();
    public ArrayList<String> selectedUserTypes = new ArrayList<String>();

    /**
     * Fills the dashboard with the given data.
     */
    public static void applyDashboardData(DashboardTMandPromoter obj, SalesDashBoardVO dashboardVo) {
        // Its only caller in this class is the success callback of requestDashBoardData, and only
        // with a non-null response.
        obj.fillDashboardData(dashboardVo);
    }
    /**
     * Fill the dashboard data.
     */
    private void fillDashboardData(SalesDashBoardVO dashboardVo) {
        try {
            // A null dashboard or KPI list ends the whole fill in the outer catch with a log entry.
            // The circle section shows only for "DG", or for "BOTH" with role "4".
            if ("DG".equalsIgnoreCase(UserType) || ("BOTH".equalsIgnoreCase(UserType) && "4".equalsIgnoreCase(role))) {
                // Example: UserType "BOTH" with role "4" shows the circles, while "BOTH" with role
                // "16" takes the else branch and hides them.
                circleLayout.setVisibility(View.VISIBLE);
                try {
                    // This inner catch swallows any failure while filling the circles, so the KPI
                    // list below is still bound.
                    WalkOutWalkInSales mWalkOutInSales = dashboardVo.getWalkInWalkOut();
                    if (mWalkOutInSales != null) {
                        WalkOut mWalkOut = mWalkOutInSales.getWalkOut();
                        if (mWalkOutInSales.getWalkIn() != null) {
                            walkInLmtd.setText("" + dashboardVo.getWalkInWalkOut().getWalkIn().getLmtd());
                            walkInMtd.setText("" + dashboardVo.getWalkInWalkOut().getWalkIn().getMtd());
                        }
                        if (mWalkOut != null) {
                            walkOutLmtd.setText("" + dashboardVo.getWalkInWalkOut().getWalkOut().getLmtd());
                            walkOutMtd.setText("" + dashboardVo.getWalkInWalkOut().getWalkOut().getMtd());

                        }
                    }
                    if (dashboardVo.getStoreProfile() != null) {
                        storeSale.setText(dashboardVo.getStoreProfile().getPhoneSaleCount());
                        // Status 1, 2 and 3 each pick a fixed colour. Any other value keeps the
                        // background set in findViewById.
                        int color = dashboardVo.getStoreProfile().getPhoneSaleStatus();
                        switch (color) {
                            case 1:
                                storeMtdLayout.setBackground(CommonUtility.setDrawablecolor(Color.parseColor("#ca4e56"), getActivity()));
                                break;
                            case 2:
                                storeMtdLayout.setBackground(CommonUtility.setDrawablecolor(Color.parseColor("#f37c49"), getActivity()));
                                break;
                            case 3:
                                storeMtdLayout.setBackground(CommonUtility.setDrawablecolor(Color.parseColor("#57b443"), getActivity()));
                                break;
                        }
                    }
                    //walkout and walkIn mtd and lmtd
                    if (mWalkOutInSales != null) {
                        // Walk-out MTD and LMTD statuses map 1, 2 and 3 to promoter_maroon_solid,
                        // promoter_yellow_solid and promoter_green_solid. Other values leave the
                        // current background.
                        if (mWalkOutInSales.getWalkOut() != null) {
                            int mtd = dashboardVo.getWalkInWalkOut().getWalkOut().getMtdStatus();
                            switch (mtd) {
                                case 1:
                                    walkOutMtdLayout.setBackground(CommonUtility.setDrawablecolor(getResources().getColor(R.color.promoter_maroon_solid), getActivity()));
                                    break;
                                case 2:
                                    walkOutMtdLayout.setBackground(CommonUtility.setDrawablecolor(getResources().getColor(R.color.promoter_yellow_solid), getActivity()));
                                    break;
                                case 3:
                                    walkOutMtdLayout.setBackground(CommonUtility.setDrawablecolor(getResources().getColor(R.color.promoter_green_solid), getActivity()));
                                    break;
                            }
                            int lmtd = dashboardVo.getWalkInWalkOut().getWalkOut().getLmtdStatus();
                            switch (lmtd) {
                                case 1:
                                    walkOutLmtdLayout.setBackground(CommonUtility.setDrawablecolor(getResources().getColor(R.color.promoter_maroon_solid), getActivity()));
                                    break;
                                case 2:
                                    walkOutLmtdLayout.setBackground(CommonUtility.setDrawablecolor(getResources().getColor(R.color.promoter_yellow_solid), getActivity()));
                                    break;
                                case 3:
                                    walkOutLmtdLayout.setBackground(CommonUtility.setDrawablecolor(getResources().getColor(R.color.promoter_green_solid), getActivity()));
                                    break;
                            }
                        }
                        // Walk-in statuses use the same mapping as walk-out.
                        if (mWalkOutInSales.getWalkIn() != null) {
                            int mtd = dashboardVo.getWalkInWalkOut().getWalkIn().getMtdStatus();
                            switch (mtd) {
                                case 1:
                                    walkInMtdLayout.setBackground(CommonUtility.setDrawablecolor(getResources().getColor(R.color.promoter_maroon_solid), getActivity()));
                                    break;
                                case 2:
                                    walkInMtdLayout.setBackground(CommonUtility.setDrawablecolor(getResources().getColor(R.color.promoter_yellow_solid), getActivity()));
                                    break;
                                case 3:
                                    walkInMtdLayout.setBackground(CommonUtility.setDrawablecolor(getResources().getColor(R.color.promoter_green_solid), getActivity()));
                                    break;
                            }
                            int lmtd = dashboardVo.getWalkInWalkOut().getWalkIn().getLmtdStatus();
                            switch (lmtd) {
                                case 1:
                                    walkInLmtdLayout.setBackground(CommonUtility.setDrawablecolor(getResources().getColor(R.color.promoter_maroon_solid), getActivity()));
                                    break;
                                case 2:
                                    walkInLmtdLayout.setBackground(CommonUtility.setDrawablecolor(getResources().getColor(R.color.promoter_yellow_solid), getActivity()));
                                    break;
                                case 3:
                                    walkInLmtdLayout.setBackground(CommonUtility.setDrawablecolor(getResources().getColor(R.color.promoter_green_solid), getActivity()));
                                    break;
                            }
                        }
                    }
                } catch (Exception e) {
                }


            } else {
                circleLayout.setVisibility(View.GONE);
            }

            // This runs for every user type. A null KPI list throws inside the helper, and the
            // outer catch logs it.
            findAndBindRecyclerViewsById(dashboardVo.getTabularDashBoardViewList());


        } catch (Exception e) {
            Log.e(TAG, "fillDashboardData: " + e.getMessage(), e);
        }

    }

    private void findAndBindRecyclerViewsById(List<TabularDashBoardView> tabularDashBoardViewList) {
        LogUtils.logD(TAG, "findAndBindRecyclerViewsById");
        // Constants.kpiList is a shared static list. Clearing and refilling it here means other
        // readers see only the KPI names of the latest response, in response order.
        recyclerView.setVisibility(View.VISIBLE);
        Constants.kpiList.clear();
        for (int i = 0; i < tabularDashBoardViewList.size(); i++) {
            Constants.kpiList.add(tabularDashBoardViewList.get(i).getKpiName());
        }
        // A new adapter and click listener are created on each response, so the list always
        // reflects the most recent data.
        final RecyclerViewAdapter adapter = new RecyclerViewAdapter(tabularDashBoardViewList, TWENTY_FIVE_SPINNER_ITEM, getActivity());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new RecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object item, int position) {
                // The tapped row's child index is stored in mPos before the item is handled.
                setPosition(DashboardTMandPromoter.this, recyclerView.indexOfChild(view));
                final TabularDashBoardView object = (TabularDashBoardView) item;
                if (view.getId() == R.id.cv) {
                    ArrayList<String> ids = new ArrayList<String>();
                    if (selectedIds != null && selectedIds.size() > 0) {
                        ids.addAll(selectedIds);
                    } else {
                        ids.add(userId);
                    }
                }
            }
        });
    }

    /**
     * The user type is also written to the bundle, so onCreate can restore it after recreation.
     */
    public static DashboardTMandPromoter newInstance(LoginVO.LoginBody loginVO, String userType) {
        LogUtils.logD(TAG, "DashboardTMandPromoter :: newInstance");
        // Both statics are set before the fragment exists, so each later newInstance call
        // overwrites them for every live instance.
        mLoginVo = loginVO;
        UserType=userType;
        Bundle bundle = new Bundle();
        DashboardTMandPromoter mainFragment = new DashboardTMandPromoter();
        // These keys must match the ones read in onCreate, and "bundle_login_vo" is also read in
        // passingToFilterList.
        bundle.putSerializable("bundle_login_vo", loginVO);
        bundle.putString("bundle_user_type", userType);
        mainFragment.setArguments(bundle);
        return mainFragment;
    }


    @Override
    public final <T> void onResponse(T response, int what) {

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        LogUtils.logD(TAG, "onAttach");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with a null parent, so no container applies the root's layout
        // parameters here.
        LogUtils.logD(TAG, "onCreateView");
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.promoter_fragment_promoter_dashboard, null);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LogUtils.logD(TAG, "onViewCreated");
        // rootView must be set first, because findViewById looks up every view from it.
        rootView = view;
        findViewById();
        // Without a login body, userId and role stay null. requestDashBoardData then sends
        // nothing, because it checks mLoginVo itself.
        if (mLoginVo != null && mLoginVo.getUserDetail() != null) {
            userId = mLoginVo.getUserDetail().getUserID();
            role = mLoginVo.getUserDetail().getRole();
        }
        ArrayList<String> ids = new ArrayList<String>();
        // Role "8" turns the menu on and hides the users layout. Every other role shows the
        // selection label, and role "16" is also marked as a team leader.
        if(role!=null && role.equalsIgnoreCase("8")){
            LogUtils.logD(TAG, "Smart Promoter");
            setHasOptionsMenu(true);
            usersLayout.setVisibility(View.GONE);

        }else{
            LogUtils.logD(TAG, "TM");
            if(role!=null && role.equals("16")){
                isTeamLeader = true;
            }
            selectionCount.setVisibility(View.VISIBLE);
        }
        ids.add(userId);
        // When hosted by MainControler, the first request is sent only if gpsEnablingCheck returns
        // true. Other hosts request immediately.
        if (getActivity() instanceof MainControler) {
            if (((MainControler) getActivity()).gpsEnablingCheck())
                requestDashBoardData(userId);
        } else
            requestDashBoardData(userId);


    }

    /**
     * Binds every view from rootView and routes label and cross clicks to onClick. It also gives
     * the circle layouts their starting backgrounds and sets a vertical LinearLayoutManager on the
     * RecyclerView. The label starts as "Promoter(s) : (All)", the same text the cross button
     * restores.
     */
    private void findViewById() {
         circleLayout = (LinearLayout) rootView.findViewById(R.id.circle_layout);
         selectionCount = (TextView) rootView.findViewById(R.id.tv_selection_count);
        SpannableString spanString = new SpannableString("Promoter(s) : (All)");
        spanString.setSpan(new UnderlineSpan(), 0, spanString.length(), 0);
        selectionCount.setText(spanString);
         mTvErrorLabel = (TextView) rootView.findViewById(R.id.tv_label);
         mTvCross = (TextView) rootView.findViewById(R.id.tv_cross);
        LinearLayout header = (LinearLayout) rootView.findViewById(R.id.header_layout);
        usersLayout = (LinearLayout) rootView.findViewById(R.id.layout_users);
        selectionCount.setOnClickListener(this);
        mTvCross.setOnClickListener(this);
        //Circles
         walkInMtd = (TextView) rootView.findViewById(R.id.tv_walk_in_mtd);
         walkInLmtd = (TextView) rootView.findViewById(R.id.tv_walk_in_lmtd);
         walkOutMtd = (TextView) rootView.findViewById(R.id.tv_walk_out_mtd);
         walkOutLmtd = (TextView) rootView.findViewById(R.id.tv_walk_out_lmtd);
         storeSale = (TextView) rootView.findViewById(R.id.tv_store_sale);

        mTvKpiLabel = (TextView) rootView.findViewById(R.id.tv_kpi_label);
        mTvYesterday = (TextView) rootView.findViewById(R.id.tv_yesterdy_label);
        mTvToday = (TextView) rootView.findViewById(R.id.tv_today_label);
        mTvLmtd = (TextView) rootView.findViewById(R.id.tv_lmtd_label);
        mTvMtd = (TextView) rootView.findViewById(R.id.tv_mtd_label);
        walkInLmtdLayout = (RelativeLayout) rootView.findViewById(R.id.walkin_lmtd);
         walkInMtdLayout = (RelativeLayout) rootView.findViewById(R.id.walkin_mtd);
         walkOutLmtdLayout = (RelativeLayout) rootView.findViewById(R.id.walkout_lmtd);
         walkOutMtdLayout = (RelativeLayout) rootView.findViewById(R.id.walkout_mtd);
        storeMtdLayout = (RelativeLayout) rootView.findViewById(R.id.store_mtd);
        // walkInMtdLayout gets a different starting colour from the other four layouts.
        walkInLmtdLayout.setBackground(CommonUtility.setDrawablecolor(Color.parseColor("#8a8a88"), getActivity()));
        walkInMtdLayout.setBackground(CommonUtility.setDrawablecolor(Color.parseColor("#BABABA"), getActivity()));
        walkOutLmtdLayout.setBackground(CommonUtility.setDrawablecolor(Color.parseColor("#8a8a88"), getActivity()));
        walkOutMtdLayout.setBackground(CommonUtility.setDrawablecolor(Color.parseColor("#8a8a88"), getActivity()));
        storeMtdLayout.setBackground(CommonUtility.setDrawablecolor(Color.parseColor("#8a8a88"), getActivity()));

        recyclerView=(RecyclerView)rootView.findViewById(R.id.recycler_view);
        // Fixed size tells RecyclerView that adapter content changes do not resize the
        // RecyclerView itself.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(llm);
    }



    @Override
    public void onPermissionsGranted(int requestCode) {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // A missing entry leaves the static value already set by newInstance in place.
            // Restoring from the arguments lets a recreated fragment get its state back.
            if (args.getSerializable("bundle_login_vo") != null)
                mLoginVo = (LoginVO.LoginBody) args.getSerializable("bundle_login_vo");
            if (args.containsKey("bundle_user_type"))
                UserType = args.getString("bundle_user_type");
        }
        // This local role shadows the field, which onViewCreated has not yet set, so it is read
        // straight from the login body.
        String role = (mLoginVo != null && mLoginVo.getUserDetail() != null && mLoginVo.getUserDetail().getRole() != null) ? mLoginVo.getUserDetail().getRole() : null;
        // Roles "16" and "4" get no options menu. Any other role, including null, gets one.
        if (role != null && (role.equalsIgnoreCase("16") || role.equalsIgnoreCase("4"))) {
            setHasOptionsMenu(false);

        }else setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.promoter_menu_home, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home item requires the host activity to be a MainControler, as the cast shows. It
        // navigates to parent fragment 0 with the title " Customer Engagement".
        if (id == R.id.home) {
            ((MainControler) getActivity()).navigateParentFragment(0, " Customer Engagement");
            return true;
        } else {

            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_selection_count) {
            passingToFilterList();
        } else if (id == R.id.tv_cross) {
            // Resets the label, user type and selected user, then requests the logged-in user's
            // data again.
            UserType = PreferenceManager.getUserSelection(getActivity());
            SpannableString spanString = new SpannableString("Promoter(s) : (All)");
            spanString.setSpan(new UnderlineSpan(), 0, spanString.length(), 0);
            selectionCount.setText(spanString);
            if (mLoginVo != null && mLoginVo.getUserDetail() != null) {
                userId = mLoginVo.getUserDetail().getUserID();
            }
            // Only selectedIds is cleared here. selectedUsers and selectedUserTypes keep their old
            // contents until the next picker result.
            selectedIds.clear();
            requestDashBoardData(userId);
        }

    }

    private void passingToFilterList() {
        // With no connection, the user gets a toast and the selections are left as they were.
        if (!ConnectionManager.getSingletonInstance().isConnectingToInternet(getActivity())) {
            Toast.makeText(getContext(), R.string.promoter_no_internet, Toast.LENGTH_SHORT).show();
            return;
        }
        // Relies on the arguments set by newInstance. Only the login body is forwarded to the
        // picker, together with an "id".
        Bundle bundle = getArguments();
        LogUtils.logD(TAG, "onFilterClicked");
        Bundle filterBundle = new Bundle();
        filterBundle.putSerializable("bundle_login_vo", bundle.getSerializable("bundle_login_vo"));
        // The selections are cleared before the picker opens. A picker that returns without result
        // code 100 leaves them empty while userId is unchanged.
        selectedIds.clear();
        selectedUsers.clear();
        // Role "4" without team leader opens the team leader picker keyed
        // by the host's getUserId_2. Role "16", or a team leader, opens the promoter list. Any
        // other role, or a null role, only clears the selections and opens nothing.
        if ("4".equals(role) && !isTeamLeader) {
            filterBundle.putString("id", ((MainControler) getActivity()).getUserId_2());
            Intent intent = new Intent(getContext(), TLPromoterTABActivity.class);
            intent.putExtra("bundle", filterBundle);
            // Request code 100 is sent, but onActivityResult tests the result code against 100,
            // not the request code.
            startActivityForResult(intent, 100);
            getActivity().overridePendingTransition(R.anim.promoter_push_up_in, R.anim.promoter_push_down_out);
        } else if ("16".equals(role) || isTeamLeader) {
            // For role "16" the field userId itself is overwritten, so later requests also use the
            // host's getUserId_2.
            if ("16".equals(role))
                userId = ((MainControler) getActivity()).getUserId_2();
            filterBundle.putString("id", userId);
            Intent intent = new Intent(getContext(), PromotersFilterListActivity.class);
            intent.putExtra("bundle", filterBundle);
            startActivityForResult(intent, 100);
            getActivity().overridePendingTransition(R.anim.promoter_push_up_in, R.anim.promoter_push_down_out);
        }
    }

    private void requestDashBoardData(String userId) {
        // The offline check runs before the login check, so the toast shows even when no request
        // could be built.
        if (!ConnectionManager.getSingletonInstance().isConnectingToInternet(getActivity())) {
            Toast.makeText(getContext(), R.string.promoter_no_internet, Toast.LENGTH_SHORT).show();
            return;
        }
        if (mLoginVo != null && mLoginVo.getUserDetail() != null) {

            // The request carries the target userId, which may be a picked user, the shared
            // UserType, and the identifier kept in preferences.
            PerformanceDashRequestVO dashRequestVO = new PerformanceDashRequestVO();
            dashRequestVO.setUserId(userId);
            dashRequestVO.setUserType(UserType);
            dashRequestVO.setUserIdentifier(PreferenceManager.getUserId(getActivity()));
            // The dots progress is started before the request, and each of the three callbacks
            // cancels it.
            showDotsProgress(getContext());
            // The gateway request is a JSON POST with the stored verification token. It passes the
            // logged-in user's id even when userId names someone else, and parses the body into
            // SalesDashBoardVO.
            ClientCommonVo clientVO = GatewayConstants.getRequest(PayloadType.BODY, Request.Method.POST, "application/json", dashRequestVO,
                    PreferenceManager.getVerificationToken(getActivity()), mLoginVo.getUserDetail().getUserID(), SalesDashBoardVO.class, "getPromoterSalesData/", 0);
            try {
                FactoryMain.getInstance().request(new OnResponse() {

                    @Override
                    public void onSuccess(Object response) {
                        cancelDotsProgress();
                        // The field dashboardVo is updated only for a team leader. The local
                        // variable on the next line shadows it and is what gets rendered.
                        if(isTeamLeader)
                            dashboardVo = (SalesDashBoardVO) response;
                        SalesDashBoardVO dashboardVo = (SalesDashBoardVO) response;
                        if (dashboardVo != null)
                            DashboardTMandPromoter.applyDashboardData(DashboardTMandPromoter.this, dashboardVo);
                    }

                    @Override
                    public void onError(Object errorData) {
                        cancelDotsProgress();
                        // Only String error payloads are shown. Any other error payload just
                        // removes the progress.
                        if (errorData instanceof String) {
                            CommonUtility.showErrorMessage((String) errorData, getActivity());
                        }
                    }

                    @Override
                    public void onTokenInvalid(boolean isTokenInvalid, String msg) {
                        cancelDotsProgress();
                        // The token-expiry dialog gets the callback's message and the fixed title
                        // "Oops".
                        CustomAlertDialog.showTokenExp(getActivity(), "Oops", msg, 1);
                    }
                }, clientVO);
            }catch (Exception e){
                Log.e(TAG, "requestDashBoardData: "+e.getMessage() );
            }
        }
    }




    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker signals a choice by returning result code 100. Any other result, such as a
        // cancelled picker, changes nothing.
        if (resultCode == 100) {
            // These lists are paired by index, so index 0 of "list" and "user_type" describes the
            // same user.
            selectedIds = data.getStringArrayListExtra("list");
            selectedUsers = data.getStringArrayListExtra("usersList");
            selectedUserTypes = data.getStringArrayListExtra("user_type");
            isTeamLeader = data.getBooleanExtra("isTL", false);
            displaySelectionCount(data.getStringExtra("msg"));
            // Example: "list" ["u7","u9"] with "user_type" ["DG","BOTH"] sets userId to "u7" and
            // UserType to "DG", so the new request shows circles. An empty list keeps both values,
            // and the request is repeated for them.
            if (selectedIds.size() > 0) {
                userId = selectedIds.get(0);
                UserType = selectedUserTypes.get(0);

            }
            requestDashBoardData(userId);
        }
    }

    /**
     * Returns early if called before the views are bound. For a team leader, msg is ignored and
     * the label shows the first selected user. Otherwise msg is appended, so "3" gives
     * "Promoter(s) : 3".
     */
    public void displaySelectionCount(String msg) {
        if (selectionCount == null) {
            LogUtils.logD(TAG, "came up with null for selection count.");
            return;
        }
        if(isTeamLeader){
            String msgNew = "TL : " + selectedUsers.get(0);
            SpannableString spanString = new SpannableString(msgNew);
            spanString.setSpan(new UnderlineSpan(), 0, spanString.length(), 0);
            selectionCount.setText(spanString);
        } else {
            String msgNew = "Promoter(s) : " + msg;
            SpannableString spanString = new SpannableString(msgNew);
            spanString.setSpan(new UnderlineSpan(), 0, spanString.length(), 0);
            selectionCount.setText(spanString);
        }
    }


    @Subscribe
    public void ottoEvent(OttoEvent obj) {
    }


}
