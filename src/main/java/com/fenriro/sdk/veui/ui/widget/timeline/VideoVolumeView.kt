/*
 * Builds a volume indicator from an inflated layout holding an icon and a text label. At
 * construction it reads the icon resource, tint, background and text scale from its own styleable,
 * and the timeline height from the container's styleable. The tint colors both the icon and the
 * text. The label's size is set so its pixel height is a fixed fraction of the timeline height.
 * setVolumeText only replaces the label text afterwards.
 */
package com.fenriro.sdk.veui.ui.widget.timeline

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.Dimension
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.selrevel.R

class VideoVolumeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    @DrawableRes
    private val iconResId: Int

    @ColorInt
    private val iconTint: Int

    @Dimension
    private val timelineHeight: Int

    private val volumeTextScale: Float

    init {
        inflate(context, R.layout.view_video_volume, this)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.VideoVolumeView)
        iconResId = typedArray.getResourceId(2, R.drawable.ic_default)
        iconTint = typedArray.getColor(1, ContextCompat.getColor(context, R.color.white))
        // A missing attribute yields 0, and setBackgroundResource(0) leaves the view without a
        // background.
        setBackgroundResource(typedArray.getResourceId(0, 0))
        volumeTextScale = typedArray.getFloat(3, 0.5f)
        typedArray.recycle()

        context.obtainStyledAttributes(attrs, R.styleable.TimelineContainerView).apply {
            timelineHeight = getDimensionPixelSize(27,
                                                   context.resources.getDimensionPixelSize(R.dimen.timeline_video_height))
            recycle()
        }
        with(getContext().resources.getDrawable(iconResId, null)
            .also { drawable ->
                DrawableCompat.setTint(drawable, iconTint)
            }) {
            findViewById<ImageView>(R.id.videoVolumeIconView).setImageDrawable(this)
        }
        findViewById<TextView>(R.id.videoVolumeTextView).apply {
            setTextColor(iconTint)
            // setTextSize(float) takes sp, so dividing by scaledDensity makes the final pixel size
            // timelineHeight × scale. For example, 96px × 0.5 / 2.0 gives 24sp, which renders as
            // 48px.
            val textSizeSp = timelineHeight.toFloat() * volumeTextScale / resources.displayMetrics.scaledDensity
            setTextSize(textSizeSp)
        }
    }

    /**
     * The label is looked up by id on every call rather than cached.
     */
    fun setVolumeText(text: String) {
        findViewById<TextView>(R.id.videoVolumeTextView).text = text
    }
}
