/*
 * Envelope with a string code, description and headers plus a body list of PendingTaskVO, exposed
 * through plain accessors.
 */
package com.zalmevex.promotersdk.app.vo;

import java.util.ArrayList;

public class DGAttendanceVO {
    /**
     * body starts null rather than as an empty list, so callers must null-check it before
     * iterating.
     */
    ArrayList<PendingTaskVO> body;
    String code;
    String description;
    String headers;

    public ArrayList<PendingTaskVO> getBody() {
        return this.body;
    }

    public String getCode() {
        return this.code;
    }

    public String getDescription() {
        return this.description;
    }

    public String getHeaders() {
        return this.headers;
    }

    public void setBody(ArrayList<PendingTaskVO> body) {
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
}
