/*
 * Lets the user edit the account-to-location entries of one AES user profile and then submit them,
 * or delete that user. The profile arrives in the arguments bundle. Its account list is pruned of
 * inactive entries and shown in a RecyclerView. Chained requests feed the screen: the
 * channel-partner response fills the location spinner, picking a location fetches accounts into
 * the account spinner, and the add button appends the chosen pair as an active entry. Rows are
 * never removed from the list on tap; their status flips between 1 and 0, and the on-screen counts
 * follow only status-1 entries. Submitting needs a TM-CP id, taken from the profile or picked in a
 * channel-partner dialog, and a successful submit or delete pops the back stack through the "AES
 * Update" entry.
 */
package com.zalmevex.promotersdk.app.fragments;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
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
import com.zalmevex.promotersdk.app.vo.AESAccDetailVo;
import com.zalmevex.promotersdk.app.vo.AESChannelPartnerVO;
import com.zalmevex.promotersdk.app.vo.AESUpdateResquestVo;
import com.zalmevex.promotersdk.app.vo.AESUserProfileVO;
import com.zalmevex.promotersdk.app.vo.ChannePartnerVo;
import com.zalmevex.promotersdk.app.vo.ClientCommonVo;
import com.zalmevex.promotersdk.app.vo.LocationVO;
import com.zalmevex.promotersdk.app.vo.OttoEvent;
import com.zalmevex.promotersdk.customviews.CustomTextView;
import com.android.volley.Request;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * This fragment is used for updating the accounts of an AES user. It comprises of spinners and a recyclerview.
 * It lets the user add accounts per location, submits the account details and can delete the user.
 */

