/*
 * Draws an audio waveform as evenly spaced vertical bars behind a selection window centred in the
 * view, and lets a horizontal drag shift the audio start stored in AudioOverlaySettings. Width and
 * trimSettings.i0() give a nanoseconds-per-pixel scale that maps times to x positions in both
 * drawing and dragging. A drag start captures a snapped start value and shows a tooltip, each move
 * writes a clamped new start and updates the tooltip, and a release updates the video state and
 * removes the tooltip. setAudioSource swaps the PCM data under a lock and calls b() on
 * waveFormUpdater.
 */
package ly.img.android.pesdk.ui.widgets

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent

import com.selrevel.R

import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock

import kotlin.concurrent.withLock
import kotlin.math.roundToInt
import kotlin.math.roundToLong

import ly.img.android.pesdk.backend.decoder.AudioSource
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.model.chunk.MultiRect
import ly.img.android.pesdk.backend.model.state.AudioOverlaySettings
import ly.img.android.pesdk.backend.model.state.TrimSettings
import ly.img.android.pesdk.backend.model.state.VideoState
import ly.img.android.pesdk.utils.PCMAudioData

import unnamed.SnapUtils
import unnamed.StateHandlerView
import unnamed.TaskThread
import unnamed.TimeUtils
import unnamed.TooltipView
import unnamed.TransformedMotionEvent

open class AudioPlayWindowSliderView(context: Context, set: AttributeSet?) : StateHandlerView(context, set, 0, 0) {

    /**
     * The settings objects are resolved from the state handler on first access, not at
     * construction.
     */
    private val audioOverlaySettings: AudioOverlaySettings by lazy { stateHandler.k(AudioOverlaySettings::class.java) }

    private val trimSettings: TrimSettings by lazy { stateHandler.k(TrimSettings::class.java) }

    private val videoState: VideoState by lazy { stateHandler.k(VideoState::class.java) }

    private val bitmapPaint: Paint
    private val waveformPaint: Paint

    /**
     * Loaded on a background thread started in init, so onDraw can run before they are set and
     * skips them while null.
     */
    private var leftBitmap: Bitmap? = null
    private var rightBitmap: Bitmap? = null

    private var dragStartOffset = 0f
    private var pcmAudioData: PCMAudioData? = null
    private var waveform = ShortArray(1)
    private val sourceLock = ReentrantLock()
    private val drawLock = ReentrantLock()
    private var timeLabel: TooltipView? = null
    /**
     * Snap targets in milliseconds: 0 and a value refreshed at every drag start.
     */
    private val dragValues = floatArrayOf(0f, 0f)
    private val waveFormUpdater: a
    /**
     * Kept non-zero; it goes back to 1 whenever a source has no format info.
     */
    private var durationNanoseconds: Long = 1

    companion object {
        const val COLOR_WHITE = 0xffffffffL.toInt()
        const val COLOR_PLAYED = 0xff2677fdL.toInt()
        const val COLOR_OUTSIDE = 0xff606060L.toInt()

    }

    /**
     * Bar heights are the sample times half the window height divided by this, so a sample of 500
     * reaches the window's edge.
     */
    private var waveScale = 500
    /**
     * Maps a time in nanoseconds to a waveform index: 2.5e9 ns gives index 250, one index per 10
     * ms.
     */
    private var sampleScale: Double = 1.0E-7
    private val millisecondsPerPixel: Float
        get() = nanosecondsPerPixel / 1000000
    private val nanosecondsPerPixel: Float
        get() = Math.max(trimSettings.i0() / audioSelectionAreaSize, 10000f)

    private val startOffsetInPixel: Float
        get() {
            // The x position of time zero: with width 1080 the window starts at 180, and a b0() of
            // 1e9 at 1e7 ns per pixel moves it to 80.
            return (width - audioSelectionAreaSize) / 2 - audioOverlaySettings.b0() / nanosecondsPerPixel
        }

    private val audioSelectionAreaSize: Float
        get() = width * 0.6666667f

    private val startInNanoseconds: Long
        get() = audioOverlaySettings.b0()

    init {
        bitmapPaint = Paint().apply {
            isFilterBitmap = true
        }

        waveformPaint = Paint().apply {
            color = COLOR_WHITE
            strokeCap = Paint.Cap.ROUND
            strokeWidth = 3 * uiDensity
            isAntiAlias = true
        }

        waveFormUpdater = a("updateWaveForm" + System.identityHashCode(null), this)

        TaskThread {
            leftBitmap = ImageSource.create(R.drawable.imgly_audio_select_left).getBitmap()
            rightBitmap = ImageSource.create(R.drawable.imgly_audio_select_right).getBitmap()
        }.start()

        // Clears the will-not-draw flag so the framework calls onDraw.
        setWillNotDraw(false)
    }

