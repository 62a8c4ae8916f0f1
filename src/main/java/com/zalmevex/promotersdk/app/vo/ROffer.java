/*
 * Holds an offer's name, amount and description as strings.
 */
package com.zalmevex.promotersdk.app.vo;

public class ROffer {

	private String offerName;
	private String offerAmount;
	private String offerDescription;

	public String getOfferAmount() {
		return offerAmount;
	}

	public String getOfferDescription() {
		return offerDescription;
	}

	public String getOfferName() {
		return offerName;
	}

	public void setOfferAmount(String offerAmount) {
		this.offerAmount = offerAmount;
	}

	public void setOfferDescription(String offerDescription) {
		this.offerDescription = offerDescription;
	}

	public void setOfferName(String offerName) {
		this.offerName = offerName;
	}

	@Override
	public String toString() {
		// The output is prefixed OfferDetailsvo rather than ROffer and lists the description
		// before the amount, so searches of log text must use that prefix.
		return "OfferDetailsvo [offerName="
				+ offerName + ", offerDescription=" + offerDescription
				+ ", offerAmount=" + offerAmount + "]";
	}

}
