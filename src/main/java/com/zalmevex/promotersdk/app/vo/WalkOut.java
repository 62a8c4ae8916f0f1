/*
 * Has the same shape as WalkIn: two double values, lmtd and mtd, each paired with an int status.
 */
package com.zalmevex.promotersdk.app.vo;

public class WalkOut {

    /**
     * None of the four fields is initialised, so each reads as 0 or 0.0 until its setter runs.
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
