/*
 * Turns a MenuDetailsResponse into display fields by copying its user type and menu list in
 * update.
 */
package com.zalmevex.promotersdk.app.vo;

import com.zalmevex.promotersdk.v2.base.BaseDisplayData;

import java.io.Serializable;
import java.util.List;

public class MenuDetailsDisplay extends BaseDisplayData<MenuDetailsResponse> implements Serializable {
    public List<MenuDetailVO> menuDetailVOList;
    public String userType;

    /**
     * Copies references, not contents, so the display shares the menu list with the response;
     * count is not carried over, and a null data argument throws NullPointerException.
     */
    @Override
    public void update(MenuDetailsResponse data) {
        this.userType = data.getUserType();
        this.menuDetailVOList = data.getMenuDetailVOList();
    }
}
