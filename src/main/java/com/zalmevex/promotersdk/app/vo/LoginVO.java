/*
 * Holds a login reply as plain data objects: an outer envelope with a code, description and header
 * text wraps a LoginBody, which holds one UserDetails plus links, messages and flags. The types
 * only store and return what is put into them, with no checks or conversions, so null, empty or
 * malformed values pass through unchanged. Gson annotations on a few fields pin their JSON key
 * names. All three types implement Serializable, and because UserDetails is an inner class,
 * serializing one also writes the LoginBody that encloses it.
 */
package com.zalmevex.promotersdk.app.vo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape; adding,
 * removing or retyping a field changes it, and instances serialized before the change no longer
 * read back.
 */
public class LoginVO  implements Serializable {

	/**
	 * Null until setBody runs or a deserializer fills it, so callers must check it before reaching
	 * into the user record or token.
	 */
	private LoginBody body;
	private String code;
	private String description;
	/**
	 * Package-private rather than private, so code in the same package can read or write it
	 * without the accessors; both paths touch the same value.
	 */
	String headers;

	public LoginBody getBody(){
		return body;
	}


	public String getCode() {
		return code;
	}

	public String getDescription() {
		return description;
	}

	public String getHeaders() {
		return headers;
	}

	/**
	 * Stores the reference without copying, so later changes to the passed LoginBody show through
	 * this envelope.
	 */
	public void setBody(LoginBody body){
		this.body=body;
	}


