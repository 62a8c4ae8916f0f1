/*
 * Builds one comma-separated string of LABEL:value pairs from Build fields and from fixed app
 * version strings. Each getter starts with the bare label and swaps in label plus value inside a
 * try, so a failed read yields only the label, such as "MODEL:".
 */
package com.zalmevex.promotersdk.v2.util

import android.os.Build

/**
 * This util class to get device details
 */
object DeviceDetailsUtil {

    /**
     * The order is SDK_INT, DEVICE, MODEL, PRODUCT, BRAND, HOST, MANUFACTURER, APP_VERSION_NAME,
     * APP_VERSION_CODE. Values are not escaped, so a Build value containing a comma adds an extra
     * separator.
     */
    fun getDeviceDetails():String{
         return getOSSdkInt()+","+getOSDevice()+","+getOSModel()+
            ","+getOSProduct()+","+getOSBrand()+","+getOSHost()+","+getOSManuFacturer()+","+
                 getAppVersionName()+","+getAppVersionCode()
    }
        fun getOSSdkInt(): String{
            // On API level 33 this gives "SDK_INT:33".
            var sdk:String="SDK_INT:"
        try {
           sdk="SDK_INT:"+Build.VERSION.SDK_INT
        }
        catch (e:Exception){
        }
        return sdk
    }

    fun getOSDevice():String{
        var device:String="DEVICE:"
        try {
            device="DEVICE:"+Build.DEVICE
        }
        catch (e:Exception){
        }
        return device
    }
    fun getOSModel():String{
        var model:String="MODEL:"
        try {
            model="MODEL:"+Build.MODEL
        }
        catch (e:Exception){
        }
        return model
    }

    fun getOSProduct():String{
        var product:String="PRODUCT:"
        try {
            product="PRODUCT:"+Build.PRODUCT
        }
        catch (e:Exception){
        }
        return product
    }

    fun getOSBrand():String{
        var brand:String="BRAND:"
        try {
            brand="BRAND:"+Build.BRAND
        }
        catch (e:Exception){
        }
        return brand
    }
    fun getOSHost():String{
        var host:String="HOST:"
        try {
            host="HOST:"+Build.HOST
        }
        catch (e:Exception){
        }
        return host
    }

    fun getOSManuFacturer():String{
        var manufacturer:String="MANUFACTURER:"
        try {
            manufacturer="MANUFACTURER:"+Build.MANUFACTURER
        }
        catch (e:Exception){
        }
        return manufacturer
    }

    /**
     * The number is a literal here and is not read from the installed package, and the assignment
     * cannot throw, so the !! below always finds a value.
     */
    fun getAppVersionCode(): String{
        var code:String?=null
        try {
            code="APP_VERSION_CODE:106"
        }
        catch (e:Exception){

        }
        return code!!
    }
    /**
     * The version name is a literal as well; it reaches !! only after the assignment, so it is
     * never null there.
     */
    fun getAppVersionName():String{
        var name:String?=null
        try {
            name="APP_VERSION_NAME:8.43"
        }
        catch (e:Exception){

        }
        return name!!
    }

}
