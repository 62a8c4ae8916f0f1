/*
 * Carries one user's entry in the hierarchy: ids, name, role and a location list. Gson maps it
 * from JSON through the SerializedName keys, and it travels between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must handle the five parcelled fields in
 * the same order. CREATOR is what the platform calls to rebuild an instance from a parcel.
 */
package com.zalmevex.promotersdk.app.tmAbove.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalmevex.promotersdk.app.vo.AESAccDetailVo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HeirarchyUserVo implements Parcelable {

    @SerializedName("location")
    List<AESAccDetailVo> location;
    @SerializedName("userId")
    String userId;
    @SerializedName("userName")
    String userName;
    @SerializedName("roleName")
    String roleName;
    @SerializedName("roleId")
    String roleId;

    /**
     * UI selection flag with no SerializedName key. It is left out of the parcel, so an instance
     * rebuilt through CREATOR always starts unselected.
     */
    boolean isSelected=false;

    /**
     * Reads the fields in exactly the order writeToParcel writes them: location, userId, userName,
     * roleName, roleId. Reordering either side shifts each value into the wrong field.
     */
    public HeirarchyUserVo(Parcel in) {
        location = in.readArrayList(null);
        userId = in.readString();
        userName = in.readString();
        roleName = in.readString();
        roleId = in.readString();
    }

    public List<AESAccDetailVo> getLocation() {
        return location;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setLocation(List<AESAccDetailVo> location) {
        this.location = location;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }


    @Override
    public int describeContents() {
        // Zero declares that the parcelled data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(location);
        dest.writeString(userId);
        dest.writeString(userName);
        dest.writeString(roleName);
        dest.writeString(roleId);
    }

    public static Parcelable.Creator<HeirarchyUserVo> CREATOR = new Parcelable.Creator<HeirarchyUserVo>() {

        public HeirarchyUserVo createFromParcel(Parcel in) {
            return new HeirarchyUserVo(in);
        }

        public HeirarchyUserVo[] newArray(int size) {
            return new HeirarchyUserVo[size];
        }
    };
}
