/*
 * Lists national offers as banner rows, taking the list from CENewCustomerFragment's static plan
 * field when the view is created. If that field is null, no adapter or listener is set up and the
 * view stays empty. Rows that are recycled have their video stopped.
 */
package com.zalmevex.promotersdk.app.CustomerEngagementNew;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.promotersdk.app.CustomerEngagementNew.adapters.CEBannerRecyclerAdapter;
import com.zalmevex.promotersdk.app.CustomerEngagementNew.models.CustomerPlanItem;
import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.commonutils.LogUtils;

import java.util.ArrayList;

public class NationalFragment extends Fragment {
    private static final String TAG = "NationalFragment";
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public ArrayList<CustomerPlanItem.NationalOffers> nationalOffers = new ArrayList<>();

    private void initComponents(View rootView) {
        recyclerView = rootView.findViewById(R.id.rvBannerNational);

        layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(new CEBannerRecyclerAdapter(nationalOffers, getActivity()));
        // A recycled holder is reused for another offer, so its video is stopped first; every row
        // layout must contain R.id.videoView, or findViewById returns null here.
        recyclerView.setRecyclerListener(new RecyclerView.RecyclerListener() {
            @Override
            public void onViewRecycled(RecyclerView.ViewHolder holder) {
                VideoView videoView = holder.itemView.findViewById(R.id.videoView);
                videoView.stopPlayback();
                // Stop playback of a recycled row's video
            }
        });
    }

    /**
     * Attaches a fresh adapter only for a non-empty list; it needs recyclerView, which is set only
     * after initComponents has run.
     */
    public void notifyRecyclerView() {
        if (nationalOffers != null && nationalOffers.size() > 0) {
            recyclerView.setAdapter(new CEBannerRecyclerAdapter(nationalOffers, getActivity()));
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.promoter_fragment_national, container, false);

        // The plan comes from another fragment's static field, so it must be filled before this
        // view is created.
        if (CENewCustomerFragment.data != null) {
            nationalOffers = CENewCustomerFragment.data.getNationalOffers();
            LogUtils.logD(TAG, "itemList: " + nationalOffers.toString());
            initComponents(rootView);
        }

        return rootView;
    }
}
