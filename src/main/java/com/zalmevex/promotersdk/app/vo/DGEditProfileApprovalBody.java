package com.zalmevex.promotersdk.app.vo;

/**
 * The profile as it stands and the change asked for (location or pincode).
 */
public class DGEditProfileApprovalBody extends DGUserDetails {
    private double updatedLatitude;
    private double updatedLongitude;
    private String requestFor;

    public double getUpdatedLatitude() {
        return updatedLatitude;
    }

    public double getUpdatedLongitude() {
        return updatedLongitude;
    }

    public String getRequestFor() {
        return requestFor;
    }
}
