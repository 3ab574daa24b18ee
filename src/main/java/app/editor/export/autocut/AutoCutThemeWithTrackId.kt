/*
 * Pairs a track id with its list of timed visual effects.
 */
package app.editor.export.autocut

import app.timeline.VisualTimedEffect

data class AutoCutThemeWithTrackId(
    val trackId: String,
    val effects: List<VisualTimedEffect>,
)
