/*
 * Holds the FTD, MTD and LMTD totals as strings, together with the per-account lists of locations
 * behind them, each set and read through plain accessors. Nothing here computes a total from the
 * lists; each value is stored as given.
 */
package com.zalmevex.promotersdk.app.FSEDashboard.models;

public class DashboardResponse {


    private String totalLMTD;

    private String totalFTD;

    private String totalMTD;

    /**
     * Each element holds one account's name and its LocationList array. getAccountsList returns
     * this array itself, not a copy.
     */
    private AccountsList[] accountsList;

    public AccountsList[] getAccountsList() {
        return accountsList;
    }

    public String getTotalLMTD ()
    {
        return totalLMTD;
    }

    public void setTotalLMTD (String totalLMTD)
    {
        this.totalLMTD = totalLMTD;
    }

    public String getTotalFTD ()
    {
        return totalFTD;
    }

    public void setTotalFTD (String totalFTD)
    {
        this.totalFTD = totalFTD;
    }

    public String getTotalMTD ()
    {
        return totalMTD;
    }

    public void setTotalMTD (String totalMTD)
    {
        this.totalMTD = totalMTD;
    }

    public void setAccountsList(AccountsList[] accountsList) {
        this.accountsList = accountsList;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [totalLMTD = "+totalLMTD+", totalFTD = "+totalFTD+", totalMTD = "+totalMTD+", accountsList = "+accountsList+"]";
    }
}
