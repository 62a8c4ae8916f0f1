/*
 * Groups the three parts of the sales dashboard view: a StoreProfileSales, a WalkOutWalkInSales
 * object and a list of TabularDashBoardView rows. Each part is an independent reference that stays
 * null until set, so a consumer must check each one before use.
 */
package com.zalmevex.promotersdk.app.vo;

import java.util.List;

/**
 * Object which provides view for Sales DashBoard
 */
public class SalesDashBoardVO {
	private StoreProfileSales storeProfile;
	private WalkOutWalkInSales walkInWalkOut;
	private List<TabularDashBoardView> tabularDashBoardViewList;

	public StoreProfileSales getStoreProfile() {
		return storeProfile;
	}

	public List<TabularDashBoardView> getTabularDashBoardViewList() {
		return tabularDashBoardViewList;
	}

	public WalkOutWalkInSales getWalkInWalkOut() {
		return walkInWalkOut;
	}

	public void setStoreProfile(StoreProfileSales storeProfile) {
		this.storeProfile = storeProfile;
	}

	public void setTabularDashBoardViewList(List<TabularDashBoardView> tabularDashBoardViewList) {
		this.tabularDashBoardViewList = tabularDashBoardViewList;
	}

	public void setWalkInWalkOut(WalkOutWalkInSales walkInWalkOut) {
		this.walkInWalkOut = walkInWalkOut;
	}
}
