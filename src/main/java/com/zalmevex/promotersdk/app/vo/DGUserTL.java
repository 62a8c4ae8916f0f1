/*
 * Holds a paged list of UpperHierarchyVO with a record count and a loadMore flag. It has the same
 * shape as DGUserBody but is not Parcelable, and its accessors only read and write the fields.
 */
package com.zalmevex.promotersdk.app.vo;

import java.util.ArrayList;

public class DGUserTL {

    ArrayList<UpperHierarchyVO> list;
    boolean loadMore;
    int noOfRecords;

    public ArrayList<UpperHierarchyVO> getList() {
        return list;
    }

    public int getNoOfRecords() {
        return noOfRecords;
    }

    public boolean isLoadMore() {
        return loadMore;
    }

    public void setList(ArrayList<UpperHierarchyVO> list) {
        this.list = list;
    }

    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
    }

    public void setNoOfRecords(int noOfRecords) {
        this.noOfRecords = noOfRecords;
    }
}
