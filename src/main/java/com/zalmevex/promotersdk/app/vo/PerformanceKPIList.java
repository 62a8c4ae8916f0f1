/*
 * Holds one KPI row as strings: a name, a target, a productivity figure and ftd and mtd figures,
 * mapped by Gson from JSON keys of the same names, with ftd read from the key ftd1.
 */
package com.zalmevex.promotersdk.app.vo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PerformanceKPIList {

    @Expose
    @SerializedName("performanceKPIName")
    private String performanceKPIName;

    /**
     * The JSON key and field are ftd1, but the accessors are getFtd and setFtd, so tools that
     * follow JavaBean accessor names see a property called ftd.
     */
    @Expose
    @SerializedName("ftd1")
    private String ftd1;

    @Expose
    @SerializedName("tgt")
    private String tgt;

    @Expose
    @SerializedName("productivity")
    private String productivity;

    @Expose
    @SerializedName("mtd")
    private String mtd;

    public String getFtd() {
        return ftd1;
    }

    public String getMtd() {
        return mtd;
    }

    public String getPerformanceKPIName() {
        return performanceKPIName;
    }

    public String getProductivity() {
        return productivity;
    }

    public String getTgt() {
        return tgt;
    }

    public void setFtd(String ftd1) {
        this.ftd1 = ftd1;
    }

    public void setMtd(String mtd) {
        this.mtd = mtd;
    }

    public void setPerformanceKPIName(String performanceKPIName) {
        this.performanceKPIName = performanceKPIName;
    }

    public void setProductivity(String productivity) {
        this.productivity = productivity;
    }

    public void setTgt(String tgt) {
        this.tgt = tgt;
    }

    /**
     * Prints name, ftd, mtd and productivity; tgt is left out of the output.
     */
    @Override
    public String toString() {
        return "PerformanceKPIList{" +
                "performanceKPIName='" + performanceKPIName + '\'' +
                ", ftd='" + ftd1 + '\'' +
                ", mtd='" + mtd + '\'' +
                ", productivity='" + productivity + '\'' +
                '}';
    }
}
