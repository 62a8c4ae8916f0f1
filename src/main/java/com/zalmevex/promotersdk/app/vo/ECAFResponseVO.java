/*
 * Pairs a CafNumberVO result with a Status object; the accessors only store and return them, and
 * neither is checked for null.
 */
package com.zalmevex.promotersdk.app.vo;

public class ECAFResponseVO {
    CafNumberVO result;
    Status status;

    public CafNumberVO getResult() {
        return result;
    }

    public Status getStatus() {
        return status;
    }

    public void setResult(CafNumberVO result) {
        this.result = result;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
