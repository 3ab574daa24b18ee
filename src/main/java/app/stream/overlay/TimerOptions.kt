/*
 * Offers three fixed timer entries, built from 0, 3000 and 10000, as a FilterSource; every call
 * returns the same list instance.
 */
package app.stream.overlay

import app.camera.control2.FilterSource
import app.camera.control2.TimerEntry
import com.fenriro.sdk.core.ui.widget.TitledImageView

class TimerOptions : FilterSource {

    private val options = listOf(
            TimerEntry(0),
            TimerEntry(3000),
            TimerEntry(10000)
    )

    override fun getFilters(): List<TimerEntry> {
        return options
    }

    override fun hasSelectedFilter(): Boolean {
        // Always true, because the list above is never empty.
        return options.isNotEmpty()
    }

    /**
     * Ignores timerButton and always returns the first entry, TimerEntry(0).
     */
    override fun getFilterView(timerButton: TitledImageView): TimerEntry {
        return options.first()
    }
}
