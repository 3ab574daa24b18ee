/*
 * Lists filter entries, returns the entry for a view, and reports whether one is selected.
 */
package app.camera.control2

import com.fenriro.sdk.core.ui.widget.TitledImageView

interface FilterSource {
    fun getFilters() : List<TimerEntry>
    fun getFilterView(view: TitledImageView) : TimerEntry
    fun hasSelectedFilter() : Boolean
}
