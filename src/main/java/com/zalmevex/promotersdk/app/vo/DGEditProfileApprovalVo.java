package com.zalmevex.promotersdk.app.vo;

import java.io.Serializable;

/**
 * Detail view reply of an edit-profile (location or pincode) approval.
 */
public class DGEditProfileApprovalVo implements Serializable {
    private DGEditProfileApprovalBody body;

    public DGEditProfileApprovalBody getBody() {
        return body;
    }
}
