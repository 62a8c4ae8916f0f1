/*
 * Shows a dashboard in one of two modes chosen by view_type: 0 lists channel partners, any other
 * value lists accounts for the host activity's id. onViewCreated finds the views and requests the
 * spinner source, and bindSpinner fills the spinner. Choosing an item posts a KPI view request,
 * and bindValue shows the result in the RecyclerView or the no-data state. Tapping a row card
 * fetches KPI details and opens screen 7 through the activity. Details are kept per selected id in
 * the parallel lists kpiIds and kpiList, which every spinner selection clears.
 */
package com.zalmevex.promotersdk.app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.promotersdk.app.AESTMNavigationActivity;
import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.adapter.NothingSelectedSpinnerAdapter;
import com.zalmevex.promotersdk.app.adapter.RecyclerViewAdapter;
import com.zalmevex.promotersdk.app.commonutils.BusProvider;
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
import com.zalmevex.promotersdk.app.vo.AESBaseTMDashboardVO;
import com.zalmevex.promotersdk.app.vo.AESChannelPartnerVO;
import com.zalmevex.promotersdk.app.vo.AESKPIListVo;
import com.zalmevex.promotersdk.app.vo.AESTMDashboardVO;
import com.zalmevex.promotersdk.app.vo.ChannePartnerVo;
import com.zalmevex.promotersdk.app.vo.ClientCommonVo;
import com.zalmevex.promotersdk.app.vo.OttoEvent;
import com.zalmevex.promotersdk.app.vo.TMKpiRequestVO;
import com.zalmevex.promotersdk.customviews.CustomTextView;
import com.android.volley.Request;
import com.google.gson.Gson;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Must be hosted by AESTMNavigationActivity: getActivity() is cast to it for the id, the header
 * and navigation, so any other host throws ClassCastException.
 */
public class AESTmDashboardFragment extends BaseFragment {

    public LinearLayout kpiHeader, shortForm;
    public CustomTextView dateText;
    public CustomTextView viewTypeLabel, indexLabel, noDataText;
    public Spinner locationSpinner;
    private View mView;
    public RecyclerView recyclerView;
    public static String TAG = "AESTmDashboardFragment";
    /**
     * Static, so each instance restores its own mode from its arguments when its view is created
     * or resumed. All checks compare only against 0.
     */
    public static int view_type;
    /**
     * Filled only in mode 0, in the same order as spinnerItems, so a spinner index picks the
     * matching partner.
     */
    public ArrayList<AESChannelPartnerVO> channelPartners;
    /**
     * kpiIds and kpiList run in parallel: kpiIds.get(i) is the id whose detail is kpiList.get(i).
     * Both are appended together in the detail response and cleared together on each spinner
     * selection.
     */
    public final ArrayList spinnerItems = new ArrayList(), kpiIds = new ArrayList();
    /**
     * selectedId and selectedTitle are set on a row click and read again when the detail response
     * arrives.
     */
    public String spinnerHint, emptyMessage, selectedId, selectedTitle;
    public final ArrayList<AESKPIListVo> kpiList = new ArrayList();

