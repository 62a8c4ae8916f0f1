package com.zalmevex.promotersdk.app.vo;

/**
 * Body of a plain success reply.
 */
public class SuccessCommonBody {
    private String message;

    public String getMessage() {
        return message;
    }
}
