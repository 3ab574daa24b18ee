package com.fenriro.sdk.cameraui.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.children
import com.fenriro.sdk.core.ui.widget.TitledImageView
import com.selrevel.R

/**
 * Centers its TitledImageView icons, placed directly or inside nested groups,
 * in a common column that starts after the widest ItemPickerView of the nested groups.
 */
internal class CustomIconsContainerLayout(context: Context, attributes: AttributeSet?) :
    LinearLayout(context, attributes) {

    /**
     * Needs at least one ViewGroup child, since maxOf throws on an empty sequence. A group with no
     * ItemPickerView counts as 0.
     */
    private val maxPickerWidth: Int
        get() = children
            .filter { it is ViewGroup }
            .maxOf { parent ->
                val pickerView =
                    (parent as ViewGroup).children.firstOrNull { it is ItemPickerView }
                pickerView?.measuredWidth ?: 0
            }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Runs first so every child has a measuredWidth before the widths below are read.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Get the max width of all picker views
        val maxPickerWidth = maxPickerWidth

        var maxIconWidth = 0
        children.map { child ->
            when (child) {
                // Measure icons placed directly in this layout
                is TitledImageView -> child.measuredWidth
                // Measure the first icon of a nested group
                is ViewGroup -> {
                    val view = child.children.firstOrNull { it is TitledImageView }
                    view?.measuredWidth ?: 0
                }
                else -> 0
            }
        }.forEach { width ->
            if (maxPickerWidth == 0 || width <= maxPickerWidth) {
                if (width > maxIconWidth) maxIconWidth = width
            } else {
                maxIconWidth = maxPickerWidth
            }
        }

        // Set margin to custom icons
        children
            .filter { it is TitledImageView && it.measuredWidth > 0 }
            .forEach { view ->
                (view.layoutParams as MarginLayoutParams).apply {
                    // Centres the icon in the column after the pickers. For example, column 100,
                    // icon 60 and picker 200 give a margin of 20 + 200 = 220.
                    marginStart = (maxIconWidth - view.measuredWidth) / 2 + maxPickerWidth
                    view.layoutParams = this
                }
            }

        // Set margin to the first non-icon child of each nested group
        children.filter { it !is TitledImageView }.forEach { view ->
            if (view is ViewGroup) {
                var iconOffset = 0
                var iconWidth = 0
                view.children.firstOrNull { it is TitledImageView }?.let { icon ->
                    iconWidth = icon.measuredWidth
                    val immageView = icon.findViewById<View>(R.id.titledImageImage)
                        ?: throw IllegalArgumentException("Required value was null.")
                    // Half the gap between the icon's width and its inner image. The child below
                    // is shifted by this so it lines up with the image, not the icon box.
                    iconOffset = (icon.measuredWidth - immageView.measuredWidth) / 2
                }

                view.children.firstOrNull { it !is TitledImageView }?.let { child ->
                    (child.layoutParams as MarginLayoutParams).apply {
                        marginStart = iconOffset + (maxIconWidth - iconWidth) / 2
                        // Cancels the added start offset so the child's total horizontal margin
                        // stays the centring term alone.
                        marginEnd = -iconOffset
                        child.layoutParams = this
                    }
                }
            }
        }

        // Total view width = picker width + icon width
        val width = maxPickerWidth + maxIconWidth
        val height = MeasureSpec.getSize(measuredHeight)
        setMeasuredDimension(width, height)
    }
}
