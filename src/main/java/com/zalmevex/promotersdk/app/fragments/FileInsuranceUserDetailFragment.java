/*
 * Collects a promoter's name, LAPU number, alternate mobile number and email on one wizard page,
 * and copies each keystroke into the page model's data bundle through one shared text watcher. The
 * fragment joins the event bus in onCreate and leaves it in onDestroy. Bus events fill a shared
 * detail object when page 0 is selected, validate the fields and move the pager on Next, and
 * prefill the fields when user details arrive. The parent fragment supplies the page model and
 * login data. For role "16" under MainControler, a tappable row opens a filter list, and the user
 * picked there is handed back to the parent, which loads that user's details.
 */
package com.zalmevex.promotersdk.app.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.zalmevex.promotersdk.app.PromotersFilterListActivity;
import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.commonutils.BusProvider;
import com.zalmevex.promotersdk.app.commonutils.CommonUtility;
import com.zalmevex.promotersdk.app.commonutils.LogUtils;
import com.zalmevex.promotersdk.app.vo.InsuranceDetailVO;
import com.zalmevex.promotersdk.ottoevents.NextButtonClickEvent;
import com.zalmevex.promotersdk.ottoevents.OnPageSelectEvent;
import com.zalmevex.promotersdk.v2.feature.mainControler.MainControler;
import com.zalmevex.promotersdk.wizardpager.wizard.model.FileInsuranceUserDetailPage;
import com.zalmevex.promotersdk.wizardpager.wizard.ui.PageFragmentCallbacks;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class FileInsuranceUserDetailFragment extends BaseFragment {

    private static final String SPINNER_POS = "pro_pos";
    private static final String PROMOTER_LIST = "promoters_list";
    /**
     * Only assigned and shown for role "16" under MainControler; for other users it stays null.
     */
    public RelativeLayout layoutSelectUser;
    private EditText mEtPromoterName, mEtLapuNo, mEtAltrntNo, mEtEmailId;
    private PageFragmentCallbacks mCallbacks;
    private FileInsuranceUserDetailPage mPage;
    /**
     * Cached copies kept by textWatcher; validateFields checks these rather than the views.
     * Because setText also fires the watcher, prefilled text updates them too.
     */
    private String strPromoterName, strAlternetNo, strLapuNo, strEmailId;
    private final String TAG = FileInsuranceUserDetailFragment.class.getSimpleName();
    private Spinner mSpinnerSelectPromoter;
    private TextView mTvSelectPromoter;
    /**
     * Both lists are replaced by the lists the filter activity returns, and their entries are
     * paired by index.
     */
    public ArrayList<String> userIds = new ArrayList<String>();
    public ArrayList<String> userNames = new ArrayList<String>();
    private ArrayList<String> usersList = new ArrayList<>();


    public FileInsuranceUserDetailFragment() {
    }

    /**
     * The key is stored under "key" so onCreate can look up this page's model from the callbacks.
     */
    public static Fragment create(String key) {
        Bundle args = new Bundle();
        args.putString("key", key);
        Fragment fragment = new FileInsuranceUserDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {

            // onAttach runs before onCreate, so mCallbacks is already set here. If the lookup
            // throws, the exception is swallowed and mPage stays null, so putData afterwards only
            // logs.
            String key = getArguments().getString("key");
            mPage = (FileInsuranceUserDetailPage) mCallbacks.onGetPage(key);
            setHasOptionsMenu(false);
        } catch (Exception ignored) {
        }
        try {
            // Pairs with the unregister in onDestroy. If registration fails it is ignored, and
            // none of the @Subscribe handlers below will fire.
            BusProvider.getInstance().register(this);
        } catch (Exception ignored) {
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtils.logD(TAG, "onCreateView");
        View rootView = inflater.inflate(R.layout.promoter_layout_insurance_user_detail, container, false);
        return rootView;
    }

    private void findViewsById(View view) {
        // The select-user row appears only when the host is MainControler, a login exists, and the
        // role equals "16" ignoring case; otherwise mTvSelectPromoter and layoutSelectUser stay
        // null.
        if (getActivity() instanceof MainControler) {
            if (((MainControler) getActivity()).getmLoginVo() != null) {
                if (((MainControler) getActivity()).getmLoginVo().getUserDetail() != null &&
                        ((MainControler) getActivity()).getmLoginVo().getUserDetail().getRole().equalsIgnoreCase("16")) {
                    mTvSelectPromoter = (TextView) view.findViewById(R.id.tv_select_promoter);
                    layoutSelectUser = (RelativeLayout) view.findViewById(R.id.layoutSelectUser);
                    layoutSelectUser.setVisibility(View.VISIBLE);
                    layoutSelectUser.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            passingToFilterList();
                        }
                    });
                }

            }
        }
        mEtPromoterName = (EditText) view.findViewById(R.id.et_promoter_name);
        mEtLapuNo = (EditText) view.findViewById(R.id.et_lapu_number);
        mEtAltrntNo = (EditText) view.findViewById(R.id.et_alter_mob_num);
        mEtEmailId = (EditText) view.findViewById(R.id.et_email_id);

    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before bindViews, which dereferences the edit texts that findViewsById assigns.
        findViewsById(view);
        bindViews();
    }

    private void passingToFilterList() {

        Bundle bundle = new Bundle();
        // Assumes the callbacks are a FileInsuranceFragment with a login that has user details;
        // the login object and its user id travel inside a nested bundle.
        bundle.putSerializable("bundle_login_vo", ((FileInsuranceFragment) mCallbacks).getmLoginVo());
        bundle.putString("id", ((FileInsuranceFragment) mCallbacks).getmLoginVo().getUserDetail().getUserID());
        Intent intent = new Intent(getContext(), PromotersFilterListActivity.class);
        intent.putExtra("bundle", bundle);
        // The reply is handled in onActivityResult, which matches resultCode 100 rather than this
        // request code.
        startActivityForResult(intent, 100);
        getActivity().overridePendingTransition(R.anim.promoter_push_up_in, R.anim.promoter_push_down_out);
    }


    @Override
    public final <T> void onResponse(T response, int reqId) {

    }


    @Override
    public void onPermissionsGranted(int requestCode) {

    }


    private void bindViews() {
        mEtPromoterName.addTextChangedListener(textWatcher);
        mEtLapuNo.addTextChangedListener(textWatcher);
        mEtAltrntNo.addTextChangedListener(textWatcher);
        mEtEmailId.addTextChangedListener(textWatcher);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            BusProvider.getInstance().unregister(this);
        } catch (Exception ignored) {
        }
    }


    /**
     * One watcher instance serves all four fields; onTextChanged tells them apart by which field's
     * Editable was passed.
     */
    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // Picks the field that fired by checking which field's own text object was changed.
            if (mEtPromoterName.getText() == s) {
                strPromoterName = mEtPromoterName.getText().toString();
                // Each field writes under its own key ("promoter_name", "lapu_mobile_no",
                // "alternet_no", "email_id"), replacing the previous value on every change.
                putData("promoter_name", strPromoterName);
            } else if (mEtLapuNo.getText() == s) {
                strLapuNo = mEtLapuNo.getText().toString();
                putData("lapu_mobile_no", strLapuNo);
            } else if (mEtAltrntNo.getText() == s) {
                strAlternetNo = mEtAltrntNo.getText().toString();
                putData("alternet_no", strAlternetNo);
            } else if (mEtEmailId.getText() == s) {
                strEmailId = mEtEmailId.getText().toString();
                putData("email_id", strEmailId);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    /**
     * Checks fields in a fixed order and stops at the first failure, setting its error and focus;
     * ret comes back unchanged when all pass. Example: name "A" with empty LAPU and empty email
     * flags only LAPU and returns false.
     */
    private boolean validateFields(boolean ret) {
        if (TextUtils.isEmpty(strPromoterName)) {
            ret = false;
            mEtPromoterName.setError(getString(R.string.promoter_err_name_empty));
            mEtPromoterName.requestFocus();
            // Under MainControler the name is filled by picking a promoter, so an extra on-screen
            // message is shown as well.
            if(getActivity() instanceof MainControler)
                CommonUtility.showErrorMessage("Please Select promoter",getActivity());
        }else if (TextUtils.isEmpty(strLapuNo)) {
            ret = false;
            mEtLapuNo.setError(getString(R.string.promoter_err_empty_lapu));
            mEtLapuNo.requestFocus();
        }else if (TextUtils.isEmpty(strAlternetNo)) {
            ret = false;
            mEtAltrntNo.setError(getString(R.string.promoter_err_empty_alternet_no));
            mEtAltrntNo.requestFocus();

        }else if (!CommonUtility.isValidPhoneNumber(strAlternetNo)) {
            ret = false;
            mEtAltrntNo.setError(getString(R.string.promoter_error_invalid_alternet_no));
            mEtAltrntNo.requestFocus();
        } else if (TextUtils.isEmpty(strEmailId)) {
            ret = false;
            mEtEmailId.setError(getString(R.string.promoter_err_empty_emailid));
            mEtEmailId.requestFocus();

        }else if (!CommonUtility.isEmailValid(strEmailId)) {
            ret = false;
            mEtEmailId.setError(getString(R.string.promoter_error_invalid_email));
            mEtEmailId.requestFocus();
        }


        return ret;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Throws ClassCastException if the parent is some other fragment type; with no parent,
        // mCallbacks is null.
        mCallbacks = (FileInsuranceFragment) getParentFragment();
        LogUtils.logD(TAG, "Atteched to avtivity");
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // After detach the casts of mCallbacks elsewhere would fail, so they depend on the
        // fragment being attached.
        mCallbacks = null;
    }

    @Subscribe
    public void onPageSelected1(OnPageSelectEvent event) {

        // Page 0 is this page. Values come straight from the views, so an empty field gives ""
        // rather than null. The event's detail object is changed in place, and the same reference
        // is set back.
        if (event.getId() == 0) {
            LogUtils.logD(TAG , " user details --> onPageSelected1" + event.getId());
            InsuranceDetailVO personalInfo = event.getInsuranceDetailsVo();
            personalInfo.setPromoterName(mEtPromoterName.getText().toString());
            personalInfo.setLapuNumber(mEtLapuNo.getText().toString());
            personalInfo.setAlternateContactNumber(mEtAltrntNo.getText().toString());
            personalInfo.setEmailId(mEtEmailId.getText().toString());
            event.setInsuranceDetailsVo(personalInfo);
        }


    }


    /**
     * Writes into the page's data bundle, then notifies listeners so the wizard sees the change.
     * With a null page the edit is only logged and is not stored.
     */
    private void putData(String key, String value) {
        if (mPage != null) {
            mPage.getData().putString(key, value);
            mPage.notifyDataChanged();
        } else {
            LogUtils.logD(TAG, "mPage is null");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches the result code 100 sent back by the filter list; the request code is not
        // checked.
        if (resultCode == 100) {
            mEtPromoterName.setError(null);
            // getStringArrayListExtra returns null when the extra is absent; isValidList guards
            // the get(0) calls below.
            userIds = data.getStringArrayListExtra("list");
            userNames = data.getStringArrayListExtra("usersList");
            ArrayList<String> rolesList = data.getStringArrayListExtra("user_type");

            // Only the first selected user is used: its name and id go to the parent, which then
            // requests that user's details.
            if (CommonUtility.isValidList(userIds)) {
                ((FileInsuranceFragment) mCallbacks).setUserName(userNames.get(0));
                ((FileInsuranceFragment) mCallbacks).setUserId(userIds.get(0));
                ((FileInsuranceFragment) mCallbacks).requestUserDetails(userIds.get(0));

            }
        }
    }

    @Subscribe
    public void validateMandatoryFields(NextButtonClickEvent event) {
        // Id 0 marks this page; events for other pages are theirs to validate and move on.
        if (event.getId()!=0  || !validateFields(true))
            return;
        else{
            // Moves exactly one page ahead, for example from item 0 to item 1.
            ViewPager viewPager =event.getPager();
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
        }

    }

    @Subscribe
    public void onUserInfoReceived(InsuranceDetailVO personalInfo){
        // A null payload leaves the fields untouched.
        if(personalInfo == null){
            return;
        }
        try {
            // All four fields are re-enabled before prefilling.
            mEtPromoterName.setEnabled(true);
            mEtLapuNo.setEnabled(true);
            mEtAltrntNo.setEnabled(true);
            mEtEmailId.setEnabled(true);
            // Only non-empty values overwrite a field, so a blank value from the source keeps
            // whatever was typed. Each setText fires textWatcher, which refreshes the cached
            // strings and the page data.
            if (!TextUtils.isEmpty(personalInfo.getPromoterName())) {
                mEtPromoterName.setText(personalInfo.getPromoterName());
            }
            if (!TextUtils.isEmpty(personalInfo.getLapuNumber())) {
                mEtLapuNo.setText(personalInfo.getLapuNumber());
            }
            if (!TextUtils.isEmpty(personalInfo.getAlternateContactNumber())) {
                mEtAltrntNo.setText(personalInfo.getAlternateContactNumber());
            }
            if (!TextUtils.isEmpty(personalInfo.getEmailId())) {
                mEtEmailId.setText(personalInfo.getEmailId());
            }
        }catch(Exception e){

        }


    }


}
