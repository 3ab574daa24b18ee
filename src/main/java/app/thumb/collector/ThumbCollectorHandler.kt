/*
 * Runs thumbnail collection on a ThumbCollectorThread's looper. A params message works out how
 * many thumbs each trimmed video range needs, keeps cached thumbs by uuid, publishes the metadata
 * and starts the loaders; collect messages then ask the thread for frames. The public methods stop
 * collection, clear the queue where needed and post a ThumbMessage. Handling these messages fills
 * the thread's requestParams, resultMeta and thumbsByUuid.
 */
package app.thumb.collector

import android.os.Message
import android.util.Log
import t.j.b.d.worker.WeakHandler
import app.thumb.collector.ThumbCollectorThread.ResultVideoThumbsMeta
import com.fenriro.sdk.ve.thumbs.FFmpegThumbCollector
import java.util.concurrent.TimeUnit

class ThumbCollectorHandler(thread: ThumbCollectorThread) :
    WeakHandler<ThumbCollectorThread>(thread) {

    var onFinished: (() -> Unit)? = null

    override fun handleMessage(msg: Message) {
        // If owner.get() yields null, the message is dropped.
        val thread = owner.get() ?: return

        // Dispatch uses the payload type, never the what code.
        val message = msg.obj as? ThumbMessage ?: return

        when (message) {
            is ThumbMessage.RequestParams -> {
                val params = message.params

                // submitParams reads this to skip a repeated request.
                thread.requestParams = params

                val config = params.config
                val tracks = params.videoRequestParams

                val totalDurationMicroSec = tracks.sumOf {
                    TimeUnit.MILLISECONDS.toMicros(it.videoTimeRangeMs.last - it.videoTimeRangeMs.first)
                }

                val totalMaxDurationMicroSec =
                    TimeUnit.MILLISECONDS.toMicros(config.maxTotalDurationMs)

                // With fillEntireScreen, 6 s of trims and a 10 s max give 6 s; without it, 10 s.
                val usedDurationMicroSec = if (config.fillEntireScreen) {
                    minOf(
                        totalDurationMicroSec,
                        totalMaxDurationMicroSec
                    ) // use trims duration if it's less than max one
                } else {
                    totalMaxDurationMicroSec
                }

                // For example, 10,000,000 µs over 10 per screen gives 1,000,000 µs per thumb.
                val usedDurationPerThumb =
                    usedDurationMicroSec / config.numPerScreen.toDouble()

                val metas = tracks.map {
                    val durationMicroSec =
                        TimeUnit.MILLISECONDS.toMicros(it.videoTimeRangeMs.last - it.videoTimeRangeMs.first)

                    // A range of 2,500,000 µs at 1,000,000 µs per thumb gives 2.5, so it gets 3
                    // thumbs with the last one half used (0.5). An exact 3.0 gives 3 thumbs and
                    // 1.0, and a zero-length range gives 0 thumbs and 1.0.
                    var lastThumbDurationPercentage =
                        durationMicroSec / usedDurationPerThumb
                    if (lastThumbDurationPercentage % 1 == 0.0) {
                        lastThumbDurationPercentage = 1.0
                    } else {
                        lastThumbDurationPercentage %= 1
                    }

                    val thumbsCount = kotlin.math.ceil(durationMicroSec / usedDurationPerThumb).toInt()

                    ResultVideoThumbsMeta.SingleVideoRangeThumbsMeta(
                        uuid = it.uuid,
                        startOnSourceMicroSec = TimeUnit.MILLISECONDS.toMicros(it.videoTimeRangeMs.first),
                        durationMicroSec = durationMicroSec,
                        thumbsCount = thumbsCount,
                        rotation = it.rotation,
                        lastThumbRemainderPart = lastThumbDurationPercentage
                    )
                }

                val resultMeta = ResultVideoThumbsMeta(
                    totalDurationMicroSec = totalDurationMicroSec,
                    totalThumbsCount = metas.sumOf { it.thumbsCount },
                    videoRangesThumbsMeta = metas,
                    durationScreenScaleMicroSec = usedDurationMicroSec
                )

                thread.resultMeta = resultMeta

                // Each range gets thumbsCount slots, prefilled by index from thumbs cached under
                // its uuid. Missing slots stay null, and extra cached thumbs are dropped.
                val pairs =
                    resultMeta.videoRangesThumbsMeta.map { meta ->
                        val id = meta.uuid
                        val cachedThumbs = thread.thumbsByUuid[id]
                        id to MutableList(meta.thumbsCount) { index ->
                            cachedThumbs?.getOrNull(index)
                        }
                    }

                // LinkedHashMap keeps range order; uuids not in the new params are discarded.
                thread.thumbsByUuid = pairs.toMap(LinkedHashMap())

                thread.sender.sendMeta(resultMeta)

                Log.d(TAG, "meta: $resultMeta")
                // A single loader is created on the first request and reused after that.
                if (thread.thumbLoaders.isEmpty()) {
                    thread.thumbLoaders = listOf(
                        FFmpegThumbCollector(thread.context, thread.thumbListener)
                    )
                }
                // metas was mapped from tracks, so zip pairs each track with its own meta.
                val paramMetaPairs = tracks.zip(resultMeta.videoRangesThumbsMeta)
                val videoParams = paramMetaPairs.map {
                    ThumbSingleVideoParams(
                        meta = it.second,
                        requestParams = it.first
                    )
                }

                for (loader in thread.thumbLoaders) {
                    loader.collectThumbs(
                        config,
                        videoParams
                    )
                }
            }

            is ThumbMessage.CollectAll -> {
                if (message.shouldCollectFirstFrames) {
                    thread.collectFirstFrames()
                }

                // Each range is requested in full, from 0 to its duration in microseconds. With no
                // metadata yet, only first frames may be collected.
                val ranges =
                    thread.resultMeta?.videoRangesThumbsMeta?.map {
                        LongRange(0L, it.durationMicroSec)
                    }

                if (ranges != null) {
                    thread.collectThumbs(ranges)
                }
            }

            is ThumbMessage.CollectRange -> {
                thread.collectThumbs(message.ranges)
            }

            is ThumbMessage.CancelMessage -> {
                // cancel() does not post this message; handling it only collects first frames.
                thread.collectFirstFrames()
            }

            is ThumbMessage.StopMessage -> {
                thread.quitLooper()
            }
        }
    }

    fun requestCollectAll(shouldCollectFirstFrames: Boolean = true) {
        // Unlike submitParams, this keeps messages that are already queued.
        owner.get()?.stopCollection()
        send(ThumbMessage.CollectAll(shouldCollectFirstFrames))
    }

    fun submitParams(params: ThumbRequestParams): Boolean {
        val requestParams = owner.get()?.requestParams
        // The check compares against the params last handled, not those still queued, so identical
        // submits made before handling both pass.
        if (requestParams != null && params == requestParams) {
            return false
        }
        owner.get()?.stopCollection()
        // Drops stale params and collect requests so the new params are handled next.
        removeCallbacksAndMessages(null)
        send(ThumbMessage.RequestParams(params))
        return true
    }

    fun cancel() {
        // Clears pending messages and halts collection without posting anything.
        removeCallbacksAndMessages(null)
        owner.get()?.stopCollection()
    }

    fun shutdown() {
        // Order: drop the callback, clear the queue, interrupt the thread, then post the quit
        // request.
        onFinished = null
        removeCallbacksAndMessages(null)
        owner.get()?.interrupt()
        send(ThumbMessage.StopMessage)
    }

    fun send(message: ThumbMessage) {
        // CollectAll and CollectRange share MESSAGE_COLLECT_THUMBS.
        val type = when (message) {
            is ThumbMessage.RequestParams -> MESSAGE_REQUEST_PARAMS
            is ThumbMessage.CancelMessage -> MESSAGE_CANCEL_PARAMS
            is ThumbMessage.StopMessage -> MESSAGE_STOP_THUMBS_THREAD
            else -> MESSAGE_COLLECT_THUMBS
        }
        sendMessage(obtainMessage(type, message))
    }

    private companion object {
        const val TAG = "ThumbCollectorThread"

        const val MESSAGE_COLLECT_THUMBS = 2

        const val MESSAGE_REQUEST_PARAMS = 4

        const val MESSAGE_CANCEL_PARAMS = 1

        const val MESSAGE_STOP_THUMBS_THREAD = 3
    }

    /**
     * Represents the thumb message passed to the thread
     */
    sealed class ThumbMessage {
        data class RequestParams(val params: ThumbRequestParams) : ThumbMessage()
        object StopMessage : ThumbMessage()
        object CancelMessage : ThumbMessage()
        /**
         * CollectAll builds these per track, in track order, in microseconds from each range
         * start.
         */
        data class CollectRange(val ranges: List<LongRange>) : ThumbMessage()
        data class CollectAll(val shouldCollectFirstFrames: Boolean) : ThumbMessage()
    }
}
