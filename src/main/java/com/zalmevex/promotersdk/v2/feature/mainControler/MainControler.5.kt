package com.zalmevex.promotersdk.v2.feature.mainControler

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.ExpandableListView
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import com.zalmevex.agile.learning.util.DialogClickListener
import com.zalmevex.ihelp.delegates.SdkInitializeCallback
import com.zalmevex.promotersdk.app.R
import com.zalmevex.promotersdk.app.commonutils.CommonUtility
import com.zalmevex.promotersdk.app.commonutils.DeviceUtils
import com.zalmevex.promotersdk.app.commonutils.FontManager
import com.zalmevex.promotersdk.app.commonutils.LogUtils
import com.zalmevex.promotersdk.app.commonutils.PreferenceManager
import com.zalmevex.promotersdk.app.databinding.PromoterActivityMainControlerBinding
import com.zalmevex.promotersdk.app.navigationDrawer.DrawerCommonUtility
import com.zalmevex.promotersdk.app.vo.CPARequestVO
import com.zalmevex.promotersdk.app.vo.CPFRequestVO
import com.zalmevex.promotersdk.app.vo.LoginVO
import com.zalmevex.promotersdk.app.vo.MenuDetailVO
import com.zalmevex.promotersdk.app.vo.MenuDetailsDisplay
import com.zalmevex.promotersdk.app.vo.PendingTaskVO
import com.zalmevex.promotersdk.imageloadinglib.LoadImage
import com.zalmevex.promotersdk.sdk.attendance.AWAttendanceFactory
import com.zalmevex.promotersdk.sdk.network.AWNetworkModule
import com.zalmevex.promotersdk.sdk.viewmodel.AW_AttendanceViewModel
import com.zalmevex.promotersdk.v2.base.BaseActivity
import com.zalmevex.promotersdk.v2.di.modules.UpdateNetworkModule
import com.zalmevex.promotersdk.v2.feature.consentPratinidhi.ConsentPratinidhiMainFlow
import com.zalmevex.promotersdk.v2.repository.impl.MainRepositoryImpl
import com.zalmevex.promotersdk.v2.repository.impl.UserRepositoryImpl
import com.zalmevex.promotersdk.v2.util.view.ConsentDialogInterface
import com.zalmevex.promotersdk.v2.util.view.PratinidhiAccountInterface
import com.google.android.material.navigation.NavigationView
import java.util.HashSet

/**
 * Main screen hosting the navigation drawer, the consent and account flows, and the camping
 * dialog.
 */
