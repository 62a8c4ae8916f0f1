/*
 * Single-method callback that reports a sync result as a boolean status.
 */
package com.zalmevex.promotersdk.app.location_tracking;

public interface SyncCallBack {
    void onDataSynced(boolean status);
}
