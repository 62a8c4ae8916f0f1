/*
 * Holds a role's caption id and caption name as a plain mutable bean.
 */
package com.zalmevex.promotersdk.app.vo;

public class RolesItem {

	String captionId;
	String captionName;

	public String getCaptionId() {
		return captionId;
	}

	public String getCaptionName() {
		return captionName;
	}

	public void setCaptionId(String captionId) {
		this.captionId = captionId;
	}

	public void setCaptionName(String captionName) {
		this.captionName = captionName;
	}

	/**
	 * Returns only the name, so anything that renders this object through toString shows the name,
	 * or null when it was never set.
	 */
	@Override
	public String toString() {
		return captionName;
	}

}
