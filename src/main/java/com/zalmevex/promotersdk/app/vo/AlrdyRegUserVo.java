/*
 * Groups a user detail, a list of LocationVO entries and an int flag. The two object getters never
 * return null; instead they hand back a fresh empty object when the field is unset.
 */
package com.zalmevex.promotersdk.app.vo;

import java.util.ArrayList;
import java.util.List;

public class AlrdyRegUserVo {
    private List<LocationVO> locationVO;

    public List<LocationVO> getLocationVO() {

        // The fallback list is not stored, so items added to it are lost on the next call.
        return locationVO == null ? new ArrayList<LocationVO>() : locationVO;
    }

    public void setLocationVO(List<LocationVO> locationVO) {
        this.locationVO = locationVO;
    }

    private UserDetailVO userDetail;
    private int isLapuAutoFilled;

    public UserDetailVO getUserDetail() {
        return userDetail == null ? new UserDetailVO() : userDetail;
    }

    public void setUserDetail(UserDetailVO userDetail) {
        this.userDetail = userDetail;
    }

    public int isLapuAutoFilled() {
        return isLapuAutoFilled;
    }

    public void setIsLapuAutoFilled(int lapuAutoFilled) {
        isLapuAutoFilled = lapuAutoFilled;
    }
}
