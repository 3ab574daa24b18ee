/*
 * Builds a drop-down popup with edit and delete entries and shows it at once, just below an anchor
 * view. Each entry dismisses the popup before running its callback. The shown window is returned,
 * so the caller can keep it or dismiss it.
 */
package com.fenriro.sdk.veui.ui.drafts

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

internal class DraftOptionsDialogProvider : PopupWindowFactory {

    override fun createPopupWindow(
        parent: View,
        anchor: View,
        doOnFirstAction: () -> Unit,
        doOnSecondAction: () -> Unit
    ): PopupWindow {
        val dropDownMenu = PopupWindow(anchor.context)
        val transparentDrawable = ColorDrawable(Color.TRANSPARENT)
        // A transparent background lets the inflated layout draw its own shape. Together with
        // isOutsideTouchable, a touch outside the popup dismisses it.
        dropDownMenu.setBackgroundDrawable(transparentDrawable)
        dropDownMenu.contentView = LayoutInflater.from(anchor.context)
            .inflate(R.layout.layout_drafts_popup, null) as ConstraintLayout

        dropDownMenu.isOutsideTouchable = true
        dropDownMenu.contentView.findViewById<TextView>(R.id.draftOptionsEditButton).setOneFirePerIntervalClickListener {
            dropDownMenu.dismiss()
            doOnFirstAction()
        }
        dropDownMenu.contentView.findViewById<TextView>(R.id.draftOptionsDeleteButton).setOneFirePerIntervalClickListener {
            dropDownMenu.dismiss()
            doOnSecondAction()
        }

        // The width is half the device screen width from the system metrics, so a 1080 px wide
        // screen gives 540 px.
        dropDownMenu.width = (Resources.getSystem().displayMetrics.widthPixels * 0.5f).toInt()
        val location = IntArray(2).also { anchor.getLocationOnScreen(it) }
        // The left edge sits at the anchor's screen x and the top at the anchor's bottom edge. An
        // anchor at (40, 300) with height 48 puts the popup at (40, 348).
        val point = Point(location[0], location[1] + anchor.height)
        dropDownMenu.showAtLocation(parent, Gravity.NO_GRAVITY, point.x, point.y)
        return dropDownMenu
    }
}
