package com.zalmevex.promotersdk.app.vo;

/**
 * This holds data with respect to Sales and Date
 */
public class SalesDataDateWiseList {

	private String date;
	/**
	 * Count kept as a String and not parsed here. The date beside it is a String too, unlike the
	 * int date in SetSalesDashKPIData.
	 */
	private String salesCount;

	public String getDate() {
		return date;
	}

	public String getSalesCount() {
		return salesCount;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setSalesCount(String salesCount) {
		this.salesCount = salesCount;
	}
}
