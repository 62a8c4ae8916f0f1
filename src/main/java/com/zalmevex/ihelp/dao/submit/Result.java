package com.zalmevex.ihelp.dao.submit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {

    @SerializedName("error")
    @Expose
    private String error;
    /**
     * The nested result object parses into its own class, Result_, which has a different set of
     * keys.
     */
    @SerializedName("result")
    @Expose
    private Result_ result;
    @SerializedName("status")
    @Expose
    private Status_ status;

    /**
     * @return The error
     */
    public String getError() {
        return error;
    }

    /**
     * @return The result
     */
    public Result_ getResult() {
        return result;
    }

    /**
     * @return The status
     */
    public Status_ getStatus() {
        return status;
    }

    /**
     * @param error The error
     */
    public void setError(String error) {
        this.error = error;
    }

    /**
     * @param result The result
     */
    public void setResult(Result_ result) {
        this.result = result;
    }

    /**
     * @param status The status
     */
    public void setStatus(Status_ status) {
        this.status = status;
    }

}
