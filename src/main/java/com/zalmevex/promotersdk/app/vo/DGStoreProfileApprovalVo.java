package com.zalmevex.promotersdk.app.vo;

import java.io.Serializable;

/**
 * Detail view reply of a store profile approval; the body is the store and its sales.
 */
public class DGStoreProfileApprovalVo implements Serializable {
    private String description;
    private StoreSaleView body;

    public String getDescription() {
        return description;
    }

    public StoreSaleView getBody() {
        return body;
    }
}
