/*
 * Holds a list of HistoryLogVO entries plus a loadMore flag. loadMore starts false when never set,
 * unlike StoreLapuResponseVO, where it starts true.
 */
package com.zalmevex.promotersdk.app.vo;

import java.util.ArrayList;

public class SalesHistoryResponseVO {

	ArrayList<HistoryLogVO> responseList;
	boolean loadMore;

	public ArrayList<HistoryLogVO> getResponseList() {
		return responseList;
	}

	public boolean isLoadMore() {
		return loadMore;
	}

	public void setLoadMore(boolean loadMore) {
		this.loadMore = loadMore;
	}

	public void setResponseList(ArrayList<HistoryLogVO> responseList) {
		this.responseList = responseList;
	}
}
