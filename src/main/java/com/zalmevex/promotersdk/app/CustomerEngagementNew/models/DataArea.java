/*
 * Groups a Connection with a reverification flag and forms the data part of ECAFInputModel. The
 * connection stays null until setConnection is called.
 */
package com.zalmevex.promotersdk.app.CustomerEngagementNew.models;

public class DataArea {
    private Connection connection;

    /**
     * This primitive boolean reads false when never set, whereas ECAFDetailInfo and
     * CustomerPlanItem keep reVerification as a String.
     */
    private boolean reverification;

    public Connection getConnection ()
    {
        return connection;
    }

    public boolean getReverification ()
    {
        return reverification;
    }

    public void setConnection (Connection connection)
    {
        this.connection = connection;
    }

    public void setReverification (boolean reverification)
    {
        this.reverification = reverification;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [connection = "+connection+", reverification = "+reverification+"]";
    }
}
