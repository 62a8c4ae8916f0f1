package com.zalmevex.ihelp.dao.location;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the geocoding service's reply: the coordinates of the best match in copResults,
 * or an error text.
 */
public class LocationResult {

    @SerializedName("error")
    @Expose
    private String error;
    @SerializedName("copResults")
    @Expose
    private CopResults copResults;

    /**
     * @return The error
     */
    public String getError() {
        return error;
    }

    /**
     * @return The copResults
     */
    public CopResults getCopResults() {
        return copResults;
    }

    public static class CopResults {

        @SerializedName("latitude")
        @Expose
        private Double latitude;
        @SerializedName("longitude")
        @Expose
        private Double longitude;

        /**
         * @return The latitude
         */
        public Double getLatitude() {
            return latitude;
        }

        /**
         * @return The longitude
         */
        public Double getLongitude() {
            return longitude;
        }

    }

}
