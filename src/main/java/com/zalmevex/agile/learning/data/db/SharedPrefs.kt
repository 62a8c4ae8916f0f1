package com.zalmevex.agile.learning.data.db

import android.content.Context
import android.content.SharedPreferences
import com.zalmevex.agile.learning.util.ApiConstants

/**
 * Each setter calls commit(), which writes to disk synchronously on the calling thread before
 * returning. Each getter and its setter must spell the same key literal.
 */
class SharedPrefs (context: Context){
    var preferences: SharedPreferences =
        context.getSharedPreferences(ApiConstants.PREF_NAME, Context.MODE_PRIVATE)

    fun setUserLogIn(newUser: Boolean) {
        preferences.edit().putBoolean("isLogin", newUser).commit()
    }
    fun isUserLogIn(): Boolean {
        return preferences.getBoolean("isLogin", false)
    }

    fun setOLMUser(newUser: Boolean) {
        preferences.edit().putBoolean("isOlmUser", newUser).commit()
    }
    fun isOLMUserLogIn(): Boolean {
        return preferences.getBoolean("isOlmUser", false)
    }

    fun setProfileEdited(newUser: Boolean) {
        preferences.edit().putBoolean("isProfileEdit", newUser).commit()
    }
    fun isProfileEdited(): Boolean {
        return preferences.getBoolean("isProfileEdit", false)
    }
    fun getProfileData(): String? {
        return preferences.getString("profile", null)
    }
    fun setProfileData(name : String) {
        preferences.edit().putString("profile", name).commit()
    }

    fun setUpdatedStatus(newUser: Boolean) {
        preferences.edit().putBoolean("statusUpdated", newUser).commit()
    }
    fun isStatusUpdated(): Boolean {
        return preferences.getBoolean("statusUpdated", false)
    }

    fun setUpdatedStatusValue(updatedStatus: String) {
        preferences.edit().putString("updatedStatus", updatedStatus).commit()
    }
    /**
     * Returns an empty string, not null, when never set; the two image path getters below do the
     * same.
     */
    fun getUpdatedStatusValue(): String? {
        return preferences.getString("updatedStatus", "")

    }

    /**
     * Returns null until setAppToken has run, or after clearSharedPreferences.
     */
    fun getAppToken(): String? {
        return preferences.getString("Authorization", null)
    }
    fun setAppToken(token: String) {
        preferences.edit().putString("Authorization", token).commit()
    }


    fun getPromoterToken(): String? {
        return preferences.getString("PromoterToken", null)
    }

    fun setPromoterPromoterToken(token: String) {
        preferences.edit().putString("PromoterToken", token).commit()
    }

    fun getCapturedImagePath(): String? {
        return preferences.getString("capturedImagePath", "")
    }
    fun setCapturedImagePath(capturedImagePath : String) {
        preferences.edit().putString("capturedImagePath", capturedImagePath).commit()
    }

    fun setCroppedImagePath(capturedImagePath : String) {
        preferences.edit().putString("croppedImagePath", capturedImagePath).commit()
    }

    fun getCroppedImagePath(): String? {
        return preferences.getString("croppedImagePath", "")
    }

    fun getPromoterPhoneNum(): String? {
        return preferences.getString("PromoterPhoneNum", null)
    }

    fun setPromoterPhoneNumber(token: String) {
        preferences.edit().putString("PromoterPhoneNum", token).commit()
    }


    fun getPromoterUserName(): String? {
        return preferences.getString("PromoterUserName", null)
    }

    fun setPromoterUserName(token: String) {
        preferences.edit().putString("PromoterUserName", token).commit()
    }
    fun getFcmToken(): String? {
        return preferences.getString("fcmToken", null)
    }
    fun setFCMToken(fcmToken : String
    ) {
        preferences.edit().putString("fcmToken", fcmToken).commit()
    }

    /**
     * Falls back to "SSO" when unset, so a stored "SSO" and no value look the same.
     */
    fun getClientType(): String? {
        return preferences.getString("clientType", "SSO")
    }
    fun setClientType(token: String) {
        preferences.edit().putString("clientType", token).commit()
    }

    /**
     * Falls back to "ATLAS" when nothing has been stored.
     */
    fun getSdkClient(): String? {
        return preferences.getString("sdkClient", "ATLAS")
    }
    fun setSdkClient(token: String) {
        preferences.edit().putString("sdkClient", token).commit()
    }

    fun setUserName(name : String
    ) {
        preferences.edit().putString("userName", name).commit()
    }
    fun getUserName(): String? {
        return preferences.getString("userName", null)
    }

    fun setLoginUserID(name: String) {
        preferences.edit().putString("loginUserID", name).commit()
    }
    fun getLoginUserID(): String? {
        return preferences.getString("loginUserID", null)
    }


    /**
     * Never returns null despite the Int? type; -1 stands for no stored module id.
     */
    fun getModuleId(): Int? {
        return preferences.getInt("moduleId", -1)
    }
    fun setModuleId(moduleId: Int) {
        preferences.edit().putInt("moduleId", moduleId).commit()
    }

    /**
     * Removes every key in this file, tokens and login flags included, so each getter falls back
     * to its default.
     */
    fun clearSharedPreferences() {
        preferences.edit().clear().commit()
    }
}
