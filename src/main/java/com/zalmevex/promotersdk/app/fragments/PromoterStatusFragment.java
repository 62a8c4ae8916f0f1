/*
 * Fragment whose only members are empty overrides of two BaseFragment callbacks.
 */
package com.zalmevex.promotersdk.app.fragments;

public class PromoterStatusFragment extends BaseFragment {

    @Override
    public void onPermissionsGranted(int requestCode) {

    }

    @Override
    public final <T> void onResponse(T response, int requestId) {

    }
}
