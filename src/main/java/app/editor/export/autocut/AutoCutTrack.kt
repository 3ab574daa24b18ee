/*
 * Describes one Auto Cut track with display text, links and a duration.
 */
package app.editor.export.autocut

data class AutoCutTrack(
    val id: String,
    val trackName: String,
    val subtitle: String,
    val artist: String,
    val trackUrl: String,
    val imageUrl: String,
    val duration: Long,
)
