/*
 * Reports a fixed set of two supported layout states, expanded and collapsed, built once per
 * instance.
 */
package app.video.export

import app.camera.control2.CameraFeatures
import app.camera.listeners.LayoutState

class FormatProvider : CameraFeatures{

    private val formats =
        setOf(LayoutState.Expanded, LayoutState.Collapsed)

    override fun getSupportedFeatures(): Set<LayoutState> =
        formats
}
