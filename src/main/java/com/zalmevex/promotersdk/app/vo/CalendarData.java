/*
 * Holds one calendar day's status, day of month and colour code, and makes it Parcelable.
 * writeToParcel writes status, dayOfMonth and colorCode in that order, and CREATOR reads them back
 * in the same order into a new instance through its setters.
 */
package com.zalmevex.promotersdk.app.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class CalendarData implements Parcelable {
    private String status;
    private int dayOfMonth;
    private String colorCode;

    public String getColorCode() {
        return colorCode;
    }

    public int getDayOfMonth() {
        return dayOfMonth;
    }

    public String getStatus() {
        return status;
    }

    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }

    public void setDayOfMonth(int dayOfMonth) {
        this.dayOfMonth = dayOfMonth;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel p, int flags) {

        p.writeString(status);
        p.writeInt(dayOfMonth);
        p.writeString(colorCode);
    }

    /**
     * Builds the object with the default constructor and setters rather than a Parcel constructor.
     * A day written as 15 reads back as 15 along with its two strings, null ones included.
     */
    public static final Parcelable.Creator<CalendarData> CREATOR = new Parcelable.Creator<CalendarData>() {
        public CalendarData createFromParcel(Parcel in) {
            CalendarData data = new CalendarData();
            data.setStatus(in.readString());
            data.setDayOfMonth(in.readInt());
            data.setColorCode(in.readString());
            return data;
        }

        public CalendarData[] newArray(int size) {
            return new CalendarData[size];
        }
    };

}
