/*
 * Describes one banner as read by Gson: image URLs, a priority, a web view URL and a clickable
 * flag, with each @SerializedName equal to its field name.
 */
package com.zalmevex.promotersdk.app.vo;

import com.google.gson.annotations.SerializedName;

public class BannerMasterVO{

	@SerializedName("bannerImageURL")
	private String bannerImageURL;

	@SerializedName("fullImageURL")
	private String fullImageURL;

	/**
	 * Boxed, so a missing priority key leaves null, and unboxing it would throw.
	 */
	@SerializedName("priority")
	private Long priority;

	@SerializedName("webViewUrl")
	private String webViewUrl;

	/**
	 * An int rather than a boolean, so the JSON value is numeric and callers compare it
	 * themselves.
	 */
	@SerializedName("isClickable")
	private int isClickable;

	public String getBannerImageURL(){
		return bannerImageURL;
	}

	public String getFullImageURL(){
		return fullImageURL;
	}

	public Long getPriority(){
		return priority;
	}


	public String getWebViewUrl() {
		return webViewUrl;
	}

	public void setIsClickable(int isClickable) {
		this.isClickable = isClickable;
	}

	public int getIsClickable() {
		return isClickable;
	}

	public void setBannerImageURL(String bannerImageURL) {
		this.bannerImageURL = bannerImageURL;
	}

	public void setFullImageURL(String fullImageURL) {
		this.fullImageURL = fullImageURL;
	}

	public void setPriority(Long priority) {
		this.priority = priority;
	}

	public void setWebViewUrl(String webViewUrl) {
		this.webViewUrl = webViewUrl;
	}
}
