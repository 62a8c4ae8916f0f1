/*
 * Full view of one store for sales: identifiers (lapuNumber, location id and user id), a message,
 * the location's name and address, several sales figures, user type, lobId, created and
 * last-updated dates, promoter name, the store's non-working day, an editable flag and a list of
 * nearby StoreOperatorVo entries. Every value is held as set, with no checks or conversion.
 */
package com.zalmevex.promotersdk.app.vo;

import java.util.List;

public class StoreSaleView {
	private String lapuNumber;
	private String locationId;
	private String userId;
	private String message;
	private String locationName;
	private String locationAddress;
	/**
	 * All sales figures here are Strings, whereas StoreLapuList holds its two counts of the same
	 * names as ints, so moving values between the two needs a parse or a String conversion.
	 */
	private String jioGross;
	private String jioTertiary;
	private String smartPhoneSales;
	private String handsetSales;
	private String handset4GSales;
	private String userType;
	private String lobId;
	/**
	 * Dates are kept as text, and this class neither parses nor orders them, so comparing
	 * createdDate with lastUpdatedDate means parsing them in whatever format the sender used.
	 */
	private String createdDate;
	private String lastUpdatedDate;
	private String promoterName;
	private String nonWorkingDayOfStore;
	/**
	 * Reads false until setEditable is called, as a primitive boolean cannot be null.
	 */
	private boolean editable;
	/**
	 * The setter stores and the getter returns this same list reference, so changes a caller makes
	 * to the returned list are visible through this object; the list is null when never set.
	 */
	private List<StoreOperatorVo> nearbyOperatorVOList;

	public String getCreatedDate() {
		return createdDate;
	}

	public String getHandset4GSales() {
		return handset4GSales;
	}

	public String getHandsetSales() {
		return handsetSales;
	}

	public String getJioGross() {
		return jioGross;
	}

	public String getJioTertiary() {
		return jioTertiary;
	}

	public String getLapuNumber() {
		return lapuNumber;
	}

	public String getLastUpdatedDate() {
		return lastUpdatedDate;
	}

	public String getLobId() {
		return lobId;
	}

	public String getLocationAddress() {
		return locationAddress;
	}

	public String getLocationId() {
		return locationId;
	}

	public String getLocationName() {
		return locationName;
	}

	public String getMessage() {
		return message;
	}

	public List<StoreOperatorVo> getNearbyOperatorVOList() {
		return nearbyOperatorVOList;
	}

	public String getNonWorkingDayOfStore() {
		return nonWorkingDayOfStore;
	}

	public String getPromoterName() {
		return promoterName;
	}

	public String getSmartPhoneSales() {
		return smartPhoneSales;
	}

	public String getUserId() {
		return userId;
	}

	public String getUserType() {
		return userType;
	}

	public boolean isEditable() {
		return editable;
	}

	public void setCreatedDate(String createdDate) {
		this.createdDate = createdDate;
	}

	public void setEditable(boolean editable) {
		this.editable = editable;
	}

	/**
	 * The parameter name differs from the field only in case, so the unqualified assignment still
	 * targets the field handset4GSales; renaming the parameter to match the field exactly would
	 * require adding this.
	 */
	public void setHandset4GSales(String handset4gSales) {
		handset4GSales = handset4gSales;
	}

	public void setHandsetSales(String handsetSales) {
		this.handsetSales = handsetSales;
	}

	public void setJioGross(String jioGross) {
		this.jioGross = jioGross;
	}

	public void setJioTertiary(String jioTertiary) {
		this.jioTertiary = jioTertiary;
	}

	public void setLapuNumber(String lapuNumber) {
		this.lapuNumber = lapuNumber;
	}

	public void setLastUpdatedDate(String lastUpdatedDate) {
		this.lastUpdatedDate = lastUpdatedDate;
	}

	public void setLobId(String lobId) {
		this.lobId = lobId;
	}

	public void setLocationAddress(String locationAddress) {
		this.locationAddress = locationAddress;
	}

	public void setLocationId(String locationId) {
		this.locationId = locationId;
	}

	public void setLocationName(String locationName) {
		this.locationName = locationName;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setNearbyOperatorVOList(
			List<StoreOperatorVo> nearbyOperatorVOList) {
		this.nearbyOperatorVOList = nearbyOperatorVOList;
	}

	public void setNonWorkingDayOfStore(String nonWorkingDayOfStore) {
		this.nonWorkingDayOfStore = nonWorkingDayOfStore;
	}

	public void setPromoterName(String promoterName) {
		this.promoterName = promoterName;
	}

	public void setSmartPhoneSales(String smartPhoneSales) {
		this.smartPhoneSales = smartPhoneSales;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setUserType(String userType) {
		this.userType = userType;
	}
}
