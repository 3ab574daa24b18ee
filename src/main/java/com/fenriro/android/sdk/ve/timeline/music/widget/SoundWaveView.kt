package com.fenriro.android.sdk.ve.timeline.music.widget

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.text.TextPaint
import android.util.AttributeSet
import android.util.Log
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.timeline.soundwave.SoundWaveLayoutTask
import com.fenriro.sdk.core.domain.SoundRawData
import com.selrevel.R
import kotlin.coroutines.CoroutineContext
import kotlin.math.min
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Sound wave widget.
 *
 */
class SoundWaveView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyle: Int = 0,
) : View(context, attrs, defStyle), CoroutineScope {

	companion object {
		const val INITIAL_MODE = 0
		private const val FIXED_LENGTH_MODE = 1

		/**
		 * Does nothing until setSoundData has supplied data, so any earlier call is a no-op.
		 */
		@JvmStatic fun launchWaveUpdate(view: SoundWaveView) {
			val data = view.soundData ?: return

			// Scale is the number of blocks to produce. In INITIAL_MODE it is how many blocks fit
			// the content width: 300 px wide minus 10 + 10 padding, with 4 px blocks, gives 280 /
			// 4 = 70. Otherwise it is the duration divided by the block duration: 15000 / 100 =
			// 150.
			val scale: Float = when (view.displayMode) {
				// widget width is fixed, pick optimal duration
				INITIAL_MODE -> {
					(view.measuredWidth - view.paddingStart - view.paddingEnd).toFloat() /
							view.blockWidth
				}
				// block duration is fixed, pick optimal widget width
				FIXED_LENGTH_MODE -> {
					view.durationMs.toFloat() / view.blockDurationMs
				}
				else -> {
					view.durationMs.toFloat() / view.blockDurationMs
				}
			}

			// cancel running coroutines
			view.scope.children.forEach {
				it.cancel()
			}

			// The scope has no dispatcher, so this body runs on Dispatchers.Default. Only the
			// invalidate is moved back to the main thread.
			view.launch {
				val result = data.getResampleData(scale, view.endMs - view.startMs, view.durationMs, view.startMs)
				withContext(Dispatchers.Main.immediate) {
					if (isActive) {
						view.amplitudes = result
						view.invalidate()
					}
				}
			}
		}
	}

	//Starting position of the waveform that can be trimmed
	private var startMs: Long = 0L

	//Full duration of the track
	private var durationMs: Long = 0L

	//Final position of the waveform that can be trimmed
	private var endMs: Long = 0L

	// In-Memory raw audio file data
	private var soundData: SoundRawData? = null

	//CoroutineContext
	private val scope = SupervisorJob()

	/**
	 * The context is the bare job. onDetachedFromWindow cancels only its children, so the job
	 * stays usable after reattach.
	 */
	override val coroutineContext: CoroutineContext
		get() = scope

	// displayed amplitude values
	private var amplitudes: List<Float> = emptyList()
	// variable that describes the widget's displayed mode
	private var displayMode = INITIAL_MODE
	// variable that describes the block's desired duration in the fixed-length mode displayed mode
	private var blockDurationMs: Float = 0.1f
	//Blocks gap width
	private val blockGap = 2
	// custom widget typeface for text
	private var typeface: Typeface? = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
	// block of text bounds
	private val textBounds = Rect()

	// block currentlyrepresentation width
	var blockWidth: Float = 0F
		private set
	private var blockColor: Int = 0

	//Description text parameters
	private var descriptionText: String = ""
	private var descriptionTextColor: Int = 0
	private var descriptionTextSize: Int = 0
	private var descriptionTextVisibility: Int = 0

	private val descriptionTextMargin: Float

	//Start offset for the description text
	private val descriptionStartMargin: Float

	//Offset in Y axis for the wave
	private val waveTopOffset: Float

	private val updateWaveRunnable: Runnable = SoundWaveLayoutTask(this)
	private val blockPaint: Paint
	private val descriptionPaint: TextPaint

	init {
		val array = context.obtainStyledAttributes(attrs, R.styleable.SoundWaveView)
		displayMode = array.getInteger(R.styleable.SoundWaveView_soundWave10DisplayMode, INITIAL_MODE)
		blockDurationMs = array.getFloat(R.styleable.SoundWaveView_soundWave01BlockDuration, 0.1F)
		blockWidth = array.getDimensionPixelSize(R.styleable.SoundWaveView_soundWave02BlockWidth, context.resources.getDimensionPixelSize(R.dimen.sound_wave_block_width)).toFloat()
		blockColor = array.getColor(R.styleable.SoundWaveView_soundWave00BlockColor, ContextCompat.getColor(context, R.color.white_a50))

		descriptionTextColor = array.getColor(R.styleable.SoundWaveView_soundWave05DescriptionTextColor, ContextCompat.getColor(context, R.color.blackSecondary))
		descriptionTextSize = array.getDimensionPixelSize(R.styleable.SoundWaveView_soundWave07DescriptionTextSize, context.resources.getDimensionPixelSize(R.dimen.sound_wave_description_text_size))
		descriptionTextVisibility = array.getInt(R.styleable.SoundWaveView_soundWave08DescriptionTextVisibility, View.VISIBLE)
		val fontId = array.getResourceId(R.styleable.SoundWaveView_soundWave06DescriptionFont, -1)
		// The default of -1 means the attribute is absent, and real resource ids are positive. If
		// loading fails, typeface becomes null and the bold default is lost.
		if (fontId > 0) {
			typeface = try {
				ResourcesCompat.getFont(context, fontId)
			} catch (e: Resources.NotFoundException) {
				Log.w(Context::class.java.simpleName, "Cannot get font resource", e)
				null
			}
		}

		descriptionTextMargin = array.getDimension(R.styleable.SoundWaveView_soundWave09DescriptionTextMargin, 0F)
		descriptionStartMargin = array.getDimension(R.styleable.SoundWaveView_soundWave04DescriptionStartMargin, 0F)

		waveTopOffset = array.getDimension(R.styleable.SoundWaveView_soundWave03WaveTopOffset, 0F)

		// All attribute reads must happen before this call, because the array cannot be used after
		// recycle.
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
	}

	override fun onDraw(canvas: Canvas) {
		super.onDraw(canvas)

		//If text is visible, draw it on the top of the wave
		if(descriptionTextVisibility == View.VISIBLE) {
			// Bounds are measured on the full text, not the truncated part. Their height sets the
			// baseline and the wave offset below. When the text is hidden, textBounds keeps its
			// last measured value.
			descriptionPaint.getTextBounds(descriptionText, 0, descriptionText.length, textBounds)
			// Counts the characters that fit in 80% of the width: 400 px on a 500 px view.
			val breakText: Int =
				descriptionPaint.breakText(descriptionText, true, width * 0.8f, null)
			val text: String = descriptionText.substring(0, breakText)
			canvas.drawText(
				text,
				descriptionStartMargin,
				descriptionTextMargin + textBounds.height(),
				descriptionPaint
			)
		}

		//If we don't have sound data yet, we don't render it
		if(amplitudes.isEmpty()) return

		// Reserves room above the wave for the text: margin + text height + waveTopOffset. This is
		// zero when no text height was measured.
		val viewHeight: Float = if(textBounds.height() == 0) 0F else descriptionTextMargin + textBounds.height() + waveTopOffset
		// view drawing height in pixels
		val drawingHeight = height.toFloat() - paddingBottom - paddingTop - viewHeight
		// line bottom came position in canvas coords
		// because all lines are anchored to bottom, just substract needed height from bottom
		val lineTop = height.toFloat() - paddingBottom


		// Bars are scaled against the mean. With amplitudes 1, 2, 3 the average is 2, so 1 draws
		// at half height. The min caps both 2 and 3 at the full drawingHeight.
		val average: Float = amplitudes.average().toFloat()
		// Each block takes blockWidth, and its last blockGap pixels stay empty: a 6 px block draws
		// a 4 px bar.
		amplitudes.forEachIndexed { index, amplitude ->
			canvas.drawRect(
				paddingStart + blockWidth * index,
				lineTop - min(amplitude / average * drawingHeight, drawingHeight),
				paddingStart + blockWidth * index + blockWidth - blockGap,
				lineTop,
				blockPaint
			)
		}
	}

	fun setBlockColorRes(@ColorRes colorRes: Int) {
		this.blockColor = ContextCompat.getColor(context, colorRes)
		blockPaint.color = this.blockColor
		invalidate()
	}

	fun setDescriptionTextColor(@ColorRes colorRes: Int) {
		this.descriptionTextColor = ContextCompat.getColor(context, colorRes)
		descriptionPaint.color = this.descriptionTextColor
		invalidate()
	}

	/**
	 * Set sound wave data to display on a widget.
	 *
	 * @param soundData [SoundRawData] container
	 * @param startMs wave start pos example 500ms
	 * @param durationMs full duration of fileExample 15s
	 * @param endMs wave end pos example 4 sec
	 */
	fun setSoundData(
		soundData : SoundRawData,
		startMs : Long,
		durationMs: Long,
		endMs: Long,
	) {
		this.soundData = soundData
		this.startMs = startMs
		this.durationMs = durationMs
		this.endMs = endMs
		refreshWave()
	}

	/**
	 * Removing before posting merges several setter calls in one main-loop turn into a single run.
	 */
	private fun refreshWave() {
		// remove callback
		removeCallbacks(updateWaveRunnable)
		// invoke async updating
		post(updateWaveRunnable)
	}

	override fun onAttachedToWindow() {
		super.onAttachedToWindow()
		if (soundData != null) refreshWave()
	}

	override fun onDetachedFromWindow() {
		super.onDetachedFromWindow()
		scope.cancelChildren()
	}

	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		// set values in order to save default android paddings
		val widgetWidth = when(displayMode) {
			// Width grows with duration: 15000 ms × 4 px / 100 ms = 600 px. Padding is added on
			// top in every mode, so the measured width exceeds the spec size by the padding.
			FIXED_LENGTH_MODE -> (durationMs * blockWidth / blockDurationMs).roundToInt()
			// if not fixed len get width from spec
			INITIAL_MODE -> MeasureSpec.getSize(widthMeasureSpec)
			else -> MeasureSpec.getSize(widthMeasureSpec)
		}
		// Height is always the spec size, including under wrap_content.
		val widgetHeight = MeasureSpec.getSize(heightMeasureSpec)

		setMeasuredDimension(paddingStart + widgetWidth + paddingEnd, widgetHeight)
	}

	fun setBlockColor(@ColorInt color: Int) {
		blockColor = color
		blockPaint.color = blockColor
		invalidate()
	}

	/**
	 * Recomputes the amplitudes only. A changed width in FIXED_LENGTH_MODE takes effect at the
	 * next measure pass.
	 */
	fun setBlockDurationMs(ms: Float) {
		this.blockDurationMs = ms
		refreshWave()
	}

	fun setBlockWidthRes(@DimenRes dimenId: Int) {
		this.blockWidth = context.resources.getDimension(dimenId)
		refreshWave()
	}

	fun setDescriptionText(text: String) {
		this.descriptionText = text
		invalidate()
	}

	fun setDescriptionTextFont(fontId: Int) {
		this.typeface = try {
			ResourcesCompat.getFont(context, fontId)
		} catch (e: Resources.NotFoundException) {
			Log.w(Context::class.java.simpleName, "Cannot get font resource", e)
			null
		}

		descriptionPaint.typeface = this.typeface
		invalidate()
	}

	fun setDescriptionTextSize(@DimenRes dimenId: Int) {
		this.descriptionTextSize = context.resources.getDimensionPixelSize(dimenId)
		descriptionPaint.textSize = descriptionTextSize.toFloat()
		invalidate()
	}

	fun setDescriptionTextVisibility(visibility: Int) {
		this.descriptionTextVisibility = visibility
		invalidate()
	}

	/**
	 * Set widget display mode.
	 *
	 * @see INITIAL_MODE - widget width is taken from the measure spec
	 * @see FIXED_LENGTH_MODE - widget width is computed from the track duration and the block's
	 * desired duration
	 *
	 * @param mode widget display mode
	 */
	fun setDisplayMode(mode: Int) {
		// Both the scale formula and the measured width depend on the mode.
		displayMode = mode
		refreshWave()
	}

}
