/*
 * Holds one customer's follow-up record as a mutable bean: numeric ids, name, contact number,
 * address, company, follow-up date, engagement and product type, plus current location and account
 * names. Each field has its own getter and setter, and nothing validates or converts a value, so
 * the follow-up date stays whatever string was supplied. The class is Serializable so a whole
 * record can be written and read with Java serialization, and toString gives a one-line dump for
 * logs.
 */
package com.zalmevex.promotersdk.app.vo;

import java.io.Serializable;

public class FollowUpCustomerDetailsVO implements Serializable {
	/**
	 * Java serialization rejects a stream whose stored version differs from this value, so
	 * changing it stops older serialized records from being read back.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Unlike the other fields this one has package access, so classes in the same package can read
	 * or change it without the accessors.
	 */
	String pinCode;
	/**
	 * Primitive long, so it reads 0 when never set; locationId below behaves the same.
	 */
	private long lobId;
	/**
	 * Boxed Long, so this and pendingTaskId stay null until set, and unboxing an unset value into
	 * a long throws NullPointerException.
	 */
	private Long customerDetailId;
	private Long pendingTaskId;
	private long locationId;
	private String customerName;
	private String customerContactNo;
	private String customerAddress;
	private String companyName;
	/**
	 * Kept as a plain string; no date parsing or format check happens here.
	 */
	private String followUpDate;
	private String custEngageType;
	private String productType;
	private String currentLocationName;
	private String currentAccountName;

	public FollowUpCustomerDetailsVO() {
	}

	public String getCompanyName() {
		return companyName;
	}

	public String getCurrentAccountName() {
		return currentAccountName;
	}

	public String getCurrentLocationName() {
		return currentLocationName;
	}

	public String getCustEngageType() {
		return custEngageType;
	}

	public String getCustomerAddress() {
		return customerAddress;
	}

	public String getCustomerContactNo() {
		return customerContactNo;
	}

	/**
	 * May return null; callers that need a long must check for null first.
	 */
	public Long getCustomerDetailId() {
		return customerDetailId;
	}

	public String getCustomerName() {
		return customerName;
	}

	public String getFollowUpDate() {
		return followUpDate;
	}

	public long getLobId() {
		return lobId;
	}

	public long getLocationId() {
		return locationId;
	}

	public Long getPendingTaskId() {
		return pendingTaskId;
	}

	public String getPinCode() {
		return pinCode;
	}

	public String getProductType() {
		return productType;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public void setCurrentAccountName(String currentAccountName) {
		this.currentAccountName = currentAccountName;
	}

	public void setCurrentLocationName(String currentLocationName) {
		this.currentLocationName = currentLocationName;
	}

	public void setCustEngageType(String custEngageType) {
		this.custEngageType = custEngageType;
	}

	public void setCustomerAddress(String customerAddress) {
		this.customerAddress = customerAddress;
	}

	public void setCustomerContactNo(String customerContactNo) {
		this.customerContactNo = customerContactNo;
	}

	public void setCustomerDetailId(Long customerDetailId) {
		this.customerDetailId = customerDetailId;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public void setFollowUpDate(String followUpDate) {
		this.followUpDate = followUpDate;
	}

	public void setLobId(long lobId) {
		this.lobId = lobId;
	}

	public void setLocationId(long locationId) {
		this.locationId = locationId;
	}

	public void setPendingTaskId(Long pendingTaskId) {
		this.pendingTaskId = pendingTaskId;
	}

	public void setPinCode(String pinCode) {
		this.pinCode = pinCode;
	}

	public void setProductType(String productType) {
		this.productType = productType;
	}

	@Override
	public String toString() {
		// Builds the text with StringBuilder, which prints an unset reference field as "null"; for
		// example, with only lobId = 3 set the output starts "FollowUpCustomerDetailsVO [lobId=3,
		// customerDetailId=null, pendingTaskId=null".
		StringBuilder toString = new StringBuilder();
		// Only lobId through productType are listed here; pinCode, locationId, currentLocationName
		// and currentAccountName are not part of the string.
		toString.append("FollowUpCustomerDetailsVO [").append("lobId=").append(lobId).append(", customerDetailId=")
				.append(customerDetailId).append(", pendingTaskId=").append(pendingTaskId).append(", customerName=")
				.append(customerName).append(", customerContactNo=").append(customerContactNo)
				.append(", customerAddress=").append(customerAddress).append(", companyName=").append(companyName)
				.append(", followUpDate=").append(followUpDate).append(", custEngageType=").append(custEngageType)
				.append(", productType=");
		toString.append(productType).append("]");
		return toString.toString();
	}
}
