/*
 * Pairs one WalkIn with one WalkOut record. Both stay null until set, and the getters return them
 * without any null check.
 */
package com.zalmevex.promotersdk.app.vo;

public class WalkOutWalkInSales {

    private WalkIn walkIn;
    private WalkOut walkOut;

    public WalkIn getWalkIn() {
        return walkIn;
    }

    public WalkOut getWalkOut() {
        return walkOut;
    }

    public void setWalkIn(WalkIn walkIn) {
        this.walkIn = walkIn;
    }

    public void setWalkOut(WalkOut walkOut) {
        this.walkOut = walkOut;
    }
}
