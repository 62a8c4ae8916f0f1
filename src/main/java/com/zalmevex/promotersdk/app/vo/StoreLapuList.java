/*
 * Serializable row describing one lapuNumber entry: the number, the store name, a status, a mobile
 * number and two integer counts. All of its fields are Strings or ints, so it serializes without
 * extra handling inside StoreLapuResponseVO.
 */
package com.zalmevex.promotersdk.app.vo;

import java.io.Serializable;

public class StoreLapuList implements Serializable {
    private String lapuNumber;
    private String storeName;
    private String status;
    private String mobileNumber;
    /**
     * The two counts are primitive ints that read 0 when never set, while the String fields read
     * null, so a reader cannot tell an unset count from a real zero.
     */
    private int jioGross;
    private int jioTertiary;

    public int getJioGross() {
        return jioGross;
    }

    public int getJioTertiary() {
        return jioTertiary;
    }

    public String getLapuNumber() {
        return lapuNumber;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getStatus() {
        return status;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setJioGross(int jioGross) {
        this.jioGross = jioGross;
    }

    public void setJioTertiary(int jioTertiary) {
        this.jioTertiary = jioTertiary;
    }

    public void setLapuNumber(String lapuNumber) {
        this.lapuNumber = lapuNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }
}
