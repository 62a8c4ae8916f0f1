/*
 * One node of a recursive hierarchy tree: a user record plus the list of nodes directly below it,
 * read from the JSON keys userData and belowHierarchy. Parcelling a node writes its whole subtree,
 * because writeList recurses into each child HeirarchyVo through that child's own writeToParcel.
 */
package com.zalmevex.promotersdk.app.tmAbove.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HeirarchyVo implements Parcelable {

    @SerializedName("userData")
    HeirarchyUserVo userData;
    @SerializedName("belowHierarchy")
    List<HeirarchyVo> belowHierarchy;

    /**
     * Reads the child list before the user record, matching the order in writeToParcel. The
     * HeirarchyVo class loader lets readArrayList recreate the nested child nodes.
     */
    public HeirarchyVo(Parcel in) {
        belowHierarchy = in.readArrayList(HeirarchyVo.class.getClassLoader());
        userData = (HeirarchyUserVo) in.readValue(HeirarchyUserVo.class.getClassLoader());

    }

    public List<HeirarchyVo> getBelowHierarchy() {
        return belowHierarchy;
    }

    public HeirarchyUserVo getUserData() {
        return userData;
    }

    public void setBelowHierarchy(List<HeirarchyVo> belowHierarchy) {
        this.belowHierarchy = belowHierarchy;
    }

    public void setUserData(HeirarchyUserVo userData) {
        this.userData = userData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(belowHierarchy);
        // writeValue tags the parcel with the object's type, which lets readValue in the
        // constructor recreate a HeirarchyUserVo, or null when userData was null.
        dest.writeValue(userData);
    }

    public static Parcelable.Creator<HeirarchyVo> CREATOR = new Parcelable.Creator<HeirarchyVo>() {

        public HeirarchyVo createFromParcel(Parcel in) {
            return new HeirarchyVo(in);
        }

        public HeirarchyVo[] newArray(int size) {
            return new HeirarchyVo[size];
        }
    };
}
