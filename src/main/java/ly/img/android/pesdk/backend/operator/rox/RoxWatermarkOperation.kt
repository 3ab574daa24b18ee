/*
 * Draws a watermark image over the rendered source texture. doOperation fetches the source texture
 * and, when the watermark settings yield an image source, reads the crop rectangle and has
 * WatermarkRenderTask decode and upload a bitmap sized to that rectangle, in the background when
 * the request allows it. Once bitmapReady is set, a quad is placed by the chosen alignment and
 * drawn into a frame buffer filled from the source. The task and doOperation share renderPending,
 * bitmapReady, lastWidth/lastHeight and sourceImageSize, and glSetup clears them. Until a bitmap
 * arrives the frame is flagged incomplete and the plain source is returned.
 */
package ly.img.android.pesdk.backend.operator.rox

import android.graphics.RectF

import kotlin.math.abs
import kotlin.math.min
import kotlin.math.roundToInt

import ly.img.android.opengl.textures.GlFrameBufferTexture
import ly.img.android.pesdk.backend.model.ImageSize
import ly.img.android.pesdk.backend.model.chunk.MultiRect
import ly.img.android.pesdk.backend.model.constant.RectEdge
import ly.img.android.pesdk.backend.model.state.TransformSettings
import ly.img.android.pesdk.backend.model.state.WatermarkSettings
import ly.img.android.pesdk.utils.ThreadUtils

import unnamed.GlImageTexture
import unnamed.GlProgramShapeDraw
import unnamed.GlRect
import unnamed.GlTexture
import unnamed.GlThread
import unnamed.RenderRequest
import unnamed.ResourceHolder

class RoxWatermarkOperation : RoxGlOperation() {

    /**
     * The lazy delegate defers the state-handler lookup until the settings are first read.
     */
    private val watermarkSettingsLazy = lazy { getStateHandler().k(WatermarkSettings::class.java) }
    private val watermarkSettings by watermarkSettingsLazy

    private val transformSettingsLazy = lazy { getStateHandler().k(TransformSettings::class.java) }
    private val transformSettings by transformSettingsLazy

    private val shapeDrawProgram by ResourceHolder.Delegate { GlProgramShapeDraw() }
    private val watermarkTexture by ResourceHolder.Delegate { GlImageTexture.LINEAR() }
    private val watermarkRect by ResourceHolder.Delegate { GlRect() }
    private val frameBufferTexture by ResourceHolder.Delegate {
        // Linear filtering, clamped to the edges.
        GlFrameBufferTexture(1, 1).also { it.j(9729, 9729, 33071, 33071) }
    }

    /** True when the watermark bitmap is loaded and uploaded to GL. */
    @Volatile
    private var bitmapReady = false

    /** True while a bitmap load is in progress. */
    @Volatile
    private var renderPending = false

    /** Cached source image size. */
    @Volatile
    private var sourceImageSize: ImageSize? = null

    /** Forces a bitmap reload on the next frame. */
    @Volatile
    private var forceRedraw = false

    /** Incremented by glSetup so loads started before it do not mark the bitmap ready. */
    @Volatile
    private var setupGeneration = 0

    /** Watermark source seen on the last doOperation pass. */
    private var lastSource: Any? = null

    /** Last render dimensions used for bitmap sizing. */
    @Volatile
    private var lastWidth = -1f
    /**
     * The value -1 marks that no size is recorded yet, so doOperation schedules a load on its
     * first pass.
     */
    @Volatile
    private var lastHeight = -1f

    /** Minimum size change (in pixels) before re-requesting the bitmap. */
    private val minChangeThreshold = 128

