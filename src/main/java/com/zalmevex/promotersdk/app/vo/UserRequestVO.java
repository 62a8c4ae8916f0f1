/*
 * Carries five string values for a user (id, type, lapu number, location name and mobile number)
 * through plain getters and setters with no checks. The fields are package-private, so classes in
 * this package can also read or write them directly.
 */
package com.zalmevex.promotersdk.app.vo;

public class UserRequestVO {

	String userId;
	String userType;

	String lapuNumber;
	String locationName;
	String mobileNumber;

	public String getLapuNumber() {
		return lapuNumber;
	}

	public String getLocationName() {
		return locationName;
	}

	public String getMobileNumber() {
		return mobileNumber;
	}

	public String getUserId() {
		return userId;
	}

	public String getUserType() {
		return userType;
	}

	public void setLapuNumber(String lapuNumber) {
		this.lapuNumber = lapuNumber;
	}

	public void setLocationName(String locationName) {
		this.locationName = locationName;
	}

	public void setMobileNumber(String mobileNumber) {
		this.mobileNumber = mobileNumber;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setUserType(String userType) {
		this.userType = userType;
	}

}
