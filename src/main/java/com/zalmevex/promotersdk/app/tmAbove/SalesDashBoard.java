/*
 * Shows a sales dashboard: a horizontal breadcrumb of hierarchy users above a vertical table of
 * rows fetched from the server for the selected user. newInstance stores the breadcrumb list,
 * level and first request body in static fields before the fragment exists, and onViewCreated
 * reads them. If the list already has entries, the breadcrumb is drawn and the table requested at
 * once. Otherwise the hierarchy is loaded first, its user seeds the list, and then the table is
 * requested. Tapping a breadcrumb entry requests that user's table and trims every later entry,
 * and the level button opens the next screen only once the hierarchy is held by the activity.
 */
package com.zalmevex.promotersdk.app.tmAbove;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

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
import com.zalmevex.promotersdk.app.fragments.BaseFragment;
import com.zalmevex.promotersdk.app.navigationDrawer.NavigationMainActivity;
import com.zalmevex.promotersdk.app.network.factory.FactoryMain;
import com.zalmevex.promotersdk.app.network.factory.OnResponse;
import com.zalmevex.promotersdk.app.network.factory.PayloadType;
import com.zalmevex.promotersdk.app.network.factory.RequestIds;
import com.zalmevex.promotersdk.app.otp.GatewayConstants;
import com.zalmevex.promotersdk.app.tmAbove.Utility.AdapterUtility;
import com.zalmevex.promotersdk.app.tmAbove.Utility.HeirarchyUtility;
import com.zalmevex.promotersdk.app.tmAbove.vo.HeirarchyUserVo;
import com.zalmevex.promotersdk.app.tmAbove.vo.HeirarchyVo;
import com.zalmevex.promotersdk.app.vo.ClientCommonVo;
import com.zalmevex.promotersdk.app.vo.TabularViewRes;
import com.zalmevex.promotersdk.customviews.CustomTextView;

import java.util.ArrayList;
import java.util.List;

public class SalesDashBoard extends BaseFragment implements View.OnClickListener {
    private static final String TAG = SalesDashBoard.class.getSimpleName();
    public View rootView;

    /**
     * Static, so every instance shares it; newInstance clears and refills it, and the breadcrumb
     * adapter is built on this same list, so trimming it here changes what the breadcrumb shows
     * after it is rebuilt.
     */
    public static List<HeirarchyUserVo> userList = new ArrayList<>();
    public ArrayList<TabularViewRes.TabularItems> tabularItems;
    public RecyclerView recyclerView;
    public RecyclerViewAdapter userAdapter;


    public RelativeLayout dataLayout;


    public LinearLayout headerLayout;
    public CustomTextView currentUserText, monthText, yearText;

    public RecyclerView breadCrumbRecyclerView;

    /**
     * Set only by newInstance and passed on unchanged to navigateFragmentToNext when the level
     * button is tapped.
     */
    public static int  level;
    /**
     * Body of the first table request, sent from findViewByIds or after the hierarchy loads; later
     * requests use a body built from the tapped user instead.
     */
    public static String requestBody;

