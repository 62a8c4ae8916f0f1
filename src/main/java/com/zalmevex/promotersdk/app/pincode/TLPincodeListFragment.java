/*
 * Shows a paged list of pending serviceable-area (pincode) approval tasks for the user given in
 * the arguments, and opens the approval screen for a tapped task. onCreateView resets the paging
 * state, requests page 1 and attaches an adapter that holds the same mOldEntries list, so each
 * loaded page is appended there and the adapter is then notified. Scrolling triggers further pages
 * through the infinite-loading listener, with isLoadMore gating it. Tapping an incomplete task
 * submits a DetailViewApprovalTask to a background executor, and the fragment parses
 * OpenDetailviewEvent responses from the Otto bus, where it is registered only between onResume
 * and onPause.
 */
package com.zalmevex.promotersdk.app.pincode;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.commonutils.BusProvider;
import com.zalmevex.promotersdk.app.commonutils.CommonUtility;
import com.zalmevex.promotersdk.app.commonutils.CustomAlertDialog;
import com.zalmevex.promotersdk.app.commonutils.PreferenceManager;
import com.zalmevex.promotersdk.app.commonutils.ThreadUtils;
import com.zalmevex.promotersdk.app.fragments.BaseFragment;
import com.zalmevex.promotersdk.app.network.factory.FactoryMain;
import com.zalmevex.promotersdk.app.network.factory.OnResponse;
import com.zalmevex.promotersdk.app.network.factory.PayloadType;
import com.zalmevex.promotersdk.app.network.factory.RequestIds;
import com.zalmevex.promotersdk.app.otp.GatewayConstants;
import com.zalmevex.promotersdk.app.task.DetailViewApprovalTask;
import com.zalmevex.promotersdk.app.vo.ClientCommonVo;
import com.zalmevex.promotersdk.app.vo.DGEditProfileApprovalVo;
import com.zalmevex.promotersdk.app.vo.PendingTaskVO;
import com.zalmevex.promotersdk.app.vo.PincodeNotificationListVO;
import com.zalmevex.promotersdk.ottoevents.OpenDetailviewEvent;
import com.zalmevex.promotersdk.v2.feature.mainControler.MainControler;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

import org.json.JSONObject;

public class TLPincodeListFragment extends BaseFragment {
    private View mRootView;
    private RecyclerView mLvNotification;
    private TLPincodeRecyclerView mAdapter;
    private Context ctx; // Context for Current Activity.
    /**
     * Accumulates the entries of every loaded page; the adapter binds this same list object, so
     * appending here is what makes new rows appear after notifyDataSetChanged.
     */
    private ArrayList<PendingTaskVO> mOldEntries;
    /**
     * One-based page number placed in the request URL; onLoadMore increments it before each
     * further request.
     */
    private int pageIndex = 1;
    /**
     * Returned by the scroll listener's isLoading(); cleared when a further page is requested and
     * restored only from the loadMore flag of a non-empty page.
     */
    private boolean isLoadMore = true;
    /**
     * Last tapped task; detailViewAttendanceResponse reads its source and passes it on, so it must
     * be set by handleItemClick before that event arrives.
     */
    private PendingTaskVO pendingTaskVO;
    private String userId;

    public TLPincodeListFragment() {
        // Required empty public constructor
    }


