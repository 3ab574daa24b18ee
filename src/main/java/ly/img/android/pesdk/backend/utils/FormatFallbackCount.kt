/*
 * Returns how many fallbacks the audio format parameter at the given index lists.
 */
package ly.img.android.pesdk.backend.utils

import app.media.encoder.AudioFormatDefaults

object FormatFallbackCount : (Int) -> Int {
  override fun invoke(index: Int): Int =
    AudioFormatDefaults.parameters[index].second.fallbacks.size
}