    /**
     * Sets the start time in the AudioOverlaySettings, clamped to the valid range.
     *
     * @param duration the start time in nanoseconds
     */
    private fun setStartInNanoseconds(duration: Long) {
        val maxStartTime = -trimSettings.i0()
        // The lower bound is the negated trimSettings.i0() and the upper bound is the source's
        // duration, or 0 without one; with 5e9 and 30e9, an input of 40e9 becomes 30e9 and -8e9
        // becomes -5e9.
        audioOverlaySettings.i0(duration.coerceIn(maxStartTime, audioOverlaySettings.Z()?.audioSource?.run { return@run fetchFormatInfo()?.durationInNanoseconds } ?: 0L))
    }

    fun makeSelectionRect(chunk: ly.img.android.pesdk.backend.model.chunk.a?): MultiRect {
        val width = audioSelectionAreaSize
        val height = 46 * uiDensity
        val rect = MultiRect.q0(chunk)
        // The window is two thirds of the width and 46 dp tall, centred in the view: at 1080x300
        // and density 3 it spans 720x138 at (180, 81).
        rect.set(0f, 0f, width, height)
        rect.offsetTo((this.width - rect.width()) / 2, (this.height - rect.height()) / 2)
        return rect
    }

    /**
     * Updates the audio source from the [AudioOverlaySettings].
     */
    fun updateAudioSourceFromSettings() {
        setAudioSource(audioOverlaySettings.Z()?.audioSource)
    }

    /**
     * returns the [AudioSource] that is used in this instance
     *
     * @return the [AudioSource]
     */
    fun getAudioSource() = pcmAudioData?.a

