/*
 * Carries a sale engagement id, a message, three boolean flags, an operator type, a typed list of
 * acquisition details, a typed list of app options and a set of header, promotional, offer, link
 * and image strings across Android Parcels. All 21 fields are written by writeToParcel and read
 * back by the Parcel constructor in one fixed sequence, which differs from the declaration order;
 * that shared sequence is the only contract between the two methods. Outside parcelling, fields
 * are set and read through plain accessors that store and return values as given.
 */
package com.zalmevex.promotersdk.app.vo;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Getter and setter methods for all the variables Variables fetched from
 * server after a request to check IMEI-MSISDN combination has been made.
 */
public class IMEIMsisdnResponseVo implements Parcelable {

    ArrayList<AcquisitionVO> acqDetails;
    String flashPromotionalMessage;
    String flashPromotionalLink;
    String flashPromotionalOtherMessage;
    String flashPromotionalTitle;
    String flashPromotionalImageUrl;
    private String headerText;
    /**
     * Typed like acqDetails, so its element class must provide a CREATOR for createTypedArrayList
     * to rebuild it.
     */
    private List<AirtelAppsVO> airtelAppOptions;
    private long saleEngagementId;
    private String message;
    private boolean new4G;
    private boolean airtel;
    /**
     * A long code kept as received; nothing here maps it to named values.
     */
    private long operatorType;
    private String airtelAppHeader;
    private String airtelThanksImageURL;
    private String airtelThanksWebViewURL;
    private String airtelThanksHeaderForOffers;
    private boolean airtelThanksAvailable;
    private String mamoOfferDenomination;
    private String mamoOfferText;
    private String custJourneySuccessMsg;

    /**
     * Must read in exactly the order writeToParcel writes; reading any field out of place shifts
     * every later read and yields wrong values or a failure.
     */
    @SuppressLint("NewApi")
    public IMEIMsisdnResponseVo(Parcel in) {
        // The long comes first, so writeToParcel must also start with writeLong.
        saleEngagementId = in.readLong();
        message = in.readString();
        // Any nonzero byte counts as true, matching the 0x01 or 0x00 written for each boolean.
        new4G = in.readByte() != 0x00;
        airtel = in.readByte() != 0x00;
        operatorType = in.readLong();
        // Rebuilds each element through the element class's CREATOR; a list written as null comes
        // back null.
        acqDetails = in.createTypedArrayList(AcquisitionVO.CREATOR);
        flashPromotionalMessage = in.readString();
        flashPromotionalTitle = in.readString();
        custJourneySuccessMsg = in.readString();
        airtelAppHeader = in.readString();
        airtelThanksImageURL = in.readString();
        airtelThanksWebViewURL = in.readString();
        airtelThanksHeaderForOffers = in.readString();
        mamoOfferDenomination = in.readString();
        mamoOfferText = in.readString();
        flashPromotionalLink = in.readString();
        flashPromotionalOtherMessage = in.readString();
        // Written as 1 or 0, the same byte values as 0x01 and 0x00, so the nonzero test reads it
        // correctly.
        airtelThanksAvailable = in.readByte() != 0;
        airtelAppOptions = in.createTypedArrayList(AirtelAppsVO.CREATOR);
        headerText = in.readString();
        // Last value read, matching the last value written.
        flashPromotionalImageUrl = in.readString();
    }

    public static final Creator<IMEIMsisdnResponseVo> CREATOR = new Creator<IMEIMsisdnResponseVo>() {
        @Override
        public IMEIMsisdnResponseVo createFromParcel(Parcel in) {
            return new IMEIMsisdnResponseVo(in);
        }

        @Override
        public IMEIMsisdnResponseVo[] newArray(int size) {
            return new IMEIMsisdnResponseVo[size];
        }
    };

