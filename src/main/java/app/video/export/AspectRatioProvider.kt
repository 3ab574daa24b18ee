/*
 * Always supplies a fixed aspect ratio mode built from the same constant ratio.
 */
package app.video.export

import com.fenriro.sdk.core.AspectRatio

import app.editor.drafts.AspectRatioMode
import app.editor.drafts.AspectRatioModeProvider

class AspectRatioProvider : AspectRatioModeProvider {
    override fun provide(): AspectRatioMode {
        return AspectRatioMode.Fixed(AspectRatio(0.9625))
    }
}