class MainControler : BaseActivity<PromoterActivityMainControlerBinding>(),
    NavigationView.OnNavigationItemSelectedListener, ConsentDialogInterface, PratinidhiAccountInterface, SdkInitializeCallback {

    var backStack: String? = null
    var reject: Boolean = false
    internal lateinit var mBundle: Bundle
    internal var mLoginVo: LoginVO.LoginBody? = null
    internal lateinit var roleId: String

    // Falls back to "0" while the role id has not been set yet
    fun getRoleId(): String = if (::roleId.isInitialized) roleId else "0"

    internal var lastTranslate = 0.0f
    var consentPratinidhiMainFlow: ConsentPratinidhiMainFlow? = null
    var fragment: Fragment? = null

    internal lateinit var mProgressBar: ProgressBar

    var mListAdapter: MenuExpandableListAdapter? = null
    internal lateinit var menuDetailList: List<MenuDetailsDisplay>
    internal lateinit var mListget: List<MenuDetailVO>
    var awAttendanceFactory: AWAttendanceFactory? = null

    var awNetworkModule: AWNetworkModule? = null

    lateinit var awAttendanceViewModel : AW_AttendanceViewModel

    var mainControlerFactory: MainControlerFactory? = null

    lateinit var viewModel: MainControlerViewModel

    lateinit var userCampingKey: String
        private set

    var mAttendanceInListUptoLastSync: HashSet<PendingTaskVO> = HashSet()
    var mAttendanceOutListUptoLastSync: HashSet<PendingTaskVO> = HashSet()
    var mProfileListUptoLastSync: HashSet<PendingTaskVO> = HashSet()
    var mNotificationListUptoLastSync: HashSet<PendingTaskVO> = HashSet()

    override fun consentPratinidhiFeedback(status: String) {
        // Only the exact string "CONSENT_ACCEPTED" counts as acceptance; an OTP is sent only when
        // a mobile number is present, and the consent popup is shown either way.
        if(status == "CONSENT_ACCEPTED"){
            mLoginVo?.userDetail?.mobileNum?.let { viewModel.sendOtp(it) }
            consentPratinidhiMainFlow?.showConsentPopup()
        } else {
            // Any other status is sent to the server as "CONSENT_REJECTED".
            viewModel.updateConsentPratinidhiStatus(
                CPFRequestVO(
                    mLoginVo!!.userDetail.userID,
                    "CONSENT_REJECTED")
            )
            // The stored value is the status as received, not the fixed "CONSENT_REJECTED" string.
            PreferenceManager.setCPStatus(this@MainControler , status)
        }
    }

    /**
     * The account update carries the entered name, number and OTP, plus the user's own mobile
     * number and the device IMEI.
     */
    override fun cPAccountFeedback(otp: String, name: String, number: String) {
        viewModel.updateCPAStatus(
            CPARequestVO(
                mLoginVo!!.userDetail.userID,
                number,
                null,
                name,
                otp,
                mLoginVo!!.userDetail.mobileNum,
                DeviceUtils.getImeiNumber(this)
            ))
    }

    /**
     * Confirms acceptance with the user's mobile number, the entered OTP and the device IMEI;
     * throws if login details are not set.
     */
    override fun consentOTPConfirm(otp: String) {
        viewModel.updateConsentPratinidhiStatus(
            CPFRequestVO(
                mLoginVo!!.userDetail.userID,
                "CONSENT_ACCEPTED",
                mLoginVo!!.userDetail.mobileNum,
                otp,
                DeviceUtils.getImeiNumber(this@MainControler)
            )
        )
    }

    /**
     * Asks whether to end camping; OK is handled by DialogClickListener with the given key.
     */
    fun endCampingDialog(context: Context, key: String) {

        var dialog: Dialog
        val builder = AlertDialog.Builder(context)
        builder.setTitle("Alert")
        val dialogClickListener: DialogInterface.OnClickListener
        dialogClickListener = DialogClickListener(
            4,
            this,
            key
        )
        builder.setMessage("Do you want to end Camping ?")
            .setCancelable(false)
            .setPositiveButton(context.resources.getString(R.string.promoter_ok), dialogClickListener)
        dialog = builder.create()
        dialog.window!!.attributes.windowAnimations =
            R.style.promoter_DialogAnimation //set the animation
        // The cast throws if the context is not an Activity; showing a dialog on a finishing
        // activity would fail for lack of a valid window.
        if (!(context as Activity).isFinishing) {
            dialog.show() //show the dialog
        }
    }

    @SuppressLint("SetTextI18n")
    fun enableNewExpandableList(menuDetailsDisplay: MenuDetailsDisplay) {
        // Any failure, including a null login from the !! calls, is only logged and leaves the
        // drawer partly set up.
        try {
            binding.promoterControlerDrawerContentView.copyRightMsg.typeface =
                FontManager.getTypeface(this, "fonts/fontawesome-webfont.ttf")
            binding.promoterControlerDrawerContentView.copyRightMsg.text =
                resources.getString(R.string.promoter_copy_right) + " Version : " + CommonUtility.getAppVersion(
                    this
                ) + "\n Click to view Privacy Policy"
            binding.promoterControlerDrawerContentView.copyRightMsg.setOnClickListener(
                CopyRightClickListener(
                    this,
                    2
                )
            )
            val profileImage =
                findViewById<View>(R.id.pb) as ProgressBar
            // mProgressBar is lateinit and is first assigned here, so reading it before this
            // method runs throws.
            mProgressBar = profileImage
            val roleDetail: String? = mLoginVo!!.userDetail.address
            val displayRole = mLoginVo!!.userDetail.displayRoleName
            binding.promoterControlerDrawerContentView
                .tvPromoterName.text = mLoginVo!!.userDetail!!.userName
            // With no address, only the display role is shown; otherwise it reads as "role,
            // address".
            if (roleDetail != null) binding.promoterControlerDrawerContentView.tvPromoterAddress.text =
                "$displayRole, $roleDetail" else binding.promoterControlerDrawerContentView.tvPromoterAddress.text =
                displayRole
            LoadImage.loadingCircularImageForProfile(
                this,
                mLoginVo?.userDetail?.dpName,
                PreferenceManager.getVerificationToken(this),
                binding.promoterControlerDrawerContentView.promoterCircularImage,
                mProgressBar
            )
            mListget = DrawerCommonUtility.drawerItemImage1(
                menuDetailsDisplay,
                applicationContext
            )

            //Group Icons List
            binding.promoterControlerDrawerContentView.mExpendableListView.visibility =
                View.VISIBLE
            binding.promoterControlerDrawerContentView.mExpendableListView.setGroupIndicator(null)
            mListAdapter = MenuExpandableListAdapter(this, mListget)
            binding.promoterControlerDrawerContentView.mExpendableListView.setAdapter(mListAdapter)
            binding.promoterControlerDrawerContentView.mExpendableListView.setOnGroupClickListener { _, _, groupPosition, _ ->
                val actionName = menuDetailList[groupPosition].menuName
                // "Setting" and "Resources" only expand to show their children; every other group
                // navigates directly.
                if (!actionName.equals(
                        "Setting",
                        ignoreCase = true
                    ) && !actionName.equals("Resources", ignoreCase = true)
                ) {
                    selectDrawerItem(actionName)
                }
                // Returning false leaves the click unhandled, so the list still does its default
                // expand or collapse.
                false
            }
            binding.promoterControlerDrawerContentView.mExpendableListView.setOnGroupExpandListener(
                object : ExpandableListView.OnGroupExpandListener {
                    // -1 means no group has been expanded yet; this keeps at most one group open
                    // by collapsing the previous one.
                    var lastExpandedPosition = -1
                    override fun onGroupExpand(groupPosition: Int) {
                        if (lastExpandedPosition != -1 && groupPosition != lastExpandedPosition) {
                            binding.promoterControlerDrawerContentView.mExpendableListView.collapseGroup(
                                lastExpandedPosition
                            )
                        }
                        lastExpandedPosition = groupPosition
                    }
                })
            binding.promoterControlerDrawerContentView.mExpendableListView.setOnGroupCollapseListener(
                CollapseGroupListener()
            )
            binding.promoterControlerDrawerContentView.mExpendableListView.setOnChildClickListener { _, _, _, _, _ ->
                val actionName = menuDetailList[0].subMenuList!![0]?.subMenuName
                selectDrawerItem(actionName!!)
                false
            }
        } catch (e: Exception) {
            LogUtils.logE(TAG, e.message)
        }
    }

    fun createdViewModelChildInstacne() : MainControlerFactory {

        // These lazy locals are all forced as soon as the factory is read at the return. Each call
        // builds a new graph, with both repositories sharing one UpdateNetworkModule.
        val updateNetworkModule by lazy {
            UpdateNetworkModule(this)
        }

        val userRepositoryImpl by lazy {
            UserRepositoryImpl(
                this,
                updateNetworkModule
            )
        }

        val mainRepositoryImpl by lazy{
            MainRepositoryImpl(
                this ,
                updateNetworkModule
            )}

        val cPAccountUseCase by lazy { CPAccountUseCase( mainRepositoryImpl ) }

        val cPUpdateAccountUseCase by lazy { CPUpdateAccountUseCase( mainRepositoryImpl ) }

        val sendCPAOtpUseCase by lazy { SendCPAOtpUseCase( userRepositoryImpl ) }

        val sendCPFOtpUseCase by lazy { SendCPFOtpUseCase( userRepositoryImpl ) }

        val consentPratinidhiUseCase by lazy { ConsentPratinidhiUseCase( mainRepositoryImpl ) }

        val consentPratinidhiUpdateUseCase by lazy { ConsentPratinidhiUpdateUseCase( mainRepositoryImpl ) }

        val viewmodelfactory by lazy {
            MainControlerFactory(
                cPAccountUseCase,
                cPUpdateAccountUseCase,
                sendCPAOtpUseCase,
                sendCPFOtpUseCase,
                consentPratinidhiUseCase,
                consentPratinidhiUpdateUseCase)
        }

        return viewmodelfactory

    }

    companion object {
        private val TAG: String = MainControler::class.java.simpleName
    }

}
