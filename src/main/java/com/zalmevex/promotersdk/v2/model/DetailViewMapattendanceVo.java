/*
 * Wraps a reply's code and description, both kept as strings, with its MapAttendanceBody. The code
 * here is a String, unlike the int code in BaseResponse. All three field types are Serializable,
 * so the whole object graph can go through Java serialization.
 */
package com.zalmevex.promotersdk.v2.model;

import java.io.Serializable;

public class DetailViewMapattendanceVo implements Serializable {
    String code;
    String descrioption;
    MapAttendanceBody body;


    public MapAttendanceBody getBody() {
        return body;
    }

    public String getCode() {
        return code;
    }

    public String getDescrioption() {
        return descrioption;
    }

    public void setBody(MapAttendanceBody body) {
        this.body = body;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDescrioption(String descrioption) {
        this.descrioption = descrioption;
    }
}
