package com.zalmevex.promotersdk.ottoevents;

import org.json.JSONObject;

/**
 * Detail view reply of an attendance or profile task. The one-argument constructor leaves error null; on failure the
 * response is null and error holds the message.
 */
public class DetailViewAttendanceEvent {
    private JSONObject response;
    private String error;

    public DetailViewAttendanceEvent(JSONObject response) {
        this.response = response;
    }

    public DetailViewAttendanceEvent(JSONObject response, String error) {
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
