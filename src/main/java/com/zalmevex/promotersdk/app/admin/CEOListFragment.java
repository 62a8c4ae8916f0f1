/*
 * Fetches the list of CEO records from the gateway when the view is created, shows it in a
 * RecyclerView, filters it by first name from the toolbar search view, and deletes a record after
 * the user confirms. onViewCreated stores the root view, registers with the event bus and calls
 * requestServer. A successful load replaces ceoList and builds the recycler and adapter. Search
 * text then goes through filter into the adapter. The delete icon opens dialogConfirm, which calls
 * requestServerforDelete, and a successful delete pops the back stack. The bus registration made
 * in onViewCreated is undone in onDestroyView.
 */
package com.zalmevex.promotersdk.app.admin;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.zalmevex.cprecovery.ExceptionLogger;
import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.adapter.RecyclerViewAdapter;
import com.zalmevex.promotersdk.app.commonutils.BusProvider;
import com.zalmevex.promotersdk.app.commonutils.CommonUtility;
import com.zalmevex.promotersdk.app.commonutils.CustomAlertDialog;
import com.zalmevex.promotersdk.app.commonutils.LogUtils;
import com.zalmevex.promotersdk.app.commonutils.PreferenceManager;
import com.zalmevex.promotersdk.app.fragments.BaseFragment;
import com.zalmevex.promotersdk.app.network.factory.FactoryMain;
import com.zalmevex.promotersdk.app.network.factory.OnResponse;
import com.zalmevex.promotersdk.app.network.factory.PayloadType;
import com.zalmevex.promotersdk.app.network.factory.RequestIds;
import com.zalmevex.promotersdk.app.otp.GatewayConstants;
import com.zalmevex.promotersdk.app.task.StringVollyRequest;
import com.zalmevex.promotersdk.app.vo.ClientCommonVo;
import com.zalmevex.promotersdk.app.vo.OttoEvent;
import com.zalmevex.promotersdk.customviews.DividerItemDecoration;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class CEOListFragment extends BaseFragment implements SearchView.OnQueryTextListener {
    private static final String TAG = "CEOListFragment";
    RecyclerView mRecyclerView;
    /**
     * Starts empty and is replaced, not appended to, by each successful load; the adapter is built
     * around whichever list is current at that moment.
     */
    List<CEORequestVO> ceoList = new ArrayList<>();
    private RecyclerViewAdapter mAdapter;
    /**
     * Root view saved in onViewCreated; findAndBindRecyclerViewsById reads it, so it must be set
     * before the first list response arrives.
     */
    View mView;

    /**
     * The dialog cannot be dismissed by tapping outside, so the user must choose a button. Only
     * the positive button sends the delete request for userId; both buttons then close the dialog.
     */
    private void dialogConfirm(final String fname, final String userId) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        alertDialogBuilder.setTitle("Delete CEO");
        alertDialogBuilder
                .setMessage("Are you sure you want to delete " + fname + " as CEO?")
                .setCancelable(false)
                .setPositiveButton(getActivity().getResources().getString(R.string.promoter_ok), new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, int id) {
                        requestServerforDelete(userId);
                        dialog.cancel();
                    }
                })
                .setNegativeButton(getActivity().getResources().getString(R.string.promoter_no), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alertDialog = alertDialogBuilder.create();
        // Showing a dialog for an activity that is already finishing would attach a window to an
        // activity on its way out, so in that case the dialog is built but not shown.
        if (!getActivity().isFinishing()) {
            alertDialog.show();
        }
    }

    /**
     * Returns null when CommonUtility.isValidList rejects ceoList, and a possibly empty list
     * otherwise. A record matches when its lowercased first name contains the lowercased query.
     * For example, "Ra" becomes "ra", "Kiran" becomes "kiran", and the record is kept. An empty
     * query matches every record. A null first name counts as "", which matches only the empty
     * query.
     */
    private List<CEORequestVO> filter(String query) {
        LogUtils.logD(TAG, "filter");
        List<CEORequestVO> filteredList = null;
        if (CommonUtility.isValidList(ceoList)) {
            if (CommonUtility.isValidList(ceoList)) {
                query = query.toLowerCase();
                filteredList = new ArrayList<>();
                for (CEORequestVO vo : ceoList) {
                    final String text = vo.getFname();
                    StringBuilder stringBuilder = new StringBuilder();
                    if (text != null) {
                        stringBuilder.append(text.toLowerCase());
                    }
                    if (stringBuilder.toString().contains(query)) {
                        filteredList.add(vo);
                    }
                }
            }
        }
        return filteredList;
    }

    /**
     * Runs after each successful load. It gives the adapter the current ceoList and wires row
     * clicks, so it needs mView and an attached activity.
     */
    private void findAndBindRecyclerViewsById() {
        LogUtils.logD(TAG, "findAndBindRecyclerViewsById");
        mRecyclerView = (RecyclerView) mView.findViewById(R.id.recycler_view);
        mRecyclerView.setVisibility(View.VISIBLE);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        mRecyclerView.setHasFixedSize(true);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new RecyclerViewAdapter(ceoList, RecyclerViewAdapter.CEO_List, getActivity().getApplicationContext());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new RecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final View v, final Object data, final int position) {
                CEORequestVO oneObject = (CEORequestVO) data;
                int viewId = v.getId();
                // Only a tap on the delete area of a row acts; taps elsewhere on the card are
                // ignored.
                if (viewId != R.id.cv && viewId == R.id.delete_layout) {
                    dialogConfirm(oneObject.getFname(), oneObject.getUserId());
                }
            }
        });
    }

    public static CEOListFragment newInstance() {
        LogUtils.logD(TAG, "newInstance");
        return new CEOListFragment();
    }

    /**
     * Sends a GET to getAllCeos with the stored verification token, tagged ID_GET_CEO_LIST. Every
     * callback cancels the progress dots first, so the indicator cannot stay on screen whichever
     * way the call ends.
     */
    private void requestServer() {
        showDotsProgress(getActivity());
        String CEO_LIST_GATEWAY_ENDPOINT = "getAllCeos";
        ClientCommonVo clientVo = GatewayConstants.getRequest(PayloadType.BODY, Request.Method.GET, "application/json",
                null, PreferenceManager.getVerificationToken(getActivity()), "123", null,
                CEO_LIST_GATEWAY_ENDPOINT, RequestIds.ID_GET_CEO_LIST);
        try {
            FactoryMain.getInstance().request(new OnResponse() {
                @Override
                public void onSuccess(Object response) {
                    cancelDotsProgress();
                    // The cast assumes the factory turns the ID_GET_CEO_LIST reply into an
                    // ArrayList of CEORequestVO. When the list is not valid, the recycler is left
                    // as the layout defines it.
                    ceoList = (ArrayList<CEORequestVO>) response;
                    if (CommonUtility.isValidList(ceoList)) {
                        try {
                            findAndBindRecyclerViewsById();
                        } catch (Exception e) {

                        }
                    }
                }

                @Override
                public void onError(Object error) {
                    cancelDotsProgress();
                    // Only String errors are shown to the user; errors of other types close the
                    // progress dots silently.
                    if (error instanceof String) {
                        final String description = (String) error;
                        CommonUtility.showErrorMessage(description, getActivity());
                    }
                }

                @Override
                public void onTokenInvalid(boolean mobNumExists, String message) {
                    cancelDotsProgress();
                    CustomAlertDialog.showTokenExp(getActivity(), "Oops", message, 1);
                }
            }, clientVo);
        } catch (Exception e) {
        }
    }

    /**
     * The record id is appended to the path; for example, userId "U7" becomes "deleteCeo/U7". The
     * same id is also passed as the request's id argument.
     */
    private void requestServerforDelete(String userId) {
        showDotsProgress(getActivity());
        String CEO_DELETE_GATEWAY_ENDPOINT = "deleteCeo/";
        ClientCommonVo clientVo = GatewayConstants.getRequest(PayloadType.BODY, Request.Method.GET, "application/json",
                null, PreferenceManager.getVerificationToken(getActivity()), userId, null,
                CEO_DELETE_GATEWAY_ENDPOINT + userId, RequestIds.ID_SUBMIT_SUCCESS);
        try {
            FactoryMain.getInstance().request(new OnResponse() {
                @Override
                public void onSuccess(Object response) {
                    cancelDotsProgress();
                    String description = (String) response;
                    LogUtils.logD(getLogTag(), description);
                    // Flag 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE, so the "Registered CEO"
                    // entry is popped along with everything above it. The list on screen is not
                    // edited in place.
                    getActivity().getSupportFragmentManager().popBackStack("Registered CEO", 1);
                }

                @Override
                public void onError(Object error) {
                    cancelDotsProgress();
                    if (error instanceof String) {
                        final String description = (String) error;
                        CommonUtility.showErrorMessage(description, getActivity());
                    }
                }

                @Override
                public void onTokenInvalid(boolean mobNumExists, String message) {
                    cancelDotsProgress();
                    CustomAlertDialog.showTokenExp(getActivity(), "Oops", message, 1);
                }
            }, clientVo);
        } catch (Exception e) {
        }
    }


    public static String getLogTag() {
        return TAG;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.logD(TAG, "onCreate");
        // Without this call the fragment manager never calls onCreateOptionsMenu, so neither the
        // search nor the logout item would appear.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.promoter_menu_llist_search, menu);
        final MenuItem logoutTV = menu.findItem(R.id.logout);
        final MenuItem item = menu.findItem(R.id.search_menu);
        logoutTV.setVisible(true);
        item.setVisible(true);
        logoutTV.setOnMenuItemClickListener(
                new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // Returning false leaves the click open to the menu's default handling
                        // after logout starts.
                        CommonUtility.logout(getActivity(), "", "", "", 0L);
                        return false;
                    }
                });
        // This fragment receives the query callbacks. Opening the search hides the host title and
        // closing it shows the title again. The casts require the host activity to be
        // AddNewCEOActivity.
        final SearchView searchView = (SearchView) MenuItemCompat.getActionView(item);
        searchView.setOnQueryTextListener(this);
        searchView.setOnSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AddNewCEOActivity) getActivity()).mTitle.setVisibility(View.INVISIBLE);

            }
        });
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                ((AddNewCEOActivity) getActivity()).mTitle.setVisibility(View.VISIBLE);
                // Returning false lets SearchView carry out its usual collapse and clear the
                // query.
                return false;
            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtils.logD(TAG, "onCreateView");
        // The view is not attached here because the fragment manager attaches it to container.
        return inflater.inflate(R.layout.promoter_admin_ceo_list, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtils.logD(TAG, "Un-registering BusProvider");
        BusProvider.getInstance().unregister(this);
    }

    /**
     * Events arrive only while the fragment is registered, that is, between onViewCreated and
     * onDestroyView. Exceptions from the base handling are logged and not rethrown.
     */
    @Subscribe
    @Override
    public void onOttoEventReceived(OttoEvent event) {
        try {
            super.onOttoEventReceived(event);

        } catch (Exception e) {
            ExceptionLogger.logError("Exception --> ", e, TAG);
        }
        LogUtils.logD(TAG, "LoginFragment");
    }

    @Override
    public boolean onQueryTextChange(String query) {
        LogUtils.logD(TAG, "onQueryTextChange");
        try {
            List<CEORequestVO> filteredCEOModelList = filter(query);
            // An empty result empties the list on screen. A null result, nothing loaded yet, leaves
            // the adapter unchanged. The surrounding catch also covers queries typed before mAdapter exists.
            if (filteredCEOModelList != null) {
                mAdapter.animateToCEO(filteredCEOModelList);
                mAdapter.notifyDataSetChanged();
                mRecyclerView.scrollToPosition(0);
            }
        } catch (Exception e) {
            LogUtils.logD(TAG, e.getMessage());
        }
        // Returning true marks the text change as handled by this fragment.
        return true;

    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        LogUtils.logD(TAG, "onQueryTextSubmit");
        // Returning false leaves submit to SearchView's default action; filtering already happens
        // as the text changes.
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public <T> void onResponse(final T object, final int requestCode) {
        // The logout reply (request 82) ends the session and opens the login screen.
        if (requestCode == StringVollyRequest.ID_LOGOUT_USER) {
            CommonUtility.finishActivity = Boolean.TRUE;
            CommonUtility.clearSession(getActivity());
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LogUtils.logD(TAG, "onViewCreated");
        // mView must be stored before requestServer, because the success callback binds the
        // recycler through it.
        mView = view;
        BusProvider.getInstance().register(this);
        requestServer();
    }

    /**
     * No permission result is acted on here.
     */
    @Override
    public void onPermissionsGranted(final int requestCode) {

    }
}
