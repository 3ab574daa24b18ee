/*
 * Bundles three Rational values: start, end and an adjusted start.
 */
package app.media.decode

import com.fenriro.sdk.core.domain.Rational

data class SingleAudioParams(
    val startSec: Rational,
    val endSec: Rational,
    val adjustedStartSec: Rational,
)
