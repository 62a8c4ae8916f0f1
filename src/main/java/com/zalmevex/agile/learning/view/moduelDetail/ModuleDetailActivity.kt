/*
 * Shows a module's learning activities on one screen and moves the learner through the ordered
 * activity list held in the view model, opening a player, quiz or web fragment for each. Fragments
 * and the player report back through onActionPerformed and onPlayerActionPerformed with a Bundle
 * whose "action" string picks the handler. Progress goes into learnerActivityProgressData on the
 * view model. Its observer reacts to the server's answer: a completed activity advances the
 * position, and any other answer replays the saved bundle to open the activity's screen. For
 * media, a delayed Runnable marks the activity complete and shows the Next button, and back or
 * destroy cancels it.
 */
package com.zalmevex.agile.learning.view.moduelDetail

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.Button
import android.widget.ProgressBar

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.zalmevex.agile.learning.R
import com.zalmevex.agile.learning.di.modules.NetworkModule
import com.zalmevex.agile.learning.exoplayer.PlayerFragment
import com.zalmevex.agile.learning.exoplayer.PlayerInterface
import com.zalmevex.agile.learning.models.dashboard.ActivityData
import com.zalmevex.agile.learning.models.dashboard.ActivityLocalProgress
import com.zalmevex.agile.learning.models.dashboard.LearnerActivityProgress
import com.zalmevex.agile.learning.models.dashboard.ModuleData
import com.zalmevex.agile.learning.util.ActivityFragmentInterface
import com.zalmevex.agile.learning.util.Const
import com.zalmevex.agile.learning.util.hideProgressBar
import com.zalmevex.agile.learning.util.showProgressBar
import com.zalmevex.agile.learning.view.comman.BaseActivity
import com.zalmevex.agile.learning.view.quiz.QuizFragment

import timber.log.Timber

/**
 * Activity for module detail.
 */

class ModuleDetailActivity : BaseActivity(), PlayerInterface, ActivityFragmentInterface {

    /**
     * The activity the learner is on. It is set from the "data" extra of incoming actions and from
     * the list in navigateToFragment, and it is read by the timer, the Next button and the
     * progress observer. While it is null, most handlers return without doing anything.
     */
    private var currentActivityData: ActivityData? = null

    /**
     * Read from the required "data" intent extra in onCreate; the !! throws if the extra is
     * absent.
     */
    lateinit var moduleData: ModuleData

    lateinit var moduleDetailViewModel: ModuleDetailViewModel

    /**
     * Created together with runnable in startNextHandler, so every cancel checks that both are
     * initialized before calling removeCallbacks.
     */
    private lateinit var nextHandler: Handler

    private lateinit var runnable: Runnable

    private var currentActivityPosition = -1

    /**
     * True means back closes the Activity. Any fragment action sets it to false, so back instead
     * clears the fragments, shows the module detail again and resets it to true.
     */
    private var finishActivity = true

    /**
     * Starts the countdown after which the current activity is marked complete and Next is shown.
     * It is called from mediaLoaded and handed to setToolbarTitle, and it does nothing while no
     * activity is current.
     */
    private val startNextHandler: () -> Unit = {
        currentActivityData?.let { activity ->
            if (::nextHandler.isInitialized && ::runnable.isInitialized) {
                // Cancels a pending countdown so only one runnable is queued; otherwise an earlier
                // activity's timer would still fire.
                nextHandler.removeCallbacks(runnable)
            }
            nextHandler = Handler(mainLooper)
            runnable = Runnable {
                activity.let {
                    moduleDetailViewModel.markLearnerActivityComplete(
                        LearnerActivityProgress(
                            it.activityId, it.activityTime, "COMPLETED"
                        )
                    )
                }
                // The safe call leaves the button untouched if the layout has no actionNext view.
                findViewById<Button>(R.id.actionNext)?.visibility = View.VISIBLE
            }
            // Delay in seconds. For a timed mandatory activity it is the remaining time:
            // activityTime 120 with a last seek of 45 gives 75 s, so the runnable fires after
            // 75000 ms. With no last seek the delay is the full activityTime, and if any step
            // throws the catch also falls back to activityTime.
            val time = try {
                if (currentActivityData!!.mandatoryWithTiming) {
                    val time = currentActivityData!!.audioVideoLastSeek?.let {
                        currentActivityData!!.activityTime - it.toInt()
                    }
                    time ?: currentActivityData!!.activityTime
                } else {
                    // Untimed activities are marked complete at once and get a delay of 0, so the
                    // runnable runs on the next main-loop turn and shows Next.
                    currentActivityData?.let {
                        moduleDetailViewModel.markLearnerActivityComplete(
                            LearnerActivityProgress(
                                it.activityId, 0, "COMPLETED"
                            )
                        )
                    }
                    0
                }
            } catch (e: Exception) {
                currentActivityData!!.activityTime
            }
            nextHandler.postDelayed(runnable, time * 1000L)
        }
    }

