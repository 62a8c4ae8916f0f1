/*
 * Pairs the phone sale count, held as a String, with an int phoneSaleStatus whose meaning lies
 * with the code that sets it; the status reads 0 until set.
 */
package com.zalmevex.promotersdk.app.vo;

/**
 * Object which provides details for store profile for Sales.
 */
public class StoreProfileSales {

    private String phoneSaleCount;
    private int phoneSaleStatus;

    public String getPhoneSaleCount() {
        return phoneSaleCount;
    }

    public int getPhoneSaleStatus() {
        return phoneSaleStatus;
    }

    public void setPhoneSaleCount(String phoneSaleCount) {
        this.phoneSaleCount = phoneSaleCount;
    }

    public void setPhoneSaleStatus(int phoneSaleStatus) {
        this.phoneSaleStatus = phoneSaleStatus;
    }
}
