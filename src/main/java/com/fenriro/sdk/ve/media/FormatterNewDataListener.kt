/*
 * Adapts a frame callback into a function that appends each frame's data to a formatter pipeline's
 * output list.
 */
package com.fenriro.sdk.ve.media

import app.editor.state.AudioFrameParams
import app.media.decode.AudioFormatterPipeline

class FormatterNewDataListener(
    private val receiver: AudioFormatterPipeline
) : (AudioFrameParams) -> Unit {
    override fun invoke(params: AudioFrameParams) {
        receiver.outputSamples.add(params.data)
    }
}
