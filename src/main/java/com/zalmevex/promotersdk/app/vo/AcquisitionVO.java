/*
 * Holds one acquisition entry (an id, name, description, two flags, a message tag, two colour
 * strings, a list of child strings and a list of offer items) and lets it travel between Android
 * components as a Parcelable. writeToParcel flattens the fields in a fixed order. The Parcel
 * constructor, reached through CREATOR, reads them back in that same order, so the two must always
 * change together. Offer items are parcelled through their own CREATOR.
 */
package com.zalmevex.promotersdk.app.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class AcquisitionVO implements Parcelable {

    private long acqId;
    private String acquisitionName;

    private String acquisitionDescription;
    private boolean isDone;

    private boolean isNo;

    private String acquisitionMessageTag;

    private String colourCode;

    private String textColorCode;

    private ArrayList<AcquisitionOfferItem> acquisitionOfferList;


    public long getAcqId() {
        return acqId;
    }

    public String getAcquisitionDescription() {
        return acquisitionDescription;
    }

    public String getAcquisitionMessageTag() {
        return acquisitionMessageTag;
    }

    public String getAcquisitionName() {
        return acquisitionName;
    }

    public ArrayList<AcquisitionOfferItem> getAcquisitionOfferList() {
        return acquisitionOfferList;
    }

    public ArrayList<String> getChild() {
        return child;
    }

    public String getColourCode() {
        return colourCode;
    }

    public String getTextColorCode() {
        return textColorCode;
    }

    public boolean isDone() {
        return isDone;
    }

    public boolean isNo() {
        return isNo;
    }

    public void setAcqId(long acqId) {
        this.acqId = acqId;
    }

    public void setAcquisitionDescription(String acquisitionDescription) {
        this.acquisitionDescription = acquisitionDescription;
    }

    public void setAcquisitionMessageTag(String acquisitionMessageTag) {
        this.acquisitionMessageTag = acquisitionMessageTag;
    }

    public void setAcquisitionName(String acquisitionName) {
        this.acquisitionName = acquisitionName;
    }

    public void setAcquisitionOfferList(ArrayList<AcquisitionOfferItem> acquisitionOfferList) {
        this.acquisitionOfferList = acquisitionOfferList;
    }

    public void setChild(ArrayList<String> child) {
        this.child = child;
    }

    public void setColourCode(String colourCode) {
        this.colourCode = colourCode;
    }

    public void setDone(boolean done) {
        isDone = done;
    }

    public void setNo(boolean no) {
        isNo = no;
    }

    public void setTextColorCode(String textColorCode) {
        this.textColorCode = textColorCode;
    }

    /**
     * Returns 0 because no field holds a file descriptor that the parcel would need to flag.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Starts as an empty list so getChild does not return null on an object built with the no-arg
     * constructor. The Parcel constructor replaces it with whatever list was written, and a list
     * written as null comes back as null.
     */
    private ArrayList<String> child = new ArrayList<String>();


    public AcquisitionVO() {

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Each boolean travels as one
     * byte, so a written 1 reads back as true and a written 0 as false.
     */
    public AcquisitionVO(Parcel p) {
        this.acqId = p.readLong();
        this.acquisitionName = p.readString();
        this.acquisitionDescription = p.readString();
        this.isDone = p.readByte() != 0;
        this.isNo = p.readByte() != 0;
        this.acquisitionMessageTag = p.readString();
        this.colourCode = p.readString();
        this.textColorCode = p.readString();
        this.child = p.createStringArrayList();
        this.acquisitionOfferList = p.createTypedArrayList(AcquisitionOfferItem.CREATOR);
    }

    public static final Parcelable.Creator<AcquisitionVO> CREATOR = new Parcelable.Creator<AcquisitionVO>() {

        @Override
        public AcquisitionVO createFromParcel(Parcel arg0) {
            return new AcquisitionVO(arg0);
        }

        @Override
        public AcquisitionVO[] newArray(int arg0) {
            return new AcquisitionVO[arg0];
        }
    };

    /**
     * The write order here is the contract the Parcel constructor follows. Adding, removing or
     * reordering a field in one place without the other shifts every later read.
     */
    @Override
    public void writeToParcel(Parcel p, int arg1) {

        p.writeLong(acqId);
        p.writeString(acquisitionName);
        p.writeString(acquisitionDescription);
        p.writeByte((byte) (isDone ? 1 : 0));
        p.writeByte((byte) (isNo ? 1 : 0));
        p.writeString(acquisitionMessageTag);
        p.writeString(colourCode);
        p.writeString(textColorCode);
        p.writeStringList(child);
        p.writeTypedList(acquisitionOfferList);

    }

    /**
     * Shows only the id and name, e.g. AcquisitionVO [acqId=7, acquisitionName=Gold].
     */
    @Override
    public String toString() {
        return "AcquisitionVO [acqId=" + acqId + ", acquisitionName="
                + acquisitionName + "]";
    }

}
