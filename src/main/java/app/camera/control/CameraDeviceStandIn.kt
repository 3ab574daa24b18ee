package app.camera.control

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaCodec
import android.media.MediaFormat
import android.media.MediaMuxer
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Size
import android.view.SurfaceView
import app.media.EffectActivationListener
import app.media.EffectRenderer
import app.media.RendererHost
import app.pip.PictureInPictureSourceParams
import app.pip.PipDrawDataFactory
import com.fenriro.android.sdk.camera.CameraFpsMode
import com.fenriro.android.sdk.camera.CaptureMicParams
import com.fenriro.android.sdk.camera.Facing
import com.fenriro.sdk.core.HardwareClass
import com.fenriro.sdk.core.pip.params.PiPParamsComposition
import java.io.File
import java.nio.ByteBuffer

/**
 * STAND-IN for the camera device layer (CameraManager2: a Camera2 session feeding a GL render
 * thread), which needs a camera and GL that this host doesn't have. It keeps the settings it is
 * given, reports recording start and stop to the listener, and while a clip records its recorded time so far (ms,
 * from 0, each 1/30 s on the main thread, as the recorder's progress), and hands out the renderer host's
 * renderer (if any) as the video source. No effects run. A recording is the clip file
 * `<name>.mp4` in the given folder, as CameraManager2 names it, empty while it runs; at the stop, an MP4 (MediaMuxer)
 * with one video track of blank frames at 30 per second, running the time between start and stop
 * on the device's clock. A photo (saveFrame) is a blank frame of the preview's shape at the asked width, written as a
 * JPEG where the caller asks (a new file in it when that is a folder) and reported to the listener as the photo taken.
 */
class CameraDeviceStandIn(
    private val context: Context,
    private val rendererHost: RendererHost,
    private val pipDrawDataFactory: PipDrawDataFactory,
) : CameraController {

    private var listener: RenderListener? = null
    private var facing = Facing.BACK
    private var recordingFile: File? = null
    private var recordingStartMs = 0L
    private var timeLimitMs = 0L
    private var micEnabled = true
    private var flashlight = false
    private var previewSize: Size? = null
    private val touchController = TouchController()
    private val mainHandler = Handler(Looper.getMainLooper())
    private val progressReport = object : Runnable {
        override fun run() {
            if (recordingFile == null) return
            listener?.onProgress((SystemClock.elapsedRealtime() - recordingStartMs).toInt())
            mainHandler.postDelayed(this, 1000L / 30)
        }
    }

    override fun setListener(l: RenderListener?) { listener = l }
    override fun setBrightness(brightness: Float) {}
    override fun onStart() { listener?.onStarted() }
    override fun onStop() {}
    override fun isSupportedUri(uri: Uri?): Boolean = false
    override fun release() {
        listener = null
        mainHandler.removeCallbacks(progressReport)
    }
    override fun releaseSurface() {}
    override fun setPreviewSurface(videoSurface: SurfaceView?) {}

    override fun stopRecording() {
        val file = recordingFile ?: return
        recordingFile = null
        mainHandler.removeCallbacks(progressReport)
        val durationMs = SystemClock.elapsedRealtime() - recordingStartMs
        writeClip(file, durationMs)
        listener?.onReady(false)
        listener?.onResult(RecordedVideoInfo(file, null, durationMs, micEnabled))
    }

    /** The clip: one H.263 video track (no codec data needed), a blank key frame every 1/30 s up to [durationMs]. */
    private fun writeClip(file: File, durationMs: Long) {
        val muxer = MediaMuxer(file.path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
        try {
            val track = muxer.addTrack(MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_H263, 176, 144))
            muxer.start()
            // a picture start code, the rest of the frame blank
            val frame = ByteArray(16).apply { this[2] = 0x80.toByte() }
            val info = MediaCodec.BufferInfo()
            var timeUs = 0L
            while (timeUs <= durationMs * 1000) {
                info.set(0, frame.size, timeUs, MediaCodec.BUFFER_FLAG_KEY_FRAME)
                muxer.writeSampleData(track, ByteBuffer.wrap(frame), info)
                timeUs += 1_000_000L / 30
            }
            muxer.stop()
        } finally {
            muxer.release()
        }
    }

    override fun setFocusArea(x: Float, y: Float, actionBarHeight: Int, v: Int, high: Boolean) {}

    override fun startRecording(outputFile: File, formatStr: String?, micSetting: CaptureMicParams?, volume: Float, isHighQuality: Boolean) {
        outputFile.mkdirs()
        // empty (an unfinished recording) until the stop writes it
        recordingFile = File(outputFile, "$formatStr.mp4").apply { createNewFile() }
        recordingStartMs = SystemClock.elapsedRealtime()
        listener?.onReady(true)
        // the first report (0) on the caller's (main) thread, as onReady
        progressReport.run()
    }

    override fun setOverlay(overlay: String?, listener: EffectActivationListener?) {}
    override fun setHardwareClass(mHardwareClass: HardwareClass?) {}
    override fun setRotation(rotation: Int) {}
    override fun closeCamera() {}
    override fun setZoom(zoom: Float) {}
    override fun setPipSource(pipSourceParam: PictureInPictureSourceParams?) {}
    override fun isEffectsSupported(): Boolean = false
    override fun setPipComposition(pipComposition: PiPParamsComposition?) {}
    override fun resumePreview() {}
    override fun setTimeLimit(timeLimitMs: Long) { this.timeLimitMs = timeLimitMs }
    override fun setMirrored(isMirrored: Boolean) {}
    override fun setCameraId(cameraId: String?) {}
    override fun setFacing(facing: Facing) { this.facing = facing }
    override fun switchCamera() { facing = if (facing == Facing.BACK) Facing.FRONT else Facing.BACK }
    override fun getVideoSource(): EffectRenderer? = rendererHost.getRenderer()
    override fun setFpsMode(cameraFpsMode: CameraFpsMode?) {}
    override fun setPreviewSize(desiredSize: Size?) { previewSize = desiredSize }
    override fun setMicEnabled(b: Boolean) { micEnabled = b }
    override fun saveFrame(imageUri: Uri?, effectName: String?, targetImageWidth: Int) {
        val size = previewSize?.takeIf { it.width > 0 && it.height > 0 } ?: Size(targetImageWidth, targetImageWidth)
        val photo = Bitmap.createBitmap(targetImageWidth, targetImageWidth * size.height / size.width, Bitmap.Config.ARGB_8888)
        imageUri?.path?.let { File(it) }?.let { if (it.isDirectory) File(it, "${System.currentTimeMillis()}.jpg") else it }
            ?.outputStream()?.use { photo.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        listener?.onPhotoTaken(photo)
    }
    override fun setFlashlight(enabled: Boolean) { flashlight = enabled }
    override fun getTouchController(): TouchController = touchController
}
