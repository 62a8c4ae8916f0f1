package com.zalmevex.promotersdk.app.commonutils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.ContactsContract
import android.provider.Settings
import android.util.Base64
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.CookieManager
import android.webkit.WebStorage
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.android.volley.Request
import com.google.gson.Gson
import com.zalmevex.promotersdk.app.location_tracking.TrackUtils
import com.zalmevex.promotersdk.app.network.factory.PayloadType
import com.zalmevex.promotersdk.app.otp.GatewayConstants
import com.zalmevex.promotersdk.app.otp.StatusModelData
import com.zalmevex.promotersdk.app.progressDialog.AlertDialog
import com.zalmevex.promotersdk.app.snackbar.TSnackbar
import com.zalmevex.promotersdk.app.task.StringVollyRequest
import com.zalmevex.promotersdk.app.vo.LoginVO
import com.zalmevex.promotersdk.sdk.PromoterSdk
import com.zalmevex.promotersdk.v2.feature.login.LoginActivity
import com.zalmevex.promotersdk.v2.feature.mainControler.MainControler
import org.json.JSONObject
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

/**
 * Helpers shared by the promoter screens: input validators, alerts, toasts and snackbars, the
 * gateway token checks, logout and session clearing, navigation, dates, base64 images, GPS and
 * the attendance-range check.
 */
object CommonUtility {

    private const val TAG = "CommonUtility"
    private const val TOKEN_INVALID = "ERR_TOKEN_INVALID"
    private const val TOKEN_EXPIRED = "ERR_TOKEN_EXPIRED"

    /** What a relaunched action list reloads: profile approvals, attendance or notifications. */
    enum class ActionLevel { PROFILE, ATTENDANCE, NOTIFICATION }

    @JvmField
    var LEVEL: ActionLevel? = null

    /** The status of the last reply isTokenValid looked at. */
    @JvmField
    var mGatewayStatusCode: String? = null

    /** Set before clearSession when the screen is to close with the session. */
    @JvmField
    var finishActivity: Boolean = false

    @JvmField
    var isDownloadLatestAppDialogVisible: Boolean = false

    /** Extras handed to the learning app when it is launched. */
    @JvmField
    var f2gBundle: Bundle? = null

    /** Hash of the last decrypted reply. */
    @JvmField
    var responseHashCode: Int = 0

    // Validators

    /** A 10-digit mobile number starting with 6, 7, 8 or 9. */
    @JvmStatic
    fun isValidPhoneNumber(number: String?): Boolean =
        number != null && Pattern.matches("[6-9][0-9]{9}", number)

    /** An OLM id: "A" or "B" followed by seven letters or digits. */
    @JvmStatic
    fun isValidOLMId(olmId: String?): Boolean =
        olmId != null && Pattern.matches("[ABab][A-Za-z0-9]{7}", olmId)

    /** At least 8 characters with a digit and a letter. */
    @JvmStatic
    fun isValidPassword(password: String?): Boolean =
        password != null && password.length >= 8 &&
                Pattern.compile(".*[0-9].*").matcher(password).matches() &&
                Pattern.compile(".*[a-zA-Z].*").matcher(password).matches()

    @JvmStatic
    fun isEmailValid(email: String?): Boolean =
        email != null && Pattern.matches(
            "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$", email
        )

    @JvmStatic
    fun isValidList(list: Collection<*>?): Boolean = list != null && list.isNotEmpty()

    /** True when the text holds something other than blanks or the word "null". */
    @JvmStatic
    fun checkForNull(text: String?): Boolean =
        text != null && text.trim().isNotEmpty() && !text.trim().equals("null", ignoreCase = true)

    @JvmStatic
    fun nullChecker(value: Any?): Boolean = value != null

    /** The text, or "" when checkForNull rejects it. */
    @JvmStatic
    fun getText(text: String?): String = if (checkForNull(text)) text!! else ""

    // Gateway replies

