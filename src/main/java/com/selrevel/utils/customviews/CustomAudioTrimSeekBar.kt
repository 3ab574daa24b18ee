/*
 * Draws a two-thumb trim bar over waveform bitmaps and lets the user drag either thumb or the span
 * between them. The selection is held as two fractions, normalizedMin and normalizedMax, in [0,1];
 * they are mapped to pixels for drawing and to step-rounded values for labels and listeners. Touch
 * handling moves the fractions, reports them through OnRangeChangeListener while moving and
 * OnRangeReleaseListener on release, and restarts an ObjectAnimator that sweeps a marker through
 * the "dynamicMargin" property. Drawing and animation read and write the shared FeatureFlags
 * flags, so two instances, or other code writing those flags, affect each other. Call
 * setRangeValues before setValues, and set getDuration before the first touch release, because
 * startAnimation invokes it with !!.
 */
package com.selrevel.utils.customviews

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.FloatEvaluator
import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.VectorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewParent

import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import app.discover.feed2.FeatureFlags

import com.selrevel.R

import com.rangeseekbar.library.utils.DrawableUtils

import java.math.BigDecimal
import java.math.RoundingMode

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * The constructor attrs are read in the init block at the end of the class body; because Kotlin
 * runs property initializers and init blocks in textual order, every property above, including
 * leftText and rightText, already holds its default when init overrides it.
 */
class CustomAudioTrimSeekBar(context: Context, private val attrs: AttributeSet?) : View(context, attrs, 0) {

    // default thumb images
    private lateinit var thumbImage: Bitmap
    /**
     * Both bitmaps get a resource default in init and may be replaced by the thumbPressed or
     * thumbDisabled attribute.
     */
    private lateinit var thumbPressedImage: Bitmap
    private lateinit var thumbDisabledImage: Bitmap

    /**
     * Only assigned inside onDraw, so until the first frame valueToPixel and pixelToValue treat
     * the thumb margin as 0.
     */
    private var thumbHalfWidth = 0

    // constraints

    private var maxValue = 100f
    /**
     * minValue, maxValue and stepValue define the value domain; the selection itself is stored
     * normalized, and these only matter when converting to values.
     */
    private var minValue = 0f
    private var stepValue = 1f
    /**
     * When false, onTouchEvent consumes every event without moving anything.
     */
    var active = true
        set(value) {
            field = value
            invalidate()
        }

    // gradient variables
    var sideBarColor: Int = Color.RED
        set(value) {
            field = value
            invalidate()
        }

    var centerBarColor: Int = Color.GREEN
        set(value) {
            field = value
            invalidate()
        }
    var transitionBarColor: Int = Color.YELLOW
        set(value) {
            field = value
            invalidate()
        }

    /**
     * When true, onDraw builds a gradient shader instead of assigning the solid bar colors.
     */
    var gradientNeed = false
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Measured in onDraw and written to the saved state.
     */
    var centerText: String = context.getString(R.string.text_center)
        set(value) {
            field = value
            invalidate()
        }
    /**
     * Invariant kept by the setters below: 0 <= normalizedMin <= normalizedMax <= 1.
     */
    private var normalizedMin = 0.0
    private var normalizedMax = 1.0
    private var textColor = Color.GRAY
    private var typeface: Typeface? = ResourcesCompat.getFont(context, R.font.worksans_semibold)
    /**
     * Twelve units scaled by horizontal density, e.g. xdpi 320 gives round(320 / 160 * 12) = 24
     * px; init may replace it with the textSize attribute.
     */
    private var textSize = Math.round(context.resources.displayMetrics.xdpi / 160 * 12)
    /**
     * Looked up on first use, which is the slop check during ACTION_MOVE.
     */
    private val touchSlopLazy = lazy { ViewConfiguration.get(getContext()).scaledTouchSlop }
    private val scaledTouchSlop: Int
        get() = touchSlopLazy.value
    /**
     * X of the active pointer at the last down or pointer change; ACTION_MOVE compares against it
     * to decide whether the touch slop has been crossed.
     */
    private var lastTouchX = 0f

    // 6 = integer values, 7 = float values
    private var valueType = 6

    // used when Thumb is pressed
    private var activePointerId = INVALID_POINTER_ID

    // Touched thumb
    private var pressedThumb: Thumb? = null

    /**
     * Shared by the background waveform, thumb icons and label text, so onDraw resets textSize and
     * color before drawing text.
     */
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Called on every ACTION_MOVE while a thumb or the middle is held.
     */
    var listenerRealTime: OnRangeChangeListener? = null
    /**
     * Called on ACTION_UP, only after a middle drag.
     */
    var listenerPost: OnRangeReleaseListener? = null

    // maximal normalized distance between the thumbs, 0 means no limit
    private var rangeLimit = 0.0
    /**
     * Step-rounded values, not the raw fractions; see roundToStep for how they snap.
     */
    val currentValues: Range
        get() = Range(
            selectedMinValue.toFloat(),
            selectedMaxValue.toFloat()
        )

    /**
     * The configured domain, as set by setRangeValues, init or restored state.
     */
    val rangeInfo: RangeInfo
        get() = RangeInfo(minValue, maxValue, stepValue)

    /**
     * All five are rebuilt at the start of every onDraw, so they carry no state between frames.
     */
    private lateinit var rectFTop: Rect
    private lateinit var rectFBottom: Rect
    private lateinit var rectFBackGroundSoundWaveLong: Rect
    private lateinit var rectF: Rect
    private lateinit var center: Point

    /**
     * Fraction to value, then snapped by roundToStep; with min 0, max 100, step 5 and
     * normalizedMin 0.33 this gives 33.0 and then 30.0.
     */
    private val selectedMinValue: BigDecimal
        get() = roundToStep(normalizedToValue(normalizedMin))

    private val selectedMaxValue: BigDecimal
        get() = roundToStep(normalizedToValue(normalizedMax))

    private var showLabels = false

    /**
     * Eight units scaled by density, e.g. 16 px at xdpi 320; half of it is added to each label's
     * baseline.
     */
    private var labelSpacing = Math.round(context.resources.displayMetrics.xdpi / 160 * 8)
    private var bottomLabelOffset = 0
    private var topLabelOffset = 0

