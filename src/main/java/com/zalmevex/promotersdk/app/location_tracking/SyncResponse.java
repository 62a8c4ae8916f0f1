/*
 * Generic response envelope that Gson fills by reflection. body holds the payload of type T, and
 * headers, description and code are strings bound to their JSON keys through @SerializedName.
 * Reading a concrete T needs a Gson TypeToken, because with an erased T Gson leaves body as a
 * generic map or list.
 */
package com.zalmevex.promotersdk.app.location_tracking;

import com.google.gson.annotations.SerializedName;

public class SyncResponse<T> {

    @SerializedName("body")
    private T body;

    @SerializedName("headers")
    public String headers;

    @SerializedName("description")
    private String description;

    @SerializedName("code")
    private String code;

    public T getBody() {
        return body;
    }

    public void setBody(T body) {
        this.body = body;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getHeaders() {
        return headers;
    }

    public void setHeaders(String headers) {
        this.headers = headers;
    }
}
