/*
 * Sends a multipart/form-data upload and decrypts the JSON reply for a Volley listener. getBody
 * writes each entry from getDataParts as a file part, followed by the closing boundary. Here
 * getDataParts returns null, so the body holds only that closing line unless a subclass supplies
 * parts. getBodyContentType and every part share the boundary made at construction.
 * parseNetworkResponse AES-decrypts and parses the reply before deliverResponse hands it on.
 */
package com.zalmevex.promotersdk.app.network;

import com.zalmevex.cprecovery.VisibilityClickListener;
import com.zalmevex.promotersdk.app.commonutils.CommonUtility;
import com.zalmevex.promotersdk.app.commonutils.LogUtils;
import com.zalmevex.promotersdk.app.security.AesUtil;
import com.zalmevex.promotersdk.app.vo.ClientCommonVo;
import com.zalmevex.promotersdk.app.vo.DataPart;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PromoterMultipartRequest<T> extends Request {

    public final ClientCommonVo clientVo;
    private Response.Listener<JSONObject> mListener;
    private Response.ErrorListener mErrorListener;

    private final String twoHyphens = "--";
    private final String lineEnd = "\r\n";
    /**
     * Made once per instance from the clock; the Content-Type header and the body must use this
     * same value, or the server cannot split the parts.
     */
    private final String boundary = "apiclient-" + System.currentTimeMillis();

    private String signature;
    private int hashCode;

    public PromoterMultipartRequest(int requestMethod,ClientCommonVo clientRequest,
                                    Response.Listener<JSONObject> response, Response.ErrorListener errorListener) {
        super(requestMethod, clientRequest.getEndPointUrl(), errorListener);
        mListener = response;
        clientVo = clientRequest;
        mErrorListener = errorListener;
    }

    private void buildDataPart(DataOutputStream data, DataPart dataFile, String inputName) throws IOException {

        // writeBytes keeps only the low eight bits of each char, so names and values arrive intact
        // only when every char is below 256.
        data.writeBytes(twoHyphens + boundary + lineEnd);
        data.writeBytes("Content-Disposition: form-data; name=\""
                + inputName + "\"; filename=\"" + dataFile.getFileName()
                + "\"" + lineEnd);
        // A Content-Type line is written only for a non-blank type; the empty line after the
        // headers separates them from the content.
        if (dataFile.getType() != null && !dataFile.getType().trim().isEmpty()) {
            data.writeBytes("Content-Type: " + dataFile.getType() + lineEnd);
        }
        data.writeBytes(lineEnd);

        ByteArrayInputStream fileInputStream = new ByteArrayInputStream(dataFile.getContent());
        int bytesAvailable = fileInputStream.available();

        // Content is copied in chunks of at most 1 MiB, so 2.5 MiB goes out as chunks of 1, 1 and
        // 0.5 MiB.
        int maxBufferSize = 1024 * 1024;
        int bufferSize = Math.min(bytesAvailable, maxBufferSize);
        byte[] buffer = new byte[bufferSize];

        // read file and write it into form...
        int bytesRead = fileInputStream.read(buffer, 0, bufferSize);

        while (bytesRead > 0) {
            // For a ByteArrayInputStream, available() is the exact remaining count, so each read
            // fills bufferSize bytes. Empty content reads 0 and skips the loop, leaving an empty
            // part.
            data.write(buffer, 0, bufferSize);
            bytesAvailable = fileInputStream.available();
            bufferSize = Math.min(bytesAvailable, maxBufferSize);
            bytesRead = fileInputStream.read(buffer, 0, bufferSize);
        }

        // This CRLF ends the part before the next boundary line.
        data.writeBytes(lineEnd);
    }

    private void buildTextPart(DataOutputStream data, String parameterName, String parameterValue) throws IOException {
        data.writeBytes(twoHyphens + boundary + lineEnd);
        data.writeBytes("Content-Disposition: form-data; name=\"" + parameterName + "\"" + lineEnd);
        data.writeBytes(lineEnd);
        data.writeBytes(parameterValue + lineEnd);
    }

    private void dataParse(DataOutputStream dataOutputStream, Map<String, DataPart> data) throws IOException {
        for (Map.Entry<String, DataPart> entry : data.entrySet()) {
            buildDataPart(dataOutputStream, entry.getValue(), entry.getKey());
        }
    }

    /**
     * The encoding argument appears only in the error message; the values themselves go through
     * writeBytes.
     */
    private void textParse(DataOutputStream dataOutputStream, Map<String, String> params, String encoding) throws IOException {
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                buildTextPart(dataOutputStream, entry.getKey(), entry.getValue());
            }
        } catch (UnsupportedEncodingException uee) {
            throw new RuntimeException("Encoding not supported: " + encoding, uee);
        }
    }

    /**
     * Returns null here, which getBody treats the same as having no parts.
     */
    public Map<String, DataPart> getDataParts() {
        return null;
    }

    @Override
    public void deliverError(VolleyError error) {
        mErrorListener.onErrorResponse(error);
    }

    @Override
    public final void deliverResponse(Object response) {
        JSONObject jsonObject = (JSONObject) response;
        mListener.onResponse(jsonObject);
    }

    @Override
    public byte[] getBody() {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(bos);

        try {
            Map<String, DataPart> data = getDataParts();
            if (data != null && data.size() > 0) {
                dataParse(dos, data);
            }

            // The closing delimiter is the boundary followed by two hyphens, and it is written
            // even when no parts were added.
            dos.writeBytes(twoHyphens + boundary + twoHyphens + lineEnd);
            return bos.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Null is returned only when writing the body throws an IOException.
        return null;
    }

    @Override
    public String getBodyContentType() {

        return "multipart/form-data;boundary=" + boundary;
    }

    @Override
    public Map<String, String> getHeaders() {
        // Headers start from the map createHeaderMap returns for the Content-Type entry; unlike
        // the JSON request, no app-version, device or location headers are added.
        Map<String, String> params = VisibilityClickListener.createHeaderMap("Content-Type", getBodyContentType());
        params.put("content-language", Locale.getDefault().getLanguage());
        params.put("user-agent", "Android");
        params.put("userIdentifier", clientVo.getUserIdentifier());
        if (!clientVo.getToken().isEmpty()) {
            params.put("Authorization", "Bearer " + clientVo.getToken());
        }

        return params;
    }

    @Override
    public final Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            LogUtils.logD("RESPONSE=", "response=" + response.data);
            // Only UnsupportedEncodingException and JSONException become a ParseError here; other
            // exceptions propagate out of this method.
            String jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            LogUtils.logD("RESPONSE=", "jsonString=" + jsonString);
            String decryptedRes = new AesUtil().decrypt(jsonString);
            signature = response.headers.get("signature");
            hashCode = decryptedRes.hashCode();
            CommonUtility.setHashCode(hashCode);
            return Response.success(new JSONObject(decryptedRes), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JSONException je) {
            return Response.error(new ParseError(je));
        }
    }
}
