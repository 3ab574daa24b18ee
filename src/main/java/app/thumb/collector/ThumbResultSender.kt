/*
 * Carries collector results to the consumer side; in ThumbResultHandler, dispose drops undelivered
 * messages.
 */
package app.thumb.collector

import android.graphics.Bitmap
import android.os.ParcelUuid
import app.thumb.collector.ThumbCollectorThread.ResultVideoThumbsMeta

interface ThumbResultSender {
    fun sendMeta(meta: ResultVideoThumbsMeta)
    fun sendError(error: Throwable)
    fun sendThumbs(thumbs: Map<ParcelUuid, List<Bitmap?>>)
    fun dispose()
}
