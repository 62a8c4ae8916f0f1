/*
 * Holds a dashboard reply: a code, a description and a DashboardResponse with the totals and
 * per-account location lists. It has plain getters and setters, and toString prints all three
 * fields.
 */
package com.zalmevex.promotersdk.app.FSEDashboard.models;

public class AccountDashboard {


    private String code;

    /**
     * Null until setDashboardResponse is called; the getter returns the same object, not a copy.
     */
    private DashboardResponse dashboardResponse;

    private String description;

    public String getCode ()
    {
        return code;
    }

    public DashboardResponse getDashboardResponse() {
        return dashboardResponse;
    }

    public String getDescription ()
    {
        return description;
    }

    public void setCode (String code)
    {
        this.code = code;
    }

    public void setDashboardResponse (DashboardResponse dashboardResponse)
    {
        this.dashboardResponse = dashboardResponse;
    }

    public void setDescription (String description)
    {
        this.description = description;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [dashboardResponse = "+dashboardResponse+", description = "+description+", code = "+code+"]";
    }
}
