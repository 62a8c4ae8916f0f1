/*
 * Holds a date and a day as plain strings, plus a list of string-to-string maps for a dropdown;
 * nothing here parses or checks the date, so its format is whatever the supplier gives.
 */
package com.zalmevex.promotersdk.app.vo;

import java.util.HashMap;
import java.util.List;

public class DGTrackBatchVo {

    String date;
    String day;
    List<HashMap<String, String>> dropDownList;

    public String getDate() {
        return date;
    }

    public String getDay() {
        return day;
    }

    public List<HashMap<String, String>> getDropDownList() {
        return dropDownList;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setDropDownList(List<HashMap<String, String>> dropDownList) {
        this.dropDownList = dropDownList;
    }
}
