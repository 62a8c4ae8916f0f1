/*
 * Carries a JSON response object and, when built with the two-argument constructor, an error
 * string. The one-argument constructor leaves the error null, so getError returns null for events
 * built from the response alone.
 */
package com.zalmevex.promotersdk.ottoevents;

import org.json.JSONObject;

public class RejectDetailViewAttendanceEvent {
    private JSONObject response;
    private String error;

    public RejectDetailViewAttendanceEvent(JSONObject response){
        this.response= response;
    }

    public String getError() {
        return error;
    }

    public JSONObject getResponse() {
        return response;
    }

    public RejectDetailViewAttendanceEvent(JSONObject response,String error){
        this.response= response;
        this.error=error;
    }
}
