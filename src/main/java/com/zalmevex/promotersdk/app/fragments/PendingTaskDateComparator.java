/*
 * Orders pending tasks by their created dates in ascending order, leaving the comparison entirely
 * to the date values' own compareTo.
 */
package com.zalmevex.promotersdk.app.fragments;

import com.zalmevex.promotersdk.app.vo.PendingTaskVO;

import java.util.Comparator;

class PendingTaskDateComparator implements Comparator<PendingTaskVO> {
	@Override
	public int compare(PendingTaskVO first, PendingTaskVO second) {

		return first.getCreatedDate().compareTo(second.getCreatedDate());

	}
}