    /**
     * True when the reply's status says the token is invalid or expired (ignoring case); the
     * status is kept in mGatewayStatusCode. Any other reply, or one that does not parse, gives
     * false.
     */
    @JvmStatic
    fun isTokenValid(gson: Gson, jsonObject: JSONObject): Boolean {
        return try {
            val statusJson = jsonObject.optJSONObject("status") ?: return false
            val status = gson.fromJson(statusJson.toString(), StatusModelData::class.java) ?: return false
            mGatewayStatusCode = status.status
            isTokenStatus(mGatewayStatusCode)
        } catch (e: Exception) {
            false
        }
    }

    private fun isTokenStatus(status: String?): Boolean =
        status.equals(TOKEN_INVALID, ignoreCase = true) || status.equals(TOKEN_EXPIRED, ignoreCase = true)

    /** A tampered request (HTTP 392) ends the session: the alert's OK leads to the login screen. */
    @JvmStatic
    fun temperedRequest(context: Context?, message: String?) {
        CustomAlertDialog.showTokenExp(context, "Oops", message, 1)
    }

    /** Shows "status :: message"; token statuses end the session instead. */
    @JvmStatic
    fun proceedWithResponseFailure(context: Context?, status: StatusModelData?) {
        if (status == null) return
        val text = getText(status.status) + " :: " + getText(status.message)
        if (isTokenStatus(status.status)) {
            CustomAlertDialog.showTokenExp(context, "Oops", text, 1)
        } else {
            CustomAlertDialog.show(context, "Oops", text, 1)
        }
    }

    @JvmStatic
    fun proceedWithResponseFailure(context: Context?, response: StringVollyRequest<*>.GatewayExceptionResponse?) {
        proceedWithResponseFailure(context, response?.status)
    }

    /** A token status, or HTTP 401, in a list reply ends the session. */
    @JvmStatic
    fun logOutSession(context: Context?, statusCode: String?) {
        if (isTokenStatus(statusCode) || "401" == statusCode) {
            CustomAlertDialog.showTokenExp(context, "Oops", statusCode, 1)
        }
    }

    @JvmStatic
    fun setHashCode(hashCode: Int) {
        responseHashCode = hashCode
    }

    // Alerts, toasts and snackbars

    @JvmStatic
    fun displayToast(context: Context?, message: String?) {
        if (context != null) Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showErrorMessage(message: String?, context: Context?) {
        if (context != null) AlertDialog(context, AlertDialog.ERROR_TYPE).setTitleText("Oops").setContentText(message).show()
    }

    @JvmStatic
    fun showSuccessMessage(message: String?, context: Context?) {
        if (context != null) AlertDialog(context, AlertDialog.SUCCESS_TYPE).setTitleText("Success").setContentText(message).show()
    }

    @JvmStatic
    fun displayStatus(context: Context?, title: String?, message: String?) {
        if (context != null) AlertDialog(context, AlertDialog.NORMAL_TYPE).setTitleText(title).setContentText(message).show()
    }

    @JvmStatic
    fun alertDialog(title: String?, message: String?, type: Int, context: Context?) {
        if (context != null) AlertDialog(context, type).setTitleText(title).setContentText(message).show()
    }

    /**
     * An alert whose OK closes it; when finishOnOk is set and the code is "200" (a completed
     * request), OK also closes the screen.
     */
    @JvmStatic
    fun createAlert(context: Context?, title: String?, message: String?, finishOnOk: Boolean, code: String?) {
        if (context == null) return
        val type = if ("200" == code) AlertDialog.SUCCESS_TYPE else AlertDialog.ERROR_TYPE
        AlertDialog(context, type).setTitleText(title).setContentText(message)
            .setConfirmClickListener { dialog ->
                dialog.dismiss()
                if (finishOnOk && "200" == code && context is Activity) context.finish()
            }.show()
    }

    @JvmStatic
    fun createAlertFromFragment(fragment: Fragment?, title: String?, message: String?, finishOnOk: Boolean, code: String?) {
        createAlert(fragment?.activity, title, message, finishOnOk, code)
    }

    /** OK opens the main screen for this lob and role with the bundle, and closes this one. */
    @JvmStatic
    fun createAlertNavigateToHome(
        activity: Activity?, title: String?, message: String?, lobId: String?, roleId: String?,
        finish: Boolean, bundle: Bundle?
    ) {
        if (activity == null) return
        AlertDialog(activity, AlertDialog.ERROR_TYPE).setTitleText(title).setContentText(message)
            .setConfirmClickListener { dialog ->
                dialog.dismiss()
                val intent = Intent(activity, MainControler::class.java)
                intent.putExtra("bundle", bundle)
                intent.putExtra("lobId", lobId)
                intent.putExtra("roleId", roleId)
                activity.startActivity(intent)
                if (finish) activity.finish()
            }.show()
    }

    @JvmStatic
    fun permissionDialog(activity: Activity?, title: String?, message: String?, negativeText: String?) {
        if (activity == null) return
        android.app.AlertDialog.Builder(activity).setTitle(title).setMessage(message)
            .setPositiveButton("Settings") { dialog, _ ->
                dialog.dismiss()
                activity.startActivity(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
                )
            }
            .setNegativeButton(negativeText) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /** A dialog that cannot be dismissed; its button opens the store page of the new version. */
    @JvmStatic
    fun showForceUpdateDialog(activity: Activity?, appUrl: String?) {
        if (activity == null) return
        android.app.AlertDialog.Builder(activity).setTitle("Update available")
            .setMessage("A newer version of the app is available. Please update to continue.")
            .setCancelable(false)
            .setPositiveButton("Update") { _, _ ->
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(appUrl)))
                activity.finish()
            }.show()
    }

