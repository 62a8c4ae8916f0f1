/*
 * Shows a TM-and-above dashboard of KPI rows for one user and lets the user drill into the
 * hierarchy. When the view is created it checks whether the host NavigationMainActivity already
 * holds the hierarchy. If it does not, loadHeirarchy fetches it for the signed-in user and stores
 * it on the activity, and only then does requestServerforKPI run, because that method reads the
 * hierarchy's root user. The KPI reply goes to bindValue, which fills the list, the column headers
 * and the month and year. onClick checks the activity's hierarchy and its level-fetching flag,
 * shared with the other screens, before it opens the level view.
 */
package com.zalmevex.promotersdk.app.tmAbove;

import android.os.Bundle;
import android.view.LayoutInflater;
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
import com.zalmevex.promotersdk.app.tmAbove.vo.Headers;
import com.zalmevex.promotersdk.app.tmAbove.vo.HeirarchyUserVo;
import com.zalmevex.promotersdk.app.tmAbove.vo.HeirarchyVo;
import com.zalmevex.promotersdk.app.vo.AESBaseTMDashboardVO;
import com.zalmevex.promotersdk.app.vo.ClientCommonVo;
import com.zalmevex.promotersdk.customviews.CustomTextView;

import java.util.HashMap;

/**
 * Dashboard of the TM-and-above layers for one user: the channel partner view
 * (NavigationMainActivity.ID_CP_CEO_DASH) or the account view (ID_ACC_CEO_DASH). The user is the
 * signed-in one, or the one picked in the level view.
 */
public class AccountDashBoard extends BaseFragment implements View.OnClickListener {

    /**
     * Log tag used by newInstance.
     */
    private static final String TAG = AccountDashBoard.class.getSimpleName();
    /**
     * Kept in static fields, as the other tmAbove screens do; each newInstance call sets them.
     */
    public static int mfragmentId;
    /**
     * Because these fields are static, every instance, including one the system recreates without
     * calling newInstance, reads the values from the latest newInstance call.
     */
    public static String mUserId;
    /**
     * Kept so that bindValue and onClick can look up views after onViewCreated has run.
     */
    public View rootView;
    public LinearLayout tabularLayout;
    public RelativeLayout viewDataLayout;
    /**
     * txtCurrentUser shows either "name - role" or the raw user id, as chosen in
     * requestServerforKPI.
     */
    public CustomTextView txtMonth, txtYear, txtCurrentUser;
    /**
     * These header cells are filled from the reply's Headers; when the reply has none, they keep
     * their layout text.
     */
    public CustomTextView tvIndex, tvToday, tvLmtd, tvMtd;

    /**
     * Sets the static fields before it constructs the fragment, so the fragment it returns carries
     * no arguments Bundle.
     */
    public static AccountDashBoard newInstance(int fragmentId, String userId) {
        LogUtils.logD(TAG, "newInstance");
        mfragmentId = fragmentId;
        mUserId = userId;
        return new AccountDashBoard();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.promoter_fragment_salesdashbord_ceo, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
        ((LinearLayout) rootView.findViewById(R.id.salesheader)).setVisibility(View.GONE);
        tabularLayout = (LinearLayout) rootView.findViewById(R.id.layout_tabular);
        txtCurrentUser = (CustomTextView) rootView.findViewById(R.id.txt_current_user);
        txtMonth = (CustomTextView) rootView.findViewById(R.id.txt_month);
        txtYear = (CustomTextView) rootView.findViewById(R.id.txt_year);
        viewDataLayout = (RelativeLayout) rootView.findViewById(R.id.view_data);
        ((RelativeLayout) rootView.findViewById(R.id.btn_levelView)).setOnClickListener(this);
        tvIndex = (CustomTextView) rootView.findViewById(R.id.tv_index);
        tvLmtd = (CustomTextView) rootView.findViewById(R.id.tv_lmtd);
        tvMtd = (CustomTextView) rootView.findViewById(R.id.tv_mtd);
        tvToday = (CustomTextView) rootView.findViewById(R.id.tv_today);
        // The level view needs the hierarchy; it is loaded once for the signed-in user.
        if (((NavigationMainActivity) getActivity()).getVo() == null) {
            // The KPI request runs from loadHeirarchy's success callback, after the hierarchy has
            // been stored.
            loadHeirarchy();
        } else {
            // The hierarchy is already on the activity, so the KPI request can read its root user
            // right away.
            requestServerforKPI();
        }
    }

