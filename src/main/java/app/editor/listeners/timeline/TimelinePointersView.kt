/*
 * Lays out, in a horizontal row, a left pointer image, a given content view and a right pointer
 * image, all sharing one TimelineEffectsTouchListener. Each pointer is twice its drawable's width
 * and as tall as the content, and its drawable is centred vertically and pushed against the
 * content side. The pointers stay hidden until the view is selected. setX and getX shift by the
 * left pointer's width, so callers place the content edge, not the row's edge. Touches on a hidden
 * pointer's area are refused.
 */
package app.editor.listeners.timeline

import android.content.Context
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.children
import app.editor.util.getDragMode
import app.editor.util.setDragMode
import com.fenriro.sdk.veui.ui.widget.timeline.TimelineEffectsContainerView.DragMode

internal class TimelinePointersView(
    val leftPointerDrawableResId: Int,
    val rightPointerDrawableResId: Int,
    val contentView: View,
    context: Context
) : LinearLayout(context, null, 0) {

    /**
     * setPointerDrawable reads contentView.layoutParams, so the content view needs layout params
     * before this view is built.
     */
    val leftPointer: View = ImageView(context).apply {
        setPointerDrawable(this, DragMode.LEFT_POINTER)
    }

    val rightPointer: View = ImageView(context).apply {
        setPointerDrawable(this, DragMode.RIGHT_POINTER)
    }

    private val touchListener = TimelineEffectsTouchListener(this)

    private val leftHitRect = Rect()
    private val rightHitRect = Rect()

    init {
        orientation = HORIZONTAL
        // The content is tagged EFFECT while each pointer gets LEFT_POINTER or RIGHT_POINTER, so
        // the shared listener can tell the children apart.
        contentView.setDragMode(DragMode.EFFECT)

        addView(leftPointer)
        addView(contentView, contentView.layoutParams)
        addView(rightPointer)
        setPointersVisibility(false)

        children.forEach {
            it.setOnTouchListener(touchListener)
        }
    }

    fun setPointerDrawable(imageView: ImageView, dragMode: DragMode) {
        val drawable = requireNotNull(
            ContextCompat.getDrawable(
                imageView.context,
                when (dragMode) {
                    DragMode.LEFT_POINTER -> leftPointerDrawableResId
                    DragMode.RIGHT_POINTER -> rightPointerDrawableResId
                    else -> throw IllegalArgumentException("Not supported type")
                }
            )
        )

        // The pointer takes the content's layout height value as its own height.
        val pointerHeight = contentView.layoutParams.height

        imageView.layoutParams = LayoutParams(
            drawable.intrinsicWidth * 2,
            pointerHeight
        )

        val layoutHeight = pointerHeight.toFloat()
        val drawableWidth = drawable.intrinsicWidth.toFloat()
        val drawableHeight = drawable.intrinsicHeight.toFloat()
        val offsetY = (layoutHeight - drawableHeight) / 2

        val drawableBounds =
            Rect(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        val drawableRect = RectF(drawableBounds)

        // The viewport is exactly twice the drawable's width and equal to its height, so the fit
        // scale is always 1. For example, a 12x20 drawable with a content height of 60 gives a
        // 24x60 pointer, offsetY 20 and viewport (0,20,24,40). END then draws it at x 12..24, next
        // to the content, and START at x 0..12.
        val viewportRect = RectF(
            0f,
            offsetY,
            drawableWidth * 2,
            offsetY + drawableHeight
        )

        imageView.scaleType = ImageView.ScaleType.MATRIX

        val scaleToFit =
            when (dragMode) {
                DragMode.LEFT_POINTER -> Matrix.ScaleToFit.END
                DragMode.RIGHT_POINTER -> Matrix.ScaleToFit.START
                else -> throw IllegalArgumentException("Not supported type")
            }

        val mv = Matrix().apply {
            setRectToRect(
                drawableRect,
                viewportRect,
                scaleToFit
            )
        }

        imageView.imageMatrix = mv
        imageView.setImageDrawable(drawable)
        imageView.setDragMode(dragMode)
    }

    /**
     * For x = 100 and a pointer width of 24, the row is placed at 76. Before layout, child 0 may
     * still report width 0, so the shift is applied again once after the next layout change. The
     * listener removes itself on first use.
     */
    override fun setX(x: Float) {
        super.setX(x - pointerWidth)

        if (!ViewCompat.isLaidOut(this) || isLayoutRequested) {
            addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    view.removeOnLayoutChangeListener(this)
                    super@TimelinePointersView.setX(x - pointerWidth)
                }
            })
        } else {
            super.setX(x - pointerWidth)
        }

    }

    /**
     * The pointer is chosen by this view's own drag mode, not the content's. Any other mode logs a
     * warning and leaves both pointers unchanged.
     */
    fun updateActivatedState(isActivated: Boolean) {
        val activatedView = when (getDragMode()) {
            DragMode.LEFT_POINTER -> leftPointer
            DragMode.RIGHT_POINTER -> rightPointer
            else -> {
                Log.w(LOG_TAG, "Unhandled state - ${getDragMode()}")
                return
            }
        }
        activatedView.isActivated = isActivated
    }

    /**
     * A touch inside a hidden pointer's hit rect returns false, so the row does not take it and
     * the parent may offer it elsewhere. The rects come from the last onLayout.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val x = ev.x.toInt()
        val y = ev.y.toInt()

        return if (
            (leftHitRect.contains(x, y) && leftPointer.visibility != View.VISIBLE) ||
            (rightHitRect.contains(x, y) && rightPointer.visibility != View.VISIBLE)
        ) {
            false
        } else {
            super.dispatchTouchEvent(ev)
        }
    }

    private fun setPointersVisibility(visible: Boolean) {
        leftPointer.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        rightPointer.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }


    /**
     * Adds back the width that setX subtracted, so once laid out, getX returns the value given to
     * setX.
     */
    override fun getX(): Float {
        return super.getX() + pointerWidth
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        leftPointer.getHitRect(leftHitRect)
        rightPointer.getHitRect(rightHitRect)
    }

    /**
     * The children are measured with an unspecified width so each keeps its full desired width.
     * The row is then sized to the sum, such as 24 + 300 + 24 = 348, and to the content's height.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            heightMeasureSpec
        )
        setMeasuredDimension(
            leftPointer.measuredWidth + rightPointer.measuredWidth + contentView.measuredWidth,
            contentView.measuredHeight
        )
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        setPointersVisibility(selected)
    }

    /**
     * Child 0 is the left pointer, given the addView order in init, and its width is used for both
     * shifts.
     */
    private val pointerWidth: Int
        get() {
            return getChildAt(DEFAULT_INDEX).width
        }

    companion object {
        private const val DEFAULT_INDEX = 0
        private const val LOG_TAG = "TimelinePointersView"
    }

}
