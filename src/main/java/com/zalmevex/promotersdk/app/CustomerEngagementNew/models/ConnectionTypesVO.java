/*
 * Holds a connection type name together with a numeric id. There is only the default constructor,
 * so connectionId reads 0 and connectionType null until the setters run.
 */
package com.zalmevex.promotersdk.app.CustomerEngagementNew.models;

public class ConnectionTypesVO {

    private int connectionId;
    private String connectionType;

    public int getConnectionId() {
        return connectionId;
    }

    public String getConnectionType() {
        return connectionType;
    }

    public void setConnectionId(int connectionId) {
        this.connectionId = connectionId;
    }

    public void setConnectionType(String connectionType) {
        this.connectionType = connectionType;
    }
}
