/*
 * Serializable response with a code, a description and a body list of KeyValueItem entries. The
 * body starts null, unlike the list in UsageDetailsModel. Java serialization of the body only
 * succeeds if every element in it is serializable.
 */
package com.zalmevex.promotersdk.app.vo;

import java.io.Serializable;
import java.util.ArrayList;

public class UserDetailsVo implements Serializable {

    ArrayList<KeyValueItem> body;
    private String code;
    private String description;

    /**
     * Returns the live list reference, so callers can change it in place.
     */
    public ArrayList<KeyValueItem> getBody() {
        return this.body;
    }

    public String getCode() {
        return this.code;
    }

    public String getDescription() {
        return this.description;
    }

    public void setBody(ArrayList<KeyValueItem> body) {
        this.body = body;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
