/*
 * Describes an Auto Cut theme: track details, artwork and track links, plus its timed visual
 * effects.
 */
package app.editor.export.autocut

import app.timeline.VisualTimedEffect

data class AutoCutTheme(
    val trackId: String,
    val trackName: String,
    val trackArtist: String,
    val trackCoverUrl: String,
    val trackUrl: String,
    val effects: List<VisualTimedEffect>,
)
