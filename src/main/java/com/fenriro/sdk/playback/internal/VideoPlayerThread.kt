/*
 * Runs a dedicated render thread that owns an EGL context, a mask renderer and an effects drawer,
 * and draws the playback controller's current frame through them. onHandlerReady builds the GL
 * objects on the thread and registers this class with the controller; each command the controller
 * enqueues is stored and drawn straight away. Surface callbacks from the UI thread post messages
 * to the thread's handler, and the destroy callback blocks on a latch until the detach message has
 * been handled. setEffects filters and optionally watermarks effect stacks before handing them to
 * the drawer and the controller. release clears the listeners and quits the looper, after which
 * onLoopExit frees the GL objects in reverse dependency order.
 */
package com.fenriro.sdk.playback.internal

import android.content.Context
import android.opengl.GLES20
import android.os.Handler
import android.util.Log
import android.util.Size
import android.view.SurfaceHolder
import com.fenriro.sdk.core.params.ConsistencyMode
import com.fenriro.sdk.playback.PlayerScaleType
import com.fenriro.sdk.playback.PlayerState
import com.fenriro.sdk.token.storage.license.FenriroLicenseManager
import com.fenriro.sdk.ve.effects.Effects
import java.util.Stack
import java.util.concurrent.CountDownLatch
import kotlin.math.min
import app.camera.control2.intMsToSeconds
import app.camera.control2.replaceAll
import app.gl.EglCore
import app.gl.FrameRenderer
import app.gl.GlUtils
import app.gl.PbufferSurface
import app.gl.Viewport
import app.media.audio.Releasable
import gl.render.Identifiable
import t.j.b.d.worker.BaseWorkThread
import app.timeline.SpeedTimedEffect
import app.timeline.TimedEffect
import app.timeline.VisualTimedEffect
import app.watermark.DefaultWatermarkProvider
import app.watermark.WatermarkAlignment
import app.watermark.WatermarkFactoryImpl
import app.effects.gl.EffectFrameRenderer
import app.effects.gl.GLEffectsDrawer
import app.effects.gl.RendererFactory
import app.effects.gl.StatusListener
import app.ve.timeline.TimelineIndex
import app.effects.catalog.EffectDescriptor
import app.effects.catalog.EffectRegistry
import app.export.util.withWatermark
import app.player.PlayerEvent
import app.playback.PlaybackController
import app.playback.PlayerThreadHolder
import app.playback.RenderCommandQueue
import app.playback.RenderThreadHandler
import app.player.VideoPlayer.LogListener
import app.player.VideoPlayer.PlayerListener

/**
 * Render thread, responsible for all video playing stuff
 */
