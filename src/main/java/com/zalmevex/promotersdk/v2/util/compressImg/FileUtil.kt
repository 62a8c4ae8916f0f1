package com.zalmevex.promotersdk.v2.util.compressImg

import android.content.Context
import android.net.Uri
import java.io.File
import java.io.FileOutputStream
import java.util.Locale

/**
 * Copies a content URI into a file of the app's cache so its size can be read and it can be
 * compressed.
 */
object FileUtil {

    fun from(context: Context, uri: Uri?): File {
        val file = File(context.cacheDir, uri?.lastPathSegment?.substringAfterLast('/') ?: "temp_image")
        context.contentResolver.openInputStream(uri!!)!!.use { input ->
            FileOutputStream(file).use { output -> input.copyTo(output) }
        }
        return file
    }

    /**
     * Size in kilobytes with two decimals, as a plain number ("153.25") so callers can parse it.
     */
    fun getReadableFileSize(size: Long): String = String.format(Locale.US, "%.2f", size / 1024.0)
}
