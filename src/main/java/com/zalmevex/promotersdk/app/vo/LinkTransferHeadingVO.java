/*
 * Holds one heading entry made of a keyword, a heading text and an id, each set and read
 * unchanged, and serializable because the class implements Serializable.
 */
package com.zalmevex.promotersdk.app.vo;

import java.io.Serializable;

/**
 * This is the vo class for Link transfer heading
 *
 */

public class LinkTransferHeadingVO implements Serializable {

	private String keyword;
	private String transferDataHeading;
	/**
	 * A boxed Integer, so it stays null until it is set.
	 */
	private Integer transferDataId;

	public String getKeyword() {
		return keyword;
	}

	public String getTransferDataHeading() {
		return transferDataHeading;
	}

	public Integer getTransferDataId()
	{
		return transferDataId;
	}
	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public void setTransferDataHeading(String transferDataHeading) {
		this.transferDataHeading = transferDataHeading;
	}

	public void setTransferDataId(Integer transferDataId)
	{
		this.transferDataId=transferDataId;
	}
}
