/*
 * Holds a paged list of UserProfileVO with a record count and a loadMore flag, and is Parcelable
 * so it can pass between Android components. writeToParcel and the Parcel constructor must handle
 * the fields in the same order, or every value after the first mismatch is misread.
 */
package com.zalmevex.promotersdk.app.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class DGUserBody implements Parcelable {

    ArrayList<UserProfileVO> list;
    int noOfRecords;
    boolean loadMore;

    /**
     * Reads in exactly the order writeToParcel writes: the typed list, then the int, then one byte
     * where any nonzero value becomes true.
     */
    public DGUserBody(Parcel in) {
        list = in.createTypedArrayList(UserProfileVO.CREATOR);
        noOfRecords = in.readInt();
        loadMore = in.readByte() != 0;
    }

    /**
     * Android uses CREATOR to rebuild single instances and arrays of this class from a Parcel.
     */
    public static final Creator<DGUserBody> CREATOR = new Creator<DGUserBody>() {
        @Override
        public DGUserBody createFromParcel(Parcel in) {
            return new DGUserBody(in);
        }

        @Override
        public DGUserBody[] newArray(int size) {
            return new DGUserBody[size];
        }
    };

    public ArrayList<UserProfileVO> getList() {
        return list;
    }

    public int getNoOfRecords() {
        return noOfRecords;
    }

    public boolean isLoadMore() {
        return loadMore;
    }

    public void setList(ArrayList<UserProfileVO> list) {
        this.list = list;
    }

    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
    }

    public void setNoOfRecords(int noOfRecords) {
        this.noOfRecords = noOfRecords;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(list);
        dest.writeInt(noOfRecords);
        dest.writeByte((byte) (loadMore ? 1 : 0));
    }
}
