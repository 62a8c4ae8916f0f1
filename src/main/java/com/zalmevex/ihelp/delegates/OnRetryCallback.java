/*
 * Reports through one boolean whether a retried operation succeeded.
 */
package com.zalmevex.ihelp.delegates;

public interface OnRetryCallback {
    void OnRetry(boolean isSuccess);
}
