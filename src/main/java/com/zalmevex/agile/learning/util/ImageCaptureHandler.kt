/*
 * Lets the user take a photo or pick one, turns it upright from its EXIF tag, saves it as a JPEG
 * and sends it to a square crop screen, then reports the cropped file's path through
 * ImageCaptureCallback. imageFunctionality stores the callback and shows the choice dialog. Each
 * choice starts an activity for result, so the host activity must pass its onActivityResult calls
 * to this handler for the chain to go on. File paths pass between steps through SharedPrefs: the
 * capture path is stored before the camera starts, and the crop target path is stored before
 * cropping and returned on success. After a success, error or cancel is reported, the callback is
 * set to null. The Context is cast to AppCompatActivity throughout, so it must be one.
 */
package com.zalmevex.agile.learning.util

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.ClipData
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import com.zalmevex.agile.learning.R
import com.zalmevex.agile.learning.data.db.SharedPrefs
import com.zalmevex.agile.learning.view.dashboard.MainActivity
import com.soundcloud.android.crop.Crop
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.Calendar

class ImageCaptureHandler(val activity: Context) {
    /**
     * Request codes mark each startActivityForResult call so onActivityResult can tell which step
     * returned.
     */
    private val REQUEST_CAPTURE_PHOTO: Int = 1727
    private val REQUEST_PIC_FROM_GALLERY: Int = 1427
    private val REQUEST_CROP_PHOTO: Int = 2789
    private val REQUEST_PIC_FROM_GALLERY_KITKAT: Int = 1791

    /**
     * Only one callback is held at a time, and it is cleared once an outcome is reported.
     */
    private var callback: ImageCaptureCallback? = null
    lateinit var sharedPrefs: SharedPrefs
    lateinit var appUtils: AppUtils

    fun imageFunctionality(callback: ImageCaptureCallback) {
        // Replacing the callback drops any earlier pending one without notifying it.
        if (this.callback != null) {
            this.callback = null
        }
        this.callback = callback
        imageFromDialog()
    }

    /**
     * Resolves the app-specific DCIM directory on external storage. When it first creates it, it
     * adds an empty .nomedia file so media scanners skip the images.
     */
    private fun createAppAlbumDirectory():File{
        val albumPath = "${activity.getExternalFilesDir(Environment.DIRECTORY_DCIM)}"
        val albumDir = File(albumPath)
        if(!albumDir.exists()) {
            albumDir.mkdirs()
            val noMedia = File(albumDir, ".nomedia")
            noMedia.createNewFile()
        }
        return albumDir
    }

    /**
     * Resolves the same directory as createAppAlbumDirectory and is used for the full-size working
     * image.
     */
    private fun createExtAppAlbumDirectory():File{
        val albumPath = "${activity.getExternalFilesDir(Environment.DIRECTORY_DCIM)}"
        val albumDir = File(albumPath)
        if(!albumDir.exists()) {
            albumDir.mkdirs()
            val noMedia = File(albumDir, ".nomedia")
            noMedia.createNewFile()
        }
        return albumDir
    }

    /**
     * The name is fixed, so each capture or pick overwrites the previous working image. The path
     * is stored so onActivityResult can find the file after the camera returns.
     */
    @Throws(IOException::class)
    private fun createImageFile(): File {
        sharedPrefs = SharedPrefs(activity)
        val imageFileName = "user_image.jpg"
        val storageDir = createExtAppAlbumDirectory()
        val image = File(storageDir, imageFileName)
        sharedPrefs.setCapturedImagePath(image.absolutePath)
        return image
    }

    /**
     * The millisecond timestamp gives each crop output a new name. The stored croppedImagePath is
     * what onActivityResult returns when cropping succeeds.
     */
    @Throws(IOException::class)
    private fun createImageThumbnailFile(): File {
        sharedPrefs = SharedPrefs(activity)
        val currentTimestamp = Calendar.getInstance().timeInMillis
        val imageFileName = "${currentTimestamp}thumbnails.jpg"
        val image = File(createAppAlbumDirectory(), imageFileName)
        sharedPrefs.croppedImagePath = image.absolutePath
        return image
    }

