/*
 * Shared helpers used across the app: fixed keys and messages, Glide image loading with an
 * authorization header, date-string conversions, status and icon lookups, and app-update dialogs.
 * Date helpers parse with SimpleDateFormat in the device time zone and return an empty string or 0
 * when input is blank or does not parse, so callers never see a ParseException. getDueDays builds
 * on getCurrentDate and getDateFormat, and forceUpdate goes through showDialog and onDialogClick.
 * Dialogs depend on BaseRepository.updateUrl being set before they are requested.
 */
package com.zalmevex.agile.learning.util

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Typeface
import android.net.Uri
import android.util.Log
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.zalmevex.agile.learning.R
import com.zalmevex.agile.learning.enums.IconType
import com.zalmevex.agile.learning.network.BaseRepository
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.request.RequestOptions
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

public object Const {
    const val NOT_SIGNUP: String = "SIGNUP_REQUIRED"
    const val FCM_TOKEN: String = "fcmToken"
    const val IS_LOG_IN:String="isLogin"
    const val LOGIN_USER_ID:String="loginUserID"
    const val USER_NAME:String="userName"
    const val PromoterToken:String="PromoterToken"
    const val PromoterPhoneNum:String="PromoterPhoneNum"
    const val PromoterUserName:String="PromoterUserName"
    const val IS_PROFILE_EDITED:String="isProfileEdit"
    const val MODULE_CONTENT:String="MODULE_CONTENT"
    const val MODULE_PENDING:String="MODULE_PENDING"
    const val MODULE_EXPIRING:String="MODULE_EXPIRING"
    const val NOTIFICATION_ROUTING:String="notification_routing"
    const val LIMIT:Int=10
    const val OFFSET:Int=0
    const val TAG = "tag"
    const val BROADCAST = "BROADCAST"
    const val AUTHORIZATION = "Authorization"
    const val unauthorized = "Unauthorized User"
    const val server_error = "Something went wrong!"
    const val time_out = "Time out! Your connection is very slow. Please try again."
    const val sdkClient = "sdkClient"
    const val clientType = "clientType"
    /**
     * Matches one or more letters or '+' followed by one or more digits or '+', so "abc123" passes
     * while "123abc" and "abc" fail.
     */
    val regex: String = "^([a-zA-Z+]+[0-9+]+)\$"
    var packages = arrayOf(

        "com.thirdparty.superuse",
        "eu.chainfire.supersu",
        "com.noshufou.android.su",
        "com.koushikdutta.superuser",
        "com.zachspong.temprootremovejb",
        "com.ramdroid.appquarantine",
        "com.topjohnwu.magisk"
    )

    val paths = arrayOf(

        "/system/app/Superuser.apk",
        "/system/etc/init.d/99SuperSUDaemon",
        "/dev/com.koushikdutta.superuser.daemon",
        "/system/xbin/daemonsu",
        "/sbin/su",
        "/system/bin/su",
        "/system/xbin/su",
        "/data/local/xbin/su",
        "/data/local/bin/su",
        "/system/sd/xbin/su",
        "/system/bin/failsafe/su",
        "/data/local/su",
        "/su/bin/su"
    )

    /**
     * Get SplitPath
     * @param: filePath
     * @return name of the fileUrl
     */
    fun getSplitPath(filePath: String?): String? {
        // Returns the text after the last '/', so "a/b/c.png" gives "c.png", a string with no '/'
        // comes back whole, a trailing '/' gives an empty string and null stays null.
        var splitPath: String? = null
        if (filePath != null) {
            splitPath = filePath.split("/")?.last()
        }
        return splitPath
    }

    /**
     * Load Glide Url
     * @param: filePath
     * @param: token
     * @return GlideUrl
     */
    fun getGlideUrl(filePath: String?, token: String): GlideUrl {
        // Only the last path segment is kept, so any folders in filePath are dropped before it is
        // appended to the fixed media base URL.
        val split: String? = getSplitPath(filePath)
        val url = GlideUrl("https://files.example:8081/lp-media/learner/files/$split", LazyHeaders.Builder().addHeader(
            AUTHORIZATION, token).build())
        Log.e("getting","url https://files.example:8081/lp-media/learner/files/$split")
        return url
    }

    /**
     * Load getProfile Url
     * @param: filePath
     * @param: token
     * @return GlideUrl
     */
    fun getProfileUrl(filePath: String?, token: String): GlideUrl {
        // Unlike getGlideUrl, filePath is used as the full URL unchanged; only the authorization
        // header is added.
        return GlideUrl(filePath, LazyHeaders.Builder().addHeader(AUTHORIZATION, token).build())
    }

