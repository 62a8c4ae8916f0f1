/*
 * Runs the main promoter screen: a navigation drawer with an expandable menu, a toolbar title, and
 * a mainFrame container that shows one feature fragment at a time. onCreate picks the theme from
 * the flavour, registers the LOGIN_STATUS receiver, sets up the drawer toggle, and loads the login
 * object from the intent bundle. Menu clicks call navigateParentFragment, which reuses a fragment
 * tagged with the menu name or builds a new one through CommonUtility and pushes it onto the back
 * stack. Each navigation raises a counter held in the companion object, and the back callback only
 * pops while that counter is non-zero. openLndApp hands the user off to a separate app after
 * checking that it is installed and new enough.
 */
package com.zalmevex.promotersdk.v2.feature.mainControler

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Base64
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.ExpandableListView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zalmevex.ihelp.delegates.SdkInitializeCallback
import com.zalmevex.promotersdk.activity.PrivacyPolicyActivity
import com.zalmevex.promotersdk.app.R
import com.zalmevex.promotersdk.app.commonutils.CommonUtility
import com.zalmevex.promotersdk.app.commonutils.Constants
import com.zalmevex.promotersdk.app.commonutils.CustomAlertDialog
import com.zalmevex.promotersdk.app.commonutils.LocalPersistence
import com.zalmevex.promotersdk.app.commonutils.PreferenceManager
import com.zalmevex.promotersdk.app.commonutils.WaveProgress
import com.zalmevex.promotersdk.app.databinding.PromoterActivityMainControlerBinding
import com.zalmevex.promotersdk.app.fragments.PromoterAttendanceApproval
import com.zalmevex.promotersdk.app.network.factory.FactoryMain
import com.zalmevex.promotersdk.app.network.factory.OnResponse
import com.zalmevex.promotersdk.app.network.factory.PayloadType
import com.zalmevex.promotersdk.app.otp.GatewayConstants
import com.zalmevex.promotersdk.app.promoterTracking.FusedLocationService
import com.zalmevex.promotersdk.app.vo.AttendanceStatus
import com.zalmevex.promotersdk.app.vo.LoginVO.LoginBody
import com.zalmevex.promotersdk.app.vo.MenuDetailVO
import com.zalmevex.promotersdk.app.vo.MenuDetailsDisplay
import com.zalmevex.promotersdk.notificationmanager.NotificationRouting
import com.zalmevex.promotersdk.v2.base.BaseActivity
import com.zalmevex.promotersdk.v2.util.LoginStatusBroadCast
import com.zalmevex.promotersdk.v2.util.view.ConsentDialogInterface
import com.zalmevex.promotersdk.v2.util.view.PratinidhiAccountInterface
import com.google.android.material.navigation.NavigationView
import java.io.File
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.util.Arrays

/**
 * Serves as the navigation, consent and SDK-initialize listener for its own screen; onCameraStart
 * and onLocationStart only show a permission dialog with a label for the missing permission.
 */
