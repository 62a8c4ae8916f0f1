/*
 * OkHttp interceptor that refuses to send a request when the device reports no connection, and
 * otherwise lets each request carry its own connect, read and write timeouts in custom headers.
 * RetrofitManager adds it to its shared client, so every call made through that client passes
 * through here before reaching the network.
 */
package com.zalmevex.ihelp.retrofit;

import android.content.Context;
import android.text.TextUtils;

import com.zalmevex.ihelp.util.NetworkUtil;
import com.zalmevex.ihelp.util.NoConnectivityException;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class ConnectivityInterceptor implements Interceptor {
    /**
     * These are header names read by intercept. The values are milliseconds parsed with
     * Integer.valueOf, so a non-numeric value throws NumberFormatException.
     */
    public static final String CONNECT_TIMEOUT = "CONNECT_TIMEOUT";
    public static final String READ_TIMEOUT = "READ_TIMEOUT";
    public static final String WRITE_TIMEOUT = "WRITE_TIMEOUT";

    private Context mContext;

    public ConnectivityInterceptor(Context context) {
        mContext = context;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // The offline check runs first. The thrown NoConnectivityException is an IOException, so
        // an enqueued call reports it through its failure callback.
        if (!NetworkUtil.isOnline(mContext)) {
            throw new NoConnectivityException();
        } else {
            Request request = chain.request();

            int connectTimeout = chain.connectTimeoutMillis();
            int readTimeout = chain.readTimeoutMillis();
            int writeTimeout = chain.writeTimeoutMillis();

            // per-request timeouts may be overridden through request headers
            String connectNew = request.header(CONNECT_TIMEOUT);
            String readNew = request.header(READ_TIMEOUT);
            String writeNew = request.header(WRITE_TIMEOUT);

            // An absent or empty header keeps the chain's value. For example, CONNECT_TIMEOUT set
            // to 5000 gives only this call a 5000 ms connect timeout.
            connectTimeout = !TextUtils.isEmpty(connectNew) ? Integer.valueOf(connectNew) : connectTimeout;
            readTimeout = !TextUtils.isEmpty(readNew) ? Integer.valueOf(readNew) : readTimeout;
            writeTimeout = !TextUtils.isEmpty(writeNew) ? Integer.valueOf(writeNew) : writeTimeout;

            return chain
                    .withConnectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                    .withReadTimeout(readTimeout, TimeUnit.MILLISECONDS)
                    .withWriteTimeout(writeTimeout, TimeUnit.MILLISECONDS)
                    .proceed(request);
        }
    }
}