    /**
     * Returns the same CREATOR instance the framework uses.
     */
    public static Parcelable.Creator<IMEIMsisdnResponseVo> getCREATOR() {
        return CREATOR;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this object.
     */
    public ArrayList<AcquisitionVO> getAcqDetails() {
        return acqDetails;
    }

    public String getAirtelAppHeader() {
        return airtelAppHeader;
    }

    public List<AirtelAppsVO> getAirtelAppOptions() {
        return airtelAppOptions;
    }

    public String getAirtelThanksHeaderForOffers() {
        return airtelThanksHeaderForOffers;
    }

    public String getAirtelThanksImageURL() {
        return airtelThanksImageURL;
    }

    public String getAirtelThanksWebViewURL() {
        return airtelThanksWebViewURL;
    }

    public String getCustJourneySuccessMsg() {
        return custJourneySuccessMsg;
    }

    public String getFlashPromotionalImageUrl() {
        return flashPromotionalImageUrl;
    }

    public String getFlashPromotionalLink() {
        return flashPromotionalLink;
    }

    public String getFlashPromotionalMessage() {
        return flashPromotionalMessage;
    }

    public String getFlashPromotionalOtherMessage() {
        return flashPromotionalOtherMessage;
    }

    public String getFlashPromotionalTitle() {
        return flashPromotionalTitle;
    }

    public String getHeaderText() {
        return headerText;
    }

    public String getMamoOfferDenomination() {
        return mamoOfferDenomination;
    }

    public String getMamoOfferText() {
        return mamoOfferText;
    }

    public String getMessage() {
        return message;
    }

    public long getOperatorType() {
        return operatorType;
    }

    public long getSaleEngagementId() {
        return saleEngagementId;
    }

    public boolean isAirtel() {
        return airtel;
    }

    public boolean isAirtelThanksAvailable() {
        return airtelThanksAvailable;
    }

    public boolean isNew4G() {
        return new4G;
    }

    public void setAcqDetails(ArrayList<AcquisitionVO> acqDetails) {
        this.acqDetails = acqDetails;
    }

    public void setAirtel(boolean airtel) {
        this.airtel = airtel;
    }

    public void setAirtelAppHeader(String airtelAppHeader) {
        this.airtelAppHeader = airtelAppHeader;
    }

    public void setAirtelAppOptions(List<AirtelAppsVO> airtelAppOptions) {
        this.airtelAppOptions = airtelAppOptions;
    }

    public void setAirtelThanksAvailable(boolean airtelThanksAvailable) {
        this.airtelThanksAvailable = airtelThanksAvailable;
    }

    public void setAirtelThanksHeaderForOffers(String airtelThanksHeaderForOffers) {
        this.airtelThanksHeaderForOffers = airtelThanksHeaderForOffers;
    }

    public void setAirtelThanksImageURL(String airtelThanksImageURL) {
        this.airtelThanksImageURL = airtelThanksImageURL;
    }

    public void setAirtelThanksWebViewURL(String airtelThanksWebViewURL) {
        this.airtelThanksWebViewURL = airtelThanksWebViewURL;
    }

    public void setCustJourneySuccessMsg(String custJourneySuccessMsg) {
        this.custJourneySuccessMsg = custJourneySuccessMsg;
    }

    public void setFlashPromotionalImageUrl(String flashPromotionalImageUrl) {
        this.flashPromotionalImageUrl = flashPromotionalImageUrl;
    }

    public void setFlashPromotionalLink(String flashPromotionalLink) {
        this.flashPromotionalLink = flashPromotionalLink;
    }

    public void setFlashPromotionalMessage(String flashPromotionalMessage) {
        this.flashPromotionalMessage = flashPromotionalMessage;
    }

    public void setFlashPromotionalOtherMessage(String flashPromotionalOtherMessage) {
        this.flashPromotionalOtherMessage = flashPromotionalOtherMessage;
    }

    public void setFlashPromotionalTitle(String flashPromotionalTitle) {
        this.flashPromotionalTitle = flashPromotionalTitle;
    }

    public void setHeaderText(String headerText) {
        this.headerText = headerText;
    }

    public void setMamoOfferDenomination(String mamoOfferDenomination) {
        this.mamoOfferDenomination = mamoOfferDenomination;
    }

    public void setMamoOfferText(String mamoOfferText) {
        this.mamoOfferText = mamoOfferText;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNew4G(boolean new4G) {
        this.new4G = new4G;
    }

    public void setOperatorType(long operatorType) {
        this.operatorType = operatorType;
    }

    public void setSaleEngagementId(long saleEngagementId) {
        this.saleEngagementId = saleEngagementId;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    @SuppressLint("NewApi")
    public void writeToParcel(Parcel dest, int flags) {
        // Sequence here is the contract the Parcel constructor reads by: long, string, two flag
        // bytes, long, typed list, eleven strings, a flag byte, typed list, two strings.
        dest.writeLong(saleEngagementId);
        dest.writeString(message);
        // Booleans go out as single bytes because the constructor reads each back with readByte.
        dest.writeByte( new4G ? (byte) 0x01 :(byte) 0x00 );
        dest.writeByte( airtel ? (byte) 0x01 :(byte) 0x00 );
        dest.writeLong(operatorType);
        // A null list is written as a null marker, which createTypedArrayList turns back into
        // null.
        dest.writeTypedList(acqDetails);
        dest.writeString(flashPromotionalMessage);
        dest.writeString(flashPromotionalTitle);
        dest.writeString(custJourneySuccessMsg);
        dest.writeString(airtelAppHeader);
        dest.writeString(airtelThanksImageURL);
        dest.writeString(airtelThanksWebViewURL);
        dest.writeString(airtelThanksHeaderForOffers);
        dest.writeString(mamoOfferDenomination);
        dest.writeString(mamoOfferText);
        dest.writeString(flashPromotionalLink);
        dest.writeString(flashPromotionalOtherMessage);
        dest.writeByte((byte) (airtelThanksAvailable ? 1 : 0));
        // Written after the last flag byte so it lines up with createTypedArrayList at the same
        // point in the constructor.
        dest.writeTypedList(airtelAppOptions);
        dest.writeString(headerText);
        dest.writeString(flashPromotionalImageUrl);
    }
}