    /**
     * Updates the audio source from the [AudioOverlaySettings].
     */
    final override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updateAudioSourceFromSettings()
    }

    final override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val rect = makeSelectionRect(null)


        if (getAudioSource() != null && nanosecondsPerPixel > 0) {
            val width = width.toFloat()
            val waveformArray = waveform
            val centerY = rect.centerY()
            val scaleHeight = rect.height() / 2 / waveScale.toFloat()

            val programmePositionTime = videoState.k
            val selectionOffset = audioOverlaySettings.b0() + programmePositionTime
            val startOffset = startOffsetInPixel
            // The b0() terms cancel, so the played mark lies videoState.k divided by
            // nanosecondsPerPixel to the right of the window's left edge.
            val playedXOffset = selectionOffset / nanosecondsPerPixel + startOffset
            // Bars are 7 dp apart, expressed as a time step; at density 3 and 1e7 ns per pixel the
            // step is 2.1e8 ns.
            val pixelOffset = nanosecondsPerPixel * 7 * uiDensity
            val pixelOffsetInt = (pixelOffset).toLong()
            // A step truncated to zero would never advance the loop, so nothing is drawn then.
            if (pixelOffsetInt > 0L) {
                val timeOffset =
                        ((0f - startOffsetInPixel) * nanosecondsPerPixel).roundToLong()
                val timeSize = ((width - startOffsetInPixel) * nanosecondsPerPixel).roundToLong()

                // Starting on a multiple of the step pins each bar to a fixed time, so bars move
                // with the audio instead of jittering while it scrolls.
                var starK = timeOffset - timeOffset % pixelOffsetInt
                while (starK < timeSize) {
                    val positionX = starK / nanosecondsPerPixel + startOffsetInPixel

                    waveformPaint.color = when {
                        positionX < rect.left || positionX > rect.right -> COLOR_OUTSIDE
                        positionX < playedXOffset -> COLOR_PLAYED
                        else -> COLOR_WHITE
                    }
                    val sampleIndex = (starK * sampleScale).roundToInt()
                    // An index outside the sample array falls back to a sample of 1, which still
                    // draws a minimal bar.
                    val sample: Short? = if (sampleIndex < 0 || sampleIndex >= waveformArray.size) null else waveformArray[sampleIndex]

                    val sampleHeight = (sample?.toFloat() ?: 1f) * scaleHeight
                    canvas.drawLine(positionX, centerY - sampleHeight, positionX, centerY + sampleHeight, waveformPaint)
                    starK += pixelOffsetInt
                }
            }
        }

        leftBitmap?.apply {
            canvas.drawBitmap(this, rect.left, (this@AudioPlayWindowSliderView.height.toFloat() - this.height) / 2, bitmapPaint)
        }
        rightBitmap?.apply {
            canvas.drawBitmap(this, rect.right - this.width, (this@AudioPlayWindowSliderView.height.toFloat() - this.height) / 2, bitmapPaint)
        }
        rect.a()
    }


    final override fun onTouchEvent(rawEvent: MotionEvent): Boolean {
        val transformation = ly.img.android.pesdk.backend.model.chunk.a.d.a() as ly.img.android.pesdk.backend.model.chunk.a
        val event = TransformedMotionEvent.obtain(rawEvent, TransformedMotionEvent.defaultTransformation, false)
        transformation.c.l(event)
        transformation.c = event

        if (event.isStartEvent) {
            videoState.S(false, false)

            // The upper snap target, in milliseconds, is the source duration minus
            // trimSettings.i0().
            val duration = (durationNanoseconds - trimSettings.i0()) / 1000000

            dragValues[1] = duration.toFloat()
            // The snap radius is 10 dp converted to milliseconds, e.g. 300 ms at density 3 and 10
            // ms per pixel.
            dragStartOffset = SnapUtils.snapDragStart((startInNanoseconds / 1000000).toFloat(), dragValues, (10 * uiDensity * millisecondsPerPixel), true)
            val tooltipMode = TooltipView.DEFAULT_MODE
            timeLabel = TooltipView.Companion.show(this, "").apply {
                val selectionRect = makeSelectionRect(transformation)
                // The tooltip sits at the window's left edge, 28 dp above its centre.
                setPosition(selectionRect.left, selectionRect.centerY() - 28 * uiDensity)
            }
        } else if (event.isReleaseEvent()) {
            videoState.O(trimSettings.d0())
            videoState.q = false
            videoState.p = false
            videoState.Y()
            videoState.e("VideoState.SEEK_STOP", false)
            timeLabel?.apply { dismiss() }
            // Cleared so that the next drag start creates a new tooltip.
            timeLabel = null
        } else {
            val eventTo = event.obtainDifference()
            transformation.c.l(eventTo)
            transformation.c = eventTo

            // Dragging right lowers the start time: from 2000 ms, a 50 px move at 10 ms per pixel
            // gives 1500 ms.
            val newOffset = dragStartOffset - eventTo.translationX * millisecondsPerPixel

            val newTime = (SnapUtils.snapDragValue(newOffset, dragValues, (10 * uiDensity * millisecondsPerPixel), true, null) * 1000000).roundToLong()
            setStartInNanoseconds(newTime)
            timeLabel?.run {
                val startInNanoseconds = startInNanoseconds
                val startInMicroseconds = TimeUtils.convert(startInNanoseconds, TimeUnit.NANOSECONDS, TimeUnit.SECONDS)
                val startInMicrosecondsAbsolute = Math.abs(startInMicroseconds)
                val seconds = startInMicrosecondsAbsolute / 60
                // The absolute whole-second count is split by 60 into a quotient and a remainder,
                // so 125 s fills the string with 2 and 5, and a negative start adds a leading "-
                // ".
                val secondsFraction = Math.abs(startInMicrosecondsAbsolute - 60 * seconds)
                val preTimeText = if (startInNanoseconds < 0) "- " else ""
                val timeText = "$preTimeText${this@AudioPlayWindowSliderView.resources.getString(R.string.vesdk_audio_trim_duration, seconds, secondsFraction)}"

                val x = positionX
                val y = positionY
                setText(timeText)
                setPosition(x, y)
            }
        }
        // The untransformed event goes to the superclass, and its result is returned after
        // transformation.a() runs.
        val result = super.onTouchEvent(rawEvent)
        transformation.a()
        return result
    }

    fun setAudioSource(value: AudioSource?) {
        sourceLock.withLock {
            // Setting the same source again does nothing; any change rebuilds the PCM data, or
            // clears it when fetchFormatInfo returns null, and then calls waveFormUpdater.b().
            if (pcmAudioData?.a != value) {
                val data = value?.fetchFormatInfo()
                if (data != null) {
                    pcmAudioData = PCMAudioData(value, false)
                    durationNanoseconds = data.durationInNanoseconds
                } else {
                    pcmAudioData = null
                    durationNanoseconds = 1L
                }
                waveFormUpdater.b()
            }
        }
    }
}
