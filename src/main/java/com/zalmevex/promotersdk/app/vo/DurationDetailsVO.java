package com.zalmevex.promotersdk.app.vo;

/**
 * A duration of the history filter. The spinner shows it through toString, which gives its name.
 */
public class DurationDetailsVO {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    @Override
    public String toString() {
        return name;
    }
}
