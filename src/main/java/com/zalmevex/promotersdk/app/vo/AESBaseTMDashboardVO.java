/*
 * Holds the TM dashboard reply, read only through getters; AccountDashBoard passes it to
 * bindValue.
 */
package com.zalmevex.promotersdk.app.vo;

import com.zalmevex.promotersdk.app.tmAbove.vo.Headers;

import java.util.List;

/**
 * TM dashboard: its rows, column headers, the date it is for and the NAV totals.
 */
public class AESBaseTMDashboardVO {
    /**
     * A null or empty list makes bindValue show the no-data alert.
     */
    private List<AESTMDashboardVO> list;
    private Headers headers;
    /**
     * Parsed with the yyyy-MM-dd pattern to get the month and year.
     */
    private String currentDate;
    /**
     * The totals stay strings as received.
     */
    private String totalFSENavToday;
    private String totalFSENavMTD;
    private String totalFSENavLMTD;

    public List<AESTMDashboardVO> getList() {
        return list;
    }

    public Headers getHeaders() {
        return headers;
    }

    public String getCurrentDate() {
        return currentDate;
    }

    public String getTotalFSENavToday() {
        return totalFSENavToday;
    }

    public String getTotalFSENavMTD() {
        return totalFSENavMTD;
    }

    public String getTotalFSENavLMTD() {
        return totalFSENavLMTD;
    }
}
