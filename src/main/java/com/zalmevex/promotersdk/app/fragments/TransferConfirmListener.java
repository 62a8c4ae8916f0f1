/*
 * On confirmation, builds a transfer request that moves the profiled user from the host activity's
 * id to the TM at the spinner position captured when the dialog opened. It submits the request
 * through the fragment and closes the dialog. The position indexes the fragment's cached TM list,
 * whose order the spinner shares.
 */
package com.zalmevex.promotersdk.app.fragments;

import android.content.DialogInterface;

import com.zalmevex.promotersdk.app.AESTMNavigationActivity;
import com.zalmevex.promotersdk.app.vo.FSETransferRequestVO;
import com.zalmevex.promotersdk.app.vo.UserProfileVO;
import com.google.gson.Gson;

import java.util.ArrayList;

class TransferConfirmListener implements DialogInterface.OnClickListener {
    private final int position;
    private final AESProfileFragment fragment;

    public TransferConfirmListener(AESProfileFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        ArrayList<String> mUserIdList = new ArrayList();
        // The transfer list holds only this profile's user id.
        mUserIdList.add(fragment.userProfile.getUserId());
        FSETransferRequestVO transferRequestVO = new FSETransferRequestVO();
        transferRequestVO.setSource("ONLY_FSE");
        transferRequestVO.setCurrentTmUserId(((AESTMNavigationActivity) fragment.getActivity()).getId());
        UserProfileVO mTM = AESProfileFragment.getTmList(fragment).get(position);
        transferRequestVO.setNewTmUserId(mTM.getUserId());
        transferRequestVO.setUserId(fragment.userProfile.getUserId());
        transferRequestVO.setUserList(mUserIdList);
        new Gson();


        AESProfileFragment.triggerSubmitTmChange(fragment, transferRequestVO);

        dialog.cancel();
    }
}
