/*
 * Serializable record of one user activity: who owns it, its source, a key and value, timestamps
 * and a completion flag, plus a local notification state. All fields are set and read through
 * plain accessors with no checks or derived values.
 */
package com.zalmevex.promotersdk.app.vo;

import java.io.Serializable;

public class UserActivityVO  implements Serializable {
    /**
     * Stages of the notification for an activity: IN_PROCESS while in progress, COMPLETED on
     * success, ERROR on failure.
     */
    public enum NotificationStatus {
        IN_PROCESS,
        COMPLETED,
        ERROR
    }

    private String actionStatus;
    private String activity;
    private long activityId;
    private long activityOwnerId;
    /**
     * Nested Attributes object; Java serialization of this class also needs Attributes to be
     * serializable when this field is non-null.
     */
    private Attributes attribute;
    private String createdDate;
    /**
     * Completion is kept as an int and reads 0 when never set; no range is enforced.
     */
    private int isCompleted;
    private String key;
    /**
     * Stays null until set, so callers switching on it must handle null first or get a
     * NullPointerException.
     */
    private NotificationStatus notificationStatus;
    private String source;
    private long sourceId;
    private String value;

    public String getActionStatus() {
        return this.actionStatus;
    }

    public String getActivity() {
        return this.activity;
    }

    public long getActivityId() {
        return this.activityId;
    }

    public long getActivityOwnerId() {
        return this.activityOwnerId;
    }

    public Attributes getAttribute() {
        return this.attribute;
    }

    public String getCreatedDate() {
        return this.createdDate;
    }

    public int getIsCompleted() {
        return this.isCompleted;
    }

    public String getKey() {
        return this.key;
    }

    public NotificationStatus getNotificationStatus() {
        return this.notificationStatus;
    }

    public String getSource() {
        return this.source;
    }

    public long getSourceId() {
        return this.sourceId;
    }

    public String getValue() {
        return this.value;
    }

    public void setActionStatus(String actionStatus) {
        this.actionStatus = actionStatus;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public void setActivityId(long activityId) {
        this.activityId = activityId;
    }

    public void setActivityOwnerId(long activityOwnerId) {
        this.activityOwnerId = activityOwnerId;
    }

    public void setAttribute(Attributes attribute) {
        this.attribute = attribute;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setIsCompleted(int isCompleted) {
        this.isCompleted = isCompleted;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setNotificationStatus(NotificationStatus notificationStatus) {
        this.notificationStatus = notificationStatus;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSourceId(long sourceId) {
        this.sourceId = sourceId;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
