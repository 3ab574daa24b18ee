package app.export.util

import android.media.AudioFormat

/** Bytes per sample of an AudioFormat PCM encoding code: ENCODING_PCM_16BIT (the decoders' default) is 2. */
fun Int.mapCodeToIndex(): Int = when (this) {
    AudioFormat.ENCODING_PCM_8BIT -> 1
    AudioFormat.ENCODING_PCM_16BIT, AudioFormat.ENCODING_DEFAULT -> 2
    AudioFormat.ENCODING_PCM_24BIT_PACKED -> 3
    AudioFormat.ENCODING_PCM_FLOAT, AudioFormat.ENCODING_PCM_32BIT -> 4
    else -> throw IllegalArgumentException("Unsupported PCM encoding $this")
}
