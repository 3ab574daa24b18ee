/*
 * Runs messages on the video player's render thread, switching on msg.what and acting on the
 * VideoPlayerThread that the handler holds. Surface messages create, resize or drop the on-screen
 * FrameRenderer and fall back to the offscreen surface as the current target. A frame-size message
 * rebuilds the effects drawer and viewport. Other codes pass volume, mute, seek, looping, timeline
 * and music settings to the thread's player wrapper, or report results through the playback
 * listener. Each code casts msg.obj to one fixed type, so senders must match it, and an unknown
 * code throws.
 */
package app.playback

import android.graphics.Bitmap
import android.opengl.GLES20
import android.os.Message
import android.util.Log
import android.util.Size
import android.view.Surface
import app.effects.gl.GLEffectsDrawer
import app.gl.FrameRenderer
import app.gl.Framebuffer
import app.gl.Viewport
import app.media.ValueListener
import t.j.b.d.worker.WeakHandler
import app.player.VideoPlayer
import com.fenriro.sdk.playback.PlayerScaleType
import com.fenriro.sdk.playback.internal.VideoPlayerThread
import com.fenriro.sdk.ve.domain.VideoRecordRange
import com.fenriro.sdk.ve.effects.Effects
import app.playback.audio.EffectInfo2
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.CountDownLatch
import kotlin.math.min

/**
 * Executes commands posted to the video player's render thread.
 */
