/*
 * Serializable pair of a LocationVO list and a UserDetailVO. The accessors are named getUserdetail
 * and setUserdetail with a lowercase d, while the field is userDetail.
 */
package com.zalmevex.promotersdk.app.vo;

import java.io.Serializable;
import java.util.List;

public class DetailViewApprovalBodyVO implements Serializable {

	List<LocationVO> locationVO;
	UserDetailVO userDetail;

	public List<LocationVO> getLocationVO() {
		return locationVO;
	}

	public UserDetailVO getUserdetail() {
		return userDetail;
	}

	public void setLocationVO(List<LocationVO> locationVO) {
		this.locationVO = locationVO;
	}

	public void setUserdetail(UserDetailVO userDetail) {
		this.userDetail = userDetail;
	}
}
