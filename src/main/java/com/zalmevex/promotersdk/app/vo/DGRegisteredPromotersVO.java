/*
 * Response envelope with a code, description and headers as strings around a DGUserBody, whose
 * list, record count and loadMore flag carry the paged promoter data. The accessors are plain
 * field reads and writes.
 */
package com.zalmevex.promotersdk.app.vo;

public class DGRegisteredPromotersVO {

    DGUserBody body;
    String code;
    String description;
    String headers;

    public DGUserBody getBody() {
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

    public void setBody(DGUserBody body) {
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
