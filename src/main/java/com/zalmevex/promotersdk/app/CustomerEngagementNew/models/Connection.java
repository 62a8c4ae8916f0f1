/*
 * Pairs a plan type with a connection type, both as strings, and serves as the connection part of
 * DataArea. Both start null until set, so toString on a fresh object prints ClassPojo [planType =
 * null, connectionType = null].
 */
package com.zalmevex.promotersdk.app.CustomerEngagementNew.models;

public class Connection {
    private String planType;

    private String connectionType;

    public String getPlanType ()
    {
        return planType;
    }

    public String getConnectionType ()
    {
        return connectionType;
    }

    public void setPlanType (String planType)
    {
        this.planType = planType;
    }

    public void setConnectionType (String connectionType)
    {
        this.connectionType = connectionType;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [planType = "+planType+", connectionType = "+connectionType+"]";
    }
}
