/*
 * Lets a user enter a ten-character parent ID, checks it, and loads the account banners for that
 * ID into a list. The user ID is read from the host activity's intent when the fragment is
 * created. The parent ID is kept in step with the text field as it is edited. Submit sends a
 * request that combines the user ID, the parent ID and the host activity's customer detail ID. The
 * fragment listens on the event bus while its view exists, and a reply with the banner request ID
 * fills the list with a new adapter.
 */
package com.zalmevex.promotersdk.app.CustomerEngagementNew;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.cprecovery.VisibilityClickListener;
import com.zalmevex.promotersdk.app.AESNavigationActivity;
import com.zalmevex.promotersdk.app.ApiRequestHelper;
import com.zalmevex.promotersdk.app.CustomerEngagementNew.adapters.CEAccountRecyclerAdapter;
import com.zalmevex.promotersdk.app.CustomerEngagementNew.models.BannerItem;
import com.zalmevex.promotersdk.app.R;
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class AccountFragment extends BaseFragment {

    private String TAG = BaseFragment.class.getSimpleName();
    /**
     * mUserId stays null if the intent has no "bundle" extra. mParentId holds the field's latest
     * text and is null until the first edit.
     */
    private String mUserId, mParentId;
    public TextInputEditText parentIdEditText;
    public RecyclerView bannerRecyclerView;
    public ProgressBar progressBar;
    private Bundle mBundle;
    public TextInputLayout parentIdLayout;
    public LinearLayoutManager layoutManager;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The login data comes from the host activity's intent, not from fragment arguments, so
        // every fragment in that activity sees the same user.
        mBundle = getActivity().getIntent().getBundleExtra("bundle");
        if (mBundle != null) {
            LoginVO.LoginBody mLoginVo = (LoginVO.LoginBody) mBundle.get("bundle_login_vo");
            mUserId = mLoginVo.getUserDetail().getUserID();
            LogUtils.logD(TAG, "mUserId: " + mUserId);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.promoter_fragment_account, container, false);
        initViews(view);
        // Registering here and unregistering in onDestroyView ties bus delivery to the view's
        // lifetime, so replies never reach a fragment whose views are gone.
        BusProvider.getInstance().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Any exception from unregistering or cancelling the progress dots is swallowed, so view
        // teardown always finishes.
        try {
            BusProvider.getInstance().unregister(AccountFragment.this);
            cancelDotsProgress();
        } catch (Exception e) {
        }

    }

    @Subscribe
    @Override
    public void onOttoEventReceived(OttoEvent event) {
        // Only events carrying the banner request ID go to the base handling. Events with any
        // other ID reach only the log line below.
        if (StringVollyRequest.ID_ACCOUNT_BANNER_WITH_PARENTID == event.getId()) {
            try {
                super.onOttoEventReceived(event);
            } catch (Exception e) {
                VisibilityClickListener.logException("Exception --> ", e, TAG);
            }
        }
        LogUtils.logD(TAG, "AccountFragment");
    }

    @Override
    public final <T> void onResponse(T response, int requestId) {
        LogUtils.logD(TAG, "onResponse: " + response.toString());
        if (requestId == StringVollyRequest.ID_ACCOUNT_BANNER_WITH_PARENTID) {
            getExistingAccountBannerList((ArrayList<BannerItem>) response);
        }
    }

    private void initViews(View view) {

        parentIdEditText = view.findViewById(R.id.edtParentId);
        parentIdLayout = view.findViewById(R.id.txtInputLayoutParentId);
        // Clearing the error and hiding the inline progress bar gives every new view a neutral
        // start. Loading feedback comes from the dots progress instead.
        parentIdLayout.setError(null);
        bannerRecyclerView = view.findViewById(R.id.rvBannerAccount);
        progressBar = view.findViewById(R.id.progressCEParent);
        progressBar.setVisibility(View.GONE);
        layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        bannerRecyclerView.setHasFixedSize(true);
        bannerRecyclerView.setLayoutManager(layoutManager);

        ((Button) view.findViewById(R.id.btnsubmit)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // mParentId is refreshed by afterTextChanged on every edit, so this checks the
                // text as it is now. Submit checks for emptiness and for the ten-character
                // length, as the IME Done action does.
                if (TextUtils.isEmpty(mParentId)) {
                    parentIdLayout.setError("ParentID cannot be empty");
                    parentIdEditText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                            getActivity().getResources().getDrawable(R.drawable.promoter_error_warning), null);

                } else if (mParentId.length() != 10) {
                    parentIdEditText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                            getActivity().getResources().getDrawable(R.drawable.promoter_error_warning), null);
                    parentIdLayout.setError(getString(R.string.promoter_incorrect_parentid));
                    return;
                } else parentIdLayout.setError(null);

                // Only a ten-character ID reaches this point. For example, "1234567890" passes,
                // gets the check icon and hides the keyboard. It then either sends the request or
                // shows the connectivity prompt. A five-character "12345" had already returned at
                // 140.
                if (!TextUtils.isEmpty(mParentId)) {
                    progressBar.setVisibility(View.GONE);
                    LogUtils.logD(TAG, "afterTextChanged mParentId length 17 " + mParentId.length());

                    parentIdEditText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                            getActivity().getResources().getDrawable(R.drawable.promoter_check), null);
                    hideKeyboard();
                    if (ConnectionManager.getSingletonInstance()
                            .isConnectingToInternet(getActivity())) {

                        callExistAccountMethod();

                    } else {
                        CommonUtility.checkInternetConnectivity(getActivity());
                    }

                }

            }
        });

        // Only afterTextChanged does any work. It mirrors each edit into mParentId, which the
        // submit handler reads.
        parentIdEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                mParentId = s.toString();
            }
        });


        parentIdEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The Done action runs the same two checks as submit, but its empty message comes
                // from a string resource. A valid ID only clears the error state here, and nothing
                // is sent until submit is pressed.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    mParentId = parentIdEditText.getText().toString();
                    if (TextUtils.isEmpty(parentIdEditText.getText().toString())) {
                        parentIdEditText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                                getActivity().getResources().getDrawable(R.drawable.promoter_error_warning), null);
                        parentIdLayout.setError(getString(R.string.promoter_empty_parentid));
                        // Every path returns false, so the action is not consumed and the default
                        // Done handling of the input method still runs.
                        return false;
                    } else {
                        parentIdEditText.setCompoundDrawablesRelative(null, null, null, null);
                        parentIdLayout.setError(null);
                    }

                    if (mParentId.length() != 10) {
                        parentIdEditText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                                getActivity().getResources().getDrawable(R.drawable.promoter_error_warning), null);
                        parentIdLayout.setError(getString(R.string.promoter_incorrect_parentid));
                        return false;
                    } else {
                        parentIdEditText.setCompoundDrawablesRelative(null, null,
                                null, null);
                        parentIdLayout.setError(null);

                    }
                }
                return false;
            }
        });
    }

    /**
     * Shows the progress dots, then sends a GET through the gateway on the default executor. The
     * target path is built from user ID, accountBanner, parent ID and customer detail ID. The host
     * activity must be an AESNavigationActivity for the cast to work. The reply comes back under
     * ID_ACCOUNT_BANNER_WITH_PARENTID, the ID checked in onOttoEventReceived and onResponse.
     */
    private void callExistAccountMethod() {
        showDotsProgress(getActivity());
        ApiRequestHelper.sendRequest("https://api.example:9443/Gateway/action/consumeAPI",
                ServerUtils.getPromoterRequestVo(getActivity(), null, "get",
                        "https://api.example:9443/promoterapp/promoterAppRestServices/user/" + mUserId + "/accountBanner/" +
                        mParentId + "/" +
                        ((AESNavigationActivity) getActivity()).getCustPlanItem().getCustDetailId()),
                StringVollyRequest.ID_ACCOUNT_BANNER_WITH_PARENTID, ThreadUtils.getDefaultExecutorService());

    }

    /**
     * Each reply builds a new adapter and replaces the previous list, so banners from an earlier
     * parent ID are not kept.
     */
    private  void getExistingAccountBannerList(ArrayList<BannerItem> data) {

        LogUtils.logD(TAG, "Data: " + data.toString());
        CEAccountRecyclerAdapter accountRecyclerAdapter = new CEAccountRecyclerAdapter(data,
                getActivity());
        bannerRecyclerView.setAdapter(accountRecyclerAdapter);


    }

    private void hideKeyboard() {
        // The focused view supplies the window token. With nothing focused, the keyboard is left
        // as it is.
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS hides the keyboard only if the user did not open it explicitly.
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode) {

    }

}
