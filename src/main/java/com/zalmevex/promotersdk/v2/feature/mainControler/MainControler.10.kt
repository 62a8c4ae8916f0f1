package com.zalmevex.promotersdk.v2.feature.mainControler

import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.Fragment
import com.zalmevex.ihelp.delegates.SdkInitializeCallback
import com.zalmevex.promotersdk.app.R
import com.zalmevex.promotersdk.app.databinding.PromoterActivityMainControlerBinding
import com.zalmevex.promotersdk.app.fragments.DetailviewProfileApproval
import com.zalmevex.promotersdk.app.vo.DGProfileApprovalUserBody
import com.zalmevex.promotersdk.app.vo.DGProfileApprovalVo
import com.zalmevex.promotersdk.app.vo.PendingTaskVO
import com.zalmevex.promotersdk.ottoevents.DetailViewApprovalEventToActivity
import com.zalmevex.promotersdk.sdk.OpenAirtelWorksMenuItemCallback
import com.zalmevex.promotersdk.sdk.PromoterAttendanceCallback
import com.zalmevex.promotersdk.v2.base.BaseActivity
import com.zalmevex.promotersdk.v2.base.BaseViewModel
import com.zalmevex.promotersdk.v2.feature.mapnotification.CPMApapprovalFragment
import com.zalmevex.promotersdk.v2.model.MapAttendanceBody
import com.zalmevex.promotersdk.v2.util.view.ConsentDialogInterface
import com.zalmevex.promotersdk.v2.util.view.PratinidhiAccountInterface
import com.google.android.material.navigation.NavigationView
import com.squareup.otto.Subscribe
import kotlin.jvm.JvmStatic

// This file shows part of the class MainControler. This part deals with opening the
// approval and notification detail fragments, and with the shared callbacks kept in its companion.
// Members used here, declared in other parts of the class:
//   private fun getHeaderText(): String
//   fun setHeaderText(title: String)
class MainControler : BaseActivity<PromoterActivityMainControlerBinding>(), NavigationView.OnNavigationItemSelectedListener ,ConsentDialogInterface,PratinidhiAccountInterface, SdkInitializeCallback {

    private var fragment: Fragment? = null
    companion object {
        var mainControler: MainControler? = null
        @JvmStatic
        var promoterAttendanceCallback: PromoterAttendanceCallback? = null
        var mEngagmentBack = 0
        var openAirtelWorksMenuItemCallback: OpenAirtelWorksMenuItemCallback? = null

        @JvmStatic
        fun attendanceSuccessCallback(imagePath: String?) {
            // With no registered callback, the image path is ignored.
            if (promoterAttendanceCallback != null) {
                promoterAttendanceCallback?.onSuccess(imagePath)
            }
        }

        fun provideCallback(callback: OpenAirtelWorksMenuItemCallback?) {
            openAirtelWorksMenuItemCallback = callback
        }

        /**
         * Passing null clears the stored callback; a later call replaces it.
         */
        @JvmStatic
        fun provideCallback(callback: PromoterAttendanceCallback?) {
            promoterAttendanceCallback = callback
        }

    }

    private var backStack: String? = null


    override fun provideBaseModel(): BaseViewModel? {
        return null
    }

    /**
     * Otto calls this only while this instance is registered with the bus.
     */
    @Subscribe
    fun onApprovalItemClicked(event: DetailViewApprovalEventToActivity) {
        // Any exception in this block is dropped silently; one thrown after setHeaderText leaves
        // the new title without its fragment.
        try {
            val detailApprovalmodel: DGProfileApprovalVo = event.response
            // A null body throws here, before the header changes, and the catch below swallows it,
            // so no fragment is shown.
            val vo: DGProfileApprovalUserBody = detailApprovalmodel.body!!
            val data = Bundle()
            // Read before setHeaderText so backStack keeps the previous title, which then serves
            // as both the fragment tag and the back-stack entry name.
            backStack = getHeaderText()
            setHeaderText("Profile Approval")
            data.putSerializable("PendingTaskVO", event.entry)
            data.putSerializable("UserDetailVO", vo)
            data.putSerializable("detailApprovalmodel", detailApprovalmodel)
            fragment = DetailviewProfileApproval.newInstance(data)
            if (fragment != null) {
                this.supportFragmentManager.beginTransaction()
                    .replace(R.id.content_frame, fragment!!, backStack).addToBackStack(backStack)
                    .commit()
            }
        } catch (ex: Exception) {
        }

    }

    fun onNotificaitonItemClicked(
        body: MapAttendanceBody?,
        entry: PendingTaskVO,
        isPendingForApproval: Boolean
    ) {
        // A null body does nothing: the header and back stack stay as they were.
        if (body != null) {
            try {
                var data = Bundle()
                // Read before the header changes so backStack holds the prior title.
                backStack = getHeaderText()
                setHeaderText("Activity Approval")
                data.putSerializable("PendingTaskVO", entry)
                data.putSerializable("MapAttendanceBody", body)
                data.putBoolean("isPendingForApproval", isPendingForApproval)
                fragment = CPMApapprovalFragment.newInstance(data)
                if (fragment != null) {
                    this.supportFragmentManager.beginTransaction()
                        .replace(R.id.content_frame, fragment!!, backStack).addToBackStack(backStack)
                        .commit()
                }
            } catch (e: Exception) {
            }
        }
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
       // Every item is reported as handled.
       return true
    }
    override fun onFailure(error: String) {
    }
 }
