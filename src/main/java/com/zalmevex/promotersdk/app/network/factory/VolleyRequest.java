/*
 * Volley-backed Network: makeRequest submits a VollyRequest to the ThreadUtils default executor
 * and returns at once, with this object as its OnResponseListener. The callbacks then map onto
 * OnResponse: onResponse goes to onSuccess, onErrorResponse to onError with the message text, and
 * tokenInvalid to onTokenInvalid. setListener must be called before makeRequest, because every
 * callback reads the listener field.
 */
package com.zalmevex.promotersdk.app.network.factory;

import com.zalmevex.promotersdk.app.commonutils.ThreadUtils;
import com.zalmevex.promotersdk.app.network.VollyRequest;
import com.zalmevex.promotersdk.app.vo.ClientCommonVo;

import java.util.concurrent.ExecutorService;

public class VolleyRequest implements Network, VollyRequest.OnResponseListener {
    public OnResponse listener;

    @Override
    public <T> void makeRequest(ClientCommonVo commonVo) {
        ExecutorService executorService = ThreadUtils.getDefaultExecutorService();
        executorService.submit(new VollyRequest(commonVo, this));
    }

    @Override
    public void setListener(OnResponse listener) {
        this.listener = listener;
    }

    @Override
    public  void onResponse(Object response) {
        listener.onSuccess(response);
    }

    @Override
    public void onErrorResponse(String errorMessage) {
        listener.onError(errorMessage);
    }

    @Override
    public void tokenInvalid(boolean isTokenInvalid, String errorMessage) {
        listener.onTokenInvalid(isTokenInvalid, errorMessage);
    }
}