    /**
     * Sets the activity title from mfragmentId: ID_CP_CEO_DASH gives the channel partner title,
     * and any other id gives the account title.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((NavigationMainActivity) getActivity()).getHeader().setText(mfragmentId == NavigationMainActivity.ID_CP_CEO_DASH
                ? "Dashboard Channel Partner" : "Dashboard Account Wise");
    }

    /**
     * Sends GET loadHierarchy/<id>, using the signed-in user's id from the login VO and not
     * mUserId, and parses the reply into a HeirarchyVo.
     */
    private void loadHeirarchy() {
        // Every path below cancels this progress: success, error, invalid token and a thrown
        // exception.
        showDotsProgress(getActivity());
        String userId = ((NavigationMainActivity) getActivity()).getmLoginVo().getUserDetail().getUserID();
        ClientCommonVo commonVo = GatewayConstants.getRequest(PayloadType.BODY, Request.Method.GET, "application/json",
                null, PreferenceManager.getVerificationToken(getActivity()), userId, HeirarchyVo.class,
                "loadHierarchy/" + userId, 0);
        try {
            FactoryMain.getInstance().request(new OnResponse() {
                @Override
                public void onSuccess(Object data) {
                    cancelDotsProgress();
                    // If the fragment has been detached by the time the reply arrives, getActivity
                    // returns null and the result is dropped; calling setVo on null would throw.
                    if (getActivity() == null) {
                        return;
                    }
                    ((NavigationMainActivity) getActivity()).setVo((HeirarchyVo) data);
                    ((NavigationMainActivity) getActivity()).setLevelFetching(true);
                    // The hierarchy and levelFetching=true are now on the activity, which passes
                    // onClick's checks and lets the KPI request read the root user.
                    requestServerforKPI();
                }

                @Override
                public void onError(Object exception) {
                    cancelDotsProgress();
                    // Errors that are not Strings show nothing; only the progress is closed.
                    if (exception instanceof String)
                        CommonUtility.showErrorMessage((String) exception, getActivity());
                }

                @Override
                public void onTokenInvalid(boolean isHardTokenInvalid, String message) {
                    cancelDotsProgress();
                    CustomAlertDialog.showTokenExp(getActivity(), "Oops", message, 1);
                }
            }, commonVo);
        } catch (Exception e) {
            // Catches exceptions thrown while the request is built or sent, before any callback
            // runs.
            cancelDotsProgress();
            CommonUtility.showErrorMessage(getString(R.string.promoter_heirarchy_error), getActivity());
        }
    }

    /**
     * Loads the KPI rows of mUserId. The flag is CP for the channel partner view and ACCOUNT for
     * the account view.
     */
    private void requestServerforKPI() {
        // Precondition: the activity's hierarchy must be set, or this line throws; onViewCreated
        // and loadHeirarchy call this method only once it is.
        HeirarchyUserVo user = ((NavigationMainActivity) getActivity()).getVo().getUserData();
        String userId = mUserId;
        // Example: if mUserId equals the root user's id, the label reads "name - role"; for a user
        // picked in the level view with a different id, the id is shown as it is.
        txtCurrentUser.setText(userId.equals(user.getUserId()) ? user.getUserName() + " - " + user.getRoleName() : userId);
        showDotsProgress(getActivity());
        HashMap<String, String> params = new HashMap<>();
        params.put("sid", "0");
        // Example: ID_CP_CEO_DASH sends flag=CP, while ID_ACC_CEO_DASH or any other id sends
        // flag=ACCOUNT.
        params.put("flag", mfragmentId == NavigationMainActivity.ID_CP_CEO_DASH ? "CP" : "ACCOUNT");
        // Sent as form parameters, with mUserId both as the request's user id and as the last path
        // segment; the reply is parsed into AESBaseTMDashboardVO.
        ClientCommonVo request = GatewayConstants.getRequest(PayloadType.PARAMS, Request.Method.POST,
                "application/x-www-form-urlencoded; charset=utf-8", params,
                PreferenceManager.getVerificationToken(getActivity()), userId, AESBaseTMDashboardVO.class,
                "users/dashboard/fseKPIView/" + userId, 0);
        try {
            FactoryMain.getInstance().request(new OnResponse() {
                @Override
                public void onSuccess(Object rsp) {
                    cancelDotsProgress();
                    // A null reply reaches bindValue's no-data alert.
                    bindValue((AESBaseTMDashboardVO) rsp);
                }

                @Override
                public void onError(Object object) {
                    cancelDotsProgress();
                    if (object instanceof String) {
                        CommonUtility.showErrorMessage((String) object, getActivity());
                    }
                }

                @Override
                public void onTokenInvalid(boolean isShouldRetry, String message) {
                    cancelDotsProgress();
                    CustomAlertDialog.showTokenExp(getActivity(), "Oops", message, 1);
                }
            }, request);
        } catch (Exception e) {
            cancelDotsProgress();
            CommonUtility.showErrorMessage("Unable to load dashboard", getActivity());
        }
    }

