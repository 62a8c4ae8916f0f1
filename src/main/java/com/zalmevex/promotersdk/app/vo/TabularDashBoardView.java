/*
 * Flat row of KPI figures for one date: a KPI name, today, yesterday, month-to-date and
 * last-month-to-date values, all kept as strings so any parsing or formatting is left to callers.
 * Status is the only numeric field and reads 0 when never set.
 */
package com.zalmevex.promotersdk.app.vo;

public class TabularDashBoardView {

    private String currentDate;
    private String kpiName;
    private String lmtd;
    private String mtd;
    /**
     * Plain int with no enforced range; callers decide what each value means.
     */
    private int status;
    private String today;
    private String yesterday;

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

    public int getStatus() {
        return this.status;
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

    public void setStatus(int status) {
        this.status = status;
    }

    public void setToday(String today) {
        this.today = today;
    }

    public void setYesterday(String yesterday) {
        this.yesterday = yesterday;
    }

}
