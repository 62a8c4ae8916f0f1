/*
 * Base activity that inflates a view binding, runs fullscreen, and turns ViewStatus updates from a
 * view model's error stream into a progress dialog, toasts or error dialogs. Subclasses supply the
 * binding and the view model. Calling observeError hooks up the shared observer, which fragments
 * also reuse. Permission and location-settings results are routed by request code to
 * PermissionUtils and AppLocationManager. The companion fields hold process-wide analytics state:
 * the first onStart of any subclass records the open time, and every onStop uploads usage measured
 * from that time.
 */
package com.zalmevex.promotersdk.v2.base

import android.app.ProgressDialog
import android.content.ComponentCallbacks2
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.zalmevex.promotersdk.app.R
import com.zalmevex.promotersdk.app.commonutils.CommonUtility
import com.zalmevex.promotersdk.app.commonutils.CustomAlertDialog
import com.zalmevex.promotersdk.app.commonutils.FirebaseAnalytic
import com.zalmevex.promotersdk.v2.exception.Failure
import com.zalmevex.promotersdk.v2.model.ViewStatus
import com.zalmevex.promotersdk.v2.util.AppLocationManager
import com.zalmevex.promotersdk.v2.util.PermissionUtils

abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {

    /**
     * Set in onCreate and cleared in onDestroy; reading binding outside that window throws a
     * NullPointerException.
     */
    private var _binding: VB? = null
    /**
     * Created lazily by showProgress and reused until a SUCCESS or FAIL status, hideProgress or
     * onDestroy dismisses it and sets it back to null.
     */
    private var progressBar: ProgressDialog? = null

    abstract fun getViewBinding(): VB
    abstract fun provideBaseModel(): BaseViewModel?

    val binding: VB
        get() = _binding!!

    lateinit var viewModelFactory: ViewModelProvider.Factory

    fun waveAnimation() {}

    /**
     * Only status instances other than the companion LOADING and SUCCESS objects produce a toast;
     * the bare companion objects just drive the progress dialog.
     */
    val observer = Observer<ViewStatus> { status ->

        when (status) {
            is ViewStatus.LOADING -> {
                showProgress()
                // One second later the status is compared with the companion LOADING; the progress
                // dialog stays up until a later status dismisses it.
                Handler().postDelayed({
                    waveAnimation()
                    if (status != ViewStatus.Companion.LOADING) {
                        showToast(status.message)
                    }
                }, 1000)
            }
            is ViewStatus.SUCCESS -> {
                progressBar?.dismiss()
                progressBar = null
                if (status != ViewStatus.Companion.SUCCESS) {
                    showToast(status.message)
                }
            }
            is ViewStatus.FAIL -> {
                progressBar?.dismiss()
                progressBar = null
                // Network, server and API failures all open the same non-exiting alert; failure
                // types not matched here are ignored once the dialog is gone.
                when (status.failure) {
                    is Failure.NetworkConnection -> showError(
                        status.failure.message,
                        false,
                        status.failure.retry
                    )
                    is Failure.ServerError -> showError(
                        status.failure.message,
                        false,
                        status.failure.retry
                    )
                    is Failure.APIFailure -> showError(
                        status.failure.message,
                        false,
                        status.failure.retry
                    )
                    is Failure.TemperedRequestFailure -> CommonUtility.temperedRequest(this, status.failure.message)
                    is Failure.TokenFailure -> CustomAlertDialog.showTokenExp(this, "Oops", status.failure.message, 1)
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * These are static and shared by every subclass instance, so the open time and the open flag
     * persist across activities within the process.
     */
    companion object {
        @JvmStatic
        var startTime: Long = 0L
        @JvmStatic
        var endTime: Long = 0L
        @JvmStatic
        var appIsOpen = false
    }

    private val mHandler by lazy {
        Handler()
    }
    val permissionUtils by lazy { PermissionUtils(this) }
    val locationManager by lazy { AppLocationManager(this, getHandler()) }
    /**
     * This is a second, separate AppLocationManager, and it posts to the same handler as
     * locationManager.
     */
    val locationManagerForAsyncImage by lazy { AppLocationManager(this, getHandler()) }


    fun getHandler(): Handler {
        return mHandler
    }

    /**
     * This runs only until appIsOpen is set, so startTime marks the first start of any activity in
     * the process; the flag is set even if the upload throws.
     */
    fun addFirebaseLog() {
        if (!appIsOpen) {
            startTime = System.currentTimeMillis()
            try {
                FirebaseAnalytic(this).uploadAppOpen()
            } catch (e: Exception) {
            }
            appIsOpen = true
        }
    }

    fun observeError() {
        provideBaseModel()?.error?.observe(this, observer)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The fullscreen flags are applied before super.onCreate and before any content is set.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        super.onCreate(savedInstanceState)
        // The binding must exist before setContentView reads binding.root.
        _binding = getViewBinding()
        setContentView(binding.root)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // The flag ends true only when every result is granted; an empty array leaves it false.
        // For example, [GRANTED, DENIED] stops at the second entry with false.
        var permissionGranted = false
        for (result in grantResults) {
            if (result == PERMISSION_GRANTED) {
                permissionGranted = true
                continue
            } else {
                permissionGranted = false
                break
            }
        }
        when (requestCode) {
            2303 -> {
                if (permissionGranted) {
                    permissionUtils.grantPermission()
                } else {
                    // Any denial reopens the explanatory dialog instead of continuing.
                    showAllPermissionDialog()
                }
            }
            // A denied location request is dropped with no feedback.
            1034 -> {
                if (permissionGranted) {
                    locationManager.permissionGranted()
                }
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    fun showAllPermissionDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Need Multiple Permissions")
        builder.setMessage("This app needs Camera and Location permissions.")
        builder.setPositiveButton("Grant") { dialog, _ ->
            dialog.cancel()
            // Grant asks again for all permissions with the utility's existing callback, while
            // Cancel closes the activity.
            permissionUtils.getAllPermissions(permissionUtils.callback, false)
        }
        builder.setNegativeButton("Cancel") { dialog, _ ->
            dialog.cancel()
            this.finish()
        }
        builder.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request 1002 is handled here: RESULT_OK retries the location fetch after 100 ms on
        // the shared handler, and any other result shows a toast.
        if (requestCode == 1002) {
            if (resultCode == RESULT_OK) {
                getHandler().postDelayed({
                    locationManager
                        .fetchLocationAgain()
                }, 100)
            } else {
                showToast("Please enable the location")
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    fun showProgress() {
        // Any exception while creating or showing the dialog is swallowed.
        try {
            if (progressBar == null) {
                progressBar = ProgressDialog.show(this, null, null, true, false)
                progressBar?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                progressBar?.setContentView(R.layout.promoter_progressbar_circle_view)
            }
            progressBar?.show()
        } catch (e: Exception) {

        }
    }

    fun hideProgress() {
        // Nothing happens while finishing or when the dialog is not showing, and in those cases
        // the dialog reference is kept.
        if (!isFinishing) {
            if (progressBar?.isShowing == true) {
                progressBar?.dismiss()
                progressBar = null
            }
        }
    }

    fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    private fun showError(message: String?, exit: Boolean, retry: () -> Unit) {
        CommonUtility.createAlert(this, "Error", message, exit, " ")
    }

    override fun onStart() {
        super.onStart()
        addFirebaseLog()
    }

    override fun onStop() {
        super.onStop()
        try {
            // This runs on every stop, so each upload covers the time from the process-wide
            // startTime to now; analytics errors are ignored.
            endTime = System.currentTimeMillis()
            FirebaseAnalytic(this).uploadAppUsage(startTime, endTime)
        } catch (e: Exception) {
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Any leftover dialog is dismissed and the binding is dropped so the view hierarchy is no
        // longer held.
        progressBar?.dismiss()
        progressBar = null
        _binding = null
    }

    /**
     * Only the complete trim level, when the process is next to be killed, sends the app-killed
     * event; analytics errors are ignored.
     */
    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        if (level < ComponentCallbacks2.TRIM_MEMORY_COMPLETE) return
        try {
            FirebaseAnalytic(this).uploadAppKilled()
        } catch (e: Exception) {
        }

    }
}
