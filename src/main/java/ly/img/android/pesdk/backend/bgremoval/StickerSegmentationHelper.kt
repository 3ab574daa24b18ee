/*
 * Wraps SegmentationHelper so that callers work whether or not its classes are present at runtime.
 * If a class is missing, helper stays null and every call does nothing. The completion callback is
 * always stored locally and is also forwarded to the helper when one exists.
 */
package ly.img.android.pesdk.backend.bgremoval

import android.graphics.Bitmap
import ly.img.android.pesdk.backend.ai.SegmentationHelper

class StickerSegmentationHelper {

  /**
   * Typed Any?, so no field is declared with the optional type; each use casts with as?.
   */
  private val helper: Any? = try {
    SegmentationHelper()
  } catch (e: NoClassDefFoundError) {
    null
  }

  private var onSegmentationDone: (sticker: Bitmap, useSegmentation: Boolean) -> Unit = { _, _ -> }

  fun processLazily(bitmap: () -> Bitmap?, createSticker: Boolean) {
    helper?.let { it as? SegmentationHelper }?.lazyProcessFromBitmap(createSticker, bitmap)
  }

  fun releaseSegmentation() {
    try {
      (helper as? SegmentationHelper)?.release()
    } catch (e: NoClassDefFoundError) {
      // No op.
    }
  }

  fun setOnSegmentationDone(onSegmentationDone: (sticker: Bitmap, useSegmentation: Boolean) -> Unit) {
    try {
      val helper = helper as? SegmentationHelper
      helper?.setOnSegmentationDone(onSegmentationDone)
    } catch (e: NoClassDefFoundError) {
      // No op.
    }
    // Stored even when forwarding to the helper failed or was skipped.
    this.onSegmentationDone = onSegmentationDone
  }
}
