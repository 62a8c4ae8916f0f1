/*
 * Holds one account location of an FSE with a get/set pair for each field. It is Serializable so
 * that lists of it can travel inside parcels such as AESUserProfileVO and go into update and
 * whitelist requests.
 */
package com.zalmevex.promotersdk.app.vo;

import java.io.Serializable;

/**
 * An account location of an FSE. status 1 means mapped, 0 unmapped; selectedLocation marks the
 * row picked in a list.
 */
public class AESAccDetailVo implements Serializable {
    private String accountName;
    private String locationName;
    /**
     * A primitive long, so it reads 0 when unset.
     */
    private long locationId;
    /**
     * The int default of 0 matches unmapped until a value is set.
     */
    private int status;
    /**
     * A UI selection flag that travels with the data; it is false by default.
     */
    private boolean selectedLocation;

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public long getLocationId() {
        return locationId;
    }

    public void setLocationId(long locationId) {
        this.locationId = locationId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isSelectedLocation() {
        return selectedLocation;
    }

    public void setSelectedLocation(boolean selectedLocation) {
        this.selectedLocation = selectedLocation;
    }
}
