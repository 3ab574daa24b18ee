/*
 * Inflates the media trimmer layout into this FrameLayout and wraps the sound wave, the position
 * label and the trimmer in a binding. It then exposes thin pass-through accessors to the inner
 * MediaTrimmerView. Trim change events from the inner view are routed through a
 * MediaTrimmerChangeForwarder that holds this container. setOnTrimmerChangeListener only stores
 * its listener in trimmerChangeListener, while cursor listeners go straight to the inner view. The
 * container itself controls the position label's text, visibility and vertical offset.
 */
package com.fenriro.sdk.veui.ui.widget.music

import android.content.Context
import android.util.AttributeSet
import android.util.Range
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.selrevel.R
import unnamed.MediaTrimmerContainerBinding

internal class MediaTrimmerContainerView @JvmOverloads internal constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {
    var isTrimming = false
    var trimmerChangeListener: MediaTrimmerView.TrimmerChangeListener? = null
    val binding: MediaTrimmerContainerBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_media_trimmer_container, this)
        // Each required child is looked up after inflation. A missing id fails construction at
        // once, with the resource name in the message, instead of failing later on a null view.
        val soundWaveView: SoundWaveView = findViewById(R.id.audioSoundWaveView)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.audioSoundWaveView)
            )
        val audioTrimmerPositionTextView: TextView = findViewById(R.id.audioTrimmerPositionTextView)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.audioTrimmerPositionTextView)
            )
        val mediaTrimmerView: MediaTrimmerView = findViewById(R.id.mediaTrimmerView)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.mediaTrimmerView)
            )
        binding = MediaTrimmerContainerBinding(
            this,
            soundWaveView,
            audioTrimmerPositionTextView,
            mediaTrimmerView
        )
        // The inner view's change listener is set once here, and later listener changes only
        // replace the stored field.
        mediaTrimmerView.setOnTrimmerChangeListener(MediaTrimmerChangeForwarder(this))
    }

    fun setCustomBackground(drawableRes: Int) {
        binding.audioSoundWaveView.setBackgroundResource(drawableRes)
    }

    fun setOnTrimmerChangeListener(listener: MediaTrimmerView.TrimmerChangeListener) {
        this.trimmerChangeListener = listener
    }

    /**
     * Unlike trim changes, cursor listeners bypass the container and are attached directly to the
     * inner trimmer.
     */
    fun setOnTrimmerCursorChangeListener(listener: MediaTrimmerView.TrimmerCursorChangeListener) =
        binding.mediaTrimmerView.setOnTrimmerCursorChangeListener(listener)

    fun setTrimPointersVisible(visible: Boolean) =
        binding.mediaTrimmerView.setTrimPointersVisible(visible)

    val mode: Int
        get() = binding.mediaTrimmerView.mode

    fun setPlayerPositionRatio(positionRatio: Float) =
        binding.mediaTrimmerView.setPlayerPosition(positionRatio)

    val playerPositionProgress: Float
        get() = binding.mediaTrimmerView.playerPositionProgress

    /**
     * Only the vertical position is set here; horizontal placement comes from the layout.
     */
    fun setTrimmerPositionCoordinates(y: Float) {
        binding.audioTrimmerPositionTextView.y = y
    }

    fun setTrimmerPositionText(text: String?) {
        binding.audioTrimmerPositionTextView.text = text
        // A null text hides the label with GONE, so it takes no layout space. Any non-null text,
        // even an empty one, makes it visible.
        binding.audioTrimmerPositionTextView.visibility = if (text == null) GONE else VISIBLE
    }

    val rangePositionsProgress: Range<Float>
        get() = binding.mediaTrimmerView.rangePositionsProgress
}
