package com.zalmevex.promotersdk.app.vo;

/**
 * Error reply of the gateway: status, error and message.
 */
public class CommonFailureResponse {
    private String status;
    private String error;
    private String message;

    public String getStatus() {
        return status;
    }

    public String getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }
}
