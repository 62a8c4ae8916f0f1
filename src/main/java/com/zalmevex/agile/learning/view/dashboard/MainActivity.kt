/*
 * Runs the dashboard screen: a four-tab bar (home, search, notification, more), an end-side drawer
 * whose header shows the user's name, score and avatar, and a container where tab fragments and
 * module lists are swapped in. setView wires the views, builds both view models through the
 * companion Injection object and registers LiveData observers; tab selection then goes through
 * getFragement and navigateView. A new avatar travels a chain: click, camera permission through
 * Dexter, ImageCaptureHandler, onSuccess, reserveImageUrl, then the media-path, upload and
 * edit-profile observers, which hand the server url along in the shared url field. Preferences in
 * sharedPrefs carry the user name, token, cached profile JSON and current image path between these
 * steps.
 */
package com.zalmevex.agile.learning.view.dashboard

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.webkit.URLUtil
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.zalmevex.agile.learning.BuildConfig
import com.zalmevex.agile.learning.R
import com.zalmevex.agile.learning.data.db.SharedPrefs
import com.zalmevex.agile.learning.data.network.NetworkInterceptor
import com.zalmevex.agile.learning.di.modules.NetworkModule
import com.zalmevex.agile.learning.enums.StatusType
import com.zalmevex.agile.learning.models.FragAndTag
import com.zalmevex.agile.learning.models.profile.FileData
import com.zalmevex.agile.learning.models.profile.ProfileData
import com.zalmevex.agile.learning.notification.NavigationRouting
import com.zalmevex.agile.learning.util.AppUtils
import com.zalmevex.agile.learning.util.Const
import com.zalmevex.agile.learning.util.FragmentFactory
import com.zalmevex.agile.learning.util.ImageCaptureHandler
import com.zalmevex.agile.learning.util.toJson
import com.zalmevex.agile.learning.view.comman.BaseActivity
import com.zalmevex.agile.learning.view.comman.BaseFragment
import com.zalmevex.agile.learning.view.coures.CommanModuleFragement
import com.zalmevex.agile.learning.view.notification.NotificationFragement
import com.zalmevex.agile.learning.view.notification.TokenId
import com.zalmevex.agile.learning.view.profile.ChangePasswordFactory
import com.zalmevex.agile.learning.view.profile.ProfileActivity
import com.zalmevex.agile.learning.view.profile.ProfileRepository
import com.zalmevex.agile.learning.view.profile.ProfileViewModel
import com.zalmevex.agile.learning.view.search.SearchFragement
import com.zalmevex.agile.learning.widget.CustomTextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File
import java.util.HashMap

/**
 * Registers itself as the listener for the navigation menu, drawer, tabs, avatar edit click, image
 * capture result and Dexter permission report, so all of those callbacks land in this one
 * activity.
 */
