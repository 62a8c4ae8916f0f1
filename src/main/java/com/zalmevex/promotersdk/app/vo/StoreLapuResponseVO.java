/*
 * Serializable holder of a list of StoreLapuList rows together with a loadMore flag.
 */
package com.zalmevex.promotersdk.app.vo;

import java.io.Serializable;
import java.util.List;

public class StoreLapuResponseVO implements Serializable {


    /**
     * Starts true, unlike SalesHistoryResponseVO, where it starts false; the list reference starts
     * null until setLapuResponseVO is called.
     */
    private boolean loadMore = true;
    List<StoreLapuList> lapuResponseVO;

    public List<StoreLapuList> getLapuResponseVO() {
        return lapuResponseVO;
    }

    public boolean isLoadMore() {
        return loadMore;
    }

    public void setLapuResponseVO(List<StoreLapuList> lapuResponseVO) {
        this.lapuResponseVO = lapuResponseVO;
    }

    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
    }
}
