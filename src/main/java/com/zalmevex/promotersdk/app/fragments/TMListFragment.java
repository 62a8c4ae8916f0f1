/*
 * Shows a searchable list of user profiles for the current circle and lets the user pick one to
 * take over an account, then posts a transfer request. onCreate reads the account name and starts
 * the list request. onResponse stores the list and binds the adapter, so searching and the submit
 * button only work after that callback. The choice lives in the static checkedSet, which holds at
 * most one user id. Submit opens an options dialog, then a confirmation whose OK builds and sends
 * the JSON body, and the second onResponse case shows the submitted dialog.
 */
package com.zalmevex.promotersdk.app.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.cprecovery.ErrorLogger;
import com.zalmevex.promotersdk.app.AESTMNavigationActivity;
import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.ApiRequestHelper;
import com.zalmevex.promotersdk.app.adapter.RecyclerViewAdapter;
import com.zalmevex.promotersdk.app.commonutils.BusProvider;
import com.zalmevex.promotersdk.app.commonutils.CommonUtility;
import com.zalmevex.promotersdk.app.commonutils.LogUtils;
import com.zalmevex.promotersdk.app.commonutils.ThreadUtils;
import com.zalmevex.promotersdk.app.network.ServerUtils;
import com.zalmevex.promotersdk.app.task.StringVollyRequest;
import com.zalmevex.promotersdk.app.vo.FSETransferRequestVO;
import com.zalmevex.promotersdk.app.vo.OttoEvent;
import com.zalmevex.promotersdk.app.vo.UserProfileVO;
import com.zalmevex.promotersdk.customviews.DividerItemDecoration;
import com.google.gson.Gson;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Implements the search listener so typing in the action-bar SearchView narrows the list through
 * filter.
 */
public class TMListFragment extends BaseFragment implements SearchView.OnQueryTextListener {

    private View mView;
    private RecyclerView mRecyclerView;
    private RecyclerViewAdapter mAdapter;
    private Button mBtnSubmit;
    /**
     * Full list received in onResponse and null until then; filter always searches this full list,
     * not the subset on screen.
     */
    private ArrayList<UserProfileVO> mTmList;
    private static final String TAG = TMListFragment.class.getSimpleName();
    /**
     * Static, so every instance of this fragment shares it. The click handler keeps it at zero or
     * one user id, and newInstance and onCreate empty it so a stale choice does not carry over.
     */
    public static Set<String> checkedSet = new HashSet<>();
    /**
     * Account being transferred, read from the "accountName" argument; it is sent as locationName
     * and shown in the submitted dialog.
     */
    private String mAccountName;
    /**
     * Name of the last clicked row, set even when the click deselects it; only the submitted
     * dialog text uses it.
     */
    public String selectedTmName;


    /**
     * Returns the profiles whose lowercased name followed by lowercased id contains the lowercased
     * query. It returns null when CommonUtility.isValidList rejects mTmList. For example, name
     * "Ravi" and id "ab12" give "raviab12", so "vi", "ab1" and "iab" all match. A null name or id
     * counts as empty.
     */
    private List<UserProfileVO> filter(String query) {
        LogUtils.logD(TAG, "filter");
        List<UserProfileVO> filteredModelList = null;
        if (CommonUtility.isValidList(mTmList)) {
            query = query.toLowerCase();
            filteredModelList = new ArrayList<>();
            for (UserProfileVO model : mTmList) {
                String namefilter = "";
                String userOlmIdFilter = "";
                String searchText = "";
                String text = model.getName();
                String olmid = model.getOlmId();
                if (text != null) {
                    namefilter = text.toLowerCase();
                }
                if (olmid != null) {
                    userOlmIdFilter = olmid.toLowerCase();
                }
                searchText = namefilter + userOlmIdFilter;
                if (searchText.contains(query)) {
                    filteredModelList.add(model);
                }
            }
        }
        return filteredModelList;
    }