    /**
     * A single task instance is reused for every reload this operation schedules.
     */
    private val renderTask = WatermarkRenderTask()
    /**
     * The identity hash in the name gives each operation instance its own task name.
     */
    inner class WatermarkRenderTask : ThreadUtils.WorkerThreadRunnable("WatermarkRenderer" + System.identityHashCode(this@RoxWatermarkOperation)) {
        override fun run() {
            // This is the same nullable read that doOperation uses as its guard, and the task ends
            // if it yields nothing.
            val generation = setupGeneration
            val source = watermarkSettings.r.g(watermarkSettings, WatermarkSettings.v[0])
            if (source == null) {
                renderPending = false
                return
            }

            // The size is read from the source only once and then reused from sourceImageSize
            // until glSetup clears it or the source changes.
            val preBoxSize = sourceImageSize?.a()
                ?: source.size.also { sourceImageSize = it }.a()

            val relativeSize = watermarkSettings.s.g(watermarkSettings, WatermarkSettings.v[1])
            // The box uses the shorter recorded crop side. For 1000x800 with relativeSize 0.25,
            // boxSize is 200. A preBoxSize of 2 then gives a 200x100 bitmap, and 0.5 gives
            // 100x200.
            val boxSize = min(lastWidth, lastHeight) * relativeSize
            val width: Float
            val height: Float
            if (preBoxSize > 1f) {
                width = boxSize
                height = boxSize / preBoxSize
            } else {
                height = boxSize
                width = boxSize * preBoxSize
            }
            val bitmap = source.getBitmap(width.roundToInt(), height.roundToInt(), true)
            if (bitmap != null) {
                val texture = watermarkTexture
                // run executes on the caller's thread for synchronous requests and on the task's
                // thread otherwise, so the upload call is chosen by the current thread type.
                if (Thread.currentThread() is GlThread) {
                    texture.n(bitmap)
                } else {
                    texture.o(bitmap)
                }
                // bitmapReady is set before flagAsDirty so the pass that follows sees the texture
                // and draws it.
                if (generation == setupGeneration) {
                    bitmapReady = true
                    flagAsDirty()
                }
            }
            // This is cleared whether or not a bitmap was returned, so doOperation may request
            // again.
            renderPending = false
        }
    }

    override fun glSetup(): Boolean {
        // Reset state on GL setup
        setupGeneration++
        bitmapReady = false
        renderPending = false
        // With the size reset to -1, the next doOperation always schedules a fresh load, and
        // sourceImageSize is read again from the source.
        lastWidth = -1f
        lastHeight = -1f
        sourceImageSize = null
        return true
    }

    override val estimatedMemoryConsumptionFactor: Float
        get() = 0.5f + 1f

