/*
 * Pairs a list of AESUserProfileVO entries with a loadMore flag. Both are plain fields, so the
 * list stays null and the flag false until their setters are called.
 */
package com.zalmevex.promotersdk.app.vo;

import java.util.ArrayList;

public class AesUsers {
    private boolean loadMore;

    public boolean isLoadMore() {
        return loadMore;
    }

    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
    }

    private ArrayList<AESUserProfileVO> list;

    public ArrayList<AESUserProfileVO> getList() {
        return list;
    }

    public void setList(ArrayList<AESUserProfileVO> list) {
        this.list = list;
    }
}
