package ly.img.android.pesdk.backend.model.state

import ly.img.android.pesdk.backend.model.state.manager.stateHandlerResolve
import ly.img.android.pesdk.backend.model.state.manager.ImglyState

/**
 * Contains information about the current playing state of the video editor.
 */
open class VideoState : ImglyState() {

    /**
     * The current time in nanoseconds.
     */
    var presentationTime: Long = 0
        set(value) {
            // Notifies only on a real change, so setting the same time twice sends no second
            // PRESENTATION_TIME event.
            if (field != value) {
                field = value
                notifyChanged(PRESENTATION_TIME, false)
            }
        }

    /**
     * -1 means unknown; duration fills it lazily from the loaded source on first read.
     */
    var cachedDuration: Long = -1

    /**
     * The duration in nanoseconds, taken from the loaded video source if not yet known.
     */
    val duration: Long
        get() = if (cachedDuration == -1L) loadStateHandler.videoSource?.durationInNanoseconds?.apply { cachedDuration = this }
                ?: -1 else cachedDuration

    private val loadStateHandler by stateHandlerResolve<LoadState>()

    /**
     * Tells you if the currently selected inlet is seekable.
     */
    var seekable: Boolean = true

    /**
     * Volatile because it is read and written across threads without a lock.
     */
    @Volatile
    var playing: Boolean = true

    var seekRequest: Long = -1

    /**
     * The composition clip the trim panel of the composition tool works on; null when none is
     * selected.
     */
    var selectedPart: VideoCompositionSettings.CompositionPart? = null

    /**
     * Sends a seek request.
     */
    fun requestSeek(value: Long) {
        // Set before notifying so subscribers read the new request.
        seekRequest = value
        notifyChanged(REQUEST_SEEK, false)
    }

    companion object {
        /**
         * Notifies state subscribers that the presentation time has been changed.
         */
        const val PRESENTATION_TIME = "VideoState.PRESENTATION_TIME"

        /**
         * Notifies state subscribers that a seek request has been sent.
         */
        const val REQUEST_SEEK = "VideoState.REQUEST_SEEK"

        /** The user starts dragging a time handle (trim slider). */
        const val SEEK_START = "VideoState.SEEK_START"

        /** The user lets go of the time handle. */
        const val SEEK_STOP = "VideoState.SEEK_STOP"
    }

}
