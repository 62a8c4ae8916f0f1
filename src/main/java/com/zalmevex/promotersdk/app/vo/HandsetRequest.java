/*
 * Plain holder pairing an msisdn string with a user id string, both null until set.
 */
package com.zalmevex.promotersdk.app.vo;

public class HandsetRequest {

	String msisdn;

	String userId;

	public String getMsisdn() {
		return msisdn;
	}

	public String getUserId() {
		return userId;
	}

	public void setMsisdn(String msisdn) {
		this.msisdn = msisdn;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

}