internal class RenderThreadHandler(renderThread: VideoPlayerThread) : WeakHandler<VideoPlayerThread>(renderThread) {
    override fun handleMessage(msg: Message) {
        // If the owning thread can no longer be obtained from owner, the message is dropped
        // without any work.
        val t = owner.get() ?: return
        when (val what = msg.what) {
            // surface created
            2 -> run {
                val surface = msg.obj as Surface
                Log.d("VideoPlayerThread", "Custom handleSurfaceCreated")

                // The previous renderer is released first, so a new surface never leaves the old
                // one alive.
                t.frameRenderer?.release()
                // An invalid surface yields no renderer, and the offscreen surface is made current
                // instead so the thread still has a drawing target.
                val redrawableSurface = if (surface.isValid) {
                    FrameRenderer(t.eglCore!!, surface, false)
                } else {
                    null
                }
                t.frameRenderer = redrawableSurface

                (redrawableSurface ?: t.offscreenSurface)?.makeCurrent()
            }
            // surface changed
            3 -> run {
                val width = msg.arg1
                val height = msg.arg2
                Log.d("VideoPlayerThread", "Custom handleSurfaceChanged. New width:$width height:$height")
                t.viewWidth = width
                t.viewHeight = height
                t.updateViewport()

                // Redraws into framebuffer 0 twice at the new viewport with skipTimePassing, so
                // the resized view gets content without advancing playback time.
                repeat(2) {
                    t.renderFrame(
                        id = 0,
                        mirror = false,
                        skipTimePassing = true,
                        viewport = t.viewportTransform,
                        tickRenderer = true
                    )
                }
            }
            // surface destroyed
            4 -> run {
                // The sender waits on this latch, and countDown comes last so it stays blocked
                // until the renderer is released and the offscreen surface is current.
                val cl = msg.obj as CountDownLatch
                Log.d("VideoPlayerThread", "Custom handleSurfaceDestroyed. Release surface = ${t.frameRenderer}")
                t.effectRenderer?.let { it.renderer.prepare() }
                t.frameRenderer?.release()
                t.frameRenderer = null
                t.offscreenSurface?.makeCurrent()
                cl.countDown()
            }
            // frame size changed
            6 -> run {
                val size = msg.obj as Size
                // An equal size is ignored, so the drawer is rebuilt only on a real change; for
                // example 1080x1920 gives a pass index of min(1080, 1920) = 1080.
                if (t.drawSize != size) {
                    t.drawSize = size
                    t.effectRenderer?.release()
                    // maskRenderer must already exist here, otherwise requireNotNull throws
                    // IllegalArgumentException.
                    val renderer = requireNotNull(t.maskRenderer)
                    renderer.setPassIndex(min(t.drawSize.width, t.drawSize.height))
                    t.effectRenderer = GLEffectsDrawer.create(
                        renderer,
                        t.durationHelper,
                        t.videoEffects,
                        t.overlayEffects,
                        t.drawSize.width,
                        t.drawSize.height,
                        true
                    ).also { drawer ->
                        drawer.errorReporter = t.errorReporter
                        drawer.renderer?.setCallback(t.statusListener)
                    }
                    // The wrapper gets the new size before the viewport is recomputed and the
                    // frame redrawn with it.
                    t.playerWrapper.setSurfaceSize(t.drawSize)
                    t.updateViewport()

                    t.renderFrame(
                        id = 0,
                        mirror = false,
                        skipTimePassing = true,
                        viewport = t.viewportTransform
                    )
                }
            }
            // shutdown
            1 -> run {
                t.release()
            }
            // set effects
            30 -> run {
                t.setEffects(msg.obj as Effects)
            }
            // clear effects
            31 -> run {
                // Clearing is done by applying an empty Effects object through the same path as
                // setting.
                t.setEffects(Effects())
            }
            // background music volume
            45 -> run {
                val volume = msg.obj as Float
                // Only the first effect with drawableType 0 gets the volume; with none it is a
                // no-op, and a renderer that is not a ValueListener makes the cast throw.
                t.effectRenderer?.effects?.firstOrNull { it.drawableType == 0 }?.let {
                    (it.renderer as ValueListener).onValue(volume)
                }
            }
            // video volume
            15 -> run {
                t.playerWrapper.setVolume(msg.obj as Float)
            }
            // muted
            32 -> run {
                t.playerWrapper.setMuted(msg.obj as Boolean)
            }
            // capture current frame as bitmap
            60 -> run {
                val tw = t.drawSize.width
                val th = t.drawSize.height
                // Renders into a temporary framebuffer of drawSize, passing mirror true and
                // letting time pass, unlike the surface redraws.
                val fb = Framebuffer.create(t.drawSize.width, t.drawSize.height, false)
                val viewport = Viewport(0, 0, tw, th)
                t.renderFrame(fb.framebufferId, true, false, viewport)
                // Four bytes per RGBA pixel, so a 720x1280 frame needs 720*1280*4 = 3,686,400
                // bytes.
                val rgbaBuf = ByteBuffer.allocateDirect(tw * th * 4).order(ByteOrder.LITTLE_ENDIAN)
                GLES20.glReadPixels(
                    0, 0, tw, th,
                    GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, rgbaBuf
                )
                // The framebuffer and its color texture are only needed for this read.
                fb.release()
                // copyPixelsFromBuffer reads from the buffer's current position, so it is reset to
                // the start first.
                rgbaBuf.rewind()
                val bmp = Bitmap.createBitmap(tw, th, Bitmap.Config.ARGB_8888)
                bmp.copyPixelsFromBuffer(rgbaBuf)

                // The bitmap is handed over on the render thread, and it is dropped if no listener
                // is set.
                t.playbackListener?.onFrame(bmp)
            }
            // seek
            14 -> run {
                // msg.obj is an Int position that durationHelper turns into a TimeBundle before
                // seeking.
                val stTime = t.durationHelper.bundleAt(msg.obj as Int)
                t.playerWrapper.setTimeBundle(stTime)
            }
            // player listener
            10 -> run {
                t.playbackListener = msg.obj as? VideoPlayer.PlayerListener
            }
            // play
            12 -> run {
                // Any arg1 above zero means looping; zero or negative means no looping.
                val looping = msg.arg1 > 0
                // With no durations nothing happens; otherwise a playing wrapper is stopped before
                // looping is set.
                if (t.durationHelper.durations.size() != 0) {
                    if (t.playerWrapper.isPlaying()) {
                        t.playerWrapper.stop()
                    }
                    t.playerWrapper.setLooping(looping)
                }
            }
            // pause
            13 -> run {
                t.playerWrapper.pause()
            }
            // internal listener
            34 -> {
                // The safe cast means an object of the wrong type clears the listener to null
                // rather than throwing, as in the player listener case.
                t.logListener = msg.obj as? VideoPlayer.LogListener
            }
            // scale type
            18 -> run {
                t.scaleType = msg.obj as PlayerScaleType
                t.updateViewport()
            }
            // timeline
            11 -> run {
                // The list cast is unchecked, so elements of the wrong type fail only when they
                // are used later.
                val ranges = msg.obj as List<VideoRecordRange>

                val touchPosition = msg.arg1

                // Ranges are stored before bundleAt, so the touch position resolves against the
                // new ranges; arg1 of -1 means no position and passes null.
                t.durationHelper.setRecordRanges(ranges)
                val stTime = if (touchPosition != -1) t.durationHelper.bundleAt(touchPosition) else null
                val timeline = t.playerWrapper.buildTimeline(ranges, stTime)
                // The built ranges are only reported to the playback listener, and nothing is
                // reported if it is null.
                t.playbackListener?.onItems(timeline)
            }
            // music effects
            50 -> run {
                t.playerWrapper.setMusicEffects(msg.obj as List<EffectInfo2>)
            }
            // mirrored state
            33 -> run {
                val mirrored = msg.obj as Boolean
                // Does nothing until a frame-size message has created an effect renderer.
                t.effectRenderer?.mirrored = mirrored
            }
            else -> throw RuntimeException("Unknown message $what")
        }
    }
}