    /**
     * The mode is stored in the static field and in the fragment arguments.
     */
    public static Fragment newInstance(int view_type1) {
        LogUtils.logD(TAG, "newInstance");
        AESTmDashboardFragment fragment = new AESTmDashboardFragment();
        view_type = view_type1;
        Bundle args = new Bundle();
        // The key "view_type" must match the key read back in onViewCreated and onResume.
        args.putInt("view_type", view_type1);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Shows the dashboard list from the response, or the no-data state when it is empty or fails.
     *
     * @param vo dashboard response to bind
     */
    private void bindValue(AESBaseTMDashboardVO vo) {
        try {
            // A null or empty list shows the no-data state, and so does any exception while
            // binding, such as a null response.
            List<AESTMDashboardVO> list = vo.getList();
            if (list != null && list.size() != 0) {
                shortForm.setVisibility(View.VISIBLE);
                kpiHeader.setVisibility(View.VISIBLE);
                dateText.setText(CommonUtility.formatNewDate(vo.getCurrentDate()));
                noDataText.setVisibility(View.GONE);
                // The adapter gets the rows and the whole response.
                findAndBindRecyclerViewsById(vo.getList(), vo);

            } else {
                noData();
            }
        } catch (Exception e) {
            noData();
        }


    }

    /**
     * Hides the date and header rows and shows the no-data text. The RecyclerView keeps its
     * visibility; the spinner flow has already hidden it before its request.
     */
    private void noData() {


        dateText.setText("");
        shortForm.setVisibility(View.GONE);
        kpiHeader.setVisibility(View.GONE);
        noDataText.setVisibility(View.VISIBLE);

    }

    /**
     * Mode 0 reads only response (userData is null), and other modes read only userData (response
     * is null).
     */
    private void bindSpinner(ChannePartnerVo response, List userData) {


        // Cleared first so that binding again replaces the entries rather than adding to them.
        spinnerItems.clear();
        spinnerHint = "Select Channel Partner";
        emptyMessage = "No Channel Partner";
        if (view_type == 0) {
            spinnerHint = "Select Channel Partner";
            emptyMessage = "No Channel Partner";
            channelPartners = response.getChannelPartners();

            if (channelPartners != null && channelPartners.size() != 0) {
                for (int i = 0; i < channelPartners.size(); i++) {
                    spinnerItems.add(channelPartners.get(i).getCpCode());
                }
            }
        } else {
            emptyMessage = "No Free Account";
            spinnerHint = "Select Account";
            spinnerItems.addAll(userData);
        }

        // An empty source still gives the spinner one entry, the empty message. onItemSelected
        // recognises it by text and sends no request.
        if (spinnerItems.size() == 0) {
            spinnerItems.add(emptyMessage);
        }

        ArrayAdapter adapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, spinnerItems);
        // The wrapping adapter adds a hint row labelled with spinnerHint above the real items.
        NothingSelectedSpinnerAdapter nothingSelectedSpinnerAdapter = new NothingSelectedSpinnerAdapter(adapter, R.layout.promoter_spinner_row_nothing_selected, getActivity());
        nothingSelectedSpinnerAdapter.setLabel(spinnerHint);
        locationSpinner.setAdapter(nothingSelectedSpinnerAdapter);
        locationSpinner.setSelection(Integer.MIN_VALUE, true);
        locationSpinner.setSelected(false);


        locationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {
                // Each selection resets the chosen row and drops cached details, so details from
                // the previous partner or account are never reused.
                selectedId = "";
                selectedTitle = "";
                kpiList.clear();
                kpiIds.clear();
                // Matching is by text, so selecting the placeholder entry sends nothing.
                if (!locationSpinner.getSelectedItem().toString().equals(emptyMessage)) {

                    // Hidden until the new KPI response rebinds it.
                    recyclerView.setVisibility(View.GONE);

                    if (view_type == 0) {
                        // A DOST promoter with role id "16" sends flag "DOST"; every other user
                        // sends "CP". In both cases sid is the partner's tmCpId.
                        if (PreferenceManager.getPromoterType(getActivity()) != null && PreferenceManager.getPromoterType(getActivity()).equalsIgnoreCase("DOST") && PreferenceManager.getPromoterRoleID(getActivity()).equalsIgnoreCase("16")) {
                            // The lookup uses the row id rather than position, so the ids that the
                            // wrapping adapter reports must equal indexes into channelPartners.
                            requestServerforKPI(channelPartners.get((int) id).getTmCpId(), "DOST");
                        } else {
                            requestServerforKPI(channelPartners.get((int) id).getTmCpId(), "CP");
                        }
                    } else {
                        // In account mode the account entry itself is sent as sid, with flag
                        // "ACCOUNT".
                        requestServerforKPI(((String) spinnerItems.get((int) id)).toString(), "ACCOUNT");
                    }

                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * Builds a new layout manager and adapter on every call, so each KPI response replaces the
     * previous rows entirely.
     */
    private void findAndBindRecyclerViewsById(List<AESTMDashboardVO> list, AESBaseTMDashboardVO vo) {
        LogUtils.logD(TAG, "findAndBindRecyclerViewsById");

        recyclerView.setVisibility(View.VISIBLE);

        recyclerView.setHasFixedSize(true);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);


        final RecyclerViewAdapter adapter = new RecyclerViewAdapter(list, RecyclerViewAdapter.TABULAR_AES_DATA_LIST, vo, getActivity());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new RecyclerViewAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, Object obj, int position) {
                // Stays empty unless a cached detail is found below.
                AESKPIListVo aesKPIListVo = new AESKPIListVo();

                AESTMDashboardVO vo = (AESTMDashboardVO) obj;


                TMKpiRequestVO kpiRequestVO = new TMKpiRequestVO();

                // Mode 0 keys by FSE user id and sends an empty location; other modes key by
                // location id and send an empty user id. Example: in mode 0, row "U1" named Ravi
                // gives selectedId "U1" and title "Dashboard: Ravi".
                if (view_type == 0) {
                    selectedId = vo.getFseUserId();
                    kpiRequestVO.setUserID(vo.getFseUserId());
                    kpiRequestVO.setLocationID("");
                    selectedTitle = "Dashboard: " + vo.getFseName();
                } else {
                    kpiRequestVO.setUserID("");
                    kpiRequestVO.setLocationID(vo.getLocationId());
                    selectedId = vo.getLocationId();

                    selectedTitle = "Dashboard Account Wise";

                }

                // Details already fetched for this id are reused instead of requested again
                int index = kpiIds.indexOf(selectedId);



                Gson gson = new Gson();
                String value = gson.toJson(kpiRequestVO);
                // Only clicks on the card view act; clicks reported from other child views are
                // ignored.
                if (view.getId() == R.id.cv) {
                    // A click reported at position list.size() does nothing. With 3 data rows,
                    // position 3 is skipped.
                    if (position != list.size()) {
                        // An index of -1 means no detail is cached for this id, so it is fetched.
                        // Otherwise the cached detail at the same index in kpiList is opened
                        // directly.
                        if (index == -1) {
                            requestServerForKpiDetail(kpiRequestVO);


                        } else {
                            aesKPIListVo = kpiList.get(index);
                            ((AESTMNavigationActivity) getActivity()).navigateToFargment(7, selectedTitle, aesKPIListVo);

                        }
                    }
                }

            }
        });

    }

    /**
     * Finds view by Id for all the Elements
     */
    private void findViewsById(View rootView) {


        LinearLayout viewData = (LinearLayout) rootView.findViewById(R.id.view_data);
        shortForm = (LinearLayout) rootView.findViewById(R.id.short_form);
        kpiHeader = (LinearLayout) rootView.findViewById(R.id.kpiheader);

        dateText = (CustomTextView) rootView.findViewById(R.id.txt_date);
        viewTypeLabel = (CustomTextView) rootView.findViewById(R.id.txt_view_type);
        locationSpinner = (Spinner) rootView.findViewById(R.id.spinner_location);
        indexLabel = (CustomTextView) rootView.findViewById(R.id.tv_index_label);
        noDataText = (CustomTextView) rootView.findViewById(R.id.tv_no_data);
        // Uses mView, which onViewCreated sets to this same root before calling here; calling this
        // earlier would throw a NullPointerException.
        recyclerView = (RecyclerView) mView.findViewById(R.id.recycler_view);


        // view_type must already be restored from the arguments, or the labels would follow
        // another instance's mode.
        if (view_type == 0) {
            viewTypeLabel.setText("Channel Partner");
            indexLabel.setText("FSE Name");

        } else {
            viewTypeLabel.setText("Choose Account");
            indexLabel.setText("Location");

        }

        dateText.setText("");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtils.logD(TAG, "onCreateView");
        // With a null parent, the layout_ attributes of the layout's root are not applied against
        // the container.
        return inflater.inflate(R.layout.promoter_fragment_aes_tm_dasboard, null);
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        LogUtils.logD(TAG, "onViewCreated");
        // Must be set before findViewsById, which reads mView.
        this.mView = rootView;
        if (getArguments() != null) {
            // Restores this instance's mode, keeping the current static value if the argument is
            // missing.
            view_type = getArguments().getInt("view_type", view_type);
        }
        LogUtils.logD(TAG, "Registering BusProvider");
        // Registered per view and unregistered in onDestroyView, so a recreated view registers
        // again.
        BusProvider.getInstance().register(this);
        findViewsById(rootView);
        // The first request depends on the mode. Its success fills the spinner, and that starts
        // the rest of the flow.
        if (view_type == 0) {
            requestServer();
        } else {
            requestServerForAccounts();
        }


    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getArguments() != null) {
            // Read again because another instance created through newInstance may have overwritten
            // the shared static field.
            view_type = getArguments().getInt("view_type", view_type);
        }
        ((AESTMNavigationActivity) getActivity()).getHeader().setVisibility(View.VISIBLE);
        // The header title follows the mode restored just above.
        if (view_type == 0)
            ((AESTMNavigationActivity) getActivity()).getHeader().setText("Dashboard Channel Partner");
        else
            ((AESTMNavigationActivity) getActivity()).getHeader().setText("Dashboard Account Wise");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtils.logD(TAG, "Un-registering BusProvider");
        // Pairs with the register call in onViewCreated.
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    /**
     * Bus events are ignored here.
     */
    @Override
    @Subscribe
    public void onOttoEventReceived(OttoEvent event) {
    }

    /**
     * Results arrive through the OnResponse callbacks passed to FactoryMain instead.
     */
    @Override
    public final <T> void onResponse(T data, int requestCode) {
    }

    @Override
    public void onPermissionsGranted(int requestCode) {

    }

    /**
     * Request to server
     */
    private void requestServer() {
        // Each of the three callbacks cancels this progress indicator.
        showDotsProgress(getActivity());
        // A GET with no body to the activity id's approvers path, parsed as ChannePartnerVo under
        // request id 0.
        String serviceURL = "cp/location/approvers/" + ((AESTMNavigationActivity) getActivity()).getId();
        ClientCommonVo clientCommonVo = GatewayConstants.getRequest(PayloadType.BODY,
                Request.Method.GET,
                "application/json",
                null,
                PreferenceManager.getVerificationToken(getActivity()),
                ((AESTMNavigationActivity) getActivity()).getId(),
                ChannePartnerVo.class,
                serviceURL,
                0);

        try {
            FactoryMain requestMain = FactoryMain.getInstance();
            requestMain.request(new OnResponse() {


                @Override
                public void onSuccess(Object response) {
                    cancelDotsProgress();
                    // Mode 0 reads only the partner response, so no account list is passed.
                    bindSpinner((ChannePartnerVo) response, null);
                }

                @Override
                public void onError(Object error) {
                    cancelDotsProgress();
                    // Only String errors are shown; other error objects are dropped without a
                    // message.
                    if (error instanceof String) {
                        CommonUtility.showErrorMessage((String) error, getActivity());
                    }
                }

                @Override
                public void onTokenInvalid(boolean retry, String message) {
                    cancelDotsProgress();
                    // An invalid token shows the token-expiry dialog instead of an error message.
                    CustomAlertDialog.showTokenExp(getActivity(), "Oops", message, 1);
                }
            }, clientCommonVo);
        } catch (Exception ex) {
        }
    }

    private void requestServerForAccounts() {
        LogUtils.logD(TAG, "requestAccount");
        showDotsProgress(getActivity());
        // Uses no response class and request id ID_GET_ACCOUNTS_BY_ID. The success callback
        // expects a List, whose items become spinner entries.
        String serviceURL = "getAccountByUserId/" + ((AESTMNavigationActivity) getActivity()).getId();
        ClientCommonVo clientCommonVo = GatewayConstants.getRequest(PayloadType.BODY,
                Request.Method.GET,
                "application/json",
                null,
                PreferenceManager.getVerificationToken(getActivity()),
                ((AESTMNavigationActivity) getActivity()).getId(),
                null,
                serviceURL,
                RequestIds.ID_GET_ACCOUNTS_BY_ID);
        try {
            FactoryMain requestMain = FactoryMain.getInstance();
            requestMain.request(new OnResponse() {


                @Override
                public void onSuccess(Object response) {
                    cancelDotsProgress();

                    List data = (List) response;


                    // Account mode reads only userData, so no partner response is passed.
                    bindSpinner(null, data);
                }

                @Override
                public void onError(Object error) {
                    cancelDotsProgress();
                    if (error instanceof String) {
                        CommonUtility.showErrorMessage((String) error, getActivity());
                    }
                }

                @Override
                public void onTokenInvalid(boolean retry, String message) {
                    cancelDotsProgress();
                    CustomAlertDialog.showTokenExp(getActivity(), "Oops", message, 1);
                }
            }, clientCommonVo);
        } catch (Exception ex) {
        }

    }

    /**
     * Posts form-encoded params sid and flag, for example sid set to the partner's tmCpId and flag
     * "CP". The AESBaseTMDashboardVO response goes to bindValue.
     */
    private void requestServerforKPI(String selectId, final String flag) {
        showDotsProgress(getActivity());
        Map<String, String> map = new HashMap<String, String>();
        map.put("sid", selectId);
        map.put("flag", flag);


        // The activity's id is both in the path and passed separately to the request builder.
        String serviceURL = "users/dashboard/fseKPIView/" + ((AESTMNavigationActivity) getActivity()).getId();


        ClientCommonVo clientCommonVo = GatewayConstants.getRequest(PayloadType.PARAMS,
                Request.Method.POST,
                "application/x-www-form-urlencoded; charset=utf-8",
                map,
                PreferenceManager.getVerificationToken(getActivity()),
                ((AESTMNavigationActivity) getActivity()).getId(),
                AESBaseTMDashboardVO.class,
                serviceURL,
                0);
        try {
            FactoryMain requestMain = FactoryMain.getInstance();
            requestMain.request(new OnResponse() {


                @Override
                public void onSuccess(Object response) {
                    cancelDotsProgress();
                    bindValue((AESBaseTMDashboardVO) response);
                }

                @Override
                public void onError(Object error) {
                    cancelDotsProgress();
                    if (error instanceof String) {
                        CommonUtility.showErrorMessage((String) error, getActivity());
                    }
                }

                @Override
                public void onTokenInvalid(boolean retry, String message) {
                    cancelDotsProgress();
                    CustomAlertDialog.showTokenExp(getActivity(), "Oops", message, 1);
                }
            }, clientCommonVo);
        } catch (Exception ex) {
        }

    }


    /**
     * Posts the request object as a JSON body. The AESKPIListVo response is cached and then opened
     * on screen 7.
     */
    private void requestServerForKpiDetail(TMKpiRequestVO kpiRequestVO1) {


        showDotsProgress(getActivity());
        String serviceURL = "users/tmdashboard";

        ClientCommonVo clientCommonVo = GatewayConstants.getRequest(PayloadType.BODY,
                Request.Method.POST,
                "application/json",
                kpiRequestVO1,
                PreferenceManager.getVerificationToken(getActivity()),
                ((AESTMNavigationActivity) getActivity()).getId(),
                AESKPIListVo.class,
                serviceURL,
                0);
        try {
            FactoryMain requestMain = FactoryMain.getInstance();
            requestMain.request(new OnResponse() {


                @Override
                public void onSuccess(Object response) {
                    cancelDotsProgress();
                    AESKPIListVo vo = (AESKPIListVo) response;
                    // Appended at the same time as the id so that indexes in kpiList and kpiIds
                    // stay aligned. selectedId is read when the response arrives, not when the
                    // request is sent.
                    kpiList.add((AESKPIListVo) response);
                    kpiIds.add(selectedId);
                    ((AESTMNavigationActivity) getActivity()).navigateToFargment(7, selectedTitle, vo);

                }

                @Override
                public void onError(Object error) {
                    cancelDotsProgress();
                    if (error instanceof String) {
                        CommonUtility.showErrorMessage((String) error, getActivity());
                    }
                }

                @Override
                public void onTokenInvalid(boolean retry, String message) {
                    cancelDotsProgress();
                    CustomAlertDialog.showTokenExp(getActivity(), "Oops", message, 1);
                }
            }, clientCommonVo);
        } catch (Exception ex) {
        }

    }

    /**
     * Shows the no-internet snackbar only when ConnectionManager reports no connection; otherwise
     * it does nothing.
     */
    public void checkInternetConnectivity() {
        if (!ConnectionManager.getSingletonInstance().isConnectingToInternet(getActivity())) {
            LogUtils.logD(TAG, "checkInternetConnectivity  ::  No internet");
            CommonUtility.showStoreSnackBar(getView(), getString(R.string.promoter_no_internet), "error", " ", getActivity());
        }
    }
}
