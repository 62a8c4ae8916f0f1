/*
 * Shows a paged, searchable list of users fetched from a server and lets the user pick one
 * approved entry, then returns that pick to the caller as the activity result.
 * requestPromotersList builds a GET path from the promoter id, the user type, the stored user
 * selection and the page number. On success, setData appends the page to mRegisteredOldItems, and
 * findAndBindRecyclerViewsById pushes that list into the adapter. A trailing row named "LOAD MORE"
 * is the paging marker: it is added when the response says more rows exist, and tapping it fetches
 * the next page. The selection lives in the static set plus selectedNames and selectedUserTypes,
 * and onBackPressed packs all three into the result intent.
 */
package com.zalmevex.promotersdk.app;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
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
import com.zalmevex.promotersdk.app.vo.ClientCommonVo;
import com.zalmevex.promotersdk.app.vo.DGUserBody;
import com.zalmevex.promotersdk.app.vo.LoginVO;
import com.zalmevex.promotersdk.app.vo.UserProfileVO;
import com.zalmevex.promotersdk.customviews.DividerItemDecoration;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PromotersFilterListActivity extends AppCompatActivity {

    private static final String TAG = PromotersFilterListActivity.class.getSimpleName();

    public RecyclerView recyclerView;

    /**
     * Last page loaded successfully; onCreate resets it to 1 and only onSuccess moves it, so a
     * failed request leaves it unchanged and the next LOAD MORE tap asks for the same page again.
     */
    public int pageNumber = 1;

    /**
     * Last submitted query, reused when LOAD MORE asks for the next page so paging stays within
     * the same search; empty means no keyword.
     */
    public String searchKeyword = "";

    /**
     * Selected user ids; being static it is shared by every instance and outlives the activity, so
     * onCreate clears it. The click handler keeps at most one id in it.
     */
    public static Set<String> set = new HashSet<>();

    private ArrayList<String> selectedPromoters;

    public LoginVO.LoginBody loginBody;

    public String promoterId;

    public RecyclerViewAdapter adapter;

    private TextView mTvErrorLabel;

    /**
     * Updated together with set in the click handler and copied into the result by onBackPressed.
     */
    public final HashSet selectedNames = new HashSet();
    public final HashSet selectedUserTypes = new HashSet();

    /**
     * Case-insensitive substring match on names over the rows loaded so far, e.g. "ra" keeps
     * "Rahul" and "Kiran"; returns null when nothing is loaded and an empty list when nothing
     * matches.
     */
    private List<UserProfileVO> filter(String searchKey) {
        LogUtils.logD(TAG, "filter");
        List<UserProfileVO> filterList = null;

        if (CommonUtility.isValidList(mRegisteredOldItems)) {
            final String newSearchKey = searchKey.toLowerCase();
            filterList = new ArrayList<>();
            for (UserProfileVO usrVO : mRegisteredOldItems) {
                if (usrVO.getName().toLowerCase().contains(newSearchKey)) {
                    filterList.add(usrVO);
                }
            }
        }
        return filterList;
    }

    public String getId() {
        return promoterId;
    }


    public void checkInternetConnectivity() {

        if (!ConnectionManager.getSingletonInstance().isConnectingToInternet(this)) {
            LogUtils.logD(TAG, "checkInternetConnectivity" + "  ::  " + "No internet");
            // The label is shown only if it exists and is still hidden; otherwise the state is
            // just logged.
            if (mTvErrorLabel != null && mTvErrorLabel.getVisibility() == View.GONE) {
                mTvErrorLabel.setVisibility(View.VISIBLE);
                mTvErrorLabel.setText(getString(R.string.promoter_no_internet));
            } else {
                LogUtils.logD(TAG, "checkInternetConnectivity" + " :: " + "mTvErrorLabel is " + mTvErrorLabel);
            }
        }
    }

    /**
     * All rows loaded across pages, possibly ending with the "LOAD MORE" marker row.
     */
    private ArrayList<UserProfileVO> mRegisteredOldItems;

    /**
     * Rows from the most recent response only.
     */
    private ArrayList<UserProfileVO> mPromotersList;

    /**
     * A null body does nothing, and a null or empty list shows "No USER found" without touching
     * the loaded rows. Otherwise the page is appended, e.g. 20 rows plus the marker, then page 2
     * with 20 rows and isLoadMore false, gives 40 rows with no marker.
     */
    private void setData(DGUserBody promotersSummaryVO) {

        if (promotersSummaryVO != null) {
            mPromotersList = promotersSummaryVO.getList();

            if (mPromotersList != null) {

                if (mPromotersList.size() > 0) {

                    // After a local filter found nothing, page 1 of the server search replaces the
                    // loaded rows instead of being appended to them.
                    if (searchEmpty) {

                        if (pageNumber == 1) {
                            searchEmpty = false;
                            mRegisteredOldItems.clear();
                        }
                    }

                    // Drop the old marker first so the new rows follow the real rows and any new
                    // marker ends up last.
                    final int last = mRegisteredOldItems.size() - 1;
                    if (last >= 0 && "LOAD MORE".equalsIgnoreCase(mRegisteredOldItems.get(last).getName())) {
                        mRegisteredOldItems.remove(last);
                    }

                    mRegisteredOldItems.addAll(mPromotersList);

                    if (promotersSummaryVO.isLoadMore()) {
                        UserProfileVO loadMoreVO = new UserProfileVO();
                        loadMoreVO.setName("LOAD MORE");
                        mRegisteredOldItems.add(loadMoreVO);
                    }

                    // Relies on findViewsById having run in onCreate.
                    mTvErrorLabel.setVisibility(View.GONE);
                    // Any exception while binding is swallowed, leaving the list as it was.
                    try {
                        findAndBindRecyclerViewsById(mRegisteredOldItems);

                    } catch (Exception e) {
                    }

                } else {
                    CommonUtility.showErrorMessage("No USER found", this);
                }

            } else {
                CommonUtility.showErrorMessage("No USER found", this);
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.setContentView(R.layout.promoter_activity_filter_list);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.promoter_icon_back_topbar);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // The list must exist before the first response reaches setData.
        if (mRegisteredOldItems == null) {
            mRegisteredOldItems = new ArrayList<>();
        }

        Intent intent = getIntent();
        // getBundleExtra returns null when the extra is absent, and the next lines dereference it,
        // so the caller must pass "bundle" holding "bundle_login_vo" and "id".
        Bundle bundle = intent.getBundleExtra("bundle");
        // When non-empty, onBackPressed also adds single-value extras for the first selection.
        fragmentType = getIntent().getStringExtra("FragmentType");
        loginBody = (LoginVO.LoginBody) bundle.getSerializable("bundle_login_vo");
        promoterId = bundle.getString("id");

        // Must run before any response arrives, since setData hides the error label.
        findViewsById();

        // Start each screen with no selection and page 1 without a keyword.
        selectedNames.clear();
        set.clear();
        pageNumber = 1;
        requestPromotersList(1, "");
    }

    private void findViewsById() {
        LogUtils.logD(TAG, "findViewsById");
        mTvErrorLabel = findViewById(R.id.err_lbl);

    }

    public String fragmentType = null;

    /**
     * The first call builds the RecyclerView and hands the adapter mItems itself; later calls pass
     * a new ArrayList copy, so later edits to mRegisteredOldItems reach the adapter only through
     * the next setData.
     */
    private void findAndBindRecyclerViewsById(ArrayList<UserProfileVO> mItems) {
        LogUtils.logD(TAG, "findAndBindRecyclerViewsById");

        if (adapter != null) {
            adapter.setData(new ArrayList<>(mItems));
            return;
        }

        recyclerView = findViewById(R.id.filetr_recycler_view);
        recyclerView.setVisibility(View.VISIBLE);
        //For divider
        recyclerView.addItemDecoration(new
                DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        mTvErrorLabel.setVisibility(View.GONE);

        recyclerView.setHasFixedSize(true);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(PromotersFilterListActivity.this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new RecyclerViewAdapter(mItems, RecyclerViewAdapter.PRO_LIST, PromotersFilterListActivity.this);

        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new RecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final View view, final Object value, int position) {

                UserProfileVO data = (UserProfileVO) value;
                final int viewId = view.getId();

                // Taps on any of these parts of a row count as a tap on the row.
                if (viewId == R.id.tv_promoter_name
                        || viewId == R.id.tv_address
                        || viewId == R.id.check_box
                        || viewId == R.id.cv
                        || viewId == R.id.rl) {
                    if (null != data.getName() && data.getName().equalsIgnoreCase("LOAD MORE")) {
                        // The marker is removed when the next page arrives, so the page lands after
                        // the real rows and the marker is added again only if there is still more.
                        requestPromotersList(pageNumber + 1, searchKeyword);
                    } else {
                        // Only approved users can be selected; others show their status text
                        // instead.
                        if (data.isApprove()) {


                            final String userId = data.getUserId();
                            final String userName = data.getName();
                            final String userType = data.getUserType();

                            // Tapping the selected user deselects it, and tapping another replaces
                            // it. For example, with {"U1"} a tap on U2 gives {"U2"}, and a second
                            // tap on U2 gives {}. Either way, onBackPressed then returns the
                            // result at once.
                            final boolean val = set.contains(userId);

                            LogUtils.logD(TAG, "contains " + val);

                            if (val) {
                                set.remove(userId);
                                selectedNames.remove(userName);
                                selectedUserTypes.remove(userType);

                            } else {
                                if (set.size() > 0) {
                                    set.clear();
                                    selectedNames.clear();
                                    selectedUserTypes.clear();
                                }

                                set.add(userId);
                                selectedNames.add(userName);
                                selectedUserTypes.add(userType);

                            }
                            adapter.notifyDataSetChanged();
                            onBackPressed();
                        } else {
                            CommonUtility.showErrorMessage(data.getStatus(), PromotersFilterListActivity.this);
                        }
                    }
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        final int id = item.getItemId();

        switch (id) {

            // The toolbar back arrow returns the selection just as the back key does.
            case android.R.id.home:
                LogUtils.logD(TAG, "set.size()  " + set.size());
                onBackPressed();
                return true;

            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * When the local filter matches, the adapter shows those rows; otherwise searchEmpty is set so
     * a later submit fetches from the server. Exceptions, such as a null adapter before the first
     * page binds, are only logged.
     */
    public boolean onQueryTextChange(String query) {
        LogUtils.logD(TAG, "onQueryTextChange");
        try {

            searchEmpty = false;
            List<UserProfileVO> filteredModelList = filter(query);

            if (CommonUtility.isValidList(filteredModelList)) {
                searchEmpty = false;
                adapter.animateTo(filteredModelList);
                adapter.notifyDataSetChanged();
                recyclerView.scrollToPosition(0);
            } else {
                searchEmpty = true;
            }

        } catch (Exception e) {

            LogUtils.logD(TAG, e.getMessage());
        }
        return true;

    }


    /**
     * The keyword is always stored, but a fetch from page 1 happens only for queries longer than 3
     * characters and only when the local filter matched nothing, e.g. "ravi" qualifies and "rav"
     * does not.
     */
    public boolean onQueryTextSubmit(String query) {

        LogUtils.logD(TAG, "onQueryTextSubmit");
        searchKeyword = query;
        if (query.length() > 3) {
            if (searchEmpty) {
                pageNumber = 1;
                requestPromotersList(pageNumber, searchKeyword);
            }
        }
        return false;
    }


    /**
     * True when the last local filter matched nothing; setData then replaces the rows with page 1
     * instead of appending.
     */
    private boolean searchEmpty = false;

    @Override
    public void onBackPressed() {
        // Lists built from the sets, in the sets' iteration order.
        final ArrayList<String> selectedPromoters = new ArrayList<>(set);

        final ArrayList<String> selectedUsersList = new ArrayList<>(selectedNames);
        final ArrayList<String> selectedUserType = new ArrayList<>(selectedUserTypes);
        Intent dataIntent = new Intent();
        dataIntent.putStringArrayListExtra("list", selectedPromoters);
        dataIntent.putStringArrayListExtra("usersList", selectedUsersList);
        dataIntent.putStringArrayListExtra("user_type", selectedUserType);

        // Inside this block, "user_type" is put again as a String, replacing the list stored under
        // that key.
        if (!TextUtils.isEmpty(fragmentType) && selectedPromoters.size() > 0 && selectedUsersList.size() > 0 && selectedUserType.size() > 0)

        {
            dataIntent.putExtra("user_id", selectedPromoters.get(0));
            dataIntent.putExtra("userName", selectedUsersList.get(0));
            dataIntent.putExtra("user_type", selectedUserType.get(0));
        }
        dataIntent.putExtra("isTL", false);

        try {

            // "msg" is "N(All)" when the selection count equals the loaded row count (which
            // includes any marker row, and gives "0(All)" when both are zero). Otherwise it is the
            // first selected name, or "(All)" when nothing is selected.
            if (mRegisteredOldItems != null) {
                if (mRegisteredOldItems.size() == selectedPromoters.size())
                    dataIntent.putExtra("msg", Integer.toString(mRegisteredOldItems.size()).concat("(All)"));
                else if (selectedUsersList.size() > 0) {
                    if (selectedUsersList.size() == 1) {
                        dataIntent.putExtra("msg", selectedUsersList.get(0));
                    } else {

                        dataIntent.putExtra("msg", selectedUsersList.get(0));
                    }
                } else {
                    dataIntent.putExtra("msg", "(All)");

                }

            } else if (mRegisteredOldItems != null) {
                dataIntent.putExtra("msg", Integer.toString(mRegisteredOldItems.size()).concat("(All)"));
            } else {
                dataIntent.putExtra("msg", "(All)");
            }
        } catch (Exception e) {

            dataIntent.putExtra("msg", "(All)");
        }


        // The caller receives result code 100 whether or not anything was selected.
        setResult(100, dataIntent);
        finish();
    }

    /**
     * The pageNumber parameter shadows the field, and onSuccess copies it into the field only
     * after a successful response. Without a connection the method returns silently, with no
     * progress indicator and no message.
     */
    public void requestPromotersList(int pageNumber, String searchKeyWord) {

        final ConnectionManager connectionManager = ConnectionManager.getSingletonInstance();

        if (!connectionManager.isConnectingToInternet(PromotersFilterListActivity.this)) {

            return;
        }
        try {

            // URL-encodes the keyword, so spaces become "+"; if encoding fails, the raw keyword is
            // used.
            searchKeyWord = URLEncoder.encode(searchKeyWord, "utf-8");
        } catch (Exception e) {

        }

        // Each callback below cancels this progress indicator.
        CommonUtility.showDotsProgress(this);

        PayloadType payloadType = PayloadType.BODY;

        String userType = CommonUtility.getUserType(loginBody);

        // Example: users/<id>/<type>/<selection>/1/2?searchKeyword=ravi for page 2.
        String urlString = "users/" + getId() + "/" + userType + "/" + PreferenceManager.getUserSelection(this) + "/1/" + pageNumber + "?searchKeyword=" + searchKeyWord;

        // loginBody and its user detail must be non-null here.
        String userId = loginBody.getUserDetail().getUserID();


        ClientCommonVo clientCommonVo =
                GatewayConstants.getRequest(
                        payloadType,
                        Request.Method.GET,
                        "application/json",
                        null,
                        PreferenceManager.getVerificationToken(this),
                        userId,
                        DGUserBody.class,
                        urlString,
                        0);

        try {
            FactoryMain.getInstance().request(new OnResponse() {

                @Override
                public void onSuccess(Object object) {

                    CommonUtility.cancelDotsProgress();
                    PromotersFilterListActivity.this.pageNumber = pageNumber;
                    DGUserBody promotersSummaryVO = (DGUserBody) object;
                    setData(promotersSummaryVO);
                }

                @Override
                public void onError(Object object) {

                    CommonUtility.cancelDotsProgress();

                    String errorMessage = "";

                    // Errors that are not a String show no message.
                    if (object instanceof String) {
                        errorMessage = (String) object;
                        CommonUtility.showErrorMessage(errorMessage, PromotersFilterListActivity.this);
                    }

                }

                @Override
                public void onTokenInvalid(boolean isShow, String errorMsg) {
                    CommonUtility.cancelDotsProgress();
                    // An invalid token shows an expiry dialog instead of an error message.
                    CustomAlertDialog.showTokenExp(PromotersFilterListActivity.this, "Oops", errorMsg, 1);
                }

            }, clientCommonVo);

        } catch (Exception e) {

        }
    }


}
