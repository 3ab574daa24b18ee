/*
 * Timer source with no entries: getFilters returns an empty list and hasSelectedFilter always
 * reports false.
 */
package app.camera.ui

import app.camera.control2.FilterSource
import app.camera.control2.TimerEntry
import com.fenriro.sdk.core.ui.widget.TitledImageView

class EmptyTimerProvider: FilterSource {
    override fun getFilters(): List<TimerEntry> = emptyList()

    override fun getFilterView(
        timerButton: TitledImageView
    ): TimerEntry = getFilters().first()

    override fun hasSelectedFilter(): Boolean = false
}
