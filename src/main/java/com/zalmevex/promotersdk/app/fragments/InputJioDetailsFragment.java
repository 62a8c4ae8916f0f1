/*
 * Shows a paged list of store records fetched from the server, lets the user narrow it by typing,
 * load further pages by pulling down, and edit two numeric values of a store in a dialog. The flow
 * starts in onViewCreated, which binds the views and calls requestLapus for page 1. Its success
 * callback appends the page to lapuList and either builds the adapter through bindData (first
 * load) or hands the grown list to the existing adapter. A successful submit from the dialog
 * clears lapuList, pageNumber and searchQuery and reloads page 1. The static login body must be
 * set, through newInstance or the fragment arguments, before either request runs, because both
 * read the user ID from it.
 */
package com.zalmevex.promotersdk.app.fragments;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.commonutils.CommonUtility;
import com.zalmevex.promotersdk.app.commonutils.CustomAlertDialog;
import com.zalmevex.promotersdk.app.commonutils.LogUtils;
import com.zalmevex.promotersdk.app.commonutils.PreferenceManager;
import com.zalmevex.promotersdk.app.network.factory.FactoryMain;
import com.zalmevex.promotersdk.app.network.factory.OnResponse;
import com.zalmevex.promotersdk.app.network.factory.PayloadType;
import com.zalmevex.promotersdk.app.otp.GatewayConstants;
import com.zalmevex.promotersdk.app.userTrack.adapter.UserTrackAdapter;
import com.zalmevex.promotersdk.app.vo.Body;
import com.zalmevex.promotersdk.app.vo.ClientCommonVo;
import com.zalmevex.promotersdk.app.vo.LoginVO;
import com.zalmevex.promotersdk.app.vo.StoreLapuList;
import com.zalmevex.promotersdk.app.vo.StoreLapuResponseVO;
import com.zalmevex.promotersdk.customviews.DividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class InputJioDetailsFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, UserTrackAdapter.OnItemClickListener, SearchView.OnQueryTextListener {


    /**
     * Static, so it is shared by every instance of this fragment; newInstance sets it directly and
     * onCreate fills it from the arguments only if it is still null.
     */
    public static LoginVO.LoginBody mLoginVo;
    public UserTrackAdapter userTrackAdapter;
    public RecyclerView recyclerView;
    /**
     * Holds every page fetched so far; successful fetches append to it, and it is cleared before
     * each fresh first-page load so pages do not pile up on stale results.
     */
    public final ArrayList<StoreLapuList> lapuList = new ArrayList<>();
    /**
     * The most recent page response; its isLoadMore flag decides whether a pull-to-refresh asks
     * for another page, and bindData builds the adapter from its list.
     */
    public StoreLapuResponseVO lapuResponse;
    /**
     * Set by onQueryTextChange when the local filter matches nothing; onQueryTextSubmit goes to
     * the server only while this is true.
     */
    public boolean hasNoResults = false;
    /**
     * searchQuery and pageNumber are the two variable parts of the fetch URL built in
     * requestLapus.
     */
    public String searchQuery = "";
    public int pageNumber = 1;
    public SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Covers the case where the fragment is created without newInstance but with the same
        // "bundle_login_vo" argument.
        if (mLoginVo == null && getArguments() != null) {
            mLoginVo = (LoginVO.LoginBody) getArguments().getSerializable("bundle_login_vo");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.promoter_fragment_user_track, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        findViews(view);
        // Initial load: pageNumber is still 1 and the keyword is empty, so the first page of all
        // stores is requested.
        requestLapus("");
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.promoter_menu_llist_search, menu);

        MenuItem searchItem = menu.findItem(R.id.search_menu);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);

        // Typing and submitting in the search box are routed to onQueryTextChange and
        // onQueryTextSubmit below.
        searchView.setOnQueryTextListener(this);
        searchView.setOnSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Returning false keeps SearchView's default close behaviour of clearing the text
                // and collapsing.
                return false;
            }
        });
    }


    private void findViews(View view) {
        recyclerView = view.findViewById(R.id.recycler_view);
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        // Pulling down does not reload the list; onRefresh uses the gesture to fetch the next
        // page.
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(0, 0, 0, 0);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.transparent);
        swipeRefreshLayout.setProgressBackgroundColor(android.R.color.transparent);
    }

    /**
     * Returns null unless CommonUtility.isValidList accepts lapuList; otherwise returns a new list
     * of records whose lower-cased store name, mobile number and LAPU number, joined with no
     * separator, contain the lower-cased query. Because the fields are joined, a match can span
     * two of them: name "Ravi Store" and mobile "98" give "ravi store98", so query "store9"
     * matches. An empty query matches every record.
     */
    private List<StoreLapuList> filter(String query) {
        LogUtils.logD(TAG, "filter");
        List<StoreLapuList> filteredModelList = null;

        if (CommonUtility.isValidList(lapuList) && CommonUtility.isValidList(lapuList)) {
            final String lowerCaseQuery = query.toLowerCase();
            filteredModelList = new ArrayList<>();
            for (StoreLapuList listData : lapuList) {
                final String storeName = listData.getStoreName();
                final String storeContactNo = listData.getMobileNumber();
                final String lapuID = listData.getLapuNumber();

                StringBuilder builder = new StringBuilder();
                if (storeName != null)
                    builder.append(storeName.toLowerCase());

                if (storeContactNo != null)
                    builder.append(storeContactNo.toLowerCase());

                if (lapuID != null)
                    builder.append(lapuID.toLowerCase());


                final String searchString = builder.toString();

                if (searchString.contains(lowerCaseQuery)) {
                    filteredModelList.add(listData);
                }
            }
        }
        return filteredModelList;
    }


    /**
     * Sets the static login body at once, so data must not be null and should carry
     * "bundle_login_vo".
     */
    public static InputJioDetailsFragment newInstance(Bundle data) {
        InputJioDetailsFragment inputJioDetailsFragment = new InputJioDetailsFragment();
        inputJioDetailsFragment.setArguments(data);
        mLoginVo = (LoginVO.LoginBody) data.getSerializable("bundle_login_vo");
        return inputJioDetailsFragment;
    }


    private void bindData() {
        recyclerView.setVisibility(View.VISIBLE);
        // The guard keeps dividers from stacking when bindData runs again after a reload.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        }
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // The adapter is built from the current page's list in lapuResponse; later pages reach it
        // through setData in requestLapus.
        userTrackAdapter = new UserTrackAdapter(getActivity(), lapuResponse.getLapuResponseVO(), 3);
        recyclerView.setAdapter(userTrackAdapter);
        userTrackAdapter.setOnItemClickListener(this);
    }


    @Override
    public void onItemClick(View view, Object model, int position) {
        // The cast relies on the adapter passing a StoreLapuList as the clicked model.
        StoreLapuList storeLapu = (StoreLapuList) model;
        showPopupAPPLinks(storeLapu);
    }


    private void showPopupAPPLinks(final StoreLapuList storeLapu) {

        final Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setTitle(null);
        dialog.getWindow().getAttributes().windowAnimations = R.style.promoter_grow_anim;
        dialog.setContentView(R.layout.promoter_dialog_save_jio_details);

        final RelativeLayout view = dialog.findViewById(R.id.view);
        final TextView tvsendLink = dialog.findViewById(R.id.sendLink);
        tvsendLink.setText("SUBMIT");
        final EditText jioGrossField = dialog.findViewById(R.id.et_jio_gross);
        final EditText jioTertiaryField = dialog.findViewById(R.id.et_jio_tertiary);


        // Both fields start with the record's current values, converted to text with
        // String.valueOf.
        jioGrossField.setText(String.valueOf(storeLapu.getJioGross()));
        jioTertiaryField.setText(String.valueOf(storeLapu.getJioTertiary()));


        tvsendLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String jioGrossValue = jioGrossField.getText().toString();
                String jioTertiaryValue = jioTertiaryField.getText().toString();
                // A value is rejected if it is empty or exactly the text "0"; the check compares
                // the whole string, so "00" or "0.0" are not caught here.
                if (jioGrossValue.isEmpty() || jioGrossValue.equalsIgnoreCase("0")) {
                    CommonUtility.showStoreSnackBar(view, "Please enter valid Jio Gross Value", "error", null, null);
                    return;
                } else if (jioTertiaryValue.isEmpty() || jioTertiaryValue.equalsIgnoreCase("0")) {
                    CommonUtility.showStoreSnackBar(view, "Please enter valid Jio Gross Value", "error", null, null);
                    return;
                } else {
                    // The keys become url-encoded form parameters of the POST built in
                    // requestServerToSubmit.
                    HashMap<String, String> form = new HashMap<>();
                    form.put("lapuNumber", storeLapu.getLapuNumber());
                    form.put("jioGross", jioGrossField.getText().toString());
                    form.put("jioTertiary", jioTertiaryField.getText().toString());
                    submitFormData(InputJioDetailsFragment.this, form);
                    // The dialog closes as soon as the request starts; success or failure is
                    // reported later by the request callbacks.
                    dialog.dismiss();
                }

            }
        });

        dialog.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back presses and outside taps do not close the dialog, so only SUBMIT (after passing
        // validation) or Cancel dismiss it.
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public final <T> void onResponse(T model, int resultCode) {

    }

    @Override
    public void onPermissionsGranted(int requestCode) {

    }

    /**
     * Static bridge that lets the anonymous click listener reach the private submit method of the
     * given fragment.
     */
    public static void submitFormData(InputJioDetailsFragment context, HashMap<String, String> form) {
        context.requestServerToSubmit(form);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Always restarts paging at 1 but fetches only when local filtering found nothing and the
        // query is longer than three characters: "abcd" triggers a server search, "abc" does not.
        // Returning false lets SearchView carry out its default submit handling.
        LogUtils.logD(TAG, "onQueryTextSubmit");
        searchQuery = query;
        pageNumber = 1;
        if (hasNoResults) {
            if (query.length() > 3) {
                lapuList.clear();
                requestLapus(searchQuery);
            }
        }
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        LogUtils.logD(TAG, "onQueryTextChange");
        // Clearing the query after a search loads the first page of all stores again.
        if (newText.isEmpty() && !searchQuery.isEmpty()) {
            searchQuery = "";
            pageNumber = 1;
            lapuList.clear();
            requestFirstPage(this);
            return true;
        }
        try {
            // hasNoResults is reset first so it reflects only this keystroke. userTrackAdapter
            // stays null until the first fetch succeeds, and typing before that throws inside this
            // block and is only logged.
            hasNoResults = false;
            final List<StoreLapuList> filteredModelList = filter(newText);
            if (CommonUtility.isValidList(filteredModelList)) {
                hasNoResults = false;
                userTrackAdapter.setData(filteredModelList);
                userTrackAdapter.notifyDataSetChanged();
                recyclerView.scrollToPosition(0);
            } else {
                hasNoResults = true;
            }
        } catch (Exception e) {
            LogUtils.logD(TAG, e.getMessage());
        }

        return true;
    }

    @Override
    public void onRefresh() {

        // Pages forward with the current search keyword; when no response has arrived yet or the
        // server reported no more pages, nothing is fetched. The refresh spinner is hidden right
        // away because the request shows its own dots progress.
        if (lapuResponse != null && lapuResponse.isLoadMore()) {
            ++pageNumber;
            requestLapus(searchQuery);
        }
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Requests with an empty keyword at the current pageNumber; callers reset pageNumber to 1 and
     * clear lapuList first.
     */
    public static void requestFirstPage(InputJioDetailsFragment context) {
        context.requestLapus("");
    }

    public static void bindFragmentData(final InputJioDetailsFragment context) {
        context.bindData();
    }

    private void requestLapus(final String searchQuery) {
        showDotsProgress(getActivity());
        // For example, user ID "U7", user selection "2", page 3 and keyword "abc" give
        // "fetchLapu/user/U7/type/2/3?searchKeyword=abc".
        final String urlEndPoint = "fetchLapu/user/" + mLoginVo.getUserDetail().getUserID() +
                "/type/" + PreferenceManager.getUserSelection(getActivity()) + "/" + pageNumber
                + "?" + "searchKeyword=" + searchQuery;
        // A GET whose response is parsed into StoreLapuResponseVO and authorised with the stored
        // verification token and user ID.
        final ClientCommonVo clientCommonVO = GatewayConstants.getRequest(PayloadType.BODY, Request.Method.GET, "application/json", null,
                PreferenceManager.getVerificationToken(getActivity()), mLoginVo.getUserDetail().getUserID(), StoreLapuResponseVO.class,
                urlEndPoint, 0);
        try {
            FactoryMain.getInstance().request(new OnResponse() {
                @Override
                public void onSuccess(Object o) {
                    cancelDotsProgress();
                    lapuResponse = (StoreLapuResponseVO) o;
                    // An already filled list means a later page or a reload onto a live adapter,
                    // so the new items are appended and the whole list is handed over; an empty
                    // list means nothing is bound yet, so bindData creates the adapter.
                    if (CommonUtility.isValidList(lapuList)) {
                        lapuList.addAll(lapuResponse.getLapuResponseVO());
                        userTrackAdapter.setData(lapuList);
                    } else {
                        lapuList.addAll(lapuResponse.getLapuResponseVO());
                        bindFragmentData(InputJioDetailsFragment.this);
                    }

                }

                @Override
                public void onError(Object o) {
                    cancelDotsProgress();
                    // Only error payloads that are Strings are shown to the user; any other error
                    // type just hides the progress.
                    if (o instanceof String) {
                        CommonUtility.showErrorMessage((String) o, getActivity());
                    }
                }

                @Override
                public void onTokenInvalid(boolean moveToLogin, String message) {
                    cancelDotsProgress();
                    // An expired or invalid token ends in the token-expiry dialog instead of an
                    // error message.
                    CustomAlertDialog.showTokenExp(getActivity(), "Oops", message, 1);
                }
            }, clientCommonVO);
        } catch (Exception ex) {
        }
    }


    private void requestServerToSubmit(HashMap<String, String> form) {
        showDotsProgress(getActivity());
        // Posts the form as url-encoded parameters to "jioData", with the same token and user ID
        // as the fetch, and parses the reply into Body.
        final ClientCommonVo clientCommonVO = GatewayConstants.getRequest(PayloadType.PARAMS, Request.Method.POST,
                "application/x-www-form-urlencoded; charset=utf-8", form, PreferenceManager.getVerificationToken(getActivity()),
                mLoginVo.getUserDetail().getUserID(), Body.class, "jioData", 0);
        try {
            FactoryMain.getInstance().request(new OnResponse() {
                @Override
                public void onSuccess(Object o) {
                    cancelDotsProgress();
                    final Body body = (Body) o;
                    CommonUtility.showSuccessMessage(body.getMessage(),
                            getActivity());
                    // Resetting list, page and keyword before reloading page 1 brings the edited
                    // record back with its new values and drops any active search.
                    lapuList.clear();
                    pageNumber = 1;
                    searchQuery = "";
                    requestFirstPage(InputJioDetailsFragment.this);
                }

                @Override
                public void onError(Object o) {
                    cancelDotsProgress();
                    if (o instanceof String) {
                        CommonUtility.showErrorMessage((String) o, getActivity());
                    }
                }

                @Override
                public void onTokenInvalid(boolean moveToLogin, String message) {
                    cancelDotsProgress();
                    CustomAlertDialog.showTokenExp(getActivity(), "Oops", message, 1);
                }
            }, clientCommonVO);
        } catch (Exception ex) {

        }
    }

    private void runLayoutAnimation(final RecyclerView recyclerView) {
        final Context context = recyclerView.getContext();
        final LayoutAnimationController controller =
                AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_fall_down);

        recyclerView.setLayoutAnimation(controller);
        recyclerView.getAdapter().notifyDataSetChanged();
        recyclerView.scheduleLayoutAnimation();
    }
}
