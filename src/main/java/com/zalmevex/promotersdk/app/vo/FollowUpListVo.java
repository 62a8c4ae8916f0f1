/*
 * Pairs a list of follow-up customer records with a code string and a description string; the list
 * is stored and returned as the same reference, and each field stays null until set.
 */
package com.zalmevex.promotersdk.app.vo;

import java.util.List;

public class FollowUpListVo {

	List<FollowUpCustomerDetailsVO> body;
	String code;
	String description;

	public FollowUpListVo() {
		super();
	}

	public List<FollowUpCustomerDetailsVO> getBody() {
		return body;
	}

	public String getCode() {
		return code;
	}

	public String getDescription() {
		return description;
	}

	public void setBody(List<FollowUpCustomerDetailsVO> body) {
		this.body = body;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
