/*
 * Turns each send call into a Handler message (1 meta, 2 thumbs, 3 error) and passes it to a
 * ThumbConsumer on the thread that owns this Handler's Looper.
 */
package app.thumb.collector

import android.graphics.Bitmap
import android.os.Handler
import android.os.Message
import android.os.ParcelUuid
import app.thumb.collector.ThumbCollectorThread.ResultVideoThumbsMeta
import java.lang.ref.WeakReference

class ThumbResultHandler(consumer: ThumbConsumer) : Handler(),
    ThumbResultSender {

    /**
     * A weak reference keeps pending messages from holding the consumer alive; once it is
     * collected, handleMessage drops every message.
     */
    private val consumerRef = WeakReference<ThumbConsumer>(consumer)

    override fun sendMeta(meta: ResultVideoThumbsMeta) {
        sendMessage(obtainMessage(1, meta))
    }

    override fun sendError(error: Throwable) {
        sendMessage(obtainMessage(3, error))
    }

    override fun sendThumbs(thumbs: Map<ParcelUuid, List<Bitmap?>>) {
        sendMessage(obtainMessage(2, thumbs))
    }

    override fun dispose() {
        // A null token removes every pending message, so nothing queued reaches the consumer after
        // disposal.
        removeCallbacksAndMessages(null)
    }

    override fun handleMessage(msg: Message) {
        val consumer = consumerRef.get() ?: return

        when (msg.what) {
            1 -> {
                consumer.onMetaReady(msg.obj as ResultVideoThumbsMeta)
            }
            2 -> {
                consumer.onThumbsReady(msg.obj as Map<ParcelUuid, List<Bitmap?>>)
            }
            3 -> {
                consumer.onError(msg.obj as Throwable)
            }
        }

    }
}
