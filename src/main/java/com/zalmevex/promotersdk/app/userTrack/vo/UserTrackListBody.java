/*
 * Same shape as UserBodyResponse, but the list holds UserTrackVO items. The getter and setter pass
 * the list reference through without copying it.
 */
package com.zalmevex.promotersdk.app.userTrack.vo;

import java.util.ArrayList;

public class UserTrackListBody {
    ArrayList<UserTrackVO> response;
    boolean loadMore;

    public ArrayList<UserTrackVO> getResponse() {
        return response;
    }

    public void setResponse(ArrayList<UserTrackVO> response) {
        this.response = response;
    }

    public boolean isLoadMore() {
        return loadMore;
    }

    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
    }
}
