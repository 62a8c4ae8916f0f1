package com.zalmevex.promotersdk.app.task;

import com.zalmevex.promotersdk.app.commonutils.CommonUtility;
import com.zalmevex.promotersdk.app.security.AesUtil;
import com.zalmevex.promotersdk.app.security.EncryptedData;
import com.zalmevex.promotersdk.app.security.RequestData;
import com.zalmevex.promotersdk.app.security.SecureAesEncryption;
import com.zalmevex.promotersdk.app.security.SecureRsaEncryption;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends a gateway envelope (already JSON) encrypted like PromoterBodyRequest does and hands the
 * decrypted JSON reply to the listener. The user identifier in the envelope is the key separator
 * and the userIdentifier header.
 */
public class PromoterOtpRequest<T> extends Request<JSONObject> {
    private final String requestBody;
    private final String userIdentifier;
    private final Response.Listener<JSONObject> mListener;

    public PromoterOtpRequest(int method, String url, String requestBody, Response.Listener<JSONObject> listener,
                              Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.requestBody = requestBody;
        this.mListener = listener;
        this.userIdentifier = userIdentifierOf(requestBody);
        setShouldCache(false);
    }

    private static String userIdentifierOf(String envelope) {
        try {
            return new JSONObject(envelope).optString("userIdentifier", "");
        } catch (JSONException e) {
            return "";
        }
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("content-language", Locale.getDefault().getLanguage());
        headers.put("user-agent", "Android");
        headers.put("userIdentifier", userIdentifier);
        return headers;
    }

    /**
     * Returns null, so an empty body goes out, when encryption fails.
     */
    @Override
    public byte[] getBody() {
        try {
            EncryptedData encryptedData = new SecureAesEncryption().encrypt(requestBody);
            String secureKey = encryptedData.getKey() + userIdentifier + encryptedData.getSalt() + userIdentifier + encryptedData.getIv();
            RequestData requestData = SecureRsaEncryption.encrypt(secureKey, encryptedData.getEncryptedData());
            return new Gson().toJson(requestData).getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            String jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            String decryptedRes = new AesUtil().decrypt(jsonString);
            CommonUtility.setHashCode(decryptedRes.hashCode());
            return Response.success(new JSONObject(decryptedRes), HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        mListener.onResponse(response);
    }
}
