/*
 * Bare holder of two public strings, an icon id and a title, with no accessors.
 */
package com.zalmevex.promotersdk.app.vo;

public class Information {
    public String iconId;
    public String title;
}
