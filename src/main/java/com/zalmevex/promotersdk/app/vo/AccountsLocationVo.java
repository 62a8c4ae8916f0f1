/*
 * An account with its locations that moves between screens as a Parcelable, written as three
 * strings followed by the location list as one Serializable.
 */
package com.zalmevex.promotersdk.app.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * An account with its locations and the TM (name, circle) it sits under. Passed between screens
 * as a Parcelable.
 */
public class AccountsLocationVo implements Parcelable {
    private String accountName;
    private String tmName;
    private String tmCircleName;
    private ArrayList<LocationDetailsVO> locationList;

    /**
     * Sets only the account name and the list; tmName and tmCircleName stay null, and
     * writeString/readString carry those nulls through the parcel.
     */
    public AccountsLocationVo(String accountName, ArrayList<LocationDetailsVO> locationList) {
        this.accountName = accountName;
        this.locationList = locationList;
    }

    /**
     * Reads in the same order writeToParcel writes; reordering one side only would put values into
     * the wrong fields. The cast is unchecked because readSerializable returns a plain
     * Serializable.
     */
    @SuppressWarnings("unchecked")
    protected AccountsLocationVo(Parcel in) {
        accountName = in.readString();
        tmName = in.readString();
        tmCircleName = in.readString();
        locationList = (ArrayList<LocationDetailsVO>) in.readSerializable();
    }

    /**
     * Android rebuilds the object through this static CREATOR.
     */
    public static final Creator<AccountsLocationVo> CREATOR = new Creator<AccountsLocationVo>() {
        @Override
        public AccountsLocationVo createFromParcel(Parcel in) {
            return new AccountsLocationVo(in);
        }

        @Override
        public AccountsLocationVo[] newArray(int size) {
            return new AccountsLocationVo[size];
        }
    };

    public String getAccountName() {
        return accountName;
    }

    public String getTmName() {
        return tmName;
    }

    public String getTmCircleName() {
        return tmCircleName;
    }

    public ArrayList<LocationDetailsVO> getLocationList() {
        return locationList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(accountName);
        dest.writeString(tmName);
        dest.writeString(tmCircleName);
        // writeSerializable needs each LocationDetailsVO in the list to be Serializable.
        dest.writeSerializable(locationList);
    }
}
