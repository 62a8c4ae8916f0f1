/*
 * Holds the values for one IMEI and msisdn request: msisdn, IMEI number, user id, status,
 * impression id and category flag strings, plus a sale engagement id.
 */
package com.zalmevex.promotersdk.app.vo;

public class IMEIMsisdnRequest {

	String msisdn, imeiNumber, userId, status, impressionId, categoryFlag;
	/**
	 * Primitive long, so it reads 0 when never set, while the string fields stay null.
	 */
	long saleEngagementId;

	public String getCategoryFlag() {
		return categoryFlag;
	}

	public String getImeiNumber() {
		return imeiNumber;
	}

	public String getImpressionId() {
		return impressionId;
	}

	public String getMsisdn() {
		return msisdn;
	}

	public long getSaleEngagementId() {
		return saleEngagementId;
	}

	public String getStatus() {
		return status;
	}

	public String getUserId() {
		return userId;
	}

	public void setCategoryFlag(String categoryFlag) {
		this.categoryFlag = categoryFlag;
	}

	public void setImeiNumber(String imeiNumber) {
		this.imeiNumber = imeiNumber;
	}

	public void setImpressionId(String impressionId) {
		this.impressionId = impressionId;
	}

	public void setMsisdn(String msisdn) {
		this.msisdn = msisdn;
	}

	public void setSaleEngagementId(long saleEngagementId) {
		this.saleEngagementId = saleEngagementId;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

}
