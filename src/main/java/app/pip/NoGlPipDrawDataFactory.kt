package app.pip

import android.content.Context
import app.gl.EglCore

/**
 * STAND-IN for the picture-in-picture draw-data factory of the camera's GL render thread (its one
 * implementation, AudioRendererFactory, plays the PiP video into a GL texture and is left out with
 * its player). There is no GL render thread here: the camera device stand-in (CameraDeviceStandIn)
 * never asks for PiP frames, so a call means a GL renderer was expected and is refused.
 */
object NoGlPipDrawDataFactory : PipDrawDataFactory {

    override fun createDrawData(context: Context, eglCore: EglCore): PlaybackController =
        throw UnsupportedOperationException("no GL renderer on this host for picture-in-picture frames")
}
