/*
 * Holds a live SingleAudioFormatter together with the start and end of its time window.
 */
package app.media.decode

import com.fenriro.sdk.core.domain.Rational
import com.fenriro.sdk.ve.media.SingleAudioFormatter

data class FormatterData(
    val startSec: Rational,
    val endSec: Rational,
    val formatter: SingleAudioFormatter
)
