/*
 * Pairs an acquisition date string with a list of msisdn strings and lets the pair cross an
 * Android Parcel: writeToParcel writes the date and then the list, and the Parcel constructor
 * reads them back in that order.
 */
package com.zalmevex.promotersdk.app.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class HistoryLogVO implements Parcelable {

    String acqDate;
    List<String> msisdnData;

    public HistoryLogVO(Parcel in) {
        acqDate = in.readString();
        // createStringArrayList matches writeStringList below; a null list comes back null, and
        // otherwise the result is a new ArrayList whatever List type was written.
        msisdnData = in.createStringArrayList();
    }

    public static final Creator<HistoryLogVO> CREATOR = new Creator<HistoryLogVO>() {
        @Override
        public HistoryLogVO createFromParcel(Parcel in) {
            return new HistoryLogVO(in);
        }

        @Override
        public HistoryLogVO[] newArray(int size) {
            return new HistoryLogVO[size];
        }
    };

    public String getAcqDate() {
        return acqDate;
    }

    public List<String> getMsisdnData() {
        return msisdnData;
    }

    public void setAcqDate(String acqDate) {
        this.acqDate = acqDate;
    }

    public void setMsisdnData(List<String> msisdnData) {
        this.msisdnData = msisdnData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(acqDate);
        dest.writeStringList(msisdnData);
    }
}
