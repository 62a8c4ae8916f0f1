package com.zalmevex.promotersdk.v2.feature.cp_activities.model;

import java.io.Serializable;
import java.util.List;

/**
 * Request bean with no validation; any field not set stays null, including the boxed managerId.
 */
public class UserHierarchyRequest implements Serializable {
    private Long managerId;
    private String userType;
    private List<UserHierarchyRole> roleVOList;

    public UserHierarchyRequest() {
    }

    public Long getManagerId() {
        return managerId;
    }

    public List<UserHierarchyRole> getRoleVOList() {
        return roleVOList;
    }

    public String getUserType() {
        return userType;
    }

    public void setManagerId(Long managerId) {
        this.managerId = managerId;
    }

    public void setRoleVOList(List<UserHierarchyRole> roleVOList) {
        this.roleVOList = roleVOList;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
