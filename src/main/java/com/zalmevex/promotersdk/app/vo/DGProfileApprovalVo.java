package com.zalmevex.promotersdk.app.vo;

import java.io.Serializable;

/**
 * Detail view reply of a registration approval; the body holds the user and locations.
 */
public class DGProfileApprovalVo implements Serializable {
    private DGProfileApprovalUserBody body;

    public DGProfileApprovalUserBody getBody() {
        return body;
    }
}
