package app.gallery.preview

import app.gallery.picker.VideoPlayer
import r.u.u0

/**
 * Holds the video player and preview state passed in at construction.
 */
internal class PreviewViewModel(
    val videoPlayer: VideoPlayer,
    val previewHandler: PreviewState,
) : u0()
