/*
 * Holds a roles response: a code, a description and a list of RolesItem entries. The list is set
 * only through the constructor and read through getRolesList, which returns the stored list
 * itself.
 */
package com.zalmevex.promotersdk.app.vo;

import java.util.ArrayList;

public class RoleVO {

    String code, description;
    ArrayList<RolesItem> body;

    public RoleVO(ArrayList<RolesItem> body) {
        this.body = body;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public ArrayList<RolesItem> getRolesList() {
        return body;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
