/*
 * Holds a validity flag and a status code string, both set in the constructor and exposed only
 * through getters.
 */
package com.zalmevex.promotersdk.ottoevents;

public class TokenValidationEvent {
    boolean isValid;
    String statusCode;

    public TokenValidationEvent(boolean isValid, String statusCode) {
        this.isValid = isValid;
        this.statusCode = statusCode;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public boolean isValid() {
        return isValid;
    }
}
