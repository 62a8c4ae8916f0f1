/*
 * Wraps a promotional message, title, image URL, an impression string and a skipflow number so
 * they can cross Android component boundaries as a Parcelable. writeToParcel emits the four
 * strings followed by the number. The Parcel constructor, called from CREATOR, consumes them in
 * exactly that order. Any field added, removed or reordered must be changed in both places, or
 * every value after the change is read into the wrong field.
 */
package com.zalmevex.promotersdk.app.vo;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

public class LoanImpressionResponseVo  implements Parcelable {



    @SuppressLint("NewApi")
    public LoanImpressionResponseVo(Parcel in) {
        flashPromotionalMessage = in.readString();
        flashPromotionalTitle = in.readString();
        flashPromotionalImageUrl = in.readString();
        impression = in.readString();
        skipflow=in.readInt();

    }

    String flashPromotionalMessage;
    String flashPromotionalTitle;
    String flashPromotionalImageUrl;
    String impression;
    /**
     * Holds 1 from its initializer until the Parcel read or setSkipflow changes it.
     */
    private Integer skipflow = 1;

    public String getFlashPromotionalImageUrl() {
        return flashPromotionalImageUrl;
    }

    public String getFlashPromotionalMessage() {
        return flashPromotionalMessage;
    }

    public String getFlashPromotionalTitle() {
        return flashPromotionalTitle;
    }

    public String getImpression() {
        return impression;
    }

    public Integer getSkipflow() {
        return skipflow;
    }

    public void setFlashPromotionalImageUrl(String flashPromotionalImageUrl) {
        this.flashPromotionalImageUrl = flashPromotionalImageUrl;
    }

    public void setFlashPromotionalMessage(String flashPromotionalMessage) {
        this.flashPromotionalMessage = flashPromotionalMessage;
    }

    public void setFlashPromotionalTitle(String flashPromotionalTitle) {
        this.flashPromotionalTitle = flashPromotionalTitle;
    }

    public void setImpression(String impression) {
        this.impression = impression;
    }

    public void setSkipflow(Integer skipflow) {
        this.skipflow = skipflow;
    }


    @Override
    public int describeContents() {
        // Always 0, since the Parcel carries no file descriptors.
        return 0;
    }

    @SuppressLint("NewApi")
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(flashPromotionalMessage);
        dest.writeString(flashPromotionalTitle);
        dest.writeString(flashPromotionalImageUrl);
        dest.writeString(impression);
        dest.writeInt(skipflow);


    }

    public static final Parcelable.Creator<LoanImpressionResponseVo> CREATOR
            = new Parcelable.Creator<LoanImpressionResponseVo>() {
        @Override
        public LoanImpressionResponseVo createFromParcel(Parcel in) {
            return new LoanImpressionResponseVo(in);
        }

        @Override
        public LoanImpressionResponseVo[] newArray(int size) {
            return new LoanImpressionResponseVo[size];
        }
    };

}
