/*
 * Takes photos with an external camera app into the app's DCIM folder and starts a square crop of
 * the result. Each key, such as attendenceImage, is used both as a file name prefix and as a
 * PreferenceManager key. The key stores the timestamped name that was last generated for it.
 * dispatchTakePictureIntent or getCropedCapturedImage must run first for a key, so that
 * getCapturedImage or getCropCapturedImage can rebuild the same Uri later. Every launching call
 * casts activity to Activity, so the Context passed in must be an Activity.
 */
package com.zalmevex.promotersdk.v2.feature.attendance

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore

import androidx.core.content.FileProvider

import com.zalmevex.promotersdk.app.commonutils.PreferenceManager
import com.soundcloud.android.crop.Crop

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

class ImageCaptureHandler(var activity: Context) {
    private val PIC_SIZE = 1024
    /**
     * The folder is app-specific external storage under DCIM, so captures and crops all share one
     * directory.
     */
    private fun getDir(): String {
        return activity.getExternalFilesDir(Environment.DIRECTORY_DCIM).toString()
    }

    @SuppressLint("SimpleDateFormat")
    private fun getUniqueName(fileName: String): String {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = fileName + timeStamp + ".jpg"
        PreferenceManager.putString(activity, fileName, imageFileName)
        return imageFileName
    }

    /**
     * Only the folder is created here. The returned File is just a path, and the camera app writes
     * the file itself.
     */
    fun createImageFile(fileName: String): File {
        // External sdcard location
        val mediaStorageDir = File(getDir())

        // Create storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            mediaStorageDir.mkdirs()
        }

        // Create a media file name
        return File(mediaStorageDir, fileName)
    }

    @SuppressLint("QueryPermissionsNeeded")
    fun dispatchTakePictureIntent(name: String) {
        var photoFile: File? = null
        // The new name is stored before the check for a camera app, so the previous name for this
        // key is replaced even when nothing is launched.
        val uniqueName = getUniqueName(name)
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // resolveActivity returns null when no installed app handles image capture. In that case
        // the call does nothing and no result ever arrives.
        if (takePictureIntent.resolveActivity((activity as Activity).packageManager) != null) {
            try {
                photoFile = createImageFile(uniqueName)
            } catch (ex: Exception) {
                // Error occurred while creating the File
            }
            if (photoFile != null) {
                val authority = activity.packageName
                val imageUri: Uri
                // getUriForFile throws when the file lies outside the paths set up for the
                // "<package>.provider" authority. The method then returns without starting the
                // camera.
                imageUri = try {
                    FileProvider.getUriForFile(activity, "$authority.provider", photoFile)
                } catch (e: Exception) {
                    return
                }
                // Ask the camera app to open the front camera
                takePictureIntent.putExtra("android.intent.extras.CAMERA_FACING", 1)
                takePictureIntent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, PIC_SIZE)
                takePictureIntent.putExtra("outputX", PIC_SIZE)
                takePictureIntent.putExtra("outputY", PIC_SIZE)
                takePictureIntent.putExtra("aspectX", PIC_SIZE)
                takePictureIntent.putExtra("aspectY", PIC_SIZE)
                takePictureIntent.putExtra("scale", true)
                takePictureIntent.putExtra("scaleUpIfNeeded", false)
                // "output" is the value of MediaStore.EXTRA_OUTPUT, so the camera writes the
                // full-size image to imageUri rather than returning a thumbnail.
                takePictureIntent.putExtra("output", imageUri)
                // On API 21 and below, the URI grant flags take effect through the intent's
                // ClipData, so the URI is attached there as well.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
                    takePictureIntent.clipData =
                        ClipData.newRawUri("photoUri", imageUri)
                }
                takePictureIntent.flags =
                    Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                (activity as Activity).startActivityForResult(takePictureIntent, REQUEST_CAPTURE_PHOTO)
            }
        }
    }

    /**
     * Rebuilds the path from the name last stored under fileName, so the key must match the one
     * used when capturing.
     */
    fun getCapturedImage(fileName: String): Uri? {
        return Uri.fromFile(File(getDir(), PreferenceManager.getString(activity, fileName)))
    }

    /**
     * Resolves the path exactly as getCapturedImage does, using the name stored under the crop
     * key.
     */
    fun getCropCapturedImage(fileName: String): Uri? {
        return Uri.fromFile(File(getDir(), PreferenceManager.getString(activity, fileName)))
    }

    /**
     * Creates and stores a fresh timestamped name for the crop key, so each crop gets its own
     * destination file. The file is not created here; the crop screen writes it.
     */
    @SuppressLint("SimpleDateFormat")
    fun getCropedCapturedImage(fileName: String): Uri? {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = fileName + timeStamp + ".jpg"
        PreferenceManager.putString(activity, fileName, imageFileName)
        return Uri.fromFile(File(getDir(), imageFileName))
    }

    /**
     * Crop API
     *
     * @param filePath
     * @param returnPath
     */
    fun performCrop(filePath: Uri?, returnPath: Uri?) {
        try {
            // 880 - 100 caps the output at 780 by 780 pixels, and asSquare fixes a 1:1 aspect
            // ratio. Any exception is swallowed, so a failed start produces no crop result.
            val crop = Crop.of(filePath, returnPath).withMaxSize(880 - 100, 880 - 100).asSquare()
            crop.start(activity as Activity)
        } catch (ex: Exception) {
        }
    }

    /**
     * The keys form capture and crop pairs for attendance, random and profile pictures.
     */
    companion object {
        const val REQUEST_CAPTURE_PHOTO = 1727
        const val attendenceImage = "create_attendance"
        const val attendenceCropImage = "crop_attendance"
        const val randomPicture = "create_Random"
        const val cropRandomPicture = "crop_Random"
        const val createProfile = "create_Profile"
        const val cropCreateProfile = "crop_Profile"
    }
}
