/*
 * Holds two transfer flags as Strings rather than booleans.
 */
package com.zalmevex.promotersdk.app.vo;

public class SendLinkTransferRequest {

	/**
	 * Both default to the text "false", not null, so an untouched request still carries both
	 * flags; the setters accept any string, including null, without checking.
	 */
	private String contactTransfer="false";
	private String shareappsTransfer="false";

	public String getContactTransfer() {
		return contactTransfer;
	}

	public String getShareappsTransfer() {
		return shareappsTransfer;
	}

	public void setContactTransfer(String contactTransfer) {
		this.contactTransfer = contactTransfer;
	}

	public void setShareappsTransfer(String shareappsTransfer) {
		this.shareappsTransfer = shareappsTransfer;
	}

	@Override
	public String toString() {
		return "SendLinkTransferRequest [contactTransfer=" + contactTransfer
				+ ", shareappsTransfer=" + shareappsTransfer + "]";
	}

}