    /**
     * Load Image
     * @param: context
     * @param: path
     * @param: token
     * @param: imageView
     * @return void
     */
    fun loadImage(context: Context, path: String?, token: String, imageView: ImageView) {
        // The timeout is 600000 ms, which is ten minutes; DiskCacheStrategy.ALL caches both the
        // downloaded source and the resized result, and the same drawable serves as placeholder
        // and error image.
        Glide.with(context).load(getGlideUrl(path, token)).timeout(600000)
            .encodeQuality(50).diskCacheStrategy(
                DiskCacheStrategy.ALL
            ).placeholder(R.drawable.lnd_icon_demo5).error(R.drawable.lnd_icon_demo5).into(imageView)
    }

    /**
     * Load Round Image
     * @param: context
     * @param: path
     * @param: token
     * @param: imageView
     * @return void
     */
    fun loadRoundImage(context: Context, path: String?, token: String, imageView: ImageView) {
        // Same request as loadImage plus a circle crop, with a round placeholder so the empty and
        // failed states match the cropped shape.
        Glide.with(context)
            .load(getGlideUrl(path, token)).timeout(600000).encodeQuality(50)
            .diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.lnd_icon_demo_circle4)
            .error(R.drawable.lnd_icon_demo_circle4).apply(RequestOptions.circleCropTransform())
            .into(imageView)
    }

    /**
     * Creates a new Typeface from the bundled asset on every call; nothing is cached here.
     */
    fun getFont(context: Context?): Typeface {
        return Typeface.createFromAsset(context?.assets, "font_nunito_regular.ttf")
    }

    //get current date
    fun getCurrentDate(): String {
        // Uses the device's default time zone and keeps only the day, month and year.
        val calandar = Calendar.getInstance().getTime()
        val dateFormat: DateFormat = SimpleDateFormat("dd/MM/yyyy")
        return dateFormat.format(calandar)
    }

    /**
     * Known codes become readable labels; any other value, such as "PAUSED", is returned
     * unchanged, so the result is never null.
     */
    fun getStatusType(activityType: String): String? {
        var status: String = activityType
        when (activityType) {
            "IN_PROGRESS" -> {
                status = "In Progress"
            }
            "NOT_STARTED" -> {
                status = "Not Started"
            }
            "COMPLETED" -> {
                status = "Completed"
            }
        }
        return status
    }

    fun getIconType(activityType: String): Int {
        // IMAGE and unmatched names share this default, so both show the gallery icon.
        var icon: Int = R.drawable.lnd_gallery_icon
        // A name that is not an IconType constant maps to null and gets the fallback icon.
        when (com.zalmevex.agile.learning.enums.IconType.values().firstOrNull { it.name == activityType }) {
            IconType.VIDEO -> {
                icon = R.drawable.lnd_video_icon
            }
            IconType.AUDIO -> {
                icon = R.drawable.lnd_audio_icon
            }
            IconType.IMAGE -> {
                icon = R.drawable.lnd_gallery_icon
            }
            IconType.YOUTUBE_LINK -> {
                icon = R.drawable.lnd_youtube_icon
            }
            IconType.WEB_LINK -> {
                icon = R.drawable.lnd_web_icon
            }
            IconType.SCORM -> {
                icon = R.drawable.lnd_scom_icon
            }
            IconType.DOCUMENT -> {
                icon = R.drawable.lnd_pdf_icon
            }
            IconType.QUIZ -> {
                icon = R.drawable.lnd_quiz_icon
            }
            else -> return icon
        }

        return icon
    }

    fun getScreenHeight(): Int {
        // Reads the system display metrics, so the height is in pixels for the whole screen, not
        // for any one window.
        return Resources.getSystem().displayMetrics.heightPixels
    }

    /**
     * getDate From Server
     * @param: srcDate
     * @return String
     */
    fun getDateFormat(srcDate: String?, isCommanFormat: Boolean): String {
        var formattedDate = ""
        // Input must carry milliseconds, for example "yyyy-MM-ddTHH:mm:ss.SSS"; a string missing
        // them fails to parse and the empty string is returned.
        if (!srcDate.isNullOrBlank()) {
            val ISO_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS"
            var sdf = SimpleDateFormat(ISO_FORMAT)
            val timeZone = TimeZone.getDefault()
            sdf.timeZone = timeZone
            try {
                val date: Date = sdf.parse(srcDate)
                val cal: Calendar = Calendar.getInstance()
                cal.time = date
                cal.get(Calendar.DAY_OF_MONTH)
                // true gives numeric "dd/MM/yyyy", false gives "dd MMM yyyy" with a month
                // abbreviation in the device locale.
                val formatString = if (isCommanFormat) "dd/MM/yyyy" else "dd MMM yyyy"
                formattedDate = SimpleDateFormat(formatString).format(cal.time)
            } catch (e: ParseException) {
            }
        }
        return formattedDate
    }

    /**
     * Same result as getDateFormat(srcDate, false).
     */
    fun getPrimeDateFormat(srcDate: String?): String {
        var formattedDate = ""
        if (!srcDate.isNullOrBlank()) {
            val ISO_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS"
            var sdf = SimpleDateFormat(ISO_FORMAT)
            val timeZone = TimeZone.getDefault()
            sdf.timeZone = timeZone
            try {
                val date: Date = sdf.parse(srcDate)
                val cal: Calendar = Calendar.getInstance()
                cal.time = date
                cal.get(Calendar.DAY_OF_MONTH)
                formattedDate = SimpleDateFormat("dd MMM yyyy").format(cal.time)
            } catch (e: ParseException) {
            }
        }
        return formattedDate
    }

    fun convertSecondToMin(second: Int?): Float? {
        // A null duration stays null rather than becoming zero.
        if (second == null) return null
        // Division is done in floating point, so 90 seconds gives 1.5.
        return second / 60f

    }

    /**
     * Reverses getDateFormat's numeric form: a "dd/MM/yyyy" string becomes the ISO-like pattern
     * with the time at midnight, "T00:00:00.000", in the device time zone.
     */
    fun getServerDateFormat(srcDate: String?): String {
        var formattedDate = ""
        if (!srcDate.isNullOrBlank()) {
            val ISO_FORMAT = "dd/MM/yyyy"
            var sdf = SimpleDateFormat(ISO_FORMAT)
            val timeZone = TimeZone.getDefault()
            sdf.timeZone = timeZone
            try {
                val date: Date = sdf.parse(srcDate)
                val cal: Calendar = Calendar.getInstance()
                cal.time = date
                cal.get(Calendar.DAY_OF_MONTH)
                val returnDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS").format(cal.time)
                formattedDate = String.format(returnDateFormat, cal.time)
            } catch (e: ParseException) {
            }
        }
        return formattedDate
    }

    /**
     * Both dates are cut to whole days as "dd/MM/yyyy" text, then parsed as UTC midnight, so the
     * difference is an exact number of days; an expiry three days after today gives 3.
     */
    fun getDueDays(expiryDate: String?): Long {
        try {
            val sdf = SimpleDateFormat("dd/MM/yyyy")
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            val currentDate = sdf.parse(getCurrentDate())
            // A null, blank or unparseable expiry makes getDateFormat return "", and parsing ""
            // throws ParseException, which leads to 0.
            val expiryDateNew = sdf.parse(getDateFormat(expiryDate, true))
            val diff = expiryDateNew?.time?.minus(currentDate.time)
            val diffDays = diff?.let { TimeUnit.MILLISECONDS.toDays(it) }
            if (diffDays != null) {
                // Today's date and past dates both report 0 days, never a negative count.
                if (diffDays > 0) return diffDays else return 0
            }
        } catch (e: ParseException) {
        }
        return 0
    }

    // Positive button action: opens the update link or just closes the dialog
    private fun onDialogClick(type: DIALOG_TYPE, activity: FragmentActivity?, dialog: DialogInterface, which: Int) {
        // For an update the dialog is left open, since it is not cancelable, and a null activity
        // means nothing is launched.
        if(type== DIALOG_TYPE.APP_UPDATE){
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(BaseRepository.updateUrl)
            activity?.startActivity(intent)
        }else{
            dialog.dismiss()
        }

    }

    /**
     * Only APP_UPDATE changes the button's behaviour; the other two types just close the dialog.
     */
    enum class DIALOG_TYPE {
        APP_UPDATE, SESSION_EXPIRED, UNAUTHORIZED
    }

    fun showDialog(activity: FragmentActivity?, message: String?, dialog_type: DIALOG_TYPE) {
        // Nothing is shown unless an update URL is set, whatever the dialog type, and every dialog
        // uses the same title and button text.
        if (BaseRepository.updateUrl != null) {
            val builder = AlertDialog.Builder(activity, R.style.Lnd_DefaultDialogTheme)
            builder.setTitle("New Version Available")
            builder.setMessage(message)
            builder.setCancelable(false)
            builder.setPositiveButton("UPDATE") { dialog, which -> onDialogClick(dialog_type, activity, dialog, which) }
            builder.create()
            builder.show()
        }

    }

    /**
     * uri is a package name; getPackageInfo throws NameNotFoundException when that package is not
     * installed, which becomes false.
     */
    fun appInstalledOrNot(context: Context, uri: String): Boolean {

        val pm = context.packageManager
        return try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }

    }

    /**
     * Always requests the APP_UPDATE type, so tapping the button opens the update link.
     */
    fun forceUpdate(mContext: FragmentActivity?, message: String?) {
        Const.showDialog(mContext, message, Const.DIALOG_TYPE.APP_UPDATE)
    }

    fun validatePassword(password: String): Boolean {
        // The whole string must match the pattern, not just part of it.
        val pattern = Pattern.compile(regex)
        val matcher = pattern.matcher(password)
        return matcher.matches()
    }


}
