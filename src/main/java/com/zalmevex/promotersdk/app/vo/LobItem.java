/*
 * Pairs a lobName with a numeric lobId, both set and read unchanged; lobId is 0 until it is set.
 */
package com.zalmevex.promotersdk.app.vo;

/**
 * This is vo class for Lob item
 *
 */

public class LobItem
{
    private String lobName;
    private long lobId;

    public long getLobId() {
        return lobId;
    }

    public String getLobName()
    {
        return lobName;
    }

    public void setLobId(long lobId) {
        this.lobId = lobId;
    }

    public void setLobName(String lobName) {
        this.lobName = lobName;
    }

}
