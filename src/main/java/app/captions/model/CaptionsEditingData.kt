/*
 * Pairs captions data with whether playback is running, as one immutable value.
 */
package app.captions.model

import app.captions.CaptionsData

data class CaptionsEditingData(
    val captionsData: CaptionsData,
    val isPlaying: Boolean
)
