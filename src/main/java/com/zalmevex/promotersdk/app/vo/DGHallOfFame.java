/*
 * Holds a hall-of-fame payload that Gson fills from JSON: a heading, a subheading, a list of top
 * scorers as UserScoreVo entries and a two-level string map. The getters and setters only read and
 * write the fields, with no copying and no null checks.
 */
package com.zalmevex.promotersdk.app.vo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;

public class DGHallOfFame {

    public String getHeading() {
        return heading;
    }

    public HashMap<String, HashMap<String, String>> getRankMapMonthWise() {
        return rankMapMonthWise;
    }

    public String getSubHeading() {
        return subHeading;
    }

    public ArrayList<UserScoreVo> getTopCircleList() {
        return topCircleList;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public void setRankMapMonthWise(HashMap<String, HashMap<String, String>> rankMapMonthWise) {
        this.rankMapMonthWise = rankMapMonthWise;
    }

    public void setSubHeading(String subHeading) {
        this.subHeading = subHeading;
    }

    public void setTopCircleList(ArrayList<UserScoreVo> topCircleList) {
        this.topCircleList = topCircleList;
    }

    @SerializedName("heading")
    String heading;

    @SerializedName("subHeading")
    String subHeading;

    @SerializedName("topCircleList")
    ArrayList<UserScoreVo> topCircleList;

    @SerializedName("rankMapMonthWise")
    HashMap<String, HashMap<String, String>> rankMapMonthWise;
}
