package com.zalmevex.promotersdk.app.vo;

import com.zalmevex.promotersdk.app.otp.StatusModelData;

/**
 * Status block (status, message) of a token reply: the same block the OTP replies carry.
 */
public class StatusVO extends StatusModelData {
}
