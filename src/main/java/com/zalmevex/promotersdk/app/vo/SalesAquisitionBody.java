/*
 * Holds a sales transaction id, a message and a CustEngageEndJourneyVO together as one body, with
 * plain getters and setters and no checks. The fields are package-private, so classes in this
 * package can also read them directly.
 */
package com.zalmevex.promotersdk.app.vo;

public class SalesAquisitionBody {
	String salesTranctionId;
	String message;
	CustEngageEndJourneyVO custEngageEndJourney;

	public CustEngageEndJourneyVO getCustEngageEndJourney() {
		return custEngageEndJourney;
	}

	public String getMessage() {
		return message;
	}

	public String getSalesTranctionId() {
		return salesTranctionId;
	}

	public void setCustEngageEndJourney(
			CustEngageEndJourneyVO custEngageEndJourney) {
		this.custEngageEndJourney = custEngageEndJourney;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setSalesTranctionId(String salesTranctionId) {
		this.salesTranctionId = salesTranctionId;
	}

}
