/*
 * Marks how an aspect ratio is chosen; only a fixed ratio exists.
 */
package app.editor.drafts

import com.fenriro.sdk.core.AspectRatio

sealed class AspectRatioMode {
    data class Fixed(val aspectRatio: AspectRatio) : AspectRatioMode()
}
