/*
 * Input to rendering: the video clips, an audio data path, and string lists of visual effects and
 * transitions.
 */
package gl.render

class VideoProject(
    val videoClips: List<VisualClipVideo>,
    val audioDataPath: String,
    val visualEffects: List<String>,
    val transitions: List<String>,
)
