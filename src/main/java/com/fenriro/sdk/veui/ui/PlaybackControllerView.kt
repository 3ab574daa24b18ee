/*
 * A ConstraintLayout inflates a row of cancel, play and done buttons, chains them in the style
 * read from XML attributes, and forwards their clicks to a Callback. Child views are looked up
 * through findView, which caches each view it finds by id so later lookups skip the tree search.
 * The other public methods only toggle the visibility or enabled state of those buttons. Clicks
 * that arrive before callback is set are dropped.
 */
package com.fenriro.sdk.veui.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.annotation.UiThread
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.editor.util.ViewIds
import app.editor.util.applyChainStyle
import app.ui.anim.layoutInflater
import app.ui.ext.setOneFirePerIntervalClickListener
import com.selrevel.R

class PlaybackControllerView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {
    /**
     * Receives button clicks: cancel() from the cancel button, onPlayClicked from play, and
     * onDoneClicked from done.
     */
    interface Callback {
        fun onPlayClicked()
        fun onDoneClicked()
        fun cancel()
    }

    private val views: MutableMap<Int, View> =
        mutableMapOf()
    var callback: Callback? =
        null

    /**
     * Returns the cached view for id, otherwise searches with findViewById and caches a non-null
     * result; a missing id is never cached, so it is searched again on each call, and callers that
     * cast that null result with as will throw.
     */
    fun findView(@IdRes id: Int): View? {
        return when (val cachedView = views[id]) {
            null -> findViewById<View>(id)?.also { views[id] = it }
            else -> cachedView
        }
    }

    init {
        context.layoutInflater().inflate(R.layout.view_playback_controller, this)
        val ta =
            context.obtainStyledAttributes(attrs, R.styleable.PlaybackControllerView)

        // Reads the chain style with a default of 0. first() throws
        // NoSuchElementException if no ChainStyle has that value.
        val styleId = ta.getInt(R.styleable.PlaybackControllerView_playbackControllerView_chainStyle, 0)
        ChainStyle.values().first { it.value == styleId }.run {
            // Passes the chain style, the cancel and done ids, and all three ids in cancel, play,
            // done order to the chain helper.
            this@PlaybackControllerView.applyChainStyle(
                this,
                (findView(R.id.playbackControllerCancelButton) as AppCompatImageView).id,
                (findView(R.id.playbackControllerDoneButton) as TextView).id,
                intArrayOf(
                    (findView(R.id.playbackControllerCancelButton) as AppCompatImageView).id,
                    (findView(R.id.playbackControllerPlayButton) as AppCompatImageView).id,
                    (findView(R.id.playbackControllerDoneButton) as TextView).id,
                )
            )
        }
        // Recycled only after the chain style is read, since the TypedArray must not be used
        // afterwards.
        ta.recycle()
        (findView(R.id.playbackControllerPlayButton) as AppCompatImageView).isActivated = false

        (findView(R.id.playbackControllerPlayButton) as AppCompatImageView).setOneFirePerIntervalClickListener {
            callback?.onPlayClicked()
        }
        (findView(R.id.playbackControllerCancelButton) as AppCompatImageView).setOneFirePerIntervalClickListener {
            callback?.cancel()
        }
        (findView(R.id.playbackControllerDoneButton) as TextView).setOneFirePerIntervalClickListener {
            callback?.onDoneClicked()
        }
    }

    // <editor-fold desc="Actions">
    @UiThread
    fun setActionsVisible(isVisible: Boolean) {
        // INVISIBLE rather than GONE keeps the hidden buttons' space, so the chain keeps the play
        // button where it is.
        val visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
        (findView(R.id.playbackControllerCancelButton) as AppCompatImageView).visibility = visibility
        (findView(R.id.playbackControllerDoneButton) as TextView).visibility = visibility
    }

    /** Enables or disables the cancel button (the music editor disables it while recording). */
    fun setCancelEnabled(isEnabled: Boolean) {
        (findView(R.id.playbackControllerCancelButton) as AppCompatImageView).isEnabled = isEnabled
    }

    /** Enables or disables the done button. */
    fun setApplyEnabled(isEnabled: Boolean) {
        (findView(R.id.playbackControllerDoneButton) as TextView).isEnabled = isEnabled
    }

    fun setPlayButtonVisible(isVisible: Boolean) {
        // Also INVISIBLE, so the chained layout does not reflow.
        val visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
        (findView(R.id.playbackControllerPlayButton) as AppCompatImageView).visibility = visibility
    }

}
