/*
 * A banner click report with a get/set pair for each field.
 */
package com.zalmevex.promotersdk.app.vo;

/**
 * Request body carrying a user's banner click count for a date.
 */
public class BannerClickRequest {
    /**
     * A boxed Long, so it stays null until set.
     */
    private Long userId;
    /**
     * A primitive int, so it reads 0 until set.
     */
    private int clickCount;
    private String date;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public int getClickCount() {
        return clickCount;
    }

    public void setClickCount(int clickCount) {
        this.clickCount = clickCount;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
