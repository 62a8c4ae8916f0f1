package com.zalmevex.promotersdk.app.vo;

import com.zalmevex.promotersdk.app.network.Response;

/**
 * Generic bus event of StringVollyRequest: the request id with either the parsed response or the
 * error text.
 */
public class OttoEvent {
    private int id;
    private Response response;
    private String exception;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Response getResponse() {
        return response;
    }

    public void setResponse(Response response) {
        this.response = response;
    }

    public String getException() {
        return exception;
    }

    public void setException(String exception) {
        this.exception = exception;
    }
}
