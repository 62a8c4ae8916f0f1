/*
 * Pairs a date held as an int, which reads 0 until set, with a sales count held as a String.
 */
package com.zalmevex.promotersdk.app.vo;

public class SetSalesDashKPIData {

	private int date;
	private String salesCount;

	public int getDate() {
		return date;
	}

	public String getSalesCount() {
		return salesCount;
	}

	public void setDate(int date) {
		this.date = date;
	}

	public void setSalesCount(String salesCount) {
		this.salesCount = salesCount;
	}

}
