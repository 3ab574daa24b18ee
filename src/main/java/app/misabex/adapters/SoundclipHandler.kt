/*
 * Callbacks for a soundclip list's host: selecting a clip with its position, sharing a reaction
 * URL, and reporting whether playback is running.
 */
package app.misabex.adapters

import com.selrevel.refactor.model.data.api.dto.misabex.SoundclipsResponse.SoundClip

interface SoundclipHandler {
    fun onClipSelected(soundClip: SoundClip, position: Int)
    fun onClipShared(reactionUrl: String)
    fun isPlaying(): Boolean
}
