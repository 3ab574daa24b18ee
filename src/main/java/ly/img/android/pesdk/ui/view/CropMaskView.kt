/*
 * Draws a round crop mask: a filled circle with a stroked ring around it, both centred in the
 * view. It reads the same CropAspect attribute lists as CropAspectView for fill and stroke colors
 * and resolves them against the drawable state on each change, so the next draw uses the current
 * state.
 */
package ly.img.android.pesdk.ui.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import sdk.editor.core.ui.kit.attrs.AttrStyleables

/**
 * Simple MaskView for the Crop operation
 *
 * @param context
 * @param attrs
 */
internal class CropMaskView(context: Context, attrs: AttributeSet?) : View(
    context, attrs, 0
) {
    private val density: Float

    @ColorInt
    private var strokeColor = 0

    @ColorInt
    private var fillColor = 0
    internal var strokeColorStateList: ColorStateList? = null
    internal var fillColorStateList: ColorStateList? = null

    /**
     * Reusable paint for the drawing process. Initilised lazy
     */
    val paint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
            isFilterBitmap = true
        }
    }

    init {
        val resources = getResources()
        val metrics = resources.displayMetrics
        density = metrics.density

        setWillNotDraw(false)

        // Color
        val colorSets =
            if (attrs != null) context.theme.obtainStyledAttributes(attrs, AttrStyleables.CropAspect, 0, 0) else null
        strokeColorStateList = colorSets?.getColorStateList(1)
        fillColorStateList = colorSets?.getColorStateList(0)
        colorSets?.recycle()
        // Run again to execute and apply  state
        drawableStateChanged()
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        val drawableState = getDrawableState()
        // When the current state has no match, getColorForState returns the color already held.
        strokeColorStateList?.let { strokeColor = it.getColorForState(drawableState, strokeColor) }
        fillColorStateList?.let { fillColor = it.getColorForState(drawableState, fillColor) }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        // Fill
        paint.also {
            it.color = fillColor
            it.style = Paint.Style.FILL
            it.strokeWidth = 0f
        }

        // StrokeSize
        val strokeSize = 0.5f * density

        val centerX = width / 2.0f
        val centerY = height / 2.0f
        // The radius is half the width minus the largest of left, top and bottom padding, scaled
        // by 0.65; for example, a 200 px wide view with 10 px padding gives (100 - 10) * 0.65 =
        // 58.5.
        val radius: Float = (centerX - Math.max(paddingLeft, Math.max(paddingTop, paddingBottom))) * 0.65f

        // Draw circle
        canvas?.drawCircle(centerX, centerY, radius - strokeSize, paint)

        // Stoke Border
        // Stroke
        paint.also {
            // The ring is drawn at the full radius, while the fill above used radius minus
            // strokeSize; at density 2, the fill therefore ends 1 px inside the ring's centre
            // line.
            it.color = strokeColor
            it.style = Paint.Style.STROKE
            it.strokeWidth = strokeSize
        }
        // Draw circle stroke
        canvas?.drawCircle(centerX, centerY, radius, paint)
    }
}
