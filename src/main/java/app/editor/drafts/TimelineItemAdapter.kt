/*
 * Contract for creating, binding and measuring timeline effect item views; bindItem also receives
 * the parent effect, and getItemIndex maps a view back to an index.
 */
package app.editor.drafts

import android.content.Context
import android.view.View
import app.jallalio.timeline.TimelineEffect

internal interface TimelineItemAdapter {
    fun createItemView(context: Context, effect: TimelineEffect, targetWidth: Double): View

    fun bindItem(view: View, effect: TimelineEffect, parent: TimelineEffect, targetWidth: Double)

    fun getItemIndex(view: View): Int

    fun measureWidth(view: View, editorWidth: Int): Int
}