    /**
     * 1 places labels below the thumb center, 2 above it, any other non-zero value at the center,
     * and 0 hides them; onMeasure reserves no height for 0 or 3.
     */
    private var bottomLabelMode = 0
    private var topLabelMode = 0

    /**
     * True from a thumb hit on ACTION_DOWN (or a move past the touch slop) until ACTION_UP or
     * ACTION_CANCEL; moveThumb runs on ACTION_MOVE only while it is set.
     */
    private var isDragging = false
    var innerOvalSize = 0f
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Writes the shared FeatureFlags.feedEnabled flag; while it is set, drawThumb shows the paused
     * icons and the top and bottom bars use topGradient2 whenever no animation is running.
     */
    fun setHasStopState(state: Boolean) {
        FeatureFlags.feedEnabled = state
    }

    /**
     * Writes the shared FeatureFlags.liveEnabled flag, which picks the white long waveform and a
     * gray backing instead of the grey waveform on black.
     */
    fun setStoriesTrimmer(isStories: Boolean) {
        FeatureFlags.liveEnabled = isStories
    }

    /**
     * Invoked on each ACTION_MOVE while something is pressed, before the animation is stopped.
     */
    var onThumbPress: (() -> Unit)? = null
    /**
     * Must return the sweep length in milliseconds; startAnimation calls it with !!, so leaving it
     * null makes a touch release throw.
     */
    var getDuration: (() -> Long)? = null
    /**
     * Replaced by every startAnimation call; stopAnimation acts on whichever instance was stored
     * last.
     */
    var objectAnimator: ObjectAnimator? = null

    // animated through the "dynamicMargin" property of the ObjectAnimator
    private var dynamicMarginValue: Int = 0

    /**
     * ObjectAnimator.ofInt is given only an end value, so the animator calls this getter to read
     * its start value; startAnimation sets the field just before start() so the sweep begins 20 px
     * right of the left thumb.
     */
    fun getDynamicMargin(): Int {
        Log.d("TRIMMER_ANIMATION", "FLOAT =  $dynamicMarginValue")
        return dynamicMarginValue
    }

    @Keep
    fun setDynamicMargin(topMargin: Int) {
        dynamicMarginValue = topMargin
        invalidate()
    }

    /**
     * MIN and MAX move one end of the selection; MIDDLE shifts the whole span, keeping its width.
     */
    enum class Thumb {
        MIN, MAX, MIDDLE
    }

    /**
     * Clears the flag first, then detaches listeners before end() so the end callback does not
     * run, and parks the marker on the left thumb; it does not invalidate, so the change shows on
     * the next draw.
     */
    fun stopAnimation() {
        FeatureFlags.discoverEnabled = false
        objectAnimator?.removeAllListeners()
        objectAnimator?.end()
        objectAnimator?.cancel()
        dynamicMarginValue = valueToPixel(normalizedMin).toInt()

    }

