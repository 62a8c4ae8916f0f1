/*
 * Builds the request body for a camping-location operation. It carries one UserCampingLocationVO,
 * a list of camping keys, a list of dates and an operation type string. Each is written under the
 * JSON key named in its annotation.
 */
package com.zalmevex.promotersdk.v2.model.cp_activities;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddLocationRequestModel {

    @SerializedName("userCampingLocationVO")
    private UserCampingLocationVO userCampingLocationVO;
    /**
     * Both lists start as null. With Gson's default settings a null field is left out of the JSON,
     * so a request built without setCampingKeys or setDates carries no such key at all.
     */
    @SerializedName("campingKeys")
    private List<String> campingKeys = null;
    @SerializedName("dates")
    private List<String> dates = null;
    @SerializedName("operationType")
    private String operationType;

    public List<String> getCampingKeys() {
        return campingKeys;
    }

    public List<String> getDates() {
        return dates;
    }

    public String getOperationType() {
        return operationType;
    }

    public UserCampingLocationVO getUserCampingLocationVO() {
        return userCampingLocationVO;
    }

    public void setCampingKeys(List<String> campingKeys) {
        this.campingKeys = campingKeys;
    }

    public void setDates(List<String> dates) {
        this.dates = dates;
    }

    public void setOperationType(String operationType) {
        this.operationType = operationType;
    }

    public void setUserCampingLocationVO(UserCampingLocationVO userCampingLocationVO) {
        this.userCampingLocationVO = userCampingLocationVO;
    }
}