	public void setCode(String code) {
		this.code = code;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public  void setHeaders(String headers) {
		this.headers = headers;
	}

	/**
	 * Static nested, so it can be created without a LoginVO instance; it carries the access token,
	 * the user record, several URLs, messages and flags.
	 */
	public static class LoginBody implements Serializable {
		private String[] locationVO;
		private boolean locationUpdatedRecently;
		/**
		 * The explicit null is also the default; getUserDetail returns null until a value is set,
		 * and toString then prints "null" in that slot.
		 */
		private UserDetails userDetail=null;
		/**
		 * The JSON key is fixed to "accessToken", matching the field name, so renaming the field
		 * or applying a Gson field-naming policy does not change the key read or written.
		 */
		@SerializedName("accessToken")
		private  String accessToken;
		private List<CustomerEngageHeadingMasterVO> custEnagagementHeading;
		/**
		 * Held as text rather than a boolean, so callers compare strings; two getter names and two
		 * setter names all read or write this one field.
		 */
		private String isLapuAutoFilled;
		private String openNetworkLinkUrl;
		private String profileUpdateReminderMessage;
		private String locationUpdateApprovalPendingMessage;
		private List<UserTypeMasterVo> userTypeMasterVO;
		private String dynamicWebUrl=null;
		/**
		 * An int, so it reads as 0 when never set; a missing value and a real zero look the same
		 * to callers.
		 */
		private int variance;
		private String yuvaRatnaUrl;
		private String ironManLinkUrl;
		private String ambassadorWebUrl =null;
		private String d2dUrl;
		private InsuranceDetailVO insuranceDetailVO;
		/**
		 * The annotation pins the JSON key to the field's own name, in the same way as for
		 * accessToken.
		 */
		@SerializedName("campingLocationDataVO")
		private UserActiveCampingLocationDataVO campingLocationDataVO;
		private  String inStoreConfirmationMessage;
		/**
		 * Boxed with a default of false, so a new body reports false rather than null; setLoanFlow
		 * and setHandsetFlow still accept null, after which the getters return null and unboxing
		 * them throws NullPointerException.
		 */
		private Boolean loanFlow = false;
		private Boolean handsetFlow = false;
		/**
		 * Kept as the raw text supplied, with no parsing or format check in this class.
		 */
		@SerializedName("systemDate")
		private String systemDate;

		public String getAccessToken() {
			return accessToken;
		}

		public String getAmbassadorWebUrl() {
			return ambassadorWebUrl;
		}

		public UserActiveCampingLocationDataVO getCampingLocationDataVO() {
			return campingLocationDataVO;
		}

		public List<CustomerEngageHeadingMasterVO> getCustEnagagementHeading() {
			return custEnagagementHeading;
		}

		public String getD2dUrl() {
			return d2dUrl;
		}

		public String getDynamicWebUrl() {
			return dynamicWebUrl;
		}

		public Boolean getHandsetFlow() {
			return handsetFlow;
		}

		public String getInStoreConfirmationMessage() {
			return inStoreConfirmationMessage;
		}

		public InsuranceDetailVO getInsuranceDetailVO() {
			return insuranceDetailVO;
		}

		public String getIronManLinkUrl() {
			return ironManLinkUrl;
		}

		/**
		 * Reads the same field as isLapuAutoFilled(); both names exist so either accessor
		 * convention finds the value.
		 */
		public String getIsLapuAutoFilled() {
			return isLapuAutoFilled;
		}

		public Boolean getLoanFlow() {
			return loanFlow;
		}

		public String getLocationUpdateApprovalPendingMessage() {
			return locationUpdateApprovalPendingMessage;
		}

		/**
		 * Returns the stored array itself, not a copy, so a caller changing its elements changes
		 * this body.
		 */
		public String[] getLocationVO() {
			return locationVO;
		}

		public String getOpenNetworkLinkUrl() {
			return openNetworkLinkUrl;
		}

		public String getProfileUpdateReminderMessage() {
			return profileUpdateReminderMessage;
		}

		public String getSystemDate() {
			return systemDate;
		}

		public UserDetails getUserDetail() {
			return userDetail;
		}

		public List<UserTypeMasterVo> getUserTypeMasterVO() {
			return userTypeMasterVO;
		}

		public int getVariance() {
			return variance;
		}

		public String getYuvaRatnaUrl() {
			return yuvaRatnaUrl;
		}

		/**
		 * Returns a String despite the is-prefix, so it cannot be used directly as a condition; it
		 * reads the same field as getIsLapuAutoFilled.
		 */
		public String isLapuAutoFilled() {
			return isLapuAutoFilled;
		}

		public boolean isLocationUpdatedRecently() {
			return locationUpdatedRecently;
		}

		public void setAccessToken(String accessToken) {
			this.accessToken = accessToken;
		}

		public void setAmbassadorWebUrl(String ambassadorWebUrl) {
			this.ambassadorWebUrl = ambassadorWebUrl;
		}

		public void setCampingLocationDataVO(UserActiveCampingLocationDataVO campingLocationDataVO) {
			this.campingLocationDataVO = campingLocationDataVO;
		}

		public void setCustEnagagementHeading(List<CustomerEngageHeadingMasterVO> custEnagagementHeading) {
			this.custEnagagementHeading = custEnagagementHeading;
		}

		public void setD2dUrl(String d2dUrl) {
			this.d2dUrl = d2dUrl;
		}

		public void setDynamicWebUrl(String dynamicWebUrl) {
			this.dynamicWebUrl = dynamicWebUrl;
		}

		public void setHandsetFlow(Boolean handsetFlow) {
			this.handsetFlow = handsetFlow;
		}

		public void setInStoreConfirmationMessage(String inStoreConfirmationMessage) {
			this.inStoreConfirmationMessage = inStoreConfirmationMessage;
		}

		public void setInsuranceDetailVO(InsuranceDetailVO insuranceDetailVO) {
			this.insuranceDetailVO = insuranceDetailVO;
		}

		public void setIronManLinkUrl(String ironManLinkUrl) {
			this.ironManLinkUrl = ironManLinkUrl;
		}

		public void setIsLapuAutoFilled(String isLapuAutoFilled) {
			this.isLapuAutoFilled = isLapuAutoFilled;
		}

		/**
		 * Writes the same field as setIsLapuAutoFilled; whichever of the two setters runs last
		 * decides the value.
		 */
		public void setLapuAutoFilled(String lapuAutoFilled) {
			isLapuAutoFilled = lapuAutoFilled;
		}

		public void setLoanFlow(Boolean loanFlow) {
			this.loanFlow = loanFlow;
		}

		public void setLocationUpdateApprovalPendingMessage(String locationUpdateApprovalPendingMessage) {
			this.locationUpdateApprovalPendingMessage = locationUpdateApprovalPendingMessage;
		}

		public void setLocationUpdatedRecently(boolean locationUpdatedRecently) {
			this.locationUpdatedRecently = locationUpdatedRecently;
		}

		public void setLocationVO(String[] locationVO) {
			this.locationVO = locationVO;
		}

		public void setOpenNetworkLinkUrl(String openNetworkLinkUrl) {
			this.openNetworkLinkUrl = openNetworkLinkUrl;
		}

		public void setProfileUpdateReminderMessage(String profileUpdateReminderMessage) {
			this.profileUpdateReminderMessage = profileUpdateReminderMessage;
		}

		public void setSystemDate(String systemDate) {
			this.systemDate = systemDate;
		}

		/**
		 * Any UserDetails is accepted; since that class is inner, the instance passed may have
		 * been created from a different LoginBody than this one.
		 */
		public void setUserDetail(UserDetails userDetail) {
			this.userDetail = userDetail;
		}

		public void setUserTypeMasterVO(List<UserTypeMasterVo> userTypeMasterVO) {
			this.userTypeMasterVO = userTypeMasterVO;
		}

		public void setVariance(int variance) {
			this.variance = variance;
		}

		public void setYuvaRatnaUrl(String yuvaRatnaUrl) {
			this.yuvaRatnaUrl = yuvaRatnaUrl;
		}

		/**
		 * Builds a one-line summary of a few fields only; accessToken, the flags and the URLs
		 * other than openNetworkLinkUrl and yuvaRatnaUrl are left out.
		 */
		@Override
		public String toString() {
			// The text starts with "UserVO [" and the locationVO and custEnagagementHeading slots
			// always get fixed literal text, so this output never reflects those two fields.
			// StringBuilder.append writes "null" for null values, and userDetail goes through
			// UserDetails.toString. For example, with only isLapuAutoFilled set to "Y" the result
			// is UserVO [locationVO=xyz, userDetail=null, custEnagagementHeading=vdf,
			// isLapuAutoFilled=Y, openNetworkLinkUrl=null, yuvaRatnaUrl=null].
			return new StringBuilder("UserVO [locationVO=")
							.append("xyz")
							.append(", userDetail=")
							.append(userDetail)
							.append(", custEnagagementHeading=")
							.append("vdf")
							.append(", isLapuAutoFilled=")
							.append(isLapuAutoFilled)
							.append(", openNetworkLinkUrl=")
							.append(openNetworkLinkUrl)
							.append(", yuvaRatnaUrl=")
							.append(yuvaRatnaUrl)
							.append("]")
							.toString();
		}

		/**
		 * An inner (non-static) class, so each instance holds a hidden reference to the LoginBody
		 * it was created from: code must write body.new UserDetails(), and Java serialization of a
		 * UserDetails also writes that enclosing body.
		 */
		public class UserDetails implements Serializable {

			private String address;
			private String age;
			/**
			 * The JSON key is pinned to "appAccessId"; as a long it reads 0 when never set.
			 */
			@SerializedName("appAccessId")
			private long appAccessId;
			private String circle;
			private String currentAccountName;
			private String currentLocationName;
			private String dateOfRegistration;
			private String deviceId;
			private String displayRoleName;
			private String dob;
			private String dpName;
			private String email;
			/**
			 * fName and lName are public fields and also have getfName/setfName and
			 * getlName/setlName accessors; direct access and the accessors touch the same value.
			 */
			public String fName;
			/**
			 * fcmId, loginTime, the two latlong strings, tokenId and stockInMarked have no access
			 * modifier, so same-package code can reach them without accessors.
			 */
			String fcmId;
			private String gender;
			public String lName;
			private String lapuNumber;
			private String lob;
			private String lobName;
			/**
			 * Latitude, longitude and locationId are primitives, so unset values read as 0 and
			 * cannot be told apart from a real zero coordinate or id.
			 */
			private double latitude;
			private long locationId;
			private String loginAttendanceImage;
			private String logoutAttendanceImage;
			String loginTime;
			private double longitude;
			private String managerID;
			private String managerMobile;
			private String managerName;
			private String mobileNum;
			private String notificationStatus;
			private String olmId;
			private String organizationType;
			/**
			 * getPermissionList returns this array itself, not a copy; editing its elements
			 * changes the stored permissions.
			 */
			private String[] permissionList;
			private String profileImage;
			private String promoterType;
			/**
			 * Boxed, so it stays null until set; getRegistered then returns null, and unboxing it
			 * in a condition throws NullPointerException.
			 */
			private Boolean registered;
			private String remarks;
			private String role;
			private String roleName;
			private String seniorManagerMobile;
			private String seniorManagerName;
			private String splashUrl;
			private String status;
			private String statusMessage;
			/**
			 * The interval and the remaining time are held as text; callers must parse them, and
			 * parsing null or non-numeric text fails.
			 */
			String latlongCaptureIntervalInMinute;
			String timeRemainingToStartlatlongCapturingInMinute;
			String tokenId;
			private String userName;
			/**
			 * The explicit null is the default anyway; toString prints "userID=null" until a value
			 * is set.
			 */
			private String userID = null;
			/**
			 * Read through both getTodayAttendanceExist and isTodayAttendanceExist, which return
			 * the same value.
			 */
			private boolean todayAttendanceExist;
			boolean stockInMarked;
			private boolean claimInsuranceDataFilled;
			private boolean todayAttendanceDayoutExist;

			public String getAddress() {
				return address;
			}

			public String getAge() {
				return age;
			}

			public long getAppAccessId() {
				return appAccessId;
			}

			public String getCircle() {
				return circle;
			}

			public String getCurrentAccountName() {
				return currentAccountName;
			}

			public String getCurrentLocationName() {
				return currentLocationName;
			}

			public String getDateOfRegistration() {
				return dateOfRegistration;
			}

			public String getDeviceId() {
				return deviceId;
			}

			public String getDisplayRoleName() {
				return displayRoleName;
			}

			public String getDob() {
				return dob;
			}

			public String getDpName() {
				return dpName;
			}

			public String getEmail() {
				return email;
			}

			public String getFcmId() {
				return fcmId;
			}

			public String getGender() {
				return gender;
			}

			public String getLapuNumber() {
				return lapuNumber;
			}

			public double getLatitude() {
				return latitude;
			}

			public String getLatlongCaptureIntervalInMinute() {
				return latlongCaptureIntervalInMinute;
			}

			public String getLob() {
				return lob;
			}

			public String getLobName() {
				return lobName;
			}

			public long getLocationId() {
				return locationId;
			}

			public String getLoginAttendanceImage() {
				return loginAttendanceImage;
			}

			public String getLoginTime() {
				return loginTime;
			}

			public String getLogoutAttendanceImage() {
				return logoutAttendanceImage;
			}

			public double getLongitude() {
				return longitude;
			}

			public String getManagerID() {
				return managerID;
			}

			public String getManagerMobile() {
				return managerMobile;
			}

			public String getManagerName() {
				return managerName;
			}

			public String getMobileNum() {
				return mobileNum;
			}

			public String getNotificationStatus() {
				return notificationStatus;
			}

			public String getOlmId() {
				return olmId;
			}

			public String getOrganizationType() {
				return organizationType;
			}

			public String[] getPermissionList() {
				return permissionList;
			}

			public String getProfileImage() {
				return profileImage;
			}

			public String getPromoterType() {
				return promoterType;
			}

			public Boolean getRegistered() {
				return registered;
			}

			public String getRemarks() {
				return remarks;
			}

			public String getRole() {
				return role;
			}

			public String getRoleName() {
				return roleName;
			}

			public String getSeniorManagerMobile() {
				return seniorManagerMobile;
			}

			public String getSeniorManagerName() {
				return seniorManagerName;
			}

			public String getSplashUrl() {
				return splashUrl;
			}

			public String getStatus() {
				return status;
			}

			public String getStatusMessage() {
				return statusMessage;
			}

			public String getTimeRemainingToStartlatlongCapturingInMinute() {
				return timeRemainingToStartlatlongCapturingInMinute;
			}

			/**
			 * Same field as isTodayAttendanceExist; both names exist so either accessor convention
			 * finds it.
			 */
			public boolean getTodayAttendanceExist() {
				return todayAttendanceExist;
			}

			public String getTokenId() {
				return tokenId;
			}

			public String getUserID() {
				return userID;
			}

			public String getUserName() {
				return userName;
			}

			/**
			 * The lower-case letter after get mirrors the field name fName; the public field can
			 * also be read directly.
			 */
			public String getfName() {
				return fName;
			}

			public String getlName() {
				return lName;
			}

			public boolean isClaimInsuranceDataFilled() {
				return claimInsuranceDataFilled;
			}

			public boolean isStockInMarked() {
				return stockInMarked;
			}

			public boolean isTodayAttendanceDayoutExist() {
				return todayAttendanceDayoutExist;
			}

			public boolean isTodayAttendanceExist() {
				return todayAttendanceExist;
			}

			public void setAddress(String address) {
				this.address = address;
			}

			public void setAge(String age) {
				this.age = age;
			}

			public void setAppAccessId(long appAccessId) {
				this.appAccessId = appAccessId;
			}

			public void setCircle(String circle) {
				this.circle = circle;
			}

			public void setClaimInsuranceDataFilled(boolean claimInsuranceDataFilled) {
				this.claimInsuranceDataFilled = claimInsuranceDataFilled;
			}

			public void setCurrentAccountName(String currentAccountName) {
				this.currentAccountName = currentAccountName;
			}

			public void setCurrentLocationName(String currentLocationName) {
				this.currentLocationName = currentLocationName;
			}

			public void setDateOfRegistration(String dateOfRegistration) {
				this.dateOfRegistration = dateOfRegistration;
			}

			public void setDeviceId(String deviceId) {
				this.deviceId = deviceId;
			}

			public void setDisplayRoleName(String displayRoleName) {
				this.displayRoleName = displayRoleName;
			}

			public void setDob(String dob) {
				this.dob = dob;
			}

			public void setDpName(String dpName) {
				this.dpName = dpName;
			}

			public void setEmail(String email) {
				this.email = email;
			}

			public void setFcmId(String fcmId) {
				this.fcmId = fcmId;
			}

			public void setGender(String gender) {
				this.gender = gender;
			}

			public void setLapuNumber(String lapuNumber) {
				this.lapuNumber = lapuNumber;
			}

			public void setLatitude(double latitude) {
				this.latitude = latitude;
			}

			public void setLatlongCaptureIntervalInMinute(String latlongCaptureIntervalInMinute) {
				this.latlongCaptureIntervalInMinute = latlongCaptureIntervalInMinute;
			}

			public void setLob(String lob) {
				this.lob = lob;
			}

			public void setLobName(String lobName) {
				this.lobName = lobName;
			}

			public void setLocationId(long locationId) {
				this.locationId = locationId;
			}

			public void setLoginAttendanceImage(String loginAttendanceImage) {
				this.loginAttendanceImage = loginAttendanceImage;
			}

			public void setLoginTime(String loginTime) {
				this.loginTime = loginTime;
			}

			public void setLogoutAttendanceImage(String logoutAttendanceImage) {
				this.logoutAttendanceImage = logoutAttendanceImage;
			}

			public void setLongitude(double longitude) {
				this.longitude = longitude;
			}

			public void setManagerID(String managerID) {
				this.managerID = managerID;
			}

			public void setManagerMobile(String managerMobile) {
				this.managerMobile = managerMobile;
			}

			public void setManagerName(String managerName) {
				this.managerName = managerName;
			}

			public void setMobileNum(String mobileNum) {
				this.mobileNum = mobileNum;
			}

			public void setNotificationStatus(String notificationStatus) {
				this.notificationStatus = notificationStatus;
			}

			public void setOlmId(String olmId) {
				this.olmId = olmId;
			}

			public void setOrganizationType(String organizationType) {
				this.organizationType = organizationType;
			}

			public void setPermissionList(String[] permissionList) {
				this.permissionList = permissionList;
			}

			public void setProfileImage(String profileImage) {
				this.profileImage = profileImage;
			}

			public void setPromoterType(String promoterType) {
				this.promoterType = promoterType;
			}

			public void setRegistered(Boolean registered) {
				this.registered = registered;
			}

			public void setRemarks(String remarks) {
				this.remarks = remarks;
			}

			public void setRole(String role) {
				this.role = role;
			}

			public void setRoleName(String roleName) {
				this.roleName = roleName;
			}

			public void setSeniorManagerMobile(String seniorManagerMobile) {
				this.seniorManagerMobile = seniorManagerMobile;
			}

			public void setSeniorManagerName(String seniorManagerName) {
				this.seniorManagerName = seniorManagerName;
			}

			public void setSplashUrl(String splashUrl) {
				this.splashUrl = splashUrl;
			}

			public void setStatus(String status) {
				this.status = status;
			}

			public void setStatusMessage(String statusMessage) {
				this.statusMessage = statusMessage;
			}

			public void setStockInMarked(boolean stockInMarked) {
				this.stockInMarked = stockInMarked;
			}

			public void setTimeRemainingToStartlatlongCapturingInMinute(String timeRemainingToStartlatlongCapturingInMinute) {
				this.timeRemainingToStartlatlongCapturingInMinute = timeRemainingToStartlatlongCapturingInMinute;
			}

			public void setTodayAttendanceDayoutExist(boolean todayAttendanceDayoutExist) {
				this.todayAttendanceDayoutExist = todayAttendanceDayoutExist;
			}

			public void setTodayAttendanceExist(boolean todayAttendanceExist) {
				this.todayAttendanceExist = todayAttendanceExist;
			}

			public void setTokenId(String tokenId) {
				this.tokenId = tokenId;
			}

			public void setUserID(String userID) {
				this.userID = userID;
			}

			public void setUserName(String userName) {
				this.userName = userName;
			}

			public void setfName(String fName) {
				this.fName = fName;
			}

			public void setlName(String lName) {
				this.lName = lName;
			}

			/**
			 * Summarises only nine fields: mobileNum, circle, lob, lobName, roleName, role,
			 * managerID, userID and locationId; names, contact details, coordinates, images and
			 * flags are left out.
			 */
			@Override
			public String toString() {
				// The text starts with "UserDetailVO [", not the class name; null strings print as
				// "null" and locationId as a number, so a fresh instance ends with "userID=null,
				// locationId=0]".
				return new StringBuilder("UserDetailVO [mobileNum=")
								.append(mobileNum)
								.append(", circle=")
								.append(circle)
								.append(", lob=")
								.append(lob)
								.append(", lobName=")
								.append(lobName)
								.append(", roleName=")
								.append(roleName)
								.append(", role=")
								.append(role)
								.append(", managerID=")
								.append(managerID)
								.append(", userID=")
								.append(userID)
								.append(", locationId=")
								.append(locationId)
								.append("]")
								.toString();
			}
		}
	}
}