    /**
     * Goes ahead only if some app handles ACTION_IMAGE_CAPTURE; otherwise the callback gets an
     * error.
     */
    private fun dispatchTakePictureIntent() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (takePictureIntent.resolveActivity((activity as AppCompatActivity).packageManager) != null) {
            var photoFile: File? = null
            try {
                photoFile = createImageFile()
            } catch (ex: Exception) {
                if (callback != null) {
                    callback?.onError("Exception occur")
                    callback = null
                }
            }
            if (photoFile != null) {
                // The camera app writes into the file through a FileProvider URI. Its authority is
                // the package name plus .provider, so a provider must be declared under that
                // authority.
                val photoUri = FileProvider.getUriForFile(activity, "${(activity as AppCompatActivity).packageName}.provider", photoFile)
                takePictureIntent.putExtra("android.intent.extras.CAMERA_FACING", 1)
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                // Grant flags cover URIs carried in the data or ClipData, so on these releases the
                // output URI is also put into ClipData so the camera app may write to it.
                if (Build.VERSION.SDK_INT <= 21) {
                    takePictureIntent.clipData = ClipData.newRawUri("photoUri", photoUri)
                }
                takePictureIntent.flags =
                    Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                (activity as AppCompatActivity).startActivityForResult(takePictureIntent, REQUEST_CAPTURE_PHOTO)
            }
        } else {
            callback?.onError("Exception occur")
            callback = null
        }
    }

    /**
     * This picker's result is handled by the REQUEST_PIC_FROM_GALLERY_KITKAT branch.
     */
    private fun dispatchPickImageIntent() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "image/*"
        (activity as AppCompatActivity).startActivityForResult(intent, REQUEST_PIC_FROM_GALLERY_KITKAT)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?){
        // Any result that is not OK, whatever its request code, is reported as Cancelled.
        if (resultCode == Activity.RESULT_OK) {
            sharedPrefs = SharedPrefs(activity)
            // The camera returns no data here; the image is read from the path that
            // createImageFile stored.
            if (requestCode == REQUEST_CAPTURE_PHOTO) {
                try {
                    setPic(sharedPrefs.getCapturedImagePath())
                } catch(ex: Exception) {
                    callback?.onError("Exception occur")
                    callback = null
                }
            } else if (requestCode == REQUEST_PIC_FROM_GALLERY) {
                try {
                    setPic(getGalleryImagePath(data?.data))
                } catch(ex: Exception) {
                    callback?.onError("Exception occur")
                    callback = null
                }
            } else if (requestCode == REQUEST_PIC_FROM_GALLERY_KITKAT) {
                try {
                    // The picked content is decoded from its stream. uri.path is used only to look
                    // up EXIF rotation, and if ExifInterface cannot read that path the rotation
                    // stays 0.
                    val uri = data?.data!!
                    cropBitmap(resolveOrientationAndSaveScaledBitmap(readImage(uri), uri.path))
                } catch (ex: Exception) {
                    callback?.onError("Exception occur")
                    callback = null
                }
            } else if (requestCode == Crop.REQUEST_CROP) {
                // On crop success the path stored by createImageThumbnailFile is returned. Without
                // a callback, the host is cast to MainActivity and refreshed instead.
                if (callback != null) {
                    val path = sharedPrefs.croppedImagePath
                    if (path != null) {
                        callback?.onSuccess(path)
                    }
                } else {
                    val activity = activity as MainActivity?
                    activity?.onResumeChange()
                }
                callback = null
            }
        } else {
            callback?.onError("Cancelled")
            callback = null
        }
    }

    /**
     * Rotates the whole bitmap by the EXIF angle and writes it at JPEG quality 100 over the
     * working file. For example, a 4000x3000 image tagged ROTATE_90 becomes 3000x4000.
     */
    private fun resolveOrientationAndSaveScaledBitmap(bitmap: Bitmap, path: String?): File {
        val orientation: Int = getCameraPhotoOrientation(path)
        val matrix = Matrix()
        matrix.postRotate(orientation.toFloat())
        val rotatedBitmap: Bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false)

        var tempFile: File? = null
        try {
            tempFile = createImageFile()
        } catch (ex: Exception) {
            if (callback != null) {
                callback?.onError("Storage Permission Denied")
                callback = null
            }
        }
        // If no file could be created, the callback was already told and the !! below throws,
        // which stops the caller's chain.
        if (tempFile != null) {
            // Removes any previous working image so the new JPEG is written from scratch.
            if (tempFile.exists()) tempFile.delete()
            try {
                FileOutputStream(tempFile).use { fileOutputStream ->
                    rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
                    fileOutputStream.flush()
                }
            } catch (ex: Exception) {
                callback?.onError("Exception occur")
                callback = null
                throw ex
            }
        }
        return tempFile!!
    }
    
    @Throws(IOException::class)
    private fun getBitmapFromUri(uri: Uri): Bitmap {
        val parcelFileDescriptor: ParcelFileDescriptor? = activity.contentResolver.openFileDescriptor(uri, "r")
        val fileDescriptor = parcelFileDescriptor!!.fileDescriptor
        val image = BitmapFactory.decodeFileDescriptor(fileDescriptor)
        parcelFileDescriptor.close()
        return image
    }

    @Throws(IOException::class)
    private fun readImage(uri: Uri): Bitmap {
        val inputStream: InputStream? = activity.contentResolver.openInputStream(uri)
        val bitmap = BitmapFactory.decodeStream(inputStream)
        inputStream?.close()
        return bitmap
    }

    private fun getDirectoryName(): File {
        return activity.getDir(activity.resources.getString(R.string.app_name), Context.MODE_PRIVATE)
    }

    /**
     * Maps the EXIF orientation to clockwise degrees. A null path, an unreadable file and flipped
     * or other orientations all give 0.
     */
    private fun getCameraPhotoOrientation(path: String?): Int {
        if (path == null) return 0
        val file = File(path)
        var rotate = 0
        try {
            val exif = ExifInterface(file.absolutePath)
            val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_270 -> rotate = 270
                ExifInterface.ORIENTATION_ROTATE_180 -> rotate = 180
                ExifInterface.ORIENTATION_ROTATE_90 -> rotate = 90
            }
        } catch (e: Exception) { }
        return rotate
    }

    private fun getPath(uri: Uri?): String? {
        if (uri == null) return null
        val projection = arrayOf(MediaStore.Images.Media.DATA)
        val cursor: Cursor? = (activity as AppCompatActivity).contentResolver.query(uri, projection, null, null, null)
        if (cursor != null) {
            val columnIndex: Int = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            cursor.moveToFirst()
            return cursor.getString(columnIndex)
        }
        return uri.path
    }

    private fun getAppDirectoryName(): String {
        return activity.resources.getString(R.string.app_name)
    }

    /**
     * The source is the rotated working image and the target is a new thumbnail file. The crop
     * library limits output to 512x512, forces a square and returns under Crop.REQUEST_CROP.
     */
    private fun cropBitmap(imageFile: File?) {
        if (imageFile == null) return
        try {
            val result = Crop.of(Uri.fromFile(imageFile), Uri.fromFile(createImageThumbnailFile()))
            result.withMaxSize(512, 512).asSquare().start(activity as AppCompatActivity)
        } catch (ex: Exception) {
            callback?.onError("Exception occur")
            callback = null
        }
    }

    private fun imageFromDialog() {
        val imageDialog = Dialog(activity, R.style.Lnd_DefaultDialogTheme)
        imageDialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        imageDialog.setCanceledOnTouchOutside(false)
        imageDialog.setCancelable(false)

        val alertDialog = AlertDialog.Builder(activity)
        alertDialog.setTitle("Select Image")
        // Item 0 takes a photo and item 1 opens the picker, following the order of
        // R.array.lnd_select_options.
        alertDialog.setItems(R.array.lnd_select_options) { dialogInterface, optionIndex ->
            when (optionIndex) {
                0 -> {
                    dialogInterface.dismiss()
                    dispatchTakePictureIntent()
                }
                1 -> {
                    dialogInterface.dismiss()
                    dispatchPickImageIntent()
                }
            }
        }
        // Both the Cancel button and cancelling the dialog end the request with Cancelled.
        alertDialog.setPositiveButton("Cancel") { dialogInterface, _ ->
            dialogInterface.dismiss()
            callback?.onError("Cancelled")
            callback = null
        }

        alertDialog.setOnCancelListener { _ ->
            callback?.onError("Cancelled")
            callback = null
        }

        val dialog = alertDialog.create()
        dialog.show()
    }

    /**
     * Decodes the photo subsampled to roughly 80 percent of the screen, then passes it on to
     * rotation, saving and cropping.
     */
    private fun setPic(path: String?) {
        appUtils = AppUtils()
        val targetWidth = (appUtils.getDeviceWidth(activity) * 0.8F).toInt()
        val targetHeight = (appUtils.getDeviceHeight(activity) * 0.8F).toInt()

        val bmOptions = BitmapFactory.Options()
        bmOptions.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, bmOptions)

        val photoWidth = bmOptions.outWidth
        val photoHeight = bmOptions.outHeight
        // Integer division takes the smaller whole ratio. With a 1080x1920 screen the target is
        // 864x1536, and a 3000x4000 photo gives min(3, 2) = 2, so it is decoded at half size. A
        // result of 0 or 1 decodes at full size.
        val scaleFactor = Math.min(photoWidth / targetWidth, photoHeight / targetHeight)

        bmOptions.inJustDecodeBounds = false
        bmOptions.inSampleSize = scaleFactor
        bmOptions.inPurgeable = true

        val bitmap = BitmapFactory.decodeFile(path, bmOptions)
        /*handle image rotation*/
        cropBitmap(resolveOrientationAndSaveScaledBitmap(bitmap, path))
    }

    /**
     * A null Uri throws here, and the caller's catch reports that as an error.
     */
    private fun getGalleryImagePath(data: Uri?): String? {
        return data!!.path
    }

    /**
     * onSuccess receives the cropped image's absolute path; onError receives a short message such
     * as Cancelled.
     */
    interface ImageCaptureCallback {
        fun onSuccess(path: String)
        fun onError(error: String)
    }

    /**
     * These checks compare a URI's authority with fixed content provider authorities.
     */
    fun isExternalStorageDocument(uri: Uri): Boolean {
        return "com.android.externalstorage.documents" == uri.authority
    }

    fun isDownloadsDocument(uri: Uri): Boolean {
        return "com.android.providers.downloads.documents" == uri.authority
    }

    fun isMediaDocument(uri: Uri): Boolean {
        return "com.android.providers.media.documents" == uri.authority
    }

    fun isGooglePhotosUri(uri: Uri): Boolean {
        return "com.google.android.apps.photos.content" == uri.authority
    }

    /**
     * Returns the _data column of the first matching row, or null when there is no row. The cursor
     * is closed in every case, and a null uri throws.
     */
    fun getDataColumn(context: Context, uri: Uri?, selection: String?, selectionArgs: Array<String>?): String? {
        var cursor: Cursor? = null
        val column = "_data"
        val projection = arrayOf(column)
        try {
            cursor = context.contentResolver.query(uri!!, projection, selection, selectionArgs, null)
            if (cursor != null && cursor.moveToFirst()) {
                val index = cursor.getColumnIndexOrThrow(column)
                return cursor.getString(index)
            }
        } finally {
            cursor?.close()
        }
        return null
    }

    private fun showMessageOKCancel(message: String, okListener: DialogInterface.OnClickListener?) {
        AlertDialog.Builder(activity, R.style.Lnd_DefaultDialogTheme).setMessage(message).setPositiveButton("OK", okListener).setNegativeButton("Cancel", null).create().show()
    }
}
