package com.zalmevex.promotersdk.app.vo;

import com.zalmevex.promotersdk.app.commonutils.DeviceUtils;

/**
 *
 *  This is a vo class for Login request parameter:
 *
 */

public class LoginRequestVo {

	/**
	 * These fields are private and change only through their setters. getPwd returns exactly what
	 * setPwd stored.
	 */
	private String userName;
	private String pwd;
    private String accessToken;
	private String fcmId;

    /**
     * deviceDetails has package access, unlike the other fields, so classes in this package can
     * read or replace it without the accessors. It is null until set.
     */
    DeviceUtils.DeviceInfo deviceDetails;

    /**
     * This methods gets the access token
     * @return {@link String}
     */
	public String getAccessToken()
    {
        return accessToken;
    }

    public DeviceUtils.DeviceInfo getDeviceDetails() {
        return deviceDetails;
    }

    /**
     * This methods gets the fcmId
     * @return {@link String}
     */
	public String getFcmId() {
		return fcmId;
	}

    /**
     * This methods gets the password
     * @return {@link String}
     */
	public String getPwd()
    {
        return pwd;
    }

    /**
     * This methods gets the UserName
     * @return {@link String}
     */
	public String getUserName() {
		return userName;
	}

    public void setAccessToken(String accessToken)
    {
        this.accessToken=accessToken;
    }

    public void setDeviceDetails(DeviceUtils.DeviceInfo deviceDetails) {
        this.deviceDetails = deviceDetails;
    }

    /**
     * This methods sets the fcm id
     * @param fcmId
     */
	public void setFcmId(String fcmId) {
		this.fcmId = fcmId;
	}

    /**
     * This methods sets the password
     * @param pwd
     */
	public void setPwd(String pwd)
    {
        this.pwd = pwd;
    }

    /**
     * This methods sets the user name
     * @param userName
     */
	public void setUserName(String userName) {
		this.userName = userName;
	}

}