    public String userId;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

    }

    /**
     * The shared list is cleared before the check, so a null or empty input leaves it empty, which
     * later makes findViewByIds load the hierarchy instead of drawing the breadcrumb. The state
     * lives in statics, not in fragment arguments.
     */
    public static SalesDashBoard newInstance(int channelType, String requestBody,List<HeirarchyUserVo> userList){
        LogUtils.logD(TAG, "newInstance");
        SalesDashBoard.userList.clear();

        if(AdapterUtility.checkListForNotNull(userList))
        SalesDashBoard.userList.addAll(userList);

        SalesDashBoard.level = channelType;
        SalesDashBoard.requestBody = requestBody;
        return new SalesDashBoard() ;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtils.logD(TAG, "onCreateView");

        return inflater.inflate(R.layout.promoter_fragment_salesdashbord_ceo, null);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LogUtils.logD(TAG, "onViewCreated");
        rootView = view;

        // Must run before findViewByIds, because both network calls it may start put userId into
        // the request, and the hierarchy URL is built from it.
        userId = ((NavigationMainActivity) getActivity()).getUserId_2();
        findViewByIds();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }


    private void findViewByIds() {
        headerLayout = (LinearLayout)rootView.findViewById(R.id.salesheader);

        ((LinearLayout)rootView.findViewById(R.id.layout_tabular)).setVisibility(View.GONE);
        breadCrumbRecyclerView = (RecyclerView)rootView.findViewById(R.id.recycler_view_bread_crum);
        currentUserText = (CustomTextView)rootView.findViewById(R.id.txt_current_user);
        monthText = (CustomTextView)rootView.findViewById(R.id.txt_month);

        yearText = (CustomTextView)rootView.findViewById(R.id.txt_year);


        dataLayout = (RelativeLayout)rootView.findViewById(R.id.view_data);

        ((RelativeLayout)rootView.findViewById(R.id.btn_levelView)).setOnClickListener(this);

        // Chooses between showing the given breadcrumb right away with the stored body, or loading
        // the hierarchy first, whose success handler later sends the same stored body.
        if(CommonUtility.isValidList(userList)){
            findRecylerViewForUserData();
            requestServer(requestBody);
        }else
            LoadHeirarchy();

    }
    private void LoadHeirarchy(){
        showDotsProgress(getActivity());
        String url = "loadHierarchy/"+userId;

        ClientCommonVo commonVo = GatewayConstants.getRequest(PayloadType.BODY, Request.Method.GET,"application/json",
                null,PreferenceManager.getVerificationToken(getActivity()),userId,HeirarchyVo.class,
                url, 0);

        try {
            FactoryMain.getInstance().request(new OnResponse() {
                @Override
                public void onSuccess(Object data) {
                    cancelDotsProgress();
                    // The response can arrive after the fragment is detached; returning here skips
                    // the activity casts below, which would fail on a null activity.
                    if (getActivity() == null)
                        return;
                    HeirarchyVo vo = ((HeirarchyVo) data);
                    ((NavigationMainActivity)getActivity()).setVo(vo);
                    ((NavigationMainActivity)getActivity()).setLevelFetching(true);
                    setText();
                    requestServer(requestBody);
                }

                @Override
                public void onError(Object exception) {
                    cancelDotsProgress();

                    if(exception instanceof String)
                        CommonUtility.showErrorMessage(((String)exception),getActivity());
                }

                @Override
                public void onTokenInvalid(boolean isHardTokenInvalid, String message) {
                    cancelDotsProgress();
                    CustomAlertDialog.showTokenExp(getActivity(), "Oops", message, 1);
                }
            }, commonVo);

        } catch (Exception e) {
            cancelDotsProgress();
            CommonUtility.showErrorMessage(getString(R.string.promoter_heirarchy_error), getActivity());
        }

    }

    private void setText() {
        // Seeds the breadcrumb only when the list is still empty, with the hierarchy's own user as
        // its single entry; a non-empty list is left as it is and the breadcrumb is not rebuilt.
        if(!AdapterUtility.checkListForNotNull(userList)){
            HeirarchyUserVo userData = ((NavigationMainActivity)getActivity()).getVo().getUserData();
            userList.add(userData);
            findRecylerViewForUserData();
        }

    }


    // Drops every breadcrumb entry after the selected position.
    private void removeUser(int position){

        // Entries are collected first and removed afterwards, so the loop indices don't shift.
        // With four entries and position 1, indices 2 and 3 are gathered and removed, leaving two.
        List<HeirarchyUserVo> removeUserList  = new ArrayList<>();

        for(int i = position+1;i<userList.size();i++){

            removeUserList.add(userList.get(i));

        }

        userList.removeAll(removeUserList);
        // Redraws with the trimmed list, so the tapped entry becomes the last one and its name
        // fills the current-user text.
        findRecylerViewForUserData();
    }

    private void findRecylerViewForUserData() {
        LogUtils.logD(TAG, "findAndBindRecyclerViewsById");

        breadCrumbRecyclerView.setVisibility(View.VISIBLE);
        headerLayout.setVisibility(View.VISIBLE);

        // The last entry is treated as the current user; this needs at least one entry, as an
        // empty list would make get(-1) throw.
        HeirarchyUserVo userData = userList.get(userList.size() - 1);

        currentUserText.setText(userData.getUserName()+" - "+userData.getRoleName());
        breadCrumbRecyclerView.setHasFixedSize(true);
        breadCrumbRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

        // A new adapter is made on each rebuild and the click listener is attached again, over the
        // same static list.
        userAdapter = new RecyclerViewAdapter(userList, RecyclerViewAdapter.BREAD_CRUM, getActivity());
        breadCrumbRecyclerView.setAdapter(userAdapter);
        userAdapter.setOnItemClickListener(new RecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object type, int position) {
                HeirarchyUserVo object = ((HeirarchyUserVo) type);
                if (view.getId() == R.id.cv) {
                        // Acts on any entry but the last, or on the last only when its role is TM,
                        // compared ignoring case. With three entries, tapping position 2 does
                        // nothing unless that user is a TM. The table request is sent before the
                        // trim, and both use the tapped position.
                        if(position!=userList.size()-1 || object.getRoleName().equalsIgnoreCase("TM")) {
                            String jsonObjec = HeirarchyUtility.getRequestId(object.getUserId(), "userId");
                            requestServer(jsonObjec);
                            removeUser(position);
                        }
                }
            }
        });
    }

    /**
     * Builds the table from a fresh adapter on each successful response; taps on its rows are
     * ignored.
     */
    private void findAndBindRecyclerViewsById(ArrayList<TabularViewRes.TabularItems> dataList) {
        LogUtils.logD(TAG, "findAndBindRecyclerViewsById");
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        recyclerView.setVisibility(View.VISIBLE);
        dataLayout.setVisibility(View.VISIBLE);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        RecyclerViewAdapter adapter = new RecyclerViewAdapter(dataList, RecyclerViewAdapter.CEO_SALES_DASHBOARD, getActivity());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new RecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object type, int position) {

            }
        });

    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Sets the activity header title once the activity exists; the cast assumes the host is
        // NavigationMainActivity.
        super.onActivityCreated(savedInstanceState);
        ((NavigationMainActivity) getActivity()).getHeader().setText("Sales Dashboard");
    }

    /**
     * Posts the given object as a JSON body to the tabular endpoint under ID_GET_TABULAR_LIST; the
     * progress indicator shown here is cancelled in every callback and in the catch.
     */
    private void requestServer(Object object){

        showDotsProgress(getActivity());
        ClientCommonVo commonVo = GatewayConstants.getRequest(PayloadType.BODY, Request.Method.POST,"application/json",
                object,PreferenceManager.getVerificationToken(getActivity()),userId,null
                ,"users/dashboard/tabularViewForTMAndAbove", RequestIds.ID_GET_TABULAR_LIST);
        try {

            FactoryMain.getInstance().request(new OnResponse() {
                @Override
                public void onSuccess(Object successData) {
                    // Cancelled before the try, so the indicator is dismissed even when the cast
                    // or binding below throws and the exception is caught with no message.
                    cancelDotsProgress();
                    try {
                        // The response is cast without a check to a list of table rows; a
                        // different type throws and is caught below.
                        tabularItems = ((ArrayList<TabularViewRes.TabularItems>)successData);

                        if(CommonUtility.isValidList(tabularItems)) {
                            findAndBindRecyclerViewsById(tabularItems);

                            // Year and month both come from the first row's current date, read
                            // with the pattern "dd-MMM-yyyy".
                            yearText.setText(CommonUtility.formatYear(tabularItems.get(0).getCurrentDate(),"dd-MMM-yyyy" ));
                            monthText.setText(CommonUtility.formatMonth(tabularItems.get(0).getCurrentDate(), "dd-MMM-yyyy"));

                        }else {
                            // An empty or invalid list shows both an alert dialog and an error
                            // message with the same text, and the earlier table stays as it was.
                            displayMsg("No data found");
                            CommonUtility.showErrorMessage("No data found",getActivity());
                        }
                    }catch (Exception e){

                    }
                }

                @Override
                public void onError(Object exception) {

                    cancelDotsProgress();
                    if(exception instanceof String)
                        CommonUtility.showErrorMessage(((String)exception),getActivity());

                }

                @Override
                public void onTokenInvalid(boolean isHardTokenInvalid, String message) {
                    cancelDotsProgress();
                    CustomAlertDialog.showTokenExp(getActivity(), "Oops", message, 1);
                }
            }, commonVo);

        } catch (Exception e) {
            // Handles exceptions thrown while the request is handed to the factory, not errors
            // reported later through onError.
            cancelDotsProgress();
            CommonUtility.showErrorMessage("Unable to load dashboard", getActivity());
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        // Three checks run in order, and each shows a snackbar and stops on failure: connectivity,
        // then whether the activity holds a hierarchy object, then whether it was flagged as
        // fetched. Only after all three does it navigate, passing the stored level, the hierarchy
        // object and the shared breadcrumb list.
        if (v.getId() == R.id.btn_levelView) {
            if (!checkInternetConnectivity()) {
                CommonUtility.showStoreSnackBar(getView(),getString(R.string.promoter_no_internet),"error"," ",getActivity());
                return;
            }

            if(((NavigationMainActivity)getActivity()).getVo() == null){
                CommonUtility.showStoreSnackBar(rootView,getString(R.string.promoter_heirarchy_error),"error",null,getActivity());
                return;
            }

            if(!((NavigationMainActivity)getActivity()).isLevelFetching()){
                CommonUtility.showStoreSnackBar(rootView,getString(R.string.promoter_heirarchy_load),"error",null,getActivity());
                return;
            }
            ((NavigationMainActivity)getActivity()).navigateFragmentToNext(26,level,((NavigationMainActivity)getActivity()).getVo(),userList);
        }

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    private void displayMsg(String msg) {
        CommonUtility.createAlertFromFragment(this, "Error", msg,false,"");
    }

    /**
     * Returns false and logs when the connection manager reports no connection for this activity,
     * and true otherwise.
     */
    public boolean checkInternetConnectivity() {
        if (!ConnectionManager.getSingletonInstance(). isConnectingToInternet(getActivity())) {
            LogUtils.logD(TAG, "checkInternetConnectivity  ::  No internet");
            return false;
        }
        return true;
    }



    @Override
    public void onPermissionsGranted(int requestCode) {

    }

    /**
     * Declared final, so subclasses can't override it; its body does nothing, as responses here
     * arrive through the OnResponse callbacks instead.
     */
    @Override
    public final <T> void onResponse(T response, int result) {

    }
}
