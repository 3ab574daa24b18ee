/*
 * Draws a rounded rectangle behind each line of a TextView's text, sized from the view's layout
 * rather than the bounds the span is handed; each call rebuilds one shared Path and fills it with
 * an anti-aliased paint of the given color.
 */
package app.editor.listeners

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.text.style.LineBackgroundSpan
import android.util.Log
import android.widget.TextView
import java.lang.ref.WeakReference

internal class RoundedBackgroundSpan(
    color: Int,
    textView: TextView,
    private val mPadding: Float,
    private val mRadius: Float
) : LineBackgroundSpan {
    /**
     * Held weakly; a cleared reference or missing layout leaves the path empty, so drawPath draws
     * nothing and a warning is logged.
     */
    private val mTextViewRef = WeakReference(textView)

    private val mRect = RectF()
    private val mPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = color
    }
    private val mPath = Path()


    override fun drawBackground(
        canvas: Canvas,
        p: Paint,
        left: Int,
        right: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence,
        start: Int,
        end: Int,
        lnum: Int
    ) {
        //reset path to have fresh values
        mPath.reset()
        // Bounds come from the layout line lnum, widened by mPadding on both sides, with the
        // line's own top and bottom.
        mTextViewRef.get()?.layout?.let { layout ->
            mRect.set(
                layout.getLineLeft(lnum) - mPadding,
                layout.getLineTop(lnum).toFloat(),
                layout.getLineRight(lnum) + mPadding,
                layout.getLineBottom(lnum).toFloat()
            )
            // Lines whose text is 1px wide or less are skipped: with mPadding 8 and 1px of text
            // the width is 17, not over 17, so the path stays empty.
            if (mRect.width() > mPadding * 2 + 1) {
                // The outline runs from the top-left down, across the bottom, up and back along
                // the top, each corner a quadratic curve of reach mRadius.
                mPath.moveTo(mRect.left + mRadius, mRect.top)
                mPath.quadTo(mRect.left, mRect.top, mRect.left, mRect.top + mRadius)
                mPath.lineTo(mRect.left, mRect.bottom - mRadius)
                mPath.quadTo(
                    mRect.left,
                    mRect.bottom,
                    mRect.left + mRadius,
                    mRect.bottom
                )
                mPath.lineTo(mRect.right - mRadius, mRect.bottom)
                mPath.quadTo(
                    mRect.right,
                    mRect.bottom,
                    mRect.right,
                    mRect.bottom - mRadius
                )
                mPath.lineTo(mRect.right, mRect.top + mRadius)
                mPath.quadTo(mRect.right, mRect.top, mRect.right - mRadius, mRect.top)
                mPath.close()
            }
        } ?: Log.w(TAG, "Try to get access to view that was destroyed.")

        canvas.drawPath(mPath, mPaint)
    }

    companion object {
        private const val TAG = "RoundedBackgroundColor"
    }
}
