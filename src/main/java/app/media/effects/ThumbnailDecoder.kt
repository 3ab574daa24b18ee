/*
 * Turns a source image into a new JPEG in the cache directory. The image is decoded at a reduced
 * sample size chosen from the high resolution and the provided aspect ratio, then rotated by its
 * EXIF orientation. If the source cannot be opened or decoded, or the output cannot be written,
 * the created file is deleted and Uri.EMPTY is returned. The source is opened twice: once for
 * pixels and once for EXIF.
 */
package app.media.effects

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.ParcelFileDescriptor
import androidx.exifinterface.media.ExifInterface
import app.camera.control2.openReadFileDescriptor
import app.media.ResolutionCalculator
import app.media.ResolutionProvider
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

internal class ThumbnailDecoder(
    private val context: Context,
    private val mediaSizeResolver: ResolutionCalculator,
    private val mediaResolutionProvider: ResolutionProvider,
    private val aspectRatioProvider: AspectRatioProvider
) {

    // Re-encodes the image as a JPEG in the cache dir, downsampled and rotated by its EXIF data
    fun convert(sourceUri: Uri): Uri {
        // A nanoTime-based name gives each conversion its own file.
        val resultFile = File(context.cacheDir, "${System.nanoTime()}.jpg")
        resultFile.createNewFile()
        val resolution = mediaResolutionProvider.getHighResolution()
        // The computed size bounds the downsampling; the decoded bitmap can still be up to about
        // twice this size in each dimension.
        val size = mediaSizeResolver.computeSize(resolution, aspectRatioProvider.provide())
        val descriptor = context.openReadFileDescriptor(sourceUri) ?: return Uri.EMPTY.also { resultFile.delete() }
        var bitmap = descriptor.use {
            it.decodeSampledBitmap(size.width, size.height)
        } ?: return Uri.EMPTY.also { resultFile.delete() }

        // A second descriptor is opened because the first was closed after decoding; if it cannot
        // be opened, rotation stays 0.
        val rotation = context.openReadFileDescriptor(sourceUri)?.use {
            ExifInterface(it.fileDescriptor).rotationDegrees
        } ?: 0
        if (rotation != 0) {
            val matrix = Matrix()
            matrix.preRotate(rotation.toFloat())
            // The matrix yields a new rotated bitmap, whose width and height swap for 90 or 270
            // degrees.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false)
        }

        return try {
            FileOutputStream(resultFile).use {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
            }
            Uri.fromFile(resultFile)
        } catch (e: IOException) {
            resultFile.delete()
            Uri.EMPTY
        }
    }

    private fun ParcelFileDescriptor.decodeSampledBitmap(
        reqWidth: Int,
        reqHeight: Int
    ): Bitmap? {
        return BitmapFactory.Options()
            .apply {
                // The first pass decodes bounds only, filling outWidth and outHeight without
                // allocating pixels.
                inJustDecodeBounds = true
                BitmapFactory.decodeFileDescriptor(this@decodeSampledBitmap.fileDescriptor, null, this)
                var inSampleSize = 1
                val (height: Int, width: Int) = outHeight to outWidth
                // Images already within the request in both dimensions keep sample size 1.
                if (height > reqHeight || width > reqWidth) {
                    val halfHeight: Int = height / 2
                    val halfWidth: Int = width / 2
                    // For a 4000x3000 source and a 1000x750 request, the halves are 2000x1500; the
                    // size goes 1 to 2, then 2 to 4 because 1000x750 still meets the request, then
                    // stops at 4, decoding 1000x750.
                    while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                        inSampleSize *= 2
                    }
                }
                this.inSampleSize = inSampleSize
                // Cleared so the second decode returns pixels, using the sample size set above.
                inJustDecodeBounds = false
            }.let {
                BitmapFactory.decodeFileDescriptor(this.fileDescriptor, null, it)
            }
    }
}
