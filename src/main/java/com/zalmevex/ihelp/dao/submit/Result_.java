package com.zalmevex.ihelp.dao.submit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the inner result object. Any key missing from the JSON leaves its field null.
 */
public class Result_ {

    /**
     * This nested object is null when the response has no faultTrace key.
     */
    @SerializedName("faultTrace")
    @Expose
    private FaultTrace faultTrace;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("notificationMessage")
    @Expose
    private String notificationMessage;
    /**
     * Declared as Object, so Gson picks the type from the JSON. A string stays a String, a number
     * becomes a Double (200 gives 200.0) and an object becomes a map.
     */
    @SerializedName("resolution")
    @Expose
    private Object resolution;
    /**
     * Same typing as resolution, so callers must check the runtime type before casting.
     */
    @SerializedName("responseCode")
    @Expose
    private Object responseCode;
    @SerializedName("tagId")
    @Expose
    private String tagId;
    @SerializedName("tagSLA")
    @Expose
    private String tagSLA;

    /**
     * @return The faultTrace
     */
    public FaultTrace getFaultTrace() {
        return faultTrace;
    }

    /**
     * @return The message
     */
    public String getMessage() {
        return message;
    }

    /**
     * @return The notificationMessage
     */
    public String getNotificationMessage() {
        return notificationMessage;
    }

    /**
     * @return The resolution
     */
    public Object getResolution() {
        return resolution;
    }

    /**
     * @return The responseCode
     */
    public Object getResponseCode() {
        return responseCode;
    }

    /**
     * @return The tagId
     */
    public String getTagId() {
        return tagId;
    }

    /**
     * @return The tagSLA
     */
    public String getTagSLA() {
        return tagSLA;
    }

    /**
     * @param faultTrace The faultTrace
     */
    public void setFaultTrace(FaultTrace faultTrace) {
        this.faultTrace = faultTrace;
    }

    /**
     * @param message The message
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * @param notificationMessage The notificationMessage
     */
    public void setNotificationMessage(String notificationMessage) {
        this.notificationMessage = notificationMessage;
    }

    /**
     * @param resolution The resolution
     */
    public void setResolution(Object resolution) {
        this.resolution = resolution;
    }

    /**
     * @param responseCode The responseCode
     */
    public void setResponseCode(Object responseCode) {
        this.responseCode = responseCode;
    }

    /**
     * @param tagId The tagId
     */
    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    /**
     * @param tagSLA The tagSLA
     */
    public void setTagSLA(String tagSLA) {
        this.tagSLA = tagSLA;
    }

}
