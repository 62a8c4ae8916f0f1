/*
 * Groups the LocationList entries of one account under that account's name, with plain getters and
 * setters. It is Serializable, as its LocationList elements are.
 */
package com.zalmevex.promotersdk.app.FSEDashboard.models;

import java.io.Serializable;

public class AccountsList implements Serializable {


    /**
     * The getter returns this array itself, so changes to its elements are seen by every holder of
     * this object.
     */
    private LocationList[] locationList;
    private String accountsName;

    public String getAccountsName() {
        return accountsName;
    }

    public LocationList [] getLocationList ()
    {
        return locationList;
    }

    public void setAccountsName(String accountsName) {
        this.accountsName = accountsName;
    }
    public void setLocationList (LocationList [] locationList)
    {
        this.locationList = locationList;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [locationList = "+locationList+", accountsName = "+accountsName+"]";
    }
}
