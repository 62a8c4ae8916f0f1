/*
 * Captures an attendance selfie from the front camera and sends it through ImageUploadViewModel to
 * mark attendance. When the attendance props include face detection, each preview frame goes from
 * cameraProcessor to a FaceDetectionProcessor. Its onSuccess and onFailure callbacks enable the
 * capture button only while exactly one face sits inside the overlay oval. A snapshot arrives in
 * listener.onPictureTaken, is written to file and shown down-sampled and EXIF-oriented; save
 * uploads it, and the mark-attendance LiveData drives handleMarkAttendanceState, which shows the
 * result dialog, an error dialog or a login redirect. onViewCreated must find an Edge argument
 * because it sets file, data and the login flags that later steps read, while onResume and onPause
 * attach and detach the camera hooks.
 */
package com.zalmevex.airtelwork.task.attendance

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.WorkerThread
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.ViewModelProviders
import com.zalmevex.airtelwork.data.ErrorLogDetail
import com.zalmevex.airtelwork.task.AnalyticsTaskLogHelper
import com.zalmevex.airtelwork.task.ArgumentsHelper
import com.zalmevex.airtelwork.task.R
import com.zalmevex.airtelwork.task.toast
import com.zalmevex.airtelwork.task.databinding.FragmentCameraAttendanceBinding
import com.zalmevex.airtelwork.task.domain.entity.AttendanceResponse
import com.zalmevex.airtelwork.task.domain.entity.Edge
import com.zalmevex.airtelwork.task.facedetector.FaceDetectionProcessor
import com.zalmevex.airtelwork.task.facedetector.FaceDetectionResultListener
import com.zalmevex.airtelwork.task.facedetector.FrameMetadata
import com.zalmevex.airtelwork.task.genericdialog.OnGenericDialogClickListener
import com.zalmevex.airtelwork.task.landingpage.old_backward_compat.LandingPageFragmentOld
import com.zalmevex.airtelwork.task.landingpage.view.LandingPageFragment
import com.zalmevex.airtelwork.task.list.ui.view.DyUiFragment
import com.zalmevex.airtelwork.task.search.view.SearchPageFragment
import com.zalmevex.airtelwork.task.uiengine.ui.ImageUploadViewModel
import com.zalmevex.airtelwork.task.util.FocusView
import com.zalmevex.airtelwork.task.view.ActivityInteraction
import com.zalmevex.airtelwork.task.view.TaskActivity
import com.zalmevex.airtelwork.util.AgentTrackingConstants
import com.zalmevex.airtelwork.util.ErrorLogging
import com.zalmevex.airtelwork.util.SplitRouter
import com.zalmevex.airtelwork.util.analytics.Analytics
import com.zalmevex.kcore.util.hide
import com.zalmevex.kcore.util.show
import com.zalmevex.kcore.view.BaseBottomSheetFragment
import com.zalmevex.kcore.view.BaseViewModel
import com.airtelxlab.ui_components.showDialog
import com.airtelxlab.utility.di.ViewModelFactory
import com.example.android.camera2basic.Constants
import com.google.mlkit.vision.face.Face
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraOptions
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.controls.Audio
import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.controls.Mode
import com.otaliastudios.cameraview.frame.Frame
import com.otaliastudios.cameraview.frame.FrameProcessor
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.nio.ByteBuffer
import java.text.SimpleDateFormat
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import unnamed.SafetyConnectSDK

/**
 * Tag under which the ResultDialog is shown after a successful mark.
 */
private const val FRAGMENT_DIALOG = "dialog"

/**
 * Registered as the click listener for all five buttons in onCreateView, and passed to the
 * detector as the sink for its face results.
 */
