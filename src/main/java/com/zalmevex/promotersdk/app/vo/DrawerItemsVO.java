/*
 * Describes one navigation drawer entry: an id, an icon as an int and an image as a string, a
 * name, a count, a children flag and a list of DrawerChildItemsVo children. isChildAvailable is
 * stored apart from childList, so the flag and the list can disagree unless callers set both
 * together.
 */
package com.zalmevex.promotersdk.app.vo;

import java.util.ArrayList;

public class DrawerItemsVO {

    int id;

    int parentIcon;
    String parentName;
    String parentImage;
    boolean isChildAvailable;
    int count;

    /**
     * Non-static inner class, so each child is bound to an enclosing DrawerItemsVO and must be
     * created as outer.new DrawerChildItemsVo(). Its id and count are separate from the parent's
     * fields of the same names.
     */
    public class DrawerChildItemsVo{

        int id;
        String childName;
        int count;

        public String getChildName() {
            return childName;
        }

        public int getCount() {
            return count;
        }

        public int getId() {
            return id;
        }

        public void setChildName(String childName) {
            this.childName = childName;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setId(int id) {
            this.id = id;
        }
    }

    /**
     * Public as well as exposed through accessors, so code can replace or edit it without going
     * through setChildList.
     */
    public ArrayList<DrawerChildItemsVo> childList;

    public ArrayList<DrawerChildItemsVo> getChildList() {
        return childList;
    }

    public int getCount() {
        return count;
    }

    public int getId() {
        return id;
    }

    public int getParentIcon() {
        return parentIcon;
    }

    public String getParentImage() {
        return parentImage;
    }

    public String getParentName() {
        return parentName;
    }

    public boolean isChildAvailable() {
        return isChildAvailable;
    }

    public void setChildAvailable(boolean childAvailable) {
        isChildAvailable = childAvailable;
    }

    public void setChildList(ArrayList<DrawerChildItemsVo> childList) {
        this.childList = childList;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setParentIcon(int parentIcon) {
        this.parentIcon = parentIcon;
    }

    public void setParentImage(String parentImage) {
        this.parentImage = parentImage;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }
}
