/*
 * Holds a generic server reply: a code, a description, a body of the caller's type T, a headers
 * string and a status, each read and written through plain getters and setters. The SerializedName
 * annotations map the JSON keys for Gson. status has none, so Gson reads and writes it under its
 * field name.
 */
package com.zalmevex.promotersdk.app.network;

import com.zalmevex.promotersdk.app.otp.StatusModelData;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Response<T> implements Serializable {

    @SerializedName("code")
    private String code;

    @SerializedName("description")
    private String description;

    @SerializedName("body")
    private T body;

    @SerializedName("headers")
    public String headers;

    private StatusModelData status;

    public T getBody() {
        return body;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public String getHeaders() {
        return headers;
    }

    public StatusModelData getStatus() {
        return status;
    }

    public void setBody(T body) {
        this.body = body;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHeaders(String headers) {
        this.headers = headers;
    }

    public void setStatus(StatusModelData statusModelData) {
        this.status = statusModelData;
    }

    @Override
    public String toString() {
        return "Response{" +
                "code='" + code + '\'' +
                ", description='" + description + '\'' +
                ", body=" + body +
                ", status=" + status +
                '}';
    }
}
