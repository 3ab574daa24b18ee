/*
 * Picks a cover image: an acquired player gets the session's effects and video ranges, and each
 * frame it delivers is saved and its Uri published through LiveData. As a ThumbConsumer it also
 * stores per-range thumb offsets and publishes the thumbnail metadata and a flattened bitmap list.
 * attachPlayer must run before any frame can arrive, and releasePlayer returns the player to the
 * pool.
 */
package app.cover.ui

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.ParcelUuid
import android.util.Log
import android.view.SurfaceHolder
import androidx.lifecycle.MutableLiveData
import app.editor.drafts.ThumbCollectorPool
import app.editor.drafts.VideoImportResult
import app.editor.model.EditorConfig
import app.editor.model.EditorSessionHelper
import app.editor.model.EditorSessionHolder
import app.effects.ui.VideoRecordRangeTransformer
import app.gl.Viewport
import app.media.effects.ThrottledClickGate
import app.media.util.UriValidator
import app.player.PlayerEvent
import app.player.PlayerPool
import app.player.VideoPlayer
import app.thumb.collector.ThumbCollectorHandler
import app.thumb.collector.ThumbCollectorThread
import app.thumb.collector.ThumbConsumer
import app.thumb.collector.ThumbResultHandler
import app.ui.ext.ConsumableEvent
import com.fenriro.sdk.playback.PlayerState
import com.selrevel.R
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

class CoverImageViewModel constructor(
    private val context: Context,
    private val editorConfig: EditorConfig,
    private val sessionHelper: EditorSessionHelper,
    private val exportParamsHolder: EditorSessionHolder,
    private val mediaDataGalleryValidator: UriValidator,
    private val videoPlayerProvider: PlayerPool,
    private val actionHandler: ThrottledClickGate,
    private val thumbCollectorsCache: ThumbCollectorPool,
) : VideoRecordRangeTransformer(),
    ThumbConsumer {

    /**
     * Starts as Loading and becomes Success with the saved Uri in onFrame; ConsumableEvent lets an
     * observer handle each result once.
     */
    val coverImageState = MutableLiveData<ConsumableEvent<VideoImportResult>>(
        ConsumableEvent(
            VideoImportResult.Loading
        )
    )
    val savedImageUri = MutableLiveData<Uri>(Uri.EMPTY)
    /**
     * Keeps only the latest list: with replay 1 and DROP_OLDEST, tryEmit always succeeds by
     * dropping an older list.
     */
    private val thumbnailsFlow = MutableSharedFlow<List<Bitmap?>>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Maps each range uuid to the index of its first thumb in the flattened list; reading it
     * before onMetaReady throws.
     */
    private lateinit var segmentOffsets: Map<ParcelUuid, Int>
    val thumbnailFrames : MutableLiveData<ThumbCollectorThread.ResultVideoThumbsMeta> = MutableLiveData()
    private val thumbnailCollector = ThumbResultHandler(this)

    private var renderer: ThumbCollectorHandler? = null

    // Playback
    private var player: VideoPlayer? = null
    private var isPlayerReady: Boolean = false
    private var playbackPositionMs = 0L
    val errorMessage = MutableLiveData<ConsumableEvent<String>>()

    private val playerListener = object : VideoPlayer.PlayerListener {
        override fun onMetadata(viewport: Viewport) {}

        override fun onPositionChanged(position: Int) {
        }

        override fun onStateChanged(state: PlayerState) {}

        override fun onFrame(bmp: Bitmap) {
            // A failed save still publishes Success, with Uri.EMPTY; postValue may be called from
            // any thread.
            val resUri = sessionHelper.saveBitmap(bmp) ?: Uri.EMPTY
            savedImageUri.postValue(resUri)
            coverImageState.postValue(ConsumableEvent(VideoImportResult.Success(resUri)))
        }

        override fun onError(error: PlayerEvent) {
            Log.e("CoverImageViewModel", "Playback error: $error")
            errorMessage.postValue(ConsumableEvent(context.resources.getString(R.string.err_playback)))
        }

        override fun onItems(durationsMs: List<LongRange>) {}

    }

    /**
     * Example: thumb counts 3, 5, 2 give running sums 3, 8 over the first two ranges, so the
     * offsets are 0, 3, 8. One range maps to just 0, and no ranges give an empty map.
     */
    override fun onMetaReady(result: ThumbCollectorThread.ResultVideoThumbsMeta) {
        // Pairs each range uuid with 0 followed by running sums of the thumb counts before the last range
        segmentOffsets = result.videoRangesThumbsMeta.map { it.uuid }
            .zip(
                listOf(0)
                    .plus(result.videoRangesThumbsMeta.dropLast(1).map { it.thumbsCount }
                        .runningReduce { acc, i -> acc + i })
            )
            .toMap()

        thumbnailFrames.value = result
    }

    override fun onThumbsReady(data: Map<ParcelUuid, List<Bitmap?>>) {
        // Concatenates all ranges' bitmaps in the map's iteration order; null thumbs stay as null
        // entries.
        thumbnailsFlow.tryEmit(data.values.flatten())
    }

    override fun onError(error: Throwable) {}


    fun attachPlayer(surfaceHolder: SurfaceHolder) {
        // Without a session nothing happens, and a player that is playing stays attached.
        val keaParams = exportParamsHolder.session ?: return
        if (player?.isPlaying() == true) return

        // The previous player returns to the pool before one sized to the cover frame is acquired.
        player?.let { videoPlayerProvider.release(it) }
        player = videoPlayerProvider.acquire(keaParams.coverFrameSize)
        // Setup runs only when the acquired player reports that it is playing; otherwise the error
        // is set directly, which needs the main thread.
        if (player?.isPlaying() == true) {
            player?.apply {
                setPreviewMode(true)
                setListener(playerListener)
                attachSurface(surfaceHolder)
                applyEffects(keaParams.effects)
                setRecordRanges(keaParams.videoRanges.data, 0)
                val playPos = playbackPositionMs
                setCurrentPosition(playPos.toInt())
            }
        } else {
            val err = context.resources.getString(R.string.err_editor_player_initializer)
            errorMessage.value = ConsumableEvent(err)
        }
    }

    fun releasePlayer(surfaceHolder: SurfaceHolder) {
        // Cancels the renderer, detaches the surface, then returns the player; clearing the field
        // stops a later attachPlayer from releasing it again.
        renderer?.cancel()
        player?.detachSurface(surfaceHolder)
        player?.let { videoPlayerProvider.release(it) }
        player = null
    }

}
