/*
 * Wraps a single list of UserTrackingVO items. The accessors store and return that same list
 * reference.
 */
package com.zalmevex.promotersdk.app.userTrack.vo;

import java.util.List;

public class UserTrackRequestVO {
    List<UserTrackingVO> userTrackingList;

    public List<UserTrackingVO> getUserTrackingList() {
        return userTrackingList;
    }

    public void setUserTrackingList(List<UserTrackingVO> userTrackingList) {
        this.userTrackingList = userTrackingList;
    }
}