public class AESUpdateFragment extends BaseFragment
        implements View.OnClickListener {

    /**
     * Used as the tag for every LogUtils call in this fragment.
     */
    public static String TAG = AESUpdateFragment.class.getSimpleName();
    /**
     * Its items are built from the locations list in the same order, so its selected position also
     * indexes locations in addAcc.
     */
    public Spinner accountSpinner;
    /**
     * Filled from the channel-partner response; selecting a real entry sends the account request
     * for that location.
     */
    public Spinner locationSpinner;
    public CustomTextView locCountText, accCountText;
    public LinearLayout listHeaders;
    /**
     * Status 1 marks an active account and status 0 one toggled off in the list. onCreate replaces
     * this empty list with the list returned by the profile.
     */
    public ArrayList<AESAccDetailVo> accountDetails = new ArrayList<AESAccDetailVo>();
    /**
     * Static, so the value from the most recent newInstance call applies to every instance of this
     * fragment. It is also kept in the arguments bundle so a recreated fragment can restore it.
     */
    public static Boolean isRegister;
    /**
     * Kept hidden until setOnAdapter finds at least one entry to show.
     */
    public RecyclerView recyclerView;
    /**
     * Response of requestCpList, reused by later submits so the channel-partner dialog can open
     * without another request.
     */
    public ChannePartnerVo channelPartnerVo;
    /**
     * Shown in the activity header on resume. findViewsById overwrites it with the user's name or
     * mobile number, and that runs before onResume.
     */
    public String headerTitle = "AES Update";
    /**
     * Result of the last location/user request; addAcc reads it by the account spinner's position,
     * and spinnersetloc builds the account names from it.
     */
    public ArrayList<LocationVO> locations;
    /**
     * Backing list of the location spinner; spinnerset replaces the reference with the list from
     * the response.
     */
    public ArrayList<String> locationNames=new ArrayList<String>();
    /**
     * Backing list of the account spinner, cleared and rebuilt by spinnersetloc.
     */
    public final ArrayList<String> accountNames = new ArrayList<String>() ;
    /**
     * Codes shown in the channel-partner dialog spinner, cleared and rebuilt on each bind.
     */
    public final ArrayList channelPartnerCodes = new ArrayList<String>();
    /**
     * Profile being edited; a successful submit writes the new counts back into it.
     */
    public AESUserProfileVO userProfile;
    private Spinner mSpinnerCp;
    private RecyclerViewAdapter mAdapter;
    /**
     * Key sent with the submit request: the user id for a registered user, otherwise the mobile
     * number.
     */
    private String identifier;
    /**
     * 1 for a registered user and 0 otherwise; sent as the submit source.
     */
    private int source = 0;
    /**
     * Stays null until the dialog is first built, and onClick treats null as the partner list not
     * yet fetched.
     */
    private ArrayList<AESChannelPartnerVO> mChannelPartners;
    /**
     * TM-CP id chosen in the dialog. It holds the placeholder "No Channel Partner" while no real
     * partner is picked.
     */
    private String mTmCpId;
    /**
     * Root view kept so the dialog's confirm button can pass a screen view to varifySubmitData for
     * its snackbar.
     */
    private View mView;


    public AESUpdateFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param isRegister Boolean parameter to signal if
     *                   user is registered or not
     * @return A new instance of this fragment.
     */
    public static AESUpdateFragment newInstance(Boolean isRegister,AESUserProfileVO userProfile) {

        LogUtils.logD(TAG, "newInstance");
        AESUpdateFragment fragmentOTP = new AESUpdateFragment();
        // The flag goes into the static field as well as the bundle; onCreate reads the bundle
        // copy only when the static one is null.
        AESUpdateFragment.isRegister = isRegister;
        LogUtils.logD(TAG, "newInstance");
        Bundle args=new Bundle();
        args.putParcelable("parcable", userProfile);
        // A null flag is left out of the bundle, because putBoolean takes a primitive.
        if (isRegister != null) {
            args.putBoolean("isRegister", isRegister);
        }
        fragmentOTP.setArguments(args);
        return fragmentOTP;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LogUtils.logD(TAG, "onViewCreated");
        this.mView =view;
        LogUtils.logD(TAG, "Registering BusProvider");
        // Paired with the unregister in onDestroyView, so each view lifetime subscribes exactly
        // once.
        BusProvider.getInstance().register(this);
        // Views must be bound before the request: findViewsById reads isRegister and the profile,
        // and the response callback fills locationSpinner.
        findViewsById(view);
        // The request is asynchronous; its result reaches spinnerset through the callback after
        // this method has returned.
        requestServer();
        // Drops status-0 entries before setOnAdapter draws the list.
        if (accountDetails != null && accountDetails.size() != 0) {
            validateList();
        }
        setOnAdapter(mView);
    }
    @Override
    public void onPermissionsGranted(int requestCode) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Read under the same key newInstance wrote; the rest of onCreate dereferences the
        // profile, so it must be present.
        userProfile=getArguments().getParcelable("parcable");
        // Fills the flag from the bundle only when the static field is empty, as happens after the
        // process has been restarted.
        if (isRegister == null && getArguments().containsKey("isRegister")) {
            isRegister = getArguments().getBoolean("isRegister");
        }
        // The fragment edits the list object returned by the profile and drops its status-0
        // entries once the list holds any.
        accountDetails = userProfile.getAccountDetails();
        if (accountDetails != null && accountDetails.size() != 0) {
            validateList();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        LogUtils.logD(TAG, "onCreateView");
        return inflater.inflate(R.layout.promoter_activity_update_aes_accounts, null);
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // A registered user gets no delete item. Other users get the delete menu that
        // onOptionsItemSelected handles. source is set to match the value findViewsById assigns.
        if (isRegister) {
            source = 1;
        } else {

            inflater.inflate(R.menu.promoter_delelete_user, menu);
            source = 0;
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((AESTMNavigationActivity) getActivity()).getHeader().setVisibility(View.VISIBLE);
        ((AESTMNavigationActivity) getActivity()).getHeader().setText(headerTitle);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtils.logD(TAG, "Un-registering BusProvider");
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public final <T> void onResponse(T response, int requestCode) {

    }

    @Override
    @Subscribe
    public void onOttoEventReceived(OttoEvent event) {


    }

    private void findViewsById(View view) {
        LogUtils.logD(TAG, "findViewById");

        accountSpinner = (Spinner) view.findViewById(R.id.spinner_account);
        locationSpinner = (Spinner) view.findViewById(R.id.spinner_location);
        locCountText = (CustomTextView) view.findViewById(R.id.txt_loc_count);
        accCountText = (CustomTextView) view.findViewById(R.id.txt_acc_count);
        listHeaders = (LinearLayout) view.findViewById(R.id.list_headers);
        // Column headers stay hidden until setOnAdapter has entries to show.
        listHeaders.setVisibility(View.GONE);
        Button delete = (Button) view.findViewById(R.id.btn_delete);
        Button submit = (Button) view.findViewById(R.id.btn_submit);

        Button addAccount = (Button) view.findViewById(R.id.btn_add_account);
        // The delete button is hidden, so deleting is reached through the options menu.
        delete.setVisibility(View.GONE);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);

        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setVisibility(View.GONE);
        // A registered user is keyed and titled by user id and name. Any other user is keyed and
        // titled by mobile number.
        if (isRegister) {
            identifier = userProfile.getUserId();
            headerTitle = userProfile.getName();
            source = 1;
        } else {
            headerTitle=userProfile.getMobileNumber();
            identifier = userProfile.getMobileNumber();
            source = 0;
        }
        delete.setOnClickListener(this);
        submit.setOnClickListener(this);
        addAccount.setOnClickListener(this);

    }

    /**
     * Counts distinct location names among active entries only. Example: entries (A,1), (A,1),
     * (B,0) give "1", because the inactive B is skipped and the two A entries collapse in the set.
     * A null or empty list gives "0".
     */
    private String getLocCount(ArrayList<AESAccDetailVo> accDetails) {
        Set<String> location = new HashSet<>();
        if (accDetails != null && accDetails.size() != 0) {
            for (AESAccDetailVo vo : accDetails) {
                if (vo.getStatus() == 1)
                location.add(vo.getLocationName().toString());
            }
        }
        return String.valueOf(location.size());
    }


    /**
     * Counts active entries and distinct active locations. The labels are rewritten only when the
     * list is non-empty, so emptying it leaves the previous labels. Example: (A,1), (A,1), (B,0)
     * shows "Location (1)" and "Account (2)". With status 1 the counts are also stored in the
     * profile; only the submit success callback passes 1.
     */
    public void setCount(int status) {
        String locDetailCount = "0";
        String accDetailCount = "0";
        if (accountDetails != null && accountDetails.size() != 0) {


            int track = 0;
            for (AESAccDetailVo vo : accountDetails) {
                if (vo.getStatus() == 1)
                    track = track + 1;

            }
            locDetailCount = getLocCount(accountDetails);
            accDetailCount = String.valueOf(track);
            locCountText.setText("Location (" + locDetailCount + ")");
            accCountText.setText("Account (" + accDetailCount + ")");
        }
        if (status == 1) {
            // Both counts start at "0" and are never emptied, so with status 1 these stores always
            // run.
            if (!TextUtils.isEmpty(accDetailCount))
                userProfile.setAccountCount(accDetailCount);
            if (!TextUtils.isEmpty(locDetailCount))
                userProfile.setLocationCount(locDetailCount);
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_delete) {
            showAlertDialogForDelete();
        } else if (id == R.id.btn_submit) {
            // A profile that already carries a TM-CP id submits with it directly and never shows
            // the channel-partner dialog.
            if (userProfile.getTmcpId() != null) {
                varifySubmitData(userProfile.getTmcpId(), v);
            } else {
                // Without a profile id, at least one active entry is required before a partner can
                // be picked.
                if (isAccountExist()) {
                    // An already fetched list opens the dialog from the cached response; a fetched
                    // but empty list opens nothing.
                    if (mChannelPartners != null) {
                        if (mChannelPartners.size() != 0) {
                            showAlertDialogForCP(channelPartnerVo);
                        }
                    } else {
                        // First submit: progress is shown here, and requestCpList opens the dialog
                        // once the list arrives.
                        showDotsProgress(getActivity());
                        requestCpList();
                    }

                } else {
                    CommonUtility.showStoreSnackBar(v, "Please select atleast one account!", "error", " ", getActivity());
                }
            }
        } else if (id == R.id.btn_add_account) {
            addAcc(v);
        }
    }

    private void addAcc(View v) {
        // getChildCount counts the spinners' child views, so both must have at least one row laid
        // out.
        if (accountSpinner.getChildCount() != 0 && locationSpinner.getChildCount() != 0) {
            int position = accountSpinner.getSelectedItemPosition();
            // These are the placeholder texts set by spinnerset and spinnersetloc when no real
            // choice exists.
            if ((accountSpinner.getSelectedItem().toString().equals("No Free Account"))
                    || (locationSpinner.getSelectedItem().toString().equals("No Free Location"))) {
                CommonUtility.showStoreSnackBar(v, "You have no free Accounts and Locations!", "error", " ", getActivity());
            } else {
                AESAccDetailVo info = new AESAccDetailVo();
                // The account spinner was filled from locations in the same order, so its position
                // picks the matching LocationVO. That object's location name becomes the entry's
                // account name, while the entry's location name comes from the location spinner.
                long locId = locations.get(position).getLocationId();
                info.setAccountName(locations.get(position).getLocationName());
                info.setLocationName(locationSpinner.getSelectedItem().toString());
                info.setLocationId(locId);
                // New entries always start active.
                info.setStatus(1);
                if (accountDetails != null) {
                    if (accountDetails.size() != 0) {
                        // combination rejects a location id that already has an active entry, or
                        // removes a matching inactive entry so this one takes its place.
                        if (combination(locId)) {
                            CommonUtility.showStoreSnackBar(v, "Combination Already Exist!", "error", " ", getActivity());
                        } else {
                            accountDetails.add(info);
                            CommonUtility.showStoreSnackBar(v, "Account Added!", "success", " ", getActivity());

                        }
                    } else {
                        accountDetails.add(info);
                        CommonUtility.showStoreSnackBar(v, "Account Added!", "success", " ", getActivity());
                    }

                } else {
                    accountDetails = new ArrayList<>();
                    accountDetails.add(info);
                    CommonUtility.showStoreSnackBar(v, "Account Added!", "success", " ", getActivity());
                }
                // Counts and list refresh after a rejected duplicate as well as after an add;
                // setOnAdapter builds a new adapter over the list.
                setCount(0);
                setOnAdapter(v);

            }
        } else {
            CommonUtility.showStoreSnackBar(v, "You have no free Accounts and Locations!", "error", " ", getActivity());
        }
    }

    /**
     * Scans in order and stops at the first entry with the same location id. An active match
     * returns true. An inactive match is removed in place and returns false, so addAcc appends the
     * new active entry instead. Example: with (id 7, status 0), combination(7) removes it and
     * returns false. No match returns false. Requires a non-null list.
     */
    private boolean combination(long id) {
        for (int i = 0; i < accountDetails.size(); i++) {
            AESAccDetailVo vo = accountDetails.get(i);
            long isEqual = vo.getLocationId();
            if (isEqual == id && vo.getStatus() == 1) {
                return true;
            } else if (isEqual == id && vo.getStatus() == 0) {
                accountDetails.remove(i);
                return false;
            }
        }
        return false;
    }

    /**
     * Removes status-0 entries through the iterator, which permits removal while looping; callers
     * only pass a non-null list.
     */
    private void validateList() {
        Iterator<AESAccDetailVo> iterator = accountDetails.iterator();
        while (iterator.hasNext()) {
            AESAccDetailVo handSet = iterator.next();
            if (handSet.getStatus() == 0) {
                iterator.remove();
            }
        }
    }

    private void varifySubmitData(String tmCpId, View v) {
        // Sends only when at least one entry is active; otherwise the snackbar is attached to the
        // given view.
        if (isAccountExist()) {
            AESUpdateResquestVo vo = submitData(tmCpId);
            // submitData always returns a new object, so this branch always runs.
            if (vo != null) {
                requestServerSubmit(vo);
            }
        } else {
            CommonUtility.showStoreSnackBar(v, "Please select atleast one account!", "error", " ", getActivity());
        }
    }

    /**
     * Returns true at the first active entry. It returns false for a null, empty or all-inactive
     * list.
     */
    private boolean isAccountExist() {
        if (accountDetails != null && accountDetails.size() != 0) {
            for (AESAccDetailVo vo : accountDetails) {
                if (vo.getStatus() == 1)
                    return true;
            }
        }
        return false;
    }

    /**
     * The whole list is sent, status-0 entries included, so the server receives both kept and
     * toggled-off accounts. userType is fixed at "4", and source is 0 or 1 depending on
     * registration.
     */
    private AESUpdateResquestVo submitData(String tmCpId) {
        AESUpdateResquestVo vo = new AESUpdateResquestVo();
        vo.setAccountDetails(accountDetails);
        vo.setIdentifier(identifier);
        vo.setUserType("4");
        vo.setSource(source);
        vo.setTmcpId(tmCpId);
        return vo;
    }

    /**
     * Only shows a snackbar when offline; it does not stop any request.
     */
    public void checkInternetConnectivity() {
        if (!ConnectionManager.getSingletonInstance().isConnectingToInternet(getActivity())) {
            LogUtils.logD(TAG, "checkInternetConnectivity  ::  No internet");
            CommonUtility.showStoreSnackBar(getView(), getString(R.string.promoter_no_internet), "error", " ", getActivity());
        }
    }

    private void showAlertDialogForDelete() {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
        View dialogView = getActivity().getLayoutInflater().inflate(R.layout.promoter_dialog_delete, null);
        TextView header = (TextView) dialogView.findViewById(R.id.dialog_header);
        header.setText(getString(R.string.promoter_delete_user));
        TextView body = (TextView) dialogView.findViewById(R.id.dialog_delete_body);
        body.setText(getString(R.string.promoter_delete_body));
        alertDialog.setView(dialogView);
        final AlertDialog dialog = alertDialog.create();
        dialogView.findViewById(R.id.dialog_delete_bt_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is sent before the dialog closes; its outcome arrives later in the
                // callbacks.
                requestServerforDelete();
                dialog.dismiss();
            }
        });
        dialogView.findViewById(R.id.dialog_bt_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        // Back press and outside taps cannot close the dialog, so only its two buttons do.
        dialog.setCancelable(false);
        dialog.show();

    }

    /**
     * POSTs userType "4" and source "0" as params to the user path. The path is always built from
     * the mobile number, whatever the registration state.
     */
    private void requestServerforDelete() {
        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.put("userType", "4");
        requestParams.put("source", "0");
        String url = "aes/users/" + userProfile.getMobileNumber();
        ClientCommonVo ClientCommonVO = GatewayConstants.getRequest(PayloadType.PARAMS, Request.Method.POST, "application/json",
                requestParams, PreferenceManager.getVerificationToken(getActivity()),
                ((AESTMNavigationActivity) getActivity()).getId(), null, url, RequestIds.ID_SUBMIT_SUCCESS);
        try {
            FactoryMain.getInstance().request(new OnResponse() {
                @Override
                public void onSuccess(Object obj) {
                    cancelDotsProgress();
                    String response = (String) obj;
                    // The fragment may be detached by the time the callback arrives, so the
                    // activity is checked before the back stack is popped.
                    if (getActivity() != null) {
                        // Pops back through the back-stack entry named "AES Update", inclusive,
                        // which leaves this screen.
                        getActivity().getSupportFragmentManager().popBackStack("AES Update", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    }
                }

                @Override
                public void onError(Object obj) {
                    cancelDotsProgress();
                    // Only String error payloads are shown; any other error type just ends the
                    // progress indicator.
                    if (obj instanceof String) {
                        String errorMsg = (String) obj;
                        CommonUtility.showErrorMessage(errorMsg, getActivity());
                    }
                }

                @Override
                public void onTokenInvalid(boolean isExpired, String msg) {
                    cancelDotsProgress();
                    CustomAlertDialog.showTokenExp(getActivity(), "Oops", msg, 1);
                }
            }, ClientCommonVO);
        } catch (Exception e) {

        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // This item exists only for a user that is not registered; onCreateOptionsMenu inflates it
        // only then.
        if (id == R.id.delete_menu) {
            showAlertDialogForDelete();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows progress, then GETs channel-partner and location data for the id reported by the host
     * activity. The response is parsed into ChannePartnerVo and handed to spinnerset, and every
     * callback dismisses the progress.
     */
    private void requestServer() {
        showDotsProgress(getActivity());
        String url = "cp/location/approvers/";
        String params = ((AESTMNavigationActivity) getActivity()).getId();
        url = url + params;
        ClientCommonVo ClientCommonVO = GatewayConstants.getRequest(PayloadType.BODY, Request.Method.GET, "application/json",
                null, PreferenceManager.getVerificationToken(getActivity()),
                ((AESTMNavigationActivity) getActivity()).getId(), ChannePartnerVo.class, url, 0);
        try {
            FactoryMain.getInstance().request(new OnResponse() {
                @Override
                public void onSuccess(Object obj) {
                    cancelDotsProgress();
                    ChannePartnerVo response = (ChannePartnerVo) obj;
                    spinnerset(response);
                }

                @Override
                public void onError(Object obj) {
                    cancelDotsProgress();
                    if (obj instanceof String) {
                        String errorMsg = (String) obj;

                        CommonUtility.showErrorMessage(errorMsg, getActivity());
                    }
                }

                @Override
                public void onTokenInvalid(boolean isExpired, String msg) {
                    cancelDotsProgress();
                    CustomAlertDialog.showTokenExp(getActivity(), "Oops", msg, 1);
                }
            }, ClientCommonVO);
        } catch (Exception e) {

        }

    }

    /**
     * Same GET as requestServer but without its own progress call, since onClick shows progress
     * before calling. The response is cached in channelPartnerVo and opens the partner dialog.
     */
    private void requestCpList() {
        String url = "cp/location/approvers/";
        String params = ((AESTMNavigationActivity) getActivity()).getId();
        url = url + params;
        ClientCommonVo ClientCommonVO = GatewayConstants.getRequest(PayloadType.BODY, Request.Method.GET, "application/json",
                null, PreferenceManager.getVerificationToken(getActivity()),
                ((AESTMNavigationActivity) getActivity()).getId(), ChannePartnerVo.class, url, 0);
        try {
            FactoryMain.getInstance().request(new OnResponse() {
                @Override
                public void onSuccess(Object obj) {
                    cancelDotsProgress();
                    ChannePartnerVo response = (ChannePartnerVo) obj;
                    channelPartnerVo = response;
                    showAlertDialogForCP(response);
                }

                @Override
                public void onError(Object obj) {
                    cancelDotsProgress();
                    if (obj instanceof String) {
                        String errorMsg = (String) obj;

                        CommonUtility.showErrorMessage(errorMsg, getActivity());
                    }
                }

                @Override
                public void onTokenInvalid(boolean isExpired, String msg) {
                    cancelDotsProgress();
                    CustomAlertDialog.showTokenExp(getActivity(), "Oops", msg, 1);
                }
            }, ClientCommonVO);
        } catch (Exception e) {

        }
    }

    private void showAlertDialogForCP(ChannePartnerVo channelPartnerVo) {

        // Caching the list here marks it as fetched, which decides onClick's branch on later
        // submits.
        mChannelPartners = channelPartnerVo.getChannelPartners();
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
        View dialogView = getActivity().getLayoutInflater().inflate(R.layout.promoter_dialog_spinner, null);
        TextView header = (TextView) dialogView.findViewById(R.id.dialog_header);
        header.setText(getString(R.string.promoter_label_channel_partner));
        TextView body = (TextView) dialogView.findViewById(R.id.dialog_body);
        body.setText(getString(R.string.promoter_label_assgn_new_channl_prtnr));
        mSpinnerCp = (Spinner) dialogView.findViewById(R.id.spinner_tm);
        alertDialog.setView(dialogView);
        final AlertDialog dialog = alertDialog.create();
        dialogView.findViewById(R.id.dialog_bt_tm_Change).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm submits with the chosen id against the fragment's root view. The
                // placeholder keeps the dialog open and shows a snackbar.
                if (!mTmCpId.equals("No Channel Partner")) {
                    varifySubmitData(mTmCpId, mView);
                    dialog.dismiss();
                } else {
                    CommonUtility.showStoreSnackBar(v, "Please select Channel Partner!", "error", " ", getActivity());
                }
            }
        });
        dialogView.findViewById(R.id.dialog_bt_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        // Only the buttons can close this dialog, and the spinner is bound after show once the
        // dialog exists.
        dialog.setCancelable(false);
        dialog.show();
        bindSpinner(channelPartnerVo);

    }

    private void bindSpinner(ChannePartnerVo channelPartnerVo) {
        // Reset to the placeholder so a choice from an earlier dialog does not carry over.
        mTmCpId = "No Channel Partner";
        channelPartnerCodes.clear();
        mChannelPartners = channelPartnerVo.getChannelPartners();
        if (mChannelPartners != null && mChannelPartners.size() != 0) {
            for (int i = 0; i < mChannelPartners.size(); i++) {
                channelPartnerCodes.add(mChannelPartners.get(i).getCpCode());
            }
        }
        // With no partners, the lone placeholder row keeps mTmCpId at "No Channel Partner", so
        // confirm refuses to submit.
        if (channelPartnerCodes.size() == 0) {
            channelPartnerCodes.add("No Channel Partner");
        }

        ArrayAdapter adapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, channelPartnerCodes);
        // The wrapper shows the label "Select Channel Partner" as its row for nothing selected.
        NothingSelectedSpinnerAdapter nothingSelectedSpinnerAdapter =
                new NothingSelectedSpinnerAdapter(
                        adapter,
                        R.layout.promoter_spinner_row_nothing_selected,
                        getActivity());
        nothingSelectedSpinnerAdapter.setLabel("Select Channel Partner");
        mSpinnerCp.setAdapter(nothingSelectedSpinnerAdapter);
        mSpinnerCp.setSelection(Integer.MIN_VALUE, true);
        mSpinnerCp.setSelected(false);
        mSpinnerCp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The row id is used as the index into mChannelPartners; picking the placeholder
                // text resets the choice.
                if (!mSpinnerCp.getSelectedItem().toString().equals("No Channel Partner")) {
                    mTmCpId = mChannelPartners.get((int) id).getTmCpId();
                } else {
                    mTmCpId = "No Channel Partner";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * A non-empty list always gets a new adapter in edit mode, so the click listener below is
     * attached again each time. A null list returns early, leaving counts and listener untouched.
     */
    private void setOnAdapter(View view) {
        if (accountDetails != null) {
            if (accountDetails.size() != 0) {
                listHeaders.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
                mAdapter = new RecyclerViewAdapter(accountDetails, RecyclerViewAdapter.AES_ACC_EDIT, getActivity());
                recyclerView.setAdapter(mAdapter);
            } else {
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                CommonUtility.showStoreSnackBar(view, "empty list", "error", " ", getActivity());
            }
        } else {
            CommonUtility.showStoreSnackBar(view, "empty Account list", "error", " ", getActivity());
            return;
        }
        // Passing 0 refreshes the labels without writing counts into the profile.
        setCount(0);

        // no adapter has been created yet while the list is still empty
        if (mAdapter == null) {
            return;
        }
        // Tapping rl_delete flips an entry between 1 and 0 instead of removing it, so a second tap
        // restores it. Example: toggling one of two active entries at one location changes
        // "Account (2)" to "Account (1)" while "Location (1)" stays.
        mAdapter.setOnItemClickListener(new RecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object objectVo, int position) {
                AESAccDetailVo item = (AESAccDetailVo) objectVo;
                if (view.getId() == R.id.rl_delete) {
                    if (item.getStatus() == 0) {
                        item.setStatus(1);
                    } else {
                        item.setStatus(0);
                    }
                    setCount(0);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });

    }

    /**
     * POSTs the request object as the body to fse/users/. On success it logs the response, stores
     * the counts in the profile through setCount(1) and pops back through "AES Update".
     */
    private void requestServerSubmit(AESUpdateResquestVo aesUpdateResquestVo) {
        showDotsProgress(getActivity());
        String url = "fse/users/";
        ClientCommonVo ClientCommonVO = GatewayConstants.getRequest(PayloadType.BODY, Request.Method.POST, "application/json",
                aesUpdateResquestVo, PreferenceManager.getVerificationToken(getActivity()),
                ((AESTMNavigationActivity) getActivity()).getId(), null, url, RequestIds.ID_SUBMIT_SUCCESS);
        try {
            FactoryMain.getInstance().request(new OnResponse() {
                @Override
                public void onSuccess(Object obj) {
                    cancelDotsProgress();
                    String response = (String) obj;
                    LogUtils.logD(TAG, response);
                    setCount(1);
                    if (getActivity() != null) {
                        getActivity().getSupportFragmentManager().popBackStack("AES Update", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    }
                }

                @Override
                public void onError(Object obj) {
                    cancelDotsProgress();
                    if (obj instanceof String) {
                        String errorMsg = (String) obj;
                        CommonUtility.showErrorMessage(errorMsg, getActivity());
                    }
                }

                @Override
                public void onTokenInvalid(boolean isExpired, String msg) {
                    cancelDotsProgress();
                    CustomAlertDialog.showTokenExp(getActivity(), "Oops", msg, 1);
                }
            }, ClientCommonVO);
        } catch (Exception e) {

        }
    }

    private void spinnerset(ChannePartnerVo channelPartnerVo) {
        // This empties the previous list before the field is pointed at the list from the
        // response.
        locationNames.clear();
        locationNames = channelPartnerVo.getLocationName();

        // With no locations, the placeholder is added and spinnersetloc fills the account spinner;
        // without a loaded locations list, that spinner shows only its own placeholder.
        if (locationNames.size() == 0) {
            locationNames.add("No Free Location");
            spinnersetloc();
        }
        ArrayAdapter adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, locationNames);
        locationSpinner.setAdapter(adapter);
        locationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Only a real location triggers a request; each new selection sends another one.
                if (!(locationSpinner.getSelectedItem().toString().equals("No Free Location"))) {
                    requestServerforAcc(locationSpinner.getSelectedItem().toString());
                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


    }

    /**
     * POSTs the location name as the "locname" param to the user path for the activity's id. The
     * returned list replaces locations, and the account spinner is rebuilt from it.
     */
    private void requestServerforAcc(String locationName) {
        HashMap<String, String> requestParams = new HashMap<String, String>();
        requestParams.put("locname", locationName);

        showDotsProgress(getActivity());
        String params = ((AESTMNavigationActivity) getActivity()).getId();
        String url = "location/user/" + params;
        ClientCommonVo ClientCommonVO = GatewayConstants.getRequest(PayloadType.PARAMS, Request.Method.POST, "application/json",
                requestParams, PreferenceManager.getVerificationToken(getActivity()),
                ((AESTMNavigationActivity) getActivity()).getId(), null, url, RequestIds.ID_GET_ACCOUNTS);
        try {
            FactoryMain.getInstance().request(new OnResponse() {
                @Override
                public void onSuccess(Object obj) {
                    cancelDotsProgress();
                    // The payload is cast to ArrayList<LocationVO>, which this request id is
                    // expected to yield.
                    locations = (ArrayList<LocationVO>) obj;
                    spinnersetloc();
                }

                @Override
                public void onError(Object obj) {
                    cancelDotsProgress();
                    if (obj instanceof String) {
                        String errorMsg = (String) obj;
                        CommonUtility.showErrorMessage(errorMsg, getActivity());
                    }
                }

                @Override
                public void onTokenInvalid(boolean isExpired, String msg) {
                    cancelDotsProgress();
                    CustomAlertDialog.showTokenExp(getActivity(), "Oops", msg, 1);
                }
            }, ClientCommonVO);
        } catch (Exception e) {

        }
    }

    /**
     * Account names are the locations' location names in list order, keeping spinner positions
     * aligned with the locations list that addAcc indexes. A null or empty list yields the "No
     * Free Account" placeholder.
     */
    public void spinnersetloc() {
        accountNames.clear();
        if (locations!=null&&locations.size()!=0) {
          for (int i = 0; i < locations.size(); i++) {
            accountNames.add(locations.get(i).getLocationName());
           }
        }
        if (accountNames.size() == 0) {
            accountNames.add("No Free Account");
        }
        ArrayAdapter adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, accountNames);
        accountSpinner.setAdapter(adapter);

        // Selections need no handling here, since addAcc reads the selected position directly when
        // the add button is pressed.
        accountSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }


}