    /**
     * ViewModelProviders returns one instance per Activity, so the second lookup in addViewModel
     * yields this same view model.
     */
    override fun setView() {
        moduleDetailViewModel =
            ViewModelProviders.of(
                this, setActivity(this)
                    .viewModelFactory
            )
                .get(ModuleDetailViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.lnd_profile_activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        moduleData = intent?.getParcelableExtra<ModuleData>("data")!!

        // Saving current status of module into view model.
        moduleDetailViewModel.moduleStatus = moduleData.progressStatus
        // The observer is registered before the first fragment is shown, so progress posted by
        // that fragment is handled.
        addViewModel()
        navigateDetailView()
    }

    override fun onDestroy() {
        if (::nextHandler.isInitialized && ::runnable.isInitialized) {
            nextHandler.removeCallbacks(runnable)
        }
        super.onDestroy()
    }

    private fun addViewModel() {
        moduleDetailViewModel =
            ViewModelProviders.of(this, setActivity(this).viewModelFactory)
                .get(ModuleDetailViewModel::class.java)
        observeActivityProgressData()
    }

    /**
     * Shows the module detail fragment with moduleData under "moduleData"; onBackPressed calls
     * this again to return to it.
     */
    private fun navigateDetailView() {
        val moduleDetailFragment =
            ModuleDetailFragement()
        val bundle = Bundle()
        bundle.putParcelable("moduleData", moduleData)
        moduleDetailFragment.arguments = bundle
        replaceFragment(
            moduleDetailFragment,
            true,
            moduleDetailFragment.javaClass.simpleName,
            false,
            R.id.lnd_base_main_container
        )
    }
    /**
     * A "data" parcelable replaces currentActivityData before dispatch. "media_loaded" and
     * "quiz_loaded" share one handler. An unknown action does nothing but still clears
     * finishActivity.
     */
    override fun onActionPerformed(bundle: Bundle, isAddToBackStack: Boolean, isReplace: Boolean) = bundle.let {
        if (it.containsKey("data")) {
            currentActivityData = it.getParcelable<ActivityData>("data")
        }
        // When any action is performed from the activity fragment listener
        // finishActivity is set to false, because an activity is being handled.
        finishActivity = false
        when (it.getString("action")) {
            "navigate_to_player" -> {
                navigateVideoModule(bundle, isAddToBackStack, isReplace)
            }
            "navigate_to_quiz" -> {
                navigateToQuizFragment(bundle, true)
            }
            "media_loaded" -> {
                mediaLoaded(it)
            }
            "quiz_loaded" -> {
                mediaLoaded(it)
            }
            "show_toolbar" -> {
                showToolBar(it)
            }
            "setup_toolbar" -> {
                setupToolbar(it)
            }
            "navigate_to_web_view" -> {
                navigateWebViewFragment(bundle, isAddToBackStack, isReplace)
            }
            else -> Unit
        }
    }

    /**
     * Handles events from the player. Its key "MEDIA_LOADED" is upper case, unlike the
     * fragment-side "media_loaded". This method changes neither currentActivityData nor
     * finishActivity.
     */
    override fun onPlayerActionPerformed(bundle: Bundle, isAddToBackStack: Boolean) {
        bundle.let {
            when (it.getString("action")) {
                "MEDIA_LOADED" -> {
                    mediaLoaded(it)
                }
                "setup_toolbar" -> {
                    setupToolbar(it)
                }
                "show_toolbar" -> {
                    hideShowToolBar(false)
                    val title = it.getString("ARG_SCREEN_TITLE", "")
                    setToolbarTitle(title, true)
                    // Next appears here only when no countdown will run: the activity is already
                    // completed or the module's status matches the expired string.
                    if (currentActivityData != null && (currentActivityData?.activityProgressStatus == "COMPLETED" || moduleDetailViewModel.moduleStatus.equals(getString(R.string.lnd_expired), ignoreCase = true))) {
                        findViewById<Button>(R.id.actionNext)?.visibility = View.VISIBLE
                        addOnNextClick(it)
                    }
                }
                "update_progress" -> {
                    // Progress is reported only for a current, unfinished activity in a module
                    // that is not expired.
                    if (currentActivityData == null || currentActivityData?.activityProgressStatus == "COMPLETED" || moduleDetailViewModel.moduleStatus.equals(getString(R.string.lnd_expired), ignoreCase = true)) {
                        return
                    }
                    // Posted before the network call. The bundle's action is "update_progress",
                    // which the observer skips, so periodic updates do not reopen the player.
                    val value = ActivityLocalProgress(
                        currentActivityData!!.activityProgressStatus,
                        "IN_PROGRESS",
                        bundle = it
                    )
                    moduleDetailViewModel.learnerActivityProgressData.value = value
                    // The player sends its position as a Long under "data"; it is narrowed to Int
                    // and defaults to 0.
                    val progress = it.getLong("data", 0).toInt()
                    updateLearnerProgress(
                        LearnerActivityProgress(
                            currentActivityData!!.activityId, progress, "IN_PROGRESS"
                        )
                    )
                }
                "media_completed" -> {
                    // Same guard as for update_progress; for finished or expired activities Next
                    // is shown through show_toolbar instead.
                    if (currentActivityData == null || currentActivityData?.activityProgressStatus == "COMPLETED" || moduleDetailViewModel.moduleStatus.equals(getString(R.string.lnd_expired), ignoreCase = true)) {
                        return
                    }
                    findViewById<Button>(R.id.actionNext)?.visibility = View.VISIBLE
                    addOnNextClick(it)
                }
                else -> Unit
            }
        }
    }

    private fun showToolBar(arg: Bundle) {
        arg.let {
            hideShowToolBar(false)
            val title = it.getString("ARG_SCREEN_TITLE", "")
            setToolbarTitle(title, true)
        }
    }

    /**
     * Passes startNextHandler as the last argument of setToolbarTitle and wires the Next click for
     * the same bundle.
     */
    private fun setupToolbar(arg: Bundle) {
        arg.let {
            hideShowToolBar(false)
            val title = it.getString("ARG_SCREEN_TITLE", "")
                    setToolbarTitle(
                        title,
                        true,
                        true,
                        startNextHandler
                    )
                addOnNextClick(it)
        }
    }

    /**
     * An unfinished activity in an active module starts the countdown, so Next is hidden until it
     * fires. Otherwise Next is shown at once. Both paths wire the click.
     */
    private fun mediaLoaded(arg: Bundle) {
        if (currentActivityData == null) {
            return
        }
        if (currentActivityData?.activityProgressStatus != "COMPLETED" && !moduleDetailViewModel.moduleStatus.equals(getString(R.string.lnd_expired), ignoreCase = true)) {
            startNextHandler()
        } else {
            findViewById<Button>(R.id.actionNext)?.visibility = View.VISIBLE
        }
        addOnNextClick(arg)
    }

    /**
     * The listener captures the ActivityData and bundle at the moment of wiring; a later change of
     * currentActivityData affects it only when this method runs again.
     */
    private fun addOnNextClick(bundle: Bundle) {
        currentActivityData?.let {
            findViewById<Button>(R.id.actionNext)?.isEnabled = true
            findViewById<Button>(R.id.actionNext)?.setOnClickListener { _ -> updateStatus(it, bundle) }
        }
    }

    /**
     * Opens the activity at position. With 3 activities, position 2 labels the button "DONE", and
     * position 3 falls past the end and goes back.
     */
    private fun navigateToFragment(position: Int, isAddToBackStack: Boolean, replace: Boolean) {
        if (position >= moduleDetailViewModel.activityList!!.size) {
            onBackPressed()
            return
        }

        findViewById<Button>(R.id.actionNext)?.text = if (position == moduleDetailViewModel.activityList!!.size - 1) {
            "DONE"
        } else {
            "NEXT"
        }
        currentActivityData = moduleDetailViewModel.activityList!![position]
        // The quiz of an expired module is not opened; a snackbar explains why instead.
        if (checkExpiredQuiz(currentActivityData)) {
            return
        }
        val bundle = getBundleWrtType(moduleDetailViewModel.activityList!![position].activityType)

        currentActivityData?.let {
            // Records the previous status (NOT_STARTED if null), the requested IN_PROGRESS and the
            // bundle that the observer replays to open the fragment once the server answers.
            val value = ActivityLocalProgress(
                it.activityProgressStatus ?: "NOT_STARTED",
                "IN_PROGRESS",
                bundle = bundle
            )
            moduleDetailViewModel.learnerActivityProgressData.value = value
            // The last seek is converted to Int; if conversion throws, or there is no last seek, 0
            // is sent.
            val lastSeek = it.audioVideoLastSeek?.let { time ->
                try {
                    time.toInt()
                } catch (e: Exception) {
                    0
                }
            } ?: 0
            // Unfinished activities in an active module are opened only after the server accepts
            // IN_PROGRESS. Finished or expired ones open directly.
            if (it.activityProgressStatus != "COMPLETED" && !moduleDetailViewModel.moduleStatus.equals(getString(R.string.lnd_expired), ignoreCase = true)) {
                updateLearnerProgress(
                    LearnerActivityProgress(
                        it.activityId,
                        lastSeek,
                        "IN_PROGRESS"
                    )
                )
            } else {
                onActionPerformed(bundle, isAddToBackStack, replace)
            }
        }
    }

    /**
     * The fields come from currentActivityData, not from type alone, so the bundle stays empty
     * while no activity is current. Types are matched ignoring case, and any type other than
     * Video, Audio or QUIZ opens the web view.
     */
    private fun getBundleWrtType(type: String?): Bundle {
        val bundle = Bundle()
        currentActivityData?.let {
            when {
                type.equals("Video", ignoreCase = true) -> {
                    bundle.putString("action", "navigate_to_player")
                    bundle.putParcelable("data", currentActivityData)
                    val url =
                        "https://media.example:8081/lp-media/learner/files/" + Const.getSplitPath(
                            currentActivityData?.activityFilePath
                        )
                    // The media address is a fixed base followed by Const.getSplitPath of the
                    // activity's file path.
                    bundle.putString("url", url)
                    bundle.putString("ARG_SCREEN_TITLE", it.activityName)
                    bundle.putLong(
                        "seek",
                        it.audioVideoLastSeek?.let { time -> time.toLong() } ?: 0L
                    )
                    bundle.putInt("position", moduleDetailViewModel.currentPosition)
                    // The player receives the app token under "Authorization".
                    bundle.putString("Authorization", sharedPrefs.appToken)
                    // Timed mandatory media cannot be sought forward, which keeps the countdown
                    // meaningful.
                    bundle.putBoolean("is_forward_seek_disabled", it.mandatoryWithTiming)

                }
                // Builds the same bundle as the Video branch.
                type.equals("Audio", ignoreCase = true) -> {
                    bundle.putString("action", "navigate_to_player")
                    bundle.putParcelable("data", currentActivityData)
                    val url =
                        "https://media.example:8081/lp-media/learner/files/" + Const.getSplitPath(
                            currentActivityData?.activityFilePath
                        )
                    bundle.putString("url", url)
                    bundle.putString("ARG_SCREEN_TITLE", it.activityName)
                    bundle.putLong(
                        "seek",
                        it.audioVideoLastSeek?.let { time -> time.toLong() } ?: 0L)
                    bundle.putInt("position", moduleDetailViewModel.currentPosition)
                    bundle.putString("Authorization", sharedPrefs.appToken)
                    bundle.putBoolean("is_forward_seek_disabled", it.mandatoryWithTiming)
                }
                type.equals("QUIZ", ignoreCase = true) -> {
                    bundle.putString("action", "navigate_to_quiz")
                    // The quiz fragment receives its ids and progress as strings.
                    bundle.putString("quizId", it.activityId.toString())
                    bundle.putString("quizName", it.activityName)
                    bundle.putBoolean("ARG_IS_MANDATE_WITH_TIMING", it.mandatoryWithTiming)
                    bundle.putString(
                        "moduleId",
                        moduleDetailViewModel.moduleData?.moduleId.toString()
                    )
                    bundle.putString("progress", it.activityProgressStatus)
                }
                else -> {
                    bundle.putString("action", "navigate_to_web_view")
                    bundle.putParcelable("data", currentActivityData)
                }
            }
        }
        return bundle
    }

    /**
     * onActionPerformed always calls this with addToBackStack true, whatever flag it was given.
     */
    fun navigateToQuizFragment(bundle: Bundle, addToBackStack: Boolean = false) {
        val quizFragment = QuizFragment()
        quizFragment.arguments = bundle
        replaceFragment(quizFragment, addToBackStack, "QuizQuestion", true, R.id.lnd_base_main_container)
    }

    /**
     * The fragment's class simple name is used as its tag.
     */
    private fun navigateVideoModule(bundle: Bundle, isAddToBackStack: Boolean, isReplace: Boolean) {
        val fragment = PlayerFragment.newInstance(bundle)
        val tag = fragment::class.java.simpleName
        replaceFragment(fragment, isAddToBackStack, tag, isReplace, R.id.lnd_base_main_container)
    }

    private fun navigateWebViewFragment(bundle: Bundle, addToBackStack: Boolean, replace: Boolean) {
        val nextSwipeViewFragment = WebViewFragement()
        nextSwipeViewFragment.arguments = bundle
        replaceFragment(nextSwipeViewFragment, addToBackStack, "WebView", replace, R.id.lnd_base_main_container)
    }

    /**
     * Observer for activity progress data.
     */
    private fun observeActivityProgressData() {
        // Every emission hides the loading view, including local values posted before a request.
        // Values whose apiResponse is neither "success" nor "failure" do nothing else.
        moduleDetailViewModel.learnerActivityProgressData.observe(this, Observer { progress ->
            findViewById<ProgressBar>(R.id.loadingView).hideProgressBar()
            when (progress.apiResponse) {
                "success" -> {
                    currentActivityData?.let { activity ->
                        activity.activityProgressStatus = progress.requestedStatus ?: ""
                        if (activity.activityProgressStatus == "COMPLETED") {
                            // On completion the position advances (1 becomes 2) and the next
                            // activity replaces the current fragment. Passing the list's end goes
                            // back.
                            ++moduleDetailViewModel.currentPosition
                            navigateToFragment(
                                moduleDetailViewModel.currentPosition,
                                isAddToBackStack = false,
                                replace = true
                            )
                        } else {
                            // Replays the saved bundle to open the activity's screen; bundles with
                            // action "update_progress" are skipped.
                            if (!progress.bundle.containsKey("action")) {
                                onActionPerformed(
                                    progress.bundle,
                                    isAddToBackStack = false,
                                    isReplace = true
                                )
                            } else if (progress.bundle.getString("action") != "update_progress") {
                                onActionPerformed(
                                    progress.bundle,
                                    isAddToBackStack = false,
                                    isReplace = true
                                )
                            }
                        }
                    }
                }
                "failure" -> {
                    showSnackBar(resources.getString(R.string.lnd_error_default))
                }
            }
        })
    }

    /**
     * Shows the loading view; the observer hides it when a value arrives.
     */
    private fun updateLearnerProgress(learnerActivityProgress: LearnerActivityProgress) {
        findViewById<ProgressBar>(R.id.loadingView).showProgressBar()
        moduleDetailViewModel.updateLearnerActivityProgress(learnerActivityProgress)
    }

    /**
     * Cancels the countdown first, then either closes the Activity or clears the fragments and
     * shows the module detail again. Exceptions are logged, not thrown.
     */
    override fun onBackPressed() = try {
        if (::nextHandler.isInitialized && ::runnable.isInitialized) {
            nextHandler.removeCallbacks(runnable)
        }
        if (finishActivity) {
            finish()
        } else {
            if (!isFinishing) {
                //currently opened
                val topFragment =
                    supportFragmentManager
                        .fragments[supportFragmentManager.fragments.size - 1] as Fragment
                if (topFragment is PlayerFragment) {
                    // An in-progress player saves its position; in any other state the player is
                    // released.
                    if (currentActivityData?.activityProgressStatus == "IN_PROGRESS") {
                        topFragment.updateProgress()
                    } else {
                        topFragment.releasePlayer()
                    }
                }
                val fragments = supportFragmentManager.fragments
                for (i in fragments.indices) {
                    // Each fragment is removed in its own transaction; commitAllowingStateLoss
                    // lets this run even after state is saved.
                    supportFragmentManager.beginTransaction()
                        .remove(fragments[i]).commitAllowingStateLoss()
                }
            }
            navigateDetailView()
            finishActivity = true
        }
    } catch (e: Exception) {
        Timber.e(e)
    }

    /**
     * Returns true and shows a snackbar only when the module is expired and the activity type is
     * QUIZ. A null activity gives false.
     */
    private fun checkExpiredQuiz(currentActivityData: ActivityData?): Boolean {
        if (moduleDetailViewModel.moduleStatus.equals(
                getString(R.string.lnd_expired),
                ignoreCase = true
            ) && currentActivityData?.activityType.equals(
                "QUIZ",
                ignoreCase = true
            )
        ) {
            showSnackBar(getString(R.string.lnd_expired_quiz))
            return true
        }
        return false
    }

    /**
     * Lazy singletons shared by every instance of this Activity. The first access builds them from
     * instance, and later setActivity calls only change instance, not objects already built.
     */
    companion object Injection {
        var instance: Context? = null

        val service: NetworkModule by lazy {
            // setActivity must run before first access, or instance!! throws.
            NetworkModule(instance!!)
        }

        val repository: ModuleDetailRepository by lazy {
            ModuleDetailRepository(service)
        }

        val viewModelFactory: ModuleFactory by lazy {
            ModuleFactory(repository)
        }

        fun setActivity(context: Context): Injection {
            // Keeps the application context, not the Activity, so the lazies do not hold this
            // screen.
            instance = context.applicationContext
            return this
        }
    }

    /**
     * Runs when Next is clicked. It posts a local value requesting COMPLETED. An unfinished
     * activity in an active module is sent to the server with its last seek.
     */
    private fun updateStatus(activityData: ActivityData, bundle: Bundle) {
        val value = ActivityLocalProgress(
            activityData.activityProgressStatus,
            "COMPLETED",
            bundle = bundle
        )
        moduleDetailViewModel.learnerActivityProgressData.value = value
        if (activityData.activityProgressStatus != "COMPLETED" && !moduleDetailViewModel.moduleStatus.equals(getString(R.string.lnd_expired), ignoreCase = true)) {
            val lastSeek = activityData.audioVideoLastSeek?.let { time ->
                try {
                    time.toInt()
                } catch (e: Exception) {
                    0
                }
            } ?: 0
            moduleDetailViewModel.updateLearnerActivityProgress(
                LearnerActivityProgress(
                    activityData.activityId,
                    lastSeek,
                    "COMPLETED"
                )
            )
        } else {
            // Finished or expired activities skip the server: marking the local value "success"
            // makes the observer see COMPLETED, advance currentPosition and open the next
            // activity.
            value.apiResponse = "success"
            moduleDetailViewModel.learnerActivityProgressData.value = value
        }
    }

    /**
     * Opening an activity from the interface adds it to the back stack, unlike the observer's
     * replace-only advance.
     */
    override fun navigate(position: Int) {
        navigateToFragment(position, isAddToBackStack = true, replace = true)
    }
}
