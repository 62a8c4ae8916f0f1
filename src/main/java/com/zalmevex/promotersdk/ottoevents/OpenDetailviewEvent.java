package com.zalmevex.promotersdk.ottoevents;

import org.json.JSONObject;

/**
 * Detail view reply of a pending task (approval screens). The one-argument constructor leaves error null; on failure the
 * response is null and error holds the message.
 */
public class OpenDetailviewEvent {
    private JSONObject response;
    private String error;

    public OpenDetailviewEvent(JSONObject response) {
        this.response = response;
    }

    public OpenDetailviewEvent(JSONObject response, String error) {
        this.response = response;
        this.error = error;
    }

    public JSONObject getResponse() {
        return response;
    }

    public String getError() {
        return error;
    }
}
