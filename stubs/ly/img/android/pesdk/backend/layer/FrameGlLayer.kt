package ly.img.android.pesdk.backend.layer

import android.graphics.Rect
import ly.img.android.pesdk.backend.layer.base.GlLayerBase
import ly.img.android.pesdk.backend.model.state.FrameSettings
import ly.img.android.pesdk.backend.model.state.manager.StateHandler

/**
 * Stand-in for the photo editor's frame layer (part of its GL renderer, not served): it is the
 * layer FrameSettings creates, asks for a redraw when the frame settings change and draws nothing.
 */
class FrameGlLayer(stateHandler: StateHandler, private val settings: FrameSettings) : GlLayerBase(stateHandler) {
    private var drawnConfig: Any? = null

    override fun shouldRedraw(): Boolean {
        val changed = drawnConfig !== settings.frameConfig
        drawnConfig = settings.frameConfig
        return changed
    }

    override fun isOverlay(): Boolean = false

    override fun onRectChanged(screenRect: Rect) {
    }
}
