package com.zalmevex.ihelp.dao.submit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the reply to a raised complaint ("raise/ftr"). status is the reply code as text
 * ("200" on success); result holds the complaint's tag id.
 */
public class SubmitRequest {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("result")
    @Expose
    private Result result;

    /**
     * @return The status
     */
    public String getStatus() {
        return status;
    }

    /**
     * @return The message
     */
    public String getMessage() {
        return message;
    }

    /**
     * @return The result
     */
    public Result getResult() {
        return result;
    }

}
