package com.zalmevex.ihelp.retrofit;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * Callback contract RetrofitManager uses to hand back a raw success body, a non-2xx response or a
 * transport exception.
 */
public interface RequestListener {
    void onApiException(Throwable t, String errorMessage);
    void onSuccess(String response,int requestCode);
    void onFailure(Response<ResponseBody> response, int requestCode);
}
