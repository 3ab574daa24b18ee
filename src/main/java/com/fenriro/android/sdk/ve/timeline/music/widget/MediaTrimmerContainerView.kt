/*
 * Wraps a MediaTrimmerView and a position label, both inflated from one layout, into a single
 * container that the rest of the editor talks to. Trimmer events go from the inner view to a fixed
 * handler. The handler forwards each event to whatever listener was last set here, so callers can
 * swap listeners without touching the inner view. Getters and setters look up the inner views by
 * id on every call rather than keeping references. The track's trimmer data is only stored here
 * for callers to read back.
 */
package com.fenriro.android.sdk.ve.timeline.music.widget

import android.content.Context
import android.util.AttributeSet
import android.util.Range
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.ui.anim.layoutInflater
import app.music.editor.effect.MusicTrimmerData
import com.selrevel.R

class MediaTrimmerContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    // Passes trimmer events of the inner MediaTrimmerView on to the listener set on this container
    private val trimmerChangeHandler = object : MediaTrimmerView.TrimmerChangeListener {
        // Reads the listener field at call time, so a listener set after init still receives
        // events; with no listener set, events are dropped.
        override fun onRangeChanged(range: Range<Float>, byUser: Boolean) {
            trimmerChangeListener?.onRangeChanged(range, byUser)
        }

        override fun onRightTouchStart() {
            trimmerChangeListener?.onRightTouchStart()
        }

        override fun onLeftTouchEnd() {
            trimmerChangeListener?.onLeftTouchEnd()
        }

        override fun onLeftTouchStart() {
            trimmerChangeListener?.onLeftTouchStart()
        }

        override fun onRightTouchEnd() {
            trimmerChangeListener?.onRightTouchEnd()
        }
    }

    /**
     * Null until setOnTrimmerChangeListener is called; the handler above reads it on every event.
     */
    private var trimmerChangeListener: MediaTrimmerView.TrimmerChangeListener? = null
    @JvmField
    var isLayoutPending = false

    /** The edited track's fades, playback duration and volume, as the track sheet last set them. */
    var trimmerData: MusicTrimmerData? = null
        private set

    init {
        val inflater = context.layoutInflater()
        // Attaching to this container makes the inflated views its children, which every later
        // findViewById lookup relies on.
        inflater.inflate(R.layout.view_media_trimmer_container, this)

        // Registered once here; replacing the listener later only changes trimmerChangeListener,
        // never this registration.
        findViewById<MediaTrimmerView>(R.id.mediaTrimmerView)
            .onTrimmerChangeListener = trimmerChangeHandler
    }

    /**
     * Falls back to DEFAULT_MODE, the inner view's no-touch mode of 0, when the trimmer view can't
     * be found.
     */
    fun getMode(): Int = findViewById<MediaTrimmerView>(R.id.mediaTrimmerView)?.mode ?: DEFAULT_MODE
    fun getPlayerPositionProgress(): Float =
        findViewById<MediaTrimmerView>(R.id.mediaTrimmerView).playerPositionProgress
    /**
     * Values are percentages of the content width: a range covering 0.1 to 0.5 of the width comes
     * back as 10 to 50.
     */
    fun getRangePositionsProgress(): Range<Float> =
        findViewById<MediaTrimmerView>(R.id.mediaTrimmerView).rangePositionsProgress

    fun setTrimmerData(trimmerData: MusicTrimmerData) {
        this.trimmerData = trimmerData
    }

    /** The inner view with this id (the trimmer, its sound wave, its labels). */
    fun findCachedView(id: Int): View? = findViewById(id)

    fun setOnTrimmerChangeListener(listener: MediaTrimmerView.TrimmerChangeListener) {
        trimmerChangeListener = listener
    }

    fun setOnTrimmerCursorChangeListener(listener: MediaTrimmerView.CursorChangeListener) {
        findViewById<MediaTrimmerView>(R.id.mediaTrimmerView).onTrimmerCursorChangeListener = listener
    }

    fun setPlayerPositionRatio(positionRatio: Float) {
        findViewById<MediaTrimmerView>(R.id.mediaTrimmerView)?.setPlayerPosition(positionRatio)
    }

    fun setTrimPointersVisible(visible: Boolean) {
        findViewById<MediaTrimmerView>(R.id.mediaTrimmerView).trimPointersVisible = visible
    }

    fun setTrimmerPositionCoordinates(y: Float) {
        findViewById<TextView>(R.id.audioTrimmerPositionTextView).y = y
    }

    fun setTrimmerPositionText(text: String?) {
        findViewById<TextView>(R.id.audioTrimmerPositionTextView).text = text
        // A null text hides the label as GONE, so it takes no space; any other text, even an empty
        // one, shows it.
        findViewById<TextView>(R.id.audioTrimmerPositionTextView).visibility = if (text == null) View.GONE else View.VISIBLE
    }
    

    companion object {
        const val DEFAULT_MODE = 0
    }
}
