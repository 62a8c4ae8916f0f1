package com.zalmevex.promotersdk.sdk.logutil

import android.content.Context
import com.zalmevex.promotersdk.sdk.PromoterSdk
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Appends tracking-socket log lines to one file a day ("LogV2_<ddMMyyyy>.txt") in the app's
 * private PromoterLog folder. A failed write is dropped.
 */
object FileLoggerV2 {

    @JvmStatic
    fun writeLogs(message: String?) {
        try {
            val dir = PromoterSdk.getApplicationContext().getDir("PromoterLog", Context.MODE_PRIVATE)
            val now = Date()
            val file = File(dir, "LogV2_" + SimpleDateFormat("ddMMyyyy", Locale.US).format(now) + ".txt")
            file.appendText(SimpleDateFormat("HH:mm:ss", Locale.US).format(now) + " " + message + "\n")
        } catch (e: Exception) {
        }
    }
}
