/*
 * Always supplies a fixed aspect ratio mode with a ratio of 1.25.
 */
package app.editor.drafts

import com.fenriro.sdk.core.AspectRatio

class AspectRatioProvider : AspectRatioModeProvider {
    override fun provide(): AspectRatioMode = AspectRatioMode.Fixed(
        aspectRatio = AspectRatio(1.25)
    )
}
