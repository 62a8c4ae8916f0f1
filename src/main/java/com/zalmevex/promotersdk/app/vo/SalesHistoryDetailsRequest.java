/*
 * Carries the three values a history-details lookup is keyed by: the number, the acquisition date
 * as text and the user id. None of them is validated or required here.
 */
package com.zalmevex.promotersdk.app.vo;

/**
 * Object which provides details to fetch History Details
 */
public class SalesHistoryDetailsRequest {
	String msisdn;
	String acqDate;
	String userId;

	public String getAcqDate() {
		return acqDate;
	}

	public String getMsisdn() {
		return msisdn;
	}

	public String getUserId() {
		return userId;
	}

	public void setAcqDate(String acqDate) {
		this.acqDate = acqDate;
	}

	public void setMsisdn(String msisdn) {
		this.msisdn = msisdn;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
