/*
 * Keeps one thumbnail collector per name, each running on its own started ThumbCollectorThread,
 * and shuts them all down together. The map is unsynchronized, so both methods are annotated
 * main-thread only.
 */
package app.editor.drafts

import android.content.Context
import androidx.annotation.MainThread
import app.thumb.collector.ThumbCollectorHandler
import app.thumb.collector.ThumbCollectorThread
import app.thumb.collector.ThumbResultSender

class ThumbCollectorPool(private val context: Context) {
    private val thumbCollectors: MutableMap<String, ThumbCollectorHandler> =
        mutableMapOf()

    @MainThread
    fun getThumbCollector(
        name: String,
        messageHandler: ThumbResultSender,
        onFinished: (() -> Unit)?
    ): ThumbCollectorHandler {
        // Only the first call for a name uses messageHandler to start a thread; later calls reuse
        // that handler and just replace onFinished.
        return thumbCollectors.getOrPut(name) {
            val collectorThread = ThumbCollectorThread(context, messageHandler)
            collectorThread.startAndGetHandler() as ThumbCollectorHandler
        }.apply { this.onFinished = onFinished }
    }

    @MainThread
    fun releaseAll() {
        // Each handler's onFinished runs before its shutdown.
        thumbCollectors.forEach { (_, handler) ->
            handler.onFinished?.invoke()
            handler.shutdown()
        }
        // Clearing the map means the next request for any name starts a fresh thread.
        thumbCollectors.clear()
    }
}
