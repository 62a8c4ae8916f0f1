/*
 * Serializable pair of a LocationVO list and a DGUserDetails record, used as the body of
 * DetailViewApprovalVO; the accessors read and write the two fields directly.
 */
package com.zalmevex.promotersdk.app.vo;

import java.io.Serializable;
import java.util.List;

public class DGProfileApprovalUserBody implements Serializable{


    List<LocationVO> locationVO;
    DGUserDetails userDetails;


    public List<LocationVO> getLocationVO() {
        return locationVO;
    }

    public DGUserDetails getUserDetails() {
        return userDetails;
    }

    public void setLocationVO(List<LocationVO> locationVO) {
        this.locationVO = locationVO;
    }

    public void setUserDetails(DGUserDetails userDetails) {
        this.userDetails = userDetails;
    }
}
