/*
 * Renders a list of still slides offscreen into an encoded video file. makeVideo checks the
 * license, collects slides with their durations and picks a scaler from the scale mode. It then
 * sets up EGL, a muxer and an effects drawer. For each slide it renders into one shared texture
 * and emits a fixed 30 fps run of frames under a timed effect, blocking on a sync gate after every
 * frame. SlideShowParams carries the inputs, and its create builds them from SlideSource entries.
 */
package com.fenriro.sdk.ve.slideshow

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.opengl.GLES20
import android.os.ParcelFileDescriptor
import android.util.Log
import android.util.Pair
import android.util.Size
import com.fenriro.sdk.token.storage.license.FenriroLicenseManager
import com.fenriro.sdk.token.storage.license.LicenseInvalidException
import com.fenriro.sdk.ve.domain.TimeBundle
import app.camera.control2.nanosToMillis
import app.camera.control2.nanosToSeconds
import app.camera.control2.openReadFileDescriptor
import gl.render.EffectSource
import app.audio.encode.AudioEncodeData
import app.audio.encode.MuxerWrapper
import app.audio.encode.ThreadEncoderFactory
import app.audio.encode.sync.SingleFlagSyncGate
import app.gl.EglCore
import app.gl.FrameRenderer
import app.gl.GlUtils
import app.gl.PbufferSurface
import app.gl.Viewport
import app.media.audio.RecordingParams
import app.effects.gl.GLEffectsDrawer
import app.effects.gl.ZeroOffsetResolver
import app.render.slide.BaseScaler
import app.render.slide.BitmapSlide
import app.render.slide.CropTallScaler
import app.render.slide.CropWideScaler
import app.render.slide.FileSlide
import app.render.slide.FitScaler
import app.render.slide.Slide2 as Slide
import app.render.slide.SlideSource
import app.timeline.VisualTimedEffect
import app.effect.timeshift.ModeEffect
import app.effect.zoom.FlagEffect
import java.io.File
import java.util.concurrent.TimeUnit

