package app.camera.ui

import app.camera.control2.ProgressCallbacks

/**
 * All three callbacks are empty, so progress events have no effect.
 */
class NoOpCameraListener : ProgressCallbacks {
    override fun start() {
        //do nothing
    }

    override fun update() {
        //do nothing
    }

    override fun finish() {
        //do nothing
    }
}
