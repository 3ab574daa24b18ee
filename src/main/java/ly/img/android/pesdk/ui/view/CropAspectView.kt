/*
 * Draws a preview box in the ratio held by aspect: a filled rect inset by the stroke width, then
 * an outline rect fitted into the full padded area. Fill and stroke colors come from two
 * ColorStateLists read from the CropAspect attributes. They are resolved again on each drawable
 * state change, so the box follows the view's state, and setting aspect triggers a redraw.
 */
package ly.img.android.pesdk.ui.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import ly.img.android.pesdk.backend.model.chunk.MultiRect
import sdk.editor.core.ui.kit.attrs.AttrStyleables
import kotlin.math.floor

/**
 * Simple Aspect View that displays a adaptive rect box in the selected aspect ratio
 *
 * @param context context
 * @param attrs   set of attributes
 */
class CropAspectView(context: Context, attrs: AttributeSet?) : View(
    context,
    attrs,
    0
) {
    private val density: Float
    var aspect = 0f
        set(aspect) {
            field = aspect
            invalidate()
        }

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
        // Index 1 of the styled attributes is the stroke list and index 0 is the fill list;
        // without attrs both lists stay null and both colors stay 0.
        strokeColorStateList = colorSets?.getColorStateList(1)
        fillColorStateList = colorSets?.getColorStateList(0)
        colorSets?.recycle()
        // Run again to execute and apply  state
        drawableStateChanged()
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        val drawableState = getDrawableState()
        // getColorForState falls back to the color already held when the state set has no match,
        // so colors change only for states the list covers.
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

        // Shrinking the fit area by strokeSize and shifting it by half of that keeps the fill
        // inside the outline; with density 2, strokeSize is 1 px, and a padding of 10 gives an
        // offset of floor(10.5) = 10.
        val maxInsetToKeepStrokeVisible = strokeSize.toDouble()

        // Draw the rect
        val rectF = MultiRect.createFitted(
            aspect.toDouble(),
            1.0,
            width - paddingLeft - paddingRight - maxInsetToKeepStrokeVisible,
            (height - paddingTop - paddingBottom - maxInsetToKeepStrokeVisible)
        ).also {
            it.offset(
                floor(paddingLeft + maxInsetToKeepStrokeVisible / 2).toFloat(),
                floor(paddingTop + maxInsetToKeepStrokeVisible / 2).toFloat()
            )
        }
        canvas?.drawRect(rectF, paint)

        // Stroke
        paint.also {
            it.color = strokeColor
            it.style = Paint.Style.STROKE
            it.strokeWidth = strokeSize
        }

        // The outline uses the full padded area, so its stroke, which is centred on the rect edge,
        // overlaps the fill's border; this MultiRect is recycled once it has been drawn.
        MultiRect.createFitted(
            aspect.toDouble(),
            1.0,
            width - paddingLeft - paddingRight.toDouble(),
            height - paddingTop - paddingBottom.toDouble()
        ).also {
            it.offset(paddingLeft.toFloat(), paddingTop.toFloat())
            canvas?.drawRect(it, paint)
            it.recycle()
        }
    }
}