    @JvmStatic
    fun googlePlaystoreLandNaviation(context: Context?, flavour: String?) {
        if (context == null) return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName))
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    @JvmStatic
    fun showSnackBar(view: View?, message: String?, action: String?, activity: Activity?) {
        showStoreSnackBar(view, message, "", action, activity)
    }

    /** A top snackbar: red for type "error", green for "success", dark otherwise. */
    @JvmStatic
    fun showStoreSnackBar(view: View?, message: String?, type: String?, action: String?, activity: Activity?) {
        val anchor = view ?: activity?.findViewById(android.R.id.content) ?: return
        hideKeyboard(activity)
        val snackbar = TSnackbar.make(anchor, message ?: "", TSnackbar.LENGTH_LONG)
        snackbar.view.setBackgroundColor(
            when {
                "error".equals(type, ignoreCase = true) -> Color.parseColor("#ca4e56")
                "success".equals(type, ignoreCase = true) -> Color.parseColor("#57b443")
                else -> Color.parseColor("#323232")
            }
        )
        snackbar.show()
    }

    /** Without a connection says so, on the label when one is given, else in a toast. */
    @JvmStatic
    @JvmOverloads
    fun checkInternetConnectivity(activity: Activity?, errorLabel: TextView? = null) {
        if (activity == null || ConnectionManager.getSingletonInstance().isConnectingToInternet(activity)) return
        val text = "No internet connection"
        if (errorLabel != null) {
            errorLabel.text = text
            errorLabel.visibility = View.VISIBLE
        } else {
            displayToast(activity, text)
        }
    }

    @JvmStatic
    fun isNetworkAvailable(context: Context?): Boolean =
        ConnectionManager.getSingletonInstance().isConnectingToInternet(context)

    @JvmStatic
    fun showDotsProgress(context: Context?) {
        if (context != null) WaveProgress.showDotsProgress(context)
    }

    @JvmStatic
    fun cancelDotsProgress() = WaveProgress.cancelDotsProgress()

    @JvmStatic
    fun cancelProgress() = WaveProgress.cancelDotsProgress()

    @JvmStatic
    fun hideKeyboard(context: Context?) {
        val activity = context as? Activity ?: return
        val view = activity.currentFocus ?: View(activity)
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    // Views

    /** A rounded rectangle filled with the colour. */
    @JvmStatic
    fun setDrawablecolor(color: Int, context: Context?): Drawable {
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.RECTANGLE
        val density = context?.resources?.displayMetrics?.density ?: 1f
        drawable.cornerRadius = 4 * density
        drawable.setColor(color)
        return drawable
    }

    @JvmStatic
    fun setText(editText: EditText?, text: String?) {
        editText ?: return
        editText.setText(text)
        editText.setSelection(editText.text.length)
    }

    @JvmStatic
    fun setHardCodedText(editText: EditText?, text: String?) {
        editText?.hint = text
    }

    @JvmStatic
    fun setTypeFaceRobotoRegular(context: Context?, textView: TextView?, font: String?) {
        if (context == null || textView == null || font == null) return
        textView.typeface = FontManager.getTypeface(context, font)
    }

    // Session, logout and navigation

    /** Opens the login screen as a new task and closes this screen. */
    @JvmStatic
    fun navigateToLoginScreen(activity: Activity?) {
        if (activity == null) return
        clearSessionData(activity)
        val intent = Intent(activity, LoginActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        activity.startActivity(intent)
        activity.finish()
    }

    /** Forgets the signed-in user: login flag, tokens, user id, stored login and menu, sync. */
    private fun clearSessionData(context: Context) {
        PreferenceManager.setLogin(context, false)
        PreferenceManager.setVerificationToken(context, "")
        PreferenceManager.storeUserIdenfier(context, "")
        PreferenceManager.clearUserId(context)
        PreferenceManager.setAttendaceAvailability(context, false)
        LocalPersistence.witeObjectToFile(context, null, "loginVo")
        LocalPersistence.witeObjectToFile(context, null, "UserMenuDetails")
        stop_sync(context)
    }

    /**
     * Clears the session after the logout reply. When finishActivity is set the screen closes and
     * the login screen opens; the flag is then reset.
     */
    @JvmStatic
    fun clearSession(activity: Activity?) {
        if (activity == null) return
        if (finishActivity) {
            finishActivity = false
            navigateToLoginScreen(activity)
        } else {
            clearSessionData(activity)
        }
    }

    /**
     * Tells the server the user logs out (request 82, whose reply the screen answers with
     * clearSession). Offline, the session is cleared at once.
     */
    @JvmStatic
    fun logout(activity: Activity?, userId: String?, reason: String?, remark: String?, appAccessId: Long) {
        if (activity == null) return
        if (!isNetworkAvailable(activity)) {
            finishActivity = true
            clearSession(activity)
            return
        }
        val params = HashMap<String, String>()
        params["appAccessId"] = appAccessId.toString()
        params["reason"] = reason ?: ""
        params["remark"] = remark ?: ""
        val request = GatewayConstants.getRequest<HashMap<String, String>, Any>(
            PayloadType.PARAMS, Request.Method.POST, "application/x-www-form-urlencoded; charset=utf-8", params,
            PreferenceManager.getVerificationToken(activity), userId, null,
            "userLogout/" + userId, StringVollyRequest.ID_LOGOUT_USER
        )
        ThreadUtils.getDefaultExecutorService().submit(StringVollyRequest<Any>(request, StringVollyRequest.ID_LOGOUT_USER))
    }

    /** Logout without a server call: the session ends and the login screen opens. */
    @JvmStatic
    fun logout(activity: Activity?) {
        finishActivity = true
        clearSession(activity)
    }

    /**
     * Logout of the v2 screens and of the SDK attendance: the session ends; an expired session
     * says so; the SDK hands control back to the host, and a screen context is closed.
     */
    @JvmStatic
    fun applogout(context: Context?, userId: String?, sessionExpired: Boolean, isInoBaseCall: Boolean) {
        if (context == null) return
        LogUtils.logD(TAG, "applogout $userId")
        if (sessionExpired) displayToast(context, "Session expired, please log in again")
        clearSessionData(context)
        PreferenceManager.setSdkLogin(context, false)
        if (context is Activity) {
            if (isInoBaseCall) navigateToLogout() else navigateToLoginScreen(context)
            context.finish()
        } else {
            navigateToLogout()
        }
    }

    /** SDK logout: the SDK's session data is cleared and its screens give way to the host app. */
    @JvmStatic
    fun navigateToLogout() {
        val context = PromoterSdk.getApplicationContext()
        clearSessionData(context)
        PreferenceManager.setSdkLogin(context, false)
        PreferenceManager.setSdkToken(context, PreferenceManager.INVALID)
    }

    /** Leaves the app: every screen of this task closes. */
    @JvmStatic
    fun exitFromApp(activity: Activity?) {
        activity?.finishAffinity()
    }

    /** Stops location capture and its sync. */
    @JvmStatic
    fun stop_sync(context: Context?) {
        if (context != null) TrackUtils.stopLocationCaptureService(context)
    }

    /** Deletes the local location log (PromoterTrackingLogs) once it has been read for upload. */
    @JvmStatic
    fun delete_all_data(context: Context?) {
        val dir = context?.getExternalFilesDir(android.os.Environment.DIRECTORY_DCIM) ?: return
        java.io.File(dir, "PromoterTrackingLogs/promotertracking.txt").delete()
    }

    @JvmStatic
    fun cleanWebView(context: Context?) {
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()
        WebStorage.getInstance().deleteAllData()
    }

    @JvmStatic
    fun insertContactIntent(activity: Activity?, name: String?, phone: String?) {
        activity ?: return
        val intent = Intent(ContactsContract.Intents.Insert.ACTION)
        intent.type = ContactsContract.RawContacts.CONTENT_TYPE
        intent.putExtra(ContactsContract.Intents.Insert.NAME, name)
        intent.putExtra(ContactsContract.Intents.Insert.PHONE, phone)
        activity.startActivity(intent)
    }

    @JvmStatic
    fun canDrawOverlays(context: Context?): Boolean =
        context != null && (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context))

    /** Opens the "draw over other apps" setting of this app. */
    @JvmStatic
    fun showPopupAndGetPermission(activity: Activity?) {
        if (activity == null || canDrawOverlays(activity)) return
        activity.startActivity(
            Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.packageName))
        )
    }

    /** Starts the named background job: "Bubble" is the location capture behind the bubble. */
    @JvmStatic
    fun startWorker(context: Context?, name: String?) {
        if (context == null) return
        LogUtils.logD(TAG, "startWorker $name")
        TrackUtils.syncTrackData(context)
    }

    // GPS and attendance range

    @JvmStatic
    fun checkGPSEnabled(context: Context?): Boolean {
        val manager = context?.getSystemService(Context.LOCATION_SERVICE) as LocationManager? ?: return false
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    /** With GPS off, asks the user to switch it on in the location settings. */
    @JvmStatic
    fun checkGPS(activity: Activity?) {
        if (activity == null || checkGPSEnabled(activity)) return
        android.app.AlertDialog.Builder(activity).setTitle("GPS")
            .setMessage("GPS is off. Please switch on location to continue.")
            .setCancelable(false)
            .setPositiveButton("Settings") { _, _ -> checkGPS2(activity) }
            .show()
    }

    /** Opens the location settings. */
    @JvmStatic
    fun checkGPS2(activity: Activity?) {
        activity?.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }

    /** True when GPS is on; otherwise the user is asked to switch it on. */
    @JvmStatic
    fun onlyGpsCheck(activity: Activity?): Boolean {
        if (checkGPSEnabled(activity)) return true
        checkGPS(activity)
        return false
    }

    /** Users whose location is tracked need GPS on; the others pass. */
    @JvmStatic
    fun deviceGpsCheckForUser(activity: Activity?, lobId: String?, roleId: String?): Boolean {
        if (activity == null) return false
        return if (TrackUtils.isAuthrisedUser(activity)) onlyGpsCheck(activity) else true
    }

    /** Distance in metres between the two points. */
    @JvmStatic
    fun checkAttendanceinRange(context: Context?, latitude: Double, longitude: Double, currentLatitude: Double, currentLongitude: Double): Long {
        val result = FloatArray(1)
        Location.distanceBetween(latitude, longitude, currentLatitude, currentLongitude, result)
        return result[0].toLong()
    }

    /**
     * The SDK session still runs: its start ("<millis>_LOGIN_<task>" in SDK_CREATED_DATE) is within
     * the last day.
     */
    @JvmStatic
    fun checkSdkEndTime(context: Context?): Boolean {
        context ?: return false
        val created = PreferenceManager.getString(context, "SDK_CREATED_DATE") ?: return false
        if (!created.contains("_LOGIN_")) return false
        val start = created.substringBefore("_").toLongOrNull() ?: return false
        return System.currentTimeMillis() - start < TimeUnit.DAYS.toMillis(1)
    }

    private var lastSocketCapture = 0L

    /** True once per stored capture interval, so socket packets follow the ping configuration. */
    @JvmStatic
    fun getCaptureIntervalForAirtelWorksSocket(context: Context?): Boolean {
        context ?: return false
        val now = System.currentTimeMillis()
        if (now - lastSocketCapture >= PreferenceManager.getPingCaptureInterval(context)) {
            lastSocketCapture = now
            return true
        }
        return false
    }

    // App and user

    @JvmStatic
    fun getAppVersion(context: Context?): String = try {
        context!!.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    } catch (e: Exception) {
        ""
    }

    @JvmStatic
    fun getAppVersionCode(context: Context?): String = try {
        val info = context!!.packageManager.getPackageInfo(context.packageName, 0)
        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) info.longVersionCode else info.versionCode.toLong()).toString()
    } catch (e: Exception) {
        ""
    }

    /** True when version is at least minVersion, comparing dotted numbers part by part. */
    @JvmStatic
    fun checkForEqualAndAvobeVersion(minVersion: String?, version: String?): Boolean {
        if (minVersion.isNullOrEmpty() || version.isNullOrEmpty()) return true
        val min = minVersion.split(".").map { it.trim().toIntOrNull() ?: 0 }
        val cur = version.split(".").map { it.trim().toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(min.size, cur.size)) {
            val a = cur.getOrElse(i) { 0 }
            val b = min.getOrElse(i) { 0 }
            if (a != b) return a > b
        }
        return true
    }

    /** The user type in the users/... paths: the role id of the signed-in user. */
    @JvmStatic
    fun getUserType(loginBody: LoginVO.LoginBody?): String = loginBody?.userDetail?.role ?: ""

    // Dates

    @JvmStatic
    fun getCurrentDate(): String = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(Date())

    private fun reformat(date: String?, from: String, to: String): String = try {
        SimpleDateFormat(to, Locale.ENGLISH).format(SimpleDateFormat(from, Locale.ENGLISH).parse(date!!)!!)
    } catch (e: Exception) {
        date ?: ""
    }

    /** The month name ("Mar") of a date in the given pattern. */
    @JvmStatic
    fun formatMonth(date: String?, pattern: String): String = reformat(date, pattern, "MMM")

    @JvmStatic
    fun formatYear(date: String?, pattern: String): String = reformat(date, pattern, "yyyy")

    /** "dd-MMM-yyyy" to "dd MMM". */
    @JvmStatic
    fun formatGraphDate(date: String?): String = reformat(date, "dd-MMM-yyyy", "dd MMM")

    /** "yyyy-MM-dd" to "dd MMM yyyy". */
    @JvmStatic
    fun formatNewDate(date: String?): String = reformat(date, "yyyy-MM-dd", "dd MMM yyyy")

    /** "yyyy-MM-dd HH:mm:ss" to "dd MMM yyyy, hh:mm a". */
    @JvmStatic
    fun getNewDate(dateTime: String?): String = reformat(dateTime, "yyyy-MM-dd HH:mm:ss", "dd MMM yyyy, hh:mm a")

    /** " AM" or " PM" for the time in epoch milliseconds. */
    @JvmStatic
    fun getAmPm(timeMillis: Long): String {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timeMillis
        return if (calendar.get(Calendar.AM_PM) == Calendar.AM) " AM" else " PM"
    }

    /** The spinner entries for a store's weekly day off, a prompt first. */
    @JvmStatic
    fun getDayOffList(): ArrayList<String> = arrayListOf(
        "Select Day", "Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"
    )

    /** Index of the day in the list ignoring case, 0 (the prompt) when absent. */
    @JvmStatic
    fun getPosition(list: List<String>?, day: String?): Int {
        val index = list?.indexOfFirst { it.equals(day, ignoreCase = true) } ?: -1
        return if (index < 0) 0 else index
    }

    // Files and images

    @JvmStatic
    fun readTextFile(inputStream: InputStream): String = inputStream.bufferedReader().use { it.readText() }

    @JvmStatic
    fun encodeTobase64(image: Bitmap): String {
        val bytes = ByteArrayOutputStream()
        image.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
        return Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT)
    }

    @JvmStatic
    fun decodeBase64(input: String?): Bitmap? {
        if (input == null) return null
        val bytes = Base64.decode(input, Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }

    @JvmStatic
    fun originPalletWalletDownload(context: Context?, url: String) {
        context ?: return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
