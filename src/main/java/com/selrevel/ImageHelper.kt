/*
 * Downscales a bitmap to the size standard of a chosen media vertical and writes it as a JPEG into
 * the app's external pictures directory. mediaStandardization is a shared, replaceable holder of
 * per-vertical standards. saveBitmap picks the standard, fits the image into a square box of
 * maxSize pixels preserving aspect ratio, and compresses at quality 100 to a timestamp-named file.
 * The returned file Uri is produced before writing and returned even when writing fails.
 */
package com.selrevel

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import com.selrevel.core.models.MediaStandardizationModel
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

object ImageHelper {
    var mediaStandardization = MediaStandardizationModel()

    fun saveBitmap(
        image: Bitmap,
        type: MediaVertical,
        context: Context
    ): Uri {
        val standard = when (type) {
            MediaVertical.POST -> mediaStandardization.post
            MediaVertical.STORIES -> mediaStandardization.stories
            MediaVertical.MISABEX -> mediaStandardization.misabex
            MediaVertical.AVATAR -> mediaStandardization.avatar
            MediaVertical.COVER -> mediaStandardization.cover
        }
        val max = standard.maxSize

        var scaledBmp = image
        // A maxSize of 0 or less keeps the original bitmap unchanged. Otherwise images smaller
        // than the box are scaled up to it as well.
        if (max > 0) {
            //fit the image into a max x max box keeping its aspect ratio
            var width: Int
            var height: Int
            val ratioBitmap = image.width.toFloat() / image.height
            // Since the box is square this ratio is always 1, so the branch only tests whether the
            // image is taller than wide.
            val ratioMax = max.toFloat() / max
            if (ratioMax > ratioBitmap) {
                width = (max * ratioBitmap).toInt()
                height = max
            } else {
                // A 2000x1000 image with max 1080 has ratio 2, so it becomes 1080x540. A 1000x2000
                // image takes the other branch and becomes 540x1080.
                width = max
                height = (max / ratioBitmap).toInt()
            }
            scaledBmp = Bitmap.createScaledBitmap(image, width, height, true)
        }
        val file = File(
            context.getExternalFilesDir(
                Environment.DIRECTORY_PICTURES + "/bitmap"
            ), "${System.currentTimeMillis()}_pic.jpg"
        )
        val uri = Uri.fromFile(file)
        try {
            val stream = FileOutputStream(file)
            stream.use {
                scaledBmp.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                stream.flush()
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // Write errors are only printed, so callers get this Uri even if the file was not written.
        return uri
    }

    enum class MediaVertical {
        POST,
        STORIES,
        MISABEX,
        AVATAR,
        COVER
    }
}
