package ly.img.android.pesdk.backend.layer

import android.graphics.Rect
import ly.img.android.pesdk.backend.layer.base.GlLayerBase
import ly.img.android.pesdk.backend.model.state.OverlaySettings
import ly.img.android.pesdk.backend.model.state.manager.StateHandler

/**
 * Stand-in for the photo editor's overlay layer (part of its GL renderer, not served): it is the
 * layer OverlaySettings creates, asks for a redraw when the overlay settings change and draws
 * nothing.
 */
class OverlayGlLayer(stateHandler: StateHandler, private val settings: OverlaySettings) : GlLayerBase(stateHandler) {
    private var drawnAsset: Any? = null

    override fun shouldRedraw(): Boolean {
        val changed = drawnAsset !== settings.overlayAsset
        drawnAsset = settings.overlayAsset
        return changed
    }

    override fun isOverlay(): Boolean = false

    override fun onRectChanged(screenRect: Rect) {
    }
}
