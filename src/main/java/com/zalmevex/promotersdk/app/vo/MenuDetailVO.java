/*
 * Describes one menu entry that can hold further entries through subMenus, forming a tree of any
 * depth; fields are plain values with getters and setters and no checks.
 */
package com.zalmevex.promotersdk.app.vo;

import java.io.Serializable;
import java.util.List;

public class MenuDetailVO  implements Serializable{
	private String  menuName;
	private String featureId;
	/**
	 * Same type as the parent, so walking the menu means recursing; a null list means no children
	 * were set, and recursive walkers must check for it.
	 */
	private List<MenuDetailVO> subMenus;
	private String status=null;
	private String metadata;
	private String parentImage;
	/**
	 * count starts at 0 and status at null when the values are never supplied.
	 */
	private int count=0;
		public int getCount() {
		return count;
	}


	public String getFeatureId() {
		return featureId;
	}

	public String getMenuName() {
		return menuName;
	}

	public String getMetadata() {
		return metadata;
	}

	public String getParentImage() {
		return parentImage;
	}

	public String getStatus() {
		return status;
	}

	public List<MenuDetailVO> getSubMenus() {
		return subMenus;
	}


	public void setCount(int count) {
		this.count = count;
	}

	public void setFeatureId(String featureId) {
		this.featureId = featureId;
	}

	public void setMenuName(String menuName) {
		this.menuName = menuName;
	}

	public void setMetadata(String metadata) {
		this.metadata = metadata;
	}

	public void setParentImage(String parentImage) {
		this.parentImage = parentImage;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setSubMenus(List<MenuDetailVO> subMenus) {
		this.subMenus = subMenus;
	}

}
