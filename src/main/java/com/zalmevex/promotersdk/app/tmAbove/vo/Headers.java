/*
 * Holds four header strings, one for each of the today, MTD and LMTD navigation columns and one
 * for a location or role column. They are set and read through plain accessors with no checks, so
 * each stays null until its setter runs.
 */
package com.zalmevex.promotersdk.app.tmAbove.vo;

public class Headers {
    /**
     * Fields are package-private, so other classes in this package can read them without the
     * getters.
     */
    String navTodayHeader;
    String navMTDHeader;
    String navLMTDHeader;
    String locationOrRoleheader;

    public String getLocationOrRoleheader() {
        return locationOrRoleheader;
    }

    public String getNavLMTDHeader() {
        return navLMTDHeader;
    }

    public String getNavMTDHeader() {
        return navMTDHeader;
    }

    public String getNavTodayHeader() {
        return navTodayHeader;
    }

    public void setLocationOrRoleheader(String locationOrRoleheader) {
        this.locationOrRoleheader = locationOrRoleheader;
    }

    public void setNavLMTDHeader(String navLMTDHeader) {
        this.navLMTDHeader = navLMTDHeader;
    }

    public void setNavMTDHeader(String navMTDHeader) {
        this.navMTDHeader = navMTDHeader;
    }

    public void setNavTodayHeader(String navTodayHeader) {
        this.navTodayHeader = navTodayHeader;
    }
}
