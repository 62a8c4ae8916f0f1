/*
 * Shows the users who report to a given manager and lets the viewer go down the tree one level at
 * a time, or open a calendar for a user. initViews reads userId and promoterType from the
 * arguments set by getInstance, builds the adapter, and requests the lower hierarchy unless
 * userList already holds entries. A tapped row or a search result with role 8 opens the calendar
 * fragment. Any other role sends a new request with that user's id as manager, and
 * apiResponseListener replaces userList with the response, sorted so that roles 0 and 16 come
 * first. userList is shared by the click listener, the search screen and the adapter, so adapter
 * positions must match it.
 */
package com.zalmevex.promotersdk.v2.feature.cp_activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.commonutils.CommonUtility;
import com.zalmevex.promotersdk.app.commonutils.PreferenceManager;
import com.zalmevex.promotersdk.app.databinding.PromoterFragmentUserHierarchyBinding;
import com.zalmevex.promotersdk.app.network.PromoterBodyRequest;
import com.zalmevex.promotersdk.app.network.VolleySingleton;
import com.zalmevex.promotersdk.app.network.factory.PayloadType;
import com.zalmevex.promotersdk.app.otp.GatewayConstants;
import com.zalmevex.promotersdk.app.vo.ClientCommonVo;
import com.zalmevex.promotersdk.v2.feature.cp_activities.calendar.CPCalendarFragment;
import com.zalmevex.promotersdk.v2.feature.cp_activities.calendar.CPUserSearchActivity;
import com.zalmevex.promotersdk.v2.feature.cp_activities.model.BundleListVO;
import com.zalmevex.promotersdk.v2.model.cp_activities.HierarchyData;
import com.zalmevex.promotersdk.v2.model.cp_activities.HierarchyResponse;
import com.zalmevex.promotersdk.v2.model.cp_activities.UserRoleVO;
import com.zalmevex.promotersdk.v2.util.ApiResponseListener;
import com.zalmevex.promotersdk.v2.util.CustomException;
import com.zalmevex.promotersdk.v2.util.DialogHandler;
import com.zalmevex.promotersdk.v2.util.OnItemClickListener;
import com.zalmevex.promotersdk.v2.util.ProgressSheetHandler;
import com.zalmevex.promotersdk.v2.util.ResponseResource;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public class UserHierarchyFragment extends BaseFragment {

    /**
     * Request code passed to startActivityForResult for the search screen, and onActivityResult
     * only acts on this value.
     */
    private static final int ACTIVITY_REQUEST_CODE_SEARCH = 1;
    private RecyclerView hierarchyRv;
    /**
     * Taken from the arguments and never changed while drilling down, so the calendar always gets
     * this id even though later requests use the tapped user's id.
     */
    private String mUserId;
    private HierarchyAdapter hierarchyAdapter;

    /**
     * Survives view recreation while the fragment instance lives, and initViews redisplays it
     * instead of fetching again when it is non-empty.
     */
    private List<HierarchyData> userList = new ArrayList<>();
    private ArrayList<UserRoleVO> roleVOList = new ArrayList<>();
    /**
     * Overwritten in initViews with the argument value, so this default only holds until then.
     */
    private String promoterType = "CP";


    /**
     * Both overloads apply the same rule: role 8 opens the calendar for that user, and any other
     * role loads that user's direct reporters into this same list.
     */
    private OnItemClickListener clickListener = new OnItemClickListener() {
        @Override
        public void onItemClicked(@NotNull View view, final int position) {
            // The position indexes userList directly, so userList must be the list the adapter was
            // last given.
            HierarchyData item = userList.get(position);
            if (item.getRole() == 8) {
                loadCalendar(item);
            } else {
                fetchDirectReportersData(String.valueOf(item.getUserID()));
            }
        }

        @Override
        public void onItemClicked(@NotNull Object... mObjects) {
            // Reached from onActivityResult with the HierarchyData returned by the search screen,
            // and the first argument must be a HierarchyData or the cast throws.
            HierarchyData hierarchyData = (HierarchyData) mObjects[0];
            if (hierarchyData.getRole() == 8) {
                loadCalendar(hierarchyData);
            } else {
                fetchDirectReportersData(String.valueOf(hierarchyData.getUserID()));
            }
        }
    };

    private ApiResponseListener apiResponseListener = new ApiResponseListener() {
        @Override
        public void onSuccess(ResponseResource responseResource) {
            // Dismissed before the activity check, so the progress sheet keyed by this task name
            // is closed even when the fragment is detached.
            ProgressSheetHandler.getDefault().dismissDialog(responseResource.taskName);
            if (getActivity() == null) return;
            // Matches the task name used when fetchDirectReportersData showed the progress dialog.
            if (responseResource.taskName.equalsIgnoreCase(HierarchyResponse.class.getName())) {
                HierarchyResponse hierarchyResponse = (HierarchyResponse) responseResource.data;
                if (hierarchyResponse.isSuccessFull()) {
                    if (userList.size() > 0) {
                        userList.clear();
                    }
                    // Clearing and refilling keeps the same list instance that the click listener
                    // and the search screen read from.
                    userList.addAll(hierarchyResponse.getHierarchyDataList());

                    // Moves users with role 0 or 16 to the front
                    Collections.sort(userList, new Comparator<HierarchyData>() {

                        @Override
                        public int compare(HierarchyData o1, HierarchyData o2) {
                            // Collections.sort is stable, so server order is kept within each
                            // group. For example, roles [8, 0, 8, 16] become [0, 16, 8, 8].
                            int p1 = (o1.getRole() == 0 || o1.getRole() == 16) ? 0 : 1;
                            int p2 = (o2.getRole() == 0 || o2.getRole() == 16) ? 0 : 1;
                            return Integer.compare(p1, p2);
                        }

                    });

                    // Called after sorting so the adapter's positions line up with userList.
                    hierarchyAdapter.setUsers(userList);

                } else {
                    // A response that reports failure leaves userList unchanged and only shows its
                    // description.
                    Toast.makeText(getActivity(), hierarchyResponse.getDescription(), Toast.LENGTH_SHORT).show();
                }
            }
        }

        @Override
        public void onError(ResponseResource responseResource) {
            ProgressSheetHandler.getDefault().dismissDialog(responseResource.taskName);
            if (getActivity() == null) return;
            // The null check runs before comparing with 401, because comparing a null boxed code
            // would throw on unboxing.
            if (responseResource.code != null && responseResource.code == 401) {
                DialogHandler.showAlertDialog(getActivity(), "Session invalid. Please login again",
                        "OK", null, (id) -> {
                            CommonUtility.finishActivity = true;
                            CommonUtility.clearSession(getActivity());
                        });
            } else {
                String errorMessage = responseResource.message;
                Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Builds a POST body with managerId, a fixed userType of "TL", and a role list asking for role
     * 8 users of the CP and DOST types.
     */
    private void fetchDirectReportersData(String userId) {
        String userType = "TL";

        HashMap<String, Object> requestMap = new HashMap<>();
        requestMap.put("managerId", userId);
        requestMap.put("userType", userType);
        // roleVOList is a field reused on every call, so clearing it stops entries from piling up
        // with each drill-down.
        roleVOList.clear();
        roleVOList.add(new UserRoleVO("8", "CP"));
        roleVOList.add(new UserRoleVO("8", "DOST"));
        requestMap.put("roleVOList", roleVOList);
        // Keyed by the HierarchyResponse class name, the same key both listener callbacks dismiss
        // with.
        ProgressSheetHandler.getDefault().showProgressDialog(getActivity(), HierarchyResponse.class.getName());
        // The verification token comes from preferences, and the manager id is passed here as well
        // as in the body.
        ClientCommonVo requestResource = GatewayConstants.getRequest(PayloadType.BODY, Request.Method.POST,
                "application/json", requestMap,
                PreferenceManager.getVerificationToken(getActivity()),
                userId, HierarchyResponse.class, "users/lowerHierarchy",
                0);

        Request<JSONObject> request = new PromoterBodyRequest<>(requestResource, apiResponseListener);
        // Timeout of 50000 ms with one retry, and a backoff multiplier of 1.0 keeps the retry's
        // timeout at 50000 ms as well.
        request.setRetryPolicy(new DefaultRetryPolicy(
                50000,
                1,
                1.0F));
        VolleySingleton.getInstance().getRequestQueue().add(request);
    }


    /**
     * The arguments bundle is restored when the system recreates the fragment, so initViews can
     * read these values again.
     */
    public static UserHierarchyFragment getInstance(String userId,
                                                    String promoterType) {
        UserHierarchyFragment fragment = new UserHierarchyFragment();
        Bundle args = new Bundle();
        args.putString("userId", userId);
        args.putString("promoterType", promoterType);
        fragment.setArguments(args);
        return fragment;
    }

    private void loadCalendar(HierarchyData item) {
        // The true flag adds this change to the back stack, so going back returns to this
        // hierarchy list.
        replaceFragment(CPCalendarFragment.Companion.getInstance(mUserId, item, promoterType),
                true, CPCalendarFragment.class.getName());
    }

    private void setUpRecyclerView() {
        hierarchyAdapter = new HierarchyAdapter(clickListener, this.promoterType,getActivity());
        hierarchyRv.setLayoutManager(new LinearLayoutManager(getContext()));
        hierarchyRv.setAdapter(hierarchyAdapter);
    }

    @Override
    public final void initViews(@NonNull View view, @Nullable Bundle savedInstanceState) {
        hierarchyRv = view.findViewById(R.id.rv_hierarchy);
        try {
            Toolbar toolbar = getBaseActivity().toolbar;
            if (toolbar != null) {
                toolbar.setTitle("Hierarchy");
            }
        } catch (CustomException e) {
            String errorMessage = e.getMessage();
            if (getActivity() != null) {
                Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_SHORT).show();
            }
        }
        // Assumes arguments were set, which getInstance does.
        this.mUserId = getArguments().getString("userId");
        this.promoterType = getArguments().getString("promoterType");
        setUpRecyclerView();
        // userList is created at field declaration, so the choice really depends on whether it is
        // empty: empty fetches this user's reporters, and non-empty redisplays the last loaded
        // level.
        if (userList != null && userList.size() == 0) {
            fetchDirectReportersData(this.mUserId);
        } else if (userList != null){
            hierarchyAdapter.setUsers(userList);
        }
    }

    @Override
    public final ViewBinding getViewBinding(LayoutInflater inflater, ViewGroup container, Boolean attachToRoot) {
        // attachToRoot is ignored and false is always passed, leaving attachment to the fragment
        // manager.
        return PromoterFragmentUserHierarchyBinding.inflate(inflater, container, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Acts only on successful results from the search screen that carry the search request
        // code.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == ACTIVITY_REQUEST_CODE_SEARCH) {
                HierarchyData item = (HierarchyData) data.getSerializableExtra(HierarchyData.class.getName());
                clickListener.onItemClicked(item);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is not called and the search item never appears.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflate the menu; this adds items to the action bar if it is present.
        inflater.inflate(R.menu.promoter_only_search_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Handle item selection
        if (item.getItemId() == R.id.search) {
            Intent intent = new Intent(getActivity(), CPUserSearchActivity.class);
            // Passes the currently shown userList to the search screen, and the chosen user comes
            // back through onActivityResult.
            BundleListVO bundleObj = new BundleListVO(userList);
            intent.putExtra(BundleListVO.class.getName(), bundleObj);
            intent.putExtra("promoterType", this.promoterType);
            startActivityForResult(intent, ACTIVITY_REQUEST_CODE_SEARCH);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
