/*
 * Shows a user's track records. Once the view exists it fetches the user's batches, lists them in
 * a spinner in reverse of the server order, and shows the selected batch's rows in a RecyclerView.
 * The login body is read from the arguments put by newInstance, so the fragment must be created
 * through it. Each FactoryMain callback cancels the dots progress that requestData shows. Tapping
 * a row calls MainControler.navigateInnerFragment with 55 and the row's map value.
 */
package com.zalmevex.promotersdk.app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.adapter.CustomSpinnerAdapter;
import com.zalmevex.promotersdk.app.commonutils.CommonUtility;
import com.zalmevex.promotersdk.app.commonutils.CustomAlertDialog;
import com.zalmevex.promotersdk.app.commonutils.LogUtils;
import com.zalmevex.promotersdk.app.commonutils.PreferenceManager;
import com.zalmevex.promotersdk.app.network.factory.FactoryMain;
import com.zalmevex.promotersdk.app.network.factory.OnResponse;
import com.zalmevex.promotersdk.app.network.factory.PayloadType;
import com.zalmevex.promotersdk.app.network.factory.RequestIds;
import com.zalmevex.promotersdk.app.otp.GatewayConstants;
import com.zalmevex.promotersdk.app.userTrack.adapter.UserTrackAdapter;
import com.zalmevex.promotersdk.app.vo.ClientCommonVo;
import com.zalmevex.promotersdk.app.vo.DGTrackBatchVo;
import com.zalmevex.promotersdk.app.vo.LoginVO;
import com.zalmevex.promotersdk.customviews.DividerItemDecoration;
import com.zalmevex.promotersdk.v2.feature.mainControler.MainControler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DGFetchTrackRecord extends BaseFragment implements UserTrackAdapter.OnItemClickListener {

    private static final String TAG = DGFetchTrackRecord.class.getSimpleName();


    public View rootView;
    public Spinner batchSpinner;

    public LoginVO.LoginBody loginBody;
    public UserTrackAdapter trackAdapter;

    public RecyclerView recyclerView;


    /**
     * Stores the login body as a Serializable argument, which Android keeps across fragment
     * recreation; onCreateView reads it back under the same key.
     */
    public static DGFetchTrackRecord newInstance(LoginVO.LoginBody vo) {
        LogUtils.logD(TAG, "SalesEngagementFragment");
        DGFetchTrackRecord fragment = new DGFetchTrackRecord();
        Bundle args = new Bundle();
        args.putSerializable("bundle_login_vo", vo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.promoter_fragment_usertrack_record, null);
        // This must run before onViewCreated, because requestData reads the user ID from
        // loginBody.
        loginBody = (LoginVO.LoginBody) getArguments().getSerializable("bundle_login_vo");
        return view;
    }

    @Override
    public final <T> void onResponse(T response, int responseCode) {

    }

    @Override
    public void onPermissionsGranted(int requestCode) {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
        // No menu items are added for this screen.
        setHasOptionsMenu(false);

        // Views are found before requestData because its reply fills batchSpinner.
        findViews(view);
        requestData();
    }

    /***
     * Find view ids by  iD
     **/
    private void findViews(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);

        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);


        // Looks the spinner up through rootView, which onViewCreated sets to this same view just
        // before calling findViews.
        batchSpinner = (Spinner) rootView.findViewById(R.id.spinner_batch);

    }

    /**
     * Builds a new adapter over the chosen batch's string-map rows on every selection and routes
     * row taps to onItemClick.
     */
    private void bindData(final List<HashMap<String, String>> batches) {
        recyclerView.setVisibility(View.VISIBLE);

        trackAdapter = new UserTrackAdapter(getActivity(), batches, 4);
        recyclerView.setAdapter(trackAdapter);

        trackAdapter.setOnItemClickListener(this);


    }

    /**
     * Sends a GET to fetchDropDownListUserTrack/<userID> with the stored verification token,
     * tagged with RequestIds.ID_GET_TRACK_RECORD. Exceptions thrown while sending are ignored.
     */
    private void requestData() {

        CommonUtility.hideKeyboard(getActivity());
        showDotsProgress(getActivity());

        String url = "fetchDropDownListUserTrack/" + loginBody.getUserDetail().getUserID();
        ClientCommonVo clientCommonVo = GatewayConstants.getRequest(PayloadType.BODY, Request.Method.GET, "application/json", null, PreferenceManager.getVerificationToken(getActivity()), loginBody.getUserDetail().getUserID(), null, url, RequestIds.ID_GET_TRACK_RECORD);
        try {
            FactoryMain.getInstance().request(new OnResponse() {
                @Override
                public void onSuccess(Object response) {
                    cancelDotsProgress();
                    // The result is cast straight to a list of DGTrackBatchVo; an empty or invalid
                    // list shows the null-list error and leaves the spinner empty.
                    ArrayList<DGTrackBatchVo> userTrackdata = (ArrayList<DGTrackBatchVo>) response;
                    if (CommonUtility.isValidList(userTrackdata)) {
                        // Reversed in place before binding, so the spinner's first item, which is
                        // selected by default, is the server's last batch.
                        Collections.reverse(userTrackdata);
                        setSpinner(userTrackdata);
                    } else
                        CommonUtility.showErrorMessage(getString(R.string.promoter_error_null_list), getActivity());

                }

                @Override
                public void onError(Object errorMessage) {
                    cancelDotsProgress();
                    // Only String error payloads are shown to the user.
                    if (errorMessage instanceof String)
                        CommonUtility.showErrorMessage((String) errorMessage, getActivity());
                }

                @Override
                public void onTokenInvalid(boolean isToken, String errorCode) {
                    cancelDotsProgress();
                    // An invalid token shows the token-expiry dialog with the error code it
                    // carries.
                    CustomAlertDialog.showTokenExp(getActivity(), "Oops", errorCode, 1);

                }


            }, clientCommonVo);
        } catch (Exception e) {
        }

    }

    /**
     * Spinner items are the DGTrackBatchVo batches. Setting the adapter makes the spinner report
     * its first item as selected, so that batch's rows appear without any user input.
     */
    private void setSpinner(final ArrayList<DGTrackBatchVo> batches) {
        CustomSpinnerAdapter staffnameAdpt = new CustomSpinnerAdapter(getActivity(), batches);
        batchSpinner.setAdapter(staffnameAdpt);
        batchSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String val = batches.get(i).getDate();
                // A batch with an empty or invalid drop-down list shows "No Entry Today" and
                // leaves the previously bound rows on screen.
                if (CommonUtility.isValidList(batches.get(i).getDropDownList())) {
                    bindData(batches.get(i).getDropDownList());
                } else {
                    CommonUtility.showErrorMessage("No Entry Today", getActivity());
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Each row item is a string map, and every entry triggers navigateInnerFragment(55, value). A
     * one-entry map navigates once; each further entry navigates again, in HashMap iteration
     * order.
     */
    @Override
    public void onItemClick(View view, Object item, int position) {

        HashMap<String, String> dataMP = (HashMap<String, String>) item;
        for (Map.Entry<String, String> data : dataMP.entrySet()) {
            String batchID = data.getKey();
            ((MainControler) getActivity()).navigateInnerFragment(55, data.getValue());
        }
    }

}
