/*
 * Maps each constant to its display text; for example, THREE_G.getValue() returns "3G".
 */
package com.zalmevex.promotersdk.app.vo;

public enum SpeedType {
	TWO_G("2G"), THREE_G("3G"), FOUR_G("4G");
	private String value;

	SpeedType(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
