/*
 * Response bean pairing the SalesEngagement returned for an acquisition with the acquisition's id
 * as a String; both stay null until their setters run.
 */
package com.zalmevex.promotersdk.app.vo;

public class SalesAcquiResponseBody {

	SalesEngagement salesEngagement;
	String salesAcquisitionId;

	public String getSalesAcquisitionId() {
		return salesAcquisitionId;
	}

	public SalesEngagement getSalesEngagement() {
		return salesEngagement;
	}

	public void setSalesAcquisitionId(String salesAcquisitionId) {
		this.salesAcquisitionId = salesAcquisitionId;
	}

	public void setSalesEngagement(SalesEngagement salesEngagement) {
		this.salesEngagement = salesEngagement;
	}

}
