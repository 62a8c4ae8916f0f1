// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by Maven): a chart value.
// Only the members the learning SDK calls.
package com.github.mikephil.charting.data;

public class Entry {
    private final float y;

    public Entry(float y) {
        this.y = y;
    }

    public float getY() {
        return y;
    }
}
