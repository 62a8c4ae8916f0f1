/*
 * Parcelable holder of store and promoter details (store name, mobile number, promoter type and
 * name, location id, user id and lapuNumber) that can be carried in a Parcel, such as inside an
 * Intent or Bundle. writeToParcel writes the seven strings in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order.
 */
package com.zalmevex.promotersdk.app.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class StoreDetailVo implements Parcelable {

    String storeName;
    String mobileNumber;
    String promoterType;
    String locationId;
    String promoterName;
    String userId;
    String lapuNumber;

    /**
     * Reads the fields by position, so this order must match writeToParcel exactly; swapping two
     * reads would silently put, for example, the mobile number into promoterType. This is the only
     * constructor, so there is no no-argument way to build an instance.
     */
    public StoreDetailVo(Parcel in) {
        storeName = in.readString();
        mobileNumber = in.readString();
        promoterType=in.readString();
        locationId=in.readString();
        promoterName=in.readString();
        userId=in.readString();
        lapuNumber=in.readString();
       }

    public String getLapuNumber() {
        return lapuNumber;
    }

    public String getLocationId() {
        return locationId;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getPromoterName() {
        return promoterName;
    }

    public String getPromoterType() {
        return promoterType;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getUserId() {
        return userId;
    }

    public void setLapuNumber(String lapuNumber) {
        this.lapuNumber = lapuNumber;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setPromoterName(String promoterName) {
        this.promoterName = promoterName;
    }

    public void setPromoterType(String promoterType) {
        this.promoterType = promoterType;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Returns 0 because the object holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in the order storeName, mobileNumber, promoterType, locationId, promoterName, userId,
     * lapuNumber. Adding a field means adding it at the same position here and in the constructor.
     * The flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(storeName);
        parcel.writeString(mobileNumber);
        parcel.writeString(promoterType);
        parcel.writeString(locationId);
        parcel.writeString(promoterName);
        parcel.writeString(userId);
        parcel.writeString(lapuNumber);
    }
    /**
     * Android finds this static CREATOR field by name to rebuild instances. createFromParcel
     * delegates to the Parcel constructor, and newArray allocates an empty typed array of the
     * requested size.
     */
    public static Parcelable.Creator<StoreDetailVo> CREATOR = new Parcelable.Creator<StoreDetailVo>() {

        @Override
        public StoreDetailVo createFromParcel(Parcel source) {
            return new StoreDetailVo(source);
        }

        @Override
        public StoreDetailVo[] newArray(int size) {
            return new StoreDetailVo[size];
        }
    };
}