    /**
     * Toggles the sweep: if no sweep is flagged as running, it starts one from the left thumb
     * toward 9 px left of the right thumb; otherwise it stops it. Because ACTION_DOWN calls
     * stopAnimation, the call on ACTION_UP always takes the start branch. The animator is created
     * in both branches but started only in the first.
     */
    fun startAnimation() {
        objectAnimator = ObjectAnimator.ofInt(
            this,
            "dynamicMargin",
            (valueToPixel(normalizedMax) - 9).toInt()
        )

        if (!FeatureFlags.discoverEnabled) {

            FeatureFlags.discoverEnabled = true
            dynamicMarginValue = (valueToPixel(normalizedMin) + 20).toInt()
            objectAnimator?.setEvaluator(FloatEvaluator())
            // Durations under 1 ms fall back to 4000 ms, others get 1000 ms added: 3000 becomes
            // 4000, and 0 becomes 4000 as well.
            var animDuration = getDuration?.invoke()!!
            if (animDuration < 1) {
                animDuration = 4000
            }
            else
            {
                animDuration = animDuration + 1000
            }
            objectAnimator?.duration = animDuration
            objectAnimator?.start()
            // Added after start(); the listener still receives the end event and clears the
            // running flag when the sweep finishes by itself.
            objectAnimator?.addListener(
                object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        FeatureFlags.discoverEnabled = false
                    }
                }
            )
        } else {
            stopAnimation()
        }
    }

    /**
     * Places the thumbs at the given values within the current domain. Both ends must lie in
     * [minValue, maxValue], left <= right, and each must sit a whole number of steps from the far
     * end of the domain, otherwise it throws. Example with domain 0..100: setValues(20, 80) gives
     * distance 100 and fractions 0.2 and 0.8; the 100f factors cancel. It neither applies
     * rangeLimit nor calls any listener.
     */
    fun setValues(minValueSetter: Float, maxValueSetter: Float) {
        if (minValueSetter > maxValueSetter)
            throw Exception("LeftValue can't be higher than rightValue")
        if (minValueSetter < minValue || maxValueSetter > maxValue)
            throw Exception("Out of range")
        if (isValidStep(minValueSetter, maxValue, stepValue)) {
            if (isValidStep(minValue, maxValueSetter, stepValue)) {
                val distance = maxValue - minValue
                val newLeft = minValueSetter - minValue
                val newRight = maxValueSetter - minValue
                normalizedMin = (100f * newLeft / distance / 100f).toDouble()
                normalizedMax = (100f * newRight / distance / 100f).toDouble()
                invalidate()
                return
            }
        }
        throw Exception("You can't set these values according to your step")
    }

    /**
     * Switches to float reporting and installs a new domain, then resets the selection to the full
     * range. The fields are assigned before validation, so if it throws, the new values stay in
     * place. typeValue becomes rangeLimit as a fraction of maxValueRange: 30 with max 60 gives
     * 0.5, so the thumbs can end up at most half the track apart.
     */
    fun setRangeValues(
        minValueRange: Float,
        maxValueRange: Float,
        stepValueRange: Float,
        typeValue: Float?
    ) {
        valueType = 7
        minValue = minValueRange
        maxValue = maxValueRange
        stepValue = stepValueRange
        if (typeValue != null) {
            rangeLimit = typeValue.toDouble() / maxValueRange
        }
        if (maxValue < minValue)
            throw Exception("Min value can't be higher than max value")
        if (!isValidStep(minValue, maxValue, stepValue))
            throw Exception("Incorrect min/max/step, it must be: (maxValue - minValue) % stepValue == 0f")
        normalizedMin = 0.0
        normalizedMax = 1.0
        invalidate()
    }

    /**
     * Paints in this order: short grey waveform, backing rectangle, long waveform clipped to the
     * selection, the highlighted span while animating, top and bottom bars, thumb icons, then
     * optional top labels. The bounds built here use the previous frame's thumbHalfWidth, but
     * their horizontal edges are overwritten below after it is refreshed, except rectF.right,
     * which is the animated marker.
     */
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        center = Point(width / 2, height / 2)
        rectF = Rect(thumbHalfWidth, 0, dynamicMarginValue, width)
        rectFTop = Rect(
            thumbHalfWidth,
            0,
            width - thumbHalfWidth,
            8
        )
        rectFBottom = Rect(
            thumbHalfWidth,
            height - 9,
            width - thumbHalfWidth,
            width
        )
        rectFBackGroundSoundWaveLong = Rect(
            thumbHalfWidth,
            0,
            width - thumbHalfWidth,
            width
        )
        paint.textSize = textSize.toFloat()
        paint.style = Paint.Style.FILL
        paint.typeface = typeface
        paint.isAntiAlias = true

        // Refreshed before any valueToPixel call in this frame, so thumb positions always use the
        // current thumb bitmap.
        thumbHalfWidth = thumbHalfWidthFromImage()
        canvas ?: return


        // The top bar, bottom bar and long waveform all span exactly from the left thumb to the
        // right thumb.
        rectFTop.left = valueToPixel(normalizedMin).toInt()
        rectFTop.right = valueToPixel(normalizedMax).toInt()

        rectFBottom.left = valueToPixel(normalizedMin).toInt()
        rectFBottom.right = valueToPixel(normalizedMax).toInt()

        rectFBackGroundSoundWaveLong.left = valueToPixel(normalizedMin).toInt()
        rectFBackGroundSoundWaveLong.right = valueToPixel(normalizedMax).toInt()

        if (!gradientNeed) paint.color = sideBarColor
        if (!gradientNeed) paint.color = sideBarColor


        // The highlighted span starts 18 px right of the left thumb and ends at
        // dynamicMarginValue, so it grows as the animator advances.
        rectF.left = (valueToPixel(normalizedMin) + 18).toInt()

        if (gradientNeed) {
            paint.shader = LinearGradient(
                rectF.left.toFloat(),
                0f,
                rectF.right.toFloat(),
                0f,
                intArrayOf(transitionBarColor, centerBarColor, transitionBarColor),
                floatArrayOf(0f, 0.5f, 1f),
                Shader.TileMode.REPEAT
            )
        } else {
            paint.color = centerBarColor
        }
        paint.shader = null
        // drawWaveFormBitmaps
        var backgroundBitmap: Bitmap = drawableToBitmap(context, R.drawable.ic_songshort_grey)!!
        canvas.drawBitmap(
            backgroundBitmap, 0f, center.y.toFloat() - backgroundBitmap.height/2, paint
        )

        val finalWaveShader = LinearGradient(
            rectF.width().toFloat(),
            0f,
            0f,
            rectF.height().toFloat(),
            Color.parseColor("#FFA624"),
            Color.parseColor("#FF1BAF"),
            Shader.TileMode.MIRROR
        )

        val finalYellowShader = LinearGradient(
            rectF.width().toFloat(),
            0f,
            0f,
            rectF.height().toFloat(),
            intArrayOf(Color.parseColor("#FFFFFFFF"), Color.parseColor("#FFFF3F24")),
            null,
            Shader.TileMode.MIRROR
        )


        // Both stops of topGradient share one color, and so do both stops of topGradient2, so each
        // fills uniformly.
        val topGradient = LinearGradient(
            0f,
            (rectFTop.height() / 2).toFloat(),
            rectFTop.width().toFloat(),
            (rectFTop.height() / 2).toFloat(),
            Color.parseColor("#FFFF1BAF"),
            Color.parseColor("#FFFF1BAF"),
            Shader.TileMode.MIRROR
        )

        val topGradient2 = LinearGradient(
            0f,
            (rectFTop.height() / 2).toFloat(),
            rectFTop.width().toFloat(),
            (rectFTop.height() / 2).toFloat(),
            Color.parseColor("#E9E9E9"),
            Color.parseColor("#E9E9E9"),
            Shader.TileMode.MIRROR
        )

        val pinkWaveShader = Paint()
        val finalWaveFormShader = Paint()

        // topGradient is the default; only while feedEnabled is set does a stopped sweep switch
        // the bars to topGradient2.
        finalWaveFormShader.shader = topGradient
        if (FeatureFlags.feedEnabled) {
            if (FeatureFlags.discoverEnabled) {
                finalWaveFormShader.shader = topGradient
            } else {
                finalWaveFormShader.shader = topGradient2
            }
        }

        // Stops at 0.5 and 1, so the left half of the span is a flat first color and the blend
        // happens over the right half.
        pinkWaveShader.shader = LinearGradient(
            rectF.left.toFloat(),
            0f,
            rectF.right.toFloat(),
            0f,
            intArrayOf(Color.parseColor("#FFFF3F24"), Color.parseColor("#FFFF1BAF")),
            floatArrayOf(0.5f, 1f),
            Shader.TileMode.MIRROR
        );

        // liveEnabled picks the white or grey long waveform; the white copy loaded next is always
        // used for the animated overlay.
        if (FeatureFlags.liveEnabled){
        backgroundBitmap = drawableToBitmap(context, R.drawable.ic_songlong_white)!! }
        else{
            backgroundBitmap = drawableToBitmap(context, R.drawable.ic_songlong_grey)!! }

        val backgroundBitmapWhite: Bitmap = drawableToBitmap(context, R.drawable.ic_songlong_white)!!

        val paint2 = Paint()
        paint2.color = Color.BLACK
        if (FeatureFlags.liveEnabled) paint2.color = Color.GRAY
        // The source rectangle has the same horizontal bounds as the destination, so bitmap
        // columns line up with screen x and only the part between the thumbs shows. The negative
        // top pushes the bitmap down by center.y - height / 2 + 3 pixels, close to where the short
        // waveform sits.
        val src =
            Rect(
                rectFBackGroundSoundWaveLong.left,
                -(center.y - backgroundBitmap.height/2 + 3),
                rectFBackGroundSoundWaveLong.right,
                rectFBackGroundSoundWaveLong.bottom
            )
        // Fills the selected band before the waveform bitmap is drawn over it.
        canvas.drawRect(rectFBackGroundSoundWaveLong, paint2)
        canvas.drawBitmap(
            backgroundBitmap, src, rectFBackGroundSoundWaveLong, null
        )

        // The highlighted span is painted only while a sweep is running.
        if (FeatureFlags.discoverEnabled){
            canvas.drawRect(
                rectF,
                pinkWaveShader
            )}
        canvas.drawRect(
            rectFTop,
            finalWaveFormShader
            )
        canvas.drawRect(
            rectFBottom,
            finalWaveFormShader
        )
        // Same column-aligned mapping as src, applied to the animated span so the white waveform
        // appears only up to the marker.
        val src2 =
            Rect(
                rectF.left,
                -(center.y - backgroundBitmapWhite.height/2 + 3),
                rectF.right,
                rectF.bottom
            )
        // Skipped while any thumb or the middle is held.
        if (FeatureFlags.discoverEnabled){
        if (pressedThumb == null)
            canvas.drawBitmap(backgroundBitmapWhite, src2, rectF, null)}
        // drawWaveFormBitmaps

        // draw maximum thumb
        drawThumb(
            valueToPixel(

                normalizedMax
            ), pressedThumb == Thumb.MAX, canvas,  true
        )


        // draw minimum thumb
        drawThumb(
            valueToPixel(

                normalizedMin
            ), pressedThumb == Thumb.MIN, canvas, false
        )
        // The shared paint still has the waveform settings, so size and color are set again before
        // text is measured.
        paint.textSize = textSize.toFloat()
        paint.color = textColor

        val strMin = formatValue(selectedMinValue.toString())
        val strMax = formatValue(selectedMaxValue.toString())
        val minTextWidth = paint.measureText(strMin)
        val maxTextWidth = paint.measureText(strMax)
        val centerTextWidth = paint.measureText(centerText)
        // Each label is centered on its thumb; the min label is kept from starting before x = 0
        // and the max label from running past the right edge.
        var minTextOffset = max(
            0f,
            valueToPixel(normalizedMin) - 0.5f * minTextWidth
        )

        var maxTextOffset = min(
            canvas.width - maxTextWidth,
            valueToPixel(normalizedMax) - 0.5f * maxTextWidth
        )

        // Three units scaled by density; it is the minimum gap kept between the two labels, and
        // four times it pads the center-text position.
        val halfPad = Math.round(context.resources.displayMetrics.xdpi / 160 * 3)
        // Positive when the labels would touch. They are pushed apart in proportion to the free
        // track on each side: with offsets 100 and 120, min width 30, halfPad 3 and fractions 0.4
        // and 0.6, overlap is 13 and the denominator is 0.8, so each label moves 6.5 px. The two
        // shares always add up to the overlap.
        val overlap = minTextOffset + minTextWidth - maxTextOffset + halfPad
        if (overlap > 0) {
            val minReduce = (overlap.toDouble() * normalizedMin / (1.0 + normalizedMin - normalizedMax)).toFloat()
            minTextOffset -= minReduce
            maxTextOffset += (overlap.toDouble() * (1.0 - normalizedMax) / (1.0 + normalizedMin - normalizedMax)).toFloat()
        }
        // Labels are drawn only here; mode 1 puts the baseline below the thumb by half its height
        // plus topLabelOffset, and mode 2 puts it the same distance above.
        if (topLabelMode != 0) {
            val topYOffset = when (topLabelMode) {
                1 -> {
                    labelSpacing / 2 + center.y + thumbHalfHeightFromImage() + topLabelOffset
                }
                2 -> {
                    labelSpacing / 2 + center.y - thumbHalfHeightFromImage() - topLabelOffset
                }
                else -> (labelSpacing / 2 + center.y).toFloat()
            }

            canvas.drawText(
                strMin, minTextOffset, topYOffset, paint
            )
            canvas.drawText(
                strMax, maxTextOffset, topYOffset, paint
            )
        }
        // position of the center text; the center text itself is not drawn
        val padding = 4 * halfPad
        val minCenterOffset = 0f
        val maxCenterOffset = canvas.width - minCenterOffset - thumbHalfWidth
        val centerTextOffset = 0.5f * (maxTextOffset + minTextOffset) - 0.5f * centerTextWidth + padding
        if (centerTextOffset + centerTextWidth > maxCenterOffset + padding) {
            canvas.width
        }
        // position of the bottom labels; these are not drawn
        if (bottomLabelMode != 0) {
            val bottomYOffset = when (bottomLabelMode) {
                1 -> {
                    labelSpacing / 2 + center.y + thumbHalfHeightFromImage() + bottomLabelOffset
                }
                2 -> {
                    labelSpacing / 2 + center.y - thumbHalfHeightFromImage() - bottomLabelOffset
                }
                else -> (labelSpacing / 2 + center.y).toFloat()
            }
        }
    }

    /**
     * Raster resources are decoded directly and vector drawables are rendered at their intrinsic
     * size into an ARGB_8888 bitmap; any other drawable type throws. Each call decodes again, and
     * onDraw calls it several times per frame, including twice through drawThumb.
     */
    fun drawableToBitmap(context: Context, drawableRes: Int): Bitmap? {
        val drawable = ContextCompat.getDrawable(context, drawableRes)!!

        return if (drawable is BitmapDrawable) {
            BitmapFactory.decodeResource(context.resources, drawableRes)

        } else if (drawable is VectorDrawable) {
            val bitmap = Bitmap.createBitmap(
                drawable.intrinsicWidth,
                drawable.intrinsicHeight, Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            bitmap
        } else {
            throw IllegalArgumentException("unsupported drawable type")
        }
    }

    /**
     * Draws the left or right trim handle icon at the top edge (y = 0) around xPos. While
     * feedEnabled is set and no sweep is running, the paused variants are used.
     */
    fun drawThumb(xPos: Float, pressed: Boolean, canvas: Canvas, isRight: Boolean) {
        var thumb: Bitmap
        if (active) {
            if (pressed) {
                thumb = thumbPressedImage
            } else {
                thumb = thumbImage
            }
        } else {
            thumb = thumbDisabledImage
        }

        val previewAvailable = FeatureFlags.feedEnabled

        var iconLeft = R.drawable.selrevel_trimer_thumb_left
        var iconRight = R.drawable.selrevel_trimer_thumb_right

        if (previewAvailable) {
            val discoverEnabled = FeatureFlags.discoverEnabled
            if (!discoverEnabled)  iconLeft = R.drawable.selrevel_trimer_thumb_paused_left
            if (!discoverEnabled) iconRight = R.drawable.selrevel_trimer_thumb_paused_right
        }

        val icon = (if (!isRight) drawableToBitmap(context, iconLeft) else drawableToBitmap(context, iconRight))!!

        if (isRight) {
            // Integer division keeps the offsets whole: with a 20 px icon at xPos 100, the right
            // icon starts at 100 - 11 + 8 = 97 and the left one at 100 - 10 + 1 = 91.
            canvas.drawBitmap(icon, xPos - (icon.width + 2) / 2 + 8, 0f, paint)
        }
        else {
            canvas.drawBitmap(icon, xPos - icon.width / 2 + 1, 0f, paint)

        }
    }

    /**
     * Width is whatever the parent offers, or 200 px when unconstrained. Height is the thumb
     * bitmap's height plus the taller label allowance, capped by the parent's size under both
     * EXACTLY and AT_MOST. A label allowance is round(xdpi / 160 * textSize) / 2 plus the scaled
     * offset; at xdpi 320, textSize 24 and offset 0 it is 48 / 2 = 24 px.
     */
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val desiredWidth = 200

        val width = if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            MeasureSpec.getSize(widthMeasureSpec)
        } else {
            desiredWidth
        }

        val topLabelHeight = if (topLabelMode != 0 && topLabelMode != 3) {
            Math.round(context.resources.displayMetrics.xdpi / 160 * textSize) / 2 +
                    Math.round(context.resources.displayMetrics.xdpi / 160 * topLabelOffset)
        } else {
            0
        }
        val bottomLabelHeight = if (bottomLabelMode != 0 && bottomLabelMode != 3) {
            Math.round(context.resources.displayMetrics.xdpi / 160 * textSize) / 2 +
                    Math.round(context.resources.displayMetrics.xdpi / 160 * bottomLabelOffset)
        } else {
            0
        }
        val desiredHeight = max(topLabelHeight, bottomLabelHeight) + thumbImage.height

        val height = if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            min(desiredHeight, MeasureSpec.getSize(heightMeasureSpec))
        } else {
            desiredHeight
        }

        setMeasuredDimension(width, height)
    }

    /**
     * Inactive views swallow touches, disabled ones decline them, and a null event returns false.
     */
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        if (!active) {
            return true
        }
        if (!isEnabled) return false
        if (ev != null){
            when (ev.action and MotionEvent.ACTION_MASK) {
                // The animation is stopped and the newest pointer becomes the active one before
                // the hit test reads its x.
                MotionEvent.ACTION_DOWN -> {
                    moveToPointerDown(ev)
                    val x = ev.getX(ev.findPointerIndex(activePointerId))
                    lastTouchX = x

                    // Touch down based on prior pressedThumb position
                    pressedThumb = if (isNearThumb(x, normalizedMin) &&
                        isNearThumb(x, normalizedMax)) {
                        if (x / width > 0.5f)
                            Thumb.MIN
                        else
                            Thumb.MAX
                    } else if (isNearThumb(x, normalizedMin)) {
                        Thumb.MIN
                    } else if (isNearThumb(x, normalizedMax)) {
                        Thumb.MAX
                    } else if (x > valueToPixel(normalizedMin) && x<valueToPixel(normalizedMax))
                        Thumb.MIDDLE
                    else null
                    if (pressedThumb == null) return super.onTouchEvent(
                        ev
                    )

                    // A hit on down starts dragging at once and jumps the chosen thumb to the
                    // touch, so the slop check in ACTION_MOVE is bypassed for it.
                    isPressed = true
                    invalidate()
                    isDragging = true
                    moveThumb(ev)
                    // Part of the parent view scroll X/Y -intercept loop
                    val viewParent: ViewParent? = parent
                    // With a parent, scroll containers are told not to steal the gesture; without
                    // one the event is reported as unhandled.
                    if (viewParent != null) {
                        viewParent.requestDisallowInterceptTouchEvent(true)
                        return true
                    }
                    return false
                }
                // The pointer that just went down takes over as the one that moves the thumb.
                MotionEvent.ACTION_POINTER_DOWN -> {
                    val index = ev.pointerCount - 1
                    lastTouchX = ev.getX(index)
                    activePointerId = ev.getPointerId(index)
                    invalidate()
                    return true
                }
                // The listener is told before moveThumb runs, so each report carries the position
                // from the previous event. In float mode, middle drags are not reported here.
                MotionEvent.ACTION_MOVE -> if (pressedThumb != null) {
                    onThumbPress?.invoke()
                    dynamicMarginValue = 0
                    stopAnimation()
                    if (listenerRealTime != null) {
                        when (valueType) {
                            6 -> {
                                listenerRealTime!!.onIntRangeChanged(
                                    selectedMinValue.toInt(),
                                    selectedMaxValue.toInt()
                                )
                            }
                            7 -> {
                                if (pressedThumb != Thumb.MIDDLE)
                                    listenerRealTime!!.onFloatRangeChanged(
                                        selectedMinValue.toFloat(),
                                        selectedMaxValue.toFloat()
                                    )
                            }
                            else -> {
                                throw Exception("Unknown value type")
                            }
                        }
                    }
                    // When dragging has not begun, moveThumb runs only once the active pointer is
                    // more than scaledTouchSlop px from lastTouchX.
                    if (isDragging) {
                        // Scroll to follow the motion event
                        moveThumb(ev)
                    } else {
                        // Check if the pointer has moved far enough to make this a drag operation
                        val x = ev.getX(ev.findPointerIndex(activePointerId))
                        if (abs(x - lastTouchX) > scaledTouchSlop) {
                            isPressed = true
                            invalidate()
                            isDragging = true
                            moveThumb(ev)
                            // Part of the parent view scroll X/Y -intercept loop
                            parent?.requestDisallowInterceptTouchEvent(true)
                        }
                    }
                    return true
                } else {
                    return false
                }
                // Moves the thumb to the final position, reports a middle drag to the release
                // listener, clears the pressed thumb and starts a new sweep.
                MotionEvent.ACTION_UP -> {
                    if (isDragging) {
                        moveThumb(ev)
                        isDragging = false
                        isPressed = false
                    } else {
                        // Touch up when we never crossed the touch slop threshold,
                        // should be interpreted as a tap-seek to that location.
                        isDragging = true
                        moveThumb(ev)
                        isDragging = false
                    }
                    // Release Listener
                    if (pressedThumb == Thumb.MIDDLE)
                    if (listenerPost != null) {
                        when (valueType) {
                            6 -> listenerPost!!.onIntRangeReleased(
                                selectedMinValue.toInt(),
                                selectedMaxValue.toInt()
                            )
                            7 -> listenerPost!!.onFloatRangeReleased(
                                selectedMinValue.toFloat(),
                                selectedMaxValue.toFloat()
                            )
                            else -> {
                                throw Exception("Unknown value type")
                            }
                        }
                    }
                    // Cleared before startAnimation so the next frame draws the white waveform
                    // overlay again.
                    pressedThumb = null
                    startAnimation()
                    invalidate()

                    return true
                }
                // Reads which pointer lifted; if it was the active one, control passes to the
                // other of the first two pointers so the drag continues without a jump.
                MotionEvent.ACTION_POINTER_UP -> {
                    val pointerIndex = ev.action and MotionEvent.ACTION_POINTER_INDEX_MASK shr MotionEvent.ACTION_POINTER_INDEX_SHIFT
                    val pointerId = ev.getPointerId(pointerIndex)
                    if (pointerId == activePointerId) {
                        // This was our active pointer going up. Choose a new
                        // active pointer and adjust accordingly.
                        val newPointerIndex = if (pointerIndex == 0) 1 else 0
                        lastTouchX = ev.getX(newPointerIndex)
                        activePointerId = ev.getPointerId(newPointerIndex)
                    }
                    invalidate()
                    return true
                }
                // Ends dragging and the pressed state; the pressed thumb is not cleared and no
                // sweep is restarted.
                MotionEvent.ACTION_CANCEL -> {
                    if (isDragging) {
                        isDragging = false
                    }
                    isPressed = false
                    invalidate()
                    return true
                }
            }
            // Any other action is consumed.
            return true
        }


        return false
    }

    /**
     * Expects the Bundle made by onSaveInstanceState below; any other Parcelable fails the cast.
     * Each restored color, flag and active setter invalidates on its own.
     */
    override fun onRestoreInstanceState(parcel: Parcelable) {
        val bundle = parcel as Bundle
        super.onRestoreInstanceState(bundle.getParcelable("SUPER"))
        normalizedMin = bundle.getDouble("LEFT_VALUE")
        normalizedMax = bundle.getDouble("RIGHT_VALUE")
        minValue = bundle.getFloat("MIN_VALUE")
        maxValue = bundle.getFloat("MAX_VALUE")
        stepValue = bundle.getFloat("STEP_VALUE")
        valueType = bundle.getInt("VALUE_TYPE")
        active = bundle.getBoolean("IS_ACTIVE")
        sideBarColor = bundle.getInt("SIDE_BAR_COLOR")
        centerBarColor = bundle.getInt("CENTER_BAR_COLOR")
        transitionBarColor = bundle.getInt("TRANSITION_BAR_COLOR")
        gradientNeed = bundle.getBoolean("IS_GRADIENT_NEED")
        invalidate()
    }

    /**
     * The parent's state is nested under "SUPER" so onRestoreInstanceState can hand it back to
     * View.
     */
    override fun onSaveInstanceState(): Parcelable? {
        val bundle = Bundle()
        bundle.putParcelable("SUPER", super.onSaveInstanceState())
        bundle.putDouble("LEFT_VALUE", normalizedMin)
        bundle.putDouble("RIGHT_VALUE", normalizedMax)
        bundle.putFloat("MIN_VALUE", minValue)
        bundle.putFloat("MAX_VALUE", maxValue)
        bundle.putFloat("STEP_VALUE", stepValue)
        bundle.putInt("VALUE_TYPE", valueType)
        bundle.putBoolean("IS_ACTIVE", active)
        bundle.putString("LEFT_TEXT", leftText)
        bundle.putString("RIGHT_TEXT", rightText)
        bundle.putString("CENTER_TEXT", centerText)
        bundle.putInt("SIDE_BAR_COLOR", sideBarColor)
        bundle.putInt("CENTER_BAR_COLOR", centerBarColor)
        bundle.putInt("TRANSITION_BAR_COLOR", transitionBarColor)
        bundle.putBoolean("IS_GRADIENT_NEED", gradientNeed)


        return bundle
    }

    /**
     * Called on ACTION_DOWN; takes the last pointer in the event as the active pointer.
     */
    private fun moveToPointerDown(ev: MotionEvent) {
        stopAnimation()
        val index = ev.pointerCount - 1
        activePointerId = ev.getPointerId(index)
    }

    /**
     * Rounds value to fit step
     *
     * @param input input value
     * @return rounded value
     */
    fun roundToStep(input: Double): BigDecimal {

        // Divides at the scale of the input's decimal string and then drops the fraction with
        // toInt, so values snap toward zero: 33.0 with step 5.0 gives 6.6, then 6, and the result
        // is 6 * 5.0 = 30.0.
        val value = BigDecimal(input.toString()).divide(BigDecimal(stepValue.toString()), RoundingMode.HALF_EVEN).toInt()
        return BigDecimal.valueOf(value.toLong()).multiply(BigDecimal(stepValue.toString()))
    }

    /**
     * Checks if Thumb is pressed
     *
     * @param x touch x
     * @param normalisedX normalized thumb position
     * @return true if is near false if not
     */
    fun isNearThumb(x: Float, normalisedX: Double): Boolean {
        // A touch counts as on a thumb when it is within half the normal thumb bitmap's width,
        // e.g. within 20 px for a 40 px thumb.
        return abs(x - valueToPixel(normalisedX)) <= thumbHalfWidthFromImage()
    }

    private fun thumbHalfWidthFromImage() = (0.5 * thumbImage.getWidth()).toInt()

    private fun thumbHalfHeightFromImage() = 0.5f * thumbImage.getHeight()

    private fun thumbPressedHalfWidthFromImage() = 0.5f * thumbPressedImage.getWidth()

    private fun thumbPressedHalfHeightFromImage() = 0.5f * thumbPressedImage.getHeight()

    /**
     * Method to convert normalized value to pixel point
     * @param scaledX normalized to (0,1) double
     * @return scaledX converted to a pixel position
     */
    fun valueToPixel(scaledX: Double): Float {
        // Maps [0,1] onto [thumbHalfWidth, width - thumbHalfWidth]: with width 500 and half width
        // 20, 0 gives 20, 0.5 gives 250 and 1 gives 480.
        return (scaledX * (width - 2 * thumbHalfWidth)
                + thumbHalfWidth).toFloat()
    }

    /**
     * Converts screen points to values
     *
     * @param px screen value
     * @return normalized value in (0,1), 0 if the view is too narrow
     */
    fun pixelToValue(px: Float): Double {
        // Inverse of valueToPixel, clamped to [0,1]: with the same 500/20 geometry, x 250 gives
        // 0.5, and x 10 or x 495 clamp to 0 and 1.
        val w = width
        return if (w > 2 * thumbHalfWidth) min(
            1.0,
            max(0.0, ((px - thumbHalfWidth) / (w - 2 * thumbHalfWidth)).toDouble())
        ) else 0.0
    }

    /**
     * Checks if value is valid to step and value.max-value.min
     * @param min
     * @param max
     * @param step
     * @return true if (max - min) % step == 0, otherwise false
     *
     */
    fun isValidStep(min: Float, max: Float, step: Float): Boolean {
        // Works on BigDecimals built from the decimal strings, so max 1.0, min 0.0 and step 0.1
        // give a remainder of exactly 0. compareTo ignores scale, so 0.00 still equals 0.0.
        val minDistance = BigDecimal(max.toString()).subtract(BigDecimal(min.toString())).remainder(
            BigDecimal(step.toString())
        )
        return minDistance.compareTo(BigDecimal(0f.toString())) == 0
    }

    /**
     * Integer mode cuts everything from the decimal point, so "30.0" becomes "30"; that input must
     * contain a point. Float mode pads or trims to the decimal places of the step: step 0.25 needs
     * 2 places, so "1.5" becomes "1.50" and "1.505" becomes "1.50".
     */
    fun formatValue(value: String): String {

        return when (valueType) {
            6 -> value.substring(0, value.indexOf("."))
            7 -> {
                val stepAfterFloat = stepValue.toString()
                if (stepAfterFloat.contains(".")) {
                    val floatDigitsNedeed = stepAfterFloat.length - stepAfterFloat.indexOf(".")
                    val actualFloatDigits = value.length - value.indexOf(".") - 1

                    val decAdd = floatDigitsNedeed - 1 - actualFloatDigits

                    return when {
                        decAdd > 0 -> {
                            var decimalAddition = ""
                            for (i in 1..abs(decAdd)) {
                                decimalAddition = "$decimalAddition${0}"
                            }
                            return value + decimalAddition
                        }
                        decAdd < 0 -> {
                            value.substring(0, value.indexOf(".") + floatDigitsNedeed)
                        }
                        else -> {
                            value
                        }
                    }
                } else {
                    // if step value doesn't contain any floating value, we should return X.0 but not X  even valueType is FLOAT
                    return if (value.contains(".")) {
                        value.substring(0, value.indexOf(".") + 2)
                    } else value
                }
            }
            else -> throw Exception("Invalid type or values")
        }
    }

    /**
     * Linear interpolation across the domain, in which the 100.0 factors cancel: min 10, max 60
     * and 0.5 give 10 + 0.5 * 50 = 35.
     */
    fun normalizedToValue(normalized: Double): Double {
        return minValue + normalized * 100.0 * (maxValue - minValue) / 100.0
    }

    /**
     * Uses the active pointer's x, so after a pointer switch the new finger drives the thumb; with
     * nothing pressed it does nothing.
     */
    fun moveThumb(ev: MotionEvent) {
        val pixelValue = ev.getX(ev.findPointerIndex(activePointerId))
        if (Thumb.MIN == pressedThumb) {
            setNormalizedMinValue(pixelToValue(pixelValue))
        } else if (Thumb.MAX == pressedThumb) {
            setNormalizedMaxValue(pixelToValue(pixelValue))
        } else if (Thumb.MIDDLE == pressedThumb) {
            setNormalizedMiddleValue(pixelToValue(pixelValue))
        }
    }

    /**
     * Sets normalized min value to value so that 0 <= value <= normalized max value <= 1.
     * The View will get invalidated when calling this method.
     *
     * @param value The new normalized min value to set.
     */
    private fun setNormalizedMinValue(value: Double) {
        // Keeps the left fraction in [0, normalizedMax] and, with a range limit, no more than
        // rangeLimit below the right one: max 0.9, limit 0.5 and a request of 0.1 give 0.4.
        normalizedMin = if (rangeLimit != 0.0) {
            max(
                normalizedMax - rangeLimit,
                max(0.0, min(1.0, min(value, normalizedMax)))
            )
        } else {
            max(0.0, min(1.0, min(value, normalizedMax)))
        }
        invalidate()
    }

    /**
     * Sets normalized max value to value so that 0 <= normalized min value <= value <= 1.
     * The View will get invalidated when calling this method.
     *
     * @param value The new normalized max value to set.
     */
    private fun setNormalizedMaxValue(value: Double) {
        // Mirror of the min setter: min 0.2, limit 0.5 and a request of 0.95 give 0.7.
        normalizedMax = if (rangeLimit != 0.0) {
            min(
                normalizedMin + rangeLimit,
                max(0.0, min(1.0, max(value, normalizedMin)))
            )
        } else {
            max(0.0, min(1.0, max(value, normalizedMin)))
        }
        invalidate()
    }

    /**
     * Treats value as the new center and keeps the width; if either end would leave [0,1], the
     * span does not move at all. With 0.2..0.6, a center of 0.5 gives 0.3..0.7, while 0.9 would
     * need 1.1 and is ignored.
     */
    private fun setNormalizedMiddleValue(value: Double) {
        val diff = (normalizedMax - normalizedMin) / 2
        val min = value - diff
        val max = value + diff

        if (min >= 0 && max <= 1) {
            normalizedMin = max(0.0, min)
            normalizedMax = min(1.0, max)
        }
        invalidate()
    }
    /**
     * Holds step-rounded values, as returned by currentValues.
     */
    data class Range(val leftValue: Float, val rightValue: Float)
    data class RangeInfo(val minValue: Float, val maxValue: Float, val stepValue: Float)

    /**
     * Only one method fires per event: the Int one when valueType is 6 and the Float one when it
     * is 7.
     */
    interface OnRangeChangeListener {
        fun onIntRangeChanged(leftValue: Int, rightValue: Int)
        fun onFloatRangeChanged(leftValue: Float, rightValue: Float)
    }

    interface OnRangeReleaseListener {
        fun onIntRangeReleased(leftValue: Int, rightValue: Int)
        fun onFloatRangeReleased(leftValue: Float, rightValue: Float)
    }

    /**
     * Both texts are written to the saved state.
     */
    var rightText: String = context.getString(R.string.text_right)
        set(value) {
            field = value

            invalidate()
        }

    var leftText: String = context.getString(R.string.text_left)
        set(value) {
            field = value

            invalidate()
        }

    /**
     * Loads the default thumb bitmaps, then lets layout attributes replace bitmaps, colors, text
     * settings and the value domain. It throws on an inverted or off-step domain, after minValue,
     * maxValue and stepValue have already been assigned. valueType is read only after that check.
     */
    init {
        val res: Resources = getContext().resources
        thumbImage = DrawableUtils.drawableToBitmap(res.getDrawable(R.drawable.thumb_normal))
        thumbPressedImage = DrawableUtils.drawableToBitmap(res.getDrawable(R.drawable.thumb_pressed))
        thumbDisabledImage = DrawableUtils.drawableToBitmap(res.getDrawable(R.drawable.thumb_disabled))

        if (attrs != null) {
            val typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.RangeSeekBar)
                typedArray.getDrawable(R.styleable.RangeSeekBar_thumbNormal)?.let {
                    thumbImage = DrawableUtils.drawableToBitmap(it)
                }
                typedArray.getDrawable(R.styleable.RangeSeekBar_thumbDisabled)?.let {
                    thumbDisabledImage = DrawableUtils.drawableToBitmap(it)
                }
                typedArray.getDrawable(R.styleable.RangeSeekBar_thumbPressed)?.let {
                    thumbPressedImage = DrawableUtils.drawableToBitmap(it)
                }

                centerBarColor = typedArray.getColor(R.styleable.RangeSeekBar_centerBarColor, centerBarColor)
                sideBarColor = typedArray.getColor(R.styleable.RangeSeekBar_sideBarColor, sideBarColor)
                transitionBarColor = typedArray.getColor(R.styleable.RangeSeekBar_transitionBarColor, transitionBarColor)

                gradientNeed = typedArray.getBoolean(R.styleable.RangeSeekBar_gradientNeeded, gradientNeed)

                textColor = typedArray.getColor(R.styleable.RangeSeekBar_textColor, textColor)
                topLabelMode = typedArray.getInt(R.styleable.RangeSeekBar_topLabelMode, topLabelMode)
                bottomLabelMode = typedArray.getInt(R.styleable.RangeSeekBar_bottomLabelMode, bottomLabelMode)
                textSize = typedArray.getDimensionPixelSize(R.styleable.RangeSeekBar_textSize, textSize)

            // A missing attribute yields null, so the current default is kept.
            centerText = typedArray.getString(R.styleable.RangeSeekBar_centerText) ?: centerText
            leftText = typedArray.getString(R.styleable.RangeSeekBar_leftText) ?: leftText
            rightText = typedArray.getString(R.styleable.RangeSeekBar_rightText) ?: rightText

                active = typedArray.getBoolean(R.styleable.RangeSeekBar_active, active)

                minValue = typedArray.getFloat(R.styleable.RangeSeekBar_minValue, minValue)
                maxValue = typedArray.getFloat(R.styleable.RangeSeekBar_maxValue, maxValue)
            stepValue = typedArray.getFloat(R.styleable.RangeSeekBar_stepValueFixed, stepValue)
                if (maxValue < minValue)
                    throw Exception("Min value can't be higher than max value")
                if (!isValidStep(minValue, maxValue, stepValue))
                    throw Exception("Incorrect min/max/step, it must be: (maxValue - minValue) % stepValue == 0f")
                valueType = typedArray.getInt(R.styleable.RangeSeekBar_valueType, valueType)

                showLabels = typedArray.getBoolean(R.styleable.RangeSeekBar_showLabels, showLabels)
                labelSpacing = typedArray.getDimensionPixelSize(R.styleable.RangeSeekBar_labelSpacing, labelSpacing)
                bottomLabelOffset = typedArray.getDimensionPixelSize(R.styleable.RangeSeekBar_bottomLabelOffset, bottomLabelOffset)
                topLabelOffset = typedArray.getDimensionPixelSize(R.styleable.RangeSeekBar_topLabelOffset, topLabelOffset)


                typedArray.recycle()

        }
        // computed value is not used
        Math.round(context.resources.displayMetrics.xdpi / 160 * 8)
        // make the view focusable
        isFocusable = true
        isFocusableInTouchMode = true
    }

    companion object {
        /**
         * Held by activePointerId until the first ACTION_DOWN assigns a real pointer id.
         */
        const val INVALID_POINTER_ID = 255
    }

}
