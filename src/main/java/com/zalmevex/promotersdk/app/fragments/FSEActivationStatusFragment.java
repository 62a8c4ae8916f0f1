/*
 * Looks up a customer's order and activation status by mobile number and shows the result.
 * onViewCreated registers with the event bus and binds the views. The check-in button validates
 * the number, hides earlier results and calls requestCustomerProfile, which goes through
 * requestServer to send a GET request tagged ID_GET_ORDER_STATUS. When onResponse gets that code,
 * it fills the order section and lists the activities whose lifecycle status is set in the
 * recycler view. The bus registration made in onViewCreated is undone in onDestroyView.
 */
package com.zalmevex.promotersdk.app.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.promotersdk.app.AESNavigationActivity;
import com.zalmevex.promotersdk.app.ApiRequestHelper;
import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.adapter.RecyclerViewAdapter;
import com.zalmevex.promotersdk.app.commonutils.BusProvider;
import com.zalmevex.promotersdk.app.commonutils.CommonUtility;
import com.zalmevex.promotersdk.app.commonutils.ConnectionManager;
import com.zalmevex.promotersdk.app.commonutils.LogUtils;
import com.zalmevex.promotersdk.app.commonutils.ThreadUtils;
import com.zalmevex.promotersdk.app.network.ServerUtils;
import com.zalmevex.promotersdk.app.task.StringVollyRequest;
import com.zalmevex.promotersdk.app.tmAbove.Utility.AdapterUtility;
import com.zalmevex.promotersdk.app.vo.OttoEvent;
import com.zalmevex.promotersdk.app.voActivation.ActivityVo;
import com.zalmevex.promotersdk.app.voActivation.CustomerOrder;
import com.zalmevex.promotersdk.app.voActivation.CustomerOrderResponse;
import com.zalmevex.promotersdk.customviews.CustomButton;
import com.zalmevex.promotersdk.customviews.CustomTextView;
import com.zalmevex.promotersdk.customviews.DividerItemDecoration;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class FSEActivationStatusFragment extends BaseFragment {
    private static final String TAG = "FSEActivationStatusFragment";
    public View rootView;
    public EditText mobileNumberInput;
    public LinearLayout orderLayout, statusDetailsLayout;
    public CustomTextView orderIdText, orderDateText;
    /**
     * Set in onAttach; onResume checks this reference, not getActivity(), to decide whether to
     * update the header.
     */
    public Activity activity;
    public CustomButton checkInButton;
    public RecyclerView recyclerView;

    public static Fragment newInstance(Bundle bundle) {
        LogUtils.logD(TAG, "newInstance");
        FSEActivationStatusFragment fseActivationStatusFragment = new FSEActivationStatusFragment();
        return fseActivationStatusFragment;
    }


    @Override
    public void onPermissionsGranted(final int requestCode) {
        // do nothing
    }

    @Override
    public final <T> void onResponse(final T response, final int requestcode) {
        // update the UI with the order response
        if (requestcode == StringVollyRequest.ID_GET_ORDER_STATUS) {

            // The cast depends on ID_GET_ORDER_STATUS responses carrying a CustomerOrderResponse;
            // another type would throw ClassCastException here.
            CustomerOrderResponse customerOrderResponse = (CustomerOrderResponse) response;
            CustomerOrder customerOrder = customerOrderResponse.getCustomerOrder();

            // A null or empty purchase order number hides the order section; statusDetailsLayout
            // keeps the GONE state set by the click handler unless activities arrive later.
            if (TextUtils.isEmpty(customerOrder.getPurchaseOrderNumber())) {
                orderLayout.setVisibility(View.GONE);
            }
            else {
                try {
                    String date = customerOrder.getOrderDate();
                    // Keeps the text before the first space, so "A B" shows "A"; a value with no
                    // space yields a one-element array holding the whole string.
                    String[] dateTime = date.split(" ");

                    orderDateText.setText(dateTime[0]);
                }
                catch (Exception e) {
                    // Reached when getOrderDate returns null and split throws, so the raw value is
                    // set instead.
                    orderDateText.setText(customerOrder.getOrderDate());
                }

                orderLayout.setVisibility(View.VISIBLE);
                statusDetailsLayout.setVisibility(View.VISIBLE);
                orderIdText.setText(customerOrder.getPurchaseOrderNumber());
            }

            List<ActivityVo> activityVos = customerOrderResponse.getActivity();
            List<ActivityVo> tempActivityVos = new ArrayList<>();

            // The source list is scanned only when AdapterUtility.checkListForNotNull accepts it,
            // so a null list leaves tempActivityVos empty.
            if (AdapterUtility.checkListForNotNull(activityVos)) {
                for (ActivityVo vo : activityVos) {
                    // Drops activities with an empty lifecycle status: statuses "X", "", "Y"
                    // produce two rows. A null project element or status would throw here.
                    if (!vo.getProjectElement().getLifecycleStatus().isEmpty()) {
                        tempActivityVos.add(vo);

                    }
                }
            }
            // With no surviving activities the recycler view stays hidden from the click handler,
            // so stale rows are never shown.
            if (AdapterUtility.checkListForNotNull(tempActivityVos)){

                findAndBindRecyclerViewsById(tempActivityVos);
            }
        }
    }

    private void requestServer(String urlParams, int requestCode) {
        showDotsProgress(getActivity());
        // The gateway receives a GET descriptor whose target path ends with urlParams; requestCode
        // travels with the request so onResponse can tell which call answered.
        ApiRequestHelper.sendRequest("https://api-gateway.example:9443/Gateway/action/consumeAPI", ServerUtils.getPromoterRequestVo(getActivity(), null, "get", "https://api-gateway.example:9443/promoterapp/promoterAppRestServices/" + urlParams), requestCode, ThreadUtils.getDefaultExecutorService());
    }

    public void checkInternetConnectivity() {
        // Only shows a snackbar; it does not block any request.
        if (!ConnectionManager.getSingletonInstance().isConnectingToInternet(getActivity())) {
            LogUtils.logD(TAG, "checkInternetConnectivity  ::  No internet");
            CommonUtility.showStoreSnackBar(getView(), getString(R.string.promoter_no_internet), "error", " ", getActivity());
        }
    }

    @Override
    public void onAttach(Activity activity1) {
        super.onAttach(activity1);
        activity = activity1;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        LogUtils.logD(TAG, "onCreateView");
        // Inflating with a null parent means the layout root's layout_ attributes are not applied
        // against the container.
        return inflater.inflate(R.layout.promoter_fragment_activation_status_fse, null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtils.logD(TAG, "Un-registering BusProvider");
        // Pairs with the register call in onViewCreated, so each view lifetime holds exactly one
        // bus registration.
        BusProvider.getInstance().unregister(FSEActivationStatusFragment.this);
    }

    @Override
    @Subscribe
    public void onOttoEventReceived(OttoEvent event) {
        // Failures in the base handler are logged and swallowed so a bad event cannot crash the
        // fragment.
        try {

            super.onOttoEventReceived(event);
        }
        catch (Exception e) {
            LogUtils.logD(TAG, "Exception --> " + e);
        }
        LogUtils.logD(TAG, "LoginFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        if (activity instanceof AESNavigationActivity) {
            ((AESNavigationActivity) getActivity()).getHeader().setVisibility(View.VISIBLE);
            ((AESNavigationActivity) getActivity()).getHeader().setText("Activation Status");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LogUtils.logD(TAG, "onViewCreated");
        rootView = view;
        LogUtils.logD(TAG, "Registering BusProvider");
        // Registered only after the view exists, because handlers may touch views found below.
        BusProvider.getInstance().register(FSEActivationStatusFragment.this);

        findViewsById();

    }

    /*Binds the recycler view to the filtered activity list*/
    private void findAndBindRecyclerViewsById(List<ActivityVo> tempActivityVos) {
        LogUtils.logD(TAG, "findAndBindRecyclerViewsById");
        // Looked up again from rootView, so this works with whatever view is current.
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);

        recyclerView.setVisibility(View.VISIBLE);
        statusDetailsLayout.setVisibility(View.VISIBLE);

        // The divider is added only once; repeated searches would otherwise stack one more divider
        // per response.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        }

        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // A new adapter is built on every response, replacing the previous list entirely.
        RecyclerViewAdapter recyclerViewAdapter =
                new RecyclerViewAdapter(tempActivityVos, RecyclerViewAdapter.ACT_STATUS, getActivity());

        recyclerView.setAdapter(recyclerViewAdapter);
        recyclerViewAdapter.setOnItemClickListener(new RecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object object, int position) {

            }
        });

    }


    private void findViewsById() {
        orderLayout = (LinearLayout) rootView.findViewById(R.id.layout_oder);
        statusDetailsLayout = (LinearLayout) rootView.findViewById(R.id.layout_status_details);
        mobileNumberInput = (EditText) rootView.findViewById(R.id.et_mobile_no);
        orderDateText = (CustomTextView) rootView.findViewById(R.id.txt_order_date);
        orderIdText = (CustomTextView) rootView.findViewById(R.id.txt_order_id);
        checkInButton = (CustomButton) rootView.findViewById(R.id.btn_check_in);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);


        checkInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed so leading or trailing spaces do not fail the phone-number check.
                String customerNumber = mobileNumberInput.getText().toString().trim();
                // Empty input gets "Enter Number"; non-empty input must then pass
                // isValidPhoneNumber before any request is sent.
                if (CommonUtility.checkForNull(customerNumber)) {
                    if (CommonUtility.isValidPhoneNumber(customerNumber)) {
                        // Previous results are hidden first so they never sit beside a pending
                        // lookup.
                        recyclerView.setVisibility(View.GONE);
                        statusDetailsLayout.setVisibility(View.GONE);
                        // Input 12345 gives the path "getCustomerProfileDetails/12345", which
                        // requestServer appends to the service base path.
                        String urlPath = "getCustomerProfileDetails/" + customerNumber;
                        requestCustomerProfile(FSEActivationStatusFragment.this, urlPath);
                    }
                    else {
                        mobileNumberInput.setError("In-valid mobile number");
                    }
                }
                else {
                    mobileNumberInput.setError("Enter Number");
                }

            }
        });
    }

    /**
     * Static entry point that lets the click listener reach the private requestServer with the
     * fixed order-status request code.
     */
    public static void requestCustomerProfile(FSEActivationStatusFragment fragment, String urlPath) {
        fragment.requestServer(urlPath, StringVollyRequest.ID_GET_ORDER_STATUS);
    }


}
