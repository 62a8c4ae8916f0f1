/*
 * Shows the details of one sales-history entry. onCreate unpacks the argument bundle built by
 * newInstance into a SaleHistoryDetailsVO and three display strings. onViewCreated then writes
 * those strings, plus the entry's operator type and MSISDN, into text views and fills a vertical
 * list with the entry's acquisition details. The fields set in onCreate are needed by
 * onViewCreated, which the fragment lifecycle runs afterwards. This screen sends no network
 * requests, so onResponse has nothing to handle.
 */
package com.zalmevex.promotersdk.app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.adapter.HistoryLogDetailsAdapter;
import com.zalmevex.promotersdk.app.commonutils.LogUtils;
import com.zalmevex.promotersdk.app.vo.SaleHistoryDetailsVO;
import com.zalmevex.promotersdk.customviews.DividerItemDecoration;

public class HistoryLogDetailFragment extends BaseFragment {

    private static final String TAG = "HistoryLogDetailFragment";

    /**
     * Argument keys read in onCreate: the bundle must hold the details object under this key as a
     * Serializable, and the other three values as strings.
     */
    public static final String LIST_HISTORY_LOG_DETAIL_DATA = "log_detail_data";

    public static final String DURATION = "duration";

    public static final String ACQUISITION_TYPE = "acq_type";

    public static final String DATE = "date";

    public RecyclerView recyclerView;

    public TextView acquisitionTypesView, durationView, dateView;


    public SaleHistoryDetailsVO historyDetails;

    private String mDuration, mAcquisitionType, mDate;

    /**
     * Sets up a divider, a fixed-size hint and a vertical LinearLayoutManager, then attaches an
     * adapter over historyDetails.getAcquisitionDetails(). It must run after onCreate has set
     * historyDetails and after onViewCreated has assigned recyclerView.
     */
    private void findAndBindRecyclerView() {
        LogUtils.logD(TAG, "findAndBindRecyclerViewsById");

        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.addItemDecoration(
                new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        // Tells RecyclerView that item changes do not alter its own size, so it can skip a full
        // relayout of itself.
        recyclerView.setHasFixedSize(true);
        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        HistoryLogDetailsAdapter mAdapter = new HistoryLogDetailsAdapter(getActivity(),
                historyDetails.getAcquisitionDetails());
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * The caller's bundle becomes the fragment arguments, so onCreate can read it back, also after
     * the system re-creates the fragment.
     */
    public static HistoryLogDetailFragment newInstance(Bundle bundle) {
        LogUtils.logD(TAG, "HistoryLogDetailFragment");
        HistoryLogDetailFragment fragment = new HistoryLogDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // A missing key yields null here, and onViewCreated would then fail on the first getter
        // call on historyDetails.
        historyDetails = (SaleHistoryDetailsVO) bundle.getSerializable(LIST_HISTORY_LOG_DETAIL_DATA);
        mDuration = bundle.getString(DURATION);
        mAcquisitionType = bundle.getString(ACQUISITION_TYPE);
        mDate = bundle.getString(DATE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.promoter_fragment_history_log_details, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // cancelDotsProgress is wrapped so that any exception from it cannot escape view teardown.
        try {
            cancelDotsProgress();
        } catch (Exception ex) {
        }
    }

    @Override
    public final void onErrorResponse(String errorcode, String responsemessage) {
        super.onErrorResponse(errorcode, responsemessage);
    }

    @Override
    public void onPermissionsGranted(int requestcode) {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // To stop clicks below this view
            }
        });

        // Operator type and MSISDN come straight from historyDetails, while date, duration and
        // acquisition type come from the bundle strings.
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        acquisitionTypesView = (TextView) view.findViewById(R.id.tv_acq_types);
        durationView = (TextView) view.findViewById(R.id.tv_acq_duration);
        dateView = (TextView) view.findViewById(R.id.tv_date);
        TextView operatortypeview = (TextView) view.findViewById(R.id.tv_operator_type);
        operatortypeview.setText(historyDetails.getOperatorType());
        TextView operatormsisdnview = (TextView) view.findViewById(R.id.tv_msisdn);
        operatormsisdnview.setText(historyDetails.getMsisdn());
        dateView.setText(mDate);
        durationView.setText(mDuration);
        acquisitionTypesView.setText(mAcquisitionType);
        // Called last because it relies on recyclerView having been assigned above.
        findAndBindRecyclerView();
    }

    /**
     * No request is issued from this screen, so responses for every request code are dropped.
     */
    @Override
    public final <T> void onResponse(T response, int requestcode) {

    }

}
