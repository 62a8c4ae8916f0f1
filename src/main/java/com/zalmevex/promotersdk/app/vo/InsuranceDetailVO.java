/*
 * Holds one insurance claim form as string fields plus one boolean flag, and can be passed through
 * Java serialization because the class implements Serializable. Callers fill it through setters
 * and read it back through getters. No setter or getter checks or converts a value, so dates, pin
 * code and phone numbers stay exactly as the caller gave them. getTmEmailId is the only accessor
 * that changes what it returns, turning null into an empty string. toString builds a one-line dump
 * of most of the fields.
 */
package com.zalmevex.promotersdk.app.vo;

import java.io.Serializable;

/**
 *
 * This is vo class to hold data of Insurance Detail
 *
 */
public class InsuranceDetailVO implements Serializable{

	private String userId;
	private String userName;
	private String lapuNumber;
	/**
	 * Stored apart from userId, and nothing here links the two values or checks that they agree.
	 */
	private String insuranceClaimUserId;
	private String alternateContactNumber;
	private String emailId;
	private String communicationAddress;
	/**
	 * Kept as a String, so leading zeros survive and no digit count or numeric range is enforced.
	 */
	private String pinCode;
	private String state;
	private String nomineeName;
	private String nomineeRelation;
	/**
	 * Free text kept next to nomineeRelation; the class stores both side by side and never
	 * requires one to be empty when the other is set.
	 */
	private String otherRelation;
	private String nomineePhoneNumber;
	private String promoterName;
	private String tmName;
	private String tmMobileNumber;
	/**
	 * Starts as null. getTmEmailId maps that null to an empty string, but toString reads the field
	 * directly and so prints null.
	 */
	private String tmEmailId=null;
	private String policyNumber;
	private String policyPeriod;
	private String claimReportedPolicy;
	/**
	 * Raw text, so whatever date format the caller sends is stored unchanged and never checked.
	 */
	private String incidentDate;
	private String lossLocation;
	private String natureAndExtentOfloss;
	private String natureOfInjury;
	private String briefNarrationOfIncident;
	private String injurySustainedByEmployee;
    private String injuryDetails;
    /**
     * A String rather than a boolean, so its meaning depends on the text the caller writes;
     * firNumber and nameOfPoliceStation are stored whatever this holds.
     */
    private String firLoged;
    private String firNumber;
    private String nameOfPoliceStation;
    /**
     * The only primitive field, so it is false until setClaimDetailsFilled is called and, unlike
     * the strings, can never be null.
     */
    private boolean claimDetailsFilled;

    public String getAlternateContactNumber() {
		return alternateContactNumber;
	}

	public String getBriefNarrationOfIncident() {
		return briefNarrationOfIncident;
	}

	public String getClaimReportedPolicy() {
		return claimReportedPolicy;
	}

	public String getCommunicationAddress() {
		return communicationAddress;
	}

	public String getEmailId() {
		return emailId;
	}

	public String getFirLoged() {
		return firLoged;
	}

	public String getFirNumber() {
		return firNumber;
	}

	public String getIncidentDate() {
		return incidentDate;
	}

	public String getInjuryDetails() {
		return injuryDetails;
	}

	public String getInjurySustainedByEmployee() {
		return injurySustainedByEmployee;
	}

	public String getInsuranceClaimUserId() {
		return insuranceClaimUserId;
	}

	public String getLapuNumber() {
		return lapuNumber;
	}

	public String getLossLocation() {
		return lossLocation;
	}

	public String getNameOfPoliceStation() {
		return nameOfPoliceStation;
	}

	public String getNatureAndExtentOfloss() {
		return natureAndExtentOfloss;
	}

	public String getNatureOfInjury() {
		return natureOfInjury;
	}

	public String getNomineeName() {
		return nomineeName;
	}

	public String getNomineePhoneNumber() {
		return nomineePhoneNumber;
	}

	public String getNomineeRelation() {
		return nomineeRelation;
	}

	public String getOtherRelation() {
		return otherRelation;
	}

	public String getPinCode() {
		return pinCode;
	}

	public String getPolicyNumber() {
		return policyNumber;
	}

	public String getPolicyPeriod() {
		return policyPeriod;
	}

	public String getPromoterName() {
		return promoterName;
	}

	public String getState() {
		return state;
	}

	public String getTmEmailId() {
		// Returns an empty string instead of null so callers can use the result without a null
		// check; a value set to an empty string and one never set both read back as empty.
		return tmEmailId==null?"":tmEmailId;
	}

	public String getTmMobileNumber() {
		return tmMobileNumber;
	}

	public String getTmName() {
		return tmName;
	}

	public String getUserId() {
		return userId;
	}

	public String getUserName() {
		return userName;
	}

	public boolean isClaimDetailsFilled() {
		return claimDetailsFilled;
	}

	public void setAlternateContactNumber(String alternateContactNumber) {
		this.alternateContactNumber = alternateContactNumber;
	}

	public void setBriefNarrationOfIncident(String briefNarrationOfIncident) {
		this.briefNarrationOfIncident = briefNarrationOfIncident;
	}

