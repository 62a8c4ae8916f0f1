/*
 * Holds a date-wise list of SalesDataDateWiseList entries. The list starts empty, so the getter
 * returns an empty list unless setSalesDataDateWiseList has replaced it, possibly with null.
 */
package com.zalmevex.promotersdk.app.vo;

import java.util.ArrayList;

public class CalendarKPIResponse {

	ArrayList<SalesDataDateWiseList> salesDataDateWiseList = new ArrayList<SalesDataDateWiseList>();

	public ArrayList<SalesDataDateWiseList> getSalesDataDateWiseList() {
		return salesDataDateWiseList;
	}

	public void setSalesDataDateWiseList(ArrayList<SalesDataDateWiseList> salesDataDateWiseList) {
		this.salesDataDateWiseList = salesDataDateWiseList;
	}
}
