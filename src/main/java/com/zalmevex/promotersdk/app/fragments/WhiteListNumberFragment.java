package com.zalmevex.promotersdk.app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.commonutils.BusProvider;
import com.zalmevex.promotersdk.app.commonutils.CommonUtility;
import com.zalmevex.promotersdk.app.commonutils.PreferenceManager;
import com.zalmevex.promotersdk.app.commonutils.ThreadUtils;
import com.zalmevex.promotersdk.app.databinding.PromoterFragmentWhitelistNumberBinding;
import com.zalmevex.promotersdk.app.network.factory.PayloadType;
import com.zalmevex.promotersdk.app.otp.GatewayConstants;
import com.zalmevex.promotersdk.app.task.StringVollyRequest;
import com.zalmevex.promotersdk.app.vo.ClientCommonVo;
import com.zalmevex.promotersdk.app.vo.PromoterProfileDeleteVO;
import com.zalmevex.promotersdk.app.vo.UserProfileVO;
import com.zalmevex.promotersdk.ottoevents.WhtlstPromoterProfileDeleteEvent;
import com.android.volley.Request;
import com.squareup.otto.Subscribe;

import java.util.HashMap;

/**
 * A whitelisted promoter opened from the whitelisted list: number, store and LAPU number, and
 * removal from the whitelist. The bundle holds "promoter_profile_vo" and, under "type", the
 * request id of the removal (StringVollyRequest.UPDATE_WHTE_LIST_PRMTRS), whose reply arrives as
 * WhtlstPromoterProfileDeleteEvent.
 */
public class WhiteListNumberFragment extends BaseFragment {

    private UserProfileVO mProfile;
    private int mRequestId;

    public static WhiteListNumberFragment newInstance(Bundle bundle) {
        WhiteListNumberFragment fragment = new WhiteListNumberFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PromoterFragmentWhitelistNumberBinding binding = PromoterFragmentWhitelistNumberBinding.inflate(inflater, container, false);
        mProfile = requireArguments().getParcelable("promoter_profile_vo");
        mRequestId = requireArguments().getInt("type", StringVollyRequest.UPDATE_WHTE_LIST_PRMTRS);
        binding.etMobileNoToBeWhitelisted.setText(mProfile.getMobileNumber());
        binding.etStoreAddress.setText(mProfile.getLocationName());
        binding.tvStoreLapuNum.setText(mProfile.getLapuNumber());
        // The number is already whitelisted: it can only be removed here.
        binding.submitButton.setVisibility(View.GONE);
        binding.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDelete();
            }
        });
        return binding.getRoot();
    }

    private void confirmDelete() {
        new AlertDialog.Builder(requireActivity())
                .setMessage(getString(R.string.promoter_delete_body_user) + " " + mProfile.getMobileNumber() + "?")
                .setPositiveButton(android.R.string.ok, (dialog, which) -> requestDelete())
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /**
     * Removes the number the same way an AES user is deleted, with source "0" (whitelisted; the
     * lists ask for registered users with 1 and whitelisted ones with 0).
     */
    private void requestDelete() {
        showDotsProgress(getActivity());
        HashMap<String, String> params = new HashMap<>();
        params.put("userType", mProfile.getUserType());
        params.put("source", "0");
        ClientCommonVo request = GatewayConstants.getRequest(PayloadType.PARAMS, Request.Method.POST, "application/x-www-form-urlencoded; charset=utf-8", params,
                PreferenceManager.getVerificationToken(getActivity()), mProfile.getUserId(), PromoterProfileDeleteVO.class,
                "aes/users/" + mProfile.getUserId(), 0);
        ThreadUtils.getDefaultExecutorService().submit(new StringVollyRequest(request, mRequestId));
    }

    @Subscribe
    public void onPromoterDeleted(WhtlstPromoterProfileDeleteEvent event) {
        cancelDotsProgress();
        if (event.getException() != null) {
            onErrorResponse("", event.getException());
        } else if (event.getGatewayResponse() != null) {
            CommonUtility.proceedWithResponseFailure(getActivity(), event.getGatewayResponse());
        } else if (event.getVo() != null && "200".equals(event.getVo().getCode())) {
            Toast.makeText(getActivity(), event.getVo().getDescription(), Toast.LENGTH_LONG).show();
            getParentFragmentManager().popBackStack();
        } else if (event.getVo() != null) {
            onErrorResponse(event.getVo().getCode(), event.getVo().getDescription());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        BusProvider.getInstance().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public final <T> void onResponse(T response, int requestId) {
    }

    @Override
    public void onPermissionsGranted(int requestCode) {
    }
}
