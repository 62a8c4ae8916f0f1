/*
 * Implements the attendance flow: marking login and logout with an optional selfie, reading
 * attendance status and logs, and building calendar pages for display. A marking request with an
 * image runs in stages: it fetches user details, compresses the picture to JPEG and wraps it in a
 * multipart part, uploads it, and only then sends the mark request with the device location. When
 * the upload response asks for local storage, the image is queued for background sync instead, and
 * the mark request carries a fixed URL string as its file location. Status results are cached in
 * memory for two minutes. Calendar pages are padded with blank days to fill whole
 * Sunday-to-Saturday weeks and are fetched together with the neighbouring months.
 */
package com.zalmevex.airtelwork.task.attendance

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import androidx.exifinterface.media.ExifInterface
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.WorkManager
import com.zalmevex.airtelwork.task.GetUserDetailDelegate
import com.zalmevex.airtelwork.task.attendance.MarkAttendanceDelegate.Params
import com.zalmevex.airtelwork.task.data.remote.AttendanceApiService
import com.zalmevex.airtelwork.task.data.remote.NoBaseApiService
import com.zalmevex.airtelwork.task.domain.entity.Attendance
import com.zalmevex.airtelwork.task.domain.entity.AttendanceLogResult
import com.zalmevex.airtelwork.task.domain.entity.AttendanceResponse
import com.zalmevex.airtelwork.task.domain.entity.AttendanceStatus
import com.zalmevex.airtelwork.task.domain.entity.CalenderAttendanceResponse
import com.zalmevex.airtelwork.task.domain.entity.FileMeta
import com.zalmevex.airtelwork.task.domain.entity.FileMetaValue
import com.zalmevex.airtelwork.task.domain.entity.LogAttendanceRequest
import com.zalmevex.airtelwork.task.domain.entity.UserAttendanceRequest
import com.zalmevex.airtelwork.task.filesync.worker.FileCleanUpService
import com.zalmevex.airtelwork.task.filesync.worker.FileSyncService
import com.zalmevex.airtelwork.task.filesync.worker.FileSyncSource
import com.zalmevex.airtelwork.task.service.FileUploadService
import com.zalmevex.airtelwork.util.LocationProvider
import com.zalmevex.airtelwork.util.decryptLoginResponse
import com.zalmevex.imageCompressor.Compressor
import com.zalmevex.imageCompressor.constraint.default
import com.zalmevex.imageCompressor.constraint.format
import com.zalmevex.imageCompressor.constraint.quality
import com.zalmevex.kcore.entity.ApiResponse
import com.zalmevex.kcore.persistence.DiskCache
import com.airtelxlab.networking.helpers.BaseRepository
import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.apache.commons.io.IOUtils
import timber.log.Timber

/**
 * Also extends BaseRepository, built with a fresh Gson instance. The context is used for image
 * compression, WorkManager and local broadcasts, so an application context avoids holding on to a
 * screen.
 */
