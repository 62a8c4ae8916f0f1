/*
 * Runs the new-customer engagement screen: two tabs (National and Account) plus a button that
 * starts a chain of server calls and a hand-off to an external app. The button fetches connection
 * types, shown as rows in a bottom sheet; picking one requests CAF server integration for the
 * static custDetailId and that connection id. On success the external app's package is launched
 * for a result with an encrypted JSON request, and a successful result is posted back as a CAF
 * order. Each network result is handled in onResponse by the tag its request was sent with, and
 * bus events for those tags are passed to the base class.
 */
package com.zalmevex.promotersdk.app.CustomerEngagementNew;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zalmevex.cprecovery.ExceptionLogger;
import com.zalmevex.promotersdk.app.AESNavigationActivity;
import com.zalmevex.promotersdk.app.CustomerEngagementNew.models.CAFServerIntegrationVo;
import com.zalmevex.promotersdk.app.CustomerEngagementNew.models.Connection;
import com.zalmevex.promotersdk.app.CustomerEngagementNew.models.ConnectionTypesVO;
import com.zalmevex.promotersdk.app.CustomerEngagementNew.models.CustomerPlanItem;
import com.zalmevex.promotersdk.app.CustomerEngagementNew.models.DataArea;
import com.zalmevex.promotersdk.app.CustomerEngagementNew.models.ECAFInputModel;
import com.zalmevex.promotersdk.app.CustomerEngagementNew.models.MetaInfo;
import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.ApiRequestHelper;
import com.zalmevex.promotersdk.app.commonutils.BusProvider;
import com.zalmevex.promotersdk.app.commonutils.LogUtils;
import com.zalmevex.promotersdk.app.commonutils.ThreadUtils;
import com.zalmevex.promotersdk.app.fragments.BaseFragment;
import com.zalmevex.promotersdk.app.network.ServerUtils;
import com.zalmevex.promotersdk.app.security.SecurityCrypt;
import com.zalmevex.promotersdk.app.task.StringVollyRequest;
import com.zalmevex.promotersdk.app.vo.CAFOrderRequestVO;
import com.zalmevex.promotersdk.app.vo.CafOrderVO;
import com.zalmevex.promotersdk.app.vo.ECAFResponseVO;
import com.zalmevex.promotersdk.app.vo.LoginVO;
import com.zalmevex.promotersdk.app.vo.OttoEvent;
import com.zalmevex.promotersdk.customviews.CustomTextView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class CENewCustomerFragment extends BaseFragment {

    /**
     * Set in onCreateView and cleared in both onDestroyView and onDetach, so
     * getCeNewCustomerFragmentInstance returns null whenever this fragment has no view.
     */
    private static CENewCustomerFragment ceNewCustomerFragmentInstance;
    private static final String TAG = "CENewCustomerFragment";
    /**
     * Static, so it is shared by every instance and set by newInstance; custDetailId is also
     * restored from saved state when it is null.
     */
    public static CustomerPlanItem data;
    /**
     * Forms part of the CAF server integration request path, so it must be set, by newInstance or
     * by restored state, before a connection type is picked.
     */
    public static String custDetailId;
    public AESNavigationActivity navigationActivity;
    public LoginVO loginVo;
    public String mobileNumber;
    public String circle;
    /**
     * Stays 0 when no arguments were supplied; it is sent both in the external app's launch bundle
     * and in each saved CAF order.
     */
    public long locationId;
    // ECAF Variables
    public final int ecafRequestCode = 1001;
    /**
     * Used three ways: the install check, the launch intent lookup and the store page query.
     */
    private String ECAF_PCKG = "com.example.eactivation";
    private TabLayout tabLayoutLandingScreen;
    private ViewPager viewPagerLandingScreen;
    /**
     * Stored by getECAFDetails before the external app starts; onActivityResult reads its order
     * id, so that result depends on this field being set first.
     */
    public CAFServerIntegrationVo cafIntegrationVo;
    private boolean isNewCustomerEngagementOn = false;
    private Bundle mBundle;

    /**
     * Static entry points used by the click listeners; each just forwards to the private method on
     * the given fragment.
     */
    public static void runPlanMenuItems(CENewCustomerFragment ceNewCustomerFragment) {
        ceNewCustomerFragment.getPlanMenuItems();
    }

    public static void runCafServerIntegration(CENewCustomerFragment ceNewCustomerFragment, int connnectionId) {
        ceNewCustomerFragment.cafServerIntegration(connnectionId);
    }

    /**
     * customerPlanItem must be non-null, since its cust detail id is read at once. No arguments
     * are attached here, so the login fields stay unset unless the caller adds the
     * "bundle_login_vo" argument.
     */
    public static CENewCustomerFragment newInstance(CustomerPlanItem customerPlanItem) {
        CENewCustomerFragment ceCustomerActivationFragment = new CENewCustomerFragment();
        data = customerPlanItem;
        LogUtils.logD(TAG, "data: " + data);
        custDetailId = data.getCustDetailId();
        return ceCustomerActivationFragment;
    }

    public static CENewCustomerFragment getCeNewCustomerFragmentInstance() {
        return ceNewCustomerFragmentInstance;
    }

    /**
     * Returns true when the package manager finds the package; any exception, such as a not-found
     * error, gives false.
     */
    private boolean appInstalledOrNot(String uri) {
        PackageManager pm = getActivity().getPackageManager();
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (Exception e) {
        }
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Registers on the bus and publishes this instance before initComponents, so bus events
        // and static callers can reach the fragment while its view exists.
        View rootView = inflater.inflate(R.layout.promoter_fragment_cenew_customer, container, false);
        navigationActivity = (AESNavigationActivity) getActivity();
        BusProvider.getInstance().register(this);
        ceNewCustomerFragmentInstance = this;
        initComponents(rootView);
        LogUtils.logD(TAG, "CENewCustomerFragment");
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The static value wins when present; the saved copy is used only after the process was
        // recreated and the static was reset to null.
        if (custDetailId == null && savedInstanceState != null) {
            custDetailId = savedInstanceState.getString("cust_detail_id");
        }
        mBundle = getArguments();
        // Pulls mobile number, circle and location id from the login object in the arguments; with
        // no arguments these keep their defaults.
        if (mBundle != null) {
            loginVo = (LoginVO) mBundle.get("bundle_login_vo");
            loginVo.getBody().getUserDetail().getUserID();
            mobileNumber = loginVo.getBody().getUserDetail().getMobileNum();
            circle = loginVo.getBody().getUserDetail().getCircle();
            locationId = loginVo.getBody().getUserDetail().getLocationId();
            LogUtils.logD(TAG, "mMobile: " + mobileNumber + ", mCircleId: " + circle);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("cust_detail_id", custDetailId);
    }

    @Override
    public void onPermissionsGranted(int requestCode) {

    }

    /**
     * Sends a GET through the gateway whose inner path ends with the customer id and connection
     * id, e.g. "C1" and 3 give ".../cafServerIntegration/C1/3". The reply comes back to onResponse
     * under ID_METHOD_CAF_SERVER_INTEGRATION.
     */
    private void cafServerIntegration(int connectionId) {
        showDotsProgress(getActivity());
        ApiRequestHelper.sendRequest("https://gateway.example:9443/Gateway/action/consumeAPI",
                ServerUtils.getPromoterRequestVo(getActivity(), null, "GET",
                        "https://gateway.example:9443/promoterapp/promoterAppRestServices/cafServerIntegration/"
                                + custDetailId + "/" + connectionId), StringVollyRequest.ID_METHOD_CAF_SERVER_INTEGRATION, ThreadUtils.getDefaultExecutorService());
    }

    /**
     * A null response is ignored silently. The status must equal "success" exactly,
     * case-sensitive; any other value only shows a toast.
     */
    private void checkECAFStatus(CAFServerIntegrationVo cafServerIntegrationVo) {
        if (cafServerIntegrationVo != null) {
            if (cafServerIntegrationVo.getStatus().equals("success")) {
                getECAFDetails(cafServerIntegrationVo);
            } else {
                Toast.makeText(getActivity(), "Unable to connect with ECAF.Try again!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Wraps the orders in one CafOrderVO with the location id and posts it as JSON. The reply
     * arrives under ID_CAF_INTEGRATION, where the screen is closed.
     */
    private void callSaveECAFDetails(ArrayList<CAFOrderRequestVO> cafOrderRequestVOS) {
        showDotsProgress(getActivity());
        CafOrderVO cafOrderVO = new CafOrderVO();
        cafOrderVO.setCafOrders(cafOrderRequestVOS);
        cafOrderVO.setLocationId(locationId);
        String jsonData = new Gson().toJson(cafOrderVO);
        ApiRequestHelper.sendRequest("https://gateway.example:9443/Gateway/action/consumeAPI",
                ServerUtils.getPromoterRequestVo(getActivity(), jsonData, "post",
                        "https://gateway.example:9443/promoterapp/promoterAppRestServices/saveCAFOrder"), StringVollyRequest.ID_CAF_INTEGRATION,
                ThreadUtils.getDefaultExecutorService());
    }

    /**
     * Only the meta info, consumer name and order id, is placed on the returned model.
     */
    private ECAFInputModel getECAFRequest(CAFServerIntegrationVo cafIntegrationVo) {
        ECAFInputModel ecafInputModel = new ECAFInputModel();
        DataArea dataArea = new DataArea();
        MetaInfo metaInfo = new MetaInfo();
        Connection connection = new Connection();
        metaInfo.setConsumerName(cafIntegrationVo.getConsumerName());
        metaInfo.setOrderId(cafIntegrationVo.getOrderId());

        ecafInputModel.setMetaInfo(metaInfo);

        return ecafInputModel;
    }

    /**
     * Keeps the integration result for onActivityResult, then either launches the installed app
     * for a result or sends the user to its store listing. If no store app handles the market
     * link, the web listing is opened instead.
     */
    private void getECAFDetails(CAFServerIntegrationVo cafServerIntegrationVo) {
        cafIntegrationVo = cafServerIntegrationVo;
        ECAFInputModel ecafInputModel = getECAFRequest(cafServerIntegrationVo);
        String json = new Gson().toJson(ecafInputModel);
        if (appInstalledOrNot(ECAF_PCKG)) {
            Intent intent = getActivity().getPackageManager().getLaunchIntentForPackage(ECAF_PCKG);
            if (intent != null) {
                Bundle bundle = new Bundle();
                // The request JSON is encrypted before it goes into the bundle, and the location
                // id travels beside it in plain form.
                bundle.putString("ecafReq", SecurityCrypt.encrypt(json, "ECAF_SECRET_KEY_PLACEHOLDER"));
                bundle.putLong("location_id", locationId);
                intent.putExtras(bundle);
                // Clears the flags the launch intent carries, including the new-task flag, so the
                // result is delivered back to this fragment instead of arriving at once as
                // cancelled.
                intent.setFlags(0);
                startActivityForResult(intent, ecafRequestCode);
            }
        } else {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + ECAF_PCKG)).setPackage("com.android.vending"));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + ECAF_PCKG)));
            }
        }
    }

    /**
     * Fetches the connection types; the reply is handled under ID_METHOD_FETCH_CONNECTION_TYPES,
     * which opens the bottom sheet.
     */
    private void getPlanMenuItems() {
        showDotsProgress(getActivity());
        ApiRequestHelper.sendRequest("https://gateway.example:9443/Gateway/action/consumeAPI",
                ServerUtils.getPromoterRequestVo(getActivity(), null, "GET",
                        "https://gateway.example:9443/promoterapp/promoterAppRestServices/fetchConnectionTypes"), StringVollyRequest.ID_METHOD_FETCH_CONNECTION_TYPES,
                ThreadUtils.getDefaultExecutorService());
    }

    /**
     * Marks engagement on and enables the activity's back and home controls. The pager gets its
     * adapter before the tabs are linked, so the tab titles come from the adapter's page titles.
     */
    private void initComponents(View rootView) {
        setNewCustomerEngagementOn(true);
        navigationActivity.enable_disable_layoutBack(true);
        navigationActivity.enable_disable_layoutHome(true);

        viewPagerLandingScreen = (ViewPager) rootView.findViewById(R.id.viewpagerLandingScreen);
        setupViewPager(viewPagerLandingScreen);

        tabLayoutLandingScreen = (TabLayout) rootView.findViewById(R.id.tabLandingScreen);
        tabLayoutLandingScreen.setupWithViewPager(viewPagerLandingScreen);

        Button ecafBtn = (Button) rootView.findViewById(R.id.btnECAF);
        ecafBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                runPlanMenuItems(CENewCustomerFragment.this);
            }
        });
    }

    private void populatePlanMenus(ArrayList<ConnectionTypesVO> connectionTypesArrayList) {
        showBottomSheetFilterDialog(connectionTypesArrayList);
    }

    /**
     * Page order is fixed: National at 0, Account at 1, which ceNewCustomerBackPressed relies on.
     * While scrolling, the National page's list is refreshed whenever the page at the current
     * position is that fragment.
     */
    private void setupViewPager(ViewPager viewPager) {
        final LandingScreenViewPagerAdapter adapter = new LandingScreenViewPagerAdapter(getChildFragmentManager());
        adapter.addFragment(new NationalFragment(), getString(R.string.promoter_national));
        adapter.addFragment(new AccountFragment(), getString(R.string.promoter_account));
        viewPager.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                try {
                    // Returns the instance held in the adapter's list, so the refresh reaches the
                    // fragment created here.
                    Fragment fragment = adapter.getItem(position);
                    if (fragment != null) {
                        if (fragment instanceof NationalFragment) {
                            ((NationalFragment) fragment).notifyRecyclerView();
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Keeps fragments and titles in two lists that share an index, so each addFragment call must
     * add one of each.
     */
    public class LandingScreenViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public LandingScreenViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    /**
     * Builds one row per connection type inside the sheet; with an empty list the sheet opens with
     * no rows. A tap sends that row's connection id for integration and closes the sheet.
     */
    private void showBottomSheetFilterDialog(final ArrayList<ConnectionTypesVO> connectionTypesVOArrayList) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.promoter_layout_plan_menu_items, null);
        LinearLayout linearLayoutRootLayout = (LinearLayout) view.findViewById(R.id.layoutPlanMenu);
        final BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
        for (int i = 0; i < connectionTypesVOArrayList.size(); i++) {
            // Copied into a final local so each row's listener keeps its own position.
            final int index = i;
            ConnectionTypesVO connectionTypesVO = connectionTypesVOArrayList.get(index);
            View view1 = getActivity().getLayoutInflater().inflate(R.layout.promoter_plan_menu_row, null);
            CustomTextView tvPlanMenu = (CustomTextView) view1.findViewById(R.id.tvPlanMenu);
            tvPlanMenu.setText(connectionTypesVO.getConnectionType());
            tvPlanMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    runCafServerIntegration(CENewCustomerFragment.this, connectionTypesVOArrayList.get(index).getConnectionId());
                    dialog.cancel();
                    dialog.dismiss();
                }
            });
            linearLayoutRootLayout.addView(view1);
        }
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * From the Account page the back action returns to National; from National it disables the
     * back and home controls and pops this fragment.
     */
    public void ceNewCustomerBackPressed() {
        if (viewPagerLandingScreen.getCurrentItem() == 1) {
            viewPagerLandingScreen.setCurrentItem(0, true);
        } else {
            navigationActivity.enable_disable_layoutBack(false);
            navigationActivity.enable_disable_layoutHome(false);
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    @Subscribe
    public void onOttoEventReceived(OttoEvent ottoEvent) {
        // The five request tags each go to the base class handler, with exceptions logged rather
        // than thrown to the bus; other ids are ignored.
        switch (ottoEvent.getId()) {
            case StringVollyRequest.ID_FETCH_ECAF_INTEGRATION_DETAILS:
            case StringVollyRequest.ID_SAVE_ECAF_DETAILS:
            case StringVollyRequest.ID_CAF_INTEGRATION:
                try {
                    super.onOttoEventReceived(ottoEvent);
                } catch (Exception e) {
                    ExceptionLogger.logException("Exception --> ", e, TAG);
                }
                break;
            case StringVollyRequest.ID_METHOD_CAF_SERVER_INTEGRATION:
                try {
                    super.onOttoEventReceived(ottoEvent);
                } catch (Exception e) {
                    ExceptionLogger.logException("Exception --> ", e, TAG);
                }
                break;
            case StringVollyRequest.ID_METHOD_FETCH_CONNECTION_TYPES:
                try {
                    super.onOttoEventReceived(ottoEvent);
                } catch (Exception e) {
                    ExceptionLogger.logException("Exception --> ", e, TAG);
                }
                break;
        }
        LogUtils.logD(TAG, "CENewCustomerFragment");
    }


    /**
     * Casts the response by tag, so each tag must carry its expected type: a list of connection
     * types, or a CAF integration result.
     */
    @Override
    public final <T> void onResponse(T response, int tag) {
        LogUtils.logD(TAG, "onResponse: " + response.toString());
        switch (tag) {
            case StringVollyRequest.ID_METHOD_FETCH_CONNECTION_TYPES:
                populatePlanMenus((ArrayList<ConnectionTypesVO>) response);
                break;
            case StringVollyRequest.ID_METHOD_CAF_SERVER_INTEGRATION:
                checkECAFStatus((CAFServerIntegrationVo) response);
                break;
            case StringVollyRequest.ID_CAF_INTEGRATION:
                Toast.makeText(getActivity(), "ECAF Saved Succesffully", Toast.LENGTH_SHORT).show();
                // Saving the order finishes the flow, so this screen is removed from the back
                // stack.
                getActivity().getSupportFragmentManager().popBackStack();
                break;
            case StringVollyRequest.ID_SAVE_ECAF_DETAILS:
                Toast.makeText(getActivity(), "ECAF SAved Succesffully", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    public boolean isNewCustomerEngagementOn() {
        return isNewCustomerEngagementOn;
    }

    public void setNewCustomerEngagementOn(boolean newCustomerEngagementOn) {
        isNewCustomerEngagementOn = newCustomerEngagementOn;
    }

    /**
     * Handles only this fragment's launch of the external app, and only with RESULT_OK. The JSON
     * in "cafResponse" is parsed; a status code of "Success", in any letter case, builds one order
     * from the stored order id, the returned CAF number and the location id. Another status shows
     * its message and closes the screen, as does any exception, for example from missing fields.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ecafRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                data.getStringExtra("cafStatus");
                String ecafResponse = data.getStringExtra("cafResponse");
                Gson gson = new Gson();
                ECAFResponseVO ecafResponseVO = gson.fromJson(ecafResponse, ECAFResponseVO.class);
                try {
                    if (ecafResponseVO.getStatus().getStatusCode().equalsIgnoreCase("Success")) {
                        ArrayList<CAFOrderRequestVO> cafOrderRequestVOArrayList = new ArrayList<>();
                        CAFOrderRequestVO cafOrderRequestVO = new CAFOrderRequestVO();
                        cafOrderRequestVO.setOrderId(cafIntegrationVo.getOrderId());
                        cafOrderRequestVO.setCafNumber(ecafResponseVO.getResult().getCafNumber());
                        cafOrderRequestVO.setLocationId(locationId);
                        cafOrderRequestVOArrayList.add(cafOrderRequestVO);
                        callSaveECAFDetails(cafOrderRequestVOArrayList);
                    } else {
                        Toast.makeText(getActivity(), ecafResponseVO.getStatus().getStatusMessage(), Toast.LENGTH_LONG).show();
                        getActivity().getSupportFragmentManager().popBackStack();
                    }
                } catch (Exception ex) {
                    getActivity().getSupportFragmentManager().popBackStack();
                }
            }
        }
    }

    /**
     * Clears the static instance and the engagement flag, then unregisters from the bus and hides
     * progress; exceptions from those last two calls are swallowed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ceNewCustomerFragmentInstance = null;
        setNewCustomerEngagementOn(false);
        try {
            BusProvider.getInstance().unregister(this);
            cancelDotsProgress();
        } catch (Exception e) {
        }
    }

    /**
     * Repeats the clearing done in onDestroyView, so the static instance and flag are reset on
     * detach as well.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        ceNewCustomerFragmentInstance = null;
        setNewCustomerEngagementOn(false);
    }

}
