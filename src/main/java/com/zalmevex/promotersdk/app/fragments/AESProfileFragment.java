/*
 * Displays one user's profile from the "parcable" argument in one of two modes chosen in onCreate.
 * Accept mode approves or rejects the pending task passed as "entry"; normal mode offers a delete
 * menu, a TM change flow and a status check. Each server action submits a StringVollyRequest built
 * by GatewayConstants.getRequest to the default executor under its own event code, and onResponse
 * switches on that code to update the views. Package-level listener classes reach the private
 * actions through the static trigger methods. The TM list, fetched through the host activity, is
 * cached in mTmList, and the TM spinner and TransferConfirmListener share its order.
 */
package com.zalmevex.promotersdk.app.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.promotersdk.app.AESTMNavigationActivity;
import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.adapter.NothingSelectedSpinnerAdapter;
import com.zalmevex.promotersdk.app.adapter.RecyclerViewAdapter;
import com.zalmevex.promotersdk.app.commonutils.BusProvider;
import com.zalmevex.promotersdk.app.commonutils.CommonUtility;
import com.zalmevex.promotersdk.app.commonutils.LogUtils;
import com.zalmevex.promotersdk.app.commonutils.PreferenceManager;
import com.zalmevex.promotersdk.app.commonutils.ThreadUtils;
import com.zalmevex.promotersdk.app.network.factory.PayloadType;
import com.zalmevex.promotersdk.app.otp.GatewayConstants;
import com.zalmevex.promotersdk.app.task.StringVollyRequest;
import com.zalmevex.promotersdk.app.vo.AESAccDetailVo;
import com.zalmevex.promotersdk.app.vo.AESChannelPartnerVO;
import com.zalmevex.promotersdk.app.vo.AESUserProfileVO;
import com.zalmevex.promotersdk.app.vo.Attributes;
import com.zalmevex.promotersdk.app.vo.ChannePartnerVo;
import com.zalmevex.promotersdk.app.vo.ClientCommonVo;
import com.zalmevex.promotersdk.app.vo.CommonResponseVo;
import com.zalmevex.promotersdk.app.vo.FSETransferRequestVO;
import com.zalmevex.promotersdk.app.vo.OttoEvent;
import com.zalmevex.promotersdk.app.vo.PendingTaskVO;
import com.zalmevex.promotersdk.app.vo.StoreProfileApprovalVO;
import com.zalmevex.promotersdk.app.vo.UserProfileVO;
import com.zalmevex.promotersdk.customviews.DividerItemDecoration;
import com.zalmevex.promotersdk.imageloadinglib.ImagePlaceHolders;
import com.zalmevex.promotersdk.imageloadinglib.LoadImage;
import com.android.volley.Request;
import com.google.gson.Gson;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

public class AESProfileFragment extends BaseFragment implements View.OnClickListener {
    public static String TAG = "AESProfileFragment";
    /**
     * Backing list of the channel partner spinner. bindSpinner refills it in the same order as
     * mChannelPartners, or with only the "No Channel Partner" placeholder when there are none.
     */
    public final ArrayList channelPartnerCodes = new ArrayList();
    /**
     * Read from the "parcable" argument in onCreate. Binding, image loading and every request use
     * it, mostly for its user id, so that argument must be present.
     */
    public AESUserProfileVO userProfile;
    public ImageView avatarImage;
    public TextView nameView, contactNumberView, tmNameView;
    public TextView locationCountView, accountCountView;
    public TextView noPreviewText;
    public String userName;
    public ProgressBar progressBar;
    public LinearLayout addView;
    public Spinner tmSpinner;
    private Button mAesViewAccount;
    /**
     * Set in onCreate from the transfer argument before any view exists; findViewsById,
     * onCreateOptionsMenu and onViewCreated branch on it.
     */
    public boolean isAcceptMode = false;
    /**
     * Pending task from the "entry" argument. Accept, reject and refreshNotificationList read its
     * pending task id, so it must be set in accept mode.
     */
    private PendingTaskVO mEntry;
    private TextView mLblStatus;
    private LinearLayout mLlAcceptReject;
    private RelativeLayout mLLLabelStatus;
    private Spinner mSpinnerCp;
    /**
     * Set when a real channel partner is picked in mSpinnerCp; picking the placeholder leaves it
     * unchanged.
     */
    private String mTmCpId;
    private ArrayList<AESChannelPartnerVO> mChannelPartners;
    /**
     * Stays null until the first ID_GET_TM_LIST_2_TRANSFER response. Once it is non-empty, onClick
     * reuses it instead of asking again, and TransferConfirmListener indexes it by spinner
     * position.
     */
    private ArrayList<UserProfileVO> mTmList;

