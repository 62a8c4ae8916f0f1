package com.zalmevex.promotersdk.app.vo;

import java.io.Serializable;

/**
 * A location of an account and the user (FSE) at it.
 */
public class LocationDetailsVO implements Serializable {
    private String locationName;
    private String userName;

    public String getLocationName() {
        return locationName;
    }

    public String getUserName() {
        return userName;
    }
}
