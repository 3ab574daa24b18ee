/*
 * Fills a titled image view from a timer entry using a handler.
 */
package app.camera.control2

import com.fenriro.sdk.core.ui.widget.TitledImageView

interface FilterBinder {
    fun bindFilter(handler: CameraHandler, entry: TimerEntry, view: TitledImageView)
}
