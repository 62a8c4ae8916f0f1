/*
 * Wraps a list of PendingTaskVO items as one response object.
 */
package com.zalmevex.promotersdk.app.vo;

import java.util.ArrayList;

public class MapviewNotificationResponseVO {
    /**
     * Package-private and null until set; getList returns this same list, not a copy.
     */
    ArrayList<PendingTaskVO> list;

    public ArrayList<PendingTaskVO> getList() {
        return list;
    }

    public void setList(ArrayList<PendingTaskVO> list) {
        this.list = list;
    }
}
