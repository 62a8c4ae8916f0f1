/*
 * Shows one pending new-account request and lets the user approve or reject it on the server.
 * onCreate reads the account-location data and the pending task from the arguments, and the view
 * shows a title plus a vertical list of locations. Reject posts an updatePendingTask request at
 * once. Accept first fetches channel partners, shows them in a non-cancelable dialog with a
 * spinner, and only on confirm posts the approval with the selected partner id. After either
 * request succeeds, the button bar is hidden, the task is dropped from the host activity's cached
 * notification set and a RelaunchActionList event is posted on the Otto bus. The host activity
 * must be an AESTMNavigationActivity, since it is cast to one throughout.
 */
package com.zalmevex.promotersdk.app.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.promotersdk.app.AESTMNavigationActivity;
import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.adapter.NothingSelectedSpinnerAdapter;
import com.zalmevex.promotersdk.app.adapter.RecyclerViewAdapter;
import com.zalmevex.promotersdk.app.commonutils.BusProvider;
import com.zalmevex.promotersdk.app.commonutils.CommonUtility;
import com.zalmevex.promotersdk.app.commonutils.CustomAlertDialog;
import com.zalmevex.promotersdk.app.commonutils.LogUtils;
import com.zalmevex.promotersdk.app.commonutils.PreferenceManager;
import com.zalmevex.promotersdk.app.network.factory.FactoryMain;
import com.zalmevex.promotersdk.app.network.factory.OnResponse;
import com.zalmevex.promotersdk.app.network.factory.PayloadType;
import com.zalmevex.promotersdk.app.network.factory.RequestIds;
import com.zalmevex.promotersdk.app.otp.GatewayConstants;
import com.zalmevex.promotersdk.app.vo.AESChannelPartnerVO;
import com.zalmevex.promotersdk.app.vo.AccountsLocationVo;
import com.zalmevex.promotersdk.app.vo.Attributes;
import com.zalmevex.promotersdk.app.vo.ChannePartnerVo;
import com.zalmevex.promotersdk.app.vo.ClientCommonVo;
import com.zalmevex.promotersdk.app.vo.LocationDetailsVO;
import com.zalmevex.promotersdk.app.vo.OttoEvent;
import com.zalmevex.promotersdk.app.vo.PendingTaskVO;
import com.zalmevex.promotersdk.app.vo.StoreProfileApprovalVO;
import com.zalmevex.promotersdk.ottoevents.RelaunchActionList;
import com.android.volley.Request;
import com.google.gson.Gson;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class NewAccountRequestFragment extends BaseFragment implements View.OnClickListener {
    public static String TAG = "NewAccountRequestFragment";
    private Activity mActivity;
    private TextView mTvTitle;
    private Button mBtnAccept, mBtnReject;
    private RecyclerView mRecyclerView;
    /**
     * Read from the "parcable" argument; supplies the title text and the location list.
     */
    private AccountsLocationVo mAccountsLocationVo;
    /**
     * Spinner labels, cleared and rebuilt on every bindSpinner call; holds a single placeholder
     * entry when no partners come back.
     */
    public final ArrayList<String> cpCodes = new ArrayList<>();
    /**
     * Read from the "entry" argument; its id goes into both approval requests and decides which
     * cached notification is removed.
     */
    public PendingTaskVO pendingTask;
    /**
     * Written only by the spinner's selection listener and read when the dialog's confirm button
     * is clicked; it is null until a real partner is picked and keeps its last value across
     * dialogs.
     */
    private String mTmCpId;
    /**
     * Reassigned from the latest channel-partner response; the spinner listener indexes it by the
     * selected row id.
     */
    private ArrayList<AESChannelPartnerVO> mChannelPartners;
    /**
     * Points at the spinner inside the most recently built dialog; it must be assigned before
     * bindSpinner runs.
     */
    private Spinner mSpinnerCp;
    /**
     * Bottom bar that is hidden once a request succeeds, so the task cannot be handled twice from
     * this screen.
     */
    private LinearLayout mllBottomView;


    /**
     * The bundle must carry the "parcable" and "entry" keys that onCreate reads; title is not
     * stored.
     */
    public static NewAccountRequestFragment newInstance(Bundle b, String title) {
        LogUtils.logD(TAG, "newInstance");
        NewAccountRequestFragment newAccountRequestFragment = new NewAccountRequestFragment();
        newAccountRequestFragment.setArguments(b);
        return newAccountRequestFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null here, so the fragment has to be created through
        // newInstance or with arguments already set.
        mAccountsLocationVo = (AccountsLocationVo) getArguments().getParcelable("parcable");
        pendingTask = (PendingTaskVO) getArguments().getSerializable("entry");
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtils.logD(TAG, "onCreateView");
        View view = inflater.inflate(R.layout.promoter_fragment_new_account_request, null);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LogUtils.logD(TAG, "onViewCreated");
        LogUtils.logD(TAG, "Registering BusProvider");
        // Registered here and unregistered in onDestroyView, so the subscription follows the
        // view's lifecycle rather than the fragment's.
        BusProvider.getInstance().register(this);
        findViewsById(view);

    }

    /**
     * Empty because every network result in this class arrives through the anonymous OnResponse
     * callbacks instead.
     */
    @Override
    public final <T> void onResponse(T obj, int powerType) {

    }

    private void findViewsById(View view) {
        LogUtils.logD(TAG, "findViewById");
        mTvTitle = (TextView) view.findViewById(R.id.tv_new_account_request_title);
        mBtnAccept = (Button) view.findViewById(R.id.btn_new_account_request_accept);
        mBtnReject = (Button) view.findViewById(R.id.btn_new_account_request_reject);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.new_account_request_recycler_view);
        mllBottomView = (LinearLayout) view.findViewById(R.id.ll_bottom);
        mBtnAccept.setOnClickListener(this);
        mBtnReject.setOnClickListener(this);

        // Built from three fields, e.g. account "A", circle "C" and TM "T" give "A :C : TM T".
        mTvTitle.setText(mAccountsLocationVo.getAccountName() + " :" + mAccountsLocationVo.getTmCircleName() + " : TM " + mAccountsLocationVo.getTmName());

        // Any exception thrown while binding the list is only logged, so the title and buttons
        // still work without the locations.
        try {
            findAndBindRecyclerViewsById(mAccountsLocationVo.getLocationList());
        } catch (Exception e) {
            LogUtils.logD(TAG, "" + e.getLocalizedMessage());
        }
    }

    private void findAndBindRecyclerViewsById(List<LocationDetailsVO> locationDetailsVOs) {
        LogUtils.logD(TAG, "findAndBindRecyclerViewsById");
        mRecyclerView.setVisibility(View.VISIBLE);
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // The NEW_ACCOUNT_REQUEST_LIST mode tells the shared adapter which row layout and binding
        // to use for these locations.
        RecyclerViewAdapter mAdapter = new RecyclerViewAdapter(locationDetailsVOs, RecyclerViewAdapter.NEW_ACCOUNT_REQUEST_LIST, getActivity());
        mRecyclerView.setAdapter(mAdapter);
    }


    @Override
    public void onClick(View v) {
        try {
            int viewId = v.getId();
            if (viewId == R.id.btn_new_account_request_accept) {
                // The progress shown here is cancelled by whichever callback of the
                // channel-partner request fires.
                showDotsProgress(getActivity());
                requestCpList();
            } else if (viewId == R.id.btn_new_account_request_reject) {
                // Reject sends its request immediately, with no confirmation dialog and no partner
                // selection.
                reject();
            }
        } catch (Exception e) {
            LogUtils.logD(TAG, "" + e.getLocalizedMessage());
        }
    }

    @Override
    public void onResume() {
        // Both casts throw ClassCastException if the host is any other activity.
        super.onResume();
        ((AESTMNavigationActivity) getActivity()).getHeader().setVisibility(View.VISIBLE);
        ((AESTMNavigationActivity) getActivity()).getHeader().setText(getResources().getString(R.string.promoter_new_account_request));

    }

    @Override
    public void onPermissionsGranted(int requestCode) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtils.logD(TAG, "Un-registering BusProvider");
        BusProvider.getInstance().unregister(this);
    }

    @Subscribe
    @Override
    public void onOttoEventReceived(OttoEvent event) {
        super.onOttoEventReceived(event);
    }

    private void refreshNotificationList() {
        // Drop the handled task from the activity's cached notification list
        try {
            // The set belongs to the activity, so removals here change what the activity sees.
            HashSet<PendingTaskVO> activeNotificationList = ((AESTMNavigationActivity) getActivity()).getmNotificationListUptoLastSync();
            if (activeNotificationList != null) {
                if (activeNotificationList.size() > 0) {
                    // Removal goes through the iterator, because removing from the set while a
                    // for-each loop walks it would throw ConcurrentModificationException.
                    for (Iterator<PendingTaskVO> iterator = activeNotificationList.iterator(); iterator.hasNext(); ) {
                        PendingTaskVO value2 = iterator.next();
                        if (value2.getPendingTaskId() == pendingTask.getPendingTaskId()) {
                            iterator.remove();
                        }
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.logD(TAG, e.getMessage());
        }

    }

    /**
     * Sends the same updatePendingTask request as reject() for pendingTask's task, approved and
     * with the channel partner picked in the dialog.
     */
    private void accept(String tmCpId) {
        Gson gson = new Gson();
        Attributes attributes = new Attributes();
        // Builds the same approval payload as reject(), but with approve set to true and the
        // tmcpId field filled from the dialog's selection.
        attributes.setKey("comment");
        attributes.setValue("comment");
        String jsonInString2 = gson.toJson(pendingTask);
        StoreProfileApprovalVO approval = new StoreProfileApprovalVO();
        approval.setRemarks("comment");
        approval.setApprove(true);
        approval.setPendingTaskId(pendingTask.getPendingTaskId());
        approval.setTmcpId(tmCpId);
        // A fresh progress indicator, since the one shown for the partner lookup was already
        // cancelled when that lookup succeeded.
        showDotsProgress(getActivity());
        // POSTs the approval as a JSON body to updatePendingTask with the stored verification
        // token and the activity's id; no response class is passed, so onSuccess does not rely on
        // a parsed body.
        ClientCommonVo request = GatewayConstants.getRequest(PayloadType.BODY, Request.Method.POST, "application/json", approval, PreferenceManager.getVerificationToken(getActivity()), ((AESTMNavigationActivity) getActivity()).getId(), null, "updatePendingTask", RequestIds.ID_SUBMIT_SUCCESS);
        try {
            FactoryMain.getInstance().request(new OnResponse() {
                @Override
                public void onSuccess(Object data) {
                    cancelDotsProgress();
                    Toast.makeText(getActivity(), "Succesfully Accepted", Toast.LENGTH_SHORT).show();
                    mllBottomView.setVisibility(View.GONE);
                    // Runs only after the server confirms, so the cached list loses the task only
                    // when it was really handled.
                    refreshNotificationList();
                    RelaunchActionList unreadNotificationList = new RelaunchActionList(CommonUtility.LEVEL);
                    // Tells bus subscribers to reload the action list at CommonUtility.LEVEL.
                    BusProvider.getInstance().post(unreadNotificationList);
                }

                @Override
                public void onError(Object error) {
                    cancelDotsProgress();
                    // Only String errors are shown to the user; other error objects just dismiss
                    // the progress.
                    if (error instanceof String) {
                        CommonUtility.showErrorMessage((String) error, getActivity());
                    }
                    // Handle application erros
                }

                @Override
                public void onTokenInvalid(boolean invalid, String error) {
                    cancelDotsProgress();
                    // Expired or invalid tokens get a dedicated dialog instead of the generic
                    // error message.
                    CustomAlertDialog.showTokenExp(getActivity(), "Oops", error, 1);
                }


            }, request);
        } catch (Exception e) {

        }
    }

    /**
     * Same request as accept() with approve set to false; no channel partner id is attached.
     */
    private void reject() {

        Gson gson = new Gson();
        Attributes attributes = new Attributes();
        attributes.setKey("comment");
        attributes.setValue("comment");
        String jsonInString2 = gson.toJson(pendingTask);
        StoreProfileApprovalVO approval = new StoreProfileApprovalVO();
        approval.setRemarks("comment");
        approval.setApprove(false);
        approval.setPendingTaskId(pendingTask.getPendingTaskId());
        showDotsProgress(getActivity());
        ClientCommonVo request = GatewayConstants.getRequest(PayloadType.BODY, Request.Method.POST, "application/json", approval, PreferenceManager.getVerificationToken(getActivity()), ((AESTMNavigationActivity) getActivity()).getId(), null, "updatePendingTask", RequestIds.ID_SUBMIT_SUCCESS);
        try {
            FactoryMain.getInstance().request(new OnResponse() {
                @Override
                public void onSuccess(Object data) {
                    cancelDotsProgress();
                    Toast.makeText(getActivity(), "Succesfully Rejected", Toast.LENGTH_SHORT).show();
                    mllBottomView.setVisibility(View.GONE);
                    // Same cleanup as a successful accept: the bar is hidden, the cached task is
                    // removed and the list relaunch is broadcast.
                    refreshNotificationList();
                    RelaunchActionList unreadNotificationList = new RelaunchActionList(CommonUtility.LEVEL);
                    BusProvider.getInstance().post(unreadNotificationList);
                }

                @Override
                public void onError(Object error) {
                    cancelDotsProgress();

                    if (error instanceof String) {
                        CommonUtility.showErrorMessage((String) error, getActivity());
                    }
                }
                @Override
                public void onTokenInvalid(boolean invalid, String error) {
                    cancelDotsProgress();
                    CustomAlertDialog.showTokenExp(getActivity(), "Oops", error, 1);
                }
            }, request);

        } catch (Exception e) {

        }
    }

    /**
     * Called from the Accept click with the progress already showing; its success is what opens
     * the partner dialog.
     */
    private void requestCpList() {

        // The activity's id forms the last path segment, e.g. id 42 gives
        // "cp/location/approvers/42".
        String relativeUrl = "cp/location/approvers/" + ((AESTMNavigationActivity) getActivity()).getId();
        // A GET with no body, whose response is parsed into ChannePartnerVo, so onSuccess can cast
        // data to that type.
        ClientCommonVo request = GatewayConstants.getRequest(PayloadType.BODY, Request.Method.GET, "application/json", null, PreferenceManager.getVerificationToken(getActivity()), ((AESTMNavigationActivity) getActivity()).getId(), ChannePartnerVo.class, relativeUrl, 0);
        try {
            FactoryMain.getInstance().request(new OnResponse() {
                @Override
                public void onSuccess(Object data) {
                    cancelDotsProgress();

                    // Opening the dialog is the only route to accept(); if this request fails,
                    // nothing is approved.
                    showAlertDialogForCP((ChannePartnerVo) data);

                }

                @Override
                public void onError(Object error) {
                    cancelDotsProgress();

                    if (error instanceof String) {
                        CommonUtility.showErrorMessage((String) error, getActivity());
                    }
                }
                @Override
                public void onTokenInvalid(boolean invalid, String error) {
                    cancelDotsProgress();
                    CustomAlertDialog.showTokenExp(getActivity(), "Oops", error, 1);
                }

            }, request);

        } catch (Exception e) {

        }
    }

    private void bindSpinner(ChannePartnerVo channePartnerVo) {

        cpCodes.clear();
        mChannelPartners = channePartnerVo.getChannelPartners();
        // A null or empty partner list leaves cpCodes empty, which triggers the placeholder below.
        if (mChannelPartners != null && mChannelPartners.size() != 0) {
            for (int i = 0; i < mChannelPartners.size(); i++) {
                cpCodes.add(mChannelPartners.get(i).getCpCode());
            }
        }
        if (cpCodes.size() == 0) {
            cpCodes.add("No Channel Partner");
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, cpCodes);
        // Wraps the plain adapter so the spinner can show the "Select Channel Partner" prompt row
        // before any choice is made.
        NothingSelectedSpinnerAdapter adapter1 = new NothingSelectedSpinnerAdapter(adapter, R.layout.promoter_spinner_row_nothing_selected, getActivity());
        adapter1.setLabel("Select Channel Partner");
        mSpinnerCp.setAdapter(adapter1);
        mSpinnerCp.setSelection(Integer.MIN_VALUE, true);
        mSpinnerCp.setSelected(false);
        mSpinnerCp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Picking the placeholder label leaves mTmCpId unchanged, so confirming then sends
                // whatever value it already held.
                String spinnerValue = mSpinnerCp.getSelectedItem().toString();
                if (!spinnerValue.equals("No Channel Partner"))
                    mTmCpId = mChannelPartners.get((int) id).getTmCpId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }


    /**
     * The dialog holds both the confirm and close buttons; only confirm leads to a server request.
     */
    private void showAlertDialogForCP(final ChannePartnerVo channePartnerVo) {

        mChannelPartners = channePartnerVo.getChannelPartners();
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.promoter_dialog_spinner, null);
        TextView dialogHeader = (TextView) dialogView.findViewById(R.id.dialog_header);
        dialogHeader.setText(getString(R.string.promoter_label_channel_partner));
        TextView dialogBody = (TextView) dialogView.findViewById(R.id.dialog_body);
        dialogBody.setText(getString(R.string.promoter_label_assgn_new_channl_prtnr));


        // Reassigned for every dialog so bindSpinner fills the spinner that is actually on screen.
        mSpinnerCp = (Spinner) dialogView.findViewById(R.id.spinner_tm);
        dialogBuilder.setView(dialogView);

        final AlertDialog alertDialog = dialogBuilder.create();

        dialogView.findViewById(R.id.dialog_bt_tm_Change).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before accept() starts, and accept() shows its own
                // progress indicator.
                alertDialog.dismiss();
                accept(mTmCpId);
            }
        });
        dialogView.findViewById(R.id.dialog_bt_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing makes no request and leaves the Accept and Reject buttons available to
                // try again.
                alertDialog.cancel();
            }
        });
        // Back and outside taps cannot close the dialog, so it ends only through one of its two
        // buttons.
        alertDialog.setCancelable(false);
        alertDialog.show();
        // Binding happens after show(), but it still relies on mSpinnerCp being assigned from this
        // dialog's view a few steps earlier.
        bindSpinner(channePartnerVo);

    }
}
