/*
 * A blur area that can be moved and resized: a content frame with a circular or square border,
 * plus a handle icon placed on its bottom-right edge. Touch events go to tap, pinch and drag
 * detectors. Pressing and dragging the handle scales the view through the same applyPinchScale
 * path as pinching. Every size change goes through resizeContent, which builds new layout params
 * from the initial ones. A repeated state check turns detector activity into onStart and
 * onGestureEnd callbacks.
 */
package app.blur.gesture

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.view.gesture.DragDetector
import app.view.gesture.ScaleDetector
import app.view.gesture.TapDetector
import com.selrevel.R
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.roundToInt
import kotlin.math.sin

@SuppressLint("ViewConstructor")
class BlurEffectView(
    context: Context,
    private val borderType: BorderType,
    private val initialLayoutParams: ViewGroup.LayoutParams,
    private val config: ActionConfig = ActionConfig(),
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, null, defStyleAttr) {

    companion object {
        /**
         * Bounds for the multiplier that is applied to the initialLayoutParams sizes.
         */
        val SCALE_RANGE = 0.1F..5.0F

        @JvmStatic
        fun applyPinchScale(view: BlurEffectView, currentScale: Float): Unit {
            val diff = abs(currentScale - view.lastScale)
            // Changes smaller than 0.005 from the previous factor are dropped, so 1.003 after 1.0
            // does nothing. Because the test is negated, NaN is dropped too.
            if (!(diff > 0.005)) return

            // The factor multiplies baseScale, not the last result. For example, base 2 with
            // factor 3 gives 6, which is held at 5.0.
            view.currentScale = (view.baseScale * currentScale).coerceIn(SCALE_RANGE)
            view.resizeContent(view.currentScale)
            // Stores the raw factor rather than the clamped product, because the next call
            // compares factors.
            view.lastScale = currentScale
        }
    }

    sealed class BorderType {
        object Circle : BorderType()

        object Square : BorderType()
    }

    data class ActionConfig(
        val scaleByPinchEnabled: Boolean = true,
        val scaleByIconEnabled: Boolean = false,
        val moveEnabled: Boolean = true,
        val clickEnabled: Boolean = true,
    )

    interface ActionCallback {
        fun onStart()
        fun onTap()
        fun onResized()
        fun onGestureEnd()
    }

    /**
     * Set by drag and resize. onStart fires only once this is true, and gesture end clears it.
     */
    var hasTouched: Boolean = false
    var actionCallback: ActionCallback? = null

    /**
     * The scale the current gesture multiplies. Pinch end and handle release copy currentScale
     * into it.
     */
    var baseScale = 1F
    var lastScale = 1F
        private set
    var currentScale = 1F
        private set

    /**
     * True between onStart and onGestureEnd, so each of them fires once per gesture.
     */
    private var gestureActive = false

    /**
     * Recycled in init after the pointer initializer has read it. This works because property
     * initializers run in declaration order before that init block.
     */
    private val attrTypes = context.obtainStyledAttributes(null, R.styleable.BlurEffectView)

    /**
     * Layout params start as initialLayoutParams and are replaced on every resize. The border
     * drawable is drawn as the foreground, above the children.
     */
    val content = FrameLayout(context).apply {
        layoutParams = initialLayoutParams
        val drawableId = when (borderType) {
            BorderType.Circle -> R.drawable.bg_selectable_blur_circle
            BorderType.Square -> R.drawable.bg_selectable_blur_square
        }
        foreground = ContextCompat.getDrawable(context, drawableId)
    }

    private val tapDetector = TapDetector(BlurClickForwarder(this))

    private val pinchDetector = ScaleDetector(BlurScaleForwarder(this))
    private val moveDetector = DragDetector(BlurDragForwarder(this))

    /**
     * Attached only when scaleByIconEnabled, but its isPressed still takes part in every gesture
     * check.
     */
    private val touchListener = GestureTouchListener(TouchScaleCallback())
    private val pointer: View = ImageView(context).apply {
        setPointerParams(this)
        if (config.scaleByIconEnabled) {
            this.setOnTouchListener(touchListener)
        }
    }

    /**
     * Forty-five degrees, which puts the handle on the circle's bottom-right diagonal.
     */
    private val diagonalAngle = PI / 4
    /**
     * Computed in onMeasure and applied in dispatchDraw.
     */
    private var pointerX = 0.0F
    private var pointerY = 0.0F

    init {
        layoutParams = ViewGroup.LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )

        // Content is added first, so the handle is drawn on top of it.
        addView(content)
        addView(pointer)
        attrTypes.recycle()
    }

    private inner class TouchScaleCallback : GestureTouchListener.Callback {
        override fun onStart() {}

        /**
         * On handle release, clearing the anchor makes the next drag measure from its own first
         * point. baseScale keeps the scale that was reached.
         */
        override fun onEnd() {
            startX = -1F
            startY = -1F

            baseScale = currentScale

            // Any active detector or held handle opens a gesture: onStart fires once, and only
            // after hasTouched. When nothing is active, the gesture closes with onGestureEnd.
            if (tapDetector.active ||
              pinchDetector.active ||
              moveDetector.active ||
              touchListener.isPressed) {

                if (gestureActive.not() && hasTouched) {
                    gestureActive = true
                    actionCallback?.onStart()
                }
            } else if (gestureActive) {
                hasTouched = false
                gestureActive = false
                actionCallback?.onGestureEnd()
            }
        }

        /**
         * -1 means there is no anchor yet; the first move of a press sets it.
         */
        private var startX = -1F
        private var startY = -1F

        override fun onMove(eventX: Float, eventY: Float, rawX: Float, rawY: Float) {
            if (startX == -1F) startX = rawX
            if (startY == -1F) startY = rawY

            val diffX = rawX - startX
            val diffY = rawY - startY
            // Moving left or up on either axis shrinks the view, and any other direction grows it.
            val direction = 1 * if (diffX < 0 || diffY < 0) -1 else 1
            val distance = hypot(diffX, diffY)
            val directDistance = distance * direction.toFloat()

            val oldSize = initialLayoutParams.width.toFloat()
            when {
                // Drags longer than the initial width, or drags that would shrink it below zero,
                // are ignored. With a width of 200, a distance of -150 gives 200 - 300 < 0, so the
                // method returns.
                abs(directDistance) > oldSize -> return
                oldSize + 2 * directDistance < 0 -> return
            }

            // The distance is doubled because the content grows on both sides of its centre. With
            // width 200, moving right 30 and down 40 gives a distance of 50 and a factor of
            // 300/200 = 1.5.
            applyPinchScale(this@BlurEffectView, (oldSize + 2 * directDistance) / oldSize)
        }
    }

    private fun setPointerParams(view: ImageView) {
        with(view) {
            // Index 0 of the styleable selects the icon, with a fallback. requireNotNull throws if
            // the drawable does not load.
            val iconId = attrTypes.getResourceId(0, R.drawable.ic_default)
            val drawable = requireNotNull(ContextCompat.getDrawable(context, iconId))
            val size = context.resources.getDimension(R.dimen.blur_icon_size)
            layoutParams = FrameLayout.LayoutParams(size.toInt(), size.toInt())

            // Scales the icon to fit inside the square, keeping its aspect ratio and centring it.
            // A 48x24 icon in a 96-pixel box is scaled by 2 and shifted 24 pixels down.
            val src = RectF(Rect(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight))
            val dest = RectF(0F, 0F, size, size)
            scaleType = ImageView.ScaleType.MATRIX
            imageMatrix = Matrix().apply {
                setRectToRect(src, dest, Matrix.ScaleToFit.CENTER)
            }

            setImageDrawable(drawable)
        }
    }

    /**
     * Checks gesture state before the children get the event, so a handle press still counts when
     * the pointer consumes the event.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (tapDetector.active ||
          pinchDetector.active ||
          moveDetector.active ||
          touchListener.isPressed) {

            if (gestureActive.not() && hasTouched) {
                gestureActive = true
                actionCallback?.onStart()
            }
        } else if (gestureActive) {
            hasTouched = false
            gestureActive = false
            actionCallback?.onGestureEnd()
        }

        return super.dispatchTouchEvent(ev)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Measures the children first, so the sizes read below are current.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val finalWidth: Float
        val finalHeight: Float
        val measureWidth: Int
        val measureHeight: Int

        val contentWidth = content.measuredWidth
        val contentHeight = content.measuredHeight
        val pointerWidth = pointer.measuredWidth
        val pointerHeight = pointer.measuredHeight

        when (borderType) {
            is BorderType.Circle -> {
                val centerX = contentWidth / 2
                val centerY = contentHeight / 2
                val radius = max(contentWidth, contentHeight) / 2

                // For 200x200 content with a 48-pixel handle, the edge point is 100 + 70.7 =
                // 170.7. The width becomes max(200, 172 + 48) = 220, and the handle starts at
                // 146.7.
                val cosA = cos(diagonalAngle) * radius
                val sinA = sin(diagonalAngle) * radius
                finalWidth = centerX + cosA.toFloat()
                finalHeight = centerY + sinA.toFloat()

                val minWidth = max(contentWidth, (finalWidth + 1F).roundToInt() + pointerWidth)
                val minHeight = max(contentHeight, (finalHeight + 1F).roundToInt() + pointerHeight)
                measureWidth = minWidth
                measureHeight = minHeight
            }

            is BorderType.Square -> {
                // The handle is centred on the bottom-right corner. For example, 200-pixel content
                // with a 48-pixel handle measures 248, with the handle at 176.
                finalWidth = contentWidth.toFloat()
                finalHeight = contentHeight.toFloat()

                measureWidth = contentWidth + pointerWidth
                measureHeight = contentHeight + pointerHeight
            }
        }

        // Pointer is centred on the computed border point, never placed at negative coordinates
        pointerX = (finalWidth - (pointerWidth / 2)).coerceAtLeast(0F)
        pointerY = (finalHeight - (pointerHeight / 2)).coerceAtLeast(0F)

        setMeasuredDimension(measureWidth, measureHeight)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (config.clickEnabled) {
            tapDetector.onTouchEvent(event)
        }

        if (config.scaleByPinchEnabled) {
            pinchDetector.onTouchEvent(event)
        }

        if (tapDetector.active ||
          pinchDetector.active ||
          moveDetector.active ||
          touchListener.isPressed) {

            if (gestureActive.not() && hasTouched) {
                gestureActive = true
                actionCallback?.onStart()
            }
        } else if (gestureActive) {
            hasTouched = false
            gestureActive = false
            actionCallback?.onGestureEnd()
        }
        // While a pinch is active the drag detector never sees the event, so the view does not
        // also move.
        if (pinchDetector.active) return true

        if (config.moveEnabled) {
            moveDetector.onTouchEvent(event)
        }

        // Repeated so that a drag which started or ended on this event opens or closes the
        // gesture.
        if (tapDetector.active ||
          pinchDetector.active ||
          moveDetector.active ||
          touchListener.isPressed) {

            if (gestureActive.not() && hasTouched) {
                gestureActive = true
                actionCallback?.onStart()
            }
        } else if (gestureActive) {
            hasTouched = false
            gestureActive = false
            actionCallback?.onGestureEnd()
        }

        // Consumes every event so this view keeps receiving the rest of the gesture.
        return true
    }

    fun resizeContent(scale: Float) {
        // Sizes come from the initial params, so scales do not compound: an initial 200 at scale
        // 1.5 gives 300.
        val newWidth = (initialLayoutParams.width * scale).roundToInt()
        val newHeight = (initialLayoutParams.height * scale).roundToInt()

        // A size smaller than the handle is refused, and the size and position stay unchanged.
        if (newWidth < pointer.measuredWidth || newHeight < pointer.measuredHeight) return

        val oldWidth = content.layoutParams.width
        val oldHeight = content.layoutParams.height
        // Shifting by half the growth keeps the centre in place: going from 200 to 300 moves the
        // view back by 50.
        val offsetHalfX = (newWidth - oldWidth) / 2
        val offsetHalfY = (newHeight - oldHeight) / 2

        content.layoutParams = LayoutParams(newWidth, newHeight)
        x -= offsetHalfX
        y -= offsetHalfY

        hasTouched = true
        actionCallback?.onResized()
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Places the handle at the position measured in onMeasure before the children draw.
        pointer.x = pointerX
        pointer.y = pointerY

        super.dispatchDraw(canvas)
    }

    /**
     * Valid only after a measure pass.
     */
    fun getContentHeight(): Int = content.measuredHeight

    fun getContentWidth(): Int = content.measuredWidth

    /**
     * Resizes the content instead of transforming the view, so View.scaleX stays unchanged and
     * both axes follow this single value.
     */
    override
    fun setScaleX(scaleX: Float) {
        resizeContent(scaleX)
    }

    override
    fun setScaleY(scaleY: Float) {
        resizeContent(scaleY)
    }


    /**
     * The handle is visible only while the view is selected.
     */
    override
    fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        pointer.visibility = if (selected) VISIBLE else GONE
    }

}
