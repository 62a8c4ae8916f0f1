/*
 * Shows a customer's recommended offers in a list, lets the user toggle offers by tapping them,
 * and on save posts the chosen offers to the server, then shows a success dialog. newInstance
 * stores the plan item in a static field that onCreate reads to fill recoOffers, so newInstance
 * must run before the fragment is created. onCreate also reads the login object from the arguments
 * to get the location id. Tapped positions go into a static set shared by all instances; the save
 * button turns them into selectedItems, serializes a request model with Gson and sends it through
 * ApiRequestHelper. onResponse recognizes the reply by its request id, clears the selection and
 * shows a dialog whose button pops the back stack.
 */
package com.zalmevex.promotersdk.app.CustomerEngagementNew;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.cprecovery.VisibilityClickListener;
import com.zalmevex.promotersdk.app.AESNavigationActivity;
import com.zalmevex.promotersdk.app.ApiRequestHelper;
import com.zalmevex.promotersdk.app.CustomerEngagementNew.adapters.CE_ExistingOfferRecyclerAdapter;
import com.zalmevex.promotersdk.app.CustomerEngagementNew.models.CustomerPlanItem;
import com.zalmevex.promotersdk.app.CustomerEngagementNew.models.SaveRecoOffersModel;
import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.adapter.RecyclerViewAdapter;
import com.zalmevex.promotersdk.app.commonutils.BusProvider;
import com.zalmevex.promotersdk.app.commonutils.CommonUtility;
import com.zalmevex.promotersdk.app.commonutils.ConnectionManager;
import com.zalmevex.promotersdk.app.commonutils.LogUtils;
import com.zalmevex.promotersdk.app.commonutils.ThreadUtils;
import com.zalmevex.promotersdk.app.fragments.BaseFragment;
import com.zalmevex.promotersdk.app.network.ServerUtils;
import com.zalmevex.promotersdk.app.task.StringVollyRequest;
import com.zalmevex.promotersdk.app.vo.LoginVO;
import com.zalmevex.promotersdk.app.vo.OttoEvent;
import com.google.gson.Gson;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ExistingCustomerFragment extends BaseFragment {
    private static final String TAG = "ExistingCustomerFragment";
    /**
     * Written by newInstance and read by onCreate and callSavingOfRecoPlans; because it is static,
     * creating another instance replaces the plan seen by every earlier one.
     */
    private static CustomerPlanItem data;
    public static List<CustomerPlanItem.RecoOffers> selectedItems = new ArrayList<>();
    /**
     * Holds positions into recoOffers of the selected offers. It is static, so it is cleared in
     * initComponents and after a successful save, and being a HashSet it keeps no tap order.
     */
    public static Set<Integer> set = new HashSet<>();
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public CE_ExistingOfferRecyclerAdapter offersAdapter;
    public Button saveButton;
    private Bundle mBundle;
    public ArrayList<CustomerPlanItem.RecoOffers> recoOffers = new ArrayList<>();
    public LoginVO loginVo;
    public String mobileNumber, circleId;
    public long locationId;


    /**
     * Rebuilds selectedItems from the set, e.g. set {0, 2} adds recoOffers[0] and recoOffers[2] in
     * hash iteration order. An empty set only shows an error snackbar and sends nothing.
     */
    private void SavingList(View view) {

        selectedItems.clear();

        if (set.size() > 0) {
            for (int setID : set) {
                selectedItems.add(recoOffers.get(setID));
            }

            // Each position adds exactly one item, so the sizes match whenever the loop finishes
            // without an exception.
            if (set.size() == selectedItems.size()) {
                callSavingOfRecoPlans();
            }

        } else {
            CommonUtility.showStoreSnackBar(view, "Please Select atleast one Reco Offer!", "error", " ", getActivity());
        }
    }

    /**
     * Builds the request from the plan's customer detail id, the login's locationId and the name
     * and description of each selected offer; data must already be set by newInstance.
     */
    private void callSavingOfRecoPlans() {

        SaveRecoOffersModel saveRecoOffersModel = new SaveRecoOffersModel();
        saveRecoOffersModel.setCustDetailId(data.getCustDetailId());
        saveRecoOffersModel.setLocationId(locationId);
        ArrayList<SaveRecoOffersModel.ListOfRecoOffers> listOfRecoOfferses = new ArrayList<>();
        for (int i = 0; i < selectedItems.size(); i++) {
            SaveRecoOffersModel.ListOfRecoOffers listOfRecoOffers = new SaveRecoOffersModel.ListOfRecoOffers();
            listOfRecoOffers.setOfferName(selectedItems.get(i).getOffer());
            listOfRecoOffers.setOfferDescription(selectedItems.get(i).getDescription());

            listOfRecoOfferses.add(listOfRecoOffers);
        }
        saveRecoOffersModel.setListOfRecoOffers(listOfRecoOfferses);


        String json = new Gson().toJson(saveRecoOffersModel).toString();


        // The progress indicator is cancelled in onResponse, and only for the save request id.
        super.showDotsProgress(getActivity());

        LogUtils.logD(TAG, "request --> " + json.toString());

        // The gateway URL receives a request object that wraps the JSON, the HTTP method and the
        // target service URL; the id lets onResponse recognize the reply, and the send runs on the
        // default executor.
        ApiRequestHelper.sendRequest("https://gateway.example:9443/Gateway/action/consumeAPI",
                ServerUtils.getPromoterRequestVo(getActivity(), json,
                        "post", "https://gateway.example:9443/promoterapp/promoterAppRestServices/saveRecoOffers"), StringVollyRequest.ID_SAVE_EXISTING_PLANS_WITH_MSISDNID, ThreadUtils.getDefaultExecutorService());
    }

    /**
     * Shows only the message in the common dialog layout; its positive button closes the dialog
     * and pops the back stack, leaving this screen.
     */
    private void createAlert(Context ctx, String title, String message, boolean requestFocus, String where) {
        final Dialog dialog = new Dialog(ctx, android.R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setTitle(null);
        dialog.getWindow().getAttributes().windowAnimations = R.style.promoter_grow_anim;
        dialog.setContentView(R.layout.promoter_dialog_common);
        ((TextView) (dialog.findViewById(R.id.msg))).setText(message);
        dialog.findViewById(R.id.postive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });

        // The transparent window background leaves only the inflated layout visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * The host activity is cast to AESNavigationActivity, so this fragment only works inside that
     * activity.
     */
    private void initComponents(View rootView) {
        ((AESNavigationActivity)getActivity()).enable_disable_layoutBack(true);
        recyclerView = rootView.findViewById(R.id.rvExistingCustomerOffers);
        saveButton = rootView.findViewById(R.id.btnSavePlan);

        layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        offersAdapter = new CE_ExistingOfferRecyclerAdapter(recoOffers, getActivity());
        // Clears positions left from an earlier instance before the adapter is attached, since the
        // set is static.
        set.clear();
        recyclerView.setAdapter(offersAdapter);

        offersAdapter.setOnItemClickListener(new RecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final View view, Object item, int position) {
                // For example, tapping row 3 twice first adds 3 and then removes it.
                boolean contains = set.contains(position);

                LogUtils.logD(TAG, "contains " + contains);
                // Toggle the selection of the tapped offer
                if (contains) {
                    set.remove(position);
                } else {
                    set.add(position);
                }
                // Redraws every row after the selection changes.
                offersAdapter.notifyDataSetChanged();
            }
        });
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saving is attempted only while connected; otherwise the connectivity prompt is
                // shown.
                if (ConnectionManager.getSingletonInstance().isConnectingToInternet(getActivity())) {
                    ExistingCustomerFragment.handleSaveClick(ExistingCustomerFragment.this, view);

                } else {
                    CommonUtility.checkInternetConnectivity(getActivity());
                }
            }
        });
    }

    /**
     * No arguments are set here, so the caller must add a bundle holding "bundle_login_vo", or
     * onCreate leaves recoOffers empty and locationId at zero.
     */
    public static ExistingCustomerFragment newInstance(CustomerPlanItem customerPlanItem) {

        data=customerPlanItem;
        ExistingCustomerFragment fragment = new ExistingCustomerFragment();
        return fragment;
    }

    /**
     * Static entry point that forwards to the instance's SavingList.
     */
    public static void handleSaveClick(ExistingCustomerFragment fragment, View view) {
        fragment.SavingList(view);
    }

    /**
     * Both blocks run only when arguments exist. A missing plan shows a toast and leaves
     * recoOffers as the empty list, so the list and any save have no offers.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBundle = getArguments();
        if (mBundle != null) {
            loginVo = (LoginVO) mBundle.get("bundle_login_vo");
            loginVo.getBody().getUserDetail().getUserID();
            mobileNumber = loginVo.getBody().getUserDetail().getMobileNum();
            circleId = loginVo.getBody().getUserDetail().getCircle();
            locationId = loginVo.getBody().getUserDetail().getLocationId();
            LogUtils.logD(TAG, "mMobile: " + mobileNumber + ", mCircleId: " + circleId);
        }
        if (getArguments() != null) {
            LogUtils.logD(TAG, "data: "+data);
            if(data!=null) {
                // Replaces the field with the plan's list before onCreateView builds the adapter;
                // positions in the set index this list.
                recoOffers = data.getRecoOffers();
                if (recoOffers.size() > 0) {
                    LogUtils.logD(TAG, "itemList: " + recoOffers.toString());
                }
            }else{
                Toast.makeText(getActivity(),"No plan for Existing user",Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.promoter_fragment_existing_customer, container, false);
        BusProvider.getInstance().register(this);


        initComponents(rootView);
        return rootView;
    }

    @Override
    @Subscribe
    public void onOttoEventReceived(OttoEvent event) {
        // Exceptions from the base handler are logged and not rethrown.
        try {
            super.onOttoEventReceived(event);
        } catch (Exception e) {
            VisibilityClickListener.logException("Exception --> ", e, TAG);
        }
        LogUtils.logD(TAG, "ExistingCustomer");
    }

    /**
     * Only the save request id is handled: the selection is cleared, the rows are redrawn, the
     * success dialog is shown and then the progress indicator is cancelled.
     */
    @Override
    public final <T> void onResponse(T t, int methodID) {

        LogUtils.logD(TAG, "onResponse: " + t.toString());

        if (methodID == StringVollyRequest.ID_SAVE_EXISTING_PLANS_WITH_MSISDNID) {
            set.clear();
            offersAdapter.notifyDataSetChanged();
            createAlert(getActivity(), getString(R.string.promoter_succesful) ,
                    "Selected Offer has been Captured Successfully", false, "");
            super.cancelDotsProgress();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode) {

    }

}
