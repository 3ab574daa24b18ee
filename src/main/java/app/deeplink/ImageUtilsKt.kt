/*
 * Saves bitmaps as JPEG files under the app's external pictures directory, renders a bitmap as a
 * circle with an optional ring border and status dot, and reads or applies the rotation stored in
 * a JPEG's EXIF orientation tag. Both save functions name the file after the current time in
 * milliseconds and return its file Uri. If writing fails, they print the error and still return
 * the Uri. The rotation helpers handle only the 90, 180 and 270 degree orientations, so any other
 * tag value leaves the image as it is.
 */
package app.deeplink

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.media.ExifInterface
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

/**
 * Scales the bitmap to fit inside a 250 by 250 box while keeping its aspect ratio, then writes it
 * at JPEG quality 80 into the thumb subfolder.
 */
fun saveThumbnail(context: Context, bitmap: Bitmap): Uri {
    var above = 250
    var below = 250
    val ratio = bitmap.width / bitmap.height.toFloat()
    val full = 250.toFloat()

    // full / full is 1, so this checks whether the image is taller than it is wide. For 500x1000
    // the ratio is 0.5, which gives 125x250. For 1000x500 the ratio is 2, which gives 250x125. A
    // square image takes the else branch and stays 250x250.
    if (full / full > ratio) {
        above = (full * ratio).toInt()
    } else {
        below = (full / ratio).toInt()
    }

    val fileBitmap = Bitmap.createScaledBitmap(bitmap, above, below, true)
    val file = File(
        context.getExternalFilesDir(Environment.DIRECTORY_PICTURES + "/thumb"),
        "${System.currentTimeMillis()}_pic.jpg"
    )
    // The Uri is made before the write, so callers get it even when no file was written.
    val result = Uri.fromFile(file)
    try {
        FileOutputStream(file).use { fOut ->
            fileBitmap.compress(Bitmap.CompressFormat.JPEG, 80, fOut)
            fOut.flush()
        }
    } catch (e: FileNotFoundException) {
        e.printStackTrace()
    } catch (e: IOException) {
        e.printStackTrace()
    }

    return result
}

/**
 * Returns a new bitmap that is larger than the source by borderWidth on every side. The circle's
 * radius is half of the source's smaller side.
 */
fun Bitmap.createCircularBitmap(
    borderWidth: Float,
    colorId: Int,
    online: Int,
    radius: Float,
    isDrawOnline: Boolean,
    hasBorder: Boolean
): Bitmap {
    val bitmapWidth = width + (borderWidth * 2).toInt()
    val bitmapHeight = height + (borderWidth * 2).toInt()

    val shadowSize = radius.toInt()

    val x = width / 2
    val y = height / 2

    val smallest = Math.min(x, y)

    val centerX = x + borderWidth
    val centerY = y + borderWidth

    val output = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888)
    val paint = Paint()
    val canvas = Canvas(output)

    // Starts from fully transparent pixels, so everything outside the circle stays transparent.
    canvas.drawARGB(0, 0, 0, 0)

    // This code draw bitmap
    paint.isAntiAlias = true
    paint.style = Paint.Style.FILL
    canvas.drawCircle(centerX, centerY, smallest.toFloat(), paint)

    // SRC_IN keeps source pixels only where the circle was already filled. That is why the circle
    // must be drawn before the bitmap.
    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    canvas.drawBitmap(this, borderWidth, borderWidth, paint)

    if (hasBorder) {
        // Clears the transfer mode so the ring is drawn over the image instead of being masked.
        paint.xfermode = null
        paint.style = Paint.Style.STROKE
        paint.color = colorId
        paint.strokeWidth = borderWidth
        // The stroke is centred on the circle's edge, so half its width spills outward into the
        // border padding.
        canvas.drawCircle(centerX, centerY, smallest.toFloat(), paint)
    }

    if (isDrawOnline) {
        paint.xfermode = null
        paint.style = Paint.Style.FILL
        paint.color = online
        // Places the dot from half the centre coordinates, shifted by twice radius. For a 200x200
        // source with border 4 and radius 2, the centre is 104, the dot sits at (48, 48) and its
        // radius is 25.
        canvas.drawCircle(
            centerX / 2 - (shadowSize * 2).toFloat(),
            centerY / 2 - (shadowSize * 2).toFloat(),
            smallest.toFloat() / 4,
            paint
        )
    }

    return output
}

fun getBitmapFromUri(context: Context, path: Uri): Bitmap {
    return MediaStore.Images.Media.getBitmap(context.contentResolver, path)
}

/**
 * Writes at full quality into the bitmap subfolder. A null bitmap still creates an empty file and
 * returns its Uri.
 */
fun saveBitmap(context: Context, bitmap: Bitmap?): Uri {
    val file = File(
        context.getExternalFilesDir(Environment.DIRECTORY_PICTURES + "/bitmap"),
        "${System.currentTimeMillis()}_pic.jpg"
    )
    val result = Uri.fromFile(file)
    try {
        FileOutputStream(file).use { fOut ->
            bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, fOut)
            fOut.flush()
        }
    } catch (e: FileNotFoundException) {
        e.printStackTrace()
    } catch (e: IOException) {
        e.printStackTrace()
    }
    return result
}

/**
 * Returns 90, 180 or 270 for the matching orientation tags. It returns 0 for a missing tag, for
 * any other orientation, or when reading fails with an IOException.
 */
fun getExifRotation(path: String?): Int {
    try {
        val exif = ExifInterface(path)
        val orientation = exif.getAttributeInt(
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_NORMAL
        )
        when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> return 90
            ExifInterface.ORIENTATION_ROTATE_180 -> return 180
            ExifInterface.ORIENTATION_ROTATE_270 -> return 270
        }
    } catch (e: IOException) {
        e.printStackTrace()
    }
    return 0
}

/**
 * Decodes the file, rotates it by its EXIF orientation and overwrites the same path at JPEG
 * quality 100. Exceptions from decoding or writing reach the caller.
 */
fun rotateImageFile(imagePath: String) {
    val bmp = BitmapFactory.decodeFile(imagePath)

    val ei = ExifInterface(imagePath)
    val orientation = ei.getAttributeInt(
        ExifInterface.TAG_ORIENTATION,
        ExifInterface.ORIENTATION_UNDEFINED
    )

    val matrix = Matrix()

    when (orientation) {
        ExifInterface.ORIENTATION_ROTATE_90 -> matrix.postRotate(90f)
        ExifInterface.ORIENTATION_ROTATE_180 -> matrix.postRotate(180f)
        ExifInterface.ORIENTATION_ROTATE_270 -> matrix.postRotate(270f)
    }

    // When the tag is not a rotation, the matrix is identity, and the image is still re-encoded
    // with its orientation unchanged.
    val newBitmap = Bitmap.createBitmap(bmp, 0, 0, bmp.width, bmp.height, matrix, false)

    FileOutputStream(imagePath).use { out ->
        newBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
    }
}
