/*
 * Builds a popup with two buttons and shows it right away, so the caller gets back a window that
 * is already visible. Each button dismisses the popup, then runs its own callback: the discard
 * button runs the first one and the update-draft button runs the second. The popup sits just below
 * the anchor, left-aligned with it.
 */
package com.fenriro.sdk.veui.ui.editor

import android.content.res.Resources
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.ext.PopupWindowFactory
import app.ui.ext.setOneFirePerIntervalClickListener
import com.selrevel.R

class EditorBackDialogProvider : PopupWindowFactory {

    override fun createPopupWindow(
        parent: View,
        anchor: View,
        doOnFirstAction: () -> Unit,
        doOnSecondAction: () -> Unit
    ) = PopupWindow(anchor.context).apply {
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        contentView = LayoutInflater.from(anchor.context)
            .inflate(R.layout.layout_editor_back_popup, null) as ConstraintLayout
        // A touch outside the popup closes it.
        isOutsideTouchable = true

        contentView.findViewById<TextView>(R.id.editorDiscardChangesButton).setOneFirePerIntervalClickListener {
            dismiss()
            doOnFirstAction()
        }

        contentView.findViewById<TextView>(R.id.editorUpdateDraftButton).setOneFirePerIntervalClickListener {
            dismiss()
            doOnSecondAction()
        }

        // The width comes from the whole display, not the parent view. For example, a 1080 px wide
        // screen gives 702 px.
        width = (Resources.getSystem().displayMetrics.widthPixels * 0.65f).toInt()

        // Element 0 is x and element 1 is y, in screen pixels.
        val anchorCoordinates = IntArray(2).apply {
            anchor.getLocationOnScreen(this)
        }
        val anchorX = anchorCoordinates[0]
        // Place the popup just below the anchor, with a margin
        val anchorY = anchorCoordinates[1] + anchor.height + anchor.context.resources
            .getDimensionPixelSize(R.dimen.editor_back_dialog_margin)

        val offset = Point(anchorX, anchorY)

        // With NO_GRAVITY, the x and y offsets are measured from the top-left corner of the
        // screen.
        showAtLocation(parent, Gravity.NO_GRAVITY, offset.x, offset.y)
    }
}
