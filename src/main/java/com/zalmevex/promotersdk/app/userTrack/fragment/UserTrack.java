/*
 * Shows a list of user-track rows fetched from the getAllPendingTaskTillNow endpoint and opens a
 * detail screen when a row is tapped. onCreateView reads the login body from the arguments and
 * makes an empty list. onViewCreated wires the swipe layout and requests with task id "0". Each
 * successful response appends its rows to trackingResponses and rebuilds the adapter through
 * rebindData and bindData. A pull-to-refresh sends the last loaded row's pending task id as the
 * next cursor, so results pile up rather than replace.
 */
package com.zalmevex.promotersdk.app.userTrack.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.commonutils.CommonUtility;
import com.zalmevex.promotersdk.app.commonutils.CustomAlertDialog;
import com.zalmevex.promotersdk.app.commonutils.LogUtils;
import com.zalmevex.promotersdk.app.commonutils.PreferenceManager;
import com.zalmevex.promotersdk.app.fragments.BaseFragment;
import com.zalmevex.promotersdk.app.network.factory.FactoryMain;
import com.zalmevex.promotersdk.app.network.factory.OnResponse;
import com.zalmevex.promotersdk.app.network.factory.PayloadType;
import com.zalmevex.promotersdk.app.otp.GatewayConstants;
import com.zalmevex.promotersdk.app.userTrack.adapter.UserTrackAdapter;
import com.zalmevex.promotersdk.app.userTrack.vo.UserBodyResponse;
import com.zalmevex.promotersdk.app.userTrack.vo.UserTrackingResponse;
import com.zalmevex.promotersdk.app.vo.ClientCommonVo;
import com.zalmevex.promotersdk.app.vo.LoginVO;
import com.zalmevex.promotersdk.app.vo.OttoEvent;
import com.zalmevex.promotersdk.customviews.DividerItemDecoration;
import com.zalmevex.promotersdk.v2.feature.mainControler.MainControler;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class UserTrack extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, UserTrackAdapter.OnItemClickListener {
    private final static String TAG = UserTrack.class.getSimpleName();
    public RecyclerView recyclerView;
    /**
     * Cursor sent as the pending-task segment of the request path: "0" for the first load, then
     * the last loaded row's id on each refresh.
     */
    public String selectedTaskId = "0";
    /**
     * Created empty in onCreateView and only ever appended to by successful responses, so it holds
     * every batch loaded since the view was made.
     */
    public ArrayList<UserTrackingResponse> trackingResponses;
    public LoginVO.LoginBody loginBody;
    private SwipeRefreshLayout swipeRefreshLayout;

    private void bindData() {
        recyclerView.setVisibility(View.VISIBLE);
        // bindData runs after every successful batch, so the divider is added only when none
        // exists; otherwise one more divider would stack on each load.
        if (recyclerView.getItemDecorationCount() == 0) {
            RecyclerView.ItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL);
            recyclerView.addItemDecoration(itemDecoration);
        }
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // A fresh adapter over the whole accumulated list is set on each bind instead of notifying
        // the old one; this screen passes mode 0 and is the only one that attaches a click
        // listener.
        UserTrackAdapter outletListAdapter = new UserTrackAdapter(getActivity(), trackingResponses, 0);
        recyclerView.setAdapter(outletListAdapter);
        outletListAdapter.setOnItemClickListener(this);
    }

    private void findViews(View view) {
        recyclerView = view.findViewById(R.id.recycler_view);
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(this);
        // Transparent colours hide the swipe layout's own spinner, leaving the dots progress from
        // requestData as the visible loading sign.
        swipeRefreshLayout.setColorSchemeColors(Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.transparent);
        swipeRefreshLayout.setProgressBackgroundColor(android.R.color.transparent);
    }

    public static UserTrack newInstance(LoginVO.LoginBody loginBody) {
        LogUtils.logD(TAG, "SalesEngagementFragment");
        UserTrack userTrackFragment = new UserTrack();
        Bundle args = new Bundle();
        // The key must match the one read back in onCreateView, which casts the value to
        // LoginVO.LoginBody.
        args.putSerializable("bundle_login_vo", loginBody);
        userTrackFragment.setArguments(args);
        return userTrackFragment;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.promoter_fragment_user_track, null);
        trackingResponses = new ArrayList<>();
        // getArguments must be non-null here, so the fragment has to be built through newInstance;
        // loginBody is needed before requestData builds its URL.
        loginBody = (LoginVO.LoginBody) this.getArguments().getSerializable("bundle_login_vo");
        return view;
    }

    private void requestData(String pendingTaskId) {
        CommonUtility.hideKeyboard(getActivity());
        showDotsProgress(getActivity());
        // With user id 42, cursor "0" and stored selection S, the path is
        // getAllPendingTaskTillNow/42/0/USER_TRACK/S.
        String url = String.format("getAllPendingTaskTillNow/%s/%s/%s/%s", loginBody.getUserDetail().getUserID(), pendingTaskId, "USER_TRACK", PreferenceManager.getUserSelection(getActivity()));
        // A GET with a JSON content type and the stored verification token, parsed into
        // UserBodyResponse, which onSuccess casts back.
        ClientCommonVo clientCommonVo = GatewayConstants.getRequest(PayloadType.BODY, Request.Method.GET, "application/json", null, PreferenceManager.getVerificationToken(getActivity()), loginBody.getUserDetail().getUserID(), UserBodyResponse.class, url, 0);
        try {
            FactoryMain.getInstance().request(new OnResponse() {
                @Override
                public void onError(Object cc) {
                    cancelDotsProgress();
                    // Non-string error payloads only hide the progress and show no message.
                    if (cc instanceof String) {
                        CommonUtility.showErrorMessage((String) cc, getActivity());
                    }
                }

                @Override
                public void onSuccess(Object res) {
                    cancelDotsProgress();
                    UserBodyResponse saleEngagementBody = (UserBodyResponse) res;
                    if (null != saleEngagementBody) {
                        if (CommonUtility.isValidList(saleEngagementBody.getResponse())) {
                            // Rows are appended, not replaced; a null body or an empty list shows
                            // the null-list error and leaves the rows already shown untouched.
                            trackingResponses.addAll(saleEngagementBody.getResponse());
                            rebindData(UserTrack.this);
                        } else {
                            CommonUtility.showErrorMessage(getString(R.string.promoter_error_null_list), getActivity());
                        }
                    } else {
                        CommonUtility.showErrorMessage(getString(R.string.promoter_error_null_list), getActivity());
                    }
                }

                @Override
                public void onTokenInvalid(boolean fromHandler, String errorMsg) {
                    cancelDotsProgress();
                    // On token expiry the progress is hidden and the token-expired dialog shows
                    // the server's message.
                    CustomAlertDialog.showTokenExp(getActivity(), "Oops", errorMsg, 1);
                }
            }, clientCommonVo);
        } catch (Exception e) {
        }
    }

    /**
     * Static entry used by the anonymous callback to rebind this fragment's list.
     */
    public static void rebindData(UserTrack userTrackFragment) {
        userTrackFragment.bindData();
    }

    @Override
    public void onItemClick(View view, Object obj, int position) {
        UserTrackingResponse trackingResponse = (UserTrackingResponse) obj;
        ((MainControler) getActivity()).navigateInnerFragment(55, trackingResponse);
    }

    @Override
    public void onRefresh() {
        // With an empty list there is no cursor, so no request is sent and only the spinner is
        // stopped.
        if (null != trackingResponses && trackingResponses.size() > 0) {
            // If the last row's id is "17", selectedTaskId becomes "17" and that value fills the
            // cursor segment of the next request.
            selectedTaskId = ((UserTrackingResponse) trackingResponses.get(trackingResponses.size() - 1)).getPendingTaskId();
            requestData(selectedTaskId);
        }
        // Stopped at once because loading is shown by the dots progress, not the swipe layout.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Subscribe
    public void ottoEvent(OttoEvent ottoEvent) {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(false);
        findViews(view);
        // Reset so each new view starts from the first cursor, matching the empty list recreated
        // in onCreateView.
        selectedTaskId = "0";
        requestData(selectedTaskId);
    }

    @Override
    public void onPermissionsGranted(int requestCode) {

    }

    @Override
    public final <T> void onResponse(T response, int reqCode) {
        //Ignore abstract implementation
    }
}
