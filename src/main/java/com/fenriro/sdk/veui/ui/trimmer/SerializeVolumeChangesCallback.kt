package com.fenriro.sdk.veui.ui.trimmer

import com.fenriro.sdk.veui.data.SessionJsonSerializer

/**
 * Returns a copy of [state] with both volume values replaced.
 */
internal class SerializeVolumeChangesCallback(
    private val state: SessionJsonSerializer.SerializedEditorEffects,
    private val volumeFirst: Float,
    private val volumeSecond: Float
) : () -> SessionJsonSerializer.SerializedEditorEffects {
    /**
     * state itself is not changed, and its other fields carry over into the copy.
     */
    override fun invoke() = state.copy(
        videoVolume = volumeFirst,
        additionalSourceVolume = volumeSecond
    )
}
