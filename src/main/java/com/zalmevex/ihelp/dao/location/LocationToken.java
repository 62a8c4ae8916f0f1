package com.zalmevex.ihelp.dao.location;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the geocoding service's token reply (client-credentials grant). expiresIn is the
 * lifetime in seconds.
 */
public class LocationToken {

    @SerializedName("access_token")
    @Expose
    private String accessToken;
    @SerializedName("token_type")
    @Expose
    private String tokenType;
    @SerializedName("expires_in")
    @Expose
    private long expiresIn;

    /**
     * @return The accessToken
     */
    public String getAccessToken() {
        return accessToken;
    }

    /**
     * @return The tokenType
     */
    public String getTokenType() {
        return tokenType;
    }

    /**
     * @return The expiresIn
     */
    public long getExpiresIn() {
        return expiresIn;
    }

}
