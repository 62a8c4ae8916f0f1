package com.zalmevex.promotersdk.app.vo;

import java.util.ArrayList;

/**
 * Request body for the FSE dashboard of the selected users.
 */
public class DashboardViewReq {
    private ArrayList<String> userID;

    public void setUserID(ArrayList<String> userID) {
        this.userID = userID;
    }
}
