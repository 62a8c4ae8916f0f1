/*
 * Groups a user's detail record, location list, insurance detail, type and an image string, and
 * declares the whole as Parcelable. The location and detail getters never return null and
 * substitute fresh empty objects instead. The other getters return fields as stored.
 */
package com.zalmevex.promotersdk.app.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class UserVO implements Parcelable {

    private List<LocationVO> locationVO;
    private UserDetailVO userDetail;
    private InsuranceDetailVO insuranceDetailVO;
    String userType;
    String imageBytes;

    public UserVO(Parcel in) {
    }

    public static final Creator<UserVO> CREATOR = new Creator<UserVO>() {
        @Override
        public UserVO createFromParcel(Parcel in) {
            return new UserVO(in);
        }

        @Override
        public UserVO[] newArray(int size) {
            return new UserVO[size];
        }
    };

    public String getImageBytes() {
        return imageBytes;
    }

    public InsuranceDetailVO getInsuranceDetailVO() {
        return insuranceDetailVO;
    }

    /**
     * A null list yields a new empty ArrayList that is not stored, so items added to it are lost.
     * Call setLocationVO to keep a list.
     */
    public List<LocationVO> getLocationVO() {
        if (locationVO == null)
            return new ArrayList<>();


        return locationVO;
    }

    /**
     * Uses the same fallback as getLocationVO: a fresh UserDetailVO is returned on null and not
     * kept, so edits to it do not reach this object.
     */
    public UserDetailVO getUserDetail() {
        if (userDetail == null)
            return new UserDetailVO();


        return userDetail;
    }


    public String getUserType() {
        return userType;
    }

    public void setImageBytes(String imageBytes) {
        this.imageBytes = imageBytes;
    }

    public void setInsuranceDetailVO(InsuranceDetailVO insuranceDetailVO) {
        this.insuranceDetailVO = insuranceDetailVO;
    }

    public void setLocationVO(List<LocationVO> locationVO) {
        this.locationVO = locationVO;
    }

    public void setUserDetail(UserDetailVO userDetail) {
        this.userDetail = userDetail;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes userDetail first. The first location alone follows only when the list holds at least
     * one entry, so with a null or empty list only userDetail is written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(userDetail);
        if (locationVO != null && locationVO.size() > 0)
            dest.writeSerializable(locationVO.get(0));
    }
}
