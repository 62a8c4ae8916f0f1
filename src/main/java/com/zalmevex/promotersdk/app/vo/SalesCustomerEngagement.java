/*
 * Mutable bean recording a customer engagement for a sale: the poaCollected and poiCollected
 * flags, the customer's number, SIM, address and pin code, the plan and its rental, speed, data
 * usage, frcType, connection type, a newConnn flag and a follow-up date. Every value is stored
 * exactly as set, with no validation or conversion.
 */
package com.zalmevex.promotersdk.app.vo;

public class SalesCustomerEngagement {
	/**
	 * The three booleans start false, so an object that never had them set reads false for
	 * poaCollected, poiCollected and newConnn.
	 */
	private boolean poaCollected;
	private boolean poiCollected;
	private String msidnNo;
	private String simNumber;
	private String address;
	/**
	 * Pin code, rental and similar values are kept as Strings exactly as set, and nothing here
	 * checks their format or parses them, so leading zeros survive and invalid text passes through
	 * unchanged.
	 */
	private String pinCode;
	private String planPurchased;
	private String planRental;
	/**
	 * speedType is a free String; SpeedType.getValue gives "2G", "3G" or "4G", but nothing here
	 * ties this field to that enum.
	 */
	private String speedType;
	private String dataUsageType;
	private String frcType;
	private String connectionType;
	private boolean newConnn;
	/**
	 * The follow-up date is stored as text with no format enforced, so whoever reads it must know
	 * the format the writer used.
	 */
	private String followupdate;

	public String getAddress() {
		return address;
	}

	public String getConnectionType() {
		return connectionType;
	}

	public String getDataUsageType() {
		return dataUsageType;
	}

	public String getFollowupdate() {
		return followupdate;
	}

	public String getFrcType() {
		return frcType;
	}

	public String getMsidnNo() {
		return msidnNo;
	}

	/**
	 * This reader is named getNewConnn rather than using the is-prefix form of isPoaCollected and
	 * isPoiCollected, so callers must use this name.
	 */
	public boolean getNewConnn() {
		return newConnn;
	}

	public String getPinCode() {
		return pinCode;
	}

	public String getPlanPurchased() {
		return planPurchased;
	}

	public String getPlanRental() {
		return planRental;
	}

	public String getSimNumber() {
		return simNumber;
	}

	public String getSpeedType() {
		return speedType;
	}

	public boolean isPoaCollected() {
		return poaCollected;
	}

	public boolean isPoiCollected() {
		return poiCollected;
	}


	public void setAddress(String address) {
		this.address = address;
	}

	public void setConnectionType(String connectionType) {
		this.connectionType = connectionType;
	}

	public void setDataUsageType(String dataUsageType) {
		this.dataUsageType = dataUsageType;
	}

	public void setFollowupdate(String followupdate) {
		this.followupdate = followupdate;
	}

	public void setFrcType(String frcType) {
		this.frcType = frcType;
	}

	public void setMsidnNo(String msidnNo) {
		this.msidnNo = msidnNo;
	}

	public void setNewConnn(boolean newConnn) {
		this.newConnn = newConnn;
	}

	public void setPinCode(String pinCode) {
		this.pinCode = pinCode;
	}

	public void setPlanPurchased(String planPurchased) {
		this.planPurchased = planPurchased;
	}

	public void setPlanRental(String planRental) {
		this.planRental = planRental;
	}

	public void setPoaCollected(boolean poaCollected) {
		this.poaCollected = poaCollected;
	}

	public void setPoiCollected(boolean poiCollected) {
		this.poiCollected = poiCollected;
	}

	public void setSimNumber(String simNumber) {
		this.simNumber = simNumber;
	}

	public void setSpeedType(String speedType) {
		this.speedType = speedType;
	}
}
