/*
 * Collects stateless helpers for network status, a signing-certificate hash, dp and pixel
 * conversion, screen size and the stored FCM token. isConnectedToNetwork is a member extension, so
 * it can be called only inside an AppUtils scope, such as with(AppUtils()) {
 * context.isConnectedToNetwork() }.
 */
package com.zalmevex.agile.learning.util

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.ConnectivityManager
import android.util.DisplayMetrics

class AppUtils {
    private val TAG = AppUtils::class.java.simpleName

    fun Context.isConnectedToNetwork(): Boolean {
        // Returns false when the service or the active network is null.
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return connectivityManager?.activeNetworkInfo?.isConnectedOrConnecting == true
    }

    fun getAppKey(context : Context): String? {
        return try {
            val info =  context.packageManager.getPackageInfo(
                context.packageName,
                PackageManager.GET_SIGNATURES
            )
            // Takes the hashCode of the first signature as a decimal string, and an unknown
            // package name gives null.
            info.signatures[0].hashCode().toString()
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }

    /**
     * Divides by densityDpi / 160 and rounds to a whole number. At 480 dpi, 90 px gives 30 dp, and
     * convertDpToPixel turns 30 dp back into 90 px. System resources are used, so no Context is
     * needed.
     */
    fun convertPixelsToDp(px: Float): Float {
        return Math.round(px / (Resources.getSystem().displayMetrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT.toFloat())).toFloat()
    }

    fun convertDpToPixel(dp: Float): Float {
        return Math.round(dp * (Resources.getSystem().displayMetrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT.toFloat())).toFloat()
    }

    fun getDeviceWidth(context: Context): Int {
        return context.resources.displayMetrics.widthPixels
    }

    fun getDeviceHeight(context: Context): Int {
        return context.resources.displayMetrics.heightPixels
    }

    fun getFCM_TOKEN(context: Context): String {
        val sharedPreferences: SharedPreferences = context.getSharedPreferences(ApiConstants.PREF_NAME_EXISTING, Context.MODE_PRIVATE)
        // A missing key gives the empty default, not null.
        return sharedPreferences.getString("fcmToken", "").toString()
    }
}
