package com.zalmevex.promotersdk.app.vo;

/**
 * One row of the TM dashboard: an FSE or location with its NAV counts for today, MTD and LMTD.
 */
public class AESTMDashboardVO {
    private String fseName;
    private String userName;
    private String locationName;
    private String fseNavToday;
    private String fseNavMTD;
    private String fseNavLMTD;
    private String fseUserId;
    private String locationId;

    public String getFseName() {
        return fseName;
    }

    public String getUserName() {
        return userName;
    }

    public String getLocationName() {
        return locationName;
    }

    public String getFseNavToday() {
        return fseNavToday;
    }

    public String getFseNavMTD() {
        return fseNavMTD;
    }

    public String getFseNavLMTD() {
        return fseNavLMTD;
    }

    public String getFseUserId() {
        return fseUserId;
    }

    public String getLocationId() {
        return locationId;
    }
}
