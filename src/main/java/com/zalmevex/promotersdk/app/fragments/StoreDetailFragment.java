/*
 * Displays one store's details passed in as a StoreDetailVo. newInstance stores the object as a
 * Parcelable under "parcable", onCreate reads it back and registers this fragment with the event
 * bus, and onViewCreated finds the text views and fills them. The bus registration made in
 * onCreate is undone in onDestroy, and onResume sets the activity header each time the screen
 * comes back.
 */
package com.zalmevex.promotersdk.app.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.commonutils.BusProvider;
import com.zalmevex.promotersdk.app.vo.StoreDetailVo;
import com.zalmevex.promotersdk.v2.feature.mainControler.MainControler;

public class StoreDetailFragment extends BaseFragment {

    private static final String TAG = StoreDetailFragment.class.getSimpleName();
    private View mView;
    public StoreDetailVo storeDetail;


    public TextView addressText;

    public TextView storeNameText;

    public TextView lapuNumberText;

    public TextView promoterNameText;

    /**
     * The address view is set to an empty string and the store name is set as given; promoter name
     * and number replace the layout's text only when non-null and non-empty.
     */
    private void bindViews() {
        String address = "";
        String storeName = storeDetail.getStoreName();
        String promoterName = storeDetail.getPromoterName();
        String lapuNumber = storeDetail.getLapuNumber();
        addressText.setText(address);
        storeNameText.setText(storeName);
        if(promoterName!=null && !promoterName.isEmpty()) {
            promoterNameText.setText(promoterName);
        }

        if(lapuNumber!=null && !lapuNumber.isEmpty()) {
            lapuNumberText.setText(lapuNumber);
        }
    }

    /**
     * Must run before bindViews, which writes into the views found here.
     */
    private void findNBindViewsById() {
         addressText = (TextView) mView.findViewById(R.id.txt_store_address);
        storeNameText = (TextView) mView.findViewById(R.id.txt_store_name);
        LinearLayout listLayout = (LinearLayout) mView.findViewById(R.id.ll_list);
        lapuNumberText = (TextView) mView.findViewById(R.id.tv_lapu_number);
        promoterNameText = (TextView) mView.findViewById(R.id.tv_promoter_name);
    }

    public static StoreDetailFragment newInstance(StoreDetailVo store) {
        Bundle args = new Bundle();
        args.putParcelable("parcable",store);
        StoreDetailFragment fragment = new StoreDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    // -------------------------------------------------------------------------
    // Fragment Overriding Methods
    // -------------------------------------------------------------------------
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BusProvider.getInstance().register(this);
        Bundle bundle = getArguments();
        // The bundle comes from newInstance; a fragment created without it has no arguments to
        // read here.
        storeDetail = (StoreDetailVo) bundle.getParcelable("parcable");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.promoter_fragment_store_details, null);
        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Unregistering is wrapped so any failure from the bus is ignored and destruction
            // continues.
            BusProvider.getInstance().unregister(this);
        } catch (Exception e) {

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        // The host activity is cast to MainControler to set the header, so this fragment must be
        // hosted by that activity.
        super.onResume();
        ((MainControler)getActivity()).setHeaderText("View Store");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mView = view;
        findNBindViewsById();
        bindViews();
    }

    @Override
    public final <T> void onResponse(T response, int requestedFieldId) {
    }

    @Override
    public void onPermissionsGranted(int requestCode) {
    }
}
