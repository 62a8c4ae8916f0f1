/*
 * Holds a response made of headers, a code, a description and a Body object; every getter returns
 * the field as last set, with no checks, so each field stays null until its setter runs. Fields
 * have package access, so other classes in this package can also read or write them directly.
 */
package com.zalmevex.promotersdk.app.vo;

public class TLUserRegistrationVO {
    String headers;
    String code;
    String description;
    Body body;

    public Body getBody() {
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

    public void setBody(Body body) {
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
