/*
 * Lays out item views in a horizontal row, sends its touches to an ItemPickerTouchListener and
 * marks selection by comparing each child's tag with a value.
 */
package com.fenriro.sdk.cameraui.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.children
import app.camera.listeners.overlay.ItemPickerTouchListener

class ItemPickerView(context: Context, attrs: AttributeSet?): LinearLayout(context, attrs) {

    var changeCallback: ChangeCallback? = null

    init {
        orientation = HORIZONTAL
        setOnTouchListener(ItemPickerTouchListener(this))
    }

    fun setItems(items: List<View>) {
        items.forEach { addView(it) }
    }

    /**
     * Each child whose tag equals the value is selected and every other is deselected, so
     * duplicate tags select several children.
     */
    fun setSelectedByTag(value: Any) {
        children.forEach { it.isSelected = it.tag == value }
    }

    interface ChangeCallback {
        fun onItemChanged(index: View)
    }

}
