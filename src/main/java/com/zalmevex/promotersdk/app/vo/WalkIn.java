/*
 * Holds two numeric values, lmtd and mtd, each with an int status, through plain getters and
 * setters.
 */
package com.zalmevex.promotersdk.app.vo;

public class WalkIn {

    /**
     * Primitive fields default to zero, so an unset status or value reads as 0 and cannot be told
     * apart from a real zero.
     */
    private int lmtdStatus;
    private int mtdStatus;
    private double lmtd;
    private double mtd;

    public double getLmtd() {
        return lmtd;
    }

    public int getLmtdStatus() {
        return lmtdStatus;
    }

    public double getMtd() {
        return mtd;
    }

    public int getMtdStatus() {
        return mtdStatus;
    }

    public void setLmtd(double lmtd) {
        this.lmtd = lmtd;
    }

    public void setLmtdStatus(int lmtdStatus) {
        this.lmtdStatus = lmtdStatus;
    }

    public void setMtd(double mtd) {
        this.mtd = mtd;
    }

    public void setMtdStatus(int mtdStatus) {
        this.mtdStatus = mtdStatus;
    }
}
