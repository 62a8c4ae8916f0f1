package com.zalmevex.promotersdk.app.vo;

import java.io.Serializable;

/**
 * A key/value attribute sent with an approval request.
 */
public class Attributes implements Serializable {
    private String key;
    private String value;

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
