/*
 * Mutable holder for one acquisition item's name, a done flag and three messages for success,
 * failure and the current state. Every field is public and also has a plain getter and setter;
 * getScsMsg and setScsMsg read and write the successMsg field. Nothing here keeps the messages in
 * step with the done flag.
 */
package com.zalmevex.promotersdk.app.CustomerEngagement;

public class PriorityItems {
    public String acquisitionName;
    public boolean done;
    public String failureMsg;
    public String successMsg;
    public String currMsg;

    public String getAcquisitionName() {
        return acquisitionName;
    }

    public String getScsMsg() {
        return successMsg;
    }

    public boolean isDone() {
        return done;
    }

    public String getFailureMsg() {
        return failureMsg;
    }

    public String getCurrMsg() {
        return currMsg;
    }

    public void setAcquisitionName(String acquisitionName) {
        this.acquisitionName = acquisitionName;
    }

    public void setScsMsg(String successMsg) {
        this.successMsg = successMsg;
    }

    public void setDone(boolean done) {
        this.done = done;
    }

    public void setFailureMsg(String failureMsg) {
        this.failureMsg = failureMsg;
    }

    public void setCurrMsg(String currMsg) {
        this.currMsg = currMsg;
    }
}