    /**
     * Accept and reject send the same updatePendingTask request for mEntry's task, approve true or
     * false. The event code differs too, and onResponse uses it to tell the two results apart.
     */
    private void accept(String userId) {
        Gson gson = new Gson();
        Attributes attributes = new Attributes();
        attributes.setKey("comment");
        attributes.setValue("comment");

        gson.toJson(mEntry);
        StoreProfileApprovalVO approval = new StoreProfileApprovalVO();
        approval.setRemarks("comment");
        approval.setApprove(true);
        // The pending task id is the only task-specific value in the payload; the remarks are
        // fixed text.
        approval.setPendingTaskId(mEntry.getPendingTaskId());
        showDotsProgress(getActivity());
        // mEntry's task is sent here, so this is only meaningful in accept mode, where onCreate
        // read the "entry" argument.
        ClientCommonVo request = GatewayConstants.getRequest(PayloadType.BODY, Request.Method.POST, "application/json", approval, PreferenceManager.getVerificationToken(getActivity()), userProfile.getUserId(), null, "updatePendingTask", 0);
        // The id must stay equal to the accept case in onResponse.
        ThreadUtils.getDefaultExecutorService().submit(new StringVollyRequest(request, StringVollyRequest.ID_ACCEPT_FSE_TM_CHNG_REQ));
    }

    /**
     * Replaces the channel partner spinner's contents with the codes from response, in list order.
     * A null or empty list leaves only the placeholder, under a "Select Channel Partner" label.
     */
    private void bindSpinner(ChannePartnerVo response) {
        channelPartnerCodes.clear();
        mChannelPartners = response.getChannelPartners();
        if (mChannelPartners != null && mChannelPartners.size() != 0)
            for (int i = 0; i < mChannelPartners.size(); i++) {

                channelPartnerCodes.add(mChannelPartners.get(i).getCpCode());

            }

        // The placeholder keeps the spinner from being empty. The selection listener recognises it
        // by this exact text, so the two strings must stay equal.
        if (channelPartnerCodes.size() == 0) {
            channelPartnerCodes.add("No Channel Partner");
        }
        ArrayAdapter arrayAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, channelPartnerCodes);
        NothingSelectedSpinnerAdapter spinnerArrayAdapter = new NothingSelectedSpinnerAdapter(arrayAdapter, R.layout.promoter_spinner_row_nothing_selected, getActivity());
        spinnerArrayAdapter.setLabel("Select Channel Partner");
        mSpinnerCp.setAdapter(spinnerArrayAdapter);
        mSpinnerCp.setSelection(Integer.MIN_VALUE, true);
        mSpinnerCp.setSelected(false);

