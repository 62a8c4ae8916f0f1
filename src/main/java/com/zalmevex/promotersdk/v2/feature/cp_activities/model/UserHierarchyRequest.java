/*
 * Serializable request bean naming a manager, a user type and a list of role objects. Every field
 * starts null and is filled through setters after the no-argument constructor.
 */
package com.zalmevex.promotersdk.v2.feature.cp_activities.model;

import com.zalmevex.promotersdk.v2.model.cp_activities.UserRoleVO;

import java.io.Serializable;
import java.util.List;

public class UserHierarchyRequest implements Serializable {
    /**
     * Boxed Long, so an unset manager stays null rather than becoming 0.
     */
    private Long managerId;
    private String userType;
    private List<UserRoleVO> roleVOList;

    public UserHierarchyRequest() {
    }

    public Long getManagerId() {
        return managerId;
    }

    public List<UserRoleVO> getRoleVOList() {
        return roleVOList;
    }

    public String getUserType() {
        return userType;
    }

    public void setManagerId(Long managerId) {
        this.managerId = managerId;
    }

    public void setRoleVOList(List<UserRoleVO> roleVOList) {
        this.roleVOList = roleVOList;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
