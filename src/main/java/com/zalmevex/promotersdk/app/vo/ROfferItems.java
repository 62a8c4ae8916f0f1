/*
 * Holds one offer entry as five strings: an ID, an index, the offer text, and short and long
 * descriptions.
 */
package com.zalmevex.promotersdk.app.vo;

public class ROfferItems {

    /**
     * Package-private and all null until set; offerIndex is a String, so any sorting by it is
     * textual unless the caller parses it, e.g. "10" sorts before "2".
     */
    String longDesc,offerId,offerIndex,offerText,shortDesc;

    public String getLongDesc() {
        return longDesc;
    }

    public String getOfferId() {
        return offerId;
    }

    public String getOfferIndex() {
        return offerIndex;
    }

    public String getOfferText() {
        return offerText;
    }

    public String getShortDesc() {
        return shortDesc;
    }

    public void setLongDesc(String longDesc) {
        this.longDesc = longDesc;
    }

    public void setOfferId(String offerId) {
        this.offerId = offerId;
    }

    public void setOfferIndex(String offerIndex) {
        this.offerIndex = offerIndex;
    }

    public void setOfferText(String offerText) {
        this.offerText = offerText;
    }

    public void setShortDesc(String shortDesc) {
        this.shortDesc = shortDesc;
    }
}