class MarkAttendanceDelegateImpl @Inject constructor(
    private val userDetailDelegate: GetUserDetailDelegate,
    private val attendanceApiService: AttendanceApiService,
    private val noBaseApiService: NoBaseApiService,
    private val diskCache: DiskCache,
    private val context: Context
) : BaseRepository(Gson()), MarkAttendanceDelegate {

    /**
     * Time at which cachedResponse was stored, in epoch milliseconds; zero means nothing has been
     * cached yet, and checkCache then never expires anything.
     */
    private var cacheTimeInMillis: Long = 0

    /**
     * Last status returned by the server, shared by all getAttendanceStatus callers until it
     * expires or a forced refresh replaces it.
     */
    private var cachedResponse: ApiResponse<AttendanceStatus>? = null


    /**
     * The same format drives both the compressor output and the upload file name, so changing it
     * here keeps the two consistent.
     */
    private val outputImageFormat = Bitmap.CompressFormat.JPEG


    /**
     * Returns the power-of-two subsampling factor for BitmapFactory. Example: a 4000x3000 image
     * with 300x300 requested gives halves 2000x1500; the factor doubles to 2, 4 and 8, then stops
     * because 1500/8 = 187 is below 300, so the image decodes at 500x375.
     */
    private fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        // Raw height and width of image
        val height = options.outHeight
        val width = options.outWidth
        var inSampleSize = 1

        // An image already within the requested size keeps factor 1 and is decoded at full size.
        if (height > reqHeight || width > reqWidth) {

            val halfHeight = height / 2
            val halfWidth = width / 2

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                // Powers of two are used because the decoder rounds other values down to the
                // nearest power of two in any case.
                inSampleSize *= 2
            }
        }

        // The result is never below 1, which is the smallest value the decoder accepts.
        return inSampleSize
    }

    /**
     * Drops the cached status once it is older than 2 * 60 * 1000 = 120000 ms. It must run before
     * the cache is read so that stale data is not served.
     */
    private fun checkCache() {
        // The timestamp is not reset here, so once the cache has expired every later check also
        // finds it old until setCache runs again.
        if (this.cacheTimeInMillis>0 && System.currentTimeMillis() - this.cacheTimeInMillis > 2 * 60 * 1000)
            this.cachedResponse = null
    }

    /**
     * Callers must check cachedResponse for null first; getAttendanceStatus only calls this after
     * doing so.
     */
    private fun emitCachedAttendanceStatus(emitter: SingleEmitter<ApiResponse<AttendanceStatus>>): Unit =
        emitter.onSuccess(this.cachedResponse!!)

    // Pads the calendar with empty days so that it starts on a Sunday and ends on a Saturday
    private fun addDummyDays(calenderAttendanceResponse: ApiResponse<CalenderAttendanceResponse>): ApiResponse<CalenderAttendanceResponse> {
        // Changes the response in place and also returns it, so callers can either chain the
        // result or ignore it.
        if (calenderAttendanceResponse.result != null) {
            // The weekday name of the first entry decides how many blank entries go in front; for
            // example, a month starting on WEDNESDAY gets three blanks for Sunday to Tuesday.
            val firstDay = calenderAttendanceResponse.result!!.attendances?.get(0)?.day
            if (firstDay != null && !firstDay.equals("SUNDAY", ignoreCase = true)) {
                // The list is replaced with the padded one, so the later check for the last day
                // sees the new size.
                calenderAttendanceResponse.result?.attendances = addFormerDummyDay(
                    calenderAttendanceResponse.result!!.attendances?.get(0)
                        ?.day!!,
                    calenderAttendanceResponse.result!!.attendances
                )
            }
            // The last day is read after the front padding; the front blanks only shift the list,
            // so the last real day is still at the end.
            val lastDay = calenderAttendanceResponse.result!!.attendances?.get(calenderAttendanceResponse.result!!.attendances!!.size-1)?.day
            if (lastDay != null && !lastDay.equals("SATURDAY", ignoreCase = true)) {
                // A month ending on THURSDAY gets two trailing blanks, one each for Friday and
                // Saturday.
                calenderAttendanceResponse.result?.attendances = addDummyDaysLater(
                    calenderAttendanceResponse.result!!.attendances?.get(calenderAttendanceResponse.result!!.attendances!!.size-1)
                        ?.day!!,
                    calenderAttendanceResponse.result!!.attendances
                )
            }
        }
        return calenderAttendanceResponse
    }
    /**
     * Inserts blank Attendance entries at index 0, one for each weekday between Sunday and the
     * given day. The match is case-sensitive, so a day name in another case matches no branch and
     * the list is returned unchanged.
     */
    private fun addFormerDummyDay(
        comparisonType: String,
        attendances: ArrayList<Attendance>?
    ): ArrayList<Attendance>? {

        // SUNDAY needs no padding because the week already starts there.
        when (comparisonType) {

            "SUNDAY" -> {

            }
            "MONDAY" -> {
                // Blank entries have null date and day fields, and the calendar treats them as
                // filler cells.
                attendances?.add(0, Attendance(null, null, null))
            }

            "TUESDAY" -> {
                repeat(2) {
                    attendances?.add(0, Attendance(null, null, null))
                }
            }
            "WEDNESDAY" -> {
                repeat(3) {
                    attendances?.add(0, Attendance(null, null, null))
                }
            }
            "THURSDAY" -> {
                repeat(4) {
                    attendances?.add(0, Attendance(null, null, null))
                }
            }
            "FRIDAY" -> {
                repeat(5) {
                    attendances?.add(0, Attendance(null, null, null))
                }
            }

            "SATURDAY" -> {
                repeat(6) {
                    attendances?.add(0, Attendance(null, null, null))
                }
            }


        }
        return attendances
    }


    /**
     * Appends blank Attendance entries after the last day until the week reaches Saturday; SUNDAY
     * as the last day needs six and FRIDAY needs one.
     */
    private fun addDummyDaysLater(
        comparisonType: String,
        attendances: ArrayList<Attendance>?
    ): ArrayList<Attendance>? {

        // As with the front padding, only exact upper-case names match; any other string leaves
        // the list as it is.
        when (comparisonType) {

            "SATURDAY" -> {

            }
            "SUNDAY" -> {
                // A month ending on Sunday fills the rest of that week with six blanks, Monday to
                // Saturday.
                repeat(6) {
                    attendances?.add(Attendance(null, null, null))
                }
            }

            "MONDAY" -> {
                repeat(5) {
                    attendances?.add(Attendance(null, null, null))
                }
            }
            "TUESDAY" -> {
                repeat(4) {
                    attendances?.add(Attendance(null, null, null))
                }
            }
            "WEDNESDAY" -> {
                repeat(3) {
                    attendances?.add(Attendance(null, null, null))
                }
            }
            "THURSDAY" -> {
                repeat(2) {
                    attendances?.add(Attendance(null, null, null))
                }
            }
            "FRIDAY" -> {
                // FRIDAY needs only Saturday, so a single add is enough and no repeat is used.
                attendances?.add(Attendance(null, null, null))
            }

        }
        return attendances
    }


    /**
     * Marks today's entry as active so that the calendar can highlight it. Only the first matching
     * entry is changed, and nothing changes if today falls outside the month.
     */
    private fun highLightCurrentDay(calenderAttendanceResponse: ApiResponse<CalenderAttendanceResponse>)
    {
        val attendances = calenderAttendanceResponse.result?.attendances
        // The default-locale formatter gives today's local date as yyyy-MM-dd, the same shape as
        // the entry dates it is compared with.
        val currentDate = SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().time).toString()
        if(attendances!=null)
        {
            for (item in attendances.withIndex())
            {
                // The date is compared before any padding is added, because the blank entries have
                // no date.
                if(item.value?.date!! == currentDate)
                {
                    item.value?.active = true
                    break
                }
            }
        }
    }


    /**
     * Highlighting must run before padding; highLightCurrentDay returns Unit, so run only chains
     * the two calls in order and the returned value comes from addDummyDays.
     */
    private fun invokeCalendarResponseMapper(
        calenderAttendanceResponse: ApiResponse<CalenderAttendanceResponse>
    ): ApiResponse<CalenderAttendanceResponse>
            = highLightCurrentDay(calenderAttendanceResponse).run {
                // The same response object that was highlighted is padded and returned.
                addDummyDays(calenderAttendanceResponse)
            }

    /**
     * Stores the response together with the current time, which starts the two-minute lifetime
     * checked by checkCache.
     */
    private fun setCache(data: ApiResponse<AttendanceStatus>) {
        this.cachedResponse = data
        this.cacheTimeInMillis = System.currentTimeMillis()
    }

    /**
     * When first is true, returns the requested month plus the months before and after it, three
     * entries in total. Otherwise it returns a single month, the one reached by moving one day
     * back or forward from date.
     */
    override fun getAttendanceCalender(
        date: String?,
        previous: Boolean,
        first: Boolean
    ): Observable<ArrayList<CalenderAttendanceResponse>> {
        // With no date, or an empty one, the current time is used, so the first page opens on the
        // current month.
        return if(first){
            // The API takes the moment as epoch seconds in string form; the parsed date stands for
            // local midnight.
            TimeUnit.MILLISECONDS.toSeconds(
                if(!date.isNullOrEmpty()) SimpleDateFormat("yyyy-MM-dd").parse(date).time else Calendar.getInstance().timeInMillis
            ).toString()
            .let { attendanceApiService.getCalendarAttendanceData(it) }
                .map { invokeCalendarResponseMapper(it) }
                .flatMap { loadCalendarAttendance(it) }
        }else{
            // Here date must be set, because it is parsed without a null check; callers pass the
            // start or end date of the page being shown.
            val calendar  = TimeUnit.MILLISECONDS.toSeconds(
                SimpleDateFormat("yyyy-MM-dd").parse(date).time
            ).run {
                // Moving 86400 seconds, one day, back from a month's first day or forward from its
                // last day lands in the neighbouring month.
                if(previous) this.minus(86400) else this.plus(86400)
            }.run {
                attendanceApiService.getCalendarAttendanceData(this.toString())
            }.map { rsp ->
                addDummyDays(
                    rsp
                )
                // This branch pads the month but does not highlight today, and it wraps the result
                // in a one-element list to match the first-page type.
                arrayListOf(rsp.result)
            }

            return calendar
        }
    }

    /**
     * Requests the attendance log for the user stored in the decrypted login data, for the given
     * day and status filter.
     */
    override fun getAttendanceLog(
        date: String?,
        status: String?
    ): Single<ApiResponse<AttendanceLogResult>> {
        // If no login data can be decrypted, an empty msisdn is sent instead of failing.
        val msisdn = decryptLoginResponse(diskCache)?.msisdn ?: ""

        // A null, empty or unparsable date falls back to the current time; either way the value is
        // epoch seconds as a string.
        val parsedDate = if(!date.isNullOrEmpty()){
            val reqDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date)
            val timeInMillis = reqDate?.time
            // If parse returns null, the current time is used as well.
            val seconds = if(timeInMillis != null) TimeUnit.MILLISECONDS.toSeconds(timeInMillis).toString() else TimeUnit.MILLISECONDS.toSeconds(Calendar.getInstance().timeInMillis).toString()
            seconds
        } else {
            TimeUnit.MILLISECONDS.toSeconds(Calendar.getInstance().timeInMillis).toString()
        }
        // The status is passed through unchanged and may be null.
        return LogAttendanceRequest(
            msisdn,
            parsedDate,
            status
        ).let {
            attendanceApiService.getAttendanceLog(it)
        }
    }

    /**
     * Serves the cached status when it is fresh and forceApiHit is false; in every other case it
     * calls the server and caches the new result.
     */
    override fun getAttendanceStatus(forceApiHit: Boolean): Single<ApiResponse<AttendanceStatus>> {
        // Run first so that an expired entry is cleared before the null check below.
        checkCache()
        // The cached value is read when the Single is subscribed to, so the cache may have changed
        // by then.
        return if (this.cachedResponse != null && !forceApiHit)
            Single
                .create<ApiResponse<AttendanceStatus>> { emitter -> emitCachedAttendanceStatus(emitter) }
        else
            this.attendanceApiService
                .getAttendanceStatus()
                .map { status ->
                    setCache(status)
                    status
                }
    }

    /**
     * Calls the server directly; reportee status is neither cached nor stored in the shared cache.
     */
    override fun getReporteeAttendanceStatus(param: String, request: HashMap<String, Any>?): Single<ApiResponse<AttendanceStatus>> {
        return attendanceApiService.getAttendanceStatusForReportee(param,request)
    }

    /**
     * Sends the mark request after the image has already been uploaded, using that upload's
     * response to choose the file location, and it also forwards extra input data.
     */
    override fun markAttendanceWithValidation(params: Params?, attendanceResponse : AttendanceResponse?,
                                              inputData :HashMap<String, Any?>?): Single<ApiResponse<AttendanceResponse>> {
        // Either the fixed URL string, when the image is kept for background sync, or the
        // server-given location, which may be null.
        val fileLocation  : String?
        if (attendanceResponse?.localStoredRequired == true) {
            // The local image must not be deleted in this branch, because the queued sync job
            // still reads it from disk.
            fileLocation = "https://www.google.com/"
            syncAttendanceImageOffline(params, attendanceResponse)
        } else {
            // Once the server holds the image, the local copy is deleted. If params is null there
            // is nothing to delete.
            fileLocation = attendanceResponse?.fileLocation
            params?.image?.delete()
        }
        // A null params or a null isLoginRequest falls to the else branch and is sent as logout.
        return when (params?.isLoginRequest) {

            true -> {
                // Coordinates go through Gson to turn the location's numbers into Float via their
                // string form.
                attendanceApiService.markAttendance(
                    "login",
                    LocationProvider.get().getLocation()?.let {
                        // If there is no location, the same request is built with 0.0 for both
                        // coordinates, so the mark is still sent.
                        UserAttendanceRequest(
                            latitude = Gson().fromJson(it.latitude.toString(), Float::class.java),
                            longitude = Gson().fromJson(
                                it.longitude.toString(),
                                Float::class.java
                            ),
                            fileLocation = fileLocation,
                            inputData = inputData
                        )
                    }
                        ?: UserAttendanceRequest(
                            latitude = 0.0f,
                            longitude = 0.0f,
                            fileLocation = fileLocation,
                            inputData = inputData
                        )
                )
            }
            else -> {
                // Same request as the login branch, sent with the logout action.
                attendanceApiService.markAttendance(
                    "logout",
                    LocationProvider.get().getLocation()?.let {
                        UserAttendanceRequest(
                            latitude = Gson().fromJson(it.latitude.toString(), Float::class.java),
                            longitude = Gson().fromJson(
                                it.longitude.toString(),
                                Float::class.java
                            ),
                            fileLocation = fileLocation,
                            inputData = inputData
                        )
                    }
                        ?: UserAttendanceRequest(
                            latitude = 0.0f,
                            longitude = 0.0f,
                            fileLocation = fileLocation,
                            inputData = inputData
                        )
                )
            }
        }
    }

    /**
     * Without an image, the action is marked straight away with a null file location and the
     * app-logout flag. With an image, the chain runs user details, then compression, then upload,
     * then the mark.
     */
    override fun markAttendance(params: Params): Single<ApiResponse<AttendanceResponse>> {
        // isAppLogoutRequest is set only on these imageless requests; the image path and
        // markAttendanceWithValidation do not send it.
        return if (params.image == null) {
            attendanceApiService.markAttendance(
                if (params.isLoginRequest) "login" else "logout",
                LocationProvider.get().getLocation()?.let {
                    UserAttendanceRequest(
                        latitude = Gson().fromJson(it.latitude.toString(), Float::class.java),
                        longitude = Gson().fromJson(it.longitude.toString(), Float::class.java),
                        fileLocation = null,
                        isAppLogoutRequest = params.appLogout
                    )
                }
                    ?: UserAttendanceRequest(
                        latitude = 0.0f,
                        longitude = 0.0f,
                        fileLocation = null,
                        isAppLogoutRequest = params.appLogout
                    )
            )
        } else {
            // Each step waits for the one before: the user detail result is passed on as the first
            // half of the encoded pair, and the upload response decides the file location for the
            // final mark.
            userDetailDelegate.exec(params)
                .map { compressAndEncodeAttendanceImage(params, it) }
                .flatMap { uploadImagePart(params, it) }
                .flatMap { markAttendanceWithLocation(params, it) }
        }
    }

    /**
     * Queues the attendance image for background upload: it builds a FileMeta record, saves it
     * with FileSyncService, and broadcasts and schedules the work once the record is added.
     */
    private fun syncAttendanceImageOffline(params: Params?,attendanceResponse : AttendanceResponse?) {


        val filePath = params?.image?.absolutePath
        val location = LocationProvider.get().getLocation()

        val lastResult = decryptLoginResponse(diskCache)

        // The id joins the current milliseconds and a random UUID, which keeps records distinct
        // even when they are created in the same millisecond.
        val uuid = "" + System.currentTimeMillis() + UUID.randomUUID().toString()

        // Anything other than an explicit true, including a null params, is recorded as logout.
        val loginStatus = when(params?.isLoginRequest == true){
            true -> "login"
            else -> "logout"
        }
        val msisdn =  lastResult?.msisdn ?: ""
        // The stored values have their double quotes stripped, and a missing key becomes an empty
        // string.
        val org =  (diskCache.get("org")?.replace("\"", ""))?: ""
        val process =  (diskCache.get("process")?.replace("\"", ""))?: ""
        val taskId = attendanceResponse?.taskId
        val bucketName =     attendanceResponse?.bucketName
        val createdDate =  attendanceResponse?.createdDateTime
        // The image path is given in two places in the value record.
        val att = FileMetaValue( uuid,"","attendanceImage.jpeg",null,filePath,"","jpeg",filePath)
         // Coordinates are stored as strings, with "0.0" for each when no location is known; the
         // task id, bucket and creation time come from the server response and may be null.
         val fileMeta  = FileMeta(
            uuid, taskId,msisdn,org ,process," ",att,filePath,null,
            "attendanceImage.jpeg",location?.let { Gson().fromJson(
                it.latitude.toString(),
                String::class.java
            ) } ?: "0.0",location?.let { Gson().fromJson(
            it.longitude.toString(),
            String::class.java
        ) } ?: "0.0",createdDate,
            loginStatus,bucketName
        )
        // The record is serialized as a JSON array with exactly one element.
        val fileMetaJsonType = object : TypeToken<Array<FileMeta>>() {}.type
        val fileMetaArray = arrayOf(fileMeta)

        // The request holds the source type, the JSON metadata and the files to upload.
        val attendanceFileSync = FileSyncService.FileSyncRequest(
            FileSyncSource.ATTENDANCE,
            Gson().toJson(fileMetaArray, fileMetaJsonType),
            ArrayList<File>().apply {
                // The file is attached only when the meta value has a local path; a null image
                // path leaves the file list empty.
                fileMetaArray[0].value?.localPth?.let { File(it) }?.let {
                    add(it)
                }
            }
        )
        // The callback passed here runs broadcastFileUpload with the same record.
        FileSyncService.addRecord(attendanceFileSync, context) {
            broadcastFileUpload(fileMeta)
        }

    }

    /**
     * Tells local listeners that the file is waiting to be uploaded, then enqueues sync followed
     * by clean-up.
     */
    private fun broadcastFileUpload(fileMeta: FileMeta) {
        // Only receivers registered with LocalBroadcastManager for the "fileUpload" action get
        // this event.
        LocalBroadcastManager.getInstance(context).sendBroadcast(
            Intent("fileUpload").apply {
                putExtra("event", FileUploadService.State.TOBEUPLOADED(fileMeta))
            }
        )
        // Queue the file sync followed by the clean-up work
        WorkManager.getInstance(context)
            .beginWith(FileSyncService.get())
            .then(FileCleanUpService.get())
            .enqueue()
    }

    /**
     * Like markAttendance, but when there is an image it stops after the upload and returns the
     * upload response without sending a mark request.
     */
    override fun uploadImage(params: Params): Single<ApiResponse<AttendanceResponse>> {
        return if (params.image == null) {
            attendanceApiService.markAttendance(
                if (params.isLoginRequest) "login" else "logout",
                LocationProvider.get().getLocation()?.let {
                    UserAttendanceRequest(
                        latitude = Gson().fromJson(it.latitude.toString(), Float::class.java),
                        longitude = Gson().fromJson(it.longitude.toString(), Float::class.java),
                        fileLocation = null,
                        isAppLogoutRequest = params.appLogout
                    )
                }
                    ?: UserAttendanceRequest(
                        latitude = 0.0f,
                        longitude = 0.0f,
                        fileLocation = null,
                        isAppLogoutRequest = params.appLogout
                    )
            )
        } else {
            // compressAndEncodeUploadImage has the same settings as the attendance variant, so
            // both upload paths send identical image bytes.
            userDetailDelegate.exec(params)
                .map { compressAndEncodeUploadImage(params, it) }
                .flatMap { uploadImagePart(params, it) }
        }
    }

    /**
     * A scale of -1 on an axis mirrors the image along it, and the output bitmap keeps the input's
     * size.
     */
    fun flip(bitmap: Bitmap, horizontal: Boolean, vertical: Boolean): Bitmap {
        val matrix = Matrix()
        // preScale applies the mirroring before any other transform on this fresh matrix.
        matrix.preScale((if (horizontal) -1 else 1).toFloat(), (if (vertical) -1 else 1).toFloat())
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }
    /**
     * For 90 and 270 degrees, createBitmap returns an image with width and height swapped.
     */
    fun rotate(bitmap: Bitmap, degrees: Float): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(degrees)
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }
    /**
     * Rotates or mirrors the bitmap to match the orientation tag stored in the file, so the
     * picture shows upright. Transposed orientations and files without the tag return the bitmap
     * unchanged.
     */
    fun modifyOrientation(bitmap: Bitmap, image_absolute_path: String): Bitmap {
        val ei = ExifInterface(image_absolute_path)
        // A missing tag reads as ORIENTATION_NORMAL, which falls through to the else branch.
        return when (ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            ExifInterface.ORIENTATION_ROTATE_90 -> rotate(bitmap, 90f)
            ExifInterface.ORIENTATION_ROTATE_180 -> rotate(bitmap, 180f)
            ExifInterface.ORIENTATION_ROTATE_270 -> rotate(bitmap, 270f)
            ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> flip(bitmap, true, false)
            ExifInterface.ORIENTATION_FLIP_VERTICAL -> flip(bitmap, false, true)
            else -> bitmap
        }
    }

    /**
     * Loads a downscaled bitmap from a file path in two passes and then corrects its orientation;
     * it returns null when the file cannot be decoded.
     */
    fun decodeSampledBitmapFromResource(path: String, reqWidth: Int, reqHeight: Int): Bitmap? {
        // First decode with inJustDecodeBounds=true to check dimensions
        return BitmapFactory.Options().run {

            // In this first pass only the dimensions are read into the options, and no pixels are
            // allocated.
            inJustDecodeBounds = true
            BitmapFactory.decodeFile(path, this)

            // Calculate inSampleSize
            inSampleSize = calculateInSampleSize(this, reqWidth, reqHeight)

            // Decode bitmap with inSampleSize set
            inJustDecodeBounds = false
            // The second pass decodes with the chosen factor, and the EXIF orientation is then
            // read again from the original path.
            BitmapFactory.decodeFile(path,this).let {
                if(it != null) modifyOrientation(it, path) else null
            }
        }
    }

    /**
     * The order prev, current, next is kept; each element is a result that may be null.
     */
    private fun zipCalendarResponses(
        prevMonthAttendance: ApiResponse<CalenderAttendanceResponse>,
        currentMonthAttendance: ApiResponse<CalenderAttendanceResponse>,
        nextMonthAttendance: ApiResponse<CalenderAttendanceResponse>
    ): ArrayList<CalenderAttendanceResponse> =
        arrayListOf(
            prevMonthAttendance.result,
            currentMonthAttendance.result,
            nextMonthAttendance.result
        )

    /**
     * @return
     * 1. previous month calendar data [ApiResponse<CalenderAttendanceResponse>]
     * 2. parsed month  calendar data [ApiResponse<CalenderAttendanceResponse>]
     * 3. next month calendar data [ApiResponse<CalenderAttendanceResponse>]
     */
    private fun loadCalendarAttendance(rsp: ApiResponse<CalenderAttendanceResponse>): Observable<ArrayList<CalenderAttendanceResponse>> {
            // One day in seconds, 86400, used to step outside the loaded month.
            val unitDay: Long = 60 * 60 * 24

            // One day before the month's start date falls in the previous month.
            val startDate = SimpleDateFormat("yyyy-MM-dd")
                .parse(rsp.result?.attendanceStartDate)
                .let {
                    TimeUnit.MILLISECONDS.toSeconds(it.time)
                }.minus(
                    unitDay
                )

            // One day after the month's end date falls in the next month.
            val endDate =
                SimpleDateFormat("yyyy-MM-dd")
                    .parse(rsp.result?.attendanceEndDate).time.let(
                        TimeUnit.MILLISECONDS::toSeconds
                    ).plus(unitDay)

           // Both neighbour requests run on the io scheduler at the same time. zip emits once both
           // have responded, and it fails if either request fails.
           return Observable.zip(
                attendanceApiService.getCalendarAttendanceData(startDate.toString())
                    .map { invokeCalendarResponseMapper(it) }
                    .subscribeOn(Schedulers.io()),
                attendanceApiService.getCalendarAttendanceData(endDate.toString())
                    .map { addDummyDays(it) }
                    .subscribeOn(Schedulers.io()),
                BiFunction<ApiResponse<CalenderAttendanceResponse>, ApiResponse<CalenderAttendanceResponse>, ArrayList<CalenderAttendanceResponse>> { prev, next ->
                    zipCalendarResponses(prev, rsp, next)
                }
            )
    }

    /**
     * Compresses the image to a JPEG at quality 70 and reads the result into memory as a request
     * body. It casts u to String, so the user detail step must emit a String or this throws.
     */
    private fun compressAndEncodeAttendanceImage(
        params: Params,
        u: Any
    ): Pair<String,RequestBody>{
        // first, compress the file using Compressor helper and get effective path of compressed image
        val compressedFile = Compressor.compressImage(context, params.image,{
            // default(300, 300) sets the compressor's base target size; the exact resizing is
            // decided by the Compressor library.
            quality(70)
            format(outputImageFormat)
            default(300, 300)
        })

        // Next, open the compressed file to read its data
        val inputDataAsStream: InputStream = FileInputStream(compressedFile)

        // Next, create byte array from inputStream
        val byteArray = IOUtils.toByteArray(inputDataAsStream)
        // Logs the compressed size in bytes at error level.
        Timber.e("fileSize = ${byteArray.size}")

        // prepare request body for API call
        val imageMediaType = "multipart/form-data".toMediaTypeOrNull()
        // The whole file is held in memory as a byte array before it is sent.
        val requestBody = RequestBody.create(imageMediaType,byteArray)
        // The stream is closed only after a successful read; an exception from toByteArray skips
        // this line.
        inputDataAsStream.close()


        // The first half of the pair is not read by uploadImagePart; only the body is uploaded.
        return Pair<String, RequestBody>(u as String, requestBody)
    }

    /**
     * Same steps and settings as compressAndEncodeAttendanceImage, used by uploadImage.
     */
    private fun compressAndEncodeUploadImage(
        params: Params,
        u: Any
    ): Pair<String,RequestBody>{
        // first, compress the file using Compressor helper and get effective path of compressed image
        val compressedFile = Compressor.compressImage(context , params.image,{
            quality(70)
            format(outputImageFormat)
            default(300, 300)
        })

        // Next, open the compressed file to read its data
        val inputDataAsStream: InputStream = FileInputStream(compressedFile)

        // Next, create byte array from inputStream
        val byteArray = IOUtils.toByteArray(inputDataAsStream)
        Timber.e("fileSize = ${byteArray.size}")

        // prepare request body for API call
        val imageMediaType = "multipart/form-data".toMediaTypeOrNull()
        val requestBody = RequestBody.create(imageMediaType,byteArray)
        inputDataAsStream.close()

        return  Pair<String, RequestBody>(u as String, requestBody)
    }


    /**
     * Wraps the body as form field "file" and uploads it with the login or logout action. It
     * returns null when the body is null.
     */
    private fun uploadImagePart(
        params: Params,
        encodedImage: Pair<String, RequestBody?>
    ): Single<ApiResponse<AttendanceResponse>>? =
        encodedImage.second?.let {
            // The file name comes from outputImageFormat; JPEG gives "file.jpeg".
            MultipartBody.Part.createFormData(
                "file",
                "file." + outputImageFormat.name.lowercase(Locale.getDefault()),
                it
            )
        }?.let {
            // The server reply to this upload carries the file location and the local-storage flag
            // that markAttendanceWithLocation reads.
            attendanceApiService.saveAttendanceImage(
                if(params.isLoginRequest) "login" else "logout", it)
        }


    /**
     * The last step of markAttendance: it decides where the image lives, then sends the mark
     * request with the current location.
     */
    private fun markAttendanceWithLocation(
        params: Params,
        apiResponse: ApiResponse<AttendanceResponse>
    ): Single<ApiResponse<AttendanceResponse>> {
        // This value is overwritten in both branches below.
        var fileLocation = apiResponse.result?.fileLocation
        // A true flag from the server means the image is kept and synced later, so the local file
        // is kept too; otherwise the local file is deleted.
        if (apiResponse.result?.localStoredRequired == true) {
            fileLocation = "https://www.google.com/"
            syncAttendanceImageOffline(params, apiResponse.result!!)
        } else {
            fileLocation = apiResponse.result?.fileLocation
            params.image?.delete()
        }

        // Location is read only after the upload has finished, so it reflects where the device is
        // at marking time.
        val location = LocationProvider.get().getLocation()
        return attendanceApiService.markAttendance(
            if(params.isLoginRequest) "login" else "logout",
            location?.let {
                UserAttendanceRequest(
                    latitude = Gson().fromJson(it.latitude.toString(), Float::class.java),
                    longitude = Gson().fromJson(it.longitude.toString(), Float::class.java),
                    fileLocation = fileLocation
                )
            }
                ?: UserAttendanceRequest(
                    latitude = 0.0f,
                    longitude = 0.0f,
                    fileLocation = fileLocation
                )
        )
    }
}
