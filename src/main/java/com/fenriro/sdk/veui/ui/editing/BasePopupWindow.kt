/*
 * Builds a two-action popup menu. It inflates a fixed layout and fills each button's icon and
 * label from resource IDs. It sizes the window from dimension resources and wires each button to
 * run its caller's action and then dismiss the popup. The caller shows the returned window.
 */
package com.fenriro.sdk.veui.ui.editing

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenriro.sdk.core.ui.ClickInterval
import com.fenriro.sdk.core.ui.ext.setOneFirePerIntervalClickListener
import com.selrevel.R

internal fun createBasePopupWindow(
        resources: Resources,
        layoutInflater: LayoutInflater,
        @StringRes firstStringRes: Int,
        @DrawableRes firstImageRes: Int,
        @StringRes secondStringRes: Int,
        @DrawableRes secondImageRes: Int,
        firstButtonClickListener: () -> Unit,
        secondButtonClickListener: () -> Unit,
): PopupWindow {

    // Inflated with no parent, so the root's own layout params are ignored and the window size
    // comes only from the dimensions passed to PopupWindow below.
    val contentView =
        layoutInflater.inflate(R.layout.base_popup_window_layout, null, false)

    // Each lookup fails at once with an exception that names the missing resource, so a layout
    // lacking any of the six views fails here rather than later.
    val firstButton = contentView.findViewById<View>(R.id.firstButton)
        ?: throw missingViewException(contentView, R.id.firstButton)
    val firstIcon = contentView.findViewById<AppCompatImageView>(R.id.firstIcon)
        ?: throw missingViewException(contentView, R.id.firstIcon)
    val firstTextView: TextView = contentView.findViewById<AppCompatTextView>(R.id.firstTextView)
        ?: throw missingViewException(contentView, R.id.firstTextView)
    val secondButton = contentView.findViewById<View>(R.id.secondButton)
        ?: throw missingViewException(contentView, R.id.secondButton)
    val secondIcon = contentView.findViewById<AppCompatImageView>(R.id.secondIcon)
        ?: throw missingViewException(contentView, R.id.secondIcon)
    val secondTextView: TextView = contentView.findViewById<AppCompatTextView>(R.id.secondTextView)
        ?: throw missingViewException(contentView, R.id.secondTextView)

    firstTextView.setText(firstStringRes)
    firstIcon.setImageResource(firstImageRes)
    secondTextView.setText(secondStringRes)
    secondIcon.setImageResource(secondImageRes)

    // The cast throws ClassCastException if the layout root is not a ConstraintLayout. The final
    // true makes the window focusable.
    val popupWindow = PopupWindow(
        contentView as ConstraintLayout,
        resources.getDimensionPixelSize(R.dimen.popup_width),
        resources.getDimensionPixelSize(R.dimen.popup_height),
        true,
    )

    // The popup exists before the listeners are set, so each handler can dismiss it. The caller's
    // action runs first, then the popup closes.
    firstButton.setOneFirePerIntervalClickListener(ClickInterval.NORMAL) {
        firstButtonClickListener.invoke()
        popupWindow.dismiss()
    }
    secondButton.setOneFirePerIntervalClickListener(ClickInterval.NORMAL) {
        secondButtonClickListener.invoke()
        popupWindow.dismiss()
    }
    return popupWindow
}

// Builds the error raised when the inflated layout lacks a required view.
private fun missingViewException(view: View, id: Int): NullPointerException =
    NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
