/*
 * Draws an audio waveform as a row of bottom-aligned bars with an optional one-line caption, and
 * computes the bar heights off the main thread. Settings come from the waveView styleable in init
 * and from the setters. Setters that change how many bars fit (block width, block duration,
 * display mode) post updateTask, which calls updateWave. updateWave picks a bar count for the
 * mode, cancels any earlier job, builds amplitudes from soundData in a coroutine, and then
 * invalidates on the main thread so onDraw uses the new list. LayoutChangeListener runs the same
 * calculation once, after the first layout, when the measured width is known.
 */
package com.fenriro.sdk.veui.ui.widget.music

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.util.AttributeSet
import android.util.Log
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.FontRes
import com.fenriro.sdk.core.domain.SoundRawData
import com.selrevel.R
import kotlin.math.min
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppLogHolder
import unnamed.ColorResolver
import unnamed.FontProvider

class SoundWaveView @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr), CoroutineScope {

    companion object {
        const val DISPLAY_MODE_DEFAULT = 0
        private const val INITIAL_STATE = 0

        /**
         * Returns at once while soundData is null. In the default mode the count is content width
         * divided by blockWidth: a 300 px measured width with 20 px padding on each side and 4 px
         * blocks gives 65 bars. In any other mode it is totalDurationMs divided by
         * blockDurationMs, so 10000 / 100 gives 100. The count stays a Float and is passed to
         * soundData.a unchanged.
         */
        private fun updateWave(view: SoundWaveView) {
            view.soundData?.let { soundData ->
                val count = if (view.displayMode == DISPLAY_MODE_DEFAULT) {
                    view.let { it.measuredWidth - it.paddingStart - it.paddingEnd }.toFloat() / view.blockWidth
                } else {
                    view.totalDurationMs.toFloat() / view.blockDurationMs
                }

                // drop any wave calculation that is still running
                view.coroutineContext.cancelChildren()
                with(view) {
                    // coroutineContext holds no dispatcher, so launch runs the calculation on
                    // Dispatchers.Default. Only the invalidate call moves back to the main thread,
                    // because invalidate must be called on the UI thread.
                    launch {
                        amplitudes = soundData.a(count, totalDurationMs, trimStartMs, trimEndMs)
                        withContext(Dispatchers.Main.immediate) {
                            invalidate()
                        }
                    }
                }
            }
        }
    }

    // SupervisorJob stops one failed amplitude job from cancelling the whole scope, so later
    // updateWave calls can still launch. Once cancel runs in onDetachedFromWindow, new jobs start
    // already cancelled.
    override val coroutineContext = SupervisorJob()
    private val blockPaint: Paint
    private val descriptionPaint: TextPaint
    private val selectionDrawable: Drawable

    // Pixels left empty at the right of every bar, so with a blockWidth of 4 each bar is drawn 2
    // px wide with a 2 px gap.
    private val barSpacing = 2
    private val descriptionPadding: Float
    private val descriptionX: Float
    var soundData: SoundRawData? = null
    private var descriptionText = ""
    private val textBounds = Rect()
    private var typeface: Typeface? = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
    // Bar heights read by onDraw. The coroutine in updateWave replaces the whole list, and an
    // empty list draws no bars.
    private var amplitudes = listOf<Float>()
    private var trimStartMs: Long = 0
    private var trimEndMs: Long = 0
    private var totalDurationMs: Long = 0
    // The setters call removeCallbacks before posting this, so several setter calls in one
    // main-thread pass lead to a single recalculation, which runs after the current message.
    private val updateTask = Runnable {
        updateWave(this)
    }
    private var displayMode = INITIAL_STATE
    private var blockDurationMs: Float
    // Pixel width of one bar slot, read by updateWave, onMeasure and onDraw. It is set only in
    // init and in setBlockWidthRes.
    var blockWidth: Float = 0f
        private set

    @ColorInt
    private var blockColor = 0

