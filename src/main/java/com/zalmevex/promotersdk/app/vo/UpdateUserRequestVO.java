/*
 * Request body for changing a user's approver, LAPU number and mobile number; each of the three
 * has a current and a new value, so the receiver can match the old record and apply the new one.
 * All strings start null and are sent as set, with no checks that new values differ from current
 * ones.
 */
package com.zalmevex.promotersdk.app.vo;

public class UpdateUserRequestVO {

    private String newApproverId;
    private String newLapuNumber;
    private String currentLapuNumber;
    private String newMobileNumber;
    private String currentApproverId;
    private String currentMobileNumber;
    /**
     * Kept as an int rather than a boolean and defaults to 0 when never set; no range is enforced.
     */
    private int isPromoterTransferUnderSameApprover;

    public UpdateUserRequestVO() {
    }

    public String getCurrentApproverId() {
        return this.currentApproverId;
    }

    public String getCurrentLapuNumber() {
        return this.currentLapuNumber;
    }

    public String getCurrentMobileNumber() {
        return this.currentMobileNumber;
    }

    public String getNewApproverId() {
        return this.newApproverId;
    }

    public String getNewLapuNumber() {
        return this.newLapuNumber;
    }

    public String getNewMobileNumber() {
        return this.newMobileNumber;
    }

    /**
     * Returns the raw int despite the is prefix, so callers compare it to a value themselves
     * instead of using it as a condition.
     */
    public int isPromoterTransferUnderSameApprover() {
        return this.isPromoterTransferUnderSameApprover;
    }

    public void setCurrentApproverId(String currentApproverId) {
        this.currentApproverId = currentApproverId;
    }

    public void setCurrentLapuNumber(String currentLapuNumber) {
        this.currentLapuNumber = currentLapuNumber;
    }

    public void setCurrentMobileNumber(String currentMobileNumber) {
        this.currentMobileNumber = currentMobileNumber;
    }

    /**
     * Uses the setIs prefix, while the getter uses is alone, so the two names differ by more than
     * get and set.
     */
    public void setIsPromoterTransferUnderSameApprover(int isPromoterTransferUnderSameApprover) {
        this.isPromoterTransferUnderSameApprover = isPromoterTransferUnderSameApprover;
    }

    public void setNewApproverId(String newApproverId) {
        this.newApproverId = newApproverId;
    }

    public void setNewLapuNumber(String newLapuNumber) {
        this.newLapuNumber = newLapuNumber;
    }

    public void setNewMobileNumber(String newMobileNumber) {
        this.newMobileNumber = newMobileNumber;
    }
}
