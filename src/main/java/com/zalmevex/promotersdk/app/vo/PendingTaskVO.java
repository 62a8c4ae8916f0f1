/*
 * Describes one pending task or notification: the user it concerns, their manager, a message,
 * image, source, dates and read and completed flags, all set through setters. Identity is the pair
 * of pendingTaskId and createdDate, which equals and hashCode both use, so equal tasks collapse in
 * hash collections; natural ordering sorts by the createdDate text alone.
 */
package com.zalmevex.promotersdk.app.vo;

import java.io.Serializable;

public class PendingTaskVO  implements Serializable, Comparable<PendingTaskVO>{


    /**
     * One field behind two accessor pairs, getIsCompleted/isCompleted and
     * setIsCompleted/setCompleted; either pair reads or writes the same value.
     */
    private boolean isCompleted;
    /**
     * Package-private, so classes in this package can change it directly as well as through
     * setAlreadyRead.
     */
    boolean isAlreadyRead;


    private String activity;
    private String source;
    private String imageUrl;
    private long pendingTaskId;
    private long userId;
    private String createdDate;
    private String userName,managerName,txtMsg;
    private String userNumber,managerNumber,userType;
    private String followUpDate;



    public String getActivity() {
        return activity;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getFollowUpDate() {
        return followUpDate;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean getIsCompleted(){
        return isCompleted;
    }

    public String getManagerName() {
        return managerName;
    }

    public String getManagerNumber() {
        return managerNumber;
    }

    public long getPendingTaskId() {
        return pendingTaskId;
    }

    public String getSource() {
        return source;
    }

    public String getTxtMsg() {
        return txtMsg;
    }

    public long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserNumber() {
        return userNumber;
    }

    public String getUserType() {
        return userType;
    }

    public boolean isAlreadyRead() {
        return isAlreadyRead;
    }

    public boolean isCompleted() {
        return isCompleted;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public void setAlreadyRead(boolean alreadyRead) {
        isAlreadyRead = alreadyRead;
    }

    public void setCompleted(boolean completed) {
        isCompleted = completed;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setFollowUpDate(String followUpDate) {
        this.followUpDate = followUpDate;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIsCompleted(boolean completed){
        this.isCompleted = completed;
    }

    public void setManagerName(String managerName) {
        this.managerName = managerName;
    }

    public void setManagerNumber(String managerNumber) {
        this.managerNumber = managerNumber;
    }

    public void setPendingTaskId(long pendingTaskId) {
        this.pendingTaskId = pendingTaskId;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTxtMsg(String txtMsg) {
        this.txtMsg = txtMsg;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserNumber(String userNumber) {
        this.userNumber = userNumber;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    @Override
    public boolean equals(Object obj) {

        if(obj == this) return true;
        // Exact class comparison, so an instance of a subclass never equals an instance of this
        // class, in either direction.
        if ((obj == null) || (obj.getClass() != this.getClass()))
            return false;

        PendingTaskVO objDetails = (PendingTaskVO) obj;

        // Ids must match, and dates must be both null or equal by String.equals; a null date here
        // against a non-null one there gives false, e.g. id 7 with null versus id 7 with any text.
        return  ((this.pendingTaskId == objDetails.pendingTaskId) &&
                (this.createdDate == objDetails.createdDate  || ( this.createdDate != null && (this.createdDate.equals(objDetails.getCreatedDate())) ) ) );
    }

    @Override
    public int hashCode()
    {
        // Equal tasks share id and date, so they get the same hash. The arithmetic runs in long
        // and the cast keeps the low 32 bits: with a null date and id 5, 31 * 31 + 5 = 966.
        int result = 31;
        if (createdDate != null) {
            result += createdDate.hashCode();
        }

        result = (int)(31 * result +pendingTaskId);
        return result;
    }


    @Override
    public int compareTo(PendingTaskVO preDate) {

        // Compares the raw date strings character by character, so the order is chronological only
        // if the text format sorts that way; if either date is null the result is 0. A null
        // argument throws NullPointerException.
        if(getCreatedDate() != null && preDate.getCreatedDate() != null){
            return this.getCreatedDate().compareTo(preDate.getCreatedDate());
        }else {
            return 0;
        }
    }
}
