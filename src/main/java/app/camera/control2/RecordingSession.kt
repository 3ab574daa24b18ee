/*
 * View-backed session that takes an optional animation listener and can cancel, pause or change
 * filter.
 */
package app.camera.control2

import app.media.util.ViewProvider
import app.ui.ext.AnimationStateListener

interface RecordingSession : ViewProvider {
    fun attachSession(listener: AnimationStateListener?)

    fun cancel()
    fun selectFilter(filter: TimerEntry)
    fun pause()
}
