/*
 * Holds a response shape of code, description and a list of string entries in body; all three stay
 * null until set, and getBody returns the stored list itself, so changes made through it show in
 * this object.
 */
package com.zalmevex.promotersdk.app.vo;

import java.util.ArrayList;

public class OperatorsListVO {

    String code,description;
    ArrayList<String>body;

    public ArrayList<String> getBody() {
        return body;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public void setBody(ArrayList<String> body) {
        this.body = body;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
