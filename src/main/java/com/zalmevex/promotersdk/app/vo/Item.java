package com.zalmevex.promotersdk.app.vo;

import java.util.ArrayList;
import java.util.List;

/**
 * This is vo class for search result list item
 *
 */
public class Item {
    /**
     * The getter exposes a List, but setArr accepts only an ArrayList. arr is null until set.
     */
    List<DrawerItemsVO> arr;
    public List<DrawerItemsVO> getArr() {
        return arr;
    }

    public void setArr(ArrayList<DrawerItemsVO> arr) {
        this.arr = arr;
    }
}
