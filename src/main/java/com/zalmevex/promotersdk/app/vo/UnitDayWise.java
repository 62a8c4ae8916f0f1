/*
 * Serializable pair of a day number and a unit value, both held as strings, so any numeric
 * conversion is up to the caller.
 */
package com.zalmevex.promotersdk.app.vo;

import java.io.Serializable;

public class UnitDayWise implements Serializable {
    String dayNumber;
    String unit;

    public String getDayNumber() {
        return this.dayNumber;
    }

    public String getUnit() {
        return unit;
    }

    public void setDayNumber(String dayNumber) {
        this.dayNumber = dayNumber;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
