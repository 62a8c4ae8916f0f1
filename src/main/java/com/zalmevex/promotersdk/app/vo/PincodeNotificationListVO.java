/*
 * Wraps one page of PendingTaskVO entries with a loadMore flag; loadMore is a Boolean, so an unset
 * value reads null and unboxing it in a condition throws NullPointerException.
 */
package com.zalmevex.promotersdk.app.vo;

import java.util.List;

public class PincodeNotificationListVO {

    private List<PendingTaskVO> list;
    private Boolean loadMore;

    public List<PendingTaskVO> getList() {
        return list;
    }

    public Boolean getLoadMore() {
        return loadMore;
    }

    public void setList(List<PendingTaskVO> list) {
        this.list = list;
    }

    public void setLoadMore(Boolean loadMore) {
        this.loadMore = loadMore;
    }
}
