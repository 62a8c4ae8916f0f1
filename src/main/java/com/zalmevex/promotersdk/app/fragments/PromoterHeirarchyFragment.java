/*
 * Fetches the logged-in user's upper hierarchy with a GET to "loadUpperHierarchy/<userId>" and
 * lists it in a RecyclerView, where each row's call button opens the dialer. The login body is
 * kept in the static field mLoginVo. It is set by newInstance and read again from the arguments in
 * onCreate and onViewCreated, so all instances share whichever value was written last.
 * onViewCreated starts the request: inside a MainControler host only after its GPS check passes,
 * and in any other host unconditionally. Every callback hides the progress indicator, and success
 * binds the list through a static helper. The home menu is offered only to role "8".
 */
package com.zalmevex.promotersdk.app.fragments;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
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
import com.zalmevex.promotersdk.app.network.factory.RequestIds;
import com.zalmevex.promotersdk.app.otp.GatewayConstants;
import com.zalmevex.promotersdk.app.vo.ClientCommonVo;
import com.zalmevex.promotersdk.app.vo.LoginVO;
import com.zalmevex.promotersdk.app.vo.UpperHierarchyVO;
import com.zalmevex.promotersdk.v2.feature.mainControler.MainControler;

import java.util.ArrayList;
import java.util.List;

public class PromoterHeirarchyFragment extends BaseFragment{

    private static final String TAG = PromoterHeirarchyFragment.class.getSimpleName();
    /**
     * Static, so it is shared by every instance; getUserDetail dereferences it and needs one of
     * the assignments below to have run.
     */
    public static LoginVO.LoginBody mLoginVo;
    private View mView;

    /**
     * to select number and start the call
     *
     * @param item
     */
    public static void startCall(PromoterHeirarchyFragment ob, UpperHierarchyVO item) {
        // Forwards to the private callCustomer; the adapter click listener reaches the instance
        // through this method.
        ob.callCustomer(item);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LogUtils.logD(TAG, "onViewCreated");
        this.mView = view;
        // Overwrites the shared static field with this instance's own arguments before the request
        // reads the user id.
        mLoginVo = (LoginVO.LoginBody)getArguments().getSerializable("bundle_login_vo");

        // A MainControler host must pass its GPS check before the list is loaded; other hosts load
        // it at once.
        if (getActivity() instanceof MainControler) {
            if (((MainControler)getActivity()).gpsEnablingCheck()) {
                requestServerGet();
            }
        }else {
            requestServerGet();
        }

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * opens the dialer with the item's mobile number
     */
    private void callCustomer(UpperHierarchyVO mItem) {
        // A null item or an empty number only shows an error message. Otherwise ACTION_DIAL with a
        // "tel:" URI, for example "tel:9876543210", opens the dialer with the number filled in,
        // without placing the call.
        if (mItem != null) {
            String mobileNo = mItem.getMobileNumber();
            if (!TextUtils.isEmpty(mobileNo)) {
                LogUtils.logD(TAG, "onClick " + mItem.getMobileNumber() + " callCustomer");
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + mobileNo));
                startActivity(intent);

            } else {
                CommonUtility.showErrorMessage("Contact number not found", getActivity());
            }
        } else {
            CommonUtility.showErrorMessage("mItem not valid or null", getActivity());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtils.logD(TAG, "onCreateView");
        // Inflated with a null parent, so the container's layout parameters are not applied to the
        // root view.
        return inflater.inflate(R.layout.promoter_fragment_heirarchy_promoter, null);
    }

