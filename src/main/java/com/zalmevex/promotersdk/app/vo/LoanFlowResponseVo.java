/*
 * Carries a promotional message, title, image URL, impression id and a skipflow number between
 * Android components by implementing Parcelable. writeToParcel writes the four strings and then
 * the number. The Parcel constructor, reached through CREATOR, reads them back in that same order.
 * The two sequences must change together, because reordering a field or adding one on only one
 * side shifts every value read after it.
 */
package com.zalmevex.promotersdk.app.vo;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

public class LoanFlowResponseVo  implements Parcelable {



    @SuppressLint("NewApi")
    public LoanFlowResponseVo(Parcel in) {
        flashPromotionalMessage = in.readString();
        flashPromotionalTitle = in.readString();
        flashPromotionalImageUrl = in.readString();
        impressionId = in.readString();
        skipflow=in.readInt();

    }

    String flashPromotionalMessage;
    String flashPromotionalTitle;
    String flashPromotionalImageUrl;
    String impressionId;
    /**
     * Set to 1 by its initializer, which holds only until the constructor reads the Parcel or
     * setSkipflow replaces it.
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

    public String getImpressionId() {
        return impressionId;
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

    public void setImpressionId(String impressionId) {
        this.impressionId = impressionId;
    }

    public void setSkipflow(Integer skipflow) {
        this.skipflow = skipflow;
    }


    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    @SuppressLint("NewApi")
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(flashPromotionalMessage);
        dest.writeString(flashPromotionalTitle);
        dest.writeString(flashPromotionalImageUrl);
        dest.writeString(impressionId);
        dest.writeInt(skipflow);


    }

    public static final Parcelable.Creator<LoanFlowResponseVo> CREATOR
            = new Parcelable.Creator<LoanFlowResponseVo>() {
        @Override
        public LoanFlowResponseVo createFromParcel(Parcel in) {
            return new LoanFlowResponseVo(in);
        }

        @Override
        public LoanFlowResponseVo[] newArray(int size) {
            return new LoanFlowResponseVo[size];
        }
    };

}
