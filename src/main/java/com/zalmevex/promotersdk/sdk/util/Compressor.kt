package com.zalmevex.promotersdk.sdk.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Settings of one compression, set by the block given to [Compressor.compressImage].
 */
class Compression {
    internal var width = 612
    internal var height = 816
    internal var format = Bitmap.CompressFormat.JPEG
    internal var quality = 80
}

/** Smallest size the image is scaled down to, keeping its aspect ratio. */
fun Compression.default(width: Int = 612, height: Int = 816) {
    this.width = width
    this.height = height
}

fun Compression.format(format: Bitmap.CompressFormat) {
    this.format = format
}

fun Compression.quality(quality: Int) {
    this.quality = quality
}

/**
 * Shrinks an image before upload: decoded at the largest power-of-two reduction that still covers
 * the requested size, then written again in the requested format and quality to the cache folder.
 * The source file is left as it is.
 */
object Compressor {

    @Throws(IOException::class)
    fun compressImage(context: Context, imageFile: File, block: Compression.() -> Unit = { default() }): File {
        val compression = Compression().apply(block)
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(imageFile.absolutePath, bounds)
        var sampleSize = 1
        while (bounds.outWidth / (sampleSize * 2) >= compression.width && bounds.outHeight / (sampleSize * 2) >= compression.height) {
            sampleSize *= 2
        }
        val bitmap = BitmapFactory.decodeFile(imageFile.absolutePath, BitmapFactory.Options().apply { inSampleSize = sampleSize })
            ?: throw IOException("Not an image: $imageFile")
        val extension = if (compression.format == Bitmap.CompressFormat.PNG) "png" else if (compression.format == Bitmap.CompressFormat.JPEG) "jpg" else "webp"
        val result = File(File(context.cacheDir, "compressor").apply { mkdirs() }, imageFile.nameWithoutExtension + "." + extension)
        FileOutputStream(result).use { bitmap.compress(compression.format, compression.quality, it) }
        return result
    }
}
