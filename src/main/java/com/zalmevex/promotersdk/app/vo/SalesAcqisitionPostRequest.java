/*
 * Mutable request bean carrying the data for posting a sales acquisition: device and number
 * identifiers, the previous rule fired, the user, a list of subscription strings, the engagement
 * id and an acquisition id. Each getter returns the value or reference exactly as it was set.
 */
package com.zalmevex.promotersdk.app.vo;

import java.util.List;

public class SalesAcqisitionPostRequest {

	private String imei;
	private String msisdn;
	private String previousRuleFired;
	private String userId;
	private List<String> myairtelSubList;
	/**
	 * Primitive long, so it reads 0 until setSaleEngagementId is called, while the String fields
	 * start as null. SalesEngagement holds its id as a String, so a caller copying it across has
	 * to convert it to a long.
	 */
	long saleEngagementId;
	String acqId;

	public String getAcqId() {
		return acqId;
	}

	public String getImei() {
		return imei;
	}

	public String getMsisdn() {
		return msisdn;
	}

	public List<String> getMyairtelSubList() {
		return myairtelSubList;
	}

	public String getPreviousRuleFired() {
		return previousRuleFired;
	}

	public long getSaleEngagementId() {
		return saleEngagementId;
	}

	public String getUserId() {
		return userId;
	}

	public void setAcqId(String acqId) {
		this.acqId = acqId;
	}

	public void setImei(String imei) {
		this.imei = imei;
	}

	public void setMsisdn(String msisdn) {
		this.msisdn = msisdn;
	}

	public void setMyairtelSubList(List<String> myairtelSubList) {
		this.myairtelSubList = myairtelSubList;
	}

	public void setPreviousRuleFired(String previousRuleFired) {
		this.previousRuleFired = previousRuleFired;
	}

	public void setSaleEngagementId(long saleEngagementId) {
		this.saleEngagementId = saleEngagementId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
