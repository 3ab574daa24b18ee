/*
 * Each createDrawData call returns a new ExoPlayerPiPSource, built from the context, as the
 * PlaybackController.
 */
package app.audio.render

import android.content.Context
import app.gl.EglCore
import app.pip.PipDrawDataFactory
import app.pip.PlaybackController

class AudioRendererFactory : PipDrawDataFactory {

    override fun createDrawData(context: Context, egl: EglCore): PlaybackController {
        return ExoPlayerPiPSource(context)
    }
}
