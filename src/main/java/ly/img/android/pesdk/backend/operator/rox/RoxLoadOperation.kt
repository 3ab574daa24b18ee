/*
 * Supplies the start of the GL operation chain. If the preceding operation delivers a texture,
 * that texture is passed on. Otherwise the requested region of the loaded source is drawn through
 * a ChunkRenderer into a framebuffer sized to the request. glSetup must run first, because it
 * creates that renderer and the shared preview texture that updateSource and doOperation use. The
 * isVideo, isImage and needsReset flags keep their values between doOperation calls and decide
 * when the video decoder is restarted and when the flags are recomputed.
 */
package ly.img.android.pesdk.backend.operator.rox

import android.opengl.GLES20
import com.selrevel.R
import ly.img.android.opengl.canvas.ShapeDrawer
import app.video.gl.ChunkRenderer
import ly.img.android.opengl.textures.GlFrameBufferTexture
import app.video.gl.GlTexture
import app.video.gl.GlVideoTexture
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.model.chunk.MultiRect
import ly.img.android.pesdk.backend.model.state.EditorSaveState
import ly.img.android.pesdk.backend.model.state.LoadSettings
import ly.img.android.pesdk.backend.model.state.LoadState
import ly.img.android.pesdk.backend.model.state.manager.stateHandlerResolve
import app.model.rect.RectInfo
import app.model.rect.Request
import app.video.composition.RoxOperation.LazyProperty
import kotlin.math.min
import kotlin.math.roundToInt

class RoxLoadOperation : RoxGlOperation() {

    val loadState: LoadState by stateHandlerResolve()
    private val editorSaveState: EditorSaveState by stateHandlerResolve()
    private val loadSettings: LoadSettings by stateHandlerResolve()

    private val requestedTexture by LazyProperty {
        GlFrameBufferTexture().apply {
            setFilter(GLES20.GL_LINEAR)
        }
    }
    private val previewShape by LazyProperty { ShapeDrawer() }

    /**
     * Created once in glSetup. doOperation reads it without an isInitialized check, so glSetup
     * must run before the first request.
     */
    private lateinit var sourceTileTexture: ChunkRenderer

    /**
     * Set by onRelease and cleared by the next preview-mode doOperation; nothing else reads it.
     */
    private var released = false

    private val memoryConsumptionFactor = 1f
    override fun getEstimatedMemoryConsumptionFactor(): Float = memoryConsumptionFactor

    private var isVideo = false
    private var isImage = false

    /**
     * True after a request answered by the preceding operation's texture. The next request without
     * such a texture clears it and recomputes isVideo and isImage.
     */
    private var needsReset = false

    fun updateSource() {
        // Leaves the renderer unchanged until glSetup has created it and while no source is set,
        // so an early call has no effect.
        if (::sourceTileTexture.isInitialized && loadSettings.source != null) {
            when (loadState.sourceType.ordinal) {
                // Show the placeholder for a broken or missing file
                1 -> {
                    isVideo = false
                    val imageSource = ImageSource.create(R.drawable.imgly_broken_or_missing_file)
                    sourceTileTexture.setSource(imageSource)
                }

                // Nothing is loaded for this source type
                3 -> { }

                else -> {
                    // Every other source type is loaded as a still image from loadSettings.source.
                    // canCache = true stops doOperation from flagging itself dirty after each
                    // draw.
                    isVideo = false
                    isImage = true
                    val imageSource = ImageSource.create(loadSettings.source)
                    val isExport = editorSaveState.isExporting
                    sourceTileTexture.setSource(imageSource)
                    canCache = true
                }
            }
        }
    }


