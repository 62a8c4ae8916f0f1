/*
 * Base activity that injects dependencies, sets a full-screen layout and turns ViewStatus values
 * from a view model into a progress dialog, toasts or error dialogs through the observer field.
 * Companion fields are shared by all activities, so the app-open event and start time are recorded
 * only while appIsOpen is false, and each onStop logs usage from that start time. Permission and
 * activity results are routed to a lazily built AppLocationManager, which is given this activity's
 * Handler.
 */
package com.zalmevex.promotersdk.v2.base

import android.app.Activity
import android.app.ProgressDialog
import android.content.ComponentCallbacks2
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.zalmevex.promotersdk.app.R
import com.zalmevex.promotersdk.app.commonutils.CommonUtility
import com.zalmevex.promotersdk.app.commonutils.CustomAlertDialog
import com.zalmevex.promotersdk.app.commonutils.FirebaseAnalytic
import com.zalmevex.promotersdk.v2.exception.Failure
import com.zalmevex.promotersdk.v2.model.ViewStatus
import com.zalmevex.promotersdk.v2.util.AppLocationManager
import dagger.android.AndroidInjection

abstract class NewBaseActivity : AppCompatActivity() {

    /**
     * Kept between showProgress and the dismiss calls. It is reset to null after dismissal so the
     * next showProgress builds a new dialog.
     */
    private var progressBar: ProgressDialog? = null

    val handler by lazy { Handler() }

    /**
     * Built on first use, after the activity exists, and given the same handler used for delayed
     * location work here.
     */
    val locationManager by lazy {
        AppLocationManager(this, handler)
    }

    /**
     * Static state shared by every activity instance, so analytics timing spans screens rather
     * than a single activity.
     */
    companion object {
        @JvmStatic
        var appIsOpen: Boolean = false

        @JvmStatic
        var startTime: Long = 0L

        @JvmStatic
        var endTime: Long = 0L
    }

    abstract fun layoutId(): Int
    abstract fun provideBaseModel(): BaseViewModel?

    val observer = Observer<ViewStatus> { viewStatus ->
        when (viewStatus) {
            is ViewStatus.FAIL -> {
                // On FAIL, the progress dialog is dismissed and its reference dropped before the
                // failure is shown.
                progressBar?.apply {
                    dismiss()
                    progressBar = null
                }
                // Network, server and API failures show the same error alert. A
                // TemperedRequestFailure goes to CommonUtility.temperedRequest and a TokenFailure
                // opens the token-expiry dialog. Other failures show nothing.
                when (viewStatus.failure) {

                    is Failure.NetworkConnection -> {
                        showError(
                            viewStatus.failure.message,
                            false, viewStatus.failure.retry
                        )
                    }
                    is Failure.ServerError -> {
                        showError(
                            viewStatus.failure.message,
                            false, viewStatus.failure.retry
                        )
                    }
                    is Failure.APIFailure -> {
                        showError(
                            viewStatus.failure.message,
                            false, viewStatus.failure.retry
                        )
                    }
                    is Failure.TemperedRequestFailure -> {
                        CommonUtility.temperedRequest(
                            this,
                            viewStatus.failure.message
                        )
                    }

                    is Failure.TokenFailure -> {
                        CustomAlertDialog.showTokenExp(
                            this, "Oops",
                            viewStatus.failure.message,
                            1
                        )
                    }
                    else -> {
                    }
                }


            }
            is ViewStatus.LOADING -> {

                // Shows the progress dialog, or reuses it, straight away. One second later it runs
                // waveAnimation and toasts the message unless the status equals the shared
                // ViewStatus.LOADING value.
                showProgress()
                Handler().postDelayed({
                    waveAnimation()
                    if (viewStatus != ViewStatus.Companion.LOADING) {
                        showToast(viewStatus.message)
                    }
                }, 1000)

            }

            is ViewStatus.SUCCESS -> {
                // SUCCESS dismisses the dialog. A toast appears only when the status differs from
                // the shared ViewStatus.SUCCESS value.
                progressBar?.apply {
                    dismiss()
                    progressBar = null
                }

                if (viewStatus != ViewStatus.Companion.SUCCESS) {
                    showToast(viewStatus.message)
                }
            }
        }
    }

    fun waveAnimation() {
    }

