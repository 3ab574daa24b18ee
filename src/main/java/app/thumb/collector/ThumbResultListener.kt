/*
 * Reports one frame per uuid and thumb index; bitmap may be null.
 */
package app.thumb.collector

import android.graphics.Bitmap
import android.os.ParcelUuid

fun interface ThumbResultListener {
    fun onThumbnailResult(uuid: ParcelUuid, index: Int, bitmap: Bitmap?)
}
