/*
 * One acquisition offer with its title and description, carried through a parcel as two strings.
 */
package com.zalmevex.promotersdk.app.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One offer of an acquisition: a title and its description. Parcels with its AcquisitionVO.
 */
public class AcquisitionOfferItem implements Parcelable {
    private String title;
    private String description;

    /**
     * The only constructor reads a Parcel, title first and then description, which is the order
     * writeToParcel writes them.
     */
    public AcquisitionOfferItem(Parcel p) {
        this.title = p.readString();
        this.description = p.readString();
    }

    /**
     * Lets AcquisitionVO read offers back from its parcel.
     */
    public static final Parcelable.Creator<AcquisitionOfferItem> CREATOR = new Parcelable.Creator<AcquisitionOfferItem>() {

        @Override
        public AcquisitionOfferItem createFromParcel(Parcel p) {
            return new AcquisitionOfferItem(p);
        }

        @Override
        public AcquisitionOfferItem[] newArray(int size) {
            return new AcquisitionOfferItem[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public int describeContents() {
        // No file descriptors are held, so 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        p.writeString(title);
        p.writeString(description);
    }
}
