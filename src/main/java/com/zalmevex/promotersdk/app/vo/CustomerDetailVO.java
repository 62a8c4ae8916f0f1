/*
 * Describes a customer as name, number, operator, connection-type and smartphone-ownership
 * strings, a fourGDemo flag, a pin code and a map of String to Boolean. It flattens most of these
 * into an Android Parcel. writeToParcel fixes the order of the values, so whatever reads the
 * parcel must consume them in that same order and with matching read calls.
 */
package com.zalmevex.promotersdk.app.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class CustomerDetailVO implements Parcelable {
    private static final long serialVersionUID = 1;
    private String currentConnectionType;
    private String currentOperatorService;
    private String customerName;
    private String customerNumber;
    private boolean fourGDemo;
    /**
     * pinCode is package-private while the other fields are private, so classes in this package
     * can read or write it without the accessors.
     */
    String pinCode;
    private String smartPhoneOwnType;
    private HashMap<String, Boolean> transferLinkMap;

    /**
     * Returning 0 declares that the parcel contents hold no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public String getCurrentConnectionType() {
        return this.currentConnectionType;
    }

    public String getCurrentOperatorService() {
        return this.currentOperatorService;
    }

    public String getCustomerName() {
        return this.customerName;
    }

    public String getCustomerNumber() {
        return this.customerNumber;
    }

    public String getPinCode() {
        return this.pinCode;
    }

    public String getSmartPhoneOwnType() {
        return this.smartPhoneOwnType;
    }

    public HashMap<String, Boolean> getTransferLinkMap() {
        return this.transferLinkMap;
    }

    public boolean isFourGDemo() {
        return this.fourGDemo;
    }

    public void setCurrentConnectionType(String currentConnectionType) {
        this.currentConnectionType = currentConnectionType;
    }

    public void setCurrentOperatorService(String currentOperatorService) {
        this.currentOperatorService = currentOperatorService;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setCustomerNumber(String customerNumber) {
        this.customerNumber = customerNumber;
    }

    public void setFourGDemo(boolean fourGDemo) {
        this.fourGDemo = fourGDemo;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public void setSmartPhoneOwnType(String smartPhoneOwnType) {
        this.smartPhoneOwnType = smartPhoneOwnType;
    }

    public void setTransferLinkMap(HashMap<String, Boolean> transferLinkMap) {
        this.transferLinkMap = transferLinkMap;
    }

    /**
     * Writes seven values in the order customerName, customerNumber, currentOperatorService,
     * smartPhoneOwnType, fourGDemo, pinCode, transferLinkMap; currentConnectionType is not among
     * them, so it is not carried in the parcel.
     */
    public void writeToParcel(Parcel dest, int flag) {
        dest.writeString(this.customerName);
        dest.writeString(this.customerNumber);
        dest.writeString(this.currentOperatorService);
        dest.writeString(this.smartPhoneOwnType);
        // The boolean is boxed and passed to writeValue, which stores a type tag before the value,
        // so the reader must use readValue rather than a raw int or byte read.
        dest.writeValue(Boolean.valueOf(this.fourGDemo));
        dest.writeString(this.pinCode);
        // writeMap stores the map's size and then each key and value through writeValue, so the
        // Strings and Booleans are written with their type tags.
        dest.writeMap(this.transferLinkMap);
    }
}
