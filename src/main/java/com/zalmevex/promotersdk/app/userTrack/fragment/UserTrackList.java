/*
 * Shows a paged user-track list for one time slot. newInstance stores the login body in a static
 * field. onCreate reads the time slot and creates an empty list, and onViewCreated requests the
 * current page, which starts at 1. Each success stores the body, appends its rows and rebuilds the
 * adapter. Pull-to-refresh asks for the next page only when the last body reports more to load.
 */
package com.zalmevex.promotersdk.app.userTrack.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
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
import com.zalmevex.promotersdk.app.userTrack.vo.UserTrackListBody;
import com.zalmevex.promotersdk.app.userTrack.vo.UserTrackVO;
import com.zalmevex.promotersdk.app.vo.ClientCommonVo;
import com.zalmevex.promotersdk.app.vo.LoginVO;
import com.zalmevex.promotersdk.customviews.DividerItemDecoration;

import java.util.ArrayList;

public class UserTrackList extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = UserTrackList.class.getSimpleName();
    private SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerView recyclerView;
    /**
     * The last response body; its load-more flag decides whether a refresh fetches another page,
     * and it is null until the first success.
     */
    public UserTrackListBody listBody;
    public ArrayList<UserTrackVO> trackList;
    /**
     * Static, so every instance shares it and the latest newInstance call wins; onCreate falls
     * back to the arguments only when it is null.
     */
    public static LoginVO.LoginBody mLoginVo;
    /**
     * Null unless the arguments carry "time_slot"; String.format then writes the text "null" into
     * the query.
     */
    public String timeSlot = null;
    /**
     * Starts at 1 and grows by one on each refresh that has more to load; it lives as long as the
     * fragment instance.
     */
    public int pageNumber = 1;

    private void bindData() {
        recyclerView.setVisibility(View.VISIBLE);
        if (recyclerView.getItemDecorationCount() == 0) {
            RecyclerView.ItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL);
            recyclerView.addItemDecoration(itemDecoration);
        }
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // Mode 1 is passed, and unlike UserTrack no item click listener is attached here.
        UserTrackAdapter userTrackAdapter = new UserTrackAdapter(getActivity(), trackList, 1);
        recyclerView.setAdapter(userTrackAdapter);
    }

    private void findViews(View view) {
        recyclerView = view.findViewById(R.id.recycler_view);
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.transparent);
        swipeRefreshLayout.setProgressBackgroundColor(android.R.color.transparent);
    }

    public static UserTrackList newInstance(Bundle args) {
        LogUtils.logD(TAG, TAG);
        UserTrackList userTrackListFragment = new UserTrackList();
        userTrackListFragment.setArguments(args);
        // Set statically as well as kept in the arguments, so it is available before onCreate
        // runs.
        mLoginVo = (LoginVO.LoginBody) args.getSerializable("bundle_login_vo");
        return userTrackListFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        timeSlot = this.getArguments().getString("time_slot");
        trackList = new ArrayList<>();
        // When the static is null, the same key is read back from this fragment's own arguments.
        if (mLoginVo == null) {
            mLoginVo = (LoginVO.LoginBody) this.getArguments().getSerializable("bundle_login_vo");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.promoter_fragment_user_track_list, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        findViews(view);
        requestData(pageNumber);
    }

    @Override
    public void onRefresh() {
        // After page 1 with load-more true, a refresh bumps pageNumber to 2 and requests page 2;
        // with load-more false or no response yet, nothing is sent.
        if (null != listBody && listBody.isLoadMore()) {
            pageNumber += 1;
            requestData(pageNumber);
        }

        // Guarded because swipeRefreshLayout is only assigned in findViews.
        if (null != swipeRefreshLayout) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }


    private void requestData(int pageNumber) {
        showDotsProgress(getActivity());
        // With user 42, selection S, page 2 and slot T, the path is
        // fetchUserTrack/42/S/2?timeSlot=T.
        String url = String.format("fetchUserTrack/%s/%s/%s?timeSlot=%s", mLoginVo.getUserDetail().getUserID(), PreferenceManager.getUserSelection(getActivity()), pageNumber, timeSlot);
        ClientCommonVo clientCommonVo = GatewayConstants.getRequest(PayloadType.BODY, Request.Method.GET, "application/json", null, PreferenceManager.getVerificationToken(getActivity()), mLoginVo.getUserDetail().getUserID(), UserTrackListBody.class, url, 0);
        try {
            FactoryMain.getInstance().request(new OnResponse() {
                @Override
                public void onError(Object cc) {
                    cancelDotsProgress();
                    if (cc instanceof String) {
                        CommonUtility.showErrorMessage((String) cc, getActivity());
                    }
                }

                @Override
                public void onSuccess(Object res) {
                    cancelDotsProgress();
                    // Replaced by each response, so the load-more flag always reflects the latest
                    // page.
                    listBody = (UserTrackListBody) res;
                    // Rows are appended. Binding happens only when the accumulated list is valid,
                    // so an empty first page leaves the view unbound with no message.
                    trackList.addAll(listBody.getResponse());
                    if (CommonUtility.isValidList(trackList)) {
                        rebindData(UserTrackList.this);
                    }
                }

                @Override
                public void onTokenInvalid(boolean fromHandler, String errorMsg) {
                    cancelDotsProgress();
                    CustomAlertDialog.showTokenExp(getActivity(), "Oops", errorMsg, 1);
                }
            }, clientCommonVo);
        } catch (Exception e) {
        }
    }

    /**
     * Static entry used by the anonymous callback to rebind this fragment's list.
     */
    public static void rebindData(UserTrackList userTrackNewFragment) {
        userTrackNewFragment.bindData();
    }

    @Override
    public void onPermissionsGranted(int requestCode) {

    }

    @Override
    public final <T> void onResponse(T response, int reqCode) {
        //Ignore abstract implementation
    }
}
