/*
 * Pairs a MediaFormat with a list of candidate codecs, picks the first encoder that can handle
 * that format, and builds a one-line diagnostic string. describe uses findSupportedEncoder for the
 * codec name and the hardware flag. It reads profile, bitrate and key-frame interval from the
 * format only on Android Q or later, and prints unknown on older versions or when a key is absent.
 */
package app.media.audio

import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.os.Build

data class MediaFormatParams(
    val mediaFormat: MediaFormat,
    val codecs: List<MediaCodecInfo>
) {

    fun getMimeType(): String? = mediaFormat.getString(MediaFormat.KEY_MIME)

    fun describe(): String = buildString {
        val codecInfo = findSupportedEncoder()
        codecInfo?.getCapabilitiesForType(getMimeType())

        val codec = findSupportedEncoder()

        // A value of -1, the default when the key is missing, becomes null so that it prints as
        // unknown.
        val bitRate =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                try {
                    mediaFormat.getInteger(MediaFormat.KEY_BIT_RATE, -1).takeIf { it != -1 }
                } catch (e: Throwable) {
                    null
                }
            } else null
        append("mime = ${getMimeType()}")
        append("; profile = ")
        append(
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                mediaFormat.getInteger(MediaFormat.KEY_PROFILE, -1)
            } else null)
                .takeIf { Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && it != -1 }
                ?.toString() ?: "unknown"
        )
        append("; name = ${codec?.name}")
        append("; i-frame-interval = ")
        append(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                try {
                    mediaFormat.getFloat(MediaFormat.KEY_I_FRAME_INTERVAL, -1f)
                } catch (e: Throwable) {
                    null
                }
                    .takeIf { it != null && it != -1f }
                    ?.toString() ?: run {
                    // the interval may be stored as an integer instead
                    try {
                        mediaFormat.getInteger(MediaFormat.KEY_I_FRAME_INTERVAL, -1)
                    } catch (e: Throwable) {
                        null
                    }
                        .takeIf { it != null && it != -1 }
                        ?.toString() ?: "unknown"
                }
            } else "unknown"
        )

        append("; bitrate = ")
        // The value is divided by 1024 twice, so 2_097_152 prints as 2.00 Mbs.
        append(
            bitRate?.let { String.format("%.2f Mbs", it.toFloat() / 1024 / 1024) }
                ?: "unknown"
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            append("; hardwareAccelerated = ")
            append(codec?.isHardwareAccelerated)
        }
    }

    /**
     * Returns the first listed codec that is an encoder and whose capabilities for the mime type
     * accept the whole format. A thrown exception, such as one from an unsupported or null type,
     * counts as no match. The result is null when no codec qualifies.
     */
    fun findSupportedEncoder(): MediaCodecInfo? =
        codecs.firstOrNull { it.isEncoder
                && try {
            val capabilities = it.getCapabilitiesForType(getMimeType())
            capabilities != null
                    && capabilities.isFormatSupported(mediaFormat)
        } catch (e: Throwable) {
            false
        }
        }
}
