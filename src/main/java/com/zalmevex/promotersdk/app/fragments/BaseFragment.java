package com.zalmevex.promotersdk.app.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.zalmevex.promotersdk.app.BaseActivity;
import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.commonutils.CommonUtility;
import com.zalmevex.promotersdk.app.network.Response;
import com.zalmevex.promotersdk.app.vo.OttoEvent;

import java.net.HttpURLConnection;

/**
 * Base of the Java fragments: the dots progress, the app's runtime permissions answered through
 * onPermissionsGranted, and the generic OttoEvent reply of StringVollyRequest turned into
 * onResponse(body, requestId) or onErrorResponse(code, message). Fragments put themselves on the
 * bus; Otto finds only the @Subscribe methods a fragment declares itself, so one that wants
 * OttoEvents subscribes and calls super.onOttoEventReceived.
 */
public abstract class BaseFragment extends Fragment {

    public final String TAG = getClass().getSimpleName();

    private int mPermissionTextId;

    public abstract <T> void onResponse(T response, int requestId);

    public abstract void onPermissionsGranted(int requestCode);

    public void onOttoEventReceived(OttoEvent event) {
        cancelDotsProgress();
        Response response = event.getResponse();
        if (response == null) {
            // No reply at all: the request failed, and the exception text says why.
            onErrorResponse(String.valueOf(HttpURLConnection.HTTP_INTERNAL_ERROR), event.getException());
        } else if ("200".equalsIgnoreCase(response.getCode())) {
            onResponse(response.getBody(), event.getId());
        } else {
            onErrorResponse(response.getCode(), response.getDescription());
        }
    }

    /**
     * Shows the failure of a reply; code is the reply's code, or "500" when none came.
     */
    public void onErrorResponse(String code, String message) {
        if (getActivity() != null) {
            CommonUtility.createAlert(getActivity(), getString(R.string.promoter_error),
                    TextUtils.isEmpty(message) ? "Please Try Again" : message, false, code);
        }
    }

    public void showDotsProgress(Context context) {
        CommonUtility.showDotsProgress(context);
    }

    public void cancelDotsProgress() {
        CommonUtility.cancelDotsProgress();
    }

    /**
     * Asks for the app's permissions (BaseActivity.APP_PERMISSIONS). When all are granted already,
     * onPermissionsGranted runs at once; after an earlier refusal the text of textId is shown
     * first.
     */
    public void requestAppPermissions(int textId, final int requestCode) {
        mPermissionTextId = textId;
        final String[] permissions = BaseActivity.APP_PERMISSIONS;
        if (BaseActivity.hasPermissions(requireContext(), permissions)) {
            onPermissionsGranted(requestCode);
            return;
        }
        boolean showText = false;
        for (String permission : permissions) {
            showText |= shouldShowRequestPermissionRationale(permission);
        }
        if (showText) {
            BaseActivity.showPermissionText(requireActivity(), textId, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    requestPermissions(permissions, requestCode);
                }
            });
        } else {
            requestPermissions(permissions, requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (BaseActivity.allGranted(grantResults)) {
            onPermissionsGranted(requestCode);
        } else if (mPermissionTextId != 0 && getActivity() != null) {
            BaseActivity.showPermissionText(getActivity(), mPermissionTextId, null);
        }
    }
}
