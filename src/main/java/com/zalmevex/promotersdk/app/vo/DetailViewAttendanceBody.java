/*
 * Holds one attendance record: login and logout times, statuses, comments and approvers, remarks,
 * image references, a current position as strings, a profile position as doubles, a distance and
 * an attributes array. Almost every member is a plain accessor. Only toString does work, building
 * a bracketed field list that it finishes through FieldFormatter.appendAndBuild. The class is
 * Serializable so it can travel inside DetailViewAttendanceVO.
 */
package com.zalmevex.promotersdk.app.vo;

import com.zalmevex.promotersdk.app.CustomerEngagementNew.models.FieldFormatter;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DetailViewAttendanceBody implements Serializable{

	/**
	 * Times are kept as strings and nothing here parses them, so their format is set entirely by
	 * whatever produces the data.
	 */
	private String loginTime;

	private String imagePath;

	/**
	 * Login and logout each have their own status, comments, approver id and approve time, so
	 * updating one side never changes the other.
	 */
	private String loginAttendanceStatus;

	private String remarks;

	private String logoutAttendanceStatus;

	private String logoutComments;

	private String loginComments;

	private String statusMessage;

	private String id;

	private String statusId;

	private String userId;

	private String logoutApproveTime;

	/**
	 * The current position is stored as strings, while profileLatitude and profileLongitude are
	 * doubles. Comparing the two needs a parse, and these strings may be null where the doubles
	 * would read 0.0.
	 */
	private String longitude;

	private String logoutTime;

	private String logoutApproverId;

	/**
	 * The array is appended to toString as an object, so the output shows the array's
	 * type-and-hash form rather than its elements.
	 */
	private Attributes[] attributes;

	private String latitude;

	/**
	 * Stored as a string, not a boolean, so any check against it has to compare strings.
	 */
	private String isApproved;

	private String loginApproverId;

	private String loginApproveTime;

	/**
	 * These two image fields are separate from imagePath; toString prints imagePath but leaves
	 * these out.
	 */
	private String attendanceInImage;

	private String attendanceOutImage;

	/**
	 * Primitive doubles default to 0.0 when the data omits them, so a real 0.0 cannot be told
	 * apart from a missing value.
	 */
	private double profileLatitude;

	private double profileLongitude;

	/**
	 * The annotation fixes the JSON key as isCompleted; the accessors are named isCompleted and
	 * setCompleted, and an absent key leaves the value false.
	 */
	@SerializedName("isCompleted")
	private boolean isCompleted;

	/**
	 * Stored as given and never computed here from the two positions.
	 */
	private String distance;

	/**
	 * Login and logout each carry a user-remark field alongside their comments and the shared
	 * remarks field; none of the three is derived from the others.
	 */
	private String loginUserRemarks;

	private String logoutUserRemarks;

	public String getLoginTime ()
	{
		return loginTime;
	}

	public void setLoginTime (String loginTime)
	{
		this.loginTime = loginTime;
	}

	public String getImagePath ()
	{
		return imagePath;
	}

	public void setImagePath (String imagePath)
	{
		this.imagePath = imagePath;
	}

	public String getLoginAttendanceStatus ()
	{
		return loginAttendanceStatus;
	}

	public void setLoginAttendanceStatus (String loginAttendanceStatus)
	{
		this.loginAttendanceStatus = loginAttendanceStatus;
	}

	public String getRemarks ()
	{
		return remarks;
	}

	public void setRemarks (String remarks)
	{
		this.remarks = remarks;
	}

	public String getLogoutAttendanceStatus ()
	{
		return logoutAttendanceStatus;
	}

	public void setLogoutAttendanceStatus (String logoutAttendanceStatus)
	{
		this.logoutAttendanceStatus = logoutAttendanceStatus;
	}

	public String getLogoutComments ()
	{
		return logoutComments;
	}

	public void setLogoutComments (String logoutComments)
	{
		this.logoutComments = logoutComments;
	}

	public String getLoginComments ()
	{
		return loginComments;
	}

	public void setLoginComments (String loginComments)
	{
		this.loginComments = loginComments;
	}

	public String getStatusMessage ()
	{
		return statusMessage;
	}

	public void setStatusMessage (String statusMessage)
	{
		this.statusMessage = statusMessage;
	}

	public String getId ()
	{
		return id;
	}

	public void setId (String id)
	{
		this.id = id;
	}

	public String getStatusId ()
	{
		return statusId;
	}

	public void setStatusId (String statusId)
	{
		this.statusId = statusId;
	}

	public String getUserId ()
	{
		return userId;
	}

	public void setUserId (String userId)
	{
		this.userId = userId;
	}

	public String getLogoutApproveTime ()
	{
		return logoutApproveTime;
	}

	public void setLogoutApproveTime (String logoutApproveTime)
	{
		this.logoutApproveTime = logoutApproveTime;
	}

	public String getLongitude ()
	{
		return longitude;
	}

	public void setLongitude (String longitude)
	{
		this.longitude = longitude;
	}

	public String getLogoutTime ()
	{
		return logoutTime;
	}

	public void setLogoutTime (String logoutTime)
	{
		this.logoutTime = logoutTime;
	}

	public String getLogoutApproverId ()
	{
		return logoutApproverId;
	}

	public void setLogoutApproverId (String logoutApproverId)
	{
		this.logoutApproverId = logoutApproverId;
	}

	public Attributes[] getAttributes ()
	{
		return attributes;
	}

	public void setAttributes (Attributes[] attributes)
	{
		this.attributes = attributes;
	}

	public String getLatitude ()
	{
		return latitude;
	}

	public void setLatitude (String latitude)
	{
		this.latitude = latitude;
	}

	public String getIsApproved ()
	{
		return isApproved;
	}

	public void setIsApproved (String isApproved)
	{
		this.isApproved = isApproved;
	}

	public String getLoginApproverId ()
	{
		return loginApproverId;
	}

	public void setLoginApproverId (String loginApproverId)
	{
		this.loginApproverId = loginApproverId;
	}

	public String getLoginApproveTime ()
	{
		return loginApproveTime;
	}

	public void setLoginApproveTime (String loginApproveTime)
	{
		this.loginApproveTime = loginApproveTime;
	}


	public String getAttendanceInImage() {
		return attendanceInImage;
	}

	public void setAttendanceInImage(String attendanceInImage) {
		this.attendanceInImage = attendanceInImage;
	}

	public String getAttendanceOutImage() {
		return attendanceOutImage;
	}

	public void setAttendanceOutImage(String attendanceOutImage) {
		this.attendanceOutImage = attendanceOutImage;
	}

	public double getProfileLatitude() {
		return profileLatitude;
	}

	public void setProfileLatitude(double profileLatitude) {
		this.profileLatitude = profileLatitude;
	}

	public double getProfileLongitude() {
		return profileLongitude;
	}

	public void setProfileLongitude(double profileLongitude) {
		this.profileLongitude = profileLongitude;
	}

	public boolean isCompleted() {
		return isCompleted;
	}

	public void setCompleted(boolean completed) {
		isCompleted = completed;
	}

	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public String getLoginUserRemarks() {
		return loginUserRemarks;
	}

	public void setLoginUserRemarks(String loginUserRemarks) {
		this.loginUserRemarks = loginUserRemarks;
	}

	public String getLogoutUserRemarks() {
		return logoutUserRemarks;
	}

	public void setLogoutUserRemarks(String logoutUserRemarks) {
		this.logoutUserRemarks = logoutUserRemarks;
	}

	/**
	 * Chains appends to build "ClassPojo [loginTime = …, …, loginApproveTime = " and then passes
	 * the builder, loginApproveTime and the closing bracket to FieldFormatter.appendAndBuild. Only
	 * fields up to loginApproveTime appear: the in and out images, profile position, completion
	 * flag, distance and user remarks are left out. A null field appears as the text null.
	 */
	@Override
	public String toString()
	{
		return FieldFormatter.appendAndBuild(new StringBuilder("ClassPojo [loginTime = ")
				.append(loginTime).append(", imagePath = ").append(imagePath).append(", loginAttendanceStatus = ")
				.append(loginAttendanceStatus).append(", remarks = ").append(remarks)
				.append(", logoutAttendanceStatus = ").append(logoutAttendanceStatus).append(", logoutComments = ")
				.append(logoutComments).append(", loginComments = ").append(loginComments).append(", statusMessage = ")
				.append(statusMessage).append(", id = ").append(id).append(", statusId = ").append(statusId)
				.append(", userId = ").append(userId).append(", logoutApproveTime = ").append(logoutApproveTime)
				.append(", longitude = ").append(longitude).append(", logoutTime = ").append(logoutTime)
				.append(", logoutApproverId = ").append(logoutApproverId).append(", attributes = ").append(attributes)
				.append(", latitude = ").append(latitude).append(", isApproved = ").append(isApproved)
				.append(", loginApproverId = ").append(loginApproverId).append(", loginApproveTime = "),
				loginApproveTime, "]");
	}
}
