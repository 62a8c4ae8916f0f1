package com.zalmevex.promotersdk.app.vo;

/**
 * Body of a plain reply carrying a message.
 */
public class Body {
    private String message;

    public String getMessage() {
        return message;
    }
}
