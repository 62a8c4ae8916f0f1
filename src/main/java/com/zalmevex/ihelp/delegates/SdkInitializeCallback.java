/*
 * Passes back a SubmitRequest on success or an error message.
 */
package com.zalmevex.ihelp.delegates;

import com.zalmevex.ihelp.dao.submit.SubmitRequest;

public interface SdkInitializeCallback {
    void OnSuccess(SubmitRequest request);

    void onFailure(String errMsg);
}
