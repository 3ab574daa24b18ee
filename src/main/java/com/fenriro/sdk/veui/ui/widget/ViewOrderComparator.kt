/*
 * Orders board children by their effect's creation timestamp, oldest first; views without an
 * effect compare as null and sort first.
 */
package com.fenriro.sdk.veui.ui.widget

import android.view.View

internal class ViewOrderComparator(private val boardView: BoardView) : Comparator<View> {

    override fun compare(o1: View, o2: View): Int {
        val timestamp1 = boardView.getEffectOf(o1)?.creationTimestampMs
        val timestamp2 = boardView.getEffectOf(o2)?.creationTimestampMs
        return compareValues(timestamp1, timestamp2)
    }

}