object SlideShowTask {
    @Throws(Exception::class)
    suspend fun makeVideo(params: SlideShowParams) {
        // Fails before any GL or file work, logging and then throwing LicenseInvalidException.
        if (!FenriroLicenseManager.isLicenseValid) {
            Log.w(
                "SlideShowTask",
                "Your license has been revoked or expired. Please contact Vendor Support https://support.example/tickets/new"
            )
            throw LicenseInvalidException(
                "Your license has been revoked or expired. Please contact Vendor Support https://support.example/tickets/new"
            )
        }
        // slides and durations are parallel lists matched by index. All bitmap slides are added
        // before all file slides, so the output order is by type first and by source order second.
        val slides: MutableList<Slide> = ArrayList()
        val durations: MutableList<Long> = ArrayList()
        if (params.bitmapSlides != null) {
            for (picture in params.bitmapSlides) {
                slides.add(BitmapSlide(picture.first, params.size))
                durations.add(picture.second)
            }
        }
        if (params.fileSlides != null) {
            for (slide in params.fileSlides) {
                slides.add(FileSlide(slide.first, params.size))
                durations.add(slide.second)
            }
        }
        // Each slide's render call receives this one scaler.
        val scaler: BaseScaler = when (params.scaleMode) {
            SlideShowScaleMode.SCALE_INSIDE -> CropTallScaler()
            SlideShowScaleMode.SCALE_BALANCED -> FitScaler()
            SlideShowScaleMode.SCALE_OUTSIDE -> CropWideScaler()
        }
        val width = params.size.width
        val height = params.size.height
        val framerate = 30.0
        // Nanoseconds per frame are 1e9 / 30 ≈ 33,333,333.3. The value is kept as a Double and
        // multiplied by the frame counter, so rounding does not accumulate frame by frame.
        val frameNano = TimeUnit.SECONDS.toNanos(1) / framerate
        val core = EglCore(null, 2)
        var surface: PbufferSurface? = null
        var drawer: FrameRenderer? = null
        var muxer: MuxerWrapper? = null
        // Ensures the finally block stops and awaits the muxer only after start has succeeded.
        var muxerStarted = false
        try {
        // The pbuffer gives a current context for creating the texture before the muxer's input
        // surface exists.
        surface = PbufferSurface(core, width, height)
        surface.makeCurrent()
        // Every slide renders into this one texture.
        val tex: Int = GlUtils.createTexture()
        val frameSync = SingleFlagSyncGate()
        val factory: ThreadEncoderFactory =
            ThreadEncoderFactory(emptyList())
        // frameSync is handed to the muxer here and is also armed and awaited in the frame loop,
        // so both sides share the same gate.
        muxer = MuxerWrapper(
            null, factory, params.destFile.getPath(),
            AudioEncodeData(emptyList(), Uri.EMPTY),
            frameSync, 0L,
            1f, RecordingParams.createDefaultFormat(params.keepAspect, params.size, 1f),
            params.size, params.keepAspect
        )
        muxer.prepare()
        // The drawer targets the muxer's input surface, so it can only be built after prepare.
        // Making it current sends the later GL draws to the encoder.
        drawer = FrameRenderer(core, muxer.getInputSurface(), false)
        drawer.makeCurrent()
        // This list is given to the drawer and gains one effect per slide. With transitions on,
        // the grown list is set on the drawer again after each addition.
        val effects: MutableList<VisualTimedEffect> = ArrayList()
        val gl: GLEffectsDrawer = GLEffectsDrawer(
            ZeroOffsetResolver.INSTANCE, effects, emptyList(),
            width, height, null, false
        )
        val viewport: Viewport = Viewport(0, 0, width, height)
        val identity: FloatArray = GlUtils.copyIdentityMatrix()
        GLES20.glClearColor(0f, 0f, 0f, 1f)
        GLES20.glViewport(0, 0, width, height)
        GlUtils.checkGlError("Viewport")
        muxer.start()
        muxerStarted = true
        // from is the current slide's start in milliseconds. timestampNanos actually counts frames
        // across all slides rather than nanoseconds. flag and m toggle effect variants.
        var from = 0
        var timestampNanos: Long = 0
        var flag: Boolean = true
        var m = false
        for ((slideIndex, slide) in slides.withIndex()) {
            // The returned size is used only for orientation: taller than wide picks FlagEffect,
            // otherwise ModeEffect.
            val s1: Size = slide.render(tex, scaler)

            val dur = durations.get(slideIndex).toInt()
            val to = from + dur
            val fromb = TimeBundle(0, from)
            val tob = TimeBundle(0, to)
            // Each branch flips its own boolean, so successive portrait slides get
            // FlagEffect(true), then false, then true, independently of landscape slides. The
            // second argument is whole seconds by integer division, so 2500 ms gives 2.
            val effect = if (s1.height > s1.width) {
                flag = !flag
                FlagEffect(!flag, (dur / 1000))
            } else {
                m = !m
                ModeEffect(!m, (dur / 1000))
            }
            // The effect spans from to to in ms. For example, slides of 2000 and 1500 ms give
            // 0–2000 and 2000–3500.
            effects.add(VisualTimedEffect(effect, fromb, from, tob, to))
            if (params.withTransitions) gl.setEffects(effects, emptyList())
            from = to

            var round = durations.get(slideIndex).toDouble()

            // The frame count is seconds times 30, rounded. 2500 ms gives 75 frames, 1010 ms gives
            // 30.3 and so 30, and a slide shorter than about 16.7 ms gets zero frames.
            round /= 1000.0
            round *= framerate
            round = Math.round(round).toDouble() // number of frames

            for (f in 0 until round.toLong()) {
                // The frame time comes from the running counter across slides, e.g. counter 75
                // gives 2.5 s, so timestamps continue without a gap from one slide into the next.
                val frame = (timestampNanos * frameNano).toLong()
                if (params.logFrames) {
                    Log.d(
                        "SlideShowTask", "Process frame = " + timestampNanos + " time = " +
                                nanosToSeconds(frame)
                    )
                }
                // The gate is armed before drawing and awaited after the swap, so this loop blocks
                // until the gate clears before drawing the next frame.
                frameSync.arm()
                // The seconds argument and the millisecond TimeBundle are both derived from the
                // same frame time.
                gl.drawWithMatrices(
                    nanosToSeconds(frame).toFloat(), tex,
                    TimeBundle(0, nanosToMillis(frame)), viewport, identity, identity,
                    0, false
                )
                muxer.startVideo()
                // The presentation time is set before the swap that submits the frame to the
                // encoder surface.
                drawer.setPresentationTime(frame)
                drawer.swapBuffers()
                frameSync.awaitFrames()
                timestampNanos += 1
            }
        }
        } finally {
            // Runs on success and on failure alike. The muxer is stopped and awaited first, then
            // both surfaces are released, then the EGL context.
            if (muxerStarted) {
                muxer?.stop()
                muxer?.awaitFinished()
            }
            surface?.release()
            drawer?.release()
            core.makeNoneCurrent()
            core.releaseEgl()
        }
    }

    class SlideShowParams(
        val size: Size,
        val logFrames: Boolean,
        val withTransitions: Boolean,
        val destFile: File,
        val scaleMode: SlideShowScaleMode, val fileSlides: List<Pair<ParcelFileDescriptor, Long>>?,
        val bitmapSlides: List<Pair<Bitmap, Long>>?,
        val keepAspect: Boolean = true
    ) {
        companion object {
            /**
             * File sources whose descriptor comes back null are dropped along with their duration,
             * and any other source kind is ignored. keepAspect keeps its default of true.
             */
            fun create(
                context: Context, size: Size,
                destFile: File, sources: List<SlideSource>,
                scaleMode: SlideShowScaleMode = SlideShowScaleMode.SCALE_BALANCED,
                transitions: Boolean = false, logFrames: Boolean = false
            ): SlideShowParams {
                val fileSlides: MutableList<Pair<ParcelFileDescriptor, Long>> = ArrayList()
                val bitmapSlides: MutableList<Pair<Bitmap, Long>> = ArrayList()
                for (fds in sources) {
                    if (fds is SlideSource.Picture) {
                        bitmapSlides.add(Pair(fds.source, fds.durationMs))
                    } else if (fds is SlideSource.File) {
                        val pfd: ParcelFileDescriptor? =
                            context.openReadFileDescriptor(fds.source)
                        if (pfd != null) fileSlides.add(Pair(pfd, fds.durationMs))
                    }
                }
                return SlideShowParams(
                    size, logFrames, transitions, destFile,
                    scaleMode, fileSlides, bitmapSlides
                )
            }
        }
    }
}
