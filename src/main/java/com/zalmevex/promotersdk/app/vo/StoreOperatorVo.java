/*
 * Holds an operator name and an isNearby marker kept as a String rather than a boolean, so callers
 * compare its text themselves.
 */
package com.zalmevex.promotersdk.app.vo;

public class StoreOperatorVo {
	String isNearby;
	String operatorName;

	public String getIsNearby() {
		return isNearby;
	}

	public String getOperatorName() {
		return operatorName;
	}

	public void setIsNearby(String isNearby) {
		this.isNearby = isNearby;
	}

	public void setOperatorName(String operatorName) {
		this.operatorName = operatorName;
	}
}
