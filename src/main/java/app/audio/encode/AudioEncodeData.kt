/*
 * Bundles the audio sources for an encode with an extra source URI, and construction fails if more
 * than one Mic is listed.
 */
package app.audio.encode

import android.net.Uri

data class AudioEncodeData(
    val sources: List<AudioSource2>,
    val extraAudioSourceUri: Uri
) {
    init {
        require(sources.count { it is AudioSource2.Mic } <= 1)
    }

    fun firstMic(): AudioSource2.Mic? {
        return sources.firstNotNullOfOrNull { it as? AudioSource2.Mic }
    }

    val isEmpty: Boolean get() = sources.isEmpty()
}