	/**
	 * Nothing in this class sets this flag when the claim fields are assigned; the caller must set
	 * it separately.
	 */
	public void setClaimDetailsFilled(boolean claimDetailsFilled) {
		this.claimDetailsFilled = claimDetailsFilled;
	}

	public void setClaimReportedPolicy(String claimReportedPolicy) {
		this.claimReportedPolicy = claimReportedPolicy;
	}

	public void setCommunicationAddress(String communicationAddress) {
		this.communicationAddress = communicationAddress;
	}

	public void setEmailId(String emailId) {
		this.emailId = emailId;
	}

	public void setFirLoged(String firLoged) {
		this.firLoged = firLoged;
	}

	public void setFirNumber(String firNumber) {
		this.firNumber = firNumber;
	}

	public void setIncidentDate(String incidentDate) {
		this.incidentDate = incidentDate;
	}

	public void setInjuryDetails(String injuryDetails) {
		this.injuryDetails = injuryDetails;
	}

	public void setInjurySustainedByEmployee(String injurySustainedByEmployee) {
		this.injurySustainedByEmployee = injurySustainedByEmployee;
	}

	public void setInsuranceClaimUserId(String insuranceClaimUserId) {
		this.insuranceClaimUserId = insuranceClaimUserId;
	}

	public void setLapuNumber(String lapuNumber) {
		this.lapuNumber = lapuNumber;
	}

	public void setLossLocation(String lossLocation) {
		this.lossLocation = lossLocation;
	}

	public void setNameOfPoliceStation(String nameOfPoliceStation) {
		this.nameOfPoliceStation = nameOfPoliceStation;
	}

	public void setNatureAndExtentOfloss(String natureAndExtentOfloss) {
		this.natureAndExtentOfloss = natureAndExtentOfloss;
	}

	public void setNatureOfInjury(String natureOfInjury) {
		this.natureOfInjury = natureOfInjury;
	}

	public void setNomineeName(String nomineeName) {
		this.nomineeName = nomineeName;
	}

	public void setNomineePhoneNumber(String nomineePhoneNumber) {
		this.nomineePhoneNumber = nomineePhoneNumber;
	}

	public void setNomineeRelation(String nomineeRelation) {
		this.nomineeRelation = nomineeRelation;
	}

	public void setOtherRelation(String otherRelation) {
		this.otherRelation = otherRelation;
	}

	public void setPinCode(String pinCode) {
		this.pinCode = pinCode;
	}

	public void setPolicyNumber(String policyNumber) {
		this.policyNumber = policyNumber;
	}

	public void setPolicyPeriod(String policyPeriod) {
		this.policyPeriod = policyPeriod;
	}

	public void setPromoterName(String promoterName) {
		this.promoterName = promoterName;
	}

	public void setState(String state) {
		this.state = state;
	}

	/**
	 * Accepts null, which getTmEmailId later reads back as an empty string.
	 */
	public void setTmEmailId(String tmEmailId) {
		this.tmEmailId = tmEmailId;
	}

	public void setTmMobileNumber(String tmMobileNumber) {
		this.tmMobileNumber = tmMobileNumber;
	}

	public void setTmName(String tmName) {
		this.tmName = tmName;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	@Override
	public String toString() {
		// A null String field prints as the text null, and tmEmailId is read directly rather than
		// through getTmEmailId, so it can show null too. The fields injurySustainedByEmployee,
		// injuryDetails, firLoged, firNumber and nameOfPoliceStation do not appear in the output.
		return "InsuranceDetailVO{" +
				"alternateContactNumber='" + alternateContactNumber + '\'' +
				", emailId='" + emailId + '\'' +
				", communicationAddress='" + communicationAddress + '\'' +
				", pinCode='" + pinCode + '\'' +
				", state='" + state + '\'' +
				", nomineeName='" + nomineeName + '\'' +
				", nomineeRelation='" + nomineeRelation + '\'' +
				", otherRelation='" + otherRelation + '\'' +
				", nomineePhoneNumber='" + nomineePhoneNumber + '\'' +
				", promoterName='" + promoterName + '\'' +
				", userId='" + userId + '\'' +
				", userName='" + userName + '\'' +
				", lapuNumber='" + lapuNumber + '\'' +
				", insuranceClaimUserId='" + insuranceClaimUserId + '\'' +
				", tmName='" + tmName + '\'' +
				", tmMobileNumber='" + tmMobileNumber + '\'' +
				", tmEmailId='" + tmEmailId + '\'' +
				", policyNumber='" + policyNumber + '\'' +
				", policyPeriod='" + policyPeriod + '\'' +
				", claimReportedPolicy='" + claimReportedPolicy + '\'' +
				", incidentDate='" + incidentDate + '\'' +
				", lossLocation='" + lossLocation + '\'' +
				", natureAndExtentOfloss='" + natureAndExtentOfloss + '\'' +
				", natureOfInjury='" + natureOfInjury + '\'' +
				", briefNarrationOfIncident='" + briefNarrationOfIncident + '\'' +
				", claimDetailsFilled=" + claimDetailsFilled +
				'}';
	}
}
