/*
 * Draws a circular selection mark that shows a number when checked, with an optional ring, an
 * optional glow and a dot animation. Colors, fill mode, font and shadow are read once from styled
 * attributes in init, and every radius is derived from the view's width each time it is read.
 * setChecked only stores the state. setCheckedAnimated runs a 250 ms animator that moves dotRadius
 * and sets transforming, so onDraw cuts and repaints a center dot instead of drawing the plain
 * fill. The lazy paints take their sizes from the width at first use.
 */
package com.fenriro.sdk.gallery.ui.widget

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.Typeface
import android.text.TextPaint
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.animation.doOnEnd
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.selrevel.R

internal class RadioButtonWithNumber(context: Context, attrs: AttributeSet?) :
    View(context, attrs, 0) {

    companion object {
        /**
         * Serves both as the no-color value and, converted, as the zero end of the animations.
         */
        const val ZERO = 0
    }

    private var checkedColor = ZERO
    private var uncheckedColor = ZERO
    private var textColor = ZERO
    private var strokeColor = ZERO
    /**
     * A value equal to ZERO turns off the glow and every shadow inset, as applyShadow checks.
     */
    private var shadowColor = ZERO

    private var typeface: Typeface? = Typeface.DEFAULT

    /**
     * Drawn centered over the circle only while checked; an empty string draws nothing.
     */
    var serialNumber: String = ""

    private var checked = false

    // Radius of the center dot cut out of the inner circle while animating
    private var dotRadius = 0f

    /**
     * True only while an animator runs, which switches onDraw to the dot path.
     */
    private var transforming = false

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // SRC replaces whatever was drawn underneath with the fill color
        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC)
    }

    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    // Paint for dot animation
    private val clearPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // CLEAR punches a transparent hole for the center dot
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    /**
     * When true, the ring stays visible in the checked state and the fill keeps the inner radius.
     */
    private val filled: Boolean

    private val textBounds = Rect()

    /**
     * The stroke spans the gap between the radii, e.g. 9 for a width of 100; it is fixed at first
     * access.
     */
    private val circlePaint: Paint by lazy(LazyThreadSafetyMode.NONE) {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = strokeColor
            style = Paint.Style.STROKE
            strokeWidth = circleRadius - innerCircleRadius
        }
    }
    private val textPaint by lazy(LazyThreadSafetyMode.NONE) {
        TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            color = textColor
            // Text size follows the outer radius at first access, e.g. 60 for a width of 100 with
            // no shadow.
            textSize = circleRadius * 1.2f
            typeface = this@RadioButtonWithNumber.typeface
            textAlign = Paint.Align.LEFT
        }
    }

    /**
     * Resource colors act as defaults, and each is then replaced by the matching styled attribute
     * when that attribute is set.
     */
    init {
        checkedColor = ContextCompat.getColor(context, R.color.supernova)
        uncheckedColor = ContextCompat.getColor(context, R.color.transparent)
        textColor = ContextCompat.getColor(context, R.color.white)
        strokeColor = ContextCompat.getColor(context, R.color.white)
        shadowColor = ContextCompat.getColor(context, R.color.transparent)

        val attrs = context.obtainStyledAttributes(attrs, R.styleable.ShadowRadioButton)
        checkedColor = attrs.getColor(
            R.styleable.ShadowRadioButton_shadow_rb_checked_color, checkedColor
        )
        uncheckedColor = attrs.getColor(
            R.styleable.ShadowRadioButton_shadow_rb_unchecked_color, uncheckedColor
        )
        textColor =
            attrs.getColor(R.styleable.ShadowRadioButton_shadow_rb_text_color, textColor)
        filled = attrs.getBoolean(R.styleable.ShadowRadioButton_shadow_rb_filled, false)
        val fontId = attrs.getResourceId(R.styleable.ShadowRadioButton_shadow_rb_font, -1)
        // Only a positive resource id is resolved; a missing font logs a warning and leaves
        // typeface null.
        if (fontId > 0) {
            typeface = try {
                ResourcesCompat.getFont(context, fontId)
            } catch (e: Resources.NotFoundException) {
                Log.w("Context", "Cannot get font resource", e)
                null
            }
        }
        strokeColor = attrs.getColor(
            R.styleable.ShadowRadioButton_shadow_rb_stroke_color, -1
        )
        shadowColor = attrs.getColor(
            R.styleable.ShadowRadioButton_shadow_rb_shadow_color, shadowColor
        )

        // The TypedArray must be recycled after the last read and not used afterwards.
        attrs.recycle()

        // Software rendering lets setShadowLayer work on circles on older API levels and keeps the
        // CLEAR hole inside this view's own layer.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        fillPaint.color = uncheckedColor
        fillPaint.isDither = true
        dotPaint.color = uncheckedColor
    }

    /**
     * Stores the state without invalidating; a later redraw, such as setCheckedAnimated with the
     * same value, shows it.
     */
    fun setChecked(checked: Boolean) {
        this.checked = checked
    }

    /**
     * Animates only on a real change; an unchanged value just redraws.
     */
    fun setCheckedAnimated(checked: Boolean) {
        if (this.checked != checked) {
            // Save new state
            this.checked = checked

            if (checked) {
                transforming = true
                // Checking shrinks the hole from the inner radius to 0, so the checked fill closes
                // in over the dot.
                ValueAnimator.ofFloat(innerCircleRadius, ZERO.toFloat())
                    .apply {
                        duration = 250
                        interpolator = AccelerateDecelerateInterpolator()
                        addUpdateListener { animation ->
                            dotRadius = animation.animatedValue as Float
                            invalidate()
                        }
                        // Ending the transform sends onDraw back to the plain fill path.
                        doOnEnd {
                            transforming = false
                            invalidate()
                        }
                    }.start()
            } else {
                transforming = true
                // Unchecking grows the dot from 0 to the inner radius, covering the old fill.
                ValueAnimator.ofFloat(ZERO.toFloat(), innerCircleRadius)
                    .apply {
                        duration = 250
                        interpolator = AccelerateDecelerateInterpolator()
                        addUpdateListener { animation ->
                            dotRadius = animation.animatedValue as Float
                            invalidate()
                        }
                        doOnEnd {
                            transforming = false
                            invalidate()
                        }
                    }.start()
            }
        } else {
            invalidate()
        }
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Draw outer circle
        if (!checked || filled) {
            // The glow is set on the shared ring paint and stays set for later draws.
            if (applyShadow) circlePaint.setShadowLayer(shadowRadius, 0f, 0f, shadowColor)
            // The ring is centered between the radii, e.g. 36.5 + 4.5 = 41 for a width of 100 with
            // shadow, so it spans 36.5 to 45.5.
            canvas.drawCircle(
                horizontalCenter,
                verticalCenter,
                innerCircleRadius + circlePaint.strokeWidth / 2,
                circlePaint
            )
        }

        // Draw inner circle
        val radius =
            if (checked && !filled) circleRadius else innerCircleRadius

        // The order matters: the fill is drawn, a hole of dotRadius is cleared, and the dot is
        // painted into it.
        if (transforming) {
            // Draw inner circle with color
            if (checked) {
                fillPaint.color = checkedColor
            } else {
                // Unchecking keeps the fill color from the last draw and drops its glow.
                fillPaint.clearShadowLayer()
            }
            canvas.drawCircle(horizontalCenter, verticalCenter, radius, fillPaint)

            // Clear center dot
            canvas.drawCircle(horizontalCenter, verticalCenter, dotRadius, clearPaint)

            // Draw center dot
            canvas.drawCircle(horizontalCenter, verticalCenter, dotRadius, dotPaint)
        } else {
            fillPaint.color = if (checked) checkedColor else uncheckedColor
            // With a shadow, the fill is inset by half the stroke, e.g. 36.5 - 4.5 = 32 when
            // unchecked at a width of 100.
            val radiusStub = if (applyShadow) {
                fillPaint.setShadowLayer(shadowRadius, 0f, 0f, shadowColor)
                radius - circlePaint.strokeWidth / 2
            } else {
                radius
            }
            canvas.drawCircle(horizontalCenter, verticalCenter, radiusStub, fillPaint)
        }
        if (checked) {
            // Centers the glyph box: for bounds with left 2, width 20, height 30 and bottom 0 at
            // center 50, x = 38 and the baseline y = 65.
            textPaint.getTextBounds(serialNumber, ZERO, serialNumber.length, textBounds)
            canvas.drawText(
                serialNumber,
                horizontalCenter - textBounds.width() / 2f - textBounds.left,
                verticalCenter + textBounds.height() / 2f - textBounds.bottom,
                textPaint
            )
        }
    }

    private val horizontalCenter: Float
        get() {
            return width / 2f
        }

    private val verticalCenter: Float
        get() {
            return height / 2f
        }

    /**
     * Radii depend on width only, so a non-square view still centers vertically. With a shadow
     * this shrinks by half the shadow, e.g. 50 - 4.5 = 45.5 for a width of 100.
     */
    private val circleRadius: Float
        get() {
            return if (applyShadow) width / 2f - shadowRadius / 2f else width / 2f
        }

    private val innerCircleRadius: Float
        get() {
            // Takes 82% of the half width minus the same shadow inset, e.g. 41 - 4.5 = 36.5.
            return if (applyShadow) width / 2f * 0.82f - shadowRadius / 2f else width / 2f * 0.82f
        }

    private val shadowRadius: Float
        get() {
            // The band between the half width and 82% of it, e.g. 9 for a width of 100, or 0 with
            // no shadow.
            return if (applyShadow) width / 2f - (width / 2f * 0.82f) else 0f
        }

    private val applyShadow: Boolean
        get() {
            return shadowColor != ZERO
        }

}
