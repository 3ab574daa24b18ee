/*
 * Looks up the back view and the actions view by id on every call and returns them in that order,
 * back view first, with no caching between calls.
 */
package com.fenriro.sdk.veui.ui.widget

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.selrevel.R

internal class EditorOptionViewsProvider(
    private val overlayView: EditorOverlayView
) : () -> List<View> {
    override fun invoke(): List<View> = listOf(
        overlayView.findViewById<AppCompatImageView>(R.id.editorBackView),
        overlayView.findViewById<EditorActionsView>(R.id.editorActionsView),
    )
}
