/*
 * Ties a source type to a function computing draw data from frame and pip sizes.
 */
package app.pip.params

import android.util.Size
import com.fenriro.sdk.core.pip.params.PiPParamsSourceType

class PipParamsSourceConfig(
    val type: PiPParamsSourceType,
    val drawData: (frameSize: Size, pipSize: Size) -> PipParamsDrawData
)