    @Override
    public final <T> void onResponse(T response, int requestId) {

    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Static entry point used by the success callback to bind the fetched list on this instance.
     */
    public static void bindHierarchyList(PromoterHeirarchyFragment ob, List<UpperHierarchyVO> heirarchyList){
        ob.findAndBindRecyclerViewsById(heirarchyList);
    }

    public static String getLogTag() {
        return TAG;
    }

    private void findAndBindRecyclerViewsById(List<UpperHierarchyVO> heirarchyList){
        LogUtils.logD(TAG, "findAndBindRecyclerViewsById");
        // Relies on mView, so it is only valid after onViewCreated has run.
        RecyclerView recyclerView = (RecyclerView) mView.findViewById(R.id.recycler_view);
        recyclerView.setVisibility(View.VISIBLE);
        // Tells the RecyclerView that changes to its contents do not change its own size.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // The list-type constant selects which row layout and binding the adapter uses for these
        // items.
        RecyclerViewAdapter recyclerViewAdapter = new RecyclerViewAdapter(heirarchyList, RecyclerViewAdapter.COMPL_HEIRARCHY_LIST, getActivity());
        recyclerView.setAdapter(recyclerViewAdapter);

        recyclerViewAdapter.setOnItemClickListener(new RecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object item, int position) {
                UpperHierarchyVO mItem = (UpperHierarchyVO) item;
                final int id = view.getId();
                // Only taps on the call area act; other tapped views in a row are ignored.
                if (id == R.id.layout_call) {
                    try {
                        PromoterHeirarchyFragment.startCall(PromoterHeirarchyFragment.this, mItem);
                    } catch (Exception e){
                        // Failures while starting the dialer, such as no app able to handle the
                        // intent, are logged rather than rethrown.
                        LogUtils.logE(PromoterHeirarchyFragment.getLogTag(), e.getMessage());
                    }
                }
            }
        });
    }
    public static Fragment newInstance(LoginVO.LoginBody loginBody) {
        LogUtils.logD(TAG, "newInstance");
        // Sets the static field before bundling, so getUserDetail already works before onCreate
        // runs.
        mLoginVo = loginBody;
        Fragment fragment = new PromoterHeirarchyFragment();
        Bundle argument = new Bundle();
        argument.putSerializable("bundle_login_vo", mLoginVo);
        fragment.setArguments(argument);
        return fragment;
    }
    private void requestServerGet() {
        showDotsProgress(getActivity());
        // Puts the user id in the path, so user id "1021" gives "loadUpperHierarchy/1021".
        String url = "loadUpperHierarchy/" + getUserDetail().getUserID();
        // A GET with no body and no response class, tagged with the hierarchy request id.
        ClientCommonVo clientCommonVo    = GatewayConstants.getRequest(PayloadType.BODY, Request.Method.GET, "application/json", null,
                PreferenceManager.getVerificationToken(getActivity()), mLoginVo.getUserDetail().getUserID(), null,
                url,
                RequestIds.ID_GET_HEIRARCHY);


        try {
            FactoryMain.getInstance().request(new OnResponse() {
                @Override
                public void onError(Object response) {
                cancelDotsProgress();
                if (response instanceof String) {
                    CommonUtility.showErrorMessage((String) response, getActivity());
                }

                }

                @Override
                public void onSuccess(Object response) {
                    cancelDotsProgress();
                    // Unchecked cast that relies on the factory delivering an ArrayList of
                    // UpperHierarchyVO for this request.
                    ArrayList<UpperHierarchyVO> upperHierarchyVOList =(ArrayList<UpperHierarchyVO> )response;

                    try {
                        // Exceptions from binding the list are caught and dropped.
                        PromoterHeirarchyFragment.bindHierarchyList(PromoterHeirarchyFragment.this, upperHierarchyVOList);
                    } catch (Exception e){
                    }

                }

                @Override
                public void onTokenInvalid(boolean isInvalid, String response) {
                    cancelDotsProgress();
                    // An expired or invalid token is reported in an alert dialog instead of the
                    // usual error message.
                    CustomAlertDialog.showTokenExp(getActivity(), "Oops", response, 1);

                }
            }, clientCommonVo);

        } catch (Exception e) {
        }
    }

    /*  checks internet connectivity and shows snack bar */
    public void checkInternetConnectivity(){
        // Does nothing when a connection is available; otherwise it logs and shows an error
        // snackbar.
        if(!ConnectionManager.getSingletonInstance().isConnectingToInternet(getActivity())){
            LogUtils.logD(TAG, "checkInternetConnectivity  ::  No internet");
            CommonUtility.showStoreSnackBar(getView(), getString(R.string.promoter_no_internet), "error", " ", getActivity());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    public LoginVO.LoginBody.UserDetails getUserDetail() {
        return mLoginVo.getUserDetail();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read again here so the role check below uses this instance's arguments.
        mLoginVo = (LoginVO.LoginBody)getArguments().getSerializable("bundle_login_vo");

        //checking the role for enabling action bar menu options
        if(mLoginVo!=null && mLoginVo.getUserDetail()!=null && mLoginVo.getUserDetail().getRole()!=null &&
                mLoginVo.getUserDetail().getRole().equals("8")){

            setHasOptionsMenu(true);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.promoter_menu_home,menu);
        super.onCreateOptionsMenu(menu, inflater);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        // The instance check ensures the cast below only happens when the host is a MainControler.
        if (item.getItemId() == R.id.home && getActivity() instanceof MainControler){
            ((MainControler) getActivity()).navigateParentFragment(0, " Customer Engagement");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPermissionsGranted(int requestCode) {

    }
}
