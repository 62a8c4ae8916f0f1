/*
 * Shows a ranked hall-of-fame list for the logged-in user in a vertical RecyclerView. The login
 * body is read from the arguments bundle into a static field. onViewCreated finds the list view
 * and, if the host activity's GPS check passes, sends a GET through FactoryMain; its success
 * callback binds the returned list to a CircleRankingAdapter. The fragment registers on the Otto
 * bus in onCreateView and unregisters in onDestroy. Bus events and onResponse results carrying the
 * hall-of-fame request id are also handled, and role "8" gets an options menu with a home item.
 */
package com.zalmevex.promotersdk.app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.adapter.CircleRankingAdapter;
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
import com.zalmevex.promotersdk.app.task.StringVollyRequest;
import com.zalmevex.promotersdk.app.vo.ClientCommonVo;
import com.zalmevex.promotersdk.app.vo.DGHallOfFame;
import com.zalmevex.promotersdk.app.vo.LoginVO;
import com.zalmevex.promotersdk.app.vo.OttoEvent;
import com.zalmevex.promotersdk.v2.feature.mainControler.MainControler;
import com.android.volley.Request;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class DGHallOfFameFragment extends BaseFragment {
    private static final String TAG = "DGHallOfFameFragment";
    /**
     * Static, so every instance shares one value and the most recent newInstance or onCreate call
     * overwrites it for all of them.
     */
    public static LoginVO.LoginBody mLoginVo;
    public RecyclerView recyclerView;
    public String promoterType;

    public DGHallOfFameFragment() {

    }

    @Override
    public void onPermissionsGranted(int requestCode) {

    }


    public static DGHallOfFameFragment newInstance(Bundle bundle) {
        LogUtils.logD(TAG, "SalesEngagementFragment");
        // A null bundle fails here with a NullPointerException before any fragment is created.
        mLoginVo = (LoginVO.LoginBody) bundle.getSerializable("bundle_login_vo");
        DGHallOfFameFragment profileFragment = new DGHallOfFameFragment();
        profileFragment.setArguments(bundle);
        return profileFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Reading the login body again from the arguments refills the static field when the system
        // recreates the fragment without calling newInstance.
        mLoginVo = (LoginVO.LoginBody) bundle.getSerializable("bundle_login_vo");

        if (mLoginVo != null && mLoginVo.getUserDetail() != null && mLoginVo.getUserDetail().getRole() != null) {
            String role = mLoginVo.getUserDetail().getRole();
            // The role is compared as a string, ignoring case. For any role other than "8", no
            // options menu is requested and onCreateOptionsMenu is not called.
            if (role.equalsIgnoreCase("8")) {
                setHasOptionsMenu(true);
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.promoter_menu_home, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // handle item selection
        if (item.getItemId() == R.id.home) {
            ((MainControler) getActivity()).navigateParentFragment(0, " Customer Engagement");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.promoter_layout_recycler_view, null);
        try {
            // Any failure to register is swallowed, so the view is still returned.
            BusProvider.getInstance().register(this);
        } catch (Exception e) {

        }
        return rootView;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // promoterType is read before the request is sent because the success callback's
        // empty-list branch depends on it. This throws if the login body has no user detail.
        promoterType = mLoginVo.getUserDetail().getPromoterType();
        findViews(view);
        // When the GPS check fails, no request is made and the list stays unbound.
        if (((MainControler) getActivity()).gpsEnablingCheck()) {
            requestData();
        }
    }

    private void requestData() {
        CommonUtility.hideKeyboard(getActivity());
        showDotsProgress(getActivity());
        // With a user id of 42, the path becomes "getHallOfFameDetails/42".
        String mUrl = "getHallOfFameDetails/" + mLoginVo.getUserDetail().getUserID();

        // Builds a GET request with a JSON content type, the stored verification token and the
        // ID_DG_HALL_FAME request id.
        ClientCommonVo clientCommoVo = GatewayConstants.getRequest(PayloadType.BODY,
                Request.Method.GET, "application/json", null, PreferenceManager.getVerificationToken(getActivity()),
                mLoginVo.getUserDetail().getUserID(), null, mUrl, RequestIds.ID_DG_HALL_FAME);
        try {
            FactoryMain.getInstance().request(new OnResponse() {
                @Override
                public void onSuccess(Object data) {
                    // Each of the three callbacks cancels the progress indicator first, so the
                    // dots shown above are dismissed whichever way the request ends.
                    cancelDotsProgress();
                    // An unchecked cast: the payload is assumed to be an ArrayList of
                    // DGHallOfFame.
                    ArrayList<DGHallOfFame> list = (ArrayList<DGHallOfFame>) data;
                    if (CommonUtility.isValidList(list)) {
                        deliverData(DGHallOfFameFragment.this, list);
                    } else {
                        // For an empty or invalid list, promoter type "DG" sees "No Data Found";
                        // any other type sees a coming-soon notice.
                        if (promoterType.equalsIgnoreCase("DG")) {
                            CommonUtility.displayStatus(getActivity(), "Alert", "No Data Found !!");
                        } else {
                            CommonUtility.displayStatus(getActivity(), "New", "Feature will introduced soon!!");
                        }
                    }
                }

                @Override
                public void onError(Object data) {
                    cancelDotsProgress();
                    // Error payloads that are not strings only dismiss the progress indicator and
                    // show no message.
                    if (data instanceof String) {
                        CommonUtility.showErrorMessage((String) data, getActivity());
                    }
                }

                @Override
                public void onTokenInvalid(boolean isRegenerate, String message) {
                    cancelDotsProgress();
                    CustomAlertDialog.showTokenExp(getActivity(), "Oops", message, 1);
                }
            }, clientCommoVo);
        } catch (Exception ignored) {
        }
    }

    /**
     * A static entry point that hands the list to the fragment's private bindData method.
     */
    public static void deliverData(DGHallOfFameFragment fragment, List<DGHallOfFame> list) {
        fragment.bindData(list);
    }

    private void findViews(View view) {
        recyclerView = view.findViewById(R.id.recycler_view);
    }

    /**
     * Each call builds a new layout manager and adapter, so a later list replaces the earlier one
     * instead of being added to it.
     */
    private void bindData(List<DGHallOfFame> list) {
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        CircleRankingAdapter adapter = new CircleRankingAdapter(getActivity(), list);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public final <T> void onResponse(T arrayList, int id) {
        // This path is keyed on StringVollyRequest.ID_HALL_OF_FAME rather than the ID_DG_HALL_FAME
        // id used by requestData. A null or empty list shows the coming-soon notice whatever the
        // promoter type.
        if (id == StringVollyRequest.ID_HALL_OF_FAME) {
            List<DGHallOfFame> list = (List<DGHallOfFame>) arrayList;
            if (list != null && list.size() != 0) {
                bindData(list);
            } else {
                CommonUtility.displayStatus(getActivity(), "New", "Feature will introduced soon!!");
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            BusProvider.getInstance().unregister(this);
        } catch (Exception e) {

        }
    }

    @Subscribe
    public void ottoEvent(OttoEvent event) {
        try {
            // Only events carrying the hall-of-fame id are passed to the base handler. Exceptions,
            // including those thrown by the base handler, are ignored.
            if (event.getId() == StringVollyRequest.ID_HALL_OF_FAME) {
                super.onOttoEventReceived(event);
            }
        } catch (Exception e) {

        }
    }
}
