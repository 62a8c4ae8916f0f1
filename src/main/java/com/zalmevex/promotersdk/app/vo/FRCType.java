/*
 * Defines two FRC kinds, each carrying a fixed display string that getValue returns in place of
 * the constant's name.
 */
package com.zalmevex.promotersdk.app.vo;

public enum FRCType {
    NORMAL_FRC("Normal FRC"),
    DATA_COMBO_FRC("Data Combo FRC");


    private String value;

    FRCType(String value) {
        this.value=value;
    }

    public String getValue(){
        return value;
    }
}
