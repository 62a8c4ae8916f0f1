/*
 * Holds one location's values as strings: account and location names, the ftd, mtd and lmtd
 * figures, and six monthly counts. AccountDashboardAdapter reads the ftd, mtd and lmtd figures,
 * DashboardHistoryAdapter the first three counts, and HistoryDetailsAdapter all six. Fields that
 * are never set stay null, so one instance may fill only the group one of those lists needs.
 */
package com.zalmevex.promotersdk.app.FSEDashboard.models;

import java.io.Serializable;

public class LocationList implements Serializable {


    /**
     * Counts are Strings, so adapters can pass them straight to setText; an int here would make
     * setText treat the value as a resource id.
     */
    private String month1Count;

    private String lmtd;

    private String month5Count;

    private String month2Count;

    private String month4Count;

    private String month3Count;

    private String ftd;

    private String month6Count;

    private String mtd;

    private String locationName;

    /**
     * Each location carries its account's name itself, so the adapters can show it from a flat
     * list without reaching the AccountsList that holds the location.
     */
    public String getAccountsName() {
        return accountsName;
    }

    private String accountsName;
    public String getMonth1Count ()
    {
        return month1Count;
    }

    public void setMonth1Count (String month1Count)
    {
        this.month1Count = month1Count;
    }

    public String getLmtd ()
    {
        return lmtd;
    }

    public void setLmtd (String lmtd)
    {
        this.lmtd = lmtd;
    }

    public String getMonth5Count ()
    {
        return month5Count;
    }

    public void setMonth5Count (String month5Count)
    {
        this.month5Count = month5Count;
    }

    public String getMonth2Count ()
    {
        return month2Count;
    }

    public void setMonth2Count (String month2Count)
    {
        this.month2Count = month2Count;
    }

    public String getMonth4Count ()
    {
        return month4Count;
    }

    public void setMonth4Count (String month4Count)
    {
        this.month4Count = month4Count;
    }

    public String getMonth3Count ()
    {
        return month3Count;
    }

    public void setMonth3Count (String month3Count)
    {
        this.month3Count = month3Count;
    }

    public String getFtd ()
    {
        return ftd;
    }

    public void setFtd (String ftd)
    {
        this.ftd = ftd;
    }

    public String getMonth6Count ()
    {
        return month6Count;
    }

    public void setMonth6Count (String month6Count)
    {
        this.month6Count = month6Count;
    }

    public String getMtd ()
    {
        return mtd;
    }

    public void setMtd (String mtd)
    {
        this.mtd = mtd;
    }

    public String getLocationName ()
    {
        return locationName;
    }

    public void setLocationName (String locationName)
    {
        this.locationName = locationName;
    }

    /**
     * Set independently of AccountsList.setAccountsName; nothing here keeps the two names in step.
     */
    public void setAccountsName(String accountsName) {
        this.accountsName = accountsName;
    }

}