    /**
     * Called on each onStart. The companion flag means only a call made while appIsOpen is false
     * records the start time and uploads the app-open event. Analytics exceptions are swallowed so
     * they cannot interrupt onStart.
     */
    fun addFirebaseLog() {

        if (!appIsOpen) {
            startTime = System.currentTimeMillis()
            try {
                FirebaseAnalytic(this).uploadAppOpen()
            } catch (ex: Exception) {

            }
            appIsOpen = true
        }
    }

    /**
     * Final, so every subclass gets the same order: full-screen flags first, injection before
     * super.onCreate, then the subclass's layout.
     */
    public final override fun onCreate(savedInstanceState: Bundle?) {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(layoutId())

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // An empty result counts as not granted
        val allGranted = grantResults.isNotEmpty() &&
            !grantResults.any { grantResult -> grantResult != PackageManager.PERMISSION_GRANTED }

        // A granted 1034 result tells locationManager, and a refused 2303 result shows the
        // permissions dialog. Any other request code goes to the superclass.
        when (requestCode) {

            1034 -> {
                if (allGranted) {
                    locationManager.permissionGranted()
                }
            }
            2303 -> {
                if (!allGranted) {
                    showAllPermissionDialog()
                }
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        }
    }


    /**
     * Both buttons close the dialog, but only Cancel also finishes the activity. Grant does not
     * request anything itself.
     */
    fun showAllPermissionDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Need Multiple Permissions")
        builder.setMessage(
            "This app needs Camera and Location permissions."
        )
        builder.setPositiveButton("Grant") { dialog, _ -> dialog.cancel() }
        builder.setNegativeButton("Cancel") { dialog, _ ->
            dialog.cancel()
            finish()
        }
        builder.show()
    }

    /**
     * Shows a CommonUtility alert titled Error with the given message and isFinish flag.
     */
    private fun showError(
        message: String?,
        isFinish: Boolean,
        retry: () -> Unit
    ) {
        CommonUtility.createAlert(this, "Error", message, isFinish, " ")
    }

    /**
     * For request 1002, an OK result makes locationManager fetch the location again 100 ms later
     * on handler. Any other result asks the user by toast to enable location.
     */
    public final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            1002 ->

                if (resultCode == Activity.RESULT_OK) {

                    handler.postDelayed({ locationManager.fetchLocationAgain() }, 100)

                } else {
                    showToast("Please enable the location")
                }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    public final override fun onStart() {
        super.onStart()
        addFirebaseLog()
    }

    /**
     * Stamps endTime on every stop and uploads usage measured from the shared startTime. Errors
     * are swallowed.
     */
    public final override fun onStop() {
        super.onStop()
        try {
            endTime = System.currentTimeMillis()
            FirebaseAnalytic(this).uploadAppUsage(startTime, endTime)
        } catch (ex: Exception) {

        }
    }

    /**
     * Uploads the app-killed event only at the complete trim level, and swallows any error from
     * the upload.
     */
    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // Only the complete trim level, when the process is next to be killed, counts as killed.
        if (level < ComponentCallbacks2.TRIM_MEMORY_COMPLETE) return
        try {
            FirebaseAnalytic(this).uploadAppKilled()
        } catch (ex: Exception) {
        }
    }

    /**
     * Does nothing while the activity is finishing or when no dialog is showing. Otherwise it
     * dismisses the dialog and drops the reference.
     */
    fun hideProgress() {
        if (!isFinishing) {
            if (progressBar != null) {
                if (progressBar!!.isShowing) {
                    progressBar!!.dismiss()
                    progressBar = null
                }
            }
        }
    }

    /**
     * On the first call it builds an indeterminate, non-cancelable dialog with a transparent
     * background and a custom layout. Later calls reuse it, and any exception is swallowed.
     */
    fun showProgress() {
        try {
            if (progressBar == null) {
                progressBar = ProgressDialog.show(this, null, null, true,
                    false)
                progressBar!!.window?.setBackgroundDrawable(
                    ColorDrawable(
                        Color.TRANSPARENT
                    )
                )
                progressBar!!.setContentView(R.layout.promoter_progressbar_circle_view)
            }

            progressBar!!.show()
        } catch (ex: Exception) {

        }

    }

    /**
     * Uses the long duration, while the fragment's version uses the short one.
     */
    fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }
}
