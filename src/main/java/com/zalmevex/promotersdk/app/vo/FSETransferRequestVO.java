/*
 * Request body for moving users from currentTmUserId to newTmUserId. It also carries a single
 * userId, a userList, a tmcpId, a source and a location name, all strings. Nothing here requires
 * userId or userList to be filled, or checks that the two Tm ids differ.
 */
package com.zalmevex.promotersdk.app.vo;

import java.util.List;

public class FSETransferRequestVO {

    String currentTmUserId;
    String newTmUserId;
    String userId;
    String tmcpId;
    String source;
    /**
     * The setter stores the caller's list itself, so later changes to that list also change this
     * request.
     */
    List<String> userList;
    String locationName;


    public String getCurrentTmUserId() {
        return currentTmUserId;
    }

    public String getLocationName() {
        return locationName;
    }

    public String getNewTmUserId() {
        return newTmUserId;
    }

    public String getSource() {
        return source;
    }

    public String getTmcpId() {
        return tmcpId;
    }

    public String getUserId() {
        return userId;
    }

    public List<String> getUserList() {
        return userList;
    }

    public void setCurrentTmUserId(String currentTmUserId) {
        this.currentTmUserId = currentTmUserId;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public void setNewTmUserId(String newTmUserId) {
        this.newTmUserId = newTmUserId;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTmcpId(String tmcpId) {
        this.tmcpId = tmcpId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserList(List<String> userList) {
        this.userList = userList;
    }
}