internal class VideoPlayerThread(
    private val maskFactory: RendererFactory,
    internal val durationHelper: TimelineIndex,
    private val context: Context,
    internal val playerWrapper: PlaybackController,
    internal var drawSize: Size
) : BaseWorkThread<RenderThreadHandler>("VideoPlayerThread"), Releasable {
    /**
     * renderFrame does nothing while this is null; onLoopExit releases it and sets it back to
     * null.
     */
    internal var frameRenderer: FrameRenderer? = null
    internal var eglCore: EglCore? = null
    /**
     * A 32x32 pbuffer made current in onHandlerReady, so GL calls have a current context even
     * before any window surface exists.
     */
    internal var offscreenSurface: PbufferSurface? = null
    internal var maskRenderer: EffectFrameRenderer? = null
    internal var effectRenderer: GLEffectsDrawer? = null

    internal var viewWidth: Int = 0
    internal var viewHeight: Int = 0
    internal var logListener: LogListener? = null
    internal var playbackListener: PlayerListener? = null
    /**
     * Latest command from the controller, stored by enqueue; renderFrame returns early until the
     * first one arrives.
     */
    private var playbackSource: RenderCommandQueue.Command? = null
    internal var scaleType: PlayerScaleType = PlayerScaleType.FIT_SCREEN_HEIGHT

    /**
     * Speed effects from the last setEffects call; the whole list is replaced each time and passed
     * to the controller.
     */
    internal val audioEffects: MutableList<SpeedTimedEffect> = ArrayList()

    internal val videoEffects: MutableList<VisualTimedEffect> = mutableListOf()

    internal val overlayEffects: MutableList<VisualTimedEffect> = mutableListOf()

    /**
     * Created from the initial drawSize; updateViewport changes it in place and renderFrame
     * callers pass it as the target viewport.
     */
    internal val viewportTransform = Viewport(drawSize)

    /**
     * Registered classes that type 1 effects must match to pass setEffects filtering; type 3
     * effects use overlayEffectWrappers below.
     */
    private val videoEffectWrappers: List<EffectDescriptor<Identifiable>> = EffectRegistry.getEnabledProviders(context, EffectRegistry.effectNames)

    private val overlayEffectWrappers: List<EffectDescriptor<Identifiable>> = EffectRegistry.createSpeedProviders(context)

    /**
     * Status events are forwarded as errors; on FINISHED one more frame is drawn, swapped and
     * reported as a position change.
     */
    val playerListener: PlaybackController.PlaybackListener = object : PlaybackController.PlaybackListener {
        override fun onStatus(event: PlayerEvent) {
            playbackListener?.onError(event)
        }

        override fun onStateChanged(state: PlayerState) {
            playbackListener?.onStateChanged(state)
            if (state == PlayerState.FINISHED) {
                renderFrame(skipTimePassing = false, viewport = viewportTransform, tickRenderer = true)
            }
        }
    }

    private val playerStateListener: RenderCommandQueue = object : RenderCommandQueue {
        override fun prepare() = Unit

        // Each new command replaces the previous one and is drawn at once, with a buffer swap and
        // a position update.
        override fun enqueue(command: RenderCommandQueue.Command?) {
            playbackSource = command
            renderFrame(skipTimePassing = false, viewport = viewportTransform, tickRenderer = true)
        }
    }

    /**
     * Assigned to the effects drawer in onHandlerReady.
     */
    internal val errorReporter: GLEffectsDrawer.ErrorReporter = PlayerThreadHolder(this)

    /**
     * Maps renderer info messages to onLog and renderer errors to onWarning.
     */
    internal val statusListener: StatusListener = object : StatusListener {
        override fun onInfo(path: String) {
            logListener?.onLog(path)
        }

        override fun onError(path: String) {
            logListener?.onWarning(path)
        }
    }

    internal val surfaceCallback: SurfaceHolder.Callback = object : SurfaceHolder.Callback {
        override fun surfaceCreated(holder: SurfaceHolder) {
            // The cast needs the handler to exist, so these callbacks only work between handler
            // creation and onLoopExit, which sets it to null.
            val renderHandler = handler as RenderThreadHandler
            renderHandler.sendMessage(renderHandler.obtainMessage(WHAT_SURFACE, holder.surface))
        }

        override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
            val renderHandler = handler as RenderThreadHandler
            renderHandler.sendMessage(renderHandler.obtainMessage(WHAT_LAYOUT_CHANGED, width, height))
        }

        override fun surfaceDestroyed(holder: SurfaceHolder) {
            // Android destroys the surface once surfaceDestroyed returns, so this UI-thread call
            // waits until the render thread has finished detaching from it.
            val releaseLatch = CountDownLatch(1)
            val renderHandler = handler as RenderThreadHandler
            when {
                renderHandler.sendMessage(renderHandler.obtainMessage(WHAT_DETACH, releaseLatch)) -> {
                    // block until the render thread counts down the latch
                    releaseLatch.await()
                }
                else -> {
                    // the message was not queued, nothing to wait for
                }
            }
        }
    }

    companion object {

        private const val TAG = "VideoPlayerThread"

        /**
         * Message codes that the handler dispatches on; their values must stay distinct.
         */
        const val WHAT_SURFACE = 2
        const val WHAT_DETACH = 4
        const val WHAT_LAYOUT_CHANGED = 3

        /**
         * The native library is loaded once, when the class is first initialized.
         */
        init {
            System.loadLibrary("native-ve-sdk")
        }
    }

    override fun createHandler(): RenderThreadHandler {
        return RenderThreadHandler(this)
    }

    /**
     * Renderers and the pbuffer are released while the EGL context is still current; only then is
     * the context made non-current and released.
     */
    override fun onLoopExit() {
        Log.d(TAG, "postRunClear")
        GlUtils.logGlError("releaseGl start")

        frameRenderer?.release()
        frameRenderer = null

        offscreenSurface?.release()
        offscreenSurface = null

        maskRenderer?.release()
        maskRenderer = null

        effectRenderer?.release()
        effectRenderer = null

        eglCore?.apply {
            makeNoneCurrent()
            releaseEgl()
        }
        eglCore = null

        handler = null
    }

    /**
     * The context must be current before the GL state calls and before the renderers below are
     * created, since they allocate GL objects.
     */
    override fun onHandlerReady() {
        Log.d(TAG, "preRunInit, optimal video size = $drawSize")
        eglCore = EglCore(null, 2).apply {
            offscreenSurface = PbufferSurface(this, 32, 32).apply {
                makeCurrent()
            }
        }

        GLES20.glDisable(GLES20.GL_CULL_FACE)
        GLES20.glDisable(GLES20.GL_DEPTH_TEST)
        GLES20.glDisable(GLES20.GL_BLEND)
        GLES20.glClearColor(0f, 0f, 0f, 0f)

        // Blending is first disabled and then reset by this helper, so the helper's blend setup is
        // what stays in effect.
        GlUtils.enableAlphaBlend()
        GlUtils.logGlError("prepareGl")

        // Both renderers are sized to drawSize; requireNotNull throws if the factory returned no
        // renderer.
        maskRenderer = maskFactory.createRenderer(drawSize.width, drawSize.height, ConsistencyMode.SYNCHRONOUS)
        effectRenderer = GLEffectsDrawer.create(
            requireNotNull(maskRenderer),
            durationHelper,
            null,
            null,
            drawSize.width,
            drawSize.height,
            true
        ).apply {
            errorReporter = this@VideoPlayerThread.errorReporter
            renderer?.setCallback(statusListener)
        }

        // Preparing with the command queue is what makes later controller commands reach enqueue
        // and trigger drawing.
        playerWrapper.also {
            it.prepare(playerStateListener, null)
            it.addListener(playerListener)
            it.setSurfaceSize(drawSize)
        }

    }

    /**
     * Draws the current frame only when a frame renderer, a stored command and a time bundle all
     * exist, and returns otherwise. The bundle's window and time are resolved to a visible time,
     * sent to the controller with the absolute time, and reported as the position only when
     * tickRenderer is set. The absolute milliseconds are converted to seconds for the effects
     * drawer.
     */
    internal fun renderFrame(id: Int = 0, mirror: Boolean = false, skipTimePassing: Boolean = true, viewport: Viewport? = null, tickRenderer: Boolean = false) {
        val fr = frameRenderer ?: return
        val playback = playbackSource ?: return

        val bundle = playerWrapper.getTimeBundle()?.let {
            val visibleTime = durationHelper.resolveWindow(it.window, it.time)
            playerWrapper.setViewport(durationHelper.toAbsolute(it), visibleTime)
            if (tickRenderer) {
                playbackListener?.onPositionChanged(visibleTime)
            }
            return@let it
        } ?: return

        val absMs = durationHelper.toAbsolute(bundle)
        val time = intMsToSeconds(absMs).toFloat()

        // A single texture and a texture buffer go to different drawer entry points; both get the
        // same time, bundle, viewport, id and mirror flag.
        when (playback) {
            is RenderCommandQueue.Command.SingleTexture -> effectRenderer?.drawFrame(time, playback.texture, bundle, viewport, playback.params, id, mirror)
            is RenderCommandQueue.Command.TextureBuffer -> effectRenderer?.drawFromBuffer(
                time,
                playback.params,
                playback.textures,
                playback.data,
                bundle,
                viewport,
                id,
                mirror
            )
        }

        // With the default skipTimePassing of true nothing is shown; callers that want the frame
        // visible pass false, which stamps the current time and swaps.
        if (!skipTimePassing) {
            fr.setPresentationTime(System.nanoTime())
            fr.swapBuffers()
        }
    }

    /**
     * Filters the incoming stacks, adds a watermark unless the license disables it, stores the
     * results in the three lists and redraws.
     */
    fun setEffects(effects: Effects) {
        // Types other than 1 and 3 always pass the filter.
        val availableEffects: (TimedEffect<*>) -> Boolean = {
            // effect types 1 and 3 are kept only when a wrapper for their class is registered
            when (it.drawable.type) {
                1 -> videoEffectWrappers.any { wrapper -> it.drawable.javaClass == wrapper.clazz }
                3 -> overlayEffectWrappers.any { wrapper -> it.drawable.javaClass == wrapper.clazz }
                else -> true
            }
        }

        // filterTo keeps the original order inside a new Stack; the cast assumes every element is
        // a TimedEffect.
        fun <T> Collection<T>.filterValid(): Stack<T> = filterTo(Stack(), { availableEffects(it as TimedEffect<*>) })

        val newEffects = Effects(
            visualStack = effects.visualStack.filterValid(),
            speedStack = effects.speedStack.filterValid(),
            autocutStack = effects.autocutStack.filterValid()
        ).let {
            // Only a license with watermarkDisabled set to true skips the watermark; any other
            // value centers one over the effects.
            when (FenriroLicenseManager.getLicense().watermarkDisabled) {
                true -> it
                else -> it.withWatermark(
                    watermarkFactory = WatermarkFactoryImpl(watermarkProvider = DefaultWatermarkProvider(context)),
                    alignment = WatermarkAlignment.Center
                )
            }
        }

        audioEffects.replaceAll(newEffects.speedStack)
        videoEffects.replaceAll(newEffects.visualStack)
        overlayEffects.replaceAll(newEffects.autocutStack)

        // The drawer gets the visual and autocut stacks, and the controller gets only the speed
        // effects.
        effectRenderer?.setEffects(newEffects.visualStack, newEffects.autocutStack)
        playerWrapper.setAudioEffects(audioEffects)

        // redraw the current frame with the updated effects
        renderFrame(skipTimePassing = false, viewport = viewportTransform)
    }

    /**
     * Computes where the drawn frame sits inside the view and reports it through onMetadata.
     * Example: drawSize 1080x1080 (ratio 1 > 0.5625) in a 1080x1920 view gives scale min(1, 1.78)
     * = 1, x = 540 - 540 = 0, y = 960 - 540 = 420, size 1080x1080.
     */
    internal fun updateViewport() {
        val aspectRatio = drawSize.run { width.toDouble() / height }

        when {
            // Frames wider than 9:16, or any frame under CENTER_INSIDE, are fitted whole; narrower
            // frames under other scale types use centerInViewport.
            scaleType == PlayerScaleType.CENTER_INSIDE || aspectRatio > 9.0 / 16.0 -> {
                // scale to fit inside the view keeping the aspect ratio, centered
                val v = viewportTransform
                val renderWidth = drawSize.width
                val renderHeight = drawSize.height
                val viewWidth = this.viewWidth.toFloat()
                val viewHeight = this.viewHeight.toFloat()

                val scaleToFitScreen = min(viewWidth / renderWidth, viewHeight / renderHeight)
                // Half the scale, so that multiplying by it gives half the scaled size, which is
                // subtracted from the view center.
                val scaleFromCenter = scaleToFitScreen / 2f

                val viewportX = viewWidth / 2f - renderWidth * scaleFromCenter
                val viewportY = viewHeight / 2f - renderHeight * scaleFromCenter
                val viewportWidth = renderWidth * scaleToFitScreen
                val viewportHeight = renderHeight * scaleToFitScreen

                v.set(
                    x = Math.round(viewportX),
                    y = Math.round(viewportY),
                    width = Math.round(viewportWidth),
                    height = Math.round(viewportHeight)
                )
            }
            else -> Viewport.centerInViewport(
                viewportTransform,
                viewWidth,
                viewHeight,
                drawSize.width,
                drawSize.height
            )
        }

        // Called after either branch, so listeners always receive the updated viewport.
        playbackListener?.onMetadata(viewportTransform)
    }

    /**
     * Listeners are cleared first so no further callbacks reach the caller. Quitting the looper
     * waits until the controller is ready, and the GL teardown then runs on the render thread in
     * onLoopExit.
     */
    override fun release() {
        Log.d(TAG, "Release")
        logListener = null
        playbackListener = null

        playerWrapper.runOnReady(this::quitLooper)
    }

}
