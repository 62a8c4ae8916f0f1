/*
 * Carries a message with colorCode and textColor strings, the name held in currentRuleFired, a
 * long nextAcq and an int restartJourney, through plain getters and setters with no logic.
 */
package com.zalmevex.promotersdk.app.vo;

public class CustEngageEndJourneyVO {
    private String colorCode;
    private String currentRuleFired;
    private String msg;
    /**
     * nextAcq and restartJourney are primitives, so an unset value reads as 0 and cannot be told
     * apart from a real 0; restartJourney is an int, so callers decide what each number means.
     */
    private long nextAcq;
    private int restartJourney;
    private String textColor;

    public String getColorCode() {
        return this.colorCode;
    }

    public String getCurrentRuleFired() {
        return this.currentRuleFired;
    }

    public String getMsg() {
        return this.msg;
    }

    public long getNextAcq() {
        return this.nextAcq;
    }

    public int getRestartJourney() {
        return this.restartJourney;
    }

    public String getTextColor() {
        return this.textColor;
    }

    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }

    public void setCurrentRuleFired(String currentRuleFired) {
        this.currentRuleFired = currentRuleFired;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setNextAcq(long nextAcq) {
        this.nextAcq = nextAcq;
    }

    public void setRestartJourney(int restartJourney) {
        this.restartJourney = restartJourney;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }
}
