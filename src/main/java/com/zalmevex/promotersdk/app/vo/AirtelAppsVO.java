/*
 * Describes one app entry by name, icon URL, id and a visibility flag, and makes it a Parcelable
 * so it can be passed between Android components. writeToParcel and the Parcel constructor, used
 * by CREATOR, handle the four fields in the same order, and the flag travels as a single byte.
 */
package com.zalmevex.promotersdk.app.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class AirtelAppsVO implements Parcelable {

    private String appName;

    private String iconUrl;

    private String appId;
    private boolean visible;

    public String getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Reads appName, iconUrl, appId and then the visibility byte, mirroring writeToParcel. Any
     * nonzero byte counts as visible.
     */
    public AirtelAppsVO(Parcel p) {
        this.appName = p.readString();
        this.iconUrl = p.readString();
        this.appId = p.readString();
        this.visible = p.readByte() != 0;

    }

    public static final Creator<AirtelAppsVO> CREATOR = new Creator<AirtelAppsVO>() {

        public AirtelAppsVO createFromParcel(Parcel source) {
            return new AirtelAppsVO(source);
        }

        public AirtelAppsVO[] newArray(int size) {
            return new AirtelAppsVO[size];
        }

    };

    /**
     * Writes true as 1 and false as 0, which the Parcel constructor turns back into a boolean.
     */
    public void writeToParcel(Parcel p, int flags) {

        p.writeString(appName);
        p.writeString(iconUrl);
        p.writeString(appId);
        p.writeByte((byte) (visible ? 1 : 0));

    }


}
