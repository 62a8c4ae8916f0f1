/*
 * Bundles a list of CAFOrderRequestVO entries with a location id. Each request also carries its
 * own locationId, and nothing here keeps the two in step.
 */
package com.zalmevex.promotersdk.app.vo;

import java.util.ArrayList;

public class CafOrderVO {

    ArrayList<CAFOrderRequestVO> cafOrders;

    private long locationId;

    public ArrayList<CAFOrderRequestVO> getCafOrders() {
        return cafOrders;
    }

    public long getLocationId() {
        return locationId;
    }

    public void setCafOrders(ArrayList<CAFOrderRequestVO> cafOrders) {
        this.cafOrders = cafOrders;
    }

    public void setLocationId(long locationId) {
        this.locationId = locationId;
    }
}
