package com.fenriro.sdk.veui.ui.trimmer

import androidx.appcompat.widget.AppCompatImageView
import com.selrevel.R

/**
 * Toggles the activated state of the timeline's add video button.
 */
internal class AddVideoActivatedObserver(private val fragment: VideoTrimmerFragment): (@JvmSuppressWildcards Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        // The button is looked up by id on every call; if it is absent, the lookup yields null and
        // this assignment throws.
        fragment.binding.timelineContainer.findViewById<AppCompatImageView>(R.id.timelineAddVideo).isActivated =
            value
    }
}
