/*
 * Holds one scored element as three strings, with Gson's SerializedName annotations tying each
 * field to its JSON key.
 */
package com.zalmevex.promotersdk.app.vo;

import com.google.gson.annotations.SerializedName;

public class UserScoreVo {

    /**
     * The annotation, not the field name, decides the JSON key, so a field can be renamed without
     * changing the mapping. The score and color code stay strings and are not parsed here.
     */
    @SerializedName("elementName")
    String elementName;
    @SerializedName("bundledProductivityScore")
    String bundledProductivityScore;
    @SerializedName("colorCode")
    String colorCode;

    public String getBundledProductivityScore() {
        return bundledProductivityScore;
    }

    public String getColorCode() {
        return colorCode;
    }

    public String getElementName() {
        return elementName;
    }

    public void setBundledProductivityScore(String bundledProductivityScore) {
        this.bundledProductivityScore = bundledProductivityScore;
    }

    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }

    public void setElementName(String elementName) {
        this.elementName = elementName;
    }
}
