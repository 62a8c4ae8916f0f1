/*
 * Holds one recommended offer as a name and a description, with the same field names as
 * SaveRecoOffersModel.ListOfRecoOffers. It has no toString override, so logging it prints only the
 * default Object form.
 */
package com.zalmevex.promotersdk.app.CustomerEngagementNew.models;

public class RecoOffersVO {

    private String offerName;
    private String offerDescription;

    public String getOfferDescription() {
        return offerDescription;
    }

    public String getOfferName() {
        return offerName;
    }

    public void setOfferDescription(String offerDescription) {
        this.offerDescription = offerDescription;
    }

    public void setOfferName(String offerName) {
        this.offerName = offerName;
    }
}
