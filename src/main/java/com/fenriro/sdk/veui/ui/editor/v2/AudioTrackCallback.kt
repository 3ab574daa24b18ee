/*
 * A singleton callback that receives TrackData and takes no action with it.
 */
package com.fenriro.sdk.veui.ui.editor.v2

import com.fenriro.sdk.core.data.TrackData

internal object AudioTrackCallback : (TrackData) -> Unit {
    override fun invoke(trackData: TrackData) {
    }
}
