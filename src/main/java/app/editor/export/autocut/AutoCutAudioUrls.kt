/*
 * Holds the two addresses used for audio data and audio tracks.
 */
package app.editor.export.autocut

class AutoCutAudioUrls(
    val audioDataUrl: String,
    val audioTracksUrl: String,
)
