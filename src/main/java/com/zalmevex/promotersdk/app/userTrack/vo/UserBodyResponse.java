/*
 * Pairs a list of UserTrackingResponse items with a loadMore boolean. The getter returns the
 * stored list reference itself, so changes a caller makes to it are seen by every holder of this
 * object.
 */
package com.zalmevex.promotersdk.app.userTrack.vo;

import java.util.ArrayList;

public class UserBodyResponse {
    ArrayList<UserTrackingResponse> response;
    boolean loadMore;

    public ArrayList<UserTrackingResponse> getResponse() {
        return response;
    }

    public void setResponse(ArrayList<UserTrackingResponse> response) {
        this.response = response;
    }

    public boolean isLoadMore() {
        return loadMore;
    }

    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
    }
}
