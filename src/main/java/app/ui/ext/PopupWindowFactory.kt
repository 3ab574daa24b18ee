/*
 * Builds a PopupWindow for a content view at an anchor, given dismiss and show callbacks.
 */
package app.ui.ext

import android.view.View
import android.widget.PopupWindow

interface PopupWindowFactory {
    fun createPopupWindow(
        anchor: View,
        contentView: View,
        onDismiss: () -> Unit,
        onShow: () -> Unit
    ): PopupWindow
}
