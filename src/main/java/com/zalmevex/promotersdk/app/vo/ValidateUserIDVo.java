/*
 * Holds five strings from a user id check: lapu number, organization type, promoter type, a
 * registered flag and role id.
 */
package com.zalmevex.promotersdk.app.vo;

public class ValidateUserIDVo {

    String lapuNumber;
    String organizationType;
    String promoterType;
    /**
     * The registered flag is kept as a String, not a boolean, so callers must compare its text. It
     * is null until set.
     */
    String isRegistered;
    String roleId;

    public String getIsRegistered() {
        return isRegistered;
    }

    public String getLapuNumber() {
        return lapuNumber;
    }

    public String getOrganizationType() {
        return organizationType;
    }

    public String getPromoterType() {
        return promoterType;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setIsRegistered(String isRegistered) {
        this.isRegistered = isRegistered;
    }

    public void setLapuNumber(String lapuNumber) {
        this.lapuNumber = lapuNumber;
    }

    public void setOrganizationType(String organizationType) {
        this.organizationType = organizationType;
    }

    public void setPromoterType(String promoterType) {
        this.promoterType = promoterType;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }
}
