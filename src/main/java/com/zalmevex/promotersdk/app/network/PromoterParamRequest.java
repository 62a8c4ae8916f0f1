/*
 * Sends a Volley request whose body is encrypted into two form parameters, and decrypts the
 * response before parsing it as JSON. The ClientCommonVo constructor takes the method, URL,
 * content type, headers and key separator from that object. The plain constructor leaves
 * clientInfo null, so content type and headers fall back to defaults. When Volley asks for
 * parameters, getParams AES-encrypts the body, then passes the joined key string and the
 * ciphertext to SecureRsaEncryption, whose RequestData supplies the two values sent.
 * parseNetworkResponse decrypts the reply, records its hash and hands a JSONObject on to
 * deliverResponse.
 */
package com.zalmevex.promotersdk.app.network;

import com.zalmevex.promotersdk.app.commonutils.CommonUtility;
import com.zalmevex.promotersdk.app.commonutils.LogUtils;
import com.zalmevex.promotersdk.app.security.AesUtil;
import com.zalmevex.promotersdk.app.security.EncryptedData;
import com.zalmevex.promotersdk.app.security.RequestData;
import com.zalmevex.promotersdk.app.security.SecureAesEncryption;
import com.zalmevex.promotersdk.app.security.SecureRsaEncryption;
import com.zalmevex.promotersdk.app.vo.ClientCommonVo;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PromoterParamRequest<T> extends Request {
    /**
     * Static, so every instance shares it. getSecureKey uses it to join key, salt and IV, and each
     * ClientCommonVo-based request overwrites it with its own user identifier.
     */
    private static String keySeparator;
    public final String requestBody;
    public ClientCommonVo clientInfo;
    public HashMap params;
    /**
     * While this is 0, getParams builds and stores the map. After the first call it is 1, so later
     * calls return that same first map.
     */
    public int paramsInitialized = 0;
    /**
     * Set in parseNetworkResponse: this field from the response's signature header, and hashCode
     * from the hash of the decrypted text.
     */
    private String signature;
    private int hashCode;
    private final com.android.volley.Response.Listener<JSONObject> mListener;

    public PromoterParamRequest(ClientCommonVo clientInfo, com.android.volley.Response.Listener<JSONObject> listener,
                                com.android.volley.Response.ErrorListener errorListener) {
        super(clientInfo.getRequestMethodType(), clientInfo.getEndPointUrl(), errorListener);
        mListener = listener;
        this.clientInfo = clientInfo;
        this.requestBody = clientInfo.getRequestModel().toString();
        keySeparator = clientInfo.getUserIdentifier();
        params = new HashMap<String, String>();
        setShouldCache(false);
    }

    public PromoterParamRequest(int method, String url, String requestBody, com.android.volley.Response.Listener<JSONObject> listener,
                                com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        mListener = listener;
        this.requestBody = requestBody;
        setShouldCache(false);
    }

    /**
     * Returns null when creating the AES helper or either encryption step throws, because the
     * empty catch leaves data at its initial null.
     */
    private static RequestData getEncryptedRequestData(String response) {
        SecureAesEncryption aes = null;
        RequestData data = null;
        try {
            aes = new SecureAesEncryption();
            EncryptedData encryptedData = aes.encrypt(response);
            data = SecureRsaEncryption.encrypt(getSecureKey(encryptedData), encryptedData.getEncryptedData());
        } catch (Exception e) {
        }
        return data;
    }

    /**
     * Example: key K, separator S, salt L and IV V give KSLSV, so whatever separator was set just
     * before the call decides the format.
     */
    private static String getSecureKey(EncryptedData encryptedData) {
        return encryptedData.getKey() + keySeparator + encryptedData.getSalt() + keySeparator + encryptedData.getIv();
    }

    @Override
    public final void deliverResponse(Object response) {
        // The cast holds because parseNetworkResponse only builds successful results around a
        // JSONObject.
        JSONObject jsonObject = (JSONObject) response;
        mListener.onResponse(jsonObject);
    }

    @Override
    public String getBodyContentType() {
        if (clientInfo == null) {
            return super.getBodyContentType();
        }
        return clientInfo.getContentType();
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Content-Type", getBodyContentType());
        headers.put("content-language", Locale.getDefault().getLanguage());
        headers.put("user-agent", "Android");
        // Requests from the plain constructor stop here, carrying only content type, language and
        // user agent.
        if (clientInfo == null) {
            return headers;
        }
        headers.put("userIdentifier", clientInfo.getUserIdentifier());
        // Authorization is added only for a non-empty token, as the word Bearer, a space and the
        // token.
        if (!clientInfo.getToken().isEmpty()) {
            headers.put("Authorization", "Bearer " + clientInfo.getToken());
        }
        return headers;
    }

    @Override
    public final Map<String, String> getParams() {
        RequestData requestData;
        // The class lock stops another request from replacing the static separator between setting
        // it and building the key string. Requests without clientInfo reuse whichever separator
        // was set last.
        synchronized (PromoterParamRequest.class) {
            if (clientInfo != null) {
                keySeparator = clientInfo.getUserIdentifier();
            }
            // Encryption runs on every call, before the first-call check below, but only the first
            // call's result is stored in params.
            requestData = getEncryptedRequestData(requestBody);
        }
        // Build the parameter map only on the first call
        if (paramsInitialized == 0) {
            paramsInitialized++;
            params = new HashMap<String, String>();
            params.put("encryptedValue", requestData.getData());
            params.put("encryptedKey", requestData.getKey());
        }
        return params;
    }

    @Override
    public final com.android.volley.Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            LogUtils.logD("RESPONSE=", "response=" + response.data);
            // Decodes the bytes with the charset named in the response headers. An unknown charset
            // lands in the UnsupportedEncodingException branch.
            String jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            LogUtils.logD("RESPONSE=", "jsonString=" + jsonString);
            jsonString = new AesUtil().decrypt(jsonString);
            signature = response.headers.get("signature");
            // The hash is taken from the decrypted text, not the raw bytes, and is published
            // through CommonUtility for use elsewhere.
            hashCode = jsonString.hashCode();
            CommonUtility.setHashCode(hashCode);
            return com.android.volley.Response.success(new JSONObject(jsonString),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return com.android.volley.Response.error(new ParseError(e));
        } catch (JSONException je) {
            return com.android.volley.Response.error(new ParseError(je));
        }
    }
}