    override fun doOperation(requested: RenderRequest): GlTexture {
        val vector = ly.img.android.pesdk.backend.model.chunk.a.d.a()
        val currentState = ly.img.android.pesdk.backend.operator.rox.models.a.h.d(requested)
        // ready starts as the source texture and is returned unchanged unless the watermark is
        // actually drawn.
        var ready: GlTexture = requestSourceAsTexture(currentState)

        currentState.a()

        val currentSource = watermarkSettings.r.g(watermarkSettings, WatermarkSettings.v[0])
        if (currentSource !== lastSource) {
            lastSource = currentSource
            sourceImageSize = null
            forceRedraw = true
        }
        if (currentSource != null) {
            // Compute the watermark quad.
            val cropRect = transformSettings.P0(requested.getTransformation())
            vector.c.l(cropRect)
            vector.c = cropRect

            val cropWidth = cropRect.width()
            val cropHeight = cropRect.height()

            // Request bitmap at current render size. Only re-request if the size
            // changed by at least the threshold.
            if (!renderPending) {
                // Small size changes reuse the existing bitmap. With a last width of 1000, a crop
                // width of 1100 differs by 100 and keeps it, while 1130 differs by 130 and
                // reloads.
                val shouldReload = forceRedraw ||
                        lastWidth == -1f ||
                        lastHeight == -1f ||
                        abs(cropRect.width() - lastWidth) >= minChangeThreshold ||
                        abs(cropRect.height() - lastHeight) >= minChangeThreshold

                if (shouldReload) {
                    renderPending = true
                    forceRedraw = false
                    lastWidth = cropWidth
                    lastHeight = cropHeight
                    // A synchronous request runs the task inline, so bitmapReady can already be
                    // true at the check below in this same pass.
                    if (requested.isAsyncAllowed()) {
                        renderTask.invoke()
                    } else {
                        renderTask.run()
                    }
                }
            }

            // Do not render anything if the bitmap is not yet loaded
            if (!bitmapReady) {
                // Without a bitmap the source passes through untouched, and the frame is marked
                // incomplete.
                flagAsIncomplete()
            } else {
                val viewPort = requested.getRegion()

                // Do calculate the position
                val overlap = min(cropRect.width(), cropRect.height())
                // The inset and the size both scale with the shorter crop side. A 1000x600 crop
                // with position 0.05 and size 0.25 gives a 30 px inset and a 150 px box.
                val relativePosition = watermarkSettings.t.g(watermarkSettings, WatermarkSettings.v[2]) * overlap
                val relativeSize = watermarkSettings.s.g(watermarkSettings, WatermarkSettings.v[1]).toDouble() * overlap

                val size = sourceImageSize
                // When no source size is cached, the uploaded texture's dimensions are used
                // instead.
                val width = size?.a?.toDouble() ?: watermarkTexture.m.toDouble()
                val height = size?.b?.toDouble() ?: watermarkTexture.n.toDouble()
                val watermarkDisplayRect = MultiRect.O(width, height, relativeSize, relativeSize)
                val startX: Float
                val startY: Float
                val rectEdge: RectEdge?
                when (watermarkSettings.u.g(watermarkSettings, WatermarkSettings.v[3])) {
                    // CENTER anchors on the crop centre with no edge. Each corner case anchors at
                    // that corner moved inward by relativePosition, so BOTTOM_RIGHT on a crop
                    // ending at (1000, 600) with a 30 px inset anchors at (970, 570).
                    WatermarkSettings.Alignment.CENTER -> {
                        rectEdge = null
                        startX = cropRect.centerX()
                        startY = cropRect.centerY()
                    }
                    WatermarkSettings.Alignment.BOTTOM_RIGHT -> {
                        rectEdge = RectEdge.BOTTOM_RIGHT
                        startX = cropRect.right - relativePosition
                        startY = cropRect.bottom - relativePosition
                    }
                    WatermarkSettings.Alignment.BOTTOM_LEFT -> {
                        rectEdge = RectEdge.BOTTOM_LEFT
                        startX = cropRect.left + relativePosition
                        startY = cropRect.bottom - relativePosition
                    }
                    WatermarkSettings.Alignment.TOP_RIGHT -> {
                        rectEdge = RectEdge.TOP_RIGHT
                        startX = cropRect.right - relativePosition
                        startY = cropRect.top + relativePosition
                    }
                    WatermarkSettings.Alignment.TOP_LEFT -> {
                        rectEdge = RectEdge.TOP_LEFT
                        startX = cropRect.left + relativePosition
                        startY = cropRect.top + relativePosition
                    }
                }
                watermarkDisplayRect.Y(rectEdge, startX, startY)
                watermarkDisplayRect.O0(rectEdge)

                vector.c.l(watermarkDisplayRect)
                vector.c = watermarkDisplayRect


                // A quad that misses the requested region is skipped, and ready stays the source
                // texture.
                if (RectF.intersects(viewPort, watermarkDisplayRect)) {
                    watermarkRect.l(watermarkDisplayRect, viewPort = viewPort)
                    // The frame buffer is first filled from ready so the watermark is drawn on top
                    // of the image, and the finally block closes it even if drawing throws.
                    frameBufferTexture.t(ready)
                    try {
                        frameBufferTexture.A(0, false)
                        watermarkRect.f(shapeDrawProgram)
                        shapeDrawProgram.o(watermarkTexture)
                        watermarkRect.j()
                        watermarkRect.e()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    } finally {
                        frameBufferTexture.C()
                    }
                    // The output switches to the frame buffer only after a draw has been attempted
                    // inside it.
                    ready = frameBufferTexture
                }
            }
        }

        vector.a()


        // The result is either the source texture or the frame buffer with the watermark drawn
        // into it.
        return ready
    }
}
