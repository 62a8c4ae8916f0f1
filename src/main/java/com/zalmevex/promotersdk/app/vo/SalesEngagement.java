/*
 * Holds an engagement id as a String and a user typed only as Object, so callers must check and
 * cast the user themselves.
 */
package com.zalmevex.promotersdk.app.vo;

public class SalesEngagement {
	String salesEngagementId;
	Object user;

	public String getSalesEngagementId() {
		return salesEngagementId;
	}

	public Object getUser() {
		return user;
	}

	public void setSalesEngagementId(String salesEngagementId) {
		this.salesEngagementId = salesEngagementId;
	}

	public void setUser(Object user) {
		this.user = user;
	}

}
