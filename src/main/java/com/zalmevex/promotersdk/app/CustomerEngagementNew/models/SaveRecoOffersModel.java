/*
 * Gathers a customer detail id, a location id and a list of chosen offers into one object for
 * saving. custDetailId has the same name as the field in CustomerPlanItem, and each
 * ListOfRecoOffers entry carries an offer name and a description. All values come through setters,
 * so the list stays null and locationId stays 0 until they are called.
 */
package com.zalmevex.promotersdk.app.CustomerEngagementNew.models;

import java.util.ArrayList;

public class SaveRecoOffersModel {
    private String custDetailId;

    /**
     * The getter returns this list itself, so entries added through it become part of the model.
     */
    private ArrayList<ListOfRecoOffers> listOfRecoOffers;

    private long locationId;

    public String getCustDetailId ()
    {
        return custDetailId;
    }

    public ArrayList<ListOfRecoOffers> getListOfRecoOffers ()
    {
        return listOfRecoOffers;
    }

    public long getLocationId ()
    {
        return locationId;
    }

    public void setCustDetailId (String custDetailId)
    {
        this.custDetailId = custDetailId;
    }

    public void setListOfRecoOffers (ArrayList<ListOfRecoOffers> listOfRecoOffers)
    {
        this.listOfRecoOffers = listOfRecoOffers;
    }

    public void setLocationId (long locationId)
    {
        this.locationId = locationId;
    }

    /**
     * Prints only the list and custDetailId; locationId does not appear in the output.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [listOfRecoOffers = "+listOfRecoOffers+", custDetailId = "+custDetailId+"]";
    }


    /**
     * This is a static nested class, so entries can be created with new
     * SaveRecoOffersModel.ListOfRecoOffers() without an enclosing model, unlike the inner offer
     * classes of CustomerPlanItem.
     */
    public static class ListOfRecoOffers {
        private String offerDescription;

        private String offerName;

        public String getOfferDescription ()
        {
            return offerDescription;
        }

        public String getOfferName ()
        {
            return offerName;
        }

        public void setOfferDescription (String offerDescription)
        {
            this.offerDescription = offerDescription;
        }

        public void setOfferName (String offerName)
        {
            this.offerName = offerName;
        }

        @Override
        public String toString()
        {
            return "ClassPojo [offerDescription = "+offerDescription+", offerName = "+offerName+"]";
        }
    }
}
