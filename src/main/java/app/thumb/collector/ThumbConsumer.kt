/*
 * Receives thumbnail results, range metadata and errors, which ThumbResultHandler delivers on its
 * Looper's thread.
 */
package app.thumb.collector

import android.graphics.Bitmap
import android.os.ParcelUuid
import app.thumb.collector.ThumbCollectorThread.ResultVideoThumbsMeta

interface ThumbConsumer {
    fun onThumbsReady(thumbs: Map<ParcelUuid, List<Bitmap?>>)
    fun onMetaReady(meta: ResultVideoThumbsMeta)
    fun onError(error: Throwable)
}