    /**
     * When the operation before this one (the video composition) delivers a texture, it is returned directly. needsReset
     * makes the video restart and the recheck of isVideo and isImage each run once per switch
     * between the two paths.
     */
    override fun doOperation(requested: RectInfo): GlTexture? {
        // Asks the preceding operation for the same region. The Request is recycled right away, so
        // only the returned texture outlives this block.
        val sourceAsRequestedOrNull = Request.obtainFrom(requested).let { request ->
            requestSourceAsTextureOrNull(request).also { request.recycle2() }
        }

        if (sourceAsRequestedOrNull != null) {
            if (!needsReset) {
                // When a video was being drawn here, its decoder state is copied with the seek
                // target set to the current position and a 30 ms frame delay, and the decoder is
                // woken. isVideo is then cleared.
                if (isVideo) {
                    needsReset = true
                    val glVideoTexture = sourceTileTexture.imageTarget
                    if (glVideoTexture.videoSource != null) {
                        glVideoTexture.videoDecoderState = GlVideoTexture.VideoDecoderState
                            .copyFrom(glVideoTexture.videoDecoderState)
                            .apply {
                                frameDelayMs = 30L
                                seekTarget = currentPosition
                            }
                        glVideoTexture.wakeDecoder()
                    }
                    isVideo = false
                }
            }
            needsReset = true


            // Draw preview map
            if (requested.isPreviewMode) {
                previewTexture?.let {
                    // The preview square takes the shorter side of the request, e.g. a 1080×720
                    // request gives 720, and is drawn from the delivered texture into the shared
                    // previewTexture.
                    val copy = MultiRect.obtainFromInts(0, 0, requested.getWidth(), requested.getHeight())
                    val size = min(copy.width(), copy.height())
                    copy.setSizeWithEdge(null, size, size)
                    copy.applyConstraints(null)
                    it.renderTexture(sourceAsRequestedOrNull, copy, requested.getWidth(), requested.getHeight(), 0, true, 0)
                }
            }
            return sourceAsRequestedOrNull
        } else {
            if (!requested.isPreviewMode && !isVideo && !isImage) {
                flagAsIncomplete()
            }
            if (needsReset) {
                needsReset = false
                // Both flags require the renderer to hold a source, so they stay false until
                // updateSource has given it one.
                isVideo = sourceTileTexture.hasSource()
                        && loadState.sourceType == LoadState.SourceType.VIDEO
                isImage = sourceTileTexture.hasSource()
                        && loadState.sourceType == LoadState.SourceType.IMAGE
            }
        }


        if (!requested.isPreviewMode) {
            if (!sourceTileTexture.hasSource()) {
                // Full-resolution requests load the source lazily when glSetup did not give the
                // renderer one. Preview requests never trigger a load here.
                updateSource()
            }
        } else {
            if (released) {
                released = false
            }
        }


        // Size the target texture to the request
        requestedTexture.setSize(requested.getWidth(), requested.getHeight())
        // The third argument is true only outside preview mode. A false return marks the result
        // incomplete rather than failing the request.
        val success = sourceTileTexture.drawChunk(
            requested.rect,
            requestedTexture,
            !requested.isPreviewMode
        )

        if (!success) {
            flagAsIncomplete()
        }


        if (requested.isPreviewMode) {
            previewTexture?.let {
                // Unlike the branch above, this square comes from the requested rect itself and is
                // drawn straight from the renderer, e.g. a 400×300 rect yields a 300-sided square.
                val copy = MultiRect.obtainCopy(requested.rect)
                val size = min(copy.width(), copy.height())
                copy.setSizeWithEdge(null, size, size)
                copy.applyConstraints(null)
                sourceTileTexture.drawChunk(copy, it, false)
                copy.recycle2()
            }
        }

        // canCache is set only when an image is loaded in updateSource. Otherwise the operation
        // flags itself dirty after every draw.
        if (!canCache) {
            flagAsDirty()
        }

        return requestedTexture
    }

    override fun glSetup(): Boolean {
        var needsRequest = false

        if (!::sourceTileTexture.isInitialized) {
            sourceTileTexture = ChunkRenderer().apply {
                // Each ready frame flags the operation dirty, except while an export is running.
                onFrameReady = {
                    if (!editorSaveState.isExporting) {
                        flagAsDirty()
                    }
                }
            }
            // The preview side is 72 scaled by uiDensity and rounded, e.g. a density of 2.5 gives
            // 180×180 pixels.
            previewTexture = GlFrameBufferTexture((72 * uiDensity).roundToInt(), (72 * uiDensity).roundToInt()).apply {
                setFilter(GLES20.GL_LINEAR)
            }
        }

        // Returns true only when the load state names a known source type, after pushing that
        // source to the renderer.
        if (loadState.sourceType != LoadState.SourceType.UNKNOWN) {
            updateSource()
            needsRequest = true
        }
        return needsRequest
    }

    override fun onRelease() {
        super.onRelease()
        released = true
        if (::sourceTileTexture.isInitialized) {
            // Frees the renderer's image target with argument false. The renderer itself is kept,
            // so a later glSetup reuses it.
            sourceTileTexture.imageTarget.releaseResources(false)
        }
    }

    companion object {

        /**
         * Shared by every instance; the camera preview's input correction also sets it.
         */
        var previewTexture: GlFrameBufferTexture? = null
    }
}
