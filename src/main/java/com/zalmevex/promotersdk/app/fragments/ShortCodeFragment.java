/*
 * Lets a user pick a short code from a server-supplied list, edit the code, enter a value and post
 * it to the server. onViewCreated finds the views and, when the host activity's GPS check passes,
 * fetches the list with a GET; the success callback stores it in shortCodeList and binds it to the
 * spinner. Selecting an item fills the compose field and shows the item's free text as the remarks
 * hint. The submit button validates both fields, copies the selected item's name and id into a new
 * ShortCodeVo and posts it; on success a banner shows for 1500 ms and the form resets to the first
 * item. The login data lives in a static field shared by all instances.
 */
package com.zalmevex.promotersdk.app.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import com.zalmevex.promotersdk.app.R;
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
import com.zalmevex.promotersdk.app.vo.AddStoreVo;
import com.zalmevex.promotersdk.app.vo.ClientCommonVo;
import com.zalmevex.promotersdk.app.vo.LoginVO;
import com.zalmevex.promotersdk.app.vo.OttoEvent;
import com.zalmevex.promotersdk.app.vo.ShortCodeVo;
import com.zalmevex.promotersdk.customviews.CustomEditText;
import com.zalmevex.promotersdk.v2.feature.mainControler.MainControler;
import com.android.volley.Request;
import com.google.gson.Gson;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class ShortCodeFragment extends BaseFragment  {
    private static final String TAG = ShortCodeFragment.class.getSimpleName();
    /**
     * Static login data, written by newInstance and again from the arguments in onCreate and
     * onViewCreated; getUserDetail reads it, so it must hold user details before onViewCreated
     * runs.
     */
    public static LoginVO.LoginBody mLoginVo;

    public CustomEditText composeCodeEdit;
    public CustomEditText remarksEdit;
    public Spinner shortCodeSpinner;
    public RelativeLayout submitButton;
    public View rootView;
    public LinearLayout successLayout;

    public String userId;
    /**
     * Server list of short codes; null until the first GET succeeds, which lets checkValue ignore
     * submits made before loading. Spinner positions index into this same list.
     */
    public ArrayList<ShortCodeVo> shortCodeList;
    /**
     * Names collected during loading; its size is compared with shortCodeList to decide when to
     * bind the spinner.
     */
    public final ArrayList shortCodeNames = new ArrayList<>();



    /**
     * Builds a dropdown adapter over the given list and installs a selection listener that loads
     * the chosen item into the form. ArrayAdapter displays each item through its toString, so the
     * visible text depends on ShortCodeVo.
     */
    private void bindSpinner(final List<ShortCodeVo> shortCodes) {
        ArrayAdapter<ShortCodeVo> adapter =
                new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, shortCodes);
        shortCodeSpinner.setAdapter(adapter);
        shortCodeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Any new selection hides the success banner left by a previous submit.
                successLayout.setVisibility(View.GONE);
                try {
                    composeCodeEdit.setText(shortCodes.get(i).getShortCode());
                    // Remarks are emptied so the selected item's free text shows as the hint.
                    remarksEdit.setText("");
                    remarksEdit.clearFocus();
                    remarksEdit.setHint(shortCodes.get(i).getFreeText());
                } catch (Exception e) {

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }


    /**
     * Validates the form and submits it, doing nothing until the list has loaded. The compose
     * field is checked before the remarks field, so with both empty only the handset message
     * appears. The selected position indexes shortCodeList directly, which holds because the
     * spinner adapter was built from that list; position 2 copies the name and id of the third
     * loaded item.
     */
    private void checkValue() {

        if(shortCodeList == null) {
            return;
        }
        String composeCode = composeCodeEdit.getText().toString();
        String number = remarksEdit.getText().toString();
        if (!CommonUtility.checkForNull(composeCode)) {
            CommonUtility.showStoreSnackBar(getView(), "Please Enter Handset Value", "error", " ", getActivity());
        } else if (!CommonUtility.checkForNull(number)) {
            CommonUtility.showStoreSnackBar(getView(), "Please Enter Number", "error", " ", getActivity());
        } else {
            int postion = shortCodeSpinner.getSelectedItemPosition();
            ShortCodeVo shortCodeVo = new ShortCodeVo();
            shortCodeVo.setFreeText(number);
            shortCodeVo.setShortCode(composeCode);
            shortCodeVo.setShortCodeName(shortCodeList.get(postion).getShortCodeName());
            shortCodeVo.setShortCodeId(shortCodeList.get(postion).getShortCodeId());
            shortCodeVo.setCreatedDate("");
            Gson gson = new Gson();

            // The request is sent only when the host activity's GPS check returns true; otherwise
            // the input stays in the form unsent.
            if (((MainControler) getActivity()).gpsEnablingCheck()) {
                requestServer(shortCodeVo);
            }
        }

    }

    /**
     * Looks up the form views in rootView, so it must run after onViewCreated stores the view. A
     * submit click runs checkValue and discards any exception it throws.
     */
    private void findViewsById() {
        composeCodeEdit = (CustomEditText) rootView.findViewById(R.id.et_compose_code);
        remarksEdit = (CustomEditText) rootView.findViewById(R.id.et_remarks);

        shortCodeSpinner = (Spinner) rootView.findViewById(R.id.spinner_short_code);
        submitButton = (RelativeLayout) rootView.findViewById(R.id.btn_submit);
        successLayout = (LinearLayout) rootView.findViewById(R.id.layout_success);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    checkValue();
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Reads the login data into the static field at creation time and keeps the same bundle as
     * arguments, so onCreate and onViewCreated can read it again from there.
     */
    public static Fragment newInstance(Bundle bundle) {
        LogUtils.logD(TAG, "newInstance");
        mLoginVo = (LoginVO.LoginBody) bundle.getSerializable("bundle_login_vo");
        Fragment fragment = new ShortCodeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Shows the success banner, then 1500 ms later hides it and resets the form to the first item.
     * A Spinner does not report a selection that leaves the position unchanged, so when position 0
     * is already selected the listener is called by hand to reload the first code and clear the
     * remarks.
     */
    private void refreshPage() {
        successLayout.setVisibility(View.VISIBLE);
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                successLayout.setVisibility(View.GONE);
                if (shortCodeSpinner.getSelectedItemPosition() != 0) {
                    shortCodeSpinner.setSelection(0);
                } else if (shortCodeSpinner.getOnItemSelectedListener() != null) {
                    shortCodeSpinner.getOnItemSelectedListener().onItemSelected(shortCodeSpinner,
                            shortCodeSpinner.getSelectedView(), 0, shortCodeSpinner.getSelectedItemId());
                }
            }
        }, 1500);


    }

    /**
     * Posts the filled ShortCodeVo as a JSON body to shortCode/user/{userId} with the stored
     * verification token. The dots progress shown first is cancelled by each of the three
     * callbacks. Success expects the response to be the message String, shows it and calls
     * refreshPage; errors are shown only when they arrive as a String; an invalid token opens the
     * token-expiry dialog.
     */
    private void requestServer(ShortCodeVo shortCodeVo) {
        showDotsProgress(getActivity());
        String path = "shortCode/user/" + userId;
        ClientCommonVo clientCommonVo = GatewayConstants.getRequest(PayloadType.BODY, Request.Method.POST, "application/json", shortCodeVo, PreferenceManager.getVerificationToken(getActivity()), userId, null, path, RequestIds.ID_SUBMIT_SUCCESS);
        try {
            FactoryMain.getInstance().request(new OnResponse() {
                @Override
                public void onSuccess(Object response) {
                    cancelDotsProgress();
                    String message = (String)response;
                    CommonUtility.showStoreSnackBar(rootView,message, "success", " ", getActivity());
                    refreshPage();
                }

                @Override
                public void onError(Object object) {
                    cancelDotsProgress();
                    if (object instanceof String) {
                        CommonUtility.showErrorMessage((String) object, getActivity());
                    }
                }

                @Override
                public void onTokenInvalid(boolean required, String message) {
                    cancelDotsProgress();
                    CustomAlertDialog.showTokenExp(getActivity(), "Oops", message,1);
                }
            }, clientCommonVo);
        } catch (Exception e) {
        }
    }

    /**
     * Fetches page 1 of the user's circle-type short codes and binds them to the spinner, with the
     * same progress and error handling as requestServer.
     */
    private void requestServerGet() {
        showDotsProgress(getActivity());
        String path = "shortCode/user/" + userId + "/type/circle/1";
        ClientCommonVo clientCommonVo = GatewayConstants.getRequest(PayloadType.BODY, Request.Method.GET, "application/json", null, PreferenceManager.getVerificationToken(getActivity()), userId, null, path, RequestIds.ID_SHORT_CODE_LIST);
        try {
            FactoryMain.getInstance().request(new OnResponse() {
                @Override
                public void onSuccess(Object response) {
                    cancelDotsProgress();
                    // Names are cleared first so a repeated load counts from zero again.
                    shortCodeNames.clear();
                    shortCodeList = (ArrayList<ShortCodeVo>) response;
                    for (ShortCodeVo value : shortCodeList) {
                        shortCodeNames.add(value.getShortCodeName());
                        // The sizes match only after the last element is added, so the spinner is
                        // bound once per load: with 3 items, binding happens on the third pass. An
                        // empty response binds nothing and leaves the spinner as it was.
                        if (shortCodeList.size() == shortCodeNames.size()) {
                            bindSpinnerWith(ShortCodeFragment.this, shortCodeList);
                        }
                    }

                }
                @Override
                public void onError(Object object) {
                    cancelDotsProgress();
                    if (object instanceof String) {
                        CommonUtility.showErrorMessage((String) object, getActivity());
                    }
                }

                @Override
                public void onTokenInvalid(boolean required, String message) {
                    cancelDotsProgress();
                    CustomAlertDialog.showTokenExp(getActivity(), "Oops", message,1);
                }
            }, clientCommonVo);
        } catch (Exception e) {
        }

    }

    /**
     * Shows the no-internet snackbar when ConnectionManager reports no connection; it blocks no
     * request by itself.
     */
    public void checkInternetConnectivity() {
        if (!ConnectionManager.getSingletonInstance().isConnectingToInternet(getActivity())) {
            LogUtils.logD(TAG, "checkInternetConnectivity  ::  No internet");
            CommonUtility.showStoreSnackBar(getView(),getString( R.string.promoter_no_internet), "error", " ", getActivity());
        }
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
        // The options menu is enabled only when the user's role string equals "8", so other users
        // get no items from onCreateOptionsMenu.
        mLoginVo = (LoginVO.LoginBody) getArguments().getSerializable("bundle_login_vo");
        if(mLoginVo!=null && mLoginVo.getUserDetail()!=null && mLoginVo.getUserDetail().getRole()!=null && mLoginVo.getUserDetail().getRole().equals("8")) {
            setHasOptionsMenu(true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtils.logD(TAG, "onCreateView");
        // Inflated without a parent, so the container's layout parameters are not applied to the
        // root view.
        return inflater.inflate(R.layout.promoter_fragmet_short_code, null);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LogUtils.logD(TAG, "onViewCreated");
        rootView = view;
        mLoginVo = (LoginVO.LoginBody) getArguments().getSerializable("bundle_login_vo");
        // userId is read once here and reused by both request paths; it requires mLoginVo to carry
        // user details.
        userId = getUserDetail().getUserID();
        String circle = getUserDetail().getLob();
        findViewsById();
        // The list is fetched only when the GPS check passes; otherwise the spinner stays empty
        // and checkValue ignores submits.
        if (((MainControler) getActivity()).gpsEnablingCheck()) {
            requestServerGet();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public final <T> void onResponse(T response, int requestedFieldId) {
    }

    @Override
    public void onPermissionsGranted(int requestCode) {
    }

    /**
     * Static entry the GET callback uses to reach the private bindSpinner on this instance.
     */
    public static void bindSpinnerWith(ShortCodeFragment fragment, final ArrayList shortCodeList) {
        fragment.bindSpinner(shortCodeList);
    }

    @Subscribe
    @Override
    public void onOttoEventReceived(OttoEvent event) {
    }

    /**
     * Reads the static login data, so it reflects whichever instance last set that field.
     */
    public LoginVO.LoginBody.UserDetails getUserDetail() {
        return mLoginVo.getUserDetail();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.promoter_menu_short_code, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Home goes back to parent screen 0 with its title; showLogs opens inner screen 51 with a
        // blank AddStoreVo.
        if (id == R.id.home) {
            ((MainControler) getActivity()).navigateParentFragment(0, " Customer Engagement");
            return true;
        }
        if (id == R.id.showLogs) {
            ((MainControler) getActivity()).navigateInnerFragment(51, new AddStoreVo());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
