/*
 * Groups account names, location names and AESChannelPartnerVO entries as three independent
 * mutable lists with plain getters and setters.
 */
package com.zalmevex.promotersdk.app.vo;

import java.util.ArrayList;

public class ChannePartnerVo {
    ArrayList<String> accountName;
    ArrayList<String> locationName;
    /**
     * Only channelPartners starts as an empty list; accountName and locationName stay null until
     * set, so callers must null-check those two before iterating.
     */
    ArrayList<AESChannelPartnerVO> channelPartners = new ArrayList<>();

    public ArrayList<String> getAccountName() {
        return this.accountName;
    }

    public ArrayList<AESChannelPartnerVO> getChannelPartners() {
        return this.channelPartners;
    }

    public ArrayList<String> getLocationName() {
        return this.locationName;
    }

    public void setAccountName(ArrayList<String> accountName) {
        this.accountName = accountName;
    }

    public void setChannelPartners(ArrayList<AESChannelPartnerVO> channelPartners) {
        this.channelPartners = channelPartners;
    }

    public void setLocationName(ArrayList<String> locationName) {
        this.locationName = locationName;
    }
}
