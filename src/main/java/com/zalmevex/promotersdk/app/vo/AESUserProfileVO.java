/*
 * An FSE profile that moves between screens as a Parcelable. writeToParcel and the Parcel
 * constructor handle the same ten fields in the same order: nine strings followed by the account
 * list as one Serializable. Only the name, the channel partner name and the two counts can be
 * changed after the object is built.
 */
package com.zalmevex.promotersdk.app.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * An FSE as listed for a TM (registered or whitelisted): who they are, their TM and channel
 * partner, and the accounts mapped to them. Passed to the profile and update screens as a
 * Parcelable.
 */
public class AESUserProfileVO implements Parcelable {
    private String userId;
    private String name;
    private String mobileNumber;
    private String tmName;
    private String tmcpId;
    private String channelPartnerName;
    /**
     * Both counts are kept as strings as received.
     */
    private String locationCount;
    private String accountCount;
    private String userdpUrl;
    private ArrayList<AESAccDetailVo> accountDetails;

    /**
     * Leaves every field null.
     */
    public AESUserProfileVO() {
    }

    /**
     * The read order must match writeToParcel exactly, userId through userdpUrl and then the list;
     * a field added on one side must take the same place on the other. The list cast is unchecked
     * because readSerializable returns a plain Serializable.
     */
    @SuppressWarnings("unchecked")
    protected AESUserProfileVO(Parcel in) {
        userId = in.readString();
        name = in.readString();
        mobileNumber = in.readString();
        tmName = in.readString();
        tmcpId = in.readString();
        channelPartnerName = in.readString();
        locationCount = in.readString();
        accountCount = in.readString();
        userdpUrl = in.readString();
        accountDetails = (ArrayList<AESAccDetailVo>) in.readSerializable();
    }

    /**
     * Android rebuilds the object through this static CREATOR.
     */
    public static final Creator<AESUserProfileVO> CREATOR = new Creator<AESUserProfileVO>() {
        @Override
        public AESUserProfileVO createFromParcel(Parcel in) {
            return new AESUserProfileVO(in);
        }

        @Override
        public AESUserProfileVO[] newArray(int size) {
            return new AESUserProfileVO[size];
        }
    };

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getTmName() {
        return tmName;
    }

    public String getTmcpId() {
        return tmcpId;
    }

    public String getChannelPartnerName() {
        return channelPartnerName;
    }

    public void setChannelPartnerName(String channelPartnerName) {
        this.channelPartnerName = channelPartnerName;
    }

    public String getLocationCount() {
        return locationCount;
    }

    public void setLocationCount(String locationCount) {
        this.locationCount = locationCount;
    }

    public String getAccountCount() {
        return accountCount;
    }

    public void setAccountCount(String accountCount) {
        this.accountCount = accountCount;
    }

    public String getUserdpUrl() {
        return userdpUrl;
    }

    public ArrayList<AESAccDetailVo> getAccountDetails() {
        return accountDetails;
    }

    @Override
    public int describeContents() {
        // No file descriptors are held, so 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null strings are allowed; readString returns them as null on the other side.
        dest.writeString(userId);
        dest.writeString(name);
        dest.writeString(mobileNumber);
        dest.writeString(tmName);
        dest.writeString(tmcpId);
        dest.writeString(channelPartnerName);
        dest.writeString(locationCount);
        dest.writeString(accountCount);
        dest.writeString(userdpUrl);
        // Works because AESAccDetailVo is Serializable; a null list is read back as null.
        dest.writeSerializable(accountDetails);
    }
}
