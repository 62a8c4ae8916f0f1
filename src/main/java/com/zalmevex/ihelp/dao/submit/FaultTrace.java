/*
 * Holds the two fault strings Gson reads from a "faultTrace" JSON object, and Result_ keeps one as
 * its faultTrace field. Fields start null and stay null when the JSON lacks a key.
 */
package com.zalmevex.ihelp.dao.submit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FaultTrace {

    /**
     * Both keys equal the field names, so renaming a field keeps its JSON key.
     */
    @SerializedName("faultTrace")
    @Expose
    private String faultTrace;
    @SerializedName("soaFaultCode")
    @Expose
    private String soaFaultCode;

    /**
     * @return The faultTrace
     */
    public String getFaultTrace() {
        return faultTrace;
    }

    /**
     * @return The soaFaultCode
     */
    public String getSoaFaultCode() {
        return soaFaultCode;
    }

    /**
     * @param faultTrace The faultTrace
     */
    public void setFaultTrace(String faultTrace) {
        this.faultTrace = faultTrace;
    }

    /**
     * @param soaFaultCode The soaFaultCode
     */
    public void setSoaFaultCode(String soaFaultCode) {
        this.soaFaultCode = soaFaultCode;
    }

}
