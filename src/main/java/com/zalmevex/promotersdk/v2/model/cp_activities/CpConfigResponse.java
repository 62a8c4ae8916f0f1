/*
 * Adds the config lists to the shared envelope: Gson reads the JSON key body into CpConfigData.
 * getCpConfigData returns null when that key is absent.
 */
package com.zalmevex.promotersdk.v2.model.cp_activities;

import com.zalmevex.promotersdk.v2.model.BaseResponse;
import com.google.gson.annotations.SerializedName;

public class CpConfigResponse extends BaseResponse {

    @SerializedName("body")
    private CpConfigData cpConfigData;

    public CpConfigData getCpConfigData() {
        return cpConfigData;
    }

    public void setCpConfigData(CpConfigData cpConfigData) {
        this.cpConfigData = cpConfigData;
    }
}
