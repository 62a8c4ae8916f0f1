/*
 * Holds the filters for a history log query: an acquisition date string, a list of acquisition
 * type ids, duration, user id and user identifier strings, and a page number. Values are stored
 * exactly as set, with no checks.
 */
package com.zalmevex.promotersdk.app.vo;

import java.util.ArrayList;

public class HistoryLogRequest {
    private String acqDate;
    /**
     * Stays null until set; the setter keeps the caller's own list, so later changes to that list
     * show here.
     */
    ArrayList<Integer> acquisitionTypeId;
	String durationId, userId, userIdentifier;

	/**
	 * Primitive int, so an unset page number reads 0.
	 */
	private int pageNumber;

	public String getAcqDate() {
		return acqDate;
	}

	public ArrayList<Integer> getAcquisitionTypeId() {
		return acquisitionTypeId;
	}

	public String getDurationId() {
		return durationId;
	}

	public int getPageNumber() {
		return pageNumber;
	}

	public String getUserId() {
		return userId;
	}

    public String getUserIdentifier() {
        return userIdentifier;
    }

    public void setAcqDate(String acqDate) {
		this.acqDate = acqDate;
	}

	public void setAcquisitionTypeId(ArrayList<Integer> acquisitionTypeId) {
		this.acquisitionTypeId = acquisitionTypeId;
	}

	public void setDurationId(String durationId) {
		this.durationId = durationId;
	}

	public void setPageNumber(int pageNumber) {
		this.pageNumber = pageNumber;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

    public void setUserIdentifier(String userIdentifier) {
        this.userIdentifier = userIdentifier;
    }
}
