/*
 * A closed set of audio sources, where each instance gets its own random ParcelUuid when it is
 * constructed.
 */
package app.audio.encode

import android.os.ParcelUuid
import java.util.UUID

sealed class AudioSource2 {
    data class Mic(
        val enableEchoCanceler: Boolean
    ): AudioSource2()

    class SilentSource: AudioSource2()

    val uuid: ParcelUuid = ParcelUuid(UUID.randomUUID())
}
