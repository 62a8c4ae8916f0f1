/*
 * Serializable wrapper that carries only a DGProfileApprovalUserBody body, with no code or
 * description fields.
 */
package com.zalmevex.promotersdk.app.vo;

import java.io.Serializable;

public class DetailViewApprovalVO implements Serializable {

	DGProfileApprovalUserBody body;

	public DGProfileApprovalUserBody getBody() {
		return body;
	}

	public void setBody(DGProfileApprovalUserBody body) {
		this.body = body;
	}
}
