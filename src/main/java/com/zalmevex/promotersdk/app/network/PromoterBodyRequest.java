/*
 * Sends one JSON request with its body encrypted, then decrypts the JSON reply and hands it to
 * either a plain Volley listener or an ApiResponseListener. The constructor serializes the request
 * model once. getBody AES-encrypts that JSON and RSA-wraps a key string built from the AES key,
 * salt and IV, joined by the user identifier held in the static SEP. getHeaders adds locale,
 * token, device and location data. parseNetworkResponse decrypts and parses the reply, and
 * deliverResponse or deliverError routes the outcome to whichever listener the constructor
 * received.
 */
package com.zalmevex.promotersdk.app.network;

import android.os.Build;
import android.util.Log;

import com.zalmevex.promotersdk.app.commonutils.CommonUtility;
import com.zalmevex.promotersdk.app.commonutils.DeviceUtils;
import com.zalmevex.promotersdk.app.commonutils.PreferenceManager;
import com.zalmevex.promotersdk.app.location_tracking.Logger;
import com.zalmevex.promotersdk.app.network.factory.RequestIds;
import com.zalmevex.promotersdk.app.security.AesUtil;
import com.zalmevex.promotersdk.app.security.EncryptedData;
import com.zalmevex.promotersdk.app.security.RequestData;
import com.zalmevex.promotersdk.app.security.SecureAesEncryption;
import com.zalmevex.promotersdk.app.security.SecureRsaEncryption;
import com.zalmevex.promotersdk.app.vo.ClientCommonVo;
import com.zalmevex.promotersdk.roomdb.AppDatabase;
import com.zalmevex.promotersdk.roomdb.User;
import com.zalmevex.promotersdk.sdk.PromoterSdk;
import com.zalmevex.promotersdk.v2.util.ApiResponseListener;
import com.zalmevex.promotersdk.v2.util.ResponseResource;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PromoterBodyRequest<T> extends Request {

    /**
     * Built once in the constructor, so changes made to the request model afterwards are not sent.
     */
    public final String requestJson;
    public final ClientCommonVo clientCommonVo;
    private Response.Listener<JSONObject> mListener;
    private ApiResponseListener apiResponseListener;
    /**
     * This is static. getBody sets it to the request's own user identifier, under a class lock,
     * right before building the key material.
     */
    private static String SEP;

    private String signature;
    private int hashCode;

    public PromoterBodyRequest(ClientCommonVo clientRequest, Response.Listener<JSONObject> response, Response.ErrorListener errorListener) {
        super(clientRequest.getRequestMethodType(), clientRequest.getEndPointUrl(), errorListener);
        mListener = response;
        clientCommonVo = clientRequest;
        Gson gson = new Gson();
        requestJson = gson.toJson(clientRequest.getRequestModel());
        // This write happens outside the class lock and replaces the identifier for every pending
        // instance.
        SEP = clientRequest.getUserIdentifier();
        setShouldCache(false);
    }

    public PromoterBodyRequest(ClientCommonVo clientRequest, ApiResponseListener response) {
        // No Volley error listener is passed here; with a non-null ApiResponseListener,
        // deliverError sends failures there, so the base listener is not used.
        super(clientRequest.getRequestMethodType(), clientRequest.getEndPointUrl(), null);
        this.apiResponseListener = response;
        clientCommonVo = clientRequest;
        Gson gson = new Gson();
        requestJson = gson.toJson(clientRequest.getRequestModel());
        Logger.logLargeString("REQUEST", requestJson);
        SEP = clientRequest.getUserIdentifier();
        setShouldCache(false);
    }

    public static void logHeaderEntry(Map.Entry entry) {
        logHeader(entry);

    }

    private static void logHeader(Map.Entry entry) {
        String key = (String) entry.getKey();
        // Keep auth tokens out of the log
        boolean sensitive = "Authorization".equals(key) || "airtelWorksSDKToken".equals(key);
        Log.e("gettingdata", key + " " + (sensitive ? "***" : (String) entry.getValue()));
    }

    /**
     * With an ApiResponseListener, errors carrying an HTTP response are reported with their
     * status code. Errors without a network response are reported as 500.
     */
    public void deliverError(VolleyError error) {
        if (apiResponseListener == null) {
            super.deliverError(error);
        } else {
            int status = error.networkResponse != null ? error.networkResponse.statusCode : 500;
            apiResponseListener.onError(ResponseResource.error("Something went wrong. Please try again later.", status, clientCommonVo.getResponseClass().getName()));
        }
    }

    @Override
    public final void deliverResponse(Object response) {
        // Only a JSONObject reaches here, since parseNetworkResponse builds its success result
        // from one.
        JSONObject jsonObject = (JSONObject) response;
        if (apiResponseListener != null) {

            // With an ApiResponseListener, a reply without a code is a 500 error, and a code that
            // is not an integer stays 500. Code 200 maps the whole JSON onto the response class.
            // Any other code reports the description; for example,
            // {"code":401,"description":"Expired"} gives onError("Expired", 401, ...).
            if (jsonObject.has("code")) {
                int code = 500;
                try {
                    code = jsonObject.getInt("code");
                } catch (JSONException e) {
                }

                if (code == 200) {
                    Gson gson = new Gson();
                    Object apiResponse = gson.fromJson(jsonObject.toString(), clientCommonVo.getResponseClass());
                    apiResponseListener.onSuccess(ResponseResource.success(apiResponse, clientCommonVo.getResponseClass().getName()));

                } else {
                    String errorMessage = "Unexpected Response.";
                    try {
                        errorMessage = jsonObject.getString("description");
                    } catch (JSONException e) {
                    }
                    apiResponseListener.onError(ResponseResource.error(errorMessage, code, clientCommonVo.getResponseClass().getName()));
                }

            } else {
                apiResponseListener.onError(ResponseResource.error("Unexpected Response.", 500, clientCommonVo.getResponseClass().getName()));
            }

        } else {
            // The plain listener gets the decrypted JSON whatever its code.
            mListener.onResponse(jsonObject);
        }
    }

    @Override
    public byte[] getBody() {

        Logger.logLargeString("RequestPayload", "" + requestJson);
        RequestData key;
        // The lock stops another request's getBody from changing SEP between setting it here and
        // reading it in getSecureKey.
        synchronized (PromoterBodyRequest.class) {
            SEP = clientCommonVo.getUserIdentifier();
            key = getEncryptedRequestData(requestJson);
        }
        Gson gson = new Gson();

        // When encryption fails, key is null and Gson writes the text null, which then becomes the
        // body.
        String bodyJson = gson.toJson(key);
        Log.d("key", "key: " + bodyJson);

        return bodyJson == null ? null : bodyJson.getBytes(StandardCharsets.UTF_8);
    }

    /**
     * AES-encrypts the payload, then RSA-encrypts the joined key string together with the
     * ciphertext; any exception gives null. SEP is read without the lock, so a direct call uses
     * whichever identifier was stored last.
     */
    public static RequestData getEncryptedRequestData(String payload) {
        RequestData requestData = null;
        try {
            EncryptedData encryptedData = new SecureAesEncryption().encrypt(payload);
            RequestData encryptedKey = SecureRsaEncryption.encrypt(getSecureKey(encryptedData), encryptedData.getEncryptedData());
            requestData = encryptedKey;
        } catch (Exception exp) {
        }

        return requestData;
    }

    /**
     * Order is key, SEP, salt, SEP, IV, with SEP being the user identifier most recently set.
     */
    private static String getSecureKey(EncryptedData encryptedData) {
        // For key K, salt S, IV V and identifier u7, the result is Ku7Su7V.
        return encryptedData.getKey() + SEP + encryptedData.getSalt() + SEP + encryptedData.getIv();
    }

    @Override
    public String getBodyContentType() {
        return clientCommonVo.getContentType();
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("Content-Type", getBodyContentType());
        params.put("content-language", Locale.getDefault().getLanguage());
        params.put("user-agent", "Android");
        // The client signature is sent AES-encrypted in the app-version header.
        params.put("app-version", new AesUtil().encrypt(clientCommonVo.getSignature()));
        params.put("userIdentifier", clientCommonVo.getUserIdentifier());
        // getToken must not return null; an empty token leaves out the Authorization header.
        if (!clientCommonVo.getToken().isEmpty()) {
            params.put("Authorization", "Bearer " + clientCommonVo.getToken());
        }

        if (clientCommonVo.getRequestId() == RequestIds.ID_DB_SYNC) {
            // The device IMEI is sent only with the database sync request.
            params.put("imeiNumber", DeviceUtils.getImeiNumber(PromoterSdk.getPromoterApplicationInstance()));
        }

        // The stored SDK token is added unless the URL contains the authentication path checked
        // here. It is also added only when the token is present and is not the word invalid in any
        // letter case.
        if (!(clientCommonVo.getEndPointUrl().contains("authenticateViaAirtelWorks")) && PreferenceManager.getSdkToken(PromoterSdk.getPromoterApplicationInstance()) != null && !PreferenceManager.getSdkToken(PromoterSdk.getPromoterApplicationInstance()).equalsIgnoreCase("invalid"))
            params.put("airtelWorksSDKToken", PreferenceManager.getSdkToken(PromoterSdk.getPromoterApplicationInstance()));

        try {
            // Location comes from the first stored User. An empty table, or any other failure,
            // throws here, and the request goes out without these headers.
            final List<User> userList = AppDatabase.getAppDatabase(PromoterSdk.getPromoterApplicationInstance()).userDao().getAll();
            params.put("latitude", Double.toString(userList.get(0).getLatitude()));
            params.put("longitude", Double.toString(userList.get(0).getLongitude()));
            params.put("gps-accuracy", Double.toString(userList.get(0).getAccuracy()));
        } catch (Exception e) {

        }


        Log.e("gettingurls", " " + clientCommonVo.getEndPointUrl());

        // Iterable.forEach needs API level 24, so older devices skip the header log.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            params.entrySet().forEach(stringStringEntry -> {
                logHeaderEntry(stringStringEntry);
            });
        }

        return params;
    }

    @Override
    public final Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // Volley's parseCharset falls back to ISO-8859-1 when the reply names no charset; the
            // whole body is one AES ciphertext that is decrypted before parsing.
            String jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            String decryptedRes = new AesUtil().decrypt(jsonString);
            Logger.logLargeString("RESPONSE", decryptedRes);
            signature = response.headers.get("signature");
            // The hash of the decrypted text is handed to CommonUtility.setHashCode for each reply
            // parsed.
            hashCode = decryptedRes.hashCode();
            CommonUtility.setHashCode(hashCode);
            return Response.success(new JSONObject(decryptedRes), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JSONException je) {
            return Response.error(new ParseError(je));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }
}
