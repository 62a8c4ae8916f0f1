package com.zalmevex.promotersdk.app.vo;

import java.util.ArrayList;

/**
 * An acquisition type of the history filter and the acquisition ids it stands for.
 */
public class AcquisitionTypeDetailVO {
    private String acquisitionType;
    private ArrayList<Integer> actualAcqIds;

    public String getAcquisitionType() {
        return acquisitionType;
    }

    public ArrayList<Integer> getActualAcqIds() {
        return actualAcqIds;
    }
}
