/*
 * Holds code, description and the line-of-business list read-only. getLobList returns the stored
 * list itself, so a caller that changes it alters this reply.
 */
package com.zalmevex.promotersdk.app.vo;

import java.util.ArrayList;

/**
 * Reply listing the lines of business.
 */
public class LobVo {
    private String code;
    private String description;
    private ArrayList<LobItem> lobList;

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public ArrayList<LobItem> getLobList() {
        return lobList;
    }
}
