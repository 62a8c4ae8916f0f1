/*
 * Stores login flags, tokens, profile text, image paths and user identifiers as key-value pairs in
 * one private SharedPreferences file named by ApiConstants.PREF_NAME. Each getter reads its key
 * and falls back to a per-key default when the key is absent. Each setter writes one key with
 * commit(), which blocks the calling thread until the write finishes. clearSharedPreferences()
 * empties the file, after which every getter returns its default again.
 */
package com.zalmevex.agile.learning.data.db

import android.content.Context
import android.content.SharedPreferences
import com.zalmevex.agile.learning.util.ApiConstants

class SharedPrefs (context: Context){
    var preferences: SharedPreferences =
        context.getSharedPreferences(ApiConstants.PREF_NAME, Context.MODE_PRIVATE)

    fun setUserLogIn(newUser: Boolean) {
        // The Boolean returned by commit() is dropped, so the caller never learns of a failed
        // write.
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
    var profileData: String?
        get() = preferences.getString("profile", null)
        set(value) {
            preferences.edit().putString("profile", value).commit()
        }

    fun setUpdatedStatus(newUser: Boolean) {
        preferences.edit().putBoolean("statusUpdated", newUser).commit()
    }
    fun isStatusUpdated(): Boolean {
        return preferences.getBoolean("statusUpdated", false)
    }

    /**
     * Defaults to an empty string, not null; assigning null removes the key, so the next read
     * gives "" again.
     */
    var updatedStatusValue: String?
        get() = preferences.getString("updatedStatus", "")
        set(value) {
            preferences.edit().putString("updatedStatus", value).commit()
        }

    /**
     * Returns null until appToken is set, or after clearSharedPreferences.
     */
    var appToken: String?
        get() = preferences.getString("Authorization", null)
        set(value) {
            // Assigning null removes the Authorization key rather than storing a null value.
            preferences.edit().putString("Authorization", value).commit()
        }


    fun getPromoterToken(): String? {
        return preferences.getString("PromoterToken", null)
    }

    fun setPromoterPromoterToken(token: String) {
        preferences.edit().putString("PromoterToken", token).commit()
    }

    /**
     * Like croppedImagePath, this returns "" when unset, whereas the promoter and FCM getters
     * return null.
     */
    fun getCapturedImagePath(): String? {
        return preferences.getString("capturedImagePath", "")
    }
    fun setCapturedImagePath(capturedImagePath : String) {
        preferences.edit().putString("capturedImagePath", capturedImagePath).commit()
    }


    var croppedImagePath: String?
        get() = preferences.getString("croppedImagePath", "")
        set(value) {
            preferences.edit().putString("croppedImagePath", value).commit()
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
     * Reads "SSO" until a value is stored, and again after null is assigned or the file is
     * cleared; sdkClient below works the same way with "ATLAS".
     */
    var clientType: String?
        get() = preferences.getString("clientType", "SSO")
        set(value) {
            preferences.edit().putString("clientType", value).commit()
        }

    var sdkClient: String?
        get() = preferences.getString("sdkClient", "ATLAS")
        set(value) {
            preferences.edit().putString("sdkClient", value).commit()
        }

    var userName: String?
        get() = preferences.getString("userName", null)
        set(value) {
            preferences.edit().putString("userName", value).commit()
        }

    var loginUserID: String?
        get() = preferences.getString("loginUserID", null)
        set(value) {
            preferences.edit().putString("loginUserID", value).commit()
        }


    /**
     * The getter never yields null, because an absent key reads as -1; assigning null hits !! and
     * throws NullPointerException before anything is written.
     */
    var moduleId: Int?
        get() = preferences.getInt("moduleId", -1)
        set(value) {
            preferences.edit().putInt("moduleId", value!!).commit()
        }

    /**
     * Removes every key, including the tokens and login flags, so for example isUserLogIn() then
     * returns false and moduleId returns -1.
     */
    fun clearSharedPreferences() {
        preferences.edit().clear().commit()
    }
}
