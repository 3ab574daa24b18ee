/*
 * An ImageButton that shows the newest camera image from the device gallery as its picture. When
 * constructed, it posts a GalleryStoragePermissionAction that receives this button as its
 * permission callback. When permission is granted, it posts loadLastImage. That task reads the
 * button width on the main thread, queries MediaStore newest first, and decodes the first usable
 * image at that size. It then sets the bitmap and its EXIF rotation back on the main thread. If
 * permission is denied, the button is left unchanged.
 */
package ly.img.android.pesdk.ui.activity.widgets.buttons

import android.content.Context
import android.graphics.Bitmap
import android.media.ExifInterface
import android.provider.MediaStore
import android.util.AttributeSet
import android.widget.ImageButton
import app.core.AppContext
import app.editor.core.sdk.base.permission.PermissionHelper
import app.ui.buttons.actions.GalleryStoragePermissionAction
import app.audio.pcm.BitmapUtils
import app.media.util2.TimeUtils2
import ly.img.android.pesdk.utils.ThreadUtils
import java.io.File

@Suppress("DEPRECATION")
class GalleryButton : ImageButton, PermissionHelper.PermissionCallback {

  constructor(mContext: Context?, set: AttributeSet?) : super(mContext, set, 0) {
    post(GalleryStoragePermissionAction(this))
  }

  companion object {
    @JvmField
    val dateTakenColumn: String = MediaStore.Images.Media.DATE_TAKEN
  }

  override
  fun onGranted() {
    this.post { this.loadLastImage.invoke() }
  }

  override
  fun onDenied() {
  }

  // Shows the newest camera image of the gallery as the button image.
  val loadLastImage = object : ThreadUtils.WorkerThreadRunnable("LoadLastImage") {
    override fun run() {
      // The width is read synchronously on the main thread and used as the decode size limit.
      val maxSize = ThreadUtils.runSyncOnMainThread { measuredWidth }.toInt()

      val columns = arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.ImageColumns.DATA, dateTakenColumn)

      var bitmap: Bitmap? = null
      var angle = 0
      AppContext.getContext().contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
          columns, null, null, dateTakenColumn + " DESC")?.use {
        if (it.count > 0) {
          it.moveToFirst()
          do {
            // Column 1 is the DATA column, which holds the file path.
            val imageLocation = it.getString(1)
            // The angle is worked out for every row read, before the DCIM check. If the EXIF data
            // cannot be read, 0 is used.
            angle = try {
              TimeUtils2.exifOrientationToDegrees(ExifInterface(imageLocation)
                .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED))
            } catch (ex: Exception) {
              0
            }

            // The loop stops at the first row whose path contains "DCIM" and whose file exists.
            if (imageLocation.contains("DCIM") && File(imageLocation).exists()) {
              bitmap = BitmapUtils.decodeSampledBitmap(imageLocation, maxSize, true)
              break
            }
          } while (it.moveToNext())
        }
      }

      // If no row matched, this sets a null bitmap, and the rotation comes from the last row read.
      ThreadUtils.runSyncOnMainThread {
        setImageBitmap(bitmap)
        this@GalleryButton.rotation = angle.toFloat()
      }
    }
  }
}
