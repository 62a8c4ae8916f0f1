/*
 * Three lists of KPI detail rows that move between screens as a Parcelable. The parcel holds each
 * list as one Serializable, in the order today, MTD, LMTD.
 */
package com.zalmevex.promotersdk.app.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * KPI detail of a dashboard row: the visits of today, month to date and last month to date.
 * Passed to the KPI detail screen as a Parcelable.
 */
public class AESKPIListVo implements Parcelable {
    private ArrayList<AESKPIDetailVo> todayList;
    private ArrayList<AESKPIDetailVo> mtdList;
    private ArrayList<AESKPIDetailVo> lmtdList;

    /**
     * Leaves all three lists null until they are filled.
     */
    public AESKPIListVo() {
    }

    /**
     * Reads the lists in the same order writeToParcel writes them; changing the order on one side
     * only would swap the lists. The cast is unchecked because readSerializable returns a plain
     * Serializable.
     */
    @SuppressWarnings("unchecked")
    protected AESKPIListVo(Parcel in) {
        todayList = (ArrayList<AESKPIDetailVo>) in.readSerializable();
        mtdList = (ArrayList<AESKPIDetailVo>) in.readSerializable();
        lmtdList = (ArrayList<AESKPIDetailVo>) in.readSerializable();
    }

    /**
     * Android rebuilds the object through this static CREATOR.
     */
    public static final Creator<AESKPIListVo> CREATOR = new Creator<AESKPIListVo>() {
        @Override
        public AESKPIListVo createFromParcel(Parcel in) {
            return new AESKPIListVo(in);
        }

        @Override
        public AESKPIListVo[] newArray(int size) {
            return new AESKPIListVo[size];
        }
    };

    public ArrayList<AESKPIDetailVo> getTodayList() {
        return todayList;
    }

    public ArrayList<AESKPIDetailVo> getMtdList() {
        return mtdList;
    }

    public ArrayList<AESKPIDetailVo> getLmtdList() {
        return lmtdList;
    }

    @Override
    public int describeContents() {
        // No file descriptors are held, so 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeSerializable needs every element to be Serializable, which AESKPIDetailVo is; a
        // null list is read back as null.
        dest.writeSerializable(todayList);
        dest.writeSerializable(mtdList);
        dest.writeSerializable(lmtdList);
    }
}
