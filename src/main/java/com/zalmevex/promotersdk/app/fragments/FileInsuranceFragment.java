package com.zalmevex.promotersdk.app.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Request;
import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.commonutils.BusProvider;
import com.zalmevex.promotersdk.app.commonutils.CommonUtility;
import com.zalmevex.promotersdk.app.commonutils.CustomAlertDialog;
import com.zalmevex.promotersdk.app.commonutils.PreferenceManager;
import com.zalmevex.promotersdk.app.databinding.PromoterFragFileInsuranceClaimWizardBinding;
import com.zalmevex.promotersdk.app.network.factory.FactoryMain;
import com.zalmevex.promotersdk.app.network.factory.OnResponse;
import com.zalmevex.promotersdk.app.network.factory.PayloadType;
import com.zalmevex.promotersdk.app.otp.GatewayConstants;
import com.zalmevex.promotersdk.app.vo.ClientCommonVo;
import com.zalmevex.promotersdk.app.vo.InsuranceDetailVO;
import com.zalmevex.promotersdk.app.vo.LoginVO;
import com.zalmevex.promotersdk.ottoevents.NextButtonClickEvent;
import com.zalmevex.promotersdk.ottoevents.OnPageSelectEvent;
import com.zalmevex.promotersdk.wizardpager.FileInsuranceWizardModel;
import com.zalmevex.promotersdk.wizardpager.wizard.model.Page;
import com.zalmevex.promotersdk.wizardpager.wizard.ui.PageFragmentCallbacks;

import java.util.List;

/**
 * Host of the insurance claim wizard (FileInsuranceWizardModel). Its pages are child fragments:
 * Next posts a NextButtonClickEvent that the shown page validates before moving the pager on;
 * leaving a page posts the shared OnPageSelectEvent with that page's index, so the page copies its
 * fields into the claim. The last page sends the claim itself.
 */
public class FileInsuranceFragment extends BaseFragment implements PageFragmentCallbacks {

    private LoginVO.LoginBody mLoginVo;
    private FileInsuranceWizardModel mWizardModel;
    private List<Page> mPages;
    private PromoterFragFileInsuranceClaimWizardBinding binding;
    private int mShownPage;
    /**
     * The user the claim is for: the signed-in user unless a team leader picked a promoter.
     */
    private String mUserId;
    private String mUserName;

    public static FileInsuranceFragment newInstance(LoginVO.LoginBody loginBody) {
        Bundle args = new Bundle();
        args.putSerializable("bundle_login_vo", loginBody);
        FileInsuranceFragment fragment = new FileInsuranceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLoginVo = (LoginVO.LoginBody) requireArguments().getSerializable("bundle_login_vo");
        if (mLoginVo != null && mLoginVo.getUserDetail() != null) {
            mUserId = mLoginVo.getUserDetail().getUserID();
        }
        mWizardModel = new FileInsuranceWizardModel(getActivity());
        mPages = mWizardModel.getCurrentPageSequence();
        // A new wizard starts a new claim.
        OnPageSelectEvent.setsInstance(null);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = PromoterFragFileInsuranceClaimWizardBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final ViewPager pager = binding.pager;
        pager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return mPages.get(position).createFragment();
            }

            @Override
            public int getCount() {
                return mPages.size();
            }
        });
        binding.indicator.setViewPager(pager);
        binding.indicator.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The page being left copies its fields into the claim.
                OnPageSelectEvent event = OnPageSelectEvent.getInstance();
                event.setId(mShownPage);
                BusProvider.getInstance().post(event);
                mShownPage = position;
                updateButtons();
            }
        });
        binding.nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BusProvider.getInstance().post(new NextButtonClickEvent(pager.getCurrentItem(), pager));
            }
        });
        binding.prevButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pager.setCurrentItem(pager.getCurrentItem() - 1);
            }
        });
        mShownPage = pager.getCurrentItem();
        updateButtons();
    }

    private void updateButtons() {
        binding.prevButton.setVisibility(mShownPage == 0 ? View.INVISIBLE : View.VISIBLE);
        binding.prevButton.setText("Previous");
        if (mShownPage == mPages.size() - 1) {
            binding.nextButton.setText(R.string.promoter_btn_label_submit);
        } else {
            binding.nextButton.setText("Next");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public Page onGetPage(String key) {
        return mWizardModel.findByKey(key);
    }

    /**
     * What the signed-in user's login already holds of a claim; pages prefill from it. May be null.
     */
    public InsuranceDetailVO getInsuranceDetailVO() {
        return mLoginVo != null ? mLoginVo.getInsuranceDetailVO() : null;
    }

    public LoginVO.LoginBody getmLoginVo() {
        return mLoginVo;
    }

    public String getUserId() {
        return mUserId;
    }

    public void setUserId(String userId) {
        mUserId = userId;
    }

    public void setUserName(String userName) {
        mUserName = userName;
    }

    /**
     * Fetches the claim details held for the picked user and posts them on the bus, where the user
     * detail page fills its fields from them. The picked name stands in for a missing promoter
     * name.
     */
    public void requestUserDetails(String userId) {
        showDotsProgress(getActivity());
        ClientCommonVo request = GatewayConstants.getRequest(PayloadType.BODY, Request.Method.GET, "application/json", null,
                PreferenceManager.getVerificationToken(getActivity()), mLoginVo.getUserDetail().getUserID(),
                InsuranceDetailVO.class, "users/" + userId + "/insurance", 0);
        try {
            FactoryMain.getInstance().request(new OnResponse() {
                @Override
                public void onSuccess(Object response) {
                    cancelDotsProgress();
                    InsuranceDetailVO details = (InsuranceDetailVO) response;
                    if (details == null) {
                        details = new InsuranceDetailVO();
                    }
                    if (TextUtils.isEmpty(details.getPromoterName())) {
                        details.setPromoterName(mUserName);
                    }
                    BusProvider.getInstance().post(details);
                }

                @Override
                public void onError(Object error) {
                    cancelDotsProgress();
                    if (error instanceof String) {
                        CommonUtility.showErrorMessage((String) error, getActivity());
                    }
                }

                @Override
                public void onTokenInvalid(boolean isInvalid, String message) {
                    cancelDotsProgress();
                    CustomAlertDialog.showTokenExp(getActivity(), "Oops", message, 1);
                }
            }, request);
        } catch (Exception e) {
            cancelDotsProgress();
            CommonUtility.showErrorMessage("Unable to load user details.", getActivity());
        }
    }

    @Override
    public final <T> void onResponse(T response, int requestId) {
    }

    @Override
    public void onPermissionsGranted(int requestCode) {
    }
}
