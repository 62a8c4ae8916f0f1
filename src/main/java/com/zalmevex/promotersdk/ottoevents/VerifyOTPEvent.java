/*
 * Holds either a RegisterResponse or a message string, depending on the constructor, with the
 * other left null.
 */
package com.zalmevex.promotersdk.ottoevents;

import com.zalmevex.promotersdk.app.otp.RegisterResponse;

public class VerifyOTPEvent {
    String msg;
    RegisterResponse verifyOtpResponse;

    public VerifyOTPEvent(RegisterResponse verifyOtpResponse) {
        this.verifyOtpResponse = verifyOtpResponse;
    }

    public String getMsg() {
        return msg;
    }

    public RegisterResponse getVerifyOtpResponse() {
        return verifyOtpResponse;
    }

    /**
     * Can replace the response after construction, or add one to an event built with a message,
     * leaving both set.
     */
    public void setVerifyOtpResponse(RegisterResponse verifyOtpResponse) {
        this.verifyOtpResponse = verifyOtpResponse;
    }

    public VerifyOTPEvent(String msg) {
        this.msg = msg;
    }
}
