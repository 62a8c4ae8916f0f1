/*
 * Fetches the current user's accounts and their locations from a gateway endpoint and shows them
 * in an expandable list, so the user can pick one account and pass it on to the next screen.
 * onCreate registers with the event bus and turns on the options menu. onViewCreated binds the
 * views, shows a progress indicator and sends the request, and its success callback installs the
 * adapter and reveals the transfer button. Expanding a group records that account's name as the
 * selection and collapsing it clears the selection, while the toolbar search view filters the
 * adapter.
 */
package com.zalmevex.promotersdk.app.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;

import com.zalmevex.promotersdk.app.AESTMNavigationActivity;
import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.adapter.FseTransferExpandableListAdapter;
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
import com.zalmevex.promotersdk.app.vo.AccountsLocationVo;
import com.zalmevex.promotersdk.app.vo.ClientCommonVo;
import com.zalmevex.promotersdk.app.vo.LocationDetailsVO;
import com.zalmevex.promotersdk.app.vo.OttoEvent;
import com.android.volley.Request;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class TMAccountsTransferFragment extends BaseFragment implements SearchView.OnQueryTextListener, SearchView.OnCloseListener{


    private Button mBtnTranfer;
    private ExpandableListView mExpListView;
    /**
     * Accounts from the last successful response, null until then; group positions from the list's
     * callbacks are used directly as indexes into it.
     */
    private ArrayList<AccountsLocationVo> mListAcc;
    /**
     * Name of the account whose group is currently expanded, or null when none is; the transfer
     * button reads it.
     */
    public String selectedAccountName = null;
    /**
     * Created only in the success callback, so the search callbacks check it for null first.
     */
    private FseTransferExpandableListAdapter mListAdapter;
    private ArrayList<LocationDetailsVO> mListloc;


    private void bindExpandableView(){
        mExpListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning false lets the list do its normal expand or collapse when a group
                // header is tapped.
                return false;
            }
        });
        mExpListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            // keeps only one group expanded at a time
            public int lastExpandedGroup = -1;
            @Override
            public void onGroupExpand(int groupPosition) {
                // Example: group 0 is open and group 2 is tapped. Collapsing 0 fires the collapse
                // listener, which clears the selection because it still names group 0. The lines
                // below then set lastExpandedGroup to 2 and select group 2's account.
                if (lastExpandedGroup != -1 && groupPosition != lastExpandedGroup) {
                    mExpListView.collapseGroup(lastExpandedGroup);
                }
                lastExpandedGroup = groupPosition;

                selectedAccountName = mListAcc.get(groupPosition).getAccountName();

            }
        });
        mExpListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int i) {
                // The selection is cleared only when the collapsing group's name matches it,
                // ignoring case, so collapsing a different group keeps the current choice.
                if (!TextUtils.isEmpty(selectedAccountName) &&  selectedAccountName.equalsIgnoreCase(mListAcc.get(i).getAccountName()))
                    selectedAccountName = null;

            }
        });
        mExpListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
                                        int childPosition, long id) {

                // Child taps are not consumed, so the list's default handling still applies.
                return false;
            }
        });
    }


    private void findViewsById(View view) {

        mBtnTranfer = (Button) view.findViewById(R.id.btn_transfer);
        mExpListView = (ExpandableListView) view.findViewById(R.id.lvExp);
        // Removes the default expand arrow beside each group.
        mExpListView.setGroupIndicator(null);

        bindExpandableView();

        mBtnTranfer.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // With no expanded group there is no account to send, so a snackbar error is shown
                // instead of navigating.
                if (!TextUtils.isEmpty(selectedAccountName)) {
                    Bundle bundle = new Bundle();
                    // The next fragment receives the chosen account under the key "accountName".
                    bundle.putString("accountName", selectedAccountName);
                    ((AESTMNavigationActivity) getActivity()).addFragment(1, "TMList", bundle);
                }
                else CommonUtility.showStoreSnackBar(view,"Please select an Account","error"," ",getActivity());
            }
        });

        // Stays hidden until the accounts have loaded; onSuccess makes it visible.
        mBtnTranfer.setVisibility(View.GONE);


    }

    public static TMAccountsTransferFragment newInstance(Bundle args) {
        TMAccountsTransferFragment fragment = new TMAccountsTransferFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void requestAccLocList() {
            // The endpoint path ends with the hosting activity's id, and the same id is also
            // passed in the request.
            String url = "accounts/locations/user/" + ((AESTMNavigationActivity)getActivity()).getId();
            // A JSON GET with the stored verification token, tagged with the TM-accounts request
            // id so the factory can route the response.
            ClientCommonVo request = GatewayConstants.getRequest(PayloadType.BODY,
                    Request.Method.GET,
                    "application/json",
                    null,
                    PreferenceManager.getVerificationToken(getActivity()),
                    ((AESTMNavigationActivity)getActivity()).getId(),
                    null,
                    url,
                    RequestIds.ID_GET_TM_ACCOUNTS);

        try {
            FactoryMain.getInstance().request(new OnResponse() {

                @Override
                public void onError(Object object) {
                    // Each callback first dismisses the progress indicator shown in onViewCreated.
                    cancelDotsProgress();
                    if (object instanceof String)
                        CommonUtility.showErrorMessage((String) object, getActivity());
                }

                @Override
                public void onSuccess(Object object) {
                    cancelDotsProgress();

                    // Unchecked cast that relies on the factory delivering a list of
                    // AccountsLocationVo for this request id.
                    mListAcc = (ArrayList<AccountsLocationVo>) object;

                    mListAdapter = new FseTransferExpandableListAdapter(getActivity(),mListAcc);
                    mExpListView.setAdapter(mListAdapter);
                    // The button is revealed only once the list has data behind it.
                    mBtnTranfer.setVisibility(View.VISIBLE);

                }
                @Override
                public void onTokenInvalid(boolean isTokenInvalid, String status) {
                    cancelDotsProgress();
                    // An invalid token shows the token-expired dialog with the status text from
                    // the server.
                    CustomAlertDialog.showTokenExp(getActivity(), "Oops", status, 1);
                }

            }, request);
        } catch (Exception e) {

        }
    }

    @Override
    public void onPermissionsGranted(int requestCode) {

    }

    @Override
    public final <T> void onResponse(T object, int tag) {
    }
    @Override
    public boolean onClose() {
        if (mListAdapter != null) {
            // An empty query is passed to the adapter's filter when the search is closed.
            mListAdapter.filterData("");
        }
        return false;
    }

    // search filter
    @Override
    public boolean onQueryTextChange(String arg0) {
        LogUtils.logD(TAG, "onQueryTextChange " + arg0);
            // mListAcc and mListAdapter are assigned together in onSuccess, so a non-empty list
            // implies that the adapter exists.
            if (mListAcc != null && mListAcc.size() > 0) {
                mListAdapter.filterData(arg0);
            }
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String arg0) {
        LogUtils.logD(TAG, "onQueryTextSubmit");
        // Submitting applies the same filter as typing.
        if (mListAdapter != null) {
            mListAdapter.filterData(arg0);
        }
        return false;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views and listeners must exist before the request is sent, because the success callback
        // writes to the list and to the button.
        findViewsById(view);

        showDotsProgress(getActivity());
        // A new view starts with no selection, even if the fragment instance is reused.
        selectedAccountName = null;
        requestAccLocList();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated with no parent, so the root view does not take layout parameters from the
        // container.
        return inflater.inflate(R.layout.promoter_frag_account_transfer, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
            setHasOptionsMenu(true);
        // Registration here is paired with unregistration in onDestroy.
        BusProvider.getInstance().register(this);

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.promoter_menu_llist_search, menu);
        // The action view of the search menu item is the SearchView that this fragment listens to
        // for query text.
        final SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.search_menu));
        searchView.setOnQueryTextListener(this);
        // The activity title is hidden while the search field is open and shown again by the close
        // listener below.
        searchView.setOnSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
            ((AESTMNavigationActivity)getActivity()).mTitle.setVisibility(View.INVISIBLE);
        }
        });
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                ((AESTMNavigationActivity)getActivity()).mTitle.setVisibility(View.VISIBLE);
                // Returning false lets the SearchView clear and collapse itself as usual.
                return false;
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Subscribe
    public void ottoEvent(OttoEvent event) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // An exception from unregistering is caught and ignored, so onDestroy always finishes.
            BusProvider.getInstance().unregister(this);
        } catch (Exception e) {
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        ((AESTMNavigationActivity)getActivity()).getHeader().setVisibility(View.VISIBLE);
        ((AESTMNavigationActivity)getActivity()).getHeader().setText("Accounts");



    }

}
