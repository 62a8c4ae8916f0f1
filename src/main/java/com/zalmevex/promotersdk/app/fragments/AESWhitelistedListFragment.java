/*
 * Shows a paged list of whitelisted user profiles fetched from the server for the id held by the
 * host activity, and lets the user filter it locally or search on the server. onViewCreated resets
 * allUsers and requests page 1. Each successful page is appended to allUsers and the adapter is
 * rebuilt, with a "LOAD MORE" placeholder row added when the response says more pages exist.
 * Typing filters allUsers locally; when nothing matches, a submitted query can go to the server,
 * and its results replace the list on screen without entering allUsers. Several methods cast
 * getActivity() to AESTMNavigationActivity, so the fragment must be hosted by that activity.
 */
package com.zalmevex.promotersdk.app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.promotersdk.app.AESTMNavigationActivity;
import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.adapter.RecyclerViewAdapter;
import com.zalmevex.promotersdk.app.commonutils.CommonUtility;
import com.zalmevex.promotersdk.app.commonutils.ConnectionManager;
import com.zalmevex.promotersdk.app.commonutils.CustomAlertDialog;
import com.zalmevex.promotersdk.app.commonutils.LogUtils;
import com.zalmevex.promotersdk.app.commonutils.PreferenceManager;
import com.zalmevex.promotersdk.app.network.factory.FactoryMain;
import com.zalmevex.promotersdk.app.network.factory.OnResponse;
import com.zalmevex.promotersdk.app.network.factory.PayloadType;
import com.zalmevex.promotersdk.app.otp.GatewayConstants;
import com.zalmevex.promotersdk.app.vo.AESUserProfileVO;
import com.zalmevex.promotersdk.app.vo.AesUsers;
import com.zalmevex.promotersdk.app.vo.ClientCommonVo;
import com.zalmevex.promotersdk.app.vo.OttoEvent;
import com.zalmevex.promotersdk.customviews.DividerItemDecoration;
import com.android.volley.Request;
import com.squareup.otto.Subscribe;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class AESWhitelistedListFragment extends BaseFragment implements SearchView.OnQueryTextListener{

    private static final String TAG = "AESWhitelistedListFragment";
    private View mView;

    /**
     * fetchedUsers holds only the rows of the latest response, while allUsers accumulates every
     * non-search page plus the trailing placeholder row when one was added.
     */
    public ArrayList<AESUserProfileVO> fetchedUsers;
    public ArrayList<AESUserProfileVO> allUsers;

    private RecyclerView mRecyclerView;
    private RecyclerViewAdapter mAdapter;
    /**
     * Starts at 1 and is incremented only when the placeholder row is tapped; a server search
     * always asks for page 1 and leaves this unchanged.
     */
    public int pageNumber=1;
    /**
     * Set by onQueryTextChange when local filtering finds no row, and read by onQueryTextSubmit to
     * decide whether to query the server.
     */
    public boolean needsServerSearch=false;
    /**
     * Set just before a server search so setData shows the response instead of appending it;
     * setData clears it on every path it takes.
     */
    public boolean isSearchResult=false;

    public AESWhitelistedListFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the fragment's onCreateOptionsMenu is never called, so no search field
        // would appear.
        setHasOptionsMenu(true);

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        inflater.inflate(R.menu.promoter_menu_llist_search,menu);
        MenuItem item=menu.findItem(R.id.search_menu);
        // The action view of the search item is a SearchView, and this fragment receives its text
        // changes and submits through the listener set next.
        final SearchView searchView=(SearchView) MenuItemCompat.getActionView(item);
        searchView.setOnQueryTextListener(this);
        // Hides the activity title while the search field is open; the close listener below shows
        // it again.
        searchView.setOnSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AESTMNavigationActivity)getActivity()).mTitle.setVisibility(View.INVISIBLE);

            }
        });

        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                ((AESTMNavigationActivity)getActivity()).mTitle.setVisibility(View.VISIBLE);
                // Returning false lets the SearchView run its default close handling.
                return false;
            }
        });
    }

    /**
     * Receives bus events but takes no action on them.
     */
    @Override
    @Subscribe
    public void onOttoEventReceived(OttoEvent event) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtils.logD(TAG, "onCreateView");

        // Inflating with a null parent means the root layout's layout parameters are not resolved
        // against the container.
        View view = inflater.inflate(R.layout.promoter_fragment_recyler_list,null);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public final void onErrorResponse(String errorCode, String errorMessage) {
        super.onErrorResponse(errorCode, errorMessage);
    }

    @Override
    public void onPermissionsGranted(int requestCode) {

    }

    /**
     * Returns null when allUsers fails CommonUtility.isValidList, otherwise a new list that may be
     * empty. Name and number are lower-cased and joined, so for name "Ravi" and number "98765" the
     * text is "ravi98765" and the query "vi98" matches across both fields. The placeholder row
     * also matches queries such as "load".
     */
    private List<AESUserProfileVO> filter(String query) {
        LogUtils.logD(TAG, "filter");

        List<AESUserProfileVO> filteredModelList = null;
        if(CommonUtility.isValidList(allUsers)) {
            if(CommonUtility.isValidList(allUsers)) {
                query = query.toLowerCase();
                final List<AESUserProfileVO> filteredModelListTmp = new ArrayList<>();
                for (AESUserProfileVO model : allUsers) {
                    String channelPartnerName = model.getChannelPartnerName();
                    String userMobileNumber = model.getMobileNumber();
                    // Match the query against name and mobile number together
                    StringBuilder nameNumberHack = new StringBuilder();
                    if (channelPartnerName != null){
                        nameNumberHack.append(channelPartnerName.toLowerCase());
                    }
                    if (userMobileNumber != null){
                        nameNumberHack.append(userMobileNumber.toLowerCase());
                    }
                    if (nameNumberHack.toString().contains(query)) {
                        filteredModelListTmp.add(model);
                    }
                }
                filteredModelList = filteredModelListTmp;
            }
        }
        return filteredModelList;
    }

    /**
     * Called on every edit. When rows match, the adapter shows them and the list scrolls to the
     * top; when none match, the list on screen is left as it was and needsServerSearch is set. Any
     * exception is only logged, and returning true marks the change as handled.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        LogUtils.logD(TAG, "onQueryTextChange");

        try {
            needsServerSearch = false;
            final List<AESUserProfileVO> filteredModelList = filter(newText);
            if(CommonUtility.isValidList(filteredModelList)) {
                needsServerSearch = false;
                mAdapter.animateToAeslist(filteredModelList);
                mAdapter.notifyDataSetChanged();
                mRecyclerView.scrollToPosition(0);
            }else{
                needsServerSearch = true;
            }
        } catch (Exception e) {
            LogUtils.logD(TAG, e.getMessage());
        }

        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        LogUtils.logD(TAG, "onQueryTextSubmit");

        // A server search runs only for more than three characters, so "abcd" qualifies but "abc"
        // does not, and only after the last local filter found nothing. UTF-8 URL encoding keeps
        // spaces and symbols intact in the query string; if encoding throws, the raw text is sent.
        if(query.length()>3 && needsServerSearch){
            isSearchResult = true;
            try {
                query = URLEncoder.encode(query,"utf-8");
            } catch (Exception e) {
            }
            requestServer(1,query);
        }
        // Returning false lets the SearchView carry out its default submit action.
        return false;
    }

    @Override
    public void onResume() {
        // The header is set again on each resume, so it shows this title when the user returns
        // from another screen.
        super.onResume();
        ((AESTMNavigationActivity)getActivity()).getHeader().setVisibility(View.VISIBLE);
        ((AESTMNavigationActivity)getActivity()).getHeader().setText("AES Whitelisted");
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        LogUtils.logD(TAG, "onViewCreated");

        mView = view;
        // A fresh list on each view creation keeps a recreated view from showing the old rows
        // twice once page 1 arrives again.
        allUsers = new ArrayList<>();
        findViewsById(view);

        pageNumber = 1;
        requestServer(pageNumber,"");
    }

    private void requestServer(int pageNumber,String searchKeyword) {
        showDotsProgress(getActivity());
        // For id 12, page 2 and an empty keyword this yields "users/tm/12/4/0/2?searchKeyword=".
        String relativePath ="users/tm/"+((AESTMNavigationActivity)getActivity()).getId()
                +"/"+4+"/"+0+"/"+pageNumber+"?searchKeyword="+searchKeyword;
        final ClientCommonVo clientCommonVo = GatewayConstants.getRequest(PayloadType.BODY, Request.Method.GET, "application/json",
                null, PreferenceManager.getVerificationToken(getActivity()),((AESTMNavigationActivity)getActivity()).getId() , AesUsers.class, relativePath, 0);
        try {
            // Every callback hides the progress dots first. A success result is cast to AesUsers
            // and passed to setData, and exceptions thrown there are swallowed. An error is shown
            // only when it is a String, and an invalid token opens the expiry dialog.
            FactoryMain.getInstance().request(new OnResponse() {
                @Override
                public void onSuccess(Object successObject) {
                    cancelDotsProgress();
                    AesUsers aesUsers= (AesUsers) successObject;
                    try{
                        AESWhitelistedListFragment.this.setData(aesUsers);
                    }catch (Exception e){

                    }

                }

                @Override
                public void onError(Object errorObject) {
                    cancelDotsProgress();
                    if (errorObject instanceof  String)
                    CommonUtility.showErrorMessage((String) errorObject, getActivity());
                }

                @Override
                public void onTokenInvalid(boolean isUserAutoLoggedIn, String autoLoginMessage) {
                    {
                        cancelDotsProgress();
                        CustomAlertDialog.showTokenExp(getActivity(), "Oops", autoLoginMessage, 1);
                    }
                }
            }, clientCommonVo);
        }catch (Exception e){

        }

    }

    /**
     * A null response, a null list or an empty list shows "No FSE found" and leaves the rows on
     * screen unchanged.
     */
    private void setData(AesUsers aesUsers) {
        if(aesUsers!=null){
            fetchedUsers = aesUsers.getList();
            if(fetchedUsers!=null){
                if(fetchedUsers.size()!=0){
                    // A search result replaces the list on screen but is not added to allUsers,
                    // so local filtering still uses the paged rows.
                    if(isSearchResult){
                        findAndBindRecyclerViewsById(fetchedUsers);
                    }else {
                        allUsers.addAll(fetchedUsers);
                        if(aesUsers.isLoadMore()){
                            // The placeholder is a profile whose only set field is the name; the
                            // click handler recognises it by that name, ignoring case, so a real
                            // user named "load more" would be handled the same way.
                            AESUserProfileVO loadMoreTemp = new AESUserProfileVO();
                            loadMoreTemp.setChannelPartnerName("LOAD MORE");
                            allUsers.add(loadMoreTemp);
                        }
                        findAndBindRecyclerViewsById(allUsers);
                    }
                    isSearchResult = false;
                }else{
                    isSearchResult = false;
                    CommonUtility.showErrorMessage("No FSE found",getActivity());
                }
            }else{
                isSearchResult = false;
                CommonUtility.showErrorMessage("No FSE found",getActivity());
            }
        }else{
            isSearchResult = false;
            CommonUtility.showErrorMessage("No FSE found",getActivity());
        }
    }

    /**
     * Only warns with a snackbar when there is no connection; it does not block or retry any
     * request.
     */
    public void checkInternetConnectivity() {
        if (!ConnectionManager.getSingletonInstance().isConnectingToInternet(getActivity())) {
            LogUtils.logD(TAG, "checkInternetConnectivity  ::  No internet");
            CommonUtility.showStoreSnackBar(getView(), getString(R.string.promoter_no_internet),
                    "error", " ", getActivity());
        }
    }

    /**
     * A new adapter and layout manager are created on every call over the whole list passed in.
     * The decoration count check adds the divider only once, since repeated calls would otherwise
     * stack dividers.
     */
    private void findAndBindRecyclerViewsById(ArrayList<AESUserProfileVO> fetchedUsers) {
        LogUtils.logD(TAG, "findAndBindRecyclerViewsById");

        mRecyclerView =  mView.findViewById(R.id.recycler_view);
        mRecyclerView.setVisibility(View.VISIBLE);
        if (mRecyclerView.getItemDecorationCount() == 0) {
            mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        }
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new RecyclerViewAdapter(fetchedUsers, RecyclerViewAdapter.AES_LIST_WHL,getActivity());
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new RecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                AESUserProfileVO vo  = (AESUserProfileVO) data;
                if (view.getId() == R.id.cv) {
                    if(vo.getChannelPartnerName()!=null && vo.getChannelPartnerName().equalsIgnoreCase("LOAD MORE")){
                        // The placeholder is removed before the next page is requested so the new
                        // rows append after the last real row. The pre-increment means a tap while
                        // on page 1 requests page 2.
                        allUsers.remove(vo);
                        requestServer(++pageNumber,"");
                    }else{
                        ((AESTMNavigationActivity) getActivity()).navigateToStoreFargment(6,"AES Update",vo );
                    }
                }
            }
        });

    }

    public void findViewsById(View view) {
        LogUtils.logD(TAG, "findViewsById");
    }

    /**
     * Takes no arguments, so the new fragment carries no state until its view is created.
     */
    public static AESWhitelistedListFragment newInstance() {
        LogUtils.logD(TAG, "newInstance");
        return new AESWhitelistedListFragment();
    }

    /**
     * Generic responses are ignored here, and the method is final, so subclasses cannot handle
     * them either.
     */
    @Override
    public final <T> void onResponse(T t, int serviceCode) {

    }
}
