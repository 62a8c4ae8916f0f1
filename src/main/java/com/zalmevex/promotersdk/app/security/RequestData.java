package com.zalmevex.promotersdk.app.security;

import com.google.gson.annotations.SerializedName;

/**
 * What goes on the wire for a request: the RSA-wrapped key text and the AES-encrypted payload.
 * Serialized as JSON it uses the same names as the form fields "encryptedKey" and "encryptedValue".
 */
public class RequestData {
    @SerializedName("encryptedKey")
    private final String key;
    @SerializedName("encryptedValue")
    private final String data;

    public RequestData(String key, String data) {
        this.key = key;
        this.data = data;
    }

    public String getKey() {
        return key;
    }

    public String getData() {
        return data;
    }
}
