/*
 * Maps calendar months to two ids, a zero-based int and a two-digit zero-padded string of the same
 * number. Two static maps give lookups in both directions, so "00" and 0 both resolve to JANUARY.
 * The maps are filled once, when the class is first loaded.
 */
package com.zalmevex.promotersdk.v2.feature.cp_activities.model;

import android.util.SparseArray;

import java.util.HashMap;

public enum MonthEnum {
    /**
     * The int ids follow the zero-based numbering of java.util.Calendar, so DECEMBER is 11 and
     * "11", not 12.
     */
    JANUARY(0, "00"), FEBRUARY(1, "01"), MARCH(2, "02"), APRIL(3, "03"), MAY(4, "04"), JUNE(5, "05"), JULY(6, "06"),
    AUGUST(7, "07"), SEPTEMBER(8, "08"), OCTOBER(9, "09"), NOVEMBER(10, "10"), DECEMBER(11, "11");

    private static HashMap<String, MonthEnum> strMap = new HashMap<>();
    private static SparseArray<MonthEnum> intMap = new SparseArray<>();

    private int monthIdInt;
    private String monthIdString;

    static {
        for (MonthEnum monthEnum : MonthEnum.values()) {
            intMap.put(monthEnum.monthIdInt, monthEnum);
            strMap.put(monthEnum.monthIdString, monthEnum);
        }
    }

    MonthEnum(int monthIdInt, String monthIdString) {
        this.monthIdInt = monthIdInt;
        this.monthIdString = monthIdString;
    }

    /**
     * Returns null for any id outside 0 to 11, for example 12.
     */
    public static MonthEnum getMonthFromIntId(int monthId) {
        return intMap.get(monthId);
    }

    /**
     * Needs the exact padded form: "01" gives FEBRUARY, but "1" gives null.
     */
    public static MonthEnum getMonthFromStrId(String monthId) {
        return strMap.get(monthId);
    }

    public int getMonthIdInt() {
        return monthIdInt;
    }

    public String getMonthIdString() {
        return monthIdString;
    }
}