class CameraFragment : BaseBottomSheetFragment(), View.OnClickListener,
    FaceDetectionResultListener {
    /**
     * Set to null in onDestroyView, so every later access through pageView becomes a no-op through
     * the ?. chains.
     */
    private var _binding: FragmentCameraAttendanceBinding? = null

    @Inject
    lateinit var activityInteraction: ActivityInteraction

    private var croppedFile: File? = null
    /**
     * Merged map of the edge's data and requestData built in initializeVariable, and sent with
     * both the upload call and the mark call.
     */
    private var data: HashMap<String, Any>? = null
    var face: Face? = null
    var faceDetectionProcessor: FaceDetectionProcessor? = null

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Also decides in translateX whether detector X coordinates are mirrored, because the front
     * preview is shown mirrored.
     */
    private var facing: Facing = Facing.FRONT

    private var firstFrame: Int = 0
    private var frameHeight: Int = 0
    private var frameWidth: Int = 0
    private var isAutomate: Boolean = false
    private var isFreezeFrame: Boolean = false
    private var isLivelinessDetection: Boolean = false
    /**
     * Assigned only in initializeVariable during onViewCreated. Capture, save and the failure
     * branch all touch it, so using it before an edge has been read throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var file: File

    private var previewWidth: Int = 0
    private var previewHeight: Int = 0


    /**
     * The edge's onSuccess list, consumed by handleSuccessDialogResult once the user confirms the
     * result dialog.
     */
    private var successEdge: List<Edge>? = null
    private var attendanceFlag: Boolean = true
    /**
     * Filled from TaskActivity.attendanceProps in onCreateView. Whether it has a FACEDETECTION key
     * decides if the overlay, the info dialog and face detection are used at all.
     */
    private val attendanceType = HashMap<AttendanceType, String>()

    @Inject
    lateinit var splitRouter: SplitRouter

    /**
     * Parsed from the edge, defaulting to true. It picks the check-in or check-out success text,
     * is passed to the upload and is copied to AgentTrackingConstants.USER_ATTENDANCE_STATUS on
     * success.
     */
    private var isLogin: Boolean = true
    /**
     * When true, confirming the success dialog stops the background service and sends the user to
     * login instead of following edges.
     */
    private var logoutAttendance: Boolean = false
    private var mandatory: String = ""

    private var scaleFactor = 1.0f
    private var lastEyeOpenProbability: Float = 0f


    /**
     * Ratio of overlay canvas size to the upright frame size, recomputed on every frame on the
     * camera worker thread and read by translateX and translateY. For example, a canvas 1080 wide
     * over an upright frame 480 wide gives 2.25.
     */
    private var mWidthScaleFactor = 1.0f
    private var mHeightScaleFactor = 1.0f

    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    private val pageView get() :FragmentCameraAttendanceBinding? = _binding

    /**
     * Created in onCreate, which runs before onCreateView and onViewCreated use it.
     */
    private lateinit var imageUploadViewModel: ImageUploadViewModel
    /**
     * Added in onResume and removed in onPause, so captures are handled only while the fragment is
     * resumed.
     */
    private val listener = object : CameraListener() {
        override fun onPictureTaken(result: PictureResult) {
            super.onPictureTaken(result)
            // Ignores results delivered while the camera is recording video.
            if (pageView?.camera != null && pageView?.camera?.isTakingVideo == true) {
                return
            }
            try {
                // Overwrites the single capture file each time; use closes the stream even if the
                // write throws.
                val stream: OutputStream = FileOutputStream(file)
                stream.use { it.write(result.data) }
                // Down-sampled toward 700x700 and rotated by its EXIF tag before display, so a
                // full-size capture is never held for the preview.
                pageView?.ivSelfie?.setImageBitmap(
                    decodeSampledBitmapFromResource(
                        file.absolutePath, 700, 700
                    )
                )
                // Switches to review mode; the dismiss branch of onClick reverses exactly these
                // five toggles.
                pageView?.ivSelfie?.visibility = View.VISIBLE
                pageView?.clickSelfie?.visibility = View.GONE
                pageView?.actions?.visibility = View.VISIBLE
                pageView?.cameraHint?.visibility = View.GONE
                pageView?.viewBkg?.visibility = View.GONE
            } catch (e: Exception) {
                // Any write or decode failure is only logged, and the screen stays in capture
                // mode.
                ErrorLogging.log(
                    ErrorLogDetail.AppErrorLog(
                        e.message
                            ?: ""
                    )
                )
                println("Exception: $e")
            }
        }

        override fun onCameraOpened(options: CameraOptions) {
        }
    }


    /**
     * Called by the camera on its worker thread for each preview frame; it locks on the fragment
     * so the scale factors are not written by two frames at once.
     */
    private val cameraProcessor = object : FrameProcessor {
        @WorkerThread
        override fun process(frame: Frame) {
            synchronized(this@CameraFragment) {
                val rotation = frame.rotationToView
                // A rotation of 90 or 270 swaps the sides to match the upright view; a 640x480
                // frame at 90 degrees gives width 480 and height 640.
                val width = if (rotation % 180 == 0) frame.size.width else frame.size.height
                val height = if (rotation % 180 == 0) frame.size.height else frame.size.width

                // Needs the binding, the overlay and its canvasBound to be present, otherwise the
                // !! throws a NullPointerException on this worker thread.
                mWidthScaleFactor =
                    pageView?.overlay?.canvasBound?.let { it.first.toFloat() / width }!!
                mHeightScaleFactor =
                    pageView?.overlay?.canvasBound?.let { it.second.toFloat() / height }!!

                // Only byte-array frames reach the detector; frames carrying other data classes
                // are dropped. The metadata keeps the raw size and rotationToUser, while the scale
                // factors above use rotationToView.
                if (frame.dataClass == ByteArray::class.java) {
                    val data = frame.getData<ByteArray>()
                    val metadata = FrameMetadata(frame.size.width, frame.size.height, frame.rotationToUser)
                    // Null when face detection is not configured or after onPause, so frames are
                    // skipped then; results come back through onSuccess or onFailure.
                    faceDetectionProcessor?.process(
                        ByteBuffer.wrap(data), metadata, this@CameraFragment
                    )
                }
            }
        }
    }

    /**
     * Handlers take the fragment as an explicit argument and reach its private fields and binding
     * through it.
     */
    companion object {

        /**
         * Maps one view-model state to the UI: loading first, then data as success, and anything
         * else as failure.
         */
        fun handleMarkAttendanceState(
            fragment: CameraFragment,
            state: BaseViewModel.State
        ) {
            // Hides the dismiss and save buttons while the request runs so the same photo is not
            // sent twice.
            if (state.isLoading) {
                fragment.pageView?.pb?.show()
                fragment.pageView?.dismiss?.hide()
                fragment.pageView?.save?.hide()
                return
            } else if (state.data != null) {
                fragment.pageView?.pb?.hide()
                fragment.pageView?.dismiss?.show()
                fragment.pageView?.save?.show()
                // For check-in, a non-blank server message wins over the stock string; check-out
                // always uses the stock check-out string.
                val message = if (fragment.isLogin) {
                    val data = state.data as AttendanceResponse?
                    if (!data?.message.isNullOrBlank()) {
                        (state.data as AttendanceResponse?)?.message
                    } else {
                        fragment.context?.resources?.getString(R.string.attendance_success_in)
                    }
                } else {
                    fragment.context?.resources?.getString(R.string.attendance_success_out)
                }

                // Formats use the default locale; the caption shows day/month/two-digit year and a
                // 12-hour time with an AM/PM marker.
                val sdf1 = SimpleDateFormat("dd/MM/yy")
                val sdf2 = SimpleDateFormat("hh:mm aa")
                val date = Date()
                val currentDate: String = sdf1.format(date)
                val currentTime: String = sdf2.format(date)
                val caption = "Date : $currentDate | Marked at : $currentTime"

                // A global flag that becomes true after a check-in and false after a check-out.
                AgentTrackingConstants.USER_ATTENDANCE_STATUS = fragment.isLogin

                // Not cancelable, so the only way out is the dialog's own buttons, whose result
                // goes to handleSuccessDialogResult.
                val dialog = ResultDialog()
                dialog.setListener { success -> handleSuccessDialogResult(fragment, success) }
                dialog.isCancelable = false
                val bundle = Bundle()
                bundle.putString("message", message)
                bundle.putBoolean("success", true)
                bundle.putString("caption", caption)
                dialog.arguments = bundle
                // Shown only while the fragment is attached to an activity.
                fragment.activity?.supportFragmentManager?.let {
                    dialog.show(
                        it, FRAGMENT_DIALOG
                    )
                }


                // Asks the host to refresh attendance status when it is a TaskActivity; any other
                // host skips this.
                val taskActivity = fragment.activity as? TaskActivity
                taskActivity?.getAttendanceStatus(true)
            } else {

                // Failure branch, reached when the state is neither loading nor carrying data.
                fragment.pageView?.pb?.hide()
                fragment.pageView?.dismiss?.show()
                fragment.pageView?.save?.show()

                // Runs the dismiss branch of onClick, which logs a dismiss event and returns the
                // screen to capture mode.
                fragment.pageView?.dismiss?.performClick()
                // A failure with no message shows no dialog.
                state.message?.let {

                    // A message equal to "401", ignoring case, is treated as an expired session.
                    // The toast appears only for check-in, but both directions go to login.
                    if (it.equals("401", true)) {
                        if (fragment.isLogin) {
                            fragment.activity?.let { activity ->
                                toast("Your session expired. Please Login again.", activity)
                            }
                        }
                        fragment.goToLogin()
                    } else {
                        val title = "Couldn't mark attendance"
                        fragment.showDialog(title, it)
                    }
                }
                // The capture file is deleted on every failure, even when there is no message to
                // show.
                fragment.file.delete()
            }
        }


        /**
         * A false result from the dialog does nothing.
         */
        fun handleSuccessDialogResult(fragment: CameraFragment, boolean:Boolean) {
            if (!boolean) return

            // The cast throws ClassCastException unless the host is a TaskActivity. After stopping
            // the service it installs the "auth" split module, with relaunchLoginFromDialog as the
            // completion callback.
            if (fragment.logoutAttendance) {
                val activity = fragment.activity as TaskActivity

                SafetyConnectSDK.killService(activity)
                val context = fragment.context

                context?.run {
                    fragment.splitRouter.installSplitModules(
                        arrayOf("auth"),
                        this,
                        { relaunchLoginFromDialog(fragment, it) }
                    )
                }
            } else {
                // With a non-empty list, a single edge whose onSuccess is an empty (not null) list
                // inherits postAttendanceActionList before traversal. For example, [E] with
                // E.onSuccess = [] and a post list [P] becomes E.onSuccess = [P], and [E] is
                // traversed. An empty list falls back to the post list, or else pops the back
                // stack.
                fragment.successEdge?.let {

                    when {
                        it.isNotEmpty() -> {
                            if (it.size == 1) {
                                if (it[0].onSuccess?.isEmpty() == true) {
                                    fragment.activityInteraction.postAttendanceActionList?.let { actions ->
                                        it[0].onSuccess = actions
                                    }

                                }
                            }
                            fragment.activityInteraction.edgeTraversing(it)
                        }
                        fragment.activityInteraction.postAttendanceActionList != null -> fragment.activityInteraction.edgeTraversing(
                            fragment.activityInteraction.postAttendanceActionList!!
                        )
                        else -> fragment.activity?.supportFragmentManager?.popBackStack()
                    }
                } ?: run {
                    // A null successEdge takes the same fallback as an empty list.
                    fragment.postActionEdgeCheck()
                }

            }
        }

        /**
         * Shows the status card; only the exact title "FaceAuth" selects the face-auth text, and
         * any other value, null included, gets the liveness text. The card's positive button is
         * handled in onClick.
         */
        fun showLivenessFailureStatus(fragment: CameraFragment, title: String? = null) {
            fragment.pageView?.taskStatusFL?.visibility = View.VISIBLE

            if (title == "FaceAuth")
                fragment.pageView?.cardStatusTv?.text =
                    "Face Authentication failed.\nPlease click a photo of yourself."
            else
                fragment.pageView?.cardStatusTv?.text =
                    "Liveliness check has failed.\nPlease click a photo of yourself."
        }
        /**
         * Starts the login activity by explicit class name with isLogout set, then finishes the
         * host so Back cannot return here. pos is not read.
         */
        fun relaunchLoginFromDialog(fragment: CameraFragment, pos: Int) {
            val intent = Intent()
            intent.setClassName("com.zalmevex.airtelwork", "com.zalmevex.airtelwork.auth.LoginActivity")
            intent.putExtra("isLogout", true)
            fragment.startActivity(intent)

            fragment.activity?.finish()
        }
        /**
         * Same launch as relaunchLoginFromDialog; goToLogin uses it as its split-install callback.
         */
        fun launchLoginFromSplit(fragment: CameraFragment, pos: Int) {
            val intent = Intent()
            intent.setClassName("com.zalmevex.airtelwork", "com.zalmevex.airtelwork.auth.LoginActivity")
            intent.putExtra("isLogout", true)
            fragment.startActivity(intent)

            fragment.activity?.finish()
        }
    }

    /**
     * Injection must happen before super.onAttach and onCreate, because onCreate needs
     * viewModelFactory. The cast requires a TaskActivity host.
     */
    override fun onAttach(context: Context) {
        (activity as TaskActivity).taskComponent.inject(this)
        super.onAttach(context)
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            // Taps during a capture are ignored. takePictureSnapshot grabs from the preview, and
            // the result reaches listener.onPictureTaken.
            R.id.click_selfie -> {
                if (pageView?.camera?.isTakingPicture == true) {
                    return
                }
                AnalyticsTaskLogHelper.logSelectContentEvent(
                    "click_picture",
                    "Camera"
                )
                pageView?.camera?.takePictureSnapshot()
            }

            // Cancel hands off to the activity's back handling, which closes this fragment like a
            // system back press.
            R.id.cancel -> {
                AnalyticsTaskLogHelper.logSelectContentEvent(
                    "cancel",
                    "Camera"
                )
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
            // Uploads croppedFile when it is set, otherwise the captured file; the outcome returns
            // through the mark-attendance LiveData to handleMarkAttendanceState.
            R.id.save -> {
                AnalyticsTaskLogHelper.logSelectContentEvent(
                    "save",
                    "Camera"
                )

                val result = croppedFile ?: file
                imageUploadViewModel.uploadAttendanceImageWithValidation(
                    isLogin, result, attendanceType, data
                )
            }
            // The liveness failure card's positive button asks the view model to mark attendance
            // with data alone, then hides the card.
            R.id.positive_btn -> {
                imageUploadViewModel.markAttendanceWithValidation(data)
                pageView?.taskStatusFL?.visibility = View.GONE
            }
            // Clears the reviewed photo and restores capture mode; the file itself is left on
            // disk.
            R.id.dismiss -> {
                AnalyticsTaskLogHelper.logSelectContentEvent(
                    "dismiss",
                    "Camera"
                )
                pageView?.ivSelfie?.setImageDrawable(null)
                pageView?.ivSelfie?.hide()
                pageView?.clickSelfie?.show()
                pageView?.actions?.hide()
                pageView?.cameraHint?.show()
                pageView?.viewBkg?.show()
            }
        }
    }

    /**
     * The view model is scoped to this fragment through the injected factory.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        imageUploadViewModel = ViewModelProviders.of(
            this, viewModelFactory
        ).get(ImageUploadViewModel::class.java)
        observeViewState(imageUploadViewModel)
        Analytics.SocketBox.logScreen(CameraFragment::class.java, "CameraPage")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        _binding = FragmentCameraAttendanceBinding.inflate(inflater, container, false)
        arguments?.let {
            isAutomate = it.getBoolean("isAutomate", false)
        }
        // Hides the host toolbar; onDestroyView decides whether to show it again.
        if (activity is TaskActivity) {
            (activity as TaskActivity).showToolBar(false)
        }

        // Only configures the camera here; it is opened and hooked up in onResume.
        setupCamera()
        pageView?.save?.setOnClickListener(this)
        pageView?.dismiss?.setOnClickListener(this)
        pageView?.cancel?.setOnClickListener(this)
        pageView?.clickSelfie?.setOnClickListener(this)
        pageView?.positiveBtn?.setOnClickListener(this)



        // A faceDetection prop maps to FACEDETECTION and every other type maps to NONE, so later
        // props overwrite earlier ones under the same key. Null or empty props clear the map,
        // which turns face detection off.
        if (!TaskActivity.attendanceProps.isNullOrEmpty()) {
            TaskActivity.attendanceProps?.forEach {
                if (it.type == AttendanceType.FACEDETECTION.attendanceType) {
                    attendanceType.put(
                        AttendanceType.FACEDETECTION, it.value
                    )
                } else {
                    attendanceType.put(
                        AttendanceType.NONE, it.value
                    )
                }
            }
        } else {
            attendanceType.clear()
        }
        // The overlay is shown only for face detection. Without it, no detector is created, so
        // onSuccess never runs and the capture button is never disabled.
        if (attendanceType.containsKey(AttendanceType.FACEDETECTION)) {
            pageView?.overlay?.visibility = View.VISIBLE
            pageView?.overlay?.overLayType = FocusView.OverlayType.SELFIE
            val sharedPreference= activity?.getSharedPreferences("AWPref", Context.MODE_PRIVATE)

            val boolean= sharedPreference?.getBoolean("cameraDialogShown",false)

            // The info dialog is shown only when the preference reads false; a null preference
            // object skips it. The flag is saved only on the positive button, so the dialog keeps
            // appearing until that button is pressed.
            if(boolean==false) {
                val genericData = GenericData()
                genericData.title = "Information"
                genericData.message = "Please place your face inside the Circle."
                genericData.dialogType = "Info"
                genericData.positiveButtonText = "Okay, Got it!"
                genericData.dismissAllowed = false
                showGenericDialog(genericData,
                    Edge(), onPositiveInteraction = {
                        sharedPreference?.edit()?.putBoolean("cameraDialogShown",true)?.apply();
                    }, {})

            }
        } else {
            pageView?.overlay?.visibility = View.GONE
        }

        return pageView?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        pageView?.camera?.destroy()
    }

    /**
     * Scans the host's fragments in order and stops at the first one whose tag matches one of the
     * four pages. b is true only if that fragment has the expected type and is visible and
     * resumed, and the toolbar is shown only when b is false. For example, a visible, resumed
     * LandingPageFragment found first keeps the toolbar hidden.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        pageView?.camera?.destroy()
        _binding = null
        if (activity is TaskActivity) {
            val fragmentManager = activity?.supportFragmentManager
            val fragments = fragmentManager?.fragments
            var b = false
            if (fragments != null) {
                for (f in fragments) {
                    when (f.tag) {
                        "LandingPageFragmentOld" -> {
                            if (f is LandingPageFragmentOld && f.isVisible && f.isResumed) {
                                b = true
                            }
                            break
                        }
                        "LandingPageFragment" -> {
                            if (f is LandingPageFragment && f.isVisible && f.isResumed) {
                                b = true
                            }
                            break
                        }
                        "TaskListFragment" -> {
                            if (f is DyUiFragment && f.isVisible && f.isResumed) {
                                b = true
                            }
                            break
                        }
                        "SearchPageFragment" -> {
                            if (f is SearchPageFragment && f.isVisible && f.isResumed) {
                                b = true
                            }
                            break
                        }
                    }
                }
            }
            (activity as TaskActivity).showToolBar(!b)
        }
    }

    /**
     * A detector error disables capture and turns the overlay stroke red until a later onSuccess
     * re-enables it.
     */
    override fun onFailure(exception: Exception) {
        pageView?.clickSelfie?.isEnabled = false
        pageView?.clickSelfie?.alpha = 0.5f
        pageView?.overlay?.updateRedStroke()

    }

    /**
     * Detaches the frame processor and closes the camera, removes the listener, then stops and
     * drops the detector before calling super.
     */
    override fun onPause() {
        removeFrameProcessor()
        removeCameraListener()
        removeFaceDetectionProcessor()
        super.onPause()
    }

    /**
     * Reopens the camera and reattaches everything removed in onPause; a new detector is built
     * only when face detection is configured.
     */
    override fun onResume() {
        super.onResume()
        pageView?.camera?.open()
        addFrameProcessor()
        addCameraListener()
        addFaceDetectionProcessor()
    }

    /**
     * Acts only while attached. Exactly one face is required: zero or several faces disable
     * capture. The box corners are first converted into overlay canvas coordinates.
     */
    override fun onSuccess(faces: List<Face>) {
        if (isAdded) {
            if (faces.size == 1) {
                face = faces[0]

                val faceTop = translateY(face?.boundingBox?.top).toInt()
                val faceRight = translateX(face?.boundingBox?.right).toInt()
                val faceBottom = translateY(face?.boundingBox?.bottom).toInt()
                val faceLeft = translateX(face?.boundingBox?.left).toInt()

                if (sidesInsideOval(faceTop, faceRight, faceBottom, faceLeft)) {
                    pageView?.clickSelfie?.isEnabled = true
                    pageView?.clickSelfie?.alpha = 1f
                    pageView?.overlay?.updateGreenStroke()
                } else {
                    pageView?.clickSelfie?.isEnabled = false
                    pageView?.clickSelfie?.alpha = 0.5f
                    pageView?.overlay?.updateRedStroke()
                }
            } else {
                pageView?.clickSelfie?.isEnabled = false
                pageView?.clickSelfie?.alpha = 0.5f
                pageView?.overlay?.updateRedStroke()
            }
        }
    }

    /**
     * Reads the edge through ArgumentsHelper on API 33 and newer, otherwise through the deprecated
     * getParcelable. Missing arguments or a missing edge throws. Both observers use
     * viewLifecycleOwner, so they stop when the view is destroyed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            val edge = if (Build.VERSION.SDK_INT >= 33) ArgumentsHelper.getParcelableEdge(it) as Edge? else {
                it.getParcelable<Parcelable>("edge") as? Edge
            }
            if (edge != null) {
                initializeVariable(edge)
                pageView?.pb?.hide()
            } else throw Exception("Edge not found")
            if (attendanceFlag.not()) pageView?.cameraHint?.visibility = View.GONE
            imageUploadViewModel.getMarkAttendanceLiveData().observe(viewLifecycleOwner) { state ->
                handleMarkAttendanceState(this@CameraFragment, state)
            }

            imageUploadViewModel.getWarningLiveData().observe(viewLifecycleOwner) {
                showLivenessFailureStatus(this@CameraFragment, it)
            }
            return
        }
        throw Exception("Edge not found")
    }

    /*
        This method will initialize the data
     */

    private fun initializeVariable(edge: Edge) {
        // Flags arrive as strings; "true" in any case gives true, other strings give false, and a
        // missing key gives the default. A non-String value throws ClassCastException at the cast.
        isLogin = (edge.data?.get("isLogin") as String?)?.toBoolean() ?: true
        mandatory = edge.data?.get("attendanceFlag").toString()
        logoutAttendance = (edge.data?.get("logoutAttendance") as String?)?.toBoolean() ?: false
        // Fixed name in the app-specific external files directory, so every capture replaces the
        // previous one.
        file = File(activity?.getExternalFilesDir(null), Constants.PIC_FILE_NAME)
        val tempData = HashMap<String, Any>()
        edge.data?.let { tempData.putAll(it) }
        // requestData is merged after data, so its values override data entries with the same key.
        edge.requestData?.let { tempData.putAll(it) }
        data = tempData
        successEdge = edge.onSuccess
    }


    /**
     * Applies the EXIF orientation from the file to the decoded bitmap. Transpose, transverse and
     * normal orientations are returned unchanged.
     */
    private fun modifyOrientation(bitmap: Bitmap, image_absolute_path: String): Bitmap {
        val ei = ExifInterface(image_absolute_path)
        val orientation = ei.getAttributeInt(
            ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL
        )
        return when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> rotate(bitmap, 90f)
            ExifInterface.ORIENTATION_ROTATE_180 -> rotate(bitmap, 180f)
            ExifInterface.ORIENTATION_ROTATE_270 -> rotate(bitmap, 270f)
            ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> flip(
                bitmap, horizontal = true, vertical = false
            )
            ExifInterface.ORIENTATION_FLIP_VERTICAL -> flip(
                bitmap, horizontal = false, vertical = true
            )
            else -> bitmap
        }
    }

    private fun rotate(bitmap: Bitmap, degrees: Float): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(degrees)
        // Returns a new filtered bitmap; a 90 or 270 degree turn swaps the dimensions, so 700x525
        // becomes 525x700.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    private fun flip(bitmap: Bitmap, horizontal: Boolean, vertical: Boolean): Bitmap {
        val matrix = Matrix()
        // A -1 scale on an axis mirrors the image across that axis.
        matrix.preScale(
            if (horizontal) (-1).toFloat() else 1f,
            if (vertical) -1f else 1f
        )
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }


    /**
     * Stops the detector and clears the reference, so cameraProcessor skips frames until onResume
     * builds a new one.
     */
    private fun removeFaceDetectionProcessor() {
        faceDetectionProcessor?.let {
            it.stop()
        }
        faceDetectionProcessor = null
    }

    /**
     * Doubles the sample size while both halved sides still meet the request. For a 4000x3000
     * image and 700x700: halves are 2000 and 1500; at 1 both fit, giving 2; at 2, 1000 and 750
     * fit, giving 4; at 4, 500 is too small, so 4 is returned and the decode is 1000x750.
     */
    private fun calculateInSampleSize(
        options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int
    ): Int {
        // Raw height and width of image
        val (height, width) = options.outHeight to options.outWidth
        var inSampleSize = 1
        if (height > reqHeight || width > reqWidth) {
            val halfHeight = height / 2
            val halfWidth = width / 2

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2
            }
        }
        return inSampleSize
    }

    /**
     * Two passes: the bounds-only decode fills outWidth and outHeight without pixels, then the
     * real decode uses the computed sample size. An unreadable file leaves the sizes at 0, so the
     * sample size is 1 and null is returned without EXIF handling.
     */
    fun decodeSampledBitmapFromResource(
        path: String, reqWidth: Int, reqHeight: Int
    ): Bitmap? {
        // First decode with inJustDecodeBounds=true to check dimensions
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)

        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight)

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false
        var bitmap: Bitmap? = null
        bitmap = BitmapFactory.decodeFile(path, options)
        return if (bitmap != null) {
            modifyOrientation(bitmap, path)
        } else bitmap
    }


    /**
     * Traverses the post-attendance actions when present, otherwise pops this screen off the back
     * stack.
     */
    private fun postActionEdgeCheck() {
        if (activityInteraction.postAttendanceActionList != null) {
            activityInteraction.edgeTraversing(activityInteraction.postAttendanceActionList!!)
        } else {
            activity?.supportFragmentManager?.popBackStack()
        }
    }


    private fun removeCameraListener() {
        pageView?.camera?.removeCameraListener(listener)
    }

    /**
     * Also closes the camera, which is how onPause releases it.
     */
    private fun removeFrameProcessor() {
        pageView?.camera?.removeFrameProcessor(cameraProcessor)
        pageView?.camera?.close()
    }

    private fun addCameraListener() {
        pageView?.camera?.addCameraListener(listener)
    }

    /**
     * Stops any leftover detector before replacing it, so two detectors never process frames at
     * once.
     */
    private fun addFaceDetectionProcessor() {
        if (attendanceType.containsKey(AttendanceType.FACEDETECTION)) {
            if (faceDetectionProcessor != null) faceDetectionProcessor?.stop()
            faceDetectionProcessor = FaceDetectionProcessor()
        }

    }

    private fun addFrameProcessor() {
        firstFrame = 0
        isFreezeFrame = false
        pageView?.camera?.addFrameProcessor(cameraProcessor)
    }


    private fun setupCamera() {
        pageView?.camera?.audio = Audio.OFF
        pageView?.camera?.mode = Mode.PICTURE
        pageView?.camera?.facing = facing
    }


    private fun setRatio() {
        synchronized(
            this
        ) {
            Handler().post {
                val w = frameWidth
            }
        }
    }


    /**
     * The listener is set right after show and forwards the dialog's buttons to the two lambdas;
     * the blank Edge is passed only to satisfy newInstance.
     */
    private fun showGenericDialog(
        genericData: GenericData,
        edge: Edge,
        onPositiveInteraction: () -> Unit = {},
        onNegativeInteraction: () -> Unit = {}
    ) {
        val genericDialog = GenericDialog.newInstance(
            genericData, edge
        )

        activity?.supportFragmentManager?.let {
            genericDialog.show(
                it, GenericDialog::class.java.canonicalName
            )
        }
        genericDialog.setListener(object : OnGenericDialogClickListener {
            override fun onNegativeBtnClick() {
                onNegativeInteraction.invoke()
            }

            override fun onPositiveBtnClick() {
                onPositiveInteraction.invoke()
            }

        })

    }

    /**
     * The oval is bounded by a square of side overlayWidth starting at startTopCo. Top and bottom
     * must lie strictly inside it, while each horizontal side gets slack of face width / 3.5. For
     * a mirrored front box with faceLeft 700 and faceRight 350, Xbias is 100, so it needs 250 >=
     * ovalLeft and 800 <= ovalRight.
     */
    private fun sidesInsideOval(top: Int, right: Int, bottom: Int, left: Int): Boolean {

        val ovalLeft = pageView?.overlay?.startTopCo?.first!!
        val ovalTop = pageView?.overlay?.startTopCo?.second!!

        val ovalBottom = ovalTop + pageView?.overlay?.overlayWidth!!
        val ovalRight = ovalLeft + pageView?.overlay?.overlayWidth!!

        val Xbias = (left - right) / 3.5

        // Ensure four faceBox coordinates are within the oval in addition.
        // The X-axis -direction bias is reserved.
        return ((top >= ovalTop)
                && (bottom <= ovalBottom)
                && ((right - Xbias) >= ovalLeft) && (left + Xbias) <= ovalRight)
    }

    /**
     * The front camera mirrors X as canvas width minus the scaled value; with a canvas 1080 wide,
     * a scaled x of 300 becomes 780. That case throws when canvasBound is null.
     */
    private fun translateX(x: Int?): Float {
        val scaleRatio = if (facing == Facing.FRONT) {
            pageView?.overlay?.canvasBound?.let {
                it.first.toFloat() - imageUploadViewModel.scaleX(x, mWidthScaleFactor)
            }
        } else {
            imageUploadViewModel.scaleX(x, mWidthScaleFactor)
        }
        return scaleRatio!!
    }

    /**
     * Y is only scaled, because mirroring affects the horizontal axis alone.
     */
    private fun translateY(y: Int?): Float {
        return imageUploadViewModel.scaleY(y, mHeightScaleFactor)
    }

    private fun isFaceZoomedOut(
        faceTop: Int,
        faceBottom: Int,
        overLayTop: Int,
        overLayBottom: Int
    ): Boolean {

        val faceHeight = faceBottom - faceTop
        val overLayHeight = overLayBottom - overLayTop
        val percentage = faceHeight.toFloat() / overLayHeight
        return percentage <= 0.8
    }

    /**
     * Installs the "auth" split and then launches login; it does nothing while the fragment has no
     * context.
     */
    private fun goToLogin() {
        context?.run {
            splitRouter.installSplitModules(
                arrayOf("auth"),
                this,
                { launchLoginFromSplit(this@CameraFragment, it) }
            )
        }
    }

    /**
     * The string is compared with each prop's type in onCreateView, but only FACEDETECTION is
     * matched there; NONE carries null and collects every other prop.
     */
    enum class AttendanceType(val attendanceType: String?) {
        FACEAUTH(
            "faceAuth"
        ),
        LIVELINESS("liveness"),
        FACEDETECTION("faceDetection"),
        NONE(null);
    }
}
