/*
 * Lists the attendance entries passed in the arguments. Tapping an entry's card fetches that
 * user's attendance view and asks the host controller to open inner fragment 61 with the result.
 * onCreate reads the list and type, and onViewCreated finds the error label and then binds the
 * adapter. The request runs only when the device is online. Bus events are received between
 * onViewCreated and onDestroyView, and only the monthly-detail event reaches BaseFragment.
 */
package com.zalmevex.promotersdk.app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.cprecovery.ErrorLogger;
import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.adapter.RecyclerViewAdapter;
import com.zalmevex.promotersdk.app.commonutils.BusProvider;
import com.zalmevex.promotersdk.app.commonutils.CommonUtility;
import com.zalmevex.promotersdk.app.commonutils.ConnectionManager;
import com.zalmevex.promotersdk.app.commonutils.CustomAlertDialog;
import com.zalmevex.promotersdk.app.commonutils.LogUtils;
import com.zalmevex.promotersdk.app.commonutils.PreferenceManager;
import com.zalmevex.promotersdk.app.network.factory.FactoryMain;
import com.zalmevex.promotersdk.app.network.factory.OnResponse;
import com.zalmevex.promotersdk.app.network.factory.PayloadType;
import com.zalmevex.promotersdk.app.otp.GatewayConstants;
import com.zalmevex.promotersdk.app.task.StringVollyRequest;
import com.zalmevex.promotersdk.app.vo.AttendanceStatus;
import com.zalmevex.promotersdk.app.vo.AttendenceStatusVo;
import com.zalmevex.promotersdk.app.vo.ClientCommonVo;
import com.zalmevex.promotersdk.app.vo.OttoEvent;
import com.zalmevex.promotersdk.customviews.DividerItemDecoration;
import com.zalmevex.promotersdk.v2.feature.mainControler.MainControler;
import com.android.volley.Request;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class TMProAttendenceListFragment extends BaseFragment {
    /**
     * Label for no-internet and other error text; null until findViewsById runs.
     */
    public TextView tvErrorLabel;
    private View mView;
    private RecyclerViewAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private ArrayList<AttendenceStatusVo.AttendenceStatusListItem> mPromotersList;
    /**
     * Type from the "type" argument, passed to the adapter as its list type; it stays 0 when there
     * are no arguments.
     */
    public int attendanceType;
    private static final String TAG = TMProAttendenceListFragment.class.getSimpleName();

    private void cardViewClicked(String userId) {
        requestPromotersDetailAttndnce(userId);
    }

    /**
     * Builds the list over the argument list and hides the error label, so it must run after
     * findViewsById has set tvErrorLabel.
     */
    private void findAndBindRecyclerViewsById() {
        LogUtils.logD(TAG, "findAndBindRecyclerViewsById");
        mRecyclerView = mView.findViewById(R.id.recycler_view);
        mRecyclerView.setVisibility(View.VISIBLE);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        tvErrorLabel.setVisibility(View.GONE);
        mRecyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new RecyclerViewAdapter(mPromotersList,attendanceType, getActivity());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new RecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, Object object, int position) {
                AttendenceStatusVo.AttendenceStatusListItem userProfileVO = (AttendenceStatusVo.AttendenceStatusListItem) object;
                // Only taps on the card view itself start the request; clicks reported from other
                // views in the row are ignored.
                if (v.getId() == R.id.cv) {
                    try {
                        cardViewClicked(userProfileVO.getUserId());
                    } catch (Exception e) {
                        LogUtils.logE(TAG, "findAndBindRecyclerViewsById Error::: " + e.getMessage());
                    }
                }
            }
        });
    }

    public static TMProAttendenceListFragment newInstance(Bundle bundle) {
        LogUtils.logD(TAG, "newInstance");
        TMProAttendenceListFragment fragment = new TMProAttendenceListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Does nothing when offline. Otherwise it sends a GET that expects an AttendanceStatus, using
     * the verification token and the controller's agent id. Success and error both stop the dots.
     * An error shows a message only when the response is a String, and an invalid token opens the
     * expiry dialog.
     */
    private void requestPromotersDetailAttndnce(String userId) {
        LogUtils.logD(TAG, "requestPromotersDetailAttndnce");
        if (ConnectionManager.getSingletonInstance().isConnectingToInternet(
                getActivity())) {
            showDotsProgress(getActivity());

            String fetchSelected = PreferenceManager.getUserSelection(getActivity());
            // For example, user id u7 with saved selection s gives users/u7/attendanceview/s.
            String action = "users/" + userId + "/attendanceview/" + fetchSelected;
            String name = PreferenceManager.getVerificationToken(getActivity());
            String agentUserId = ((MainControler) getActivity()).getUserId_2();
            ClientCommonVo requestVo = GatewayConstants.getRequest(PayloadType.BODY, Request.Method.GET, "application/json",
                    null, name, agentUserId, AttendanceStatus.class,
                    action, 0);
            try {
                FactoryMain.getInstance().request(new OnResponse() {
                    @Override
                    public void onSuccess(Object response) {
                        cancelDotsProgress();
                        final AttendanceStatus object = (AttendanceStatus) response;
                        ((MainControler) getActivity()).navigateInnerFragment(61, object);
                    }

                    @Override
                    public void onError(Object response) {
                        cancelDotsProgress();
                        if (response instanceof String) {
                            String value = (String) response;
                            CommonUtility.showErrorMessage(value, getActivity());
                        }
                    }

                    @Override
                    public void onTokenInvalid(boolean keepErrMsg, String message) {
                        cancelDotsProgress();
                        CustomAlertDialog.showTokenExp(getActivity(), "Oops", message, 1);
                    }
                }, requestVo);

            } catch (Exception e) {
            }
        }
    }

    /**
     * Shows the no-internet text only when the label exists and is currently GONE; a visible label
     * keeps its current text.
     */
    public void checkInternetConnectivity() {
        if (!ConnectionManager.getSingletonInstance().isConnectingToInternet(getActivity())) {
            LogUtils.logD(TAG, "checkInternetConnectivity  ::  No internet");
            if (tvErrorLabel != null && tvErrorLabel.getVisibility() == View.GONE) {
                tvErrorLabel.setVisibility(View.VISIBLE);
                tvErrorLabel.setText(getString(R.string.promoter_no_internet));
            } else {
                LogUtils.logD(TAG, "checkInternetConnectivity :: mTvErrorLabel is " + tvErrorLabel);
            }
        }
    }

    public void findViewsById(View mView) {
        LogUtils.logD(TAG, "findViewsById");
        tvErrorLabel = mView.findViewById(R.id.tv_label);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtils.logD(TAG, "onCreateView");
        return inflater.inflate(R.layout.promoter_layout_recycler_view, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            attendanceType = getArguments().getInt("type");
            // The list is read as a parcelable list stored under "arr_user_profile".
            mPromotersList = getArguments().getParcelableArrayList("arr_user_profile");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LogUtils.logD(TAG, "onViewCreated");
        mView = view;
        BusProvider.getInstance().register(this);
        findViewsById(view);
        // Binding failures are logged, not thrown.
        try {
            findAndBindRecyclerViewsById();
        } catch (Exception e) {
            LogUtils.logD(TAG, e.getMessage());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
    }

    @Override
    @Subscribe
    public void onOttoEventReceived(OttoEvent event) {
        // Only the monthly-detail event is forwarded to BaseFragment; other events just reach the
        // log line.
        if (event.getId() == StringVollyRequest.ID_GET_PRO_ATTENDANCE_DETAIL_FOR_MONTH) {
            try {
                super.onOttoEventReceived(event);
            } catch (Exception e) {
                ErrorLogger.logException("Exception --> ", e, TAG);
            }
        }
        LogUtils.logD(TAG, "AccountFragment");
    }

    @Override
    public final <T> void onResponse(T response, int requestCode) {
        switch (requestCode) {
            case StringVollyRequest.ID_GET_PRO_ATTENDANCE_DETAIL_FOR_MONTH:
                final AttendanceStatus object = (AttendanceStatus) response;
                ((MainControler) getActivity()).navigateInnerFragment(61, object);
                break;
        }
    }

    /**
     * Sets and shows the label; findViewsById must have run first.
     */
    public void setmTvErrorLabel(String errorLabel) {
        tvErrorLabel.setText(errorLabel);
        tvErrorLabel.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPermissionsGranted(int requestCode) {
    }
}
