/*
 * Serializable record tying custEngageHeadingId and lobId to a page number and its heading text,
 * exposed through plain accessors.
 */
package com.zalmevex.promotersdk.app.vo;

import java.io.Serializable;

public class CustomerEngageHeadingMasterVO implements Serializable {
    private long custEngageHeadingId;
    private long lobId;
    private String pageHeading;
    /**
     * The three numeric fields are primitives and read as 0 until set, so an unset page cannot be
     * told apart from page 0.
     */
    private int pageNum;

    public long getCustEngageHeadingId() {
        return this.custEngageHeadingId;
    }

    public long getLobId() {
        return this.lobId;
    }

    public String getPageHeading() {
        return this.pageHeading;
    }

    public int getPageNum() {
        return this.pageNum;
    }

    public void setCustEngageHeadingId(long custEngageHeadingId) {
        this.custEngageHeadingId = custEngageHeadingId;
    }

    public void setLobId(long lobId) {
        this.lobId = lobId;
    }

    public void setPageHeading(String pageHeading) {
        this.pageHeading = pageHeading;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }
}
