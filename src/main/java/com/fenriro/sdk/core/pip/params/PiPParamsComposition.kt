/*
 * Holds an ordered list of picture-in-picture source configs. The default composition has one
 * camera source whose draw callback ignores its second argument and returns a rect from the origin
 * to the full draw size.
 */
package com.fenriro.sdk.core.pip.params

import android.graphics.Rect
import app.pip.params.PipParamsDrawData
import app.pip.params.PipParamsSourceConfig

data class PiPParamsComposition(
    val params: List<PipParamsSourceConfig>,
) {
    companion object {
        /**
         * Exposes DEFAULT to Java callers as a static field instead of through a getter.
         */
        @JvmField
        val DEFAULT = PiPParamsComposition(
            params = listOf(
                PipParamsSourceConfig(PiPParamsSourceType.CAMERA) { drawSize, _ ->
                    PipParamsDrawData(
                        rect = Rect(
                            0,
                            0,
                            drawSize.width,
                            drawSize.height
                        ),
                        null
                    )
                },
            )
        )
    }
}
