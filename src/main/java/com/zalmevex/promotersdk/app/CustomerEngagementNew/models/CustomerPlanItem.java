/*
 * Holds a customer's plan details together with two lists of offers. The class and both nested
 * offer types implement Serializable, so an item can be serialized as a whole. Its scalar fields
 * are all strings, including reVerification, and include the five fields of ECAFDetailInfo. The
 * offer lists start null and are filled by setNationalOffers and setRecoOffers. Both nested types
 * are inner classes, so each offer object belongs to an enclosing CustomerPlanItem.
 */
package com.zalmevex.promotersdk.app.CustomerEngagementNew.models;

import java.io.Serializable;
import java.util.ArrayList;

public class CustomerPlanItem implements Serializable {

    private String consumerName ;

    private String isAirtel;

    private String planType;

    private String custDetailId;

    /**
     * Null until set; the getter returns the stored list itself, so changes made through it show
     * up in this item.
     */
    private ArrayList<NationalOffers> nationalOffers;

    private String reVerification;

    private String connectionType;

    /**
     * Like nationalOffers, this is null until setRecoOffers runs, and the getter hands out the
     * stored list rather than a separate one.
     */
    private ArrayList<RecoOffers> recoOffers;

    private String orderId;

    public String getConnectionType ()
    {
        return connectionType;
    }

    public String getConsumerName ()
    {
        return consumerName;
    }

    public String getCustDetailId ()
    {
        return custDetailId;
    }

    public String getIsAirtel ()
    {
        return isAirtel;
    }

    public ArrayList<NationalOffers> getNationalOffers ()
    {
        return nationalOffers;
    }

    public String getOrderId ()
    {
        return orderId;
    }

    public String getPlanType ()
    {
        return planType;
    }

    public String getReVerification ()
    {
        return reVerification;
    }

    public ArrayList<RecoOffers> getRecoOffers ()
    {
        return recoOffers;
    }

    public void setConnectionType (String connectionType)
    {
        this.connectionType = connectionType;
    }

    public void setConsumerName (String consumerName)
    {
        this.consumerName = consumerName;
    }

    public void setCustDetailId (String custDetailId)
    {
        this.custDetailId = custDetailId;
    }

    public void setIsAirtel (String isAirtel)
    {
        this.isAirtel = isAirtel;
    }

    public void setNationalOffers (ArrayList<NationalOffers> nationalOffers)
    {
        this.nationalOffers = nationalOffers;
    }

    public void setOrderId (String orderId)
    {
        this.orderId = orderId;
    }

    public void setPlanType (String planType)
    {
        this.planType = planType;
    }

    public void setReVerification (String reVerification)
    {
        this.reVerification = reVerification;
    }

    public void setRecoOffers (ArrayList<RecoOffers> recoOffers)
    {
        this.recoOffers = recoOffers;
    }

    /**
     * The lists print through ArrayList's toString, which calls each element's toString. For
     * example, one offer gives recoOffers = [RecoOffers [description = d, offer = o]], and an
     * unset list prints null.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [consumerName = "+consumerName+", isAirtel = "+isAirtel+", planType = "+planType+", custDetailId = "+custDetailId+", nationalOffers = "+nationalOffers+", reVerification = "+reVerification+", connectionType = "+connectionType+", recoOffers = "+recoOffers+", orderId = "+orderId+"]";
    }

    /**
     * This is an inner, non-static class, so an instance needs an enclosing item, as in item.new
     * RecoOffers(). Its fields are named offer and description, whereas RecoOffersVO and
     * SaveRecoOffersModel.ListOfRecoOffers use offerName and offerDescription.
     */
    public class RecoOffers implements Serializable {
        private String offer;

        private String description;

        public String getDescription() {
            return description;
        }

        public String getOffer() {
            return offer;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setOffer(String offer) {
            this.offer = offer;
        }

        @Override
        public String toString() {
            return "RecoOffers [description = " + description + ", offer = " + offer + "]";
        }
        /**
         * This is the fixed version id for serializing RecoOffers. If it is changed, previously
         * serialized RecoOffers objects fail to deserialize with an InvalidClassException.
         */
        private static final long serialVersionUID = -679989582149703536L;
    }

    /**
     * Inner class with the same five banner fields as BannerItem but no constructor, so its
     * fileUrl holds only what setFileUrl stores.
     */
    public class NationalOffers implements Serializable {
        private String bannerText ;

        private String bannerVideoUrl;

        private String bannerImageUrl;

        private String bannerType;

        private String fileUrl;

        private static final long serialVersionUID = -6792295982149703536L;
        public String getBannerImageUrl ()
        {
            return bannerImageUrl;
        }

        public String getBannerText ()
        {
            return bannerText;
        }

        public String getBannerType ()
        {
            return bannerType;
        }

        public String getBannerVideoUrl ()
        {
            return bannerVideoUrl;
        }

        public String getFileUrl ()
        {
            return fileUrl;
        }

        public void setBannerImageUrl (String bannerImageUrl)
        {
            this.bannerImageUrl = bannerImageUrl;
        }

        public void setBannerText (String bannerText)
        {
            this.bannerText = bannerText;
        }

        public void setBannerType (String bannerType)
        {
            this.bannerType = bannerType;
        }

        public void setBannerVideoUrl (String bannerVideoUrl)
        {
            this.bannerVideoUrl = bannerVideoUrl;
        }

        public void setFileUrl (String fileUrl)
        {
            this.fileUrl = fileUrl;
        }

        /**
         * Prints four of the five fields; fileUrl is left out.
         */
        @Override
        public String toString()
        {
            return "NationalOffers [bannerText = "+bannerText+", bannerType = "+bannerType+", bannerVideoUrl = "+bannerVideoUrl+", bannerImageUrl = "+bannerImageUrl+"]";
        }
    }

    /**
     * This is the version id for the outer class's serialized form. Keeping it unchanged keeps
     * earlier serialized items readable.
     */
    private static final long serialVersionUID = -6792295847684703536L;
}