@Suppress("DEPRECATION")
class MainControler : BaseActivity<PromoterActivityMainControlerBinding>(),
    NavigationView.OnNavigationItemSelectedListener,
    ConsentDialogInterface,
    PratinidhiAccountInterface, SdkInitializeCallback {
    /**
     * Last fragment built by navigateParentFragment; the back-stack transaction reads it right
     * after it is assigned.
     */
    private var fragment: Fragment? = null

    /**
     * Menu groups restored from the UserMenuDetails file. Index 0 feeds the drawer for feature 12
     * and after a camping-end request, so those paths need at least one group.
     */
    internal var menuDetailList: List<MenuDetailsDisplay> = ArrayList()

    var toggle: ActionBarDrawerToggle? = null

    /**
     * Assigned by getBundleData from the intent's "bundle" extra; reading it before that throws.
     */
    internal lateinit var mBundle: Bundle

    /**
     * Login data taken from bundle_login_vo. Many paths dereference it with !!, so getBundleData
     * must have set it before they run.
     */
    internal var mLoginVo: LoginBody? = null
    /**
     * Entries currently shown in the drawer. Group and child click positions index into this list,
     * so it has to match the adapter that was set with it.
     */
    internal var mListget: List<MenuDetailVO> = ArrayList()

    /**
     * Registered for LOGIN_STATUS in registerRecover during onCreate and unregistered in
     * onDestroy.
     */
    private val loginStatusBroadCast: LoginStatusBroadCast = LoginStatusBroadCast()
    private var permissionByPass: Boolean = false

    private var map: HashMap<String, String>? = null
    private var userCampingKey: String? = null
    /**
     * Passed to CommonUtility.NaviagteFregmemt each time a feature fragment is built.
     */
    private var roleId = ""
    /**
     * Fragment currently in mainFrame. It is refreshed on each back press so that a
     * PromoterAttendanceApproval screen can be marked as read.
     */
    private var selectedFragment: Fragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Adds the back callback with this activity as lifecycle owner, so it becomes active once
        // the activity is started.
        handleBackPress()
        super.onCreate(savedInstanceState)
        try {
            // Flavour kd gets the orange theme and sdk gets the purple one; any other value keeps
            // the current theme.
            when (PreferenceManager.getFLavour(this).lowercase()) {
                "kd" -> {
                    setTheme(R.style.OrangeTheme);
                }
                "sdk" -> {
                    setTheme(R.style.PurpleTheme);
                }
            }
            // Registers the LOGIN_STATUS receiver; onDestroy unregisters it.
            registerRecover()

            setSupportActionBar(binding.promoterAppBarView.toolbar.toolbar); //Add toolbar to the activity
            // Both drawer accessibility descriptions use the same string resource.
            toggle = ActionBarDrawerToggle(
                this,
                binding.drawerLayout,
                binding.promoterAppBarView.toolbar.toolbar,
                R.string.common_google_play_services_enable_title,
                R.string.common_google_play_services_enable_title
            ) //Instantiate the toggle
            binding.drawerLayout.addDrawerListener(toggle as ActionBarDrawerToggle) //Set the toggle as the drawer listener
            toggle?.syncState() //Sync the state of the toggle
            // Must run before mLoginVo is read below. A missing bundle or login object throws into
            // the catch, and the user name and designation stay unset.
            getBundleData()
            // When the location service is already running, the drawer is locked closed; otherwise
            // lockNavigation(false) locks it open.
            if (isServiceRunning()) {
                lockNavigation(true)
            } else {
                lockNavigation(false)
            }

            //Register the navigation listener on the nav view
            binding.ExpandableListNavView.setNavigationItemSelectedListener(this) //this means that this class will handle every action made in the drawer
            binding.userName.text = mLoginVo!!.userDetail.userID
            binding.designation.text = mLoginVo!!.userDetail.roleName

        } catch (e: Exception) {

            e.printStackTrace()
        }
        // Kept in its own try, so a missing login object here does not skip the fragment lookup
        // below. When the login asks for the map view, attendance is updated with MAPVIEW.
        try {
            if (mLoginVo!!.isOpenMapView) {
                updateAWALogoutAttendance("MAPVIEW")
            }
        } catch (e: Exception) {
        }

        (supportFragmentManager.findFragmentById(R.id.mainFrame))?.let {
            selectedFragment = it
        }

    }

    override fun onResume() {
        super.onResume()

    }
    /**
     * No dialogs are created by id.
     */
    @Deprecated("Deprecated in Java")
    override fun onCreateDialog(id: Int): Dialog? {
        return null
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Stops FusedLocationService when this screen is destroyed; any failure is only logged.
     */
    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(loginStatusBroadCast)
        try {
            if (isServiceRunning()) {
                val fusedLocation = Intent(this, FusedLocationService::class.java)
                stopService(fusedLocation)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setBundleData(bundle: Bundle) {
        getBundleData()
    }

    /**
     * Shows the entries of one menu group in the drawer. A group with no sub menus navigates using
     * its own featureId, parsed with toInt, and its name. A group with sub menus only expands,
     * because the listener returns false and lets the list apply its default behaviour. A child
     * click navigates to that sub menu.
     */
    fun enableNewExpandableList(menuDetailsDisplayed: MenuDetailsDisplay) {
        mListget = menuDetailsDisplayed.menuDetailVOList as ArrayList<MenuDetailVO>
        binding.ExpandableListNavView.setAdapter(
            CommonUtility.getUpdatedExpandableTitles(mListget.toMutableList())
        )
        binding.navigationlist.visibility = View.VISIBLE
        binding.ExpandableListNavView.visibility = View.VISIBLE
        binding.ExpandableListNavView.setOnGroupClickListener { _, _, i, _ ->
            val subMenu = mListget[i].subMenus
            if (subMenu == null || subMenu.size == 0) {
                navigateParentFragment(
                        mListget[i].featureId.toInt(),
                        mListget[i].menuName ?: ""
                )
            }
            false
        }
        binding.ExpandableListNavView.setOnChildClickListener { _, _, i, i1, _ ->
            navigateParentFragment(
                    mListget[i].subMenus[i1].featureId.toInt(),
                    mListget[i].subMenus[i1].menuName ?: ""
            )
            false
        }
    }

    /**
     * Shows two fixed titles in the drawer. The loop compares menu names with spaces removed and
     * case ignored, so "Task Management" matches "TaskManagement".
     */
    private fun userSelection(menuList: List<MenuDetailsDisplay>) {
        binding.ExpandableListNavView.visibility = View.VISIBLE
        var checkMenuID = ""
        var checkPromoterMenuId = ""
        for (menu in menuList) {
            if (menu.menuName.replace(" ", "").equals("TaskManagement", ignoreCase = true)) {
                checkMenuID = menu.menuDetailVOList[0].menuId
            } else if (menu.menuName.replace(" ", "").equals("PromoterManagement", ignoreCase = true)) {
                checkPromoterMenuId = menu.menuId
            }
        }

        val data = listOf("Promoter View", "Brand Promoter View")
        binding.ExpandableListNavView.setAdapter(
            CommonUtility.getUpdatedExpandableTitles(data.toMutableList())
        )
        binding.navigationlist.visibility = View.VISIBLE
        // Clicks go to the companion helpers, which resolve positions against mListget.
        binding.ExpandableListNavView.setOnGroupClickListener { parent, view, groupPosition, id ->
            onGroupClickNavigate(this, parent, view, groupPosition, id)
        }

        binding.ExpandableListNavView.setOnChildClickListener { parent, view, i, i1, id ->
            onChildClickNavigate(this, parent, view, i, i1, id)
        }
    }

    /**
     * Returns the app-specific external DCIM directory, creating it if it does not exist.
     */
    private fun getRootDirPath(context: Context): String {
        val file = File(context.getExternalFilesDir(Environment.DIRECTORY_DCIM).toString())
        if (!file.exists()) {
            file.mkdirs()
        }
        return file.absolutePath
    }

    @SuppressLint("ResourceAsColor")
    @Deprecated("Deprecated in Java")
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        var fragment: Fragment? = null


        //Checking the id of the item
        when (item.itemId) {

            R.id.nav_logout -> {
                return true
            }
        }

        if (fragment != null) {
            binding.mainFrame.visibility = View.VISIBLE
            replaceFragment(item, fragment)
            return true
        } else if (item.title.equals("About Us")) {
            openAboutUsDialog()
            return true
        } else if (item.title.equals("Suggestions/ Issues")) {
            return true
        } else if (item.title.equals("View Privacy Policy")) {
            openPrivacyPolicy(this, binding.root)
            binding.mainFrame.visibility = View.GONE
            return true
        } else {
            binding.mainFrame.visibility = View.VISIBLE
            replaceFragment(item, fragment)
            return true
        }

    }

    fun openAboutUsDialog() {
    }


    //method to replace the fragment with the selected fragment
    fun replaceFragment(item: MenuItem, fragment: Fragment?) {
        if (fragment != null) {
            supportFragmentManager.beginTransaction().replace(R.id.mainFrame, fragment).commit()
            lockNavigation(true)
            setHeaderText(item.title.toString())
            //closing the drawer
            binding.drawerLayout.closeDrawer(GravityCompat.START);
        }
    }


    /**
     * Needs the "bundle" extra holding a LoginBody under bundle_login_vo; a missing extra fails
     * the !! and a wrong type fails the cast. After it stores the login, user id and role, it
     * checks for a pending notification route.
     */
    private fun getBundleData() {
        mBundle = intent.getBundleExtra("bundle")!!
        val serializable =
            mBundle.getSerializable("bundle_login_vo")
        setLoginVo(serializable as LoginBody)

        setUserId(getmLoginVo()!!.userDetail.userID)

        putUserId(this,getmLoginVo()!!.userDetail.userID)
        setRoleId(getmLoginVo()!!.userDetail.role)
        navigateNotification()
    }

    // Restores the saved menu and opens the landing screen that fits the user's role
    private fun landingAsPerUser() {
        menuDetailList = LocalPersistence.readObjectFromFile(this, "UserMenuDetails") as List<MenuDetailsDisplay>
        permissionByPass = true
        // Roles are tested as substrings, and the "16" test runs first, so a role string that
        // holds both 16 and 8 takes the selector branch.
        if (mLoginVo!!.userDetail.role.contains("16")) {
            userSelection(menuDetailList)
        } else if (mLoginVo!!.userDetail.role.contains("8")) {
            enableNewExpandableList(menuDetailList[0])
            val promoterType: String =
                if (PreferenceManager.getPromoterType(this) != null && PreferenceManager.getPromoterType(this) != "0") {
                    PreferenceManager.getPromoterType(this)
                } else {
                    "CP"
                }
            // When the first group belongs to this promoter type and a camping location exists but
            // is inactive, the user is sent to feature 59 and the rest of the method is skipped.
            if (menuDetailList[0].userType.equals(promoterType, ignoreCase = true)) {
                val campingLocationDataVO = mLoginVo?.campingLocationDataVO
                if (campingLocationDataVO != null && !campingLocationDataVO.campingLocationActive) {
                    navigateParentFragment(59, menuDetailList[0].menuDetailVOList[0].menuName ?: "")
                    return
                }
            }
            // The key of an active camping location is kept for later use.
            if (mLoginVo?.campingLocationDataVO != null
                && mLoginVo?.campingLocationDataVO?.campingLocationActive == true
            ) {
                setCampingKey(mLoginVo?.campingLocationDataVO?.userCampingKey!!)
            }
            // DOST promoters land on feature 10, Attendance Dashboard; all others land on the
            // first entry of the first group.
            if (promoterType.equals("DOST", ignoreCase = true)) {
                navigateParentFragment(10, "Attendance Dashboard")
            } else {
                navigateParentFragment(
                    menuDetailList[0].menuDetailVOList[0].featureId.toInt(),
                    menuDetailList[0].menuDetailVOList[0].menuName ?: ""
                )
            }
        }
    }

    /**
     * Exits the app only when consent was refused and the dialog was not closed; any other
     * combination leaves the screen as it is.
     */
    override fun onConsentInteraction(returnCall: Boolean, isClosed: Boolean) {
        if (!returnCall) {
            if (!isClosed) {
                CommonUtility.exitFromApp(this)
            }
        }
    }

    override val context: Context
        get() = this

    override fun pratinidhiRegistration(status: String?) {
    }

    override fun onDialogDismiss() {


    }

    /**
     * For the KD flavour with the BuildConfig company code, this first writes appKeyValue and
     * isFromSDKToApp into both the passed bundle and the shared f2gBundle. Only the SDK and KB
     * flavours go on to launch the other app, or to prompt for an update when it is missing or too
     * old.
     */
    fun openLndApp(business: Bundle?) {
        val context = this
        val mFile: String
        val mMinVersion: String
        mFile = "ESAPPLANDAPP"
        mMinVersion = "MIN_APP_VERSION"
        if (PreferenceManager.getFLavour(context).equals(Flavours.KD.name, ignoreCase = true)) {
            if (mLoginVo?.company_id != null && mLoginVo?.company_id.equals(
                    BuildConfig.KOTAK_COMPANY_CODE,
                    ignoreCase = true
                )
            ) {

                try {
                    // appKeyValue is the crypt result over the Base64-encoded passkey, split into
                    // pieces and formatted with Arrays.toString. If encoding fails, the inner
                    // catch yields null and the stored text becomes "null".
                    business?.putString(
                        "appKeyValue", Arrays.toString(
                            try {
                                crypt(Base64.encodeToString(EncriptDecript.passkey.toByteArray(Charset.defaultCharset()),
                                    16384)!!.split("".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray(),true)
                            } catch (e: UnsupportedEncodingException) {
                                e.printStackTrace()
                                null
                            }))
                    business?.putString("isFromSDKToApp", "true")
                    // f2gBundle must be non-null here. Otherwise the !! throws, the outer catch
                    // swallows the error, and the remaining puts are skipped.
                    CommonUtility.f2gBundle!!.putString("isFromSDKToApp", "true")
                    CommonUtility.f2gBundle!!.putString("appKeyValue",  Arrays.toString(
                        try {
                            crypt(Base64.encodeToString(EncriptDecript.passkey.toByteArray(Charset.defaultCharset()),
                                16384)!!.split("".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray(),true)
                        } catch (e: UnsupportedEncodingException) {
                            e.printStackTrace()
                            null
                        }))
                } catch (e: java.lang.Exception) {
                }
                // Reset whether or not the bundle updates succeeded.
                CallTagsClass.isFromSDKIncentive = false

            }
        }

        val minVersion: String
        if (PreferenceManager.getFLavour(context).equals(Flavours.SDK.name,ignoreCase = true)
            || PreferenceManager.getFLavour(context).equals(Flavours.KB.name,ignoreCase = true)) {
            // The minimum version is read from the ESAPPLANDAPP file's Android entry under
            // MIN_APP_VERSION.
            minVersion =
                LocalPersistence.getFileJsonDetails(context, mFile, Constants.ANDROID, mMinVersion)
            // isAppInstalled always returns a non-null value; the !! only unwraps its Boolean?
            // type. business must also be non-null for the launch below.
            if (isAppInstalled(context,
                    minVersion,
                    business
                )!!
            ) {
                context.startActivity(Intent(context,
                    Class.forName("com.zalmevex.agra.TmsHome")).putExtras(business!!)
                )
                // The shared bundle is cleared once the other app has been started.
                if (CommonUtility.f2gBundle != null) CommonUtility.f2gBundle = null
            } else {
                // The flag marks the update dialog as showing until either button cancels it. The
                // positive button also opens the store page for the current flavour.
                CommonUtility.isDownloadLatestAppDialogVisible = true
                val text =
                    "lnd been older has been released.\nKindly update your app to the latest version ($minVersion)."
                CustomAlertDialog.showAlert(
                    context,
                    context.resources.getString(R.string.alert_title), text,
                    Constants.ARCHIVE_APP_REENTER_MSG, { dialog: DialogInterface, id: Int ->
                        dialog.cancel()
                        CommonUtility.isDownloadLatestAppDialogVisible = false
                        CommonUtility.googlePlaystoreLandNaviation(
                            context,
                            PreferenceManager.getFLavour(context)
                        )
                    }, { dialog: DialogInterface, id: Int ->
                        dialog.cancel()
                        CommonUtility.isDownloadLatestAppDialogVisible = false
                    }
                )
            }
        }
    }

    /**
     * The package name depends on the flavour: KD uses one package and every other flavour uses
     * the production one. It returns false only when the version name is known and fails
     * CommonUtility.checkForEqualAndAvobeVersion against minVersion; a null version name counts as
     * installed.
     */
    private fun isAppInstalled(
        context: Context,
        minVersion: String,
        business: Bundle?
    ): Boolean? {
        val appPackageName: String
        appPackageName =
            if (PreferenceManager.getFLavour(context).equals(Flavours.KD.name,ignoreCase = true)) {
                context.getString(R.string.AirtelLndPkgName)
            } else {
                context.getString(R.string.lndProductionPkgName)
            }
        val packageManager = context.packageManager
        return try {
            var info: PackageInfo? = null

            // Up to API 33 the int-flag overload is used; newer releases use PackageInfoFlags.
            info = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.TIRAMISU) {
                packageManager.getPackageInfo(appPackageName, PackageManager.GET_ACTIVITIES)
            } else {
                packageManager.getPackageInfo(appPackageName, PackageManager.PackageInfoFlags.of(0))
            }
            if (info!!.versionName != null && !CommonUtility.checkForEqualAndAvobeVersion(
                    minVersion,
                    info.versionName!!
                )
            ) {
                false
            } else {
                true
            }
        } catch (e: PackageManager.NameNotFoundException) {
            // When the app is not installed, both bundles are marked DOWNPARTNER and the download
            // is started from the APP_DOWNLAOD_URL remote config value. Both business and
            // f2gBundle must be non-null here.
            business!!.putString("ARCHIVE_APP_OPEN_HEADER", "DOWNPARTNER")
            CommonUtility.f2gBundle!!.putString("ARCHIVE_APP_OPEN_HEADER", "DOWNPARTNER")
            val toDownloadUrl = firestoreRemoteConfigData["APP_DOWNLAOD_URL"] as String?
            CommonUtility.originPalletWalletDownload(context, toDownloadUrl!!)
            false
        } catch (e: Exception) {
            // Any other failure is reported as not installed.
            false
        }
    }

    /**
     * The receiver is registered with the local broadcast manager, so it only hears LOGIN_STATUS
     * broadcasts sent inside this app.
     */
    private fun registerRecover() {
        val filter = IntentFilter()
        filter.addAction("LOGIN_STATUS")
        LocalBroadcastManager.getInstance(this).registerReceiver(loginStatusBroadCast, filter)
    }

    override fun onCameraStart() {
        CommonUtility.permissionDialog(
            this,
            "app crash-CAMERA",
            "",
            CustomAlertDialog.NEGITIVBUTTONTEXT
        )
    }

    /**
     * Runs only when a notification has left a bundle with a "type" key; that bundle is handed to
     * openLndApp.
     */
    private fun navigateNotification() {
        if ((NotificationRouting.intentBundle != null
                    && NotificationRouting.intentBundle!!["type"] != null)
        ) {
            openLndApp(NotificationRouting.intentBundle)
        }
    }

    override fun onLocationStart() {
        CommonUtility.permissionDialog(
            this,
            "app crash-LOCATION",
            "",
            CustomAlertDialog.NEGITIVBUTTONTEXT
        )
    }

    override fun onActivityReenter(resultCode: Int, data: Intent?) {
        super.onActivityReenter(resultCode, data)
    }

    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * On back, this refreshes selectedFragment and pops one level while the navigation count is
     * non-zero. When the count is zero, the only step left is the attendance-approval check.
     * Because this callback is enabled, it handles back presses in place of the default behaviour.
     */
    private fun handleBackPress () {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                selectedFragment = supportFragmentManager.findFragmentById(R.id.mainFrame)
                if (engagmentBack != 0) {
                    popBack()
                }
                if (selectedFragment is PromoterAttendanceApproval){
                    (selectedFragment as PromoterAttendanceApproval).setFragmentAlreadyRead()
                }

            }

        })
    }

    /**
     * With entries on the stack, the title comes from the entry two below the top, because
     * popBackStack is asynchronous and the count still includes the entry being popped. For
     * example, with 3 entries the index is 1, which becomes the new top. The drawer is then
     * unlocked and the up arrow replaces the drawer icon. With no entries, the drawer icon is
     * restored before leaving.
     */
    private fun popBack(){
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
            val index = supportFragmentManager.backStackEntryCount - 2;
            val backStackEntry = if (index >= 0) supportFragmentManager.getBackStackEntryAt(index) else null;
            val tag = backStackEntry?.name;
            if (tag != null) {
                setHeaderText(tag)
            }
            binding.drawerLayout.setDrawerLockMode(
                DrawerLayout.LOCK_MODE_UNLOCKED
            );
            toggle?.setDrawerIndicatorEnabled(false)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        } else {
            supportActionBar?.setDisplayHomeAsUpEnabled(false)
            toggle?.setDrawerIndicatorEnabled(true)
            if ("SDK".equals("APP", ignoreCase = true)) {
                CommonUtility.exitFromApp(this)
            } else {
                finish()
            }
        }
        toggle?.syncState()
    }

    /**
     * The title is set and the counter raised before anything else. On an exception, the previous
     * title is restored and the counter lowered. The early returns for a reused fragment and for
     * feature 29 keep the raised count, and they skip the drawer lock and close at the end.
     */
    fun navigateParentFragment(type: Int, menuName: String) {
        val prevHeader = getHeaderText()
        try {
            var tag: String = ""
            var prevFrag: Fragment? = null
            setHeaderText(menuName)
            getEngagmentBack(true)

                // An existing fragment tagged with this menu name is detached and reattached,
                // which rebuilds its view instead of creating a new fragment.
                prevFrag = supportFragmentManager.findFragmentByTag(menuName)
                tag = menuName
                if (prevFrag != null) {
                    supportFragmentManager.beginTransaction().show(prevFrag)
                        .detach(prevFrag)
                        .attach(prevFrag).commit()
                    return
                } else {
                    // Feature 29 opens the map view instead of a fragment. A pending start
                    // verification id is used once and then saved as empty.
                    if (type == 29) {
                        if (LocalPersistence.getStartVerificationId(this).isNotEmpty()) {
                            CommonUtility.MapViewNavigation(this,LocalPersistence.getStartVerificationId(this),PreferenceManager.getVerificationId(this)!!)

                            LocalPersistence.saveStartVerificationId(this, "")

                        } else CommonUtility.MapViewNavigation(
                            this,
                            LocalPersistence.getStartVerificationId(this),
                            PreferenceManager.getVerificationId(this)!!
                        )
                        return
                    }
                    fragment = CommonUtility.NaviagteFregmemt(type, this, roleId)
                    // Feature 12 goes to the dashboard and reloads the first menu group into the
                    // drawer without a fragment transaction.
                    if (type == 12) {
                        navigateDashboardScreen(this)
                        enableNewExpandableList(menuDetailList[0])
                    } else
                        supportFragmentManager.beginTransaction()
                            .replace(R.id.mainFrame, fragment!!, tag).addToBackStack(tag)
                            .setReorderingAllowed(true).commitAllowingStateLoss()
                }

            lockNavigation(true)
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        } catch (e: Exception) {
            e.printStackTrace()
            setHeaderText(prevHeader)
            getEngagmentBack(false)
        }
    }

    /**
     * Scans the running services for FusedLocationService by class name.
     */
    private fun isServiceRunning(): Boolean {
        val manager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        for (service in manager.getRunningServices(Integer.MAX_VALUE)) {
            if (FusedLocationService::class.java.name == service.service.className) return true
        }
        return false
    }

    fun setHeaderText(title: String){
        binding.promoterAppBarView.toolbar.toolbarTitle.text = title
    }

    // Notification count stored under the key that belongs to the feature id
    private fun getNotificationcountById(featureId: Int, map: Map<String, Int>): Int? {
        return when (featureId) {
            13 -> map["registrationNotificationCount"]
            14 -> map["locationUpdateNotificationCount"]
            21 -> map["storeNotificationCount"]
            52 -> map["attendanceApprovalNotificationCount"]
            53 -> map["mapViewNotificationCount"]
            else -> 0
        }
    }

    /**
     * true locks the drawer closed and false locks it open; popBack is the place that unlocks it.
     */
    fun lockNavigation(isLock: Boolean) {
        if (isLock) {
            binding.drawerLayout.setDrawerLockMode(
                DrawerLayout.LOCK_MODE_LOCKED_CLOSED
            );
        } else {
            binding.drawerLayout.setDrawerLockMode(
                DrawerLayout.LOCK_MODE_LOCKED_OPEN
            );
        }
    }

    /**
     * The first listener closes the dialog and then ends the camping location for key; the second
     * listener only closes the dialog.
     */
    private fun endCampingDialog(key: String) {
        CustomAlertDialog.showAlert(
            this@MainControler,
            "Setup New Location",
            "Are you sure you want to end your current location to setup new location", "Cancel",
            { di, _ ->
                di.cancel()
                requestCampingEnd(key)
            },
            { dialog, _ ->
                dialog.cancel()
            }
        )
    }

    /**
     * Shows progress and sends a request to campingLocation/{key}/stop. Each callback cancels the
     * progress first.
     */
    private fun requestCampingEnd(userCampingKey: String) {
        WaveProgress.showDotsProgress(this)
        val requestDateVO = GatewayConstants.getRequest(
            PayloadType.PARAMS,
            0,
            "application/json",
            HashMap::class.java,
            PreferenceManager.getVerificationToken(this),
            mLoginVo!!.userDetail.userID,
            Any::class.java,
            "campingLocation/$userCampingKey/stop",
            19
        )
        try {
            FactoryMain.newInstance().request(object : OnResponse<Any> {
                override fun onSuccess(response: Any) {
                    WaveProgress.cancelDotsProgress()
                    try {
                        // On success, the login object's camping flag is cleared and its key set
                        // to null, the object is saved to the loginVo file, and the drawer lock is
                        // set to open. Failures in this block are ignored, and the drawer reload
                        // and navigation to feature 59 still run.
                        mLoginVo?.campingLocationDataVO?.let { campingLocationDataVO ->
                            mLoginVo?.campingLocationDataVO = campingLocationDataVO.also {
                                it.campingLocationActive = false
                                it.userCampingKey = null
                            }
                            LocalPersistence.witeObjectToFile(
                                this@MainControler,
                                mLoginVo,
                                "loginVo"
                            )
                            lockNavigation(false)
                        }
                    } catch (e: Exception) {

                    }
                    this@MainControler.enableNewExpandableList(this@MainControler.menuDetailList[0])
                    navigateParentFragment(59, "")
                }

                override fun onError(errorMessage: Any) {
                    WaveProgress.cancelDotsProgress()
                    // Only String errors are shown. After any error, the user is sent to the first
                    // entry of the first menu group.
                    if (errorMessage is String) {
                        CommonUtility.showErrorMessage(errorMessage, this@MainControler)
                    }
                    this@MainControler.navigateParentFragment(
                        this@MainControler.menuDetailList[0].menuDetailVOList[0].featureId.toInt(),
                        this@MainControler.menuDetailList[0].menuDetailVOList[0].menuName
                            ?: ""
                    )
                }

                override fun onTokenInvalid(isInvalid: Boolean, errorMessage: String) {
                    WaveProgress.cancelDotsProgress()
                    CustomAlertDialog.showTokenExp(
                        this@MainControler,
                        "Oops",
                        errorMessage,
                        1
                    )
                }
            }, requestDateVO)
        } catch (e: Exception) {

        }
    }

    /**
     * Module 30 passes the result on as an attendance calendar; module 82 sets the finish flag and
     * clears the session.
     */
    private fun <T> onResponse(response: T, moduleName: Int) {
        when (moduleName) {
            30 -> setCalenderResponse(response as AttendanceStatus)
            82 -> {
                CommonUtility.finishActivity = true
                CommonUtility.clearSession(this)
            }
        }
    }
    /**
     * Backed by a companion field, so the count belongs to the class rather than to one activity
     * instance.
     */
    private val engagmentBack: Int
        get() = mEngagmentBack

    /**
     * true increments and false decrements the shared count.
     */
    private fun getEngagmentBack(engagmentBack: Boolean) {
        if (engagmentBack) {
            mEngagmentBack++

        } else {
            mEngagmentBack--
        }
    }

    private fun getHeaderText(): String {
        return binding.promoterAppBarView.toolbar.toolbarTitle.text.toString()
    }

    companion object  {
        /**
         * Navigation depth shared by every instance. It is raised in navigateParentFragment and
         * lowered only when that navigation fails.
         */
        private var mEngagmentBack: Int = 0

        /**
         * Errors while starting the policy activity are ignored.
         */
        fun openPrivacyPolicy(controler: MainControler, view: View) {
            startPrivacyPolicy(controler, view)
        }

        private fun startPrivacyPolicy(controler: MainControler, view: View) {
            try {
                val intent = Intent(controler, PrivacyPolicyActivity::class.java)
                controler.startActivity(intent)
            } catch (e: Exception) {
            }
        }

        /**
         * Works like the group listener in enableNewExpandableList but reads the list through
         * controler. Returning false lets the list expand or collapse the group.
         */
        private fun onGroupClickNavigate(
            controler: MainControler,
            parent: ExpandableListView,
            view: View,
            groupPosition: Int,
            id: Long
        ): Boolean {
            if (controler.mListget[groupPosition].subMenus == null || controler.mListget.get(
                    groupPosition
                ).subMenus.size == 0
            ) {
                controler.navigateParentFragment(
                    controler.mListget[groupPosition].featureId.toInt(),
                    controler.mListget[groupPosition].menuName
                        ?: ""
                )
            }
            return false
        }

        /**
         * Returning false leaves the click to the list's default handling.
         */
        private fun onChildClickNavigate(
            controler: MainControler,
            parent: ExpandableListView,
            view: View,
            groupPosition: Int,
            childPosition: Int,
            id: Long
        ): Boolean {
            controler.navigateParentFragment(
                controler.mListget[groupPosition].subMenus[childPosition].featureId.toInt(),
                controler.mListget[groupPosition].subMenus[childPosition].menuName
                    ?: ""
            )
            return false
        }

        /**
         * A role containing "8" records logout attendance. Any other role calls applogout with the
         * user id. The dialog is closed in both cases.
         */
        private fun logoutOnConfirm (controler: MainControler,
                                     dialog: DialogInterface, whichButton: Int){
            Log.e("checklog", "Logout 1")
            if (controler.mLoginVo?.userDetail?.role?.contains("8")!!) {
                Log.e("checklog", "Logout 2")
                controler.updateAWALogoutAttendance("LOGOUT")
            } else {
                Log.e("checklog", "Logout 3")
                CommonUtility.applogout(
                    controler,
                    controler.mLoginVo!!.userDetail.userID,
                    false, true
                )
            }
            dialog.cancel()
        }

        private fun cancelDialog (dialog: DialogInterface, whichButton: Int){
            dialog.cancel()
        }
    }

    fun openPromoterFeedback() {
        // For flavours other than SDK and KB, only the progress indicator is shown.
        if (!(PreferenceManager.getFLavour(this).equals(Flavours.SDK.name, ignoreCase = true)
            || PreferenceManager.getFLavour(this).equals(
                Flavours.KB.name,
                ignoreCase = true
            ))
        ) {
            try {
                WaveProgress.showDotsProgress(this)
            } catch (e: java.lang.Exception) {
            }
        }

    }

    fun getmLoginVo(): LoginBody? {
        return mLoginVo
    }

    fun setCampingKey(campingKey : String) {
        this.userCampingKey = campingKey
    }

}
