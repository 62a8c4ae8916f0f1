package com.zalmevex.promotersdk.app.location_tracking;

import java.util.List;

/**
 * Body of the saveUserTrack request: the user and the locations to upload.
 */
public class TrackRequestData {

    private String userId;
    private List<PromoterTrackEntity> trackData;

    public TrackRequestData(String userId, List<PromoterTrackEntity> trackData) {
        this.userId = userId;
        this.trackData = trackData;
    }

    public String getUserId() { return userId; }
    public List<PromoterTrackEntity> getTrackData() { return trackData; }
}