    /**
     * Called from onResponse once the list has arrived. It builds a new adapter over mTmList and
     * shows the submit button, which findViewsById hid.
     */
    private void findAndBindRecyclerViewsById() {

        LogUtils.logD(TAG, "findAndBindRecyclerViewsById");
        mRecyclerView = mView.findViewById(R.id.recycler_view);
        mRecyclerView.setVisibility(View.VISIBLE);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        mRecyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new RecyclerViewAdapter(mTmList,RecyclerViewAdapter.TM_LIST, getActivity());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new RecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object object, int position) {
                UserProfileVO userProfileVO = (UserProfileVO) object;
                // The selection is keyed by user id, so rows are told apart by id, not by
                // position.
                String key = userProfileVO.getUserId();
                selectedTmName = userProfileVO.getName();
                // Clicking the selected row clears the choice, and clicking another row replaces
                // it. For example: click A gives {A}, click B gives {B}, click B again gives {}.
                if(checkedSet.contains(key)){
                    checkedSet.clear();
                }else {
                    checkedSet.clear();
                    checkedSet.add(key);
                }
                // Full refresh so every row is redrawn after the selection changes.
                mAdapter.notifyDataSetChanged();

            }
        });
        mBtnSubmit.setVisibility(View.VISIBLE);

    }

    /**
     * Clears the shared selection so a new screen starts with nothing chosen.
     */
    public static TMListFragment newInstance(Bundle bundle) {
        LogUtils.logD(TAG, "newInstance");
        TMListFragment fragment = new TMListFragment();
        fragment.setArguments(bundle);
        checkedSet.clear();
        return fragment;
    }


    /**
     * First choice dialog: close cancels, and each option button closes this dialog and opens the
     * confirmation with withoutFse true or false. accountName here is the selected user id from
     * the submit button, not mAccountName.
     */
    private void showTransferAccountOptionsDialog(String message, final String accountName) {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.promoter_dialog_transfer_accounts_options, null);
        TextView tvDialogHeader = dialogView.findViewById(R.id.dialog_header);
        tvDialogHeader.setText(message);
        alertDialogBuilder.setView(dialogView);
        final AlertDialog dialog = alertDialogBuilder.create();
        View dialogClose = dialogView.findViewById(R.id.dialog_bt_close);
        dialogClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        View btnWithoutFse = dialogView.findViewById(R.id.dialog_btn_without_fse);
        btnWithoutFse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                showAlertTransferFse(getActivity(), true,accountName);
            }
        });

        View btnWithFse = dialogView.findViewById(R.id.dialog_btn_with_fse);
        btnWithFse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                showAlertTransferFse(getActivity(), false,accountName);
            }
        });
        // Not cancelable, so only its three buttons close it.
        dialog.setCancelable(false);
        dialog.show();
    }

    private void showTransferRequestSubmittedDialog() {
        // The format placeholders take the selected name first, then the account name.
        String body = String.format(getResources().getString(R.string.promoter_dialog_transfer_request_body),selectedTmName, mAccountName) ;

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.promoter_dialog_transfer_request_submitted, null);
        TextView tvDialogHeader = dialogView.findViewById(R.id.dialog_header);
        tvDialogHeader.setText(getResources().getString(R.string.promoter_dialog_transfer_request_submitted));
        TextView tvBody = dialogView.findViewById(R.id.tv_dialog_transfer_submmitted_body);
        tvBody.setText(body);
        alertDialogBuilder.setView(dialogView);
        final AlertDialog dialog = alertDialogBuilder.create();
        Button dialogClose = dialogView.findViewById(R.id.dialog_btn_proceed_to_accounts);
        dialogClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AESTMNavigationActivity)getActivity()).arrowBackProcess();
                dialog.dismiss();
            }
        });
        Button closeDialog = dialogView.findViewById(R.id.dialog_bt_close);
        closeDialog.setVisibility(View.GONE);
        dialog.setCancelable(false);
        dialog.show();
    }


    /**
     * Maps the choice to the source code sent to the server: true gives "WITH_OUT_FSE", false
     * gives "WITH_FSE", and the question ends with the matching phrase. OK runs SubmitRequest; No
     * only cancels.
     */
    private void showAlertTransferFse(Context context, boolean withoutFse,final String accountName) {

        String message;
        String source;
        if (withoutFse) {
            message = "without FSE?";
            source = "WITH_OUT_FSE";
        } else {
            message = "with FSE?";
            source = "WITH_FSE";
        }

        String title = "Transfer Request!";
        String s = "Are you sure you want to transfer Account ";
        s += message;

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(s).setCancelable(false)
                .setPositiveButton(context.getResources().getString(R.string.promoter_ok),
                        new SubmitRequest(this, source,accountName))
                .setNegativeButton(context.getResources().getString(R.string.promoter_no),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                //  Action for 'NO' Button
                                dialog.cancel();
                            }
                        });
        AlertDialog dialog = builder.create();
        dialog.show();

    }

    /**
     * Listener for the OK button that holds the fragment, the source and the chosen user id, and
     * forwards them to setValueForRequest.
     */
    static class SubmitRequest implements DialogInterface.OnClickListener {
        public final String source;
        /**
         * The selected user id, passed down from the submit button through both dialogs.
         */
        public final String newTmUserId;
        public final TMListFragment fragment;

        public SubmitRequest(TMListFragment fragment, String source, String newTmUserId) {
            this.fragment = fragment;
            this.source = source;
            this.newTmUserId = newTmUserId;
        }

        @Override
        public void onClick(DialogInterface dialog, int id) {
            //  Action for 'OK' Button
            fragment.setValueForRequest(source, newTmUserId);
            dialog.cancel();

        }
    }

    /**
     * Builds the transfer body and sends it at once. The body holds the source, the activity's id
     * as the current holder, the chosen id as the new holder and mAccountName as the location,
     * serialized with Gson.
     */
    public void setValueForRequest(String source, String newTmUserId) {
        FSETransferRequestVO fseTransferRequestVO = new FSETransferRequestVO();
        fseTransferRequestVO.setSource(source);
        // The cast means the host activity must be an AESTMNavigationActivity.
        fseTransferRequestVO.setCurrentTmUserId(((AESTMNavigationActivity) getActivity()).getId());
        fseTransferRequestVO.setNewTmUserId(newTmUserId);
        fseTransferRequestVO.setLocationName(mAccountName);
        String requestBody = new Gson().toJson(fseTransferRequestVO);
        submitRequestForTMChange(requestBody);


    }

    /**
     * Shows the progress dots before sending. The request id passed below picks the onResponse
     * branch that opens the submitted dialog.
     */
    private void submitRequestForTMChange(String requestBody) {
        showDotsProgress(getActivity());
        String url = "https://api.example:9443/promoterapp/promoterAppRestServices/transfer/fse";
        // Sent through the gateway; the result comes back in onResponse with request code 62
        ApiRequestHelper.sendRequest("https://api.example:9443/Gateway/action/consumeAPI",
                ServerUtils.getPromoterRequestVo(getActivity(), requestBody, "post", url), StringVollyRequest.ID_ONLY_FSE_TRANSFER,
                ThreadUtils.getDefaultExecutorService());
    }

    /**
     * Wires the submit button, which stays hidden until findAndBindRecyclerViewsById has a list to
     * choose from.
     */
    public void findViewsById(View mView) {
        LogUtils.logD(TAG, "findViewsById");
        mBtnSubmit = mView.findViewById(R.id.btn_submit);

        mBtnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // An empty selection only shows an error snackbar.
                if (checkedSet.size() == 0) {
                    CommonUtility.showStoreSnackBar(view, "Please select TM",
                            "error", " ", getActivity());
                } else {
                    // The set holds at most one id, so element 0 is the choice.
                    String[] array = checkedSet.toArray(new String[1]);
                    String selectedTmId = array[0];
                    showTransferAccountOptionsDialog("Transfer account options",selectedTmId);
                }
            }
        });
        mBtnSubmit.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtils.logD(TAG, "onCreateView");
        return inflater.inflate(R.layout.promoter_frag_tm_list, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turns on the options menu so onCreateOptionsMenu can add the search action.
        setHasOptionsMenu(true);

        if (getArguments() != null) {
            getArguments().getInt("type");
            mAccountName = getArguments().getString("accountName");
        }

        // The id must match the case in onResponse that binds the list.
        showDotsProgress(getActivity());
        ((AESTMNavigationActivity) getActivity()).requestAllTmsByCircle(StringVollyRequest.ID_GET_TM_LIST_2_TRANSFER);
        // Cleared here as well, so a recreated fragment also starts with no choice.
        checkedSet.clear();

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.promoter_menu_llist_search, menu);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.search_menu));
        // This fragment receives onQueryTextChange as the user types.
        searchView.setOnQueryTextListener(this);
        // Hide the screen title while the search field is open
        searchView.setOnSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((AESTMNavigationActivity) getActivity()).mTitle.setVisibility(View.INVISIBLE);
            }
        });
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                ((AESTMNavigationActivity) getActivity()).mTitle.setVisibility(View.VISIBLE);
                return false;
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LogUtils.logD(TAG, "onViewCreated");
        mView = view;
        LogUtils.logD(TAG, "Registering BusProvider");
        // Registered for the life of the view; onDestroyView unregisters to match.
        BusProvider.getInstance().register(this);
        ((AESTMNavigationActivity) getActivity()).getHeader().setText("Select TM");
        findViewsById(view);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((AESTMNavigationActivity) getActivity()).getHeader().setVisibility(View.VISIBLE);
        ((AESTMNavigationActivity) getActivity()).getHeader().setText("Select TM");

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtils.logD(TAG, "Un-registering BusProvider");
        BusProvider.getInstance().unregister(this);
    }

    @Override
    @Subscribe
    public void onOttoEventReceived(OttoEvent event) {
        // Delegates to BaseFragment and logs any failure from it instead of throwing.
        try {
            super.onOttoEventReceived(event);
        } catch (Exception e) {
            ErrorLogger.logException("Exception --> ", e, TAG);
        }
        LogUtils.logD(TAG, "LoginFragment");
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        LogUtils.logD(TAG, "onQueryTextSubmit");
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        LogUtils.logD(TAG, "onQueryTextChange");
        try {
            List<UserProfileVO> filterModeList = filter(newText);
            if (CommonUtility.isValidList(filterModeList)) {
                mAdapter.animateTo(filterModeList);
                mAdapter.notifyDataSetChanged();
                // Jumps back to the top so the first match is visible.
                mRecyclerView.scrollToPosition(0);
            }
        } catch (Exception e) {
            LogUtils.logD(TAG, e.getMessage());
        }
        // Returns true to mark the text change as handled, even when the list was not updated.
        return true;
    }

    @Override
    public final <T> void onResponse(T response, int requestCode) {
        switch (requestCode) {
            // The list reply; the cast expects an ArrayList of UserProfileVO.
            case StringVollyRequest.ID_GET_TM_LIST_2_TRANSFER:
                mTmList = (ArrayList<UserProfileVO>) response;
                // Binding reads mView and mBtnSubmit, which are set in onViewCreated; any
                // exception while binding is logged, not thrown.
                try {
                    findAndBindRecyclerViewsById();
                } catch (Exception e) {
                    ErrorLogger.logException("Exception --> ", e, TAG);
                }
                break;
            // The transfer reply; any response here opens the submitted dialog.
            case StringVollyRequest.ID_ONLY_FSE_TRANSFER:
                String resp = (String) response;
                showTransferRequestSubmittedDialog();
                break;
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode) {
    }
}
