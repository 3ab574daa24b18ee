/*
 * Builds a new two-element list on every call, with the actions view first and the back view
 * second, each looked up by id rather than cached.
 */
package com.fenriro.sdk.veui.ui.widget

import android.view.View
import com.selrevel.R

/**
 * Returns the action views of the overlay
 */
internal class ActionViewsProvider(private val overlayView: EditorOverlayView) : () -> List<View> {

    override fun invoke(): List<View> =
        listOf(
            overlayView.findViewById(R.id.editorActionsView),
            overlayView.findViewById(R.id.editorBackView)
        )
}
