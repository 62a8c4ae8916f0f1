/*
 * Holds one order request as a caf number, an order id and a location id. The explicit no-arg
 * constructor leaves both strings null and locationId at 0.
 */
package com.zalmevex.promotersdk.app.vo;

public class CAFOrderRequestVO {
	
	private String cafNumber;
	
	private String orderId;
	
	private long locationId;
	
	public CAFOrderRequestVO(){
		
	}

	public String getCafNumber() {
		return cafNumber;
	}

	public void setCafNumber(String cafNumber) {
		this.cafNumber = cafNumber;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public long getLocationId() {
		return locationId;
	}

	public void setLocationId(long locationId) {
		this.locationId = locationId;
	}

	

}
