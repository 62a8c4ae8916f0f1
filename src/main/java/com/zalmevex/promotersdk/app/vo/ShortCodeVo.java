/*
 * Bean for one short code entry: a numeric id, the code, its display name, free text and a
 * creation date kept as text. The id is a primitive long, so it reads 0 before setShortCodeId is
 * called.
 */
package com.zalmevex.promotersdk.app.vo;

public class ShortCodeVo {
	private long shortCodeId;
	private String shortCode;
	private String shortCodeName;
	private String freeText;
	private String createdDate;
	public String getCreatedDate() {
		return createdDate;
	}
	public String getFreeText() {
		return freeText;
	}
	public String getShortCode() {
		return shortCode;
	}
	public long getShortCodeId() {
		return shortCodeId;
	}
	public String getShortCodeName() {
		return shortCodeName;
	}
	public void setCreatedDate(String createdDate) {
		this.createdDate = createdDate;
	}
	public void setFreeText(String freeText) {
		this.freeText = freeText;
	}
	public void setShortCode(String shortCode) {
		this.shortCode = shortCode;
	}
	public void setShortCodeId(long shortCodeId) {
		this.shortCodeId = shortCodeId;
	}
	public void setShortCodeName(String shortCodeName) {
		this.shortCodeName = shortCodeName;
	}

	/**
	 * Returns only shortCodeName, so lists that render items through toString show that name, or
	 * null when it was never set.
	 */
	@Override
	public String toString() {
		return shortCodeName;
	}
}
