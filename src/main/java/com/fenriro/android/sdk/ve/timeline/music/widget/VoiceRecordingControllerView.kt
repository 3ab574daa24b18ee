/*
 * A ConstraintLayout that inflates a voice-recording control bar with close, done and reset
 * buttons, arranges them with a chain style read from the XML attributes, and forwards each button
 * click to an optional Callback. Child views are found once by id and then served from a cache.
 * Callers toggle the buttons' enabled state and visibility as recording proceeds.
 */
package com.fenriro.android.sdk.ve.timeline.music.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.editor.timeline.TimelineAttrIds
import app.editor.util.applyChainStyle
import app.ui.anim.layoutInflater
import app.ui.ext.setOneFirePerIntervalClickListener as setOneFireClickListener
import com.fenriro.sdk.veui.ui.ChainStyle
import com.selrevel.R

class VoiceRecordingControllerView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    interface Callback {
        fun cancel()
        fun onDone()
        fun reset()
    }

    /**
     * While null, button clicks do nothing; the lambdas read this field at click time, so it can
     * be assigned after construction.
     */
    var callback: Callback? = null

    /**
     * Keyed by view id. It holds only views that were found, so it never stores null.
     */
    private val viewCache = LinkedHashMap<Int, View>()

    init {
        context.layoutInflater().inflate(R.layout.view_voice_recording_controller, this)
        context.obtainStyledAttributes(attrs, TimelineAttrIds.tintAttrs).let { sa ->
            val chainStyleId = sa.getInt(0, 0)
            // The value defaults to 0 when the attribute is unset. first throws
            // NoSuchElementException if no ChainStyle has a matching value.
            val chainStyle = ChainStyle.values().first { it.value == chainStyleId }
            val closeButton = findCachedView(R.id.voiceRecordingControllerCloseButton) as AppCompatImageView
            val doneButton = findCachedView(R.id.voiceRecordingControllerDoneButton) as AppCompatImageView
            val resetButton = findCachedView(R.id.voiceRecordingControllerResetButton) as TextView
            applyChainStyle(
                chainStyle,
                closeButton.id,
                doneButton.id,
                intArrayOf(closeButton.id, resetButton.id, doneButton.id)
            )
            // Recycled once the only attribute read is done; the TypedArray is not used after
            // this.
            sa.recycle()
            closeButton.setOneFireClickListener { callback?.cancel() }
            doneButton.setOneFireClickListener { callback?.onDone() }
            resetButton.setOneFireClickListener { callback?.reset() }
        }
    }

    fun findCachedView(@IdRes id: Int): View? {
        // A lookup that returns null is not cached, so a missing id is searched again on every
        // call.
        return viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }
    }

    /** Enables or disables the close button (disabled while a recording runs). */
    fun setCancelEnabled(isEnabled: Boolean) {
        findCachedView(R.id.voiceRecordingControllerCloseButton)?.isEnabled = isEnabled
    }

    /** Enables or disables the done button (enabled once a recording is stopped). */
    fun setApplyEnabled(isEnabled: Boolean) {
        findCachedView(R.id.voiceRecordingControllerDoneButton)?.isEnabled = isEnabled
    }

    fun setDoneButtonVisible(visible: Boolean) {
        val view = findCachedView(R.id.voiceRecordingControllerDoneButton) as AppCompatImageView
        // INVISIBLE rather than GONE keeps the button's space, so the chained siblings stay in
        // place.
        view.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    fun setResetButtonVisible(visible: Boolean) {
        val view = findCachedView(R.id.voiceRecordingControllerResetButton) as TextView
        view.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

}
