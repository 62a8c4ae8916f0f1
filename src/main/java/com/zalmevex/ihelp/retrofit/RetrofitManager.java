/*
 * Lazily created singleton that owns one Retrofit client and its RetroService, and turns a request
 * type, URL and parameter maps into an asynchronous call. apiCal merges common session fields from
 * preferences into the body and picks the RetroService method for the type. performCallback then
 * enqueues a clone of that call with a callback that routes results to a RequestListener. The last
 * call and its callback are kept in fields so OnRetry can enqueue another clone later; each new
 * apiCal replaces both, so a retry repeats the most recent request.
 */
package com.zalmevex.ihelp.retrofit;

import android.accounts.NetworkErrorException;
import android.app.Activity;
import android.content.Context;

import com.zalmevex.ihelp.R;
import com.zalmevex.ihelp.delegates.OnRetryCallback;
import com.zalmevex.ihelp.delegates.RetroService;
import com.zalmevex.ihelp.util.Constants;
import com.zalmevex.ihelp.util.Dialogs;
import com.zalmevex.ihelp.util.IHelpBaseApplication;
import com.zalmevex.ihelp.util.NoConnectivityException;
import com.zalmevex.ihelp.util.PreferencesWrapper;
import com.zalmevex.ihelp.util.Type;
import com.zalmevex.ihelp.util.Util;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitManager implements OnRetryCallback {

    /**
     * These are static and public so the single client built in the constructor is shared by all
     * callers; they are assigned only when the constructor runs.
     */
    public static Retrofit retrofit = null;
    public static RetroService retroService = null;
    private final String format = "json";
    private static String BASE_URL;
    private static long READ_TIME_OUT;
    private static long CONNECT_TIME_OUT;
    private String TAG = RetrofitManager.class.getSimpleName();
    /**
     * Created by the first getInstance call and reused after that.
     */
    public static RetrofitManager retrofitManager;
    /**
     * Holds the call built by the latest apiCal, or the call a failure reported. OnRetry clones
     * it, so it must be set before a retry is requested.
     */
    private Call<ResponseBody> call = null;
    private Callback<ResponseBody> mCallback = null;
  Activity  activity=null;

  /**
   * Points at this instance, which implements OnRetryCallback itself.
   */
  private OnRetryCallback mRetryCallback = this;


    private RetrofitManager() {

        if (Constants.isDebug) {
            BASE_URL = Constants.BASE_URL;
        }else{
            BASE_URL = Constants.BASE_URL;
        }
        READ_TIME_OUT = Constants.READ_TIME_OUT;
        CONNECT_TIME_OUT = Constants.CONNECT_TIME_OUT;

        // Both timeouts come from Constants in milliseconds; ConnectivityInterceptor can override
        // them per request by header. Logging is added before the connectivity interceptor, so it
        // runs first in the chain. Its level is raised to BODY only in debug builds.
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        if (Constants.isDebug){
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        }

        httpClient.readTimeout(READ_TIME_OUT, TimeUnit.MILLISECONDS);
        // Passing null leaves the client with no HTTP response cache.
        httpClient.cache(null);

        httpClient.connectTimeout(CONNECT_TIME_OUT, TimeUnit.MILLISECONDS);
        httpClient.addInterceptor(logging);
        httpClient.addInterceptor(new ConnectivityInterceptor(IHelpBaseApplication.getContext()));

        retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient.build())
                .build();
        // retrofit.create builds a proxy that implements the RetroService endpoint methods on top
        // of this client.
        retroService = retrofit.create(RetroService.class);
    }

    public static RetrofitManager getInstance() {
        if (retrofitManager == null) {
            retrofitManager = new RetrofitManager();
        }
        return retrofitManager;
    }

    /*cancelling the last request*/

    private void cancelRequest() {
        call.cancel();
    }

    /*builds the call for the given request type and enqueues it*/
    public void apiCal(Type type, HashMap<String, Object> reqParams, HashMap<String, Object> bodyMap, String url, RequestListener requestListener, Context context, int requestCode,boolean showProgress) {
        // The returned map is never null, even when the caller passed none, and the branches below
        // receive it with the common fields merged in.
        bodyMap = getAdditionalReqPAram(context, bodyMap, requestCode);
        if (type.equals(Type.GET)) {
            if (bodyMap != null) {
                call = retroService.getApiCallQuery(url, reqParams, bodyMap);
            } else {
                call = retroService.getApiCall(url);
            }

        } else if (type.equals(Type.POST)) {
            call = retroService.postApiCall(url, bodyMap);
        } else if (type.equals(Type.POSTFORMURLENCODED)) {
            call = retroService.postApiCallFormUrlEncoded(url, bodyMap);
        } else if (type.equals(Type.PUT)) {
            call = retroService.putApiCall(url, bodyMap);
        }
        performCallback(requestListener, context, requestCode,showProgress);
    }

    /*common parameters added to every request except request codes 10001 and 10002*/

    private HashMap<String, Object> getAdditionalReqPAram(Context context, HashMap<String, Object> bodyMap, int requestCode ) {
        // A null map is replaced with a new one; a map the caller passes is modified in place.
        if (bodyMap == null) {
            bodyMap = new HashMap<String, Object>();
        }

        // Each field is read from preferences at call time, so a key that was never stored goes in
        // as null. A caller's entry with the same name is overwritten.
        if (requestCode != RetroService.LOCATION_TOKEN && requestCode != RetroService.LOCATION_DATA) {
            bodyMap.put("userIdentifier", PreferencesWrapper.getInstance(context).getString(Constants.USER_IDENTIFIER));
            bodyMap.put("applicationId", PreferencesWrapper.getInstance(context).getString(Constants.APP_ID));
            bodyMap.put("application", PreferencesWrapper.getInstance(context).getString(Constants.APPLICATION));
            bodyMap.put("appVersion", PreferencesWrapper.getInstance(context).getString(Constants.APP_VERSION));
            bodyMap.put("userAgent", PreferencesWrapper.getInstance(context).getString(Constants.USER_AGENT));
            bodyMap.put("deviceId", PreferencesWrapper.getInstance(context).getString(Constants.DEVICE_ID));
            bodyMap.put("isAuthorizationReq", Boolean.FALSE);
            bodyMap.put("method", "Post");
            bodyMap.put("tokenId", PreferencesWrapper.getInstance(context).getString(Constants.TOKEN));
        }
        return bodyMap;
    }



    /**
     * Parses the body as JSON and compares statusCode, ignoring case, with the
     * app-version-expired, session-expired and ERROR codes; each match returns false, and only
     * ERROR shows a toast. A body that is not JSON or has no statusCode makes getString throw
     * JSONException, which also returns false with a toast.
     */
    public boolean responseValid(String json, Context context) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            String code = jsonObject.getString("statusCode");
            if (code != null) {
                if (code.equalsIgnoreCase(Constants.APP_VER_EXPIRED)) {
                    return false;
                } else if (code.equalsIgnoreCase(Constants.SESSION_EXPIRED)) {
                    return false;
                }else if (code.equalsIgnoreCase(Constants.ERROR)) {
                    Util.showToast(activity,activity.getString(R.string.error));

                    return false;
                }
            }
        } catch (JSONException e) {
            Util.showToast(context, activity.getString(R.string.error));
            return false;
        }

        return true;
    }

    @Override
    public void OnRetry(boolean shouldRetry) {
        // The call is cloned because a Retrofit call can run only once; passing false does
        // nothing.
        if (shouldRetry) {
            call.clone().enqueue(mCallback);
        }
    }
    private void performCallback(RequestListener requestListener, Context context, int requestCode,boolean showProgress) {
        // The activity is stored so the failure path can hide the dialog and responseValid can
        // show toasts.
        activity= (Activity) context;

        if (context == null) {
            Util.DEBUG_LOG(1, TAG, "context is null");
            return;
        }
        if (showProgress)
            Dialogs.showProgressDialog(context, "Please wait..");
        // The callback is rebuilt for each request and captures that request's listener, context
        // and code.
        mCallback = new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                 // A 2xx body is read fully into a string. If reading or onSuccess throws, the
                 // exception goes to onApiException, and anything that call throws is dropped.
                 if (response.isSuccessful()) {
                    try {
                        requestListener.onSuccess(response.body().string(), requestCode);
                    } catch (Exception e) {
                        try {
                            requestListener.onApiException(e, e.getMessage());
                        } catch (Exception ignored) {
                        }
                    }

                } else {
                    // Non-2xx responses are passed on unread, so the listener can still read the
                    // error body.
                    requestListener.onFailure(response, requestCode);

                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Stores the failed call and this callback so a later OnRetry re-enqueues exactly
                // this request.
                RetrofitManager.this.call = call;
                mCallback = this;
                try {
                    Dialogs.hideProgressDialog(activity);
                    String msg = "";
                    // Order matters: SocketTimeoutException and NoConnectivityException are both
                    // IOExceptions, so they must be tested before the generic IOException branch.
                    // Any other throwable leaves msg empty.
                    if (t instanceof SocketTimeoutException) {
                        msg = context.getString(R.string.ERROR_SOCKET);
                    } else if (t instanceof NoConnectivityException) {
                        msg = context.getString(R.string.ERROR_INTERNET);
                    } else if (t instanceof NetworkErrorException) {
                        msg = t.getMessage();
                    } else if (t instanceof IOException) {
                        msg = t.getMessage();
                    }
                    requestListener.onApiException(t, msg);
                } catch (Exception e) {
                }

            }
        };

        // A clone is enqueued so the stored call stays unexecuted and OnRetry can clone it again.
        call.clone().enqueue(mCallback);

    }




}
