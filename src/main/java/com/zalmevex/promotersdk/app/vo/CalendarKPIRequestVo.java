/*
 * Request holder naming a date, a KPI name and a user id. All three are Strings, so the date
 * format is whatever the caller puts in.
 */
package com.zalmevex.promotersdk.app.vo;

public class CalendarKPIRequestVo {

	private String date;
	private String kpiName;
	private String userID;
	
	public String getDate() {
		return date;
	}
	public String getKpiName() {
		return kpiName;
	}
	public String getUserID() {
		return userID;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public void setKpiName(String kpiName) {
		this.kpiName = kpiName;
	}
	public void setUserID(String userID) {
		this.userID = userID;
	}
	
}
