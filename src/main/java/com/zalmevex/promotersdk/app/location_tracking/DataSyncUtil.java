/*
 * Wraps a batch of captured locations with the stored user id and hands it to DBSync for upload.
 * The outcome is only logged, so a failed batch is neither retried nor reported to the caller from
 * here.
 */
package com.zalmevex.promotersdk.app.location_tracking;

import android.content.Context;

import com.zalmevex.promotersdk.app.commonutils.LogUtils;
import com.zalmevex.promotersdk.app.commonutils.PreferenceManager;
import com.zalmevex.promotersdk.app.userTrack.worker.DBSync;

import java.util.List;

/**
 * Uploads captured locations through DBSync (saveUserTrack) for the stored user.
 */
public class DataSyncUtil {

    private static final String TAG = "DataSyncUtil";

    /** Outcome of one upload. */
    public interface ResponseCallback {
        void onSuccess(Object result);

        void onFailed(Object error);
    }

    public static void syncData(Context context, List<PromoterTrackEntity> data) {
        String userId = PreferenceManager.getUserId(context);
        // The user id is read once and used both inside the request body and as its own argument
        // to syncUserTrack, so the two always match.
        DBSync.getInstance().syncUserTrack(context, new TrackRequestData(userId, data), userId, new ResponseCallback() {
            @Override
            public void onSuccess(Object result) {
                LogUtils.logD(TAG, "synced " + data.size() + " locations");
            }

            @Override
            public void onFailed(Object error) {
                LogUtils.logE(TAG, String.valueOf(error));
            }
        });
    }
}
