/*
 * Loads a slide from an open file descriptor. It decodes the image, turns it upright by its EXIF
 * orientation tag, scales it to the video size and uploads the result into the texture. The
 * descriptor is closed once rendering ends, and the intermediate bitmaps are recycled along the
 * way.
 */
package app.render.slide

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.ParcelFileDescriptor
import android.util.Log
import android.util.Size
import androidx.exifinterface.media.ExifInterface
import app.gl.GlUtils
import java.io.IOException

internal class FileSlide(
    private val parcelFd: ParcelFileDescriptor?,
    private val videoSize: Size
) : Slide2 {
    @Throws(IOException::class)
    override fun render(textureId: Int, scaler: Scaler): Size {
        var slideSize = Size(0, 0)
        if (parcelFd != null) {
            // use closes the descriptor after the block, even when decoding or upload throws.
            parcelFd.use { pfd ->
                val fd = pfd.fileDescriptor
                var bitmap: Bitmap? = BitmapFactory.decodeFileDescriptor(fd)
                // This throws if decoding fails. The size is taken before rotation, so
                // orientations 5 to 8 report width and height unswapped.
                slideSize = Size(bitmap!!.width, bitmap.height)
                val orientation =
                    ExifInterface(fd).getAttributeInt("Orientation", 1)
                bitmap = applyExifRotation(orientation, bitmap)
                GlUtils.uploadBitmap(
                    textureId,
                    scaler.scale(videoSize, bitmap, true),
                    true
                )
            }
        } else {
            throw RuntimeException("Error load image")
        }
        return slideSize
    }

    /**
     * Maps EXIF orientation codes 2 to 8 to a mirror and/or rotation matrix. Any other code,
     * including 1, returns the input untouched.
     */
    private fun applyExifRotation(
        orientation: Int,
        bitmap: Bitmap
    ): Bitmap {
        var bitmap = bitmap
        val matrix = Matrix()
        when (orientation) {
            2 -> matrix.setScale(-1F, 1F)
            3 -> matrix.setRotate(180F)
            4 -> {
                matrix.setRotate(180F)
                matrix.postScale(-1F, 1F)
            }
            5 -> {
                matrix.setRotate(90F)
                matrix.postScale(-1F, 1F)
            }
            6 -> matrix.setRotate(90F)
            7 -> {
                matrix.setRotate(-90F)
                matrix.postScale(-1F, 1F)
            }
            8 -> matrix.setRotate(-90F)
            else -> return bitmap
        }
        // Creating a bitmap can throw an OutOfMemoryError,
        // then the original bitmap is kept
        try {
            val createdBitmap = Bitmap.createBitmap(
                bitmap,
                0,
                0,
                bitmap.width,
                bitmap.height,
                matrix,
                true
            )
            // The source is recycled only after the transformed copy exists.
            bitmap.recycle()
            bitmap = createdBitmap
        } catch (e: OutOfMemoryError) {
            Log.d("SlideShowTask", "Create Bitmap: " + e.message)
        }
        return bitmap
    }
}
