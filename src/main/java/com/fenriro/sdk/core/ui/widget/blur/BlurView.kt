/*
 * A view that paints a blurred bitmap stretched over its own bounds and then fills those bounds
 * with an overlay colour. When attached, it gets a BlurProcessor from Koin and adds a pre-draw
 * listener to the hosting activity's decor view. When detached, it removes that listener, recycles
 * both bitmaps and releases the processor. Its state fields are internal and @JvmField, so
 * BlurPreDrawListener, which is built with this view, can reach them directly. skipDraw suppresses
 * the whole draw pass while set.
 */
package com.fenriro.sdk.core.ui.widget.blur

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import app.ui.widget.blur.BlurPreDrawListener
import app.ui.widget.blur.BlurProcessor
import com.selrevel.R
import org.koin.java.KoinJavaComponent

class BlurView(context: Context, attrs: AttributeSet?) : View(context, attrs, defaultStyleAttr) {
    /**
     * Each read calls Koin's inject anew, and only onAttachedToWindow reads it, so a processor is
     * fetched on every attach.
     */
    private val blurImpl: BlurProcessor
        get() = KoinJavaComponent.inject<BlurProcessor>(BlurProcessor::class.java).value

    @JvmField internal var blurProcessor: BlurProcessor? = null
    @JvmField internal var bitmap: Bitmap? = null
    @JvmField internal var blurredBitmap: Bitmap? = null
    @JvmField internal var bitmapCanvas: Canvas? = null
    /**
     * When true, draw() returns at once, so neither the background nor onDraw runs for that frame.
     */
    @JvmField internal var skipDraw = false
    @JvmField internal var attached = false
    @JvmField internal var activityDecorView: View? = null

    internal val overlayPaint = Paint()
    internal val srcRect = Rect()
    internal val dstRect = Rect()
    @JvmField internal var downSampleFactor = 4f

    @JvmField internal var blurRadius: Float
    @JvmField @ColorInt
    internal var overlayColor: Int = ContextCompat.getColor(context, R.color.blur_view_default_color)
    internal val preDrawListener = BlurPreDrawListener(this)

    init {
        // The dimension resource is the fallback, and the radius XML attribute overrides it if
        // present; the other two attributes follow the same pattern with their field defaults.
        blurRadius = context.resources.getDimension(R.dimen.blur_view_default_radius)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.BlurView)

        blurRadius = typedArray.getDimension(R.styleable.BlurView_radius, blurRadius)
        downSampleFactor = typedArray.getFloat(R.styleable.BlurView_downsample_factor, downSampleFactor)
        overlayColor = typedArray.getColor(R.styleable.BlurView_overlay_color, overlayColor)

        // The TypedArray must be recycled once all attributes have been read.
        typedArray.recycle()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        blurProcessor = blurImpl

        // This is null when the context never unwraps to an Activity, and then no pre-draw
        // listener is registered.
        activityDecorView = getActivityDecorView()
        activityDecorView?.run {
            viewTreeObserver?.addOnPreDrawListener(preDrawListener)
        }
    }

    override fun onDetachedFromWindow() {
        activityDecorView?.run {
            viewTreeObserver?.removeOnPreDrawListener(preDrawListener)
        }

        // The listener is removed first, so the decor view sends no more pre-draw callbacks to it
        // while the bitmaps are being recycled.
        bitmap?.recycle()
        blurredBitmap?.recycle()
        blurProcessor?.release()

        blurProcessor = null
        bitmap = null

        super.onDetachedFromWindow()
    }

    private fun getActivityDecorView(): View? {
        var ctx: Context? = context
        // Unwrap context wrappers until the hosting activity is reached
        while (ctx != null && ctx !is Activity && ctx is ContextWrapper) {
            ctx = ctx.baseContext
        }
        var shallowRootView: View? = null
        if (ctx is Activity) {
            shallowRootView = ctx.window.decorView
        }

        return shallowRootView
    }

    override fun draw(canvas: Canvas) {
        if (skipDraw) {
            return
        }

        super.draw(canvas)
    }

    /**
     * srcRect and dstRect keep left and top at 0, so the whole bitmap is scaled onto the whole
     * view. For example, a 100x50 bitmap on a 400x200 view is drawn four times larger. If no
     * blurred bitmap has ever been drawn, dstRect is still empty, so the overlay rectangle covers
     * nothing.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        blurredBitmap?.let {
            srcRect.right = it.width
            srcRect.bottom = it.height

            dstRect.right = width
            dstRect.bottom = height

            canvas.drawBitmap(it, srcRect, dstRect, null)
        }

        overlayPaint.color = overlayColor
        canvas.drawRect(dstRect, overlayPaint)
    }

    companion object {
        /**
         * Passing 0 to View means no default style attribute is looked up.
         */
        const val defaultStyleAttr = 0
    }
}
