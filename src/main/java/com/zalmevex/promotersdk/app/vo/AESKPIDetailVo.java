package com.zalmevex.promotersdk.app.vo;

import java.io.Serializable;

/**
 * One visit row of a KPI detail: the FSE, the location, when it was visited and the variance.
 */
public class AESKPIDetailVo implements Serializable {
    private String fseName;
    private String locationName;
    private String locationAddress1;
    private String visitDate;
    private String visitTime;
    private String variance;

    public String getFseName() {
        return fseName;
    }

    public String getLocationName() {
        return locationName;
    }

    public String getLocationAddress1() {
        return locationAddress1;
    }

    public String getVisitDate() {
        return visitDate;
    }

    public String getVisitTime() {
        return visitTime;
    }

    public String getVariance() {
        return variance;
    }
}
