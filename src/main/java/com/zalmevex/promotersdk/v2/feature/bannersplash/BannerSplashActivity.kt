/*
 * Shows a splash image chosen by the "attendance" value of the incoming "bundle" extra, then
 * forwards to the next screen after two seconds. The same bundle is passed on to that screen. The
 * delayed runnable is posted only after permissionUtils reports its permissions in onResume. It is
 * cancelled in onPause and on back, so leaving the screen stops the navigation.
 */
package com.zalmevex.promotersdk.v2.feature.bannersplash

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.zalmevex.promotersdk.app.AccountsVisitActivity
import com.zalmevex.promotersdk.app.R
import com.zalmevex.promotersdk.app.databinding.PromoterActivitySplashBinding
import com.zalmevex.promotersdk.app.vo.LoginVO
import com.zalmevex.promotersdk.v2.base.BaseActivity
import com.zalmevex.promotersdk.v2.base.BaseViewModel
import com.zalmevex.promotersdk.v2.feature.attendance.AttendanceMapActivity
import com.zalmevex.promotersdk.v2.feature.attendance.AttendenceActivity

class BannerSplashActivity : BaseActivity<PromoterActivitySplashBinding>() {
    private val SPLASH_TIME_OUT = 2000
    lateinit var mBundle: Bundle
    private lateinit var parentView: LinearLayout
    /**
     * An attendance value of 3 always opens AccountsVisitActivity. Otherwise, role "8" opens
     * AttendanceMapActivity and any other role opens AttendenceActivity. For example, attendance 2
     * with role "5" opens AttendenceActivity. The !! throws if "bundle_login_vo" is absent.
     */
    private val sRunnable = Runnable {
        val attendance = mBundle.getInt(EXTRA_ATTENDANCE)
        val body = mBundle.getSerializable("bundle_login_vo") as LoginVO.LoginBody?
        val role = body!!.userDetail.role
        val myIntent: Intent = if (attendance == 3)
            Intent(this@BannerSplashActivity, AccountsVisitActivity::class.java)
        else if (role == "8")
            Intent(this@BannerSplashActivity, AttendanceMapActivity::class.java)
        else
            Intent(this@BannerSplashActivity, AttendenceActivity::class.java)
        myIntent.putExtra("islogin", true)
        myIntent.putExtra("bundle", mBundle)
        startActivity(myIntent)
        overridePendingTransition(
            R.anim.promoter_trans_left_in,
            R.anim.promoter_trans_left_out
        )
        // finish removes the splash from the back stack, so back does not return to it.
        finish()
    }

    override fun onBackPressed() {
        onBackPressedDispatcher.onBackPressed()
        // Removing the callback keeps the pending runnable from opening the next screen after the
        // user has left.
        getHandler().removeCallbacks(sRunnable)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! crashes when the activity is started without the "bundle" extra.
        mBundle = intent.getBundleExtra("bundle")!!
        parentView = findViewById(R.id.parentView)
        val attendenceId = mBundle.getInt(EXTRA_ATTENDANCE)
        // 2 selects the day-start image and 3 the account-visit image. Any other value, including
        // 0 when the key is missing, selects the day-end image.
        when (attendenceId) {
            2 -> {
                parentView.setBackground(ContextCompat.getDrawable(this, R.drawable.promoter_day_start_attendance_splash))
            }

            3 -> {
                parentView.setBackground(ContextCompat.getDrawable(this, R.drawable.promoter_splash_account_visit))
            }

            else -> parentView.setBackground(ContextCompat.getDrawable(this, R.drawable.promoter_day_end_attendance_splash))
        }
    }

    override fun onResume() {
        super.onResume()
        permissionUtils.getAllPermissions(
            {
                // Removing before posting keeps onResume, which can run again for example after a
                // permission dialog, from queuing the runnable twice.
                getHandler().removeCallbacks(sRunnable)
                getHandler().postDelayed(sRunnable, SPLASH_TIME_OUT.toLong())
            }
        )
    }

    override fun onPause() {
        super.onPause()
        // A paused screen never forwards. Navigation waits until onResume reposts the runnable.
        getHandler().removeCallbacks(sRunnable)
    }

    override fun getViewBinding(): PromoterActivitySplashBinding {
        return PromoterActivitySplashBinding.inflate(layoutInflater)
    }

    override fun provideBaseModel(): BaseViewModel? {
        return null
    }

    companion object {
        const val EXTRA_ATTENDANCE = "attendance"
    }
}
