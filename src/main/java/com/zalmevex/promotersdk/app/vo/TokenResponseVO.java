/*
 * Pairs an AuthResponse result with a StatusVO status for a token call; both are private, start
 * null and are set and read independently.
 */
package com.zalmevex.promotersdk.app.vo;

public class TokenResponseVO {
    private AuthResponse result;

    private StatusVO status;

    public AuthResponse getResult() {
        return this.result;
    }

    public StatusVO getStatus() {
        return this.status;
    }

    public void setResult(AuthResponse result) {
        this.result = result;
    }

    public void setStatus(StatusVO status) {
        this.status = status;
    }

}
