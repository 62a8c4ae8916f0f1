/*
 * Request bean for sending a link to a customer's phone: the phone number, the phone type, a
 * usingNonSmartPhone marker held as a String, and a nested SendLinkTransferRequest whose two
 * transfer flags default to "false".
 */
package com.zalmevex.promotersdk.app.vo;

public class SendLinkRequest {
	private String customerPhoneNo;
	private String phoneType;
	private SendLinkTransferRequest linkTransferRequest;
	private String usingNonSmartPhone;

	public String getCustomerPhoneNo() {
		return customerPhoneNo;
	}

	public SendLinkTransferRequest getLinkTransferRequest() {
		return linkTransferRequest;
	}

	public String getPhoneType() {
		return phoneType;
	}

	public String getUsingNonSmartPhone() {
		return usingNonSmartPhone;
	}

	public void setCustomerPhoneNo(String customerPhoneNo) {
		this.customerPhoneNo = customerPhoneNo;
	}

	public void setLinkTransferRequest(
			SendLinkTransferRequest linkTransferRequest) {
		this.linkTransferRequest = linkTransferRequest;
	}

	public void setPhoneType(String phoneType) {
		this.phoneType = phoneType;
	}

	public void setUsingNonSmartPhone(String usingNonSmartPhone) {
		this.usingNonSmartPhone = usingNonSmartPhone;
	}

	/**
	 * Prints the number, the phone type and the nested request through the nested request's own
	 * toString. usingNonSmartPhone is not included, so it never shows in this output.
	 */
	@Override
	public String toString() {
		return "SendLinkRequest [customerPhoneNo=" + customerPhoneNo
				+ ", phoneType=" + phoneType + ", linkTransferRequest="
				+ linkTransferRequest + "]";
	}

}