    /**
     * Stores both values under the keys "userId" and "roleId"; only userId is read back, in
     * onCreate.
     */
    public static TLPincodeListFragment newInstance(String param1, String param2) {
        TLPincodeListFragment fragment = new TLPincodeListFragment();
        Bundle args = new Bundle();
        args.putString("userId", param1);
        args.putString("roleId", param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A null response shows an alert with the event's error text. Otherwise a "body" key with a
     * SERVICEABLE_AREA task maps the whole response to DGEditProfileApprovalVo and hands it to the
     * host activity, a "description" key shows that text, and anything else shows a retry message.
     */
    @Subscribe
    public void detailViewAttendanceResponse(OpenDetailviewEvent event) {
        cancelDotsProgress();
        try {
            if (event.getResponse() == null) {
                CommonUtility.createAlert(getActivity(), getString(R.string.promoter_error), event.getError(), false, " ");
            } else {
                JSONObject jsonObject = new JSONObject(event.getResponse().toString());
                if (jsonObject.has("body")) {
                    // A null pendingTaskVO or a host that is not a MainControler throws here or
                    // below, and the catch shows the retry message.
                    if (pendingTaskVO.getSource().equalsIgnoreCase("SERVICEABLE_AREA")) {
                        Gson gson = new Gson();
                        DGEditProfileApprovalVo dgEditProfileApprovalVo = gson.fromJson(event.getResponse().toString(), new TypeToken<DGEditProfileApprovalVo>() {
                        }.getType());
                        ((MainControler) getActivity()).openPincodeApprovalFragment(dgEditProfileApprovalVo, pendingTaskVO);
                    }
                } else if (jsonObject.has("description")) {
                    CommonUtility.showErrorMessage(jsonObject.getString("description"), getActivity());
                } else {
                    CommonUtility.showErrorMessage("Please Try Again", getActivity());
                }
            }

        } catch (Exception e) {
            CommonUtility.showErrorMessage("Please Try Again", getActivity());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null, so the fragment has to be created through newInstance
        // or given a bundle carrying "userId".
        userId = getArguments().getString("userId");

    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        ctx = getActivity();
        mRootView = inflater
                .inflate(R.layout.promoter_tl_pinccode_notification_list, null);
        // A recreated view starts over from page 1 with an empty list, so rows from an earlier
        // view are not duplicated.
        mOldEntries = new ArrayList<>();
        pageIndex = 1;
        isLoadMore = true;
        mLvNotification = mRootView.findViewById(R.id.recycler_view);
        // The request is asynchronous and the adapter is attached straight after;
        // updateRecyclerView also skips the refresh while mAdapter is still null.
        loadPage();
        attachRecyclerView();
        return mRootView;
    }

    private void attachRecyclerView() {
        mAdapter = new TLPincodeRecyclerView(ctx, mOldEntries, new RecyclerItemViewClickListener() {
            @Override
            public void onItemViewClicked(int position) {
                handleItemClick(position);
            }

        });
        mLvNotification.setAdapter(mAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mLvNotification.setLayoutManager(linearLayoutManager);
        mLvNotification.addOnScrollListener(new RecyclerViewInfiniteLoadingListener(linearLayoutManager) {
            @Override
            public final boolean isLoading() {
                return isLoadMore;
            }

            @Override
            public final void onLoadMore() {
                // Clears the flag and advances the page before requesting, e.g. after page 1 the
                // next URL carries page 2; an empty page or an error leaves the flag false, so
                // later scrolls request nothing more.
                isLoadMore = false;
                pageIndex = pageIndex + 1;
                loadPage();
            }
        });
    }

    private void handleItemClick(int position) {
        // The position indexes mOldEntries, the same list the adapter bound the row from.
        if (mOldEntries != null && mOldEntries.size() > 0) {
            pendingTaskVO = mOldEntries.get(position);
            if (!pendingTaskVO.getIsCompleted()) {
                getPendingTask(pendingTaskVO);
            } else {
                Toast.makeText(getActivity(), "Task Already Completed", Toast.LENGTH_LONG).show();
            }
        }
    }

    private void loadPage() {
        if (getActivity() != null) {
            showDotsProgress(getActivity());
            // For userId "u1" on page 2 this yields
            // "getAllPendingTaskTillNow/u1/2/SERVICEABLE_AREA/" followed by the stored user
            // selection.
            String getURL = "getAllPendingTaskTillNow/" + userId + "/" + pageIndex + "/SERVICEABLE_AREA" + "/" + PreferenceManager.getUserSelection(getActivity());
            ClientCommonVo cvo = GatewayConstants.getRequest(PayloadType.BODY, Request.Method.GET,
                    "application/json", null, PreferenceManager.getVerificationToken(getActivity()),
                    userId, PincodeNotificationListVO.class, getURL, RequestIds.ID_TL_PIN_CODE_NOTIFICATION_LIST);
            try {
                FactoryMain.getInstance().request(new OnResponse() {
                    @Override
                    public void onSuccess(Object type) {
                        cancelDotsProgress();
                        // The response can arrive after the fragment has left its activity; in
                        // that case the result is dropped.
                        if (getActivity() == null) {
                            return;
                        }
                        PincodeNotificationListVO attendanceNotificationListVO = (PincodeNotificationListVO) type;
                        if (attendanceNotificationListVO.getList().size() == 0) {
                            // "No pending" is reported only when the fragment's own list is empty
                            // too.
                            if (mOldEntries.size() == 0) {
                                isLoadMore = false;
                                CommonUtility.createAlert(ctx, "Status", "No Pending Pincode Approval", false, " ");
                            }
                        } else if (attendanceNotificationListVO.getList().size() > 0) {
                            // A non-empty page is appended after the existing rows, and the
                            // server's loadMore flag decides whether scrolling may fetch another
                            // page.
                            isLoadMore = attendanceNotificationListVO.getLoadMore();
                            mOldEntries.addAll(attendanceNotificationListVO.getList());
                            updateRecyclerView();
                        }
                    }

                    @Override
                    public void onError(Object errorString) {
                        cancelDotsProgress();
                    }

                    @Override
                    public void onTokenInvalid(boolean expired, String message) {
                        cancelDotsProgress();
                        // An invalid or expired token hands the server message to the token-expiry
                        // dialog.
                        CustomAlertDialog.showTokenExp(getActivity(), "Oops", message, 1);
                    }
                }, cvo);
            } catch (Exception e) {
            }
        }

    }

    private void getPendingTask(PendingTaskVO pendingTaskVO) {
        // Details are fetched from "populateDetails/pendingTaskId/" plus the task id on the shared
        // executor; the progress shown next is cancelled by detailViewAttendanceResponse.
        DetailViewApprovalTask detailViewApprovalTask = new DetailViewApprovalTask(getActivity(), userId, "populateDetails/pendingTaskId/" + pendingTaskVO.getPendingTaskId(), pendingTaskVO.getPendingTaskId(), 1);
        ThreadUtils.getDefaultExecutorService().submit(detailViewApprovalTask);
        showDotsProgress(ctx);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering here, paired with registering in onResume, means bus events posted while
        // paused are not delivered to this fragment.
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        BusProvider.getInstance().register(this);

    }


    @SuppressLint("NotifyDataSetChanged")
    public void updateRecyclerView() {
        if (mAdapter != null && getActivity() != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final <T> void onResponse(T response, int screenId) {

    }

    @Override
    public void onPermissionsGranted(int requestCode) {

    }


}
