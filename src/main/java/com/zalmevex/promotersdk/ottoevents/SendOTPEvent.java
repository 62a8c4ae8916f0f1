/*
 * Wraps a RegisterResponse given at construction. The setter can replace it afterwards, so readers
 * see whichever value was set last.
 */
package com.zalmevex.promotersdk.ottoevents;

import com.zalmevex.promotersdk.app.otp.RegisterResponse;

public class SendOTPEvent {
    RegisterResponse otpResponse;

    public SendOTPEvent(RegisterResponse otpResponse) {
        this.otpResponse = otpResponse;
    }

    public RegisterResponse getOtpResponse() {
        return otpResponse;
    }

    public void setOtpResponse(RegisterResponse otpResponse) {
        this.otpResponse = otpResponse;
    }
}
