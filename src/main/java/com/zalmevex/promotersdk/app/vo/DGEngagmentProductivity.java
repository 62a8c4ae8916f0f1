/*
 * Maps a JSON payload through Gson into two image URL strings, a heading and subheading, lists of
 * BannerMasterVO, OffersItem and UserScoreVo, and a map from String to inner String-to-String
 * maps. Every field carries @SerializedName, and only bannerMasterVOS uses a key that differs from
 * its field name. The collections start empty, so getters return empty collections rather than
 * null unless a setter or the JSON supplies null.
 */
package com.zalmevex.promotersdk.app.vo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;

public class DGEngagmentProductivity {
    /**
     * Only the two image URL fields are private; the rest are package-private and can be reached
     * from other classes in this package without accessors.
     */
    @SerializedName("airtelThanksBannerImageURL")
    private String airtelThanksBannerImageURL;
    @SerializedName("airtelThanksFullImageURL")
    private String airtelThanksFullImageURL;
    /**
     * The JSON key is "banner", so renaming this field keeps the mapping, while changing the key
     * string changes which JSON property fills it.
     */
    @SerializedName("banner")
    ArrayList<BannerMasterVO> bannerMasterVOS = new ArrayList<>();
    @SerializedName("heading")
    String heading;
    @SerializedName("priorityVO")
    ArrayList<OffersItem> priorityVO = new ArrayList<>();
    /**
     * rankMap has two levels, an outer String key leading to an inner String-to-String map; both
     * levels are HashMaps, so their iteration order is not defined.
     */
    @SerializedName("rankMap")
    HashMap<String, HashMap<String, String>> rankMap = new HashMap<>();
    @SerializedName("subHeading")
    String subHeading;
    @SerializedName("userScoreVO")
    ArrayList<UserScoreVo> userScoreVO = new ArrayList<>();

    public String getAirtelThanksBannerImageURL() {
        return this.airtelThanksBannerImageURL;
    }

    public String getAirtelThanksFullImageURL() {
        return this.airtelThanksFullImageURL;
    }

    public ArrayList<BannerMasterVO> getBannerMasterVOS() {
        return this.bannerMasterVOS;
    }

    public String getHeading() {
        return this.heading;
    }

    public ArrayList<OffersItem> getPriorityVO() {
        return this.priorityVO;
    }

    public HashMap<String, HashMap<String, String>> getRankMap() {
        return this.rankMap;
    }

    public String getSubHeading() {
        return this.subHeading;
    }

    public ArrayList<UserScoreVo> getUserScoreVO() {
        return this.userScoreVO;
    }

    public void setAirtelThanksBannerImageURL(String airtelThanksBannerImageURL) {
        this.airtelThanksBannerImageURL = airtelThanksBannerImageURL;
    }

    public void setAirtelThanksFullImageURL(String airtelThanksFullImageURL) {
        this.airtelThanksFullImageURL = airtelThanksFullImageURL;
    }

    public void setBannerMasterVOS(ArrayList<BannerMasterVO> bannerMasterVOS) {
        this.bannerMasterVOS = bannerMasterVOS;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public void setPriorityVO(ArrayList<OffersItem> priorityVO) {
        this.priorityVO = priorityVO;
    }

    public void setRankMap(HashMap<String, HashMap<String, String>> rankMap) {
        this.rankMap = rankMap;
    }

    public void setSubHeading(String subHeading) {
        this.subHeading = subHeading;
    }

    public void setUserScoreVO(ArrayList<UserScoreVo> userScoreVO) {
        this.userScoreVO = userScoreVO;
    }
}
