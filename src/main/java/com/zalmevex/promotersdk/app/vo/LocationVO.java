/*
 * Describes one location record: ids, a name, address lines, coordinates, store flags, an attached
 * AESChannelPartnerVO and a virtualLapu flag, and can be passed through Java serialization. Values
 * pass through the setters and getters unchanged. toString is the only method with logic, choosing
 * a display label from locationName and then lapuNumber.
 */
package com.zalmevex.promotersdk.app.vo;

import com.zalmevex.promotersdk.app.commonutils.CommonUtility;

import java.io.Serializable;

/**
 * This is vo class for location :{virtual and physical}
 *
 */

public class LocationVO implements Serializable {

	private long 	locationLapuId;
	private String 	locationName;
	private long 	locationId;
	private String 	lapuNumber;
	private String address;
	private String 	locationAddr1;
	private String 	locationAddr2;
	/**
	 * Latitude and longitude are kept as Strings, so no numeric parsing or range check happens
	 * here.
	 */
	private String latititude;
	private String longitude;
	private String storeType;
	private boolean storeStatus;
	private boolean freePool;
	/**
	 * Held by reference, since setChannelPartnerVO assigns the given object directly, so changes
	 * made through that object show here too.
	 */
	private AESChannelPartnerVO channelPartnerVO;
	/**
	 * A primitive flag that is false until set and is stored independently of storeType and
	 * freePool.
	 */
	private boolean virtualLapu;

	public String getAddress() {
		return address;
	}

	public AESChannelPartnerVO getChannelPartnerVO() {
		return channelPartnerVO;
	}

	public String getLapuNumber() {
		return lapuNumber;
	}

	public String getLatititude() {
		return latititude;
	}

	public String getLocationAddr1() {
		return locationAddr1;
	}

	public String getLocationAddr2() {
		return locationAddr2;
	}

	public long getLocationId() {
		return locationId;
	}

	public long getLocationLapuId() {
		return locationLapuId;
	}

	public String 	getLocationName() {
		return locationName;
	}

	public String getLongitude() {
		return longitude;
	}

	public String getStoreType() {
		return storeType;
	}

	public boolean isFreePool() {
		return freePool;
	}

	public boolean isStoreStatus() {
		return storeStatus;
	}

	public boolean isVirtualLapu()
	{
		return virtualLapu;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setChannelPartnerVO(AESChannelPartnerVO channelPartnerVO) {
		this.channelPartnerVO = channelPartnerVO;
	}

	public void setFreePool(boolean freePool) {
		this.freePool = freePool;
	}

	public void setLapuNumber(String lapuNumber) {
		this.lapuNumber = lapuNumber;
	}

	public void setLatititude(String latititude) {
		this.latititude = latititude;
	}

	public void setLocationAddr1(String locationAddr1) {
		this.locationAddr1 = locationAddr1;
	}

	public void setLocationAddr2(String locationAddr2) {
		this.locationAddr2 = locationAddr2;
	}

	public void setLocationId(long locationId) {
		this.locationId = locationId;
	}

	public void setLocationLapuId(long locationLapuId) {
		this.locationLapuId = locationLapuId;
	}

	public void setLocationName(String locationName) {
		this.locationName = locationName;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public void setStoreStatus(boolean storeStatus) {
		this.storeStatus = storeStatus;
	}

	public void setStoreType(String storeType) {
		this.storeType = storeType;
	}

	public void setVirtualLapu(boolean virtualLapu)
	{
		this.virtualLapu = virtualLapu;
	}

	@Override
	public String toString() {
		// Returns locationName when CommonUtility.checkForNull accepts it, otherwise lapuNumber
		// when that is accepted, otherwise null. For example, a record with no name but a
		// lapuNumber shows that number, and a record with neither gives null instead of a label.
		return CommonUtility.checkForNull(locationName)?locationName:CommonUtility.checkForNull(lapuNumber)?lapuNumber:null;
	}
}
