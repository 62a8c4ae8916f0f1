/*
 * Holds monthly history totals as strings: six month totals, a current-month value, and the
 * per-account lists of locations. Each value is stored and returned through plain accessors, with
 * no computation between them. It is Serializable, as are AccountsList and LocationList, so the
 * whole tree can be serialized together.
 */
package com.zalmevex.promotersdk.app.FSEDashboard.models;

import java.io.Serializable;

public class HistoryResponse implements Serializable {


    /**
     * The totals are declared out of numeric order, which changes nothing, since each is read and
     * written only through its own accessor.
     */
    private String totalMonth4;

    private String totalMonth5;

    private String totalMonth3;

    private String totalMonth1;

    /**
     * Kept as a separate string beside the six totals; nothing here links it to any month number.
     */
    private String currentMonth;

    private String totalMonth6;

    private String totalMonth2;

    /**
     * Each element lists one account's locations, whose month1Count through month6Count share this
     * numbering. No code here sums them into the totals above.
     */
    private AccountsList[] accountsList;

    /**
     * Returns the stored array itself, so edits to its elements are seen by this object too.
     */
    public AccountsList[] getAccountsList() {
        return accountsList;
    }

    public String getTotalMonth4 ()
    {
        return totalMonth4;
    }

    public void setTotalMonth4 (String totalMonth4)
    {
        this.totalMonth4 = totalMonth4;
    }

    public String getTotalMonth5 ()
    {
        return totalMonth5;
    }

    public void setTotalMonth5 (String totalMonth5)
    {
        this.totalMonth5 = totalMonth5;
    }

    public String getTotalMonth3 ()
    {
        return totalMonth3;
    }

    public void setTotalMonth3 (String totalMonth3)
    {
        this.totalMonth3 = totalMonth3;
    }

    public String getTotalMonth1 ()
    {
        return totalMonth1;
    }

    public void setTotalMonth1 (String totalMonth1)
    {
        this.totalMonth1 = totalMonth1;
    }

    public String getCurrentMonth ()
    {
        return currentMonth;
    }

    public void setCurrentMonth (String currentMonth)
    {
        this.currentMonth = currentMonth;
    }

    public String getTotalMonth6 ()
    {
        return totalMonth6;
    }

    public void setTotalMonth6 (String totalMonth6)
    {
        this.totalMonth6 = totalMonth6;
    }

    public String getTotalMonth2 ()
    {
        return totalMonth2;
    }

    public void setTotalMonth2 (String totalMonth2)
    {
        this.totalMonth2 = totalMonth2;
    }

    public void setAccountsList(AccountsList[] accountsList) {
        this.accountsList = accountsList;
    }

    @Override
    public String toString()
    {
        // Fields are printed in the order six down to one, with currentMonth placed between the
        // third and second.
        return "ClassPojo [totalMonth6 = "+totalMonth6+", totalMonth5 = "+totalMonth5+", totalMonth4 = "+totalMonth4+", totalMonth3 = "+totalMonth3+", currentMonth = "+currentMonth+", totalMonth2 = "+totalMonth2+", totalMonth1 = "+totalMonth1+", accountsList = "+accountsList+"]";
    }
}
