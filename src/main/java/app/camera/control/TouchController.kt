package app.camera.control

import android.view.View

/** Where the preview's raw touches go: the renderer's touch listener of the running effect, if it has one. */
class TouchController {
    var touchListener: View.OnTouchListener? = null
}
