package com.zalmevex.promotersdk.v2.model.cp_activities;

import com.zalmevex.promotersdk.v2.model.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of users/campingLocations/addOrUpdate: an empty body means saved, otherwise it lists the
 * dates that already hold a record.
 */
public class AddActivityResponse extends BaseResponse {

    @SerializedName("body")
    private List<String> body;

    public List<String> getBody() {
        return body;
    }
}
