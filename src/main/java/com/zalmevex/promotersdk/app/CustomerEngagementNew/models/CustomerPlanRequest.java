/*
 * Collects the input for a customer-plan lookup: the customer's name, email and MSISDN, the fse
 * MSISDN and circle id, a user id and a location id. It has only the default constructor and
 * setters, so callers fill each field before use. Strings left unset stay null. There is no
 * toString override, so logging it shows only the default Object form.
 */
package com.zalmevex.promotersdk.app.CustomerEngagementNew.models;

public class CustomerPlanRequest {

    /**
     * Because this is a primitive long, it reads 0 when never set and cannot be null, so 0 cannot
     * be told apart from a missing value.
     */
    private long locationId;

    private String customerEmail;

    private String customerMsisdn;

    private String customerName;

    private String fseCircleId;

    private String fseMsisdn;

    private String userId;


    public String getCustomerEmail ()
    {
        return customerEmail;
    }

    public String getCustomerMsisdn ()
    {
        return customerMsisdn;
    }

    public String getCustomerName ()
    {
        return customerName;
    }

    public String getFseCircleId ()
    {
        return fseCircleId;
    }

    public String getFseMsisdn ()
    {
        return fseMsisdn;
    }

    public long getLocationId ()
    {
        return locationId;
    }

    public String getUserId ()
    {
        return userId;
    }

    public void setCustomerEmail (String customerEmail)
    {
        this.customerEmail = customerEmail;
    }

    public void setCustomerMsisdn (String customerMsisdn)
    {
        this.customerMsisdn = customerMsisdn;
    }

    public void setCustomerName (String customerName)
    {
        this.customerName = customerName;
    }

    public void setFseCircleId (String fseCircleId)
    {
        this.fseCircleId = fseCircleId;
    }

    public void setFseMsisdn (String fseMsisdn)
    {
        this.fseMsisdn = fseMsisdn;
    }

    public void setLocationId (long locationId)
    {
        this.locationId = locationId;
    }

    public void setUserId (String userId)
    {
        this.userId = userId;
    }

}
