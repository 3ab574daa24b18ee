/*
 * Describes one formatter window: an id, the start and end in seconds, and a filter graph string.
 */
package app.media.decode

import android.os.ParcelUuid
import com.fenriro.sdk.core.domain.Rational

data class FormatterInfo (
    val uuid: ParcelUuid,
    val startSec: Rational,
    val endSec: Rational,
    val filterGraph: String
)
