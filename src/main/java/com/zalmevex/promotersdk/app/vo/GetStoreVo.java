/*
 * Holds a batch of store details together with a message string and a load-more flag; the getter
 * hands back the stored list itself rather than a copy.
 */
package com.zalmevex.promotersdk.app.vo;

import java.util.ArrayList;

public class GetStoreVo {

	ArrayList<StoreDetailVo> stores;
	String storeProfileNotAvailableMessage;
	Boolean loadMore;

	public GetStoreVo() {
		super();
	}

	public String getStoreProfileNotAvailableMessage() {
		return storeProfileNotAvailableMessage;
	}

	public ArrayList<StoreDetailVo> getStores() {
		return stores;
	}

	/**
	 * The flag is a boxed Boolean, so this returns null until set, and using that result directly
	 * in a condition throws NullPointerException.
	 */
	public Boolean isLoadMore() {
		return loadMore;
	}

	public void setLoadMore(Boolean loadMore) {
		this.loadMore = loadMore;
	}

	public void setStoreProfileNotAvailableMessage(String storeProfileNotAvailableMessage) {
		this.storeProfileNotAvailableMessage = storeProfileNotAvailableMessage;
	}

	public void setStores(ArrayList<StoreDetailVo> stores) {
		this.stores = stores;
	}
}
