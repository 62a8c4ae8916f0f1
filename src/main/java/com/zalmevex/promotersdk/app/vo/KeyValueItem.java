package com.zalmevex.promotersdk.app.vo;

/**
 * One key/value attribute of a planner or usage entry, filled from the reply by Gson.
 */
public class KeyValueItem {
    private String key;
    private String value;
}
