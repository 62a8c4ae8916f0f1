package com.zalmevex.promotersdk.app.fragments;

/**
 * Interface to be used when the selected fragment value needs to be changed.
 */
public interface BackPressFragmentHandlerInterface {
	/**
	 * Implementations update their selected fragment; no value is passed in.
	 */
	void setSelectedFragment();
}
