/*
 * Carries a menu tree for a user type plus a count, created empty by the explicit no-argument
 * constructor and filled through setters.
 */
package com.zalmevex.promotersdk.app.vo;

import java.io.Serializable;
import java.util.List;

public class MenuDetailsResponse implements Serializable {
	/**
	 * count starts at 0, while userType and menuDetailVOList stay null until set.
	 */
	private int count=0;
	private String userType;
	private List<MenuDetailVO> menuDetailVOList;
	
	public MenuDetailsResponse() {
	}


	public int getCount() {
		return count;
	}


	public List<MenuDetailVO> getMenuDetailVOList() {
		return menuDetailVOList;
	}


	public String getUserType() {
		return userType;
	}


	public void setCount(int count) {
		this.count = count;
	}


	public void setMenuDetailVOList(List<MenuDetailVO> menuDetailVOList) {
		this.menuDetailVOList = menuDetailVOList;
	}


	public void setUserType(String userType) {
		this.userType = userType;
	}
	
	
}
