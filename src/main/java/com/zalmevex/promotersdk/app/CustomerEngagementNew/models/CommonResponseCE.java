/*
 * Holds a response as four plain strings: headers, body, description and code. Because nothing is
 * parsed here, any structured body or numeric code has to be interpreted by the caller. Fields
 * start null and are filled through the setters. toString prints them under the label ClassPojo,
 * for example ClassPojo [headers = null, body = b, description = null, code = c].
 */
package com.zalmevex.promotersdk.app.CustomerEngagementNew.models;

public class CommonResponseCE {
    private String headers;

    private String body;

    private String description;

    private String code;

    public String getHeaders ()
    {
        return headers;
    }

    public String getBody ()
    {
        return body;
    }

    public String getDescription ()
    {
        return description;
    }

    public String getCode ()
    {
        return code;
    }

    public void setBody (String body)
    {
        this.body = body;
    }

    public void setCode (String code)
    {
        this.code = code;
    }

    public void setDescription (String description)
    {
        this.description = description;
    }

    public void setHeaders (String headers)
    {
        this.headers = headers;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [headers = "+headers+", body = "+body+", description = "+description+", code = "+code+"]";
    }
}
