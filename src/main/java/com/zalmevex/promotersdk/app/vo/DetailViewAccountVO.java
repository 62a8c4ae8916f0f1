package com.zalmevex.promotersdk.app.vo;

import java.io.Serializable;

/**
 * Detail view reply of an account visit notification; the body holds the visit.
 */
public class DetailViewAccountVO implements Serializable {
    private BodyDetail body;

    public BodyDetail getBody() {
        return body;
    }
}