    /**
     * Shows the rows and the header; an empty list shows the no-data alert.
     */
    private void bindValue(AESBaseTMDashboardVO vo) {
        // A null vo, or a list that AdapterUtility.checkListForNotNull rejects, counts as no data.
        if (vo == null || !AdapterUtility.checkListForNotNull(vo.getList())) {
            // The early return leaves the recycler, data and tabular layouts as the layout defines
            // them.
            CommonUtility.createAlertFromFragment(this, "Error", "No data found", false, "");
            return;
        }
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        recyclerView.setVisibility(View.VISIBLE);
        viewDataLayout.setVisibility(View.VISIBLE);
        // Fixed size: adapter changes do not make the RecyclerView measure itself again.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter runs in CEO_DASHBOARD mode and gets the whole vo besides the rows.
        recyclerView.setAdapter(new RecyclerViewAdapter(vo.getList(), RecyclerViewAdapter.CEO_DASHBOARD, vo, getActivity()));

        tabularLayout.setVisibility(View.VISIBLE);
        Headers headers = vo.getHeaders();
        // Headers are optional in the reply.
        if (headers != null) {
            tvIndex.setText(headers.getLocationOrRoleheader());
            tvToday.setText(headers.getNavTodayHeader());
            tvLmtd.setText(headers.getNavLMTDHeader());
            tvMtd.setText(headers.getNavMTDHeader());
        }
        // Year and month both come from currentDate, parsed with the yyyy-MM-dd pattern.
        txtYear.setText(CommonUtility.formatYear(vo.getCurrentDate(), "yyyy-MM-dd"));
        txtMonth.setText(CommonUtility.formatMonth(vo.getCurrentDate(), "yyyy-MM-dd"));
    }

    /**
     * The level view opens the hierarchy, from where another user's dashboard of this kind is
     * chosen.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() != R.id.btn_levelView) {
            return;
        }
        NavigationMainActivity activity = (NavigationMainActivity) getActivity();
        // The checks run in order: connectivity first, then whether the hierarchy is loaded, then
        // the levelFetching flag; the first one that fails shows its snackbar.
        if (!ConnectionManager.getSingletonInstance().isConnectingToInternet(activity)) {
            CommonUtility.showStoreSnackBar(getView(), getString(R.string.promoter_no_internet), "error", " ", activity);
        } else if (activity.getVo() == null) {
            CommonUtility.showStoreSnackBar(rootView, getString(R.string.promoter_heirarchy_error), "error", null, activity);
        } else if (!activity.isLevelFetching()) {
            CommonUtility.showStoreSnackBar(rootView, getString(R.string.promoter_heirarchy_load), "error", null, activity);
        } else {
            // Passes mfragmentId so the level view opens the same kind of dashboard for the user
            // picked there, together with the loaded hierarchy.
            activity.navigateFragmentToNext(NavigationMainActivity.ID_LEVEL_VIEW, mfragmentId, activity.getVo(), null);
        }
    }

    /**
     * Left empty: this screen does not act on permission results.
     */
    @Override
    public void onPermissionsGranted(int requestCode) {
    }

    /**
     * Network replies for this screen arrive through FactoryMain's OnResponse callbacks, not
     * through this hook.
     */
    @Override
    public final <T> void onResponse(T response, int requestId) {
    }
}
