package app.thumb.collector

import android.content.Context
import android.graphics.Bitmap
import android.os.ParcelUuid
import android.util.Log
import t.j.b.d.worker.BaseWorkThread
import com.fenriro.sdk.core.Rotation
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlin.math.floor

class ThumbCollectorThread(
    val context: Context,
    val sender: ThumbResultSender,
) : BaseWorkThread<ThumbCollectorHandler>(
    "ThumbCollectorThread",
) {

    companion object {
        init {
            // Runs once, when the class is first initialized, so the native library is loaded
            // before any thread instance exists.
            System.loadLibrary("native-ve-sdk")
        }
    }

    // Request thumbnails params
    @Volatile
    var requestParams: ThumbRequestParams? = null

    // Thumbnails result meta
    var resultMeta: ResultVideoThumbsMeta? = null

    // Stop event flag
    @Volatile
    var stopped = false

    // Collect first frames mode
    var collectingFirstFrames = false

    // Result thumbnails
    var thumbsByUuid = LinkedHashMap<ParcelUuid, MutableList<Bitmap?>>()

    // Currently collected indices by timeline
    var collectedIndices = emptyList<IntRange>()

    /**
     * Thread worker API
     */

    override fun createHandler(): ThumbCollectorHandler = ThumbCollectorHandler(this)

    /**
     * Runs after the loop ends: loaders are destroyed and cleared, so a later command finds no
     * loaders to run.
     */
    override fun onLoopExit() {
        Log.d("ThumbCollectorThread", "postRunClear")
        thumbLoaders.forEach { it.destroy() }
        thumbLoaders = emptyList()
        resultMeta = null
    }

    /**
     * Loaders are stopped before the sender drops pending messages. stopCollection does nothing
     * while first frames are being collected.
     */
    override fun interrupt() {
        stopCollection()
        sender.dispose()
        super.interrupt()
    }

    /**
     * Handle commands from handler
     */

    fun collectFirstFrames() {
        Log.d("ThumbCollectorThread", "Collect first frames")

        // Mark collect first frame mode. Prevent stop
        collectingFirstFrames = true

        // The loop ends at the first loader that succeeds, so failed only counts the loaders tried
        // before it.
        val failed = ArrayList<ThumbLoader>()
        for (loader in thumbLoaders) {
            // Check interrupted flag
            if (isInterrupted) break

            // Frame collection failed; stop at the first loader that succeeds
            if (!loader.collectFirstFrame()) {
                failed.add(loader)
            } else {
                break
            }
        }

        val errors = failed.size
        // The error is sent only when every loader failed. With no loaders, 0 == 0, so an error is
        // sent too.
        if (errors == thumbLoaders.size) {
            sender.sendError(IOException("Cannot collect part of thumbs"))
        }

        // Cleared so that stopCollection can take effect again.
        collectingFirstFrames = false

        Log.d("ThumbCollectorThread", "First frames collected, failed: $errors")
    }

    fun collectThumbs(rangesMs: List<LongRange>) {
        // A new command clears the stop left by an earlier stopCollection.
        stopped = false
        collectingFirstFrames = false

        // There is nothing to map until meta is set.
        val videoRangesThumbsCount = resultMeta?.videoRangesThumbsMeta ?: return

        // Currently collection mode is supported only for exactly equal ranges
        // In other cases return empty indices
        val indices =
            if (videoRangesThumbsCount.size != rangesMs.size) {
                emptyList()
            } else {
                videoRangesThumbsCount.zip(rangesMs).map { (meta, range) ->
                    val durationMs = TimeUnit.MICROSECONDS.toMillis(meta.durationMicroSec)
                    val videoRange = 0L..durationMs

                    // Get used part of video
                    val usedRangeMs =
                        if (range.last < videoRange.first || range.first > videoRange.last) {
                            LongRange.EMPTY
                        } else {
                            // The request is clipped to 0..durationMs. A request wholly outside
                            // that span gives an empty index range.
                            range.first.coerceAtLeast(videoRange.first)..range.last.coerceAtMost(
                                videoRange.last
                            )
                        }

                    // Map used range to thumbs indices
                    if (usedRangeMs.isEmpty()) {
                        IntRange.EMPTY
                    } else {
                        val thumbDurationMs = durationMs.toDouble() / meta.thumbsCount
                        IntRange(
                            floor(usedRangeMs.first / thumbDurationMs).toInt(),
                            floor(usedRangeMs.last / thumbDurationMs).toInt()
                                .coerceAtMost(meta.thumbsCount - 1)
                        )
                    }
                }
            }

        // Avoid repetitive command
        if (collectedIndices == indices) return
        // Stored before loading. stopCollection resets it to empty, so the same ranges can be
        // requested again after a stop.
        collectedIndices = indices

        Log.d("ThumbCollectorThread", "Collect indices $indices")

        val failed = ArrayList<ThumbLoader>()
        for (loader in thumbLoaders) {
            // Check stopped, interrupted flags
            if (stopped || isInterrupted) break

            // Frame collection failed; stop at the first loader that succeeds
            if (!loader.collectIndices(indices)) {
                failed.add(loader)
            } else {
                break
            }
        }

        val errors = failed.size
        if (errors == thumbLoaders.size) {
            sender.sendError(IOException("Cannot collect part of thumbs"))
        }

        Log.d("ThumbCollectorThread", "Collected, failed: $errors")
    }

    fun stopCollection() {
        // Stop requests are ignored while first frames are collected. Loaders keep running and
        // collectedIndices is kept.
        if (collectingFirstFrames) return

        Log.d("ThumbCollectorThread", "stopCollection")

        stopped = true
        collectedIndices = emptyList()
        thumbLoaders.forEach {
            it.stop()
        }
    }

    /**
     * Thumbnail result listener
     */

    val thumbListener = object : ThumbResultListener {
        // Runs on whatever thread the loader calls it from. Results are dropped once the thread is
        // interrupted.
        override fun onThumbnailResult(uuid: ParcelUuid, index: Int, bitmap: Bitmap?) {
            Log.d("ThumbCollectorThread", "handleThumbnailResult $uuid $index")

            // Check interrupted flag
            if (isInterrupted) return

            // getValue throws for an unknown uuid. The list must already hold an entry at index,
            // or the set throws.
            val list = thumbsByUuid.getValue(uuid)

            // First frame. Can be null.
            if (index == 0 && bitmap == null) {
                // Do nothing
            } else {
                // A null first frame is skipped, so it never overwrites a bitmap already at index
                // 0. A null at any other index clears that slot.
                list[index] = bitmap
            }

            // The consumer receives this same map instance, and later results keep changing it.
            sender.sendThumbs(thumbsByUuid)
        }
    }

    var thumbLoaders: List<ThumbLoader> = emptyList()

    /**
     * Nested classes
     */

    /**
     * Meta per video time range
     *
     * @property lastThumbRemainderPart number in (0; 1] range. If last thumb (index == thumbsCount - 1) duration less
     * than one thumb duration ([durationMicroSec] / [thumbsCount]), lastThumbRemainderPart contains how much total
     * duration - [durationMicroSec] thumb-part occupy of one thumb duration.
     *
     * i.e. thumbs duration 5, video duration 8. 5 / 8 = 0.625. Last remainder part = 1 - 0.625 = 0.375
     */
    data class ResultVideoThumbsMeta(
        // Range gap. Sum of all ranges gaps
        val totalDurationMicroSec: Long,
        // Thumbs count. Sum of all thumbView counts
        val totalThumbsCount: Int,
        val videoRangesThumbsMeta: List<SingleVideoRangeThumbsMeta>,
        // Scale of maxDurationMicroSec to full duration
        val durationScreenScaleMicroSec: Long,
    ) {
        /**
         * Single thumbs range meta
         */
        data class SingleVideoRangeThumbsMeta(
            val uuid: ParcelUuid,
            // Range start
            val startOnSourceMicroSec: Long,
            // Video duration limited by max count
            val durationMicroSec: Long,
            // Occupy (range duration / total) / screen percentage
            val thumbsCount: Int,
            val rotation: Rotation,
            val lastThumbRemainderPart: Double,
        )
    }
}
