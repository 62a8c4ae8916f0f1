/*
 * Data for one dashboard KPI: a product name, two display labels and three index-aligned string
 * arrays. The arrays hold actual values, maximum values and palette colours. The presenter fills
 * them with two elements each.
 */
package com.zalmevex.promotersdk.app.UPPerformance;

import java.io.Serializable;

public class UrbanPromoterPerformaceDashboardDetails implements Serializable {

    private String productName;

    private String productivityLabel;

    /**
     * The arrays are stored and returned by reference, not copied, so changing an array a getter
     * returned also changes this object.
     */
    private String actualValue[];

    private String maxValues[];

    private String[] paletteColors;

    private String mtdLabel;



    public String[] getActualValue() {
        return actualValue;
    }

    public String[] getMaxValues() {
        return maxValues;
    }

    public String getMtdLabel() {
        return mtdLabel;
    }

    public String[] getPaletteColors() {
        return paletteColors;
    }

    public String getProductName() {

        return productName;
    }

    public String getProductivityLabel() {
        return productivityLabel;
    }

    /**
     * A null argument is accepted and stored as is.
     */
    public void setActualValue(String[] actualValue) {
        this.actualValue = actualValue;
    }

    public void setMaxValues(String[] maxValues) {
        this.maxValues = maxValues;
    }

    public void setMtdLabel(String mtdLabel) {
        this.mtdLabel = mtdLabel;
    }

    public void setPaletteColors(String[] paletteColors) {
        this.paletteColors = paletteColors;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductivityLabel(String productivityLabel) {
        this.productivityLabel = productivityLabel;
    }
}
