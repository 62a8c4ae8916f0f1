/*
 * Serializable container for a name and a map of dashboard details, keyed by KPI identifier such
 * as "KPI1".
 */
package com.zalmevex.promotersdk.app.UPPerformance;

import java.io.Serializable;
import java.util.HashMap;

public class UrbanPromoterPerformanceVO implements Serializable {

    /**
     * A fixed serialVersionUID keeps Java deserialization from rejecting stored instances after
     * compatible class changes.
     */
    private static final long serialVersionUID = 1L;
    private String name;
    /**
     * The map is public and is returned without copying, so callers share it with this object.
     */
    public HashMap<String, UrbanPromoterPerformaceDashboardDetails> dashboardDetails;

    public HashMap<String, UrbanPromoterPerformaceDashboardDetails> getDashboardDetails() {
        return dashboardDetails;
    }

    public String getName() {

        return name;
    }

    public void setDashboardDetails(HashMap<String, UrbanPromoterPerformaceDashboardDetails> dashboardDetails) {
        this.dashboardDetails = dashboardDetails;
    }

    public void setName(String name) {
        this.name = name;
    }
}
