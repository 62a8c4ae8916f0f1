/*
 * Android Parcelable response holding a code, a description and a list of TabularItems rows, so it
 * can travel between components in an Intent or Bundle. Writing goes through writeToParcel and
 * reading through the Parcel constructor, reached via CREATOR; both classes must read fields in
 * exactly the order they were written. The only constructors take a Parcel, so instances cannot be
 * built with new and setters alone.
 */
package com.zalmevex.promotersdk.app.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class TabularViewRes implements Parcelable {

    /**
     * Android finds this public static field by name when unparcelling; createFromParcel hands the
     * Parcel to the constructor below, and newArray sizes typed arrays.
     */
    public static Creator<TabularViewRes> CREATOR = new Creator<TabularViewRes>() {
        @Override
        public TabularViewRes createFromParcel(Parcel source) {
            return new TabularViewRes(source);
        }

        @Override
        public TabularViewRes[] newArray(int size) {
            return new TabularViewRes[size];
        }
    };
    ArrayList<TabularItems> body;

    String code;
    String description;

    /**
     * Reads code, then description, then the list, mirroring writeToParcel; swapping any two reads
     * would put values into the wrong fields or misread the list.
     */
    public TabularViewRes(Parcel in) {
        code = in.readString();
        description = in.readString();
        // writeList stores each Parcelable element with its class name, so reading it back needs a
        // class loader that can load TabularItems; the default loader may not be able to find
        // application classes.
        body = in.readArrayList(TabularItems.class.getClassLoader());
    }

    public ArrayList<TabularItems> getBody() {
        return this.body;
    }

    public String getCode() {
        return this.code;
    }

    public String getDescription() {
        return this.description;
    }

    public void setBody(ArrayList<TabularItems> body) {
        this.body = body;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(code);
        parcel.writeString(description);
        // A null body is written as a null list and comes back as null; each element is written as
        // a Parcelable through its own writeToParcel.
        parcel.writeList(body);
    }

    /**
     * One table row: date, KPI name, last-month-to-date, month-to-date, yesterday and today
     * values, all as strings. It is parcelled field by field, and the six reads in its constructor
     * must keep the same order as the six writes.
     */
    public static class TabularItems implements Parcelable {

        public static Creator<TabularItems> CREATOR = new Creator<TabularItems>() {
            @Override
            public TabularItems createFromParcel(Parcel source) {
                return new TabularItems(source);
            }

            @Override
            public TabularItems[] newArray(int size) {
                return new TabularItems[size];
            }
        };
        String currentDate;
        String kpiName;
        String lmtd;
        String mtd;
        String yesterday;
        String today;

        /**
         * Reads six strings in the fixed order currentDate, kpiName, lmtd, mtd, yesterday, today;
         * yesterday comes before today here, unlike the getter order below.
         */
        public TabularItems(Parcel in) {
            currentDate = in.readString();
            kpiName = in.readString();
            lmtd = in.readString();
            mtd = in.readString();
            yesterday = in.readString();
            today = in.readString();
        }

        public String getCurrentDate() {
            return this.currentDate;
        }

        public String getKpiName() {
            return this.kpiName;
        }

        public String getLmtd() {
            return this.lmtd;
        }

        public String getMtd() {
            return this.mtd;
        }

        public String getToday() {
            return this.today;
        }

        public String getYesterday() {
            return this.yesterday;
        }

        public void setCurrentDate(String currentDate) {
            this.currentDate = currentDate;
        }

        public void setKpiName(String kpiName) {
            this.kpiName = kpiName;
        }

        public void setLmtd(String lmtd) {
            this.lmtd = lmtd;
        }

        public void setMtd(String mtd) {
            this.mtd = mtd;
        }

        public void setToday(String today) {
            this.today = today;
        }

        public void setYesterday(String yesterday) {
            this.yesterday = yesterday;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        // Written in the same order the Parcel constructor reads them.
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(currentDate);
            parcel.writeString(kpiName);
            parcel.writeString(lmtd);
            parcel.writeString(mtd);
            parcel.writeString(yesterday);
            parcel.writeString(today);
        }
    }
}
