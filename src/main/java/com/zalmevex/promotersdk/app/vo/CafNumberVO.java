/*
 * Wraps a single package-private caf number string, which is null until set.
 */
package com.zalmevex.promotersdk.app.vo;

public class CafNumberVO {

	String cafNumber;

	public String getCafNumber() {
		return cafNumber;
	}

	public void setCafNumber(String cafNumber) {
		this.cafNumber = cafNumber;
	}
	
	
}