        mSpinnerCp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The placeholder is checked first so that, with no partners or a null list,
                // nothing is looked up in mChannelPartners.
                if (!mSpinnerCp.getSelectedItem().toString().equals("No Channel Partner"))
                    mTmCpId = mChannelPartners.get((int) id).getTmCpId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Fills the TM change dialog's spinner with display names in response order, so spinner
     * position N stands for response.get(N), which TransferConfirmListener later reads from
     * mTmList. tmSpinner must already be set by showTmChangeDialog. A null response throws here,
     * and both callers catch it.
     */
    private void bindTMSpinner(ArrayList<UserProfileVO> response) {

        ArrayList mTms = new ArrayList();
        for (int i = 0; i < response.size(); i++) {

            mTms.add(response.get(i).getDisplayName());

        }

        // With no TMs the spinner holds this placeholder. The save button in showTmChangeDialog
        // compares against the same text to refuse a transfer.
        if (mTms.size() == 0) {
            mTms.add("No TM in Circle");
        }
        ArrayAdapter arrayAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, mTms);
        tmSpinner.setAdapter(arrayAdapter);
        tmSpinner.setOnItemSelectedListener(new EmptyItemSelectedListener());
    }

    /**
     * Copies the profile's fields into the views found by findViewsById, so it must run after that
     * method. userName is kept in a field because the delete dialog's title reuses it.
     */
    private void bindViews() {

        userName = userProfile.getName();
        String contactNumber = userProfile.getMobileNumber();
        String tmName = userProfile.getTmName();
        String locationCount = userProfile.getLocationCount();
        String accountCount = userProfile.getAccountCount();
        userProfile.getUserId();


        // TextUtils.isEmpty is true for both null and "", so both show "NA"; for example, a
        // profile with no mobile number shows "NA" as its contact number.
        if (TextUtils.isEmpty(userName))
            userName = "NA";
        if (TextUtils.isEmpty(contactNumber))
            contactNumber = "NA";
        if (TextUtils.isEmpty(tmName))
            tmName = "NA";
        if (TextUtils.isEmpty(locationCount))
            locationCount = "NA";
        if (TextUtils.isEmpty(accountCount))
            accountCount = "NA";
        nameView.setText(userName);
        contactNumberView.setText(contactNumber);
        tmNameView.setText(tmName);
        accountCountView.setText(accountCount);
        locationCountView.setText(locationCount);
        // The progress bar is shown here and handed, together with the avatar view, to the image
        // loader in updateImage.
        progressBar.setVisibility(View.VISIBLE);
        updateImage();
    }

    /**
     * Looks up the views and wires the buttons. isAcceptMode must already be set, since it decides
     * whether the accept, reject and view-accounts buttons appear. The status label starts hidden
     * in both modes, and only a response in onResponse reveals it.
     */
    private void findViewsById(View view) {
        LogUtils.logD(TAG, "findViewById");

        avatarImage = (ImageView) view.findViewById(R.id.imgAvatar);
        nameView = (TextView) view.findViewById(R.id.textName);
        contactNumberView = (TextView) view.findViewById(R.id.textcontactNumber);
        tmNameView = (TextView) view.findViewById(R.id.textTMName);
        locationCountView = (TextView) view.findViewById(R.id.txtLocCount);
        accountCountView = (TextView) view.findViewById(R.id.txtAccCount);
        noPreviewText = (TextView) view.findViewById(R.id.tv_no_preview);
        addView = (LinearLayout) view.findViewById(R.id.add_view);
        mLblStatus = (TextView) view.findViewById(R.id.lbl_status);
        progressBar = (ProgressBar) view.findViewById(R.id.pb);
        Button viewAccounts = (Button) view.findViewById(R.id.btn_view_accounts);
        Button tmChange = (Button) view.findViewById(R.id.btn_tm_change);
        viewAccounts.setOnClickListener(this);
        tmChange.setOnClickListener(this);
        mLlAcceptReject = (LinearLayout) view.findViewById(R.id.view_transfer_req);
        mLLLabelStatus = (RelativeLayout) view.findViewById(R.id.layout_change_request);
        // Each accept-mode button goes through a static trigger, so the private action runs on
        // this fragment instance.
        if (isAcceptMode) {
            mLlAcceptReject.setVisibility(View.VISIBLE);
            mLLLabelStatus.setVisibility(View.GONE);
            Button btnAccept = (Button) view.findViewById(R.id.btn_aes_accept);
            btnAccept.setVisibility(View.VISIBLE);
            btnAccept.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    triggerAccept(AESProfileFragment.this);
                }
            });
            Button btnRejct = (Button) view.findViewById(R.id.btn_aes_reject);
            btnRejct.setVisibility(View.VISIBLE);
            btnRejct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    triggerReject(AESProfileFragment.this);
                }
            });


            mAesViewAccount = (Button) view.findViewById(R.id.btn_aes_view_acc);
            mAesViewAccount.setVisibility(View.VISIBLE);
            mAesViewAccount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    triggerShowAccounts(AESProfileFragment.this, userProfile.getAccountDetails());
                }
            });

        } else {
            mLlAcceptReject.setVisibility(View.GONE);
            mLLLabelStatus.setVisibility(View.GONE);
        }
    }

    /**
     * Drops the handled task from the host activity's notification set, so the accepted or
     * rejected request no longer appears there.
     */
    private void refreshNotificationList() {
        try {
            AESTMNavigationActivity nevigationActivity = ((AESTMNavigationActivity) getActivity());
            HashSet<PendingTaskVO> mNotificationMeLovedPrivilege = nevigationActivity.getmNotificationListUptoLastSync();
            if (mNotificationMeLovedPrivilege != null && mNotificationMeLovedPrivilege.size() > 0) {
                // Removal goes through the iterator, because removing from the set directly while
                // iterating would throw ConcurrentModificationException. Every entry with a
                // matching id is removed, not just the first.
                for (Iterator<com.zalmevex.promotersdk.app.vo.PendingTaskVO> it = mNotificationMeLovedPrivilege.iterator(); it.hasNext(); ) {
                    if (it.next().getPendingTaskId() == mEntry.getPendingTaskId()) {
                        it.remove();
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.logD(TAG, e.getMessage());
        }
    }

    private void reject() {
        Gson gson = new Gson();
        Attributes attributes = new Attributes();
        attributes.setKey("comment");
        attributes.setValue("comment");

        gson.toJson(mEntry);
        StoreProfileApprovalVO approval = new StoreProfileApprovalVO();
        approval.setRemarks("comment");
        // Approve false is what makes this a rejection; the rest of the payload matches accept.
        approval.setApprove(false);
        approval.setPendingTaskId(mEntry.getPendingTaskId());
        showDotsProgress(getActivity());
        ClientCommonVo request = GatewayConstants.getRequest(PayloadType.BODY, Request.Method.POST, "application/json", approval, PreferenceManager.getVerificationToken(getActivity()), userProfile.getUserId(), null, "updatePendingTask", 0);
        // The id must stay equal to the reject case in onResponse.
        ThreadUtils.getDefaultExecutorService().submit(new StringVollyRequest(request, StringVollyRequest.ID_REJECT_FSE_TM_CHNG_REQ));
    }

    /**
     * Only onViewCreated calls this, and only outside accept mode. The progress indicator is shown
     * before sending.
     */
    private void requestServerToCheckFseStatus() {
        showDotsProgress(getActivity());
        // The path is built from the user id; for example, user id 42 gives "userStatus/42".
        String userIdUrl = "userStatus/" + userProfile.getUserId();
        ClientCommonVo request = GatewayConstants.getRequest(PayloadType.BODY, Request.Method.GET, "application/json", mEntry, PreferenceManager.getVerificationToken(getActivity()), userProfile.getUserId(), null, userIdUrl, 0);
        // The reply, in onResponse, decides whether TM change and delete are still allowed.
        ThreadUtils.getDefaultExecutorService().submit(new StringVollyRequest(request, StringVollyRequest.ID_FSE_STATUS));
    }

    /**
     * Sends the delete as url-encoded form parameters (PayloadType.PARAMS) rather than a JSON
     * body. Unlike the other actions, no progress indicator is shown first.
     */
    private void requestServerforDelete() {
        HashMap<String, String> deleteUserMap = new HashMap();
        deleteUserMap.put("userType", "4");
        deleteUserMap.put("source", "1");

        // For example, user id 42 posts to "aes/users/42".
        String userIdUrl = "aes/users/" + userProfile.getUserId();
        ClientCommonVo request = GatewayConstants.getRequest(PayloadType.PARAMS, Request.Method.POST, "application/x-www-form-urlencoded; charset=utf-8", deleteUserMap,
                PreferenceManager.getVerificationToken(getActivity()), userProfile.getUserId(), ChannePartnerVo.class, userIdUrl, 0);
        // Case ID_REG_AES_DELETE in onResponse pops this screen once the delete completes.
        ThreadUtils.getDefaultExecutorService().submit(new StringVollyRequest(request, StringVollyRequest.ID_REG_AES_DELETE));
    }


    /**
     * Asks the host activity for all TMs by circle, tagged with ID_GET_TM_LIST_2_TRANSFER; that
     * event code's case in onResponse caches the list and opens the TM change dialog.
     */
    private void requestServerforTMList() {
        showDotsProgress(getActivity());
        ((AESTMNavigationActivity) getActivity()).requestAllTmsByCircle(StringVollyRequest.ID_GET_TM_LIST_2_TRANSFER);

    }


    /**
     * Confirmation dialog for deleting the profiled user, titled with the delete text, a space,
     * userName from bindViews and "?", so a profile without a name ends in "NA?". Delete sends the
     * request and dismisses; close cancels through DeleteCancelListener.
     */
    private void showAlertDialogForDelete() {

        String title = getString(R.string.promoter_delete_body_user) + " " + userName + "?";

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        Context context = getActivity();
        Activity activity = (Activity) context;
        LayoutInflater inflater = activity.getLayoutInflater();
        View view = inflater.inflate(R.layout.promoter_dialog_delete, null);

        TextView tv1 = (TextView) view.findViewById(R.id.dialog_header);
        tv1.setText(getString(R.string.promoter_delete_aes));
        TextView tv2 = (TextView) view.findViewById(R.id.dialog_delete_body);
        tv2.setText(title);

        builder.setView(view);
        final AlertDialog dialog = builder.create();
        View deleteUser = view.findViewById(R.id.dialog_delete_bt_delete);
        deleteUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                triggerDelete(AESProfileFragment.this);

                dialog.dismiss();
            }
        });
        View closeDialog = view.findViewById(R.id.dialog_bt_close);
        closeDialog.setOnClickListener(new DeleteCancelListener(dialog));

        // Not cancelable, so back or an outside tap won't close it; only its two buttons do.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Shows accountDetails in a vertical recycler list inside a dialog, with locTitle and accTitle
     * as its two heading texts.
     */
    private void showViewAccountsDialog(ArrayList<AESAccDetailVo> response, String locTitle, String accTitle) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        Context context = getActivity();
        Activity activity = (Activity) context;
        LayoutInflater inflater = activity.getLayoutInflater();
        View view = inflater.inflate(R.layout.promoter_dialog_view_account_location_combination, null);
        TextView locTitleText = (TextView) view.findViewById(R.id.tv_view_location);
        locTitleText.setText(locTitle);
        TextView accTitleText = (TextView) view.findViewById(R.id.tv_view_account);
        accTitleText.setText(accTitle);
        TextView title = (TextView) view.findViewById(R.id.dialog_header);
        title.setText(getResources().getString(R.string.promoter_dialog_title_view_account));
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.view_account_location_combination_recycler_view);
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        RecyclerViewAdapter recyclerViewAdapter = new RecyclerViewAdapter(response, RecyclerViewAdapter.VIEW_ACCOUNTS_ACC_LOC_COMBINATION, getActivity());
        recyclerView.setAdapter(recyclerViewAdapter);
        builder.setView(view);

        final AlertDialog dialog = builder.create();
        View closeDialog = view.findViewById(R.id.dialog_bt_close);
        closeDialog.setOnClickListener(new ViewAccountsCloseListener(dialog));

        // The created dialog's window attributes are copied and only width, height and gravity
        // changed: full width, content height, centred.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;

        dialog.getWindow().setAttributes(lp);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Posts the transfer built by TransferConfirmListener to "transfer/fse". The
     * ID_ONLY_FSE_TRANSFER case in onResponse then hides the actions and shows the TM change
     * label.
     */
    private void submitRequestForTMChange(FSETransferRequestVO transferRequestVO) {
        showDotsProgress(getActivity());
        ClientCommonVo request = GatewayConstants.getRequest(PayloadType.BODY, Request.Method.POST, "application/json", transferRequestVO, PreferenceManager.getVerificationToken(getActivity()), userProfile.getUserId(), null, "transfer/fse", 0);
        ThreadUtils.getDefaultExecutorService().submit(new StringVollyRequest(request, StringVollyRequest.ID_ONLY_FSE_TRANSFER));

    }

    /**
     * Loads the avatar from the profile's picture URL with the verification token, or a
     * placeholder image when the profile or its URL is null. Any exception from loading is
     * swallowed, leaving the avatar as it was.
     */
    private void updateImage() {
        try {
            if (userProfile != null && userProfile.getUserdpUrl() != null)
                LoadImage.INSTANCE.loadingImageForProfileApprovals(getActivity(), userProfile.getUserdpUrl(),
                        PreferenceManager.getVerificationToken(getActivity()), avatarImage, progressBar);
            else
                LoadImage.INSTANCE.loadingPlaceHolder(getActivity(), ImagePlaceHolders.BANNER_IMAGE.getImage(),
                        avatarImage, progressBar);
        } catch (Exception sb) {
        }
    }

    /**
     * Builds and shows the TM change dialog and assigns tmSpinner, so it must run before
     * bindTMSpinner; both callers keep that order.
     */
    public final void showTmChangeDialog() {


        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        Context context = getActivity();
        Activity activity = (Activity) context;
        LayoutInflater inflater = activity.getLayoutInflater();
        View view = inflater.inflate(R.layout.promoter_dialog_spinner, null);

        TextView header = (TextView) view.findViewById(R.id.dialog_header);
        header.setText(getString(R.string.promoter_dialog_change_tm_header));
        TextView body = (TextView) view.findViewById(R.id.dialog_body);
        body.setText(getString(R.string.promoter_label_assign));
        tmSpinner = (Spinner) view.findViewById(R.id.spinner_tm);


        builder.setView(view);
        final AlertDialog dialog = builder.create();
        View saveCpCode = view.findViewById(R.id.dialog_bt_tm_Change);
        saveCpCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A spinner that has laid out no child view is refused like the placeholder, as
                // after a bindTMSpinner failure that set no adapter.
                if (tmSpinner.getChildCount() != 0) {
                    int position = tmSpinner.getSelectedItemPosition();

                    if (!tmSpinner.getSelectedItem().toString().equals("No TM in Circle")) {


                        Context context = getActivity();
                        android.app.AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setTitle("Transfer Approval!");
                        // The position is captured now and handed to TransferConfirmListener,
                        // which reads mTmList at that index once the user confirms. "No" only
                        // cancels this second dialog.
                        builder.setMessage("Are you sure you want to transfer this FSE?")
                                .setCancelable(false)
                                .setPositiveButton(context.getResources().getString(R.string.promoter_ok), new TransferConfirmListener(AESProfileFragment.this, position))
                                .setNegativeButton(context.getResources().getString(R.string.promoter_no), new CancelClickListener());

                        builder.create().show();
                    } else {
                        CommonUtility.showStoreSnackBar(view, "No TM in Circle", "error", " ", getActivity());
                    }
                } else {
                    CommonUtility.showStoreSnackBar(view, "No TM in Circle", "error", " ", getActivity());
                }


                // The TM change dialog closes in every branch, whether a confirmation opened or an
                // error snackbar was shown.
                dialog.dismiss();
            }
        });
        View closeDialog = view.findViewById(R.id.dialog_bt_close);
        closeDialog.setOnClickListener(new TmChangeCloseListener(dialog));

        dialog.setCancelable(false);
        dialog.show();
    }


    /**
     * Handles the two buttons wired to this in findViewsById; the accept-mode buttons have their
     * own listeners.
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.btn_view_accounts) {
            ((AESTMNavigationActivity) getActivity()).navigateToStoreFargment(5, "AES Update", userProfile);

        } else if (viewId == R.id.btn_tm_change) {

            // The first tap fetches the TM list, and the dialog opens when the response arrives.
            // Later taps open it straight away from the cached mTmList.
            if (mTmList == null || mTmList.size() == 0) {
                requestServerforTMList();
            } else {
                // showTmChangeDialog must come first because it assigns tmSpinner, which
                // bindTMSpinner fills.
                showTmChangeDialog();
                try {
                    bindTMSpinner(mTmList);
                } catch (Exception e) {

                }
            }
        }
    }

    /**
     * Reads the arguments set by newInstance, so getArguments must not be null. A transfer value
     * of 3 selects accept mode with no options menu. Any other value, including a missing key read
     * as 0, enables the options menu that holds delete.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        userProfile = getArguments().getParcelable("parcable");
        mEntry = (PendingTaskVO) getArguments().getSerializable("entry");
        int from = getArguments().getInt("bundle_int_transfer_across_tm");
        if (from == 3) {
            isAcceptMode = true;
        } else
            setHasOptionsMenu(true);
    }

    /**
     * The delete menu is inflated only outside accept mode, matching onCreate, which enables the
     * options menu only then.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (!isAcceptMode)
            inflater.inflate(R.menu.promoter_delelete_user, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtils.logD(TAG, "onCreateView");
        return inflater.inflate(R.layout.promoter_fragment_aes_view_profile, null);
    }

    /**
     * Unregisters from the bus that onViewCreated registered with, so registration follows the
     * view's lifecycle and a recreated view registers again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtils.logD(TAG, "Un-registering BusProvider");
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.delete_menu) {

            showAlertDialogForDelete();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Bus subscriber that passes each event to the base class. An exception there is logged and
     * not rethrown, so it doesn't propagate back into the bus dispatch.
     */
    @Override
    @Subscribe
    public void onOttoEventReceived(OttoEvent eve) {
        try {
            super.onOttoEventReceived(eve);
        } catch (Exception e1) {
            LogUtils.logD(TAG, "Exception --> " + e1);
        }
        LogUtils.logD(TAG, "LoginFragment");
    }

    /**
     * Dispatches each response by the event code its request was submitted with. Each case casts
     * response to the type it expects, so a code paired with another type throws
     * ClassCastException.
     */
    @Override
    public final <T> void onResponse(T response, int eventCode) {

        switch (eventCode) {

            // image preview
            case StringVollyRequest.ID_GET_AES_PROFILE_IMG: {
                // The image response is a Base64 string, decoded to a bitmap that replaces the
                // avatar; the no-preview text and progress bar are then hidden.
                Bitmap bitmap = CommonUtility.decodeBase64((String) response);
                avatarImage.setImageBitmap(bitmap);
                noPreviewText.setVisibility(View.INVISIBLE);
                progressBar.setVisibility(View.GONE);
            }
            break;
            // FSE status
            case StringVollyRequest.ID_FSE_STATUS: {

                CommonResponseVo.Body body = (CommonResponseVo.Body) response;
                String bodyMessage = body.getMessage();
                // Message "0" shows the actions and turns on the options menu with delete. "1" and
                // any other message hide them and show a pending label: the TM pending text for
                // "1", the approval pending text otherwise.
                if (bodyMessage.equalsIgnoreCase("0")) {
                    addView.setVisibility(View.VISIBLE);
                    mLLLabelStatus.setVisibility(View.GONE);
                    setHasOptionsMenu(true);

                } else if (bodyMessage.equalsIgnoreCase("1")) {
                    setHasOptionsMenu(false);
                    addView.setVisibility(View.GONE);
                    mLLLabelStatus.setVisibility(View.VISIBLE);
                    mLblStatus.setText(getString(R.string.promoter_lable_TM_pending));

                } else {
                    setHasOptionsMenu(false);
                    addView.setVisibility(View.GONE);
                    mLLLabelStatus.setVisibility(View.VISIBLE);
                    mLblStatus.setText(getString(R.string.promoter_lable_approval_pending));

                }


            }
            break;

            // accept
            case StringVollyRequest.ID_ACCEPT_FSE_TM_CHNG_REQ: {

                // Accepted: the accept/reject row and the actions are hidden, the accepted label
                // is shown, and the task is removed from the host's notification set.
                mLlAcceptReject.setVisibility(View.GONE);
                addView.setVisibility(View.GONE);
                mLLLabelStatus.setVisibility(View.VISIBLE);
                mLblStatus.setText(getString(R.string.promoter_lbl_accept));
                refreshNotificationList();
                break;
            }
            // reject
            case StringVollyRequest.ID_REJECT_FSE_TM_CHNG_REQ: {

                mLlAcceptReject.setVisibility(View.GONE);
                addView.setVisibility(View.GONE);
                mLLLabelStatus.setVisibility(View.VISIBLE);
                mLblStatus.setText(getString(R.string.promoter_lbl_reject));
                refreshNotificationList();
                break;

            }

            // delete
            case StringVollyRequest.ID_REG_AES_DELETE: {
                String resDelete = (String) response;
                // Pops the back stack up to and including the entry named "AES Profile", closing
                // this screen after the delete.
                getActivity().getSupportFragmentManager().popBackStack("AES Profile", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                LogUtils.logD(TAG, resDelete);
            }
            break;
            // TM change
            case StringVollyRequest.ID_ONLY_FSE_TRANSFER: {
                String resTmChange = (String) response;

                // After the transfer is submitted, the action area hides and the TM change label
                // shows, much as for a pending status.
                addView.setVisibility(View.GONE);
                mLLLabelStatus.setVisibility(View.VISIBLE);
                mLblStatus.setText(getString(R.string.promoter_lable_TM_Change));

            }
            break;

            // TM list
            case StringVollyRequest.ID_GET_TM_LIST_2_TRANSFER: {
                // The dialog is shown before binding because showTmChangeDialog assigns tmSpinner,
                // and the list is cached so later taps skip the request. If binding throws, for
                // example on a null response, the dialog stays open with an empty spinner and its
                // save button refuses the transfer.
                showTmChangeDialog();
                mTmList = (ArrayList<UserProfileVO>) response;
                try {
                    bindTMSpinner(mTmList);
                } catch (Exception e) {

                }
            }
            break;

            default:

                break;


        }
    }

    @Override
    public void onPermissionsGranted(int requestCode) {
        // not required here.
    }

    @Override
    public void onResume() {
        super.onResume();
        ((AESTMNavigationActivity) getActivity()).getHeader().setVisibility(View.VISIBLE);
        ((AESTMNavigationActivity) getActivity()).getHeader().setText("AES Profile");
    }

    /**
     * Registers on the bus, then finds and binds views in that order, since bindViews writes into
     * the views findViewsById looks up. The status request runs only outside accept mode.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        LogUtils.logD(TAG, "onViewCreated");
        LogUtils.logD(TAG, "Registering BusProvider");
        BusProvider.getInstance().register(this);
        findViewsById(view);
        bindViews();
        if (!isAcceptMode)
            requestServerToCheckFseStatus();

    }


    /**
     * Lets TransferConfirmListener read the cached TM list, whose positions match the TM
     * spinner's.
     */
    public static ArrayList<UserProfileVO> getTmList(AESProfileFragment fragment) {
        return fragment.mTmList;
    }

    /**
     * These static triggers let the package-level listeners and button callbacks run the private
     * actions of a given fragment instance.
     */
    public static void triggerAccept(AESProfileFragment fragment) {
        fragment.accept("");
    }

    public static void triggerReject(AESProfileFragment fragment) {
        fragment.reject();
    }

    public static void triggerDelete(AESProfileFragment fragment) {
        fragment.requestServerforDelete();
    }

    public static void triggerSubmitTmChange(AESProfileFragment fragment, FSETransferRequestVO transferRequestVO) {
        fragment.submitRequestForTMChange(transferRequestVO);
    }

    /**
     * Fixes the account dialog's headings to "Location" and "Account".
     */
    public static void triggerShowAccounts(AESProfileFragment fragment, ArrayList<AESAccDetailVo> accountDetails) {
        fragment.showViewAccountsDialog(accountDetails, "Location", "Account");
    }


    /**
     * Creates the fragment with bundle as its arguments. onCreate then needs "parcable", plus
     * "entry" and a transfer value of 3 for accept mode.
     */
    public static AESProfileFragment newInstance(Bundle bundle) {
        LogUtils.logD(TAG, "newInstance");
        AESProfileFragment instance = new AESProfileFragment();
        instance.setArguments(bundle);
        return instance;
    }
}