    @ColorInt
    private var descriptionTextColor = 0
    private var descriptionTextSize = 0
    private var descriptionTextVisibility = VISIBLE

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.waveView)
        // Mode 0 fits bars into the given width. Mode 1 sizes the view from the duration (see
        // onMeasure). Other values measure like mode 0 but count bars by duration.
        displayMode = array.getInteger(R.styleable.waveView_waveDisplayMode, INITIAL_STATE)
        blockDurationMs = array.getFloat(R.styleable.waveView_waveBlockDuration, 0.1f)
        blockWidth = array.getDimensionPixelSize(
            R.styleable.waveView_waveBlockWidth,
            context.resources.getDimension(R.dimen.sound_wave_block_width).toInt()
        ).toFloat()
        blockColor = array.getColor(R.styleable.waveView_waveBlockColor,
            ColorResolver.getColor(context, R.color.white_a50)
        )
        descriptionTextColor = array.getColor(R.styleable.waveView_descriptionTextColor,
            ColorResolver.getColor(context, R.color.surfaceDark)
        )
        descriptionTextSize = array.getDimensionPixelSize(
            R.styleable.waveView_descriptionTextSize,
            context.resources.getDimension(R.dimen.sound_wave_description_text_size).toInt()
        )
        // INITIAL_STATE is 0, the same value as View.VISIBLE, so the caption shows unless the
        // attribute says otherwise.
        descriptionTextVisibility =
            array.getInt(R.styleable.waveView_descriptionTextVisibility, INITIAL_STATE)
        // -1 means no font attribute, and only positive ids are loaded. A missing font resource is
        // logged and leaves typeface null, so the paint falls back to the default typeface.
        val fontResId = array.getResourceId(R.styleable.waveView_descriptionTextFont, -1)
        if (fontResId > 0) {
            typeface = try {
                FontProvider.getFont(context, fontResId)
            } catch (e: Resources.NotFoundException) {
                Log.w("CoreContextEx", "Cannot get font resource", e)
                AppLogHolder.logger?.log("CoreContextEx", "Cannot get font resource")
                null
            }
        }
        descriptionPadding =
            array.getDimension(R.styleable.waveView_descriptionPadding, 0f)
        descriptionX = array.getDimension(R.styleable.waveView_descriptionX, 0f)
        val descriptionY = array.getDimension(R.styleable.waveView_descriptionY, 0f)
        // Recycled only after every attribute has been read; the array must not be used after
        // this.
        array.recycle()

        blockPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        blockPaint.color = blockColor
        blockPaint.style = Paint.Style.FILL

        descriptionPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
        descriptionPaint.textSize = descriptionTextSize.toFloat()
        descriptionPaint.style = Paint.Style.FILL
        descriptionPaint.color = descriptionTextColor
        descriptionPaint.typeface = typeface
        descriptionPaint.textAlign = Paint.Align.LEFT
        selectionDrawable = this.resources.getDrawable(R.drawable.bg_selected_music_effect, context.theme)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels the whole scope, not only its children, so any running amplitude job stops when
        // the view leaves the window.
        cancel()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (amplitudes.isNotEmpty()) {
            val height = (height.toFloat() - paddingBottom - paddingTop)
            val bottom = (this.height.toFloat() - paddingBottom)
            // Heights are scaled against the largest amplitude and capped at the content height.
            // With a 100 px content height, a largest value of 0.5 and an amp of 0.25, the bar is
            // 50 px tall. A silent wave, all zeros, draws its bars with no height.
            val max = amplitudes.max()
            amplitudes.forEachIndexed { i, amp ->
                val left = (i * blockWidth + paddingStart)
                val ampHeight = if (max > 0f) min(amp / max * height, height) else 0f
                canvas.drawRect(
                    left, bottom - ampHeight, left + blockWidth - barSpacing, bottom,
                    blockPaint
                )
            }
            // The selection drawable covers the full view, padding included, and is drawn over the
            // bars only when there are amplitudes.
            if (isSelected) {
                selectionDrawable.setBounds(0, 0, width, this.height)
                selectionDrawable.draw(canvas)
            }
        }

        if (descriptionTextVisibility == VISIBLE) {
            descriptionPaint.getTextBounds(
                descriptionText, 0, descriptionText.length,
                textBounds
            )
            // The baseline sits at the text height plus descriptionPadding, measured from the top;
            // descriptionY plays no part here.
            val py = (textBounds.height().toFloat() + descriptionPadding)
            // Keeps only the leading characters that fit in 80% of the view width, for example 400
            // px of a 500 px view. The rest is cut off with no ellipsis.
            val numberOfTextLetter = descriptionPaint.breakText(
                descriptionText, true, width * .8f, null
            )
            canvas.drawText(
                descriptionText.substring(0, numberOfTextLetter),
                descriptionX, py, descriptionPaint
            )
        }
    }

    // Mode 1 takes its width from the duration: 4 px blocks, 10000 ms and 100 ms per block give
    // 400 px. The other modes take the spec size. Padding is added on top in every mode, while the
    // height is the spec size with no padding added.
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = when (displayMode) {
            DISPLAY_MODE_DEFAULT -> MeasureSpec.getSize(widthMeasureSpec)
            1 -> (blockWidth * totalDurationMs / blockDurationMs).roundToInt()
            else -> MeasureSpec.getSize(widthMeasureSpec)
        }

        val height = MeasureSpec.getSize(heightMeasureSpec)
        setMeasuredDimension(
            width + paddingStart + paddingEnd,
            height
        )
    }

    // Attach it once before layout. On the first layout change it removes itself and then runs
    // updateWave, so the default mode counts bars from a real measured width.
    class LayoutChangeListener(private val soundWaveView: SoundWaveView) :
        OnLayoutChangeListener {
        override fun onLayoutChange(
            v: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            v.removeOnLayoutChangeListener(this)
            updateWave(soundWaveView)
        }
    }

    @ColorInt
    fun setBlockColor(@ColorInt blockColor: Int) {
        this.blockColor = blockColor
        blockPaint.color = blockColor
        invalidate()
    }

    fun setBlockColorRes(@ColorRes blockColorRes: Int) {
        blockColor = ColorResolver.getColor(context, blockColorRes)
        blockPaint.color = blockColor
        invalidate()
    }

    // Goes through updateTask because the block width decides the bar count in the default mode.
    fun setBlockWidthRes(@DimenRes blockWidthRes: Int) {
        blockWidth = context.resources.getDimension(blockWidthRes)

        removeCallbacks(updateTask)
        post(updateTask)
    }

    // Only repaints; the caption affects neither the bars nor the measured size.
    fun setDescriptionText(descriptionText: String) {
        this.descriptionText = descriptionText
        invalidate()
    }

    fun setDescriptionTextColor(@ColorRes descriptionTextColoRes: Int) {
        descriptionTextColor = ColorResolver.getColor(context, descriptionTextColoRes)
        descriptionPaint.color = descriptionTextColor
        invalidate()
    }

    fun setDescriptionTextSize(@DimenRes descriptionTextSizeRes: Int) {
        descriptionTextSize =
            context.resources.getDimensionPixelSize(descriptionTextSizeRes)
        descriptionPaint.textSize = descriptionTextSize.toFloat()
        invalidate()
    }

    // On a missing resource the typeface is reset to null, so the caption falls back to the
    // default typeface.
    fun setDescriptionTextFont(@FontRes descriptionTextFontRes: Int) {
        typeface = try {
            FontProvider.getFont(context, descriptionTextFontRes)
        } catch (e: Resources.NotFoundException) {
            Log.w("CoreContextEx", "Cannot get font resource", e)
            AppLogHolder.logger?.log("CoreContextEx", "Cannot get font resource")
            null
        }
        descriptionPaint.typeface = typeface
        invalidate()
    }

    // onDraw compares this only with View.VISIBLE, so any other value hides the caption the same
    // way.
    fun setDescriptionTextVisibility(visibility: Int) {
        descriptionTextVisibility = visibility
        invalidate()
    }

    // blockDurationMs is the divisor in both updateWave and onMeasure, so changing it posts a
    // recount.
    fun setBlockDurationMs(blockDurationMs: Float) {
        this.blockDurationMs = blockDurationMs

        removeCallbacks(updateTask)
        post(updateTask)
    }

    // Posts a recount, because the mode decides how the bar count is derived.
    fun setDisplayMode(displayMode: Int) {
        this.displayMode = displayMode

        removeCallbacks(updateTask)
        post(updateTask)
    }
}
