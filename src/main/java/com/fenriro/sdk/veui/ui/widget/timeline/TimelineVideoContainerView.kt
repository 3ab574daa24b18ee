package com.fenriro.sdk.veui.ui.widget.timeline

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import kotlin.math.roundToInt

/**
 * The video row of the editors' timeline (music, blur and object editors). Whenever its size or
 * zoom changes it tells its host how the row's thumbnails are to be collected ([ThumbParams]);
 * the host's view model collects them (TimelineBaseViewModel.startThumbCollection).
 */
class TimelineVideoContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * One thumbnail's size in pixels, how many thumbnails fill the row's visible width, and the
     * row's zoom.
     */
    data class ThumbParams(
        val imageWidth: Int,
        val imageHeight: Int,
        val numImagesPerScreen: Double,
        val scale: Double
    )

    interface ActionCallback {
        /** A thumbnail's width over its height. */
        val aspectRatio: Float

        fun onThumbChanged(thumbParams: ThumbParams)
    }

    var actionCallback: ActionCallback? = null

    /** The zoom of the row; each change asks the host for thumbnails at the new zoom. */
    var scale: Double = 1.0
        set(value) {
            field = value
            notifyThumbParams()
        }

    /** The height of the thumbnails' row, inside the padding. */
    val videoHeight: Int
        get() = height - paddingTop - paddingBottom

    val thumbParams: ThumbParams
        get() {
            val imageHeight = videoHeight
            // Thumbnails are as high as the row and as wide as the host's aspect ratio makes them.
            val imageWidth = (imageHeight * (actionCallback?.aspectRatio ?: DEFAULT_ASPECT_RATIO)).roundToInt()
            val visibleWidth = width - paddingLeft - paddingRight
            return ThumbParams(imageWidth, imageHeight, visibleWidth.toDouble() / imageWidth, scale)
        }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        notifyThumbParams()
    }

    private fun notifyThumbParams() {
        // A row with no room shows no thumbnails, so none are asked for.
        if (videoHeight > 0 && width - paddingLeft - paddingRight > 0) {
            actionCallback?.onThumbChanged(thumbParams)
        }
    }

    companion object {
        const val DEFAULT_ASPECT_RATIO = 1.25f
    }
}