class MainActivity : BaseActivity(), NavigationView.OnNavigationItemSelectedListener,
    DrawerLayout.DrawerListener,
    TabLayout.BaseOnTabSelectedListener<TabLayout.Tab>, View.OnClickListener,
    ImageCaptureHandler.ImageCaptureCallback, MultiplePermissionsListener {


    /**
     * Set from the fragment that FragmentFactory builds out of the launch extras; stays null when
     * that factory returns no fragment.
     */
    private var shouldShowNavIcon: Boolean? = true
    /**
     * Tab index being left, written by onTabUnselected and used to move the indicator back.
     * Example: on Search (1), tapping More (3) records 1, opens the drawer and scrolls the
     * indicator back to 1 while More stays the selected tab.
     */
    private var lastSelectedTab: Int = 0

    /**
     * Replaced with a new ImageCaptureHandler on every setUpdatedStatusNull call, which runs in
     * setView and on each tab selection.
     */
    lateinit var imageCaptureHandler: ImageCaptureHandler
    private lateinit var profileViewModel: ProfileViewModel
    private lateinit var dashboardViewModel: DashboardViewModel
    /**
     * Server address of the uploaded picture; built in the media-path observer, sent by the upload
     * observer and saved to preferences by the edit-profile observer.
     */
    private var url: String = ""

    /**
     * Header view of the navigation drawer; assigned in setView and read by setProfilePic, so
     * profile observers are registered only after it is set.
     */
    private lateinit var hView: View
    var appName: String? = null
    /**
     * Time in milliseconds before which avoidCallback refuses a new call.
     */
    private var avoidcallback: Long = 0

    /**
     * The fragment built from the extras is used only to read its back-icon flag; the screen
     * always starts on the home fragment without a back arrow.
     */
    private fun addFragement() {
        val fragment = FragmentFactory().getFragment(intent.extras)
        shouldShowNavIcon = fragment?.shouldVisibleBackIcon()
        val mFragment = getFragement(getString(R.string.lnd_home))
        val mTag = getString(R.string.lnd_home)
        navigateView(FragAndTag(mFragment, mTag), false)

    }

    /**
     * Function to add observer to fetch path of media
     */
    private fun addMediaObserver() {
        // The SUCCESS branch joins a fixed media-files base address with the split path of the
        // reserved link, then uploads the local image to that address.
        dashboardViewModel.mediaPath?.observe(this, Observer { resource ->
            when (resource.status) {
                StatusType.SUCCESS -> {
                    url = "https://learning.example:8081/lp-media/learner/files/" +
                            Const.getSplitPath(resource.data?.links?.self?.href)
                    // croppedImagePath still holds the local file path here; it is overwritten
                    // with the server url only after the profile edit succeeds.
                    val file = File(sharedPrefs.croppedImagePath!!)
                    val filePart = MultipartBody.Part.createFormData(
                        "file", file.name,
                        RequestBody.create("image/*".toMediaTypeOrNull(), file)
                    )
                    dashboardViewModel.uploadMediaUrl(url, filePart)
                }
                StatusType.ERROR -> {
                    errorHandler(resource.message, resource.code)
                }
                else -> {
                }
            }
        })
    }

    private fun addObserverEditProfile() {
        profileViewModel.changePassword
            .observe(this, Observer { resource ->
                when (resource.status) {
                    StatusType.SUCCESS -> {
                        // Once stored, later avatar loads take the network branch and build the
                        // address through Const.getProfileUrl with the token.
                        sharedPrefs.croppedImagePath = url
                        showSnackBar("Picture updated sucessfully !")
                    }
                    StatusType.ERROR -> {
                        errorHandler(resource.message, resource.code)
                    }
                    else -> {
                    }
                }
            })

    }

    private fun addProfileObserver() {
        profileViewModel.profileData
            .observe(this, Observer { resource ->
                when (resource.status) {
                    StatusType.SUCCESS -> {
                        // Caching the JSON makes getProfileData skip the network call on later
                        // launches and render from preferences instead.
                        resource.data?.toJson()?.let { sharedPrefs.profileData = it }
                        if (resource.data?.dob != null && resource.data?.gender != null) {
                            // The profile counts as edited only when both date of birth and gender
                            // are present; this branch never sets the flag back to false.
                            sharedPrefs.setProfileEdited(true)
                        }
                        sharedPrefs.userName = resource.data?.name!!
                        sharedPrefs.croppedImagePath = resource.data?.image.toString()
                        // Runs after name and image path are saved, because setProfilePic reads
                        // both from preferences.
                        setProfilePic()
                    }
                    StatusType.ERROR -> {
                        errorHandler(resource.message, resource.code)
                    }
                    else -> {
                    }
                }
            })

    }

    private fun addScoreObserver() {
        profileViewModel.userScore
            .observe(this, Observer { resource ->
                when (resource.status) {
                    StatusType.SUCCESS -> {
                        // Shows the score the view model returns; requested by getUserScore
                        // whenever the More tab is selected.
                        findViewById<CustomTextView>(R.id.score).text = "Score: ${resource.data}"
                    }
                    StatusType.ERROR -> {
                        errorHandler(resource.message, resource.code)
                    }
                    else -> {
                    }
                }
            })
    }

    /**
     * Tab order fixes the indexes used elsewhere: 0 home, 1 search, 2 notification (badge), 3 more
     * (drawer).
     */
    private fun addTabLayout() {

        findViewById<TabLayout>(R.id.tabLayout)?.addTab(findViewById<TabLayout>(R.id.tabLayout)?.newTab()?.setText("Home")!!)
        findViewById<TabLayout>(R.id.tabLayout)?.addTab(
            findViewById<TabLayout>(
                R.id.tabLayout
            )?.newTab()?.setText("Search")!!
        )
        findViewById<TabLayout>(R.id.tabLayout).addTab(
            findViewById<TabLayout>(R.id.tabLayout).newTab().setText("Notification")
        )
        findViewById<TabLayout>(R.id.tabLayout)?.addTab(
            findViewById<TabLayout>(
                R.id.tabLayout
            )?.newTab()?.setText("More")!!
        )
        setupTabIcons()
    }

    /**
     * Function to add observer to upload image
     */
    private fun addUploadImageObserver() {
        // The SUCCESS branch reads url, which addMediaObserver's SUCCESS branch assigned before it
        // started the upload.
        dashboardViewModel.uploadData?.observe(this, Observer { resource ->
            when (resource.status) {
                StatusType.SUCCESS -> {
                    // Only the image field carries a value; the other five profile fields are
                    // passed as null.
                    val profileData = ProfileData(null, url, null, null, null, null)
                    profileViewModel.editProfile(profileData)
                }
                StatusType.ERROR -> {
                    errorHandler(resource.message, resource.code)
                }
                else -> {
                }
            }
        })
    }

    /**
     * Acts only when the launch extras contain "type": routing goes through NavigationRouting and
     * the tray notification is marked read by its createdDate, which getLong returns as 0 when
     * that key is absent.
     */
    private fun getBundles() {
        val bundle = Bundle()
        if (intent.extras != null) {
            if (intent.extras?.get("type") != null) {
                val extras = intent?.extras
                NavigationRouting(this).navigateFromMain(extras!!)
                readFromTray(extras!!.getLong("createdDate"))
            }

        }
    }


    /**
     * The count request goes out only when connected, but the observer is registered either way; a
     * successful result updates the notification tab badge.
     */
    private fun getCount() {
        val isConnected = NetworkInterceptor(this).isConnectionOn()
        if (isConnected) {
            dashboardViewModel.getNotificationCount("${sharedPrefs.loginUserID}")
        }
        dashboardViewModel.responceNotificationCount
            ?.observe(this, Observer { resource ->
                when (resource.status) {
                    StatusType.SUCCESS -> {
                        resource.data?.result?.unReadCount?.let { badgeView(it.toInt()) }
                    }
                    else -> {
                    }
                }
            })
    }

    /**
     * Returns a fragment already held by the manager under the same tag, so returning to a tab
     * reuses it; otherwise builds a new one.
     */
    private fun getFragement(tag: String): Fragment {
        supportFragmentManager.fragments.forEachIndexed { _, fragment ->
            when (fragment?.tag) {
                tag -> {
                    return fragment
                }
            }
        }
        // Only the home, search and notification tags assign this; any other tag leaves it
        // unassigned and reading it on return throws.
        lateinit var fragement: BaseFragment
        when (tag) {
            getString(R.string.lnd_home) -> {
                fragement = HomeFragement()
            }
            getString(R.string.lnd_search) -> {
                fragement = SearchFragement()
            }
            getString(R.string.lnd_notification) -> {
                fragement = NotificationFragement()
            }
        }
        return fragement

    }

    /**
     * Fetches the profile only when no JSON is cached; with a cache the drawer header is filled
     * from preferences directly.
     */
    private fun getProfileData() {
        if (sharedPrefs.profileData.isNullOrEmpty()) {
            profileViewModel.getProfileData()
            addProfileObserver()
        } else {
            setProfilePic()
        }

    }

    private fun getUserScore() {
        profileViewModel.getUserScore()
        addScoreObserver()
    }

    /**
     * Throttled by avoidCallback so repeated taps within three seconds do nothing; when online it
     * starts the logout request and clears the session at once without waiting for the response.
     */
    private fun logOutUserAPI() {
        if (avoidCallback()!!) {
            val isConnected = NetworkInterceptor(this).isConnectionOn()
            if (isConnected) {
                dashboardViewModel.logoutUserAPI()
                logoutUser(false)
            } else {
                showSnackBar(getString(R.string.lnd_no_internet_message))
            }
        }

    }

    /**
     * Sets the toolbar title first, then either adds the fragment or, if it is already added,
     * detaches and reattaches it so its view is rebuilt.
     */
    private fun navigateView(fragAndTag: FragAndTag, isDisplayArrow: Boolean, showLogo: Boolean = false) {
        setToolbarTitle(fragAndTag.tag, isDisplayArrow, showLogo = showLogo)

        if (!fragAndTag.fragment.isAdded) {
            replaceFragment(
                fragAndTag.fragment, true, fragAndTag.tag,
                true, R.id.lnd_base_main_container
            )
        } else {
            val fragment =
                supportFragmentManager.findFragmentByTag(fragAndTag.tag) as Fragment
            val ft: FragmentTransaction = supportFragmentManager.beginTransaction()
            ft.detach(fragment)
            ft.attach(fragment)
            ft.commit()

        }
    }

    private fun openDrawer() {
        // The drawer sits on the end side, so a More tap toggles it open or closed.
        if (findViewById<DrawerLayout>(R.id.drawerLayout).isDrawerOpen(Gravity.END)) {
            findViewById<DrawerLayout>(R.id.drawerLayout).closeDrawer(Gravity.END)
        } else {
            findViewById<DrawerLayout>(R.id.drawerLayout).openDrawer(Gravity.END)
        }
    }

    /**
     * Function to reserve url
     */
    private fun reserveImageUrl() {
        // Starts the upload chain. The reserved media path then drives the file upload, the
        // upload's success the profile edit, and the edit's success saves the server url.
        sharedPrefs.croppedImagePath?.let { FileData(it, "images Url") }?.let {
            dashboardViewModel.reserveMediaUrl(it)
        }
    }

    private fun setNavigationViewListener() {
        // The profile item is marked checked from the start.
        findViewById<NavigationView>(R.id.nav_view)?.setNavigationItemSelectedListener(this)
        findViewById<NavigationView>(R.id.nav_view)?.setCheckedItem(R.id.profile)
        // The logout item is shown only in the APP flavor, compared without regard to case.
        findViewById<NavigationView>(R.id.nav_view).menu.findItem(R.id.logout)?.isVisible =
            BuildConfig.FLAVOR.equals("APP", true)
    }

    /**
     * function for setting profile image in Navigation view.
     */
    private fun setProfilePic() {
        // The name always updates; the avatar is loaded only when a token exists, since network
        // image addresses need it.
        hView.findViewById<CustomTextView>(R.id.name).text = sharedPrefs.userName
        if (sharedPrefs.appToken != null) {
            val split = Const.getSplitPath(sharedPrefs.croppedImagePath)
            showProfileImagewithHTTP(sharedPrefs.croppedImagePath!!)
        }
    }

    private fun setTablayoutPosition(tabLayout: TabLayout?) {
        // setScrollPosition moves only the indicator; the selected tab does not change.
        tabLayout?.setScrollPosition(lastSelectedTab, 0f, true)
    }

    private fun setupTabIcons() {
        findViewById<TabLayout>(R.id.tabLayout).getTabAt(0)?.setIcon(R.drawable.lnd_home_icon)
        findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)?.setIcon(R.drawable.lnd_search_icon)
        findViewById<TabLayout>(R.id.tabLayout).getTabAt(2)?.setIcon(R.drawable.notificationicon)
        findViewById<TabLayout>(R.id.tabLayout).getTabAt(3)?.setIcon(R.drawable.lnd_more_icon)
    }

    /**
     * A network path becomes a token-bearing address through Const.getProfileUrl, which needs a
     * non-null token; any other path is loaded as a local file. The load is posted with a 500 ms
     * delay, sized to 150 by 150, allowed 60 seconds and cropped to a circle.
     */
    fun showProfileImagewithHTTP(path: String) {
        if (sharedPrefs == null) {
            sharedPrefs = SharedPrefs(this)
        }
        val file: Any = if (URLUtil.isNetworkUrl(path)) {
            Const.getProfileUrl(path, sharedPrefs.appToken!!)
        } else {
            File(path)
        }
        runOnUiThread {
            Handler().postDelayed({
                findViewById<NavigationView>(R.id.nav_view)
                    ?.findViewById<ImageView>(R.id.iv_user_avatar)?.let { avatar ->
                        Glide.with(this)
                            .load(file)
                            .override(150, 150)
                            .timeout(60000)
                            .placeholder(R.drawable.lnd_icon_demo_circle4)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                            .error(R.drawable.lnd_icon_demo_circle4)
                            .apply(RequestOptions.circleCropTransform())
                            .listener(object : RequestListener<Drawable> {
                                override fun onResourceReady(
                                    resource: Drawable?,
                                    model: Any?,
                                    target: Target<Drawable>?,
                                    dataSource: DataSource?,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    // Hide the loader once the avatar is shown
                                    findViewById<NavigationView>(R.id.nav_view)
                                        ?.findViewById<ProgressBar>(R.id.progress_bar_user_avatar)
                                        ?.visibility = View.GONE
                                    // Returning false lets Glide still place the drawable into the
                                    // avatar view.
                                    return false
                                }

                                override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any?,
                                    target: Target<Drawable>?,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    // Returning false lets Glide show the error drawable; the
                                    // progress bar is left as it is.
                                    return false
                                }
                            })
                            .into(avatar)
                    }
            }, 500)
        }
    }

    /**
     * Registers this device's push token with the server only when online; the condition compares
     * two equal literals, so the fixed client name is used and sdkClient is not read.
     */
    private fun updateToken() {
        if (NetworkInterceptor(this).isConnectionOn()) {
            val clientName = if ("true" == "true") {
                "TeamHub"
            } else {
                sharedPrefs.sdkClient!!
            }
            val fcmToken = AppUtils().getFCM_TOKEN(this)
            val tokenId = TokenId(fcmToken, "${sharedPrefs.loginUserID}", clientName, "android")
            dashboardViewModel.updateTokenData(tokenId)
        }
    }

    /**
     * Opens the module list with the tag stored in the fragment's "tag" argument; the tag also
     * serves as the toolbar title.
     */
    internal fun addBundleData(tag: String) {
        val mFragment = CommanModuleFragement()
        val bundle = Bundle()
        bundle.putString("tag", tag)
        mFragment.arguments = bundle
        navigateModuleList(mFragment, tag)
    }

    /**
     * Returns true at most once per 3000 ms and never null. Example: a call at 10000 returns true
     * and sets the limit to 13000; a call at 12000 returns false; one at 13001 returns true again.
     */
    fun avoidCallback(): Boolean? {
        return if (avoidcallback < System.currentTimeMillis()) {
            avoidcallback = System.currentTimeMillis() + 3000
            true
        } else {
            false
        }
    }

    /**
     * A positive count shows a red badge with white text on the notification tab, limited to three
     * characters; zero or less hides the badge but keeps it on the tab.
     */
    fun badgeView(totalCount: Int) {
        if (totalCount > 0) {
            findViewById<TabLayout>(R.id.tabLayout).getTabAt(2)?.orCreateBadge?.apply {
                number = totalCount
                maxCharacterCount = 3
                backgroundColor = ContextCompat.getColor(this@MainActivity, R.color.lnd_red)
                badgeTextColor = ContextCompat.getColor(this@MainActivity, R.color.lnd_white)
                isVisible = true
            }
        } else {
            findViewById<TabLayout>(R.id.tabLayout).getTabAt(2)?.orCreateBadge?.apply {
                isVisible = false
            }
        }
    }

    /**
     * The logout request is sent in every flavor, but only non-APP flavors act on its success by
     * calling logoutfromsdk.
     */
    fun calllogout() {
        dashboardViewModel.logoutUserAPI()
        dashboardViewModel.logoutUser?.observe(this, Observer { resource ->
            if (!BuildConfig.FLAVOR.equals("APP", true)) {
                when (resource.status) {
                    StatusType.SUCCESS -> {
                        logoutfromsdk()
                    }
                    else -> {
                    }
                }
            }
        })
    }

    /**
     * The dialog cannot be dismissed by tapping outside; Yes logs out, No just closes it.
     */
    fun exitAppDialog() {
        AlertDialog.Builder(this, R.style.Lnd_DialogTheme1)
            .setMessage("Are you sure you want to exit?")
            .setCancelable(false)
            .setPositiveButton("Yes") { _, _ -> calllogout() }
            .setNegativeButton("No", null)
            .show()
    }

    override fun getLayoutId() = R.layout.lndactivity_base

    /**
     * Hides the tool bar and shows a back arrow with the tag as the title.
     */
    internal fun navigateModuleList(fragement: Fragment, tag: String) {
        hideShowToolBar(false)
        setToolbarTitle(tag, true)
        replaceFragment(fragement, true, tag, false, R.id.lnd_base_main_container)
    }

    /**
     * Same as navigateModuleList, except the visible title differs from the back-stack tag.
     */
    internal fun navigateModuleListAndSetTitle(fragement: Fragment, tag: String, title: String) {
        hideShowToolBar(false)
        setToolbarTitle(title, true)
        replaceFragment(fragement, true, tag, false, R.id.lnd_base_main_container)
    }

    /**
     * Function to call when image select from gallery or camera
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Results are forwarded to the capture handler only on RESULT_OK, so cancelled camera or
        // gallery picks are dropped here.
        if (resultCode == Activity.RESULT_OK) {
            if (imageCaptureHandler == null) {
                imageCaptureHandler.imageFunctionality(this)
            }
            imageCaptureHandler.let {
                imageCaptureHandler.onActivityResult(requestCode, resultCode, intent)
            }
        }
    }

    /**
     * Function to apply click on the Back key
     */
    override fun onBackPressed() {
        // An open drawer is closed first and nothing else happens on that press.
        if (findViewById<DrawerLayout>(R.id.drawerLayout)?.isDrawerOpen(Gravity.END)!!) {
            findViewById<DrawerLayout>(R.id.drawerLayout)?.closeDrawer(Gravity.END)
        } else {
            val fragement = supportFragmentManager.findFragmentById(R.id.lnd_base_main_container)

            // APP flavor: back on any of the three tab fragments closes the activity directly.
            fun End(fragement: Fragment?) {
                when (fragement) {
                    is HomeFragement -> {
                        finish()
                    }
                    is SearchFragement -> {
                        finish()
                    }
                    is NotificationFragement -> {
                        finish()
                    }
                    else -> {
                        // Any fragment other than the three tab fragments gets normal back
                        // handling, popping the stack.
                        super.onBackPressed()
                    }
                }
            }

            // Other flavors: back on a tab fragment asks for confirmation and logs out through
            // calllogout.
            fun Start(fragement: Fragment?) {
                when (fragement) {
                    is HomeFragement -> {
                        exitAppDialog()
                    }
                    is SearchFragement -> {
                        exitAppDialog()
                    }
                    is NotificationFragement -> {
                        exitAppDialog()
                    }
                    else -> {
                        super.onBackPressed()
                    }
                }
            }
            if (BuildConfig.FLAVOR.equals("APP", true)) {
                End(fragement)
            } else {
                Start(fragement)
            }

        }

    }

    /**
     * Registered only on the avatar edit icon; asks for the CAMERA permission with this activity
     * receiving the report.
     */
    override fun onClick(p0: View?) {
        Dexter.withActivity(this)
            .withPermissions(permissions)
            .withListener(this)
            .onSameThread()
            .check()
    }

    override fun onDrawerClosed(p0: View) {
        // Closing the drawer moves the indicator back to the tab that was active before More.
        setTablayoutPosition(findViewById<TabLayout>(R.id.tabLayout))
    }

    override fun onDrawerOpened(p0: View) {
    }

    override fun onDrawerSlide(p0: View, p1: Float) {
    }

    override fun onDrawerStateChanged(p0: Int) {
    }

    /**
     * Capture errors from ImageCaptureHandler are shown as an error snack bar.
     */
    override fun onError(error: String) {
        showSnackBar(error, true)
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Handle navigation view item clicks here.
        when (item.itemId) {
            // Profile opens its own activity; logout goes through the throttled logOutUserAPI.
            R.id.profile -> {
                val intent = Intent(this, ProfileActivity::class.java)
                startActivity(intent)
            }
            R.id.logout -> {
                logOutUserAPI()
            }
        }
        // Returning true marks the tapped menu item as selected.
        return true
    }

    override fun onPermissionRationaleShouldBeShown(permissions: MutableList<PermissionRequest>?, token: PermissionToken?) {

        // Continues without a rationale, so the system permission prompt appears again.
        token?.continuePermissionRequest()
    }

    //Final permission check code
    override fun onPermissionsChecked(report: MultiplePermissionsReport?) {


        // Capture starts only when every requested permission is granted; otherwise the user sees
        // a permission error.
        if (report?.areAllPermissionsGranted()!!) {
            imageCaptureHandler.imageFunctionality(this)
        } else {
            showSnackBar(getString(R.string.lnd_error_permission))
        }

    }

    /**
     * Shows the new picture at once from the local path, then starts the upload chain.
     */
    fun onResumeChange() {
        showProfileImage()
        reserveImageUrl()
    }

    /**
     * Called by ImageCaptureHandler when a picture is ready; the path argument is not read, since
     * the image path is taken from preferences.
     */
    override fun onSuccess(path: String) {
        showProfileImage()
        reserveImageUrl()
    }


    override fun onTabReselected(tab: TabLayout.Tab?) {
        // More stays the selected tab after the indicator is moved back, so a second tap arrives
        // here as a reselect and must also open the drawer.
        if (tab?.position == 3) {
            setTablayoutPosition(findViewById<TabLayout>(R.id.tabLayout))
            openDrawer()
        } else if (tab?.position == 0) {
            // On home, a shown module list is popped first.
            if (supportFragmentManager.findFragmentById(
                    R.id.lnd_base_main_container
                ) is CommanModuleFragement
            )
                super.onBackPressed()
            // Flag 1 is POP_BACK_STACK_INCLUSIVE, so the entry named by the performance tag and
            // everything above it are removed.
            supportFragmentManager.popBackStack(getString(R.string.lnd_performance_tag), 1)
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // Every tab change clears the pending update status and module id and replaces the capture
        // handler.
        setUpdatedStatusNull()
        // The More tab refreshes the score, puts the indicator back on the previous tab and opens
        // the drawer instead of swapping fragments.
        if (tab?.position == 4 || tab?.position == 3) {
            getUserScore()
            setTablayoutPosition(findViewById<TabLayout>(R.id.tabLayout))
            openDrawer()
        } else if (tab?.position == 0) {

            val mFragment = getFragement(getString(R.string.lnd_home))
            val mTag = getString(R.string.lnd_home)
            navigateView(FragAndTag(mFragment, mTag), false)
        } else if (tab?.position == 2) {


            val mFragment = getFragement(getString(R.string.lnd_notification))
            val mTag = getString(R.string.lnd_notification)
            navigateView(FragAndTag(mFragment, mTag), false)


        } else if (tab?.position == 1) {


            val mFragment = getFragement(getString(R.string.lnd_search))
            val mTag = getString(R.string.lnd_search)
            navigateView(FragAndTag(mFragment, mTag), false)

        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        // Records the tab being left, before onTabSelected runs for the new one.
        lastSelectedTab = tab?.position!!
    }

    /**
     * Opens the full module list with "notification_routing" set, titled as pending modules while
     * keyed by the all-module tag.
     */
    internal fun openViewAllModule() {
        val mFragment = CommanModuleFragement()
        val bundle = Bundle()
        bundle.putString("tag", getString(R.string.lnd_all_module_tag))
        bundle.putString("notification_routing", "true")
        mFragment.arguments = bundle
        val tag = getString(R.string.lnd_all_module_tag)
        navigateModuleListAndSetTitle(mFragment, tag, getString(R.string.lnd_pending_module))
    }

    /**
     * Marks one notification read on the server; skipped when offline.
     */
    fun readFromList(notificationId: String) {
        val isConnected = NetworkInterceptor(this).isConnectionOn()
        if (isConnected) {
            dashboardViewModel.readFromList(notificationId)
        }

    }

    /**
     * Marks the tray notification read by its created date and the user id; skipped when offline.
     */
    fun readFromTray(createdDate: Long) {
        val isConnected = NetworkInterceptor(this).isConnectionOn()
        if (isConnected) {
            val params = HashMap<String, String>()
            params["createdDate"] = createdDate.toString()
            params["userId"] = "${sharedPrefs.loginUserID}"
            dashboardViewModel.readFromTray(params)
        }
    }

    /**
     * Resets the update flag, its value and the module id (-1) in preferences, then makes a new
     * capture handler.
     */
    fun setUpdatedStatusNull() {
        sharedPrefs.setUpdatedStatus(false)
        sharedPrefs.updatedStatusValue = ""
        sharedPrefs.moduleId = -1
        imageCaptureHandler = ImageCaptureHandler(this)
    }

    override fun setView() {
        // Sets a fixed app-name label in the version view.
        findViewById<CustomTextView>(R.id.appVersion)?.text = "Atlas"


        // Runs first so imageCaptureHandler is set before any click or activity result can reach
        // it.
        setUpdatedStatusNull()
        setNavigationViewListener()
        addTabLayout()
        addFragement()
        findViewById<TabLayout>(R.id.tabLayout)?.addOnTabSelectedListener(this)
        findViewById<DrawerLayout>(R.id.drawerLayout)?.addDrawerListener(this)
        // View models are built here, after the tabs and home fragment are added; everything below
        // that reads them must stay after these lines.
        dashboardViewModel =
            ViewModelProviders.of(this, Injection.setActivity(this).viewModelFactory2)[DashboardViewModel::class.java]
        profileViewModel = ViewModelProviders.of(this, Injection.setActivity(this).viewModelFactory)[ProfileViewModel::class.java]
        // The header must be set before getProfileData, since a cached profile calls setProfilePic
        // at once.
        hView = findViewById<NavigationView>(R.id.nav_view)?.getHeaderView(0)!!

        // Runs after the view models exist because readFromTray calls dashboardViewModel.
        getBundles()
        hView.findViewById<CustomTextView>(R.id.name).text = sharedPrefs.userName
        hView.findViewById<ImageView>(R.id.iv_edit_user_img).setOnClickListener(this)
        getProfileData()

        // addUploadImageObserver's observer reads the url assigned in this one.
        addMediaObserver()
        addUploadImageObserver()
        addObserverEditProfile()


        updateToken()
        getCount()
        // A cached image path is shown on start: a network address only when a token exists, a
        // local path always.
        if (sharedPrefs.croppedImagePath != null && "${sharedPrefs.croppedImagePath}".length > 0) {
            if (URLUtil.isNetworkUrl(sharedPrefs.croppedImagePath)) {
                if (sharedPrefs.appToken != null) {
                    showProfileImagewithHTTP(sharedPrefs.croppedImagePath!!)
                }
            } else {
                showProfileImage()
            }
        }
    }

    /**
     * Same avatar load as showProfileImagewithHTTP, but takes the path from preferences and has no
     * listener to hide the progress bar.
     */
    fun showProfileImage() {

        if (sharedPrefs == null) {
            sharedPrefs = SharedPrefs(this)
        }
        val file: Any = if (URLUtil.isNetworkUrl(sharedPrefs.croppedImagePath)) {
            Const.getProfileUrl(sharedPrefs.croppedImagePath, sharedPrefs.appToken!!)
        } else {
            File(sharedPrefs.croppedImagePath!!)
        }

        runOnUiThread {
            Handler().postDelayed({
                findViewById<NavigationView>(R.id.nav_view)
                    ?.findViewById<ImageView>(R.id.iv_user_avatar)?.let { avatar ->
                        Glide.with(this)
                            .load(file)
                            .override(150, 150)
                            .timeout(60000)
                            .placeholder(R.drawable.lnd_icon_demo_circle4)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                            .error(R.drawable.lnd_icon_demo_circle4)
                            .apply(RequestOptions.circleCropTransform())
                            .into(avatar)
                    }
            }, 500)
        }
    }

    /**
     * Lowers the notification badge by one after a notification is read. Example: 5 becomes 4; 1
     * becomes 0, which hides the badge.
     */
    fun updateBadgeView() {
        var total = findViewById<TabLayout>(R.id.tabLayout).getTabAt(2)?.orCreateBadge?.number
        total?.let { badgeView(it - 1) }
    }

    /**
     * Only the camera permission is requested before capture.
     */
    val permissions = listOf(Manifest.permission.CAMERA)

    /**
     *injection class to inject dependencies
     */
    companion object Injection {
        // Application context read by the lazy properties on first access, so setActivity must run
        // before any of them is touched.
        var instance: Context? = null

        //inject service by using network module
        val service by lazy { NetworkModule(instance!!) }
        val repository by lazy { ProfileRepository(service) }
        val viewModelFactory by lazy { ChangePasswordFactory(repository) }

        // A separate network module from service, used only by the dashboard repository.
        val service2 by lazy { NetworkModule(instance!!) }
        val repository2 by lazy { DashboardRepository(service2) }
        val viewModelFactory2 by lazy { HomeFactory(repository2) }

        fun setActivity(context: Context): Injection {

            // Storing the application context keeps this static field from holding the activity
            // itself.
            instance = context.applicationContext
            return this
        }
    }
}
