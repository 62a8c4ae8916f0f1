/*
 * Has the same envelope fields as DGRegisteredPromotersVO (code, description, headers), but its
 * body is a bare ArrayList of UpperHierarchyVO with no record count or loadMore flag. DGUserTL
 * carries those for the same element type.
 */
package com.zalmevex.promotersdk.app.vo;

import java.util.ArrayList;

public class DGRegisteredTLVO {

    ArrayList<UpperHierarchyVO> body;
    String code;
    String description;
    String headers;

    public ArrayList<UpperHierarchyVO> getBody() {
        return body;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public String getHeaders() {
        return headers;
    }

    public void setBody(ArrayList<UpperHierarchyVO> body) {
        this.body = body;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHeaders(String headers) {
        this.headers = headers;
    }
}
